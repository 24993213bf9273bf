/*
 * Holds a version string, its change text and the app address.
 */
package com.daldeno.huluflix.moviebox.bean;

/**
 * The newest app version.
 */
public class UpdateBean {
    public String version;
    public String content;
    public String appUrl;
}
