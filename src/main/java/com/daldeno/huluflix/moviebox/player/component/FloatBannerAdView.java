/*
 * Shows a native banner ad over the video in full-screen playback. setProgress, called with the
 * position on each progress tick, decides when the banner comes. onPlayerStateChanged keeps the
 * full-screen flag, and leaving full screen hides the banner and unbinds the ad, as do going idle,
 * finishing playback or tapping close. setNewsInfo supplies the interval; without it nothing is
 * shown.
 */
package com.daldeno.huluflix.moviebox.player.component;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;

import com.daldeno.huluflix.moviebox.R;
import com.daldeno.huluflix.moviebox.ad.AdViewHelper;
import com.daldeno.huluflix.moviebox.ad.AdsManager;
import com.daldeno.huluflix.moviebox.ad.NativeAdBox;
import com.daldeno.huluflix.moviebox.bean.NewsInfo;

import xyz.doikki.videoplayer.controller.ControlWrapper;
import xyz.doikki.videoplayer.controller.IControlComponent;
import xyz.doikki.videoplayer.player.VideoView;

/**
 * A banner ad over the video in full screen: after the first minute it comes in the last seconds
 * of each bannerShowInterval of the item (as the play screens count it) until the user closes it.
 */
public class FloatBannerAdView extends FrameLayout implements IControlComponent {

    /**
     * Key under which AdsManager keeps this banner's ad.
     */
    private static final String PLACEMENT = "play_video_banner";

    private NewsInfo mNewsInfo;
    private boolean mFullScreen;
    /**
     * Whether the previous tick was inside a show window, so the ad is loaded once on entering a
     * window and not on every tick within it.
     */
    private boolean mShown;
    private final NativeAdBox mAdBox;

    public FloatBannerAdView(@NonNull Context context) {
        super(context);
        LayoutInflater.from(context).inflate(R.layout.player_layout_float_banner_ad_view, this, true);
        mAdBox = findViewById(R.id.banner_ad_container);
        mAdBox.setAdHelper(new AdViewHelper(context, R.layout.native_banner_ad_unit));
        findViewById(R.id.iv_banner_close).setOnClickListener(v -> hideBanner());
        setVisibility(GONE);
    }

    public void setNewsInfo(NewsInfo newsInfo) {
        mNewsInfo = newsInfo;
    }

    private void hideBanner() {
        setVisibility(GONE);
        AdsManager.getAd(PLACEMENT).unbindView();
    }

    @Override
    public void attach(@NonNull ControlWrapper controlWrapper) {
    }

    @Override
    public View getView() {
        return this;
    }

    @Override
    public void onVisibilityChanged(boolean isVisible, Animation anim) {
    }

    @Override
    public void onPlayStateChanged(int playState) {
        if (playState == VideoView.STATE_IDLE || playState == VideoView.STATE_PLAYBACK_COMPLETED) {
            hideBanner();
        }
    }

    @Override
    public void onPlayerStateChanged(int playerState) {
        mFullScreen = playerState == VideoView.PLAYER_FULL_SCREEN;
        if (!mFullScreen) {
            hideBanner();
        }
    }

    @Override
    public void setProgress(int duration, int position) {
        // No item, a zero or negative interval, or a non-full-screen player means no banner and
        // leaves mShown unchanged.
        if (mNewsInfo == null || mNewsInfo.bannerShowInterval <= 0 || !mFullScreen) {
            return;
        }
        // Example: with an interval of 120, positions 116–119 s, 236–239 s and so on are in the
        // window (inPeriod 116–119 > 115). With 30, the first window is 86–89 s, because 26–29 and
        // 56–59 fall within the first 60 seconds.
        long seconds = position / 1000;
        long inPeriod = seconds % mNewsInfo.bannerShowInterval;
        boolean window = seconds > 60 && inPeriod > mNewsInfo.bannerShowInterval - 5;
        if (window && !mShown) {
            setVisibility(VISIBLE);
            bringToFront();
            mAdBox.setNativeAd(AdsManager.getAd(PLACEMENT).newAd()).showAd();
            // If the ad box did not become visible (for example, no ad could be shown), the
            // overlay is hidden again rather than left empty.
            if (mAdBox.getVisibility() != VISIBLE) {
                setVisibility(GONE);
            }
        }
        // Leaving the window resets the flag, so the next period shows a fresh ad; a banner closed
        // by the user stays hidden for the rest of its window.
        mShown = window;
    }

    @Override
    public void onLockStateChanged(boolean isLocked) {
    }
}
