/*
 * Plain data holder for one bottom-bar tab, whose enabled value decides how the tab appears.
 */
package com.daldeno.huluflix.moviebox.bean;

/**
 * One tab of the main page's bottom bar: enabled 1 = locked, 2 = open, other = hidden.
 */
public class BottomTagInfo {
    public int tagId;
    public String title;
    public int enabled;
    public int defaultOpen;
}
