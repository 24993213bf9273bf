/*
 * Gives a handler access to a shared JsBaseBridge without owning it. Requests for context,
 * features, web view and script evaluation are forwarded to the bridge, and each returns null or
 * does nothing once the bridge reference is gone. The wrapper also keeps Destroyable objects that
 * are torn down with it. destroy releases the bridge reference but does not destroy the bridge
 * itself.
 */
package com.sky.fission.web.jsbridge;

import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.sky.fission.web.base.Destroyable;
import com.sky.fission.web.base.FeatureObject;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * js 桥 封装 .
 */
public class JsBridgeWrapper implements Destroyable {

    public JsBaseBridge mJsBridge;

    /**
     * CopyOnWriteArrayList lets destroy iterate while entries are added or removed without a
     * ConcurrentModificationException.
     */
    public List<Destroyable> mLifecycleObjects;

    public JsBridgeWrapper(JsBaseBridge JsBaseBridge) {
        mJsBridge = JsBaseBridge;
        mLifecycleObjects = new CopyOnWriteArrayList<>();
    }

    public void addLifecycleObject(Destroyable object) {
        if (object != null && mLifecycleObjects != null) {
            // Duplicates are rejected by equals, so an object added twice is destroyed only once.
            if (!mLifecycleObjects.contains(object)) {
                mLifecycleObjects.add(object);
            }
        }
    }

    @Override
    public void destroy() {
        if (!mLifecycleObjects.isEmpty()) {
            for (Destroyable destroyable : mLifecycleObjects) {
                // Objects are destroyed in insertion order; an exception from one stops the rest,
                // and the list is then not cleared.
                destroyable.destroy();
            }
            mLifecycleObjects.clear();
        }
        mJsBridge = null;
    }

    /**
     * 回调执行js. javascript:
     *
     * @param jsExecutable 回调函数
     */
    public void evaluateJavascript(JsExecutable jsExecutable) {
        if (jsExecutable == null) {
            return;
        }
        if (mJsBridge != null) {
            mJsBridge.evaluateJavascript(jsExecutable);
        }
    }

    /**
     * 获取bridge实现 的上下文.
     *
     * @return context .
     */
    public final Context getContext() {
        return mJsBridge != null ? mJsBridge.getContext() : null;
    }

    /**
     * 按名称获取feature
     *
     * @return 对应的feature, 没有则为null
     */
    @Nullable
    public FeatureObject getFeatureObject(@NonNull String key) {
        return mJsBridge != null ? mJsBridge.getFeatureObject(key) : null;
    }

    public final JsBaseBridge getJsBridge() {
        return mJsBridge;
    }

    public final View getWebView() {
        return mJsBridge != null ? mJsBridge.getWebView() : null;
    }

    /**
     * True after destroy, which nulls the bridge. Also true for a wrapper built without a bridge,
     * until setJsBaseBridge supplies one.
     */
    public boolean isDestroyed() {
        return mJsBridge == null || mJsBridge.isDestroyed();
    }

    public void removeLifecycleObject(Destroyable object) {
        mLifecycleObjects.remove(object);
    }

    public final void setJsBaseBridge(JsBaseBridge jsBridge) {
        mJsBridge = jsBridge;
    }
}
