/*
 * Builds a gesture-driven video controller whose visible parts are all control components rather
 * than an inflated layout. Completion, error and picture-in-picture views are attached once during
 * view setup. A subtitle component can be attached later, replaced by a new one bound to another
 * ExoVideoView, or detached.
 */
package com.daldeno.huluflix.moviebox.player.widget.controller;

import android.content.Context;
import android.util.AttributeSet;

import com.daldeno.huluflix.moviebox.player.component.ExoSubtitleView;
import com.daldeno.huluflix.moviebox.player.component.PipControlView;
import com.daldeno.huluflix.moviebox.player.widget.ExoVideoView;

import xyz.doikki.videocontroller.component.CompleteView;
import xyz.doikki.videocontroller.component.ErrorView;
import xyz.doikki.videoplayer.controller.GestureVideoController;

public class FloatController extends GestureVideoController {

    /**
     * Holds the subtitle component last attached, or null until addSubtitleComponent first runs;
     * removal does not clear it.
     */
    private  ExoSubtitleView mExoSubtitleView;

    public FloatController(Context context) {
        super(context);
    }

    public FloatController(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected int getLayoutId() {
        // Returning 0 supplies no layout resource, so the controller shows only the components
        // added in initView.
        return 0;
    }

    @Override
    protected void initView() {
        super.initView();
        addControlComponent(new CompleteView(getContext()));
        addControlComponent(new ErrorView(getContext()));
        addControlComponent(new PipControlView(getContext()));
    }

    /**
     * Every call builds a fresh subtitle view bound to the given player; an existing one is
     * removed first, so two are never attached together.
     */
    public void addSubtitleComponent(ExoVideoView exoVideo) {
        if(mExoSubtitleView == null){
            mExoSubtitleView = new ExoSubtitleView(getContext());
            mExoSubtitleView.setVideoView(exoVideo);
            addControlComponent(mExoSubtitleView);
        }else {
            removeControlComponent(mExoSubtitleView);
            mExoSubtitleView = new ExoSubtitleView(getContext());
            mExoSubtitleView.setVideoView(exoVideo);
            addControlComponent(mExoSubtitleView);
        }
    }
    public void removeSubtitleComponent(){
        if(mExoSubtitleView != null){
            removeControlComponent(mExoSubtitleView);
        }
    }

}
