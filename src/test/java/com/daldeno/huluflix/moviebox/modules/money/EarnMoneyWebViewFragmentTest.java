/*
 * Drives the earn-money web page and its JavaScript bridge. The shared helper opens the main page,
 * waits until the treasure-box address has arrived, lets the delayed box appear and clicks it.
 * Each test then reads the page's WebView through its Robolectric shadow. Messages are sent in
 * through the interface registered as "XLJSWebViewBridge": a reward-ad request, a request to open
 * another address and a request to close. The results are checked as the last evaluated script,
 * the last loaded URL and the current nav destination.
 */
package com.daldeno.huluflix.moviebox.modules.money;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.navigation.fragment.NavHostFragment;

import com.blankj.utilcode.util.CacheDiskStaticUtils;
import com.daldeno.huluflix.moviebox.MediaScreens;
import com.daldeno.huluflix.moviebox.R;
import com.daldeno.huluflix.moviebox.Screens;
import com.daldeno.huluflix.moviebox.modules.main.view.MainPageActivity;
import com.daldeno.huluflix.moviebox.modules.main.viewmodel.MainPageViewModel;
import com.daldeno.huluflix.moviebox.modules.money.view.EarnMoneyWebViewFragment;
import com.daldeno.huluflix.moviebox.modules.movie.view.MoviePagerFragment;
import com.sky.fission.web.jsbridge.CustomWebView;
import com.sky.fission.web.jsbridge.JsBridgeInterface;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowWebView;

import java.time.Duration;

import backend.Backend;

@RunWith(RobolectricTestRunner.class)
public class EarnMoneyWebViewFragmentTest {

    private final Application app = RuntimeEnvironment.getApplication();

    @After
    public void tearDown() {
        Screens.closeAll();
    }

    /** The main page's treasure box opens the earn-money page from the backend. */
    private CustomWebView openEarnMoneyPage() {
        // The helper never leaves the main page itself, so its context is a MainPageActivity,
        // which two tests rely on when they cast it.
        MainPageActivity activity = Screens.mainPage();
        MainPageViewModel model = new ViewModelProvider(activity).get(MainPageViewModel.class);
        // the main page asks for it 5 s after it opens, and shows the box 5 s after the answer
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        Screens.waitFor(() -> model.getMFissionUrl().getValue() != null, "the treasure box setting");
        // 6 s rather than 5 covers the box's 5 s delay after the answer with some margin; with
        // less, the box is still hidden and the click reaches nothing.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(6));

        View box = activity.getWindow().getDecorView().findViewById(R.id.iv_treasure_box);
        box.performClick();
        shadowOf(Looper.getMainLooper()).idle();

        NavHostFragment host = (NavHostFragment) activity.getSupportFragmentManager().findFragmentById(R.id.nav_host_fragment);
        Fragment page = host.getChildFragmentManager().getPrimaryNavigationFragment();
        assertTrue(page instanceof EarnMoneyWebViewFragment);
        return page.requireView().findViewById(R.id.web_view);
    }

    @Test
    public void thePageGetsNoRewardWithoutAnAdAndOpensTheUrlItAsksFor() {
        CustomWebView webView = openEarnMoneyPage();
        // CustomWebView wraps a plain WebView; the loaded URLs and the bridge object live on that
        // inner view's shadow.
        ShadowWebView page = shadowOf(webView.getWebView());
        assertEquals(Backend.get().url() + "/web/fission/index.html", page.getLastLoadedUrl());

        JsBridgeInterface bridge = (JsBridgeInterface) page.getJavascriptInterface("XLJSWebViewBridge");
        // A reward-ad request names the JavaScript callback; with no ad shown in the test, the
        // page answers by calling that callback with result 0, as the expected script shows.
        bridge.postMessage("{\"methodName\":\"showRewardAd\",\"params\":\"{}\",\"callbackName\":\"onReward\"}");
        // The answer is evaluated asynchronously, so this waits until some script has been
        // evaluated before comparing it.
        Screens.waitFor(() -> page.getLastEvaluatedJavascript() != null, "the answer to the page");
        assertEquals("(function(){var data={\"result\":0};onReward(JSON.stringify(data));})();",
                page.getLastEvaluatedJavascript());

        String next = Backend.get().url() + "/web/tips/1";
        // openType 2 makes the page load the given address in this same WebView, so it becomes the
        // last loaded URL.
        bridge.sendMessage("openBrowser", "{\"openType\":2,\"url\":\"" + next + "\"}", "");
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(next, page.getLastLoadedUrl());
    }

    @Test
    public void withoutAnAddressFromTheServerThePageOpensItsBuiltInOne() {
        // a dictionary kept earlier opened the Mine screen's earn-money row; no address is kept
        CacheDiskStaticUtils.put("ERAN_MONEY_SWITCH", "open");
        // An empty address is stored on purpose: with the switch open but no address kept, the
        // page must fall back to its own address.
        CacheDiskStaticUtils.put("FISSION_URL", "");
        MainPageActivity activity = Screens.mainPage();
        // This path reaches the page through the Mine screen instead of the treasure box: the mine
        // icon on the movie tab, then the earn-money row.
        Screens.tab(activity, R.id.nav_movie, MoviePagerFragment.class).requireView().findViewById(R.id.iv_mine).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        MediaScreens.<Fragment>shown(activity, R.id.nav_host_fragment).requireView().findViewById(R.id.rl_eran_money).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        CustomWebView webView = MediaScreens.<Fragment>shown(activity, R.id.nav_host_fragment).requireView().findViewById(R.id.web_view);
        // The expected address is the page's built-in one, not anything derived from the backend's
        // base URL.
        assertEquals("https://cdn.fission.example/vb/index.html", shadowOf(webView.getWebView()).getLastLoadedUrl());
    }

    @Test
    public void theTreasureBoxHidesOnThePageItOpensAndComesBackAfter() {
        MainPageActivity activity = (MainPageActivity) openEarnMoneyPage().getContext();
        View box = activity.getWindow().getDecorView().findViewById(R.id.iv_treasure_box);
        // isShown is false while the earn-money page covers the main page and true again once back
        // has returned to it.
        assertFalse(box.isShown());

        activity.onBackPressed();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(box.isShown());
    }

    @Test
    public void thePageAskingToCloseLeavesIt() {
        CustomWebView webView = openEarnMoneyPage();
        MainPageActivity activity = (MainPageActivity) webView.getContext();
        JsBridgeInterface bridge = (JsBridgeInterface) shadowOf(webView.getWebView()).getJavascriptInterface("XLJSWebViewBridge");
        // openType 3 asks the page to close, which leaves the nav host back on the main page
        // destination.
        bridge.sendMessage("openBrowser", "{\"openType\":3}", "");
        shadowOf(Looper.getMainLooper()).idle();

        NavHostFragment host = (NavHostFragment) activity.getSupportFragmentManager().findFragmentById(R.id.nav_host_fragment);
        assertEquals(R.id.nav_main_page, host.getNavController().getCurrentDestination().getId());
    }
}
