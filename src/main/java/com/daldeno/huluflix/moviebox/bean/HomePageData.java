/*
 * Wraps the home channel list, which starts empty.
 */
package com.daldeno.huluflix.moviebox.bean;

import java.util.ArrayList;
import java.util.List;

/**
 * The home page's channels.
 */
public class HomePageData {
    public List<ChannelInfo> channels = new ArrayList<>();
}
