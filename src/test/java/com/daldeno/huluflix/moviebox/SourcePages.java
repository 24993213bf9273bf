package com.daldeno.huluflix.moviebox;

import static org.robolectric.Shadows.shadowOf;

import android.webkit.WebView;

import com.daldeno.huluflix.moviebox.bean.CommonDictBean;
import com.daldeno.huluflix.moviebox.bean.ResultInfo;
import com.daldeno.huluflix.moviebox.datasource.DataSource;
import com.daldeno.huluflix.moviebox.utils.MMKVUtils;

import java.lang.reflect.Method;
import java.util.concurrent.atomic.AtomicReference;

import js.WebUrl;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/** Source pages that a view model parses with the server's stored scripts. */
public final class SourcePages {

    private SourcePages() {
    }

    /** The page-parsing scripts, kept as the main page keeps the server's dictionary. */
    public static void keepParseScripts() {
        AtomicReference<CommonDictBean> dict = new AtomicReference<>();
        DataSource.getCommonDict(new Callback<ResultInfo<CommonDictBean>>() {
            @Override
            public void onResponse(Call<ResultInfo<CommonDictBean>> call, Response<ResultInfo<CommonDictBean>> response) {
                dict.set(response.body().model);
            }

            @Override
            public void onFailure(Call<ResultInfo<CommonDictBean>> call, Throwable t) {
                throw new AssertionError(t);
            }
        });
        Screens.waitFor(() -> dict.get() != null, "the dictionary");
        MMKVUtils.save("JS_CODE_LIST", dict.get().jsCodeList);
    }

    /** What the stored script reports on the page, once a view other than before opened it. */
    public static void report(String page, WebView before, String type, String message) throws Exception {
        Screens.waitFor(() -> WebUrl.GetView(page) != null && WebUrl.GetView(page) != before, "the source page");
        Object android = shadowOf((WebView) WebUrl.GetView(page)).getJavascriptInterface("Android");
        Method send = android.getClass().getMethod("sendMessage", String.class, String.class);
        send.setAccessible(true);
        send.invoke(android, type, message);
    }
}
