/*
 * Turns the base bridge into a fan-out dispatcher. Each JsInterface added is offered every
 * asynchronous and synchronous message in list order, and each is destroyed from the onDestroy
 * hook during bridge teardown. The DefaultJsWebView adapter lets a plain WebView serve as the
 * bridge's view.
 */
package com.sky.fission.web.jsbridge;

import android.content.Context;
import android.view.View;
import android.webkit.ValueCallback;
import android.webkit.WebView;

import java.util.ArrayList;

/**
 * js接口客户端实现，调用分发 .
 */
public abstract class JsInterfaceBridgeImpl extends JsBaseBridge {

    /**
     * Ordered handler list: addInterface appends, and addInterfaceAtFirst places a handler ahead
     * of the earlier ones.
     */
    public ArrayList<JsInterface> mInterfaces;

    public JsInterfaceBridgeImpl(Context context) {
        super(context);
        mInterfaces = new ArrayList<>();
    }

    public JsInterfaceBridgeImpl(Context context, JsWebView JsWebView) {
        super(context, JsWebView);
        mInterfaces = new ArrayList<>();
    }

    public JsInterfaceBridgeImpl(Context context, WebView webView) {
        this(context, new DefaultJsWebView(webView));
    }

    public void addInterface(JsInterface jsInterface) {
        mInterfaces.add(jsInterface);
    }

    public void addInterfaceAtFirst(JsInterface jsInterface) {
        mInterfaces.add(0, jsInterface);
    }

    @Override
    public boolean handleJsMessage(final JsMessage jsMessage) {
        if (mInterfaces != null && mInterfaces.size() > 0) {
            // Every interface receives the message whatever earlier ones return, so several
            // handlers can act on one message; this method itself always returns false.
            for (JsInterface iface : mInterfaces) {
                iface.handleJsMessage(jsMessage);
            }
        }
        return false;
    }

    /**
     * 处理不支持的方法, 回调错误信息.
     *
     * @param jsMessage
     */
    public void handleNotSupportJsMessage(JsMessage jsMessage) {

        // When the message names a callback, the page receives an internalError with errorCode 1
        // and the message "Not support method ".
        if (!Utils.isUndefinedStr(jsMessage.jsMethodName)) {
            evaluateJsCallback(
                    JsCallback.errorCallback(jsMessage.jsMethodName, 1, "Not support method "));
        }
    }

    @Override
    public boolean isMessageSupported(String moduleIdentifier) {
        // Reports every identifier as supported without consulting the registered interfaces.
        return true;
    }

    public boolean handleSyncMessage(final JsSyncMessage jsMessage) {
        if (mInterfaces != null && mInterfaces.size() > 0) {
            for (JsInterface iface : mInterfaces) {
                iface.handleSyncMessage(jsMessage);
            }
        }
        return false;
    }

    @Override
    public void onDestroy() {
        if (mInterfaces != null && mInterfaces.size() > 0) {
            for (JsInterface iface : mInterfaces) {
                // Called from JsBaseBridge.destroy after the interface objects are detached and
                // before the features are cleared.
                iface.destroy();
            }
        }
        super.onDestroy();
    }

    public static class DefaultJsWebView implements JsWebView {

        public WebView mWebView;

        public DefaultJsWebView(WebView webView) {
            this.mWebView = webView;
        }

        @Override
        public void evaluateJavascript(String script, ValueCallback valueCallback) {
            // With no WebView, the call is dropped and the callback is never invoked.
            if (mWebView != null) {
                mWebView.evaluateJavascript(script, valueCallback);
            }
        }

        @Override
        public String getUrl() {
            return mWebView != null ? mWebView.getUrl() : null;
        }

        @Override
        public View getView() {
            return mWebView;
        }
    }
}
