/*
 * Plays a movie item in a JzvdStd player. It resolves a playable address, shows ads around
 * playback and reports playback events. setData must run before the start button is tapped. The
 * start tap then uses a finished download, a cached cloud address, or the full item fetched from
 * the server, and may race a web-page JavaScript parse against a pre-roll ad before calling setUp
 * and play. The overridden state and progress hooks save progress, skip intros, limit previews and
 * trigger timed ads. A static click gate and a static last position are shared by every player
 * instance, including the fullscreen copy.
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
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import cn.jzvd.JZDataSource;
import cn.jzvd.JZMediaManager;
import cn.jzvd.JZUtils;
import cn.jzvd.JzvdMgr;
import cn.jzvd.JzvdStd;

import com.afollestad.materialdialogs.MaterialDialog;
import com.blankj.utilcode.util.CacheDiskStaticUtils;
import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.ScreenUtils;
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
import com.daldeno.huluflix.moviebox.bean.ResultInfo;
import com.daldeno.huluflix.moviebox.callback.IVideoPlay;
import com.daldeno.huluflix.moviebox.callback.VideoPlayListener;
import com.daldeno.huluflix.moviebox.datasource.DataSource;
import com.daldeno.huluflix.moviebox.exo.JZExoPlayerNew;
import com.daldeno.huluflix.moviebox.utils.AppConfig;
import com.daldeno.huluflix.moviebox.utils.DataReportUtils;
import com.daldeno.huluflix.moviebox.utils.DbUtils;
import com.daldeno.huluflix.moviebox.utils.MMKVUtils;
import com.daldeno.huluflix.moviebox.utils.ScreenUtil;
import com.daldeno.huluflix.moviebox.utils.SourceUrlUtil;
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

public class MovieVideoView extends JzvdStd {

    /**
     * Context from the constructor. shareText casts it to Activity, so the share action needs the
     * view to have been created with an Activity context.
     */
    private Context mContext;
    /**
     * Set by setData and copied from the first-floor player when a fullscreen instance is set up.
     * It is passed to JZMediaManager.setSubtitleView on every playing state.
     */
    public AppCompatActivity mActivity;
    /**
     * The item being played. Most handlers skip their work while it is null. After a successful
     * getFullNews4 the start tap replaces it with the server's copy. setEpId dereferences it
     * without a check, so setData must come first.
     */
    public NewsInfo mNewsBean;
    private ImageView start, mIvFavorite, mIvBackVideo,mIvSkipVideo;
    private IVideoPlay mCallback;
    /**
     * Path of a downloaded file. When it is non-empty, the start tap plays it directly and skips
     * every network lookup. It is set through setLocalPlayUrl or from a completed download task.
     */
    private String mLocalPlayUrl;
    private ImageView mIvDownload, mIvStartPause;
    private TextView tvSpeed;
    private ImageView mIvLock;
    private ImageView mIvShare;
    private ImageView mIvCast;
    public int tagId;
    /**
     * Set to true after PLAY_SUCCESS is reported, so that report is sent at most once per view.
     * Fullscreen setUp copies it, so switching screens does not report again.
     */
    public boolean isReportService = false;
    // 加载视频的开始时间
    private long startTime = 0;
    //加载时间 = 播放时间 - 开始时间
    private long loadTime = 0;
    /**
     * Becomes true once onStatePlaying has sent the load-success report and its MobclickAgent
     * event. onStateError reads it to skip the load-failure report after playback has already
     * started.
     */
    private boolean isReportUm;
    /**
     * Once-only flag for the preview-success report in onStatePlaying.
     */
    private boolean isReportTitleVideo = false;
    /**
     * Entries shown by showSubtitleList. Filled from the original video's tracks, or from tracks
     * found by the web-page parse when the item has no originalVideo.
     */
    private ArrayList<NewsInfo.VideoSubtitle> mSubtitleList;
    private ImageView subtitles;
    private VideoPlayListener mVideoPlayListener;
    /**
     * While false, the next onStatePlaying pauses at once and sets this to true, so the video
     * loads without playing on. Fullscreen setUp sets it to true so the copied player keeps
     * playing.
     */
    private boolean isPrepare = false;
    /**
     * Guards the one-time height adjustment in onStatePlaying. onCompletion clears it so the next
     * play can resize again.
     */
    private boolean isZoom = false;
    /**
     * Preview-mode flag. When true, progress past the preview limit rewinds and pauses, and
     * preview-specific reports and control layouts are used. play() always clears it before
     * starting.
     */
    private boolean isOverView = false;
    /**
     * Parent height saved just before onStatePlaying enlarges the parent. onCompletion writes it
     * back for itemType 105 or 104 in list mode.
     */
    private int parentViewHeight;
    private SubtitleView mSubtitleView;
    /**
     * Episode id given to setEpId. It is sent with getFullNews4 and written into each fetched
     * item, which lets getTitle find the episode title.
     */
    private String epId;
    /**
     * Stored by setData. Only isLockChannel is copied into fullscreen instances.
     */
    private int isLockChannel = 1;
    private int isFreeChannel = 0;
    private int channelId = 0;
    private boolean isMute = false;
    /**
     * Enables the list-mode height adjustment in onStatePlaying. Nothing in this class sets it to
     * anything but true.
     */
    private boolean adjustHigh = true;
    /**
     * Taken from NewsInfo.getItemType(). Only the values 105 and 104 are tested here: they select
     * the 200 dp reset in changeUiToNormal and the height restore in onCompletion.
     */
    private int itemType = 0;
    /**
     * showType captured in setData. It is written back onto the item returned by getFullNews4, so
     * the server copy keeps the caller's value.
     */
    int subShowType;
    /**
     * Records how the current address was obtained: analyze_url, video_cloud or js_analyze. It is
     * attached to the PLAY_SUCCESS and PLAY_FAIL reports.
     */
    private String playUrlType;
    /**
     * True while playback is inside the interval-ad window, so the movie_interval ad is requested
     * only once per window.
     */
    private boolean isShowInterAd = false;
    /**
     * Static, so every instance shares it, including the fullscreen copy. Start taps and pause()
     * store the current position here, and onSeekComplete measures the seek distance from it.
     */
    private static long lastPosition = 0;
    /**
     * Static click gate shared by all instances: onClick drops taps while it is false. Every
     * branch must set it back to true, either directly, in a network or Rx callback, or 300 ms
     * after play(). Otherwise no player responds to taps. init also resets it.
     */
    private static AtomicBoolean canClick=new AtomicBoolean(true);
    /**
     * Wall-clock time of the last saveProgress call from onProgress. It limits saves to one every
     * 3 seconds.
     */
    private long lastSaveProgressTime=0;
    /**
     * Playback position at which the share dialog was last opened. It stops the dialog from
     * reopening on every progress tick.
     */
    private long lastShareSharePosition=0;


    public MovieVideoView(Context context) {
        super(context);
        mContext = context;
    }

    public MovieVideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mContext = context;
    }

    public void setCallback(IVideoPlay callback) {
        mCallback = callback;
    }

    public void setVideoPlayListener(VideoPlayListener videoPlayListener) {
        mVideoPlayListener = videoPlayListener;
    }

    public void setPrepare(boolean prepare) {
        isPrepare = prepare;
    }

    /**
     * Switches episode. Clearing videoKey and cloudVideoUrl makes the next start tap fail the
     * cached-address test, so the item is fetched again with the new epId. The download button
     * stays hidden until an address is found again.
     */
    public void setEpId(String epId) {
        this.epId = epId;
        mNewsBean.epid = epId;
        mNewsBean.videoKey = null;
        mNewsBean.cloudVideoUrl = null;
        if (mIvDownload != null) {
            mIvDownload.setVisibility(GONE);
        }
    }

    public void setLocalPlayUrl(String localPlayUrl) {
        mLocalPlayUrl = localPlayUrl;
    }

    /**
     * Binds the item and the channel flags. It starts no playback and touches no views. Without
     * it, every tap in onClick only shows the error UI.
     */
    public void setData(NewsInfo newsInfo, AppCompatActivity activity, int isLockChannel, int isFreeChannel, int channelId) {
        mActivity = activity;
        mNewsBean = newsInfo;
        itemType = newsInfo.getItemType();
        tagId = newsInfo.tagId;
        this.channelId = channelId;
        Timber.i("setData tagId: %s",mNewsBean.tagId);
        this.isLockChannel = isLockChannel;
        this.isFreeChannel = isFreeChannel;
        subShowType = newsInfo.showType;
    }




    /**
     * Runs when the player begins preparing. For items without an original video, it hands the
     * item's videoKey to JZMediaManager before loading continues. It then tells the listener
     * playback has begun and reports PLAY_LOADING with a zero duration.
     */
    @Override
    public void onStatePreparing() {
        super.onStatePreparing();
        Timber.i("onStatePreparing");
        if (mNewsBean != null && !mNewsBean.hasOriginalVideo) {
            JZMediaManager.setVideoKey(mNewsBean.videoKey);
        }

        if (mVideoPlayListener != null) {
            mVideoPlayListener.onPlaying();
        }
        if (mNewsBean != null) {
            DataReportUtils.postReport("PLAY_LOADING", "FILM",
                    mNewsBean.id, mNewsBean.tagId, 0L, null);
        }
    }

    /**
     * JzvdStd calls this while the view is built. It finds the custom controls in lay_std_movie,
     * sends all their taps to onClick, and resets the shared click gate so a new player never
     * starts out locked.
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

        mIvBackVideo = (ImageView) findViewById(R.id.iv_back_video);
        mIvSkipVideo = (ImageView) findViewById(R.id.iv_skip_video);
        mIvBackVideo.setOnClickListener(this);
        mIvSkipVideo.setOnClickListener(this);

        mIvStartPause = (ImageView) findViewById(R.id.iv_play_pause_video);
        mIvStartPause.setOnClickListener(this);
        mIvLock = findViewById(R.id.bt_lock);
        mIvLock.setOnClickListener(this);
        subtitles = findViewById(R.id.subtitles);
        subtitles.setOnClickListener(this);
        mIvDownload = findViewById(R.id.iv_movie_download);
        mIvDownload.setOnClickListener(this);
        mIvCast = findViewById(R.id.iv_movie_cast);
        mIvCast.setOnClickListener(this);
        mIvShare = findViewById(R.id.iv_movie_share);
        mIvShare.setOnClickListener(this);
        mIvFavorite = findViewById(R.id.iv_movie_favorite);
        mIvFavorite.setOnClickListener(this);
        mSubtitleView = findViewById(R.id.exo_subtitles);
        if (mSubtitleView != null) {
            // Subtitle style: white text, transparent background and window, no edge, default
            // typeface.
            mSubtitleView.setStyle(new CaptionStyleCompat(Color.WHITE, Color.parseColor("#00000000"), 0, 0, Color.WHITE, null));
            // Text size follows the system caption font-scale setting.
            mSubtitleView.setUserDefaultTextSize();
        }
        APP.trustEveryone();
        // Sets the favorite icon from the item's current favorite state.
        updateIconAndData();
    }


    /**
     * Adds two things to the library's setUp. A fullscreen instance takes over the item, activity,
     * callback, subtitles and report flags from the first-floor player. The speed index is kept in
     * jzDataSource.objects[0], so it carries over when the data source moves to another instance.
     */
    @Override
    public void setUp(JZDataSource jzDataSource, int screen) {
        super.setUp(jzDataSource, screen);
        Timber.i("setUp");
        //解决屏幕切换重新赋值问题
        if (currentScreen == SCREEN_WINDOW_FULLSCREEN) {
            setPrepare(true);
            // Assumes the first-floor player is a MovieVideoView; otherwise the cast throws.
            // Copying the report flags keeps the once-only reports from firing again after
            // entering fullscreen.
            mNewsBean = ((MovieVideoView) JzvdMgr.getFirstFloor()).mNewsBean;
            mActivity = ((MovieVideoView) JzvdMgr.getFirstFloor()).mActivity;
            tagId = ((MovieVideoView) JzvdMgr.getFirstFloor()).tagId;
            isLockChannel = ((MovieVideoView) JzvdMgr.getFirstFloor()).isLockChannel;
            isReportService = ((MovieVideoView) JzvdMgr.getFirstFloor()).isReportService;
            isReportUm = ((MovieVideoView) JzvdMgr.getFirstFloor()).isReportUm;
            mSubtitleList = ((MovieVideoView) JzvdMgr.getFirstFloor()).mSubtitleList;
            mCallback = ((MovieVideoView) JzvdMgr.getFirstFloor()).mCallback;
        }
        // The speed button is shown only in fullscreen.
        if (currentScreen == SCREEN_WINDOW_FULLSCREEN) {
            tvSpeed.setVisibility(VISIBLE);
        } else {
            tvSpeed.setVisibility(GONE);
        }
        // A new data source starts at index 2, which is 1.0x. An existing objects[0] must hold an
        // Integer, because it is cast to int.
        if (jzDataSource.objects == null) {
            jzDataSource.objects = new Object[]{2};
            currentSpeedIndex = 2;
        } else {
            currentSpeedIndex = (int) jzDataSource.objects[0];
        }
        // Index 2 shows the double_speed string resource instead of a number. Other indexes show
        // the factor, for example 1.5X for index 3.
        if (currentSpeedIndex == 2) {
            tvSpeed.setText(R.string.double_speed);
        } else {
            tvSpeed.setText(getSpeedFromIndex(currentSpeedIndex) + "X");
        }
    }

    /**
     * Index for getSpeedFromIndex: 0 to 4 give 0.5, 0.75, 1.0, 1.5 and 2.0. The speed button
     * cycles through it.
     */
    int currentSpeedIndex = 2;

    /**
     * Called each time playback enters the playing state, including resume after a pause. The
     * once-only flags stop the load and success reports from repeating on each resume.
     */
    @Override
    public void onStatePlaying() {
        super.onStatePlaying();
        Timber.i("video is prepare: %s", isPrepare);
        // The first playing state of an unprepared view only loads the video: it pauses at once
        // and marks the view prepared.
        if (!isPrepare) {
            isPrepare = true;
            JZMediaManager.pause();
        }
        Timber.i("current video url: %s", getCurrentUrl());
        Timber.i("playing event is report: %s",isReportUm);
        //计算加载时长
        if (!isReportUm&&!isOverView) {
            // startTime is set by the start tap, so this measures the time from tap to playback.
            // Example: a tap at 10,000 ms and playing at 12,350 ms give 2350 ms.
            loadTime = System.currentTimeMillis() - startTime;
            Timber.i("load time: %s",loadTime);
            if (mNewsBean != null) {
                HashMap<String, String> report = new HashMap<>();
                report.put("tagId", tagId + "");
                report.put("newsId", mNewsBean.id);
                report.put("times", loadTime + "");
                DataSource.postReport("DETAIL_VIDEO_PLAYSCUESS", report);
                MobclickAgent.onEvent(mContext.getApplicationContext(), "umeng_detail_video_playscuess");
            }
            isReportUm = true;
        }
        //上报预览成功
        if (mNewsBean != null && !isReportTitleVideo && isOverView) {
            // Preview success is reported once per view, and only in preview mode.
            HashMap<String, String> report = new HashMap<>();
            report.put("tagId", tagId + "");
            report.put("newsId", mNewsBean.id);
            DataSource.postReport("DETAIL_VIDEO_TITLE_PLAYSCUESS", report);
            isReportTitleVideo = true;
        }
        //上报观看成功
        Timber.i("video watch event is report: %s", isReportService);
        // isPrepare is always true by this point because of the block above, so only the report
        // flag and preview mode decide. loadTime is the value computed just above, or from an
        // earlier play.
        if (mNewsBean != null && !isReportService && isPrepare && !isOverView) {
            DataReportUtils.postReport("PLAY_SUCCESS", "FILM",
                    mNewsBean.id, mNewsBean.tagId, loadTime, null,
                    "", playUrlType);
            isReportService = true;
        }

        // When the user has no views left, preview playback shows a tip as the title. It uses the
        // text cached under movie_playing_tip, or the built-in string if nothing is cached.
        int surplusViews = DbUtils.getUserInfo4Db().getSurplusViews();
        if (isOverView && surplusViews <= 0 && titleTextView != null) {
            String tip = CacheDiskStaticUtils.getString("movie_playing_tip");
            if (TextUtils.isEmpty(tip)) {
                titleTextView.setText(R.string.movie_playing_tip);
            } else {
                titleTextView.setText(tip);
            }
        }


        // In list mode the view is resized once per play so the video fills the screen width, and
        // is never shorter than 16:9.
        if (currentScreen == SCREEN_WINDOW_LIST) {
            Timber.i("adjust High start");
            if (adjustHigh && !isZoom) {
                isZoom = true;
                int width = ScreenUtils.getScreenWidth();
                int videoHeight = JZMediaManager.instance().currentVideoHeight;
                int videoWidth = JZMediaManager.instance().currentVideoWidth;


                // Example with a screen width of 1080: a 1280x720 video gives 720*1080/1280 = 607,
                // and the 16:9 floor is 1080*9/16 = 607, so 607 is used. A 720x1280 portrait video
                // gives 1920, which is above the floor and is used.
                int height = (int) ((float) videoHeight * ((float) width / (float) videoWidth));
                int height4 = (int) ((float) width * ((float) 9 / (float) 16));
                if (height < height4) {
                    height = height4;
                }
                Timber.i("video height: " + videoHeight + "  adjust high: " + height);
                ViewParent viewParent = this.getParent();
                if (viewParent instanceof ViewGroup) {
                    ViewGroup viewGroup = (ViewGroup) viewParent;
                    // The parent's old height is saved before it is overwritten, so onCompletion
                    // can restore it. Both the parent and this view get the new height.
                    parentViewHeight = viewGroup.getLayoutParams().height;
                    viewGroup.getLayoutParams().height = height;
                    getLayoutParams().height = height;
                    invalidate();
                }
            }
        }
        // Successful playback resets the error counter that onStateError increments. Subtitle
        // rendering is then attached to this activity's subtitle view.
        Utils.cleanErrorCount();
        JZMediaManager.setSubtitleView(mActivity, mSubtitleView);

    }

    
    /**
     * Called on every progress tick, and also drives several rules: throttled progress saving, the
     * share prompt, intro skipping, the preview limit and interval ads. position and duration are
     * in milliseconds, while the NewsInfo times are in seconds.
     */
    @Override
    public void onProgress(int progress, long position, long duration) {
        super.onProgress(progress, position, duration);
        // Saves at most once every 3 seconds. The first tick always saves, because
        // lastSaveProgressTime starts at 0.
        if (System.currentTimeMillis()-lastSaveProgressTime>3000){
            saveProgress(position);
            lastSaveProgressTime=System.currentTimeMillis();
        }

        if (mNewsBean == null) {
            return;
        }
        // After shareTime seconds, the callback is asked to open the share dialog and playback
        // pauses, unless the item is flagged UserLockMovie in MMKV. Example: a shareTime of 600
        // triggers once position passes 600,000 ms. Repeats are blocked until position moves more
        // than 1000 ms past the last trigger. Nothing happens without a callback.
        if (mNewsBean.shareTime > 0) {
            if (position > mNewsBean.shareTime * 1000 && position-lastShareSharePosition>1000 &&!MMKVUtils.getBoolean("UserLockMovie" + mNewsBean.id, false)) {
                if (mCallback != null) {
                    lastShareSharePosition=position;
                    mCallback.onOpenShareDialog(mNewsBean);
                    goOnPlayOnPause();
                }
            }
        }

        // Intro-skip target with up to 999 ms of random jitter. Example: skipTitleTime 90 gives
        // 90,000 to 90,999 ms, and each tick below that seeks there. A target beyond duration
        // becomes 2000 ms. A target under 2000 ms, such as skipTitleTime 0 or 1, never seeks.
        long skipMills = mNewsBean.skipTitleTime * 1000 + new Random().nextInt(1000);
        if (skipMills > duration) {
            skipMills = 2000;
        }
        if (skipMills > 1999 && skipMills > position) {
            JZMediaManager.seekTo(skipMills);
        }

        if (isOverView) {
            // Preview limit. If trySeeTime is longer than the video, a third of the duration is
            // used instead. Example: trySeeTime 300 on a 120,000 ms video gives 40,000 ms. Past
            // the limit, items without a videoTitleUrl pause and rewind to 0.
            long overview = mNewsBean.trySeeTime * 1000;
            if (overview > duration) {
                overview = duration / 3;
            }
            if (position > overview && TextUtils.isEmpty(mNewsBean.videoTitleUrl)) {
                JZMediaManager.pause();
                JZMediaManager.seekTo(0);
            }
        }

        // Interval ad. The remainder sec % playIntervalTime must be above playIntervalTime - 10,
        // which is the last nine seconds of each interval. Example: an interval of 600 gives the
        // windows 591–599 s, 1191–1199 s and so on. The flag keeps the ad to one request per
        // window and resets once playback leaves it. Closing the ad resumes playback.
        if (mNewsBean.playIntervalTime > 0) {
            long sec = position / 1000;
            long remainder = sec % mNewsBean.playIntervalTime;
            if (remainder < mNewsBean.playIntervalTime && remainder > (mNewsBean.playIntervalTime - 10)) {
                if (!isShowInterAd) {
                    AdsManager.LoadAndShowAd(getContext(), "movie_interval", new AdListener.CallBack() {
                        @Override
                        public void onAdClose(BaseAd ad, boolean selfShow, String adPositionType) {
                            super.onAdClose(ad, selfShow, adPositionType);
                            JZMediaManager.start();
                        }
                    });
                }
                isShowInterAd = true;
            } else {
                isShowInterAd = false;
            }
        }
    }

    /**
     * After every seek, this shows the preparing UI again and reports DETAIL_VIDEO_FAST_FORWARD.
     * It then compares the new position with the shared lastPosition; that position is fetched
     * asynchronously.
     */
    @Override
    public void onSeekComplete() {
        super.onSeekComplete();
        changeUiToPreparing();
        Timber.i("onSeekComplete: " + currentState);
        if (mNewsBean != null) {
            HashMap<String, String> events = new HashMap<>();
            events.put("tagId", tagId + "");
            events.put("newsId", mNewsBean.id);
            DataSource.postReport("DETAIL_VIDEO_FAST_FORWARD", events);
        }
        JZMediaManager.getCurrentPosition(new JZMediaManager.IResult<Long>() {
            @Override
            public void onResult(Long position) {
                // A jump of more than 20 s in either direction shows the movie_seek ad, and
                // playback resumes when it closes. Example: lastPosition 60,000 and a new position
                // of 95,000 give 35,000, so the ad shows. A 15 s skip-button jump does not.
                // lastPosition is updated first, so the next seek is measured from here.
                long seekTime = position - lastPosition;
                lastPosition = position;
                Timber.i("seek time: " + seekTime);
                if (Math.abs(seekTime) > 20 * 1000) {
                    Timber.i("show seek ad : " + position);
                    AdsManager.LoadAndShowAd(getContext(), "movie_seek", new AdListener.CallBack() {
                        @Override
                        public void onAdClose(BaseAd ad, boolean selfShow, String adPositionType) {
                            super.onAdClose(ad, selfShow, adPositionType);
                            JZMediaManager.start();
                        }
                    });
                }
            }
        });
    }

    /**
     * Computes the time from the start tap to the failure and sends the failure reports, which
     * differ between preview and normal playback. It then increments the error counter, blanks the
     * thumbnail to black, and lets JzvdStd enter the error state.
     */
    @Override
    public void onStateError() {
        Timber.i("onStateError url: " + getCurrentUrl());
        //播放失败时间
        MobclickAgent.onEvent(getApplicationContext(), "umeng_detail_video_playfail");
        long failTime = System.currentTimeMillis() - startTime;
        if (mNewsBean != null) {
            DataReportUtils.postReport("PLAY_FAIL", "FILM",
                    mNewsBean.id, mNewsBean.tagId, failTime, null,
                    "", playUrlType);
        }
        if (isOverView) {
            if (mNewsBean != null) {
                HashMap<String, String> report = new HashMap<>();
                report.put("tagId", tagId + "");
                report.put("newsId", mNewsBean.id);
                DataSource.postReport("DETAIL_VIDEO_TITLE_PLAYFAIL", report);
                DataSource.postReport("ORIGINAL_VIDEO_TIMEOUT", report);
            }
        } else {
            // The normal-mode load-failure report is sent only if no load success was reported
            // earlier. An error after a successful start is therefore not counted as a load
            // failure.
            if (!isReportUm) {
                loadTime = System.currentTimeMillis() - startTime;
                if (mNewsBean != null) {
                    HashMap<String, String> report = new HashMap<>();
                    report.put("tagId", tagId + "");
                    report.put("newsId", mNewsBean.id);
                    report.put("times", loadTime + "");
                    DataSource.postReport("DETAIL_VIDEO_PLAYFAIL", report);
                }
            }
        }
        Utils.increaseErrorCount();
        thumbImageView.setImageResource(R.color.black);
        super.onStateError();
    }

    /**
     * Handles taps on every custom control and on the start button. The static gate drops taps
     * while an earlier action is still resolving. Without an item, any tap only shows the error UI
     * and reopens the gate.
     */
    @Override
    public void onClick(View v) {
        if (!canClick.get()) return;
        canClick.set(false);
        if (mNewsBean == null) {
            changeUiToError();
            canClick.set(true);
            return;
        }
        switch (v.getId()) {
            case R.id.bt_favorite:
                canClick.set(true);
                doFavorite();
                break;
            // Builds the share text. The link template comes from the SHARE_URL cache, then the
            // user's share domain, then a built-in template. It is formatted with the invitation
            // code and SHARE_CHANNEL, then placed with the app name into promotion_info, followed
            // by SHARE_DES.
            case R.id.bt_share:
                canClick.set(true);
                if (mCallback != null) {
                    mCallback.onShareClick(mNewsBean);
                }
                String inviteCode = DbUtils.getUserInfo4Db().getInvitationCode();
                String domain = APP.mACache.getAsString("SHARE_URL");
                if (TextUtils.isEmpty(domain)) {
                    domain = DbUtils.getUserInfo4Db().getShareDomain();
                    if (TextUtils.isEmpty(domain)) {
                        domain = "http://www.share.example/?inviteCode=%s&channel=%s";
                    }
                }
                String channel = APP.mACache.getAsString("SHARE_CHANNEL");
                // The template's %s slots are filled in order: invitation code, then channel.
                // String.format ignores extra arguments but throws if the template asks for more
                // than two.
                domain = String.format(domain, inviteCode, channel);
                String shareText = String.format(mContext.getString(R.string.promotion_info), mContext.getString(R.string.app_name), domain);
                String des = APP.mACache.getAsString("SHARE_DES");
                shareText(mContext.getString(R.string.share_to), shareText + des);
                MobclickAgent.onEvent(getContext(), "umeng_detail_video_share");
                Utils.getAdsInfo();
                break;
            // Toggles the lock. Locking hides the controls through changeUiToPlayingClear, and
            // unlocking shows them. The show and clear overrides read isLock and keep only the
            // lock icon visible while locked.
            case R.id.bt_lock:
                canClick.set(true);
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
            // The movie_down ad comes first. The item is stored and the download started only in
            // onAdClose, using the address Utils.getDownloadUrlWithNewsInfo builds from the item.
            // The DOWNLOAD report below is sent straight away, and only for items not already in
            // the download list.
            case R.id.iv_movie_download:
                if(mNewsBean == null){
                    canClick.set(true);
                    return;
                }
                AdsManager.LoadAndShowAd(getContext(),"movie_down",new AdListener.CallBack() {
                    @Override
                    public void onAdClose(BaseAd ad, boolean selfShow, String adPositionType) {
                        super.onAdClose(ad, selfShow, adPositionType);
                        //开始下载视频
                        DbUtils.addDownloadNews(mNewsBean);
                        //根据newInfo获取下载url
                        String downloadUrl = Utils.getDownloadUrlWithNewsInfo(mNewsBean);
                        VideoTaskItem videoTaskItem = new VideoTaskItem(downloadUrl, null, mNewsBean.title);
                        VideoDownloadManager.getInstance().startDownload(videoTaskItem);
                        ToastUtils.showLong(R.string.start_download);
                        // Writes the current episode id back into the item once the download is
                        // queued.
                        if (!TextUtils.isEmpty(epId)) {
                            mNewsBean.epid = epId;
                        }
                    }
                });
                if (!DbUtils.isInDownloadNews(mNewsBean)) {
                    DataReportUtils.postReport("DOWNLOAD", "FILM",
                            mNewsBean.id, mNewsBean.tagId, 0L, null);
                }
                canClick.set(true);
                break;
            // Leaves fullscreen or the tiny window before handing the item to the callback for
            // casting.
            case R.id.iv_movie_cast:
                canClick.set(true);
                if (mNewsBean == null || mCallback == null) {
                    return;
                }
                quitFullscreenOrTinyWindow();
                mCallback.onCastClick(mNewsBean);
                break;
            case R.id.iv_movie_share:
                canClick.set(true);
                if (mNewsBean == null) return;
                if (mCallback != null) {
                    mCallback.onShareClick(mNewsBean);
                }
                break;
            // Toggles the stored favorite and refreshes the icon at once; doFavorite refreshes it
            // again a second later. The callback is then told about the change.
            case R.id.iv_movie_favorite:
                canClick.set(true);
                if (mNewsBean == null || mCallback == null) {
                    return;
                }
                doFavorite();
                updateIconAndData();
                mCallback.onFavoriteClick(mNewsBean);
                break;
            // Cycles 0 to 4, then wraps to 0. Example: 2 (1.0x), then 3 (1.5x), 4 (2.0x), 0
            // (0.5x). Unlike setUp, index 2 is shown here as 1.0X. The index is stored in
            // objects[0], which setUp created, so a later setUp restores it.
            case R.id.tv_speed:
                canClick.set(true);
                if (currentSpeedIndex == 4) {
                    currentSpeedIndex = 0;
                } else {
                    currentSpeedIndex++;
                }
                JZMediaManager.setSpeed(getSpeedFromIndex(currentSpeedIndex));
                tvSpeed.setText(getSpeedFromIndex(currentSpeedIndex) + "X");
                jzDataSource.objects[0] = currentSpeedIndex;
                break;
            case R.id.iv_back_video:
                canClick.set(true);
                // Posted to the media handler, so reading the position and seeking both happen on
                // the player's thread. Rewinds stop at 0: from 10,000 ms the target is 0, not
                // -5000. The forward jump below is not limited to the duration.
                JZMediaManager.instance().mMediaHandler.post(() -> {
                    long duration = JZMediaManager.getCurrentPosition() - 15000;
                    if (duration < 0) {
                        duration = 0;
                    }
                    JZMediaManager.seekTo(duration);
                });
                break;
            case R.id.iv_skip_video:
                canClick.set(true);
                JZMediaManager.instance().mMediaHandler.post(() -> {
                    long duration = JZMediaManager.getCurrentPosition() + 15000;
                    JZMediaManager.seekTo(duration);
                });
                break;
            // Play and pause are handled by pause(), which also reopens the gate.
            case R.id.iv_play_pause_video:
                canClick.set(true);
                pause();
                break;
            case R.id.subtitles:
                canClick.set(true);
                showSubtitleList();
                break;
            case R.id.thumb:
                canClick.set(true);
            {
                break;
            }
            // If playing, this pauses. Otherwise it stops every other player, stores the position,
            // reports PLAY and stamps startTime for the load-time reports. It then finds an
            // address in this order: a finished download, a cached cloud address, or a fresh fetch
            // from the server.
            case R.id.start:
                Timber.i("click start button.");
                if (currentState == CURRENT_STATE_PLAYING) {
                    onEvent(3);
                    Log.d("JZVD", "pauseVideo [" + this.hashCode() + "] ");
                    JZMediaManager.pause();
                    onStatePause();
                    canClick.set(true);
                    break;
                }
                releaseAllVideos();
                JZMediaManager.getCurrentPosition(new JZMediaManager.IResult<Long>() {
                    @Override
                    public void onResult(Long position) {
                        lastPosition = position;
                    }
                });
                if (mNewsBean != null) {
                    DataReportUtils.postReport("PLAY", "FILM",
                            mNewsBean.id, mNewsBean.tagId, 0L, null);

                }
                //优先本地已下载地址
                //计算加载时长
                startTime = System.currentTimeMillis();
                // A download entry counts only if its VideoDownloadManager task is complete. Its
                // file path then replaces mLocalPlayUrl.
                if (DbUtils.getDownloadNews(mNewsBean) != null) {
                    VideoTaskItem taskItem = VideoDownloadManager.getInstance().getTaskItem(Utils.getDownloadUrlWithNewsInfo(mNewsBean));
                    if (taskItem != null && taskItem.isCompleted()) {
                        mLocalPlayUrl = taskItem.getFilePath();
                    }
                }
                //播放本地已下载地址
                if (!TextUtils.isEmpty(mLocalPlayUrl)) {
                    // A local file still gets the subtitle tracks of the item's original video,
                    // when there is one.
                    if (mNewsBean != null && mNewsBean.hasOriginalVideo && mNewsBean.originalVideo != null) {
                        mSubtitleList = new ArrayList<>(mNewsBean.originalVideo.tracks);
                        JZExoPlayerNew.setSubtitleInfoList(new ArrayList<>(mNewsBean.originalVideo.tracks));
                    }
                    // When canShowPushAd is true, the movie_down_play ad plays first and setUp and
                    // play run after it closes. canShowPushAd is always set back to true
                    // afterwards, so a false value skips only one pre-roll.
                    if (APP.canShowPushAd) {
                        AdsManager.LoadAndShowAd(getContext(), "movie_down_play", new AdListener.CallBack() {
                            @Override
                            public void onAdClose(BaseAd ad, boolean selfShow, String adPositionType) {
                                super.onAdClose(ad, selfShow, adPositionType);
                                setUp(mLocalPlayUrl, getTitle(mNewsBean), SCREEN_WINDOW_LIST);
                                play(v);
                            }
                        });
                    } else {
                        setUp(mLocalPlayUrl, getTitle(mNewsBean), SCREEN_WINDOW_LIST);
                        play(v);
                    }
                    APP.canShowPushAd = true;
                    canClick.set(true);
                } else {
                    // Cached path: videoKey, cloudVideoUrl and sourceUrl must all be set.
                    // getVideoUrl then gives the address, which is passed through
                    // Utils.decryptString before setUp. An empty address shows the error UI and
                    // tells the listener.
                    if (!TextUtils.isEmpty(mNewsBean.videoKey) && !TextUtils.isEmpty(mNewsBean.cloudVideoUrl) && !TextUtils.isEmpty(mNewsBean.sourceUrl)) {
                        canClick.set(true);
                        String playUrl = getVideoUrl(mNewsBean);
                        if (!TextUtils.isEmpty(playUrl)) {
                            if (mNewsBean != null && mNewsBean.hasOriginalVideo) {
                                playUrlType = "analyze_url";
                            } else {
                                playUrlType = "video_cloud";
                            }
                            if (APP.canShowPushAd) {
                                AdsManager.LoadAndShowAd(getContext(), "movie_play", new AdListener.CallBack() {
                                    @Override
                                    public void onAdClose(BaseAd ad, boolean selfShow, String adPositionType) {
                                        super.onAdClose(ad, selfShow, adPositionType);
                                        setUp(Utils.decryptString(playUrl), getTitle(mNewsBean), SCREEN_WINDOW_LIST);
                                        play(v);
                                    }
                                });
                            } else {
                                setUp(Utils.decryptString(playUrl), getTitle(mNewsBean), SCREEN_WINDOW_LIST);
                                play(v);
                            }
                            APP.canShowPushAd = true;
                        } else {
                            changeUiToError();
                            canClick.set(true);
                            if (mVideoPlayListener != null) {
                                mVideoPlayListener.onPlayError();
                            }
                        }
                    } else {
                        // Fetch path. t1 times the getFullNews4 request for the
                        // API_REQUEST_SUCCESS and API_REQUEST_FAIL reports. The gate reopens as
                        // soon as any response arrives, before an address is known.
                        final long t1 = System.currentTimeMillis();
                        DataSource.getFullNews4(new Callback<ResultInfo<NewsInfo>>() {
                            @Override
                            public void onResponse(Call<ResultInfo<NewsInfo>> call, Response<ResultInfo<NewsInfo>> response) {
                                canClick.set(true);
                                DataReportUtils.postReport("API_REQUEST_SUCCESS", "",
                                        mNewsBean.id, mNewsBean.tagId, System.currentTimeMillis() - t1, "",
                                        "v1/news4/{newsId}", "");
                                // A successful body replaces mNewsBean with the server copy and
                                // updates the ad switch. Its epid is reset from epId. The item is
                                // stored in history and WATCH_HISTORY is reported. A null model,
                                // or an unsuccessful response, falls through to the error branch
                                // at the end.
                                if (response.isSuccessful() && response.body().model != null) {
                                    mNewsBean = response.body().model;
                                    AppConfig.setAdSwitch(mNewsBean.adFreeEndTime);
                                    mNewsBean.epid = epId;
                                    if (mCallback != null) {
                                        mCallback.onNewsInfo(mNewsBean);
                                    }

                                    Timber.e(Utils.decryptString(mNewsBean.sourceUrl));
                                    if (mNewsBean != null) {
                                        DbUtils.addHistoryNews(mNewsBean);

                                        HashMap<String, String> report = new HashMap<>();
                                        report.put("newsId", mNewsBean.id);
                                        report.put("ssId", mNewsBean.ssId);
                                        report.put("epid", mNewsBean.epid);
                                        report.put("tagId", String.valueOf(mNewsBean.tagId));
                                        DataReportUtils.postReport("WATCH_HISTORY", mNewsBean.newsType, report);
                                    }
                                    // The server copy gets back the caller's showType. Subtitle
                                    // tracks are cleared when the new item has no original video,
                                    // so an earlier item's tracks are not reused.
                                    mNewsBean.showType = subShowType;
                                    thumbImageView.setScaleType(ImageView.ScaleType.FIT_XY);
                                    if (mNewsBean != null && mNewsBean.hasOriginalVideo && mNewsBean.originalVideo != null) {
                                        mSubtitleList = new ArrayList<>(mNewsBean.originalVideo.tracks);
                                        JZExoPlayerNew.setSubtitleInfoList(new ArrayList<>(mNewsBean.originalVideo.tracks));
                                    } else {
                                        JZExoPlayerNew.setSubtitleInfoList(null);
                                    }
                                    // Empty sourceUrl: play whatever getVideoUrl finds, labelled
                                    // analyze_url or video_cloud, after the optional movie_play
                                    // ad.
                                    if (TextUtils.isEmpty(mNewsBean.sourceUrl)) {
                                        String playUrl = getVideoUrl(mNewsBean);
                                        if (!TextUtils.isEmpty(playUrl)) {
                                            canClick.set(true);
                                            if (mNewsBean != null && mNewsBean.hasOriginalVideo) {
                                                playUrlType = "analyze_url";
                                            } else {
                                                playUrlType = "video_cloud";
                                            }
                                            if (mIvDownload != null) {
                                                mIvDownload.setVisibility(VISIBLE);
                                            }
                                            if (mCallback != null) {
                                                mCallback.onShowDownloadBtn(true);
                                            }
                                            if (mIvCast != null) {
                                                mIvCast.setVisibility(VISIBLE);
                                            }
                                            // sourcePlayUrl controls when the download and cast
                                            // buttons are shown in changeUiToPlayingShow.
                                            if (mNewsBean != null) mNewsBean.sourcePlayUrl = playUrl;
                                            if (APP.canShowPushAd) {
                                                AdsManager.LoadAndShowAd(getContext(), "movie_play", new AdListener.CallBack() {
                                                    @Override
                                                    public void onAdClose(BaseAd ad, boolean selfShow, String adPositionType) {
                                                        super.onAdClose(ad, selfShow, adPositionType);
                                                        setUp(Utils.decryptString(playUrl), getTitle(mNewsBean), SCREEN_WINDOW_LIST);
                                                        play(v);
                                                    }
                                                });
                                            } else {
                                                setUp(Utils.decryptString(playUrl), getTitle(mNewsBean), SCREEN_WINDOW_LIST);
                                                play(v);
                                            }
                                            APP.canShowPushAd = true;
                                        } else {
                                            changeUiToError();
                                            canClick.set(true);
                                            if (mVideoPlayListener != null) {
                                                mVideoPlayListener.onPlayError();
                                            }
                                        }
                                    } else {
                                        // sourceUrl is set and a direct address also exists. The
                                        // page JavaScript for sourceUrl is started through
                                        // SourceUrlUtil, and the direct address plays at once,
                                        // without waiting for the parse.
                                        String playUrl = getVideoUrl(mNewsBean);
                                        if (!TextUtils.isEmpty(playUrl)) {
                                            playUrlType = "analyze_url";
                                            if (mIvDownload != null) {
                                                mIvDownload.setVisibility(VISIBLE);
                                            }
                                            if (mCallback != null) {
                                                mCallback.onShowDownloadBtn(true);
                                            }
                                            if (mIvCast != null) {
                                                mIvCast.setVisibility(VISIBLE);
                                            }
                                            if (mNewsBean != null)
                                                mNewsBean.sourcePlayUrl = playUrl;
                                            if (APP.canShowPushAd) {
                                                AdsManager.LoadAndShowAd(getContext(), "movie_play", new AdListener.CallBack() {
                                                    @Override
                                                    public void onAdClose(BaseAd ad, boolean selfShow, String adPositionType) {
                                                        super.onAdClose(ad, selfShow, adPositionType);
                                                        //执行网页解析javascript
                                                        SourceUrlUtil.getInstance().exeJs(mNewsBean.sourceUrl);
                                                        setUp(Utils.decryptString(playUrl), getTitle(mNewsBean), SCREEN_WINDOW_LIST);
                                                        play(v);
                                                    }
                                                });
                                            } else {
                                                //执行网页解析javascript
                                                SourceUrlUtil.getInstance().exeJs(mNewsBean.sourceUrl);
                                                setUp(Utils.decryptString(playUrl), getTitle(mNewsBean), SCREEN_WINDOW_LIST);
                                                play(v);
                                            }
                                            APP.canShowPushAd = true;
                                        } else {
                                            //广告与网页解析同时进行，两者都结束后再播放
                                            Observable<Boolean> adObservable = Observable.create(new ObservableOnSubscribe<Boolean>() {
                                                @Override
                                                public void subscribe(ObservableEmitter<Boolean> emitter) throws Exception {
                                                    if (APP.canShowPushAd) {
                                                        AdsManager.LoadAndShowAd(getContext(), "movie_play", new AdListener.CallBack() {
                                                            @Override
                                                            public void onAdClose(BaseAd ad, boolean selfShow, String adPositionType) {
                                                                super.onAdClose(ad, selfShow, adPositionType);
                                                                emitter.onNext(selfShow);
                                                                emitter.onComplete();
                                                            }
                                                        });
                                                    } else {
                                                        emitter.onNext(false);
                                                        emitter.onComplete();
                                                    }
                                                    APP.canShowPushAd = true;
                                                }
                                            });
                                            // Loads the decrypted sourceUrl with WebUrl.GetAndStop
                                            // and emits the first parsed video address. It emits
                                            // an empty string when there are no videos or the
                                            // parse fails, so zip always gets an item. Parsed
                                            // subtitle tracks replace the list only when the item
                                            // has no originalVideo.
                                            Observable<String> urlObservable = Observable.create(new ObservableOnSubscribe<String>() {
                                                @Override
                                                public void subscribe(ObservableEmitter<String> emitter) throws Exception {
                                                    // Start time for the JS_ANALYZE_SUCCESS and
                                                    // JS_ANALYZE_FAIL duration reports.
                                                    final long jsStart = System.currentTimeMillis();
                                                    if (mNewsBean != null) {
                                                        DataReportUtils.postReport("PLAY_JS_ANALYZE", "FILM",
                                                                mNewsBean.id, mNewsBean.tagId, 0L, null);
                                                    }
                                                    // Stores the sourceUrl, before decryption, globally
                                                    // before the parse starts.
                                                    APP.mLastSourceUrl = mNewsBean.sourceUrl;
                                                    WebUrl.GetAndStop(mContext, Utils.decryptString(mNewsBean.sourceUrl), new OnJsCallback() {
                                                        @Override
                                                        public void OnPlayLink(String url, WebPlayInfo info) {
                                                            Log.e("JsPlay", "OnPlayLink: " + url + " >> " + GsonUtils.toJson(info));
                                                            if (info.tracks != null && info.tracks.size() > 0 && mNewsBean.originalVideo == null) {
                                                                ArrayList<NewsInfo.VideoSubtitle> videoSubtitles = new ArrayList<>();
                                                                for (WebPlayInfo.Item item : info.tracks) {
                                                                    NewsInfo.VideoSubtitle subtitle = new NewsInfo.VideoSubtitle();
                                                                    subtitle.url = item.address;
                                                                    // The subtitle label comes from the parser's lable
                                                                    // field, and the language is derived from that
                                                                    // label.
                                                                    subtitle.label = item.lable;
                                                                    subtitle.language = Utils.getLanguage(item.lable);
                                                                    videoSubtitles.add(subtitle);
                                                                }
                                                                mSubtitleList = new ArrayList<>(videoSubtitles);
                                                                JZExoPlayerNew.setSubtitleInfoList(new ArrayList<>(videoSubtitles));
                                                            }
                                                            if (info.videos != null && info.videos.size() > 0) {
                                                                if (mNewsBean != null) {
                                                                    DataReportUtils.postReport("JS_ANALYZE_SUCCESS", "FILM",
                                                                            mNewsBean.id, mNewsBean.tagId, System.currentTimeMillis() - jsStart, null);
                                                                }
                                                                playUrlType = "js_analyze";
                                                                // Only the first parsed video address is played.
                                                                String address = info.videos.get(0).address;
                                                                emitter.onNext(address);
                                                                emitter.onComplete();
                                                            } else {
                                                                if (mNewsBean != null) {
                                                                    DataReportUtils.postReport("JS_ANALYZE_FAIL", "FILM",
                                                                            mNewsBean.id, mNewsBean.tagId, System.currentTimeMillis() - jsStart, null);
                                                                }
                                                                emitter.onNext("");
                                                                emitter.onComplete();
                                                            }
                                                        }

                                                        @Override
                                                        public void OnParFail(String url, String msg) {
                                                            Log.e("JsPlay", "OnParFail: " + url + " >> " + msg);
                                                            if (mNewsBean != null) {
                                                                DataReportUtils.postReport("JS_ANALYZE_FAIL", "FILM",
                                                                        mNewsBean.id, mNewsBean.tagId, System.currentTimeMillis() - jsStart, null);
                                                            }
                                                            emitter.onNext("");
                                                            emitter.onComplete();
                                                        }
                                                    });
                                                }
                                            }).subscribeOn(AndroidSchedulers.mainThread());
                                            long zipStart = System.currentTimeMillis();
                                            // subscribeOn(io) applies to the ad observable, which
                                            // has no scheduler of its own. The parse observable
                                            // keeps its main-thread subscription. Results are
                                            // delivered on the main thread.
                                            Observable.zip(adObservable, urlObservable, new BiFunction<Boolean, String, String>() {
                                                @Override
                                                public String apply(Boolean aBoolean, String s) throws Exception {
                                                    return s;
                                                }
                                            }).subscribeOn(Schedulers.io())
                                                    .observeOn(AndroidSchedulers.mainThread())
                                                    .subscribe(new Consumer<String>() {
                                                        // A non-empty parsed address is played as it is,
                                                        // without decryptString. An empty one falls back to
                                                        // getVideoUrl, decrypted, and then to the error UI
                                                        // if that is empty too.
                                                        @Override
                                                        public void accept(String url) throws Exception {
                                                            Log.e("JsPlay", "get play url: " + url);
                                                            canClick.set(true);
                                                            if (!TextUtils.isEmpty(url)) {
                                                                mNewsBean.sourcePlayUrl = url;
                                                                mNewsBean.epid = epId;
                                                                if (mIvDownload != null) {
                                                                    mIvDownload.setVisibility(VISIBLE);
                                                                }
                                                                if (mCallback != null) {
                                                                    mCallback.onShowDownloadBtn(true);
                                                                }
                                                                if (mIvCast != null) {
                                                                    mIvCast.setVisibility(VISIBLE);
                                                                }
                                                                setUp(url, getTitle(mNewsBean), SCREEN_WINDOW_LIST);
                                                                play(v);
                                                            } else {
                                                                String videoUrl = getVideoUrl(mNewsBean);
                                                                if (!TextUtils.isEmpty(videoUrl)) {
                                                                    if (mNewsBean != null && mNewsBean.hasOriginalVideo) {
                                                                        playUrlType = "analyze_url";
                                                                    } else {
                                                                        playUrlType = "video_cloud";
                                                                    }
                                                                    if (mIvDownload != null) {
                                                                        mIvDownload.setVisibility(VISIBLE);
                                                                    }
                                                                    if (mCallback != null) {
                                                                        mCallback.onShowDownloadBtn(true);
                                                                    }
                                                                    if (mIvCast != null) {
                                                                        mIvCast.setVisibility(VISIBLE);
                                                                    }
                                                                    if (mNewsBean != null)
                                                                        mNewsBean.sourcePlayUrl = videoUrl;
                                                                    setUp(Utils.decryptString(videoUrl), getTitle(mNewsBean), SCREEN_WINDOW_LIST);
                                                                    play(v);
                                                                } else {
                                                                    changeUiToError();
                                                                    if (mVideoPlayListener != null) {
                                                                        mVideoPlayListener.onPlayError();
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }, new Consumer<Throwable>() {
                                                        // Any error in the chain takes the same fallback as
                                                        // an empty parsed address: getVideoUrl, then the
                                                        // error UI.
                                                        @Override
                                                        public void accept(Throwable throwable) throws Exception {
                                                            Log.e("JsPlay", "error: " + throwable.getMessage());
                                                            canClick.set(true);
                                                            String videoUrl = getVideoUrl(mNewsBean);
                                                            if (!TextUtils.isEmpty(videoUrl)) {
                                                                if (mNewsBean != null && mNewsBean.hasOriginalVideo) {
                                                                    playUrlType = "analyze_url";
                                                                } else {
                                                                    playUrlType = "video_cloud";
                                                                }
                                                                if (mIvDownload != null) {
                                                                    mIvDownload.setVisibility(VISIBLE);
                                                                }
                                                                if (mCallback != null) {
                                                                    mCallback.onShowDownloadBtn(true);
                                                                }
                                                                if (mIvCast != null) {
                                                                    mIvCast.setVisibility(VISIBLE);
                                                                }
                                                                if (mNewsBean != null)
                                                                    mNewsBean.sourcePlayUrl = videoUrl;
                                                                setUp(Utils.decryptString(videoUrl), getTitle(mNewsBean), SCREEN_WINDOW_LIST);
                                                                play(v);
                                                            } else {
                                                                changeUiToError();
                                                                if (mVideoPlayListener != null) {
                                                                    mVideoPlayListener.onPlayError();
                                                                }
                                                            }
                                                        }
                                                    });
                                        }
                                    }
                                } else {
                                    // An unsuccessful response or an empty model shows the error
                                    // UI, reopens the gate and tells the listener.
                                    changeUiToError();
                                    canClick.set(true);
                                    if (mVideoPlayListener != null) {
                                        mVideoPlayListener.onPlayError();
                                    }

                                }
                            }

                            // A network failure reports API_REQUEST_FAIL with the elapsed time,
                            // then shows the error UI.
                            @Override
                            public void onFailure(Call<ResultInfo<NewsInfo>> call, Throwable t) {
                                DataReportUtils.postReport("API_REQUEST_FAIL", "",
                                        mNewsBean.id, mNewsBean.tagId, System.currentTimeMillis() - t1, "",
                                        "v1/news4/{newsId}", "");
                                changeUiToError();
                                canClick.set(true);
                                if (mVideoPlayListener != null) {
                                    mVideoPlayListener.onPlayError();
                                }
                            }
                        }, mNewsBean.id, mNewsBean.tagId + "", epId, "");
                    }
                }
                break;
            // Any other id, including the library's own controls, goes to JzvdStd.onClick after
            // the gate reopens.
            default:
                canClick.set(true);
                super.onClick(v);
        }
    }

    /**
     * Toggles the favorite state in DbUtils and shows a custom toast. Only adding a favorite
     * reports DETAIL_VIDEO_LIKE and logs the MobclickAgent event. The icon is refreshed on the
     * main thread one second later.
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
        new Handler(Looper.getMainLooper()).postDelayed(() -> updateIconAndData(), 1000);
    }

    /**
     * Shows the filled or the outline favorite drawable, depending on DataSource.isFavorite for
     * the current item.
     */
    private void updateIconAndData() {
        if (DataSource.isFavorite(mNewsBean)) {
            if (mIvFavorite != null) {
                mIvFavorite.setImageResource(R.drawable.ic_baseline_favorite_24_p);
            }
        } else {
            if (mIvFavorite != null) {
                mIvFavorite.setImageResource(R.drawable.ic_baseline_favorite_24_n);
            }
        }
    }

    /**
     * Returns the first source of the original video when hasOriginalVideo is set and at least one
     * source exists. Otherwise it returns cloudDownloadUrl, which may be empty. A null item gives
     * an empty string. An original source also shows the download and cast buttons and is saved as
     * sourcePlayUrl on mNewsBean, not on info. Callers decrypt the result before playing.
     */
    private String getVideoUrl(NewsInfo info) {
        if (info == null) return "";
        if (info.hasOriginalVideo) {
            if (info.originalVideo != null && info.originalVideo.sources != null && info.originalVideo.sources.size() > 0) {
                if (mIvDownload != null) {
                    mIvDownload.setVisibility(VISIBLE);
                }
                if (mCallback != null) {
                    mCallback.onShowDownloadBtn(true);
                }
                if (mIvCast != null) {
                    mIvCast.setVisibility(VISIBLE);
                }
                if (mNewsBean != null) {
                    mNewsBean.sourcePlayUrl = info.originalVideo.sources.get(0).url;
                }
                return info.originalVideo.sources.get(0).url;
            } else {
                return info.cloudDownloadUrl;
            }
        } else {
            return info.cloudDownloadUrl;
        }
    }

    /**
     * Returns the title of the episode in tvList whose epid matches the item's epid, or the item's
     * own title when there is no epid or no match. A null item gives null.
     */
    private String getTitle(NewsInfo info) {
        if (info != null) {
            if (!TextUtils.isEmpty(info.epid) && info.tvList != null && info.tvList.size() > 0) {
                for (NewsInfo.EpisodesInfo epInfo : info.tvList) {
                    if (info.epid.equals(epInfo.epid)) {
                        return epInfo.title;
                    }
                }
            }
            return info.title;
        }
        return null;
    }

    /**
     * Passes a tap straight to JzvdStd, without this class's gate or item checks.
     */
    private void click(View v) {
        super.onClick(v);
    }




    /**
     * Play/pause toggle chosen by currentState. Normal starts playback, after the Wi-Fi prompt for
     * remote addresses when off Wi-Fi and the prompt has not yet been shown. Playing pauses,
     * paused resumes, and completed restarts. Other states do nothing. The position is stored for
     * onSeekComplete first, and the gate reopens, so no branch needs to.
     */
    private void pause() {
        JZMediaManager.getCurrentPosition(new JZMediaManager.IResult<Long>() {
            @Override
            public void onResult(Long position) {
                lastPosition = position;
            }
        });
        canClick.set(true);
        Timber.i("iv_play_pause_video");
        // With no address to play, it shows the no_url toast and stops.
        if (jzDataSource == null || jzDataSource.urlsMap.isEmpty() || jzDataSource.getCurrentUrl() == null) {
            Toast.makeText(getContext(), getResources().getString(R.string.no_url), Toast.LENGTH_SHORT).show();
            return;
        }
        if (currentState == CURRENT_STATE_NORMAL) {
            // Addresses starting with file or / count as local and skip the Wi-Fi check.
            if (!jzDataSource.getCurrentUrl().toString().startsWith("file") && !jzDataSource.getCurrentUrl().toString().startsWith("/") &&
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
     * Last step of every start path, after setUp. It reports DETAIL_VIDEO_PLAY with the latest
     * loadTime and leaves preview mode. It then lets JzvdStd treat the tap as its start button.
     * The gate reopens 300 ms later, which drops a quick second tap.
     */
    private void play(View view) {
        if (mNewsBean != null) {
            HashMap<String, String> map = new HashMap<>();
            map.put("tagId", tagId + "");
            map.put("newsId", mNewsBean.id);
            map.put("times", loadTime + "");
            DataSource.postReport("DETAIL_VIDEO_PLAY", map);
        }

        isOverView = false;
        //开始播放视频
        super.onClick(view);
        postDelayed(()->canClick.set(true),300);
    }

    /**
     * The lock icon is hidden along with the controls. The change is posted to the view's message
     * queue, so it runs on the UI thread whichever thread calls this.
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
     * Uses the screen mode of JzvdMgr.getCurrentJzvd(), not this instance's mode. In locked
     * fullscreen, the library's controls stay hidden and only the lock icon appears. Unlocked
     * fullscreen adds the 15 s jump buttons and the lock. Download and cast appear only once
     * sourcePlayUrl is known. List and normal modes hide the jump buttons.
     */
    @Override
    public void changeUiToPlayingShow() {
        Timber.i("changeUiToPlayingShow current state: %s", currentScreen);
        if (JzvdMgr.getCurrentJzvd().currentScreen == SCREEN_WINDOW_FULLSCREEN) {
            if (!isLock) {
                super.changeUiToPlayingShow();
                if (mIvSkipVideo != null&& mIvBackVideo != null) {
                    mIvSkipVideo.post(() -> {
                        mIvBackVideo.setVisibility(VISIBLE);
                        mIvSkipVideo.setVisibility(VISIBLE);
                        mIvLock.setImageResource(R.drawable.icon_lock_off);
                        mIvLock.setVisibility(View.VISIBLE);
                    });
                }
            } else {
                if (mIvLock != null) {
                    mIvLock.post(() -> {
                        mIvLock.setImageResource(R.drawable.icon_lock_on);
                        mIvLock.setVisibility(View.VISIBLE);
                    });
                }
            }
        }
        if (mIvDownload != null && mNewsBean != null && !TextUtils.isEmpty(mNewsBean.sourcePlayUrl)) {
            mIvDownload.setVisibility(VISIBLE);
        }

        if (mIvCast != null && mNewsBean != null && !TextUtils.isEmpty(mNewsBean.sourcePlayUrl)) {
            mIvCast.setVisibility(VISIBLE);
        }

        if (mIvShare != null) {
            mIvShare.setVisibility(VISIBLE);
        }
        if (mIvFavorite != null) {
            mIvFavorite.setVisibility(VISIBLE);
        }
        if (mIvSkipVideo != null&& mIvBackVideo != null) {
            if (JzvdMgr.getCurrentJzvd().currentScreen == SCREEN_WINDOW_LIST || JzvdMgr.getCurrentJzvd().currentScreen == SCREEN_WINDOW_NORMAL) {
                super.changeUiToPlayingShow();
                mIvSkipVideo.post(() -> {
                    mIvBackVideo.setVisibility(GONE);
                    mIvSkipVideo.setVisibility(GONE);
                });
            }
        }
        updateIconAndData();
    }

    /**
     * Preview mode sets its own visibility pattern through setAllControlsVisiblity, in the
     * library's argument order, and refreshes the start icon. Normal mode uses the library's
     * layout.
     */
    @Override
    public void changeUiToPreparing() {
        Timber.i("changeUiToPreparing");
        if (isOverView) {
            if (currentScreen == SCREEN_WINDOW_NORMAL
                    || (currentScreen == SCREEN_WINDOW_LIST
                    || (currentScreen == SCREEN_WINDOW_FULLSCREEN))) {

                setAllControlsVisiblity(VISIBLE, INVISIBLE, INVISIBLE,
                        VISIBLE, VISIBLE,
                        INVISIBLE, INVISIBLE);
                updateStartImage();
            }
        } else {
            super.changeUiToPreparing();
        }
    }

    /**
     * Hides the controls after the display timeout or when locking. In unlocked fullscreen, the
     * extra buttons are shown inside a posted runnable. It runs after the direct GONE calls at the
     * end of this method, so download, share and favorite end up visible, and cast does once
     * sourcePlayUrl is set. In list and normal modes they end up hidden.
     */
    @Override
    public void changeUiToPlayingClear() {
        Timber.i("changeUiToPlayingClear");
        if (isOverView) {
            if (currentScreen == SCREEN_WINDOW_NORMAL
                    || (currentScreen == SCREEN_WINDOW_LIST
                    || (currentScreen == SCREEN_WINDOW_FULLSCREEN))) {

                setAllControlsVisiblity(VISIBLE, INVISIBLE, INVISIBLE,
                        INVISIBLE, INVISIBLE,
                        VISIBLE, INVISIBLE);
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
                        mIvLock.setVisibility(View.VISIBLE);

                        if (mIvDownload != null && mNewsBean != null && !TextUtils.isEmpty(mNewsBean.sourceUrl)) {
                            mIvDownload.setVisibility(VISIBLE);
                        }

                        if (mIvCast != null && mNewsBean != null && !TextUtils.isEmpty(mNewsBean.sourcePlayUrl)) {
                            mIvCast.setVisibility(VISIBLE);
                        }

                        if (mIvShare != null) {
                            mIvShare.setVisibility(VISIBLE);
                        }
                        if (mIvFavorite != null) {
                            mIvFavorite.setVisibility(VISIBLE);
                        }
                    });
                }
            } else {
                if (mIvLock != null) {
                    mIvLock.post(() -> {
                        mIvLock.setImageResource(R.drawable.icon_lock_on);
                        mIvLock.setVisibility(View.VISIBLE);
                    });
                }
            }
        }

        // In list and normal modes, the jump buttons and the lock are hidden through a posted
        // runnable.
        if (mIvSkipVideo != null && mIvBackVideo != null) {
            if (JzvdMgr.getCurrentJzvd().currentScreen == SCREEN_WINDOW_LIST || JzvdMgr.getCurrentJzvd().currentScreen == SCREEN_WINDOW_NORMAL) {
                mIvSkipVideo.post(() -> {
                    mIvBackVideo.setVisibility(GONE);
                    mIvSkipVideo.setVisibility(GONE);
                    mIvLock.setVisibility(GONE);
                });
            }
        }


        if (mIvDownload != null && mNewsBean != null && !TextUtils.isEmpty(mNewsBean.sourceUrl)) {
            mIvDownload.setVisibility(GONE);
        }

        if (mIvCast != null && mNewsBean != null && !TextUtils.isEmpty(mNewsBean.sourcePlayUrl)) {
            mIvCast.setVisibility(GONE);
        }

        if (mIvShare != null) {
            mIvShare.setVisibility(GONE);
        }
        if (mIvFavorite != null) {
            mIvFavorite.setVisibility(GONE);
        }

        // Also closes the library's progress dialog, so it is not left over the cleared screen.
        dismissProgressDialog();
    }

    @Override
    public void changeUiToError() {
        super.changeUiToError();
        Timber.i("changeUiToError");
    }

    /**
     * Preview mode hides the replay label when playback completes. Both modes restore the item
     * title.
     */
    @Override
    public void changeUiToComplete() {
        Timber.i("changeUiToComplete");
        super.changeUiToComplete();
        if (isOverView) {
            replayTextView.setVisibility(View.GONE);
        }

        if (titleTextView != null && mNewsBean != null) {
            titleTextView.setText(mNewsBean.title);
        }
    }

    /**
     * Back to idle: restores the title. In list mode for itemType 105 or 104, it sets both the
     * parent and this view to 200 dp, not to the height saved in onStatePlaying.
     */
    @Override
    public void changeUiToNormal() {
        super.changeUiToNormal();
        Timber.i("changeUiToNormal currentScreen: %s", currentScreen);
        if (titleTextView != null && mNewsBean != null) {
            titleTextView.setText(mNewsBean.title);
        }
        if (currentScreen == SCREEN_WINDOW_LIST) {

            if (itemType == 105 || itemType == 104) {
                Timber.i("adjust High end");
                ViewParent viewParent = this.getParent();
                if (viewParent instanceof ViewGroup) {
                    ViewGroup viewGroup = (ViewGroup) viewParent;
                    viewGroup.getLayoutParams().height = ScreenUtil.dip2px(mContext, 200);
                    getLayoutParams().height = ScreenUtil.dip2px(mContext, 200);
                    invalidate();
                }
            }

        }
    }

    /**
     * Mirrors the library's start button on the overlay play/pause icon: the pause icon while
     * playing, the start icon in other states. Error and auto-complete leave the icon as it was.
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
     * After the library's completion UI, it puts the item title back in place.
     */
    @Override
    public void onAutoCompletion() {
        super.onAutoCompletion();
        Timber.i("onAutoCompletion");
        if (titleTextView != null && mNewsBean != null) {
            titleTextView.setText(mNewsBean.title);
        }
    }

    /**
     * Runs before the library's completion handling. It clears isZoom so the next play resizes.
     * For itemType 105 or 104 in list mode, it gives the parent and this view back the height
     * saved in onStatePlaying.
     */
    @Override
    public void onCompletion() {
        Timber.i("onCompletion");
        isZoom = false;
        if (currentScreen == SCREEN_WINDOW_LIST) {
            if (itemType == 105 || itemType == 104) {
                Timber.i("adjust High end");
                ViewParent viewParent = this.getParent();
                if (viewParent instanceof ViewGroup) {
                    ViewGroup viewGroup = (ViewGroup) viewParent;
                    viewGroup.getLayoutParams().height = parentViewHeight;
                    getLayoutParams().height = parentViewHeight;
                    invalidate();
                }
            }
        }
        super.onCompletion();
    }

    /**
     * Opens the system share sheet with plain text. mContext must be an Activity, or the cast
     * throws. APP.canShowBackAd is then set to false.
     */
    private void shareText(String shareTitle, String shareText) {
        new Share2
                .Builder((Activity) mContext)
                .setContentType("text/plain")
                .setTextContent(shareText)
                .setTitle(shareTitle)
                .build()
                .shareBySystem();
        APP.canShowBackAd = false;
    }

    /**
     * Lists Off first, then each subtitle's label, or its language, or unknown. Dialog indexes are
     * therefore one above mSubtitleList indexes; the first subtitle is item 1. The dialog index
     * goes to selectSubtitle unchanged. Nothing is shown when the list is null or empty.
     */
    private void showSubtitleList() {
        if (mSubtitleList != null && mSubtitleList.size() > 0) {
            ArrayList<String> list = new ArrayList<>();
            list.add("Off");
            for (NewsInfo.VideoSubtitle subtitle : mSubtitleList) {
                if (!TextUtils.isEmpty(subtitle.label)) {
                    list.add(subtitle.label);
                } else if (!TextUtils.isEmpty(subtitle.language)) {
                    list.add(subtitle.language);
                } else {
                    list.add("unknown");
                }
            }
            MaterialDialog dialog = new MaterialDialog.Builder(mContext)
                    .title("Subtitle")
                    .items(list)
                    .itemsCallbackSingleChoice(-1, new MaterialDialog.ListCallbackSingleChoice() {
                        @Override
                        public boolean onSelection(MaterialDialog dialog, View itemView, int which, CharSequence text) {
                            // Returning true lets the dialog accept the choice.
                            JZMediaManager.selectSubtitle(which);
                            return true;
                        }
                    })
                    .positiveText("Ok")
                    .show();
            // Preselects the last chosen index. Any failure here is printed and ignored, so the
            // dialog stays open.
            try {
                dialog.setSelectedIndex(APP.gLastSubtitleSelectedIndex);
            } catch (Throwable throwable) {
                throwable.printStackTrace();
            }
        }
    }


    /**
     * Replaces the library's progress storage: positions are stored per item through DbUtils.
     * onProgress calls this at most once every 3 seconds.
     */
    @Override
    public void saveProgress(long currentPositionWhenPlaying) {
        DbUtils.saveProgress(mNewsBean, currentPositionWhenPlaying);
    }

    /**
     * Returns the position DbUtils stored for the current item.
     */
    @Override
    public long getProgress() {
        return DbUtils.getProgress(mNewsBean).getProgress();
    }

    /**
     * Maps 0 to 4 to 0.5, 0.75, 1.0, 1.5 and 2.0. Any other index gives 0.
     */
    private float getSpeedFromIndex(int speedIndex) {
        return (float) (speedIndex == 0 ? 0.5 : (speedIndex == 1 ? 0.75
                : (speedIndex == 2 ? 1.0 : (speedIndex == 3 ? 1.5 : (speedIndex == 4 ? 2 : 0)))));
    }

    /**
     * The layout must contain every id that init looks up. Only exo_subtitles is checked for null;
     * the others are used directly.
     */
    @Override
    public int getLayoutId() {
        return R.layout.lay_std_movie;
    }


}
