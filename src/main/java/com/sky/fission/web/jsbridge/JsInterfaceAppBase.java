/*
 * Handles app-level bridge messages: it claims every message it receives and logs it. Only the
 * method named xlHttpRequestForward is routed to its forwarding routine. It reports no messages as
 * supported and handles no synchronous ones.
 */
package com.sky.fission.web.jsbridge;

import android.util.Log;

import timber.log.Timber;

/**
 * App所属的的js注册接口
 */
public class JsInterfaceAppBase extends JsInterface {

    public JsInterfaceAppBase(JsBaseBridge bridge) {
        super(bridge);
    }

    @Override
    public boolean handleJsMessage(JsMessage jsMessage) {
        Log.e("xbit", "JsInterfaceAppBase handleJsMessage: " + jsMessage.method);
        Timber.e("JsInterfaceAppBase handleJsMessage: %s", jsMessage.toString());
        if ("xlHttpRequestForward".equals(jsMessage.method)) {
            forwardHttpRequest(jsMessage);
        }
        // True is returned for any method, not only the one that is routed.
        return true;
    }

    private void forwardHttpRequest(JsMessage jsMessage) {
    }

    @Override
    public boolean handleSyncMessage(JsSyncMessage jsMessage) {
        return false;
    }

    @Override
    public boolean isMessageSupported(String moduleIdentifier) {
        return false;
    }

}
