/*
 * Library stand-in, written for this build: com.jeffmony.downloader.model.VideoTaskItem of
 * JeffVideoDownloader, one video to download: its url, cover and title, and once downloaded the
 * local file to play.
 */
package com.jeffmony.downloader.model;

public class VideoTaskItem {

    private final String mUrl;
    private final String mCoverUrl;
    private final String mTitle;
    private volatile boolean mCompleted;
    private volatile String mFilePath;

    public VideoTaskItem(String url) {
        this(url, null, null);
    }

    public VideoTaskItem(String url, String coverUrl, String title) {
        mUrl = url;
        mCoverUrl = coverUrl;
        mTitle = title;
    }

    public String getUrl() {
        return mUrl;
    }

    public boolean isCompleted() {
        return mCompleted;
    }

    /**
     * The downloaded file (for an HLS stream its local playlist), null until completed.
     */
    public String getFilePath() {
        return mFilePath;
    }

    public void setCompleted(String filePath) {
        mFilePath = filePath;
        mCompleted = true;
    }
}
