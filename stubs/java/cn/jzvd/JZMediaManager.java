/*
 * Library stand-in, written for this build: cn.jzvd.JZMediaManager of the JiaoZi video player (6.x
 * API plus the fork's members: getCurrentPosition(IResult), setVideoKey, the subtitle calls). One
 * media engine (a JZMediaInterface) is shared by every player; this class loads a source into it,
 * owns the TextureView the video is drawn on and forwards the static controls to the engine.
 * Media work runs on mMediaHandler, a handler on the main looper: the engines are asynchronous
 * themselves (MediaPlayer.prepareAsync, ExoPlayer).
 */
package cn.jzvd;

import android.app.Activity;
import android.graphics.SurfaceTexture;
import android.os.Handler;
import android.os.Looper;
import android.view.Surface;
import android.view.TextureView;

import com.google.android.exoplayer2.ui.SubtitleView;

public class JZMediaManager {

    private static JZMediaManager jzMediaManager;

    public JZMediaInterface jzMediaInterface = new JZMediaSystem();
    public int currentVideoWidth = 0;
    public int currentVideoHeight = 0;
    public Handler mMediaHandler = new Handler(Looper.getMainLooper());
    final Handler mainThreadHandler = new Handler(Looper.getMainLooper());

    /**
     * Counts loads and releases, so engine reports from media that is gone are dropped.
     */
    int generation = 0;
    /**
     * The source loaded into the engine, null when nothing is.
     */
    JZDataSource dataSource;
    /**
     * Names the video being played for the saved progress, instead of its url; null falls back
     * to the url.
     */
    String videoKey;
    /**
     * The last position a player read while playing; what it saves when it stops.
     */
    long lastPosition = 0;

    TextureView textureView;
    private SurfaceTexture savedSurfaceTexture;
    private Surface surface;

    public static JZMediaManager instance() {
        if (jzMediaManager == null) {
            jzMediaManager = new JZMediaManager();
        }
        return jzMediaManager;
    }

    public interface IResult<T> {
        void onResult(T data);
    }

    /**
     * Loads the source into the engine, dropping what it held; the engine reports back when it
     * can play.
     */
    void prepare(JZDataSource source) {
        generation++;
        dataSource = source;
        lastPosition = 0;
        currentVideoWidth = 0;
        currentVideoHeight = 0;
        final JZMediaInterface engine = jzMediaInterface;
        final int loadGeneration = generation;
        mMediaHandler.post(() -> {
            if (loadGeneration != generation) {
                return;
            }
            engine.release();
            engine.jzDataSource = source;
            if (surface != null) {
                engine.setSurface(surface);
            }
            engine.prepare();
        });
    }

    void releaseMediaPlayer() {
        generation++;
        dataSource = null;
        lastPosition = 0;
        currentVideoWidth = 0;
        currentVideoHeight = 0;
        final JZMediaInterface engine = jzMediaInterface;
        mMediaHandler.post(engine::release);
        if (savedSurfaceTexture != null) {
            savedSurfaceTexture.release();
            savedSurfaceTexture = null;
        }
        if (surface != null) {
            surface.release();
            surface = null;
        }
    }

    /**
     * A fresh TextureView for the next load; the video surface is handed to the engine when the
     * view gets one, and kept while the view moves between a player and its fullscreen copy.
     */
    TextureView newTextureView(android.content.Context context) {
        if (savedSurfaceTexture != null) {
            savedSurfaceTexture.release();
            savedSurfaceTexture = null;
        }
        if (surface != null) {
            surface.release();
            surface = null;
        }
        TextureView view = new TextureView(context.getApplicationContext());
        view.setSurfaceTextureListener(new TextureView.SurfaceTextureListener() {
            @Override
            public void onSurfaceTextureAvailable(SurfaceTexture surfaceTexture, int width, int height) {
                if (savedSurfaceTexture == null) {
                    savedSurfaceTexture = surfaceTexture;
                    surface = new Surface(surfaceTexture);
                    jzMediaInterface.setSurface(surface);
                } else if (view.getSurfaceTexture() != savedSurfaceTexture) {
                    view.setSurfaceTexture(savedSurfaceTexture);
                }
            }

            @Override
            public void onSurfaceTextureSizeChanged(SurfaceTexture surfaceTexture, int width, int height) {
            }

            @Override
            public boolean onSurfaceTextureDestroyed(SurfaceTexture surfaceTexture) {
                // Kept (false) while it is the video's surface, so a move to fullscreen keeps it.
                return surfaceTexture != savedSurfaceTexture;
            }

            @Override
            public void onSurfaceTextureUpdated(SurfaceTexture surfaceTexture) {
            }
        });
        textureView = view;
        return view;
    }

    public static Object getCurrentUrl() {
        JZDataSource source = instance().dataSource;
        return source == null ? null : source.getCurrentUrl();
    }

    public static long getCurrentPosition() {
        return instance().jzMediaInterface.getCurrentPosition();
    }

    /**
     * Reads the position on the media handler and hands it to the result on the main thread.
     */
    public static void getCurrentPosition(IResult<Long> result) {
        JZMediaManager manager = instance();
        manager.mMediaHandler.post(() -> {
            long position = manager.jzMediaInterface.getCurrentPosition();
            manager.mainThreadHandler.post(() -> result.onResult(position));
        });
    }

    static long getDuration() {
        return instance().jzMediaInterface.getDuration();
    }

    public static void seekTo(long time) {
        instance().jzMediaInterface.seekTo(time);
    }

    public static void pause() {
        instance().jzMediaInterface.pause();
    }

    public static void start() {
        instance().jzMediaInterface.start();
    }

    public static void setSpeed(float speed) {
        instance().jzMediaInterface.setSpeed(speed);
    }

    public static void setVideoKey(String videoKey) {
        instance().videoKey = videoKey;
    }

    public static void setSubtitleView(Activity activity, SubtitleView subtitleView) {
        instance().jzMediaInterface.setSubtitleView(activity, subtitleView);
    }

    public static void showSubtitleSelector(Activity activity, SubtitleView subtitleView) {
        instance().jzMediaInterface.showSubtitleSelector(activity, subtitleView);
    }

    public static void selectSubtitle(int index) {
        instance().jzMediaInterface.selectSubtitle(index);
    }
}
