/*
 * Checks the pushed series detail page inside the push activity. setUp opens FcmPushActivity with
 * a TV push that carries no item id, which leaves the push screen on its blank page. The test then
 * navigates the activity's push host to the movie page with a serialized NewsInfo as the argument.
 * It waits for the episodes, checks the title and the season the spinner starts on, and then picks
 * another season and waits for its episodes to replace the list. Only the database is closed
 * afterwards.
 */
package com.daldeno.huluflix.moviebox.modules.push;

import static com.daldeno.huluflix.moviebox.MediaScreens.await;
import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.content.Intent;
import android.os.Bundle;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.navigation.Navigation;
import androidx.recyclerview.widget.RecyclerView;

import com.daldeno.huluflix.moviebox.MediaScreens;
import com.daldeno.huluflix.moviebox.R;
import com.daldeno.huluflix.moviebox.bean.NewsInfo;
import com.daldeno.huluflix.moviebox.modules.fcm.view.FcmPushActivity;
import com.daldeno.huluflix.moviebox.modules.push.view.PushMovieDetailFragment;
import com.daldeno.huluflix.moviebox.utils.AppConfig;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The pushed film or series page (nav_movie_push in the push activity). */
@RunWith(RobolectricTestRunner.class)
public class PushMovieDetailFragmentTest {

    private final Application app = RuntimeEnvironment.getApplication();
    private FcmPushActivity activity;

    @Before
    public void setUp() {
        // The ad switch is set to 0 before the activity is built.
        AppConfig.setAdSwitch(0);
        // a push without an item id keeps the push screen open on its blank page
        activity = Robolectric.buildActivity(FcmPushActivity.class,
                new Intent(app, FcmPushActivity.class).putExtra("newsType", "TV")).setup().get();
    }

    @After
    public void tearDown() {
        MediaScreens.closeDatabase();
    }

    @Test
    public void aPushedSeriesShowsItsEpisodesAndSwitchesSeason() {
        // Only id, tagId, newsType and title are set. The title is expected back unchanged in
        // tv_top_title.
        NewsInfo series = new NewsInfo();
        series.id = "t1";
        series.tagId = 8601;
        series.newsType = "TV";
        series.title = "Harbour Street";
        Bundle args = new Bundle();
        args.putSerializable(PushMovieDetailFragment.PARAM_MOVIE_INFO, series);
        // The global action reaches the movie page from the blank start page without needing a
        // direct edge in the graph. The bundle key is the fragment's own PARAM_MOVIE_INFO
        // constant.
        Navigation.findNavController(activity, R.id.nav_push_host_fragment).navigate(R.id.action_global_nav_movie_push, args);

        await(() -> MediaScreens.hasRows(activity, R.id.rv_film_detail_episodes), "the episodes");
        assertEquals("Harbour Street", ((TextView) activity.findViewById(R.id.tv_top_title)).getText().toString());
        RecyclerView episodes = activity.findViewById(R.id.rv_film_detail_episodes);
        assertEquals(2, episodes.getAdapter().getItemCount());
        Spinner seasons = activity.findViewById(R.id.spinner_episodes);
        // The page opens on the last season, "Season 2" with two episodes, not on the first.
        assertEquals("Season 2", seasons.getSelectedItem().toString());

        // Selecting index 0 picks Season 1. The list is expected to refill with its three
        // episodes, so the await reads the count from the list found again in the activity.
        seasons.setSelection(0);
        await(() -> ((RecyclerView) activity.findViewById(R.id.rv_film_detail_episodes)).getAdapter().getItemCount() == 3,
                "the first season's episodes");
        assertEquals("Season 1", ((Spinner) activity.findViewById(R.id.spinner_episodes)).getSelectedItem().toString());
    }
}
