/*
 * Defines item-type codes for news entries and tags a list of NewsInfo with one of them.
 */
package com.daldeno.huluflix.moviebox.utils;

import com.daldeno.huluflix.moviebox.bean.NewsInfo;

import java.util.List;

public class NewsType {
    //正常
    public static final int TYPE_NORMAL = 0;
    public static final int TYPE_VIDEO = 1;
    public static final int TYPE_ADS = 2;

    public static void initNewsDetailItemType(List<NewsInfo> newsDetailBeanList) {
        // A null or empty list has nothing to tag.
        if (newsDetailBeanList == null || newsDetailBeanList.size() == 0) {
            return;
        }

        for (int i = 0; i < newsDetailBeanList.size(); i++) {
            //视频类型
            NewsInfo newsInfo = newsDetailBeanList.get(i);
            // Every entry gets TYPE_VIDEO, whatever its content.
            newsInfo.setItemType(TYPE_VIDEO);
        }

    }

}
