/*
 * Binds a list of playable videos, each with a thumbnail, title, score, lock flag and an inline
 * player. Each row's ListVideoStandard is set up with the decrypted video URL and receives the
 * item along with the adapter's lock, free and channel values. Tapping the play overlay stops any
 * video that is playing and starts this row's player. Download, tread, praise and share taps are
 * routed to the adapter's child-click listener.
 */
package com.daldeno.huluflix.moviebox.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import cn.jzvd.Jzvd;

import com.bumptech.glide.okhttp3.AppGlide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.daldeno.huluflix.moviebox.R;
import com.daldeno.huluflix.moviebox.bean.NewsInfo;
import com.daldeno.huluflix.moviebox.utils.DbUtils;
import com.daldeno.huluflix.moviebox.utils.Utils;
import com.daldeno.huluflix.moviebox.view.video.ListVideoStandard;

import java.util.List;

import timber.log.Timber;

public class ListPlayAdapter extends BaseQuickAdapter<NewsInfo, BaseViewHolder> {

    /**
     * Stored until the next bind, then passed to each row's player in setData.
     */
    private int isLock;
    private int isFree;
    private int channel;

    /**
     * Only rows bound after this call see the new values; rows already on screen keep the old ones
     * until rebound.
     */
    public void setIsLock(int isLock, int isFree) {
        this.isLock = isLock;
        this.isFree = isFree;
    }

    /**
     * The channel id decides the lock icon and is also handed to each player.
     */
    public ListPlayAdapter(List<NewsInfo> data, int channel) {
        super(R.layout.im_news_one_o_four, data);
        this.channel = channel;
    }

    @Override
    protected void convert(BaseViewHolder helper, NewsInfo item) {
        ImageView mImageChild = (ImageView) helper.getView(R.id.iv_homepage_item_child);
        TextView tvTitle = (TextView) helper.getView(R.id.tv_homepage_item_child);
        if (!TextUtils.isEmpty(item.title)) {
            tvTitle.setText(item.title);
        } else {
            // An empty title hides the title view instead of leaving old text.
            helper.setVisible(R.id.tv_homepage_item_child, false);
        }

        // The same thumbnail URL is decrypted again below for the player's own thumbnail.
        String url = Utils.decryptString(item.thumbnailUrl);
        Timber.i("img url: " + url);
        AppGlide.load_fitCenter_transition(mContext, url, mImageChild);

        // The channel id is passed as a string: an open channel shows the free flag, otherwise the
        // VIP flag.
        boolean isOpenChannel = DbUtils.isOpenChannel(channel + "");
        if (isOpenChannel) {
            ImageView imageView = helper.getView(R.id.iv_lock_item);
            if (imageView != null) {
                imageView.setImageResource(R.drawable.icon_free_flag);
            }
        } else {
            ImageView imageView = helper.getView(R.id.iv_lock_item);
            if (imageView != null) {
                imageView.setImageResource(R.drawable.icon_news_vip_flag);
            }
        }

        TextView tv_home_item_child_one_o_four_score = helper.getView(R.id.tv_score);
        if (tv_home_item_child_one_o_four_score != null) {
            tv_home_item_child_one_o_four_score.setText(item.score);
        }

        final ImageView ivPlay = (ImageView) helper.getView(R.id.iv_play);
        final ListVideoStandard videoStandard = (ListVideoStandard) helper.getView(R.id.videoplayer);
        // Plays the decrypted download URL in Jzvd's list-window screen mode.
        videoStandard.setUp(Utils.decryptString(item.cloudDownloadUrl), item.title, Jzvd.SCREEN_WINDOW_LIST);
        // mContext must be an AppCompatActivity, or the cast throws ClassCastException.
        videoStandard.setData(item, (AppCompatActivity) mContext, isLock, isFree, channel);

        AppGlide.load_fitCenter_transition(mContext, Utils.decryptString(item.thumbnailUrl), videoStandard.thumbImageView);

        if (ivPlay != null) {
            ivPlay.setVisibility(View.VISIBLE);
            ivPlay.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Releases every other Jzvd player first, so only one video plays at a time.
                    // It then hides the overlay, shows the player's start layout, marks it
                    // prepared and triggers its start button.
                    Jzvd.releaseAllVideos();
                    ivPlay.setVisibility(View.GONE);
                    videoStandard.findViewById(R.id.start_layout).setVisibility(View.VISIBLE);
                    videoStandard.setPrepare(true);
                    videoStandard.startButton.performClick();
                }
            });
        }
        //设置点击侦听
        helper.addOnClickListener(R.id.iv_download).addOnClickListener(R.id.iv_tread).addOnClickListener(R.id.iv_praise).addOnClickListener(R.id.iv_share);
    }

}
