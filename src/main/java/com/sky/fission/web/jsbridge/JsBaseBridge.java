/*
 * Receives every call the page makes into native code and moves it onto the main thread.
 * JsBridgeInterface objects forward calls to dispatchJsMessage, which wraps each call in a
 * JsMessage and posts it to a main-looper Handler whose callback is this bridge; handleMessage
 * then hands it to the subclass's handleJsMessage. In the other direction, evaluateJavascript
 * posts a JsRunnable that runs the script through the JsWebView adapter. A name-keyed feature
 * registry is kept for handlers to share. destroy sets a flag checked at each of these steps,
 * detaches the interface objects and drops queued work.
 */
package com.sky.fission.web.jsbridge;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.webkit.ValueCallback;

import androidx.annotation.MainThread;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.sky.fission.web.base.Destroyable;
import com.sky.fission.web.base.FeatureObject;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * 所有js调用native请求都会首先转发到该bridge接受,然后交给 handleJsMessage 处理 .
 */
public abstract class JsBaseBridge implements Handler.Callback, Destroyable, JsBridgeReceiver {

    public static final String TAG = "JsBaseBridge";

    /**
     * Message code marking a queued JsMessage; handleMessage ignores messages with any other what
     * value or a payload that is not a JsMessage.
     */
    public static final int WHAT_DISPATCH_MESSAGE = 99999;
    public Context mContext;

    public boolean mDestroyed = false;
    /**
     * Bound to the main looper with this bridge as its Handler.Callback, so dispatched JS messages
     * and script evaluations run on the UI thread whatever thread called in.
     */
    public Handler mHandler;

    public JsWebView mJsWebView;
    public JsBridgeInterface mInterfaceObject;

    /**
     * 按名称注册的feature对象.
     */
    public Map<String, FeatureObject> mBridgeFeatures;
    /**
     * Interface objects created on demand by getOrNewInterfaceObject, one per name; each of them,
     * like mInterfaceObject, forwards to this bridge.
     */
    public ConcurrentHashMap<String, JsBridgeInterface> mInterfaceObjects;

    public JsBaseBridge(Context mContext) {
        this.mContext = mContext;
        mHandler = new Handler(Looper.getMainLooper(), this);
        mBridgeFeatures = new ConcurrentHashMap<>();
        mInterfaceObjects = new ConcurrentHashMap<>();
        mInterfaceObject = new JsBridgeInterface(this);
    }

    public JsBaseBridge(Context context, JsWebView webView) {
        this(context);
        mJsWebView = webView;
    }

    /**
     * 销毁
     */
    @MainThread
    @Override
    public void destroy() {
        // Set first: evaluateJavascript, handleMessage and JsRunnable all check it, so any call
        // arriving during or after teardown is dropped.
        mDestroyed = true;

        if (mInterfaceObject != null) {
            // Clearing the receiver turns later page calls on this object into no-ops (false or an
            // empty string) instead of letting them reach a torn-down bridge.
            mInterfaceObject.mJsBridgeReceiver = null;
        }

        if (!mInterfaceObjects.isEmpty()) {
            for (JsBridgeInterface interfaceObject : mInterfaceObjects.values()) {
                if (interfaceObject != null) {
                    interfaceObject.mJsBridgeReceiver = null;
                }
            }
            mInterfaceObjects.clear();
        }

        // The subclass hook runs while features are still registered and the context and view are
        // still set, so it can still use them during its own cleanup.
        onDestroy();
        mBridgeFeatures.clear();
        // A null token removes every pending message and posted runnable, so queued JS messages
        // and script evaluations are discarded.
        mHandler.removeCallbacksAndMessages(null);
        mContext = null;
        mJsWebView = null;
    }

    /**
     * 分发js的调用消息到主线程处理.
     */
    @Override
    public void dispatchJsMessage(String method, String params,
                                  String scriptUrl) { // 接收js发起的调用，包括attachInterface注册到js中的api和WebViewBridge；
        // An empty method name is dropped here on the calling thread; onReceiveJsMessage checks
        // the name again on the main thread.
        if (TextUtils.isEmpty(method)) {
            return;
        }
        JsMessage jsMessage = new JsMessage(method, params, scriptUrl);
        try {
            // Any Throwable thrown while serialising is only printed; the message is still posted.
            jsMessage.toJson();
        } catch (Throwable e) {
            e.printStackTrace();
        }
        // Calls always go through the queue, so handleJsMessage runs later on the main thread, in
        // the order the calls arrived.
        mHandler.sendMessage(mHandler.obtainMessage(WHAT_DISPATCH_MESSAGE, jsMessage));
    }

    /**
     * 回调执行js. javascript.
     */
    @MainThread
    public final void evaluateJavascript(JsExecutable jsExecutable) { // 执行js代码，执行回调
        if (jsExecutable != null) {
            evaluateJavascript(jsExecutable.toJavascript(), jsExecutable.valueCallback());
        }
    }

    /**
     * 回调执行js. javascript:
     *
     * @param script
     * @param valueCallback
     */
    public final void evaluateJavascript(String script, ValueCallback valueCallback) { // 执行传入script的js代码
        // The script is queued only when a view is attached, the bridge is live and
        // Utils.isUndefinedStr does not reject the script. Otherwise the call is dropped and
        // valueCallback is never invoked. Even on the main thread the work is posted, so
        // evaluation waits for a later loop pass.
        if (mJsWebView != null && !Utils.isUndefinedStr(script) && !isDestroyed()) {
            mHandler.post(new JsRunnable<String>(this, script, valueCallback));
        }
    }

    public final void evaluateJsCallback(JsExecutable jsExecutable) {
        evaluateJavascript(jsExecutable);
    }

    public final Context getContext() {
        return mContext;
    }

    /**
     * 按名称获取feature
     *
     * @return 对应的feature, 没有则为null
     */
    @Nullable
    public FeatureObject getFeatureObject(@NonNull String name) {
        FeatureObject object = mBridgeFeatures.get(name);
        if (object != null) {
            return object;
        }
        return null;
    }

    @Nullable
    public final JsBridgeInterface getJavascriptInterface() {
        return mInterfaceObject;
    }

    @Nullable
    public final JsWebView getJsWebView() {
        return mJsWebView;
    }

    /**
     * Returns the object registered under the name, creating and storing one on first request;
     * later calls with the same name return that same object, and an empty name yields null.
     */
    public JsBridgeInterface getOrNewInterfaceObject(String interfaceName) {
        if (TextUtils.isEmpty(interfaceName)) {
            return null;
        }
        JsBridgeInterface interfaceObject = mInterfaceObjects.get(interfaceName);
        if (interfaceObject == null) {
            interfaceObject = new JsBridgeInterface(this);
            mInterfaceObjects.put(interfaceName, interfaceObject);
        }
        return interfaceObject;
    }

    @Nullable
    public final View getWebView() {
        return mJsWebView != null ? mJsWebView.getView() : null;
    }

    @Override
    public boolean handleMessage(Message msg) {
        if (isDestroyed()) {
            // Returning true marks the message as handled; after destroy, messages are consumed
            // without any processing.
            return true;
        }

        if (msg.what == WHAT_DISPATCH_MESSAGE && msg.obj instanceof JsMessage) {
            onReceiveJsMessage((JsMessage) msg.obj);
        }

        return true;
    }

    public final boolean isDestroyed() {
        return mDestroyed;
    }

    private void onReceiveJsMessage(JsMessage jsMessage) {
        if (TextUtils.isEmpty(jsMessage.method)) {
            return;
        }
        handleJsMessage(jsMessage);
    }

    public void onDestroy() {
    }

    public void registerFeatureObject(@NonNull String name, @Nullable FeatureObject object) {
        if (TextUtils.isEmpty(name)) {
            return;
        }

        // ConcurrentHashMap 不接受 null 值, null 表示注销
        if (object == null) {
            mBridgeFeatures.remove(name);
            return;
        }

        mBridgeFeatures.put(name, object);
    }

    public void unregisterFeatureObject(@NonNull String name) {
        if (TextUtils.isEmpty(name)) {
            return;
        }
        mBridgeFeatures.remove(name);
    }

    /**
     * 接收Js消息回调, 在主线程执行.
     *
     * @param jsMessage
     */
    public abstract boolean handleJsMessage(JsMessage jsMessage); // js注册的函数，应用实现真正的功能

    /**
     * 获取注册的js interface 名称.
     *
     * @return
     */
    public abstract String getJavascriptInterfaceName(); // 获取js接口名

    public static class JsRunnable<T> implements Runnable {
        private final JsBaseBridge mJsBaseBridge;
        private final String mScript;
        private final ValueCallback<T> mValueCallback;

        public JsRunnable(JsBaseBridge jsBaseBridge, String script, ValueCallback<T> valueCallback) {
            mJsBaseBridge = jsBaseBridge;
            mScript = script;
            mValueCallback = valueCallback;
        }

        @Override
        public void run() {
            // Both conditions are checked again when the runnable runs, rather than relying only
            // on the checks made when it was posted.
            if (mJsBaseBridge.mJsWebView == null) {
                return;
            }
            if (mJsBaseBridge.mDestroyed) {
                return;
            }
            String script = mScript;
            // The prefix is stripped so that only bare code reaches the view: "javascript:foo()"
            // becomes "foo()", while a script without the prefix passes through unchanged.
            if (mScript.startsWith("javascript:")) {
                script = mScript.substring("javascript:".length());
            }
            Log.e("call2js", " script: " + script);
            mJsBaseBridge.mJsWebView.evaluateJavascript(script, mValueCallback);
        }
    }
}
