/*
 * Shows a web page in a CustomWebView, loading it through a Sonic session when one can be created
 * and loading it directly otherwise. initView, run from onCreateView, replaces the built-in
 * address with the decrypted "FISSION_URL" disk-cache entry when that entry is non-empty. A
 * "vcoin_reward" ShowAdEvent shows a "video_play" ad and then calls the page's JavaScript method
 * with result 1 or 0, depending on whether the ad granted its reward. An OpenBrowserEvent either
 * loads a new address into the same view or navigates up. Both event handlers run on the main
 * thread.
 */
package com.daldeno.huluflix.moviebox.modules.money.view;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.ValueCallback;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.navigation.fragment.NavHostFragment;

import com.blankj.utilcode.util.CacheDiskStaticUtils;
import com.sky.fission.web.SonicSessionClientImpl;
import com.sky.fission.web.jsbridge.CustomWebView;
import com.sky.fission.web.jsbridge.JsCallback;
import com.tencent.sonic.sdk.SonicEngine;
import com.tencent.sonic.sdk.SonicSession;
import com.tencent.sonic.sdk.SonicSessionConfig;
import com.daldeno.huluflix.moviebox.R;
import com.daldeno.huluflix.moviebox.ad.AdListener;
import com.daldeno.huluflix.moviebox.ad.AdsManager;
import com.daldeno.huluflix.moviebox.ad.BaseAd;
import com.daldeno.huluflix.moviebox.event.OpenBrowserEvent;
import com.daldeno.huluflix.moviebox.event.ShowAdEvent;
import com.daldeno.huluflix.moviebox.fragment.BaseFragment;
import com.daldeno.huluflix.moviebox.utils.Utils;

import org.simple.eventbus.Subscriber;
import org.simple.eventbus.ThreadMode;

public class EarnMoneyWebViewFragment extends BaseFragment {
    /**
     * This is the default address; initView overwrites it when the cache holds a value, and the
     * final value feeds both the session and the direct load.
     */
    private String url = "https://cdn.fission.example/vb/index.html";

    private CustomWebView mCustomWebView;

    /**
     * This stays null when SonicEngine creates no session, and every WebViewClient callback checks
     * it so that loading falls back to the normal WebView path.
     */
    private SonicSession sonicSession;

    public static EarnMoneyWebViewFragment newInstance() {
        return new EarnMoneyWebViewFragment();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getArguments();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.fragment_earn_money_web_view, container, false);
        initView(root);
        initData();
        return root;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        // The flag is cleared before super.onViewCreated, so the inherited value is already false
        // while the base implementation runs.
        isShowBox = false;
        super.onViewCreated(view, savedInstanceState);
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    private void initView(View root) {

        SonicSessionConfig.Builder builder = new SonicSessionConfig.Builder();
        builder.setSupportLocalServer(true);

        // 缓存中有加密的地址时优先使用
        String fissionUrlCache = CacheDiskStaticUtils.getString("FISSION_URL");
        // An empty or missing cache entry keeps the default address.
        if (!TextUtils.isEmpty(fissionUrlCache)) {
            url = Utils.decryptString(fissionUrlCache);
        }
        // The session is created for the final address, so the cache lookup has to happen first.
        sonicSession = SonicEngine.getInstance().createSession(url, builder.build());
        SonicSessionClientImpl sonicSessionClient = null;
        // 创建sonic客户端，并且绑定session
        if (null != sonicSession) {
            sonicSessionClient = new SonicSessionClientImpl();
            sonicSession.bindClient(sonicSessionClient);
        }

        mCustomWebView = root.findViewById(R.id.web_view);
        mCustomWebView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                if (sonicSession != null) {
                    // Reports each finished page to the session's client.
                    sonicSession.getSessionClient().pageFinish(url);
                }
            }

            @Override
            public WebResourceResponse shouldInterceptRequest(WebView view, WebResourceRequest request) {
                // The request-object overload forwards to the string overload, so both WebView
                // callback forms use the same session lookup.
                return shouldInterceptRequest(view, request.getUrl().toString());
            }

            @Override
            public WebResourceResponse shouldInterceptRequest(WebView view, String url) {
                if (sonicSession != null) {
                    // A null result from the session lets the WebView fetch the resource itself,
                    // and with no session every request goes to the network as usual.
                    return (WebResourceResponse) sonicSession.getSessionClient().requestResource(url);
                }
                return null;
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
            }
        });
        // 有sonic客户端时绑定WebView，否则直接加载url
        if (null != sonicSessionClient) {
            sonicSessionClient.bindWebView(mCustomWebView.mWebView);
            sonicSessionClient.clientReady();
        } else { // default mode
            mCustomWebView.loadUrl(url);
        }
    }

    private void initData() {
    }

    @Subscriber(mode = ThreadMode.MAIN)
    private void showInterAd(ShowAdEvent showAdEvent) {
        // Events from any source other than "vcoin_reward" are ignored.
        if ("vcoin_reward".equals(showAdEvent.from)) {
            AdsManager.LoadAndShowAd(getActivity(), "video_play", new AdListener.CallBack() {
                @Override
                public void onAdClose(BaseAd ad, boolean isReward, String msg) {
                    super.onAdClose(ad, isReward, msg);
                    // The page callback is skipped if the web view was never created.
                    if (mCustomWebView != null) {
                        // The callback name comes from the page's own message, and the
                        // ValueCallbacks below ignore whatever the script returns.
                        JsCallback callback = new JsCallback(showAdEvent.mJsMessage.jsMethodName);
                        if (isReward) {
                            mCustomWebView.mCustomWebViewJsBridge.evaluateJavascript(callback.makeJsCode(showAdEvent.mJsMessage.jsMethodName, "{\"result\":1}"), new ValueCallback() {
                                @Override
                                public void onReceiveValue(Object value) {
                                }
                            });
                        } else {
                            mCustomWebView.mCustomWebViewJsBridge.evaluateJavascript(callback.makeJsCode(showAdEvent.mJsMessage.jsMethodName, "{\"result\":0}"), new ValueCallback() {
                                @Override
                                public void onReceiveValue(Object value) {
                                }
                            });
                        }
                    }
                }
            });
        }
    }

    @Subscriber(mode = ThreadMode.MAIN)
    private void openBrowser(OpenBrowserEvent openBrowserEvent) {
        if (openBrowserEvent != null && openBrowserEvent.mBrowserBean != null) {
            // openType 2 with a non-empty url loads that url in this view, and openType 3
            // navigates up whatever the url is. Any other type, or type 2 with an empty url such
            // as {openType:2, url:""}, does nothing.
            if (!TextUtils.isEmpty(openBrowserEvent.mBrowserBean.url) &&
                    2 == openBrowserEvent.mBrowserBean.openType) {
                if (mCustomWebView != null) {
                    mCustomWebView.loadUrl(openBrowserEvent.mBrowserBean.url);
                }
            } else if (3 == openBrowserEvent.mBrowserBean.openType) {
                NavHostFragment.findNavController(EarnMoneyWebViewFragment.this).navigateUp();
            }
        }
    }
}
