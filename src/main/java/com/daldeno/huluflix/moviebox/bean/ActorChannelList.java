/*
 * Holds a list of channels that starts out as an empty list.
 */
package com.daldeno.huluflix.moviebox.bean;

import java.util.ArrayList;
import java.util.List;

/**
 * The actors of a film, each a channel of their films.
 */
public class ActorChannelList {
    public List<ChannelInfo> channels = new ArrayList<>();
}
