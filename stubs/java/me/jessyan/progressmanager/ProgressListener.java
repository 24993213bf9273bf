/*
 * Library stand-in, written for this build: me.jessyan.progressmanager.ProgressListener of
 * ProgressManager. Hears, on the main thread, how far the download of one url's response got,
 * or that reading it failed.
 */
package me.jessyan.progressmanager;

import me.jessyan.progressmanager.body.ProgressInfo;

public interface ProgressListener {

    void onProgress(ProgressInfo progressInfo);

    void onError(long id, Exception e);
}
