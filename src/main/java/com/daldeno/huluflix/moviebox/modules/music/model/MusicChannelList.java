/*
 * Serializable model for a music channel response: a list of channels plus two integer fields,
 * with pos starting at 0.
 */
package com.daldeno.huluflix.moviebox.modules.music.model;

import com.daldeno.huluflix.moviebox.bean.ChannelInfo;

import java.io.Serializable;
import java.util.List;

/**
 * 音乐频道列表
 */
public class MusicChannelList implements Serializable {
    public int showAdInterval;

    public int pos =0;

    //频道列表
    public List<ChannelInfo> channels;
}
