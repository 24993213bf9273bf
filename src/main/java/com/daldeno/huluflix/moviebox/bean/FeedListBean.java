/*
 * Pairs one channel with its feed entries. entities starts empty until it is filled.
 */
package com.daldeno.huluflix.moviebox.bean;

import java.util.ArrayList;
import java.util.List;

/**
 * The feed of one channel of a multi-channel request.
 */
public class FeedListBean {
    public ChannelInfo channel;
    public List<NewsInfo> entities = new ArrayList<>();
}
