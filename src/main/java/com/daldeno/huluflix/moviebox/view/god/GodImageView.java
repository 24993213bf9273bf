/*
 * A plain AppCompatImageView subclass with the three standard constructors, so layouts can inflate
 * it by class name; it adds no behaviour of its own.
 */
package com.daldeno.huluflix.moviebox.view.god;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * The app's image view for posters and icons in its layouts.
 */
public class GodImageView extends AppCompatImageView {

    public GodImageView(Context context) {
        super(context);
    }

    public GodImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public GodImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
