/*
 * Binds ChannelInfo items to item_movie_collections rows that show a title, an optional
 * description and a poster. The list given to the constructor becomes the adapter's data, and
 * BaseQuickAdapter calls convert once per row to fill that row's views from one item.
 */
package com.daldeno.huluflix.moviebox.modules.movie.adapter;

import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.okhttp3.AppGlide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.daldeno.huluflix.moviebox.R;
import com.daldeno.huluflix.moviebox.bean.ChannelInfo;
import com.daldeno.huluflix.moviebox.utils.Utils;

import java.util.List;

public class MovieCollectionsAdapter extends BaseQuickAdapter<ChannelInfo, BaseViewHolder> {

    public MovieCollectionsAdapter(List<ChannelInfo> list) {
        super(R.layout.item_movie_collections, list);

    }

    @Override
    protected void convert(BaseViewHolder helper, ChannelInfo item) {

        TextView title = (TextView) helper.getView(R.id.tv_channel_title);
        if (title != null)
            title.setText(item.title);

        TextView topicDesc = helper.getView(R.id.tv_channel_desc);
        // The description is only written when it is non-empty; otherwise the view's existing text
        // is left as it is.
        if (topicDesc != null && !TextUtils.isEmpty(item.description)) {
            topicDesc.setText(item.description);
        }

        ImageView imageView = (ImageView) helper.getView(R.id.iv_movie_channel_poster);
        // Loaded the same way as in the channel list: imgUrl goes through Utils.decryptString and
        // is loaded with fit-center into the poster view.
        if (imageView != null) {
            AppGlide.load_fitCenter_transition(mContext, Utils.decryptString(item.imgUrl),
                    imageView);
        }

    }

}
