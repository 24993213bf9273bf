/*
 * Lets a two-finger pinch zoom the picture while keeping the zoom between its starting size and
 * MAX_SCALE times that. On the first touch the view captures the matrix of its current scale type
 * and switches to MATRIX. From then on, ScaleGestureDetector callbacks post relative scales onto
 * mMatrix around the gesture focus.
 */
package com.daldeno.huluflix.moviebox.view;

import android.content.Context;
import android.graphics.Matrix;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * An image view that zooms its picture with a two-finger pinch, between its fitted size and
 * four times that, around the point between the fingers.
 */
public class PinchImageView extends AppCompatImageView {

    private static final float MAX_SCALE = 4f;

    /**
     * mBaseMatrix is the fitted layout captured at the first touch, and mMatrix is the live matrix
     * shown. Zooming back to 1 restores the base.
     */
    private final Matrix mBaseMatrix = new Matrix();
    private final Matrix mMatrix = new Matrix();
    private final ScaleGestureDetector mScaleDetector;
    /**
     * The total zoom relative to the base, kept in [1, MAX_SCALE].
     */
    private float mScale = 1f;

    public PinchImageView(Context context) {
        this(context, null);
    }

    public PinchImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mScaleDetector = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                // Clamps the total zoom and applies only its ratio to the previous scale. Example:
                // at 3.5 with a gesture factor of 1.5 the target is 4, so the posted factor is
                // 4/3.5, about 1.14.
                float target = Math.max(1f, Math.min(MAX_SCALE, mScale * detector.getScaleFactor()));
                float factor = target / mScale;
                mScale = target;
                mMatrix.postScale(factor, factor, detector.getFocusX(), detector.getFocusY());
                // Back at 1, the matrix snaps to the base, dropping any shift built up by scaling
                // around off-centre points.
                if (mScale == 1f) {
                    mMatrix.set(mBaseMatrix);
                }
                setImageMatrix(mMatrix);
                return true;
            }
        });
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (getDrawable() == null) {
            return super.onTouchEvent(event);
        }
        // Runs once, on the first touch with a drawable. MATRIX is needed for setImageMatrix to
        // take effect, and the base must be captured before switching.
        if (getScaleType() != ScaleType.MATRIX) {
            mBaseMatrix.set(getImageMatrix());
            mMatrix.set(mBaseMatrix);
            setScaleType(ScaleType.MATRIX);
            setImageMatrix(mMatrix);
        }
        mScaleDetector.onTouchEvent(event);
        // Every event is consumed so the detector receives the whole gesture; the superclass never
        // sees them while a drawable is set.
        return true;
    }
}
