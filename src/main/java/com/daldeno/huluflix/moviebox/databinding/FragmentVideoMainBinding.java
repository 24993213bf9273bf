/*
 * Wraps one inflated fragment_video_main layout and exposes eighteen of its child views as typed
 * fields. These are six IconTextView fields with the bottom prefix, four GodTextView labels, and
 * assorted image, frame and relative layout views. inflate either builds the view tree and passes
 * it on, or a caller hands an existing tree straight to bind. bind resolves each id in a fixed
 * order and throws at the first one that is absent. The constructor therefore runs only when all
 * eighteen views exist, and the instance never changes after bind returns.
 */
package com.daldeno.huluflix.moviebox.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.daldeno.huluflix.moviebox.R;
import com.daldeno.huluflix.moviebox.view.IconTextView;
import com.daldeno.huluflix.moviebox.view.god.GodTextView;

public final class FragmentVideoMainBinding implements ViewBinding {
    /**
     * Private and read through getRoot; its RelativeLayout type matches the cast bind applies to
     * the root view.
     */
    @NonNull
    private final RelativeLayout rootView;

    /**
     * The six bottom IconTextView fields are looked up first in bind, so a layout missing several
     * of them reports bottom_channel before any other absent id.
     */
    @NonNull
    public final IconTextView bottomChannel;

    @NonNull
    public final IconTextView bottomDiscovery;

    @NonNull
    public final IconTextView bottomHome;

    @NonNull
    public final IconTextView bottomMine;

    @NonNull
    public final IconTextView bottomMoney;

    @NonNull
    public final IconTextView bottomVip;

    @NonNull
    public final ImageView ivClose;

    /**
     * ivMine, llFrameLayout, rlTitle and searchIcon use the same id names as
     * FragmentTvPagerBinding. Each binding searches only under the root it was given, so the two
     * classes never pick up each other's views from separate trees.
     */
    @NonNull
    public final ImageView ivMine;

    @NonNull
    public final LinearLayout llBottomNav;

    @NonNull
    public final FrameLayout llFrameLayout;

    /**
     * Despite its prefix this field is a FrameLayout; bind must find a view of the declared type,
     * whatever the name says.
     */
    @NonNull
    public final FrameLayout rlFbNativeAd;

    @NonNull
    public final RelativeLayout rlNativeAdContainer;

    @NonNull
    public final RelativeLayout rlTitle;

    @NonNull
    public final ImageView searchIcon;

    @NonNull
    public final GodTextView tvAsian;

    @NonNull
    public final GodTextView tvChannels;

    @NonNull
    public final GodTextView tvFeature;

    @NonNull
    public final GodTextView tvGlobal;

    /**
     * Private, so instances come only from bind, after every one of the eighteen lookups has
     * returned a view.
     */
    private FragmentVideoMainBinding(@NonNull RelativeLayout rootView, @NonNull IconTextView bottomChannel,
            @NonNull IconTextView bottomDiscovery, @NonNull IconTextView bottomHome, @NonNull IconTextView bottomMine,
            @NonNull IconTextView bottomMoney, @NonNull IconTextView bottomVip, @NonNull ImageView ivClose,
            @NonNull ImageView ivMine, @NonNull LinearLayout llBottomNav, @NonNull FrameLayout llFrameLayout,
            @NonNull FrameLayout rlFbNativeAd, @NonNull RelativeLayout rlNativeAdContainer,
            @NonNull RelativeLayout rlTitle, @NonNull ImageView searchIcon, @NonNull GodTextView tvAsian,
            @NonNull GodTextView tvChannels, @NonNull GodTextView tvFeature, @NonNull GodTextView tvGlobal) {
        this.rootView = rootView;
        this.bottomChannel = bottomChannel;
        this.bottomDiscovery = bottomDiscovery;
        this.bottomHome = bottomHome;
        this.bottomMine = bottomMine;
        this.bottomMoney = bottomMoney;
        this.bottomVip = bottomVip;
        this.ivClose = ivClose;
        this.ivMine = ivMine;
        this.llBottomNav = llBottomNav;
        this.llFrameLayout = llFrameLayout;
        this.rlFbNativeAd = rlFbNativeAd;
        this.rlNativeAdContainer = rlNativeAdContainer;
        this.rlTitle = rlTitle;
        this.searchIcon = searchIcon;
        this.tvAsian = tvAsian;
        this.tvChannels = tvChannels;
        this.tvFeature = tvFeature;
        this.tvGlobal = tvGlobal;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentVideoMainBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent means the root element's layout attributes produce no layout params, and
        // nothing is attached; the caller adds getRoot() wherever it needs.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentVideoMainBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // false is always passed so that inflate returns the layout root instead of the parent; a
        // parent, when given, still supplies layout params for the root.
        View root = inflater.inflate(R.layout.fragment_video_main, parent, false);
        // Attaching is done by hand after inflation; a true attachToParent needs a non-null
        // parent, since addView is called on it directly.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentVideoMainBinding bind(@NonNull View rootView) {
        // Each lookup records its id first, so a missing view can be named in the error below.
        int id;
        // Breaking out of this labeled block skips the return and reaches the error path, with id
        // left on the lookup that failed. For example, if the six bottom views and iv_close are
        // found but iv_mine is not, the message names iv_mine and the remaining ids are never
        // checked.
        missingId: {
            id = R.id.bottom_channel;
            IconTextView bottomChannel = ViewBindings.findChildViewById(rootView, id);
            if (bottomChannel == null) {
                break missingId;
            }

            id = R.id.bottom_discovery;
            IconTextView bottomDiscovery = ViewBindings.findChildViewById(rootView, id);
            if (bottomDiscovery == null) {
                break missingId;
            }

            id = R.id.bottom_home;
            IconTextView bottomHome = ViewBindings.findChildViewById(rootView, id);
            if (bottomHome == null) {
                break missingId;
            }

            id = R.id.bottom_mine;
            IconTextView bottomMine = ViewBindings.findChildViewById(rootView, id);
            if (bottomMine == null) {
                break missingId;
            }

            id = R.id.bottom_money;
            IconTextView bottomMoney = ViewBindings.findChildViewById(rootView, id);
            if (bottomMoney == null) {
                break missingId;
            }

            id = R.id.bottom_vip;
            IconTextView bottomVip = ViewBindings.findChildViewById(rootView, id);
            if (bottomVip == null) {
                break missingId;
            }

            id = R.id.iv_close;
            ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
            if (ivClose == null) {
                break missingId;
            }

            id = R.id.iv_mine;
            ImageView ivMine = ViewBindings.findChildViewById(rootView, id);
            if (ivMine == null) {
                break missingId;
            }

            id = R.id.ll_bottom_nav;
            LinearLayout llBottomNav = ViewBindings.findChildViewById(rootView, id);
            if (llBottomNav == null) {
                break missingId;
            }

            id = R.id.ll_frameLayout;
            // The lookup's type comes from the variable, so a view with this id that is not a
            // FrameLayout throws ClassCastException here rather than the missing-view error.
            FrameLayout llFrameLayout = ViewBindings.findChildViewById(rootView, id);
            if (llFrameLayout == null) {
                break missingId;
            }

            id = R.id.rl_fb_native_ad;
            FrameLayout rlFbNativeAd = ViewBindings.findChildViewById(rootView, id);
            if (rlFbNativeAd == null) {
                break missingId;
            }

            id = R.id.rl_native_ad_container;
            RelativeLayout rlNativeAdContainer = ViewBindings.findChildViewById(rootView, id);
            if (rlNativeAdContainer == null) {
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

            id = R.id.tv_asian;
            GodTextView tvAsian = ViewBindings.findChildViewById(rootView, id);
            if (tvAsian == null) {
                break missingId;
            }

            id = R.id.tv_channels;
            GodTextView tvChannels = ViewBindings.findChildViewById(rootView, id);
            if (tvChannels == null) {
                break missingId;
            }

            id = R.id.tv_feature;
            GodTextView tvFeature = ViewBindings.findChildViewById(rootView, id);
            if (tvFeature == null) {
                break missingId;
            }

            id = R.id.tv_global;
            GodTextView tvGlobal = ViewBindings.findChildViewById(rootView, id);
            if (tvGlobal == null) {
                break missingId;
            }

            // Reached only when all eighteen lookups succeeded; the cast requires the root view
            // itself to be a RelativeLayout.
            return new FragmentVideoMainBinding((RelativeLayout) rootView, bottomChannel, bottomDiscovery, bottomHome,
                    bottomMine, bottomMoney, bottomVip, ivClose, ivMine, llBottomNav, llFrameLayout, rlFbNativeAd,
                    rlNativeAdContainer, rlTitle, searchIcon, tvAsian, tvChannels, tvFeature, tvGlobal);
        }
        // The resource name turns the numeric id into a readable one for the NullPointerException
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
