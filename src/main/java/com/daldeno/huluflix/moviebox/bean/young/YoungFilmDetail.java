/*
 * Holds two strings from the second source's answer.
 */
package com.daldeno.huluflix.moviebox.bean.young;

/**
 * Play information of a film or episode from the second source.
 */
public class YoungFilmDetail {
    public String cflink;
    public String mflxVid;
}
