/*
 * Shows the introduction tab of a video detail screen: the video's summary, favorite and download
 * toggles, a share action, a native banner ad, a rotating ad banner read from the local database,
 * and a list of related videos fetched by the video's tag. The video and its channel travel in the
 * arguments and are read in onCreate. The view is inflated and wired once per view lifetime, and
 * onResume refreshes the summary, ad banner and icon states each time the tab returns. Tapping a
 * related video opens it in the player screen and finishes the current one. A related-video row
 * that scrolls away pauses its inline player unless that player is fullscreen. Downloads pass
 * through a storage-permission check before download runs.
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
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.jzvd.JZMediaManager;
import cn.jzvd.Jzvd;
import cn.jzvd.JzvdMgr;

import com.bumptech.glide.okhttp3.AppGlide;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.facebook.ads.NativeAdLayout;
import com.facebook.ads.NativeBannerAd;
import com.umeng.analytics.MobclickAgent;
import com.daldeno.huluflix.moviebox.APP;
import com.daldeno.huluflix.moviebox.R;
import com.daldeno.huluflix.moviebox.activity.FBLoginActivity;
import com.daldeno.huluflix.moviebox.activity.VideoPlayActivity;
import com.daldeno.huluflix.moviebox.ad.AdViewHelper;
import com.daldeno.huluflix.moviebox.ad.AdsManager;
import com.daldeno.huluflix.moviebox.ad.NativeAdBox;
import com.daldeno.huluflix.moviebox.adapter.NewsListAdapter;
import com.daldeno.huluflix.moviebox.bean.AdDataBean;
import com.daldeno.huluflix.moviebox.bean.AdModelBean;
import com.daldeno.huluflix.moviebox.bean.ChannelInfo;
import com.daldeno.huluflix.moviebox.bean.NewsDetailBigBean;
import com.daldeno.huluflix.moviebox.bean.NewsInfo;
import com.daldeno.huluflix.moviebox.datasource.DataSource;
import com.daldeno.huluflix.moviebox.utils.DbUtils;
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

import timber.log.Timber;

public class VideoIntroductionFragment extends BaseFragment implements View.OnClickListener, EasyPermissions
        .PermissionCallbacks {
    private static final String NEWS_INFO = "NEWS_INFO";
    private static final String KEY = "NewsDetailBean";
    private static final String CHANNEL_INFO = "CHANNEL_INFO";
    private TagFlowLayout mTagFlowLayout;
    private TextView mTvDescription;
    private TextView mTvFavoriteNumber;
    private TextView mTvDownloadNumber;
    private TextView mTvShareNumber;
    private NewsInfo mNewsInfo;
    private ChannelInfo mChannelInfo;
    private View mRootView;
    private ImageView mIvFavorite;
    private ImageView mIvDownloadIcon;
    private ImageView mIvShareIcon;
    private RecyclerView mRecyclerView;
    private ImageView mIvGetVip;
    private LinearLayout mLlLimitViews;
    private MZBannerView mMZBanner;
    private LinearLayout mLlAd;
    private View mDetailIntroductionRootView;
    /**
     * Request code that ties the storage-permission request to checkPermission through the
     * AfterPermissionGranted annotation, so a grant re-runs that method.
     */
    private static final int RC_EXTERNAL_STORAGE_PERM = 12345;

    private NativeBannerAd mNativeBannerAd;
    private LinearLayout mAdView;
    private NativeAdLayout mNativeBannerAdContainer;
    private FrameLayout mAdChoicesContainer;

    public VideoIntroductionFragment() {
    }


    /**
     * Packs the video and its channel into the argument bundle as Serializable values so they
     * survive fragment re-creation; onCreate reads them back under the same keys.
     */
    public static final VideoIntroductionFragment newInstance(NewsInfo newsInfo, ChannelInfo
            mChannelInfo) {
        VideoIntroductionFragment fragment = new VideoIntroductionFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable(NEWS_INFO, newsInfo);
        bundle.putSerializable(CHANNEL_INFO, mChannelInfo);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments mNewsInfo stays null, and initView reads its tagId for the
        // related-video request, so this fragment has to be created through newInstance.
        if (getArguments() != null) {
            mNewsInfo = (NewsInfo) getArguments().getSerializable(NEWS_INFO);
            mChannelInfo = (ChannelInfo) getArguments().getSerializable(CHANNEL_INFO);
        }
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // onDestroyView clears mRootView, so initView runs once per inflated view and its click
        // listeners and related-video request are not repeated for the same view.
        if (mRootView == null) {
            mRootView = inflater.inflate(R.layout.fra_videodetail_introduction, container, false);
            initView(mRootView, inflater);
        }
        return mRootView;
    }

    private void initView(View rootView, LayoutInflater inflater) {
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

        showNativeBanner(rootView, inflater);

        mRecyclerView = rootView.findViewById(R.id.rv_detail_more);
        // Requests the related videos for this video's tag; the results fill mRecyclerView
        // asynchronously, after initView has returned.
        DataSource.getNewsList(new Callback<NewsDetailBigBean>() {
            @Override
            public void onResponse(Call<NewsDetailBigBean> call, Response<NewsDetailBigBean> response) {
                // Only a successful response that carries a model fills the list; a channel in the
                // response replaces the one from the arguments, and that channel supplies the id
                // and lock flags given to the adapter and the player.
                if (response.isSuccessful() && response.body().model != null) {
                    List<NewsInfo> mList = response.body().model.entities;
                    if (response.body().model.channel != null) {
                        mChannelInfo = response.body().model.channel;
                    }
                    // mRecyclerView is checked because onDestroyView may have cleared it before
                    // the asynchronous response arrived.
                    if (mList != null && mList.size() > 0 && mRecyclerView != null) {
                        mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager
                                .VERTICAL, false));
                        for (NewsInfo newsInfo : mList) {
                            newsInfo.setItemType(108);
                            newsInfo.showType = 108;
                        }
                        NewsListAdapter newsListAdapter = new NewsListAdapter("video_native", mList,
                                mChannelInfo.id);
                        newsListAdapter.setIsLock(mChannelInfo.isLock, mChannelInfo.isFree);
                        newsListAdapter.closeLoadAnimation();
                        // Opening a related video starts a new player screen for it and finishes
                        // the hosting activity, so going back does not return to the previous
                        // video.
                        newsListAdapter.setOnItemClickListener((adapter, view1, position) -> {
                            NewsInfo newsInfo = (NewsInfo) adapter.getData().get(position);
                            VideoPlayActivity.startMe(getContext(), newsInfo, mChannelInfo);
                            getActivity().finish();
                        });
                        mRecyclerView.setAdapter(newsListAdapter);
                        mRecyclerView.addOnChildAttachStateChangeListener(new RecyclerView
                                .OnChildAttachStateChangeListener() {
                            @Override
                            public void onChildViewAttachedToWindow(View view) {

                            }

                            // Acts only when the detached row's player holds the URL the media
                            // manager is currently playing; that playback is paused through
                            // goOnPlayOnPause unless the current player is fullscreen, so
                            // scrolling the list does not stop a fullscreen video.
                            @Override
                            public void onChildViewDetachedFromWindow(View view) {
                                Jzvd jzvd = view.findViewById(R.id.videoplayer);
                                if (jzvd != null && jzvd.jzDataSource.containsTheUrl(JZMediaManager
                                        .getCurrentUrl())) {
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
     * Reuses an ad helper already attached to the box and creates one with the native banner
     * layout only when none is set, then loads a fresh ad from the video_banner placement and
     * shows it.
     */
    private void showNativeBanner(View rootView, LayoutInflater inflater) {
        NativeAdBox adBox = rootView.findViewById(R.id.ad_box);
        if (adBox.getAdHelper() == null) {
            adBox.setAdHelper(new AdViewHelper(adBox.getContext(), R.layout.native_banner_ad_unit));
        }
        adBox.setNativeAd(AdsManager.getAd("video_banner").newAd())
                .showAd();
    }

    /**
     * Sets the summary, then reads the stored ad model for placement 3 on a background thread, and
     * touches the banner views only through runOnUiThread because views may only be changed on the
     * main thread.
     */
    private void initData() {
        mTvDescription.setText(mNewsInfo.summary);
        new Thread(() -> {
            AdModelBean ad = DbUtils.getAd("3");
            if (ad != null) {
                // With stored ads the banner section becomes visible and rotates through them with
                // the indicator hidden; a model with an empty list triggers Utils.getAdsInfo
                // instead, and no stored model does nothing.
                if (ad.adsList != null && ad.adsList.size() != 0) {
                    // Catches exceptions raised while posting to the UI thread, such as
                    // getActivity returning null once the fragment has been detached.
                    try {
                        getActivity().runOnUiThread(() -> {
                            mLlAd.setVisibility(View.VISIBLE);
                            mMZBanner.setIndicatorVisible(false);
                            mMZBanner.setPages(ad.adsList, () -> new BannerViewHolder());
                            mMZBanner.start();
                        });
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else {
                    Utils.getAdsInfo();
                }
            }
        }).start();
    }

    /**
     * Runs on every resume, so the summary, the ad banner and the favorite and download icons
     * reflect changes made while another screen was in front.
     */
    @Override
    public void onResume() {
        super.onResume();
        mDetailIntroductionRootView.setVisibility(View.VISIBLE);
        initData();
        updateIconAndData();
    }

    /**
     * Builds each page of the rotating ad banner: createView inflates the page and keeps its image
     * view and context, and onBind, which the banner calls afterwards, loads the ad image and
     * click handling into them.
     */
    public static class BannerViewHolder implements MZViewHolder<AdDataBean> {

        private ImageView mImageView;
        private Context mContext;

        @Override
        public View createView(Context context) {

            mContext = context;

            View view = LayoutInflater.from(context).inflate(R.layout.banner_item, null);
            mImageView = (ImageView) view.findViewById(R.id.banner_image);
            return view;
        }

        @Override
        public void onBind(Context context, int position, final AdDataBean data) {

            // The URL goes through Utils.decryptString before loading, and loading into a
            // CustomTarget lets the drawable be rescaled before it is shown.
            AppGlide.with(mContext.getApplicationContext()).load(Utils.decryptString(data.imgUrl))
                    .placeholder(R.drawable.icon_detail_ad_bg).into(new CustomTarget<Drawable>() {
                @Override
                public void onResourceReady(Drawable resourceDrawable, Transition<? super Drawable> transition) {
                    if (mImageView == null) {
                        return;
                    }
                    if (mImageView.getScaleType() != ImageView.ScaleType.FIT_XY) {
                        mImageView.setScaleType(ImageView.ScaleType.FIT_XY);
                    }
                    // Scales the image to the screen width minus 4dp by 100dp high; at density 3
                    // on a 1080-pixel-wide screen, and if dip2px multiplies by the density, that
                    // gives 1080 - 12 = 1068 by 300 pixels.
                    Bitmap bitmap = Utils.zoomDrawable(resourceDrawable, (Utils.getWidthPixels() - Utils
                            .dip2px(mContext, 4.0F)), Utils.dip2px(mContext, 100.0F));
                    mImageView.setImageBitmap(bitmap);
                }

                @Override
                public void onLoadCleared(Drawable placeholder) {
                }
            });
            // A true result from addClickAdsRecord for the package ends the click here; otherwise
            // the click is logged as analytics events and as AD_CLICK and CLICK_AD_PLACEMENT
            // reports for placement 3, and Utils.adJump then handles the ad's destination.
            mImageView.setOnClickListener(v -> {
                boolean canShow = DbUtils.addClickAdsRecord(data.pkgName);
                if (canShow) {
                    return;
                }
                MobclickAgent.onEvent(APP.getAppContext(), "umeng_ad_click", data.pkgName);

                HashMap<String, String> map = new HashMap<>();
                map.put("placementId", "3");
                DataSource.postReport("AD_CLICK", map);
                MobclickAgent.onEvent(APP.getAppContext(), "umeng_click_ad_placement", "3");
                DataSource.postReport("CLICK_AD_PLACEMENT", map);

                Utils.adJump(mContext, data);
            });
        }
    }

    /**
     * Stops the banner rotation while the fragment is not visible; initData restarts it on resume
     * when ads are stored.
     */
    @Override
    public void onPause() {
        super.onPause();
        mMZBanner.pause();
    }

    /**
     * Releases the native banner ad's view registration before the fragment goes away.
     */
    @Override
    public void onDestroy() {
        if (mNativeBannerAd != null) {
            mNativeBannerAd.unregisterView();
            mNativeBannerAd = null;
        }
        super.onDestroy();
    }

    /**
     * The favorite state is read synchronously, while the download state arrives through a
     * callback that also stores it in isInDownloadList before it picks the icon.
     */
    private void updateIconAndData() {
        if (DataSource.isFavorite(mNewsInfo)) {
            mIvFavorite.setImageResource(R.drawable.ic_baseline_favorite_24_p);
        } else {
            mIvFavorite.setImageResource(R.drawable.ic_baseline_favorite_24_n);
        }

        DataSource.isInDownloadList(mNewsInfo, (inDB, model) -> {
            isInDownloadList = inDB;
            if (isInDownloadList) {
                mIvDownloadIcon.setImageResource(R.drawable.del_download_select);
            } else {
                mIvDownloadIcon.setImageResource(R.drawable.del_download_normal);
            }
        });
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_download_icon:
                if (DbUtils.getUserInfo4Db().getSurplusDownloads() > 0) {//剩余下载数必须大于0
                    doDownload();
                } else {
                    // The tips dialog is shown only while the activity is not finishing; any click
                    // in it dismisses it with state loss allowed, and the limit row also opens the
                    // login screen.
                    try {
                        FragmentActivity activity = getActivity();
                        DownloadTipsDialogFragment tipsFragment = DownloadTipsDialogFragment.newInstance();
                        if (!activity.isFinishing()) {
                            tipsFragment.show(activity.getSupportFragmentManager(), v -> {
                                switch (v.getId()) {
                                    case R.id.ll_viewing_tips_limit:
                                        FBLoginActivity.startMe(activity);
                                        break;
                                }
                                tipsFragment.dismissAllowingStateLoss();
                            });
                        }
                    } catch (Exception exception) {
                        exception.printStackTrace();
                    }
                }
                break;
            case R.id.iv_favorite_icon:
                doFavorite();
                break;
            case R.id.iv_share_icon:
                // The share URL template comes from the cache, else from the user's share domain,
                // else from a built-in default; its first two %s placeholders receive the
                // invitation code and the cached share channel.
                String invitationCode = DbUtils.getUserInfo4Db().getInvitationCode();
                String sharUrl=APP.mACache.getAsString("SHARE_URL");
                if (TextUtils.isEmpty(sharUrl)) {
                    sharUrl=DbUtils.getUserInfo4Db().getShareDomain();
                    if (TextUtils.isEmpty(sharUrl)){
                        sharUrl="http://www.share.example/?inviteCode=%s&channel=%s";
                    }
                }
                String shareChannel=APP.mACache.getAsString("SHARE_CHANNEL");
                String url=String.format(sharUrl,invitationCode,shareChannel);
                String sharDes=APP.mACache.getAsString("SHARE_DES");
                // The message is the promotion string filled with the app name and the URL,
                // followed by the cached share description; the share is then reported with the
                // video id and tag id.
                shareText(getString(R.string.share_to), String.format(getString(R.string.promotion_info),
                        getString(R.string.app_name),url)+sharDes);
                MobclickAgent.onEvent(getContext(), "umeng_detail_video_share");
                HashMap map = new HashMap();
                map.put("newsId", mNewsInfo.id);
                map.put("tagId", mNewsInfo.tagId + "");
                DataSource.postReport("DETAIL_VIDEO_SHARE", map);
                Utils.getAdsInfo();
                break;
            case R.id.iv_get_vip:
                FBLoginActivity.startMe(getContext());
                break;
        }
    }

    /**
     * Opens the system share chooser with plain text content and clears APP.canShowBackAd.
     */
    private void shareText(String title, String content) {
        new Share2.Builder(requireActivity()).setContentType("text/plain")
                .setTextContent(content)
                .setTitle(title).build().shareBySystem();
        APP.canShowBackAd = false;

    }

    private void doDownload() {
        checkPermission();

    }

    /**
     * Called directly from doDownload, and again after a grant because of the annotation; without
     * the permission it asks for it, showing the storage rationale text.
     */
    @AfterPermissionGranted(RC_EXTERNAL_STORAGE_PERM)
    public void checkPermission() {
        if (EasyPermissions.hasPermissions(getContext(), Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
            // Have permission, do the thing!
            Timber.i("hasPermissions");
            download();
        } else {
            // Ask for one permission
            Timber.i("permissions request");
            EasyPermissions.requestPermissions(this, getString(R.string.rationale_storage), RC_EXTERNAL_STORAGE_PERM,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE);
        }
    }

    @Override
    public void onPermissionsGranted(int requestCode, List<String> perms) {
        download();
    }

    /**
     * Any denial only shows a toast, so the download does not start.
     */
    @Override
    public void onPermissionsDenied(int requestCode, List<String> perms) {
        ToastUtils.showToastCustom(APP.getAppContext(), R.string.cancle);
    }

    /**
     * Last download-list state reported to updateIconAndData.
     */
    boolean isInDownloadList = false;

    private void download() {
    }


    /**
     * Toggles the video's favorite state in the database, and only adding it sends the analytics
     * event and the DETAIL_VIDEO_LIKE report. The icons are refreshed one second later on the main
     * looper, and the refresh is skipped if onDestroyView has cleared the views by then.
     */
    private void doFavorite() {
        if (DataSource.isFavorite(mNewsInfo)) {
            DbUtils.removeFavoriteNews(mNewsInfo);
            ToastUtils.showToastCustom(APP.getAppContext(), R.string.remove_favorite);
        } else {
            DbUtils.addFavoriteNews(mNewsInfo);
            ToastUtils.showToastCustom(APP.getAppContext(), R.string.add_favorite);
            MobclickAgent.onEvent(getContext(), "umeng_detail_video_like");
            HashMap map = new HashMap();
            map.put("newsId", mNewsInfo.id);
            map.put("tagId", mNewsInfo.tagId + "");
            DataSource.postReport("DETAIL_VIDEO_LIKE", map);
        }
        Handler handler = new Handler(Looper.getMainLooper());
        handler.postDelayed(() -> {
            if (mIvFavorite != null && mIvDownloadIcon != null) {
                updateIconAndData();
            }
        }, 1000);

    }

    /**
     * Drops the view references so the destroyed hierarchy is not held and the next onCreateView
     * inflates a new one; delayed callbacks check these fields for null before they touch them.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        mRootView = null;
        mTagFlowLayout = null;
        mTvDescription = null;
        mTvFavoriteNumber = null;
        mIvFavorite = null;
        mTvDownloadNumber = null;
        mIvDownloadIcon = null;
        mTvShareNumber = null;
        mIvShareIcon = null;
        mIvGetVip = null;
        mRecyclerView = null;
        mLlLimitViews = null;
        mMZBanner = null;
    }
}
