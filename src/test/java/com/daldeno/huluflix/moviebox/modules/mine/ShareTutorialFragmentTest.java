/*
 * Follows the remove-ads row on the Mine tab to the share guide. The test waits until AppConfig
 * holds the share settings, opens the Mine tab and clicks the row. It then checks that the guide's
 * WebView loaded the backend's share page and that the copy button put a share text followed by
 * that page's address on the clipboard.
 */
package com.daldeno.huluflix.moviebox.modules.mine;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.ClipboardManager;
import android.os.Looper;
import android.view.View;
import android.webkit.WebView;

import androidx.navigation.fragment.NavHostFragment;

import com.daldeno.huluflix.moviebox.R;
import com.daldeno.huluflix.moviebox.Screens;
import com.daldeno.huluflix.moviebox.modules.main.view.MainPageActivity;
import com.daldeno.huluflix.moviebox.modules.mine.view.MyFragment;
import com.daldeno.huluflix.moviebox.modules.mine.view.ShareTutorialFragment;
import com.daldeno.huluflix.moviebox.utils.AppConfig;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import backend.Backend;

@RunWith(RobolectricTestRunner.class)
public class ShareTutorialFragmentTest {

    @After
    public void tearDown() {
        Screens.closeAll();
    }

    @Test
    public void theRemoveAdsRowOpensTheGuideWhichLoadsTheSharePageAndCopiesItsLink() {
        MainPageActivity activity = Screens.mainPage();
        // The share settings come from the backend after the main page opens; the guide builds its
        // address and its copied text from them, so clicking earlier could find them null.
        Screens.waitFor(() -> AppConfig.getShareConfig() != null, "the share settings");
        MyFragment me = Screens.tab(activity, R.id.mineFragment, MyFragment.class);
        me.requireView().findViewById(R.id.rl_remove_ads).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        NavHostFragment host = (NavHostFragment) activity.getSupportFragmentManager().findFragmentById(R.id.nav_host_fragment);
        // The guide is the nav host's primary navigation fragment after the click and the looper
        // idle.
        View guide = ((ShareTutorialFragment) host.getChildFragmentManager().getPrimaryNavigationFragment()).requireView();
        String page = Backend.get().url() + "/web/share/app";
        assertEquals(page, shadowOf((WebView) guide.findViewById(R.id.wv_share_guide)).getLastLoadedUrl());
        guide.findViewById(R.id.tv_copy_share_url).performClick();
        ClipboardManager clipboard = RuntimeEnvironment.getApplication().getSystemService(ClipboardManager.class);
        // The clipboard text is a fixed line, a newline, then the same page address the WebView
        // loaded.
        assertEquals("Films, series and music in one app\n" + page, clipboard.getPrimaryClip().getItemAt(0).getText().toString());
    }
}
