/*
 * Builds, inside the WebViewCompat container, a child WebView with JavaScript enabled and sized to
 * fill the parent. It then creates the CustomWebViewJsBridge for this view and registers the
 * bridge's interface object under the name the bridge supplies. Both constructors run the same
 * init, so a view inflated from XML and one built in code are set up alike.
 */
package com.sky.fission.web.jsbridge;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.webkit.WebView;

import com.sky.fission.CustomWebViewJsBridge;

/**
 * The web view of the fission pages: a WebView with JavaScript on, inside the WebViewCompat frame,
 * and the "XLJSWebViewBridge" bridge attached to it.
 */
public class CustomWebView extends WebViewCompat {

    /**
     * This field is public and is set during init, so it is non-null once either constructor has
     * returned.
     */
    public CustomWebViewJsBridge mCustomWebViewJsBridge;

    public CustomWebView(Context context) {
        super(context);
        init(context);
    }

    public CustomWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    @SuppressLint({"SetJavaScriptEnabled", "JavascriptInterface"})
    private void init(Context context) {
        // The WebView must be handed to setWebView and added as a child before the bridge is
        // built, since the bridge receives this container.
        WebView webView = new WebView(context);
        webView.getSettings().setJavaScriptEnabled(true);
        setWebView(webView);
        addView(webView, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        mCustomWebViewJsBridge = new CustomWebViewJsBridge(context, this);
        // The object and the name both come from the bridge, so page scripts reach it under
        // whatever name the bridge reports.
        addJavascriptInterface(mCustomWebViewJsBridge.getJavascriptInterface(),
                mCustomWebViewJsBridge.getJavascriptInterfaceName());
    }
}
