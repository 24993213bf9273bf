/*
 * Data-binding adapter for the linearLayoutPercentWidth attribute, which sizes a view from the
 * screen width.
 */
package com.daldeno.huluflix.moviebox.utils

import android.view.View
import androidx.databinding.BindingAdapter

/** Sets the view's width to the given share of the screen width (0.2f is a fifth). */
@BindingAdapter("linearLayoutPercentWidth")
fun linearLayoutPercentWidth(view: View, percent: Float) {
    // A view that has no layout params yet is left alone.
    val params = view.layoutParams ?: return
    // A 1080 px screen at 0.2f gives 216 px, and the cast truncates any fraction.
    params.width = (ScreenUtil.getCurrentScreenWidth(view.context) * percent).toInt()
    view.layoutParams = params
}
