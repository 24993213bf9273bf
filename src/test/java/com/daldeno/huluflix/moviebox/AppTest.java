package com.daldeno.huluflix.moviebox;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;



import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class AppTest {

    @Test
    public void startsWithContextAndDiskCacheThatKeepsEachKind() {
        assertSame(RuntimeEnvironment.getApplication(), APP.getAppContext());
        APP.mACache.put("CHANNEL_ID", "abc");
        APP.mACache.put("MOVIE_SEARCH_WORDS_HISTORY", new ArrayList<>(Arrays.asList("a", "b")));
        APP.mACache.put("SPLASH_AD_COUNT", 3);
        APP.mACache.put("UPDATE_TIME", 42L);
        APP.mACache.put("IS_LOGINED", true);
        assertEquals("abc", APP.mACache.getAsString("CHANNEL_ID"));
        assertEquals(Arrays.asList("a", "b"), APP.mACache.getAsObject("MOVIE_SEARCH_WORDS_HISTORY"));
        assertEquals(3, APP.mACache.get("SPLASH_AD_COUNT", 0));
        assertEquals(42L, APP.mACache.get("UPDATE_TIME", 0L));
        assertEquals(7, APP.mACache.get("HEAD_AD_COUNT", 7));
        assertTrue((Boolean) APP.mACache.getAsObject("IS_LOGINED"));
        assertNull(APP.mACache.getAsString("SHARE_URL"));
    }
}
