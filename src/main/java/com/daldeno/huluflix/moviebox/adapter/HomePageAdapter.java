/*
 * Shows home page channel entries with item_home_page_channel, setting only each row's channel
 * icon from the bean's resource id.
 */
package com.daldeno.huluflix.moviebox.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.daldeno.huluflix.moviebox.R;
import com.daldeno.huluflix.moviebox.bean.HomeListChannelBean;

import java.util.List;

public class HomePageAdapter extends BaseQuickAdapter<HomeListChannelBean, BaseViewHolder> {

    public HomePageAdapter(List<HomeListChannelBean> data) {
        super(R.layout.item_home_page_channel, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, HomeListChannelBean item) {
        // A zero id means no icon, so the ImageView keeps the layout default or whatever a
        // recycled row last held.
        if (item.mIconRes != 0) {
            helper.setImageResource(R.id.iv_channel_icon, item.mIconRes);
        }
    }

}
