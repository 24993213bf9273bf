/*
 * Mirrors FileDownloader callbacks for one download into a single system notification.
 * initNotification must run first: it fetches the manager, creates the low-importance channel on
 * Android 8 and later, and builds the template. Until then every callback returns without effect.
 * Pending and progress keep the notification ongoing, pause and completion release it, and an
 * error removes it.
 */
package com.daldeno.huluflix.moviebox.datasource;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.os.Build;

import androidx.core.app.NotificationCompat;

import com.daldeno.huluflix.moviebox.APP;
import com.daldeno.huluflix.moviebox.R;
import com.liulishuo.filedownloader.BaseDownloadTask;
import com.liulishuo.filedownloader.FileDownloadListener;

/**
 * Shows an APK download's progress in a notification (one per download id).
 */
public class ApkDownloadListener extends FileDownloadListener {

    private static final String CHANNEL_ID = "apk_download";

    private NotificationManager mManager;
    private NotificationCompat.Builder mBuilder;
    private int mNotificationId;

    public void initNotification(String id) {
        Context context = APP.getAppContext();
        mManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            mManager.createNotificationChannel(new NotificationChannel(CHANNEL_ID,
                    context.getString(R.string.app_name), NotificationManager.IMPORTANCE_LOW));
        }
        // The notification id is the hash of the given id, so reusing an id replaces the same
        // notification.
        mNotificationId = id.hashCode();
        mBuilder = new NotificationCompat.Builder(context, CHANNEL_ID)
                .setSmallIcon(R.mipmap.ic_launcher)
                .setContentTitle(context.getString(R.string.app_name))
                .setOnlyAlertOnce(true)
                .setProgress(100, 0, true);
    }

    private void show(int soFarBytes, int totalBytes, boolean ongoing) {
        if (mBuilder == null) {
            return;
        }
        // A known total gives a determinate bar; for example, 5,000,000 of 20,000,000 bytes fills
        // a quarter. Without a total, the bar is indeterminate while ongoing and hidden otherwise.
        if (totalBytes > 0) {
            mBuilder.setProgress(totalBytes, soFarBytes, false);
        } else {
            mBuilder.setProgress(0, 0, ongoing);
        }
        // An ongoing notification cannot be swiped away, so only pause and completion make it
        // dismissible.
        mBuilder.setOngoing(ongoing);
        mManager.notify(mNotificationId, mBuilder.build());
    }

    @Override
    protected void pending(BaseDownloadTask task, int soFarBytes, int totalBytes) {
        show(soFarBytes, totalBytes, true);
    }

    @Override
    protected void progress(BaseDownloadTask task, int soFarBytes, int totalBytes) {
        show(soFarBytes, totalBytes, true);
    }

    @Override
    protected void completed(BaseDownloadTask task) {
        if (mBuilder != null) {
            mBuilder.setContentText(APP.getAppContext().getString(R.string.download_completed));
            // Passing 1 of 1 draws a full bar and ends the ongoing state.
            show(1, 1, false);
        }
    }

    @Override
    protected void paused(BaseDownloadTask task, int soFarBytes, int totalBytes) {
        show(soFarBytes, totalBytes, false);
    }

    @Override
    protected void error(BaseDownloadTask task, Throwable e) {
        if (mManager != null) {
            // An error cancels the notification instead of showing a failure.
            mManager.cancel(mNotificationId);
        }
    }

    @Override
    protected void warn(BaseDownloadTask task) {
    }
}
