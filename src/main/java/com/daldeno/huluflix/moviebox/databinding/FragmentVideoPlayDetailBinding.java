/*
 * Declares the typed view fields and one bindable NewsInfo property for the
 * fragment_video_play_detail layout, on top of the data binding library's ViewDataBinding. The
 * static inflate and bind methods all pass this layout id to the library. The library builds the
 * concrete subclass, finds the views, and hands them to the protected constructor, which only
 * stores them. setNewsInfo is abstract, so storing the property and whatever the layout does with
 * it live in that subclass, while getNewsInfo reads mNewsInfo back.
 */
package com.daldeno.huluflix.moviebox.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.daldeno.huluflix.moviebox.R;
import com.daldeno.huluflix.moviebox.ad.NativeAdBox;
import com.daldeno.huluflix.moviebox.bean.NewsInfo;
import com.daldeno.huluflix.moviebox.view.god.GodTextView;
import com.daldeno.huluflix.moviebox.view.video.VideoPlayerView;

public abstract class FragmentVideoPlayDetailBinding extends ViewDataBinding {
    /**
     * View fields are final and assigned only in the constructor, so they keep pointing at the
     * same views for the life of the binding.
     */
    @NonNull
    public final NativeAdBox adBox;

    @NonNull
    public final ConstraintLayout constraintLayout;

    @NonNull
    public final Guideline guideline1;

    @NonNull
    public final ImageView ivBack;

    @NonNull
    public final ImageView ivCast;

    @NonNull
    public final ImageView ivDownload;

    @NonNull
    public final ImageView ivFavorite;

    @NonNull
    public final ImageView ivFilmDetailPlay;

    @NonNull
    public final ImageView ivFilmDetailPoster;

    @NonNull
    public final ImageView ivShare;

    @NonNull
    public final LinearLayout llEpisodes;

    @NonNull
    public final LinearLayout llFilmTitle;

    @NonNull
    public final AppCompatImageView llMovieDetailBg;

    @NonNull
    public final LinearLayout llPlayTimes;

    @NonNull
    public final LinearLayout llReleaseIn;

    @NonNull
    public final LinearLayoutCompat llTool;

    @NonNull
    public final ProgressBar progressBarPlay;

    @NonNull
    public final RelativeLayout rlCommonBanner;

    @NonNull
    public final RelativeLayout rlDetail;

    /**
     * Four numbered RelativeLayout fields, matched by number with the TextView fields tvServer01
     * to tvServer04 below; tvServerTitle is a separate fifth TextView.
     */
    @NonNull
    public final RelativeLayout rlServer01;

    @NonNull
    public final RelativeLayout rlServer02;

    @NonNull
    public final RelativeLayout rlServer03;

    @NonNull
    public final RelativeLayout rlServer04;

    /**
     * Three separate RecyclerView fields. Nothing in this class sets an adapter or layout manager
     * on them, so a caller must do so before any of them shows items.
     */
    @NonNull
    public final RecyclerView rvFilmDetailComments;

    @NonNull
    public final RecyclerView rvFilmDetailEpisodes;

    @NonNull
    public final RecyclerView rvFilmDetailRecommend;

    /**
     * An AppCompatSpinner shows nothing until the caller gives it an adapter; this class only
     * holds the reference.
     */
    @NonNull
    public final AppCompatSpinner spinnerEpisodes;

    /**
     * Shares its field name and SmartRefreshLayout type with FragmentVideoListBinding, but each
     * binding holds the view from its own layout.
     */
    @NonNull
    public final SmartRefreshLayout swipeToLoadLayout;

    @NonNull
    public final TextView tvComments;

    @NonNull
    public final TextView tvFilmDetailContent;

    @NonNull
    public final TextView tvFilmDetailContentAll;

    @NonNull
    public final TextView tvFilmDetailContentTitle;

    @NonNull
    public final TextView tvFilmDetailPlayTimes;

    @NonNull
    public final TextView tvFilmDetailReleaseIn;

    @NonNull
    public final TextView tvFilmDetailScore;

    @NonNull
    public final TextView tvFilmTitle;

    @NonNull
    public final TextView tvServer01;

    @NonNull
    public final TextView tvServer02;

    @NonNull
    public final TextView tvServer03;

    @NonNull
    public final TextView tvServer04;

    @NonNull
    public final TextView tvServerTitle;

    @NonNull
    public final GodTextView tvTopTitle;

    @NonNull
    public final VideoPlayerView videoPlayer;

    @Bindable
    protected NewsInfo mNewsInfo;

    /**
     * _localFieldCount and _bindingComponent go straight to ViewDataBinding. The other forty-three
     * arguments are the resolved views, taken in the same order as the field declarations and each
     * stored unchanged.
     */
    protected FragmentVideoPlayDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
            NativeAdBox adBox, ConstraintLayout constraintLayout, Guideline guideline1, ImageView ivBack,
            ImageView ivCast, ImageView ivDownload, ImageView ivFavorite, ImageView ivFilmDetailPlay,
            ImageView ivFilmDetailPoster, ImageView ivShare, LinearLayout llEpisodes, LinearLayout llFilmTitle,
            AppCompatImageView llMovieDetailBg, LinearLayout llPlayTimes, LinearLayout llReleaseIn,
            LinearLayoutCompat llTool, ProgressBar progressBarPlay, RelativeLayout rlCommonBanner,
            RelativeLayout rlDetail, RelativeLayout rlServer01, RelativeLayout rlServer02, RelativeLayout rlServer03,
            RelativeLayout rlServer04, RecyclerView rvFilmDetailComments, RecyclerView rvFilmDetailEpisodes,
            RecyclerView rvFilmDetailRecommend, AppCompatSpinner spinnerEpisodes, SmartRefreshLayout swipeToLoadLayout,
            TextView tvComments, TextView tvFilmDetailContent, TextView tvFilmDetailContentAll,
            TextView tvFilmDetailContentTitle, TextView tvFilmDetailPlayTimes, TextView tvFilmDetailReleaseIn,
            TextView tvFilmDetailScore, TextView tvFilmTitle, TextView tvServer01, TextView tvServer02,
            TextView tvServer03, TextView tvServer04, TextView tvServerTitle, GodTextView tvTopTitle,
            VideoPlayerView videoPlayer) {
        super(_bindingComponent, _root, _localFieldCount);
        this.adBox = adBox;
        this.constraintLayout = constraintLayout;
        this.guideline1 = guideline1;
        this.ivBack = ivBack;
        this.ivCast = ivCast;
        this.ivDownload = ivDownload;
        this.ivFavorite = ivFavorite;
        this.ivFilmDetailPlay = ivFilmDetailPlay;
        this.ivFilmDetailPoster = ivFilmDetailPoster;
        this.ivShare = ivShare;
        this.llEpisodes = llEpisodes;
        this.llFilmTitle = llFilmTitle;
        this.llMovieDetailBg = llMovieDetailBg;
        this.llPlayTimes = llPlayTimes;
        this.llReleaseIn = llReleaseIn;
        this.llTool = llTool;
        this.progressBarPlay = progressBarPlay;
        this.rlCommonBanner = rlCommonBanner;
        this.rlDetail = rlDetail;
        this.rlServer01 = rlServer01;
        this.rlServer02 = rlServer02;
        this.rlServer03 = rlServer03;
        this.rlServer04 = rlServer04;
        this.rvFilmDetailComments = rvFilmDetailComments;
        this.rvFilmDetailEpisodes = rvFilmDetailEpisodes;
        this.rvFilmDetailRecommend = rvFilmDetailRecommend;
        this.spinnerEpisodes = spinnerEpisodes;
        this.swipeToLoadLayout = swipeToLoadLayout;
        this.tvComments = tvComments;
        this.tvFilmDetailContent = tvFilmDetailContent;
        this.tvFilmDetailContentAll = tvFilmDetailContentAll;
        this.tvFilmDetailContentTitle = tvFilmDetailContentTitle;
        this.tvFilmDetailPlayTimes = tvFilmDetailPlayTimes;
        this.tvFilmDetailReleaseIn = tvFilmDetailReleaseIn;
        this.tvFilmDetailScore = tvFilmDetailScore;
        this.tvFilmTitle = tvFilmTitle;
        this.tvServer01 = tvServer01;
        this.tvServer02 = tvServer02;
        this.tvServer03 = tvServer03;
        this.tvServer04 = tvServer04;
        this.tvServerTitle = tvServerTitle;
        this.tvTopTitle = tvTopTitle;
        this.videoPlayer = videoPlayer;
    }

    /**
     * Abstract, so storing the value and any update of the layout belong to the subclass; the
     * annotation allows null to clear it.
     */
    public abstract void setNewsInfo(@Nullable NewsInfo newsInfo);

    /**
     * Returns whatever the last setNewsInfo call stored, or null before any call.
     */
    @Nullable
    public NewsInfo getNewsInfo() {
        return mNewsInfo;
    }

    @NonNull
    public static FragmentVideoPlayDetailBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // Fills in the default component, so this behaves like the deprecated overload given
        // DataBindingUtil.getDefaultComponent().
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FragmentVideoPlayDetailBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // inflateInternal inflates the layout and attaches it to root when attachToRoot is true.
        return ViewDataBinding.<FragmentVideoPlayDetailBinding>inflateInternal(inflater, R.layout.fragment_video_play_detail, root, attachToRoot, component);
    }

    @NonNull
    public static FragmentVideoPlayDetailBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FragmentVideoPlayDetailBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // Inflates with no parent and no attachment; the caller adds getRoot() to a container
        // later.
        return ViewDataBinding.<FragmentVideoPlayDetailBinding>inflateInternal(inflater, R.layout.fragment_video_play_detail, null, false, component);
    }

    @NonNull
    public static FragmentVideoPlayDetailBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FragmentVideoPlayDetailBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast holds only when view was inflated from fragment_video_play_detail, because the
        // library picks the binding by that layout id.
        return (FragmentVideoPlayDetailBinding)bind(component, view, R.layout.fragment_video_play_detail);
    }
}
