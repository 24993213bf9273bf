/*
 * Library stand-in, written for this build: me.jessyan.progressmanager.body.ProgressResponseBody
 * of ProgressManager. Wraps a response body and tells the listeners of its url, on the main
 * thread, how much of it was read (at most every 100 ms, and once at the end) or that reading
 * failed.
 */
package me.jessyan.progressmanager.body;

import android.os.Handler;
import android.os.SystemClock;

import java.io.IOException;
import java.util.List;

import me.jessyan.progressmanager.ProgressListener;
import okhttp3.MediaType;
import okhttp3.ResponseBody;
import okio.Buffer;
import okio.BufferedSource;
import okio.ForwardingSource;
import okio.Okio;

public class ProgressResponseBody extends ResponseBody {

    private final ResponseBody mDelegate;
    private final List<ProgressListener> mListeners;
    private final Handler mHandler;
    private final long mId;
    private BufferedSource mSource;

    public ProgressResponseBody(ResponseBody delegate, List<ProgressListener> listeners, Handler handler, long id) {
        mDelegate = delegate;
        mListeners = listeners;
        mHandler = handler;
        mId = id;
    }

    @Override
    public MediaType contentType() {
        return mDelegate.contentType();
    }

    @Override
    public long contentLength() {
        return mDelegate.contentLength();
    }

    @Override
    public BufferedSource source() {
        if (mSource == null) {
            mSource = Okio.buffer(new ForwardingSource(mDelegate.source()) {
                private long read = 0;
                private long lastNotify = 0;
                private boolean finished = false;

                @Override
                public long read(Buffer sink, long byteCount) throws IOException {
                    long count;
                    try {
                        count = super.read(sink, byteCount);
                    } catch (IOException e) {
                        for (ProgressListener listener : mListeners) {
                            mHandler.post(() -> listener.onError(mId, e));
                        }
                        throw e;
                    }
                    if (count != -1) {
                        read += count;
                    }
                    long now = SystemClock.elapsedRealtime();
                    boolean finish = count == -1 || (contentLength() > 0 && read >= contentLength());
                    if (finish && finished) {
                        return count;
                    }
                    if (finish || now - lastNotify >= 100) {
                        lastNotify = now;
                        finished = finish;
                        ProgressInfo info = new ProgressInfo();
                        info.update(read, contentLength(), finish);
                        for (ProgressListener listener : mListeners) {
                            mHandler.post(() -> listener.onProgress(info));
                        }
                    }
                    return count;
                }
            });
        }
        return mSource;
    }
}
