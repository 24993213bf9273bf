/*
 * Opens the main page, switches to the anime-film section and checks it against the backend's
 * anime data. It covers the three tabs, the films list and its filter sheet, and a collection row
 * that navigates to its own feed. The MediaScreens helpers handle the waiting, child-fragment
 * lookup and row reading. Screens builds the main page, switches its tabs and closes every screen
 * after each test so the next one starts clean.
 */
package com.daldeno.huluflix.moviebox.modules.animes;

import static com.daldeno.huluflix.moviebox.MediaScreens.await;
import static com.daldeno.huluflix.moviebox.MediaScreens.child;
import static com.daldeno.huluflix.moviebox.MediaScreens.find;
import static com.daldeno.huluflix.moviebox.MediaScreens.row;
import static com.daldeno.huluflix.moviebox.MediaScreens.titles;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.daldeno.huluflix.moviebox.MediaScreens;
import com.daldeno.huluflix.moviebox.R;
import com.daldeno.huluflix.moviebox.Screens;
import com.daldeno.huluflix.moviebox.modules.animes.movies.view.AnimeMovieFilterFragment;
import com.daldeno.huluflix.moviebox.modules.animes.movies.view.AnimeMoviePagerFragment;
import com.daldeno.huluflix.moviebox.modules.animes.movies.view.AnimeMovieSeriesFragment;
import com.daldeno.huluflix.moviebox.modules.main.view.MainPageActivity;
import com.daldeno.huluflix.moviebox.utils.AppConfig;
import com.google.android.material.tabs.TabLayout;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** The anime-film section of the main page (AnimeMoviePagerFragment), against the backend's anime. */
@RunWith(RobolectricTestRunner.class)
public class AnimeMoviePagerFragmentTest {

    @Before
    public void setUp() {
        // Every test starts with the ad switch at 0, and the exact title lists asserted below are
        // taken with that setting.
        AppConfig.setAdSwitch(0);
    }

    @After
    public void tearDown() {
        Screens.closeAll();
    }

    @Test
    public void theFilmsTabIsNarrowedByTheFilterSheet() {
        AnimeMoviePagerFragment section = Screens.tab(Screens.mainPage(), R.id.nav_anime_movie, AnimeMoviePagerFragment.class);
        View root = section.requireView();
        TabLayout tabs = root.findViewById(R.id.tab_layout);
        await(() -> tabs.getTabCount() == 3, "the tabs");
        List<String> names = new ArrayList<>();
        for (int i = 0; i < tabs.getTabCount(); i++) {
            names.add(tabs.getTabAt(i).getText().toString());
        }
        assertEquals(Arrays.asList("Anime films", "Featured anime", "Anime collections"), names);
        // The filter button shows on the first tab; the second test checks that it is hidden on
        // the collections tab.
        assertEquals(View.VISIBLE, root.findViewById(R.id.ib_all_channel).getVisibility());

        // The films list lives in a child fragment of the section, found by its class.
        RecyclerView list = child(section, AnimeMovieFilterFragment.class).requireView().findViewById(R.id.rv_anime_movie_filter);
        await(() -> titles(list).size() == 2, "the anime films");
        assertEquals(Arrays.asList("Sky Whale", "Paper Fox"), titles(list));

        // opening the sheet the first time reloads the films, and the list drops a load asked while
        // one runs: the choice is applied once that reload has replaced the rows
        Object shown = ((BaseQuickAdapter<?, ?>) list.getAdapter()).getData().get(0);
        // The first row object captured above is compared by identity, because the reload may
        // bring back equal titles and only a new object shows the rows were replaced.
        root.findViewById(R.id.ib_all_channel).performClick();
        Dialog sheet = ShadowDialog.getLatestDialog();
        ViewGroup genres = sheet.findViewById(R.id.tf_film_genres);
        // The genre chips are filled in asynchronously after the sheet opens.
        await(() -> genres.getChildCount() > 0, "the genres");
        await(() -> ((BaseQuickAdapter<?, ?>) list.getAdapter()).getData().get(0) != shown, "the films reloaded");
        // Each chip holds a TextView with the genre name; only the chip reading "Adventure" is
        // clicked.
        for (int i = 0; i < genres.getChildCount(); i++) {
            if ("Adventure".equals(find(genres.getChildAt(i), TextView.class).getText().toString())) {
                genres.getChildAt(i).performClick();
            }
        }
        // Applying the filter leaves only Paper Fox of the two films.
        sheet.findViewById(R.id.tv_filter_now).performClick();
        await(() -> titles(list).equals(Arrays.asList("Paper Fox")), "the adventure films");
    }

    @Test
    public void aCollectionOpensItsFilms() {
        MainPageActivity activity = Screens.mainPage();
        AnimeMoviePagerFragment section = Screens.tab(activity, R.id.nav_anime_movie, AnimeMoviePagerFragment.class);
        View root = section.requireView();
        await(() -> ((TabLayout) root.findViewById(R.id.tab_layout)).getTabCount() == 3, "the tabs");
        ((ViewPager) root.findViewById(R.id.view_pager)).setCurrentItem(2);
        // Paging to index 2, the collections tab, hides the filter button.
        assertEquals(View.GONE, root.findViewById(R.id.ib_all_channel).getVisibility());
        RecyclerView collections = child(section, AnimeMovieSeriesFragment.class).requireView().findViewById(R.id.rv_anime_movie_series);
        await(() -> collections.getAdapter().getItemCount() == 2, "the collections");
        // Position 1 is the second collection, the one titled Sky stories.
        View sky = row(collections, 1);
        assertEquals("Sky stories", ((TextView) sky.findViewById(R.id.tv_channel_title)).getText().toString());
        sky.performClick();

        // The click navigates the activity's nav host; the wait ends once the shown fragment has a
        // view containing the news list.
        await(() -> {
            Fragment shown = MediaScreens.shown(activity, R.id.nav_host_fragment);
            return shown != null && shown.getView() != null && shown.getView().findViewById(R.id.rv_news_list) != null;
        }, "the collection's page");
        RecyclerView films = MediaScreens.shown(activity, R.id.nav_host_fragment).requireView().findViewById(R.id.rv_news_list);
        // The collection's page lists only its own films: a single title here.
        await(() -> titles(films).equals(Arrays.asList("Sky Whale")), "its films");
    }
}
