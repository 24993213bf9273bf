/*
 * A BottomSheetDialog whose sheet is forced to a given pixel height whenever content is set
 * through setContentView(View). Both the layout height and the peek height equal that value, and
 * the sheet starts expanded.
 */
package com.daldeno.huluflix.moviebox.view;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;

/**
 * A bottom sheet of a fixed height (in pixels), opened at that height.
 */
public class FixedHeightBottomSheetDialog extends BottomSheetDialog {
    private final int mHeight;

    public FixedHeightBottomSheetDialog(@NonNull Context context, int height) {
        super(context);
        mHeight = height;
    }

    @Override
    public void setContentView(@NonNull View view) {
        super.setContentView(view);
        // The content's parent is the sheet container that BottomSheetBehavior controls, so its
        // height and behaviour are what get changed. This must run after super.setContentView has
        // attached the view.
        View sheet = (View) view.getParent();
        ViewGroup.LayoutParams params = sheet.getLayoutParams();
        params.height = mHeight;
        sheet.setLayoutParams(params);
        BottomSheetBehavior<View> behavior = BottomSheetBehavior.from(sheet);
        // With peek height equal to the full height, the collapsed and expanded positions
        // coincide, so there is no half-open stop.
        behavior.setPeekHeight(mHeight);
        behavior.setState(BottomSheetBehavior.STATE_EXPANDED);
    }
}
