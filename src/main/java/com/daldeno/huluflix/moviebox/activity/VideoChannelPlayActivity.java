/*
 * Plays one video from a channel. The NewsInfo and ChannelInfo in the launching Intent fill the
 * title, the lock badge, an introduction fragment and the ListVideoStandard player, and opening
 * the screen is reported to MobclickAgent and DataSource. Playback begins only from a tap on
 * ivPlay. When an ad is stored under key "27", an ad cover with a countdown button is shown first,
 * and a MyHandler ticks once a second until it hides the cover and clicks the player's start
 * button. lastHandler links the tap, the countdown and onDestroy, and the accelerometer listener
 * is registered in onResume and removed in onPause.
 */
package com.daldeno.huluflix.moviebox.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.os.Handler;
import android.os.Message;
import android.view.View;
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
import com.daldeno.huluflix.moviebox.fragment.VideoChannelIntroductionFragment;
import com.daldeno.huluflix.moviebox.utils.DbUtils;
import com.daldeno.huluflix.moviebox.utils.Utils;
import com.daldeno.huluflix.moviebox.view.video.ListVideoStandard;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.List;

public class VideoChannelPlayActivity extends BaseActivity implements View.OnClickListener {
    /**
     * The single message code used by MyHandler; every tick removes pending copies of it before
     * posting the next, so only one tick is ever queued per handler.
     */
    private final static int MESSAGE_COUNT = 1;
    private final static String NEWS_INFO = "NEWS_INFO";
    private final static String CHANNEL_INFO = "CHANNEL_INFO";
    private NewsInfo mNewsInfo;
    private ChannelInfo mChannelInfo;

    private ListVideoStandard mVideoPlayStandard;
    private ImageView mIvBack;
    private TextView mTvTitle;
    private ImageView mIvKefu;
    private ImageView iv;
    private TextView tv;

    private ImageView ivPlay;
    private RelativeLayout mRlAdCover;
    ImageView mIvAdBg;
    private Button mBtCount;
    /**
     * Shared by the initial button text and each countdown tick, so the button shows only the bare
     * number of seconds left.
     */
    private static String format = "%d";
    /**
     * The ad picked on the latest play tap; the ad click listener and the iv_ad_bg case of onClick
     * both read it at click time.
     */
    private AdDataBean mAdData;
    /**
     * The countdown from the latest play tap, kept so a second tap and onDestroy can cancel its
     * pending tick.
     */
    private MyHandler lastHandler;
    /**
     * Created in initView and used only in the onResume/onPause pair, so the listener is active
     * only while the screen is in the foreground.
     */
    SensorManager mSensorManager;
    Jzvd.JZAutoFullscreenListener mSensorEventListener;
    /**
     * Copied from mNewsInfo.tagId and sent as the tagId in every report and in the feedback
     * dialog.
     */
    private int tag;

    /**
     * Both objects are stored as extras and read back with getSerializableExtra in initData, so
     * they must be Serializable; if either is missing, initData stops early.
     */
    public static void startMe(Context ctx, NewsInfo newsInfo, ChannelInfo channelInfo) {
        Intent intent = new Intent(ctx, VideoChannelPlayActivity.class);
        intent.putExtra(NEWS_INFO, newsInfo);
        intent.putExtra(CHANNEL_INFO, channelInfo);
        ctx.startActivity(intent);
    }

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        ImmersionBar.with(this)
                .statusBarColor(R.color.main_title_bg) //指定状态栏颜色 值可以时颜色值也可以是 color资源
                .statusBarAlpha(0.1f)
                .init();
    }

    /**
     * Only looks up views and builds the sensor listener; every view lookup here must finish
     * before initData, which reads these fields.
     */
    @Override
    protected void initView() {
        mSensorManager = (SensorManager) getSystemService(Context.SENSOR_SERVICE);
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
        mNewsInfo = (NewsInfo)intent.getSerializableExtra(NEWS_INFO);
        mChannelInfo = (ChannelInfo)intent.getSerializableExtra(CHANNEL_INFO);
        // Without both extras, nothing else is filled in: no title, fragment, report or player
        // setup, and ivPlay gets no click listener.
        if (mNewsInfo == null || mChannelInfo == null) {
            return;
        }
        tag = mNewsInfo.tagId;
        mTvTitle.setText(mNewsInfo.title);
        // The channel id is passed as a string; an open channel gets the free badge and any other
        // gets the VIP badge, and either is skipped when the layout has no iv_lock_item.
        if(DbUtils.isOpenChannel(mChannelInfo.id + "")) {
            ImageView mIvLock = findViewById(R.id.iv_lock_item);
            if (mIvLock != null) {
                mIvLock.setImageResource(R.drawable.icon_free_flag);
            }
        } else {
            ImageView mIvLock = findViewById(R.id.iv_lock_item);
            if (mIvLock != null) {
                mIvLock.setImageResource(R.drawable.icon_news_vip_flag);

            }
        }

        // commitAllowingStateLoss lets the fragment be added even if the activity state has
        // already been saved, at the cost of losing it on restore.
        getSupportFragmentManager().beginTransaction().add(R.id.video_info_content, VideoChannelIntroductionFragment.newInstance(mNewsInfo, mChannelInfo)).commitAllowingStateLoss();
        MobclickAgent.onEvent(getApplicationContext(), "umeng_detail_open");
        HashMap<String, String> params = new HashMap<>();
        params.put("newsId", mNewsInfo.id);
        params.put("tagId", tag + "");
        params.put("placementId", "");
        DataSource.postReport("DETAIL_OPEN", params);

        // The stored URLs are passed through Utils.decryptString before use, for both the video
        // and its thumbnail.
        mVideoPlayStandard.setUp(Utils.decryptString(mNewsInfo.cloudDownloadUrl), mNewsInfo.title, Jzvd.SCREEN_WINDOW_NORMAL);
        mVideoPlayStandard.setData(mNewsInfo, this, mChannelInfo.isLock, mChannelInfo.isFree, mChannelInfo.id);
        AppGlide.load_fitCenter_transition(this, Utils.decryptString(mNewsInfo.thumbnailUrl), mVideoPlayStandard.thumbImageView);
        // The cover starts hidden and the play overlay visible; all playback, with or without an
        // ad, begins from the tap handled below.
        if (ivPlay != null) {
            if (mRlAdCover != null) {
                mRlAdCover.setVisibility(View.GONE);
            }
            ivPlay.setVisibility(View.VISIBLE);
            ivPlay.setOnClickListener(view -> {
                if (iv != null) {
                    iv.setVisibility(View.GONE);
                }
                // Stopping the earlier countdown first stops it from later clicking start on top
                // of this tap: its tick is removed, its cover hidden and the media paused.
                MyHandler tempMyHandler = lastHandler;
                if (tempMyHandler != null) {
                    tempMyHandler.removeMessages(MESSAGE_COUNT);
                    tempMyHandler.stop();
                }
                if (mRlAdCover != null) {
                    AdModelBean adModelBean = DbUtils.getAd("27");
                    // With no stored ad list, or an empty one, the video starts at once: other
                    // players are released, the player is marked prepared and its start button is
                    // clicked in code.
                    if ((adModelBean == null) || adModelBean.adsList == null || adModelBean.adsList.size() == 0) {
                        Jzvd.releaseAllVideos();
                        ivPlay.setVisibility(View.GONE);
                        mVideoPlayStandard.setPrepare(true);
                        mVideoPlayStandard.startButton.performClick();
                    } else {
                        List<AdDataBean> list = adModelBean.adsList;
                        if (list != null && list.size() > 0) {
                            mRlAdCover.setVisibility(View.VISIBLE);
                            // rotate through the available ads on each play
                            int adIndex = APP.mACache.get("LIST_AD_COUNT", 0);
                            // The cache holds the index for the next play, so ads rotate across
                            // taps. With 3 ads and a cached 3, the index wraps to 0 and 1 is
                            // stored; a negative value also falls back to 0.
                            if (adIndex >= list.size() || adIndex < 0) {
                                adIndex = 0;
                            }
                            mAdData = list.get(adIndex);
                            APP.mACache.put("LIST_AD_COUNT", adIndex + 1);
                            // This click listener reports "27" as the placement, both to
                            // MobclickAgent and to DataSource.
                            mIvAdBg.setOnClickListener(view1 -> {
                                // When addClickAdsRecord returns true, the click is neither
                                // reported nor followed.
                                if (DbUtils.addClickAdsRecord(mAdData.pkgName)) {
                                    return;
                                }
                                if (mAdData != null) {
                                    MobclickAgent.onEvent(APP.getAppContext(), "umeng_ad_click", mAdData.pkgName);
                                    HashMap<String, String> param = new HashMap<>();
                                    param.put("placementId", "27");
                                    DataSource.postReport("AD_CLICK", param);
                                    MobclickAgent.onEvent(APP.getAppContext(), "umeng_click_ad_placement", "27");
                                    DataSource.postReport("CLICK_AD_PLACEMENT", param);
                                    Utils.adJump(VideoChannelPlayActivity.this, mAdData);
                                }
                            });
                            // Images whose URL ends in "gif" go through load_transition; all
                            // others are loaded into a custom target so they can be rescaled
                            // first.
                            if (Utils.decryptString(mAdData.imgUrl).endsWith("gif")) {
                                AppGlide.load_transition(VideoChannelPlayActivity.this, Utils.decryptString(mAdData.imgUrl), mIvAdBg);
                            } else {
                                AppGlide.with(this).load(Utils.decryptString(mAdData.imgUrl)).transition(DrawableTransitionOptions.withCrossFade()).into(new CustomTarget<Drawable>() {
                                    @Override
                                    public void onResourceReady(@NonNull Drawable resource, @Nullable Transition<? super Drawable> transition) {
                                        if(mIvAdBg == null) {
                                            return;
                                        }
                                        // FIT_XY is set before the bitmap so the image, scaled to
                                        // screen width by 200 dp, fills the cover without keeping
                                        // its ratio.
                                        if (mIvAdBg.getScaleType() != ImageView.ScaleType.FIT_XY) {
                                            mIvAdBg.setScaleType(ImageView.ScaleType.FIT_XY);
                                        }
                                        mIvAdBg.setImageBitmap(Utils.zoomDrawable(resource, Utils.getWidthPixels(), Utils.dip2px(VideoChannelPlayActivity.this, 200)));
                                    }

                                    @Override
                                    public void onLoadCleared(@Nullable Drawable placeholder) {

                                    }
                                });
                            }
                            // The button always shows 5 at first, even when showDuration differs;
                            // from the first tick one second later it shows the handler's own
                            // count.
                            mBtCount.setText(String.format(format, 5));
                            // Trace with showDuration 3: ticks at 1, 2 and 3 seconds show 3, 2 and
                            // 1, and the tick at 4 seconds starts the video. A showDuration of 0
                            // or less keeps the default count of 5.
                            MyHandler myHandler = new MyHandler(VideoChannelPlayActivity.this, mBtCount, mRlAdCover, mVideoPlayStandard, adModelBean.showDuration);
                            lastHandler = myHandler;
                            myHandler.removeMessages(MESSAGE_COUNT);
                            myHandler.sendEmptyMessageDelayed(MESSAGE_COUNT, 1000);
                        }
                    }
                    // Taken whether or not an ad was found, so the overlay is hidden and the
                    // player's start layout shown in both cases.
                    ivPlay.setVisibility(View.GONE);
                    mVideoPlayStandard.findViewById(R.id.start_layout).setVisibility(View.VISIBLE);
                } else {
                    // Without an ad cover in the layout, no ad is looked up and the video starts
                    // straight away, the same way as the no-ad case above.
                    if (iv != null) {
                        iv.setVisibility(View.GONE);
                    }
                    ivPlay.setVisibility(View.GONE);
                    mVideoPlayStandard.findViewById(R.id.start_layout).setVisibility(View.VISIBLE);
                    Jzvd.releaseAllVideos();
                    mVideoPlayStandard.setPrepare(true);
                    mVideoPlayStandard.startButton.performClick();
                }
            });
        }
    }

    /**
     * Registers the sensor listener again each time the screen resumes; it is paired with the
     * unregister in onPause.
     */
    @Override
    protected void onResume() {
        super.onResume();
        if (mSensorManager != null) {
            Sensor sensor = mSensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER);
            mSensorManager.registerListener(mSensorEventListener, sensor, SensorManager.SENSOR_DELAY_NORMAL);
        }

    }

    @Override
    protected void onPause() {
        super.onPause();
        if (mSensorManager != null) {
            mSensorManager.unregisterListener(mSensorEventListener);
        }
    }

    /**
     * A press that Jzvd.backPress() reports as handled stops here, so the activity closes only
     * when that call returns false.
     */
    @Override
    public void onBackPressed() {
        mVideoPlayStandard.getParent();
        if (Jzvd.backPress()) {
            return;
        }
        super.onBackPressed();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancels only the pending tick of the latest countdown; any earlier handler was already
        // stopped by the tap that replaced it.
        if (lastHandler != null) {
            lastHandler.removeMessages(MESSAGE_COUNT);
        }
        // When the player's isReportService flag is still false at teardown, a play-failure event
        // goes to both MobclickAgent and DataSource with the same newsId and tagId as the open
        // report.
        if (!mVideoPlayStandard.isReportService && mNewsInfo != null) {
            MobclickAgent.onEvent(getApplicationContext(), "umeng_detail_video_playfail");
            HashMap<String, String> params = new HashMap<>();
            params.put("newsId", mNewsInfo.id);
            params.put("tagId", tag + "");
            DataSource.postReport("DETAIL_VIDEO_PLAYFAIL", params);
        }
    }

    /**
     * Handles the feedback icon, registered in initView, and the iv_ad_bg id; the iv_ad_bg case
     * reports placement "28" and jumps from the application context.
     */
    @Override
    public void onClick(View view) {
        AdDataBean tempAdData;
        HashMap<String, String> param;
        switch (view.getId()) {
            case R.id.iv_play_video_kefu:
                if (mNewsInfo != null) {
                    // The dialog gets the tag and news id, and it is added with
                    // commitAllowingStateLoss like the introduction fragment.
                    FeedbackDialogFragment dialog = FeedbackDialogFragment.newInstance("" + tag, mNewsInfo.id);
                    FragmentTransaction beginTransaction = getSupportFragmentManager().beginTransaction();
                    beginTransaction.add(dialog, "icon_feedback");
                    beginTransaction.commitAllowingStateLoss();
                }
                break;
            case R.id.iv_ad_bg:
                tempAdData = mAdData;
                if (tempAdData != null) {
                    // The same addClickAdsRecord check as the listener above: a true result ends
                    // the click with no report.
                    if (DbUtils.addClickAdsRecord(tempAdData.pkgName)) {
                        return;
                    }
                    MobclickAgent.onEvent(APP.getAppContext(), "umeng_ad_click", mAdData.pkgName);
                    param = new HashMap<>();
                    param.put("placementId", "28");
                    DataSource.postReport("AD_CLICK", param);
                    MobclickAgent.onEvent(APP.getAppContext(), "umeng_click_ad_placement", "28");
                    DataSource.postReport("CLICK_AD_PLACEMENT", param);
                    Utils.adJump(getApplicationContext(), mAdData);
                }
                break;
        }
    }

    /**
     * Each play tap that shows an ad builds a new instance. It counts down once per second and
     * then starts playback, holding the activity only through a WeakReference.
     */
    private class MyHandler extends Handler {
        /**
         * Seconds left before playback; the constructor replaces it only with a positive
         * showDuration.
         */
        private int count = 5;
        private final WeakReference<Context> mActivity;
        private Button mBtCount;
        private RelativeLayout mRlAdCover;
        private ListVideoStandard mVideoPlayStandard;

        public MyHandler(Context activity, Button btCount, RelativeLayout rlAdCover, ListVideoStandard videoPlayStandard, int showDuration) {
            mActivity = new WeakReference<>(activity);
            mBtCount = btCount;
            mRlAdCover = rlAdCover;
            mVideoPlayStandard = videoPlayStandard;
            if (showDuration > 0) {
                count = showDuration;
            }
        }

        /**
         * Used when a newer tap replaces this countdown: it hides the cover, shows the player and
         * pauses the media, but only when both views were given.
         */
        public void stop() {
            if (mRlAdCover != null && mVideoPlayStandard != null) {
                mRlAdCover.setVisibility(View.GONE);
                mVideoPlayStandard.setVisibility(View.VISIBLE);
                JZMediaManager.pause();
            }
        }

        @Override
        public void handleMessage(@NonNull Message msg) {
            super.handleMessage(msg);
            // Once the context is cleared, a queued tick does nothing, so the countdown simply
            // stops.
            Context activity = mActivity.get();
            if (activity != null) {
                switch (msg.what) {
                    case MESSAGE_COUNT:
                        removeMessages(MESSAGE_COUNT);
                        // Each tick shows the current count, lowers it and posts the next tick a
                        // second later. The tick that finds 0 releases all players, hides the
                        // cover, clicks start and records a play event.
                        if (count > 0) {
                            mBtCount.setText(String.format(format, count));
                            count--;
                            sendEmptyMessageDelayed(MESSAGE_COUNT, 1000);
                        } else {
                            Jzvd.releaseAllVideos();
                            mRlAdCover.setVisibility(View.GONE);
                            mVideoPlayStandard.setVisibility(View.VISIBLE);
                            mVideoPlayStandard.setPrepare(true);
                            mVideoPlayStandard.startButton.performClick();
                            MobclickAgent.onEvent(activity.getApplicationContext(), "umeng_detail_video_play");
                        }
                        break;
                }
            }
        }
    }

    /**
     * Supplies the layout that holds every view id looked up in initView.
     */
    @Override
    protected int getLayoutId() {
        return R.layout.abc_video_play;
    }

}
