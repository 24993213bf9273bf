/*
 * Library stand-in, written for this build: cn.jzvd.JZMediaInterface of the JiaoZi video player
 * (6.x API plus the fork's subtitle members). It is the engine a player drives; JZMediaSystem
 * (android.media.MediaPlayer) is the default and the app can install its own with
 * Jzvd.setMediaInterface.
 *
 * Contract: JZMediaManager sets jzDataSource, then calls prepare() on its media handler (the main
 * looper here). The engine opens jzDataSource.getCurrentUrl() into the surface given by
 * setSurface and reports back with the notify* helpers below, which reach the current player on
 * the main thread: notifyPrepared() once it can play (the player then seeks to the saved position
 * and calls start()), notifyCompletion() at the end of the media, notifyError(what, extra),
 * notifyInfo(what, extra), notifySeekComplete() after each seekTo, notifyBufferingUpdate(percent)
 * and notifyVideoSizeChanged(width, height).
 */
package cn.jzvd;

import android.app.Activity;
import android.view.Surface;

import com.google.android.exoplayer2.ui.SubtitleView;

/**
 * The library's class also declares abstract isPlaying() and setVolume(left, right); this one asks
 * neither of an engine.
 */
public abstract class JZMediaInterface {

    /**
     * The source to open, set before prepare().
     */
    public JZDataSource jzDataSource;

    public abstract void prepare();

    public abstract void start();

    public abstract void pause();

    public abstract void seekTo(long time);

    public abstract void release();

    public abstract long getCurrentPosition();

    public abstract long getDuration();

    public abstract void setSurface(Surface surface);

    public abstract void setSpeed(float speed);

    /**
     * Where the engine draws subtitle cues; null drops the view. An engine without subtitle
     * tracks (the system player) has nothing to draw.
     */
    public void setSubtitleView(Activity activity, SubtitleView subtitleView) {
    }

    /**
     * Lets the user pick a subtitle track. An engine without subtitle tracks offers none.
     */
    public void showSubtitleSelector(Activity activity, SubtitleView subtitleView) {
    }

    /**
     * Selects subtitle track {@code index}, where 0 turns subtitles off. An engine without
     * subtitle tracks has nothing to select.
     */
    public void selectSubtitle(int index) {
    }

    protected final void notifyPrepared() {
        post(jzvd -> jzvd.onPrepared());
    }

    protected final void notifyCompletion() {
        post(jzvd -> jzvd.onAutoCompletion());
    }

    protected final void notifyError(int what, int extra) {
        post(jzvd -> jzvd.onError(what, extra));
    }

    protected final void notifyInfo(int what, int extra) {
        post(jzvd -> jzvd.onInfo(what, extra));
    }

    protected final void notifySeekComplete() {
        post(jzvd -> jzvd.onSeekComplete());
    }

    protected final void notifyBufferingUpdate(int percent) {
        post(jzvd -> jzvd.setBufferProgress(percent));
    }

    protected final void notifyVideoSizeChanged(int width, int height) {
        JZMediaManager manager = JZMediaManager.instance();
        manager.mainThreadHandler.post(() -> {
            manager.currentVideoWidth = width;
            manager.currentVideoHeight = height;
        });
        post(jzvd -> jzvd.onVideoSizeChanged());
    }

    interface PlayerCall {
        void run(Jzvd jzvd);
    }

    /**
     * Runs the call on the main thread on the current player, unless the media was released or
     * replaced in between (the generation changed) or no player is current.
     */
    private void post(PlayerCall call) {
        JZMediaManager manager = JZMediaManager.instance();
        final int generation = manager.generation;
        manager.mainThreadHandler.post(() -> {
            Jzvd jzvd = JzvdMgr.getCurrentJzvd();
            if (generation == manager.generation && manager.jzMediaInterface == this && jzvd != null) {
                call.run(jzvd);
            }
        });
    }
}
