/*
 * Binds a channel's feed items into per-type layouts and fills ad rows with native ads. convert
 * sends type 888 to convertAd. Other rows get a free or VIP flag from DbUtils.isOpenChannel, plus
 * title, run time, score and poster, each only when the layout has that view. Types 104 and 105
 * also set up an inline player that receives the values from setIsLock, and 108 adds a blurred
 * poster, tag chips and a play count. The players read the lock and free values at bind time, so
 * setIsLock must run before rows bind to take effect.
 */
package com.daldeno.huluflix.moviebox.adapter;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import cn.jzvd.Jzvd;

import com.bumptech.glide.okhttp3.AppGlide;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.daldeno.huluflix.moviebox.R;
import com.daldeno.huluflix.moviebox.ad.AdViewHelper;
import com.daldeno.huluflix.moviebox.ad.AdsManager;
import com.daldeno.huluflix.moviebox.ad.NativeAdBox;
import com.daldeno.huluflix.moviebox.bean.ChannelInfo;
import com.daldeno.huluflix.moviebox.bean.NewsInfo;
import com.daldeno.huluflix.moviebox.utils.DbUtils;
import com.daldeno.huluflix.moviebox.utils.Utils;
import com.daldeno.huluflix.moviebox.view.video.ListVideoStandard;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import jp.wasabeef.glide.transformations.BlurTransformation;

/**
 * A channel's feed: each item in the layout of its item type (100–109, the channel's
 * subShowType), flagged free or VIP by the channel, and a native ad of the adapter's placement in
 * each ad row (item type 888). Rows 104 and 105 play in their own player.
 */
public class NewsListAdapter extends BaseMultiItemQuickAdapter<NewsInfo, BaseViewHolder> {
    private final String mAdPlacement;
    private final int channelId;
    /**
     * These lock and free values stay 0 until setIsLock is called.
     */
    private int isLock;
    private int isFree;
    private ChannelInfo mChannelInfo;

    public NewsListAdapter(String adPlacement, List<NewsInfo> data, int channelId) {
        super(data);
        this.mAdPlacement = adPlacement;
        this.channelId = channelId;
        // Several types share a layout (102 and 103; 105, 107 and 109). They differ only in the
        // type-specific steps of convert, which only 104, 105 and 108 have.
        addItemType(100, R.layout.im_news_one_o_o);
        addItemType(101, R.layout.im_news_one_o_one);
        addItemType(102, R.layout.im_news_channel_one_o_three);
        addItemType(103, R.layout.im_news_channel_one_o_three);
        addItemType(104, R.layout.im_news_one_o_four);
        addItemType(105, R.layout.im_news_one_o_five);
        addItemType(106, R.layout.im_news_one_o_two);
        addItemType(107, R.layout.im_news_one_o_five);
        addItemType(108, R.layout.im_news_one_o_eight);
        addItemType(109, R.layout.im_news_one_o_five);
        // Ad rows use the same item type and container layout as BaseAdAdapter.
        addItemType(888, R.layout.im_native_ad_container);
    }

    public void setChannelInfo(ChannelInfo channelInfo) {
        mChannelInfo = channelInfo;
    }

    /**
     * The channel's lock and free values, handed to the players of rows 104 and 105.
     */
    public void setIsLock(int isLock, int isFree) {
        this.isLock = isLock;
        this.isFree = isFree;
    }

    @Override
    protected void convert(BaseViewHolder helper, NewsInfo item) {
        if (helper.getItemViewType() == 888) {
            convertAd((ViewGroup) helper.itemView);
            return;
        }
        // Each view is looked up by id and skipped when null, because the layouts differ in which
        // of these views they contain.
        ImageView ivLock = helper.getView(R.id.iv_lock_item);
        if (ivLock != null) {
            // Open channels show the free flag and all others the VIP flag. The channel id is
            // looked up as a string.
            ivLock.setImageResource(DbUtils.isOpenChannel(channelId + "") ? R.drawable.icon_free_flag : R.drawable.icon_news_vip_flag);
        }
        TextView tvTitle = helper.getView(R.id.tv_homepage_item_child);
        if (tvTitle != null) {
            tvTitle.setText(item.title);
        }
        TextView tvRunTime = helper.getView(R.id.tv_video_time);
        // A zero or negative run time leaves the view as it was.
        if (tvRunTime != null && item.runTime > 0) {
            tvRunTime.setText(Utils.second2String(item.runTime));
            tvRunTime.setVisibility(View.VISIBLE);
        }
        TextView tvScore = helper.getView(R.id.tv_score);
        if (tvScore != null) {
            tvScore.setText(item.score);
        }
        // The stored thumbnail URL goes through Utils.decryptString. The result feeds the poster,
        // the player thumbnail and the blurred image.
        String imgUrl = Utils.decryptString(item.thumbnailUrl);
        ImageView ivImage = helper.getView(R.id.iv_homepage_item_child);
        if (ivImage != null) {
            AppGlide.load_fitCenter_transition(mContext, imgUrl, ivImage);
        }

        int type = helper.getItemViewType();
        if (type == 104 || type == 105) {
            // Both layouts 104 and 105 must contain the player view, because it is used without a
            // null check.
            ListVideoStandard player = helper.getView(R.id.videoplayer);
            player.setUp(Utils.decryptString(item.cloudDownloadUrl), item.title, Jzvd.SCREEN_WINDOW_LIST);
            // The cast requires the adapter's context to be an AppCompatActivity.
            player.setData(item, (AppCompatActivity) mContext, isLock, isFree, channelId);
            AppGlide.load_fitCenter_transition(mContext, imgUrl, player.thumbImageView);
            ImageView ivPlay = helper.getView(R.id.iv_play);
            if (ivPlay != null) {
                ivPlay.setVisibility(View.VISIBLE);
                // Tapping play first releases every other list player, so only one plays at a
                // time. It then hides the button and starts this player through its start button.
                ivPlay.setOnClickListener(v -> {
                    Jzvd.releaseAllVideos();
                    ivPlay.setVisibility(View.GONE);
                    player.setPrepare(true);
                    player.startButton.performClick();
                });
            }
            if (type == 104) {
                // Only type 104 registers the four action buttons with the adapter's child-click
                // listener.
                helper.addOnClickListener(R.id.iv_download)
                        .addOnClickListener(R.id.iv_tread)
                        .addOnClickListener(R.id.iv_praise)
                        .addOnClickListener(R.id.iv_share);
            }
        } else if (type == 108) {
            ImageView ivBlur = helper.getView(R.id.iv_homepage_item_child_bru);
            if (ivBlur != null) {
                // The blurred copy of the poster uses a blur radius of 10.
                AppGlide.load_transition(mContext, imgUrl, ivBlur, new BlurTransformation(10));
            }
            TagFlowLayout tags = helper.getView(R.id.tf_more_three_item);
            if (tags != null && !TextUtils.isEmpty(item.labels)) {
                // Labels arrive as one comma-separated string, so "a,b" gives two chips. They are
                // copied into an ArrayList to give the tag adapter a resizable list.
                List<String> labels = new ArrayList<>(Arrays.asList(item.labels.split(",")));
                tags.setAdapter(new ListTagAdapter(mContext, labels));
            }
            TextView tvPlays = helper.getView(R.id.tv_more_three_play);
            if (tvPlays != null) {
                // play_viwes is a format pattern, and item.plays is its single argument.
                tvPlays.setText(String.format(mContext.getString(R.string.play_viwes), item.plays));
            }
        }
    }

    /**
     * An ad row holds one box with a fresh native ad of the placement; without a placement the
     * row stays empty.
     */
    private void convertAd(ViewGroup row) {
        if (TextUtils.isEmpty(mAdPlacement)) {
            return;
        }
        // These are the same steps as BaseAdAdapter.convert: reuse the row's box or create one,
        // then release the old ad and load a new one.
        NativeAdBox box;
        if (row.getChildCount() > 0 && row.getChildAt(0) instanceof NativeAdBox) {
            box = (NativeAdBox) row.getChildAt(0);
        } else {
            box = new NativeAdBox(mContext);
            box.setAdHelper(new AdViewHelper(mContext, R.layout.native_ad_layout));
            row.addView(box);
        }
        box.setNativeAd(AdsManager.getAd(mAdPlacement).newAd()).showAd();
    }
}
