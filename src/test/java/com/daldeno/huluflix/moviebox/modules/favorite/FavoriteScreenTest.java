/*
 * Checks that a film saved as a favourite appears on the favourites screen opened from the Movies
 * tab, and that tapping its row navigates to the film detail with that same film. The database is
 * reopened first, so the list holds only this one film. The films helper returns null until the
 * favourites pager is shown and its films page has a view, so callers poll it. Tear-down closes
 * screens and the database for the next test.
 */
package com.daldeno.huluflix.moviebox.modules.favorite;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.navigation.NavController;
import androidx.navigation.Navigation;
import androidx.recyclerview.widget.RecyclerView;

import com.daldeno.huluflix.moviebox.MediaScreens;
import com.daldeno.huluflix.moviebox.R;
import com.daldeno.huluflix.moviebox.Screens;
import com.daldeno.huluflix.moviebox.bean.NewsInfo;
import com.daldeno.huluflix.moviebox.modules.favorite.view.FavoritePagerFragment;
import com.daldeno.huluflix.moviebox.modules.favorite.view.FilmFavoriteFragment;
import com.daldeno.huluflix.moviebox.modules.main.view.MainPageActivity;
import com.daldeno.huluflix.moviebox.modules.movie.view.FilmDetailFragment;
import com.daldeno.huluflix.moviebox.modules.movie.view.MoviePagerFragment;
import com.daldeno.huluflix.moviebox.utils.AppConfig;
import com.daldeno.huluflix.moviebox.utils.DbUtils;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class FavoriteScreenTest {

    @After
    public void tearDown() {
        Screens.closeAll();
        MediaScreens.closeDatabase();
    }

    @Test
    public void aFavouriteFilmIsListedAndOpens() {
        AppConfig.setAdSwitch(0);
        MediaScreens.closeDatabase();
        NewsInfo film = new NewsInfo();
        film.id = "f1";
        film.newsType = "FILM";
        film.tagId = 8201;
        film.title = "The Quiet Harbour";
        DbUtils.addFavoriteNews(film);

        MainPageActivity activity = Screens.mainPage();
        MoviePagerFragment movies = Screens.tab(activity, R.id.nav_movie, MoviePagerFragment.class);
        movies.requireView().findViewById(R.id.iv_favorite).performClick();
        // The list may exist before the database rows are loaded into it, so the wait needs both a
        // list and at least one row. The helper is called afresh each time because the page can
        // still change while navigation runs.
        Screens.waitFor(() -> films(activity) != null && films(activity).getAdapter().getItemCount() > 0, "the favourite films");
        assertEquals(1, films(activity).getAdapter().getItemCount());
        View row = MediaScreens.row(films(activity), 0);
        assertEquals("The Quiet Harbour", ((TextView) row.findViewById(R.id.tv_film_title)).getText().toString());

        row.performClick();
        // Navigation is posted to the main looper, so idling it lets the detail destination become
        // current before it is read.
        shadowOf(Looper.getMainLooper()).idle();
        NavController nav = Navigation.findNavController(activity, R.id.nav_host_fragment);
        assertEquals(R.id.nav_film_detail, nav.getCurrentDestination().getId());
        FilmDetailFragment detail = MediaScreens.shown(activity, R.id.nav_host_fragment);
        // The detail screen receives the favourite under the "newsInfo" argument, and the id
        // matches the stored film.
        assertEquals("f1", ((NewsInfo) detail.requireArguments().getSerializable("newsInfo")).id);
    }

    /** The list of the films tab, once the favourites screen shows it. */
    private static RecyclerView films(MainPageActivity activity) {
        // Returns null for any other shown screen, or if the films page has no view yet.
        Fragment shown = MediaScreens.shown(activity, R.id.nav_host_fragment);
        if (!(shown instanceof FavoritePagerFragment)) {
            return null;
        }
        for (Fragment page : shown.getChildFragmentManager().getFragments()) {
            if (page instanceof FilmFavoriteFragment && page.getView() != null) {
                return page.requireView().findViewById(R.id.rv_movie_list);
            }
        }
        return null;
    }
}
