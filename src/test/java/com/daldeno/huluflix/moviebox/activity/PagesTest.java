/*
 * Drives three small screens through Robolectric: the VIP tutorial reached from the share screen,
 * a tag page started through its static starter, and the web page with and without an address.
 * Each test starts the screen from a real intent, either one captured from the launching
 * activity's shadow or one built by hand. Each then waits on the fake backend's answers or idles
 * the main looper before checking views, reports and finishing.
 */
package com.daldeno.huluflix.moviebox.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.daldeno.huluflix.moviebox.R;
import com.daldeno.huluflix.moviebox.Screens;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

import backend.Backend;

/** The VIP tutorial, tag and web pages. */
@RunWith(RobolectricTestRunner.class)
public class PagesTest {

    /**
     * Used only to build the bare WebViewActivity intent that carries no address.
     */
    private final Application app = RuntimeEnvironment.getApplication();

    @Test
    public void theVipTutorialShowsTheNoticeImageFromTheShareScreen() {
        ShareActivity share = Robolectric.buildActivity(ShareActivity.class).setup().get();
        share.findViewById(R.id.iv_vip_tutorial).performClick();
        // getNextStartedActivity takes the intent off the queue, so the same intent then builds
        // the tutorial screen.
        Intent opened = shadowOf(share).getNextStartedActivity();
        assertEquals(VipTutorialActivity.class.getName(), opened.getComponent().getClassName());

        VipTutorialActivity tutorial = Robolectric.buildActivity(VipTutorialActivity.class, opened).setup().get();
        ImageView image = tutorial.findViewById(R.id.iv_vip_bg);
        // The scale type switching to FIT_XY is the sign that the notice image was applied, so the
        // wait polls it instead of the drawable.
        Screens.waitFor(() -> image.getScaleType() == ImageView.ScaleType.FIT_XY, "the notice's image");
        // The open must be reported to the backend with the OPEN_VIP_TUTORIAL event among the
        // call's arguments.
        assertTrue(Backend.get().calls("postReport").stream().anyMatch(c -> c.args.contains("OPEN_VIP_TUTORIAL")));
        tutorial.findViewById(R.id.btn_back).performClick();
        assertTrue(tutorial.isFinishing());
    }

    @Test
    public void aTagPageListsTheVideosOfThatTag() {
        // A plain activity serves only as the launcher, so the intent comes from
        // TagActivity.startMe alone.
        android.app.Activity from = Robolectric.buildActivity(android.app.Activity.class).setup().get();
        TagActivity.startMe(from, "Travel");
        Intent opened = shadowOf(from).getNextStartedActivity();
        TagActivity tag = Robolectric.buildActivity(TagActivity.class, opened).setup().get();
        RecyclerView list = tag.findViewById(R.id.rv_more_one);
        Screens.waitFor(() -> list.getAdapter().getItemCount() == 3, "the tag's videos");
        // A RecyclerView creates no child rows until it is measured and laid out; without this
        // getChildCount stays 0. The 6000-pixel height leaves room for all three rows.
        list.measure(0, 0);
        list.layout(0, 0, 1080, 6000);
        List<String> titles = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            titles.add(((TextView) list.getChildAt(i).findViewById(R.id.tv_homepage_item_child)).getText().toString());
        }
        // The titles must come in the backend's order, not merely as a set.
        assertEquals(List.of("Morning Market", "Copper Mirror", "Glass Tide"), titles);
        assertEquals("Travel", ((TextView) tag.findViewById(R.id.tv_title)).getText().toString());
    }

    @Test
    public void aWebPageOpensTheAddressItIsGivenAndNoneWithout() {
        String url = Backend.get().url() + "/web/share/app";
        android.app.Activity from = Robolectric.buildActivity(android.app.Activity.class).setup().get();
        WebViewActivity.startMe(from, url);
        WebViewActivity page = Robolectric.buildActivity(WebViewActivity.class, shadowOf(from).getNextStartedActivity())
                .setup().get();
        // Running posted work lets the page load its address before the shadow is read.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        WebView web = page.findViewById(R.id.web_view);
        assertEquals(url, shadowOf(web).getLastLoadedUrl());

        // An intent with no extras, so the page has no address to open.
        WebViewActivity blank = Robolectric.buildActivity(WebViewActivity.class,
                new Intent(app, WebViewActivity.class)).setup().get();
        shadowOf(android.os.Looper.getMainLooper()).idle();
        // Without an address no web view is added, and the content container stays empty.
        assertNull(blank.findViewById(R.id.web_view));
        assertEquals(0, ((android.view.ViewGroup) blank.findViewById(R.id.web_activity_content)).getChildCount());
    }
}
