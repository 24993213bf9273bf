/*
 * Connects a CustomWebView to the JS bridge: the constructor wraps the view in a CustomJsWebView
 * adapter and hands it to the base bridge, then registers two JsInterface handlers that receive
 * every message the base class dispatches. Script evaluation, URL lookups and view lookups made by
 * the bridge go through the adapter to the wrapped view.
 */
package com.sky.fission;

import android.content.Context;
import android.view.View;
import android.webkit.ValueCallback;

import com.sky.fission.web.jsbridge.CustomWebView;
import com.sky.fission.web.jsbridge.JsInterfaceAppBase;
import com.sky.fission.web.jsbridge.JsInterfaceBridgeImpl;
import com.sky.fission.web.jsbridge.JsInterfaceCustom;
import com.sky.fission.web.jsbridge.JsWebView;

import timber.log.Timber;

public class
CustomWebViewJsBridge extends JsInterfaceBridgeImpl {

    public CustomWebViewJsBridge(Context context, CustomWebView webView) {
        super(context, new CustomJsWebView(webView));
        // Registration order is handling order: JsInterfaceBridgeImpl walks its list front to
        // back, so JsInterfaceCustom sees each message before JsInterfaceAppBase.
        addInterface(new JsInterfaceCustom(this));
        addInterface(new JsInterfaceAppBase(this));
    }

    @Override
    public String readResultContent(String scriptUrl, String scriptContent) {
        Timber.e("pedalo", "readResultContent");
        // Page code that reads module content synchronously through
        // JsBridgeInterface.readResultContent gets null back while the interface is attached.
        return null;
    }

    @Override
    public String getJavascriptInterfaceName() {
        return "XLJSWebViewBridge";
    }

    public static class CustomJsWebView implements JsWebView {
        public CustomWebView mCustomWebView;

        public CustomJsWebView(CustomWebView customWebView) {
            mCustomWebView = customWebView;
        }

        @Override
        public void evaluateJavascript(String script, ValueCallback valueCallback) {
            mCustomWebView.evaluateJavascript(script, valueCallback, true);
        }

        @Override
        public String getUrl() {
            return mCustomWebView.getUrl();
        }

        @Override
        public View getView() {
            return mCustomWebView;
        }
    }
}
