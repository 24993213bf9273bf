/*
 * Folds long text by measuring it off-screen with StaticLayout rather than with TextView's own
 * line limit. setOriginalText decides whether the text needs folding, and foldedText trims the
 * head until the ellipsis and open suffix fit in mMaxLines lines. A click flips between the folded
 * and expanded text through switchOpenClose. When animation is on, the click animates the layout
 * height from the old height to the measured new one, then returns it to WRAP_CONTENT. Setters
 * must be called before setOriginalText, since the text is built only there and on clicks.
 */
package com.daldeno.huluflix.moviebox.view;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Color;
import android.text.Layout;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.StaticLayout;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.util.AttributeSet;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * A text view that shows its text cut to a number of lines with an "open" suffix, and the whole
 * text with a "close" suffix once tapped; a second tap folds it again.
 */
public class ExpandableTextView extends AppCompatTextView {

    private static final String ELLIPSIS = "...";

    private CharSequence mOriginalText = "";
    /**
     * Integer.MAX_VALUE means nothing folds until setMaxLines is called.
     */
    private int mMaxLines = Integer.MAX_VALUE;
    /**
     * When greater than 0, this takes priority over getWidth in layoutOf, so the text can be
     * measured before the view has been laid out.
     */
    private int mInitWidth;
    private boolean mHasAnimation;
    private boolean mCloseInNewLine;
    private String mOpenSuffix = "";
    private String mCloseSuffix = "";
    private int mOpenSuffixColor = Color.BLUE;
    private int mCloseSuffixColor = Color.BLUE;
    private boolean mExpanded;
    /**
     * True only when the original text exceeds mMaxLines; clicks do nothing otherwise.
     */
    private boolean mFolds;

    public ExpandableTextView(Context context) {
        this(context, null);
    }

    public ExpandableTextView(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.textViewStyle);
    }

    public ExpandableTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOnClickListener(v -> {
            if (mFolds) {
                switchOpenClose();
            }
        });
    }

    /** The width the text is laid out in, before the view itself is measured. */
    public void initWidth(int width) {
        mInitWidth = width;
    }

    /** The number of lines shown while folded. */
    @Override
    public void setMaxLines(int maxLines) {
        // Only stores the value; the TextView line limit is left untouched, because folding works
        // by cutting the text.
        mMaxLines = maxLines;
    }

    public void setHasAnimation(boolean hasAnimation) {
        mHasAnimation = hasAnimation;
    }

    public void setOpenSuffix(String openSuffix) {
        mOpenSuffix = openSuffix;
    }

    public void setCloseSuffix(String closeSuffix) {
        mCloseSuffix = closeSuffix;
    }

    /** Puts the close suffix on a line of its own under the whole text. */
    public void setCloseInNewLine(boolean closeInNewLine) {
        mCloseInNewLine = closeInNewLine;
    }

    public void setOpenSuffixColor(int color) {
        mOpenSuffixColor = color;
    }

    public void setCloseSuffixColor(int color) {
        mCloseSuffixColor = color;
    }

    /** Sets the text and shows it folded when it needs more than the maximum lines. */
    public void setOriginalText(CharSequence text) {
        mOriginalText = text == null ? "" : text;
        mExpanded = false;
        // The whole text is laid out at the current width; a text of exactly mMaxLines lines stays
        // unfolded. Call this after initWidth or after layout: otherwise the width falls to 1 px,
        // and any text with more characters than mMaxLines folds.
        mFolds = layoutOf(mOriginalText).getLineCount() > mMaxLines;
        setText(mFolds ? foldedText() : mOriginalText);
    }

    private void switchOpenClose() {
        // The height is read before setText changes the content, so the animation starts from what
        // was on screen.
        int from = getHeight();
        mExpanded = !mExpanded;
        setText(mExpanded ? expandedText() : foldedText());
        // Skips the animation when it is disabled or when the view has no height yet because it
        // has not been laid out.
        if (!mHasAnimation || from == 0) {
            return;
        }
        // The end height is the new text's layout height plus the top and bottom compound padding,
        // measured before the view re-measures itself.
        int to = layoutOf(getText()).getHeight() + getCompoundPaddingTop() + getCompoundPaddingBottom();
        ValueAnimator animator = ValueAnimator.ofInt(from, to);
        animator.setDuration(300);
        // Each frame pins a fixed height so the parent re-lays the view at that size.
        animator.addUpdateListener(a -> {
            ViewGroup.LayoutParams params = getLayoutParams();
            params.height = (int) a.getAnimatedValue();
            setLayoutParams(params);
        });
        animator.addListener(new android.animation.AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(android.animation.Animator animation) {
                // At the end the height goes back to WRAP_CONTENT, so later text changes size the
                // view normally.
                ViewGroup.LayoutParams params = getLayoutParams();
                params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
                setLayoutParams(params);
            }
        });
        animator.start();
    }

    private CharSequence foldedText() {
        // getLineEnd(mMaxLines - 1) is the character offset where the last allowed line ends.
        // mMaxLines must be at least 1 here.
        int end = layoutOf(mOriginalText).getLineEnd(mMaxLines - 1);
        CharSequence head = mOriginalText.subSequence(0, end);
        SpannableStringBuilder folded = withSuffix(head, ELLIPSIS + " ", mOpenSuffix, mOpenSuffixColor);
        // Drops one character at a time until the head, ellipsis, space and open suffix fit in
        // mMaxLines lines. Example with mMaxLines 2: if the first two lines end at offset 80 and
        // the suffix pushes onto a third line, it tries 79, 78 and so on. Each try builds a new
        // StaticLayout.
        while (head.length() > 0 && layoutOf(folded).getLineCount() > mMaxLines) {
            head = head.subSequence(0, head.length() - 1);
            folded = withSuffix(head, ELLIPSIS + " ", mOpenSuffix, mOpenSuffixColor);
        }
        return folded;
    }

    private CharSequence expandedText() {
        // The close suffix follows the whole text, either after a space or on a line of its own.
        return withSuffix(mOriginalText, mCloseInNewLine ? "\n" : " ", mCloseSuffix, mCloseSuffixColor);
    }

    /**
     * TextUtils.concat keeps any spans of the text. Only the suffix gets the colour span, and
     * EXCLUSIVE_EXCLUSIVE keeps characters later inserted at its edges from taking the colour.
     */
    private static SpannableStringBuilder withSuffix(CharSequence text, String joint, String suffix, int color) {
        SpannableStringBuilder builder = new SpannableStringBuilder(TextUtils.concat(text, joint));
        int start = builder.length();
        builder.append(suffix);
        builder.setSpan(new ForegroundColorSpan(color), start, builder.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return builder;
    }

    private Layout layoutOf(CharSequence text) {
        int width = (mInitWidth > 0 ? mInitWidth : getWidth()) - getCompoundPaddingLeft() - getCompoundPaddingRight();
        // Uses the view's paint, line spacing and font padding so the measured line count matches
        // what the view draws. The minimum of 1 keeps the layout width positive.
        return new StaticLayout(text, getPaint(), Math.max(width, 1), Layout.Alignment.ALIGN_NORMAL,
                getLineSpacingMultiplier(), getLineSpacingExtra(), getIncludeFontPadding());
    }
}
