/*
 * Shows a video detail screen: it reads the news item and channel passed in by startMe, fills the
 * title, lock icon, introduction fragment and player, and reports the open event. Playback waits
 * for a tap on the play overlay. If placement "27" has ads, the tap shows one of them with a
 * countdown run by MyHandler, which then starts the player. If there are no ads, the player starts
 * immediately or after a 3-second post on mPlayHandler. The accelerometer listener is registered
 * in onResume and removed in onPause. onDestroy cancels pending posts and reports a failed
 * playback unless the player has set isReportService.
 */
package com.daldeno.huluflix.moviebox.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.View;
import android.view.ViewParent;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentTransaction;

import cn.jzvd.JZMediaManager;
import cn.jzvd.Jzvd;

import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.bumptech.glide.okhttp3.AppGlide;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.gyf.immersionbar.ImmersionBar;
import com.umeng.analytics.MobclickAgent;
import com.daldeno.huluflix.moviebox.APP;
import com.daldeno.huluflix.moviebox.R;
import com.daldeno.huluflix.moviebox.bean.AdDataBean;
import com.daldeno.huluflix.moviebox.bean.AdModelBean;
import com.daldeno.huluflix.moviebox.bean.ChannelInfo;
import com.daldeno.huluflix.moviebox.bean.NewsInfo;
import com.daldeno.huluflix.moviebox.datasource.DataSource;
import com.daldeno.huluflix.moviebox.fragment.FeedbackDialogFragment;
import com.daldeno.huluflix.moviebox.fragment.VideoIntroductionFragment;
import com.daldeno.huluflix.moviebox.utils.DbUtils;
import com.daldeno.huluflix.moviebox.utils.Utils;
import com.daldeno.huluflix.moviebox.view.video.ListVideoStandard;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class VideoPlayActivity extends BaseActivity implements View.OnClickListener {
    private static final int MESSAGE_COUNT = 1;
    private static final String NEWS_INFO = "NEWS_INFO";
    private static final String CHANNEL_INFO = "CHANNEL_INFO";
    /**
     * Format for the countdown button text; it renders a plain integer such as "5".
     */
    private static String format = "%d";
    ImageView ivPlay;
    ListVideoStandard mVideoPlayStandard;
    ImageView mIvAdBg;
    Jzvd.JZAutoFullscreenListener mSensorEventListener;
    SensorManager mSensorManager;
    private ImageView mIvBack, iv, mIvKefu;
    private TextView mTvTitle, tv;
    private NewsInfo mNewsInfo;
    private ChannelInfo mChannelInfo;
    /**
     * Countdown of the most recently shown ad; kept so a second tap on play or onDestroy can
     * cancel it.
     */
    private MyHandler lastHandler;
    private RelativeLayout mRlAdCover;
    private Button mBtCount;
    private AdDataBean mAdData;
    private int tag;
    /**
     * Time initData finished setting up the play overlay; the no-ad path compares against it to
     * decide between starting now or after 3000 ms.
     */
    private long startTime;
    /**
     * Main-looper handler for the delayed no-ad start; onDestroy clears all of its callbacks so a
     * pending start cannot run after the screen is gone.
     */
    private final Handler mPlayHandler = new Handler(Looper.getMainLooper());

    /**
     * Both objects travel as extras and are read back with getSerializableExtra, so each must be
     * Serializable; initData does nothing further if either one is missing.
     */
    public static void startMe(Context context, NewsInfo newsInfo, ChannelInfo channelInfo) {
        Intent intent = new Intent(context, VideoPlayActivity.class);
        intent.putExtra(NEWS_INFO, newsInfo);
        intent.putExtra(CHANNEL_INFO, channelInfo);
        context.startActivity(intent);
    }

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        ImmersionBar.with(this)
                .statusBarColor(R.color.main_title_bg)
                .statusBarAlpha(0.1f)
                .init();
    }

    @Override
    protected void initView() {
        mSensorManager = (SensorManager) getSystemService(SENSOR_SERVICE);
        // Fed by the accelerometer between onResume and onPause, so the player can switch to
        // fullscreen on its own when the device is rotated.
        mSensorEventListener = new Jzvd.JZAutoFullscreenListener();
        mVideoPlayStandard = findViewById(R.id.videoplayer);
        mIvBack = findViewById(R.id.btn_back);
        mTvTitle = findViewById(R.id.tv_top_title);
        mIvBack.setOnClickListener(view -> finish());
        mIvKefu = findViewById(R.id.iv_play_video_kefu);
        mIvKefu.setOnClickListener(this);
        ivPlay = findViewById(R.id.iv_play);
        mRlAdCover = findViewById(R.id.rl_ad_cover);
        mIvAdBg = findViewById(R.id.iv_ad_bg);
        mBtCount = findViewById(R.id.bt_play_count);
        iv = findViewById(R.id.iv_homepage_item_child);
        tv = findViewById(R.id.tv_homepage_item_child);
    }

    @Override
    protected void initData() {
        Intent intent = getIntent();
        mNewsInfo = (NewsInfo) intent.getSerializableExtra(NEWS_INFO);
        mChannelInfo = (ChannelInfo) intent.getSerializableExtra(CHANNEL_INFO);
        // With either extra missing, the title, fragment and player are left empty and the play
        // overlay gets no click listener.
        if (mNewsInfo == null || mChannelInfo == null) {
            return;
        }
        tag = mNewsInfo.tagId;
        mTvTitle.setText(mNewsInfo.title);
        // The channel id is passed as a string; an open channel shows the free badge and any other
        // shows the VIP badge.
        boolean openChannel = DbUtils.isOpenChannel(mChannelInfo.id + "");
        if (openChannel) {
            ImageView viewById = findViewById(R.id.iv_lock_item);
            if (viewById != null) {
                viewById.setImageResource(R.drawable.icon_free_flag);
            }
        } else {
            ImageView viewById = findViewById(R.id.iv_lock_item);
            if (viewById != null) {
                viewById.setImageResource(R.drawable.icon_news_vip_flag);
            }
        }
        getSupportFragmentManager().beginTransaction()
                .add(R.id.video_info_content, VideoIntroductionFragment.newInstance(mNewsInfo, mChannelInfo))
                .commitAllowingStateLoss();
        MobclickAgent.onEvent(getApplicationContext(), "umeng_detail_open");
        Map<String, String> map = new HashMap<>();
        map.put("newsId", mNewsInfo.id);
        map.put("tagId", tag + "");
        map.put("placementId", "");
        // placementId is sent empty for this open event, while tagId is the news item's tag as a
        // string.
        DataSource.postReport("DETAIL_OPEN", map);
        // The video URL and title reach the player here, but nothing plays yet; playback starts
        // only through startButton.performClick in the tap handler or the countdown.
        mVideoPlayStandard.setUp(Utils.decryptString(mNewsInfo.cloudDownloadUrl), mNewsInfo.title, Jzvd.SCREEN_WINDOW_NORMAL);
        mVideoPlayStandard.setData(mNewsInfo, this, mChannelInfo.isLock, mChannelInfo.isFree, mChannelInfo.id);
        AppGlide.load_fitCenter_transition(this, Utils.decryptString(mNewsInfo.thumbnailUrl), mVideoPlayStandard.thumbImageView);
        if (ivPlay != null) {
            if (mRlAdCover != null) {
                mRlAdCover.setVisibility(View.GONE);
            }
            ivPlay.setVisibility(View.VISIBLE);
            startTime = System.currentTimeMillis();
            // Each tap resets the ad state: the previous countdown is cancelled and its cover
            // hidden before a new ad or direct start is chosen.
            ivPlay.setOnClickListener(view -> {
                if (iv != null) {
                    iv.setVisibility(View.GONE);
                }
                if (lastHandler != null) {
                    lastHandler.removeMessages(MESSAGE_COUNT);
                    // stop hides the previous ad cover, shows the player again and pauses the
                    // media manager.
                    lastHandler.stop();
                }
                if (mRlAdCover != null) {
                    AdModelBean model = DbUtils.getAd("27");
                    // Only a non-empty ad list for placement "27" shows an ad; a missing model or
                    // an empty list falls through to the direct start below.
                    if (model != null && model.adsList != null && model.adsList.size() != 0) {
                        List<AdDataBean> list = model.adsList;
                        if (list != null && list.size() > 0) {
                            mRlAdCover.setVisibility(View.VISIBLE);
                            // Ads rotate across taps through a counter in APP.mACache, and an
                            // index outside the list restarts at 0. For example, with 3 ads and a
                            // stored value of 3, ad 0 is shown and 1 is stored.
                            int count = APP.mACache.get("LIST_AD_COUNT", 0);
                            if (count >= list.size() || count < 0) {
                                count = 0;
                            }
                            mAdData = list.get(count);
                            APP.mACache.put("LIST_AD_COUNT", count + 1);
                            mIvAdBg.setOnClickListener(view2 -> {
                                // The click is reported and followed only when addClickAdsRecord
                                // returns false; this listener reports placement "27", while
                                // onClick reports "28".
                                if (!DbUtils.addClickAdsRecord(mAdData.pkgName)) {
                                    if (mAdData != null) {
                                        MobclickAgent.onEvent(APP.getAppContext(), "umeng_ad_click", mAdData.pkgName);
                                        Map<String, String> map1 = new HashMap<>();
                                        map1.put("placementId", "27");
                                        DataSource.postReport("AD_CLICK", map1);
                                        MobclickAgent.onEvent(APP.getAppContext(), "umeng_click_ad_placement", "27");
                                        DataSource.postReport("CLICK_AD_PLACEMENT", map1);
                                        Utils.adJump(this, mAdData);
                                    }
                                }
                            });
                            // GIF images go straight into the view through load_transition. Other
                            // images are loaded into a custom target, which scales them to the
                            // screen width by 200 dp and sets FIT_XY.
                            if (Utils.decryptString(mAdData.imgUrl).endsWith("gif")) {
                                AppGlide.load_transition(this, Utils.decryptString(mAdData.imgUrl), mIvAdBg);
                            } else {
                                AppGlide.with(this)
                                        .load(Utils.decryptString(mAdData.imgUrl))
                                        .transition(DrawableTransitionOptions.withCrossFade())
                                        .into(new CustomTarget<Drawable>() {
                                            @Override
                                            public void onResourceReady(@NonNull Drawable resource, @Nullable Transition<? super Drawable> transition) {
                                                if (mIvAdBg == null) {
                                                    return;
                                                }
                                                if (mIvAdBg.getScaleType() != ImageView.ScaleType.FIT_XY) {
                                                    mIvAdBg.setScaleType(ImageView.ScaleType.FIT_XY);
                                                }
                                                mIvAdBg.setImageBitmap(Utils.zoomDrawable(resource, Utils.getWidthPixels(), Utils.dip2px(VideoPlayActivity.this, 200)));

                                            }

                                            @Override
                                            public void onLoadCleared(@Nullable Drawable placeholder) {

                                            }
                                        });
                            }
                            // The button first shows 5 whatever the ad's duration; MyHandler's
                            // first tick, one second later, replaces it with its own count.
                            mBtCount.setText(String.format(format, 5));
                            // The handler holds the views only through weak references; a
                            // showDuration of zero or less leaves its countdown at 5.
                            lastHandler = new MyHandler(this, mBtCount, mRlAdCover, mVideoPlayStandard, model.showDuration);
                            lastHandler.removeMessages(MESSAGE_COUNT);
                            lastHandler.sendEmptyMessageDelayed(MESSAGE_COUNT, 1000);
                        }
                    } else {
                        // If more than 3 seconds have passed since setup, playback starts now;
                        // otherwise it is posted a full 3000 ms later, not just the remainder.
                        if ((System.currentTimeMillis() - startTime) > 3000) {
                            Jzvd.releaseAllVideos();
                            ivPlay.setVisibility(View.GONE);
                            mVideoPlayStandard.setPrepare(true);
                            mVideoPlayStandard.startButton.performClick();
                        } else {
                            mPlayHandler
                                    .postDelayed(new Runnable() {
                                        @Override
                                        public void run() {
                                            Jzvd.releaseAllVideos();
                                            ivPlay.setVisibility(View.GONE);
                                            mVideoPlayStandard.setPrepare(true);
                                            mVideoPlayStandard.startButton.performClick();
                                        }
                                    }, 3000);
                        }
                    }
                    // Runs in both the ad and no-ad paths: the overlay is hidden and the player's
                    // start layout is revealed.
                    ivPlay.setVisibility(View.GONE);
                    mVideoPlayStandard.findViewById(R.id.start_layout).setVisibility(View.VISIBLE);
                } else {
                    if (iv != null) {
                        iv.setVisibility(View.GONE);
                    }
                    ivPlay.setVisibility(View.GONE);
                    // Any other player is released first, so only this player plays.
                    Jzvd.releaseAllVideos();
                    mVideoPlayStandard.findViewById(R.id.start_layout).setVisibility(View.VISIBLE);
                    mVideoPlayStandard.setPrepare(true);
                    mVideoPlayStandard.startButton.performClick();
                }
            });

        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (mSensorManager != null) {
            // Registration here is matched by unregisterListener in onPause, so the sensor is only
            // read while the screen is in the foreground.
            Sensor mSensor = mSensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER);
            mSensorManager.registerListener(mSensorEventListener, mSensor, SensorManager.SENSOR_DELAY_NORMAL);
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (mSensorManager != null) {
            mSensorManager.unregisterListener(mSensorEventListener);
        }
    }

    @Override
    public void onBackPressed() {
        //防止在全屏時點擊手機系統上的返回鍵，直接退出播放
        ViewParent viewParent = mVideoPlayStandard.getParent();
        // When backPress returns true, the player has handled the key itself and the activity
        // stays open.
        if (Jzvd.backPress()) {
            return;
        }
        super.onBackPressed();
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Passing null removes every pending callback, including the delayed no-ad start.
        mPlayHandler.removeCallbacksAndMessages(null);
        if (lastHandler != null) {
            lastHandler.removeMessages(MESSAGE_COUNT);
        }
        // The failure event is sent only when an item was loaded and the player's isReportService
        // flag is still false.
        if (mNewsInfo != null && !mVideoPlayStandard.isReportService) {
            MobclickAgent.onEvent(getApplicationContext(), "umeng_detail_video_playfail");
            Map<String, String> map = new HashMap<>();
            map.put("newsId", mNewsInfo.id);
            map.put("tagId", tag + "");
            DataSource.postReport("DETAIL_VIDEO_PLAYFAIL", map);
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            // Reports the ad click with placement "28" and passes the application context, not the
            // activity, to adJump; nothing happens if no ad has been chosen yet.
            case R.id.iv_ad_bg:
                if (mAdData != null) {
                    if (!DbUtils.addClickAdsRecord(mAdData.pkgName)) {
                        MobclickAgent.onEvent(APP.getAppContext(), "umeng_ad_click", mAdData.pkgName);
                        Map<String, String> map1 = new HashMap<>();
                        map1.put("placementId", "28");
                        DataSource.postReport("AD_CLICK", map1);
                        MobclickAgent.onEvent(APP.getAppContext(), "umeng_click_ad_placement", "28");
                        DataSource.postReport("CLICK_AD_PLACEMENT", map1);
                        Utils.adJump(getApplicationContext(), mAdData);
                    }
                }
                break;
            case R.id.iv_play_video_kefu:
                // Opens the feedback dialog with the tag and news id; it is skipped when no item
                // was loaded.
                if (mNewsInfo != null) {
                    FeedbackDialogFragment newInstance = FeedbackDialogFragment.newInstance("" + tag, mNewsInfo.id);
                    FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
                    fragmentTransaction.add(newInstance, "icon_feedback");
                    fragmentTransaction.commitAllowingStateLoss();
                }
                break;
        }
    }


    @Override
    protected int getLayoutId() {
        return R.layout.abc_video_play;
    }

    /**
     * Drives the ad countdown: one MESSAGE_COUNT per second updates the button until the count
     * reaches zero, then hides the cover and starts the player.
     */
    private class MyHandler extends Handler {
        private final WeakReference<Context> mActivity;
        private final WeakReference<Button> mBtCount;
        private final WeakReference<RelativeLayout> mRlAdCover;
        private final WeakReference<ListVideoStandard> mVideoPlayStandard;
        /**
         * Seconds left on the countdown; defaults to 5 and is replaced by a positive showDuration.
         */
        private int count = 5;

        public MyHandler(Context activity, Button btCount, RelativeLayout rlAdCover, ListVideoStandard VideoPlayStandard, int showDuration) {
            mActivity = new WeakReference<Context>(activity);
            mBtCount = new WeakReference<Button>(btCount);
            mRlAdCover = new WeakReference<RelativeLayout>(rlAdCover);
            mVideoPlayStandard = new WeakReference<>(VideoPlayStandard);
            if (showDuration > 0) {
                count = showDuration;
            }
        }

        public void stop() {
            try {
                // The checks cover only the reference holders, not their targets; a cleared
                // reference raises an exception that the catch below prints.
                if (mRlAdCover != null && mVideoPlayStandard != null) {
                    mRlAdCover.get().setVisibility(View.GONE);
                    mVideoPlayStandard.get().setVisibility(View.VISIBLE);
                    JZMediaManager.pause();
                }
            } catch (Throwable throwable) {
                throwable.printStackTrace();
            }
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            try {
                Context context = mActivity.get();
                if (context != null) {
                    if (msg.what == MESSAGE_COUNT) {
                        // Removing pending copies first keeps a single tick chain alive even if a
                        // message was queued twice.
                        removeMessages(MESSAGE_COUNT);
                        // Trace with count 3: the ticks at 1, 2 and 3 seconds show "3", "2" and
                        // "1", and the tick at 4 seconds starts playback.
                        if (count > 0) {
                            mBtCount.get().setText(String.format(format, count));
                            count--;
                            sendEmptyMessageDelayed(MESSAGE_COUNT, 1000);
                        } else {
                            // Other players are released before this one is made visible, marked
                            // prepared and started by a simulated tap.
                            Jzvd.releaseAllVideos();
                            mRlAdCover.get().setVisibility(View.GONE);
                            mVideoPlayStandard.get().setVisibility(View.VISIBLE);
                            mVideoPlayStandard.get().setPrepare(true);
                            mVideoPlayStandard.get().startButton.performClick();
                            MobclickAgent.onEvent(context.getApplicationContext(), "umeng_detail_video_play");
                        }
                    }
                }
            } catch (Throwable throwable) {
                throwable.printStackTrace();
            }
        }
    }
}
