/*
 * Connects the film detail layout to a NewsInfo item and writes its publishedTime, title and score
 * into three text views. The static table assigns each id-only view a slot in the bindings array.
 * The constructor fills that array with mapBindings, passes the views to the superclass, and then
 * forces a first bind. setNewsInfo stores the item, sets a dirty bit and requests a rebind.
 * executeBindings later reads and clears those bits and copies the three strings into the views.
 * mDirtyFlags is shared between the setters and executeBindings and is only changed inside
 * synchronized(this).
 */
package com.daldeno.huluflix.moviebox.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.daldeno.huluflix.moviebox.R;
import com.daldeno.huluflix.moviebox.bean.NewsInfo;

public class FragmentFilmDetailBindingImpl extends FragmentFilmDetailBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Null means the layout has no included layouts that need their own binding objects.
        sIncludes = null;
        // Each entry maps a view id to its slot in the bindings array, using slots 4 to 32. Slots
        // 0 to 3 are not listed because they hold the root and the three text views that the
        // expressions write to.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.player_container, 4);
        sViewsWithIds.put(R.id.iv_back, 5);
        sViewsWithIds.put(R.id.ad_box, 6);
        sViewsWithIds.put(R.id.ll_tool_bar, 7);
        sViewsWithIds.put(R.id.tv_server_title, 8);
        sViewsWithIds.put(R.id.rl_server_01, 9);
        sViewsWithIds.put(R.id.tv_server_01, 10);
        sViewsWithIds.put(R.id.rl_server_02, 11);
        sViewsWithIds.put(R.id.tv_server_02, 12);
        sViewsWithIds.put(R.id.rl_server_03, 13);
        sViewsWithIds.put(R.id.tv_server_03, 14);
        sViewsWithIds.put(R.id.rl_server_04, 15);
        sViewsWithIds.put(R.id.tv_server_04, 16);
        sViewsWithIds.put(R.id.ll_tool, 17);
        sViewsWithIds.put(R.id.iv_download, 18);
        sViewsWithIds.put(R.id.iv_favorite, 19);
        sViewsWithIds.put(R.id.iv_cast, 20);
        sViewsWithIds.put(R.id.iv_share, 21);
        sViewsWithIds.put(R.id.nestedScrollView2, 22);
        sViewsWithIds.put(R.id.tv_film_content, 23);
        sViewsWithIds.put(R.id.tv_casts_title, 24);
        sViewsWithIds.put(R.id.rv_casts, 25);
        sViewsWithIds.put(R.id.tv_episodes_title, 26);
        sViewsWithIds.put(R.id.spinner_bg, 27);
        sViewsWithIds.put(R.id.spinner_episodes, 28);
        sViewsWithIds.put(R.id.rv_film_detail_episodes, 29);
        sViewsWithIds.put(R.id.rv_film_detail_recommend, 30);
        sViewsWithIds.put(R.id.rl_cam_remind_bg, 31);
        sViewsWithIds.put(R.id.iv_cam_tip, 32);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout boundView0;

    /**
     * mapBindings walks the root view and fills an array of 33 entries, indexes 0 to 32, so 33
     * must stay one more than the highest slot in sViewsWithIds.
     */
    public FragmentFilmDetailBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 33, sIncludes, sViewsWithIds));
    }
    /**
     * Casts each slot to its widget type in the superclass's parameter order, so reordering these
     * arguments hands the wrong views to the wrong fields. The 0 is the count of observed local
     * fields; onFieldChange has nothing to handle.
     */
    private FragmentFilmDetailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.daldeno.huluflix.moviebox.ad.NativeAdBox) bindings[6]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[32]
            , (android.widget.ImageView) bindings[20]
            , (android.widget.ImageView) bindings[18]
            , (android.widget.ImageView) bindings[19]
            , (android.widget.ImageView) bindings[21]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[17]
            , (android.widget.LinearLayout) bindings[7]
            , (androidx.core.widget.NestedScrollView) bindings[22]
            , (android.widget.FrameLayout) bindings[4]
            , (android.widget.RelativeLayout) bindings[31]
            , (android.widget.RelativeLayout) bindings[9]
            , (android.widget.RelativeLayout) bindings[11]
            , (android.widget.RelativeLayout) bindings[13]
            , (android.widget.RelativeLayout) bindings[15]
            , (androidx.recyclerview.widget.RecyclerView) bindings[25]
            , (androidx.recyclerview.widget.RecyclerView) bindings[29]
            , (androidx.recyclerview.widget.RecyclerView) bindings[30]
            , (android.widget.FrameLayout) bindings[27]
            , (androidx.appcompat.widget.AppCompatSpinner) bindings[28]
            , (android.widget.TextView) bindings[24]
            , (android.widget.TextView) bindings[26]
            , (com.daldeno.huluflix.moviebox.view.ExpandableTextView) bindings[23]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[8]
            );
        this.boundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // The root and the three bound text views carry tags that are only needed to locate them
        // during mapping, so those tags are cleared once the views are found.
        this.boundView0.setTag(null);
        this.tvFilmReleaseIn.setTag(null);
        this.tvFilmScore.setTag(null);
        this.tvFilmTitle.setTag(null);
        // Stores this binding on the root view so it can be looked up from that view later.
        setRootTag(root);
        // Schedules a first pass so the three text views are written even before setNewsInfo is
        // called; with a null newsInfo they receive null text.
        invalidateAll();
    }

    /**
     * Replaces all pending bits with flag 1 (0x2) instead of OR-ing. No pending update is lost,
     * because 0x2 & 0x3 is nonzero and executeBindings then rewrites all three texts.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Reports true while any dirty bit is set, meaning executeBindings has not yet consumed
        // the last change.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Only variable id 4 is accepted; it is the same id setNewsInfo reports through
     * notifyPropertyChanged. Any other id leaves the binding untouched and returns false so the
     * caller knows nothing was set.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (4 == variableId) {
            // The cast throws ClassCastException if the value passed for id 4 is not a NewsInfo.
            setNewsInfo((com.daldeno.huluflix.moviebox.bean.NewsInfo) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setNewsInfo(@Nullable NewsInfo NewsInfo) {
        this.mNewsInfo = NewsInfo;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(4);
        // Schedules executeBindings instead of running it here, so several setter calls in a row
        // are collapsed into one pass.
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copies and clears the flags under the lock. A setter that runs while this pass is
        // writing views therefore marks a new bit for the next pass instead of being wiped out.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.daldeno.huluflix.moviebox.bean.NewsInfo newsInfo = mNewsInfo;
        java.lang.String newsInfoPublishedTime = null;
        java.lang.String newsInfoTitle = null;
        java.lang.String newsInfoScore = null;

        // Mask 0x3 covers flag 0 (newsInfo changed) and flag 1 (full invalidate). For example,
        // after invalidateAll the flags are 0x2, and 0x2 & 0x3 = 2, so the fields are read.
        if ((dirtyFlags & 0x3L) != 0) {



                // With a null newsInfo all three strings stay null, so the text views are cleared
                // rather than keeping old values.
                if (newsInfo != null) {
                    // read newsInfo.publishedTime
                    newsInfoPublishedTime = newsInfo.publishedTime;
                    // read newsInfo.title
                    newsInfoTitle = newsInfo.title;
                    // read newsInfo.score
                    newsInfoScore = newsInfo.score;
                }
        }
        // Uses the same mask as the read step, so the views are written exactly when the strings
        // were refreshed.
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvFilmReleaseIn, newsInfoPublishedTime);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvFilmScore, newsInfoScore);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvFilmTitle, newsInfoTitle);
        }
    }

    /**
     * No observable fields are registered, so a field change never triggers a rebind here.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): newsInfo
        flag 1 (0x2L): null
    flag mapping end*/
}
