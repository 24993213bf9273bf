/*
 * Two-way callback: typed data on success, a message on failure.
 */
package com.daldeno.huluflix.moviebox.datasource;

/**
 * Result of a DataSource load.
 */
public interface BaseDataLoadListener<T> {
    void onLoadSuccess(T data);

    void onLoadFailure(String message);
}
