/*
 * Connects the video detail fragment layout to a NewsInfo value. The constructor maps the inflated
 * view tree into a 44-slot array, hands the typed views to the base class, clears view tags and
 * schedules a first bind. setNewsInfo or invalidateAll sets a bit in mDirtyFlags under the object
 * lock and requests a rebind. A later executeBindings pass takes and zeroes those bits and, when
 * either bit is set, copies the NewsInfo fields into the background adapter and six text views.
 * NewsInfo is the only tracked variable, and no observable field changes are followed.
 */
package com.daldeno.huluflix.moviebox.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.daldeno.huluflix.moviebox.R;

public class FragmentVideoPlayDetailBindingImpl extends FragmentVideoPlayDetailBinding  {

    /**
     * No included sub-layouts, so mapBindings receives null here.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps each id-only view to a fixed slot in the bindings array. Slots 8 to 43 come from here,
     * while slots 0 to 7 hold the root and the views that carry binding expressions.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Example: iv_back goes to slot 8, and the constructor passes bindings[8] as an ImageView.
        // A slot changed here must also be changed in the matching constructor cast.
        sViewsWithIds.put(R.id.iv_back, 8);
        sViewsWithIds.put(R.id.rl_detail, 9);
        sViewsWithIds.put(R.id.constraintLayout, 10);
        sViewsWithIds.put(R.id.iv_film_detail_poster, 11);
        sViewsWithIds.put(R.id.iv_film_detail_play, 12);
        sViewsWithIds.put(R.id.progress_bar_play, 13);
        sViewsWithIds.put(R.id.guideline1, 14);
        sViewsWithIds.put(R.id.ll_film_title, 15);
        sViewsWithIds.put(R.id.ll_play_times, 16);
        sViewsWithIds.put(R.id.ll_release_in, 17);
        sViewsWithIds.put(R.id.tv_film_detail_content_title, 18);
        sViewsWithIds.put(R.id.tv_film_detail_content_all, 19);
        sViewsWithIds.put(R.id.video_player, 20);
        sViewsWithIds.put(R.id.ad_box, 21);
        sViewsWithIds.put(R.id.rl_common_banner, 22);
        sViewsWithIds.put(R.id.tv_server_title, 23);
        sViewsWithIds.put(R.id.rl_server_01, 24);
        sViewsWithIds.put(R.id.tv_server_01, 25);
        sViewsWithIds.put(R.id.rl_server_02, 26);
        sViewsWithIds.put(R.id.tv_server_02, 27);
        sViewsWithIds.put(R.id.rl_server_03, 28);
        sViewsWithIds.put(R.id.tv_server_03, 29);
        sViewsWithIds.put(R.id.rl_server_04, 30);
        sViewsWithIds.put(R.id.tv_server_04, 31);
        sViewsWithIds.put(R.id.ll_tool, 32);
        sViewsWithIds.put(R.id.iv_download, 33);
        sViewsWithIds.put(R.id.iv_favorite, 34);
        sViewsWithIds.put(R.id.iv_cast, 35);
        sViewsWithIds.put(R.id.iv_share, 36);
        sViewsWithIds.put(R.id.ll_episodes, 37);
        sViewsWithIds.put(R.id.spinner_episodes, 38);
        sViewsWithIds.put(R.id.rv_film_detail_episodes, 39);
        sViewsWithIds.put(R.id.rv_film_detail_recommend, 40);
        sViewsWithIds.put(R.id.tv_comments, 41);
        sViewsWithIds.put(R.id.swipeToLoadLayout, 42);
        sViewsWithIds.put(R.id.rv_film_detail_comments, 43);
    }
    /**
     * Root LinearLayout from slot 0; the constructor clears its tag.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    /**
     * 44 is the slot count, one more than the highest index 43 used in sViewsWithIds. A new view
     * placed past 43 needs this count raised.
     */
    public FragmentVideoPlayDetailBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 44, sIncludes, sViewsWithIds));
    }
    /**
     * The 0 is the count of observed local fields, which matches onFieldChange never reporting a
     * change. Each cast reads a fixed slot: ad_box was put at 21, so bindings[21] is cast to
     * NativeAdBox. A slot holding another view type would fail here with ClassCastException.
     */
    private FragmentVideoPlayDetailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.daldeno.huluflix.moviebox.ad.NativeAdBox) bindings[21]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[10]
            , (androidx.constraintlayout.widget.Guideline) bindings[14]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.ImageView) bindings[35]
            , (android.widget.ImageView) bindings[33]
            , (android.widget.ImageView) bindings[34]
            , (android.widget.ImageView) bindings[12]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.ImageView) bindings[36]
            , (android.widget.LinearLayout) bindings[37]
            , (android.widget.LinearLayout) bindings[15]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
            , (android.widget.LinearLayout) bindings[16]
            , (android.widget.LinearLayout) bindings[17]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[32]
            , (android.widget.ProgressBar) bindings[13]
            , (android.widget.RelativeLayout) bindings[22]
            , (android.widget.RelativeLayout) bindings[9]
            , (android.widget.RelativeLayout) bindings[24]
            , (android.widget.RelativeLayout) bindings[26]
            , (android.widget.RelativeLayout) bindings[28]
            , (android.widget.RelativeLayout) bindings[30]
            , (androidx.recyclerview.widget.RecyclerView) bindings[43]
            , (androidx.recyclerview.widget.RecyclerView) bindings[39]
            , (androidx.recyclerview.widget.RecyclerView) bindings[40]
            , (androidx.appcompat.widget.AppCompatSpinner) bindings[38]
            , (com.scwang.smartrefresh.layout.SmartRefreshLayout) bindings[42]
            , (android.widget.TextView) bindings[41]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[25]
            , (android.widget.TextView) bindings[27]
            , (android.widget.TextView) bindings[29]
            , (android.widget.TextView) bindings[31]
            , (android.widget.TextView) bindings[23]
            , (com.daldeno.huluflix.moviebox.view.god.GodTextView) bindings[1]
            , (com.daldeno.huluflix.moviebox.view.video.VideoPlayerView) bindings[20]
            );
        // Clears the tags on the bound views once mapBindings has used them to locate these views.
        this.llMovieDetailBg.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvFilmDetailContent.setTag(null);
        this.tvFilmDetailPlayTimes.setTag(null);
        this.tvFilmDetailReleaseIn.setTag(null);
        this.tvFilmDetailScore.setTag(null);
        this.tvFilmTitle.setTag(null);
        this.tvTopTitle.setTag(null);
        // Stores this binding on the root view so the library can find it from that view later.
        setRootTag(root);
        // Schedules the first executeBindings pass; without it the views keep their layout values
        // until setNewsInfo is called.
        invalidateAll();
    }

    /**
     * Marks flag 0x2, the full-rebind flag, and asks for a pass. executeBindings treats it the
     * same as a NewsInfo change, since both bits fall in mask 0x3.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, so a pending 0x1 bit is dropped, which changes nothing
                // because 0x2 alone rebinds every view.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    /**
     * Reports pending work while any dirty bit is set, read under the same lock the setters use.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Variable id 4 is NewsInfo; any other id leaves the binding untouched and returns false, so
     * the caller can tell the variable was not accepted.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (4 == variableId) {
            setNewsInfo((com.daldeno.huluflix.moviebox.bean.NewsInfo) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Stores the value before setting dirty bit 0x1, so the pass triggered by requestRebind reads
     * the new object. Null is accepted and binds empty texts.
     */
    @Override
    public void setNewsInfo(@Nullable com.daldeno.huluflix.moviebox.bean.NewsInfo NewsInfo) {
        this.mNewsInfo = NewsInfo;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Id 4 is the same id that setVariable uses for NewsInfo.
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    /**
     * No observable fields are registered, so nothing outside setNewsInfo and invalidateAll
     * triggers a rebind.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Reads mNewsInfo once into a local, pulls its fields when bit 0x1 or 0x2 is set, then pushes
     * them to the views under the same mask.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copies the dirty bits and zeroes them inside the lock. A setter call during the pass
        // then sets new bits and schedules another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String newsInfoTitle = null;
        int dataBindingUtilToStringNewsInfoPlays = 0;
        com.daldeno.huluflix.moviebox.bean.NewsInfo newsInfo = mNewsInfo;
        java.lang.String stringValueOfDataBindingUtilToStringNewsInfoPlays = null;
        java.lang.String newsInfoThumbnailUrl = null;
        java.lang.String newsInfoContent = null;
        java.lang.String newsInfoPublishedTime = null;
        java.lang.String newsInfoScore = null;

        if ((dirtyFlags & 0x3L) != 0) {



                // With a null NewsInfo every string stays null and plays stays 0, so the text
                // views get null and the play-times view shows "0".
                if (newsInfo != null) {
                    // read newsInfo.title
                    newsInfoTitle = newsInfo.title;
                    // read newsInfo.plays
                    dataBindingUtilToStringNewsInfoPlays = newsInfo.plays;
                    // read newsInfo.thumbnailUrl
                    newsInfoThumbnailUrl = newsInfo.thumbnailUrl;
                    // read newsInfo.content
                    newsInfoContent = newsInfo.content;
                    // read newsInfo.publishedTime
                    newsInfoPublishedTime = newsInfo.publishedTime;
                    // read newsInfo.score
                    newsInfoScore = newsInfo.score;
                }


                // Converts the int play count to text, e.g. plays 1520 becomes "1520"; this also
                // runs when newsInfo is null.
                stringValueOfDataBindingUtilToStringNewsInfoPlays = java.lang.String.valueOf(dataBindingUtilToStringNewsInfoPlays);
        }
        // A pass with no dirty bits in 0x3 leaves every view as it is.
        if ((dirtyFlags & 0x3L) != 0) {

            // The thumbnail URL and the background view go to the app's own blurBgFromUrl adapter
            // rather than to a text setter.
            com.daldeno.huluflix.moviebox.utils.ViewBindingAdapter.blurBgFromUrl(this.llMovieDetailBg, newsInfoThumbnailUrl);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvFilmDetailContent, newsInfoContent);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvFilmDetailPlayTimes, stringValueOfDataBindingUtilToStringNewsInfoPlays);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvFilmDetailReleaseIn, newsInfoPublishedTime);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvFilmDetailScore, newsInfoScore);
            // The title is written to both the title view and the top title view, so both always
            // show the same text.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvFilmTitle, newsInfoTitle);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTopTitle, newsInfoTitle);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): newsInfo
        flag 1 (0x2L): null
    flag mapping end*/
}
