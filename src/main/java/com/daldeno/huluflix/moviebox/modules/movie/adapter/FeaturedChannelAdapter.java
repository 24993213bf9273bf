/*
 * Binds one cell per sub-channel of a featured channel. Each picture address is decoded with
 * Utils.decryptString and then loaded through AppGlide with a fit-center transition.
 */
package com.daldeno.huluflix.moviebox.modules.movie.adapter;

import com.bumptech.glide.okhttp3.AppGlide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.daldeno.huluflix.moviebox.R;
import com.daldeno.huluflix.moviebox.bean.ChannelInfo;
import com.daldeno.huluflix.moviebox.utils.Utils;

import java.util.List;

/**
 * The sub-channels of a featured channel, one cell each: poster and title.
 */
public class FeaturedChannelAdapter extends BaseQuickAdapter<ChannelInfo, BaseViewHolder> {

    public FeaturedChannelAdapter(List<ChannelInfo> data) {
        super(R.layout.item_movie_collections, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ChannelInfo item) {
        helper.setText(R.id.tv_channel_title, item.title);
        // Only the decoded address is loaded; the stored imgUrl is never handed to Glide as it is.
        AppGlide.load_fitCenter_transition(mContext, Utils.decryptString(item.imgUrl), helper.getView(R.id.iv_movie_channel_poster));
    }
}
