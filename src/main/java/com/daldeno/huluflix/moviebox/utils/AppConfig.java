/*
 * Holds the app's settings in one static place: backend URLs, persisted flags and counters, and
 * cached JSON configs. URL getters pass built-in Base64-encoded endpoints through getBackendUrl,
 * so setting the moviebox.backend system property sends them to another origin while keeping their
 * paths. getHost reads the same property but returns it whole. Simple values live in MMKV or in
 * SharedPreferences through SPStaticUtils. Ad, share and tag configs are stored as Gson JSON in
 * the disk cache or MMKV and parsed back on read, with parse failures turned into null, false or
 * empty results.
 */
package com.daldeno.huluflix.moviebox.utils;

import android.content.Context;
import android.text.TextUtils;
import android.util.Base64;
import android.webkit.WebView;

import com.blankj.utilcode.util.CacheDiskStaticUtils;
import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.SPStaticUtils;
import com.google.gson.reflect.TypeToken;
import com.tencent.mmkv.MMKV;
import com.daldeno.huluflix.moviebox.ad.AdsConfig;
import com.daldeno.huluflix.moviebox.bean.BottomTagInfo;
import com.daldeno.huluflix.moviebox.bean.ShareConfigBean;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.List;

import timber.log.Timber;

public class AppConfig {

    /**
     * The endpoint constants are decoded once, when the class loads, and the bytes become a String
     * in the platform's default charset.
     */
    private static final String A_HOST = new String(Base64.decode("aHR0cHM6Ly9hcGkuaGlzcC5saXZlLw==",Base64.DEFAULT));

    private static final String B_HOST = new String(Base64.decode("aHR0cHM6Ly9hcGkuZHljb3ZuLnh5ei8=",Base64.DEFAULT));

    private static final String REFERRER_HOST = new String(Base64.decode("aHR0cHM6Ly9hcGkuZHljb3ZuLnh5ei92MS9jaGVjay9yZWZlcnJlci9BTkRST0lE",Base64.DEFAULT));

    private static final String AD_CONFIG_HOST = new String(Base64.decode("aHR0cHM6Ly9hcGkueWJuYi54eXovdjEvYWRzL2NvbmZpZy9BTkRST0lE",Base64.DEFAULT));

    private static final String DYNAMIC_AD_INFO_HOST = new String(Base64.decode("aHR0cHM6Ly9hcGkuZHljb3ZuLnh5ei92Mi9keW5hbWljL2Fkcy9wbGFjZW1lbnQvQU5EUk9JRA==",Base64.DEFAULT));

    private static final String SERVER_ERROR_TIP_HOST = new String(Base64.decode("aHR0cHM6Ly9hcGkueWJuYi54eXovdjEvd2VidGlwcy9BTkRST0lE",Base64.DEFAULT));

    private static final String ANALYZE_JS_HOST = new String(Base64.decode("aHR0cHM6Ly9hcGkuZHljb3ZuLnh5ei92Mi9wbGF5L2FuYWx5emUvY29uZmlnL0FORFJPSUQ=",Base64.DEFAULT));

    private static final String FB_DYNAMIC_INFO_HOST = new String(Base64.decode("aHR0cHM6Ly9hcGkuZHljb3ZuLnh5ei92MS9keW5hbWljL2Fkcy9wbGFjZW1lbnQvQU5EUk9JRA==",Base64.DEFAULT));


    public static String getAnalyzeJsHost() {
        return getBackendUrl(ANALYZE_JS_HOST);
    }

    private static final String ADS_CONFIG = "ADS_CONFIG";

    private static final String DYNAMIC_ADS_CONFIG = "DYNAMIC_ADS_CONFIG";

    private static final String APP_INSTALL_REFERRER = "APP_INSTALL_REFERRER";

    /**
     * Synchronized on the class together with saveWhichFace; an unset value reads as true.
     */
    public synchronized static boolean getWhichFace() {
        return SPStaticUtils.getBoolean("WHICH_FACE", true);
    }

    public synchronized static void saveWhichFace(boolean face) {
        SPStaticUtils.put("WHICH_FACE",face);
    }

    private static final String WHICH_FACE = "WHICH_FACE";

    /**
     * 获取服务器地址
     *
     * @return
     */
    public static String getHost() {
        // The property replaces the whole host, unlike getBackendUrl, which keeps the path; when
        // the property is unset or empty, the built-in B_HOST is returned.
        String backend = System.getProperty(BACKEND_PROPERTY);
        if (!TextUtils.isEmpty(backend)) {
            return backend;
        }
        return B_HOST;
    }

    /**
     * Setting naming the server the app talks to (e.g. "http://127.0.0.1:8080"): when set, it is
     * the host and the origin of the launcher's referrer and report URLs.
     */
    public static final String BACKEND_PROPERTY = "moviebox.backend";

    /** The URL with its origin replaced by the moviebox.backend setting when that is set (every
     * backend URL the app uses goes through it). */
    public static String getBackendUrl(String url) {
        String backend = System.getProperty(BACKEND_PROPERTY);
        if (TextUtils.isEmpty(backend)) {
            return url;
        }
        int pathStart = url.indexOf('/', url.indexOf("://") + 3);
        // A URL with no slash after its host gives -1, and the backend value alone is returned.
        return backend + (pathStart < 0 ? "" : url.substring(pathStart));
    }

    public static String getTokenUrl() {
        // Built on getHost, so a set property replaces the whole base here too.
        return getHost() + "/auth/token";
    }

    public static void saveHost(String baseUrl) {
        boolean isA = getWhichFace();
    }

    public static String getRefHost() {
        return getBackendUrl(REFERRER_HOST);
    }

    /**
     * 获取广告地址
     *
     * @return
     */
    public static String getAdConfigHost() {
        return getBackendUrl(AD_CONFIG_HOST);
    }

    /**
     * 获取dy广告地址
     *
     * @return
     */
    public static String getDynamicAdInfoHost() {
        return getBackendUrl(DYNAMIC_AD_INFO_HOST);
    }

    /**
     * 获取服务器错误提示地址
     *
     * @return
     */
    public static String getServerErrorTipHost() {

        return getBackendUrl(SERVER_ERROR_TIP_HOST);
    }

    /**
     * 保存应用安装referrer
     */
    public static void saveAppInstallReferrer(String referrer) {
        SPStaticUtils.put(APP_INSTALL_REFERRER, referrer);
    }

    /**
     * 获取应用referrer
     *
     * @return
     */
    public static String getAppInstallReferrer() {
        // An unset referrer reads back as the empty string.
        return SPStaticUtils.getString(APP_INSTALL_REFERRER, "");
    }


    /**
     * 保存广告配置
     *
     * @param adsConfig
     */
    public static void saveAdsConfig(AdsConfig adsConfig) {
        // Stored as Gson JSON in the disk cache; getAdsConfig parses it back.
        CacheDiskStaticUtils.put(ADS_CONFIG, GsonUtils.toJson(adsConfig));
    }

    /**
     * 获取广告配置
     *
     * @return
     */
    public static AdsConfig getAdsConfig() {

        // Returns null both when nothing is cached and when the JSON no longer parses into
        // AdsConfig; such a failure is only logged at info level.
        String adsConfigJson = CacheDiskStaticUtils.getString(ADS_CONFIG);

        if (!TextUtils.isEmpty(adsConfigJson)) {
            try {
                AdsConfig adsConfig = GsonUtils.fromJson(adsConfigJson, AdsConfig.class);
                return adsConfig;
            } catch (Throwable e) {
                Timber.i(e);
                return null;
            }
        } else {
            return null;
        }
    }

    public static String getDynamicInfoHost() {
        return getBackendUrl(FB_DYNAMIC_INFO_HOST);
    }

    /**
     * 保存分享配置
     *
     * @param
     */
    public static void saveShareConfig(ShareConfigBean shareConfigBean) {
        CacheDiskStaticUtils.put("SHARE_CONFIG", GsonUtils.toJson(shareConfigBean));
    }

    /**
     * 获取分享配置
     *
     * @return
     */
    public static ShareConfigBean getShareConfig() {

        // Same rules as getAdsConfig, except that parse failures are logged as errors.
        String shareConfig = CacheDiskStaticUtils.getString("SHARE_CONFIG");

        if (!TextUtils.isEmpty(shareConfig)) {
            try {
                return GsonUtils.fromJson(shareConfig, ShareConfigBean.class);
            } catch (Throwable e) {
                Timber.e(e);
                return null;
            }
        } else {
            return null;
        }
    }

    /**
     * Counts share-dialog showings per calendar day. The stored time starts at 0, which falls in a
     * different year, so the first call stores the current time and a count of 1. A later call on
     * another day or in another year does the same reset. A call on the same day adds one and
     * leaves the stored time unchanged, and so does a call on an earlier day of the same year,
     * where days is negative.
     */
    public static void shareDialogShowIncrease() {
        //获取上次的时间
        long lastDate = MMKV.defaultMMKV().getLong("SHARE_DIALOG_SHOW_CONTENT_TIME", 0);
        //初始日期
        Calendar oriDateCalendar = Calendar.getInstance();
        oriDateCalendar.setTimeInMillis(lastDate);
        //获取当前日期
        long currentTime = System.currentTimeMillis();
        Calendar currentCalendar = Calendar.getInstance();
        currentCalendar.setTimeInMillis(currentTime);
        int days = currentCalendar.get(Calendar.DAY_OF_YEAR) - oriDateCalendar.get(Calendar.DAY_OF_YEAR);
        if (days > 0 || currentCalendar.get(Calendar.YEAR) != oriDateCalendar.get(Calendar.YEAR)) {
            MMKV.defaultMMKV().encode("SHARE_DIALOG_SHOW_CONTENT_TIME", System.currentTimeMillis());
            MMKV.defaultMMKV().encode("SHARE_DIALOG_SHOW_CONTENT", 1);
        } else {

            int count = MMKV.defaultMMKV().getInt("SHARE_DIALOG_SHOW_CONTENT", 0);
            MMKV.defaultMMKV().encode("SHARE_DIALOG_SHOW_CONTENT", ++count);
        }
    }


    public static int getShareDialogShowCount() {
        // the count is kept per day: one from an earlier day counts as none
        Calendar lastCalendar = Calendar.getInstance();
        lastCalendar.setTimeInMillis(MMKV.defaultMMKV().getLong("SHARE_DIALOG_SHOW_CONTENT_TIME", 0));
        Calendar currentCalendar = Calendar.getInstance();
        // Both day-of-year and year must match, so the same date one year apart still reads as 0.
        if (currentCalendar.get(Calendar.DAY_OF_YEAR) != lastCalendar.get(Calendar.DAY_OF_YEAR)
                || currentCalendar.get(Calendar.YEAR) != lastCalendar.get(Calendar.YEAR)) {
            return 0;
        }
        return MMKV.defaultMMKV().decodeInt("SHARE_DIALOG_SHOW_CONTENT", 0);
    }

    /**
     * adFreeTime is compared with the current millisecond clock. A value of 0 turns ads on, a time
     * already passed stores true, and a time still ahead stores false. For example, adFreeTime one
     * hour from now stores false, and the value stays false until setAdSwitch is called again
     * after that hour.
     */
    public static void setAdSwitch(long adFreeTime) {
        if (adFreeTime == 0) {
            MMKV.defaultMMKV().encode("AD_SWITCH", true);
        } else {
            MMKV.defaultMMKV().encode("AD_SWITCH", System.currentTimeMillis() - adFreeTime > 0);
        }
    }

    public static boolean getAdSwitch() {
        // Reads true until setAdSwitch has stored a value.
        return MMKV.defaultMMKV().decodeBool("AD_SWITCH", true);
    }

    /**
     * Only these tag ids can be hidden through isHot18TagHide.
     */
    private static final ArrayList<Integer> hot18List = new ArrayList<>(Arrays.asList(8211, 8608));

    public static int getSearchKeyIndex() {
        return MMKV.defaultMMKV().decodeInt("SEARCH_KEY_INDEX", 0);
    }

    public static void saveSearchKeyIndex(int index) {
        MMKV.defaultMMKV().encode("SEARCH_KEY_INDEX", index);
    }

    public static void setPronSwitch(int state) {
        MMKV.defaultMMKV().encode("PRON_SWITCH", state);
    }

    public static int getPronSwitch() {
        return MMKV.defaultMMKV().decodeInt("PRON_SWITCH", 0);
    }

    public static String getUserAgent(Context c) {
        // A stored USER_AGENT is used first. Otherwise a new WebView's default agent is read on
        // every call, because the result is not saved. Any Exception while creating the WebView
        // falls back to the fixed string.
        String userAgent = MMKV.defaultMMKV().decodeString("USER_AGENT", "");
        if (TextUtils.isEmpty(userAgent)) {
            try {
                userAgent = new WebView(c).getSettings().getUserAgentString();
            } catch (Exception e) {
                userAgent = "Mozilla/5.0 (Linux; Android 11; Mi 10) AppleWebKit/537.36 (KHTML, like Gecko) Version/4.0 Chrome/98.0.4758.101 Mobile Safari/537.36";
            }
        }
        return userAgent;
    }

    public static boolean isHot18TagHide(int tagId) {
        // Tags outside hot18List never read storage and are never hidden. For tag 8211 the flag is
        // read from the key HOT_18_HIDE_8211 and defaults to false.
        if (!hot18List.contains(tagId)) {
            return false;
        }
        return MMKVUtils.getBoolean("HOT_18_HIDE_" + tagId, false);
    }

    private static final ArrayList<Integer> reserveChannelList = new ArrayList<>(Arrays.asList(8208, 8616, 10114, 10214));

    public static boolean isReserveChannelList(int tagId) {

        // Membership test against the fixed list; any other id gives false.
        return reserveChannelList.contains(tagId);
    }

    public static void saveBottomTagInfo(String resultJson) {
        MMKVUtils.save("BOTTOM_TAG_INFO", resultJson);
    }

    /**
     * Returns an empty list when nothing is stored or the JSON cannot be parsed, so bad stored
     * data raises no exception to callers.
     */
    public static List<BottomTagInfo> getBottomTagInfo() {
        try {
            String tagInfo = MMKVUtils.getString("BOTTOM_TAG_INFO");
            if (!TextUtils.isEmpty(tagInfo)) {
                return GsonUtils.fromJson(tagInfo, new TypeToken<List<BottomTagInfo>>() {
                }.getType());
            }
        } catch (Throwable throwable) {
            return new ArrayList<>();
        }
        return new ArrayList<>();
    }

    private static final String CAM_IS_REMIND = "CAM_IS_REMIND";

    /**
     * False until saveRemindCamTip runs; nothing here sets it back.
     */
    public static boolean isRemindCamTip() {
        return MMKVUtils.getBoolean(CAM_IS_REMIND, false);
    }

    public static void saveRemindCamTip() {
        MMKVUtils.save(CAM_IS_REMIND, true);
    }

    /**
     * The stored list is parsed again on every call. If it cannot be read or parses to null, the
     * Throwable catch turns the resulting error into false.
     */
    public static boolean isHd(String id) {
        try {
            List<String> mList = GsonUtils.fromJson(MMKVUtils.getString(CAM_2_HD_LIST), new TypeToken<List<String>>() {
            }.getType());
            return mList.contains(id);
        } catch (Throwable e) {
            e.printStackTrace();
        }
        return false;
    }

    private static final String CAM_2_HD_LIST = "CAM_2_HD_LIST";

    public static void saveHdList(ArrayList<String> list) {
        MMKVUtils.save(CAM_2_HD_LIST, GsonUtils.toJson(list));
    }

    private static final String RESERVE_IS_COMING = "RESERVE_IS_COMING";

    /**
     * Same parsing as isHd, against the list that saveCanPlayList keeps under RESERVE_IS_COMING.
     */
    public static boolean isCanPlay(String id) {
        try {
            List<String> mList = GsonUtils.fromJson(MMKVUtils.getString(RESERVE_IS_COMING), new TypeToken<List<String>>() {
            }.getType());
            return mList.contains(id);
        } catch (Throwable e) {
            e.printStackTrace();
        }
        return false;
    }

    public static void saveCanPlayList(ArrayList<String> list) {
        MMKVUtils.save(RESERVE_IS_COMING, GsonUtils.toJson(list));
    }

    private static final String kv_init_state = "kv_init_state";

    public static void saveKvInitState(boolean state) {
        MMKVUtils.save(kv_init_state, state);
    }

    public static boolean getKvInitState() {
        return MMKVUtils.getBoolean(kv_init_state, false);
    }

    private static final String kv_need_init = "kv_need_init";

    public static void saveKvNeedInit(boolean state) {
        MMKVUtils.save(kv_need_init, state);
    }

    public static boolean getKvNeedInit() {
        // Unlike kv_init_state, this flag defaults to true, so it reads as true until
        // saveKvNeedInit(false) runs.
        return MMKVUtils.getBoolean(kv_need_init, true);
    }


}
