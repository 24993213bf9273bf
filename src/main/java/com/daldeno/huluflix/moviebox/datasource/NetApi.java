/*
 * Declares the app's server endpoints as Retrofit methods and builds the single client that serves
 * them. Each path is resolved against the host, with braces filled from the @Path arguments, and
 * the returned Call sends nothing until the caller executes or enqueues it. Creator.getNetApi
 * builds the proxy once under a class-level lock. All callers then share that proxy, its OkHttp
 * client and the interceptor that adds DataSource.getToken as the Authorization header. Gson
 * parses each response body into the method's declared type.
 */
package com.daldeno.huluflix.moviebox.datasource;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.daldeno.huluflix.moviebox.bean.ActorChannelList;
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
import com.daldeno.huluflix.moviebox.bean.UserBean;
import com.daldeno.huluflix.moviebox.bean.UserLevelBean;
import com.daldeno.huluflix.moviebox.bean.VerificationCodeBean;
import com.daldeno.huluflix.moviebox.bean.VipOrderBean;
import com.daldeno.huluflix.moviebox.bean.WatchResultBean;
import com.daldeno.huluflix.moviebox.bean.WebDialogBean;
import com.daldeno.huluflix.moviebox.bean.WelfareBean;
import com.daldeno.huluflix.moviebox.modules.movie.model.FilmComment;
import com.daldeno.huluflix.moviebox.modules.movie.model.FilmCondition;
import com.daldeno.huluflix.moviebox.modules.movie.model.RecommendFilmList;
import com.daldeno.huluflix.moviebox.modules.music.model.MusicChannelList;
import com.daldeno.huluflix.moviebox.utils.AppConfig;

import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import retrofit2.Call;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.QueryMap;
import timber.log.Timber;

/**
 * The app's server API (base URL AppConfig.getHost()). get* calls send their parameters as query,
 * post* calls as a form; every call but the login carries the user's "Bearer" token.
 */
public interface NetApi {

    /**
     * locale and tagId each fill one path segment. Retrofit URL-encodes them, so a '/' in tagId is
     * sent as %2F and adds no level.
     */
    @GET("v1/feed4/{locale}/{tagId}")
    Call<NewsDetailBigBean> getVideoList3(@Path("locale") String locale, @Path("tagId") String tagId, @QueryMap Map<String, String> params);

    /**
     * news4 and news5 take the same newsId and parse to the same ResultInfo<NewsInfo>; only the
     * server path differs.
     */
    @GET("v1/news4/{newsId}")
    Call<ResultInfo<NewsInfo>> getSingleNews4(@Path("newsId") String newsId, @QueryMap Map<String, String> params);

    @GET("v1/news5/{newsId}")
    Call<ResultInfo<NewsInfo>> getSingleNews5(@Path("newsId") String newsId, @QueryMap Map<String, String> params);

    @GET("api/getFilmActorList")
    Call<ResultInfo<ActorChannelList>> getFilmActorList(@QueryMap Map<String, String> params);

    /**
     * Typed as Object, so Gson yields maps, lists, strings, numbers or booleans, and callers read
     * no fixed fields.
     */
    @FormUrlEncoded
    @POST("api/postFeedback/{platform}/{locale}")
    Call<Object> postFeedback(@Path("platform") String platform, @Path("locale") String locale, @FieldMap Map<String, String> params);

    /**
     * platform fills the path, and every entry of the map becomes one form field of the body.
     */
    @FormUrlEncoded
    @POST("api/postGetWelfareInfo/{platform}")
    Call<ResultBean<WelfareBean>> postGetWelfareInfo(@Path("platform") String platform, @FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("api/postGetShare/{platform}")
    Call<ShareBean> postGetShare(@Path("platform") String platform, @FieldMap Map<String, String> params);

    /**
     * ids is a single path segment, so several ids have to be joined into one string by the
     * caller.
     */
    @GET("api/getFeedList3/{locale}/{ids}")
    Call<ResultInfos<FeedListBean>> getFeedList3(@Path("locale") String locale, @Path("ids") String ids, @QueryMap Map<String, String> params);

    /**
     * A null map, or a null key or value in it, fails the call with IllegalArgumentException when
     * Retrofit builds the request, so pass an empty map instead.
     */
    @GET("api/getHotSearchWord")
    Call<HotSearchWordBean> getHotSearchWord(@QueryMap Map<String, String> params);

    @GET("api/getSearchHotWord/{type}")
    Call<HotSearchWordBean> getSearchHotWord(@Path("type") String type, @QueryMap Map<String, String> params);

    /**
     * Both search calls parse to SearchResultBean<NewsInfo>; one is keyed by locale in the path,
     * the other by type.
     */
    @GET("api/getSearchResult2/{locale}")
    Call<SearchResultBean<NewsInfo>> getSearchResult2(@Path("locale") String locale, @QueryMap Map<String, String> params);

    @GET("api/getSearchResultList/{type}")
    Call<SearchResultBean<NewsInfo>> getSearchResultList(@Path("type") String type, @QueryMap Map<String, String> params);

    @GET("api/getSearchChannel")
    Call<ResultInfos<SearchChannel>> getSearchChannel(@QueryMap Map<String, String> params);

    @GET("api/getSearchMiddleList/{platform}")
    Call<ResultInfos<ChannelInfo>> getSearchMiddleList(@Path("platform") String platform, @QueryMap Map<String, String> params);

    /**
     * This and the following channel-list calls all parse to ResultBean<ChannelInfo>; they differ
     * only in path and parameters.
     */
    @GET("api/getChannels3/{locale}")
    Call<ResultBean<ChannelInfo>> getChannels3(@Path("locale") String locale, @QueryMap Map<String, String> params);

    @GET("api/getFilmChannelList")
    Call<ResultBean<ChannelInfo>> getFilmChannelList(@QueryMap Map<String, String> params);

    @GET("api/getFilmCollectionsChannelList")
    Call<ResultBean<ChannelInfo>> getFilmCollectionsChannelList(@QueryMap Map<String, String> params);

    @GET("api/getTopChannelList/{type}")
    Call<ResultBean<ChannelInfo>> getTopChannelList(@Path("type") String type, @QueryMap Map<String, String> params);

    @GET("api/getTvFeaturedChannelList")
    Call<ResultBean<ChannelInfo>> getTvFeaturedChannelList(@QueryMap Map<String, String> params);

    @GET("api/getMusicChannelList")
    Call<ResultBean<ChannelInfo>> getMusicChannelList(@QueryMap Map<String, String> params);

    /**
     * url is an encoded path segment, not a full URL, so a value containing '/' arrives as %2F.
     */
    @GET("api/getChannelList/{url}")
    Call<ResultBean<ChannelInfo>> getChannelList(@Path("url") String url, @QueryMap Map<String, String> params);

    @GET("api/getHomePage/{url}")
    Call<ResultInfo<MusicChannelList>> getHomePage(@Path("url") String url, @QueryMap Map<String, String> params);

    /**
     * Retrofit keeps the full generic type, so Gson builds a list of FilmCondition.KeyKeyValue
     * inside ResultInfo.
     */
    @GET("v1/film/filter/condition")
    Call<ResultInfo<List<FilmCondition.KeyKeyValue>>> getFilmCondition(@QueryMap Map<String, String> params);

    @GET("v1/recommend/TV")
    Call<ResultInfo<RecommendFilmList>> getRecommendTV(@QueryMap Map<String, String> params);

    @GET("v1/recommend/FILM")
    Call<ResultInfo<RecommendFilmList>> getRecommendFilm(@QueryMap Map<String, String> params);

    /**
     * getRecommendTV and getRecommendFilm are this same request with channelCode fixed to TV or
     * FILM.
     */
    @GET("v1/recommend/{channelCode}")
    Call<ResultInfo<RecommendFilmList>> getRecommendChannel(@Path("channelCode") String channelCode, @QueryMap Map<String, String> params);

    @GET("v1/comments/{newsId}")
    Call<ResultInfos<FilmComment>> getComments(@Path("newsId") String newsId, @QueryMap Map<String, String> params);

    /**
     * Registration and SMS requests still get the Authorization header when a token is stored;
     * only paths ending in /postLogin are exempt.
     */
    @FormUrlEncoded
    @POST("api/postRegister")
    Call<AuthBean> postRegister(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("api/postSms")
    Call<VerificationCodeBean> postSms(@FieldMap Map<String, String> params);

    /**
     * The one request the interceptor sends without the stored token.
     */
    @FormUrlEncoded
    @POST("api/postLogin")
    Call<AuthBean> postLogin(@FieldMap Map<String, String> params);

    @GET("api/getUserInfo/{locale}")
    Call<UserBean> getUserInfo(@Path("locale") String locale, @QueryMap Map<String, String> params);

    @GET("api/getDisciple")
    Call<DiscipleBean> getDisciple(@QueryMap Map<String, String> params);

    @FormUrlEncoded
    @POST("api/postRestPassword")
    Call<RestPasswordBean> postRestPassword(@FieldMap Map<String, String> params);

    /**
     * A null newsId or channelType fails the call with IllegalArgumentException when the request
     * is built, before anything is sent.
     */
    @FormUrlEncoded
    @POST("api/postWatch/{newsId}/{channelType}")
    Call<WatchResultBean> postWatch(@Path("newsId") String newsId, @Path("channelType") String channelType, @FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("api/postDownload/{newsId}/{channelType}")
    Call<WatchResultBean> postDownload(@Path("newsId") String newsId, @Path("channelType") String channelType, @FieldMap Map<String, String> params);

    /**
     * platform and placement both go into the path, and the remaining parameters go in the form
     * body.
     */
    @FormUrlEncoded
    @POST("api/postGetAds2/{platform}/{placement}")
    Call<AdsBean> postGetAds2(@Path("platform") String platform, @Path("placement") String placement, @FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("api/postReport/{platform}/{reportType}")
    Call<Object> postReport(@Path("platform") String platform, @Path("reportType") String reportType, @FieldMap Map<String, String> params);

    /**
     * The answer is parsed as Object, as with postFeedback and postReport.
     */
    @FormUrlEncoded
    @POST("api/postFirebaseToken")
    Call<Object> postFirebaseToken(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("api/postPromotionRole")
    Call<ResultBean<UserLevelBean>> postPromotionRole(@FieldMap Map<String, String> params);

    @GET("api/getHomepageData3/{locale}/{platform}")
    Call<ResultInfo<HomePageData>> getHomepageData3(@Path("locale") String locale, @Path("platform") String platform, @QueryMap Map<String, String> params);

    @GET("api/getChannelData/{locale}")
    Call<ResultInfos<ChannelInfo>> getChannelData(@Path("locale") String locale, @QueryMap Map<String, String> params);

    @FormUrlEncoded
    @POST("api/postNotice/{type}/{platform}")
    Call<NoticeDataBean> postNotice(@Path("type") String type, @Path("platform") String platform, @FieldMap Map<String, String> params);

    /**
     * Answers with a UserBean, the same type getUserInfo returns.
     */
    @FormUrlEncoded
    @POST("api/postExchange/{platform}/{locale}")
    Call<UserBean> postExchange(@Path("platform") String platform, @Path("locale") String locale, @FieldMap Map<String, String> params);

    @GET("api/getOrderList")
    Call<ResultInfos<VipOrderBean>> getOrderList(@QueryMap Map<String, String> params);

    @GET("api/getCommonDict/{locale}")
    Call<ResultInfo<CommonDictBean>> getCommonDict(@Path("locale") String locale, @QueryMap Map<String, String> params);

    @GET("api/getFissionUrl")
    Call<ResultInfo<FissionUrlBean>> getFissionUrl(@QueryMap Map<String, String> params);

    @GET("api/getShareConfig")
    Call<ResultInfo<ShareConfigBean>> getShareConfig(@QueryMap Map<String, String> params);

    @GET("api/getLoadingList")
    Call<ResultInfo<List<String>>> getLoadingList(@QueryMap Map<String, String> params);

    @GET("api/getBottomTagInfo")
    Call<ResultInfos<BottomTagInfo>> getBottomTagInfo(@QueryMap Map<String, String> params);

    @GET("api/getUpdateInfo")
    Call<ResultInfo<UpdateBean>> getUpdateInfo(@QueryMap Map<String, String> params);

    @GET("api/getCamAndReserve")
    Call<ResultInfo<CamAndReserveBean>> getCamAndReserve(@QueryMap Map<String, String> params);

    @GET("api/getWebTips/{locale}/{platform}")
    Call<ResultInfos<WebDialogBean>> getWebTips(@Path("locale") String locale, @Path("platform") String platform, @QueryMap Map<String, String> params);

    /**
     * Holds the one proxy. getNetApi is package-private, so only classes in this package obtain
     * it.
     */
    class Creator {
        private static NetApi sNetApi;

        static synchronized NetApi getNetApi() {
            // A failed build leaves sNetApi null, so the caller gets null now and the next call
            // tries again.
            if (sNetApi == null) {
                try {
                    String host = AppConfig.getHost();
                    // Retrofit rejects a base URL whose path does not end in '/'. With the slash
                    // added, a host path '/app' becomes '/app/', and 'api/getOrderList' resolves
                    // to '/app/api/getOrderList' instead of replacing 'app'.
                    if (!host.endsWith("/")) {
                        host = host + "/";
                    }
                    // Connect, read and write each time out separately after 30 seconds.
                    OkHttpClient client = new OkHttpClient().newBuilder()
                            .writeTimeout(30, TimeUnit.SECONDS)
                            .connectTimeout(30, TimeUnit.SECONDS)
                            .readTimeout(30, TimeUnit.SECONDS)
                            .addInterceptor(chain -> {
                                Request request = chain.request();
                                // The login is how a logged-in user gets its token (DataSource.getToken).
                                if (!request.url().encodedPath().endsWith("/postLogin")) {
                                    // Read on every request, so a token stored after login applies
                                    // at once without rebuilding the client.
                                    String token = DataSource.getToken();
                                    if (!TextUtils.isEmpty(token)) {
                                        // header() replaces any Authorization value the request
                                        // already had; an empty token adds none.
                                        request = request.newBuilder().header("Authorization", token).build();
                                    }
                                }
                                return chain.proceed(request);
                            })
                            .build();
                    sNetApi = new Retrofit.Builder()
                            .baseUrl(host)
                            .client(client)
                            // answers reach the callers on the main thread, as Retrofit does on Android
                            .callbackExecutor(command -> new Handler(Looper.getMainLooper()).post(command))
                            .addConverterFactory(GsonConverterFactory.create())
                            .build()
                            .create(NetApi.class);
                } catch (Throwable e) {
                    // Logged and swallowed; errors from AppConfig.getHost or an invalid base URL
                    // end here.
                    Timber.e(e, "NetApi");
                }
            }
            return sNetApi;
        }
    }
}
