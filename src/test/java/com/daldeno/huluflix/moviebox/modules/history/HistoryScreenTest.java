/*
 * Checks the watch-history screen opened from the Movies tab. Films are listed newest first and
 * open their detail, and series appear under their own tab. The tab last chosen is opened again
 * the next time. Setup stores the films tab as the remembered one and seeds three history entries,
 * two films and one series, in a fixed order. It then opens the main page, keeps its navigation
 * controller and Movies tab, and taps the history icon. Each test therefore starts on the history
 * screen, and tear-down closes screens and the database.
 */
package com.daldeno.huluflix.moviebox.modules.history;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.navigation.NavController;
import androidx.navigation.Navigation;
import androidx.recyclerview.widget.RecyclerView;

import com.daldeno.huluflix.moviebox.MediaScreens;
import com.daldeno.huluflix.moviebox.R;
import com.daldeno.huluflix.moviebox.Screens;
import com.daldeno.huluflix.moviebox.bean.NewsInfo;
import com.daldeno.huluflix.moviebox.modules.history.view.HistoryTvFragment;
import com.daldeno.huluflix.moviebox.modules.main.view.MainPageActivity;
import com.daldeno.huluflix.moviebox.modules.movie.view.FilmDetailFragment;
import com.daldeno.huluflix.moviebox.modules.movie.view.MoviePagerFragment;
import com.daldeno.huluflix.moviebox.utils.AppConfig;
import com.daldeno.huluflix.moviebox.utils.DbUtils;
import com.daldeno.huluflix.moviebox.utils.MMKVUtils;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class HistoryScreenTest {

    private final Application app = RuntimeEnvironment.getApplication();
    private MainPageActivity activity;
    private NavController nav;
    private MoviePagerFragment movies;

    @Before
    public void setUp() {
        AppConfig.setAdSwitch(0);
        // the tab last opened is kept on the device
        MMKVUtils.save("LAST_HISTORY_TYPE", 0);
        // only what this test watched
        MediaScreens.closeDatabase();
        // The insertion order is f3, t2, then f1, and the films test expects f1 before f3, so the
        // most recently added entry comes first.
        DbUtils.addHistoryNews(watched("f3", "FILM", "North Road"));
        DbUtils.addHistoryNews(watched("t2", "TV", "The Bakery Next Door"));
        DbUtils.addHistoryNews(watched("f1", "FILM", "The Quiet Harbour"));
        activity = Screens.mainPage();
        nav = Navigation.findNavController(activity, R.id.nav_host_fragment);
        movies = Screens.tab(activity, R.id.nav_movie, MoviePagerFragment.class);
        // The history screen loads asynchronously after this tap, so each test waits for rows
        // before reading the list.
        movies.requireView().findViewById(R.id.iv_history).performClick();
    }

    @After
    public void tearDown() {
        Screens.closeAll();
        MediaScreens.closeDatabase();
    }

    @Test
    public void watchedFilmsAreListedLastFirstAndOpenTheirDetail() {
        Screens.waitFor(() -> MediaScreens.hasRows(activity, R.id.rv_movie_list), "the watched films");
        View first = MediaScreens.row(activity.findViewById(R.id.rv_movie_list), 0);
        assertEquals("The Quiet Harbour", title(first));
        assertEquals("North Road", title(MediaScreens.row(activity.findViewById(R.id.rv_movie_list), 1)));
        // Only two films are listed: the "TV" entry is kept out of the films tab.
        assertEquals(2, ((RecyclerView) activity.findViewById(R.id.rv_movie_list)).getAdapter().getItemCount());

        first.performClick();
        // Lets the posted navigation run before the destination is read.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(R.id.nav_film_detail, nav.getCurrentDestination().getId());
        FilmDetailFragment detail = MediaScreens.shown(activity, R.id.nav_host_fragment);
        assertEquals("f1", ((NewsInfo) detail.requireArguments().getSerializable("newsInfo")).id);
    }

    @Test
    public void theSeriesTabShowsWatchedSeriesAndIsOpenedAgainNextTime() {
        Screens.waitFor(() -> MediaScreens.hasRows(activity, R.id.rv_movie_list), "the watched films");
        activity.findViewById(R.id.tv_tv).performClick();
        // The series page is a child of the history pager and becomes visible only once the tab
        // switch is processed, so poll for it.
        Screens.waitFor(() -> MediaScreens.shown(activity, R.id.nav_host_fragment).getChildFragmentManager()
                .getFragments().stream().anyMatch(f -> f instanceof HistoryTvFragment && f.isVisible()), "the series tab");
        RecyclerView series = MediaScreens.shown(activity, R.id.nav_host_fragment).getChildFragmentManager()
                .getFragments().stream().filter(f -> f instanceof HistoryTvFragment).findFirst().get()
                .requireView().findViewById(R.id.rv_movie_list);
        // The series tab lists only the one "TV" entry.
        assertEquals(1, series.getAdapter().getItemCount());
        assertEquals("The Bakery Next Door", title(MediaScreens.row(series, 0)));

        activity.onBackPressed();
        // Back returns to the Movies tab, whose view must be reattached before its history icon
        // can be tapped again.
        Screens.waitFor(() -> movies.getView() != null && movies.getView().isAttachedToWindow(), "the films tab again");
        movies.requireView().findViewById(R.id.iv_history).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The series tab is still selected when history reopens, showing the choice was remembered
        // over the "0" stored in setup.
        assertTrue(activity.findViewById(R.id.tv_tv).isSelected());
    }

    private static String title(View row) {
        return ((TextView) row.findViewById(R.id.tv_film_title)).getText().toString();
    }

    private static NewsInfo watched(String id, String type, String title) {
        NewsInfo info = new NewsInfo();
        info.id = id;
        info.newsType = type;
        info.title = title;
        return info;
    }
}
