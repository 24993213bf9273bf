/*
 * Handles download-complete broadcasts. For the one download whose id is stored under UPDATEID, it
 * opens the system package installer on the finished APK. Other downloads are ignored, a failed
 * one is removed from the download manager, and a missing file ends the flow silently.
 */
package com.daldeno.huluflix.moviebox.update;

import android.app.DownloadManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;

import com.daldeno.huluflix.moviebox.APP;

import java.io.File;

public class CompleteReceiver extends BroadcastReceiver {
    public CompleteReceiver() {
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        /**获取下载管理器*/
        DownloadManager downloadManager = (DownloadManager) context.getSystemService(Context.DOWNLOAD_SERVICE);
        /**获取下载的文件id*/
        long downId = intent.getLongExtra(DownloadManager.EXTRA_DOWNLOAD_ID, 0);
        // Only the download id stored under UPDATEID is handled; any other finished download
        // returns here.
        long id = APP.mACache.get("UPDATEID",0);
        if(id!=downId){
            return;
        }

        /**自动安装apk*/
        DownloadManager.Query query = new DownloadManager.Query();
        query.setFilterById(downId);
        Cursor c = downloadManager.query(query);
        if (c.moveToFirst()) {
            int status = c.getInt(c.getColumnIndex(DownloadManager.COLUMN_STATUS));
//            判断是否下载完成
            if (status != DownloadManager.STATUS_SUCCESSFUL){
                // Removing a download that did not succeed also drops its entry and any partial
                // file.
                downloadManager.remove(downId);
                return;
            }
//            获取文件路径
            String fileUri = c.getString(c.getColumnIndex(DownloadManager.COLUMN_LOCAL_FILENAME));
//            获取Uri
            File f = new File(fileUri);
            if (!f.exists()){
                return;
            }
            Uri uri = Uri.fromFile(f);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                uri = downloadManager.getUriForDownloadedFile(downId);
            }
//           跳转apk安装页面
            Intent i = new Intent(Intent.ACTION_VIEW);
            // A receiver has no activity task, so NEW_TASK is needed to start the installer; the
            // read grant lets the installer open the content Uri.
            i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            i.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            i.setDataAndType(uri, "application/vnd.android.package-archive");
            context.startActivity(i);
        }
    }
}
