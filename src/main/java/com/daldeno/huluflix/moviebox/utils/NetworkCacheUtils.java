/*
 * Keeps an update stamp and four channel lists in the shared APP.mACache, each under its own fixed
 * key. checkUpdate tells a caller whether its stamp differs from the stored one, and
 * saveUpdateTime records the new stamp.
 */
package com.daldeno.huluflix.moviebox.utils;

import com.daldeno.huluflix.moviebox.APP;
import com.daldeno.huluflix.moviebox.bean.ChannelInfo;

import java.util.ArrayList;

public class NetworkCacheUtils {

    private static String UPDATE_TIME = "UPDATE_TIME";

    /**
     * 保存更新标记用来校验
     */
    public static void saveUpdateTime(long UPDATE_TIME) {
        // The parameter shadows the static field, so the class-qualified name is needed to use the
        // key rather than the timestamp.
        APP.mACache.put(NetworkCacheUtils.UPDATE_TIME, UPDATE_TIME);
    }

    /**
     * 判断是否更新数据
     */
    public static boolean checkUpdate(long UPDATE_TIME) {
        // With nothing stored the default 0L applies, so any nonzero stamp counts as an update.
        return UPDATE_TIME != APP.mACache.get(NetworkCacheUtils.UPDATE_TIME, 0L);
    }

    /**
     * 存储列表数据
     */
    public static synchronized void saveListChannelData(ArrayList<ChannelInfo> app) {
        // Static synchronized methods share the class lock, so these four list writes never
        // overlap.
        APP.mACache.put("LIST_CHANNEL_DATA", app);
    }

    /**
     * 存储全球数据
     */
    public static synchronized void saveGlobalChannelData(ArrayList<ChannelInfo> app) {
        APP.mACache.put("GLOBAL_CHANNEL_DATA", app);
    }

    /**
     * 存储国家数据
     */
    public static synchronized void saveCountryChannelData(ArrayList<ChannelInfo> app) {
        APP.mACache.put("COUNTRY_CHANNEL_DATA", app);
    }

    /**
     * 首页推荐数据
     */
    public static synchronized void saveHomeChannelData(ArrayList<ChannelInfo> app) {
        APP.mACache.put("HOME_CHANNEL_DATA", app);
    }


}
