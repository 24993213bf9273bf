package com.daldeno.huluflix.moviebox;

import android.annotation.SuppressLint;
import android.app.Application;
import android.content.Context;

import com.daldeno.huluflix.moviebox.modules.music.server.BackstageMusicService;
import com.daldeno.huluflix.moviebox.utils.ACache;
import com.liulishuo.filedownloader.FileDownloader;
import com.tencent.mmkv.MMKV;

import java.security.KeyStore;
import java.security.cert.CertificateException;
import java.security.cert.X509Certificate;

import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLContext;
import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

import timber.log.Timber;

/**
 * The application: holds the app-wide context, the disk cache and the flags the screens share.
 */
public class APP extends Application {

    /** The two faces the launcher chooses between (see andy.fusion.EntryActivity). */
    public static final String A_ENTRY_ACTIVITY = "com.daldeno.huluflix.newmovie.ui.listing.MovieListingActivity";
    public static final String B_ENTRY_ACTIVYT = "com.daldeno.huluflix.moviebox.activity.SplashActivity";

    @SuppressLint("StaticFieldLeak")
    public static Context mContext;
    public static ACache mACache;

    public static boolean canShowPushAd = true;
    public static boolean canShowBackAd = true;
    public static boolean pronLockState = true;
    public static boolean isJumpAd = false;
    public static int gLastSubtitleSelectedIndex = 0;
    public static String mLastSourceUrl;

    @Override
    public void onCreate() {
        super.onCreate();
        mContext = getApplicationContext();
        mACache = ACache.get(mContext);
        MMKV.initialize(this);
        FileDownloader.setup(this);
        // keeps the open screens, for the dialogs that a finished download shows on the one in front
        com.blankj.utilcode.util.Utils.init(this);
        if (Timber.treeCount() == 0) {
            Timber.plant(new Timber.DebugTree());
        }
        // bound at start, so the first list a music screen hands over finds the player there
        BackstageMusicService.getInstance().init(this);
    }

    public static Context getAppContext() {
        return mContext;
    }

    /**
     * Gives HttpsURLConnection a TLS socket factory whose certificates are checked against the
     * platform's trusted authorities; host names stay with the platform's verifier.
     */
    public static void trustEveryone() {
        try {
            TrustManagerFactory factory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
            factory.init((KeyStore) null);
            X509TrustManager platform = (X509TrustManager) factory.getTrustManagers()[0];
            SSLContext context = SSLContext.getInstance("TLS");
            context.init(null, new TrustManager[]{new X509TrustManager() {
                @Override
                public void checkClientTrusted(X509Certificate[] chain, String authType) throws CertificateException {
                    platform.checkClientTrusted(chain, authType);
                }

                @Override
                public void checkServerTrusted(X509Certificate[] chain, String authType) throws CertificateException {
                    platform.checkServerTrusted(chain, authType);
                }

                @Override
                public X509Certificate[] getAcceptedIssuers() {
                    return platform.getAcceptedIssuers();
                }
            }}, new java.security.SecureRandom());
            HttpsURLConnection.setDefaultSSLSocketFactory(context.getSocketFactory());
        } catch (Exception e) {
            Timber.e(e);
        }
    }
}
