/*
 * Maps item types to layouts but binds data only into film rows. Ad rows are handed to
 * FilmCommentAdapter.showAd, and spacer rows bind nothing.
 */
package com.daldeno.huluflix.moviebox.modules.movie.adapter;

import android.view.ViewGroup;

import com.bumptech.glide.okhttp3.AppGlide;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.daldeno.huluflix.moviebox.R;
import com.daldeno.huluflix.moviebox.bean.NewsInfo;
import com.daldeno.huluflix.moviebox.utils.Utils;

import java.util.List;

/**
 * A list of films in the layout of the list's type (100–105: poster and title), with native ads
 * of the adapter's placement in the ad rows (888) and an empty row before each ad (2000).
 */
public class FilmListAdapter extends BaseMultiItemQuickAdapter<NewsInfo, BaseViewHolder> {

    private final String mAdPlacement;

    public FilmListAdapter(String adPlacement, List<NewsInfo> data) {
        super(data);
        mAdPlacement = adPlacement;
        // Types 100 through 105 all share the poster layout, so a list of any of these types looks
        // the same.
        for (int type = 100; type <= 105; type++) {
            addItemType(type, R.layout.item_film_poster);
        }
        addItemType(888, R.layout.im_native_ad_container);
        addItemType(2000, R.layout.item_film_empty);
    }

    @Override
    protected void convert(BaseViewHolder helper, NewsInfo item) {
        int type = helper.getItemViewType();
        if (type == 888) {
            FilmCommentAdapter.showAd((ViewGroup) helper.itemView, mAdPlacement);
            return;
        }
        // The spacer row shows its layout unchanged; there is no data to set.
        if (type == 2000) {
            return;
        }
        helper.setText(R.id.tv_film_title, item.title);
        // The thumbnail address is decoded first, then loaded with fit-center and center-crop.
        AppGlide.load_fitCenter_centerCrop(mContext, Utils.decryptString(item.thumbnailUrl), helper.getView(R.id.iv_film_poster));
    }
}
