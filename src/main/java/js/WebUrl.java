/*
 * Static entry points that start, look up and stop JsWebView page views. The script comes either
 * from the caller or from the first entry of the stored JS_CODE_LIST, which is Base64-decoded
 * before use. GetAndStop records the address so StopLast can stop the most recently started view.
 */
package js;

import android.content.Context;
import android.text.TextUtils;
import android.util.Base64;
import android.view.View;

import com.google.gson.reflect.TypeToken;
import com.daldeno.huluflix.moviebox.utils.MMKVUtils;

import java.lang.reflect.Type;
import java.util.List;

public final class WebUrl {

    private static String lastUrl;

    public static void GetAndStop(Context context, String url, OnJsCallback call) {

        if (TextUtils.isEmpty(url))
            return;

        lastUrl = url;

        final Type type = new TypeToken<List<String>>(){}.getType();
        // If the stored list is missing or empty, nothing loads and the callback is never called.
        List<String> jsCacheList = (List<String>) MMKVUtils.get("JS_CODE_LIST", type);
        if(jsCacheList != null && jsCacheList.size() > 0) {
            String jsCode = new String(Base64.decode(jsCacheList.get(0), Base64.DEFAULT));
            JsWebView.load(context, url, jsCode, call);
        }
    }

    public static void GetAndStop(Context context, String url, String jsCode, OnJsCallback call) {

        if (TextUtils.isEmpty(url))
            return;

        lastUrl = url;
        JsWebView.load(context, url, jsCode, call);
    }

    public static void StopLast() {
        JsWebView.stop(lastUrl);
    }

    public static void StopAll() {
        JsWebView.stopAll();
    }

    /**
     * Unlike GetAndStop, this neither rejects an empty address nor records lastUrl, so StopLast
     * will not stop a view started here.
     */
    public static void Get(Context context, String url, OnJsCallback call) {

        final Type type = new TypeToken<List<String>>(){}.getType();
        List<String> jsCacheList = (List<String>) MMKVUtils.get("JS_CODE_LIST", type);
        if(jsCacheList != null && jsCacheList.size() > 0) {
            String jsCode = new String(Base64.decode(jsCacheList.get(0), Base64.DEFAULT));
            JsWebView.load(context, url, jsCode, call);
        }
    }

    public static View GetView(String url) {

        return JsWebView.getView(url);
    }
}
