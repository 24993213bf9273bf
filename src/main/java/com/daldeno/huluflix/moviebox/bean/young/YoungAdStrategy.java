/*
 * Holds a single field, a script address, for the second source.
 */
package com.daldeno.huluflix.moviebox.bean.young;

/**
 * The second source's ad strategy; initjs is the URL of the script it asks to run first.
 */
public class YoungAdStrategy {
    public String initjs;
}
