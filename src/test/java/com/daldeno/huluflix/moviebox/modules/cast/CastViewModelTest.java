/*
 * Checks how CastViewModel moves on when a source page yields no usable address. withSources
 * stores the parse scripts and waits for item v4's first source. report plays the stored script's
 * part on the opened page, and getOtherPlayerUrl returns whether another source was offered.
 */
package com.daldeno.huluflix.moviebox.modules.cast;

import static com.daldeno.huluflix.moviebox.SourcePages.keepParseScripts;
import static com.daldeno.huluflix.moviebox.SourcePages.report;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.webkit.WebView;

import com.daldeno.huluflix.moviebox.Screens;
import com.daldeno.huluflix.moviebox.bean.NewsInfo;
import com.daldeno.huluflix.moviebox.bean.NewsPlaySource;
import com.daldeno.huluflix.moviebox.modules.cast.viewmodel.CastViewModel;
import com.daldeno.huluflix.moviebox.utils.Utils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import backend.Backend;
import js.WebUrl;

@RunWith(RobolectricTestRunner.class)
public class CastViewModelTest {

    private final Application app = RuntimeEnvironment.getApplication();

    /** A model that has fetched the sources of item v4, with the server's parse scripts kept. */
    private static CastViewModel withSources() {
        // The scripts are stored before the model is created, so they are in place when it opens a
        // source page.
        keepParseScripts();
        CastViewModel model = new CastViewModel();
        NewsInfo item = new NewsInfo();
        item.id = "v4";
        item.tagId = 7200;
        model.getNewsInfo(item);
        // getNewsInfo answers asynchronously; a non-null source means the first one has been
        // posted.
        Screens.waitFor(() -> model.getMNewsPlaySource().getValue() != null, "the item's sources");
        return model;
    }

    @Test
    public void aSourcePageWithoutAVideoEndsInErrorAndTheNextSourceIsOffered() throws Exception {
        CastViewModel model = withSources();
        NewsPlaySource first = model.getMNewsPlaySource().getValue();
        assertEquals(NewsInfo.PLAY_SOURCE_TYPE_ANALYZE, first.type);

        model.getPlayerUrlFromSourceUrl(app, first.url);
        String page = Backend.get().url() + "/web/play/v4";
        // what the stored script reports on a page without a video; no other script is left
        report(page, null, "fail", "no video on the page");
        // The model's web view loaded the first source's page itself, the same page the report was
        // sent to.
        assertEquals(page, shadowOf((WebView) WebUrl.GetView(page)).getLastLoadedUrl());
        Screens.waitFor(() -> "error".equals(model.getMPlayerUrl().getValue()), "the failure");

        // Called twice: true once the next source, a direct file, is offered, and false afterwards
        // because v4 has no third source.
        assertTrue(model.getOtherPlayerUrl());
        Screens.waitFor(() -> model.getMNewsPlaySource().getValue() != first, "the next source");
        // Source URLs are held encrypted, so the test compares the decrypted value.
        assertEquals(Backend.get().url() + "/media/v4.mp4", Utils.decryptString(model.getMNewsPlaySource().getValue().url));
        assertFalse(model.getOtherPlayerUrl());
    }

    @Test
    public void aSourceWithOneAddressKeepsNoFallbackOfTheSourceBefore() throws Exception {
        CastViewModel model = withSources();
        String source = model.getMNewsPlaySource().getValue().url;
        String page = Backend.get().url() + "/web/play/v4";

        model.getPlayerUrlFromSourceUrl(app, source);
        report(page, null, "result", "{\"sources\":[{\"type\":\"video/mp4\",\"file\":\"http://films/a.mp4\"},{\"type\":\"video/mp4\",\"file\":\"http://films/b.mp4\"}]}");
        Screens.waitFor(() -> "http://films/a.mp4".equals(model.getMPlayerUrl().getValue()), "the first address");
        // Kept so that the second report waits for the web view the second parse opens, not this
        // one.
        WebView first = (WebView) WebUrl.GetView(page);
        model.getPlayerUrlFromSourceUrl(app, source);
        report(page, first, "result", "{\"sources\":[{\"type\":\"video/mp4\",\"file\":\"http://films/c.mp4\"}]}");
        Screens.waitFor(() -> "http://films/c.mp4".equals(model.getMPlayerUrl().getValue()), "the later address");

        // c fails: the item's next source is offered, and b, of the page before, is not
        assertTrue(model.getOtherPlayerUrl());
        assertFalse(model.getOtherPlayerUrl());
    }
}
