/*
 * Response holder that wraps a NewsDetailBean, with a status, a message and an int resume
 * position.
 */
package com.daldeno.huluflix.moviebox.bean;

/**
 * Answer of a channel feed: the channel and its entries, and the position to resume at.
 */
public class NewsDetailBigBean {
    public int status;
    public String message;
    public int pos;
    public NewsDetailBean model;
}
