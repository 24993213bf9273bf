/*
 * Data-binding adapters that load an image into an ImageView from a bound URL string. Each one
 * passes the string through Utils.decryptString before handing it to AppGlide: one fits the
 * picture inside the view, the other crops and blurs it.
 */
package com.daldeno.huluflix.moviebox.utils;

import android.widget.ImageView;

import androidx.databinding.BindingAdapter;

import com.bumptech.glide.load.MultiTransformation;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.okhttp3.AppGlide;

import jp.wasabeef.glide.transformations.BlurTransformation;

/**
 * Binding adapters of the data-binding layouts. The URLs come encrypted from the server, as
 * everywhere else in the app.
 */
public class ViewBindingAdapter {

    /**
     * Layouts use this through the bindImageFromUrl attribute; it loads with
     * AppGlide.load_fitCenter_transition.
     */
    @BindingAdapter("bindImageFromUrl")
    public static void bindImageFromUrl(ImageView view, String url) {
        AppGlide.load_fitCenter_transition(view.getContext(), Utils.decryptString(url), view);
    }

    /** The picture cropped to the view and blurred, as the header behind a film's details. */
    @BindingAdapter("blurBgFromUrl")
    public static void blurBgFromUrl(ImageView view, String url) {
        // CenterCrop runs before BlurTransformation(15) in the MultiTransformation, so the blur
        // works on the already cropped bitmap.
        AppGlide.load_transition(view.getContext(), Utils.decryptString(url), view,
                new MultiTransformation<>(new CenterCrop(), new BlurTransformation(15)));
    }
}
