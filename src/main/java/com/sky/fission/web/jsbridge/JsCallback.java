package com.sky.fission.web.jsbridge;

import android.webkit.ValueCallback;

import com.blankj.utilcode.util.GsonUtils;

import java.util.HashMap;

/**
 * Builds the JavaScript that returns a native result to a page callback. A callback name and a
 * params string become an immediately invoked function that calls the named function with the
 * params re-serialised by JSON.stringify. A prebuilt mJsScript, when present, takes the place of
 * the generated code.
 */
public class JsCallback extends JsCodeMaker {
    public String mJsMethodName;
    public String mJsScript;
    public String mParams;

    public int callbackFormat = 0;

    public JsCallback(String jsMethodName) {
        mJsMethodName = jsMethodName;
        callbackFormat = 0;
    }

    /**
     * 内部错误回调
     *
     * @param jsMethodName js 方法名
     * @param errorCode    错误码
     * @param errorMessage 错误信息
     * @return 回调结果
     */
    public static JsCallback errorCallback(String jsMethodName, int errorCode, String errorMessage) {
        // Produces params shaped as {"internalError":{"errorCode":N,"errorMsg":"..."}}, serialised
        // with Gson.
        HashMap<String, Object> errorInfo = new HashMap<>();
        errorInfo.put("errorCode", errorCode);
        errorInfo.put("errorMsg", errorMessage);
        HashMap<String, HashMap<String, Object>> params = new HashMap<>();
        params.put("internalError", errorInfo);
        return makeJsCallback(jsMethodName, GsonUtils.toJson(params));
    }

    /**
     * 数据格式化callback
     *
     * @param jsMethodName js callback name
     * @param params       callback 参数.
     * @return 回调结果
     */
    public static JsCallback makeJsCallback(String jsMethodName, String params) {
        JsCallback jsCallback = new JsCallback(jsMethodName);
        jsCallback.mParams = params;
        return jsCallback;
    }

    /**
     * Example: name cb with params {"ok":true} gives (function(){var
     * data={"ok":true};cb(JSON.stringify(data));})(). params is inserted as a script literal, so
     * it must be valid JavaScript; null params become the literal null.
     */
    public String makeJsCode(String jsMethodName, String params) {
        // Format 1 yields an empty script; only the default format 0 generates a call.
        if (callbackFormat == 1) {
            return "";
        }
        // 格式(function(){var data=params;jsMethodName(JSON.stringify(data));})();
        return "(function(){var data=" + params +
                ";" + jsMethodName +
                "(" + "JSON.stringify(data)" + ")" + ";})();";
    }

    @Override
    public String toJavascript() {
        if (Utils.isUndefinedStr(mJsMethodName)) {
            return "";
        }
        if (!Utils.isUndefinedStr(mJsScript)) {
            return mJsScript;
        }

        return makeJsCode(mJsMethodName, mParams);
    }

    @Override
    public ValueCallback valueCallback() {
        // Null means evaluating this callback delivers no result back from the page.
        return null;
    }
}
