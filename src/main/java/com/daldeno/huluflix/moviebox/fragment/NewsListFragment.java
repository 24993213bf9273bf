/*
 * Shows one channel's feed of video or music items in a pull-to-refresh list, seeded from a small
 * per-channel cache and then filled from the network. onCreate reads the channel, title flag and
 * media type from the arguments, and initView reads the cache on a worker thread before building
 * the adapter, click handlers and optional header ad on the UI thread. onRefresh puts server
 * results at the top and onLoadMore puts them at the end; both insert placeholder rows every
 * showAdInterval items, and onPause writes up to seven items back to the cache. Async callbacks
 * check the view fields that onDestroyView sets to null, and the permission callbacks rely on
 * mNewsInfo, which the download click sets first.
 */
package com.daldeno.huluflix.moviebox.fragment;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.jzvd.JZMediaManager;
import cn.jzvd.Jzvd;
import cn.jzvd.JzvdMgr;

import com.blankj.utilcode.util.GsonUtils;
import com.bumptech.glide.okhttp3.AppGlide;
import com.google.gson.reflect.TypeToken;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.umeng.analytics.MobclickAgent;
import com.daldeno.huluflix.moviebox.APP;
import com.daldeno.huluflix.moviebox.R;
import com.daldeno.huluflix.moviebox.activity.FBLoginActivity;
import com.daldeno.huluflix.moviebox.activity.FlowVideoActivity;
import com.daldeno.huluflix.moviebox.activity.VideoPlayActivity;
import com.daldeno.huluflix.moviebox.adapter.NewsListAdapter;
import com.daldeno.huluflix.moviebox.bean.AdDataBean;
import com.daldeno.huluflix.moviebox.bean.AdModelBean;
import com.daldeno.huluflix.moviebox.bean.ChannelInfo;
import com.daldeno.huluflix.moviebox.bean.NewsDetailBigBean;
import com.daldeno.huluflix.moviebox.bean.NewsInfo;
import com.daldeno.huluflix.moviebox.datasource.DataSource;
import com.daldeno.huluflix.moviebox.event.ChannelStateUpdateEvent;
import com.daldeno.huluflix.moviebox.utils.DataReportUtils;
import com.daldeno.huluflix.moviebox.utils.DbUtils;
import com.daldeno.huluflix.moviebox.utils.Logger;
import com.daldeno.huluflix.moviebox.utils.MMKVUtils;
import com.daldeno.huluflix.moviebox.utils.ToastUtils;
import com.daldeno.huluflix.moviebox.utils.Utils;

import gdut.bsx.share2.Share2;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.simple.eventbus.Subscriber;

import pub.devrel.easypermissions.EasyPermissions;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import timber.log.Timber;

/**
 * 新闻列表界面
 */
public class NewsListFragment extends BaseFragment implements OnRefreshListener, OnLoadMoreListener, EasyPermissions.PermissionCallbacks {
    /**
     * Argument keys shared by the newInstance factories and onCreate; the two sides must use the
     * same strings or the arguments are silently lost.
     */
    public static final String CHANNEL_INFO = "CHANNEL_INFO";
    public static final String IS_SHOW_TITLE = "IS_SHOW_TITLE";
    /**
     * Request code passed to EasyPermissions when asking for write-storage access, so the grant
     * and deny callbacks can be matched to the download flow.
     */
    private static final int RC_EXTERNAL_STORAGE_PERM = 12345;//读写存储卡
    public static final String MEDIA_TYPE = "MEDIA_TYPE";
    /**
     * Starts as the channel from the arguments, but a successful refresh or load-more replaces it
     * with the channel the server returns, so later reads of subShowType, showAdInterval and tagId
     * use the server's values.
     */
    private ChannelInfo mChannelInfo;
    private RecyclerView mRecyclerView;
    private boolean isShowTitle = true;
    private TextView mTvTitle, mTvDes;
    private ImageView mIvBack, mHeadImg;
    private RelativeLayout mRlTitle;
    private RefreshLayout mRefreshLayout;
    /**
     * Built asynchronously in initView and set to null in onDestroyView, so every callback checks
     * it for null before use.
     */
    private NewsListAdapter mAdapter;
    private AdDataBean mAdData;
    /**
     * The item last chosen for sharing or download; onPermissionsGranted downloads this item, so
     * it must be set before checkPermission can request permission.
     */
    private NewsInfo mNewsInfo;
    /**
     * Number of grid columns chosen in initView; the span lookup gives placeholder rows this many
     * columns so they fill a whole row, while normal items take one column.
     */
    private int spanSize = 1;
    /**
     * Defaults to VIDEO when the arguments carry no media type or an empty one; it picks the
     * report labels, the adapter placement and the request type.
     */
    private String mMediaType = "VIDEO";

    /**
     * Shortcut that shows the title bar and keeps the default media type.
     */
    public static NewsListFragment newInstance(ChannelInfo channelInfo) {
        return newInstance(channelInfo, true);
    }

    /**
     * Puts the channel and title flag into the arguments Bundle; leaving out MEDIA_TYPE makes
     * onCreate keep the VIDEO default.
     */
    public static NewsListFragment newInstance(ChannelInfo channelInfo, boolean isShowTitle) {
        NewsListFragment fragment = new NewsListFragment();
        Bundle args = new Bundle();
        args.putSerializable(CHANNEL_INFO, channelInfo);
        args.putBoolean(IS_SHOW_TITLE, isShowTitle);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Same as the two-argument factory but also stores the media type; an empty string here also
     * falls back to VIDEO in onCreate.
     */
    public static NewsListFragment newInstance(ChannelInfo channelInfo, boolean isShowTitle, String mediaType) {
        NewsListFragment fragment = new NewsListFragment();
        Bundle args = new Bundle();
        args.putSerializable(CHANNEL_INFO, channelInfo);
        args.putBoolean(IS_SHOW_TITLE, isShowTitle);
        args.putString(MEDIA_TYPE, mediaType);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Reads the arguments once; if the fragment was built without them, mChannelInfo stays
        // null and initView, which reads its fields directly, cannot run.
        if (getArguments() != null) {
            mChannelInfo = (ChannelInfo) getArguments().getSerializable(CHANNEL_INFO);
            isShowTitle = getArguments().getBoolean(IS_SHOW_TITLE);
            String s = getArguments().getString(MEDIA_TYPE);
            if (!TextUtils.isEmpty(s))
                mMediaType = s;
        }
        // The channel-entry report is sent only for VIDEO and MV; FILM and any other media type
        // send nothing here.
        if (mChannelInfo != null) {
            if ("VIDEO".equals(mMediaType)) {
                // 埋点--进入视频频道
                DataReportUtils.postReport("CHANNEL_CLICK", "VIDEO", null, mChannelInfo.tagId, 0, null);
            } else if ("MV".equals(mMediaType)) {
                // 埋点--进入音乐频道
                DataReportUtils.postReport("CHANNEL_CLICK", "MV", null, mChannelInfo.tagId, 0, null);
            }
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The layout is inflated without attaching it to the container, because the fragment
        // manager adds the returned view itself.
        View rootView = inflater.inflate(R.layout.abc_news_list, container, false);
        initView(rootView);
        return rootView;
    }

    /**
     * Records whether the last successful request appended items (true) or refreshed them at the
     * top (false); onPause reads it to decide whether to cache the newest or the oldest seven
     * items.
     */
    private boolean isLoadMore = false;
    private void initView(View rootView) {
        mIvBack = rootView.findViewById(R.id.iv_back);
        // The back arrow is always hidden in this screen; only the title bar as a whole depends on
        // isShowTitle.
        mIvBack.setVisibility(View.GONE);

        mTvTitle = (TextView) rootView.findViewById(R.id.tv_title);
        if (!TextUtils.isEmpty(mChannelInfo.title)) {
            mTvTitle.setText(mChannelInfo.title);
        }
        mRlTitle = rootView.findViewById(R.id.relativeLayout);
        // When the title is hidden, the header view added later can still show the channel title
        // inside the list.
        if (!isShowTitle) {
            mRlTitle.setVisibility(View.GONE);
        }

        mRefreshLayout = rootView.findViewById(R.id.swipeToLoadLayout);
        mRefreshLayout.setOnRefreshListener(this);
        mRefreshLayout.setOnLoadMoreListener(this);
        mRecyclerView = (RecyclerView) rootView.findViewById(R.id.rv_news_list);
        // Picks the list's layout manager from the channel's subShowType; for example 103 gives a
        // three-column grid and spanSize 3. Cases 107, 108 and 109 set no layout manager here, and
        // 100 uses a horizontal list where the span lookup has no effect.
        switch (mChannelInfo.subShowType) {
            case 100:
                mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.HORIZONTAL, false));
                break;
            case 101:
            case 102:
                mRecyclerView.setLayoutManager(new GridLayoutManager(getContext(), 2));
                spanSize = 2;
                break;
            case 103:
                mRecyclerView.setLayoutManager(new GridLayoutManager(getContext(), 3));
                spanSize = 3;
                break;
            case 104:
                spanSize = 1;
                mRecyclerView.setLayoutManager(new GridLayoutManager(getContext(), 1));
                break;
            case 105:
                mRecyclerView.setLayoutManager(new GridLayoutManager(getContext(), 1));
                spanSize = 1;
                break;
            case 106:
                spanSize = 2;
                mRecyclerView.setLayoutManager(new GridLayoutManager(getContext(), 2));
                break;
            case 107:
                break;
            case 111:
                mRecyclerView.setLayoutManager(new GridLayoutManager(getContext(), 1));
                spanSize = 1;
                Timber.i("%s", 111);
                break;
            case 109:
                Timber.i("%s", 109);
                break;
            case 108:
                Timber.i("%s", 108);
                break;
            case 314:
                mRecyclerView.setLayoutManager(new GridLayoutManager(getContext(), 1));
                spanSize = 1;
                break;
            // Unlisted show types fall back to a one-column grid and keep spanSize at its initial
            // value of 1.
            default:
                mRecyclerView.setLayoutManager(new GridLayoutManager(getContext(), 1));
                break;
        }

        // 缓存的数据集合
        new Thread(new Runnable() {
            @Override
            public void run() {
                // The cache is read off the main thread because MMKV and Gson decoding can be
                // slow; if the read or the cast to ArrayList fails, targetList stays null and the
                // code goes on as if there were no cache.
                ArrayList<NewsInfo> targetList = null;
                try {
                    Object object = MMKVUtils.get("NEWS_LIST_CACHE" + mChannelInfo.id, new TypeToken<List<NewsInfo>>() {
                    }.getType());
                    targetList = (ArrayList<NewsInfo>) object;
                } catch (Throwable th) {
                    Timber.i(th);
                }

                final ArrayList<NewsInfo> finalCachedNewsList = targetList;
                // getActivity returns null once the fragment is detached, so the rest of setup is
                // skipped rather than touching views that no longer exist.
                final Activity activity = getActivity();
                if (activity == null) {
                    return;
                }
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // Chooses the adapter's placement name from the media type: MV, VIDEO and
                        // FILM each map to their own value, and any other type passes null.
                        String placement = null;
                        if ("MV".equals(mMediaType)) {
                            placement = "music_native";
                        } else if ("VIDEO".equals(mMediaType)) {
                            placement = "video_native";
                        } else if ("FILM".equals(mMediaType)) {
                            placement = "movie_native";
                        }

                        List<NewsInfo> localList = new ArrayList<>();
                        // Cached items keep their old placeholder rows and item types, so
                        // placeholders (type 888) are removed first and then inserted again with
                        // the current interval and show type.
                        if (finalCachedNewsList != null && finalCachedNewsList.size() > 0) {
                            ArrayList<NewsInfo> normalList = new ArrayList<>();
                            for (NewsInfo info : finalCachedNewsList) {
                                if (info.getItemType() != 888) {
                                    normalList.add(info);
                                }
                            }

                            // The loop runs to i equal to the list size so that a placeholder can
                            // also follow the last item. With interval 3 and six items,
                            // placeholders go before index 3 and at i = 6, giving three items, a
                            // placeholder, three items and a placeholder. With seven items, i = 7
                            // adds none, because 7 is not divisible by 3.
                            for (int i = 0; i <= normalList.size(); i++) {
                                if (i > 0 && mChannelInfo!=null && mChannelInfo.showAdInterval > 0
                                        && i % mChannelInfo.showAdInterval == 0) {
                                    NewsInfo adInfo = new NewsInfo();
                                    adInfo.setItemType(888);
                                    localList.add(adInfo);
                                }
                                if (i < normalList.size()) {
                                    NewsInfo info = normalList.get(i);
                                    info.setItemType(mChannelInfo.subShowType);
                                    info.showType = mChannelInfo.subShowType;
                                    localList.add(info);
                                }
                            }
                        } else {
                            // With no cached items the list would start empty, so autoRefresh
                            // triggers the refresh animation, which calls onRefresh to fetch the
                            // first page.
                            if (mRefreshLayout != null) {
                                mRefreshLayout.autoRefresh();
                            }
                        }
                        // The adapter is created from the rebuilt list even when it is empty; the
                        // list is shown only when mAdapter is set on the RecyclerView at the end
                        // of this block.
                        mAdapter = new NewsListAdapter(placement, localList, mChannelInfo.id);

                        new Thread(new Runnable() {
                            @Override
                            public void run() {
                                // Empties the stored cache right after it has been read, so an old
                                // list is not shown again unless onPause saves a fresh one.
                                MMKVUtils.save("NEWS_LIST_CACHE" + mChannelInfo.id, GsonUtils.toJson(new ArrayList<>()));
                            }
                        }).start();

                        if (mAdapter != null) {
                            // Passes the channel's lock and free flags to the adapter, and the
                            // channel itself, so rows can draw their state; onChannelStateUpdate
                            // redraws the rows when that state changes.
                            mAdapter.setIsLock(mChannelInfo.isLock, mChannelInfo.isFree);
                            mAdapter.setChannelInfo(mChannelInfo);
                            mAdapter.openLoadAnimation();
                            mAdapter.isFirstOnly(false);

                            // Placeholder rows (type 888) span all spanSize columns and every
                            // other row takes one column; for example, with a three-column grid a
                            // placeholder fills a whole row.
                            mAdapter.setSpanSizeLookup((gridLayoutManager, iPosition) -> {
                                if (mAdapter != null && 888 == mAdapter.getItem(iPosition).getItemType()) {
                                    return spanSize;
                                } else {
                                    return 1;
                                }
                            });

                            // Placeholder rows and rows of show types 104 and 105 ignore taps;
                            // other rows open a player screen chosen by the channel's playType (1
                            // or 7), and any other playType does nothing.
                            mAdapter.setOnItemClickListener((adapter, view1, position) -> {
                                NewsInfo item = (NewsInfo) adapter.getData().get(position);
                                if (item.getItemType() == 888
                                        || item.getItemType() == 104
                                        || item.getItemType() == 105) {
                                    return;
                                }

                                switch (mChannelInfo.playType) {
                                    case 1:
                                        VideoPlayActivity.startMe(getActivity(), item, mChannelInfo);
                                        break;
                                    case 7:
                                        FlowVideoActivity.startMe(getActivity(), item, mChannelInfo.isLock, mChannelInfo.isFree, mChannelInfo.id);
                                        break;
                                }
                            });

                            if (mRecyclerView != null) {
                                // When a row holding the player that is currently playing scrolls
                                // off screen, playback is paused, unless that player is in full
                                // screen, where scrolling the list must not stop it.
                                mRecyclerView.addOnChildAttachStateChangeListener(new RecyclerView.OnChildAttachStateChangeListener() {
                                    @Override
                                    public void onChildViewAttachedToWindow(View view) {

                                    }

                                    @Override
                                    public void onChildViewDetachedFromWindow(View view) {
                                        Jzvd jzvd = view.findViewById(R.id.videoplayer);
                                        // containsTheUrl compares this row's data source with the
                                        // media manager's current URL, so only the row that owns
                                        // the active playback triggers the pause.
                                        if (jzvd != null && jzvd.jzDataSource != null
                                                && jzvd.jzDataSource.containsTheUrl(JZMediaManager.getCurrentUrl())) {
                                            Jzvd currentJzvd = JzvdMgr.getCurrentJzvd();
                                            // 2 = full screen
                                            if (currentJzvd != null && currentJzvd.currentScreen != Jzvd.SCREEN_WINDOW_FULLSCREEN) {
                                                Jzvd.goOnPlayOnPause();
                                            }
                                        }
                                    }
                                });
                            }

                            if (null != mAdapter) {
                                mAdapter.setOnItemChildClickListener((adapter, view1, position) -> {
                                    switch (view1.getId()) {
                                        // Builds the share link from the first non-empty template:
                                        // the cached SHARE_URL, then the user's stored share
                                        // domain, then a built-in format. The template takes the
                                        // invitation code and then the share channel as its two %s
                                        // slots.
                                        case R.id.iv_share:
                                            String code = DbUtils.getUserInfo4Db().getInvitationCode();
                                            String shareDomain = APP.mACache.getAsString("SHARE_URL");
                                            String shareChannel = APP.mACache.getAsString("SHARE_CHANNEL");
                                            if (TextUtils.isEmpty(shareDomain)){
                                                shareDomain = DbUtils.getUserInfo4Db().getShareDomain();
                                            }
                                            if (TextUtils.isEmpty(shareDomain)){
                                                shareDomain = "http://share.example/?inviteCode=%s&channel=%s";
                                            }
                                            String linkStr = String.format(shareDomain, code, shareChannel);
                                            // The link is placed into the promotion string with
                                            // the app name, and the cached SHARE_DES text is
                                            // appended before the system share sheet opens.
                                            String shareText = String.format(getString(R.string.promotion_info), getString(R.string.app_name), linkStr);
                                            String share_des = APP.mACache.getAsString("SHARE_DES");
                                            shareText(getString(R.string.share_to), shareText + share_des);
                                            // u-meng 统计
                                            MobclickAgent.onEvent(getContext(), "umeng_detail_video_share");
                                            // 服务器统计
                                            HashMap<String, String> report = new HashMap<>();
                                            // The shared item is also stored in mNewsInfo; the
                                            // report always carries the channel tagId but carries
                                            // newsId only when the item at that position exists.
                                            mNewsInfo = (NewsInfo) adapter.getItem(position);
                                            if (mNewsInfo != null) {
                                                report.put("newsId", mNewsInfo.id);
                                            }
                                            report.put("tagId", mChannelInfo.tagId+"");
                                            DataSource.postReport("DETAIL_VIDEO_SHARE", report);

                                            Utils.getAdsInfo();
                                            break;

                                        case R.id.iv_praise:
                                            ToastUtils.showToastCustom(APP.getAppContext(), R.string.praise);
                                            break;

                                        case R.id.iv_tread:
                                            ToastUtils.showToastCustom(APP.getAppContext(), R.string.tread);
                                            break;

                                        // When the user still has downloads left, the item goes
                                        // through the storage-permission check and is downloaded.
                                        // Otherwise a tips dialog opens, where tapping the limit
                                        // row opens FBLoginActivity and any tap closes the dialog.
                                        case R.id.iv_download:
                                            mNewsInfo = (NewsInfo) adapter.getItem(position);
                                            if (DbUtils.getUserInfo4Db().getSurplusDownloads() > 0) {
                                                checkPermission(mNewsInfo, mChannelInfo.tagId);
                                            } else {// 积分提示dialog
                                                try {
                                                    DownloadTipsDialogFragment dialogFragment = DownloadTipsDialogFragment.newInstance();
                                                    // The dialog is shown only while the host activity
                                                    // is not finishing; any exception from showing it is
                                                    // caught and printed rather than crashing the click
                                                    // handler.
                                                    if (!getActivity().isFinishing()) {
                                                        dialogFragment.show(getActivity().getSupportFragmentManager(), view -> {
                                                            if (view.getId() == R.id.ll_viewing_tips_limit) {
                                                                FBLoginActivity.startMe(getActivity());
                                                            }
                                                            dialogFragment.dismissAllowingStateLoss();
                                                        });
                                                    }
                                                } catch (Exception e) {
                                                    e.printStackTrace();
                                                }
                                            }
                                            break;

                                        case R.id.tv_title:
                                            // Title taps matter only for rows that carry ad data.
                                            // When addClickAdsRecord returns true the jump is
                                            // skipped; otherwise Utils.adJump opens the ad.
                                            AdDataBean adDataBean = ((NewsInfo) adapter.getData().get(position)).ad;
                                            if (adDataBean != null) {
                                                boolean isClicked = DbUtils.addClickAdsRecord(adDataBean.pkgName);
                                                if (isClicked) {
                                                    return;
                                                }
                                                Utils.adJump(getActivity(), adDataBean);
                                            }
                                            break;
                                    }
                                });
                            }

                            ///////////////广告///////////
                            if (mRecyclerView != null) {
                                // The header ad comes from stored ad placement "23" and is added
                                // only when that placement has ads and the channel's isShowHeader
                                // is 1.
                                AdModelBean bean = DbUtils.getAd("23");
                                List<AdDataBean> headAdList = null;
                                if (bean != null) {
                                    headAdList = bean.adsList;
                                }
                                if (headAdList != null && headAdList.size() > 0
                                        && mChannelInfo.isShowHeader == 1) {
                                    // Rotates through the header ads across screens: the stored
                                    // index is reset to 0 when it is out of range, and index + 1
                                    // is saved for the next time. With three ads, a stored 3
                                    // becomes 0 and 1 is saved.
                                    int index = APP.mACache.get("HEAD_AD_COUNT", 0);
                                    if (index >= headAdList.size() || index < 0)
                                        index = 0;
                                    mAdData = headAdList.get(index);
                                    APP.mACache.put("HEAD_AD_COUNT", index + 1);

                                    //填充列表头
                                    View headerView = getLayoutInflater().inflate(R.layout.fra_more_three_top, (ViewGroup) mRecyclerView.getParent(), false);
                                    mAdapter.addHeaderView(headerView);
                                    if (!TextUtils.isEmpty(mChannelInfo.title)) {
                                        // mTvTitle is pointed at the header's title view from here
                                        // on, so later uses of the field refer to the header and
                                        // not the title bar.
                                        mTvTitle = (TextView) headerView.findViewById(R.id.nav_name);
                                        if (mTvTitle != null) {
                                            mTvTitle.setText(mChannelInfo.title);
                                        }
                                    }
                                    if (!TextUtils.isEmpty(mChannelInfo.description)) {
                                        mTvDes = (TextView) headerView.findViewById(R.id.nav_intro);
                                        if (mTvDes != null) {
                                            mTvDes.setText(mChannelInfo.description);
                                        }
                                    }
                                    if (mAdData != null) {
                                        mHeadImg = (ImageView) headerView.findViewById(R.id.nav_back);
                                        if (mHeadImg != null) {
                                            // The image URL is stored encoded and must go through
                                            // Utils.decryptString before Glide loads it; a default
                                            // placeholder drawable shows until the image loads.
                                            AppGlide.load_transition(getActivity(), Utils.decryptString(mAdData.imgUrl),
                                                    mHeadImg, R.drawable.icon_play_bg_defaults);
                                        }
                                        mHeadImg.setOnClickListener((View.OnClickListener) v -> {

                                            // A tap does nothing further when addClickAdsRecord
                                            // returns true; otherwise it sends the analytics
                                            // events and the server reports for placement 23 and
                                            // then opens the ad.
                                            boolean isClicked = DbUtils.addClickAdsRecord(mAdData.pkgName);
                                            if (isClicked) {
                                                return;
                                            }

                                            // u-meng 统计
                                            MobclickAgent.onEvent(APP.getAppContext(), "umeng_ad_click", mAdData.pkgName);
                                            HashMap<String, String> report = new HashMap<>();
                                            report.put("placementId", "23");
                                            DataSource.postReport("AD_CLICK", report);

                                            MobclickAgent.onEvent(APP.getAppContext(), "umeng_click_ad_placement", "23");
                                            DataSource.postReport("CLICK_AD_PLACEMENT", report);

                                            Utils.adJump(getActivity(), mAdData);
                                        });
                                    }
                                }
                                // The adapter is set only at the very end, after headers and
                                // listeners are in place, so the first layout pass already sees
                                // the complete configuration.
                                mRecyclerView.setAdapter(mAdapter);
                            }
                        }
                    }
                });
            }
        }).start();
    }

    @Override
    public void onPause() {
        super.onPause();
        if (mAdapter != null) {
            // The adapter data is copied on the main thread, before the worker starts, so the
            // worker never reads the live list while the UI changes it.
            final ArrayList<NewsInfo> normalList = new ArrayList<>(mAdapter.getData());
            new Thread(new Runnable() {
                @Override
                public void run() {
                    // The snapshot of the adapter data is taken on the main thread, so this
                    // background thread iterates a copy rather than the live list.
                    ArrayList<NewsInfo> normalList2 = new ArrayList<>();
                    for (NewsInfo info : normalList) {
                        if (info.getItemType() != 888) {
                            normalList2.add(info);
                        }
                    }

                    List<NewsInfo> tempCacheList = new ArrayList<>();
                    // After a load-more, the last seven items are cached; after a refresh, the
                    // first seven. With ten normal items and isLoadMore true, subList(3, 10) keeps
                    // items 3 to 9; six or fewer items are cached whole.
                    if (isLoadMore) {
                        int itemCount = normalList2.size();
                        if (itemCount - 6 > 0) {
                            tempCacheList.addAll(normalList2.subList(itemCount - 7, itemCount));
                        } else {
                            tempCacheList.addAll(normalList2.subList(0, itemCount));
                        }
                    } else {
                        int itemCount = normalList2.size();
                        if (itemCount - 6 > 0) {
                            tempCacheList.addAll(normalList2.subList(0, 7));
                        } else {
                            tempCacheList.addAll(normalList2.subList(0, itemCount));
                        }
                    }
                    // Overwrites the per-channel cache that initView cleared, so the next time the
                    // view is created it starts from this snapshot instead of an empty list.
                    MMKVUtils.save("NEWS_LIST_CACHE" + mChannelInfo.id, GsonUtils.toJson(tempCacheList));
                }
            }).start();
        }
    }

    @Override
    public void onLoadMore(RefreshLayout refreshlayout) {
        // The report label depends only on whether the adapter already has data: FEED when it has
        // items, FIRST_LOAD when it is empty or not yet created.
        if (mAdapter != null && mAdapter.getData().size() > 0) {// 上滑刷新
            if (mChannelInfo != null) {
                if ("VIDEO".equals(mMediaType)) {
                    DataReportUtils.postReport("FEED", "VIDEO", null, mChannelInfo.tagId, 0, null);
                } else if ("MV".equals(mMediaType)) {
                    DataReportUtils.postReport("FEED", "MV", null, mChannelInfo.tagId, 0, null);
                }
            }
        } else {// 初次刷新
            if (mChannelInfo != null) {
                if ("VIDEO".equals(mMediaType)) {
                    DataReportUtils.postReport("FIRST_LOAD", "VIDEO", null, mChannelInfo.tagId, 0, null);
                } else if ("MV".equals(mMediaType)) {
                    DataReportUtils.postReport("FIRST_LOAD", "MV", null, mChannelInfo.tagId, 0, null);
                }
            }
        }

        // The start time is captured before the request so that both callbacks can report the
        // request's duration in milliseconds.
        long start = System.currentTimeMillis();
        DataSource.getNewsList(new Callback<NewsDetailBigBean>() {
            @Override
            public void onResponse(Call<NewsDetailBigBean> call, Response<NewsDetailBigBean> response) {
                long end = System.currentTimeMillis();
                // This success report is sent for every HTTP response, including error codes and
                // empty bodies, since Retrofit calls onResponse for any completed exchange.
                DataReportUtils.postReport("API_REQUEST_SUCCESS", mMediaType, "", mChannelInfo.tagId, (end - start), "", "v1/feed4/{locale}/{tagId}", "");
                // Returns early when onDestroyView has already cleared the views, so a late
                // response does not touch a destroyed list.
                if (mAdapter == null || mRecyclerView == null || mRefreshLayout == null) {
                    return;
                }
                // A failed response or one without a model ends the load-more state on both the
                // adapter and the refresh layout, and reports FEED_FAIL or FIRST_LOAD_FAIL
                // depending on whether data was already shown.
                if (!response.isSuccessful() || response.body() == null || response.body().model == null) {
                    mAdapter.loadMoreComplete();
                    if (mAdapter != null && mAdapter.getData().size() > 0) {
                        if (mChannelInfo != null) {
                            if ("VIDEO".equals(mMediaType)) {
                                DataReportUtils.postReport("FEED_FAIL", "VIDEO", null, mChannelInfo.tagId, 0, null);
                            } else if ("MV".equals(mMediaType)) {
                                DataReportUtils.postReport("FEED_FAIL", "MV", null, mChannelInfo.tagId, 0, null);
                            }
                        }
                    } else {
                        if (mChannelInfo != null) {
                            if ("VIDEO".equals(mMediaType)) {
                                DataReportUtils.postReport("FIRST_LOAD_FAIL", "VIDEO", null, mChannelInfo.tagId, 0, null);
                            } else if ("MV".equals(mMediaType)) {
                                DataReportUtils.postReport("FIRST_LOAD_FAIL", "MV", null, mChannelInfo.tagId, 0, null);
                            }
                        }
                    }
                    refreshlayout.finishLoadMore();
                } else {
                    List<NewsInfo> newsInfoList = response.body().model.entities;
                    if (response.body().model.channel != null) {
                        // The server's channel replaces the local one before items are built, so
                        // the interval and show type used below are the ones returned with this
                        // page.
                        mChannelInfo = response.body().model.channel;
                    }
                    if (mAdapter != null && mAdapter.getData().size() > 0) {//上滑加载成功
                        if (mChannelInfo != null) {
                            if ("VIDEO".equals(mMediaType)) {
                                DataReportUtils.postReport("FEED_SUCCESS", "VIDEO", null, mChannelInfo.tagId, 0, null);
                            } else if ("MV".equals(mMediaType)) {
                                DataReportUtils.postReport("FEED_SUCCESS", "MV", null, mChannelInfo.tagId, 0, null);
                            }
                        }
                    } else {//初次加载成功
                        if (mChannelInfo != null) {
                            if ("VIDEO".equals(mMediaType)) {
                                DataReportUtils.postReport("FIRST_LOAD_SUCCESS", "VIDEO", null, mChannelInfo.tagId, 0, null);
                            } else if ("MV".equals(mMediaType)) {
                                DataReportUtils.postReport("FIRST_LOAD_SUCCESS", "MV", null, mChannelInfo.tagId, 0, null);
                            }
                        }
                    }
                    Timber.i("showAdInterval: %s", mChannelInfo.showAdInterval);
                    if (newsInfoList != null && newsInfoList.size() > 0) {
                        // Marks the last change as an append, so onPause caches the newest seven
                        // items instead of the oldest.
                        isLoadMore = true;

                        List<NewsInfo> localList = new ArrayList<>();
                        // Uses the same placeholder insertion as the cache path: with interval 4
                        // and eight new items, placeholders go before index 4 and after the last
                        // item. The count restarts for each page, so the spacing does not continue
                        // from items already in the adapter.
                        for (int i = 0; i <= newsInfoList.size(); i++) {
                            if (i > 0 && mChannelInfo != null && mChannelInfo.showAdInterval > 0
                                    && i % mChannelInfo.showAdInterval == 0) {
                                NewsInfo adInfo = new NewsInfo();
                                adInfo.setItemType(888);
                                localList.add(adInfo);
                                Timber.i("add one ad in : %s", i);
                            }
                            if (i < newsInfoList.size()) {
                                NewsInfo info = newsInfoList.get(i);
                                info.setItemType(mChannelInfo.subShowType);
                                info.showType = mChannelInfo.subShowType;
                                localList.add(info);
                            }
                        }
                        mAdapter.addData(localList);
                        mAdapter.loadMoreComplete();
                    } else {
                        mAdapter.loadMoreComplete();
                    }
                    refreshlayout.finishLoadMore();
                }

                // When the list is still empty after the response, the empty layout is shown
                // instead of a blank list.
                if (mAdapter != null && mAdapter.getData().size() == 0) {
                    emptyView();
                }
            }

            @Override
            public void onFailure(Call<NewsDetailBigBean> call, Throwable t) {
                long end = System.currentTimeMillis();
                DataReportUtils.postReport("API_REQUEST_FAIL", mMediaType, "", mChannelInfo.tagId, (end - start), "", "v1/feed4/{locale}/{tagId}", "");

                if (mAdapter != null) {
                    mAdapter.loadMoreComplete();
                }
                refreshlayout.finishLoadMore();
                // A network failure asks Utils.getDynamicDomain to refresh with true, so that
                // later requests can use a different host.
                Utils.getDynamicDomain(true);
                if (mAdapter != null && mAdapter.getData().size() == 0) {
                    emptyView();
                }

                if (mAdapter != null && mAdapter.getData().size() > 0) {
                    if (mChannelInfo != null) {
                        if ("VIDEO".equals(mMediaType)) {
                            DataReportUtils.postReport("FEED_FAIL", "VIDEO", null, mChannelInfo.tagId, 0, null);
                        } else if ("MV".equals(mMediaType)) {
                            DataReportUtils.postReport("FEED_FAIL", "MV", null, mChannelInfo.tagId, 0, null);
                        }
                    }
                } else {
                    if (mChannelInfo != null) {
                        if ("VIDEO".equals(mMediaType)) {
                            DataReportUtils.postReport("FIRST_LOAD_FAIL", "VIDEO", null, mChannelInfo.tagId, 0, null);
                        } else if ("MV".equals(mMediaType)) {
                            DataReportUtils.postReport("FIRST_LOAD_FAIL", "MV", null, mChannelInfo.tagId, 0, null);
                        }
                    }
                }
            }
        }, mChannelInfo.tagId, 12, 1, mMediaType);
    }

    /**
     * Same reporting split as onLoadMore: FEED when items are already shown, FIRST_LOAD when the
     * list is empty.
     */
    @Override
    public void onRefresh(RefreshLayout refreshlayout) {
        if (mAdapter != null && mAdapter.getData().size() > 0) {// 下拉刷新
            if (mChannelInfo != null) {
                if ("VIDEO".equals(mMediaType)) {
                    DataReportUtils.postReport("FEED", "VIDEO", null, mChannelInfo.tagId, 0, null);
                } else if ("MV".equals(mMediaType)) {
                    DataReportUtils.postReport("FEED", "MV", null, mChannelInfo.tagId, 0, null);
                }
            }
        } else {// 初次刷新
            if (mChannelInfo != null) {
                if ("VIDEO".equals(mMediaType)) {
                    DataReportUtils.postReport("FIRST_LOAD", "VIDEO", null, mChannelInfo.tagId, 0, null);
                } else if ("MV".equals(mMediaType)) {
                    DataReportUtils.postReport("FIRST_LOAD", "MV", null, mChannelInfo.tagId, 0, null);
                }
            }
        }

        long start = System.currentTimeMillis();
        DataSource.getNewsList(new Callback<NewsDetailBigBean>() {
            @Override
            public void onResponse(Call<NewsDetailBigBean> call, Response<NewsDetailBigBean> response) {
                long end = System.currentTimeMillis();
                DataReportUtils.postReport("API_REQUEST_SUCCESS", mMediaType, "", mChannelInfo.tagId, (end - start), "", "v1/feed4/{locale}/{tagId}", "");
                // An unusable response only ends the loading indicators; nothing is reported as a
                // feed failure on this path, unlike in onLoadMore.
                if (!response.isSuccessful() || response.body() == null || response.body().model == null) {
                    if (mAdapter != null) {
                        mAdapter.loadMoreComplete();
                    }
                    refreshlayout.finishRefresh();// 加载错误时，刷新状态结束
                } else {
                    List<NewsInfo> newsInfoList = response.body().model.entities;
                    if (response.body().model.channel != null) {
                        mChannelInfo = response.body().model.channel;
                    }
                    if (newsInfoList != null && newsInfoList.size() > 0) {
                        // Marks the last change as a refresh, so onPause caches the oldest seven
                        // items, which are the ones just added at the top.
                        isLoadMore = false;
                        if (mAdapter != null && mAdapter.getData().size() > 0) {
                            if (mChannelInfo != null) {
                                if ("VIDEO".equals(mMediaType)) {
                                    DataReportUtils.postReport("FEED_SUCCESS", "VIDEO", null, mChannelInfo.tagId, 0, null);
                                } else if ("MV".equals(mMediaType)) {
                                    DataReportUtils.postReport("FEED_SUCCESS", "MV", null, mChannelInfo.tagId, 0, null);
                                }
                            }
                        } else {
                            if (mChannelInfo != null) {
                                if ("VIDEO".equals(mMediaType)) {
                                    DataReportUtils.postReport("FIRST_LOAD_SUCCESS", "VIDEO", null, mChannelInfo.tagId, 0, null);
                                } else if ("MV".equals(mMediaType)) {
                                    DataReportUtils.postReport("FIRST_LOAD_SUCCESS", "MV", null, mChannelInfo.tagId, 0, null);
                                }
                            }
                        }

                        List<NewsInfo> newList = new ArrayList<>();
                        // Builds the placeholder-interleaved page exactly as onLoadMore does,
                        // using the channel just received from the server.
                        for (int i = 0; i <= newsInfoList.size(); i++) {
                            if (i > 0 && mChannelInfo != null && mChannelInfo.showAdInterval > 0
                                    && i % mChannelInfo.showAdInterval == 0) {
                                NewsInfo adInfo = new NewsInfo();
                                adInfo.setItemType(888);
                                newList.add(adInfo);
                            }
                            if (i < newsInfoList.size()) {
                                NewsInfo info = newsInfoList.get(i);
                                info.setItemType(mChannelInfo.subShowType);
                                info.showType = mChannelInfo.subShowType;
                                newList.add(info);
                            }
                        }
                        final List<NewsInfo> infoArrayList = newList;

                        // The list update is posted to the main looper, so scrolling, inserting at
                        // position 0 and finishing the refresh all run together on the UI thread.
                        new Handler(Looper.getMainLooper()).post(new Runnable() {
                            @Override
                            public void run() {
                                if (mRecyclerView != null) {
                                    mRecyclerView.smoothScrollToPosition(0);
                                }
                                if (mAdapter != null) {
                                    // New items go in at index 0 ahead of the existing rows, so
                                    // repeated refreshes stack newer pages above older ones.
                                    mAdapter.addData(0, infoArrayList);
                                    mAdapter.loadMoreComplete();
                                }
                                if (refreshlayout != null) {
                                    refreshlayout.finishRefresh(); // 刷新结束
                                    // Clears any no-more-data state left by an earlier load-more,
                                    // so pulling up can load again after a refresh.
                                    refreshlayout.setNoMoreData(false); // 恢复上拉状态
                                }
                            }
                        });

                    } else {//没有更新视频
                        // When the server returns no new items, a toast says so and
                        // finishRefresh(false) ends the refresh while leaving the list as it was.
                        ToastUtils.showShort(getActivity(), R.string.nomorevideos);
                        refreshlayout.finishRefresh(false);//没有数据更新时，刷新保留原状态
                    }
                }

                if (mAdapter != null && mAdapter.getData().size() == 0) {
                    emptyView();
                }
            }

            @Override
            public void onFailure(Call<NewsDetailBigBean> call, Throwable t) {
                long end = System.currentTimeMillis();
                DataReportUtils.postReport("API_REQUEST_FAIL", mMediaType, "", mChannelInfo.tagId, (end - start), "", "v1/feed4/{locale}/{tagId}", "");
                // Unlike the success path, a failure ends the refresh right away without posting
                // to the main looper.
                refreshlayout.finishRefresh();
                Utils.getDynamicDomain(true);

                if (mAdapter != null && mAdapter.getData().size() > 0) {
                    if (mChannelInfo != null) {
                        if ("VIDEO".equals(mMediaType)) {
                            DataReportUtils.postReport("FEED_FAIL", "VIDEO", null, mChannelInfo.tagId, 0, null);
                        } else if ("MV".equals(mMediaType)) {
                            DataReportUtils.postReport("FEED_FAIL", "MV", null, mChannelInfo.tagId, 0, null);
                        }
                    }
                } else {
                    if (mChannelInfo != null) {
                        if ("VIDEO".equals(mMediaType)) {
                            DataReportUtils.postReport("FIRST_LOAD_FAIL", "VIDEO", null, mChannelInfo.tagId, 0, null);
                        } else if ("MV".equals(mMediaType)) {
                            DataReportUtils.postReport("FIRST_LOAD_FAIL", "MV", null, mChannelInfo.tagId, 0, null);
                        }
                    }
                }
                if (mAdapter != null && mAdapter.getData().size() == 0) {
                    emptyView();
                }
            }
        }, mChannelInfo.tagId, 12, 1, mMediaType);
    }

    /**
     * Installs the empty-state layout on the adapter; requireActivity throws once the fragment is
     * detached, and the catch logs that case instead of crashing.
     */
    private void emptyView() {
        if (mAdapter != null) {
            try {
                View inflate = View.inflate(requireActivity(), R.layout.empty_activity_one, null);
                mAdapter.setEmptyView(inflate);
                mAdapter.notifyDataSetChanged();
            } catch (Throwable e) {
                Timber.i(e);
            }
        }
    }

    /**
     * Event bus handler that redraws every row when a channel's state changes, such as its lock
     * state; it does nothing once the adapter has been cleared.
     */
    @Subscriber
    private void onChannelStateUpdate(ChannelStateUpdateEvent event) {
        Timber.i("MainPageFragment onChannelStateUpdate");
        if (mAdapter != null) mAdapter.notifyDataSetChanged();
    }

    /**
     * Downloads at once when write-storage permission is already held; otherwise it asks
     * EasyPermissions for it, and the download continues from onPermissionsGranted using
     * mNewsInfo.
     */
    public void checkPermission(NewsInfo newsInfo, int tagId) {
        if (EasyPermissions.hasPermissions(getContext(), "android.permission.WRITE_EXTERNAL_STORAGE")) {
            Logger.e("makati", "hasPermissions");
            Utils.download(getContext(), newsInfo, tagId);
        } else {
            Logger.e("makati", "permissions request");
            EasyPermissions.requestPermissions(this, getString(R.string.rationale_storage), RC_EXTERNAL_STORAGE_PERM, "android.permission.WRITE_EXTERNAL_STORAGE");
        }
    }

    @Override
    public void onPermissionsGranted(int requestCode, List<String> perms) {
        // Downloads mNewsInfo rather than a passed item, so this depends on the download click
        // having set that field before the permission request.
        Utils.download(getContext(), mNewsInfo, mChannelInfo.tagId);
    }

    @Override
    public void onPermissionsDenied(int requestCode, List<String> perms) {
        ToastUtils.showToastCustom(APP.getAppContext(), R.string.cancle);
    }

    /**
     * Opens the system chooser with plain text and the given title, and then clears the
     * APP.canShowBackAd flag.
     */
    private void shareText(String title, String text) {//标题和文本内容
        new Share2.Builder(requireActivity())
                .setContentType("text/plain")
                .setTextContent(text)
                .setTitle(title)
                .build()
                .shareBySystem();
        APP.canShowBackAd = false;
    }

    @Override
    public void onDestroyView() {
        // The views and adapter are set to null so that network callbacks and worker threads still
        // running find null fields and skip UI work, and the old views can be released.
        super.onDestroyView();
        mAdapter = null;
        mRecyclerView = null;
        mRefreshLayout = null;
        mTvTitle = null;
        mIvBack = null;
        mTvDes = null;
        mHeadImg = null;
        mRlTitle = null;
    }
}
