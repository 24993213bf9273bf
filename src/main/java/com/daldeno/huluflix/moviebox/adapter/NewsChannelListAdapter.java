/*
 * Binds NewsInfo items into a multi-type list, picking a layout per item type, loading decrypted
 * thumbnail URLs through Glide and marking each row with a free or VIP badge depending on whether
 * the channel is open. Rows of types 104 and 105 carry an inline video player. A play tap opens a
 * flow-video screen, starts playback at once, or first shows an ad cover whose MyHandler counts
 * down once per second before starting the video. Type 108 rows show label tags that open a tag
 * screen. The adapter keeps the latest countdown handler and chosen ad as shared state, so a new
 * play tap can cancel the previous countdown.
 */
package com.daldeno.huluflix.moviebox.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import cn.jzvd.JZMediaManager;
import cn.jzvd.Jzvd;

import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.bumptech.glide.okhttp3.AppGlide;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.umeng.analytics.MobclickAgent;
import com.daldeno.huluflix.moviebox.APP;
import com.daldeno.huluflix.moviebox.R;
import com.daldeno.huluflix.moviebox.activity.FlowVideoActivity;
import com.daldeno.huluflix.moviebox.activity.TagActivity;
import com.daldeno.huluflix.moviebox.bean.AdDataBean;
import com.daldeno.huluflix.moviebox.bean.AdModelBean;
import com.daldeno.huluflix.moviebox.bean.ChannelInfo;
import com.daldeno.huluflix.moviebox.bean.NewsInfo;
import com.daldeno.huluflix.moviebox.datasource.DataSource;
import com.daldeno.huluflix.moviebox.utils.DbUtils;
import com.daldeno.huluflix.moviebox.utils.Utils;
import com.daldeno.huluflix.moviebox.view.video.ListVideoStandard;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

import jp.wasabeef.glide.transformations.BlurTransformation;

import timber.log.Timber;

public class NewsChannelListAdapter extends BaseMultiItemQuickAdapter<NewsInfo, BaseViewHolder> {
    /**
     * Format for the countdown button text, which shows the count as a bare integer.
     */
    private static String format = "%d";
    /**
     * The only message code MyHandler acts on; messages with any other what value are ignored.
     */
    private static final int MESSAGE_COUNT = 1;
    /**
     * Countdown belonging to the most recent ad cover, kept so that a later play tap can cancel it
     * before starting a new one.
     */
    private MyHandler lastHandler;
    /**
     * The ad picked on the latest play tap. It is shared by every row's ad click listener and is
     * read when the ad is clicked, not when the row is bound.
     */
    private AdDataBean mAdData;
    private boolean isInitPlayTitleVideo = false;
    private ChannelInfo mChannelInfo;
    /**
     * Set through setIsLock and forwarded to each inline player at bind time.
     */
    private int isLock;
    private int isFree;
    private int channelId;
    private HashMap<String,Object> adds =new HashMap<>();

    /**
     * Only the types registered here can be bound. Types 102 and 103 share one layout, and 105,
     * 107 and 109 share another. The channel id drives the free/VIP badge lookup and is also
     * handed to the player.
     */
    public NewsChannelListAdapter(List<NewsInfo> data, int channelId) {
        super(data);
        this.channelId = channelId;
        addItemType(101, R.layout.im_news_one_o_one);
        addItemType(106, R.layout.im_news_one_o_two);
        addItemType(102, R.layout.im_news_channel_one_o_three);
        addItemType(103, R.layout.im_news_channel_one_o_three);
        addItemType(104, R.layout.im_news_one_o_four);
        addItemType(105, R.layout.im_news_one_o_five);
        addItemType(100, R.layout.im_news_one_o_o);
        addItemType(107, R.layout.im_news_one_o_five);
        addItemType(108, R.layout.im_news_one_o_eight);
        addItemType(109, R.layout.im_news_one_o_five);
    }

    /**
     * When playType is 7, play taps open FlowVideoActivity; while this is null, taps take the
     * inline path.
     */
    public void setChannelInfo(ChannelInfo channelInfo) {
        mChannelInfo = channelInfo;
    }

    /**
     * Values reach the players only when rows are bound, so rows bound before this call keep the
     * old values until they are rebound.
     */
    public void setIsLock(int isLock, int isFree) {
        this.isLock = isLock;
        this.isFree = isFree;
    }

    @Override
    protected void convert(BaseViewHolder helper, NewsInfo item) {
        // Without a context there is nothing to load images into, and no activity to cast for the
        // player.
        if (mContext == null) {
            return;
        }
        ImageView iv_content_img = helper.getView(R.id.iv_homepage_item_child);
        TextView tv_content_title = helper.getView(R.id.tv_homepage_item_child);


        Timber.i("title: " + item.title);
        // Thumbnail URLs are stored encrypted. The decrypted value is reused for the blur and main
        // images at the end of the method.
        String imgUrl = Utils.decryptString(item.thumbnailUrl);
        // The channel id is turned into a string key for the open-channel lookup.
        if (DbUtils.isOpenChannel(channelId + "")) {
            ImageView iv_lock = helper.getView(R.id.iv_lock_item);
            if (iv_lock != null) {
                iv_lock.setImageResource(R.drawable.icon_free_flag);
            }
        } else {
            ImageView iv_lock = helper.getView(R.id.iv_lock_item);
            if (iv_lock != null) {
                iv_lock.setImageResource(R.drawable.icon_news_vip_flag);
            }
        }
        TextView tvRunTime = helper.getView(R.id.tv_video_time);
        if (tvRunTime != null) {
            // Only a positive run time shows the label; at zero the view keeps the visibility it
            // had from its layout or from an earlier bind.
            if (item.runTime > 0) {
                tvRunTime.setText(Utils.second2String(item.runTime));
                tvRunTime.setVisibility(View.VISIBLE);
            }
        }

        TextView tvScore = helper.getView(R.id.tv_score);
        if (tvScore != null) {
            tvScore.setText(item.score);
        }

        // Both types read R.id.videoplayer without a null check, so their layouts must contain a
        // player.
        final int videoType = helper.getItemViewType();
        if (videoType == 104 || videoType == 105) {
            ImageView iv_play = helper.getView(R.id.iv_play);
            final ListVideoStandard videoPlayStandard = helper.getView(R.id.videoplayer);
            // The player gets the decrypted download URL and is set up in list-window mode.
            videoPlayStandard.setUp(Utils.decryptString(item.cloudDownloadUrl), item.title, Jzvd.SCREEN_WINDOW_LIST);
            videoPlayStandard.setData(item, (AppCompatActivity) this.mContext, isLock, isFree, channelId);
            AppGlide.load_fitCenter_transition(mContext, Utils.decryptString(item.thumbnailUrl), videoPlayStandard.thumbImageView);

            if (iv_play != null) {
                // Hidden on every bind so that a recycled row does not keep showing a cover from
                // an earlier play.
                final RelativeLayout rl_ad_cover = helper.getView(R.id.rl_ad_cover);
                if (rl_ad_cover != null) {
                    rl_ad_cover.setVisibility(View.GONE);
                }

                final ImageView iv_ad = helper.getView(R.id.iv_ad_bg);
                final Button btCount = helper.getView(R.id.bt_play_count);

                iv_play.setVisibility(View.VISIBLE);
                iv_play.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Channel info is read at tap time, so a setChannelInfo call after binding
                        // still takes effect.
                        if (mChannelInfo != null && 7 == mChannelInfo.playType) {
                            FlowVideoActivity.startMe(mContext, item, mChannelInfo.isLock, mChannelInfo.isFree, mChannelInfo.id);
                        } else {
                            if (iv_content_img != null) {
                                iv_content_img.setVisibility(View.GONE);
                            }
                            // Pending ticks are removed before stop() so that the old countdown
                            // cannot later reach its final step, which releases all videos and
                            // starts its own player.
                            if (lastHandler != null) {
                                lastHandler.removeMessages(MESSAGE_COUNT);
                                lastHandler.stop();
                            }
                            if (rl_ad_cover != null) {

                                // Ads for placement "27" come from the local database; with no ads
                                // the video starts immediately.
                                AdModelBean adModelBean = DbUtils.getAd("27");
                                if (adModelBean==null || adModelBean.adsList==null || adModelBean.adsList.size()==0 ) {
                                    // Releasing every video first leaves this row's player as the
                                    // only one playing.
                                    Jzvd.releaseAllVideos();
                                    iv_play.setVisibility(View.GONE);
                                    videoPlayStandard.setPrepare(true);
                                    videoPlayStandard.startButton.performClick();
                                } else {
                                    List<AdDataBean> adList = adModelBean.adsList;
                                    if (adList != null && adList.size() > 0) {
                                        rl_ad_cover.setVisibility(View.VISIBLE);
                                        // rotate through the ads on each play
                                        int adIndex = APP.mACache.get("LIST_AD_COUNT", 0);
                                        // With three ads and a stored index of 3 or below zero, ad
                                        // 0 is shown and 1 is stored. Later taps then show ad 1,
                                        // then ad 2, then wrap back to 0.
                                        if (adIndex >= adList.size() || adIndex < 0) {
                                            adIndex = 0;
                                        }
                                        mAdData = adList.get(adIndex);
                                        APP.mACache.put("LIST_AD_COUNT", adIndex + 1);
                                        iv_ad.setOnClickListener(new View.OnClickListener() {
                                            @Override
                                            public void onClick(View v) {
                                                // When this returns true the click ends here, with
                                                // no event, no report and no jump.
                                                if (DbUtils.addClickAdsRecord(mAdData.pkgName)) {
                                                    return;
                                                }
                                                if (mAdData != null) {
                                                    MobclickAgent.onEvent(APP.getAppContext(), "umeng_ad_click", mAdData.pkgName);

                                                    HashMap<String, String> reportData = new HashMap<>();
                                                    reportData.put("placementId", "27");
                                                    DataSource.postReport("AD_CLICK", reportData);
                                                    MobclickAgent.onEvent(APP.getAppContext(), "umeng_click_ad_placement", "27");
                                                    DataSource.postReport("CLICK_AD_PLACEMENT", reportData);

                                                    Utils.adJump(mContext, mAdData);
                                                }
                                            }
                                        });

                                        // GIF URLs go through load_transition, which leaves the
                                        // image as loaded. Other images are scaled to the screen
                                        // width by 200dp and shown with FIT_XY.
                                        if (Utils.decryptString(mAdData.imgUrl).endsWith("gif")) {
                                            AppGlide.load_transition(mContext, Utils.decryptString(mAdData.imgUrl), iv_ad);
                                        } else {
                                            AppGlide.with(mContext).load(Utils.decryptString(mAdData.imgUrl)).transition(DrawableTransitionOptions.withCrossFade())
                                                    .into(new CustomTarget<Drawable>() {
                                                        @Override
                                                        public void onResourceReady(@NonNull Drawable resource, @Nullable Transition<? super Drawable> transition) {
                                                            if (iv_ad == null) {
                                                                return;
                                                            }
                                                            if (iv_ad.getScaleType() != ImageView.ScaleType.FIT_XY) {
                                                                iv_ad.setScaleType(ImageView.ScaleType.FIT_XY);
                                                            }
                                                            iv_ad.setImageBitmap(Utils.zoomDrawable(resource, Utils.getWidthPixels(), Utils.dip2px(mContext, 200.0F)));

                                                        }

                                                        @Override
                                                        public void onLoadCleared(@Nullable Drawable placeholder) {

                                                        }
                                                    });
                                        }

                                        // The button shows 5 even when showDuration differs; the
                                        // handler's first tick a second later overwrites it with
                                        // its own count.
                                        btCount.setText(String.format(format, 5));
                                        // showDuration becomes the countdown length when it is
                                        // positive; otherwise the handler keeps its default of 5.
                                        MyHandler myHandler = new MyHandler(mContext, btCount, rl_ad_cover, videoPlayStandard, adModelBean.showDuration);
                                        lastHandler = myHandler;
                                        myHandler.removeMessages(MESSAGE_COUNT);
                                        // The first tick arrives one second after the tap.
                                        myHandler.sendEmptyMessageDelayed(MESSAGE_COUNT, 1000);
                                    }
                                }
                            } else {
                                // The layout has no ad cover, so the player starts at once with
                                // its start layout shown.
                                if (iv_content_img != null) {
                                    iv_content_img.setVisibility(View.GONE);
                                }
                                Jzvd.releaseAllVideos();
                                iv_play.setVisibility(View.GONE);
                                videoPlayStandard.findViewById(R.id.start_layout).setVisibility(View.VISIBLE);
                                videoPlayStandard.setPrepare(true);
                                videoPlayStandard.startButton.performClick();

                            }

                            // Runs after every branch, so the play overlay is hidden even while
                            // the ad cover is counting down.
                            iv_play.setVisibility(View.GONE);
                            videoPlayStandard.findViewById(R.id.start_layout).setVisibility(View.VISIBLE);

                        }
                    }
                });
            }
            // Only type 104 exposes these action buttons. Their taps reach the adapter's child
            // click listener rather than the row click.
            if (helper.getItemViewType() == 104) {
                helper.addOnClickListener(R.id.iv_download)
                        .addOnClickListener(R.id.iv_tread)
                        .addOnClickListener(R.id.iv_praise)
                        .addOnClickListener(R.id.iv_share);
            }

        } else if (videoType == 108) {
            TagFlowLayout flowLayout = helper.getView(R.id.tf_more_three_item);

            if (flowLayout != null) {
                List<String> mVals = null;
                // Empty labels leave mVals null, so no tag adapter is set on this bind.
                if (!TextUtils.isEmpty(item.labels)) {
                    String[] tags = item.labels.split(",");
                    // Splitting a non-empty string of commas alone, such as ",,", gives an empty
                    // array, so random tags are used in that case.
                    if (tags != null && tags.length > 0) {
                        mVals = new ArrayList<>(Arrays.asList(tags));
                    } else {
                        mVals = Utils.getRandomTags();
                    }
                }

                if (mVals != null && mVals.size() > 0) {
                    // Six tags are cut to the first four; five or fewer are kept whole.
                    if (mVals.size() > 5) {
                        mVals = new ArrayList<>(mVals.subList(0, 4));
                    }
                    // An effectively final copy for the listener, holding the same list the tag
                    // adapter shows.
                    List<String> finalMVals = mVals;

                    ListTagAdapter tagAdapter = new ListTagAdapter(this.mContext, mVals);
                    flowLayout.setAdapter(tagAdapter);
                    flowLayout.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
                        @Override
                        public boolean onTagClick(View view, int position, FlowLayout parent) {
                            // The position indexes the same list the tag adapter was built from.
                            TagActivity.startMe(mContext, finalMVals.get(position));
                            return true;
                        }
                    });

                }

            }


            TextView tv_play_count = helper.getView(R.id.tv_more_three_play);

            if (tv_play_count != null) {
                // The play count is a random number from Utils, formatted into the string
                // resource.
                tv_play_count.setText(String.format(mContext.getString(R.string.play_viwes), Utils.getRandomPlayCount()));
            }
        }


        // The title view is shown only when the title is non-empty, and hidden otherwise so a
        // recycled row drops an old title.
        if (!TextUtils.isEmpty(item.title)) {
            tv_content_title.setText(item.title);
            helper.setVisible(R.id.tv_homepage_item_child, true);
        } else {
            helper.setVisible(R.id.tv_homepage_item_child, false);
        }


        Timber.i("img url: " + imgUrl);
        ImageView iv_blur = helper.getView(R.id.iv_homepage_item_child_bru);
        if (iv_blur != null) {
            // Only some layouts have this view; it gets the same thumbnail run through a radius-10
            // blur.
            AppGlide.load_transition(mContext, imgUrl, iv_blur, new BlurTransformation(10));
        }
        if (iv_content_img != null) {
            // Made visible again on every bind because a play tap hides it; without this, a
            // recycled row would show no thumbnail.
            iv_content_img.setVisibility(View.VISIBLE);
        }
        AppGlide.load_fitCenter_transition(mContext, imgUrl, iv_content_img);
    }

    /*
     * Counts down on the ad cover, then hides it and starts the video.
     * Holds the context only weakly.
     */
    private class MyHandler extends Handler {
        /**
         * A weak reference, so pending delayed messages do not keep the context alive; once it is
         * cleared, ticks stop.
         */
        private final WeakReference<Context> mActivity;
        private RelativeLayout mRlAdCover;
        private ListVideoStandard mVideoPlayStandard;
        private Button mBtCount;
        /**
         * Number of ticks left; it stays at 5 unless the constructor gets a positive count.
         */
        private int count = 5;

        public MyHandler(Context activity, Button btCount, RelativeLayout rl_ad_cover, ListVideoStandard videoPlayStandard, int counts) {
            mActivity = new WeakReference<Context>(activity);
            this.mBtCount = btCount;
            this.mRlAdCover = rl_ad_cover;
            this.mVideoPlayStandard = videoPlayStandard;
            if (counts > 0) {
                count = counts;
            }

        }

        /**
         * Hides the cover, shows the player and pauses the shared media manager. It does not
         * remove pending ticks, so the caller removes them first.
         */
        public void stop() {
            if (mRlAdCover != null && mVideoPlayStandard != null) {
                mRlAdCover.setVisibility(View.GONE);
                mVideoPlayStandard.setVisibility(View.VISIBLE);
                JZMediaManager.pause();
            }
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            Context activity = mActivity.get();
            if (activity == null) {
                return;
            }

            if (msg.what == MESSAGE_COUNT) {
                // Clearing before re-sending keeps at most one pending tick in this handler.
                removeMessages(MESSAGE_COUNT);
                if (count > 0) {
                    mBtCount.setText(String.format(format, count));
                    count--;
                    sendEmptyMessageDelayed(MESSAGE_COUNT, 1000);
                } else {
                    // Other players are released before this row's player is clicked to start.
                    Jzvd.releaseAllVideos();
                    mRlAdCover.setVisibility(View.GONE);
                    mVideoPlayStandard.setVisibility(View.VISIBLE);
                    mVideoPlayStandard.setPrepare(true);
                    mVideoPlayStandard.startButton.performClick();

                    // Reported once per countdown, when it finishes and the video starts.
                    MobclickAgent.onEvent(activity.getApplicationContext(), "umeng_detail_video_play");

                }


            }
        }
    }

}
