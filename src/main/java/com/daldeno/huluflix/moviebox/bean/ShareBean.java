/*
 * Response holder whose Model carries what a share needs: a description, a channel value and the
 * encrypted link template.
 */
package com.daldeno.huluflix.moviebox.bean;

/**
 * The user's share text and link.
 */
public class ShareBean {
    public int status;
    public String message;
    public Model model;

    public static class Model {
        public String description;
        /** enc: template with two %s (invitation code, channel) */
        public String shareUrl;
        public String channel;
    }
}
