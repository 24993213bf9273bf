/*
 * Groups channels that share one layout value. The list starts empty, so an unfilled row has no
 * entries.
 */
package com.daldeno.huluflix.moviebox.bean;

import java.util.ArrayList;
import java.util.List;

/**
 * A row of channel columns shown with one layout (showType).
 */
public class ChannelColumnBean {
    public int showType;
    public List<ChannelInfo> channelInfoList = new ArrayList<>();
}
