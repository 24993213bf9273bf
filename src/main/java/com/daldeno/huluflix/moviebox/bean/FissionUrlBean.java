/*
 * Plain holder that pairs an open flag with the page address.
 */
package com.daldeno.huluflix.moviebox.bean;

/**
 * The earn-money page: whether it is open and its (encrypted) URL.
 */
public class FissionUrlBean {
    public boolean open;
    /** enc */
    public String url;
}
