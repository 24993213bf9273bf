/*
 * Binds the inline video list. Both video item types inflate the same container layout, and each
 * row is built as a VideoViewHolder so binding can reach the cover view. BaseAdAdapter's convert
 * runs first for every row; this class then fills the cover only for rows that are not ads and
 * have one.
 */
package com.daldeno.huluflix.moviebox.modules.video.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.okhttp3.AppGlide;
import com.daldeno.huluflix.moviebox.R;
import com.daldeno.huluflix.moviebox.adapter.BaseAdAdapter;
import com.daldeno.huluflix.moviebox.bean.NewsInfo;
import com.daldeno.huluflix.moviebox.utils.Utils;

import java.util.List;

/**
 * The inline-playing video list: each video row (item type 104, or 0 when the list has no
 * channel) shows its cover with the title, plays and length until the shared player is put into
 * it; ad rows (888) come from BaseAdAdapter.
 */
public class VideoListAdapter extends BaseAdAdapter<NewsInfo, VideoViewHolder> {

    public VideoListAdapter(String adPos, List<NewsInfo> data) {
        super(adPos, data);
        addItemType(0, R.layout.item_video_container);
        addItemType(104, R.layout.item_video_container);
    }

    @Override
    protected VideoViewHolder createBaseViewHolder(View view) {
        return new VideoViewHolder(view);
    }

    @Override
    protected void convert(VideoViewHolder helper, NewsInfo item) {
        super.convert(helper, item);
        // Rows with no cover view have nothing to fill, so a missing prepare view ends the bind
        // here instead of being dereferenced.
        if (helper.getItemViewType() == 888 || helper.mPrepareView == null) {
            return;
        }
        ((TextView) helper.mPrepareView.findViewById(R.id.title)).setText(item.title);
        ((TextView) helper.mPrepareView.findViewById(R.id.tv_play_count))
                .setText(String.format(mContext.getString(R.string.play_viwes), item.plays));
        // A run time of 0 or less leaves the length view untouched.
        if (item.runTime > 0) {
            ((TextView) helper.mPrepareView.findViewById(R.id.tv_video_time)).setText(Utils.second2String(item.runTime));
        }
        AppGlide.load_fitCenter_transition(mContext, Utils.decryptString(item.thumbnailUrl),
                (ImageView) helper.mPrepareView.findViewById(R.id.thumb));
    }
}
