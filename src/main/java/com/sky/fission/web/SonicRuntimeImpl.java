/*
 * Supplies the Sonic SDK's SonicRuntime with its platform hooks. Cookies go through the shared
 * WebView CookieManager, Sonic's log levels map onto android.util.Log, background work runs on new
 * threads, and responses are wrapped as WebResourceResponse objects. Several answers are fixed: a
 * single account name, a constant user agent, every URL treated as a Sonic URL, and the network
 * always reported as valid.
 */
package com.sky.fission.web;

import android.content.Context;
import android.os.Build;
import android.text.TextUtils;
import android.util.Log;
import android.webkit.CookieManager;
import android.webkit.WebResourceResponse;

import com.tencent.sonic.sdk.SonicRuntime;
import com.tencent.sonic.sdk.SonicSessionClient;

import java.io.File;
import java.io.InputStream;
import java.util.List;
import java.util.Map;

public class SonicRuntimeImpl extends SonicRuntime {
    public SonicRuntimeImpl(Context context) {
        super(context);
    }

    // 获得sonic 的缓存文件夹目录
    @Override
    public File getSonicCacheDir() {
        return super.getSonicCacheDir();
    }

    /**
     * 返回当前用户的账号名称，这里固定返回同一个账号
     */
    @Override
    public String getCurrentUserAccount() {
        return "sonic_user";
    }

    @Override
    public String getHostDirectAddress(String url) {
        // Returning null supplies no direct address for any host.
        return null;
    }

    /**
     * 所有url都按sonic url处理
     *
     * @param url
     * @return 始终返回true
     */
    @Override
    public boolean isSonicUrl(String url) {
        return true;
    }

    // cookie处理操作
    @Override
    public String getCookie(String url) {
        return CookieManager.getInstance().getCookie(url);
    }

    @Override
    public boolean setCookie(String url, List<String> cookies) {
        // An empty URL or a null or empty cookie list writes nothing and returns false. Otherwise
        // each string is set on the URL separately and true is returned; for example, two cookies
        // for one URL mean two setCookie calls.
        if (!TextUtils.isEmpty(url) && cookies != null && cookies.size() > 0) {
            CookieManager cookieManager = CookieManager.getInstance();
            for (String cookie : cookies) {
                cookieManager.setCookie(url, cookie);
            }
            return true;
        } else {
            return false;
        }
    }

    // 判断网络是否可用
    @Override
    public boolean isNetworkValid() {
        return true;
    }

    // 显示toast提示
    @Override
    public void showToast(CharSequence text, int duration) {
    }

    // 后台处理任务
    @Override
    public void postTaskToThread(Runnable task, long delayMillis) {
        // Each call starts a fresh thread instead of using a pool, so tasks posted close together
        // may run concurrently and in any order.
        new Thread(task, "SonicThread").start();
    }

    // 输出log信息
    @Override
    public void log(String tag, int level, String message) {
        // Only INFO and ERROR keep their level; WARN, VERBOSE and any other value fall through to
        // debug output.
        switch (level) {
            case Log.INFO:
                Log.i(tag, message);
                break;
            case Log.ERROR:
                Log.e(tag, message);
                break;
            default:
                Log.d(tag, message);
        }
    }

    @Override
    public Object createWebResourceResponse(String mimeType, String encoding, InputStream data, Map<String, String> headers) {
        WebResourceResponse resourceResponse = new WebResourceResponse(mimeType, encoding, data);
        // setResponseHeaders exists only from API 21. On older devices the headers map is dropped,
        // and the response carries only the MIME type, encoding and body.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.LOLLIPOP) {
            resourceResponse.setResponseHeaders(headers);
        }
        return resourceResponse;
    }

    /**
     * 返回固定的UA
     */
    @Override
    public String getUserAgent() {
        return "Mozilla/5.0 (Linux; Android 5.1.1; Nexus 6 Build/LYZ28E) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/61.0.3163.100 Mobile Safari/537.36";
    }

    /**
     * 接收到sonic内核返回的错误信息
     * @param sessionClient
     * @param url
     * @param errorCode
     */
    @Override
    public void notifyError(SonicSessionClient sessionClient, String url, int errorCode) {
    }

}
