/*
 * Copies a ChannelInfo's image URL, title and two counts into the item's views, and passes 0.2f to
 * linearLayoutPercentWidth for two views. The constructor maps the inflated tree into an array,
 * hands the typed entries to the parent, clears tags and calls invalidateAll. setChannelInfo
 * stores the value, marks it dirty and requests a rebind. executeBindings later reads and clears
 * the dirty bits under the lock and updates only the views those bits cover.
 */
package com.daldeno.huluflix.moviebox.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.daldeno.huluflix.moviebox.R;

public class ItemActorPortraitChannelBindingImpl extends ItemActorPortraitChannelBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.iv_album_blur, 6);
        sViewsWithIds.put(R.id.ll_movie_count, 7);
        sViewsWithIds.put(R.id.ll_tv_count, 8);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final androidx.cardview.widget.CardView mboundView1;

    public ItemActorPortraitChannelBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root's hierarchy and fills a 9-element array. Slot 0 is the root,
        // 1 the card, 2 the poster, 3 to 5 the three text views, and 6 to 8 the views listed in
        // sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private ItemActorPortraitChannelBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatImageView) bindings[6]
            , (com.daldeno.huluflix.moviebox.view.god.GodImageView) bindings[2]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[7]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[8]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            );
        // Clearing these tags removes the markers used during mapping; setRootTag then attaches
        // this binding to the root view.
        this.ivChannelPoster.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (androidx.cardview.widget.CardView) bindings[1];
        this.mboundView1.setTag(null);
        this.tvChannelTitle.setTag(null);
        this.tvMovieCount.setTag(null);
        this.tvTvCount.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only bit 0x2 is set, but since 0x2 & 0x3 is nonzero the first pass also writes
                // the ChannelInfo-driven views, using null and zero values if nothing was set yet.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero mask means an executeBindings is still due, whether from setChannelInfo
            // or invalidateAll.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 1 is handled; any other id returns false so the caller knows it was not
        // accepted, and a non-ChannelInfo value for id 1 fails the cast.
        if (1 == variableId) {
            setChannelInfo((com.daldeno.huluflix.moviebox.bean.ChannelInfo) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setChannelInfo(@Nullable com.daldeno.huluflix.moviebox.bean.ChannelInfo ChannelInfo) {
        this.mChannelInfo = ChannelInfo;
        synchronized(this) {
            // Bit 0x1 marks only the ChannelInfo-driven views stale; the percent-width calls are
            // not repeated for this change.
            mDirtyFlags |= 0x1L;
        }
        // notifyPropertyChanged(1) tells listeners of this binding that variable 1 changed, and
        // requestRebind schedules executeBindings rather than running it now.
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and zeroing the mask under the lock means any flag set afterwards triggers
        // another pass rather than being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.daldeno.huluflix.moviebox.bean.ChannelInfo channelInfo = mChannelInfo;
        int channelInfoTvCount = 0;
        int channelInfoMovieCount = 0;
        java.lang.String channelInfoTitle = null;
        java.lang.String channelInfoImgUrl = null;
        java.lang.String channelInfoTitleChannelInfoMovieCountToString = null;
        java.lang.String channelInfoTvCountToString = null;

        // Mask 0x3 covers both bits, so this block runs after setChannelInfo and after
        // invalidateAll. With a null channelInfo the counts stay 0 and the title and URL stay
        // null. For example, movieCount 12 and tvCount 0 give the texts "12" and "0", and a null
        // info gives "0" for both counts.
        if ((dirtyFlags & 0x3L) != 0) {



                if (channelInfo != null) {
                    // read channelInfo.tvCount
                    channelInfoTvCount = channelInfo.tvCount;
                    // read channelInfo.imgUrl
                    channelInfoImgUrl = channelInfo.imgUrl;
                    // read channelInfo.movieCount
                    channelInfoMovieCount = channelInfo.movieCount;
                    // read channelInfo.title
                    channelInfoTitle = channelInfo.title;
                }


                // read String.valueOf(channelInfo.movieCount)
                channelInfoTitleChannelInfoMovieCountToString = java.lang.String.valueOf(channelInfoMovieCount);
                // read String.valueOf(channelInfo.tvCount)
                channelInfoTvCountToString = java.lang.String.valueOf(channelInfoTvCount);
        }
        if ((dirtyFlags & 0x3L) != 0) {

            com.daldeno.huluflix.moviebox.utils.ViewBindingAdapter.bindImageFromUrl(this.ivChannelPoster, channelInfoImgUrl);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvChannelTitle, channelInfoTitle);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvMovieCount, channelInfoTitleChannelInfoMovieCountToString);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTvCount, channelInfoTvCountToString);
        }
        // Bit 0x2 is set only by invalidateAll, so these constant width calls run on the first
        // pass and after later invalidations, not on each setChannelInfo.
        if ((dirtyFlags & 0x2L) != 0) {

            com.daldeno.huluflix.moviebox.utils.KViewBindingAdapterKt.linearLayoutPercentWidth(this.mboundView1, 0.2f);
            com.daldeno.huluflix.moviebox.utils.KViewBindingAdapterKt.linearLayoutPercentWidth(this.tvChannelTitle, 0.2f);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): channelInfo
        flag 1 (0x2L): null
    flag mapping end*/
}
