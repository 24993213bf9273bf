/*
 * Library stand-in for BlurLockView (com.nightonke.blurlockview), which Maven Central does not serve:
 * a password lock over a blurred copy of another view. It shows one mark per digit of the correct
 * password (filled as digits are typed) over a digit pad whose bottom row holds the left key, 0 and
 * the right key (which takes back the last digit). Each digit is reported to input(); once as many
 * digits as the correct password has are typed, the listener hears correct() or incorrect() and the
 * typing starts over.
 */
package com.nightonke.blurlockview;

import android.animation.AnimatorListenerAdapter;
import android.animation.Animator;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

public class BlurLockView extends FrameLayout {
    private static final int SCALE = 8;

    private final TextView mIndicator;
    private final LinearLayout mPad;
    private final List<TextView> mTexts = new ArrayList<>();
    private final TextView mLeftButton;
    private final TextView mRightButton;
    private final StringBuilder mInput = new StringBuilder();
    private String mCorrectPassword;
    private OnPasswordInputListener mListener;
    private View mBlurredView;
    private int mBlurRadius = 8;
    private Bitmap mBlurBitmap;

    public BlurLockView(Context context) {
        this(context, null);
    }

    public BlurLockView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setWillNotDraw(false);
        mPad = new LinearLayout(context);
        mPad.setOrientation(LinearLayout.VERTICAL);
        mPad.setGravity(Gravity.CENTER_HORIZONTAL);
        addView(mPad, new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER));

        mIndicator = newText(context, 24);
        mPad.addView(mIndicator);
        String[] keys = {"1", "2", "3", "4", "5", "6", "7", "8", "9"};
        LinearLayout row = null;
        for (int i = 0; i < keys.length; i++) {
            if (i % 3 == 0) {
                row = newRow(context);
            }
            row.addView(newDigitKey(context, keys[i]));
        }
        row = newRow(context);
        // The left key gets no click handler in this stub; in BlurLockView its clicks go to the
        // listener set with setOnLeftButtonClickListener.
        mLeftButton = newKey(context, "");
        row.addView(mLeftButton);
        row.addView(newDigitKey(context, "0"));
        mRightButton = newKey(context, "");
        mRightButton.setOnClickListener(v -> {
            if (mInput.length() > 0) {
                mInput.setLength(mInput.length() - 1);
                updateIndicator();
            }
        });
        row.addView(mRightButton);
        updateIndicator();
    }

    // ---- settings ----

    public void setBlurredView(View blurredView) {
        mBlurredView = blurredView;
        invalidate();
    }

    public void setBlurRadius(int blurRadius) {
        mBlurRadius = blurRadius;
        invalidate();
    }

    /** The typing starts over, with one mark per digit of this password. */
    public void setCorrectPassword(String correctPassword) {
        mCorrectPassword = correctPassword;
        mInput.setLength(0);
        updateIndicator();
    }

    public void setLeftButton(String text) {
        mLeftButton.setText(text);
    }

    public void setRightButton(String text) {
        mRightButton.setText(text);
    }

    public void setTypeface(Typeface typeface) {
        for (TextView text : mTexts) {
            text.setTypeface(typeface);
        }
    }

    public void setTextColor(int color) {
        for (TextView text : mTexts) {
            text.setTextColor(color);
        }
    }

    /** NUMBER, the one kind, is typed on the digit pad; the typing starts over, animate fades the pad in. */
    public void setType(Password type, boolean animate) {
        // type is ignored here and the pad is always digits. In BlurLockView, the TEXT type shows
        // a letter keyboard instead.
        mInput.setLength(0);
        updateIndicator();
        if (animate) {
            mPad.setAlpha(0f);
            mPad.animate().alpha(1f).setDuration(300).start();
        }
    }

    public void setOnPasswordInputListener(OnPasswordInputListener listener) {
        mListener = listener;
    }

    /** Fades the lock out over duration ms with the given easing, then removes it from the layout. */
    public void hide(int duration, Directions.HideType hideType, Eases.EaseType easeType) {
        // hideType is ignored, so this stub always fades the lock out. BlurLockView can also slide
        // it off in the given direction.
        animate().alpha(0f).setDuration(duration).setInterpolator(easeType).setListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                setVisibility(GONE);
            }
        }).start();
    }

    // ---- typing ----

    private void onDigit(String digit) {
        mInput.append(digit);
        updateIndicator();
        String typed = mInput.toString();
        if (mListener != null) {
            mListener.input(typed);
        }
        if (mCorrectPassword != null && typed.length() >= mCorrectPassword.length()) {
            mInput.setLength(0);
            updateIndicator();
            if (mListener != null) {
                if (typed.equals(mCorrectPassword)) {
                    mListener.correct(typed);
                } else {
                    mListener.incorrect(typed);
                }
            }
        }
    }

    private void updateIndicator() {
        int length = mCorrectPassword == null ? mInput.length() : Math.max(mCorrectPassword.length(), mInput.length());
        StringBuilder marks = new StringBuilder();
        for (int i = 0; i < length; i++) {
            marks.append(i < mInput.length() ? '\u25CF' : '\u25CB');
        }
        mIndicator.setText(marks);
    }

    private TextView newText(Context context, int sp) {
        TextView text = new TextView(context);
        text.setTextSize(sp);
        text.setGravity(Gravity.CENTER);
        mTexts.add(text);
        return text;
    }

    private LinearLayout newRow(Context context) {
        LinearLayout row = new LinearLayout(context);
        row.setOrientation(LinearLayout.HORIZONTAL);
        mPad.addView(row);
        return row;
    }

    private TextView newKey(Context context, String label) {
        // a word such as "Delete" fits a key on one line only at a smaller size than a digit
        TextView key = newText(context, label.isEmpty() ? 18 : 28);
        key.setText(label);
        int size = (int) (72 * getResources().getDisplayMetrics().density);
        key.setLayoutParams(new LinearLayout.LayoutParams(size, size));
        return key;
    }

    private TextView newDigitKey(Context context, String digit) {
        TextView key = newKey(context, digit);
        key.setOnClickListener(v -> onDigit(digit));
        return key;
    }

    // ---- blurred background ----

    @Override
    protected void dispatchDraw(Canvas canvas) {
        drawBlurred(canvas);
        super.dispatchDraw(canvas);
    }

    /** Draws the blurred view shrunk, box-blurs it and draws it back over its own place. */
    private void drawBlurred(Canvas canvas) {
        if (mBlurredView == null || mBlurredView.getWidth() == 0 || mBlurredView.getHeight() == 0) {
            return;
        }
        int width = Math.max(1, mBlurredView.getWidth() / SCALE);
        int height = Math.max(1, mBlurredView.getHeight() / SCALE);
        if (mBlurBitmap == null || mBlurBitmap.getWidth() != width || mBlurBitmap.getHeight() != height) {
            mBlurBitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        }
        mBlurBitmap.eraseColor(0);
        Canvas small = new Canvas(mBlurBitmap);
        small.scale(1f / SCALE, 1f / SCALE);
        mBlurredView.draw(small);
        boxBlur(mBlurBitmap, Math.max(1, mBlurRadius / 2));

        int[] blurredAt = new int[2], selfAt = new int[2];
        mBlurredView.getLocationInWindow(blurredAt);
        getLocationInWindow(selfAt);
        canvas.save();
        canvas.translate(blurredAt[0] - selfAt[0], blurredAt[1] - selfAt[1]);
        canvas.scale(SCALE, SCALE);
        canvas.drawBitmap(mBlurBitmap, 0, 0, null);
        canvas.restore();
    }

    private static void boxBlur(Bitmap bitmap, int radius) {
        int w = bitmap.getWidth(), h = bitmap.getHeight();
        int[] pixels = new int[w * h];
        bitmap.getPixels(pixels, 0, w, 0, 0, w, h);
        int[] pass = new int[w * h];
        blurLine(pixels, pass, w, h, radius, 1, w);
        blurLine(pass, pixels, h, w, radius, w, 1);
        bitmap.setPixels(pixels, 0, w, 0, 0, w, h);
    }

    /** Averages each pixel with its neighbours along one axis (step), for every line (lineStep). */
    private static void blurLine(int[] in, int[] out, int length, int lines, int radius, int step, int lineStep) {
        for (int line = 0; line < lines; line++) {
            int base = line * lineStep;
            for (int i = 0; i < length; i++) {
                int a = 0, r = 0, g = 0, b = 0, n = 0;
                for (int k = Math.max(0, i - radius); k <= Math.min(length - 1, i + radius); k++) {
                    int c = in[base + k * step];
                    a += c >>> 24;
                    r += (c >> 16) & 0xFF;
                    g += (c >> 8) & 0xFF;
                    b += c & 0xFF;
                    n++;
                }
                out[base + i * step] = (a / n) << 24 | (r / n) << 16 | (g / n) << 8 | (b / n);
            }
        }
    }

    public interface OnPasswordInputListener {
        void correct(String inputPassword);

        void incorrect(String inputPassword);

        void input(String inputPassword);
    }
}
