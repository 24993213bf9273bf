/*
 * Builds its keys in code. The constructor adds one TextView per entry of KEYS to a three-column
 * grid and gives each real key a click handler. onKey turns a press into an insert or a delete
 * call on the listener.
 */
package com.daldeno.huluflix.moviebox.lock;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.GridLayout;
import android.widget.TextView;

/**
 * The number pad of the lock screens: digits 1 to 9, 0 and a delete key in a 3 x 4 grid. Each key
 * press is reported to the listener set with setIOnKeyboardListener.
 */
public class XNumberKeyboardView extends GridLayout {

    private static final String DELETE = "\u232B";
    /**
     * Filled row by row in three columns: 1 2 3, 4 5 6, 7 8 9, then a blank spacer, 0 and the
     * delete key.
     */
    private static final String[] KEYS = {"1", "2", "3", "4", "5", "6", "7", "8", "9", "", "0", DELETE};

    private IOnKeyboardListener mListener;

    public XNumberKeyboardView(Context context) {
        this(context, null);
    }

    public XNumberKeyboardView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setColumnCount(3);
        for (String key : KEYS) {
            TextView keyView = new TextView(context);
            keyView.setText(key);
            keyView.setGravity(Gravity.CENTER);
            keyView.setTextSize(24);
            // Weight 1 on both row and column, with width 0, gives every cell an equal share of
            // the grid.
            LayoutParams params = new LayoutParams(spec(UNDEFINED, 1f), spec(UNDEFINED, 1f));
            params.width = 0;
            keyView.setLayoutParams(params);
            // The empty entry is a spacer and gets no click handler.
            if (!key.isEmpty()) {
                keyView.setOnClickListener(v -> onKey(key));
            }
            addView(keyView);
        }
    }

    public void setIOnKeyboardListener(IOnKeyboardListener listener) {
        mListener = listener;
    }

    private void onKey(String key) {
        // Presses made before a listener is set are dropped.
        if (mListener == null) {
            return;
        }
        // Any key but delete is passed on as its digit text.
        if (DELETE.equals(key)) {
            mListener.onDeleteKeyEvent();
        } else {
            mListener.onInsertKeyEvent(key);
        }
    }

    /** Receives the keys pressed on the pad. */
    public interface IOnKeyboardListener {
        void onInsertKeyEvent(String text);

        void onDeleteKeyEvent();
    }
}
