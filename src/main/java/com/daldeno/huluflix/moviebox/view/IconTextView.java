/*
 * A centred text view with an optional top icon that can draw a red badge over its top right.
 * setRedPointCount stores the badge text and invalidates. onDraw paints the normal text and icon
 * first, then the circle and any centred white count on top.
 */
package com.daldeno.huluflix.moviebox.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.ContextCompat;

/**
 * A bottom-bar tab: an icon above its title, with an optional red badge that shows a count at
 * the icon's top right corner.
 */
public class IconTextView extends AppCompatTextView {

    private final Paint mPointPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mCountPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private String mRedPointCount;

    public IconTextView(Context context) {
        this(context, null);
    }

    public IconTextView(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.textViewStyle);
    }

    public IconTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setGravity(Gravity.CENTER);
        mPointPaint.setColor(Color.RED);
        mCountPaint.setColor(Color.WHITE);
        mCountPaint.setTextAlign(Paint.Align.CENTER);
        // The count text is 70% of the title size.
        mCountPaint.setTextSize(getTextSize() * 0.7f);
    }

    /** Shows the drawable resource iconRes above the title. */
    public void setIcon(int iconRes) {
        Drawable icon = ContextCompat.getDrawable(getContext(), iconRes);
        setCompoundDrawablesWithIntrinsicBounds(null, icon, null, null);
    }

    /** Shows the red badge with count as its text. */
    public void setRedPointCount(String count) {
        mRedPointCount = count;
        invalidate();
    }

    /** Hides the red badge. */
    public void removeRedPoint() {
        mRedPointCount = null;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (mRedPointCount == null) {
            return;
        }
        // A null count means no badge. An empty string gives a small dot of radius textSize/4; any
        // other text gives a badge of radius 0.6 times textSize. With textSize 30, that is 7.5 or
        // 18.
        float radius = TextUtils.isEmpty(mRedPointCount) ? getTextSize() / 4 : getTextSize() * 0.6f;
        Drawable icon = getCompoundDrawables()[1];
        // A top compound drawable is centred horizontally, so (width + iconWidth) / 2 is its right
        // edge. Example: width 100 and icon 40 give cx 70. Without an icon, the badge sits against
        // the view's right edge.
        float cx = icon == null ? getWidth() - radius : (getWidth() + icon.getBounds().width()) / 2f;
        // The badge's top touches the top padding line.
        float cy = getPaddingTop() + radius;
        canvas.drawCircle(cx, cy, radius, mPointPaint);
        if (!TextUtils.isEmpty(mRedPointCount)) {
            // Centres the text vertically on cy. Ascent is negative, so subtracting half of
            // descent plus ascent moves the baseline down by half the text height.
            float baseline = cy - (mCountPaint.descent() + mCountPaint.ascent()) / 2;
            canvas.drawText(mRedPointCount, cx, baseline, mCountPaint);
        }
    }
}
