/*
 * Objects of this class are what the page calls as the bridge. Each @JavascriptInterface method
 * hands the call to the JsBridgeReceiver set at construction, and returns a neutral value once
 * destroy has cleared that receiver.
 */
package com.sky.fission.web.jsbridge;

import android.text.TextUtils;
import android.webkit.JavascriptInterface;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 初始化js调用端到native .
 */
public class JsBridgeInterface {

    /**
     * Set to null by JsBaseBridge.destroy. Each method reads it once into a local, so a clear from
     * another thread cannot land between the null check and the call.
     */
    public JsBridgeReceiver mJsBridgeReceiver;

    public JsBridgeInterface(JsBridgeReceiver bridge) {
        mJsBridgeReceiver = bridge;
    }

    @JavascriptInterface
    public boolean isMessageSupported(String methodName) {
        JsBridgeReceiver receiver = mJsBridgeReceiver;
        if (receiver != null) {
            return receiver.isMessageSupported(methodName);
        }
        return false;
    }

    /**
     * from readSync. 同步读取js的模块内容.
     *
     * @param scriptUrl     模块地址
     * @param scriptContent .
     * @return 模块类容.
     */
    @JavascriptInterface
    public String readResultContent(String scriptUrl, String scriptContent) {
        JsBridgeReceiver receiver = mJsBridgeReceiver;
        if (receiver != null) {
            return receiver.readResultContent(scriptUrl, scriptContent);
        }
        // A detached object answers with an empty string, not null.
        return "";
    }

    /**
     * @param methodName  方法名称
     * @param tkdCallback 回调函数,json
     * @param scriptUrl   模块的地址
     */
    @JavascriptInterface
    public void sendMessage(String methodName, String tkdCallback, String scriptUrl) {
        JsBridgeReceiver receiver = mJsBridgeReceiver;
        if (receiver != null) {
            receiver.dispatchJsMessage(methodName, tkdCallback, scriptUrl);
        }
    }

    @JavascriptInterface
    public void postMessage(String data) {
        if (!TextUtils.isEmpty(data)) {
            try {
                // Expects a JSON object such as
                // {"methodName":"m","params":"{}","callbackName":"cb"}. Missing keys become empty
                // strings via optString, and an empty methodName is then dropped by
                // dispatchJsMessage. Malformed JSON is printed and ignored. callbackName is passed
                // in the scriptUrl argument position.
                JSONObject jsonObject = new JSONObject(data);
                String methodName = jsonObject.optString("methodName");
                String params = jsonObject.optString("params");
                String callbackName = jsonObject.optString("callbackName");
                JsBridgeReceiver receiver = mJsBridgeReceiver;
                if (receiver != null) {
                    receiver.dispatchJsMessage(methodName, params, callbackName);
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }
}
