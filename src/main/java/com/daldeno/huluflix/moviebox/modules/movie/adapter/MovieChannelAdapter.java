/*
 * Binds ChannelInfo items to rows that only show a channel poster. BaseQuickAdapter inflates
 * item_movie_channel for each row and calls convert to fill it. No list is passed in at
 * construction, so the items are supplied later through the base class.
 */
package com.daldeno.huluflix.moviebox.modules.movie.adapter;

import android.widget.ImageView;

import com.bumptech.glide.okhttp3.AppGlide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.daldeno.huluflix.moviebox.R;
import com.daldeno.huluflix.moviebox.bean.ChannelInfo;
import com.daldeno.huluflix.moviebox.utils.Utils;

public class MovieChannelAdapter extends BaseQuickAdapter<ChannelInfo, BaseViewHolder> {

    public MovieChannelAdapter() {
        super(R.layout.item_movie_channel);


    }

    @Override
    protected void convert(BaseViewHolder helper, ChannelInfo item) {

        ImageView imageView = (ImageView) helper.getView(R.id.iv_movie_channel_poster);
        // The stored imgUrl is passed through Utils.decryptString before AppGlide loads it, and a
        // layout without the poster view is skipped instead of failing.
        if (imageView != null) {
            AppGlide.load_fitCenter_transition(mContext, Utils.decryptString(item.imgUrl),
                    imageView);
        }

    }

}
