/*
 * Holds only an icon resource id for one grid cell.
 */
package com.daldeno.huluflix.moviebox.bean;

/**
 * An entry of the home page's channel grid.
 */
public class HomeListChannelBean {
    public int mIconRes;
}
