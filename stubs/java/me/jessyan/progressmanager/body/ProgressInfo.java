/*
 * Library stand-in, written for this build: me.jessyan.progressmanager.body.ProgressInfo of
 * ProgressManager: how much of one response body has been read.
 */
package me.jessyan.progressmanager.body;

public class ProgressInfo {

    private long currentBytes;
    private long contentLength;
    private boolean finish;

    ProgressInfo() {
    }

    void update(long currentBytes, long contentLength, boolean finish) {
        this.currentBytes = currentBytes;
        this.contentLength = contentLength;
        this.finish = finish;
    }

    /**
     * Percent read, 0 while the length is unknown; 100 once finished.
     */
    public int getPercent() {
        if (finish) {
            return 100;
        }
        if (contentLength <= 0) {
            return 0;
        }
        return (int) (currentBytes * 100 / contentLength);
    }

    public boolean isFinish() {
        return finish;
    }
}
