/*
 * Fills the abstract filter-sheet binding from an inflated view tree and runs the data-binding
 * dirty-flag cycle for a layout without variables. The public constructor calls mapBindings, which
 * fills a 10-slot array. Slot 0 holds the LinearLayout root, and slots 1 to 9 hold the views
 * listed in sViewsWithIds. The private constructor casts those slots into the superclass fields.
 * invalidateAll marks the binding dirty and requests a rebind, and executeBindings then only
 * clears the flag.
 */
package com.daldeno.huluflix.moviebox.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.daldeno.huluflix.moviebox.R;

public class FlimFilterBottomSheetBindingImpl extends FlimFilterBottomSheetBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Each id gets a fixed slot in the bindings array; for example, R.id.tv_Cancel goes to
        // slot 9, which becomes the superclass field tvCancel.
        sViewsWithIds.put(R.id.iv_filter, 1);
        sViewsWithIds.put(R.id.tv_type_movie, 2);
        sViewsWithIds.put(R.id.tv_type_tv, 3);
        sViewsWithIds.put(R.id.tv_filter_now, 4);
        sViewsWithIds.put(R.id.tf_film_release_in, 5);
        sViewsWithIds.put(R.id.tf_film_genres, 6);
        sViewsWithIds.put(R.id.tf_film_countries, 7);
        sViewsWithIds.put(R.id.tf_film_composite, 8);
        sViewsWithIds.put(R.id.tv_Cancel, 9);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public FlimFilterBottomSheetBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 10 slots are the nine mapped ids plus the root at slot 0.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private FlimFilterBottomSheetBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass parameter order: tfFilmComposite comes second but reads
        // slot 8, and tfFilmReleaseIn comes fifth but reads slot 5.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (com.zhy.view.flowlayout.TagFlowLayout) bindings[8]
            , (com.zhy.view.flowlayout.TagFlowLayout) bindings[7]
            , (com.zhy.view.flowlayout.TagFlowLayout) bindings[6]
            , (com.zhy.view.flowlayout.TagFlowLayout) bindings[5]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the root's layout tag once mapping has used it; setRootTag then records this
        // binding on the root for later lookup.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Starting dirty makes hasPendingBindings return true until executeBindings first runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0 is the only flag this binding sets, since there are no variables that need
                // their own bits.
                mDirtyFlags = 0x1L;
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
        // With no variables declared, nothing is stored and true is returned for any id.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so field changes never mark the binding dirty.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Synchronized on the same object as invalidateAll and hasPendingBindings, so all
            // accesses to the flag use one lock.
            mDirtyFlags = 0;
        }
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
