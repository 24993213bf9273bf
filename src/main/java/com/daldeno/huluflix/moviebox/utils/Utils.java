/*
 * Static helpers used around server data. Encrypted server strings pass through decryptString
 * before adJump, download or getDownloadUrlWithNewsInfo use them as URLs. download starts with
 * DataSource.postDownload. Only after a successful answer does it store the user, register the
 * title with DbUtils and start a FileDownloader task whose file is named by the MD5 of the URL.
 * getAdsInfo fills DbUtils asynchronously, one request per placement. Play-failure counting shares
 * the "PLAY_ERROR_COUNT" key in MMKV, and the image and time helpers keep no state.
 */
package com.daldeno.huluflix.moviebox.utils;

import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.text.TextUtils;
import android.util.Base64;
import android.view.View;
import android.widget.Toast;

import androidx.core.content.FileProvider;

import com.daldeno.huluflix.moviebox.APP;
import com.daldeno.huluflix.moviebox.R;
import com.daldeno.huluflix.moviebox.bean.AdDataBean;
import com.daldeno.huluflix.moviebox.bean.AdsBean;
import com.daldeno.huluflix.moviebox.bean.NewsInfo;
import com.daldeno.huluflix.moviebox.bean.NewsPlaySource;
import com.daldeno.huluflix.moviebox.bean.WatchResultBean;
import com.daldeno.huluflix.moviebox.datasource.DataSource;
import com.liulishuo.filedownloader.BaseDownloadTask;
import com.liulishuo.filedownloader.FileDownloader;
import com.liulishuo.filedownloader.util.FileDownloadUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Locale;
import java.util.Random;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The app's helpers: server string decryption, device and app facts, ads, downloads, images and
 * time texts.
 */
public class Utils {

    /**
     * Key of the server's string encryption (see decryptString): AES-128, the UTF-8 bytes of this
     * 16-character text.
     */
    private static final String DECRYPT_KEY = "mb.server.data16";

    /** Placements of the server's own ads (splash, detail banner, list, player). */
    private static final String[] AD_PLACEMENTS = {"1", "3", "23", "27"};

    /**
     * One Random is shared by the tag shuffle and the play counts.
     */
    private static final Random sRandom = new Random();

    /**
     * Decrypts a string the server sent encrypted (URLs of images, videos, pages and APKs).
     * Format: Base64 (standard alphabet, with padding) of AES/ECB/PKCS5Padding ciphertext under
     * DECRYPT_KEY; the plain text is UTF-8. A string that is not such ciphertext is returned
     * unchanged; null gives "".
     */
    public static String decryptString(String data) {
        // An empty string also gives "", so callers can test the result with TextUtils.isEmpty.
        if (TextUtils.isEmpty(data)) {
            return "";
        }
        try {
            // Input that isn't Base64 throws IllegalArgumentException here and falls through to
            // the catch.
            byte[] encrypted = Base64.decode(data, Base64.DEFAULT);
            Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
            cipher.init(Cipher.DECRYPT_MODE, new SecretKeySpec(DECRYPT_KEY.getBytes(StandardCharsets.UTF_8), "AES"));
            // Wrong block length or bad padding makes doFinal throw as well, which also ends in
            // the catch.
            return new String(cipher.doFinal(encrypted), StandardCharsets.UTF_8);
        } catch (Exception e) {
            // Returning the input lets values that were never encrypted pass through unchanged.
            return data;
        }
    }

    /** Lower-case hex MD5 of the UTF-8 text ("" for null). */
    public static String cryptMd5(String text) {
        if (text == null) {
            return "";
        }
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8));
            StringBuilder sb = new StringBuilder();
            for (byte b : digest) {
                // b & 0xff makes the byte non-negative, so %02x always prints two digits. For
                // example, -1 becomes "ff" and 10 becomes "0a", giving a 32-character result.
                sb.append(String.format("%02x", b & 0xff));
            }
            return sb.toString();
        } catch (Exception e) {
            return "";
        }
    }

    /** The user's locale as language_COUNTRY (e.g. "en_US"), or the language alone. */
    public static String getLocale(Context context) {
        // getLocales() needs API 24. Entry 0 is the user's most preferred locale.
        Locale locale = context.getResources().getConfiguration().getLocales().get(0);
        if (TextUtils.isEmpty(locale.getCountry())) {
            // For example, language "en" with no country gives "en".
            return locale.getLanguage();
        }
        return locale.getLanguage() + "_" + locale.getCountry();
    }

    public static String getAppVersionName(Context context) {
        try {
            String name = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
            // A manifest without versionName gives null, which is mapped to "".
            return name == null ? "" : name;
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }

    public static String getHostPkgName(Context context) {
        // This is the running app's package name. startInstall builds its FileProvider authority
        // from it.
        return context.getPackageName();
    }

    /** Whether the text is a phone number: an optional "+" and 6 to 15 digits. */
    public static boolean checkPhoneNumber(String phone) {
        // matches tests the whole string. "+123456" passes, while "12-345678" and "12345" fail.
        return phone != null && phone.matches("\\+?\\d{6,15}");
    }

    public static void showErrorToast(Context context, String msg) {
        // A null or empty message shows nothing.
        if (!TextUtils.isEmpty(msg)) {
            Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
        }
    }

    // ---------------------------------------------------------------- ads

    /** Fetches the server's own ads of every placement and keeps them for DbUtils.getAd. */
    public static void getAdsInfo() {
        // Each placement gets its own request. The answers arrive separately and in any order, and
        // each one stores only its own placement.
        for (String placement : AD_PLACEMENTS) {
            DataSource.postGetAds(placement, new Callback<AdsBean>() {
                @Override
                public void onResponse(Call<AdsBean> call, Response<AdsBean> response) {
                    // A non-2xx answer, an empty body or a body without model skips saveAd for
                    // that placement.
                    if (response.isSuccessful() && response.body() != null && response.body().model != null) {
                        DbUtils.saveAd(placement, response.body().model);
                    }
                }

                @Override
                public void onFailure(Call<AdsBean> call, Throwable t) {
                    Logger.e("Utils", "getAdsInfo " + placement + ": " + t.getMessage());
                }
            });
        }
    }

    /**
     * Follows a tap on one of the server's ads: an APK is downloaded and installed when done,
     * any other link opens in the browser.
     */
    public static void adJump(Context context, AdDataBean ad) {
        // An unencrypted URL comes back from decryptString unchanged, and null or empty gives ""
        // and returns.
        String url = decryptString(ad.appUrl);
        if (TextUtils.isEmpty(url)) {
            return;
        }
        // Lowercasing with Locale.ROOT makes ".APK" match on any device language. A link like
        // "x.apk?a=1" does not match and opens in the browser.
        if (url.toLowerCase(Locale.ROOT).endsWith(".apk")) {
            ad.isClick = true;
            DataSource.addApkDownloadTask(ad);
        } else {
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
            // NEW_TASK is needed because the context may not be an activity.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            // With no app to handle the link, startActivity throws. The error is logged instead of
            // crashing.
            try {
                context.startActivity(intent);
            } catch (Exception e) {
                Logger.e("Utils", "adJump: " + e.getMessage());
            }
        }
    }

    /**
     * The app's own host switch: the app keeps one server host (AppConfig.saveHost stores nothing),
     * so after a failed request there is no other domain to move to and the failure is only logged.
     */
    public static void getDynamicDomain(boolean requestFailed) {
        // requestFailed is only printed, never acted on.
        Logger.e("Utils", "request failed: " + requestFailed + ", host " + AppConfig.getHost());
    }

    // ---------------------------------------------------------------- downloads

    /** The decrypted URL a title is downloaded from: its first download source, else its cloud download URL. */
    public static String getDownloadUrlWithNewsInfo(NewsInfo info) {
        // A null list falls straight to cloudDownloadUrl. Entries that are null or have no URL are
        // skipped.
        if (info.downloadList != null) {
            for (NewsPlaySource source : info.downloadList) {
                if (source != null && !TextUtils.isEmpty(source.url)) {
                    // The first usable entry wins.
                    return decryptString(source.url);
                }
            }
        }
        // A null cloudDownloadUrl gives "", which download treats as nothing to fetch.
        return decryptString(info.cloudDownloadUrl);
    }

    /**
     * Downloads a video: the server counts the download against the user's quota (the answer's user
     * record is stored), then the file is fetched with a notification and kept in the downloads.
     */
    public static void download(Context context, NewsInfo info, int tagId) {
        // A null title sends no request at all.
        if (info == null) {
            return;
        }
        DataSource.postDownload(info.id, String.valueOf(tagId), new Callback<WatchResultBean>() {
            @Override
            public void onResponse(Call<WatchResultBean> call, Response<WatchResultBean> response) {
                // A failed or empty answer ends here, so nothing is stored or downloaded.
                if (!response.isSuccessful() || response.body() == null) {
                    return;
                }
                // The user record is stored before the URL check, so it is kept even when the
                // title has nothing to download.
                DbUtils.saveUserInfo(response.body().data);
                String url = getDownloadUrlWithNewsInfo(info);
                if (TextUtils.isEmpty(url)) {
                    return;
                }
                // The title is added to the downloads only once a URL exists.
                DbUtils.addDownloadNews(info);
                // The path is the downloader's root plus the URL's 32-hex MD5 plus ".mp4". The
                // same URL therefore always maps to the same file.
                String path = FileDownloadUtils.getDefaultSaveRootPath() + File.separator + cryptMd5(url) + ".mp4";
                // The title is the task's tag, so listeners can get it back from the task.
                BaseDownloadTask task = FileDownloader.getImpl().create(url).setPath(path).setTag(info);
                // The task is registered with its finish listener before start, so the listener is
                // in place when the task ends.
                DataSource.putTaskAndSetFinishListener(info.id, task, true);
                task.start();
            }

            @Override
            public void onFailure(Call<WatchResultBean> call, Throwable t) {
                Logger.e("Utils", "download " + info.id + ": " + t.getMessage());
            }
        });
    }

    /** Stops every download and deletes the downloaded files. */
    public static void cleanDownloadData() {
        // Running tasks are paused before their records are cleared and their files deleted.
        FileDownloader.getImpl().pauseAll();
        FileDownloader.getImpl().clearAllTaskData();
        // listFiles returns null when the folder is missing or unreadable. Only top-level files
        // are deleted, and subfolders stay.
        File[] files = new File(FileDownloadUtils.getDefaultSaveRootPath()).listFiles();
        if (files != null) {
            for (File file : files) {
                if (file.isFile()) {
                    file.delete();
                }
            }
        }
    }

    /** Opens the package installer for a downloaded APK. */
    public static void startInstall(Context context, File apk) {
        // The authority must match a FileProvider declared as package name +
        // ".android7.fileprovider", or getUriForFile throws IllegalArgumentException.
        Uri uri = FileProvider.getUriForFile(context, getHostPkgName(context) + ".android7.fileprovider", apk);
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setDataAndType(uri, "application/vnd.android.package-archive");
        // READ_URI_PERMISSION lets the installer open the content URI, and NEW_TASK allows a
        // non-activity context. Unlike in adJump, a failing startActivity is not caught here.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_GRANT_READ_URI_PERMISSION);
        context.startActivity(intent);
    }

    /** Play failures in a row (reset when a video plays). */
    public static void increaseErrorCount() {
        // This is a read-then-write. A stored 2 becomes 3, and a missing key becomes 1. The sum
        // autoboxes to Integer, so getInt reads it back.
        MMKVUtils.save("PLAY_ERROR_COUNT", MMKVUtils.getInt("PLAY_ERROR_COUNT", 0) + 1);
    }

    public static void cleanErrorCount() {
        // The 0 autoboxes to Integer, so it is stored as an int.
        MMKVUtils.save("PLAY_ERROR_COUNT", 0);
    }

    // ---------------------------------------------------------------- screen and images

    public static int getWidthPixels() {
        // Uses the application context's resources, not those of a particular activity.
        return APP.getAppContext().getResources().getDisplayMetrics().widthPixels;
    }

    public static int dip2px(Context context, float dpValue) {
        return ScreenUtil.dip2px(context, dpValue);
    }

    /** The drawable scaled to the width, keeping its aspect ratio. */
    public static Bitmap zoomDrawable(Drawable drawable, int width) {
        // Drawables without an intrinsic size report -1, which is clamped to 1 to avoid division
        // by zero.
        int w = Math.max(drawable.getIntrinsicWidth(), 1);
        int h = Math.max(drawable.getIntrinsicHeight(), 1);
        // A 200x100 drawable at width 400 gives height 400 * 100 / 200, which is 200. Integer
        // division truncates, and the height never drops below 1.
        return zoomDrawable(drawable, width, Math.max(1, width * h / w));
    }

    /** The drawable drawn at width x height. */
    public static Bitmap zoomDrawable(Drawable drawable, int width, int height) {
        // Sizes are clamped to at least 1, because createBitmap rejects zero or negative sizes.
        Bitmap bitmap = Bitmap.createBitmap(Math.max(width, 1), Math.max(height, 1), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        // A mutated copy is drawn when the drawable has constant state, so setBounds leaves the
        // caller's drawable alone. A drawable without constant state is drawn directly and keeps
        // the new bounds.
        Drawable copy = drawable.getConstantState() != null ? drawable.getConstantState().newDrawable().mutate() : drawable;
        copy.setBounds(0, 0, bitmap.getWidth(), bitmap.getHeight());
        copy.draw(canvas);
        return bitmap;
    }

    /** A picture of the view as it is drawn now. */
    public static Bitmap getCacheBitmapFromView(View view) {
        // A view that hasn't been laid out yet is 0x0, which gives a blank 1x1 bitmap.
        Bitmap bitmap = Bitmap.createBitmap(Math.max(view.getWidth(), 1), Math.max(view.getHeight(), 1), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        return bitmap;
    }

    /** Saves the bitmap as a JPEG in dir and tells the media scanner; the file's path, "" on failure. */
    public static String saveImageToGallery(Context context, String dir, Bitmap bitmap) {
        File folder = new File(dir);
        // When the folder doesn't exist and can't be created, the method returns "".
        if (!folder.exists() && !folder.mkdirs()) {
            return "";
        }
        // The file is named by the current time in milliseconds.
        File file = new File(folder, System.currentTimeMillis() + ".jpg");
        try (FileOutputStream out = new FileOutputStream(file)) {
            // Quality 100 is the highest JPEG quality. JPEG has no alpha, so any transparency is
            // lost.
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
        } catch (Exception e) {
            Logger.e("Utils", "saveImageToGallery: " + e.getMessage());
            return "";
        }
        // The broadcast goes out only after try-with-resources has closed the stream, so the
        // scanner sees the finished file.
        context.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(file)));
        return file.getAbsolutePath();
    }

    /** The album picture of a song on the device (its content URI), or null. */
    public static Bitmap getLocalMusicBmp(ContentResolver resolver, String uri) {
        if (TextUtils.isEmpty(uri)) {
            return null;
        }
        // An unreadable or missing URI throws and yields null. decodeStream also returns null for
        // data that isn't an image.
        try (InputStream in = resolver.openInputStream(Uri.parse(uri))) {
            return in == null ? null : BitmapFactory.decodeStream(in);
        } catch (Exception e) {
            return null;
        }
    }

    // ---------------------------------------------------------------- texts

    /** A play time in ms as m:ss, or h:mm:ss from one hour. */
    public static String formatTime(long ms) {
        // Negative values are clamped to 0. For example, 3,725,000 ms is 3725 s, which gives
        // "1:02:05".
        return second2String((int) (Math.max(ms, 0) / 1000));
    }

    /** A duration in seconds as m:ss, or h:mm:ss from one hour. */
    public static String second2String(int seconds) {
        // For 3725 s, h is 1, m is 125 / 60, which is 2, and s is 5. Without hours the minutes are
        // padded to two digits, so 65 s gives "01:05".
        int h = seconds / 3600;
        int m = seconds % 3600 / 60;
        int s = seconds % 60;
        if (h > 0) {
            // Locale.US keeps ASCII digits whatever the device language.
            return String.format(Locale.US, "%d:%02d:%02d", h, m, s);
        }
        return String.format(Locale.US, "%02d:%02d", m, s);
    }

    /** The language code of a subtitle's label ("English" → "en"); the label itself when unknown. */
    public static String getLanguage(String label) {
        if (TextUtils.isEmpty(label)) {
            return "";
        }
        // " English (SDH) " becomes "english (sdh)", which starts with "english" and so returns
        // "en".
        String name = label.trim().toLowerCase(Locale.ROOT);
        // The first match in getAvailableLocales order wins. Locales that share a language, such
        // as en_US and en_GB, all return the same code.
        for (Locale locale : Locale.getAvailableLocales()) {
            String display = locale.getDisplayLanguage(Locale.ENGLISH).toLowerCase(Locale.ROOT);
            // Empty display names are skipped, because every string starts with "".
            if (!display.isEmpty() && name.startsWith(display)) {
                return locale.getLanguage();
            }
        }
        // An unknown label is returned as given, untrimmed.
        return label;
    }

    /** Three tags picked at random for a video without labels. */
    public static List<String> getRandomTags() {
        List<String> tags = new ArrayList<>(Arrays.asList(APP.getAppContext().getResources().getStringArray(R.array.random_tags)));
        Collections.shuffle(tags, sRandom);
        // With fewer than three tags, all of them are returned. The sublist is copied, so the
        // result doesn't view the shuffled list.
        return new ArrayList<>(tags.subList(0, Math.min(3, tags.size())));
    }

    /** A play count shown for a video the server gives none for. */
    public static int getRandomPlayCount() {
        // nextInt(99000) gives 0 to 98999, so the count ranges from 1000 to 99999.
        return 1000 + sRandom.nextInt(99000);
    }

}
