/*
 * Robolectric tests of searching from the film section. searchPage opens the search suggestion
 * page from the section's search icon. The tests type a word or tap a hot word, then read the
 * result page's list and the search history stored in APP.mACache under
 * "MOVIE_SEARCH_WORDS_HISTORY". The history is emptied before each test, so the expected orders
 * hold.
 */
package com.daldeno.huluflix.moviebox.modules.movie;

import static com.daldeno.huluflix.moviebox.MediaScreens.await;
import static com.daldeno.huluflix.moviebox.MediaScreens.find;
import static com.daldeno.huluflix.moviebox.modules.movie.MoviePages.current;
import static com.daldeno.huluflix.moviebox.modules.movie.MoviePages.idle;
import static com.daldeno.huluflix.moviebox.modules.movie.MoviePages.row;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.daldeno.huluflix.moviebox.APP;
import com.daldeno.huluflix.moviebox.R;
import com.daldeno.huluflix.moviebox.Screens;
import com.daldeno.huluflix.moviebox.modules.main.view.MainPageActivity;
import com.daldeno.huluflix.moviebox.modules.movie.adapter.MovieCollectionsNewsAdapter;
import com.daldeno.huluflix.moviebox.modules.movie.view.FilmDetailFragment;
import com.daldeno.huluflix.moviebox.modules.movie.view.MoviePagerFragment;
import com.daldeno.huluflix.moviebox.modules.movie.view.MovieSearchResultFragment;
import com.daldeno.huluflix.moviebox.modules.movie.view.MovieSearchSuggestFragment;
import com.daldeno.huluflix.moviebox.utils.AppConfig;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Searching from the film section: its search icon opens the search page (hot words and the
 * search history), a search opens the results of the film type.
 */
@RunWith(RobolectricTestRunner.class)
public class MovieSearchTest {

    @Before
    public void setUp() {
        AppConfig.setAdSwitch(0);
        // Stores an empty history before each test, so words left by one test don't appear in
        // another's history.
        APP.mACache.put("MOVIE_SEARCH_WORDS_HISTORY", new ArrayList<String>());
    }

    @After
    public void tearDown() {
        Screens.closeAll();
    }

    @Test
    public void aSearchFromTheFilmSectionListsTheMatchingFilmsAndIsRemembered() {
        MainPageActivity activity = searchPage();
        View page = current(activity).requireView();
        ViewGroup hotWords = page.findViewById(R.id.tf_hot_word);
        // The hot words load asynchronously. The first must be "North Road", the same word the
        // second test taps.
        await(() -> hotWords.getChildCount() > 0, "the hot words");
        assertEquals("North Road", find(hotWords.getChildAt(0), TextView.class).getText().toString());

        ((EditText) page.findViewById(R.id.et_search_word)).setText("harbour");
        // A non-empty search moves to MovieSearchResultFragment. The cast fails if the page stays
        // on suggestions.
        page.findViewById(R.id.tv_search).performClick();
        idle(100);
        MovieSearchResultFragment results = (MovieSearchResultFragment) current(activity);
        RecyclerView list = results.requireView().findViewById(R.id.rv_movie_list);
        await(() -> titles(list).size() == 1, "the results");
        assertEquals(Arrays.asList("The Quiet Harbour"), titles(list));
        // The history then holds just the searched word.
        assertEquals(Arrays.asList("harbour"), APP.mACache.getAsObject("MOVIE_SEARCH_WORDS_HISTORY"));

        // The single result opens the detail page for the film with id "f1".
        row(list, 0).performClick();
        idle(100);
        FilmDetailFragment detail = (FilmDetailFragment) current(activity);
        assertEquals("f1", detail.mNewsInfo.id);

        // Two back presses go from detail to results, then to the suggestion page, whose history
        // view must now show the stored word.
        activity.onBackPressed();
        idle(100);
        activity.onBackPressed();
        idle(100);
        ViewGroup history = current(activity).requireView().findViewById(R.id.tf_search_history);
        await(() -> history.getChildCount() == 1, "the search history");
        assertEquals("harbour", find(history.getChildAt(0), TextView.class).getText().toString());
    }

    @Test
    public void anEmptySearchIsRefusedAndAHotWordMovesToTheFrontOfTheHistory() {
        // The stored history starts with "North Road" in the middle, so moving it to the front
        // changes the order.
        APP.mACache.put("MOVIE_SEARCH_WORDS_HISTORY", new ArrayList<>(Arrays.asList("kite", "North Road", "garden")));
        MainPageActivity activity = searchPage();
        Fragment suggest = current(activity);
        View page = suggest.requireView();

        // Searching with the field still empty keeps the same fragment shown (assertSame) and
        // shows the cannot-be-empty toast.
        page.findViewById(R.id.tv_search).performClick();
        idle(100);
        assertSame(suggest, current(activity));
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.search_content_cannot_empty),
                ShadowToast.getTextOfLatestToast());

        ViewGroup hotWords = page.findViewById(R.id.tf_hot_word);
        await(() -> hotWords.getChildCount() > 0, "the hot words");
        // Tapping hot word "North Road" moves it to the front without adding a copy, so the
        // history stays three words long.
        hotWords.getChildAt(0).performClick();
        idle(100);
        assertEquals(Arrays.asList("North Road", "kite", "garden"), APP.mACache.getAsObject("MOVIE_SEARCH_WORDS_HISTORY"));
        await(() -> titles(current(activity).requireView().findViewById(R.id.rv_movie_list)).size() == 1, "the results");
    }

    @Test
    public void aSearchWithoutHitsShowsTheEmptyView() {
        MainPageActivity activity = searchPage();
        View page = current(activity).requireView();
        ((EditText) page.findViewById(R.id.et_search_word)).setText("zebra");
        page.findViewById(R.id.tv_search).performClick();
        idle(100);
        RecyclerView list = current(activity).requireView().findViewById(R.id.rv_movie_list);
        // With no hits, the list shows a view holding search_label_top2 and its adapter data stays
        // empty.
        await(() -> list.findViewById(R.id.search_label_top2) != null, "the empty view");
        assertEquals(0, titles(list).size());
    }

    /**
     * Opens the main page, taps the film section's search icon and asserts the suggestion page is
     * shown before returning the activity.
     */
    private static MainPageActivity searchPage() {
        MainPageActivity activity = Screens.mainPage();
        Screens.tab(activity, R.id.nav_movie, MoviePagerFragment.class).requireView().findViewById(R.id.search_icon).performClick();
        idle(100);
        assertEquals(MovieSearchSuggestFragment.class, current(activity).getClass());
        return activity;
    }

    /**
     * Reads the MovieCollectionsNewsAdapter's data and casts each item to NewsInfo. Any other item
     * type fails the cast.
     */
    private static List<String> titles(RecyclerView list) {
        List<String> out = new ArrayList<>();
        for (Object item : ((MovieCollectionsNewsAdapter) list.getAdapter()).getData()) {
            out.add(((com.daldeno.huluflix.moviebox.bean.NewsInfo) item).title);
        }
        return out;
    }
}
