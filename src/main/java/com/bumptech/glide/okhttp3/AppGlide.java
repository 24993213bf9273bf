package com.bumptech.glide.okhttp3;

import android.content.Context;
import android.graphics.Bitmap;
import android.widget.ImageView;

import androidx.annotation.DrawableRes;
import androidx.fragment.app.Fragment;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;

/**
 * The app's image loading, in the ways its screens use it.
 */
public class AppGlide {

    public static RequestManager with(Context context) {
        return Glide.with(context);
    }

    public static RequestManager with(Fragment fragment) {
        return Glide.with(fragment);
    }

    public static void load(Context context, String url, ImageView view) {
        Glide.with(context).load(url).into(view);
    }

    public static void load_dontAnimate(Context context, String url, ImageView view, @DrawableRes int placeholder) {
        Glide.with(context).load(url).placeholder(placeholder).dontAnimate().into(view);
    }

    public static void load_transition(Context context, String url, ImageView view) {
        Glide.with(context).load(url).transition(DrawableTransitionOptions.withCrossFade()).into(view);
    }

    public static void load_transition(Context context, String url, ImageView view, @DrawableRes int placeholder) {
        Glide.with(context).load(url).placeholder(placeholder)
                .transition(DrawableTransitionOptions.withCrossFade()).into(view);
    }

    public static void load_transition(Context context, String url, ImageView view, Transformation<Bitmap> transformation) {
        Glide.with(context).load(url).transform(transformation)
                .transition(DrawableTransitionOptions.withCrossFade()).into(view);
    }

    public static void load_fitCenter_transition(Context context, String url, ImageView view) {
        Glide.with(context).load(url).fitCenter()
                .transition(DrawableTransitionOptions.withCrossFade()).into(view);
    }

    public static void load_fitCenter_centerCrop(Context context, String url, ImageView view) {
        Glide.with(context).load(url).fitCenter().centerCrop().into(view);
    }
}
