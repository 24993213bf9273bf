/*
 * Concrete binding that shows the bound suggestion string in the suggestion text view.
 * setSuggestWords sets dirty bit 0x1 and invalidateAll sets 0x2. requestRebind then schedules
 * executeBindings, which takes and clears the mask under the lock and writes the string when
 * either bit is set. setVariable accepts only variable id 8.
 */
package com.daldeno.huluflix.moviebox.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class ItemSuggestionWordsBindingImpl extends ItemSuggestionWordsBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    sViewsWithIds = null;
  }

  @NonNull
  private final RelativeLayout mboundView0;

  /**
   * Every bit is set at first, so the bindings count as pending before the first pass.
   */
  private long mDirtyFlags = -1L;

  public ItemSuggestionWordsBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // mapBindings returns 2 slots: the constructor casts slot 0 to the root RelativeLayout and
    // slot 1 to the suggestion text view.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
  }

  private ItemSuggestionWordsBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0
        , (android.widget.TextView) bindings[1]
        );

    this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
    this.mboundView0.setTag(null);

    this.tvSuggest.setTag(null);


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
    if (8 == variableId) {
      setSuggestWords((String) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setSuggestWords(@Nullable String SuggestWords) {
    this.mSuggestWords = SuggestWords;
    synchronized(this) {
      // The OR keeps in the mask any 0x2 from invalidateAll that has not been processed yet.
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(8);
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
      mDirtyFlags = 0;
    }
    java.lang.String suggestWords = mSuggestWords;

    // Either bit triggers the write. With only 0x1 set, 0x1 & 0x3 = 0x1, and a null string is
    // passed to setText as is.
    if ((dirtyFlags & 0x3L) != 0) {

      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvSuggest, suggestWords);
    }
  }
  /* flag mapping
      flag 0 (0x1L): suggestWords
      flag 1 (0x2L): null
    flag mapping end*/
}
