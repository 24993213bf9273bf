/*
 * Keeps one app-wide ExoVideoView and moves it between a screen's layout and a draggable overlay
 * window. startFloatWindow detaches the view, gives it the FloatController with the player's
 * current states, and adds it to the FloatView, which it puts in WindowManager. stopFloatWindow
 * takes the window down and leaves the view detached. mIsShowing is the state every method checks:
 * while it is true, reset, pause, resume and onBackPress leave the player alone so the floating
 * window keeps playing. The instance is built lazily by getInstance from the application context.
 */
package com.daldeno.huluflix.moviebox.player.util;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.PixelFormat;
import android.os.Build;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.ViewConfiguration;
import android.view.WindowManager;
import android.widget.FrameLayout;

import com.daldeno.huluflix.moviebox.APP;
import com.daldeno.huluflix.moviebox.bean.NewsInfo;
import com.daldeno.huluflix.moviebox.player.widget.ExoVideoView;
import com.daldeno.huluflix.moviebox.player.widget.controller.FloatController;

import xyz.doikki.videoplayer.player.VideoViewManager;

/**
 * The app's one shared player (the ExoVideoView registered as "pip" with VideoViewManager) and
 * its floating window: startFloatWindow moves the player, as it plays, into a small window over
 * every app (it needs the overlay permission) with the FloatController; stopFloatWindow takes it
 * out again. currentNewsInfo is the item the player plays.
 */
public class PIPManager {

    /**
     * Built on the first getInstance call and never cleared, so the view, controller and window
     * live as long as the process.
     */
    private static PIPManager sInstance;

    private final ExoVideoView mVideoView;
    private final FloatController mFloatController;
    private final FloatView mFloatView;
    private final WindowManager mWindowManager;
    /**
     * True only between a startFloatWindow that got through WindowManager.addView and the next
     * stopFloatWindow; it keeps the window from being added or removed twice.
     */
    private boolean mIsShowing;
    private NewsInfo mCurrentNewsInfo;

    /**
     * Everything is built on the application context, so the view does not hold any activity.
     * Registering the view in VideoViewManager under "pip" lets other code fetch this same player
     * by that tag.
     */
    private PIPManager() {
        Context context = APP.getAppContext();
        mVideoView = new ExoVideoView(context);
        VideoViewManager.instance().add(mVideoView, "pip");
        mFloatController = new FloatController(context);
        mFloatView = new FloatView(context);
        mWindowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
    }

    public static synchronized PIPManager getInstance() {
        if (sInstance == null) {
            sInstance = new PIPManager();
        }
        return sInstance;
    }

    public boolean isStartFloatWindow() {
        return mIsShowing;
    }

    public NewsInfo getCurrentNewsInfo() {
        return mCurrentNewsInfo;
    }

    public void setCurrentNewsInfo(NewsInfo currentNewsInfo) {
        mCurrentNewsInfo = currentNewsInfo;
    }

    /**
     * The steps run in this order for these reasons. The view is detached first because a view may
     * have only one parent. The controller gets the current play and player states so it shows the
     * right buttons at once. mIsShowing is set last, so if addView throws (for example without the
     * overlay permission) the flag stays false and a later call can try again.
     */
    public void startFloatWindow() {
        if (mIsShowing) {
            return;
        }
        Utils.removeViewFormParent(mVideoView);
        mVideoView.setVideoController(mFloatController);
        mFloatController.setPlayState(mVideoView.getCurrentPlayState());
        mFloatController.setPlayerState(mVideoView.getCurrentPlayerState());
        mFloatView.addView(mVideoView);
        mWindowManager.addView(mFloatView, mFloatView.params);
        mIsShowing = true;
    }

    /**
     * Removes the window first, then detaches the view. The view still has the FloatController, so
     * the screen that takes it back must add it to its own layout and set its own controller.
     */
    public void stopFloatWindow() {
        if (!mIsShowing) {
            return;
        }
        mWindowManager.removeView(mFloatView);
        Utils.removeViewFormParent(mVideoView);
        mIsShowing = false;
    }

    /**
     * Stops and frees the player, unless it plays in the floating window.
     */
    public void reset() {
        if (mIsShowing) {
            return;
        }
        // Detaches, releases and drops the controller, so the next screen starts from a bare view
        // it can attach and configure.
        Utils.removeViewFormParent(mVideoView);
        mVideoView.release();
        mVideoView.setVideoController(null);
    }

    /**
     * Pauses the player when its screen goes to the background; the floating window plays on.
     */
    public void pause() {
        if (!mIsShowing) {
            mVideoView.pause();
        }
    }

    public void resume() {
        if (!mIsShowing) {
            mVideoView.resume();
        }
    }

    /**
     * Back first leaves the player's full screen; true when it did.
     */
    public boolean onBackPress() {
        // The && short-circuits, so while the window floats the player never sees Back and this
        // returns false.
        return !mIsShowing && mVideoView.onBackPressed();
    }

    /**
     * The floating window: a 16:9 frame of half the screen's width at the bottom right, which the
     * user can drag.
     */
    private static final class FloatView extends FrameLayout {
        /**
         * PIPManager passes these to WindowManager.addView, and onTouchEvent changes x and y in
         * place while the user drags.
         */
        final WindowManager.LayoutParams params = new WindowManager.LayoutParams();
        private final int touchSlop;
        private float downX, downY;
        private int startX, startY;
        private boolean dragging;

        FloatView(Context context) {
            super(context);
            touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
            // The sizes are integers. On a 1080 px wide screen the window is 540 wide and 540 * 9
            // / 16 = 303 high, the fraction dropped.
            int width = context.getResources().getDisplayMetrics().widthPixels / 2;
            params.width = width;
            params.height = width * 9 / 16;
            // From Android O an overlay must use TYPE_APPLICATION_OVERLAY; older releases use
            // TYPE_PHONE.
            params.type = Build.VERSION.SDK_INT >= Build.VERSION_CODES.O
                    ? WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY : WindowManager.LayoutParams.TYPE_PHONE;
            // Not focusable, so keys and Back go to the app underneath. Not touch-modal, so
            // touches outside the window reach the windows behind it.
            params.flags = WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE | WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL;
            params.format = PixelFormat.TRANSLUCENT;
            params.gravity = Gravity.END | Gravity.BOTTOM;
            // With END|BOTTOM gravity these are offsets in pixels from the right and bottom edges.
            params.x = 16;
            params.y = 200;
        }

        @Override
        public boolean onInterceptTouchEvent(MotionEvent ev) {
            // Raw screen coordinates are used because the window itself moves during a drag, which
            // would shift view-relative coordinates. The start offsets are saved so each move is
            // applied to where the window was at DOWN.
            if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
                downX = ev.getRawX();
                downY = ev.getRawY();
                startX = params.x;
                startY = params.y;
                dragging = false;
            } else if (ev.getActionMasked() == MotionEvent.ACTION_MOVE) {
                // Dragging latches once the finger has gone farther than touchSlop from DOWN. With
                // a slop of 24, a move of (10, 20) is 22.4 and stays a tap; (20, 20) is 28.3 and
                // becomes a drag.
                dragging = dragging || Math.hypot(ev.getRawX() - downX, ev.getRawY() - downY) > touchSlop;
            }
            // Returning true steals the rest of the gesture from the children. Taps therefore
            // still reach the controller, and only drags move the window.
            return dragging;
        }

        @SuppressLint("ClickableViewAccessibility")
        @Override
        public boolean onTouchEvent(MotionEvent ev) {
            // getParent is non-null only while the view is attached as a window, so
            // updateViewLayout is never called on a detached view.
            if (ev.getActionMasked() == MotionEvent.ACTION_MOVE && getParent() != null) {
                // gravity END|BOTTOM: x and y grow towards the left and the top
                params.x = startX - (int) (ev.getRawX() - downX);
                // Example: the window is at x 16 and the finger moves 100 px to the left, so rawX
                // - downX is -100 and x becomes 116.
                params.y = startY - (int) (ev.getRawY() - downY);
                ((WindowManager) getContext().getSystemService(Context.WINDOW_SERVICE)).updateViewLayout(this, params);
            }
            // Every event is consumed, so after a drag is intercepted the rest of the gesture
            // keeps coming here.
            return true;
        }
    }
}
