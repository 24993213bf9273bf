/*
 * Static helpers for moving player views between layouts.
 */
package com.daldeno.huluflix.moviebox.player.util;

import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;

/**
 * Helpers of the player views.
 */
public final class Utils {

    private Utils() {
    }

    /**
     * Takes the view out of the layout it is in, if any, so it can be added to another one.
     */
    public static void removeViewFormParent(View view) {
        if (view == null) {
            return;
        }
        ViewParent parent = view.getParent();
        // A ViewParent that is not a ViewGroup, such as a window's root, cannot remove children,
        // and then nothing happens.
        if (parent instanceof ViewGroup) {
            ((ViewGroup) parent).removeView(view);
        }
    }
}
