/*
 * Generic wrapper in which callers choose T to match the payload they expect.
 */
package com.daldeno.huluflix.moviebox.bean.young;

/**
 * An answer of the second play-link source: its payload in "data".
 */
public class YoungResult<T> {
    public T data;
}
