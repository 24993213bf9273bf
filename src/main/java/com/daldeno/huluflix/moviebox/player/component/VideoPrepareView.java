/*
 * A list-row cover that reuses ExoPrepareView's state handling and consent flow and swaps in a
 * layout that also shows the item's details.
 */
package com.daldeno.huluflix.moviebox.player.component;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.daldeno.huluflix.moviebox.R;

/**
 * The cover of a video row in a list, shown until the row's video plays: as ExoPrepareView, with
 * the item's title, score, plays, date and length on it.
 */
public class VideoPrepareView extends ExoPrepareView {

    public VideoPrepareView(@NonNull Context context) {
        super(context);
    }

    public VideoPrepareView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Read inside the superclass constructor, so it returns only a resource constant.
     */
    @Override
    protected int getLayoutId() {
        return R.layout.video_layout_prepare_view;
    }
}
