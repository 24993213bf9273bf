package andy.base;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;

import androidx.appcompat.widget.AppCompatButton;

/**
 * Close button of a full-screen ad: after startTimer(n) it shows the seconds left and can't be
 * tapped; at zero it turns into a close mark and its click listener works.
 */
public class AutoButton extends AppCompatButton {

    private final Handler handler = new Handler(Looper.getMainLooper());
    private int secondsLeft;

    private final Runnable tick = new Runnable() {
        @Override
        public void run() {
            if (secondsLeft > 0) {
                setText(String.valueOf(secondsLeft));
                secondsLeft--;
                handler.postDelayed(this, 1000);
            } else {
                setText("\u00D7");
                setEnabled(true);
            }
        }
    };

    public AutoButton(Context context) {
        super(context);
        setGravity(Gravity.CENTER);
        setPadding(0, 0, 0, 0);
        setTextColor(Color.WHITE);
        GradientDrawable circle = new GradientDrawable();
        circle.setShape(GradientDrawable.OVAL);
        circle.setColor(0x99000000);
        setBackground(circle);
        setText("\u00D7");
    }

    /** Counts down the given seconds before the button can close the ad. */
    public void startTimer(int seconds) {
        handler.removeCallbacks(tick);
        secondsLeft = seconds;
        setEnabled(false);
        tick.run();
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        handler.removeCallbacks(tick);
    }
}
