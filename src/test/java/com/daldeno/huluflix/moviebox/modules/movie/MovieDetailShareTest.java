/*
 * Robolectric test that opens the older film page through the nav host and drives its player past
 * the share time. It then taps the share button in the prompt, picks a share target from the popup
 * and answers the resulting activity-for-result. The film's "UserLockMovie" flag in MMKV must stay
 * unset until that result arrives and be set after it.
 */
package com.daldeno.huluflix.moviebox.modules.movie;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.widget.PopupWindow;

import androidx.navigation.fragment.NavHostFragment;
import androidx.recyclerview.widget.RecyclerView;

import com.daldeno.huluflix.moviebox.R;
import com.daldeno.huluflix.moviebox.Screens;
import com.daldeno.huluflix.moviebox.bean.NewsInfo;
import com.daldeno.huluflix.moviebox.modules.main.view.MainPageActivity;
import com.daldeno.huluflix.moviebox.modules.movie.view.MovieDetailFragment;
import com.daldeno.huluflix.moviebox.utils.AppConfig;
import com.daldeno.huluflix.moviebox.utils.MMKVUtils;
import com.daldeno.huluflix.moviebox.view.video.MovieVideoView;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** The older film page (navigation_movie_detail): a share it starts comes back to it and unlocks the film. */
@RunWith(RobolectricTestRunner.class)
public class MovieDetailShareTest {

    @After
    public void tearDown() {
        Screens.closeAll();
    }

    @Test
    public void aShareFromTheSharePromptUnlocksTheFilmOnReturn() {
        // The ad switch is set inside the test here, because this class has no @Before.
        AppConfig.setAdSwitch(0);
        MainPageActivity main = Screens.mainPage();
        NewsInfo film = new NewsInfo();
        film.id = "f5";
        film.newsType = "FILM";
        film.tagId = 8203;
        film.title = "The Kite Makers";
        Bundle args = new Bundle();
        args.putSerializable(MovieDetailFragment.PARAM_MOVIE_INFO, film);
        NavHostFragment host = (NavHostFragment) main.getSupportFragmentManager().findFragmentById(R.id.nav_host_fragment);
        host.getNavController().navigate(R.id.action_global_navigation_movie_detail, args);
        // Runs every pending main-looper task, so the navigation commits and the primary
        // navigation fragment is the detail page.
        shadowOf(Looper.getMainLooper()).idle();
        // The player is the videoplayer view inside the detail page now shown by the nav host.
        MovieVideoView player = host.getChildFragmentManager().getPrimaryNavigationFragment().requireView().findViewById(R.id.videoplayer);
        // Waits until the player holds the film with a positive share time. The progress call
        // below depends on that value, and before it loads no prompt would appear.
        Screens.waitFor(() -> player.mNewsBean != null && player.mNewsBean.shareTime > 0, "the film");

        // the player passes the film's share time: the prompt, then the share targets
        player.onProgress(1, 21_000, 5_400_000);
        ShadowDialog.getLatestDialog().findViewById(R.id.cv_share_btn).performClick();
        // The share targets open as a PopupWindow, which is fetched from the application's shadow
        // as the latest one.
        PopupWindow targets = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        RecyclerView list = targets.getContentView().findViewById(R.id.rv_app_list);
        // The popup's list has no child views until it is measured and laid out, so getChildAt
        // would otherwise return null.
        MoviePages.layout(list);
        list.getChildAt(list.getChildCount() - 1).performClick();
        // The share goes out as an activity-for-result from the main page. Its intent is kept so
        // the result can be delivered to it later, and the unset flag shows the unlock waits for
        // that result.
        Intent chooser = shadowOf(main).getNextStartedActivityForResult().intent;
        assertFalse(MMKVUtils.getBoolean("UserLockMovie" + film.id, false));

        // Delivering RESULT_OK for the same intent is what sets the film's lock flag.
        shadowOf(main).receiveResult(chooser, Activity.RESULT_OK, null);
        assertTrue(MMKVUtils.getBoolean("UserLockMovie" + film.id, false));
    }
}
