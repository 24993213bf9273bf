/*
 * Keeps one SQLite database behind static synchronized methods. db() opens the helper lazily and
 * reopens it when APP's context changes. The four NewsInfo lists share the news table, keyed by
 * list and id and ordered by the updated time written on every put, so re-adding a title moves it
 * to the top. The user is a single row with _id 1, progress is keyed by title id and episode id,
 * and ads, ad clicks, opened channels and products each have a table keyed by their id. The public
 * methods all lock on the class, and the private news helpers run only inside that lock.
 */
package com.daldeno.huluflix.moviebox.utils;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.text.TextUtils;

import com.daldeno.huluflix.moviebox.APP;
import com.daldeno.huluflix.moviebox.bean.AdModelBean;
import com.daldeno.huluflix.moviebox.bean.NewsInfo;
import com.daldeno.huluflix.moviebox.bean.UserBean;
import com.daldeno.huluflix.moviebox.datasource.DataSource;
import com.daldeno.huluflix.moviebox.models.SkuDetailsModel;
import com.daldeno.huluflix.moviebox.models.UserInfo;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The app's local database: the user record, the favourite / history / download / reminder lists
 * (each entry kept as the NewsInfo's JSON), play progress, the server's ads by placement, ad clicks,
 * opened channels and store products.
 */
public class DbUtils {

    private static final String LIST_FAVORITE = "FAVORITE";
    private static final String LIST_HISTORY = "HISTORY";
    private static final String LIST_DOWNLOAD = "DOWNLOAD";
    private static final String LIST_CAM_REMIND = "CAM_REMIND";

    /** A second click on the same ad within this time is not followed. */
    private static final long AD_CLICK_INTERVAL = 2000;

    /**
     * One Gson instance serves every read and write of NewsInfo and AdModelBean JSON.
     */
    private static final Gson sGson = new Gson();
    private static DbHelper sHelper;
    private static Context sHelperContext;

    private static synchronized SQLiteDatabase db() {
        // the helper belongs to the application it was opened for (under test each has its own)
        if (sHelper == null || sHelperContext != APP.getAppContext()) {
            sHelperContext = APP.getAppContext();
            sHelper = new DbHelper(sHelperContext);
        }
        // The database is created on first open, when onCreate builds every table.
        return sHelper.getWritableDatabase();
    }

    // ---------------------------------------------------------------- user

    /** The stored user, or an empty record when nobody is stored. Never null. */
    public static synchronized UserInfo getUserInfo4Db() {
        UserInfo user = new UserInfo();
        // Only the row with _id 1 is read, the one writeUserInfo replaces.
        try (Cursor c = db().rawQuery("SELECT * FROM user WHERE _id = 1", null)) {
            if (c.moveToFirst()) {
                user.setUserName(string(c, "userName"));
                user.setPassword(string(c, "password"));
                user.setToken(string(c, "token"));
                user.setUserId(string(c, "userId"));
                UserBean.Model model = new UserBean.Model();
                model.level = c.getInt(c.getColumnIndexOrThrow("level"));
                model.views = c.getInt(c.getColumnIndexOrThrow("views"));
                model.surplusViews = c.getInt(c.getColumnIndexOrThrow("surplusViews"));
                model.surplusDownloads = c.getInt(c.getColumnIndexOrThrow("surplusDownloads"));
                model.permanentViewDays = c.getInt(c.getColumnIndexOrThrow("permanentViewDays"));
                model.orderStatus = c.getInt(c.getColumnIndexOrThrow("orderStatus"));
                model.displayDays = c.getInt(c.getColumnIndexOrThrow("displayDays"));
                model.nextLevelTudis = c.getInt(c.getColumnIndexOrThrow("nextLevelTudis"));
                model.invitationCode = string(c, "invitationCode");
                model.shareDomain = string(c, "shareDomain");
                // The server record is filled only when a row exists; otherwise the user keeps
                // UserInfo's defaults.
                user.setServerRecord(model);
            }
        }
        return user;
    }

    /** Writes the record as the stored user (UserInfo.save). */
    public static synchronized void writeUserInfo(UserInfo user) {
        ContentValues values = new ContentValues();
        // The fixed _id and CONFLICT_REPLACE make each write replace the single row instead of
        // adding a new one.
        values.put("_id", 1);
        values.put("userName", user.getUserName());
        values.put("password", user.getPassword());
        values.put("token", user.getToken());
        values.put("userId", user.getUserId());
        values.put("level", user.getLevel());
        values.put("views", user.getViews());
        values.put("surplusViews", user.getSurplusViews());
        values.put("surplusDownloads", user.getSurplusDownloads());
        values.put("permanentViewDays", user.getPermanentViewDays());
        values.put("orderStatus", user.getOrderStatus());
        values.put("displayDays", user.getDisplayDays());
        values.put("nextLevelTudis", user.getNextLevelTudis());
        values.put("invitationCode", user.getInvitationCode());
        values.put("shareDomain", user.getShareDomain());
        db().insertWithOnConflict("user", null, values, SQLiteDatabase.CONFLICT_REPLACE);
    }

    /** Removes the stored user (UserInfo.delete). */
    public static synchronized void deleteUserInfo() {
        // Deletes every row; getUserInfo4Db then returns an empty record.
        db().delete("user", null, null);
    }

    /** Keeps the server's record of the user (quotas, level, codes) with the stored login. */
    public static synchronized void saveUserInfo(UserBean.Model model) {
        if (model == null) {
            return;
        }
        // The stored row is read first, so the login fields (name, password, token) are kept.
        // userId is replaced only when the server sends one.
        UserInfo user = getUserInfo4Db();
        if (!TextUtils.isEmpty(model.userId)) {
            user.setUserId(model.userId);
        }
        user.setServerRecord(model);
        // Java's class lock is reentrant, so a call back into DbUtils from save does not block on
        // the lock held here.
        user.save();
    }

    /** Refreshes the stored user from the server. */
    public static void getUserInfo() {
        getUserInfo(null);
    }

    /**
     * Refreshes the stored user from the server, then runs onFinish (also when the request fails,
     * so the caller shows what is stored). Without a stored user id nothing is asked.
     */
    public static void getUserInfo(Runnable onFinish) {
        // The stored user is read on the calling thread before any request is made.
        if (TextUtils.isEmpty(getUserInfo4Db().getUserId())) {
            if (onFinish != null) onFinish.run();
            return;
        }
        DataSource.getUserInfo(new Callback<UserBean>() {
            @Override
            public void onResponse(Call<UserBean> call, Response<UserBean> response) {
                // Only a successful reply with a model updates the stored user and the ad switch;
                // other replies just finish.
                if (response.isSuccessful() && response.body() != null && response.body().model != null) {
                    saveUserInfo(response.body().model);
                    AppConfig.setAdSwitch(response.body().model.adFreeEndTime);
                }
                // onFinish runs after the save, so it sees the refreshed record.
                if (onFinish != null) onFinish.run();
            }

            @Override
            public void onFailure(Call<UserBean> call, Throwable t) {
                if (onFinish != null) onFinish.run();
            }
        });
    }

    // ---------------------------------------------------------------- news lists

    private static void putNews(String list, NewsInfo info) {
        // Entries without an id cannot be keyed and are dropped silently.
        if (info == null || info.id == null) {
            return;
        }
        ContentValues values = new ContentValues();
        values.put("list", list);
        values.put("id", info.id);
        // The whole NewsInfo is kept as JSON, so reads return the full object, and the updated
        // stamp decides its place in the list.
        values.put("json", sGson.toJson(info));
        values.put("updated", System.currentTimeMillis());
        // REPLACE deletes the old row and inserts a new one, so columns not given here, such as
        // status, go back to their default of 0.
        db().insertWithOnConflict("news", null, values, SQLiteDatabase.CONFLICT_REPLACE);
    }

    private static void removeNews(String list, String id) {
        if (id == null) {
            return;
        }
        db().delete("news", "list = ? AND id = ?", new String[]{list, id});
    }

    private static NewsInfo findNews(String list, String id) {
        if (id == null) {
            return null;
        }
        try (Cursor c = db().rawQuery("SELECT json FROM news WHERE list = ? AND id = ?", new String[]{list, id})) {
            // The (list, id) key allows at most one row.
            return c.moveToFirst() ? sGson.fromJson(c.getString(0), NewsInfo.class) : null;
        }
    }

    private static ArrayList<NewsInfo> findAllNews(String list) {
        ArrayList<NewsInfo> result = new ArrayList<>();
        // The newest updated comes first; two rows with the same stamp come in no set order.
        try (Cursor c = db().rawQuery("SELECT json FROM news WHERE list = ? ORDER BY updated DESC", new String[]{list})) {
            while (c.moveToNext()) {
                result.add(sGson.fromJson(c.getString(0), NewsInfo.class));
            }
        }
        return result;
    }

    public static synchronized void addFavoriteNews(NewsInfo info) {
        putNews(LIST_FAVORITE, info);
    }

    public static synchronized void removeFavoriteNews(NewsInfo info) {
        if (info != null) removeNews(LIST_FAVORITE, info.id);
    }

    public static synchronized boolean isInFavoriteNews(NewsInfo info) {
        return info != null && findNews(LIST_FAVORITE, info.id) != null;
    }

    /** Every favourite, the last added first. */
    public static synchronized ArrayList<NewsInfo> findAllFavoriteNews() {
        return findAllNews(LIST_FAVORITE);
    }

    /** Records the title as last watched (one entry per title, with its last episode). */
    public static synchronized void addHistoryNews(NewsInfo info) {
        putNews(LIST_HISTORY, info);
    }

    /** The history entries of this title, newest first. */
    public static synchronized List<NewsInfo> findHistoryByNews(NewsInfo info) {
        List<NewsInfo> result = new ArrayList<>();
        // Since (list, id) is unique, the list holds zero or one entry.
        NewsInfo history = info == null ? null : findNews(LIST_HISTORY, info.id);
        if (history != null) {
            result.add(history);
        }
        return result;
    }

    /** Every title watched, the last watched first. */
    public static synchronized ArrayList<NewsInfo> findAllHistoryNews() {
        return findAllNews(LIST_HISTORY);
    }

    /** Adds the title to the downloads (or rewrites its entry), keeping its completed state. */
    public static synchronized void addDownloadNews(NewsInfo info) {
        if (info == null || info.id == null) {
            return;
        }
        // putNews would reset status to 0, so the old status is read first and restored after.
        // Example: a completed entry (status 1) re-added reads 1, is rewritten with 0 and is set
        // back to 1; any nonzero status comes back as 1.
        int status = 0;
        try (Cursor c = db().rawQuery("SELECT status FROM news WHERE list = ? AND id = ?", new String[]{LIST_DOWNLOAD, info.id})) {
            if (c.moveToFirst()) status = c.getInt(0);
        }
        putNews(LIST_DOWNLOAD, info);
        if (status != 0) {
            updateDownloadStatus4Id(info.id);
        }
    }

    public static synchronized boolean isInDownloadNews(NewsInfo info) {
        return info != null && findNews(LIST_DOWNLOAD, info.id) != null;
    }

    /** The stored download entry of this title, or null. */
    public static synchronized NewsInfo getDownloadNews(NewsInfo info) {
        return info == null ? null : findNews(LIST_DOWNLOAD, info.id);
    }

    public static synchronized ArrayList<NewsInfo> findAllDownloadNews() {
        return findAllNews(LIST_DOWNLOAD);
    }

    public static synchronized void removeDownloadNews(NewsInfo info) {
        if (info != null) removeNews(LIST_DOWNLOAD, info.id);
    }

    /** Marks the title's download as completed. */
    public static synchronized void updateDownloadStatus4Id(String id) {
        ContentValues values = new ContentValues();
        values.put("status", 1);
        // Touches only a download row; without one nothing changes.
        db().update("news", values, "list = ? AND id = ?", new String[]{LIST_DOWNLOAD, id});
    }

    /** Reminds the user when the title's CAM copy turns HD / the reserved title can be played. */
    public static synchronized void addCamRemindNews(NewsInfo info) {
        putNews(LIST_CAM_REMIND, info);
    }

    public static synchronized void removeCamRemindNews(String id) {
        removeNews(LIST_CAM_REMIND, id);
    }

    public static synchronized ArrayList<NewsInfo> findAllCamRemindNews() {
        return findAllNews(LIST_CAM_REMIND);
    }

    public static synchronized boolean isInCamRemindNews(NewsInfo info) {
        return info != null && findNews(LIST_CAM_REMIND, info.id) != null;
    }

    // ---------------------------------------------------------------- play progress

    /** Play position (ms) of a title's episode. */
    public static class Progress {
        private final long progress;

        Progress(long progress) {
            this.progress = progress;
        }

        public long getProgress() {
            return progress;
        }
    }

    public static void saveProgress(NewsInfo info, long progress) {
        // Uses the episode the NewsInfo currently holds.
        saveProgress(info, info == null ? null : info.epid, progress);
    }

    public static synchronized void saveProgress(NewsInfo info, String epId, long progress) {
        if (info == null || info.id == null) {
            return;
        }
        ContentValues values = new ContentValues();
        values.put("id", info.id);
        // epid is part of the NOT NULL key, so a null episode is stored as "". A title without
        // episodes thus has one slot: saveProgress(info, null, 1500) is read back by
        // getProgress(info, null) as 1500.
        values.put("epid", epId == null ? "" : epId);
        values.put("progress", progress);
        // A later save for the same title and episode overwrites the earlier position.
        db().insertWithOnConflict("progress", null, values, SQLiteDatabase.CONFLICT_REPLACE);
    }

    public static Progress getProgress(NewsInfo info) {
        return getProgress(info, info == null ? null : info.epid);
    }

    /** The stored position, 0 when none. Never null. */
    public static synchronized Progress getProgress(NewsInfo info, String epId) {
        if (info == null || info.id == null) {
            return new Progress(0);
        }
        try (Cursor c = db().rawQuery("SELECT progress FROM progress WHERE id = ? AND epid = ?",
                new String[]{info.id, epId == null ? "" : epId})) {
            // 0 when nothing was saved for that title and episode.
            return new Progress(c.moveToFirst() ? c.getLong(0) : 0);
        }
    }

    // ---------------------------------------------------------------- ads, channels, products

    /** The server's ads of a placement as last fetched (Utils.getAdsInfo), or null. */
    public static synchronized AdModelBean getAd(String placement) {
        try (Cursor c = db().rawQuery("SELECT json FROM ad WHERE placement = ?", new String[]{placement})) {
            // Null when the placement was never saved.
            return c.moveToFirst() ? sGson.fromJson(c.getString(0), AdModelBean.class) : null;
        }
    }

    public static synchronized void saveAd(String placement, AdModelBean model) {
        ContentValues values = new ContentValues();
        values.put("placement", placement);
        // One row per placement; saving again replaces the whole model.
        values.put("json", sGson.toJson(model));
        db().insertWithOnConflict("ad", null, values, SQLiteDatabase.CONFLICT_REPLACE);
    }

    /**
     * Records a click on an ad of this package. Returns true when the same ad was clicked less than
     * AD_CLICK_INTERVAL ago: that click is not followed.
     */
    public static synchronized boolean addClickAdsRecord(String pkgName) {
        // A null package is recorded under "", so all such clicks share one record.
        String key = pkgName == null ? "" : pkgName;
        long now = System.currentTimeMillis();
        long last = 0;
        try (Cursor c = db().rawQuery("SELECT time FROM ad_click WHERE pkgName = ?", new String[]{key})) {
            if (c.moveToFirst()) last = c.getLong(0);
        }
        ContentValues values = new ContentValues();
        values.put("pkgName", key);
        values.put("time", now);
        // The time is written even for a refused click, so a fast series stays refused. Example:
        // clicks at 0, 1500 and 3000 ms; the second is 1500 after the first and the third 1500
        // after the second, so both are refused.
        db().insertWithOnConflict("ad_click", null, values, SQLiteDatabase.CONFLICT_REPLACE);
        // last is 0 only when there was no earlier click, so the first click is always followed.
        return last != 0 && now - last < AD_CLICK_INTERVAL;
    }

    /** Whether the locked channel has been opened for this user. */
    public static synchronized boolean isOpenChannel(String id) {
        try (Cursor c = db().rawQuery("SELECT 1 FROM open_channel WHERE id = ?", new String[]{id})) {
            // True when a row with that id exists.
            return c.moveToFirst();
        }
    }

    /** The store details of a VIP product, or null when unknown. */
    public static synchronized SkuDetailsModel findSkuDetails(String sku) {
        if (sku == null) {
            return null;
        }
        try (Cursor c = db().rawQuery("SELECT title, price FROM sku WHERE sku = ?", new String[]{sku})) {
            // The title and price come back exactly as stored.
            return c.moveToFirst() ? new SkuDetailsModel(c.getString(0), c.getString(1)) : null;
        }
    }

    private static String string(Cursor c, String column) {
        // Throws IllegalArgumentException if the column is missing from the query.
        return c.getString(c.getColumnIndexOrThrow(column));
    }

    private static class DbHelper extends SQLiteOpenHelper {

        DbHelper(Context context) {
            // Version 1: onCreate runs once, when the file does not exist yet.
            super(context, "moviebox.db", null, 1);
        }

        @Override
        public void onCreate(SQLiteDatabase db) {
            db.execSQL("CREATE TABLE user (_id INTEGER PRIMARY KEY, userName TEXT, password TEXT, token TEXT,"
                    + " userId TEXT, level INTEGER, views INTEGER, surplusViews INTEGER, surplusDownloads INTEGER,"
                    + " permanentViewDays INTEGER, orderStatus INTEGER, displayDays INTEGER, nextLevelTudis INTEGER,"
                    + " invitationCode TEXT, shareDomain TEXT)");
            // The key (list, id) lets one title sit in several lists at once. status starts at 0;
            // updateDownloadStatus4Id sets it to 1.
            db.execSQL("CREATE TABLE news (list TEXT NOT NULL, id TEXT NOT NULL, json TEXT, updated INTEGER,"
                    + " status INTEGER DEFAULT 0, PRIMARY KEY (list, id))");
            // Progress is stored per title and episode; "" stands for "no episode".
            db.execSQL("CREATE TABLE progress (id TEXT NOT NULL, epid TEXT NOT NULL, progress INTEGER,"
                    + " PRIMARY KEY (id, epid))");
            db.execSQL("CREATE TABLE ad (placement TEXT PRIMARY KEY, json TEXT)");
            db.execSQL("CREATE TABLE ad_click (pkgName TEXT PRIMARY KEY, time INTEGER)");
            db.execSQL("CREATE TABLE open_channel (id TEXT PRIMARY KEY)");
            db.execSQL("CREATE TABLE sku (sku TEXT PRIMARY KEY, title TEXT, price TEXT)");
        }

        @Override
        public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        }
    }
}
