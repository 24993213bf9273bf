/*
 * Binds each watched film's title and cover into item_mine_recent_film. The constructor passes
 * null data, so rows appear only after a list is set through the adapter's data setters.
 */
package com.daldeno.huluflix.moviebox.modules.mine.adapter;

import com.bumptech.glide.okhttp3.AppGlide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.daldeno.huluflix.moviebox.R;
import com.daldeno.huluflix.moviebox.bean.NewsInfo;
import com.daldeno.huluflix.moviebox.utils.Utils;

/**
 * The Mine tab's row of films watched last: cover and title of each.
 */
public class MineRecentFilmListAdapter extends BaseQuickAdapter<NewsInfo, BaseViewHolder> {

    public MineRecentFilmListAdapter() {
        super(R.layout.item_mine_recent_film, null);
    }

    @Override
    protected void convert(BaseViewHolder helper, NewsInfo item) {
        helper.setText(R.id.tv_title, item.title);
        // The thumbnail address goes through Utils.decryptString before Glide loads it into the
        // cover view.
        AppGlide.load(mContext, Utils.decryptString(item.thumbnailUrl), helper.getView(R.id.iv_cover));
    }
}
