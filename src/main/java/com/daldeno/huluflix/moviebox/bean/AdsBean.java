/*
 * Response holder for an ads request, with a status code, its message text and the AdModelBean
 * payload.
 */
package com.daldeno.huluflix.moviebox.bean;

/**
 * Answer of the ads request of one placement.
 */
public class AdsBean {
    public int status;
    public String message;
    public AdModelBean model;
}
