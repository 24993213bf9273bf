/*
 * Loads Facebook Audience Network ads for three placements, a full-screen interstitial, a native
 * ad covering the activity and a bottom banner, using ad ids looked up from AdsManager. Each show
 * call builds an AdLoadShow whose run() creates, loads and tracks one ad, and hands it the
 * previous instance of the same kind so that one is cancelled and destroyed first. If AdsManager
 * is not yet initialised, requests wait in the shared delayAds list until the observer registered
 * at class load posts them to the main thread. All view work and SDK loads start on the main
 * looper, either directly or through the shared handler.
 */
package andy.base;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.database.DataSetObserver;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Log;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;
import com.facebook.ads.NativeAd;
import com.facebook.ads.NativeAdListener;
import com.facebook.ads.NativeAdView;
import com.facebook.ads.NativeBannerAd;
import com.facebook.ads.NativeBannerAdView;
import com.daldeno.huluflix.moviebox.ad.Ad;
import com.daldeno.huluflix.moviebox.ad.AdsManager;
import com.daldeno.huluflix.moviebox.ad.BaseAd;

import java.util.ArrayList;
import java.util.List;

import static android.util.TypedValue.applyDimension;
import static android.view.ViewGroup.LayoutParams.MATCH_PARENT;
import static android.view.ViewGroup.LayoutParams.WRAP_CONTENT;

public class AdFBHelper {

    static final boolean DBG_LOG = true;
    static final String TAG = "andy";

    /**
     * Requests made before AdsManager is initialised; they are only touched from loadshow and the
     * observer, and are drained in insertion order.
     */
    static final List<Runnable> delayAds = new ArrayList<>();
    /**
     * Bound to the main looper so queued and cross-thread requests always run on the UI thread,
     * where adding views is allowed.
     */
    static final Handler handler = new Handler(Looper.getMainLooper());
    static {
        // Checked once, when the class is first loaded; if AdsManager is already initialised then,
        // no observer is registered, because loadshow never queues in that case.
        if (!AdsManager.isAdInit()) {
            AdsManager.registerAdObserver(new DataSetObserver() {
                @Override
                public void onChanged() {
                    Log.e(TAG, "ad.changing");
                    // Each change notification empties the whole queue, posting rather than
                    // running each request so it runs on the main thread after the callback
                    // returns.
                    while (delayAds.size() > 0) {
                        Runnable r = delayAds.remove(0);
                        handler.post(r);
                    }
                }
            });
        } else {
            Log.e(TAG, "ad.init.ok");
        }
    }

    /**
     * Returns the id of the first entry whose platform equals "fackbook" for the given position
     * key, or null when the position, its ad array or a matching entry is missing; callers treat
     * null and empty ids alike and skip loading.
     */
    static String getFbAdId(String pos){
        BaseAd ad = AdsManager.getAd(pos);
        if (ad != null) {
            Ad[] ads = ad.getAds();
            if (ads != null) {
                for (Ad aad : ads) {
                    if ("fackbook".equals(aad.getAdPlatform())) {
                        return aad.getAdId();
                    }
                }
            }
        }
        return null;
    }

    /*******************************
     *  InterstitialAd show.
     *******************************/
    private static AdLoadShow interstitialAd = null;

    /**
     *  show.
     */
    public static void showInterstitial(Context appCtx) {
        // The Application context is used so the interstitial is not tied to a screen; isValid()
        // is then true until close() clears it. The argument to loadshow is read before the field
        // is reassigned, so it is the previous request, which gets cancelled.
        interstitialAd = new AdLoadShow<Application>((Application)appCtx.getApplicationContext()) {
            @Override
            public void run() {
                String adId = getFbAdId("movie_play");
                // Also stops a request that was closed after being queued or posted, because
                // close() sets mObj to null.
                if (TextUtils.isEmpty(adId) || !this.isValid()) {
                    return;
                }

                // This local shadows the static field of the same name; the field holds the
                // AdLoadShow wrapper, not the SDK ad.
                InterstitialAd interstitialAd = new InterstitialAd(mObj, adId);
                interstitialAd.loadAd(interstitialAd.buildLoadAdConfig()
                        .withAdListener(new InterstitialAdListener() {
                            @Override
                            public void onInterstitialDisplayed(com.facebook.ads.Ad ad) {
                                Log.e(TAG, "onInterstitialDisplayed: " + ad);
                            }

                            @Override
                            public void onInterstitialDismissed(com.facebook.ads.Ad ad) {
                                // The interstitial is destroyed on dismissal, error or click, so
                                // each instance is shown at most once and a new showInterstitial
                                // call is needed to show another.
                                if (ad != null) {
                                    ad.destroy();
                                }
                                Log.e(TAG, "onInterstitialDismissed: " + ad);
                            }

                            @Override
                            public void onError(com.facebook.ads.Ad ad, AdError adError) {
                                if (ad != null) {
                                    ad.destroy();
                                }
                                Log.e(TAG, ad + "  Code=" + adError.getErrorCode() + " >> " + adError.getErrorMessage());
                            }

                            @Override
                            public void onAdLoaded(com.facebook.ads.Ad ad) {
                                Log.e(TAG, "onAdLoaded: " + ad);
                                // Shown as soon as it loads, with no isValid() check, since the
                                // Application holder stays valid until close().
                                if (ad != null) {
                                    ((InterstitialAd)ad).show();
                                }
                            }

                            @Override
                            public void onAdClicked(com.facebook.ads.Ad ad) {
                                Log.e(TAG, "onAdClicked: " + ad);
                                if (ad != null) {
                                    ad.destroy();
                                }
                            }

                            @Override
                            public void onLoggingImpression(com.facebook.ads.Ad ad) {
                                Log.e(TAG, "onLoggingImpression: " + ad);
                            }
                        }).build());
                // Registered after loadAd starts so a later close() or loadshow() from the next
                // request destroys this ad.
                setAd(interstitialAd);
            }
        }.loadshow(interstitialAd);
    }

    /*******************************
     *  NativeAds show.
     *******************************/
    private static AdLoadShow nativeShow = null;

    public static AdLoadShow showNativeInterstitial(Activity activity) {
        // The field keeps the latest native request so the next call can cancel it; the instance
        // is also returned so callers can close() it themselves.
        return nativeShow = new AdLoadShow<Activity>(activity) {
            // Wraps the rendered ad in a black full-size frame with a close button, and adds it on
            // top of the activity's content.
            void addAdView(Activity activity, final View adview, final com.facebook.ads.Ad ad) {
                final FrameLayout layFrame = new FrameLayout(activity);
                layFrame.setBackgroundColor(Color.BLACK);
                layFrame.addView(adview, new ViewGroup.LayoutParams(MATCH_PARENT, MATCH_PARENT));
                //<关闭按钮/>
                DisplayMetrics dm = activity.getResources().getDisplayMetrics();
                // 40 dp converted to pixels for the current density, e.g. 80 px at density 2.0;
                // the margins below use 10 dp the same way.
                int size = (int) applyDimension(TypedValue.COMPLEX_UNIT_DIP, 40, dm);
                AutoButton btnClose = new AutoButton(activity);
                // Clicking removes the whole overlay from whatever parent it was added to, then
                // destroys the ad, which does not go through close().
                btnClose.setOnClickListener(l->{
                    ViewGroup view = (ViewGroup) (layFrame.getParent());
                    if (view != null) {
                        view.removeView(layFrame);
                    }
                    ad.destroy();
                });

                FrameLayout.LayoutParams pLay = new FrameLayout.LayoutParams(size, size);
                pLay.gravity = Gravity.TOP | Gravity.LEFT;
                pLay.rightMargin = pLay.topMargin = (int) applyDimension(TypedValue.COMPLEX_UNIT_DIP, 10, dm);
                layFrame.addView(btnClose, pLay);

                // Adds the overlay over the existing content without replacing it; the button
                // timer starts only after the frame is attached.
                activity.addContentView(layFrame, new FrameLayout.LayoutParams(MATCH_PARENT, MATCH_PARENT));
                btnClose.startTimer(5);
            }

            @Override
            public void run() {
                final String placementId = getFbAdId("movie_native");
                // Stops here if there is no id for the native placement, or the activity was
                // finished or destroyed before the queued or posted request ran.
                if (TextUtils.isEmpty(placementId) || !this.isValid()) {
                    return;
                }

                final NativeAd nativeAd = new NativeAd(activity, placementId);
                nativeAd.loadAd(nativeAd.buildLoadAdConfig()
                        .withAdListener(new NativeAdListener() {
                            @Override
                            public void onMediaDownloaded(com.facebook.ads.Ad ad) {
                                if (DBG_LOG) Log.e(TAG, "onMediaDownloaded:" + ad);
                            }

                            @Override
                            public void onError(com.facebook.ads.Ad ad, AdError adError) {
                                Log.e(TAG, ad + "  Code=" + adError.getErrorCode() + " >> " + adError.getErrorMessage());
                                close();
                            }

                            @Override
                            public void onAdLoaded(com.facebook.ads.Ad ad) {
                                if (DBG_LOG) Log.e(TAG, "onAdLoaded:" + ad);

                                // Loading is asynchronous, so the activity is checked again before
                                // views are added; if it has gone, close() destroys the ad
                                // instead.
                                if (isValid()) {
                                    View view = NativeAdView.render(activity, (NativeAd) ad);
                                    addAdView(activity, view, ad);
                                }else{
                                    close();
                                }
                            }

                            @Override
                            public void onAdClicked(com.facebook.ads.Ad ad) {
                                Log.e(TAG, "onAdClicked:" + ad);
                                // A click closes the request and destroys the ad; isValid() then
                                // reports false for it.
                                close();
                            }

                            @Override
                            public void onLoggingImpression(com.facebook.ads.Ad ad) {
                                if (DBG_LOG) Log.e(TAG, "onLoggingImpression:" + ad);
                            }
                        }).build());
                // Stored so that close() from an error, a click or the next showNativeInterstitial
                // destroys this ad.
                setAd(nativeAd);
            }
        }.loadshow(nativeShow);
    }

    /*******************************
     *  banner show.
     *******************************/

    private static AdLoadShow bannerShow = null;

    public static AdLoadShow showBanner(Activity activity) {
        // Same lifecycle as the native request, but the ad is rendered as a 50-dp-high native
        // banner.
        return bannerShow = new AdLoadShow<Activity>(activity) {
            void addAdView(Activity activity, final View adview, final com.facebook.ads.Ad ad) {
                // The banner is added to the activity's content frame inside a full-size
                // RelativeLayout, with the ad view pinned to the bottom edge.
                ViewGroup decor = activity.findViewById(android.R.id.content);
                RelativeLayout layFrame = new RelativeLayout(activity);
                RelativeLayout.LayoutParams pA = new RelativeLayout.LayoutParams(MATCH_PARENT, WRAP_CONTENT);
                pA.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
                layFrame.addView(adview, pA);
                decor.addView(layFrame, new FrameLayout.LayoutParams(MATCH_PARENT, MATCH_PARENT));
            }

            @Override
            public void run() {
                String placementId = getFbAdId("movie_banner");
                if (TextUtils.isEmpty(placementId) || !this.isValid()) {
                    return;
                }

                NativeBannerAd nativeAd = new NativeBannerAd(activity, placementId);
                nativeAd.loadAd(nativeAd.buildLoadAdConfig()
                        .withAdListener(new NativeAdListener() {
                            @Override
                            public void onMediaDownloaded(com.facebook.ads.Ad ad) {
                                if (DBG_LOG) Log.e(TAG, "onAdClicked:" + ad);
                            }

                            @Override
                            public void onError(com.facebook.ads.Ad ad, AdError adError) {
                                Log.e(TAG, ad + "  Code=" + adError.getErrorCode() + " >> " + adError.getErrorMessage());
                                close();
                            }

                            @Override
                            public void onAdLoaded(com.facebook.ads.Ad ad) {
                                if (DBG_LOG) Log.e(TAG, "onAdLoaded:" + ad);
                                if (isValid()) {
                                    // HEIGHT_50 selects the SDK's 50-dp banner layout; the banner
                                    // fills the width and is placed by the bottom rule in
                                    // addAdView.
                                    View view = NativeBannerAdView.render(activity, (NativeBannerAd) ad, NativeBannerAdView.Type.HEIGHT_50);
                                    addAdView(activity, view, ad);
                                }else{
                                    close();
                                }
                            }

                            @Override
                            public void onAdClicked(com.facebook.ads.Ad ad) {
                                Log.e(TAG, "onAdClicked:" + ad);
                                close();
                            }

                            @Override
                            public void onLoggingImpression(com.facebook.ads.Ad ad) {
                                if (DBG_LOG) Log.e(TAG, "onLoggingImpression:" + ad);
                            }
                        }).build());
                setAd(nativeAd);
            }
        }.loadshow(bannerShow);
    }

    /**
     * Holds one ad request: the object the ad is shown for and the SDK ad it creates; run() is the
     * load step, done now, posted or queued by loadshow().
     */
    public static abstract class AdLoadShow<T> implements Runnable {
        /**
         * The ad this request owns; only setAd() replaces it and only close() clears it.
         */
        protected com.facebook.ads.Ad mAd;
        protected T mObj;

        /**
         * 关闭销毁广告
         */
        public void close(){
            // Clearing the holder makes isValid() false, so a run() or load callback that arrives
            // after close() takes no further action.
            mObj = null;
            if (mAd != null){
                mAd.destroy();
                mAd = null;
            }
        }
        /**
         * 设置Ad
         */
        protected void setAd(com.facebook.ads.Ad ad){
            // Destroys a previously held, different ad before replacing it; passing the same ad
            // twice keeps it alive.
            if (mAd != null && mAd != ad) {
                mAd.destroy();
            }
            mAd = ad;
        }

        public AdLoadShow(T obj){
            mObj = obj;
        }
        /**
         * 关闭上一个广告, 然后加载显示
         */
        public AdLoadShow<T> loadshow(AdLoadShow Ad){
            // Cancels the earlier request in every state it can be in: posted to the handler,
            // waiting in delayAds, or already loaded, which close() destroys.
            if (Ad != null){
                handler.removeCallbacks(Ad);
                delayAds.remove(Ad);
                Ad.close();
            }

            // Once AdsManager is initialised, the request runs immediately on the main thread or
            // is posted there; otherwise it waits for the observer to drain delayAds.
            if (AdsManager.isAdInit()) {
                if (Thread.currentThread() == Looper.getMainLooper().getThread()) {
                    run();
                } else {
                    handler.post(this);
                }
            } else {
                delayAds.add(this);
            }

            return this;
        }
        /**
         * 判断是否可以加载
         */
        public boolean isValid() {
            // Null means the request was closed; an Application holder is always valid, an
            // Activity only while it is neither finishing nor destroyed.
            if(mObj == null){
                return false;
            }else if (mObj instanceof Application){
                return true;
            }else if (mObj instanceof Activity){
                Activity activity = (Activity)mObj;
                return !activity.isDestroyed() && !activity.isFinishing();
            }else if (mObj instanceof View){
                // A View holder is judged by its context, which must be an Activity here or the
                // cast throws ClassCastException.
                Activity activity = (Activity)((View)mObj).getContext();
                return !activity.isDestroyed() && !activity.isFinishing();
            }
            return false;
        }
    }
}
