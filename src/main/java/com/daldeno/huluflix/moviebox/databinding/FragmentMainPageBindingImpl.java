/*
 * Concrete binding for fragment_main_page. The static table sViewsWithIds gives each view that has
 * an id a slot in an 11-element array, and mapBindings fills that array by walking the root view.
 * Slot 0 holds the container. The private constructor casts the slots into the base-class fields.
 * The layout has no variables and no observed fields, so the dirty flag only records whether a
 * rebind is pending, and executeBindings just clears it.
 */
package com.daldeno.huluflix.moviebox.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.daldeno.huluflix.moviebox.R;
import com.daldeno.huluflix.moviebox.view.IconTextView;

public class FragmentMainPageBindingImpl extends FragmentMainPageBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Slots 1 to 10 must match the bindings[] indices read in the private constructor.
        // Changing one side alone puts the wrong view in a field or fails a cast.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ll_frameLayout, 1);
        sViewsWithIds.put(R.id.ll_bottom_nav, 2);
        sViewsWithIds.put(R.id.nav_adult, 3);
        sViewsWithIds.put(R.id.nav_adult_lock, 4);
        sViewsWithIds.put(R.id.nav_movie, 5);
        sViewsWithIds.put(R.id.nav_tv, 6);
        sViewsWithIds.put(R.id.nav_music, 7);
        sViewsWithIds.put(R.id.mineFragment, 8);
        sViewsWithIds.put(R.id.nav_anime_movie, 9);
        sViewsWithIds.put(R.id.nav_anime_tv, 10);
    }

    public FragmentMainPageBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The array size is 11: slot 0 plus the ten ids registered above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private FragmentMainPageBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 0 is the local field count. The arguments follow the base constructor's order, not slot
        // order: for example, slot 2 becomes llBottomNav and slot 1 becomes llFrameLayout.
        super(bindingComponent, root, 0
            , (LinearLayoutCompat) bindings[0]
            , (LinearLayout) bindings[2]
            , (FrameLayout) bindings[1]
            , (IconTextView) bindings[8]
            , (IconTextView) bindings[3]
            , (IconTextView) bindings[4]
            , (IconTextView) bindings[9]
            , (IconTextView) bindings[10]
            , (IconTextView) bindings[5]
            , (IconTextView) bindings[7]
            , (IconTextView) bindings[6]
            );
        // Clears the container's tag, then tags the root with this binding so a later bind on the
        // same view can find it.
        this.container.setTag(null);
        setRootTag(root);
        // Sets the dirty bit and schedules the first rebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only bit 0x1 is ever set, because no variable or field has a bit of its own.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero flag means invalidateAll ran after the last executeBindings.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // No expressions are bound to views, so executing only resets the flag that
            // hasPendingBindings reads.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
