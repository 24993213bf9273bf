/*
 * Wraps one inflated fragment_tv_pager layout and exposes eight of its child views as typed
 * fields. Both inflate overloads inflate the layout and pass the root to bind. bind resolves every
 * child by id, stops at the first one that is missing, and only then builds the instance through
 * the private constructor. The fields are set once and never change afterwards.
 */
package com.daldeno.huluflix.moviebox.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.daldeno.huluflix.moviebox.R;
import com.daldeno.huluflix.moviebox.view.god.GodTextView;

public final class FragmentTvPagerBinding implements ViewBinding {
    /**
     * Kept private and returned by getRoot, whose return type is narrowed to RelativeLayout
     * because bind casts the root to that type.
     */
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final ImageView ibAllChannel;

    @NonNull
    public final ImageView ivLock;

    @NonNull
    public final ImageView ivMine;

    @NonNull
    public final FrameLayout llFrameLayout;

    @NonNull
    public final RelativeLayout rlTitle;

    @NonNull
    public final ImageView searchIcon;

    @NonNull
    public final GodTextView tvTvAll;

    @NonNull
    public final GodTextView tvTvFeature;

    /**
     * Private, so every instance comes from bind, which passes only views it has found.
     */
    private FragmentTvPagerBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ibAllChannel,
            @NonNull ImageView ivLock, @NonNull ImageView ivMine, @NonNull FrameLayout llFrameLayout,
            @NonNull RelativeLayout rlTitle, @NonNull ImageView searchIcon, @NonNull GodTextView tvTvAll,
            @NonNull GodTextView tvTvFeature) {
        this.rootView = rootView;
        this.ibAllChannel = ibAllChannel;
        this.ivLock = ivLock;
        this.ivMine = ivMine;
        this.llFrameLayout = llFrameLayout;
        this.rlTitle = rlTitle;
        this.searchIcon = searchIcon;
        this.tvTvAll = tvTvAll;
        this.tvTvFeature = tvTvFeature;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentTvPagerBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, no layout params are made for the root element's layout attributes, and
        // nothing is attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentTvPagerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Always passes false here, so the call returns the layout root itself rather than the
        // parent, which is what bind needs; a given parent still supplies the layout params.
        View root = inflater.inflate(R.layout.fragment_tv_pager, parent, false);
        // Attaching is done by hand, so a true attachToParent needs a non-null parent to call
        // addView on.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentTvPagerBinding bind(@NonNull View rootView) {
        // Each lookup records its id first, so a missing view can be named in the error below.
        int id;
        // A break out of this block skips the return and lands on the error path, with id still
        // holding the failed lookup; for example, if ib_all_channel is found but iv_lock is not,
        // the message names iv_lock.
        missingId: {
            id = R.id.ib_all_channel;
            // The view's type comes from the assignment, so a view with this id but another class
            // throws ClassCastException here instead of reaching the missing-view error.
            ImageView ibAllChannel = ViewBindings.findChildViewById(rootView, id);
            if (ibAllChannel == null) {
                break missingId;
            }

            id = R.id.iv_lock;
            ImageView ivLock = ViewBindings.findChildViewById(rootView, id);
            if (ivLock == null) {
                break missingId;
            }

            id = R.id.iv_mine;
            ImageView ivMine = ViewBindings.findChildViewById(rootView, id);
            if (ivMine == null) {
                break missingId;
            }

            id = R.id.ll_frameLayout;
            FrameLayout llFrameLayout = ViewBindings.findChildViewById(rootView, id);
            if (llFrameLayout == null) {
                break missingId;
            }

            id = R.id.rl_title;
            RelativeLayout rlTitle = ViewBindings.findChildViewById(rootView, id);
            if (rlTitle == null) {
                break missingId;
            }

            id = R.id.search_icon;
            ImageView searchIcon = ViewBindings.findChildViewById(rootView, id);
            if (searchIcon == null) {
                break missingId;
            }

            id = R.id.tv_tv_all;
            GodTextView tvTvAll = ViewBindings.findChildViewById(rootView, id);
            if (tvTvAll == null) {
                break missingId;
            }

            id = R.id.tv_tv_feature;
            GodTextView tvTvFeature = ViewBindings.findChildViewById(rootView, id);
            if (tvTvFeature == null) {
                break missingId;
            }

            // The cast requires the layout root itself to be a RelativeLayout.
            return new FragmentTvPagerBinding((RelativeLayout) rootView, ibAllChannel, ivLock, ivMine, llFrameLayout,
                    rlTitle, searchIcon, tvTvAll, tvTvFeature);
        }
        // Only the first missing id is reported, because the lookups after it never run.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
