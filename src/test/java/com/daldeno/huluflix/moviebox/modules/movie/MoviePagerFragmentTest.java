/*
 * Robolectric tests of the main page's film section and the pages its tabs open, run against the
 * backend's channel data. Each test picks a bottom-nav tab through Screens.tab, waits for the
 * server-filled TabLayout, switches the ViewPager page and finds that page's child fragment. It
 * then taps rows laid out by MoviePages.row and reads the page the nav host moves to through
 * MoviePages.current. Every list or tab count is awaited because the data loads asynchronously,
 * and idle(100) follows each tap that navigates.
 */
package com.daldeno.huluflix.moviebox.modules.movie;

import static com.daldeno.huluflix.moviebox.MediaScreens.await;
import static com.daldeno.huluflix.moviebox.MediaScreens.child;
import static com.daldeno.huluflix.moviebox.MediaScreens.find;
import static com.daldeno.huluflix.moviebox.MediaScreens.titles;
import static com.daldeno.huluflix.moviebox.modules.movie.MoviePages.current;
import static com.daldeno.huluflix.moviebox.modules.movie.MoviePages.idle;
import static com.daldeno.huluflix.moviebox.modules.movie.MoviePages.row;
import static org.junit.Assert.assertEquals;

import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.daldeno.huluflix.moviebox.R;
import com.daldeno.huluflix.moviebox.Screens;
import com.daldeno.huluflix.moviebox.modules.main.view.MainPageActivity;
import com.daldeno.huluflix.moviebox.modules.movie.view.FeaturedFragment;
import com.daldeno.huluflix.moviebox.modules.movie.view.FilmDetailFragment;
import com.daldeno.huluflix.moviebox.modules.movie.view.MovieCollectionsListFragment;
import com.daldeno.huluflix.moviebox.modules.movie.view.MovieMainFragment;
import com.daldeno.huluflix.moviebox.modules.movie.view.MoviePagerFragment;
import com.daldeno.huluflix.moviebox.modules.movie.view.TopActorFragment;
import com.daldeno.huluflix.moviebox.modules.tv.view.TvHubFragment;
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

/**
 * The film section of the main page (MoviePagerFragment, the main page's movie tab) and the pages
 * its tabs open, against the backend's film channels.
 */
@RunWith(RobolectricTestRunner.class)
public class MoviePagerFragmentTest {

    @Before
    public void setUp() {
        // The ad switch is set to 0 before each test.
        AppConfig.setAdSwitch(0);
    }

    @After
    public void tearDown() {
        // Screens are closed after each test, so each test builds a fresh main page.
        Screens.closeAll();
    }

    @Test
    public void tabsComeFromTheServerAndTheFilterSheetNarrowsTheMovieList() {
        // Selects the nav_movie bottom tab and returns its fragment as a MoviePagerFragment.
        MoviePagerFragment section = Screens.tab(Screens.mainPage(), R.id.nav_movie, MoviePagerFragment.class);
        View root = section.requireView();
        TabLayout tabs = root.findViewById(R.id.tab_layout);
        // The tab titles come from the server, so the test waits until all four exist before
        // reading them.
        await(() -> tabs.getTabCount() == 4, "the tabs");
        List<String> titles = new ArrayList<>();
        for (int i = 0; i < tabs.getTabCount(); i++) {
            titles.add(tabs.getTabAt(i).getText().toString());
        }
        assertEquals(Arrays.asList("Featured films", "Movies", "All films", "Top actors"), titles);
        TextView hotWord = root.findViewById(R.id.tv_search_word);
        // The search bar's hot word is filled asynchronously as well.
        await(() -> hotWord.getText().length() > 0, "a hot word");

        ((ViewPager) root.findViewById(R.id.view_pager)).setCurrentItem(1);
        // The filter button becomes visible only after the Movies page (index 1) is selected, so
        // its visibility is awaited.
        await(() -> root.findViewById(R.id.ib_all_channel).getVisibility() == View.VISIBLE, "the filter button");
        MovieMainFragment movies = child(section, MovieMainFragment.class);
        RecyclerView list = movies.requireView().findViewById(R.id.rv_movie_list);
        // The unfiltered list holds seven films. The filtered result below must differ from it.
        await(() -> titles(list).size() == 7, "the films");
        // Row 0 of the film list holds its own nested RecyclerView of filters. The test waits
        // until that list has an adapter, so the list is fully built before the sheet opens.
        await(() -> find(row(list, 0), RecyclerView.class).getAdapter() != null, "the list's filters");

        root.findViewById(R.id.ib_all_channel).performClick();
        // The filter sheet is a Dialog, fetched as the latest one shown.
        Dialog sheet = ShadowDialog.getLatestDialog();
        ViewGroup countries = sheet.findViewById(R.id.tf_film_countries);
        await(() -> countries.getChildCount() > 0, "the countries");
        // Clicks every country chip whose text is "FR". The loop does not stop at the first match,
        // so a duplicate chip would be clicked twice.
        for (int i = 0; i < countries.getChildCount(); i++) {
            if ("FR".equals(((TextView) find(countries.getChildAt(i), TextView.class)).getText().toString())) {
                countries.getChildAt(i).performClick();
            }
        }
        // Applying the filter reloads the list, which must become exactly the two French films in
        // this order.
        sheet.findViewById(R.id.tv_filter_now).performClick();
        await(() -> titles(list).equals(Arrays.asList("Paper Lanterns", "Lighthouse Keeper")), "the French films");
    }

    @Test
    public void aFeaturedFilmOpensItsDetailPage() {
        MainPageActivity activity = Screens.mainPage();
        MoviePagerFragment section = Screens.tab(activity, R.id.nav_movie, MoviePagerFragment.class);
        View root = section.requireView();
        await(() -> ((TabLayout) root.findViewById(R.id.tab_layout)).getTabCount() == 4, "the tabs");
        ((ViewPager) root.findViewById(R.id.view_pager)).setCurrentItem(0);
        Fragment featured = child(section, FeaturedFragment.class);
        RecyclerView rows = featured.requireView().findViewById(R.id.rv_movie_featured_channel);
        // The featured page shows three channel rows, and each row has its own horizontal list of
        // films.
        await(() -> rows.getAdapter().getItemCount() == 3, "the featured rows");
        View firstRow = row(rows, 0);
        assertEquals("New releases", ((TextView) firstRow.findViewById(R.id.tv_channel_title)).getText().toString());

        View film = row(firstRow.findViewById(R.id.rv_channel_items), 0);
        // The title is read before the tap, so it can be compared with the film the detail page
        // was given.
        String title = ((TextView) film.findViewById(R.id.tv_film_title)).getText().toString();
        film.performClick();
        idle(100);
        // The cast fails if the tap opened a page other than FilmDetailFragment.
        FilmDetailFragment detail = (FilmDetailFragment) current(activity);
        assertEquals(title, detail.mNewsInfo.title);
        // The source play URL is filled only after the detail page loads the film, so it is
        // awaited.
        await(() -> detail.mNewsInfo.sourcePlayUrl != null, "the film's source");
    }

    @Test
    public void aFeaturedChannelListsItsChannelsAndAChannelItsFilms() {
        // the TV tab's featured rows end in a row of sub-channels (stars) without films: its "more" opens this list
        MainPageActivity activity = Screens.mainPage();
        TvHubFragment section = Screens.tab(activity, R.id.nav_tv, TvHubFragment.class);
        View root = section.requireView();
        // The TV hub has three tabs, and its featured page is at index 0.
        await(() -> ((TabLayout) root.findViewById(R.id.tab_layout)).getTabCount() == 3, "the tabs");
        ((ViewPager) root.findViewById(R.id.view_pager)).setCurrentItem(0);
        RecyclerView rows = child(section, FeaturedFragment.class).requireView().findViewById(R.id.rv_movie_featured_channel);
        await(() -> rows.getAdapter().getItemCount() == 3, "the featured rows");
        // Row index 2 is the third featured row, the one titled "Series stars".
        View stars = row(rows, 2);
        assertEquals("Series stars", ((TextView) stars.findViewById(R.id.tv_channel_title)).getText().toString());
        stars.findViewById(R.id.tv_channel_more).performClick();
        idle(100);

        View grid = current(activity).requireView();
        // The grid page shows the channel row's title as its own title.
        assertEquals("Series stars", ((TextView) grid.findViewById(R.id.tv_title)).getText().toString());
        RecyclerView channels = grid.findViewById(R.id.rv_movie_channel_list);
        await(() -> channels.getAdapter().getItemCount() == 3, "the channels");
        // Opens the second of the three sub-channels.
        row(channels, 1).performClick();
        idle(100);

        MovieCollectionsListFragment list = (MovieCollectionsListFragment) current(activity);
        RecyclerView films = list.requireView().findViewById(R.id.rv_news_list);
        // Four titles are awaited before their order is compared.
        await(() -> titles(films).size() == 4, "the star's titles");
        assertEquals(Arrays.asList("The Quiet Harbour", "North Road", "Winter Garden", "The Bakery Next Door"), titles(films));
        // the header row comes first
        row(films, 1).performClick();
        idle(100);
        assertEquals("The Quiet Harbour", ((FilmDetailFragment) current(activity)).mNewsInfo.title);
    }

    @Test
    public void theTopActorsTabOpensTheFilmsOfAnActor() {
        MainPageActivity activity = Screens.mainPage();
        MoviePagerFragment section = Screens.tab(activity, R.id.nav_movie, MoviePagerFragment.class);
        View root = section.requireView();
        await(() -> ((TabLayout) root.findViewById(R.id.tab_layout)).getTabCount() == 4, "the tabs");
        ((ViewPager) root.findViewById(R.id.view_pager)).setCurrentItem(3);
        // Page 3 is Top actors, and its fragment is found among the section's children.
        Fragment actors = child(section, TopActorFragment.class);
        RecyclerView grid = actors.requireView().findViewById(R.id.rv_actor_list);
        // Four actor cells are awaited. Cell 0 must be "Ana Reyes", and tapping it opens her film
        // list.
        await(() -> grid.getAdapter().getItemCount() == 4, "the actors");
        View ana = row(grid, 0);
        assertEquals("Ana Reyes", ((TextView) ana.findViewById(R.id.tv_channel_title)).getText().toString());
        ana.performClick();
        idle(100);

        // The page the tap opened lists her films in rv_news_list, four of them in a fixed order.
        RecyclerView films = current(activity).requireView().findViewById(R.id.rv_news_list);
        await(() -> titles(films).size() == 4, "her films");
        assertEquals(Arrays.asList("The Quiet Harbour", "Glass Orchard", "Lighthouse Keeper", "Harbour Street"), titles(films));
    }
}
