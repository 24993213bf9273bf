/*
 * Library stand-in, written for this build: com.jeffmony.downloader.VideoDownloadManager of
 * JeffVideoDownloader. Downloads videos over HttpURLConnection on two background threads into the
 * app's files folder (VideoDownload/), each under the MD5 of its url: a plain file keeps its
 * extension; an HLS playlist (.m3u8, or an mpegurl response) is saved with its segments and keys
 * in a folder, beside a local.m3u8 that names the saved files. A file is renamed into place only
 * when complete, so a task is complete exactly when its file exists, also in a later run.
 */
package com.jeffmony.downloader;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import com.blankj.utilcode.util.Utils;
import com.jeffmony.downloader.model.VideoTaskItem;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class VideoDownloadManager {

    private static final String TAG = "VideoDownloadManager";
    private static final String HLS_PLAYLIST = "local.m3u8";
    private static final Pattern KEY_URI = Pattern.compile("URI=\"([^\"]+)\"");

    private static VideoDownloadManager sInstance;

    /**
     * Tasks of this run, running or complete, by url.
     */
    private final Map<String, VideoTaskItem> mTasks = new ConcurrentHashMap<>();
    private final ExecutorService mExecutor = Executors.newFixedThreadPool(2);

    public static synchronized VideoDownloadManager getInstance() {
        if (sInstance == null) {
            sInstance = new VideoDownloadManager();
        }
        return sInstance;
    }

    public void startDownload(VideoTaskItem item) {
        startDownload(item, null);
    }

    /**
     * Starts the download unless the url is downloading or downloaded; the headers go with each
     * request.
     */
    public void startDownload(VideoTaskItem item, Map<String, String> headers) {
        if (item == null || TextUtils.isEmpty(item.getUrl())) {
            return;
        }
        String url = item.getUrl();
        if (getTaskItem(url) != null) {
            return;
        }
        mTasks.put(url, item);
        Map<String, String> requestHeaders = headers == null ? new HashMap<>() : new HashMap<>(headers);
        mExecutor.execute(() -> {
            try {
                // This stub records the result only on the item. The library also reports
                // progress, success and failure to the listener set with
                // setGlobalDownloadListener, which this stub does not have.
                item.setCompleted(download(url, requestHeaders));
            } catch (IOException | RuntimeException e) {
                Log.w(TAG, "download failed: " + url, e);
                mTasks.remove(url);
            }
        });
    }

    /**
     * The task of the url: running or complete in this run, or downloaded earlier; null if none.
     */
    public VideoTaskItem getTaskItem(String url) {
        if (TextUtils.isEmpty(url)) {
            return null;
        }
        VideoTaskItem item = mTasks.get(url);
        if (item != null) {
            return item;
        }
        File done = plainFile(url);
        if (!done.isFile()) {
            done = new File(hlsDir(url), HLS_PLAYLIST);
        }
        if (!done.isFile()) {
            return null;
        }
        item = new VideoTaskItem(url);
        item.setCompleted(done.getPath());
        mTasks.put(url, item);
        return item;
    }

    /**
     * The folder downloads are saved in.
     */
    public String getDownloadPath() {
        // Here the folder is always VideoDownload under the app's external files folder, or its
        // internal one. In the library it is the cache root given in its config.
        return saveDir().getPath();
    }

    /**
     * Forgets the url's task and, when asked, deletes what it saved.
     */
    public void deleteVideoTask(String url, boolean shouldDeleteSourceFile) {
        if (TextUtils.isEmpty(url)) {
            return;
        }
        mTasks.remove(url);
        if (shouldDeleteSourceFile) {
            plainFile(url).delete();
            File dir = hlsDir(url);
            File[] parts = dir.listFiles();
            if (parts != null) {
                for (File part : parts) {
                    part.delete();
                }
            }
            dir.delete();
        }
    }

    private String download(String url, Map<String, String> headers) throws IOException {
        HttpURLConnection connection = open(url, headers);
        String contentType = connection.getContentType();
        if (isHls(url, contentType)) {
            String playlist = readText(connection);
            return downloadHls(url, connection.getURL().toString(), playlist, headers);
        }
        File target = plainFile(url);
        saveTo(connection, target);
        return target.getPath();
    }

    /**
     * Saves the segments and keys of the playlist (of its first variant when it is a master
     * playlist) and writes the local playlist last.
     */
    private String downloadHls(String url, String playlistUrl, String playlist, Map<String, String> headers) throws IOException {
        if (playlist.contains("#EXT-X-STREAM-INF")) {
            String variant = firstUri(playlist);
            if (variant == null) {
                throw new IOException("no variant in " + playlistUrl);
            }
            HttpURLConnection connection = open(resolve(playlistUrl, variant), headers);
            playlist = readText(connection);
            playlistUrl = connection.getURL().toString();
        }
        File dir = hlsDir(url);
        if (!dir.isDirectory() && !dir.mkdirs()) {
            throw new IOException("cannot create " + dir);
        }
        StringBuilder local = new StringBuilder();
        int segments = 0;
        int keys = 0;
        for (String line : playlist.split("\r?\n")) {
            String trimmed = line.trim();
            if (trimmed.startsWith("#EXT-X-KEY")) {
                Matcher matcher = KEY_URI.matcher(trimmed);
                if (matcher.find()) {
                    String name = "key_" + keys++ + ".key";
                    fetchOnce(resolve(playlistUrl, matcher.group(1)), new File(dir, name), headers);
                    trimmed = trimmed.substring(0, matcher.start(1)) + name + trimmed.substring(matcher.end(1));
                }
            } else if (!trimmed.isEmpty() && !trimmed.startsWith("#")) {
                String name = "seg_" + segments++ + extension(trimmed, ".ts");
                fetchOnce(resolve(playlistUrl, trimmed), new File(dir, name), headers);
                trimmed = name;
            }
            local.append(trimmed).append('\n');
        }
        File target = new File(dir, HLS_PLAYLIST);
        File partial = new File(dir, HLS_PLAYLIST + ".download");
        try (OutputStream out = new FileOutputStream(partial)) {
            out.write(local.toString().getBytes(StandardCharsets.UTF_8));
        }
        if (!partial.renameTo(target)) {
            throw new IOException("cannot write " + target);
        }
        return target.getPath();
    }

    /**
     * Downloads a part unless an earlier, interrupted run saved it already.
     */
    private void fetchOnce(String url, File target, Map<String, String> headers) throws IOException {
        if (!target.isFile()) {
            saveTo(open(url, headers), target);
        }
    }

    private void saveTo(HttpURLConnection connection, File target) throws IOException {
        File partial = new File(target.getPath() + ".download");
        try (InputStream in = connection.getInputStream(); OutputStream out = new FileOutputStream(partial)) {
            byte[] buffer = new byte[64 * 1024];
            int count;
            while ((count = in.read(buffer)) != -1) {
                out.write(buffer, 0, count);
            }
        } finally {
            connection.disconnect();
        }
        if (!partial.renameTo(target)) {
            throw new IOException("cannot write " + target);
        }
    }

    /**
     * Opens the url, following up to 5 redirects (also between http and https); fails on an HTTP
     * error status.
     */
    private HttpURLConnection open(String url, Map<String, String> headers) throws IOException {
        for (int redirects = 0; ; redirects++) {
            HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
            connection.setConnectTimeout(15000);
            connection.setReadTimeout(30000);
            connection.setInstanceFollowRedirects(false);
            for (Map.Entry<String, String> header : headers.entrySet()) {
                connection.setRequestProperty(header.getKey(), header.getValue());
            }
            int code = connection.getResponseCode();
            String location = connection.getHeaderField("Location");
            if (code >= 300 && code < 400 && location != null && redirects < 5) {
                connection.disconnect();
                url = resolve(url, location);
                continue;
            }
            if (code >= 400) {
                connection.disconnect();
                throw new IOException("HTTP " + code + " for " + url);
            }
            return connection;
        }
    }

    private static String readText(HttpURLConnection connection) throws IOException {
        try (InputStream in = connection.getInputStream()) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[16 * 1024];
            int count;
            while ((count = in.read(buffer)) != -1) {
                out.write(buffer, 0, count);
            }
            return out.toString("UTF-8");
        } finally {
            connection.disconnect();
        }
    }

    private static boolean isHls(String url, String contentType) {
        String path = url.split("[?#]", 2)[0].toLowerCase();
        return path.endsWith(".m3u8") || (contentType != null && contentType.toLowerCase().contains("mpegurl"));
    }

    private static String firstUri(String playlist) {
        boolean afterStreamInf = false;
        for (String line : playlist.split("\r?\n")) {
            String trimmed = line.trim();
            if (trimmed.startsWith("#EXT-X-STREAM-INF")) {
                afterStreamInf = true;
            } else if (afterStreamInf && !trimmed.isEmpty() && !trimmed.startsWith("#")) {
                return trimmed;
            }
        }
        return null;
    }

    private static String resolve(String base, String reference) throws IOException {
        return new URL(new URL(base), reference).toString();
    }

    /**
     * The extension of the url's path (up to 5 letters and digits), else the fallback.
     */
    private static String extension(String url, String fallback) {
        String path = url.split("[?#]", 2)[0];
        int slash = path.lastIndexOf('/');
        int dot = path.lastIndexOf('.');
        if (dot > slash && path.length() - dot <= 6 && path.substring(dot + 1).matches("[A-Za-z0-9]+")) {
            return path.substring(dot).toLowerCase();
        }
        return fallback;
    }

    private File plainFile(String url) {
        return new File(saveDir(), md5(url) + extension(url, ".mp4"));
    }

    private File hlsDir(String url) {
        return new File(saveDir(), md5(url));
    }

    private File saveDir() {
        Context context = Utils.getApp();
        File base = context.getExternalFilesDir(null);
        if (base == null) {
            base = context.getFilesDir();
        }
        File dir = new File(base, "VideoDownload");
        if (!dir.isDirectory()) {
            dir.mkdirs();
        }
        return dir;
    }

    private static String md5(String text) {
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8));
            StringBuilder hex = new StringBuilder();
            for (byte b : digest) {
                hex.append(String.format("%02x", b & 0xff));
            }
            return hex.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}
