/*
 * Turns the JZVideo standard player (JzvdStd) into a list-item and fullscreen video view. It works
 * out where an item should play from, shows ads at set points and reports playback events. setData
 * binds a NewsInfo to the view. A start tap then plays a local file, plays a ready URL, or fetches
 * the item's full details and walks its play-source list; each of these paths shows an ad before
 * setUp and playback. The player's state callbacks (preparing, playing, progress, seek, error,
 * completion) send reports, save watch progress, show interval and seek ads, stop a preview at its
 * limit and zoom the list height. A fullscreen instance copies the list instance's fields in
 * setUp, and every instance shares a static click gate and a static last position.
 */
package com.daldeno.huluflix.moviebox.view.video;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import cn.jzvd.JZDataSource;
import cn.jzvd.JZMediaManager;
import cn.jzvd.JZUtils;
import cn.jzvd.Jzvd;
import cn.jzvd.JzvdMgr;
import cn.jzvd.JzvdStd;

import com.blankj.utilcode.util.CacheDiskStaticUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.google.android.exoplayer2.ui.CaptionStyleCompat;
import com.google.android.exoplayer2.ui.SubtitleView;
import com.jeffmony.downloader.VideoDownloadManager;
import com.jeffmony.downloader.model.VideoTaskItem;
import com.umeng.analytics.MobclickAgent;
import com.daldeno.huluflix.moviebox.APP;
import com.daldeno.huluflix.moviebox.R;
import com.daldeno.huluflix.moviebox.ad.AdListener;
import com.daldeno.huluflix.moviebox.ad.AdsManager;
import com.daldeno.huluflix.moviebox.ad.BaseAd;
import com.daldeno.huluflix.moviebox.bean.NewsInfo;
import com.daldeno.huluflix.moviebox.bean.NewsPlaySource;
import com.daldeno.huluflix.moviebox.bean.ResultInfo;
import com.daldeno.huluflix.moviebox.bean.WatchResultBean;
import com.daldeno.huluflix.moviebox.callback.VideoPlayListener;
import com.daldeno.huluflix.moviebox.datasource.DataSource;
import com.daldeno.huluflix.moviebox.utils.AppConfig;
import com.daldeno.huluflix.moviebox.utils.DataReportUtils;
import com.daldeno.huluflix.moviebox.utils.DbUtils;
import com.daldeno.huluflix.moviebox.utils.ScreenUtil;
import com.daldeno.huluflix.moviebox.utils.Utils;

import gdut.bsx.share2.Share2;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.BiFunction;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Random;
import java.util.concurrent.atomic.AtomicBoolean;

import js.OnJsCallback;
import js.WebPlayInfo;
import js.WebUrl;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import timber.log.Timber;

public class ListVideoStandard extends JzvdStd {
    public boolean isReportService = false;// 是否上报了pv
    /**
     * Set when preparing starts and when the start button is tapped. The PLAY_SUCCESS load time
     * and the PLAY_FAIL error time are both measured from it, in milliseconds.
     */
    private long startTime = 0;
    private long loadTime = 0;
    /**
     * Becomes true once PLAY_SUCCESS has been reported, so a later playing transition, such as a
     * resume after pause, does not report again. A fullscreen instance inherits it in setUp.
     */
    private boolean isReportUm;
    /**
     * Becomes true after the single DETAIL_VIDEO_TITLE_PLAYSCUESS report, which is sent only in
     * preview mode.
     */
    private boolean isReportTitleVideo = false;
    public int tagId;
    /**
     * The showType captured in setData. It is written back onto the NewsInfo that replaces
     * mNewsBean after the details request, so the fetched item keeps the list's value.
     */
    int subShowType;
    private TextView tvSpeed;
    /**
     * A static gate shared by every instance. onClick ignores taps while it is false, and each
     * branch reopens it, either at once or when its asynchronous work finishes.
     */
    private static AtomicBoolean canClick = new AtomicBoolean(true);
    /**
     * A static playback position in milliseconds, updated on start and pause taps and after each
     * seek. onSeekComplete measures how far a seek jumped against it.
     */
    private static long lastPosition = 0;
    private ImageView mIvBackVideo;
    private ImageView mIvSkipVideo;
    private ImageView mIvLock;
    private ImageView mIvStartPause;
    private ImageView mIvVip;
    private TextView mTvVideoTime;
    private TextView mTvScore;
    private TextView mPlayCount;
    private TextView mTvUpdateTime;
    private ImageView mIvFavorite;
    private ImageView mIvDownload;
    private RelativeLayout bannerAdContainer;
    private ImageView bannerAdClose;
    private ImageView subtitles;
    private SubtitleView mSubtitleView;

    private String mLocalPlayUrl;  //本地下载地址
    private VideoPlayListener mVideoPlayListener;
    /**
     * Where the playing URL came from (video_cloud, analyze_url or js_analyze). It is sent with
     * the PLAY_SUCCESS and PLAY_FAIL reports.
     */
    private String playUrlType;
    private ImageView start;

    public AppCompatActivity mActivity;

    int currentSpeedIndex = 2;  // 默认播放速度1倍速

    private boolean isShowInterAd = false;
    /**
     * While false, the first playing transition pauses playback at once. A fullscreen setUp forces
     * it to true.
     */
    private boolean isPrepare = false;
    /**
     * Makes the list height adjust only once per playback. onCompletion resets it.
     */
    private boolean isZoom = false;
    /**
     * Preview mode, set from the details response. It changes the control layout, stops playback
     * at trySeeTime and changes which reports are sent.
     */
    private boolean isOverView = false;
    /**
     * Channel flags from setData. isLockChannel defaults to 1, so a view that never received
     * setData counts as a locked channel.
     */
    private int isLockChannel = 1;
    private int isFreeChannel = 0;
    private int channelId = 0;
    private boolean isMute = false;

    private boolean notShowDialog = false;
    private boolean adjustHigh = false;

    /**
     * Item type from NewsInfo. Values 104 and 105 have their list height reset in changeUiToNormal
     * and onCompletion.
     */
    private int itemType = 0;
    /**
     * Set by onCompletion. While it is true, play() returns without starting; a start tap and the
     * local-file path clear it.
     */
    private boolean isCompletion = false;

    private boolean isShowDownload = true;

    /**
     * Wall-clock time of the last saveProgress call, which holds writes to at most one every three
     * seconds.
     */
    private long lastSaveProgressTime = 0;

    private boolean isShowBannerAd = false;

    public NewsInfo mNewsBean;
    private Context mContext;

    /**
     * Queue of play sources from the details response. playWithList removes the head on each
     * attempt, so a source is tried at most once per fetch.
     */
    private ArrayList<NewsPlaySource> mNewsPlaySourceList = new ArrayList<>();
    /**
     * Duration in milliseconds, read on the media thread once playback starts. onCompletion uses
     * it as the runTime when the item has none.
     */
    private long mDuration = 0;
    /**
     * Ad position name, chosen again on each playWithList call from the item's newsType.
     */
    private String pos = "";
    /**
     * The parent's layout height saved before the zoom in onStatePlaying. onCompletion puts it
     * back for item types 104 and 105.
     */
    private int parentViewHeight;

    public void setShowDownload(boolean showDownload) {
        isShowDownload = showDownload;
    }

    public void setVideoPlayListener(VideoPlayListener videoPlayListener) {
        this.mVideoPlayListener = videoPlayListener;
    }

    public void setLocalPlayUrl(String localPlayUrl) {
        this.mLocalPlayUrl = localPlayUrl;
    }

    public void setAdjustHigh(boolean adjustHigh) {
        this.adjustHigh = adjustHigh;
    }

    public void setPrepare(boolean prepare) {
        isPrepare = prepare;
    }

    public void setMute(boolean mute) {
        isMute = mute;
    }

    /**
     * Tells the listener as soon as loading begins and restarts the load timer. PLAY_LOADING is
     * posted only for VIDEO and MV items; any other newsType sends nothing.
     */
    @Override
    public void onStatePreparing() {
        super.onStatePreparing();
        Timber.i("onStatePreparing");
        if (mVideoPlayListener != null) {
            mVideoPlayListener.onPlaying();
        }
        startTime = System.currentTimeMillis();

        if (mNewsBean != null) {
            if ("VIDEO".equals(mNewsBean.newsType)) {
                DataReportUtils.postReport("PLAY_LOADING", "VIDEO", mNewsBean.id, mNewsBean.tagId, 0, null);
            } else if ("MV".equals(mNewsBean.newsType)) {
                DataReportUtils.postReport("PLAY_LOADING", "MV", mNewsBean.id, mNewsBean.tagId, 0, null);
            }
        }
    }


    /**
     * Binds an item to the view before playback. It must run after init, because it writes to the
     * text views looked up there. MV items never show the download icon.
     */
    public void setData(NewsInfo mNewsBean, AppCompatActivity context, int isLockChannel, int isFreeChannel, int channelId) {
        mActivity = context;
        this.mNewsBean = mNewsBean;
        if ("MV".equals(mNewsBean.newsType)) {
            isShowDownload = false;
        }
        this.itemType = mNewsBean.getItemType();
        this.tagId = mNewsBean.tagId;

        this.channelId = channelId;

        Timber.i("setData tagId: %s", this.mNewsBean.tagId);
        this.isLockChannel = isLockChannel;
        this.isFreeChannel = isFreeChannel;
        this.subShowType = mNewsBean.showType;

        // runTime is in seconds and is formatted by Utils.second2String. With zero, the label is
        // left as it was.
        if (this.mNewsBean.runTime > 0) {
            this.mTvVideoTime.setText(Utils.second2String(this.mNewsBean.runTime));
            this.mTvVideoTime.setVisibility(VISIBLE);
        }

        // With no real play count, a random count from 10000 to 19999 is shown instead; for
        // example, nextInt returning 2345 shows 12345.
        if (this.mNewsBean.plays > 0) {
            this.mPlayCount.setText(String.format(mContext.getString(R.string.video_play_count), this.mNewsBean.plays + ""));
            this.mPlayCount.setVisibility(VISIBLE);
        } else {
            int plays = 10000 + new Random().nextInt(10000);
            this.mPlayCount.setText(String.format(mContext.getString(R.string.video_play_count), plays + ""));
            this.mPlayCount.setVisibility(VISIBLE);
        }

        this.mTvScore.setText(this.mNewsBean.score);

        // updatedTime is epoch milliseconds, shown as a year-month-day date. A value of zero or
        // less leaves the label as it was.
        if (this.mNewsBean != null && this.mNewsBean.updatedTime > 0) {
            this.mTvUpdateTime.setText(TimeUtils.millis2String(this.mNewsBean.updatedTime, "yyyy-MM-dd"));
            this.mTvUpdateTime.setVisibility(VISIBLE);
        }

        // The favorite icon shows DataSource.isFavorite as it stands at binding time. doFavorite
        // and updateIconAndData change it later.
        if (mIvFavorite != null) {
            if (DataSource.isFavorite(this.mNewsBean)) {
                mIvFavorite.setImageResource(R.drawable.ic_baseline_favorite_24_p);
            } else {
                mIvFavorite.setImageResource(R.drawable.ic_baseline_favorite_24_n);
            }
        }
    }

    public ListVideoStandard(Context context) {
        super(context);
        mContext = context;
    }

    public ListVideoStandard(Context context, AttributeSet attrs) {
        super(context, attrs);
        mContext = context;
    }

    /**
     * The base constructor runs this, so every view lookup here happens before setData. Each
     * control wired here sends its taps to this class's onClick. It also reopens the static click
     * gate, so creating any instance clears a gate that another instance left closed.
     */
    @Override
    public void init(Context context) {
        super.init(context);
        canClick.set(true);
        Timber.i("init");
        tvSpeed = findViewById(R.id.tv_speed);
        tvSpeed.setOnClickListener(this);
        start = findViewById(R.id.start);
        start.setOnClickListener(this);
        mIvBackVideo = findViewById(R.id.iv_back_video);
        mIvSkipVideo = findViewById(R.id.iv_skip_video);
        mIvBackVideo.setOnClickListener(this);
        mIvSkipVideo.setOnClickListener(this);
        mIvStartPause = findViewById(R.id.iv_play_pause_video);
        mIvStartPause.setOnClickListener(this);
        mIvLock = findViewById(R.id.bt_lock);
        mIvLock.setOnClickListener(this);
        mIvVip = findViewById(R.id.iv_lock_item);
        mTvVideoTime = findViewById(R.id.tv_video_time);
        mTvScore = findViewById(R.id.tv_score);
        mPlayCount = findViewById(R.id.tv_play_count);
        mTvUpdateTime = findViewById(R.id.tv_update_time);
        mIvFavorite = findViewById(R.id.iv_movie_favorite);
        mIvFavorite.setOnClickListener(this);
        subtitles = findViewById(R.id.subtitles);
        subtitles.setOnClickListener(this);
        mIvDownload = findViewById(R.id.iv_video_download);
        mIvDownload.setOnClickListener(this);

        mSubtitleView = findViewById(R.id.exo_subtitles);
        if (mSubtitleView != null) {
            // Subtitles are drawn as white text on a fully transparent background with no edge, at
            // the user's system caption size.
            mSubtitleView.setStyle(new CaptionStyleCompat(Color.WHITE, Color.parseColor("#00000000"), 0, 0, Color.WHITE, null));
            mSubtitleView.setUserDefaultTextSize();
        }

        //底部banner广告
        bannerAdContainer = findViewById(R.id.banner_ad_container);
        bannerAdClose = findViewById(R.id.iv_banner_close);
        // The banner close button is wired here, but the banner views are looked up again from the
        // current player whenever they are shown or hidden.
        bannerAdClose.setOnClickListener(this);
    }

    /**
     * Runs the base setup. A fullscreen instance then copies the item, activity, tag, channel
     * lock, local URL and report flags from the first-floor (list) player, so fullscreen playback
     * carries on the list player's state and does not report again. Any exception in this block is
     * caught and only printed, including a failed cast when the first floor is not this class.
     */
    @Override
    public void setUp(JZDataSource jzDataSource, int screen) {
        super.setUp(jzDataSource, screen);
        Timber.i("setUp");

        try {
            if (currentScreen == SCREEN_WINDOW_FULLSCREEN) {
                setPrepare(true);
                mNewsBean = ((ListVideoStandard) JzvdMgr.getFirstFloor()).mNewsBean;
                mActivity = ((ListVideoStandard) JzvdMgr.getFirstFloor()).mActivity;
                tagId = ((ListVideoStandard) JzvdMgr.getFirstFloor()).tagId;
                isLockChannel = ((ListVideoStandard) JzvdMgr.getFirstFloor()).isLockChannel;
                isReportService = ((ListVideoStandard) JzvdMgr.getFirstFloor()).isReportService;
                isReportUm = ((ListVideoStandard) JzvdMgr.getFirstFloor()).isReportUm;

                // A fullscreen copy shows the real play count only when it is positive. It never
                // shows the random count that setData uses.
                if (mNewsBean.plays > 0) {
                    mPlayCount.setText(String.format(mContext.getString(R.string.video_play_count), mNewsBean.plays + ""));
                    mPlayCount.setVisibility(VISIBLE);
                }
                mLocalPlayUrl = ((ListVideoStandard) JzvdMgr.getFirstFloor()).mLocalPlayUrl;
            }

            // The speed button is shown only in fullscreen.
            if (currentScreen == SCREEN_WINDOW_FULLSCREEN) {
                tvSpeed.setVisibility(VISIBLE);
            } else {
                tvSpeed.setVisibility(View.GONE);
            }

            // The speed index is stored in jzDataSource.objects[0], so a data source that was set
            // up once keeps its chosen speed on later setUp calls. When there is none, it starts
            // at index 2 (1x).
            if (jzDataSource.objects == null) {
                jzDataSource.objects = new Object[]{2};
                currentSpeedIndex = 2;
            } else {
                currentSpeedIndex = (int) jzDataSource.objects[0];
            }

            // Index 2 (1x) shows a string resource label. Other indexes show the multiplier; for
            // example, index 3 shows "1.5X".
            if (currentSpeedIndex == 2) {
                tvSpeed.setText(R.string.double_speed);
            } else {
                tvSpeed.setText(getSpeedFromIndex(currentSpeedIndex) + "X");
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    /**
     * Runs on every change to the playing state, including a resume after pause. Report flags and
     * the zoom flag stop one-time work from repeating.
     */
    @Override
    public void onStatePlaying() {
        super.onStatePlaying();
        Timber.i("onStatePlaying");

        Timber.i("video is prepare: " + isPrepare);
        // A player not yet marked prepared pauses on its first playing transition and is then
        // marked prepared, so the next playing transition goes ahead normally.
        if (!isPrepare) {
            isPrepare = true;
            JZMediaManager.pause();
        }

        // getDuration is read on the media handler thread and cached for onCompletion.
        JZMediaManager.instance().mMediaHandler.post(new Runnable() {
            @Override
            public void run() {
                mDuration = getDuration();
            }
        });

        // Hides the item info overlays while playing. changeUiToNormal shows most of them again.
        mIvVip.setVisibility(View.GONE);
        mTvVideoTime.setVisibility(View.GONE);
        mTvScore.setVisibility(View.GONE);
        mPlayCount.setVisibility(View.GONE);
        mTvUpdateTime.setVisibility(View.GONE);

        Timber.i("current video url: %s", getCurrentUrl());
        Timber.i("playing event is report: %s", isReportUm);
        // Sent once per view, and only outside preview. For example, preparing at 1000 ms and
        // playing at 3500 ms gives a load time of 2500.
        if (!isReportUm && !isOverView) {
            loadTime = System.currentTimeMillis() - startTime;
            Timber.i("load time: %s", loadTime);
            if (mNewsBean != null) {
                if ("VIDEO".equals(mNewsBean.newsType)) {
                    DataReportUtils.postReport("PLAY_SUCCESS", "VIDEO", mNewsBean.id, mNewsBean.tagId, loadTime, null, "", playUrlType);
                } else if ("MV".equals(mNewsBean.newsType)) {
                    DataReportUtils.postReport("PLAY_SUCCESS", "MV", mNewsBean.id, mNewsBean.tagId, loadTime, null, "", playUrlType);
                }
            }
            isReportUm = true;
        }

        if (mNewsBean != null) {
            // In preview, only the title-play success is reported, and only once.
            if (!isReportTitleVideo && isOverView) {
                HashMap<String, String> map = new HashMap<>();
                map.put("tagId", tagId + "");
                map.put("newsId", mNewsBean.id);
                DataSource.postReport("DETAIL_VIDEO_TITLE_PLAYSCUESS", map);
                isReportTitleVideo = true;
            }
        }

        Timber.i("video watch event is report: %s", isReportService);
        // The watch is posted only outside preview, once prepared, and until a successful response
        // carries data. A failure leaves isReportService false, so the next playing transition
        // tries again.
        if (mNewsBean != null && !isReportService && isPrepare && !isOverView) {
            DataSource.postWatch(mNewsBean.id, tagId + "", new Callback<WatchResultBean>() {
                @Override
                public void onResponse(Call<WatchResultBean> call, Response<WatchResultBean> response) {
                    if (response.isSuccessful() && response.body().data != null) {
                        Timber.i("post video watch success: " + mNewsBean.id);
                        // The user record returned by the watch call is stored locally, which
                        // updates values such as getSurplusViews read just below.
                        DbUtils.saveUserInfo(response.body().data);
                        isReportService = true;
                    }
                }

                @Override
                public void onFailure(Call<WatchResultBean> call, Throwable t) {
                    Timber.i("post video watch event failure.");
                }
            });
        }

        // In preview with no views left, the title shows a tip text from the disk cache, or the
        // built-in string when none is cached.
        int surplusViews = DbUtils.getUserInfo4Db().getSurplusViews();
        if (isOverView && surplusViews <= 0) {
            if (titleTextView != null) {
                String tip = CacheDiskStaticUtils.getString("movie_playing_tip");
                if (!TextUtils.isEmpty(tip)) {
                    titleTextView.setText(tip);
                } else {
                    titleTextView.setText(R.string.movie_playing_tip);
                }
            }
        }

        if ((currentScreen == SCREEN_WINDOW_LIST)) {
            Timber.i("adjust High start");
            // With adjustHigh set, the list item is resized once to the video's aspect ratio at
            // full screen width. For example, a 1920x1080 video on a 1080-pixel-wide screen gives
            // 1080 * (1080 / 1920) = 607 pixels.
            if (adjustHigh && !isZoom) {
                isZoom = true;
                int screenWidth = ScreenUtils.getScreenWidth();
                int zoomHeight = (int) (JZMediaManager.instance().currentVideoHeight * ((float) screenWidth / JZMediaManager.instance().currentVideoWidth));
                ViewParent parent = getParent();
                if (parent instanceof ViewGroup) {
                    ViewGroup viewGroup = (ViewGroup) parent;
                    // The parent's height is saved before it is overwritten, so onCompletion can
                    // restore it.
                    parentViewHeight = viewGroup.getLayoutParams().height;
                    viewGroup.getLayoutParams().height = zoomHeight;
                    this.getLayoutParams().height = zoomHeight;
                    this.invalidate();
                }
            }
        }

        // Clears the error count that onStateError increases, since playback succeeded.
        Utils.cleanErrorCount();

        // Attaches the subtitle view each time playback starts, so a fullscreen instance gets its
        // own.
        JZMediaManager.setSubtitleView(mActivity, mSubtitleView);
    }

    @Override
    public void onProgress(int progress, long position, long duration) {
        super.onProgress(progress, position, duration);

        // Saves progress at most once every three seconds. A tick 3001 ms after the last save
        // writes; one 2999 ms after does not.
        if (System.currentTimeMillis() - lastSaveProgressTime > 3000) {
            saveProgress(position);
            lastSaveProgressTime = System.currentTimeMillis();
        }

        if (mNewsBean != null) {
            // Skips the opening titles. For example, skipTitleTime 90 gives 90000 ms plus up to
            // 999 ms of random jitter. A target past the duration becomes 2000 ms. Seeking happens
            // only when the target is at least 2000 ms and still ahead of the position. With
            // skipTitleTime 0, the target stays under 1000 ms, so nothing is skipped.
            long skipTime = mNewsBean.skipTitleTime * 1000 + new Random().nextInt(1000);
            if (skipTime > duration) {
                skipTime = 2000;
            }
            if (skipTime > 1999) {
                if (skipTime > position) {
                    JZMediaManager.seekTo(skipTime);
                }
            }

            // A preview stops at trySeeTime, or at a third of the duration when trySeeTime is
            // longer than the video. For example, trySeeTime 300 on a 200000 ms video caps
            // playback at 66666 ms. Playback is paused and rewound only when the item has no
            // videoTitleUrl.
            if (isOverView) {
                long trySeeMillis = mNewsBean.trySeeTime * 1000;
                if (trySeeMillis > duration) {
                    trySeeMillis = duration / 3;
                }
                if (position > trySeeMillis) {
                    if (TextUtils.isEmpty(mNewsBean.videoTitleUrl)) {
                        JZMediaManager.pause();
                        JZMediaManager.seekTo(0);
                    }
                }
            }

            // The interval ad fires in the last nine seconds of each playIntervalTime cycle. For
            // example, with 600, seconds 591 to 599 (mod 600) are in the window. isShowInterAd
            // lets the ad load only once per window and clears as soon as a tick falls outside it.
            if (mNewsBean.playIntervalTime > 0) {
                long seconds = position / 1000;
                long currentSeconds = seconds % (mNewsBean.playIntervalTime);
                if (currentSeconds < mNewsBean.playIntervalTime && currentSeconds > (mNewsBean.playIntervalTime - 10)) {
                    if (!isShowInterAd) {
                        String videoAdPosition;
                        if (mNewsBean != null && "MV".equals(mNewsBean.newsType)) {
                            videoAdPosition = "mv_interval";
                        } else {
                            videoAdPosition = "video_interval";
                        }

                        DataReportUtils.postReport("TIME_INTERVAL_AD_LOAD", mNewsBean.newsType, mNewsBean.id, mNewsBean.tagId, 0, null);
                        long adLoadingStartTime = System.currentTimeMillis();
                        AdsManager.LoadAndShowAd(getContext(), videoAdPosition, new AdListener.CallBack() {
                            @Override
                            public void onAdClose(BaseAd ad, boolean isShow, String errorMsg) {
                                super.onAdClose(ad, isShow, errorMsg);
                                // Playback resumes when the ad closes, whether or not it was
                                // shown.
                                JZMediaManager.start();
                                if (mNewsBean != null) {
                                    if (isShow) {
                                        DataReportUtils.postReport("TIME_INTERVAL_AD_SHOW_SUCCESS", mNewsBean.newsType, mNewsBean.id, mNewsBean.tagId, System.currentTimeMillis() - adLoadingStartTime, null);
                                    } else {
                                        DataReportUtils.postReport("TIME_INTERVAL_AD_SHOW_FAIL", mNewsBean.newsType, mNewsBean.id, mNewsBean.tagId, System.currentTimeMillis() - adLoadingStartTime, null);
                                    }
                                }
                            }
                        });
                    }

                    isShowInterAd = true;
                } else {
                    isShowInterAd = false;
                }
            }
        }

        Jzvd jzvd = JzvdMgr.getCurrentJzvd();
        // The fullscreen check uses the current player, not this instance. The banner flag is set
        // after the first minute, in the last four seconds of each cycle; for example, with an
        // interval of 120, second 237 gives 237 % 120 = 117, which is above 115.
        if (jzvd != null && jzvd.currentScreen == SCREEN_WINDOW_FULLSCREEN && mNewsBean != null) {
            // in fullscreen the flag is only raised here, never cleared
            if (mNewsBean.bannerShowInterval > 0) {
                long seconds = position / 1000;
                long currentSeconds = seconds % mNewsBean.bannerShowInterval;
                if (seconds > 60 && currentSeconds < mNewsBean.bannerShowInterval && currentSeconds > (mNewsBean.bannerShowInterval - 5)) {
                    isShowBannerAd = true;
                }
            }
        } else {
            isShowBannerAd = false;
        }
    }

    /**
     * After any seek, the controls go back to the preparing layout, a fast-forward report is sent,
     * and the seek distance is checked for an ad.
     */
    @Override
    public void onSeekComplete() {
        super.onSeekComplete();
        changeUiToPreparing();
        Timber.i("onSeekComplete: " + currentState);

        if (mNewsBean != null) {
            HashMap<String, String> map = new HashMap<>();
            map.put("tagId", tagId + "");
            map.put("newsId", mNewsBean.id);
            DataSource.postReport("DETAIL_VIDEO_FAST_FORWARD", map);
        }

        JZMediaManager.getCurrentPosition(new JZMediaManager.IResult<Long>() {
            @Override
            public void onResult(Long data) {
                // The distance is measured against the static lastPosition and counts in both
                // directions. For example, 10000 ms to 45000 ms is 35000 ms, which is over 20000
                // ms, so an ad loads and playback resumes when it closes.
                long currentPosition = data;
                long timeSpent = currentPosition - lastPosition;
                lastPosition = currentPosition;
                Timber.i("seek time: %s", timeSpent);
                if (Math.abs(timeSpent) > 20 * 1000) {
                    Timber.i("show seek ad : %s", currentPosition);
                    String seekAdPosition = "video_seek";
                    if (mNewsBean != null && "MV".equals(mNewsBean.newsType)) {
                        seekAdPosition = "mv_seek";
                    }

                    if (mNewsBean != null) {
                        DataReportUtils.postReport("FAST_FORWARD_AD_LOAD", mNewsBean.newsType, mNewsBean.id, mNewsBean.tagId, 0, null);
                    }
                    long adLoadingStartTime = System.currentTimeMillis();
                    AdsManager.LoadAndShowAd(getContext(), seekAdPosition, new AdListener.CallBack() {
                        @Override
                        public void onAdClose(BaseAd ad, boolean isShow, String errorMsg) {
                            super.onAdClose(ad, isShow, errorMsg);
                            JZMediaManager.start();

                            if (mNewsBean != null) {
                                if (isShow) {
                                    DataReportUtils.postReport("FAST_FORWARD_AD_SHOW_SUCCESS", mNewsBean.newsType, mNewsBean.id, mNewsBean.tagId, System.currentTimeMillis() - adLoadingStartTime, null);
                                } else {
                                    DataReportUtils.postReport("FAST_FORWARD_AD_SHOW_FAIL", mNewsBean.newsType, mNewsBean.id, mNewsBean.tagId, System.currentTimeMillis() - adLoadingStartTime, null);
                                }
                            }
                        }
                    });
                }
            }
        });
    }

    /**
     * Reports run before super.onStateError, so the base error UI appears after the events are
     * posted. PLAY_FAIL is always tagged VIDEO, whatever the item's newsType.
     */
    @Override
    public void onStateError() {
        Timber.i("onStateError url: " + getCurrentUrl());
        MobclickAgent.onEvent(getApplicationContext(), "umeng_detail_video_playfail");
        long errorTime = System.currentTimeMillis() - startTime;
        if (mNewsBean != null) {
            DataReportUtils.postReport("PLAY_FAIL", "VIDEO", mNewsBean.id, mNewsBean.tagId, errorTime, null, "", playUrlType);
        }

        // A preview failure reports the title-play failure and a timeout. A normal failure reports
        // DETAIL_VIDEO_PLAYFAIL only if PLAY_SUCCESS was never sent for this view.
        if (isOverView) {
            if (mNewsBean != null) {
                HashMap<String, String> map = new HashMap<>();
                map.put("tagId", tagId + "");
                map.put("newsId", mNewsBean.id);
                DataSource.postReport("DETAIL_VIDEO_TITLE_PLAYFAIL", map);
                DataSource.postReport("ORIGINAL_VIDEO_TIMEOUT", map);
            }
        } else {
            if (!isReportUm) {
                loadTime = System.currentTimeMillis() - startTime;
                if (mNewsBean != null) {
                    HashMap<String, String> map = new HashMap<>();
                    map.put("tagId", tagId + "");
                    map.put("newsId", mNewsBean.id);
                    map.put("times", loadTime + "");
                    DataSource.postReport("DETAIL_VIDEO_PLAYFAIL", map);
                }
            }
        }

        if (mVideoPlayListener != null) {
            mVideoPlayListener.onPlayError();
        }

        // Increases the shared error count that a successful onStatePlaying clears.
        Utils.increaseErrorCount();

        super.onStateError();
    }

    @Override
    public void onClick(View v) {
        // Taps are dropped while another tap's work is pending. Each case below reopens the gate,
        // and the start branch may do so only when its ad or network callback finishes.
        if (!canClick.get()) return;
        canClick.set(false);
        if (mNewsBean == null) return;
        switch (v.getId()) {
            case R.id.tv_speed:
                canClick.set(true);
                // Cycles through indexes 0 to 4 and wraps from 4 back to 0. For example, index 2
                // (1x) goes to 3 (1.5x), and 4 (2x) goes to 0 (0.5x).
                if (currentSpeedIndex == 4) {
                    currentSpeedIndex = 0;
                } else {
                    currentSpeedIndex = currentSpeedIndex + 1;
                }

                JZMediaManager.setSpeed(getSpeedFromIndex(currentSpeedIndex));
                tvSpeed.setText(getSpeedFromIndex(currentSpeedIndex) + "X");

                // The new index is written into the data source so that setUp can restore it.
                jzDataSource.objects[0] = currentSpeedIndex;
                break;
            case R.id.start:
                Timber.i("click start button.");
                // Pause and resume are handled here directly, in the same way pause() handles
                // them.
                if (currentState == CURRENT_STATE_PLAYING) {
                    onEvent(3);
                    Log.d("JZVD", "pauseVideo [" + hashCode() + "] ");
                    JZMediaManager.pause();
                    onStatePause();
                    canClick.set(true);
                } else if (currentState == CURRENT_STATE_PAUSE) {
                    onEvent(4);
                    JZMediaManager.start();
                    onStatePlaying();
                    canClick.set(true);
                } else {
                    // Any other state (normal, error, complete) starts a fresh load. All players
                    // are released, the loading spinner is shown, and one of three sources is
                    // picked below.
                    isCompletion = false;
                    releaseAllVideos();
                    startButton.setVisibility(View.GONE);
                    loadingProgressBar.setVisibility(View.VISIBLE);
                    JZMediaManager.getCurrentPosition(new JZMediaManager.IResult<Long>() {
                        @Override
                        public void onResult(Long data) {
                            // Records the position so that the next seek's distance is measured
                            // from this point.
                            lastPosition = data;
                        }
                    });

                    if (mNewsBean != null) {
                        DataReportUtils.postReport("PLAY", "VIDEO", mNewsBean.id, mNewsBean.tagId, 0, null);
                    }

                    startTime = System.currentTimeMillis();
                    // A downloaded file plays first. Its ad loads, then the local path is set up
                    // with no video key.
                    if (!TextUtils.isEmpty(mLocalPlayUrl)) {
                        Timber.i("mLocalPlayUrl: %s", mLocalPlayUrl);
                        String localPlayUrlAdPosition = "video_down_play";
                        if (mNewsBean != null && "MV".equals(mNewsBean.newsType)) {
                            localPlayUrlAdPosition = "mv_play";
                        }
                        if (mNewsBean != null) {
                            DataReportUtils.postReport("PLAY_AD_LOAD", mNewsBean.newsType, mNewsBean.id, mNewsBean.tagId, 0, null);
                        }

                        long adLoadingStartTime = System.currentTimeMillis();
                        AdsManager.LoadAndShowAd(getContext(), localPlayUrlAdPosition, new AdListener.CallBack() {
                            @Override
                            public void onAdClose(BaseAd ad, boolean isShow, String errorMsg) {
                                super.onAdClose(ad, isShow, errorMsg);
                                JZMediaManager.setVideoKey(null);
                                setUp(mLocalPlayUrl, mNewsBean.title, SCREEN_WINDOW_LIST);
                                isCompletion = false;
                                play(v);

                                if (mNewsBean != null) {
                                    if (isShow) {
                                        DataReportUtils.postReport("PLAY_AD_SHOW_SUCCESS", mNewsBean.newsType, mNewsBean.id, mNewsBean.tagId, System.currentTimeMillis() - adLoadingStartTime, null);
                                    } else {
                                        DataReportUtils.postReport("PLAY_AD_SHOW_FAIL", mNewsBean.newsType, mNewsBean.id, mNewsBean.tagId, System.currentTimeMillis() - adLoadingStartTime, null);
                                    }
                                }
                            }
                        });
                        // The gate reopens right after the ad request. play() also reopens it 300
                        // ms after starting.
                        canClick.set(true);
                    } else {
                        // When the video key, cloud URL and source URL are all present, the item
                        // plays straight from getVideoUrl without fetching details.
                        if (!TextUtils.isEmpty(mNewsBean.videoKey) && !TextUtils.isEmpty(mNewsBean.cloudVideoUrl) && !TextUtils.isEmpty(mNewsBean.sourceUrl)) {
                            canClick.set(true);
                            String videoPlayUrlAdPosition = "video_play";
                            if (mNewsBean != null && "MV".equals(mNewsBean.newsType)) {
                                videoPlayUrlAdPosition = "mv_play";
                            }
                            String playUrl = getVideoUrl(mNewsBean);
                            if (!TextUtils.isEmpty(playUrl)) {
                                if (mNewsBean == null) {
                                    changeUiToError();
                                    if (mVideoPlayListener != null) {
                                        mVideoPlayListener.onPlayError();
                                    }
                                    return;
                                }
                                if (mNewsBean != null && "MV".equals(mNewsBean.newsType)) {
                                    videoPlayUrlAdPosition = "mv_play";
                                }

                                // The URL type reported on success or failure depends only on
                                // hasOriginalVideo.
                                if (mNewsBean != null && mNewsBean.hasOriginalVideo) {
                                    playUrlType = "analyze_url";
                                } else {
                                    playUrlType = "video_cloud";
                                }

                                if (mNewsBean != null) {
                                    DataReportUtils.postReport("PLAY_AD_LOAD", mNewsBean.newsType, mNewsBean.id, mNewsBean.tagId, 0, null);
                                }
                                long adLoadingStartTime = System.currentTimeMillis();
                                AdsManager.LoadAndShowAd(getContext(), videoPlayUrlAdPosition, new AdListener.CallBack() {
                                    @Override
                                    public void onAdClose(BaseAd ad, boolean isShow, String errorMsg) {
                                        super.onAdClose(ad, isShow, errorMsg);
                                        // The stored URL is passed through Utils.decryptString
                                        // before setUp.
                                        setUp(Utils.decryptString(playUrl), mNewsBean.title, SCREEN_WINDOW_LIST);
                                        play(v);

                                        if (mNewsBean != null) {
                                            if (isShow) {
                                                DataReportUtils.postReport("PLAY_AD_SHOW_SUCCESS", mNewsBean.newsType, mNewsBean.id, mNewsBean.tagId, System.currentTimeMillis() - adLoadingStartTime, null);
                                            } else {
                                                DataReportUtils.postReport("PLAY_AD_SHOW_FAIL", mNewsBean.newsType, mNewsBean.id, mNewsBean.tagId, System.currentTimeMillis() - adLoadingStartTime, null);
                                            }
                                        }
                                    }
                                });
                            } else {
                                changeUiToError();
                                if (mVideoPlayListener != null) {
                                    mVideoPlayListener.onPlayError();
                                }
                            }
                        } else {
                            // Otherwise the full details are fetched, and playback goes through
                            // the returned play-source list in playWithList. The timer measures
                            // the request for the API reports.
                            long start = System.currentTimeMillis();
                            DataSource.getFullNews5(new Callback<ResultInfo<NewsInfo>>() {
                                @Override
                                public void onResponse(Call<ResultInfo<NewsInfo>> call, Response<ResultInfo<NewsInfo>> response) {
                                    DataReportUtils.postReport("API_REQUEST_SUCCESS", "", mNewsBean.id, mNewsBean.tagId, System.currentTimeMillis() - start, "", "v1/news5/{newsId}", "");
                                    if (response.isSuccessful() && response.body().model != null) {
                                        // The fetched item replaces mNewsBean for every later
                                        // step, so its fields decide preview mode, the download
                                        // icon and the source list.
                                        mNewsBean = response.body().model;
                                        // The item's adFreeEndTime is handed to
                                        // AppConfig.setAdSwitch.
                                        AppConfig.setAdSwitch(mNewsBean.adFreeEndTime);
                                        // An item of a locked channel plays as a preview
                                        // (trySeeTime) once the user has no views left.
                                        isOverView = isLockChannel == 1 && isFreeChannel != 1
                                                && DbUtils.getUserInfo4Db().getSurplusViews() <= 0;
                                        if (mNewsBean != null) {
                                            DbUtils.addHistoryNews(mNewsBean);
                                            HashMap<String, String> dataMap = new HashMap<>();
                                            dataMap.put("newsId", mNewsBean.id);
                                            dataMap.put("ssId", mNewsBean.ssId);
                                            dataMap.put("epid", mNewsBean.epid);
                                            dataMap.put("tagId", String.valueOf(mNewsBean.tagId));
                                            DataReportUtils.postReport("WATCH_HISTORY", mNewsBean.newsType, dataMap);
                                        }
                                        // The fetched item's showType is replaced by the value
                                        // captured in setData.
                                        mNewsBean.showType = subShowType;
                                        thumbImageView.setScaleType(ImageView.ScaleType.FIT_XY);
                                        // The download icon shows only when the item has download
                                        // entries and downloads are allowed for this view.
                                        if (mNewsBean.downloadList != null && mNewsBean.downloadList.size() > 0) {
                                            if (mIvDownload != null && isShowDownload) {
                                                mIvDownload.setVisibility(VISIBLE);
                                            }
                                        } else {
                                            if (mIvDownload != null) {
                                                mIvDownload.setVisibility(GONE);
                                            }
                                        }
                                        // The source list is refilled from the response. When it
                                        // is empty, playWithList finds nothing left and shows the
                                        // error UI.
                                        if (mNewsBean.playList != null && mNewsBean.playList.size() > 0) {
                                            mNewsPlaySourceList.clear();
                                            mNewsPlaySourceList.addAll(mNewsBean.playList);
                                            playWithList();
                                        } else {
                                            DataReportUtils.postReport("API_REQUEST_FAIL", "", mNewsBean.id, mNewsBean.tagId, System.currentTimeMillis() - start, "", "v1/news5/{newsId}", "");
                                            playWithList();
                                        }
                                    } else {
                                        DataReportUtils.postReport("API_REQUEST_FAIL", "", mNewsBean.id, mNewsBean.tagId, System.currentTimeMillis() - start, "", "v1/news5/{newsId}", "");
                                        playWithList();
                                    }
                                    // The gate reopens once the response has been handled,
                                    // whatever its outcome.
                                    canClick.set(true);
                                }

                                @Override
                                public void onFailure(Call<ResultInfo<NewsInfo>> call, Throwable t) {
                                    // A network failure shows the error UI directly and does not
                                    // try any source.
                                    DataReportUtils.postReport("API_REQUEST_FAIL", "", mNewsBean.id, mNewsBean.tagId, System.currentTimeMillis() - start, "", "v1/news5/{newsId}", "");
                                    changeUiToError();
                                    canClick.set(true);
                                }
                            }, mNewsBean.id, mNewsBean.tagId + "", "", "");
                        }
                    }
                }
                break;
            case R.id.iv_back_video:
                canClick.set(true);
                // Seeks 15 seconds back on the media thread, stopping at zero; for example, 10000
                // ms becomes 0 and not -5000.
                JZMediaManager.instance().mMediaHandler.post(() -> {
                    long currentPosition = JZMediaManager.getCurrentPosition() - 15 * 1000;
                    if (currentPosition < 0) {
                        currentPosition = 0;
                    }
                    JZMediaManager.seekTo(currentPosition);
                });
                break;
            case R.id.iv_skip_video:
                canClick.set(true);
                // Seeks 15 seconds forward with no upper clamp, so any limit is left to the media
                // player.
                JZMediaManager.instance().mMediaHandler.post(() -> {
                    JZMediaManager.seekTo(JZMediaManager.getCurrentPosition() + 15 * 1000);
                });
                break;
            case R.id.bt_lock:
                canClick.set(true);
                // Lock hides the controls and shows only the lock icon. Unlock shows the full
                // control set again.
                isLock = !isLock;
                if (mIvLock != null) {
                    if (isLock) {
                        mIvLock.setImageResource(R.drawable.icon_lock_on);
                        changeUiToPlayingClear();
                    } else {
                        mIvLock.setImageResource(R.drawable.icon_lock_off);
                        changeUiToPlayingShow();
                    }
                }
                break;
            case R.id.iv_movie_favorite:
                canClick.set(true);
                doFavorite();
                break;
            case R.id.subtitles:
                canClick.set(true);
                JZMediaManager.showSubtitleSelector(mActivity, mSubtitleView);
                break;
            case R.id.iv_video_download:
                // Download needs a source URL. After the download ad closes, the item is added to
                // the download list and a task is started for the URL from
                // Utils.getDownloadUrlWithNewsInfo.
                if (mNewsBean != null && !TextUtils.isEmpty(mNewsBean.sourceUrl)) {
                    AdsManager.LoadAndShowAd(getContext(), "video_down", new AdListener.CallBack() {
                        @Override
                        public void onAdClose(BaseAd ad, boolean isShow, String errorMsg) {
                            super.onAdClose(ad, isShow, errorMsg);
                            DbUtils.addDownloadNews(mNewsBean);
                            VideoTaskItem taskItem = new VideoTaskItem(Utils.getDownloadUrlWithNewsInfo(mNewsBean), null, mNewsBean.title);
                            VideoDownloadManager.getInstance().startDownload(taskItem);
                            ToastUtils.showLong(R.string.start_download);
                        }
                    });
                    // DOWNLOAD is reported only for an item not yet in the download list.
                    if (!DbUtils.isInDownloadNews(mNewsBean)) {
                        DataReportUtils.postReport("DOWNLOAD", "VIDEO", mNewsBean.id, mNewsBean.tagId, 0, null);
                    }
                }
                canClick.set(true);
                break;
            case R.id.iv_banner_close:
                goneBannerLayout();
                canClick.set(true);
                break;
            case R.id.iv_play_pause_video:
                canClick.set(true);
                pause();
                break;
            case R.id.bt_share:
                canClick.set(true);
                // The share link template comes first from the cache, then from the user's share
                // domain, then from a built-in template. It is formatted with the invitation code
                // and the channel, in that order.
                String invitationCode = DbUtils.getUserInfo4Db().getInvitationCode();
                String ssPkgName = (String) APP.mACache.getAsString("SHARE_URL");
                if (TextUtils.isEmpty(ssPkgName)) {
                    ssPkgName = DbUtils.getUserInfo4Db().getShareDomain();
                    if (TextUtils.isEmpty(ssPkgName)) {
                        ssPkgName = "http://www.invite.example/?inviteCode=%s&channel=%s";
                    }
                }
                String channel = (String) APP.mACache.getAsString("SHARE_CHANNEL");
                ssPkgName = String.format(ssPkgName, invitationCode, channel);

                // The message is the promotion text filled with the app name and the link,
                // followed by the cached description.
                String url = String.format(mContext.getString(R.string.promotion_info), mContext.getString(R.string.app_name), ssPkgName);
                String des = (String) APP.mACache.getAsString("SHARE_DES");
                url += des;

                shareText(mContext.getString(R.string.share_to), url);

                MobclickAgent.onEvent(getContext(), "umeng_detail_video_share");

                // Utils.getAdsInfo is called after the share sheet is opened.
                Utils.getAdsInfo();
                break;

            // Taps on the thumbnail are ignored here, so they never reach the base handler.
            case R.id.thumb:
                canClick.set(true);
                break;
            // Any other control goes to the base JzvdStd handler with the gate already open.
            default:
                canClick.set(true);
                super.onClick(v);
                break;
        }
    }

    /**
     * Chooses the first original-video source when there is one, and otherwise the cloud download
     * URL. A null item gives an empty string. Finding an original source also shows the download
     * icon as a side effect.
     */
    private String getVideoUrl(NewsInfo newsInfo) {
        if (newsInfo == null) {
            return "";
        }

        if (newsInfo.hasOriginalVideo) {
            if (newsInfo.originalVideo != null && newsInfo.originalVideo.sources != null && newsInfo.originalVideo.sources.size() > 0) {
                if (mIvDownload != null && isShowDownload) {
                    mIvDownload.setVisibility(VISIBLE);
                }
                return newsInfo.originalVideo.sources.get(0).url;
            } else {
                return newsInfo.cloudDownloadUrl;
            }
        } else {
            return newsInfo.cloudDownloadUrl;
        }
    }

    /**
     * Gives the first original-video source URL, or an empty string when the item is null, has no
     * original video or has no sources.
     */
    private String getOriginalUrl(NewsInfo newsInfo) {
        if (newsInfo == null) {
            return "";
        }

        if (newsInfo.hasOriginalVideo && newsInfo.originalVideo != null && newsInfo.originalVideo.sources != null && newsInfo.originalVideo.sources.size() > 0) {
            return newsInfo.originalVideo.sources.get(0).url;
        } else {
            return "";
        }

    }

    /**
     * Toggles the item's favorite state in the local database and shows a toast. Only adding sends
     * the like events.
     */
    private void doFavorite() {
        if (DataSource.isFavorite(mNewsBean)) {
            DbUtils.removeFavoriteNews(mNewsBean);
            com.daldeno.huluflix.moviebox.utils.ToastUtils.showToastCustom(APP.getAppContext(), R.string.remove_favorite);
        } else {
            DbUtils.addFavoriteNews(mNewsBean);
            com.daldeno.huluflix.moviebox.utils.ToastUtils.showToastCustom(APP.getAppContext(), R.string.add_favorite);

            MobclickAgent.onEvent(getContext(), "umeng_detail_video_like");

            HashMap<String, String> map = new HashMap<>();
            map.put("newsId", mNewsBean.id);
            map.put("tagId", mNewsBean.tagId + "");
            DataSource.postReport("DETAIL_VIDEO_LIKE", map);
        }
        // The icon is refreshed one second later on the main thread from the stored state, not
        // from the branch taken here.
        new Handler(Looper.getMainLooper()).postDelayed(() -> updateIconAndData(), 1000);
    }

    /**
     * Sets the favorite icon from DataSource.isFavorite. mIvFavorite must have been found in init.
     */
    private void updateIconAndData() {
        if (DataSource.isFavorite(mNewsBean)) {
            mIvFavorite.setImageResource(R.drawable.ic_baseline_favorite_24_p);
        } else {
            mIvFavorite.setImageResource(R.drawable.ic_baseline_favorite_24_n);
        }
    }

    /**
     * Sends a tap straight to the base JzvdStd handler, skipping this class's gate and branches.
     */
    private void click(View view) {
        super.onClick(view);
    }

    /**
     * A play/pause toggle that follows the base start-button rules. A missing URL shows a toast.
     * In the normal state, a network URL with no Wi-Fi shows the Wi-Fi dialog once; a URL starting
     * with "file" or "/" counts as local. Playing pauses, paused resumes, and auto-complete starts
     * again.
     */
    private void pause() {
        JZMediaManager.getCurrentPosition(new JZMediaManager.IResult<Long>() {
            @Override
            public void onResult(Long data) {
                lastPosition = data;
            }
        });

        Timber.i("iv_play_pause_video");
        if (jzDataSource == null || jzDataSource.urlsMap.isEmpty() || jzDataSource.getCurrentUrl() == null) {
            Toast.makeText(getContext(), getResources().getString(R.string.no_url), Toast.LENGTH_SHORT).show();
            return;
        }
        if (currentState == CURRENT_STATE_NORMAL) {
            if (!jzDataSource.getCurrentUrl().toString().startsWith("file") && !
                    jzDataSource.getCurrentUrl().toString().startsWith("/") &&
                    !JZUtils.isWifiConnected(getContext()) && !WIFI_TIP_DIALOG_SHOWED) {
                showWifiDialog();
                return;
            }
            startVideo();
            onEvent(0);
        } else if (currentState == CURRENT_STATE_PLAYING) {
            onEvent(3);
            JZMediaManager.pause();
            onStatePause();
        } else if (currentState == CURRENT_STATE_PAUSE) {
            onEvent(4);
            JZMediaManager.start();
            onStatePlaying();
        } else if (currentState == CURRENT_STATE_AUTO_COMPLETE) {
            onEvent(2);
            startVideo();
        }
    }

    /**
     * Starts the prepared URL through the base click handler unless playback has completed. It
     * leaves preview mode first, so the preview cap and layouts stop applying, and it reopens the
     * click gate after 300 ms.
     */
    private void play(View v) {
        if (isCompletion) return;
        if (mNewsBean != null) {
            HashMap<String, String> map = new HashMap<>();
            map.put("tagId", tagId + "");
            map.put("newsId", mNewsBean.id);
            map.put("times", loadTime + "");
            DataSource.postReport("DETAIL_VIDEO_PLAY", map);
        }

        isOverView = false;
        super.onClick(v);
        postDelayed(() -> canClick.set(true), 300);
    }

    /**
     * Tries the next play source, falling through the list until one gives a URL; an empty list
     * shows the error UI. Each call removes one source, so repeated failures end once the list is
     * used up.
     */
    private void playWithList() {
        if (mNewsBean != null && "MV".equals(mNewsBean.newsType)) {
            pos = "mv_play";
        } else {
            pos = "video_play";
        }

        if (mNewsPlaySourceList != null && mNewsPlaySourceList.size() > 0) {
            NewsPlaySource newsPlaySource = mNewsPlaySourceList.remove(0);
            // A URL source plays directly after the ad. Both its URL and its video key pass
            // through Utils.decryptString.
            if ("URL".equals(newsPlaySource.type)) {
                playUrlType = "video_cloud";

                AdsManager.LoadAndShowAd(getContext(), pos, new AdListener.CallBack() {
                    @Override
                    public void onAdClose(BaseAd ad, boolean isShow, String errorMsg) {
                        super.onAdClose(ad, isShow, errorMsg);
                        JZMediaManager.setVideoKey(Utils.decryptString(newsPlaySource.videoKey));
                        setUp(Utils.decryptString(newsPlaySource.url), mNewsBean.title, SCREEN_WINDOW_LIST);
                        startVideo();
                    }
                });
            } else if ("ANALYZE".equals(newsPlaySource.type)) {
                // An ANALYZE source needs a page to be parsed for the real video address. It runs
                // the ad and the parse at the same time and plays once both are done.
                playUrlType = "analyze_url";
                // The source URL is saved on the item, which lets the download icon logic treat it
                // as having a source.
                mNewsBean.sourceUrl = newsPlaySource.url;

                Observable adObservable = Observable.create(new ObservableOnSubscribe<Boolean>() {
                    @Override
                    public void subscribe(ObservableEmitter<Boolean> emitter) throws Exception {
                        if (mNewsBean != null) {
                            DataReportUtils.postReport("PLAY_AD_LOAD", mNewsBean.newsType, mNewsBean.id, mNewsBean.tagId, 0, null);
                        }
                        long adLoadingStartTime = System.currentTimeMillis();
                        AdsManager.LoadAndShowAd(getContext(), pos, new AdListener.CallBack() {
                            @Override
                            public void onAdClose(BaseAd ad, boolean isShow, String errorMsg) {
                                super.onAdClose(ad, isShow, errorMsg);
                                Timber.tag("andy").e("showAd onAdClose adId: %s", ad.getAdId());
                                // Emits whether the ad was shown. The value is ignored by the zip,
                                // which only waits for it.
                                emitter.onNext(isShow);
                                emitter.onComplete();

                                if (mNewsBean != null) {
                                    if (isShow) {
                                        DataReportUtils.postReport("PLAY_AD_SHOW_SUCCESS", mNewsBean.newsType, mNewsBean.id, mNewsBean.tagId, System.currentTimeMillis() - adLoadingStartTime, null);
                                    } else {
                                        DataReportUtils.postReport("PLAY_AD_SHOW_FAIL", mNewsBean.newsType, mNewsBean.id, mNewsBean.tagId, System.currentTimeMillis() - adLoadingStartTime, null);
                                    }
                                }
                            }
                        });
                    }
                });

                Observable jsObservable = Observable.create(new ObservableOnSubscribe<String>() {
                    @Override
                    public void subscribe(ObservableEmitter<String> emitter) throws Exception {
                        long start = System.currentTimeMillis();
                        if (mNewsBean != null) {
                            DataReportUtils.postReport("PLAY_JS_ANALYZE", "VIDEO", mNewsBean.id, mNewsBean.tagId, 0, null);
                        }
                        // APP.mLastSourceUrl keeps the raw, still-encoded source URL.
                        APP.mLastSourceUrl = newsPlaySource.url;
                        // The page URL is decoded and handed to WebUrl.GetAndStop. Every callback
                        // emits exactly one value, so the zip always gets a result or an empty
                        // string.
                        WebUrl.GetAndStop(mContext, Utils.decryptString(newsPlaySource.url), new OnJsCallback() {

                            @Override
                            public void OnPlayLink(String Url, WebPlayInfo webInfo) {
                                Log.e("andy", "OnPlayLink: " + Url + " >> " + webInfo);
                                // Success takes the address of the first video found. No videos
                                // counts as a failure and emits an empty string.
                                if (webInfo.videos != null && webInfo.videos.size() > 0) {
                                    if (mNewsBean != null) {
                                        DataReportUtils.postReport("JS_ANALYZE_SUCCESS", "VIDEO", mNewsBean.id, mNewsBean.tagId, System.currentTimeMillis() - start, null);
                                    }
                                    playUrlType = "js_analyze";
                                    String playUrl = webInfo.videos.get(0).address;
                                    emitter.onNext(playUrl);
                                    emitter.onComplete();
                                } else {
                                    if (mNewsBean != null) {
                                        DataReportUtils.postReport("JS_ANALYZE_FAIL", "VIDEO", mNewsBean.id, mNewsBean.tagId, System.currentTimeMillis() - start, null);
                                    }
                                    // An empty string tells the subscriber to move on to the next
                                    // source.
                                    emitter.onNext("");
                                    emitter.onComplete();
                                }
                            }

                            @Override
                            public void OnParFail(String Url, String err) {
                                Log.e("andy", "OnParFail: " + Url + " >> " + err);
                                if (mNewsBean != null) {
                                    DataReportUtils.postReport("JS_ANALYZE_FAIL", "VIDEO", mNewsBean.id, mNewsBean.tagId, System.currentTimeMillis() - start, null);
                                }
                                emitter.onNext("");
                                emitter.onComplete();
                            }
                        });
                    }
                }).subscribeOn(AndroidSchedulers.mainThread());

                // Start time of the combined ad-and-parse wait.
                long start = System.currentTimeMillis();
                // waits for both the ad and the page parse, then passes on the parsed url
                Observable.zip(adObservable, jsObservable, new BiFunction<Boolean, String, String>() {
                    @Override
                    public String apply(Boolean aBoolean, String s) throws Exception {
                        return s;
                    }
                }).subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new Consumer<String>() {
                            @Override
                            public void accept(String url) throws Exception {
                                Log.e("andy", "get play url: " + url);
                                new Handler(Looper.getMainLooper()).post(new Runnable() {
                                    @Override
                                    public void run() {
                                        // A non-empty URL plays with the source's video key as
                                        // stored (not decoded), shows the download icon and
                                        // reopens the gate. An empty one moves on to the next
                                        // source.
                                        if (!TextUtils.isEmpty(url)) {
                                            playUrlType = "js_analyze";
                                            mNewsBean.sourcePlayUrl = url;
                                            if (mIvDownload != null && isShowDownload) {
                                                mIvDownload.setVisibility(VISIBLE);
                                            }
                                            canClick.set(true);

                                            JZMediaManager.setVideoKey(newsPlaySource.videoKey);
                                            setUp(url, mNewsBean.title, SCREEN_WINDOW_LIST);
                                            startVideo();
                                        } else {
                                            playWithList();
                                        }
                                    }
                                });

                            }
                        }, new Consumer<Throwable>() {
                            // Any error in either stream also moves on to the next source, just as
                            // an empty URL does.
                            @Override
                            public void accept(Throwable throwable) throws Exception {
                                Log.e("andy", "error: " + throwable.getMessage());
                                playWithList();
                            }
                        });
            }
        } else {
            // Reached when no sources are left, either at first or after every one has failed.
            changeUiToError();
        }
    }

    /**
     * Hides the lock icon together with the other controls, posting the change onto its own view's
     * queue.
     */
    @Override
    public void dissmissControlView() {
        Timber.i("dissmissControlView");
        super.dissmissControlView();
        if (mIvLock != null) {
            mIvLock.post(() -> mIvLock.setVisibility(View.GONE));
        }
    }

    /**
     * Decides from the current player's screen, not from this instance. Unlocked fullscreen shows
     * the base controls plus the back, skip and lock buttons; locked fullscreen shows only the
     * lock icon. List and normal windows show the base controls without back and skip.
     */
    @Override
    public void changeUiToPlayingShow() {
        Timber.i("changeUiToPlayingShow current state: %s", currentScreen);
        if (JzvdMgr.getCurrentJzvd().currentScreen == SCREEN_WINDOW_FULLSCREEN) {
            if (!isLock) {
                super.changeUiToPlayingShow();
                if (mIvSkipVideo != null && mIvBackVideo != null) {
                    mIvSkipVideo.post(() -> {
                        mIvBackVideo.setVisibility(VISIBLE);
                        mIvSkipVideo.setVisibility(VISIBLE);
                        mIvLock.setImageResource(R.drawable.icon_lock_off);
                        mIvLock.setVisibility(VISIBLE);
                    });
                }
            } else {
                if (mIvLock != null) {
                    mIvLock.post(() -> {
                        mIvLock.setImageResource(R.drawable.icon_lock_on);
                        mIvLock.setVisibility(VISIBLE);
                    });
                }
            }
        }

        // The download icon is shown whenever downloads are allowed and the item has a source URL.
        if (mIvDownload != null && isShowDownload && mNewsBean != null && !TextUtils.isEmpty(mNewsBean.sourceUrl)) {
            mIvDownload.setVisibility(VISIBLE);
        }

        if (mIvSkipVideo != null && mIvBackVideo != null && (JzvdMgr.getCurrentJzvd().currentScreen == SCREEN_WINDOW_LIST || JzvdMgr.getCurrentJzvd().currentScreen == SCREEN_WINDOW_NORMAL)) {
            super.changeUiToPlayingShow();
            mIvSkipVideo.post(() -> {
                mIvBackVideo.setVisibility(GONE);
                mIvSkipVideo.setVisibility(GONE);
            });
        }
    }

    /**
     * In preview, the layout is fixed: top bar and loading spinner visible, thumbnail visible, and
     * everything else hidden. The start image is then refreshed. Outside preview, the base layout
     * is used.
     */
    @Override
    public void changeUiToPreparing() {
        Timber.i("changeUiToPreparing");
        if (isOverView) {
            if (currentScreen == SCREEN_WINDOW_NORMAL ||
                    currentScreen == SCREEN_WINDOW_LIST ||
                    currentScreen == SCREEN_WINDOW_FULLSCREEN) {
                setAllControlsVisiblity(View.VISIBLE, View.INVISIBLE, View.INVISIBLE,
                        View.VISIBLE, View.VISIBLE, View.INVISIBLE, View.INVISIBLE);
                updateStartImage();
            }
        } else {
            super.changeUiToPreparing();
        }
    }

    /**
     * Clears the controls while playing. In preview it keeps the top bar and bottom progress and
     * puts the item's title back. Fullscreen still shows the back, skip and lock buttons unless
     * locked. List and normal windows hide them and the download icon.
     */
    @Override
    public void changeUiToPlayingClear() {
        Timber.i("changeUiToPlayingClear");
        if (isOverView) {
            if (currentScreen == SCREEN_WINDOW_NORMAL ||
                    currentScreen == SCREEN_WINDOW_LIST ||
                    currentScreen == SCREEN_WINDOW_FULLSCREEN) {
                setAllControlsVisiblity(View.VISIBLE, View.INVISIBLE, View.INVISIBLE,
                        View.INVISIBLE, View.INVISIBLE, View.VISIBLE, View.INVISIBLE);
            }
            if (titleTextView != null && mNewsBean != null) {
                titleTextView.setText(mNewsBean.title);
            }
        } else {
            super.changeUiToPlayingClear();
        }

        Timber.i("changeUiToPlayingClear");
        if (JzvdMgr.getCurrentJzvd().currentScreen == SCREEN_WINDOW_FULLSCREEN) {
            if (!isLock) {
                if (mIvSkipVideo != null && mIvBackVideo != null) {
                    mIvSkipVideo.post(() -> {
                        mIvBackVideo.setVisibility(VISIBLE);
                        mIvSkipVideo.setVisibility(VISIBLE);
                        mIvLock.setImageResource(R.drawable.icon_lock_off);
                        mIvLock.setVisibility(VISIBLE);
                    });
                }
            } else {
                if (mIvLock != null) {
                    mIvLock.post(() -> {
                        mIvLock.setImageResource(R.drawable.icon_lock_on);
                        mIvLock.setVisibility(VISIBLE);
                    });
                }
            }
        }

        if (mIvSkipVideo != null && mIvBackVideo != null && (JzvdMgr.getCurrentJzvd().currentScreen == SCREEN_WINDOW_LIST || JzvdMgr.getCurrentJzvd().currentScreen == SCREEN_WINDOW_NORMAL)) {
            mIvSkipVideo.post(() -> {
                mIvBackVideo.setVisibility(GONE);
                mIvSkipVideo.setVisibility(GONE);
                mIvLock.setVisibility(GONE);

                if (mIvDownload != null && isShowDownload && mNewsBean != null && !TextUtils.isEmpty(mNewsBean.sourceUrl)) {
                    mIvDownload.setVisibility(GONE);
                }
            });
        }

        if (mIvDownload != null && isShowDownload && mNewsBean != null && !TextUtils.isEmpty(mNewsBean.sourceUrl)) {
            mIvDownload.setVisibility(GONE);
        }

        // Closes the base class's seek progress dialog if it is showing.
        dismissProgressDialog();
    }

    /**
     * On error, the download icon is hidden after the base error UI is shown.
     */
    @Override
    public void changeUiToError() {
        super.changeUiToError();
        Timber.i("changeUiToError");
        if (mIvDownload != null) {
            mIvDownload.setVisibility(GONE);
        }
    }

    /**
     * A preview hides the replay button when it ends, and the title is put back in every case.
     */
    @Override
    public void changeUiToComplete() {
        Timber.i("changeUiToComplete");
        super.changeUiToComplete();

        if (isOverView) {
            replayTextView.setVisibility(GONE);
        }
        if (titleTextView != null && mNewsBean != null) {
            titleTextView.setText(mNewsBean.title);
        }
    }

    /**
     * Shows the item's info overlays and title again. For item types 104 and 105 in a list, the
     * item and its parent are set to 200 dp.
     */
    @Override
    public void changeUiToNormal() {
        super.changeUiToNormal();
        Timber.i("changeUiToNormal");
        if (titleTextView != null && mNewsBean != null) {
            titleTextView.setText(mNewsBean.title);
        }
        mTvVideoTime.setVisibility(VISIBLE);
        mTvScore.setVisibility(VISIBLE);
        mPlayCount.setVisibility(VISIBLE);
        mIvFavorite.setVisibility(VISIBLE);
        if (mIvDownload != null && isShowDownload && mNewsBean != null && !TextUtils.isEmpty(mNewsBean.sourceUrl) && isShowDownload) {
            mIvDownload.setVisibility(VISIBLE);
        }

        if (currentScreen == SCREEN_WINDOW_LIST) {
            if (itemType == 105 || itemType == 104) {
                Timber.i("adjust High end");
                ViewParent parent = getParent();
                if (parent instanceof ViewGroup) {
                    ((ViewGroup) parent).getLayoutParams().height = ScreenUtil.dip2px(mContext, 200);
                    this.getLayoutParams().height = ScreenUtil.dip2px(mContext, 200);
                    this.invalidate();
                }
            }
        }
    }

    /**
     * Matches the extra play/pause button to the state. It shows pause while playing, and start in
     * every state except error and auto-complete, which keep their current image.
     */
    @Override
    public void updateStartImage() {
        super.updateStartImage();
        if (currentState == CURRENT_STATE_PLAYING) {
            mIvStartPause.setImageResource(R.drawable.icon_player_pause);
        } else if (currentState != CURRENT_STATE_ERROR && currentState != CURRENT_STATE_AUTO_COMPLETE) {
            mIvStartPause.setImageResource(R.drawable.icon_player_start);
        }

    }

    /**
     * On auto-complete, the title is put back and the download icon hidden, after the base
     * handling.
     */
    @Override
    public void onAutoCompletion() {
        super.onAutoCompletion();
        Timber.i("onAutoCompletion");
        if (titleTextView != null && mNewsBean != null) {
            titleTextView.setText(mNewsBean.title);
        }
        if (mIvDownload != null) {
            mIvDownload.setVisibility(GONE);
        }

    }

    /**
     * Reports the finished watch before the base completion handling, then resets the
     * completion-dependent state.
     */
    @Override
    public void onCompletion() {
        Timber.i("onCompletion");

        if (mNewsBean != null) {
            HashMap<String, String> dataMap = new HashMap<>();
            dataMap.put("newsId", mNewsBean.id);
            dataMap.put("ssId", mNewsBean.ssId);
            dataMap.put("epid", mNewsBean.epid);
            dataMap.put("tagId", String.valueOf(mNewsBean.tagId));
            // watchTime is the saved progress in whole seconds. runTime falls back to the cached
            // duration when the item has none; for example, 5400000 ms gives 5400.
            dataMap.put("watchTime", String.valueOf((int) (DbUtils.getProgress(mNewsBean).getProgress() / 1000)));
            if (mNewsBean.runTime == 0) {
                dataMap.put("runTime", String.valueOf((int) (mDuration / 1000)));
            }
            DataReportUtils.postReport("WATCH_HISTORY", mNewsBean.newsType, dataMap);
        }

        // isCompletion blocks play() until a start tap clears it. isZoom lets the next playback
        // zoom again.
        isCompletion = true;
        isZoom = false;
        if (mIvDownload != null) {
            mIvDownload.setVisibility(GONE);
        }

        // For item types 104 and 105 in a list, the heights saved before the zoom are restored.
        if (currentScreen == SCREEN_WINDOW_LIST) {
            if (itemType == 105 || itemType == 104) {
                Timber.i("adjust High end");
                ViewParent parent = getParent();
                if (parent instanceof ViewGroup) {
                    ((ViewGroup) parent).getLayoutParams().height = parentViewHeight;
                    this.getLayoutParams().height = parentViewHeight;
                    this.invalidate();
                }
            }
        }
        if (mVideoPlayListener != null) {
            mVideoPlayListener.onPlayError();
        }

        super.onCompletion();
    }

    /**
     * Opens the system share sheet with plain text. mContext must be an Activity for the cast to
     * succeed. The back ad is then switched off through APP.canShowBackAd.
     */
    private void shareText(String title, String text) {
        new Share2.Builder((Activity) mContext)
                .setContentType("text/plain")
                .setTextContent(text)
                .setTitle(title)
                .build()
                .shareBySystem();
        APP.canShowBackAd = false;
    }

    /**
     * Progress is stored per item through DbUtils, so the saved position follows mNewsBean.
     */
    @Override
    public void saveProgress(long progress) {
        DbUtils.saveProgress(mNewsBean, progress);
    }

    /**
     * Reads the stored progress for the current item in milliseconds. onCompletion uses the same
     * value as watchTime.
     */
    @Override
    public long getProgress() {
        return DbUtils.getProgress(mNewsBean).getProgress();
    }

    /**
     * Looks the banner views up again in the current player, so a fullscreen player shows its own
     * banner and not the list item's.
     */
    public void visibleBannerLayout() {
        bannerAdContainer = JzvdMgr.getCurrentJzvd().findViewById(R.id.banner_ad_container);
        bannerAdClose = JzvdMgr.getCurrentJzvd().findViewById(R.id.iv_banner_close);
        bannerAdContainer.setVisibility(VISIBLE);
        bannerAdClose.setVisibility(VISIBLE);
    }

    /**
     * Hides the banner from the current player, for the same reason visibleBannerLayout looks it
     * up there. The banner close button calls it.
     */
    public void goneBannerLayout() {
        bannerAdContainer = JzvdMgr.getCurrentJzvd().findViewById(R.id.banner_ad_container);
        bannerAdClose = JzvdMgr.getCurrentJzvd().findViewById(R.id.iv_banner_close);
        bannerAdContainer.setVisibility(GONE);
        bannerAdClose.setVisibility(GONE);
    }

    /**
     * Maps index 0 to 4 to the speeds 0.5, 0.75, 1, 1.5 and 2. Any other index gives 0.
     */
    private float getSpeedFromIndex(int index) {
        float speed = 0;
        if (index == 0) {
            speed = 0.5f;
        } else if (index == 1) {
            speed = 0.75f;
        } else if (index == 2) {
            speed = 1f;
        } else if (index == 3) {
            speed = 1.5f;
        } else if (index == 4) {
            speed = 2f;
        }
        return speed;
    }

    /**
     * The layout must contain every view id that init looks up.
     */
    @Override
    public int getLayoutId() {
        return R.layout.lay_std_discovery;
    }
}
