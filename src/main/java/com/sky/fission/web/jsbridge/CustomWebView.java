package com.sky.fission.web.jsbridge;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.webkit.WebView;

import com.sky.fission.CustomWebViewJsBridge;

/**
 * A WebViewCompat that makes its own WebView, fills itself with it, and exposes the page bridge
 * (CustomWebViewJsBridge, named "XLJSWebViewBridge") to the page's JavaScript.
 */
public class CustomWebView extends WebViewCompat {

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
        WebView webView = new WebView(context);
        setWebView(webView);
        addView(webView, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

        WebSettings settings = webView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);

        mCustomWebViewJsBridge = new CustomWebViewJsBridge(context, this);
        addJavascriptInterface(mCustomWebViewJsBridge.getJavascriptInterface(),
                mCustomWebViewJsBridge.getJavascriptInterfaceName());
    }
}
