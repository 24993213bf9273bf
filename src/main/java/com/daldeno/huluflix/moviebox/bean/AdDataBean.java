/*
 * Serializable data record of one server ad, with public fields read directly and no logic.
 */
package com.daldeno.huluflix.moviebox.bean;

import java.io.Serializable;

/**
 * One of the server's own ads (splash, banner, app promotion).
 */
public class AdDataBean implements Serializable {
    public String id;
    public int adType;
    /** enc: landing page or APK */
    public String appUrl;
    /** enc */
    public String imgUrl;
    public String title;
    public boolean isClick;
    public String pkgName;
}
