/*
 * Single callback that delivers a boolean answer together with a NewsInfo.
 */
package com.daldeno.huluflix.moviebox.datasource;

import com.daldeno.huluflix.moviebox.bean.NewsInfo;

/**
 * Result of a DataSource check, with the stored entry when there is one.
 */
public interface BaseBooleanListener {
    void onFinish(boolean result, NewsInfo newsInfo);
}
