/*
 * Wraps an Android WebView inside a FrameLayout and forwards nearly every WebView call to the view
 * held in mWebView. When no view has been set, each call returns a fallback of false, 0, null or
 * an empty array. Scripts passed to the two- and three-argument evaluateJavascript overloads are
 * held in mScriptCommands until the page is marked loaded, and the owner calls setPageLoaded(true)
 * and then executeScriptCommands to flush them. onPause and onResume record visibility in
 * mVisibleFlag and, once a page callback is registered, push a JSON visibility status into the
 * page through that same queued script path.
 */
package com.sky.fission.web.jsbridge;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.graphics.Bitmap;
import android.graphics.Picture;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Message;
import android.print.PrintDocumentAdapter;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.ViewDebug;
import android.webkit.DownloadListener;
import android.webkit.ValueCallback;
import android.webkit.WebBackForwardList;
import android.webkit.WebChromeClient;
import android.webkit.WebMessage;
import android.webkit.WebMessagePort;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;

import com.blankj.utilcode.util.GsonUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * None of the constructors creates a WebView, so until setWebView is called every instance method
 * that needs one does nothing or returns its fallback.
 */
public class WebViewCompat extends FrameLayout {
    /**
     * Public and nullable; every forwarding method re-reads it through getWebView, so replacing it
     * with setWebView redirects all later calls.
     */
    public WebView mWebView = null;
    /**
     * Gate for the script queue: while false, queued evaluateJavascript calls are stored rather
     * than run, and only setPageLoaded changes it.
     */
    public boolean mPageLoaded = false;
    /**
     * Pending scripts with their result callbacks, in call order, drained by
     * executeScriptCommands.
     */
    public List<JsValueRunnable> mScriptCommands = new ArrayList<>();

    /**
     * Last visibility set by onPause or onResume, kept so a listener registered later is told the
     * current state at once; it starts as hidden.
     */
    public boolean mVisibleFlag = false;
    /**
     * Page-side callback for visibility changes; while null, notifyVisibleChangeToWebPage returns
     * without running anything.
     */
    public JsCallback mVisibleChangeJsCallback = null;

    public WebViewCompat(final Context context) {
        super(context);
    }

    public WebViewCompat(final Context context, final AttributeSet attrs) {
        super(context, attrs);
    }

    public WebViewCompat(final Context context, final AttributeSet attrs, final int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public WebViewCompat(final Context context, final AttributeSet attrs, final int defStyleAttr, final int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    /**
     * Final, so subclasses cannot change which view all the forwarding methods reach.
     */
    public final WebView getWebView() {
        return mWebView;
    }

    public final void setWebView(final WebView webView) {
        mWebView = webView;
    }

    public void addJavascriptInterface(final Object arg0, final String arg1) {
        if (getWebView() != null) {
            getWebView().addJavascriptInterface(arg0, arg1);
        }
    }

    public boolean canGoBack() {
        // A missing WebView reads as having no history, so the navigation checks return false.
        return (getWebView() != null) ? getWebView().canGoBack() : false;
    }

    public boolean canGoBackOrForward(int arg0) {
        return (getWebView() != null) ? getWebView().canGoBackOrForward(arg0) : false;
    }

    public boolean canGoForward() {
        return (getWebView() != null) ? getWebView().canGoForward() : false;
    }

    @Deprecated
    public boolean canZoomIn() {
        return (getWebView() != null) ? getWebView().canZoomIn() : false;
    }

    @Deprecated
    public boolean canZoomOut() {
        return (getWebView() != null) ? getWebView().canZoomOut() : false;
    }

    @Deprecated
    public Picture capturePicture() {
        return (getWebView() != null) ? getWebView().capturePicture() : null;
    }

    public void clearCache(boolean arg0) {
        if (getWebView() != null) {
            getWebView().clearCache(arg0);
        }
    }

    /**
     * Static helpers like this one call WebView directly and work even when no instance WebView
     * has been set.
     */
    public static void clearClientCertPreferences(Runnable arg0) {
        WebView.clearClientCertPreferences(arg0);
    }

    public void clearFormData() {
        if (getWebView() != null) {
            getWebView().clearFormData();
        }
    }

    public void clearHistory() {
        if (getWebView() != null) {
            getWebView().clearHistory();
        }
    }

    public void clearMatches() {
        if (getWebView() != null) {
            getWebView().clearMatches();
        }
    }

    public void clearSslPreferences() {
        if (getWebView() != null) {
            getWebView().clearSslPreferences();
        }
    }

    @Deprecated
    public void clearView() {
        if (getWebView() != null) {
            getWebView().clearView();
        }
    }

    /**
     * Returns null without a WebView, so callers must null-check the list before reading items
     * from it.
     */
    public WebBackForwardList copyBackForwardList() {
        return (getWebView() != null) ? getWebView().copyBackForwardList() : null;
    }


    @Deprecated
    public PrintDocumentAdapter createPrintDocumentAdapter() {
        return (getWebView() != null) ? getWebView().createPrintDocumentAdapter() : null;
    }

    public PrintDocumentAdapter createPrintDocumentAdapter(String arg0) {
        return (getWebView() != null) ? getWebView().createPrintDocumentAdapter(arg0) : null;
    }

    public WebMessagePort[] createWebMessageChannel() {
        // Returns an empty array rather than null without a WebView, so callers can read its
        // length without a null check.
        return (getWebView() != null) ? getWebView().createWebMessageChannel() : new WebMessagePort[0];
    }

    /**
     * Detaches the WebView from this layout, clears its own child views, then destroys it.
     */
    public void destroy() {
        if (getWebView() != null) {
            removeView(getWebView());
            getWebView().removeAllViews();
            getWebView().destroy();
        }
    }

    /**
     * Runner for the queued path: any Throwable from evaluateJavascript is caught and dropped, so
     * a failed call reports no error to the caller.
     */
    private void doEvaluateJavascript(final String script, final ValueCallback resultCallback) {
        if (getWebView() != null) {
            try {
                getWebView().evaluateJavascript(script, resultCallback);
            } catch (Throwable ex) {
            }
        }
    }

    public void documentHasImages(Message arg0) {
        if (getWebView() != null) {
            getWebView().documentHasImages(arg0);
        }
    }

    public static void enableSlowWholeDocumentDraw() {
        WebView.enableSlowWholeDocumentDraw();
    }

    /**
     * Runs the script once the page has loaded; until then it is queued.
     */
    public void evaluateJavascript(final String script, ValueCallback resultCallback) {
        // Delegates with isForce false, so before setPageLoaded(true) the script and its callback
        // are appended to mScriptCommands instead of running.
        evaluateJavascript(script, resultCallback, false);
    }

    /**
     * Runs the script right away, without a result callback.
     */
    public void evaluateJavascript(final String script) {
        // Unlike the two-argument form, this ignores mPageLoaded and the queue and calls
        // WebView.evaluateJavascript directly, without the Throwable catch of
        // doEvaluateJavascript; a null or empty script or a missing WebView is ignored.
        if (TextUtils.isEmpty(script)) {
            return;
        }
        WebView webView = getWebView();
        if (webView == null) {
            return;
        }
        if (TextUtils.isEmpty(script)) {
            return;
        }
        webView.evaluateJavascript(script, null);
    }

    public void evaluateJavascript(final String script, ValueCallback resultCallback, boolean isForce) {
        // isForce skips the load check; with mPageLoaded false and isForce false the pair is only
        // queued and nothing runs now.
        if (isPageLoaded() || isForce) {
            doEvaluateJavascript(script, resultCallback);
        } else {
            mScriptCommands.add(new JsValueRunnable(script, resultCallback));
        }
    }

    public void executeScriptCommands() {
        if (mScriptCommands.isEmpty()) {
            return;
        }
        // Copies and then clears before iterating, because each replay goes back through
        // evaluateJavascript: if mPageLoaded is still false the command is re-added to the
        // now-empty list, not to the one being looped over. With two queued scripts and the page
        // unloaded, both end up queued again in the same order.
        List<JsValueRunnable> cmds = new ArrayList<>(mScriptCommands);
        mScriptCommands.clear();
        Object[] commands = cmds.toArray();
        for (Object command : commands) {
            // Null entries are skipped; mScriptCommands is a public list, so nothing here stops
            // one from being added.
            if (command == null) {
                continue;
            }
            JsValueRunnable cmd = (JsValueRunnable) command;
            final String aScript = cmd.mScript;
            final ValueCallback aCallback = cmd.mCallback;
            // Replays through the queued overload, so scripts only run if setPageLoaded(true) was
            // called before this method.
            evaluateJavascript(aScript, aCallback);
        }
    }

    public static String findAddress(String arg0) {
        return WebView.findAddress(arg0);
    }

    public void flingScroll(int arg0, int arg1) {
        if (getWebView() != null) {
            getWebView().flingScroll(arg0, arg1);
        }
    }

    @ViewDebug.ExportedProperty(category = "webview")
    public int getContentHeight() {
        // Returns 0 without a WebView, the same value as a page with no content height.
        return (getWebView() != null) ? getWebView().getContentHeight() : 0;
    }

    public static PackageInfo getCurrentWebViewPackage() {
        return WebView.getCurrentWebViewPackage();
    }

    public Bitmap getFavicon() {
        return (getWebView() != null) ? getWebView().getFavicon() : null;
    }

    public WebView.HitTestResult getHitTestResult() {
        return (getWebView() != null) ? getWebView().getHitTestResult() : null;
    }

    @ViewDebug.ExportedProperty(category = "webview")
    public String getOriginalUrl() {
        return (getWebView() != null) ? getWebView().getOriginalUrl() : null;
    }

    public int getProgress() {
        return (getWebView() != null) ? getWebView().getProgress() : 0;
    }
  
    public boolean getRendererPriorityWaivedWhenNotVisible() {
        return (getWebView() != null) ? getWebView().getRendererPriorityWaivedWhenNotVisible() : false;
    }

    public int getRendererRequestedPriority() {
        return (getWebView() != null) ? getWebView().getRendererRequestedPriority() : 0;
    }

    public float getScale() {
        // Returns 0 without a WebView rather than a real scale factor.
        return (getWebView() != null) ? getWebView().getScale() : 0;
    }

    public WebSettings getSettings() {
        return (getWebView() != null) ? getWebView().getSettings() : null;
    }

    @ViewDebug.ExportedProperty(category = "webview")
    public String getTitle() {
        return (getWebView() != null) ? getWebView().getTitle() : null;
    }

    @ViewDebug.ExportedProperty(category = "webview")
    public String getUrl() {
        return (getWebView() != null) ? getWebView().getUrl() : null;
    }

    public WebChromeClient getWebChromeClient() {
        // Returns null below API 26 even when a WebView is set, since WebView.getWebChromeClient
        // only exists from that level.
        return (Build.VERSION.SDK_INT >= 26 && getWebView() != null) ? getWebView().getWebChromeClient() : null;
    }

    public WebViewClient getWebViewClient() {
        // Same API 26 rule as getWebChromeClient: on older devices the client cannot be read back
        // and null is returned.
        return (Build.VERSION.SDK_INT >= 26 && getWebView() != null) ? getWebView().getWebViewClient() : null;
    }

    public void goBack() {
        if (getWebView() != null) {
            getWebView().goBack();
        }
    }

    public void goBackOrForward(int arg0) {
        if (getWebView() != null) {
            getWebView().goBackOrForward(arg0);
        }
    }

    public void goForward() {
        if (getWebView() != null) {
            getWebView().goForward();
        }
    }

    public void invokeZoomPicker() {
        if (getWebView() != null) {
            getWebView().invokeZoomPicker();
        }
    }

    public boolean isPageLoaded() {
        return mPageLoaded;
    }

    public boolean isPrivateBrowsingEnabled() {
        return (getWebView() != null) ? getWebView().isPrivateBrowsingEnabled() : false;
    }

    public void loadData(String arg0, String arg1, String arg2) {
        if (getWebView() != null) {
            getWebView().loadData(arg0, arg1, arg2);
        }
    }

    public void loadDataWithBaseURL(String arg0, String arg1, String arg2, String arg3, String arg4) {
        if (getWebView() != null) {
            getWebView().loadDataWithBaseURL(arg0, arg1, arg2, arg3, arg4);
        }
    }

    public void loadUrl(String url) {
        if (TextUtils.isEmpty(url)) {
            return;
        }
        WebView webView = getWebView();
        if (webView == null) {
            return;
        }
        // Strings starting with "javascript:" are not loaded as URLs; the prefix is removed and
        // the rest is evaluated directly, bypassing the queue. For "javascript:alert(1)" the
        // script run is "alert(1)", and a bare "javascript:" leaves an empty script and returns.
        if (url.startsWith("javascript:")) {
            String aScript = url.substring("javascript:".length());
            if (TextUtils.isEmpty(aScript)) {
                return;
            }
            ValueCallback aCallback = null;
            webView.evaluateJavascript(aScript, aCallback);
        } else {
            try {
                // A NullPointerException thrown by WebView.loadUrl is swallowed; any other
                // exception still propagates to the caller.
                webView.loadUrl(url);
            } catch (NullPointerException ex) {
                // ignored
            }
        }
    }

    public void loadUrl(String arg0, Map arg1) {
        if (getWebView() != null) {
            getWebView().loadUrl(arg0, arg1);
        }
    }

    public void notifyVisibleChangeToWebPage(final boolean visible) {

        getUrl();

        // Nothing is sent until a listener is registered through registerVisibleChangeJsListener.
        if (null == mVisibleChangeJsCallback) {
            return;
        }

        // Builds a one-key map: visible true gives {"visibility":"visible"}, which GsonUtils
        // serialises into the callback's mParams before toJavascript turns it into script text.
        final String status = (visible) ? "visible" : "hidden";
        Map<String, String> params = new HashMap<>();
        final String keyOfVisible = "visibility";
        if (!TextUtils.isEmpty(keyOfVisible)) {
            params.put("visibility", status);
        }
        mVisibleChangeJsCallback.mParams = GsonUtils.toJson(params);
        final String jsCode = mVisibleChangeJsCallback.toJavascript();
        if (TextUtils.isEmpty(jsCode)) {
            return ;
        }

        final ValueCallback resultCallback = null;
        // Uses the queued overload, so a status sent before the page is marked loaded waits in
        // mScriptCommands and runs at the next executeScriptCommands.
        evaluateJavascript(jsCode, resultCallback);
    }

    public void onPause() {
        // The flag is set even without a WebView, so a listener registered later still reports
        // hidden; the page is only notified when a WebView exists.
        mVisibleFlag = false;
        if (getWebView() != null) {
            getWebView().onPause();
            notifyVisibleChangeToWebPage(false);
        }
    }

    public void onResume() {
        // Mirrors onPause: the flag becomes true first, so a later registerVisibleChangeJsListener
        // reports visible even if no WebView was set at this point.
        mVisibleFlag = true;
        if (getWebView() != null) {
            getWebView().onResume();
            notifyVisibleChangeToWebPage(true);
        }
    }
  
    public boolean pageDown(boolean arg0) {
        return (getWebView() != null) ? getWebView().pageDown(arg0) : false;
    }

    public boolean pageUp(boolean arg0) {
        return (getWebView() != null) ? getWebView().pageUp(arg0) : false;
    }

    public void pauseTimers() {
        if (getWebView() != null) {
            getWebView().pauseTimers();
        }
    }

    public void postUrl(String arg0, byte[] arg1) {
        if (getWebView() != null) {
            getWebView().postUrl(arg0, arg1);
        }
    }

    public void postVisualStateCallback(long arg0, WebView.VisualStateCallback arg1) {
        if (getWebView() != null) {
            getWebView().postVisualStateCallback(arg0, arg1);
        }
    }

    public void postWebMessage(WebMessage arg0, Uri arg1) {
        if (getWebView() != null) {
            getWebView().postWebMessage(arg0, arg1);
        }
    }

    public void registerVisibleChangeJsListener(final String callback) {
        // Replaces any earlier listener and immediately reports mVisibleFlag, so a page that
        // registers before onResume is told hidden.
        mVisibleChangeJsCallback = new JsCallback(callback);
        notifyVisibleChangeToWebPage(mVisibleFlag);
    }

    public void reload() {
        if (getWebView() != null) {
            getWebView().reload();
        }
    }

    public void removeJavascriptInterface(String arg0) {
        if (getWebView() != null) {
            getWebView().removeJavascriptInterface(arg0);
        }
    }

    public void requestFocusNodeHref(Message arg0) {
        if (getWebView() != null) {
            getWebView().requestFocusNodeHref(arg0);
        }
    }

    public void requestImageRef(Message arg0) {
        if (getWebView() != null) {
            getWebView().requestImageRef(arg0);
        }
    }

    /**
     * Returns null without a WebView, which callers cannot tell apart from a failed restore, since
     * WebView.restoreState also returns null in that case.
     */
    public WebBackForwardList restoreState(Bundle arg0) {
        return (getWebView() != null) ? getWebView().restoreState(arg0) : null;
    }

    public void resumeTimers() {
        if (getWebView() != null) {
            getWebView().resumeTimers();
        }
    }

    public WebBackForwardList saveState(Bundle arg0) {
        return (getWebView() != null) ? getWebView().saveState(arg0) : null;
    }

    public void saveWebArchive(String arg0) {
        if (getWebView() != null) {
            getWebView().saveWebArchive(arg0);
        }
    }

    public void saveWebArchive(String arg0, boolean arg1, ValueCallback arg2) {
        if (getWebView() != null) {
            getWebView().saveWebArchive(arg0, arg1, arg2);
        }
    }

    public void setDownloadListener(DownloadListener arg0) {
        if (getWebView() != null) {
            getWebView().setDownloadListener(arg0);
        }
    }

    public void setInitialScale(int arg0) {
        if (getWebView() != null) {
            getWebView().setInitialScale(arg0);
        }
    }

    public void setNetworkAvailable(boolean arg0) {
        if (getWebView() != null) {
            getWebView().setNetworkAvailable(arg0);
        }
    }

    /**
     * Only changes the flag; queued scripts are not run here, so call executeScriptCommands
     * afterwards to flush them.
     */
    public void setPageLoaded(boolean isLoaded) {
        mPageLoaded = isLoaded;
    }

    public void setRendererPriorityPolicy(int arg0, boolean arg1) {
        // Does nothing below API 26, where setRendererPriorityPolicy is not available.
        if (Build.VERSION.SDK_INT >= 26 && getWebView() != null) {
            getWebView().setRendererPriorityPolicy(arg0, arg1);
        }
    }

    @Override
    public void setScrollBarStyle(int arg0) {
        // Overrides the View method of this layout but applies the style only to the inner
        // WebView; super is not called, so this layout keeps its own style, and without a WebView
        // the call is dropped.
        if (getWebView() != null) {
            getWebView().setScrollBarStyle(arg0);
        }
    }

    public void setWebChromeClient(WebChromeClient arg0) {
        if (getWebView() != null) {
            getWebView().setWebChromeClient(arg0);
        }
    }

    public static void setWebContentsDebuggingEnabled(boolean arg0) {
        WebView.setWebContentsDebuggingEnabled(arg0);
    }

    public void setWebViewClient(WebViewClient arg0) {
        if (getWebView() != null) {
            getWebView().setWebViewClient(arg0);
        }
    }

    public void stopLoading() {
        if (getWebView() != null) {
            getWebView().stopLoading();
        }
    }

    public void unregisterVisibleChangeJsListener() {
        // After this, onPause and onResume still update mVisibleFlag but send nothing to the page.
        mVisibleChangeJsCallback = null;
    }

    public void zoomBy(float arg0) {
        if (getWebView() != null) {
            getWebView().zoomBy(arg0);
        }
    }

    public boolean zoomIn() {
        return (getWebView() != null) ? getWebView().zoomIn() : false;
    }

    public boolean zoomOut() {
        return (getWebView() != null) ? getWebView().zoomOut() : false;
    }
}
