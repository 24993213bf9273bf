package com.daldeno.huluflix.moviebox.event;

/**
 * Posted on the EventBus when a channel's lock or free state changes, so lists showing its items
 * redraw them.
 */
public class ChannelStateUpdateEvent {
}
