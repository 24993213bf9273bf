/*
 * Pairs a tipsType string with the address the dialog shows.
 */
package com.daldeno.huluflix.moviebox.bean;

/**
 * A web tip shown in a dialog ("HomeNotice" on the main page).
 */
public class WebDialogBean {
    public String tipsType;
    public String url;
}
