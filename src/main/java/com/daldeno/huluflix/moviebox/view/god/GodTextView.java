/*
 * A plain AppCompatTextView subclass with the three standard constructors, so layouts can inflate
 * it by class name; it adds no behaviour of its own.
 */
package com.daldeno.huluflix.moviebox.view.god;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * The app's text view for titles and labels in its layouts.
 */
public class GodTextView extends AppCompatTextView {

    public GodTextView(Context context) {
        super(context);
    }

    public GodTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public GodTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
