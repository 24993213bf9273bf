/*
 * The title, image and address of one welfare entry, all plain strings.
 */
package com.daldeno.huluflix.moviebox.bean;

/**
 * A member welfare entry.
 */
public class WelfareBean {
    public String title;
    public String imgUrl;
    public String url;
}
