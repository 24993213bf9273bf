/*
 * Carries one call from page JavaScript and works out, when it is built, which page function
 * should receive the reply. It can be written out as a JSON string or as readable text.
 */
package com.sky.fission.web.jsbridge;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * A call from page JavaScript: the method it names, its parameters (JSON) and the name of the page
 * function that takes the answer.
 */
public class JsMessage {
    public String method;
    public String params;
    public String scriptUrl;
    /**
     * The page's callback: the "callback" of the parameters, else the third argument, where
     * postMessage puts its callbackName.
     */
    public String jsMethodName;

    public JsMessage(String method, String params, String scriptUrl) {
        this.method = method;
        this.params = params;
        this.scriptUrl = scriptUrl;
        String callback = null;
        // Params that are null, empty, "undefined" or "null" are not parsed at all, so the
        // callback falls back straight to scriptUrl.
        if (!Utils.isUndefinedStr(params)) {
            try {
                callback = new JSONObject(params).optString("callback", null);
            } catch (JSONException e) {
                // The parameters are not an object: no callback among them.
            }
        }
        // For example, params {"callback":"onDone"} give "onDone", while params [1] or {"x":1}
        // leave callback null and give scriptUrl. A callback of "undefined" also falls back.
        jsMethodName = Utils.isUndefinedStr(callback) ? scriptUrl : callback;
    }

    /**
     * The params go in as one string value, not as a nested object. Null fields are left out,
     * because JSONObject.put drops a key when its value is null.
     */
    public String toJson() throws JSONException {
        JSONObject json = new JSONObject();
        json.put("method", method);
        json.put("params", params);
        json.put("scriptUrl", scriptUrl);
        json.put("jsMethodName", jsMethodName);
        return json.toString();
    }

    @Override
    public String toString() {
        return "JsMessage{method=" + method + ", params=" + params + ", scriptUrl=" + scriptUrl
                + ", jsMethodName=" + jsMethodName + "}";
    }
}
