/*
 * Shows music channels as poster tiles, starting from an empty list that the caller fills through
 * BaseQuickAdapter's data methods.
 */
package com.daldeno.huluflix.moviebox.modules.music.adapter;

import com.bumptech.glide.okhttp3.AppGlide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.daldeno.huluflix.moviebox.R;
import com.daldeno.huluflix.moviebox.bean.ChannelInfo;
import com.daldeno.huluflix.moviebox.utils.Utils;

import java.util.ArrayList;

/**
 * All music channels, each one shown by its poster.
 */
public class MusicAllChannelAdapter extends BaseQuickAdapter<ChannelInfo, BaseViewHolder> {

    public MusicAllChannelAdapter() {
        super(R.layout.item_music_channel, new ArrayList<>());
    }

    @Override
    protected void convert(BaseViewHolder helper, ChannelInfo item) {
        // The poster URL is passed through Utils.decryptString before Glide loads it.
        AppGlide.load(mContext, Utils.decryptString(item.imgUrl), helper.getView(R.id.iv_music_channel_poster));
        // The title goes only into the content description, which accessibility services read.
        helper.getView(R.id.iv_music_channel_poster).setContentDescription(item.title);
    }
}
