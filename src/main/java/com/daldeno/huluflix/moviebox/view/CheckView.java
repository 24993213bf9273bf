/*
 * A circular Checkable view. A click flips the state through toggle, and setChecked redraws only
 * when the value really changes. onDraw paints a grey ring while unchecked, or a filled disc with
 * a white tick while checked, both sized to the view's smaller side.
 */
package com.daldeno.huluflix.moviebox.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Checkable;

/**
 * A round check box: a tap toggles it, and a tick is drawn while it is checked.
 */
public class CheckView extends View implements Checkable {

    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path mTick = new Path();
    private boolean mChecked;

    public CheckView(Context context) {
        this(context, null);
    }

    public CheckView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The stroke is 2 dp, and onDraw subtracts it from the radius so the ring stays inside the
        // view's bounds.
        mPaint.setStrokeWidth(getResources().getDisplayMetrics().density * 2);
        setOnClickListener(v -> toggle());
    }

    @Override
    public void setChecked(boolean checked) {
        // Equal values are skipped, so setting the same state again does not redraw.
        if (mChecked != checked) {
            mChecked = checked;
            invalidate();
        }
    }

    @Override
    public boolean isChecked() {
        return mChecked;
    }

    @Override
    public void toggle() {
        setChecked(!mChecked);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float size = Math.min(getWidth(), getHeight());
        // Example: a 48 by 40 px view at density 2 has size 40, centre (24, 20) and radius 20 - 4
        // = 16.
        float cx = getWidth() / 2f, cy = getHeight() / 2f, r = size / 2f - mPaint.getStrokeWidth();
        mPaint.setStyle(mChecked ? Paint.Style.FILL : Paint.Style.STROKE);
        mPaint.setColor(mChecked ? Color.parseColor("#E5A00D") : Color.GRAY);
        canvas.drawCircle(cx, cy, r, mPaint);
        if (mChecked) {
            mTick.reset();
            // The tick is placed relative to the radius. With r = 16 it runs from (cx-8, cy) down
            // to (cx-2, cy+5.33), then up to (cx+8, cy-5.33).
            mTick.moveTo(cx - r / 2, cy);
            mTick.lineTo(cx - r / 8, cy + r / 3);
            mTick.lineTo(cx + r / 2, cy - r / 3);
            // The style goes back to STROKE because the disc just set FILL; otherwise the tick
            // path would be drawn filled.
            mPaint.setStyle(Paint.Style.STROKE);
            mPaint.setColor(Color.WHITE);
            canvas.drawPath(mTick, mPaint);
        }
    }
}
