/*
 * Binds a home page section's items, with the layout and a section type given by the caller. Every
 * row gets its title and thumbnail. The type only decides whether the row's score text view is
 * filled.
 */
package com.daldeno.huluflix.moviebox.adapter;

import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.okhttp3.AppGlide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.daldeno.huluflix.moviebox.R;
import com.daldeno.huluflix.moviebox.bean.NewsInfo;
import com.daldeno.huluflix.moviebox.utils.Utils;

import java.util.List;
import java.util.Random;

public class HomepageItemAdapter extends BaseQuickAdapter<NewsInfo, BaseViewHolder> {

    /**
     * Fixed for the adapter's lifetime; convert switches on it, not on per-item view types.
     */
    private int itemType;

    public HomepageItemAdapter(int layoutResId, int itemType, List<NewsInfo> data) {
        super(layoutResId, data);
        this.itemType = itemType;
    }

    @Override
    protected void convert(BaseViewHolder helper, NewsInfo item) {
        ImageView mImageChild = (ImageView) helper.getView(R.id.iv_homepage_item_child);
        TextView tvTitle = (TextView) helper.getView(R.id.tv_homepage_item_child);
        // Types 0, 2, 3 and 6 each set tv_score only when the layout has that view; any other type
        // leaves the score untouched.
        switch (itemType) {
            case 0:
                TextView tv_hot = helper.getView(R.id.tv_score);
                if (tv_hot != null) {
                    tv_hot.setText(item.score);
                }
                break;
            case 2:
                TextView tv_home_item_child_one_o_four_score = helper.getView(R.id.tv_score);
                if (tv_home_item_child_one_o_four_score != null) {
                    int month = new Random().nextInt(100);
                    tv_home_item_child_one_o_four_score.setText(item.score);
                }
                break;
            case 3:
                TextView tv_souce = helper.getView(R.id.tv_score);
                if (tv_souce != null) {
                    tv_souce.setText(item.score);
                }
                break;
            case 6:
                TextView about_tv_hot = helper.getView(R.id.tv_score);
                if (about_tv_hot != null) {
                    about_tv_hot.setText(item.score);
                }
                break;
            default:
                break;

        }
        // An empty or null title leaves the text view as it was.
        if (!TextUtils.isEmpty(item.title)) {
            tvTitle.setText(item.title);
        }
        // The thumbnail URL goes through Utils.decryptString before loading, and Glide is given
        // the application context rather than the row's context.
        AppGlide.load_fitCenter_transition(mContext.getApplicationContext(), Utils.decryptString(item.thumbnailUrl), mImageChild);
    }
}
