/*
 * Same shape as FeedListBean: one channel plus its entries, with the list empty by default.
 */
package com.daldeno.huluflix.moviebox.bean;

import java.util.ArrayList;
import java.util.List;

/**
 * A channel with the entries of its feed.
 */
public class NewsDetailBean {
    public ChannelInfo channel;
    public List<NewsInfo> entities = new ArrayList<>();
}
