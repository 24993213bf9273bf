/*
 * Library stand-in for EasyFloat (com.lzf.easyfloat), which Maven Central does not serve: a view
 * floating over one activity's content. show() inflates the layout into a frame placed by gravity and
 * offset over the activity (over the whole window, status bar included, with setImmersionStatusBar
 * true); the user can drag it, taps still reach the views inside, and with RESULT_HORIZONTAL it
 * moves to the nearer side edge when let go. One float per tag and activity; hide and show
 * take it off and put it back on screen.
 */
package com.lzf.easyfloat;

import android.app.Activity;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.lzf.easyfloat.enums.SidePattern;
import com.lzf.easyfloat.interfaces.OnInvokeView;

public final class EasyFloat {

    private EasyFloat() {
    }

    public static Builder with(Activity activity) {
        return new Builder(activity);
    }

    /** Hides the activity's float with this tag, if it has one. */
    public static void hide(Activity activity, String tag) {
        setVisibility(activity, tag, View.GONE);
    }

    /** Shows again the activity's float with this tag, if it has one. */
    public static void show(Activity activity, String tag) {
        setVisibility(activity, tag, View.VISIBLE);
    }

    private static void setVisibility(Activity activity, String tag, int visibility) {
        View floatLayout = activity.getWindow().getDecorView().findViewWithTag(tag);
        if (floatLayout != null) {
            floatLayout.setVisibility(visibility);
        }
    }

    public static final class Builder {
        private final Activity activity;
        private SidePattern sidePattern = SidePattern.DEFAULT;
        private String tag;
        private boolean immersionStatusBar = false;
        private int gravity = Gravity.START | Gravity.TOP;
        private int offsetX, offsetY;
        private int layoutId;
        private OnInvokeView invokeView;

        Builder(Activity activity) {
            this.activity = activity;
        }

        public Builder setSidePattern(SidePattern sidePattern) {
            this.sidePattern = sidePattern;
            return this;
        }

        public Builder setTag(String tag) {
            this.tag = tag;
            return this;
        }

        public Builder setImmersionStatusBar(boolean immersionStatusBar) {
            this.immersionStatusBar = immersionStatusBar;
            return this;
        }

        public Builder setGravity(int gravity, int offsetX, int offsetY) {
            this.gravity = gravity;
            this.offsetX = offsetX;
            this.offsetY = offsetY;
            return this;
        }

        public Builder setLayout(int layoutId, OnInvokeView invokeView) {
            this.layoutId = layoutId;
            this.invokeView = invokeView;
            return this;
        }

        public void show() {
            if (activity.isFinishing()) {
                return;
            }
            ViewGroup decor = (ViewGroup) activity.getWindow().getDecorView();
            if (tag != null && decor.findViewWithTag(tag) != null) {
                return;
            }
            ViewGroup parent = immersionStatusBar ? decor : (ViewGroup) activity.findViewById(android.R.id.content);
            FloatLayout floatLayout = new FloatLayout(activity, sidePattern);
            floatLayout.setTag(tag);
            View view = LayoutInflater.from(activity).inflate(layoutId, floatLayout, false);
            floatLayout.addView(view);
            parent.addView(floatLayout, new FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, gravity));
            floatLayout.setTranslationX(offsetX);
            floatLayout.setTranslationY(offsetY);
            if (invokeView != null) {
                invokeView.invoke(view);
            }
        }
    }

    /** The frame around the floating view: moved by drags, which it takes from its children. */
    private static final class FloatLayout extends FrameLayout {
        private final SidePattern sidePattern;
        private final int touchSlop;
        private float downX, downY, startX, startY;
        private boolean dragging;

        FloatLayout(Context context, SidePattern sidePattern) {
            super(context);
            this.sidePattern = sidePattern;
            this.touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        }

        @Override
        public boolean onInterceptTouchEvent(MotionEvent ev) {
            switch (ev.getActionMasked()) {
                case MotionEvent.ACTION_DOWN:
                    begin(ev);
                    return false;
                case MotionEvent.ACTION_MOVE:
                    dragging = dragging || Math.hypot(ev.getRawX() - downX, ev.getRawY() - downY) > touchSlop;
                    return dragging;
                default:
                    return false;
            }
        }

        @Override
        public boolean onTouchEvent(MotionEvent ev) {
            switch (ev.getActionMasked()) {
                case MotionEvent.ACTION_DOWN:
                    begin(ev);
                    return true;
                case MotionEvent.ACTION_MOVE:
                    dragging = dragging || Math.hypot(ev.getRawX() - downX, ev.getRawY() - downY) > touchSlop;
                    if (dragging) {
                        moveTo(startX + ev.getRawX() - downX, startY + ev.getRawY() - downY);
                    }
                    return true;
                case MotionEvent.ACTION_UP:
                case MotionEvent.ACTION_CANCEL:
                    if (dragging && sidePattern == SidePattern.RESULT_HORIZONTAL) {
                        View parent = (View) getParent();
                        float left = getLeft() + getTranslationX();
                        boolean toLeft = left + getWidth() / 2f < parent.getWidth() / 2f;
                        animate().translationX(toLeft ? -getLeft() : parent.getWidth() - getRight()).setDuration(200).start();
                    }
                    dragging = false;
                    return true;
                default:
                    return true;
            }
        }

        private void begin(MotionEvent ev) {
            downX = ev.getRawX();
            downY = ev.getRawY();
            startX = getTranslationX();
            startY = getTranslationY();
            dragging = false;
        }

        /** Moves by translation, kept inside the parent. */
        private void moveTo(float translationX, float translationY) {
            View parent = (View) getParent();
            setTranslationX(Math.max(-getLeft(), Math.min(parent.getWidth() - getRight(), translationX)));
            setTranslationY(Math.max(-getTop(), Math.min(parent.getHeight() - getBottom(), translationY)));
        }
    }
}
