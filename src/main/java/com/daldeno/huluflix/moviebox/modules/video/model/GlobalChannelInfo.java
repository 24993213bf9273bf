/*
 * Carries the two region channel titles that AdultMainViewModel reads from the server and posts
 * for the hub's tab labels.
 */
package com.daldeno.huluflix.moviebox.modules.video.model;

/**
 * The titles of the video hub's two region tabs, as the server names them.
 */
public class GlobalChannelInfo {
    public String asianTitle;
    public String globalTitle;
}
