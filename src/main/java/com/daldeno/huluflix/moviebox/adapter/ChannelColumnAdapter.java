/*
 * Renders the tiles inside one channel row, choosing a layout and an image field for each item
 * type. ChannelColumnListAdapter stamps each ChannelInfo with its row's showType, or with 4,
 * before passing the list here, so one item type selects both the registered layout and the branch
 * taken in convert. Every tile first gets a free or VIP badge from DbUtils.isOpenChannel. Types
 * 1–6 then load a single image into iv_item_channel_column, while types 100–109 fill an image plus
 * an optional caption.
 */
package com.daldeno.huluflix.moviebox.adapter;

import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.okhttp3.AppGlide;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.daldeno.huluflix.moviebox.R;
import com.daldeno.huluflix.moviebox.bean.ChannelInfo;
import com.daldeno.huluflix.moviebox.utils.DbUtils;
import com.daldeno.huluflix.moviebox.utils.Utils;

import java.util.List;

public class ChannelColumnAdapter extends BaseMultiItemQuickAdapter<ChannelInfo, BaseViewHolder> {
    /**
     * Item types are the showType values that ChannelColumnListAdapter copies onto each
     * ChannelInfo, so a new showType needs both a layout registered here and a branch in convert.
     */
    public ChannelColumnAdapter(List<ChannelInfo> data) {
        super(data);

        addItemType(1, R.layout.im_channel_column_one);
        addItemType(2, R.layout.im_channel_column_two);
        addItemType(3, R.layout.im_channel_column_three);
        addItemType(4, R.layout.im_channel_column_four);
        addItemType(5, R.layout.im_channel_column_five);
        addItemType(6, R.layout.im_channel_column_six);

        addItemType(100, R.layout.im_channel_one_o_o);
        addItemType(101, R.layout.im_channel_one_o_one);
        addItemType(102, R.layout.im_channel_one_o_two);
        addItemType(103, R.layout.im_channel_one_o_three);
        addItemType(104, R.layout.im_channel_one_o_four);
        // 105 reuses the 104 layout and 106–109 reuse the 101 layout, so those types differ only
        // in how the parent row lays them out.
        addItemType(105, R.layout.im_channel_one_o_four);
        addItemType(106, R.layout.im_channel_one_o_one);
        addItemType(107, R.layout.im_channel_one_o_one);
        addItemType(108, R.layout.im_channel_one_o_one);
        addItemType(109, R.layout.im_channel_one_o_one);
    }

    @Override
    protected void convert(BaseViewHolder helper, ChannelInfo item) {
        ImageView ivIcon = helper.getView(R.id.iv_item_channel_column);
        // Only layouts that contain iv_lock_item show the badge. The id is turned into a String
        // for the lookup, so id 42 is checked as "42".
        ImageView isLockChannel = helper.getView(R.id.iv_lock_item);
        if(isLockChannel != null){
            if(DbUtils.isOpenChannel(item.id+"")){
                isLockChannel.setImageResource(R.drawable.icon_free_flag);
            }else{
                isLockChannel.setImageResource(R.drawable.icon_news_vip_flag);
            }
        }
        // Types 1, 2, 3 and 6 load imgUrl, while 4 and 5 load icon. Both URLs pass through
        // Utils.decryptString before the image loader sees them. A type with no case here gets
        // only the badge.
        switch (helper.getItemViewType()) {
            case 1:
            case 2:
            case 3:
                AppGlide.load_fitCenter_transition(mContext, Utils.decryptString(item.imgUrl), ivIcon);
                break;
            case 4:
                AppGlide.load_fitCenter_transition(mContext, Utils.decryptString(item.icon), ivIcon);
                break;
            case 6:
                AppGlide.load_fitCenter_transition(mContext, Utils.decryptString(item.imgUrl), ivIcon);
                break;
            case 5:
                AppGlide.load_fitCenter_transition(mContext, Utils.decryptString(item.icon), ivIcon);
                // Only type 5 also shows the channel title, and the view is checked for null in
                // case the layout lacks it.
                TextView tv_av_channel = helper.getView(R.id.tv_av_channel);
                if (tv_av_channel != null)
                    tv_av_channel.setText(item.title);
                break;
            case 100:
            case 101:
            case 102:
            case 103:
            case 104:
            case 105:
            case 106:
            case 107:
            case 108:
            case 109:
                // The 100-series layouts use their own child ids rather than
                // iv_item_channel_column. A null or empty title hides the caption view, and a
                // non-empty one is written into it.
                ImageView ivChild = helper.getView(R.id.iv_homepage_item_child);
                TextView textView = helper.getView(R.id.tv_homepage_item_child);
                if (textView != null && !TextUtils.isEmpty(item.title)){
                    textView.setText(item.title);
                }else if (textView != null){
                    helper.setVisible(R.id.tv_homepage_item_child, false);
                }
                if (ivChild != null){
                    AppGlide.load_fitCenter_transition(mContext, Utils.decryptString(item.imgUrl), ivChild);
                }
                break;
        }
    }

}
