/*
 * Base for message handlers plugged into a bridge: subclasses decide per message whether they
 * support and handle it. They may chain interceptor handlers that share the same bridge.
 * handleJsMessageWithInterceptors offers a message to each interceptor in turn and stops at the
 * first that reports it handled. destroy tears down the wrapper's lifecycle objects and then every
 * interceptor.
 */
package com.sky.fission.web.jsbridge;

import com.sky.fission.web.base.Destroyable;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * js 注册接口 定义 .
 */
public abstract class JsInterface extends JsBridgeWrapper {

    public final static String TAG = "JsInterface";
    // 拦截器
    public List<JsInterface> mInterceptors = new CopyOnWriteArrayList<>();

    public JsInterface(JsBaseBridge bridge) {
        super(bridge);
    }

    /**
     * A handler built here has no bridge: it reports itself destroyed and forwards nothing until
     * setJsBaseBridge is called.
     */
    public JsInterface() {
        super(null);
    }

    public final void addInterceptor(JsInterface jsInterface) {
        if (jsInterface == null) {
            return;
        }
        // The interceptor is pointed at this handler's bridge as it is now. If this handler has no
        // bridge yet, the interceptor gets null, and later setJsBaseBridge calls on this handler
        // do not reach it.
        jsInterface.setJsBaseBridge(getJsBridge());
        mInterceptors.add(jsInterface);
    }

    @Override
    public void destroy() {
        // The wrapper teardown, which releases the bridge, runs before the interceptors are
        // destroyed.
        super.destroy();

        if (!mInterceptors.isEmpty()) {
            for (Destroyable destroyable : mInterceptors) {
                destroyable.destroy();
            }
            mInterceptors.clear();
        }
    }

    public final void evaluateJsCallback(JsExecutable jsExecutable) {
        if (!isDestroyed() && jsExecutable != null) {
            jsExecutable.toJavascript();
            evaluateJavascript(jsExecutable);
        }
    }

    public final boolean handleJsMessageWithInterceptors(JsMessage jsMessage) {
        if (mInterceptors.isEmpty()) {
            return false;
        }

        // Interceptors are tried in insertion order and the first to return true wins; false means
        // none handled the message.
        for (JsInterface jsInterface : mInterceptors) {
            if (jsInterface.handleJsMessage(jsMessage)) {
                return true;
            }
        }

        return false;
    }

    public abstract boolean isMessageSupported(String moduleIdentifier);

    /**
     * 接收Js消息回调 .
     *
     * @param jsMessage
     */
    public abstract boolean handleJsMessage(JsMessage jsMessage);

    public abstract boolean handleSyncMessage(final JsSyncMessage jsMessage);

    public final void removeInterceptor(JsInterface object) {
        mInterceptors.remove(object);
    }
}
