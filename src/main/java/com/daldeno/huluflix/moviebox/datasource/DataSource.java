/*
 * Sends the app's backend requests through one shared Retrofit API object, and manages APK
 * download tasks and the login token. Most request methods merge the static common map (platform,
 * device id, locale, package name, version) into their parameters. They then create mNetApi if it
 * is null and enqueue the call, so the caller's callback or listener receives the result
 * asynchronously. Download methods keep FileDownloader tasks in gDownloadTask and attach
 * sFinishListener, which reports, notifies or offers installation depending on the task's tag
 * type. getToken and getInterfaceData instead run blocking HTTP calls on the calling thread.
 */
package com.daldeno.huluflix.moviebox.datasource;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.text.TextUtils;

import androidx.core.app.NotificationCompat;
import androidx.proxy.AdProxy;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.GsonUtils;
import com.liulishuo.filedownloader.BaseDownloadTask;
import com.liulishuo.filedownloader.FileDownloadSampleListener;
import com.liulishuo.filedownloader.FileDownloader;
import com.liulishuo.filedownloader.model.FileDownloadStatus;
import com.liulishuo.filedownloader.util.FileDownloadUtils;
import com.umeng.analytics.MobclickAgent;
import com.daldeno.huluflix.moviebox.APP;
import com.daldeno.huluflix.moviebox.R;
import com.daldeno.huluflix.moviebox.activity.VideoPlayActivity;
import com.daldeno.huluflix.moviebox.bean.ActorChannelList;
import com.daldeno.huluflix.moviebox.bean.AdDataBean;
import com.daldeno.huluflix.moviebox.bean.AdsBean;
import com.daldeno.huluflix.moviebox.bean.AuthBean;
import com.daldeno.huluflix.moviebox.bean.BottomTagInfo;
import com.daldeno.huluflix.moviebox.bean.CamAndReserveBean;
import com.daldeno.huluflix.moviebox.bean.ChannelInfo;
import com.daldeno.huluflix.moviebox.bean.CommonDictBean;
import com.daldeno.huluflix.moviebox.bean.DiscipleBean;
import com.daldeno.huluflix.moviebox.bean.FeedListBean;
import com.daldeno.huluflix.moviebox.bean.FissionUrlBean;
import com.daldeno.huluflix.moviebox.bean.HomePageData;
import com.daldeno.huluflix.moviebox.bean.HotSearchWordBean;
import com.daldeno.huluflix.moviebox.bean.NewsDetailBigBean;
import com.daldeno.huluflix.moviebox.bean.NewsInfo;
import com.daldeno.huluflix.moviebox.bean.NoticeDataBean;
import com.daldeno.huluflix.moviebox.bean.RestPasswordBean;
import com.daldeno.huluflix.moviebox.bean.ResultBean;
import com.daldeno.huluflix.moviebox.bean.ResultInfo;
import com.daldeno.huluflix.moviebox.bean.ResultInfos;
import com.daldeno.huluflix.moviebox.bean.SearchChannel;
import com.daldeno.huluflix.moviebox.bean.SearchResultBean;
import com.daldeno.huluflix.moviebox.bean.ShareBean;
import com.daldeno.huluflix.moviebox.bean.ShareConfigBean;
import com.daldeno.huluflix.moviebox.bean.UpdateBean;
import com.daldeno.huluflix.moviebox.bean.UpdateVersionBean;
import com.daldeno.huluflix.moviebox.bean.UserBean;
import com.daldeno.huluflix.moviebox.bean.UserLevelBean;
import com.daldeno.huluflix.moviebox.bean.VerificationCodeBean;
import com.daldeno.huluflix.moviebox.bean.VipOrderBean;
import com.daldeno.huluflix.moviebox.bean.WatchResultBean;
import com.daldeno.huluflix.moviebox.bean.WebDialogBean;
import com.daldeno.huluflix.moviebox.bean.WelfareBean;
import com.daldeno.huluflix.moviebox.models.UserInfo;
import com.daldeno.huluflix.moviebox.modules.movie.model.FilmComment;
import com.daldeno.huluflix.moviebox.modules.movie.model.FilmCondition;
import com.daldeno.huluflix.moviebox.modules.movie.model.RecommendFilmList;
import com.daldeno.huluflix.moviebox.modules.music.model.MusicChannelList;
import com.daldeno.huluflix.moviebox.utils.AppConfig;
import com.daldeno.huluflix.moviebox.utils.DbUtils;
import com.daldeno.huluflix.moviebox.utils.Logger;
import com.daldeno.huluflix.moviebox.utils.MMKVUtils;
import com.daldeno.huluflix.moviebox.utils.NewsType;
import com.daldeno.huluflix.moviebox.utils.Utils;
import com.daldeno.huluflix.moviebox.utils.udid.UdidHelper;

import java.io.File;
import java.io.IOException;
import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.TimeUnit;

import okhttp3.FormBody;
import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Request;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import timber.log.Timber;

/**
 * Has only static members; every request and download method shares the static fields below, so
 * state set by one caller is seen by all others.
 */
public class DataSource {
    /**
     * Parameters that most requests carry. It is a ConcurrentHashMap because requests read it from
     * different threads while getToken writes version and channelCode into it. Those writes stay
     * for every later request that copies or passes this map. Because ConcurrentHashMap rejects
     * null values, a null from any helper in the static block would throw during class
     * initialization.
     */
    public static Map<String, String> common = new ConcurrentHashMap();

    /**
     * Download tasks keyed by a caller id or by the MD5 name of the decrypted APK URL.
     * addApkDownloadTask locks on this object while looking up and inserting. clearAllDownloadData
     * replaces the map rather than emptying it.
     */
    static HashMap<String, BaseDownloadTask> gDownloadTask = new HashMap();
    /**
     * Created when the class loads; each method recreates it if it is null before building a call.
     */
    private static NetApi mNetApi = NetApi.Creator.getNetApi();

    /**
     * Read once when the class loads, so a later system locale change is not seen by methods using
     * this field. getChannels3, postRegister, getToken's login branch and getInterfaceData call
     * Utils.getLocale afresh instead.
     */
    private static final String locale = Utils.getLocale(APP.getAppContext());

    static {
        // Filled once on first use of the class. channel starts empty here; getToken later
        // overwrites version and adds channelCode.
        common.put("platform", "ANDROID");
        common.put("udid", UdidHelper.getUDID(APP.mContext));
        common.put("channel", "");
        common.put("locale", locale);
        common.put("pkgName", AdProxy.getHostName(APP.mContext));
        common.put("version", Utils.getAppVersionName(APP.getAppContext()));
    }

    /**
     * Turns the numeric tag id into text and hands everything to realData.
     */
    public static void getVideoList(final BaseDataLoadListener<List<NewsInfo>> listener, int
            tagId, int limit, int channelType) {
        realData(listener, "" + tagId, limit, channelType);
    }

    /**
     * Wraps the raw video-list call so the listener receives only the entity list or an error
     * message. limit and channelType go in first and common is merged last, so a common key with
     * the same name would overwrite them. Today no common key overlaps.
     */
    private static void realData(final BaseDataLoadListener<List<NewsInfo>> baseDataLoadListener, String tagId,
                                 int limit, int channelType) {
        HashMap<String, String> parame = new HashMap<>();
        parame.put("limit", limit + "");
        parame.put("channelType", channelType + "");
        parame.putAll(common);
        if (mNetApi == null) {
            mNetApi = NetApi.Creator.getNetApi();
        }
        // locale and tagId are passed as separate call arguments, apart from the parameter map.
        mNetApi.getVideoList3(locale, tagId, parame).enqueue(new Callback<NewsDetailBigBean>() {
            @Override
            public void onResponse(Call<NewsDetailBigBean> call, Response<NewsDetailBigBean> response) {
                // A successful HTTP status with a null model still counts as failure, and the
                // listener gets an empty message. Entities are typed by NewsType before the
                // listener sees them.
                if (response.isSuccessful() && response.body().model != null) {
                    List<NewsInfo> observableVideoList = response.body().model.entities;
                    NewsType.initNewsDetailItemType(observableVideoList);
                    baseDataLoadListener.onLoadSuccess(observableVideoList);
                } else baseDataLoadListener.onLoadFailure("");
            }

            @Override
            public void onFailure(Call<NewsDetailBigBean> call, Throwable t) {
                // A throwable with a message yields that message; a null throwable yields the
                // fixed text "failure".
                if (t != null) baseDataLoadListener.onLoadFailure(t.getLocalizedMessage());
                else baseDataLoadListener.onLoadFailure("failure");
            }
        });
    }

    /**
     * Sends the same request as realData but hands the raw Retrofit callback to the caller. The
     * caller therefore does its own model checks and item typing.
     */
    public static void getNewsList(final Callback<NewsDetailBigBean> callback, int tagId,
                                   int limit, int channelType) {
        HashMap<String, String> parame = new HashMap<>();
        parame.put("limit", limit + "");
        parame.put("channelType", channelType + "");
        parame.putAll(common);
        if (mNetApi == null) {
            mNetApi = NetApi.Creator.getNetApi();
        }
        mNetApi.getVideoList3(locale, "" + tagId, parame).enqueue(callback);
    }

    /**
     * Same as the previous overload, plus mediaType under the key type.
     */
    public static void getNewsList(final Callback<NewsDetailBigBean> callback, int tagId,
                                   int limit, int channelType, String mediaType) {
        HashMap<String, String> parame = new HashMap<>();
        parame.put("limit", limit + "");
        parame.put("channelType", channelType + "");
        parame.put("type", mediaType);
        parame.putAll(common);
        if (mNetApi == null) {
            mNetApi = NetApi.Creator.getNetApi();
        }
        mNetApi.getVideoList3(locale, "" + tagId, parame).enqueue(callback);
    }

    /**
     * Writes limit, channelType and all common entries into the caller's map in place. That map
     * must therefore be non-null and mutable: a map that rejects put throws
     * UnsupportedOperationException here. After the call, it also holds these keys.
     */
    public static void getNewsList(final Callback<NewsDetailBigBean> callback, int tagId,
                                   int limit, int channelType, Map<String, String> newParams) {
        Timber.tag("TvActorFragment").i("getNewsList: %s", tagId);
        Map<String, String> params = newParams;
        params.put("limit", limit + "");
        params.put("channelType", channelType + "");
        params.putAll(common);
        if (mNetApi == null) {
            mNetApi = NetApi.Creator.getNetApi();
        }
        mNetApi.getVideoList3(locale, "" + tagId, params).enqueue(callback);
    }

    /**
     * A null item returns false without touching the database; otherwise the favorites table
     * decides.
     */
    public static boolean isFavorite(NewsInfo newsDetailBean) {
        if (newsDetailBean == null) {
            return false;
        }
        return DbUtils.isInFavoriteNews(newsDetailBean);
    }

    /**
     * Fetches one item and gives the listener its model. On success the listener runs before
     * AppConfig.setAdSwitch receives the item's adFreeEndTime. Code inside onLoadSuccess therefore
     * still sees the previous ad switch state.
     */
    public static void getSingleNews(String id, String tagId, final BaseDataLoadListener<NewsInfo> baseDataLoadListener) {
        HashMap<String, String> parame = new HashMap<>();
        parame.putAll(common);
        parame.put("tagId", tagId);
        parame.putAll(common);
        if (mNetApi == null) {
            mNetApi = NetApi.Creator.getNetApi();
        }
        mNetApi.getSingleNews4(id, parame).enqueue(new Callback<ResultInfo<NewsInfo>>() {
            @Override
            public void onResponse(Call<ResultInfo<NewsInfo>> call, Response<ResultInfo<NewsInfo>>
                    response) {
                if (response.isSuccessful() && response.body().model != null) {
                    baseDataLoadListener.onLoadSuccess(response.body().model);
                    AppConfig.setAdSwitch(response.body().model.adFreeEndTime);
                } else baseDataLoadListener.onLoadFailure("");
            }

            @Override
            public void onFailure(Call<ResultInfo<NewsInfo>> call, Throwable t) {
                if (t != null) baseDataLoadListener.onLoadFailure(t.getLocalizedMessage());
                else baseDataLoadListener.onLoadFailure("failure");
            }
        });
    }


    /**
     * Uses the getSingleNews5 endpoint and returns the raw Retrofit result to the caller.
     */
    public static void getFullNewsInfo(Callback<ResultInfo<NewsInfo>> callback, String id, String tagId) {
        HashMap<String, String> parame = new HashMap<>();
        parame.putAll(common);
        parame.put("tagId", tagId);
        parame.putAll(common);
        if (mNetApi == null) {
            mNetApi = NetApi.Creator.getNetApi();
        }
        mNetApi.getSingleNews5(id, parame).enqueue(callback);
    }

    /**
     * epid and ssid are added only when non-empty, because TextUtils.isEmpty treats both null and
     * "" as empty. For example, epId "12" and ssId null send epid=12 and no ssid key.
     */
    public static void getFullNews4(Callback<ResultInfo<NewsInfo>> callback, String id, String tagId, String epId, String ssId) {
        HashMap<String, String> parame = new HashMap<>();
        parame.putAll(common);
        parame.put("tagId", tagId);
        if (!TextUtils.isEmpty(epId)) {
            parame.put("epid", epId);
        }
        if (!TextUtils.isEmpty(ssId)) {
            parame.put("ssid", ssId);
        }
        if (mNetApi == null) {
            mNetApi = NetApi.Creator.getNetApi();
        }
        mNetApi.getSingleNews4(id, parame).enqueue(callback);
    }

    /**
     * Same parameter rules as getFullNews4, sent to the getSingleNews5 endpoint.
     */
    public static void getFullNews5(Callback<ResultInfo<NewsInfo>> callback, String id, String tagId, String epId, String ssId) {
        HashMap<String, String> parame = new HashMap<>();
        parame.putAll(common);
        parame.put("tagId", tagId);
        if (!TextUtils.isEmpty(epId)) {
            parame.put("epid", epId);
        }
        if (!TextUtils.isEmpty(ssId)) {
            parame.put("ssid", ssId);
        }
        if (mNetApi == null) {
            mNetApi = NetApi.Creator.getNetApi();
        }
        mNetApi.getSingleNews5(id, parame).enqueue(callback);
    }

    /**
     * Like the shorter getFullNews4, but also sends a non-empty originTagId under the key source.
     */
    public static void getFullNews4(Callback<ResultInfo<NewsInfo>> callback, String id, String tagId, String epId, String ssId, String originTagId) {
        HashMap<String, String> parame = new HashMap<>();
        parame.putAll(common);
        parame.put("tagId", tagId);
        if (!TextUtils.isEmpty(epId)) {
            parame.put("epid", epId);
        }
        if (!TextUtils.isEmpty(ssId)) {
            parame.put("ssid", ssId);
        }
        if (!TextUtils.isEmpty(originTagId)) {
            parame.put("source", originTagId);
        }
        if (mNetApi == null) {
            mNetApi = NetApi.Creator.getNetApi();
        }
        mNetApi.getSingleNews4(id, parame).enqueue(callback);
    }

    /**
     * newsId and tagId are added after common; neither key exists in common, so both survive.
     */
    public static void getFilmActorList(Callback<ResultInfo<ActorChannelList>> callback, String id, String tagId) {
        HashMap<String, String> parame = new HashMap<>();
        parame.putAll(common);
        parame.put("newsId", id);
        parame.put("tagId", tagId);
        if (mNetApi == null) {
            mNetApi = NetApi.Creator.getNetApi();
        }
        mNetApi.getFilmActorList(parame).enqueue(callback);
    }

    /**
     * 意见反馈接口
     *
     * @param content
     * @param callback
     */
    public static void postFeedback(String content, Callback<Object> callback) {
        HashMap<String, String> map = new HashMap();
        map.put("content", content);
        map.putAll(common);

        if (mNetApi == null) {
            mNetApi = NetApi.Creator.getNetApi();
        }
        mNetApi.postFeedback("ANDROID", locale, map).enqueue(callback);
    }

    /**
     * 意见反馈接口
     *
     * @param content
     * @param callback
     */
    public static void postFeedback(String content, String deviceInfo, Callback<Object> callback) {
        HashMap<String, String> map = new HashMap();
        map.put("content", content);
        map.put("deviceInfo", deviceInfo);
        map.putAll(common);

        if (mNetApi == null) {
            mNetApi = NetApi.Creator.getNetApi();
        }
        mNetApi.postFeedback("ANDROID", locale, map).enqueue(callback);
    }

    /**
     * 获得会员福利信息
     */
    public static void postGetWelfareInfo(Callback<ResultBean<WelfareBean>> callback) {
        // The explicit locale entry is overwritten by common's locale entry, which holds the same
        // cached value.
        HashMap<String, String> map = new HashMap();
        map.put("locale", locale);
        map.putAll(common);

        if (mNetApi == null) {
            mNetApi = NetApi.Creator.getNetApi();
        }
        mNetApi.postGetWelfareInfo("ANDROID", map).enqueue(callback);
    }

    /**
     * 获得分享信息
     */
    public static void postGetShare(Callback<ShareBean> callback) {
        // Builds the same locale-plus-common map as postGetWelfareInfo and sends it to the share
        // endpoint.
        HashMap<String, String> map = new HashMap();
        map.put("locale", locale);
        map.putAll(common);

        if (mNetApi == null) {
            mNetApi = NetApi.Creator.getNetApi();
        }
        mNetApi.postGetShare("ANDROID", map).enqueue(callback);
    }

    /**
     * ids is passed whole as one call argument; channelType is sent as its decimal text.
     */
    public static void getFeedList3(Callback<ResultInfos<FeedListBean>> callback, String ids, int channelType) {
        HashMap<String, String> parame = new HashMap<>();
        parame.put("channelType", channelType + "");
        parame.putAll(common);
        if (mNetApi == null) {
            mNetApi = NetApi.Creator.getNetApi();
        }
        mNetApi.getFeedList3(locale, ids, parame).enqueue(callback);
    }


    /**
     * Sends the cached locale together with the common parameters.
     */
    public static void getHotSearchWord(Callback<HotSearchWordBean> callback) {

        HashMap<String, String> parame = new HashMap<>();
        parame.put("locale", locale);
        parame.putAll(common);
        if (mNetApi == null) {
            mNetApi = NetApi.Creator.getNetApi();
        }
        mNetApi.getHotSearchWord(parame).enqueue(callback);
    }

    /**
     * 获取搜索热词
     *
     * @param callback
     * @param type
     */
    public static void getSearchHotWord(Callback<HotSearchWordBean> callback, String type, Map<String, String> params) {
        // The caller's params are sent unchanged; common values are not added here, so the caller
        // supplies whatever the endpoint needs.
        if (mNetApi == null) {
            mNetApi = NetApi.Creator.getNetApi();
        }
        mNetApi.getSearchHotWord(type, params).enqueue(callback);
    }


    /**
     * issuccess is sent as the text "true" or "false" under the key first.
     */
    public static void getSearchResult(boolean issuccess, String keyWord, Callback<SearchResultBean<NewsInfo>> callback) {
        HashMap<String, String> parame = new HashMap<>();
        parame.put("keywords", keyWord);
        parame.put("first", issuccess + "");
        parame.putAll(common);
        if (mNetApi == null) {
            mNetApi = NetApi.Creator.getNetApi();
        }
        mNetApi.getSearchResult2(locale, parame).enqueue(callback);
    }

    public static void getSearchResultList(Callback<SearchResultBean<NewsInfo>> callback, String type, Map<String, String> params) {
        // Like getSearchHotWord, this sends the caller's params as given, without common values.
        if (mNetApi == null) {
            mNetApi = NetApi.Creator.getNetApi();
        }
        mNetApi.getSearchResultList(type, params).enqueue(callback);
    }

    public static void getSearchChannel(Callback<ResultInfos<SearchChannel>> callback) {
        // Sends the shared common map itself as the parameters, with nothing added.
        if (mNetApi == null) {
            mNetApi = NetApi.Creator.getNetApi();
        }
        mNetApi.getSearchChannel(common).enqueue(callback);
    }


    /**
     * more is sent as "true" or "false"; platform is a separate call argument, not a map entry.
     */
    public static void getSearchMiddleList(Callback<ResultInfos<ChannelInfo>> callback, String platform, String keywords, boolean more) {
        HashMap<String, String> parame = new HashMap<>();
        parame.put("keywords", keywords);
        parame.put("more", String.valueOf(more));
        parame.putAll(common);
        if (mNetApi == null) {
            mNetApi = NetApi.Creator.getNetApi();
        }
        mNetApi.getSearchMiddleList(platform, parame).enqueue(callback);
    }

    /**
     * Unlike most methods, the locale argument is computed again on every call instead of taken
     * from the cached field.
     */
    public static void getChannels3(Callback<ResultBean<ChannelInfo>> callback, int type) {
        HashMap<String, String> map = new HashMap<>();
        map.put("type", type + "");
        map.putAll(common);
        if (mNetApi == null) {
            mNetApi = NetApi.Creator.getNetApi();
        }
        mNetApi.getChannels3(Utils.getLocale(APP.getAppContext()), map).enqueue(callback);
    }

    /**
     * 影视栏目接口
     */
    public static void getFilmChannelList(Callback<ResultBean<ChannelInfo>> callback) {
        // Sends a fresh copy of the common parameters and nothing else.
        HashMap<String, String> map = new HashMap<>();
        map.putAll(common);
        if (mNetApi == null) {
            mNetApi = NetApi.Creator.getNetApi();
        }
        mNetApi.getFilmChannelList(map).enqueue(callback);
    }

    /**
     * 影视合集栏目接口
     */
    public static void getFilmCollectionsChannelList(Callback<ResultBean<ChannelInfo>> callback) {
        // Sends the shared common map directly as the parameters.
        Map<String, String> map = new HashMap<>();
        map.putAll(common);
        if (mNetApi == null) {
            mNetApi = NetApi.Creator.getNetApi();
        }
        mNetApi.getFilmCollectionsChannelList(common).enqueue(callback);
    }

    /**
     * 顶部导航接口
     */
    public static void getTopChannelList(String type, Callback<ResultBean<ChannelInfo>> callback) {
        // type is a call argument; the parameters are the shared common map itself.
        Map<String, String> map = new HashMap<>();
        map.putAll(common);
        if (mNetApi == null) {
            mNetApi = NetApi.Creator.getNetApi();
        }
        mNetApi.getTopChannelList(type, common).enqueue(callback);
    }

    /**
     * TV精品接口
     */
    public static void getTvFeaturedChannelList(Callback<ResultBean<ChannelInfo>> callback) {
        // Sends the shared common map directly as the parameters.
        Map<String, String> map = new HashMap<>();
        map.putAll(common);
        if (mNetApi == null) {
            mNetApi = NetApi.Creator.getNetApi();
        }
        mNetApi.getTvFeaturedChannelList(common).enqueue(callback);
    }

    /**
     * 音乐栏目接口
     */
    public static void getMusicChannelList(Callback<ResultBean<ChannelInfo>> callback) {
        // Sends the shared common map directly as the parameters.
        Map<String, String> map = new HashMap<>();
        map.putAll(common);
        if (mNetApi == null) {
            mNetApi = NetApi.Creator.getNetApi();
        }
        mNetApi.getMusicChannelList(common).enqueue(callback);
    }

    /**
     * 栏目部分接口
     */
    public static void getChannelList(Callback<ResultBean<ChannelInfo>> callback, String url) {
        // url selects the endpoint; the parameters are a copy of common.
        HashMap<String, String> map = new HashMap<>();
        map.putAll(common);
        if (mNetApi == null) {
            mNetApi = NetApi.Creator.getNetApi();
        }
        mNetApi.getChannelList(url, map).enqueue(callback);
    }

    /**
     * Merges common into the caller's map in place. param must therefore be non-null and mutable,
     * and common wins on any shared key.
     */
    public static void getHomePage(Callback<ResultInfo<MusicChannelList>> callback, String url, Map<String, String> param) {
        param.putAll(common);
        if (mNetApi == null) {
            mNetApi = NetApi.Creator.getNetApi();
        }
        mNetApi.getHomePage(url, param).enqueue(callback);
    }


    /**
     * common is merged into the caller's param map in place, which is then sent as the whole
     * request.
     */
    public static void getFilmCondition(Callback<ResultInfo<List<FilmCondition.KeyKeyValue>>> callback, int tagId, Map<String, String> param) {
        param.putAll(common);
        if (mNetApi == null) {
            mNetApi = NetApi.Creator.getNetApi();
        }
        mNetApi.getFilmCondition(param).enqueue(callback);
    }


    /**
     * Only needLoadOfTV equal to 1 selects the TV recommendation endpoint. Any other value, such
     * as 0 or 2, selects the film endpoint. Both receive the same tagId, newsId and common
     * parameters.
     */
    public static void getRecommendFilm(Callback<ResultInfo<RecommendFilmList>> callback, String
            newsId, int tagId, int needLoadOfTV) {
        HashMap<String, String> param = new HashMap<>();
        param.put("tagId", String.valueOf(tagId));
        param.put("newsId", newsId);
        param.putAll(common);
        if (mNetApi == null) {
            mNetApi = NetApi.Creator.getNetApi();
        }
        if (1 == needLoadOfTV)
            mNetApi.getRecommendTV(param).enqueue(callback);
        else mNetApi.getRecommendFilm(param).enqueue(callback);
    }

    /**
     * channelCode is passed to the API as its own argument; the map carries tagId, newsId and
     * common values.
     */
    public static void getRecommendChannel(Callback<ResultInfo<RecommendFilmList>> callback, String
            newsId, String tagId, String channelCode) {
        HashMap<String, String> param = new HashMap<>();
        param.put("tagId", tagId);
        param.put("newsId", newsId);
        param.putAll(common);
        if (mNetApi == null) {
            mNetApi = NetApi.Creator.getNetApi();
        }
        mNetApi.getRecommendChannel(channelCode, param).enqueue(callback);
    }


    /**
     * refresh is sent as "true" or "false" under the key more. id is passed as its own argument.
     */
    public static void getComments(Callback<ResultInfos<FilmComment>> callback, String id, int
            page, boolean refresh) {
        HashMap<String, String> parame = new HashMap<>();
        parame.put("more", refresh + "");
        parame.putAll(common);
        if (mNetApi == null) {
            mNetApi = NetApi.Creator.getNetApi();
        }
        mNetApi.getComments(String.valueOf(id), parame).enqueue(callback);
    }

    /**
     * Deletes stored download data through Utils and swaps in an empty task map. Tasks registered
     * before this are no longer found by addApkDownloadTask.
     */
    public static void clearAllDownloadData() {
        Utils.cleanDownloadData();
        gDownloadTask = new HashMap<>();
    }

    /**
     * Scans every stored download record in a linear search and compares ids with equals, so
     * newsDetailBean and each stored id must be non-null. The first match is reported with the
     * stored record rather than the argument. A null or empty list, or no match, reports false
     * with null.
     */
    public static void isInDownloadList(NewsInfo newsDetailBean, BaseBooleanListener baseBooleanListener) {
        ArrayList<NewsInfo> list = DbUtils.findAllDownloadNews();
        if (list != null && list.size() > 0) {
            for (NewsInfo info : list) {
                if (info.id.equals(newsDetailBean.id)) {
                    baseBooleanListener.onFinish(true, info);
                    return;
                }
            }
        }
        baseBooleanListener.onFinish(false, null);
    }


    /**
     * Fills the device fields directly instead of copying common. channel comes from the cached
     * CHANNEL_ID, which getToken stores after fetching an anonymous token. locale is read fresh.
     * When params is null, nothing is added and null is passed to the API unchanged.
     */
    public static void postRegister(Map<String, String> params, final Callback<AuthBean>
            callback) {
        if (params != null) {
            params.put("platform", "ANDROID");
            params.put("udid", UdidHelper.getUDID(APP.mContext));
            params.put("channel", APP.mACache.getAsString("CHANNEL_ID"));
            params.put("version", Utils.getAppVersionName(APP.getAppContext()));
            params.put("locale", Utils.getLocale(APP.getAppContext()));
        }
        if (mNetApi == null) {
            mNetApi = NetApi.Creator.getNetApi();
        }
        mNetApi.postRegister(params).enqueue(callback);
    }

    /**
     * A null params becomes an empty map. common is merged last, so it overwrites any caller entry
     * with the same key.
     */
    public static void postSms(Map<String, String> params, Callback<VerificationCodeBean>
            callback) {
        if (params == null)
            params = new HashMap<>();
        params.putAll(common);

        if (mNetApi == null) {
            mNetApi = NetApi.Creator.getNetApi();
        }

        mNetApi.postSms(params).enqueue(callback);
    }

    /**
     * Same null handling and merge order as postSms, before the asynchronous login call.
     */
    public static void postLogin(Map<String, String> params, Callback<AuthBean> callback) {
        if (params == null)
            params = new HashMap<>();
        params.putAll(common);

        if (mNetApi == null) {
            mNetApi = NetApi.Creator.getNetApi();
        }
        mNetApi.postLogin(params).enqueue(callback);
    }

    public static void getUserInfo(Callback<UserBean> callback) {

        // The copy goes into a ConcurrentHashMap, which would reject null values. common cannot
        // hold nulls, so copying it cannot fail this way.
        ConcurrentHashMap<String, String> params = new ConcurrentHashMap<>();
        params.putAll(common);
        if (mNetApi == null) {
            mNetApi = NetApi.Creator.getNetApi();
        }

        mNetApi.getUserInfo(locale, params).enqueue(callback);
    }

    /**
     * A null params becomes an empty map, and common is merged in last.
     */
    public static void getDisciple(Map<String, String> params, Callback<DiscipleBean> callback) {
        if (params == null) {
            params = new HashMap<>();
        }
        params.putAll(common);

        if (mNetApi == null) {
            mNetApi = NetApi.Creator.getNetApi();
        }

        mNetApi.getDisciple(params).enqueue(callback);
    }

    /**
     * Same null handling and merge order as postSms.
     */
    public static void postRestPassword(Map<String, String> params, Callback<RestPasswordBean>
            callback) {
        if (params == null)
            params = new HashMap<>();
        params.putAll(common);
        if (mNetApi == null) {
            mNetApi = NetApi.Creator.getNetApi();
        }

        mNetApi.postRestPassword(params).enqueue(callback);
    }

    /**
     * newsId and channelType are call arguments; the parameter map sent is the shared common map
     * itself.
     */
    public static void postWatch(String newsId, String channelType, Callback<WatchResultBean> callback) {
        Logger.e("makati", "postWatch: " + newsId);
        HashMap<String, String> params = new HashMap<>();
        params.putAll(common);

        if (mNetApi == null) {
            mNetApi = NetApi.Creator.getNetApi();
        }

        mNetApi.postWatch(newsId, channelType, common).enqueue(callback);
    }

    /**
     * Mirrors postWatch: identifiers go as call arguments and the shared common map is sent as the
     * parameters.
     */
    public static void postDownload(String newsId, String channelType, Callback<WatchResultBean> callback) {
        HashMap<String, String> params = new HashMap<>();
        params.putAll(common);

        if (mNetApi == null) {
            mNetApi = NetApi.Creator.getNetApi();
        }

        mNetApi.postDownload(newsId, channelType, common).enqueue(callback);
    }

    /**
     * 获得广告信息
     */
    public static void postGetAds(String placement, Callback<AdsBean> callback) {
        // placement is passed as its own argument beside a copy of the common parameters.
        HashMap<String, String> params = new HashMap<>();
        params.putAll(common);
        if (mNetApi == null) {
            mNetApi = NetApi.Creator.getNetApi();
        }

        mNetApi.postGetAds2("ANDROID", placement, params).enqueue(callback);
    }


    /**
     * Sends the report and ignores the result: failures are dropped silently. Only a successful
     * report whose type is EVENT_REPORT triggers DbUtils.getUserInfo afterwards.
     */
    public static void postReport(final String reportType, Map<String, String> params) {
        if (params == null)
            params = new HashMap<>();
        params.putAll(common);

        if (mNetApi == null) {
            mNetApi = NetApi.Creator.getNetApi();
        }

        mNetApi.postReport("ANDROID", reportType, params).enqueue(new Callback<Object>() {
            @Override
            public void onResponse(Call<Object> call, Response<Object> response) {
                if (response.isSuccessful() && "EVENT_REPORT".equals(reportType)) {
                    DbUtils.getUserInfo();
                }
            }

            @Override
            public void onFailure(Call<Object> call, Throwable t) {

            }
        });
    }

    /**
     * The stored flag makes this a once-only report. It is saved only after a successful response
     * with a non-null body. A failed or empty response leaves the flag unset, so the next call
     * tries again. Once the flag is saved, every later call returns at once without sending.
     */
    public static void postFirebaseToken(Map<String, String> params) {
        if (MMKVUtils.getBoolean("FIREBASE_TOKEN_IS_REPORT", false)) {
            return;
        }
        Timber.e("start report firebase token");
        if (params == null)
            params = new HashMap<>();
        params.putAll(common);

        if (mNetApi == null) {
            mNetApi = NetApi.Creator.getNetApi();
        }

        mNetApi.postFirebaseToken(params).enqueue(new Callback<Object>() {
            @Override
            public void onResponse(Call<Object> call, Response<Object> response) {
                if (response.isSuccessful() && response.body() != null) {
                    Timber.e("report firebase token success.");
                    MMKVUtils.save("FIREBASE_TOKEN_IS_REPORT", true);
                }
            }

            @Override
            public void onFailure(Call<Object> call, Throwable t) {
                Timber.e("post firebase token failure");
            }
        });
    }

    /**
     * Sends a fresh copy of the common parameters.
     */
    public static void postPromotionRole(Callback<ResultBean<UserLevelBean>> callback) {
        HashMap<String, String> params = new HashMap<>();
        params.putAll(common);
        if (mNetApi == null) {
            mNetApi = NetApi.Creator.getNetApi();
        }

        mNetApi.postPromotionRole(params).enqueue(callback);
    }

    /**
     * The cached locale and the platform text go as call arguments, beside a copy of common.
     */
    public static void getHomepageData3(Callback<ResultInfo<HomePageData>> callback) {
        HashMap<String, String> params = new HashMap<>();
        params.putAll(common);
        if (mNetApi == null) {
            mNetApi = NetApi.Creator.getNetApi();
        }

        mNetApi.getHomepageData3(locale, "ANDROID", params).enqueue(callback);
    }

    /**
     * type is sent as its decimal text, for example 3 becomes "3".
     */
    public static void getChannelData(int type, Callback<ResultInfos<ChannelInfo>> callback) {
        HashMap<String, String> params = new HashMap<>();
        params.put("type", String.valueOf(type));
        params.putAll(common);
        if (mNetApi == null) {
            mNetApi = NetApi.Creator.getNetApi();
        }

        mNetApi.getChannelData(locale, params).enqueue(callback);
    }

    /**
     * The explicit locale entry is overwritten by common's identical entry. type selects the
     * notice kind as a call argument.
     */
    public static void postNotice(String type, Callback<NoticeDataBean> callback) {
        HashMap<String, String> params = new HashMap<>();
        params.put("locale", locale);
        params.putAll(common);
        if (mNetApi == null) {
            mNetApi = NetApi.Creator.getNetApi();
        }

        mNetApi.postNotice(type, "ANDROID", params).enqueue(callback);
    }

    /**
     * The code is sent under activationCode together with the common parameters.
     */
    public static void postExchange(String code, Callback<UserBean> callback) {
        HashMap<String, String> params = new HashMap<>();
        params.put("activationCode", code);
        params.putAll(common);
        if (mNetApi == null) {
            mNetApi = NetApi.Creator.getNetApi();
        }

        mNetApi.postExchange("ANDROID", locale, params).enqueue(callback);
    }

    /**
     * offset is sent as its decimal text, so paging depends on the caller passing the previous
     * position.
     */
    public static void getVipOrderList(Callback<ResultInfos<VipOrderBean>> callback, long offset) {
        HashMap<String, String> params = new HashMap<>();
        params.put("offset", String.valueOf(offset));
        params.putAll(common);
        if (mNetApi == null) {
            mNetApi = NetApi.Creator.getNetApi();
        }

        mNetApi.getOrderList(params).enqueue(callback);
    }

    /**
     * The cached locale is passed as a call argument beside a copy of common.
     */
    public static void getCommonDict(Callback<ResultInfo<CommonDictBean>> callback) {
        HashMap<String, String> params = new HashMap<>();
        params.putAll(common);
        if (mNetApi == null) {
            mNetApi = NetApi.Creator.getNetApi();
        }

        mNetApi.getCommonDict(locale, params).enqueue(callback);
    }

    /**
     * The second null check covers a creator that returns null. Any throwable from building or
     * enqueueing the call is printed and swallowed, and in that case the callback is never
     * invoked.
     */
    public static void getFissionUrl(Callback<ResultInfo<FissionUrlBean>> callback) {
        if (mNetApi == null) {
            mNetApi = NetApi.Creator.getNetApi();
        }
        if (mNetApi != null) {
            try {
                mNetApi.getFissionUrl(common).enqueue(callback);
            } catch (Throwable e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Same guard and swallowed-throwable behavior as getFissionUrl.
     */
    public static void getShareConfig(Callback<ResultInfo<ShareConfigBean>> callback) {
        if (mNetApi == null) {
            mNetApi = NetApi.Creator.getNetApi();
        }
        if (mNetApi != null) {
            try {
                mNetApi.getShareConfig(common).enqueue(callback);
            } catch (Throwable e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Sends the shared common map directly; no null guard, unlike getFissionUrl.
     */
    public static void getLoadingList(Callback<ResultInfo<List<String>>> callback) {
        if (mNetApi == null) {
            mNetApi = NetApi.Creator.getNetApi();
        }

        mNetApi.getLoadingList(common).enqueue(callback);
    }

    /**
     * Sends the shared common map directly as the parameters.
     */
    public static void getBottomTagInfo(Callback<ResultInfos<BottomTagInfo>> callback) {
        if (mNetApi == null) {
            mNetApi = NetApi.Creator.getNetApi();
        }

        mNetApi.getBottomTagInfo(common).enqueue(callback);
    }

    /**
     * Sends the shared common map directly as the parameters.
     */
    public static void getUpdateInfo(Callback<ResultInfo<UpdateBean>> callback) {
        if (mNetApi == null) {
            mNetApi = NetApi.Creator.getNetApi();
        }

        mNetApi.getUpdateInfo(common).enqueue(callback);
    }

    /**
     * newsIds is sent as one text value under the key newsIds.
     */
    public static void getCamAndReserve(Callback<ResultInfo<CamAndReserveBean>> callback, String newsIds) {
        HashMap<String, String> param = new HashMap<>();
        param.put("newsIds", newsIds);
        param.putAll(common);
        if (mNetApi == null) {
            mNetApi = NetApi.Creator.getNetApi();
        }
        mNetApi.getCamAndReserve(param).enqueue(callback);
    }

    /**
     * The cached locale and the platform text are call arguments; the parameters are the shared
     * common map itself.
     */
    public static void getWebTips(Callback<ResultInfos<WebDialogBean>> callback) {
        if (mNetApi == null) {
            mNetApi = NetApi.Creator.getNetApi();
        }

        mNetApi.getWebTips(locale, "ANDROID", common).enqueue(callback);
    }

    /**
     * Registers an already built task under id without starting it; the caller does that. With
     * showNotification, an ApkDownloadListener set up for id reports progress. Otherwise a sample
     * listener is used. Any earlier task stored under the same id is replaced.
     */
    public static void putTaskAndSetFinishListener(String id, final BaseDownloadTask downloadTask, boolean showNotification) {
        if (showNotification) {
            ApkDownloadListener listener = new ApkDownloadListener();
            listener.initNotification(id);
            downloadTask.setListener(listener);
        } else
            downloadTask.setListener(new FileDownloadSampleListener());
        downloadTask.addFinishListener(sFinishListener);
        gDownloadTask.put(id, downloadTask);
    }

    /**
     * Defaults to showing a progress notification.
     */
    public static void addApkDownloadTask(AdDataBean newsDetailBean) {
        addApkDownloadTask(newsDetailBean, true);
    }

    /**
     * The key is the MD5 of the decrypted URL, and it also names the file. The same URL therefore
     * always maps to the same task and the same .apk path. Any exception, such as a bad URL or a
     * null bean, is printed and swallowed.
     */
    public static void addApkDownloadTask(AdDataBean newsDetailBean, boolean showNotification) {
        try {
            String name = Utils.cryptMd5(Utils.decryptString(newsDetailBean.appUrl));
            String filePath = FileDownloadUtils.getDefaultSaveRootPath() + File.separator + name + ".apk";
            synchronized (gDownloadTask) {
                if (!gDownloadTask.containsKey(name)) {
                    BaseDownloadTask downloadTask = FileDownloader.getImpl().create(Utils.decryptString(newsDetailBean.appUrl))
                            .setPath(filePath)//存储路径
                            .setTag(newsDetailBean);   //存储自定义对象
                    // A notification listener is attached only when one is requested and the task
                    // is not already completed. Otherwise a silent sample listener takes its
                    // place.
                    if (showNotification && downloadTask.getStatus() != FileDownloadStatus.completed) {
                        ApkDownloadListener listener = new ApkDownloadListener();
                        listener.initNotification(name);
                        downloadTask.setListener(listener);
                    } else
                        downloadTask.setListener(new FileDownloadSampleListener());
                    // sFinishListener is added only when the task is first created, so a reused
                    // task does not get it twice.
                    downloadTask.addFinishListener(sFinishListener);
                    gDownloadTask.put(name, downloadTask);
                    downloadTask.start();
                } else {
                    // For a known task, the listener and tag are replaced. sFinishListener then
                    // reads the newest bean, including its isClick flag.
                    BaseDownloadTask downloadTask = gDownloadTask.get(name);
                    if (showNotification && downloadTask.getStatus() != FileDownloadStatus.completed) {
                        ApkDownloadListener listener = new ApkDownloadListener();
                        listener.initNotification(name);
                        downloadTask.setListener(listener);
                    } else
                        downloadTask.setListener(new FileDownloadSampleListener());
                    downloadTask.setTag(newsDetailBean);
                    // A running task is left alone. A task that has already been started must be
                    // reused before start can run it again.
                    if (!downloadTask.isRunning()) {
                        if (downloadTask.isUsing()) downloadTask.reuse();
                        downloadTask.start();
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Acts only when a task finishes with the completed status; the tag type decides the action.
     * For a NewsInfo, it records an analytics event, reports DOWN_SCUESS with the news id, shows a
     * notification and marks the record downloaded. For an AdDataBean, it starts installation only
     * if the ad was clicked. For an UpdateVersionBean, it offers the install in a dialog.
     */
    private static final BaseDownloadTask.FinishListener sFinishListener = task -> {
        if (task.getStatus() == FileDownloadStatus.completed) {
            if (task.getTag() instanceof NewsInfo) {
                NewsInfo bean = (NewsInfo) task.getTag();
                MobclickAgent.onEvent(APP.getAppContext(), "umeng_down_scuess");
                HashMap<String, String> param = new HashMap<>();
                param.put("newsId", bean.id);
                DataSource.postReport("DOWN_SCUESS", param);
                hangup(bean);
                DbUtils.updateDownloadStatus4Id(bean.id);
            } else if (task.getTag() instanceof AdDataBean) {
                AdDataBean bean = (AdDataBean) task.getTag();
                if (bean.isClick) {
                    // Rebuilds the file path with the same formula as addApkDownloadTask, so it
                    // points at the file that task saved.
                    String name = Utils.cryptMd5(Utils.decryptString(bean.appUrl));
                    String filePath = FileDownloadUtils.getDefaultSaveRootPath() + File.separator + name + ".apk";
                    Utils.startInstall(APP.getAppContext(), new File(filePath));
                }
            } else if (task.getTag() instanceof UpdateVersionBean) {
                UpdateVersionBean bean = (UpdateVersionBean) task.getTag();
                // a dialog needs a screen's window, which the application's context has not
                Activity front = ActivityUtils.getTopActivity();
                // If no activity is in front, no dialog appears and installation is not offered.
                if (front == null) return;
                AlertDialog.Builder alert = new AlertDialog.Builder(front);
                alert.setTitle(R.string.Prompt);
                alert.setMessage(bean.model.content);
                alert.setPositiveButton(R.string.update, (dialogInterface, i) -> {
                    dialogInterface.dismiss();
                    // This name hashes model.appUrl directly, without decryptString. It matches
                    // only a file saved under that same name.
                    String name = Utils.cryptMd5(bean.model.appUrl);
                    String filePath = FileDownloadUtils.getDefaultSaveRootPath() + File.separator + name + ".apk";
                    Utils.startInstall(APP.getAppContext(), new File(filePath));
                });
                alert.setNegativeButton(R.string.cancle, (dialogInterface, i) -> dialogInterface.dismiss());
                alert.create().show();
            }
        }
    };

    /**
     * The notification opens VideoPlayActivity with the item under VIDEODETAILBEAN, so NewsInfo
     * must be storable as an intent extra. It also serves as the full-screen intent.
     */
    private static void hangup(NewsInfo downloadEntity) {
        NotificationManager manager = (NotificationManager) APP.mContext.getSystemService(android.content.Context.NOTIFICATION_SERVICE);

        NotificationCompat.Builder builder = new NotificationCompat.Builder(APP.mContext);
        builder.setContentTitle(APP.mContext.getString(R.string.download_completed));       //标题
        builder.setContentText(downloadEntity.title);
        builder.setDefaults(NotificationCompat.DEFAULT_ALL);
        builder.setSmallIcon(R.mipmap.ic_launcher);
        builder.setLargeIcon(BitmapFactory.decodeResource(APP.mContext.getResources(), R.mipmap.ic_launcher));    //图标
        Intent intent1 = new Intent(APP.mContext, VideoPlayActivity.class);
        intent1.putExtra("VIDEODETAILBEAN", downloadEntity);
        // Request code 1 with FLAG_UPDATE_CURRENT reuses one PendingIntent and updates its extras.
        // A tap therefore opens the most recently completed item.
        PendingIntent pendingIntent = PendingIntent.getActivity(APP.mContext, 1, intent1, PendingIntent.FLAG_UPDATE_CURRENT);
        builder.setContentIntent(pendingIntent);
        builder.setFullScreenIntent(pendingIntent, true);
        builder.setAutoCancel(true);    //这个属性设置为true.表示点击了notification后该条通知会被取消

        // Notification id 0 is fixed, so each completion replaces the previous download
        // notification instead of adding another.
        manager.notify(0, builder.build());
    }


    /**
     * Synchronized so that concurrent callers wait for one fetch and then find the saved token.
     * The network calls block, so this must run off the main thread. The result is the cached
     * token, a new token with the "Bearer " prefix, or "" on any failure.
     */
    public static synchronized String getToken() {
        String token = MMKVUtils.getString("TOKEN", "");
        if (!TextUtils.isEmpty(token)) return token;
        // Stored credentials choose the path. Without a user name or password, an anonymous token
        // is fetched; with both, a login is performed.
        String phoneNumber = DbUtils.getUserInfo4Db().getUserName();
        String password = DbUtils.getUserInfo4Db().getPassword();
        // This fixed code is sent as channelCode. After an anonymous token succeeds, it is saved
        // as CHANNEL_ID, which postRegister and the login branch send as channel.
        String channelId = "meXcEiUj";
        try {
            if (TextUtils.isEmpty(phoneNumber) || TextUtils.isEmpty(password)) {
                // These writes go into the shared map, so every later request that uses common
                // also carries channelCode and the current version.
                common.put("version", Utils.getAppVersionName(APP.mContext));
                common.put("channelCode", channelId);

                OkHttpClient okHttpClient = new OkHttpClient().newBuilder()
                        .writeTimeout(30, TimeUnit.SECONDS)
                        .connectTimeout(30, TimeUnit.SECONDS)
                        .readTimeout(30, TimeUnit.SECONDS)
                        .build();
                // Every common entry becomes a query parameter. If the configured URL cannot be
                // parsed, HttpUrl.parse returns null; the resulting exception is caught below and
                // "" is returned.
                HttpUrl.Builder httpBuilder = HttpUrl.parse(AppConfig.getTokenUrl()).newBuilder();
                for (String key : common.keySet()) {
                    httpBuilder.addQueryParameter(key, common.get(key));
                }
                Request request = new Request.Builder()
                        .url(httpBuilder.build())
                        .addHeader("User-Agent", System.getProperty("http.agent"))
                        .build();
                okhttp3.Response response = okHttpClient.newCall(request).execute();
                // Only status 200 with a body is accepted. Any other status, such as 401, returns
                // "" and stores nothing.
                if (response.code() == 200 && response.body() != null) {
                    String result = new String(response.body().bytes(), Charset.forName("utf-8"));
                    AuthBean authBean = GsonUtils.fromJson(result, AuthBean.class);
                    // For example, an accessToken of abc gives the token "Bearer abc". The same
                    // text is saved to the user record and to MMKV, so the next call returns it at
                    // once.
                    token = "Bearer " + authBean.model.accessToken;
                    UserInfo userInfo = DbUtils.getUserInfo4Db();
                    userInfo.setToken(token);
                    userInfo.setUserId(authBean.model.userId);
                    userInfo.save();
                    MMKVUtils.save("TOKEN", token);
                    APP.mACache.put("CHANNEL_ID", channelId);
                    return token;
                }
                return "";
            } else {
                Map<String, String> param = new HashMap<>();
                param.put("phonenum", phoneNumber);
                param.put("password", password);
                param.put("channel", APP.mACache.getAsString("CHANNEL_ID"));
                param.put("version", Utils.getAppVersionName(APP.getAppContext()));
                param.put("locale", Utils.getLocale(APP.getAppContext()));
                param.put("pkgName", AdProxy.getHostName(APP.mContext));
                // A blocking login through a newly obtained API object. The result is read
                // directly rather than through a callback.
                retrofit2.Response<AuthBean> authBeanResponse = NetApi.Creator.getNetApi().postLogin(param).execute();
                if (authBeanResponse.isSuccessful()) {
                    // A successful response without a token clears the stored credentials, so the
                    // next call takes the anonymous path. An unsuccessful HTTP status leaves them
                    // untouched and falls through to return "".
                    if (authBeanResponse.body().model == null || TextUtils.isEmpty(authBeanResponse.body().model.accessToken)) {
                        UserInfo userInfo = DbUtils.getUserInfo4Db();
                        userInfo.setUserName("");
                        userInfo.setPassword("");
                        userInfo.save();
                    } else {
                        token = "Bearer " + authBeanResponse.body().model.accessToken;
                        UserInfo userInfo = DbUtils.getUserInfo4Db();
                        userInfo.setToken(token);
                        userInfo.setUserId(authBeanResponse.body().model.userId);
                        userInfo.save();
                        MMKVUtils.save("TOKEN", token);
                        return token;
                    }
                }
            }

        } catch (Exception e) {
            e.printStackTrace();
            Timber.e("get token error: %s", e.getMessage());
        }
        // Reached after an exception, a failed login status, or cleared credentials.
        return "";
    }

    /**
     * Posts the fixed device form fields to url and blocks until the reply arrives, so it must run
     * off the main thread. Status 200 returns the body text. Any other status or an IOException
     * returns "". A new OkHttpClient is built on every call.
     */
    public static String getInterfaceData(String url) {
        OkHttpClient client = new OkHttpClient();

        FormBody.Builder builder = new FormBody.Builder();
        builder.add("udid", UdidHelper.getUDID(APP.mContext));
        builder.add("platform", "ANDROID");
        builder.add("pkgName", AdProxy.getHostName(APP.mContext));
        builder.add("locale", Utils.getLocale(APP.getAppContext()));
        builder.add("channelCode", "61ef6bd9e0f9bb492be7d277");
        builder.add("version", Utils.getAppVersionName(APP.mContext));

        Request request = new Request.Builder()
                .url(url)
                .post(builder.build())
                .build();
        try {
            okhttp3.Response response = client.newCall(request).execute();
            if (200 == response.code()) {
                return response.body().string();
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        return "";
    }

}
