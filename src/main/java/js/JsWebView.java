/*
 * Runs a hidden WebView for each page address to pull playable stream links out of that page. load
 * builds a JsWebView on the main thread and caches it by address; the view runs the supplied
 * script on every page start and passes each loaded resource and intercepted request to the page's
 * window.mycallback. The script answers through the Android interface's sendMessage, and JsResult
 * replays those messages on the main thread to reload, change the user agent, or report links or
 * failure to the callbacks before the view destroys itself and leaves the cache.
 */
package js;

import android.content.Context;
import android.graphics.Bitmap;
import android.net.http.SslError;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.webkit.ConsoleMessage;
import android.webkit.JavascriptInterface;
import android.webkit.SslErrorHandler;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.blankj.utilcode.util.GsonUtils;

import java.lang.ref.SoftReference;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicBoolean;

import org.json.JSONArray;
import org.json.JSONObject;

final class JsWebView extends WebView implements ValueCallback<String> {

    //缓存列表
    private static final Handler uiHandler = new Handler(Looper.getMainLooper());
    /**
     * Static for the whole process, so getAndSet lets only the very first load clear the shared
     * WebView cache, form data and history.
     */
    private static AtomicBoolean firstRunning = new AtomicBoolean(true);
    /**
     * One view per page address; every change is made while synchronized on the map itself.
     */
    private static HashMap<String, JsWebView> mCaches = new HashMap<>();

    /**
     * 获取缓存web
     */
    public static WebView getView(String url) {
        return mCaches.get(url);
    }

    public static void stop(final String url) {

        // Posted even when already on the main thread, so teardown waits until the current
        // main-thread work finishes.
        uiHandler.post(new Runnable() {
            @Override
            public void run() {
                synchronized (mCaches) {
                    JsWebView webView = mCaches.remove(url);
                    if (null != webView) {
                        webView.stopLoading();
                        webView.destroy();
                    }
                }
            }
        });
    }

    public static void stopAll() {

        uiHandler.post(new Runnable() {
            @Override
            public void run() {
                synchronized (mCaches) {
                    Collection<JsWebView> els = mCaches.values();
                    // The values are copied first because each destroy call removes its own entry
                    // from mCaches, which would otherwise change the collection during iteration;
                    // the lock is re-entrant, so destroy can take it again here.
                    for (WebView el : els.toArray(new WebView[0])) {
                        el.stopLoading();
                        el.destroy();
                    }
                    mCaches.clear();
                }
            }
        });
    }

    public static void load(final Context context, final String url, String jsCode, final OnJsCallback call) {

        Runnable runOnUi = new Runnable() {

            public void run() {
                //如果没有创建过这个类, 那么先来它一发清缓存
                if (firstRunning.getAndSet(false)) {
                    WebView web = new WebView(context);
                    web.clearFormData();
                    web.clearCache(true);
                    web.clearHistory();
                    web.destroy();
                }

                //创建新的
                synchronized (mCaches) {
                    JsWebView web = new JsWebView(context.getApplicationContext(), url, jsCode, call);
                    mCaches.put(url, web);
                }
            }
        };

        // WebView has to be built on the main thread, so calls from other threads are posted
        // there; on the main thread the view exists before load returns.
        if (Looper.getMainLooper() != Looper.myLooper())
            uiHandler.post(runOnUi);
        else
            runOnUi.run();
    }

    //通知信息
    private JsResult jsResult = null;
    private String lastLoadUrl = null;
    private String mUrl = null;
    /**
     * Held softly, so a callback reclaimed under memory pressure is skipped when results are
     * reported.
     */
    private List<SoftReference<OnJsCallback>> mCallback = new ArrayList<>();

    String jsCode2 = "if (\"mycallback\" in window) {window[\"mycallback\"](\"tpltpl\")}";

    /**
     * Replaces the quoted placeholder, quotes included, with a JSON-quoted literal, so a value
     * such as a"b arrives as "a\"b"; the script does nothing if the page never defined mycallback.
     */
    private String callbackScript(String value) {
        return jsCode2.replace("\"tpltpl\"", JSONObject.quote(value));
    }

    //工具
    private WebChromeClient chromeClient = new WebChromeClient() {
        @Override
        public boolean onConsoleMessage(ConsoleMessage consoleMessage) {
            return super.onConsoleMessage(consoleMessage);
        }
    };

    private JsWebView(Context context, String url, String jsCode, OnJsCallback call) {

        super(context);
        mUrl = url;
        mCallback.add(new SoftReference<>(call));

        //获取设置对象
        WebSettings webSettings = this.getSettings();
        //支持js
        webSettings.setJavaScriptEnabled(true);
        //设置弹出窗口
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        webSettings.setSupportMultipleWindows(false);
        webSettings.setRenderPriority(WebSettings.RenderPriority.NORMAL);
        webSettings.setDefaultTextEncodingName("utf-8");
        webSettings.setDomStorageEnabled(true);
        webSettings.setNeedInitialFocus(false);

        // 设置可以支持缩放
        webSettings.setSupportZoom(true);
        // 隐藏原生的缩放控件
        webSettings.setBuiltInZoomControls(false);
        webSettings.setDisplayZoomControls(false);
        webSettings.setAllowFileAccess(true);

        //设置自定义的WebViewClient
        setWebChromeClient(chromeClient);
        setWebViewClient(new MyWebViewClient(jsCode));
        //设置负责Js调用的类
        this.addJavascriptInterface(this, "Android");
        //加载需要显示的网页
        this.loadUrl(mUrl);
    }

    void addCallback(OnJsCallback callback) {

        for (SoftReference<OnJsCallback> one : mCallback) {
            //不能添加相同的回调
            if (null != one && one.get() == callback)
                return;
        }

        mCallback.add(new SoftReference<>(callback));
    }

    @Override
    public void destroy() {

        //释放资源
        synchronized (mCaches) {
           // Dropping the cache entry before teardown keeps getView from handing out a destroyed
           // view.
           mCaches.remove(mUrl);
        }

        super.destroy();
        mCallback.clear();
        jsResult = null;
        lastLoadUrl = null;
    }

    /**
     * Reads the JSON sent with a result message: each object in sources supplies type, label, file
     * and referer, and each object in tracks supplies the same fields, except that its type comes
     * from the track key. Parsing stops at the first exception, but videos already added still
     * count, so a payload whose third source is not an object still succeeds with the first two.
     */
    private void notifySuccess(String link) {

        String error;

        //关于解析的数据, 我也只接受实际上支持的几种
        WebPlayInfo info = new WebPlayInfo();;
        try {
            JSONObject jsonObject = new JSONObject(link);
            JSONArray videos = jsonObject.optJSONArray("sources");
            JSONArray tracks = jsonObject.optJSONArray("tracks");

            int videoSize = null == videos ? 0 : videos.length();
            int trackSize = null == tracks ? 0 : tracks.length();

            for (int i = 0; i < videoSize; i++) {
                JSONObject a = videos.optJSONObject(i);
                info.addVideo(a.optString("type"), a.optString("label"), a.optString("file"), a.optString("referer"));
            }
            for (int i = 0; i < trackSize; i++) {
                JSONObject a = tracks.optJSONObject(i);
                info.addTrack(a.optString("track"), a.optString("label"), a.optString("file"), a.optString("referer"));
            }

            error = "未解析到视频数据";
        } catch (Throwable e) {
            error = e.getMessage();
        }

        // Success needs at least one source with both a file and a type; otherwise every callback
        // gets the error text instead.
        if (info.IsEffective()) {
            //自身回调
            for (SoftReference<OnJsCallback> one : mCallback) {
                if (null != one && null != one.get())
                    one.get().OnPlayLink(mUrl, info);
            }
        } else {
            notifyFail(error);
        }
    }

    private void notifyFail(String error) {

        for (SoftReference<OnJsCallback> one : mCallback) {
            if (null != one && null != one.get())
                one.get().OnParFail(mUrl, error);
        }
    }

    @JavascriptInterface
    public void sendMessage(final String type, final String msg) {

        // Page scripts call this off the main thread, so the work is posted there; a still-pending
        // earlier message is cancelled, so of a quick burst only the last one runs.
        if (null != jsResult)
            uiHandler.removeCallbacks(jsResult);

        uiHandler.post(jsResult = new JsResult(type, msg));
    }

    @Override
    public void onReceiveValue(String value) {

    }

    private enum MediaType {
        HTML, CSS, IMAGE, JS, OTHER;

        /**
         * A missing Accept header, or any type not matched below, counts as JS, so such requests
         * are never blocked.
         */
        private static MediaType getMediaType(Map<String, String> headers) {

            String accept = headers.get("Accept");

            if (TextUtils.isEmpty(accept))
                return JS;

            if (accept.startsWith("text/css"))
                return JsWebView.MediaType.CSS;
            else if (accept.startsWith("image/"))
                return JsWebView.MediaType.IMAGE;
            else if (accept.startsWith("text/html"))
                return JsWebView.MediaType.HTML;
            else return JsWebView.MediaType.JS;
        }
    }

    class MyWebViewClient extends WebViewClient {

        private String mJsCode;

        public MyWebViewClient(String jsCode) {

            mJsCode = jsCode;
        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            super.onPageStarted(view, url, favicon);

            // The script also runs again after every reload the page asks for.
            evaluateJavascript(mJsCode, new ValueCallback<String>() {
                @Override
                public void onReceiveValue(String value) {

                }
            });
        }

        @Override
        public void onLoadResource(WebView view, String url) {

            // Every resource address is passed to the page's mycallback as a plain string.
            view.evaluateJavascript(callbackScript(url), JsWebView.this);
            super.onLoadResource(view, url);
        }

        @Override
        public WebResourceResponse shouldInterceptRequest(final WebView view, WebResourceRequest request) {

            final String url = request.getUrl().toString();
            String accept = request.getRequestHeaders().get("Accept");
            MediaType type = MediaType.getMediaType(request.getRequestHeaders());

            // 忽略 图片、CSS等
            if ("about:blank".equals(url) || type == MediaType.IMAGE || type == MediaType.CSS)
                return new WebResourceResponse(null, null, null);

            synchronized (mCaches) {
                try {
                    // The address, header map and method are serialized together with Gson and
                    // reach mycallback as one string argument.
                    HashMap<String, Object> params = new HashMap<String, Object>();

                    params.put("url", request.getUrl().toString());
                    params.put("headers", request.getRequestHeaders());
                    params.put("method", request.getMethod());

                    final String paramsStr = GsonUtils.toJson(params);

                    Handler obj = new Handler(Looper.getMainLooper());

                    obj.post(new Runnable() {
                        @Override
                        public void run() {
                            view.evaluateJavascript(callbackScript(paramsStr), JsWebView.this);
                        }
                    });


                } catch (Throwable e) {
                    e.printStackTrace();
                }
            }

            return super.shouldInterceptRequest(view, request);
        }

        @Override
        public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {

            // Any certificate error cancels the load instead of proceeding.
            if (null != handler)
                handler.cancel();
        }
    }

    /**
     * Unknown message types are ignored; set-user-agent only affects requests made after it.
     */
    private class JsResult implements Runnable {

        private final String type;
        private final String msg;

        JsResult(String type, String msg) {

            this.type = type;
            this.msg = msg;
        }

        public void run() {

            if ("reload".equals(type)) {
                if (!TextUtils.isEmpty(msg)) {

                    // Only the latest requested address is remembered, so asking for A, then B,
                    // then A again does reload A.
                    if (null == lastLoadUrl || !lastLoadUrl.equals(msg)) {
                        //加载的时候判断一下, 防止死循环
                        lastLoadUrl = msg;

                        //reload
                        stopLoading();
                        loadUrl(lastLoadUrl);
                    }
                }
            } else if ("result".equals(type)) {
                //关闭webview, 且数据回传
                stopLoading();
                notifySuccess(msg);
                // Destroying after notifying lets the callbacks run while the callback list still
                // exists.
                destroy();
            } else if ("fail".equals(type)) {
                //关闭webview, 且数据回传
                stopLoading();
                notifyFail(msg);
                destroy();
            } else if("set-user-agent".equals(type)) {
                getSettings().setUserAgentString(msg);
            }
        }
    }
}
