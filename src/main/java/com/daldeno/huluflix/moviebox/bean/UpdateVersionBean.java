/*
 * Holds only a nested Model with the change text and the download address. There is no status
 * field.
 */
package com.daldeno.huluflix.moviebox.bean;

/**
 * A new app version (tag of its APK download).
 */
public class UpdateVersionBean {
    public Model model;

    public static class Model {
        public String content;
        public String appUrl;
    }
}
