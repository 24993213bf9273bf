/*
 * A JzvdStd player bound to one NewsInfo item through setNewsBean. It routes its own buttons in
 * onClick and lets every other view fall back to JzvdStd. The isPrepare flag makes the first
 * onStatePlaying pause immediately. Later plays update the icon, may show the one-time swipe
 * guide, and post a watch report once per item. Playback position goes to DbUtils through
 * saveProgress and getProgress, keyed by mNewsBean.
 */
package com.daldeno.huluflix.moviebox.view.video;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import cn.jzvd.JZMediaManager;
import cn.jzvd.JzvdStd;

import com.daldeno.huluflix.moviebox.APP;
import com.daldeno.huluflix.moviebox.R;
import com.daldeno.huluflix.moviebox.bean.NewsInfo;
import com.daldeno.huluflix.moviebox.bean.WatchResultBean;
import com.daldeno.huluflix.moviebox.datasource.DataSource;
import com.daldeno.huluflix.moviebox.utils.DbUtils;
import com.daldeno.huluflix.moviebox.utils.MMKVUtils;
import com.daldeno.huluflix.moviebox.utils.ToastUtils;
import com.daldeno.huluflix.moviebox.view.VideoDetailGuideView;

import gdut.bsx.share2.Share2;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * One video of the swipe-through feed, shown full height: back, favourite, like and share beside
 * the video, speed, ±15 s and play/pause. A video started without setPrepare(true) is loaded and
 * held paused, ready for when it is swiped to. Its position is saved every 3 s and restored, its
 * first play is reported as a watch (the server counts it against the day's views), and the first
 * feed shows how to swipe.
 */
public class FlowVideoStandard extends JzvdStd {

    /**
     * MMKV flag key; once it is set, the swipe guide is never shown again.
     */
    private static final String GUIDE_SHOWN = "FLOW_GUIDE_SHOWN";
    /**
     * Speed steps for the speed button; mSpeedIndex 2 points at normal speed.
     */
    private static final float[] SPEEDS = {0.5f, 0.75f, 1f, 1.5f, 2f};

    public NewsInfo mNewsBean;
    private AppCompatActivity mActivity;
    /**
     * False means the next playing state is the preload; it is then set to true and the player
     * pauses.
     */
    private boolean isPrepare = false;
    /**
     * Set only after a successful watch report, and reset for each new item, so an item is
     * reported at most once per binding.
     */
    private boolean isReportService = false;
    /**
     * Time of the last saved position; starting at 0, the first progress callback always saves.
     */
    private long lastSaveProgressTime = 0;
    private int mSpeedIndex = 2;
    private TextView mSpeed;
    private ImageView mPlayPause;
    private ImageView mFavorite;
    private VideoDetailGuideView mGuide;

    public FlowVideoStandard(Context context) {
        super(context);
    }

    public FlowVideoStandard(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public int getLayoutId() {
        return R.layout.lay_std_flow;
    }

    @Override
    public void init(Context context) {
        super.init(context);
        mSpeed = findViewById(R.id.tv_speed);
        mPlayPause = findViewById(R.id.iv_play_pause_video);
        mFavorite = findViewById(R.id.iv_flow_favorite);
        mGuide = findViewById(R.id.rl_slide_tutorial);
        // Every listed id must exist in lay_std_flow, because the lookup result is used without a
        // null check.
        for (int id : new int[]{R.id.tv_speed, R.id.iv_play_pause_video, R.id.iv_back_video, R.id.iv_skip_video,
                R.id.iv_flow_back, R.id.iv_flow_favorite, R.id.iv_flow_praise, R.id.iv_flow_share, R.id.bt_share}) {
            findViewById(id).setOnClickListener(this);
        }
        // The guide stays hidden until the first real play decides whether to show it.
        mGuide.setVisibility(GONE);
    }

    public void setNewsBean(NewsInfo newsBean, AppCompatActivity activity, int isLockChannel, int isFreeChannel, int channelId) {
        mNewsBean = newsBean;
        mActivity = activity;
        // A new item starts unreported, so its first real play posts a watch report.
        isReportService = false;
        mFavorite.setImageResource(DataSource.isFavorite(newsBean) ? R.drawable.ic_baseline_favorite_24_p
                : R.drawable.ic_baseline_favorite_24_n);
    }

    public void setPrepare(boolean prepare) {
        isPrepare = prepare;
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.tv_speed) {
            // Cycles 0.5, 0.75, 1, 1.5 and 2, then wraps: from index 4 (2x) the next tap goes to
            // index 0 (0.5x). The label shows the float, for example 1.5X.
            mSpeedIndex = (mSpeedIndex + 1) % SPEEDS.length;
            JZMediaManager.setSpeed(SPEEDS[mSpeedIndex]);
            mSpeed.setText(SPEEDS[mSpeedIndex] + "X");
        } else if (id == R.id.iv_play_pause_video) {
            // Pauses or resumes the shared JZMediaManager directly, then updates this view's state
            // and icon.
            if (currentState == CURRENT_STATE_PLAYING) {
                JZMediaManager.pause();
                onStatePause();
            } else if (currentState == CURRENT_STATE_PAUSE) {
                JZMediaManager.start();
                onStatePlaying();
            } else {
                // In any other state, it acts like a tap on JzvdStd's start button.
                super.onClick(startButton);
            }
        } else if (id == R.id.iv_back_video) {
            // Goes back 15 s, floored at 0; at 9 s it seeks to 0.
            JZMediaManager.seekTo(Math.max(0, JZMediaManager.getCurrentPosition() - 15_000));
        } else if (id == R.id.iv_skip_video) {
            // Goes forward 15 s from the current position.
            JZMediaManager.seekTo(JZMediaManager.getCurrentPosition() + 15_000);
        } else if (id == R.id.iv_flow_back) {
            if (mActivity != null) {
                mActivity.finish();
            }
        } else if (id == R.id.iv_flow_favorite) {
            if (mNewsBean != null) {
                // The stored state is read before it changes, so the toast and icon both use the
                // opposite of this value.
                boolean favorite = DataSource.isFavorite(mNewsBean);
                if (favorite) {
                    DbUtils.removeFavoriteNews(mNewsBean);
                } else {
                    DbUtils.addFavoriteNews(mNewsBean);
                }
                ToastUtils.showToastCustom(APP.getAppContext(), favorite ? R.string.remove_favorite : R.string.add_favorite);
                mFavorite.setImageResource(favorite ? R.drawable.ic_baseline_favorite_24_n : R.drawable.ic_baseline_favorite_24_p);
            }
        } else if (id == R.id.iv_flow_praise) {
            ToastUtils.showToastCustom(APP.getAppContext(), R.string.praise);
        } else if (id == R.id.iv_flow_share || id == R.id.bt_share) {
            share();
        } else {
            super.onClick(v);
        }
    }

    /**
     * Shares the invite link (the cached template, else the user's share domain) through the
     * system sheet.
     */
    private void share() {
        // The template is the cached SHARE_URL first, then the user's share domain, then a
        // built-in template.
        String template = APP.mACache.getAsString("SHARE_URL");
        if (TextUtils.isEmpty(template)) {
            template = DbUtils.getUserInfo4Db().getShareDomain();
            if (TextUtils.isEmpty(template)) {
                template = "http://www.invite.example/?inviteCode=%s&channel=%s";
            }
        }
        // The template's two %s slots take the user's invitation code, then the cached share
        // channel, in that order.
        String link = String.format(template, DbUtils.getUserInfo4Db().getInvitationCode(), APP.mACache.getAsString("SHARE_CHANNEL"));
        String text = String.format(getContext().getString(R.string.promotion_info), getContext().getString(R.string.app_name), link);
        // Uses the activity given to setNewsBean, otherwise the one resolved from this view's
        // context.
        Activity activity = mActivity != null ? mActivity : com.blankj.utilcode.util.ActivityUtils.getActivityByContext(getContext());
        new Share2.Builder(activity)
                .setContentType("text/plain")
                .setTextContent(text)
                .setTitle(getContext().getString(R.string.share_to))
                .build()
                .shareBySystem();
        APP.canShowBackAd = false;
    }

    @Override
    public void onStatePlaying() {
        super.onStatePlaying();
        // The first time playback reaches the playing state without setPrepare(true), it marks the
        // item prepared, pauses and shows the paused state. It returns before the guide or the
        // report, so the next start runs the full path.
        if (!isPrepare) {
            isPrepare = true;
            JZMediaManager.pause();
            onStatePause();
            return;
        }
        mPlayPause.setImageResource(R.drawable.icon_player_pause);
        // The flag is saved before the guide is shown, so the guide appears at most once per
        // install.
        if (!MMKVUtils.getBoolean(GUIDE_SHOWN, false)) {
            MMKVUtils.save(GUIDE_SHOWN, true);
            mGuide.setVisibility(VISIBLE);
            mGuide.setType(VideoDetailGuideView.GUIDE_SHOW_TYPE_DEFAULT);
            mGuide.setDoDraw(true);
            mGuide.startHandAnim();
        }
        // isReportService becomes true only on a successful answer that carries data. A failure or
        // an empty answer leaves it false, so a later onStatePlaying posts again.
        if (mNewsBean != null && !isReportService) {
            DataSource.postWatch(mNewsBean.id, mNewsBean.tagId + "", new Callback<WatchResultBean>() {
                @Override
                public void onResponse(Call<WatchResultBean> call, Response<WatchResultBean> response) {
                    if (response.isSuccessful() && response.body() != null && response.body().data != null) {
                        // The user info in the answer replaces the stored one.
                        DbUtils.saveUserInfo(response.body().data);
                        isReportService = true;
                    }
                }

                @Override
                public void onFailure(Call<WatchResultBean> call, Throwable t) {
                }
            });
        }
    }

    @Override
    public void onStatePause() {
        super.onStatePause();
        mPlayPause.setImageResource(R.drawable.icon_player_start);
    }

    @Override
    public void onProgress(int progress, long position, long duration) {
        super.onProgress(progress, position, duration);
        // Saves the position at most about once every 3 s of progress callbacks.
        if (System.currentTimeMillis() - lastSaveProgressTime > 3000) {
            saveProgress(position);
            lastSaveProgressTime = System.currentTimeMillis();
        }
    }

    @Override
    public void saveProgress(long progress) {
        // With no bound item, nothing is saved.
        if (mNewsBean != null) {
            DbUtils.saveProgress(mNewsBean, progress);
        }
    }

    @Override
    public long getProgress() {
        // With no bound item, the position is 0.
        return mNewsBean == null ? 0 : DbUtils.getProgress(mNewsBean).getProgress();
    }
}
