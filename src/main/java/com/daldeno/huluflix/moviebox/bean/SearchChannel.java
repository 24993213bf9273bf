/*
 * A type and title pair that names one search scope.
 */
package com.daldeno.huluflix.moviebox.bean;

/**
 * A channel the search can be limited to.
 */
public class SearchChannel {
    public String type;
    public String title;
}
