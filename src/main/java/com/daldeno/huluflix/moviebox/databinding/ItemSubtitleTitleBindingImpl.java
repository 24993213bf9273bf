/*
 * Concrete binding that copies the bound TrackInfo's trackName into the subtitle title text view.
 * mDirtyFlags records pending work: setTrackInfo sets bit 0x1 and invalidateAll sets 0x2, and
 * executeBindings takes and clears the mask under the lock before it updates the text.
 * requestRebind schedules executeBindings, so changes made before it runs are applied in one pass.
 * setVariable routes variable id 9 to setTrackInfo.
 */
package com.daldeno.huluflix.moviebox.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.daldeno.huluflix.moviebox.R;

public class ItemSubtitleTitleBindingImpl extends ItemSubtitleTitleBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // The icon's id maps to slot 2 of the bindings array that the constructor reads.
    sViewsWithIds.put(R.id.iv_checked_icon, 2);
  }

  @NonNull
  private final LinearLayout mboundView0;

  /**
   * Every bit is set at first, so hasPendingBindings returns true until the first executeBindings
   * clears the mask.
   */
  private long mDirtyFlags = -1L;

  public ItemSubtitleTitleBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }

  private ItemSubtitleTitleBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0
        , (android.widget.ImageView) bindings[2]
        , (android.widget.TextView) bindings[1]
        );

    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    this.mboundView0.setTag(null);

    this.tvSubtitleTitle.setTag(null);


    setRootTag(root);

    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // 9 is the same id that setTrackInfo passes to notifyPropertyChanged, and any other id returns
    // false to say it was not handled.
    if (9 == variableId) {
      setTrackInfo((xyz.doikki.videoplayer.exo.TrackInfo) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setTrackInfo(@Nullable xyz.doikki.videoplayer.exo.TrackInfo TrackInfo) {
    this.mTrackInfo = TrackInfo;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(9);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      // Because the mask is cleared under the lock, a setter that runs during the update sets its
      // bit again for the next pass.
      mDirtyFlags = 0;
    }
    xyz.doikki.videoplayer.exo.TrackInfo trackInfo = mTrackInfo;
    java.lang.String trackInfoTrackName = null;

    // 0x3 covers both bits. After invalidateAll, 0x2 & 0x3 = 0x2, so the title is written even if
    // no track was ever set.
    if ((dirtyFlags & 0x3L) != 0) {



        // A null track leaves trackInfoTrackName null, and that null is passed to setText.
        if (trackInfo != null) {
          // read trackInfo.trackName
          trackInfoTrackName = trackInfo.trackName;
        }
    }
    if ((dirtyFlags & 0x3L) != 0) {

      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvSubtitleTitle, trackInfoTrackName);
    }
  }
  /* flag mapping
      flag 0 (0x1L): trackInfo
      flag 1 (0x2L): null
    flag mapping end*/
}
