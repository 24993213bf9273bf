package com.sky.fission.web.jsbridge;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * One call from JavaScript: the method it names, its parameters (JSON text) and the script url
 * slot. The page names the function that gets the answer either as "callback" in the parameters
 * or in the script url slot (postMessage puts its callbackName there).
 */
public class JsMessage {
    public String method;
    public String params;
    public String scriptUrl;
    public String jsMethodName;

    public JsMessage(String method, String params, String scriptUrl) {
        this.method = method;
        this.params = params;
        this.scriptUrl = scriptUrl;
        String callback = null;
        if (!Utils.isUndefinedStr(params)) {
            try {
                callback = new JSONObject(params).optString("callback", null);
            } catch (JSONException e) {
                // the parameters are not an object: no callback there
            }
        }
        jsMethodName = !Utils.isUndefinedStr(callback) ? callback : scriptUrl;
    }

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
