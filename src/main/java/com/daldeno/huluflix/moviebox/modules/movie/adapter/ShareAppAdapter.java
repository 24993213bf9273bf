/*
 * Binds one row per share target from its ShareAppInfo. The text shown comes from getPkgName and
 * the icon from the drawable resource id in getImgResId.
 */
package com.daldeno.huluflix.moviebox.modules.movie.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.daldeno.huluflix.moviebox.R;
import com.daldeno.huluflix.moviebox.modules.movie.model.ShareAppInfo;

import java.util.List;

/**
 * The share targets: each app's icon and name.
 */
public class ShareAppAdapter extends BaseQuickAdapter<ShareAppInfo, BaseViewHolder> {

    public ShareAppAdapter(List<ShareAppInfo> data) {
        super(R.layout.item_share_app, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ShareAppInfo item) {
        helper.setText(R.id.tv_share_app_name, item.getPkgName());
        // Expects a drawable resource id, as the @DrawableRes on the setter requires.
        helper.setImageResource(R.id.iv_share_app_icon, item.getImgResId());
    }
}
