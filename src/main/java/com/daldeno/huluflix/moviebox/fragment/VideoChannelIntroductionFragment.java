/*
 * Shows the introduction tab of a video detail screen: summary text, favorite, download and share
 * actions, an ad banner, and a two-column grid of related videos. newInstance packs the news item
 * and channel into arguments, and onCreate reads them back. onCreateView inflates once, and
 * initView starts the related-list request. Every onResume reloads the summary, the banner (read
 * on a worker thread, applied on the UI thread) and the icon states, and onPause pauses the
 * banner. Clicks go through onClick, where a download passes through the EasyPermissions storage
 * check and a favorite toggles the local store before the icons are re-read.
 */
package com.daldeno.huluflix.moviebox.fragment;

import android.Manifest;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.jzvd.JZMediaManager;
import cn.jzvd.Jzvd;
import cn.jzvd.JzvdMgr;

import com.bumptech.glide.okhttp3.AppGlide;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.umeng.analytics.MobclickAgent;
import com.daldeno.huluflix.moviebox.APP;
import com.daldeno.huluflix.moviebox.R;
import com.daldeno.huluflix.moviebox.activity.FBLoginActivity;
import com.daldeno.huluflix.moviebox.activity.VideoPlayActivity;
import com.daldeno.huluflix.moviebox.adapter.NewsListAdapter;
import com.daldeno.huluflix.moviebox.bean.AdDataBean;
import com.daldeno.huluflix.moviebox.bean.AdModelBean;
import com.daldeno.huluflix.moviebox.bean.ChannelInfo;
import com.daldeno.huluflix.moviebox.bean.NewsDetailBigBean;
import com.daldeno.huluflix.moviebox.bean.NewsInfo;
import com.daldeno.huluflix.moviebox.datasource.DataSource;
import com.daldeno.huluflix.moviebox.utils.DbUtils;
import com.daldeno.huluflix.moviebox.utils.Logger;
import com.daldeno.huluflix.moviebox.utils.ToastUtils;
import com.daldeno.huluflix.moviebox.utils.Utils;
import com.zhouwei.mzbanner.MZBannerView;
import com.zhouwei.mzbanner.holder.MZViewHolder;
import com.zhy.view.flowlayout.TagFlowLayout;

import gdut.bsx.share2.Share2;

import java.util.HashMap;
import java.util.List;

import pub.devrel.easypermissions.AfterPermissionGranted;
import pub.devrel.easypermissions.EasyPermissions;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class VideoChannelIntroductionFragment extends BaseFragment implements View.OnClickListener, EasyPermissions.PermissionCallbacks {

    private static final int RC_EXTERNAL_STORAGE_PERM = 12345;
    private static final String KEY = "NewsDetailBean";

    private View mRootView;
    private TagFlowLayout mTagFlowLayout;
    private TextView mTvDescription;
    private TextView mTvFavoriteNumber;
    private ImageView mIvFavorite;
    private TextView mTvDownloadNumber;
    private ImageView mIvDownloadIcon;
    private TextView mTvShareNumber;
    private ImageView mIvShareIcon;
    private LinearLayout mLlLimitViews;
    private ImageView mIvGetVip;
    private MZBannerView mMZBanner;
    private RecyclerView mRecyclerView;
    private NewsInfo mNewsInfo;
    private View mDetailIntroductionRootView;
    private ChannelInfo mChannelInfo;
    private static final String NEWS_INFO = "NEWS_INFO";
    private static final String CHANNEL_INFO = "CHANNEL_INFO";
    private LinearLayout mLlAd;
    /**
     * Written only by the updateIconAndData callback and holds the latest answer from
     * DataSource.isInDownloadList.
     */
    boolean isInDownloadList = false;
    /**
     * Sent as the string "5" under "tagId" in both the share and the like reports.
     */
    private int tag = 5;

    /**
     * Both objects are stored as Serializable under NEWS_INFO and CHANNEL_INFO, so they are
     * restored with the fragment's arguments when it is recreated.
     */
    public static final VideoChannelIntroductionFragment newInstance(NewsInfo newsInfo, ChannelInfo channelInfo) {
        Bundle bundle = new Bundle();
        bundle.putSerializable(NEWS_INFO, newsInfo);
        bundle.putSerializable(CHANNEL_INFO, channelInfo);
        VideoChannelIntroductionFragment fragment = new VideoChannelIntroductionFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments both fields stay null.
        if (getArguments() != null) {
            mNewsInfo = (NewsInfo) getArguments().getSerializable(NEWS_INFO);
            mChannelInfo = (ChannelInfo) getArguments().getSerializable(CHANNEL_INFO);
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The inflated view is cached, so initView and the related-list request run only on the
        // first call, and later calls return the already bound view.
        if (mRootView == null) {
            mRootView = inflater.inflate(R.layout.fra_videodetail_introduction, container, false);
            initView(mRootView);
        }
        return mRootView;
    }

    private void initView(View rootView) {
        mDetailIntroductionRootView = rootView.findViewById(R.id.detail_introduction_ll);
        mTagFlowLayout = rootView.findViewById(R.id.tags_layout);

        mTvDescription = rootView.findViewById(R.id.tv_description);

        mTvFavoriteNumber = rootView.findViewById(R.id.tv_favorite_number);
        mIvFavorite = rootView.findViewById(R.id.iv_favorite_icon);
        mIvFavorite.setOnClickListener(this);

        mTvDownloadNumber = rootView.findViewById(R.id.tv_download_number);
        mIvDownloadIcon = rootView.findViewById(R.id.iv_download_icon);
        mIvDownloadIcon.setOnClickListener(this);

        mTvShareNumber = rootView.findViewById(R.id.tv_share_number);
        mIvShareIcon = rootView.findViewById(R.id.iv_share_icon);
        mIvShareIcon.setOnClickListener(this);

        mLlLimitViews = rootView.findViewById(R.id.ll_limit_views);
        mIvGetVip = rootView.findViewById(R.id.iv_get_vip);
        mIvGetVip.setOnClickListener(this);

        mLlAd = rootView.findViewById(R.id.ll_video_detail_ad);
        mMZBanner = rootView.findViewById(R.id.banner_play);

        mRecyclerView = rootView.findViewById(R.id.rv_detail_more);
        //数据初始化
        getDetailRecommendNewsList5Data();
    }

    /**
     * 详情页底部推荐数据
     */
    private void getDetailRecommendNewsList5Data() {
        // The request passes the current item's tagId followed by 6 and 1. All list binding
        // happens in onResponse, and a failure leaves the grid empty.
        DataSource.getNewsList(new Callback<NewsDetailBigBean>() {
            @Override
            public void onResponse(Call<NewsDetailBigBean> call, Response<NewsDetailBigBean> response) {
                // A channel in the response replaces the one from the arguments, so the adapter's
                // channel id, its lock flags and the player launch all use the server's channel.
                if (response.isSuccessful() && response.body().model != null) {
                    List<NewsInfo> entities = response.body().model.entities;
                    if(response.body().model.channel != null){
                        mChannelInfo = response.body().model.channel;
                    }
                    if (entities != null && entities.size() > 0) {
                        int size = entities.size();
                        mRecyclerView.setLayoutManager(new GridLayoutManager(getContext(), 2));
                        // Every entity gets item type and showType 102, so all rows in this grid
                        // share one item type in the adapter.
                        for (NewsInfo info : entities) {
                            info.setItemType(102);
                            info.showType = 102;
                        }
                        NewsListAdapter adapter = new NewsListAdapter("video_native", entities, mChannelInfo.id);
                        adapter.setIsLock(mChannelInfo.isLock, mChannelInfo.isFree);
                        adapter.closeLoadAnimation();
                        // Opens the player for the tapped item, then finishes the hosting
                        // activity, so the new player screen takes its place instead of stacking
                        // on it.
                        adapter.setOnItemClickListener((adapter1, view, i) -> {
                            NewsInfo newsInfo = (NewsInfo) adapter1.getData().get(i);
                            VideoPlayActivity.startMe(getContext(), newsInfo, mChannelInfo);
                            getActivity().finish();
                        });
                        mRecyclerView.setAdapter(adapter);
                        // When a row scrolls out, playback is paused only if that row's player
                        // holds the URL now playing and the current player is not fullscreen.
                        // Fullscreen playback keeps going.
                        mRecyclerView.addOnChildAttachStateChangeListener(new RecyclerView.OnChildAttachStateChangeListener() {
                            @Override
                            public void onChildViewAttachedToWindow(@NonNull View view) {

                            }

                            @Override
                            public void onChildViewDetachedFromWindow(@NonNull View view) {
                                Jzvd jzvd = view.findViewById(R.id.videoplayer);
                                if (jzvd != null && jzvd.jzDataSource.containsTheUrl(JZMediaManager.getCurrentUrl())) {
                                    Jzvd currentJzvd = JzvdMgr.getCurrentJzvd();
                                    // 2 is the fullscreen mode
                                    if (currentJzvd != null && currentJzvd.currentScreen != Jzvd.SCREEN_WINDOW_FULLSCREEN) {
                                        Jzvd.goOnPlayOnPause();
                                    }
                                }
                            }
                        });
                    }
                }
            }

            @Override
            public void onFailure(Call<NewsDetailBigBean> call, Throwable t) {

            }
        }, mNewsInfo.tagId, 6, 1);
    }

    /**
     * The summary is set directly on the UI thread, while the ad record for key "3" is read on a
     * new thread. No record does nothing. A record with a null or empty list calls
     * Utils.getAdsInfo and leaves the banner as it was.
     */
    private void initData() {
        mTvDescription.setText(mNewsInfo.summary);
        new Thread(() -> {
            AdModelBean adInfo = DbUtils.getAd("3");
            if (null != adInfo) {
                List adsList = adInfo.adsList;
                if (adsList == null || adsList.size() == 0) {
                    Utils.getAdsInfo();
                    return;
                }
                // If the fragment has been detached by the time the thread runs, getActivity
                // returns null, and the exception is caught and printed instead of crashing the
                // worker thread.
                try {
                    getActivity().runOnUiThread(() -> {
                        mLlAd.setVisibility(View.VISIBLE);
                        mMZBanner.setIndicatorVisible(false);
                        // The factory gives each banner page its own BannerViewHolder, which holds
                        // that page's views.
                        mMZBanner.setPages(adsList, () -> new BannerViewHolder());
                        mMZBanner.start();
                    });
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }).start();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, so the banner pages are set and restarted and the favorite and
        // download icons are re-read each time the tab comes back.
        mDetailIntroductionRootView.setVisibility(View.VISIBLE);
        initData();
        updateIconAndData();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Stops the banner's auto-scroll. It restarts only through start() in initData, which is
        // reached only when ads exist.
        mMZBanner.pause();
    }

    /**
     * The favorite state is read at once. The download state comes through a callback, so the
     * download icon and isInDownloadList update only when it fires.
     */
    private void updateIconAndData() {
        if (DataSource.isFavorite(mNewsInfo)) {
            mIvFavorite.setImageResource(R.drawable.ic_baseline_favorite_24_p);
        } else {
            mIvFavorite.setImageResource(R.drawable.ic_baseline_favorite_24_n);
        }
        DataSource.isInDownloadList(mNewsInfo, (inList, newsInfo) -> {
            isInDownloadList = inList;
            if (inList) {
                mIvDownloadIcon.setImageResource(R.drawable.del_download_select);
            } else {
                mIvDownloadIcon.setImageResource(R.drawable.del_download_normal);
            }
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_download_icon:
                // The remaining download count comes from the stored user info. Zero or less shows
                // the tips dialog instead of starting a download.
                int leftDownloads = DbUtils.getUserInfo4Db().getSurplusDownloads();
                if (leftDownloads <= 0) {
                    try {
                        FragmentActivity activity = getActivity();
                        DownloadTipsDialogFragment dialog = DownloadTipsDialogFragment.newInstance();
                        // The dialog is shown only while the activity is not finishing. A click on
                        // ll_viewing_tips_limit also opens login, and any click dismisses the
                        // dialog, allowing state loss so dismissal works after state is saved.
                        if (!activity.isFinishing()) {
                            dialog.show(activity.getSupportFragmentManager(), v1 -> {
                                if (v1.getId() == R.id.ll_viewing_tips_limit) {
                                    FBLoginActivity.startMe(activity);
                                }
                                dialog.dismissAllowingStateLoss();
                            });
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else {
                    doDownload();
                }
                break;
            case R.id.iv_favorite_icon:
                doFavorite();
                break;
            case R.id.iv_get_vip:
                FBLoginActivity.startMe(getContext());
                break;
            case R.id.iv_share_icon:
                // The share URL is taken in order from the "SHARE_URL" cache entry, then the
                // user's share domain, then the built-in template. Its two %s receive the
                // invitation code and then the cached share channel. For example, code AB12 and
                // channel c1 fill inviteCode and channel in that order.
                String userId = DbUtils.getUserInfo4Db().getInvitationCode();
                String SHARE_URL = APP.mACache.getAsString("SHARE_URL");
                if (TextUtils.isEmpty(SHARE_URL)) {
                    SHARE_URL = DbUtils.getUserInfo4Db().getShareDomain();
                    if (TextUtils.isEmpty(SHARE_URL)) {
                        SHARE_URL = "http://www.share.example/?inviteCode=%s&channel=%s";
                    }
                }
                String share_channel = APP.mACache.getAsString("SHARE_CHANNEL");
                // The formatted URL and the app name are placed into the promotion_info string,
                // and the cached "SHARE_DES" text is appended after it.
                String str = String.format(getString(R.string.promotion_info), getString(R.string.app_name), String.format(SHARE_URL, userId, share_channel));
                String des = APP.mACache.getAsString("SHARE_DES");
                str += des;
                shareText(getString(R.string.share_to), str);

                // Logs an analytics event, then posts a server report with newsId and tagId, and
                // finally refreshes the ads info.
                MobclickAgent.onEvent(getContext(), "umeng_detail_video_share");
                HashMap map = new HashMap<>();
                map.put("newsId", mNewsInfo.id);
                map.put("tagId", "" + tag);
                DataSource.postReport("DETAIL_VIDEO_SHARE", map);
                Utils.getAdsInfo();
                break;
            default:
                break;
        }
    }

    private void shareText(String title, String text) {
        new Share2.Builder(requireActivity())
                .setContentType("text/plain")
                .setTextContent(text)
                .setTitle(title).build().shareBySystem();
        APP.canShowBackAd = false;
    }

    private void doDownload() {
        checkPermission();
    }

    /**
     * Reached directly from doDownload and again through the annotation after the matching request
     * is granted. With permission it downloads, and without it EasyPermissions shows the storage
     * rationale and asks.
     */
    @AfterPermissionGranted(RC_EXTERNAL_STORAGE_PERM)
    public void checkPermission() {
        // Have permission, do the thing!
        if (EasyPermissions.hasPermissions(getContext(), Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
            Logger.e("makati", "hasPermissions");
            download();
        } else {
            // Ask for one permission
            Logger.e("makati", "permissions request");
            EasyPermissions.requestPermissions(this, getString(R.string.rationale_storage),
                    RC_EXTERNAL_STORAGE_PERM, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        }
    }

    /**
     * requestCode is not checked, so any grant routed to this fragment calls download.
     */
    @Override
    public void onPermissionsGranted(int requestCode, @NonNull List<String> perms) {
        download();
    }

    @Override
    public void onPermissionsDenied(int requestCode, @NonNull List<String> perms) {
        ToastUtils.showToastCustom(APP.getAppContext(), R.string.cancle);
    }

    private void download() {
    }

    /**
     * Toggles the item in the local favorites. The analytics event and the "DETAIL_VIDEO_LIKE"
     * report are sent only when adding.
     */
    private void doFavorite() {
        if (DataSource.isFavorite(mNewsInfo)) {
            DbUtils.removeFavoriteNews(mNewsInfo);
            ToastUtils.showToastCustom(APP.getAppContext(), R.string.remove_favorite);
        } else {
            DbUtils.addFavoriteNews(mNewsInfo);
            ToastUtils.showToastCustom(APP.getAppContext(), R.string.add_favorite);
            MobclickAgent.onEvent(getContext(), "umeng_detail_video_like");
            HashMap map = new HashMap<>();
            map.put("newsId", mNewsInfo.id);
            map.put("tagId", "" + tag);
            DataSource.postReport("DETAIL_VIDEO_LIKE", map);
        }
        // The icons are not set directly. updateIconAndData re-reads the stored state on the main
        // thread one second later.
        new Handler(Looper.getMainLooper()).postDelayed(this::updateIconAndData, 1000);
    }

    /**
     * Banner page holder. createView keeps the context and image view in fields, and onBind then
     * uses them for the same page.
     */
    public static class BannerViewHolder implements MZViewHolder<AdDataBean> {
        private ImageView mImageView;
        private Context mContext;

        @Override
        public View createView(Context context) {
            mContext = context;
            // Inflated with a null parent because the banner attaches the returned view itself.
            View view = LayoutInflater.from(context).inflate(R.layout.banner_item, null);
            mImageView = view.findViewById(R.id.banner_image);
            return view;
        }

        @Override
        public void onBind(Context context, int position, AdDataBean adData) {
            // The image URL passes through Utils.decryptString before Glide loads it with the
            // application context, and a placeholder shows until the image is ready.
            AppGlide.with(mContext.getApplicationContext())
                    .load(Utils.decryptString(adData.imgUrl))
                    .placeholder(R.drawable.icon_detail_ad_bg)
                    .into(new CustomTarget<Drawable>() {
                        @Override
                        public void onResourceReady(@NonNull Drawable resource, @Nullable Transition<? super Drawable> transition) {
                            // The guard returns early if no image view was created for this
                            // holder.
                            if (mImageView == null) return;
                            if (mImageView.getScaleType() != ImageView.ScaleType.FIT_XY) {
                                mImageView.setScaleType(ImageView.ScaleType.FIT_XY);
                            }
                            // Scales to the screen width minus 4 dp by 100 dp. On a 1080 px wide
                            // screen where dip2px maps 4 dp to 12 px and 100 dp to 300 px, the
                            // bitmap is 1068 by 300.
                            Bitmap newBitmap = Utils.zoomDrawable(resource, Utils.getWidthPixels() - Utils.dip2px(mContext, 4.0F), Utils.dip2px(mContext, 100.0F));
                            mImageView.setImageBitmap(newBitmap);
                        }

                        @Override
                        public void onLoadCleared(@Nullable Drawable placeholder) {

                        }
                    });
            mImageView.setOnClickListener(v -> {
                // When addClickAdsRecord returns true, the click ends here, with no events,
                // reports or jump.
                if (DbUtils.addClickAdsRecord(adData.pkgName)) return;
                MobclickAgent.onEvent(APP.getAppContext(), "umeng_ad_click", adData.pkgName);
                HashMap<String, String> map = new HashMap<>();
                // The same map with placementId "3", the key read in initData, is sent in both
                // reports.
                map.put("placementId", "3");
                DataSource.postReport("AD_CLICK", map);

                MobclickAgent.onEvent(APP.getAppContext(), "umeng_click_ad_placement", "3");
                DataSource.postReport("CLICK_AD_PLACEMENT", map);
                // The jump runs last, after both analytics events and both reports are sent.
                Utils.adJump(mContext, adData);
            });
        }
    }
}
