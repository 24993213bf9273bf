/*
 * Shows each feed item as a movie cell in the caller's layout, registered as type 0, while
 * BaseAdAdapter handles the ad rows. convert runs the parent first, which fills ad rows, then
 * returns for them, so the cell binding only touches movie rows.
 */
package com.daldeno.huluflix.moviebox.adapter;

import android.widget.ImageView;

import com.bumptech.glide.okhttp3.AppGlide;
import com.chad.library.adapter.base.BaseViewHolder;
import com.daldeno.huluflix.moviebox.R;
import com.daldeno.huluflix.moviebox.bean.NewsInfo;
import com.daldeno.huluflix.moviebox.utils.Utils;

import java.util.List;

import jp.wasabeef.glide.transformations.BlurTransformation;

/**
 * Video cells (poster, blurred poster behind it, title) in the layout given, with the ad rows of
 * BaseAdAdapter between them.
 */
public class VideoListAdapter extends BaseAdAdapter<NewsInfo, BaseViewHolder> {

    public VideoListAdapter(String adPos, int layoutResId, List<NewsInfo> data) {
        super(adPos, data);
        addItemType(0, layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, NewsInfo item) {
        super.convert(helper, item);
        if (helper.getItemViewType() == 888) {
            return;
        }
        helper.setText(R.id.tv_movie_title, item.title);
        String imgUrl = Utils.decryptString(item.thumbnailUrl);
        // The layout must contain the poster view, while the blurred copy behind it is optional
        // and uses a blur radius of 10.
        AppGlide.load_fitCenter_transition(mContext, imgUrl, (ImageView) helper.getView(R.id.iv_movie_poster));
        ImageView blur = helper.getView(R.id.iv_movie_poster_blur);
        if (blur != null) {
            AppGlide.load_transition(mContext, imgUrl, blur, new BlurTransformation(10));
        }
    }
}
