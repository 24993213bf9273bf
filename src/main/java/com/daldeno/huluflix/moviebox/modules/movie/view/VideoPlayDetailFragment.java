/*
 * Shows one movie or series item, passed in as a serialized NewsInfo, and drives everything on its
 * detail screen: finding a playable address, the embedded Jzvd player, the episode and season
 * pickers, comments, recommendations, favorites, downloads, casting, sharing and ads. initData
 * starts requests on VideoPlayDetailViewModel, and the observers registered in createObserver
 * react to the results. An info result refreshes the header and picks a source: a cached URL, a
 * completed download, or the play list handed to postNewsPlaySource. A play source is turned into
 * a URL according to its type, and the URL observers set up the player and start it when the item
 * autoplays; when the primary address fails they fall back to a cloud URL or to YoungUrlViewModel.
 * mNewsInfo is the shared current item and is replaced whenever fresh info arrives, while
 * mDataBinding is nulled in onDestroy, which is why many callbacks check it before touching views.
 */
package com.daldeno.huluflix.moviebox.modules.movie.view;

import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.navigation.NavController;
import androidx.navigation.fragment.NavHostFragment;
import androidx.recyclerview.widget.LinearLayoutManager;

import cn.jzvd.JZMediaManager;
import cn.jzvd.Jzvd;
import cn.jzvd.JzvdMgr;

import com.afollestad.materialdialogs.MaterialDialog;
import com.blankj.utilcode.util.ToastUtils;
import com.bumptech.glide.okhttp3.AppGlide;
import com.facebook.CallbackManager;
import com.jeffmony.downloader.VideoDownloadManager;
import com.jeffmony.downloader.model.VideoTaskItem;
import com.daldeno.huluflix.moviebox.APP;
import com.daldeno.huluflix.moviebox.R;
import com.daldeno.huluflix.moviebox.ad.AdListener;
import com.daldeno.huluflix.moviebox.ad.AdViewHelper;
import com.daldeno.huluflix.moviebox.ad.AdsManager;
import com.daldeno.huluflix.moviebox.ad.BaseAd;
import com.daldeno.huluflix.moviebox.ad.NativeAdBox;
import com.daldeno.huluflix.moviebox.bean.ChannelInfo;
import com.daldeno.huluflix.moviebox.bean.NewsInfo;
import com.daldeno.huluflix.moviebox.bean.NewsPlaySource;
import com.daldeno.huluflix.moviebox.bean.ShareConfigBean;
import com.daldeno.huluflix.moviebox.databinding.FragmentVideoPlayDetailBinding;
import com.daldeno.huluflix.moviebox.datasource.DataSource;
import com.daldeno.huluflix.moviebox.fragment.BaseFragment;
import com.daldeno.huluflix.moviebox.modules.movie.adapter.EpisodesListAdapter;
import com.daldeno.huluflix.moviebox.modules.movie.adapter.FilmChannelAdapter;
import com.daldeno.huluflix.moviebox.modules.movie.adapter.FilmCommentAdapter;
import com.daldeno.huluflix.moviebox.modules.movie.model.FilmComment;
import com.daldeno.huluflix.moviebox.modules.movie.viewmodel.VideoPlayDetailViewModel;
import com.daldeno.huluflix.moviebox.modules.movie.viewmodel.YoungUrlViewModel;
import com.daldeno.huluflix.moviebox.utils.AppConfig;
import com.daldeno.huluflix.moviebox.utils.DataReportUtils;
import com.daldeno.huluflix.moviebox.utils.DbUtils;
import com.daldeno.huluflix.moviebox.utils.DialogUtil;
import com.daldeno.huluflix.moviebox.utils.MMKVUtils;
import com.daldeno.huluflix.moviebox.utils.SourceUrlUtil;
import com.daldeno.huluflix.moviebox.utils.Utils;
import com.daldeno.huluflix.moviebox.view.video.IPlayCallback;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import timber.log.Timber;

public class VideoPlayDetailFragment extends BaseFragment implements IPlayCallback {
    /**
     * Key for the serialized NewsInfo. It is used both in the arguments built by newInstance and
     * in the bundles passed when navigating to another detail screen, so the new screen reads its
     * item the same way onCreate does here.
     */
    public static final String PARAM_MOVIE_INFO = "PARAM_MOVIE_INFO";
    private FragmentVideoPlayDetailBinding mDataBinding;
    private VideoPlayDetailViewModel mViewModel;
    private YoungUrlViewModel mYoungUrlViewModel;
    private FilmChannelAdapter mFilmChannelAdapter;
    private FilmCommentAdapter mFilmCommentAdapter;
    private EpisodesListAdapter mEpisodesListAdapter;
    private SharePopupWindow mSharePopupWindow;
    private CallbackManager mCallbackManager;
    private NewsInfo mNewsInfo;
    /**
     * Starts true, so the first episodes list received picks an episode and fetches it
     * automatically. Choosing a different season in the spinner sets it to false; after that, a
     * new episodes list is only displayed and no episode is requested for it.
     */
    private boolean autoChooseEps = true;
    private AlertDialog mShareTipDialog;
    private AlertDialog shareDialog;
    /**
     * Player position, in milliseconds, at which the share-unlock prompt was last opened.
     * onProgress opens the prompt again only once the position is more than 1000 ms past this
     * value.
     */
    private long lastShareSharePosition = 0;
    /**
     * Wall-clock time stored by onStartLoadingVideo. The PLAY_SUCCESS and PLAY_FAIL reports send
     * the milliseconds that have passed since this time.
     */
    private long videoLoadingTime = 0;
    /**
     * Label for the kind of address now playing: "video_cloud", "js_analyze" or "young_cloud". It
     * is sent with the play success and failure reports, so it must be set before the player loads
     * the address.
     */
    private String playUrlType;
    /**
     * Set by onEpisodesClick and onPlayNext when the episode is changed from inside the player.
     * While it is true, the URL observers skip the header snapshot and, when the item autoplays,
     * go back to fullscreen; they then clear the flag.
     */
    private boolean isEpisodesClick = false;
    /**
     * Stays true for as long as playback is inside an interstitial window in onProgress. As a
     * result, only the first progress tick in each window requests a movie_interval ad.
     */
    private boolean isShowInterAd = false;
    /**
     * Set in onProgress near each bannerShowInterval boundary while the player is fullscreen. It
     * is cleared when the player leaves fullscreen or when onBannerAdClose runs.
     */
    private boolean isShowBannerAd = false;
    /**
     * Last known playback position in milliseconds. getProgress sets its first value and
     * onSeekComplete updates it, measuring each seek's jump against the previous value.
     */
    private long lastPosition = 0;
    //分享dialog是否打开
    private boolean isOpenShare = false;

    /**
     * Stores the item in the arguments under PARAM_MOVIE_INFO. The fragment needs such a bundle:
     * initView and initData read fields of mNewsInfo without a null check.
     */
    public static VideoPlayDetailFragment newInstance(NewsInfo newsInfo) {
        VideoPlayDetailFragment fragment = new VideoPlayDetailFragment();
        Bundle args = new Bundle();
        args.putSerializable(PARAM_MOVIE_INFO, newsInfo);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Reads the item back from the arguments; if there are no arguments, mNewsInfo stays null.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            mNewsInfo = (NewsInfo) getArguments().getSerializable(PARAM_MOVIE_INFO);
        }
    }

    /**
     * Both ViewModels are scoped to the fragment rather than to its view, so they outlive a
     * rebuilt view within the same fragment instance. That is how initData can find a previously
     * loaded item in mLastNewsInfo. The native banner is set up on the inflated root before the
     * root is returned.
     */
    @Override
    public View onCreateView(
            LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState
    ) {
        mViewModel = new ViewModelProvider(this).get(VideoPlayDetailViewModel.class);
        mYoungUrlViewModel = new ViewModelProvider(this).get(YoungUrlViewModel.class);
        // Inflate the layout for this fragment
        mDataBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_video_play_detail, container, false);
        // Giving the binding the view's lifecycle owner lets the layout's bound LiveData values
        // update the views and stop when the view is destroyed.
        mDataBinding.setLifecycleOwner(getViewLifecycleOwner());
        mDataBinding.setNewsInfo(mNewsInfo);

        //显示小banner
        showNativeBanner(mDataBinding.getRoot());
        return mDataBinding.getRoot();
    }


    /**
     * The order matters. initView creates the adapters that the observers write into, and the
     * episodes observer calls mEpisodesListAdapter.getData() without a null check. createObserver
     * then registers the observers, and initData issues the requests whose results they handle.
     */
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initView();
        createObserver();
        initData();
    }

    private void initView() {
        // The recommendation adapter starts empty and is given the item's newsType. Rows are
        // appended by the mRecommendFilmList observer.
        mFilmChannelAdapter = new FilmChannelAdapter(new ArrayList<>(), mNewsInfo.newsType);
        mDataBinding.rvFilmDetailRecommend.setLayoutManager(new LinearLayoutManager(requireContext()));
        mDataBinding.rvFilmDetailRecommend.setAdapter(mFilmChannelAdapter);
        // A recommendation click opens a new detail screen for the clicked item and releases all
        // players so the current video stops. A click within 1000 ms of the previous one
        // (lastClick) is ignored, so a double tap pushes only one screen.
        mFilmChannelAdapter.setOutClickListener(newsInfo -> {
            //点击推荐列表
            if (System.currentTimeMillis() - lastClick > 1000) {
                lastClick = System.currentTimeMillis();
                NavController navController = NavHostFragment.findNavController(VideoPlayDetailFragment.this);
                Bundle bundle = new Bundle();
                bundle.putSerializable(PARAM_MOVIE_INFO, newsInfo);
                navController.navigate(R.id.action_global_navigation_movie_detail, bundle);
                Jzvd.releaseAllVideos();
            }
        });

        // The comments adapter starts empty. Its rows get item types 1000 and 888 in the
        // mCommentList observer.
        mFilmCommentAdapter = new FilmCommentAdapter("movie_native", new ArrayList<>());
        mDataBinding.rvFilmDetailComments.setLayoutManager(new LinearLayoutManager(requireContext()));
        mDataBinding.rvFilmDetailComments.setAdapter(mFilmCommentAdapter);

        //剧集列表
        mEpisodesListAdapter = new EpisodesListAdapter(new ArrayList<>());
        mDataBinding.rvFilmDetailEpisodes.setLayoutManager(new LinearLayoutManager(requireContext()));
        mDataBinding.rvFilmDetailEpisodes.setAdapter(mEpisodesListAdapter);
        // A click on the episode list updates the title, stores the episode's epid on mNewsInfo,
        // highlights and scrolls to the row, and tells the player its current episode. It then
        // stops playback (releasing the player if it is playing, hiding it and releasing all
        // players), shows the loading dialog and requests TV info for the new epid; the TV info
        // observer continues from there. Unlike onEpisodesClick, it leaves isEpisodesClick false,
        // so the new video does not enter fullscreen.
        mEpisodesListAdapter.setOnItemClickListener((adapter, view, position) -> {
            Timber.i("setOnItemClickListener");
            NewsInfo.EpisodesInfo episodesInfo = (NewsInfo.EpisodesInfo) adapter.getItem(position);
            if (episodesInfo != null && mDataBinding != null) {
                //更换电影
                mDataBinding.tvFilmTitle.setText(episodesInfo.title);
                mNewsInfo.epid = episodesInfo.epid;
                mEpisodesListAdapter.setLastPosition(position);
                mDataBinding.rvFilmDetailEpisodes.scrollToPosition(position);

                mDataBinding.videoPlayer.setCurrentEpisodes(episodesInfo);
                mViewModel.setPlayerUrl(false, null);
                if (mDataBinding.videoPlayer.currentState == Jzvd.CURRENT_STATE_PLAYING) {
                    mDataBinding.videoPlayer.release();
                }
                mDataBinding.videoPlayer.setVisibility(View.GONE);
                Jzvd.releaseAllVideos();
                DialogUtil.createLoadingDialog(requireActivity());
                // Clearing playerUrlCache makes the next info result skip its cached-URL branch
                // and choose a source from the new episode's data.
                mViewModel.playerUrlCache.setValue(null);
                mViewModel.getTvNewsInfo(mNewsInfo.id, String.valueOf(mNewsInfo.tagId), episodesInfo.epid);
            }

        });
        // The poster's play button shows the loading dialog and then requests info. FILM and
        // ANIMESMOVIE items are requested by season id, TV and ANIMESTV items by episode id. Any
        // other newsType makes no request.
        mDataBinding.ivFilmDetailPlay.setOnClickListener(view -> {
            //播放按钮
            Timber.i("iv play click");
            DialogUtil.createLoadingDialog(requireActivity());
            if ("FILM".equals(mNewsInfo.newsType) || "ANIMESMOVIE".equals(mNewsInfo.newsType)) {
                mViewModel.getNewsInfo(mNewsInfo.id, String.valueOf(mNewsInfo.tagId), mNewsInfo.ssId);
            } else if ("TV".equals(mNewsInfo.newsType) || "ANIMESTV".equals(mNewsInfo.newsType)) {
                mViewModel.getTvNewsInfo(mNewsInfo.id, String.valueOf(mNewsInfo.tagId), mNewsInfo.epid);
            }
        });
        // Registers this fragment as the player's IPlayCallback, which is how the override methods
        // further down get called; onDestroy removes the registration before releasing the player.
        mDataBinding.videoPlayer.setCallback(this);
        //点击分享
        mDataBinding.ivShare.setOnClickListener(view -> {
            doShare();
        });
        //点击投屏
        mDataBinding.ivCast.setOnClickListener(view -> {
            doCast();
        });
        //点击下载
        mDataBinding.ivDownload.setOnClickListener(view -> {
            doDownloadVideo();
        });
        //点击收藏
        mDataBinding.ivFavorite.setOnClickListener(view -> {
            doFavorite();
        });

        // The back arrow hands off to the activity's own back handling.
        mDataBinding.ivBack.setOnClickListener(view -> requireActivity().onBackPressed());
    }

    private void createObserver() {
        //电影
        mViewModel.mMovieNewsInfo.observe(getViewLifecycleOwner(), new Observer<NewsInfo>() {
            // Handles a movie info result. The loading dialog is closed first in every case. Only
            // FILM and ANIMESMOVIE items with a live binding go through the full flow. A null
            // item, or one without an id, only shows an error toast, and other item types that
            // have an id are ignored.
            @Override
            public void onChanged(NewsInfo newsInfo) {
                Timber.i("movie news Info: %s", newsInfo);
                DialogUtil.closeLoadingDialog(requireActivity());
                if (newsInfo != null && (("FILM".equals(newsInfo.newsType) || "ANIMESMOVIE".equals(newsInfo.newsType)) && mDataBinding != null)) {
                    // epid is cleared on the object being replaced before mNewsInfo switches to
                    // the new result; everything below works on the new object.
                    mNewsInfo.epid = null;
                    mNewsInfo = newsInfo;
                    // The thumbnail address goes through Utils.decryptString before Glide loads it
                    // into the header poster.
                    AppGlide.with(VideoPlayDetailFragment.this).load(Utils.decryptString(mNewsInfo.thumbnailUrl))
                            .fitCenter().centerCrop().into(mDataBinding.ivFilmDetailPoster);
                    //分享
                    if (!TextUtils.isEmpty(newsInfo.shareUrl) && !TextUtils.isEmpty(newsInfo.shareDesc)) {
                        // The share icon and the player's share button appear only when both
                        // shareUrl and shareDesc are non-empty, the same test doShare and
                        // openShareDialog apply.
                        mDataBinding.ivShare.setVisibility(View.VISIBLE);
                        mDataBinding.videoPlayer.setShareVisible(true);
                    } else {
                        mDataBinding.ivShare.setVisibility(View.GONE);
                        mDataBinding.videoPlayer.setShareVisible(false);
                    }

                    //下载和投屏
                    if (mNewsInfo.downloadList == null || mNewsInfo.downloadList.size() == 0) {
                        // The download buttons are shown only when downloadList has at least one
                        // entry.
                        mDataBinding.ivDownload.setVisibility(View.GONE);
                        mDataBinding.videoPlayer.setDownloadVisible(false);
                    } else {
                        mDataBinding.ivDownload.setVisibility(View.VISIBLE);
                        mDataBinding.videoPlayer.setDownloadVisible(true);
                    }
                    // PLAY_AD_LOAD is reported with a duration of zero before the code decides
                    // whether to show a pre-roll.
                    DataReportUtils.postReport("PLAY_AD_LOAD", mNewsInfo.newsType, mNewsInfo.id, mNewsInfo.tagId, 0, null);

                    // Start time used by the ad callback to report how many milliseconds passed
                    // before the ad closed.
                    long adLoadingStartTime = System.currentTimeMillis();
                    // The pre-roll is shown here only when the view model's showAdSwitch is on and
                    // autoPlay is 1. Items with autoPlay 0 get their pre-roll from
                    // onStartLoadingVideo instead. The source selection further down is not inside
                    // the ad callback, so it does not wait for onAdClose.
                    if (!mViewModel.showAdSwitch || mNewsInfo.autoPlay != 1) {
                        mViewModel.setPlayerUrl(true, "");
                    } else {
                        // When the ad closes, it reports PLAY_AD_SHOW_SUCCESS or PLAY_AD_SHOW_FAIL
                        // with the elapsed time. It then passes true and an empty string to
                        // setPlayerUrl, as the no-ad branch does. After an ad that was actually
                        // shown, it may open the share-to-remove-ads dialog. That needs a share
                        // config, playSwitch equal to 1, and maxDialogNum above the stored show
                        // count: with maxDialogNum 3, a count of 2 opens the dialog and a count of
                        // 3 does not.
                        AdsManager.LoadAndShowAd(requireContext(), "movie_play", new AdListener.CallBack() {
                            @Override
                            public void onAdClose(BaseAd baseAd, boolean isShowSuccess, String error) {
                                super.onAdClose(baseAd, isShowSuccess, error);
                                Timber.i("ad is close");
                                //加载结束
                                if (mNewsInfo != null) {
                                    if (isShowSuccess) {
                                        DataReportUtils.postReport("PLAY_AD_SHOW_SUCCESS", mNewsInfo.newsType, mNewsInfo.id, mNewsInfo.tagId, System.currentTimeMillis() - adLoadingStartTime, null);
                                    } else {
                                        DataReportUtils.postReport("PLAY_AD_SHOW_FAIL", mNewsInfo.newsType, mNewsInfo.id, mNewsInfo.tagId, System.currentTimeMillis() - adLoadingStartTime, null);
                                    }
                                }
                                mViewModel.setPlayerUrl(true, "");

                                if (isShowSuccess) {
                                    ShareConfigBean shareConfig = AppConfig.getShareConfig();
                                    if (shareConfig != null) {
                                        if (mNewsInfo.playSwitch == 1 && mNewsInfo.maxDialogNum > AppConfig.getShareDialogShowCount()) {
                                            openShareRemoveAd(shareConfig, DataReportUtils.AdType.PLAY);
                                        }
                                    }
                                }
                            }
                        });
                    }

                    //宣传片有值
                    if (!TextUtils.isEmpty(mViewModel.playerUrlCache.getValue())) {
                        // Cached-URL branch: server buttons are built when a play list exists, and
                        // the cached value becomes the player URL. The item is added to history
                        // and WATCH_HISTORY is reported with its ids. The return skips the
                        // download lookup and the play list.
                        if (newsInfo.playList != null && newsInfo.playList.size() > 0) {
                            initServerBtn(newsInfo);
                        }
                        mViewModel.setPlayerUrl(false, mViewModel.playerUrlCache.getValue());
                        //添加到历史列表
                        DbUtils.addHistoryNews(mNewsInfo);
                        //上报
                        Map<String, String> data = new HashMap<>();
                        data.put("newsId", mNewsInfo.id);
                        data.put("ssId", mNewsInfo.ssId);
                        data.put("epid", mNewsInfo.epid);
                        data.put("tagId", String.valueOf(mNewsInfo.tagId));
                        DataReportUtils.postReport("WATCH_HISTORY", mNewsInfo.newsType, data);
                        return;
                    }

                    // If a download task for this item's download URL has completed, the local
                    // file path is played instead of a stream. No history entry is saved and no
                    // WATCH_HISTORY report is sent in this case.
                    VideoTaskItem taskItem = VideoDownloadManager
                            .getInstance().getTaskItem(Utils.getDownloadUrlWithNewsInfo(mNewsInfo));
                    if (taskItem != null && taskItem.isCompleted()) {
                        mViewModel.setPlayerUrl(false, taskItem.getFilePath());
                    } else {
                        // Otherwise the play list, if it has entries, builds the server buttons
                        // and is handed to postNewsPlaySource; the item is then saved to history
                        // and reported. With no play list, the server title is hidden and an error
                        // toast is shown.
                        if (newsInfo.playList != null && newsInfo.playList.size() > 0) {
                            Timber.i("play list: %s", newsInfo.playList);
                            initServerBtn(newsInfo);
                            mViewModel.postNewsPlaySource(newsInfo.playList);
                            //添加到历史列表
                            DbUtils.addHistoryNews(mNewsInfo);
                            //上报
                            Map<String, String> data = new HashMap<>();
                            data.put("newsId", mNewsInfo.id);
                            data.put("ssId", mNewsInfo.ssId);
                            data.put("epid", mNewsInfo.epid);
                            data.put("tagId", String.valueOf(mNewsInfo.tagId));
                            DataReportUtils.postReport("WATCH_HISTORY", mNewsInfo.newsType, data);
                        } else {
                            ToastUtils.showShort(R.string.get_play_url_error);
                            mDataBinding.tvServerTitle.setVisibility(View.GONE);
                        }
                    }
                } else if (newsInfo == null || TextUtils.isEmpty(newsInfo.id)) {
                    ToastUtils.showShort(R.string.get_play_url_error);
                }
            }
        });
        //电视剧
        mViewModel.mTvNewsInfo.observe(getViewLifecycleOwner(), new Observer<NewsInfo>() {
            // Handles a TV info result with the same steps as the movie observer. The differences:
            // a null result, an empty id or a destroyed view is rejected up front with a toast,
            // newsType is not checked, and the new object keeps its own epid.
            @Override
            public void onChanged(NewsInfo newsInfo) {
                Timber.i("tv news Info: %s", newsInfo);
                DialogUtil.closeLoadingDialog(requireActivity());
                if (newsInfo == null || TextUtils.isEmpty(newsInfo.id) || mDataBinding == null) {
                    ToastUtils.showShort(R.string.get_play_url_error);
                    return;
                }
                mNewsInfo = newsInfo;
                // The poster, share and download visibility are refreshed from the new episode's
                // data, exactly as for movies.
                AppGlide.with(VideoPlayDetailFragment.this).load(Utils.decryptString(mNewsInfo.thumbnailUrl))
                        .fitCenter().centerCrop().into(mDataBinding.ivFilmDetailPoster);
                //分享
                if (!TextUtils.isEmpty(newsInfo.shareUrl) && !TextUtils.isEmpty(newsInfo.shareDesc)) {
                    mDataBinding.ivShare.setVisibility(View.VISIBLE);
                    mDataBinding.videoPlayer.setShareVisible(true);
                } else {
                    mDataBinding.ivShare.setVisibility(View.GONE);
                    mDataBinding.videoPlayer.setShareVisible(false);
                }
                //下载和投屏
                if (mNewsInfo.downloadList == null || mNewsInfo.downloadList.size() == 0) {
                    mDataBinding.ivDownload.setVisibility(View.GONE);
                    mDataBinding.videoPlayer.setDownloadVisible(false);
                } else {
                    mDataBinding.ivDownload.setVisibility(View.VISIBLE);
                    mDataBinding.videoPlayer.setDownloadVisible(true);
                }
                DataReportUtils.postReport("PLAY_AD_LOAD", mNewsInfo.newsType, mNewsInfo.id, mNewsInfo.tagId, 0, null);

                long adLoadingStartTime = System.currentTimeMillis();
                // The same pre-roll rule applies: only when showAdSwitch is on and autoPlay is 1.
                // Items with autoPlay 0 get their ad from onStartLoadingVideo.
                if (!mViewModel.showAdSwitch || mNewsInfo.autoPlay != 1) {
                    mViewModel.setPlayerUrl(true, "");
                } else {
                    AdsManager.LoadAndShowAd(requireContext(), "movie_play", new AdListener.CallBack() {
                        @Override
                        public void onAdClose(BaseAd baseAd, boolean isShowSuccess, String error) {
                            super.onAdClose(baseAd, isShowSuccess, error);
                            Timber.i("ad is close");
                            //加载结束
                            if (mNewsInfo != null) {
                                if (isShowSuccess) {
                                    DataReportUtils.postReport("PLAY_AD_SHOW_SUCCESS", mNewsInfo.newsType, mNewsInfo.id, mNewsInfo.tagId, System.currentTimeMillis() - adLoadingStartTime, null);
                                } else {
                                    DataReportUtils.postReport("PLAY_AD_SHOW_FAIL", mNewsInfo.newsType, mNewsInfo.id, mNewsInfo.tagId, System.currentTimeMillis() - adLoadingStartTime, null);
                                }
                            }
                            mViewModel.setPlayerUrl(true, "");

                            if (isShowSuccess) {
                                ShareConfigBean shareConfig = AppConfig.getShareConfig();
                                if (shareConfig != null) {
                                    if (mNewsInfo.playSwitch == 1 && mNewsInfo.maxDialogNum > AppConfig.getShareDialogShowCount()) {
                                        openShareRemoveAd(shareConfig, DataReportUtils.AdType.PLAY);
                                    }
                                }
                            }
                        }
                    });
                }

                // Sources are tried in the same order as for movies: the cached URL first, then a
                // completed download, then the play list.
                if (!TextUtils.isEmpty(mViewModel.playerUrlCache.getValue())) {
                    //宣传片有值
                    if (newsInfo.playList != null && newsInfo.playList.size() > 0) {
                        initServerBtn(newsInfo);
                    }
                    mViewModel.setPlayerUrl(false, mViewModel.playerUrlCache.getValue());
                    //添加到历史列表
                    DbUtils.addHistoryNews(mNewsInfo);
                    //上报
                    Map<String, String> data = new HashMap<>();
                    data.put("newsId", mNewsInfo.id);
                    data.put("ssId", mNewsInfo.ssId);
                    data.put("epid", mNewsInfo.epid);
                    data.put("tagId", String.valueOf(mNewsInfo.tagId));
                    DataReportUtils.postReport("WATCH_HISTORY", mNewsInfo.newsType, data);
                    return;
                }

                // A completed download of this episode plays from its local file path.
                VideoTaskItem taskItem = VideoDownloadManager
                        .getInstance().getTaskItem(Utils.getDownloadUrlWithNewsInfo(mNewsInfo));
                if (taskItem != null && taskItem.isCompleted()) {
                    mViewModel.setPlayerUrl(false, taskItem.getFilePath());
                } else {
                    if (newsInfo.playList != null && newsInfo.playList.size() > 0) {
                        Timber.i("play list: %s", newsInfo.playList);
                        initServerBtn(newsInfo);
                        mViewModel.postNewsPlaySource(newsInfo.playList);
                        //添加到历史列表
                        DbUtils.addHistoryNews(mNewsInfo);
                        //上报
                        Map<String, String> data = new HashMap<>();
                        data.put("newsId", mNewsInfo.id);
                        data.put("ssId", mNewsInfo.ssId);
                        data.put("epid", mNewsInfo.epid);
                        data.put("tagId", String.valueOf(mNewsInfo.tagId));
                        DataReportUtils.postReport("WATCH_HISTORY", mNewsInfo.newsType, data);
                    } else {
                        mDataBinding.tvServerTitle.setVisibility(View.GONE);
                        ToastUtils.showShort(R.string.get_play_url_error);
                    }
                }
            }

        });


        //推荐
        mViewModel.mRecommendFilmList.observe(getViewLifecycleOwner(), (recommendFilmList -> {
            // Maps each channel's showType to an adapter item type. 104 and 105 both become 105,
            // 101, 102, 103, 112 and 113 keep their value, and any other code becomes 100 (for
            // example 107 becomes 100). Channels are appended rather than replacing existing rows,
            // and the loading dialog is closed even when the result has no channels.
            Timber.i("mRecommendFilmList: %s", recommendFilmList);
            if (recommendFilmList.channels != null && recommendFilmList.channels.size() > 0) {
                for (ChannelInfo channel : recommendFilmList.channels) {
                    switch (channel.showType) {
                        case 101:
                            channel.setItemType(101);
                            break;
                        case 102:
                            channel.setItemType(102);
                            break;
                        case 103:
                            channel.setItemType(103);
                            break;
                        case 104:
                        case 105:
                            channel.setItemType(105);
                            break;
                        case 112:
                            channel.setItemType(112);
                            break;
                        case 113:
                            channel.setItemType(113);
                            break;
                        default:
                            channel.setItemType(100);
                            break;
                    }
                }
                if (mFilmChannelAdapter != null) {
                    mFilmChannelAdapter.addData(recommendFilmList.channels);
                }
            }
            DialogUtil.closeLoadingDialog(requireActivity());
        }));

        //评论
        mViewModel.mCommentList.observe(getViewLifecycleOwner(), commentList -> {
            // Each comment is tagged with item type 1000, and one empty FilmComment tagged 888 is
            // added to the end of the received list itself. For example, 5 comments add 6 rows.
            // Loading more is marked finished on every emission, including an empty one.
            Timber.i("mCommentList: %s", commentList);
            if (commentList != null && commentList.size() > 0 && mDataBinding != null) {
                mDataBinding.tvComments.setVisibility(View.VISIBLE);
                for (FilmComment comment : commentList) {
                    comment.setItemType(1000);
                }
                FilmComment filmComment = new FilmComment();
                filmComment.setItemType(888);
                commentList.add(filmComment);
                if (mFilmCommentAdapter != null) {
                    //添加数据
                    mFilmCommentAdapter.addData(commentList);
                }
            }
            if (mFilmChannelAdapter != null) {
                mFilmCommentAdapter.loadMoreComplete();
                mDataBinding.swipeToLoadLayout.finishLoadMore();
            }
        });

        // Handles the player URL, in one of three cases. The literal "error" tries cloudVideoUrl
        // first, and without one falls back to a Young request. Any other non-empty value is
        // played. An empty or null value goes straight to the Young fallback. After every case,
        // SourceUrlUtil sends and the loading dialog closes.
        mViewModel.mPlayerUrl.observe(getViewLifecycleOwner(), new Observer<String>() {
            @Override
            public void onChanged(String url) {
                Timber.i("mPlayerUrl: %s", Utils.decryptString(url));
                if (mDataBinding == null) {
                    return;
                }
                if ("error".equals(url)) {
                    //发送云端url
                    if (!TextUtils.isEmpty(mNewsInfo.cloudVideoUrl)) {
                        // Cloud fallback: cloudVideoUrl, passed through decryptString, is played
                        // and also stored as sourcePlayUrl, which doCast later passes to the cast
                        // screen.
                        playUrlType = "video_cloud";
                        mNewsInfo.sourcePlayUrl = mNewsInfo.cloudVideoUrl;
                        mDataBinding.progressBarPlay.setVisibility(View.GONE);
                        // A bitmap of the detail header becomes the player's thumbnail before the
                        // player is shown.
                        Bitmap bitmap = Utils.getCacheBitmapFromView(mDataBinding.rlDetail);
                        mDataBinding.videoPlayer.thumbImageView.setImageBitmap(bitmap);
                        mDataBinding.videoPlayer.setVisibility(View.VISIBLE);
                        Jzvd.releaseAllVideos();
                        // Subtitles are chosen in this order: the item's own tracks if it has any,
                        // then the view model's subtitle list, otherwise an empty list. The player
                        // always receives a fresh ArrayList copy.
                        if (mNewsInfo.tracks != null && mNewsInfo.tracks.size() > 0) {
                            mDataBinding.videoPlayer.setSubtitleInfo(requireActivity(), new ArrayList<>(mNewsInfo.tracks));
                        } else if (mViewModel.mSubtitleList.getValue() != null) {
                            mDataBinding.videoPlayer.setSubtitleInfo(requireActivity(), new ArrayList<>(mViewModel.mSubtitleList.getValue()));
                        } else {
                            mDataBinding.videoPlayer.setSubtitleInfo(requireActivity(), new ArrayList<>());
                        }
                        // mLastEpsId is recorded when the player is set up, so saveProgress stores
                        // positions against the episode that was actually loaded.
                        mViewModel.mLastEpsId = mNewsInfo.epid;
                        mDataBinding.videoPlayer.setUp(Utils.decryptString(mNewsInfo.cloudVideoUrl), getTitle(mNewsInfo), Jzvd.SCREEN_WINDOW_LIST);
                        // Only items with autoPlay 1 start at once; otherwise the player stays set
                        // up until playback is started.
                        if (mNewsInfo.autoPlay == 1) {
                            mDataBinding.videoPlayer.startVideo();
                            //如果是自动播放 且播放的剧集
                            if (isEpisodesClick) {
                                // After an in-player episode change, playback goes back to
                                // fullscreen. The flag is cleared so that only this one load does
                                // so, and setCancelResumeOrientation(false) undoes the true set by
                                // onEpisodesClick and onPlayNext.
                                mDataBinding.videoPlayer.startWindowFullscreen();
                                isEpisodesClick = false;
                                mDataBinding.videoPlayer.setCancelResumeOrientation(false);
                            }
                        }
                    } else if (mNewsInfo != null) {
                        //请求索银播放地址
                        if ("FILM".equals(mNewsInfo.newsType) && !TextUtils.isEmpty(mNewsInfo.youngMediaId)) {
                            // Young fallback: movies (FILM, ANIMESMOVIE) use youngMediaId with
                            // getMoviePlayUrl, and series (TV, ANIMESTV) use youngEpsId with
                            // getEpsPlayUrl. An item missing the matching id gets an error toast,
                            // and the progress bar is hidden.
                            mYoungUrlViewModel.getMoviePlayUrl(mNewsInfo.youngMediaId);
                        } else if ("TV".equals(mNewsInfo.newsType) && !TextUtils.isEmpty(mNewsInfo.youngEpsId)) {
                            mYoungUrlViewModel.getEpsPlayUrl(mNewsInfo.youngEpsId);
                        } else if ("ANIMESMOVIE".equals(mNewsInfo.newsType) && !TextUtils.isEmpty(mNewsInfo.youngMediaId)) {
                            mYoungUrlViewModel.getMoviePlayUrl(mNewsInfo.youngMediaId);
                        } else if ("ANIMESTV".equals(mNewsInfo.newsType) && !TextUtils.isEmpty(mNewsInfo.youngEpsId)) {
                            mYoungUrlViewModel.getEpsPlayUrl(mNewsInfo.youngEpsId);
                        } else {
                            ToastUtils.showShort(R.string.get_play_url_error);
                            mDataBinding.progressBarPlay.setVisibility(View.GONE);
                        }
                    } else {
                        ToastUtils.showShort(R.string.get_play_url_error);
                        mDataBinding.progressBarPlay.setVisibility(View.GONE);
                    }
                } else if (!TextUtils.isEmpty(url)) {
                    // A playable address is stored as sourcePlayUrl for casting. The header
                    // snapshot becomes the thumbnail unless an in-player episode change is under
                    // way.
                    mNewsInfo.sourcePlayUrl = url;
                    mDataBinding.progressBarPlay.setVisibility(View.GONE);

                    if (!isEpisodesClick) {
                        //电影剧集
                        Bitmap bitmap = Utils.getCacheBitmapFromView(mDataBinding.rlDetail);
                        mDataBinding.videoPlayer.thumbImageView.setImageBitmap(bitmap);

                    }
                    mDataBinding.videoPlayer.setVisibility(View.VISIBLE);
                    Jzvd.releaseAllVideos();
                    // Subtitles use the same three-level order as the cloud branch.
                    if (mNewsInfo.tracks != null && mNewsInfo.tracks.size() > 0) {
                        mDataBinding.videoPlayer.setSubtitleInfo(requireActivity(), new ArrayList<>(mNewsInfo.tracks));
                    } else if (mViewModel.mSubtitleList.getValue() != null) {
                        mDataBinding.videoPlayer.setSubtitleInfo(requireActivity(), new ArrayList<>(mViewModel.mSubtitleList.getValue()));
                    } else {
                        mDataBinding.videoPlayer.setSubtitleInfo(requireActivity(), new ArrayList<>());
                    }
                    mViewModel.mLastEpsId = mNewsInfo.epid;
                    mDataBinding.videoPlayer.setUp(Utils.decryptString(url), getTitle(mNewsInfo), Jzvd.SCREEN_WINDOW_LIST);
                    // When the view model holds a referer, it is sent as a request header for this
                    // stream; doDownloadVideo attaches the same header to downloads.
                    if (!TextUtils.isEmpty(mViewModel.referer)) {
                        Map<String, String> headers = new HashMap<>();
                        headers.put("referer", mViewModel.referer);
                        mDataBinding.videoPlayer.addHeaders(headers);
                    }
                    if (mNewsInfo.autoPlay == 1) {
                        mDataBinding.videoPlayer.startVideo();
                        //如果是自动播放 且播放的剧集
                        if (isEpisodesClick) {
                            mDataBinding.videoPlayer.startWindowFullscreen();
                            isEpisodesClick = false;
                            mDataBinding.videoPlayer.setCancelResumeOrientation(false);
                        }
                    }
                } else if (mNewsInfo != null) {
                    //请求索银播放地址
                    if ("FILM".equals(mNewsInfo.newsType) && !TextUtils.isEmpty(mNewsInfo.youngMediaId)) {
                        // An empty or null address follows the same Young fallback that "error"
                        // uses when there is no cloud URL.
                        mYoungUrlViewModel.getMoviePlayUrl(mNewsInfo.youngMediaId);
                    } else if ("TV".equals(mNewsInfo.newsType) && !TextUtils.isEmpty(mNewsInfo.youngEpsId)) {
                        mYoungUrlViewModel.getEpsPlayUrl(mNewsInfo.youngEpsId);
                    } else if ("ANIMESMOVIE".equals(mNewsInfo.newsType) && !TextUtils.isEmpty(mNewsInfo.youngMediaId)) {
                        mYoungUrlViewModel.getMoviePlayUrl(mNewsInfo.youngMediaId);
                    } else if ("ANIMESTV".equals(mNewsInfo.newsType) && !TextUtils.isEmpty(mNewsInfo.youngEpsId)) {
                        mYoungUrlViewModel.getEpsPlayUrl(mNewsInfo.youngEpsId);
                    } else {
                        ToastUtils.showShort(R.string.get_play_url_error);
                        mDataBinding.progressBarPlay.setVisibility(View.GONE);
                    }
                } else {
                    ToastUtils.showShort(R.string.get_play_url_error);
                    mDataBinding.progressBarPlay.setVisibility(View.GONE);
                }
                // These two calls run after every branch above, so the loading dialog opened by
                // the episode and play-button handlers is always closed here.
                SourceUrlUtil.getInstance().send();
                DialogUtil.closeLoadingDialog(requireActivity());
            }
        });

        // Resolves a play source by its type. PLAY_SOURCE_TYPE_URL is used directly as the player
        // URL (video_cloud). ANALYZE resolves its url through getPlayerUrlFromSourceUrl
        // (js_analyze). YOUNG asks YoungUrlViewModel for an episode or movie address. For the last
        // two, the progress bar is shown; the player is hidden for normal loads, while an
        // in-player episode change gets the loading dialog instead. A null source shows an error
        // toast, and an unknown type does nothing.
        mViewModel.mNewsPlaySource.observe(getViewLifecycleOwner(),
                newsPlaySource -> {
                    if (newsPlaySource != null) {
                        Timber.i("get play source: %s", newsPlaySource);
                        if (NewsInfo.PLAY_SOURCE_TYPE_URL.equals(newsPlaySource.type)) {
                            mViewModel.setPlayerUrl(false, newsPlaySource.url);
                            playUrlType = "video_cloud";
                        } else if (NewsInfo.PLAY_SOURCE_TYPE_ANALYZE.equals(newsPlaySource.type)) {
                            mDataBinding.progressBarPlay.setVisibility(View.VISIBLE);
                            if (!isEpisodesClick) {
                                mDataBinding.videoPlayer.setVisibility(View.GONE);
                            } else {
                                DialogUtil.createLoadingDialog(requireActivity());
                            }
                            mViewModel.getPlayerUrlFromSourceUrl(requireContext(), newsPlaySource.url);
                            playUrlType = "js_analyze";
                        } else if (NewsInfo.PLAY_SOURCE_TYPE_YOUNG.equals(newsPlaySource.type)) {
                            mDataBinding.progressBarPlay.setVisibility(View.VISIBLE);
                            if (!isEpisodesClick) {
                                mDataBinding.videoPlayer.setVisibility(View.GONE);
                            } else {
                                DialogUtil.createLoadingDialog(requireActivity());
                            }

                            // Series use the source's epsId and make no request when it is empty.
                            // Movies use mediaId without checking it.
                            if (("TV".equals(mNewsInfo.newsType) || "ANIMESTV".equals(mNewsInfo.newsType))
                                    && !TextUtils.isEmpty(newsPlaySource.epsId)) {
                                mYoungUrlViewModel.getEpsPlayUrl(newsPlaySource.epsId);
                            } else if (("FILM".equals(mNewsInfo.newsType) || "ANIMESMOVIE".equals(mNewsInfo.newsType))) {
                                mYoungUrlViewModel.getMoviePlayUrl(newsPlaySource.mediaId);
                            }
                        }
                    } else {
                        ToastUtils.showShort(R.string.get_play_url_error);
                    }
                });


        //字幕跟新
        mViewModel.mSubtitleList.observe(getViewLifecycleOwner(), new Observer<List<NewsInfo.VideoSubtitle>>() {
            // The subtitle list is copied into mNewsInfo.tracks, which the URL observers prefer
            // over the view model's list. If the item is in the download list, its stored record
            // is saved again so it carries the tracks.
            @Override
            public void onChanged(List<NewsInfo.VideoSubtitle> videoSubtitles) {
                Timber.i("mSubtitleList: %s", videoSubtitles);
                mNewsInfo.tracks = new ArrayList<>(videoSubtitles);
                if (DbUtils.isInDownloadNews(mNewsInfo)) {
                    DbUtils.addDownloadNews(mNewsInfo);
                }
            }
        });

        //剧集信息
        mViewModel.mEpisodesInfoList.observe(getViewLifecycleOwner(), new Observer<List<NewsInfo.EpisodesInfo>>() {
            // A non-empty episodes list switches the player into series mode with the full list.
            // The adapter's rows are replaced and the highlight is reset to -1 before the new rows
            // are added. An empty or null list is ignored.
            @Override
            public void onChanged(List<NewsInfo.EpisodesInfo> episodesInfo) {
                Timber.i("mEpisodesInfoList: %s", episodesInfo);
                if (episodesInfo != null && episodesInfo.size() > 0) {
                    //剧集列表
                    mDataBinding.videoPlayer.setSeries(true);
                    mDataBinding.videoPlayer.setEpisodesList(episodesInfo);
                    mEpisodesListAdapter.getData().clear();
                    mEpisodesListAdapter.setLastPosition(-1);
                    mEpisodesListAdapter.addData(episodesInfo);

                    // Automatic choice: when mNewsInfo has an epid, the code looks for it in
                    // mNewsInfo.tvList (not in the received list). A match at index 2, for
                    // example, highlights and scrolls to row 2. With no match, the position stays
                    // 0 and the epid is left as it is. Without an epid, the first received episode
                    // is chosen. In every case, TV info for that epid is then requested with the
                    // URL cache cleared.
                    if (autoChooseEps) {
                        int position = 0;
                        if (!TextUtils.isEmpty(mNewsInfo.epid)) {
                            for (int i = 0; i < mNewsInfo.tvList.size(); i++) {
                                if (mNewsInfo.tvList.get(i).epid.equals(mNewsInfo.epid)) {
                                    position = i;
                                    mEpisodesListAdapter.setLastPosition(i);
                                    mDataBinding.videoPlayer.setCurrentEpisodes(mNewsInfo.tvList.get(i));
                                    break;
                                }
                            }
                        } else {
                            mNewsInfo.epid = episodesInfo.get(0).epid;
                            mDataBinding.videoPlayer.setCurrentEpisodes(episodesInfo.get(0));
                        }
                        mEpisodesListAdapter.setLastPosition(position);
                        mDataBinding.rvFilmDetailEpisodes.scrollToPosition(position);

                        mViewModel.playerUrlCache.setValue(null);
                        mViewModel.getTvNewsInfo(mNewsInfo.id, String.valueOf(mNewsInfo.tagId), mNewsInfo.epid);
                    }
                }
            }
        });

        //季列表
        mViewModel.mSeasonInfoList.observe(getViewLifecycleOwner(), new Observer<List<NewsInfo.SeasonInfo>>() {
            // The season spinner defaults to the last season, or to the season whose ssId equals
            // the current one. For example, 3 seasons with no match select index 2. The listener
            // is removed while the selection is set and then attached again. It ignores the
            // initially selected index, so a callback for that position makes no request. The
            // loading dialog closes even when there are no seasons.
            @Override
            public void onChanged(List<NewsInfo.SeasonInfo> seasonInfoList) {
                Timber.i("mSeasonInfoList: %s", seasonInfoList);
                if (seasonInfoList != null && seasonInfoList.size() > 0 && mDataBinding != null) {
                    List<String> seasonNames = new ArrayList<>();
                    int spinnerSelection = seasonInfoList.size() - 1;
                    for (int i = 0; i < seasonInfoList.size(); i++) {
                        NewsInfo.SeasonInfo seasonInfo = seasonInfoList.get(i);
                        if (!TextUtils.isEmpty(mNewsInfo.ssId) && mNewsInfo.ssId.equals(seasonInfo.ssId)) {
                            spinnerSelection = i;
                        }
                        seasonNames.add(seasonInfo.ssName);
                    }
                    ArrayAdapter<String> adapter = new ArrayAdapter<>(requireActivity(), R.layout.spinner_item, seasonNames);
                    adapter.setDropDownViewResource(R.layout.dropdown_stytle);
                    mDataBinding.spinnerEpisodes.setVisibility(View.VISIBLE);
                    mDataBinding.spinnerEpisodes.setAdapter(adapter);
                    mDataBinding.spinnerEpisodes.setOnItemSelectedListener(null);
                    mDataBinding.spinnerEpisodes.setSelection(spinnerSelection, true);
                    int finalSpinnerSelection = spinnerSelection;
                    mDataBinding.spinnerEpisodes.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                        @Override
                        public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                            if (finalSpinnerSelection != position) {
                                DialogUtil.createLoadingDialog(requireActivity());
                                // Picking another season stores its ssId, clears epid and turns
                                // automatic episode choice off, then requests info for that
                                // season.
                                mNewsInfo.ssId = seasonInfoList.get(position).ssId;
                                mNewsInfo.epid = "";
                                autoChooseEps = false;
                                mViewModel.getNewsInfo(mNewsInfo.id, mNewsInfo.tagId + "", seasonInfoList.get(position).ssId);
                            }
                        }

                        @Override
                        public void onNothingSelected(AdapterView<?> parent) {

                        }
                    });
                }
                DialogUtil.closeLoadingDialog(requireActivity());
            }
        });

        //索银影片播放地址获取
        mYoungUrlViewModel.getMYoungPlayUrl().observe(getViewLifecycleOwner(), url -> {
            // Young result: any non-empty value other than "error" is played and marked
            // young_cloud. It is passed to setUp as it is, without decryptString. During an
            // in-player episode change, the poster is loaded as the thumbnail instead of the
            // header snapshot. Any other value shows an error toast and hides the progress bar.
            if (!TextUtils.isEmpty(url) && !"error".equals(url)) {
                Timber.i("young play url: %s", url);
                playUrlType = "young_cloud";
                mNewsInfo.sourcePlayUrl = url;
                mDataBinding.progressBarPlay.setVisibility(View.GONE);
                if (!isEpisodesClick) {
                    //电影剧集
                    Bitmap bitmap = Utils.getCacheBitmapFromView(mDataBinding.rlDetail);
                    mDataBinding.videoPlayer.thumbImageView.setImageBitmap(bitmap);
                } else {
                    AppGlide.with(requireActivity()).load(Utils.decryptString(mNewsInfo.thumbnailUrl))
                            .into(mDataBinding.videoPlayer.thumbImageView);
                }

                mDataBinding.videoPlayer.setVisibility(View.VISIBLE);
                Jzvd.releaseAllVideos();
                if (mNewsInfo.tracks != null && mNewsInfo.tracks.size() > 0) {
                    mDataBinding.videoPlayer.setSubtitleInfo(requireActivity(), new ArrayList<>(mNewsInfo.tracks));
                } else if (mViewModel.mSubtitleList.getValue() != null) {
                    mDataBinding.videoPlayer.setSubtitleInfo(requireActivity(), new ArrayList<>(mViewModel.mSubtitleList.getValue()));
                } else {
                    mDataBinding.videoPlayer.setSubtitleInfo(requireActivity(), new ArrayList<>());
                }
                // As in the other URL paths, the episode is recorded at setup time so that
                // saveProgress files positions under it.
                mViewModel.mLastEpsId = mNewsInfo.epid;
                mDataBinding.videoPlayer.setUp(url, getTitle(mNewsInfo), Jzvd.SCREEN_WINDOW_LIST);
                if (mNewsInfo.autoPlay == 1) {
                    mDataBinding.videoPlayer.startVideo();
                    //如果是自动播放 且播放的剧集
                    if (isEpisodesClick) {
                        mDataBinding.videoPlayer.startWindowFullscreen();
                        isEpisodesClick = false;
                        mDataBinding.videoPlayer.setCancelResumeOrientation(false);
                    }
                }
            } else {
                ToastUtils.showShort(R.string.get_play_url_error);
                mDataBinding.progressBarPlay.setVisibility(View.GONE);
            }
            DialogUtil.closeLoadingDialog(requireActivity());
            SourceUrlUtil.getInstance().send();
        });

        // The player always receives a non-null actor list: null and empty results both become an
        // empty list.
        mViewModel.mActorChannelList.observe(getViewLifecycleOwner(), new Observer<List<ChannelInfo>>() {
            @Override
            public void onChanged(List<ChannelInfo> channelList) {
                if (channelList != null && channelList.size() > 0) {
                    mDataBinding.videoPlayer.setActorChannelList(channelList);
                } else {
                    mDataBinding.videoPlayer.setActorChannelList(new ArrayList<>());
                }
            }
        });

        // Sets the favorite icon once, when the observers are registered.
        updateIconAndData();
    }

    /**
     * Request code 256 is the one doShare uses for the share sheet. resultCode is not examined, so
     * any return from it unlocks the item: true is saved under "UserLockMovie" plus the item id,
     * which onProgress checks. The tip dialog is then dismissed and playback resumes.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        Timber.e("onActivityResult");
        if (requestCode == 256) {
            //解锁
            if (mNewsInfo != null) {
                MMKVUtils.save("UserLockMovie" + mNewsInfo.id, true);
            }

            if (mShareTipDialog != null) {
                mShareTipDialog.dismiss();
            }
            Jzvd.goOnPlayOnResume();
        }
    }

    private void initData() {
        //电影播放历史
        if (mViewModel.mLastNewsInfo.getValue() != null) {
            // When the view model already holds an item, it is reused without ads and passed to
            // setCacheNewsInfo. No new info request or loading dialog is made.
            mNewsInfo = mViewModel.mLastNewsInfo.getValue();
            mViewModel.showAdSwitch = false;//不展示广告
            mViewModel.setCacheNewsInfo(mNewsInfo);
        } else {
            // For series, the first history record found for the item restores the episode and
            // season lists, replaces mNewsInfo and requests TV info for its saved epid. Without
            // history, and for any other type, info is requested by ssId.
            if ("TV".equals(mNewsInfo.newsType) || "ANIMESTV".equals(mNewsInfo.newsType)) {
                List<NewsInfo> newsInfoList = DbUtils.findHistoryByNews(mNewsInfo);
                if (newsInfoList != null && newsInfoList.size() > 0) {
                    NewsInfo infoByDb = newsInfoList.get(0);
                    if (infoByDb.tvList != null && infoByDb.tvList.size() > 0) {
                        mViewModel.setEpisodesList(infoByDb.tvList);
                    }
                    if (infoByDb.season != null && infoByDb.season.size() > 0) {
                        mViewModel.setSeasonList(infoByDb.season);
                    }
                    mNewsInfo = infoByDb;
                    mViewModel.getTvNewsInfo(mNewsInfo.id, String.valueOf(mNewsInfo.tagId), mNewsInfo.epid);
                } else {
                    mViewModel.getNewsInfo(mNewsInfo.id, String.valueOf(mNewsInfo.tagId), mNewsInfo.ssId);
                }
            } else {
                mViewModel.getNewsInfo(mNewsInfo.id, String.valueOf(mNewsInfo.tagId), mNewsInfo.ssId);
            }

            DialogUtil.createLoadingDialog(requireActivity());
        }
        // Comments, recommendations and the actor list are requested in every case, using
        // mNewsInfo after any replacement above.
        mViewModel.getComments(mNewsInfo.id, false);
        mViewModel.getRecommendFilm(mNewsInfo.id, mNewsInfo.tagId, mNewsInfo.newsType);

        //获取角色
        mViewModel.getActorChannelList(mNewsInfo.id, String.valueOf(mNewsInfo.tagId));
    }

    /**
     * Finds the native ad box in the root view and gives it an AdViewHelper with
     * native_banner_ad_unit only if it has none yet. It then puts a fresh ad from the
     * "movie_banner" slot into the box; onDestroy unbinds that slot.
     */
    private void showNativeBanner(View view) {
        NativeAdBox mAdBox = view.findViewById(R.id.ad_box);

        if (mAdBox.getAdHelper() == null) {
            mAdBox.setAdHelper(new AdViewHelper(mAdBox.getContext(), R.layout.native_banner_ad_unit));
        }
        mAdBox.setNativeAd(AdsManager.getAd("movie_banner").newAd());
    }

    /**
     * Returns the title of the episode whose epid matches, when tvList contains one; otherwise the
     * item's own title, and null only for a null item. For example, epid "e2" with an entry "e2"
     * titled "Episode 2" gives "Episode 2".
     */
    private String getTitle(NewsInfo newsInfo) {
        if (newsInfo != null) {
            if (!TextUtils.isEmpty(newsInfo.epid) && newsInfo.tvList != null && newsInfo.tvList.size() > 0) {
                for (NewsInfo.EpisodesInfo episodesInfo : newsInfo.tvList) {
                    if (newsInfo.epid.equals(episodesInfo.epid)) {
                        return episodesInfo.title;
                    }
                }
            }
            return newsInfo.title;
        }
        return null;
    }

    @Override
    public String getVideoKey() {
        // A missing or empty videoKey is returned as null.
        if (mNewsInfo != null && !TextUtils.isEmpty(mNewsInfo.videoKey)) {
            return mNewsInfo.videoKey;
        }
        return null;
    }

    @Override
    public void saveProgress(long progress) {
        // The position is stored under mLastEpsId, the episode the player was last set up with,
        // rather than the current mNewsInfo.epid.
        DbUtils.saveProgress(mNewsInfo, mViewModel.mLastEpsId, progress);
    }

    @Override
    public long getProgress() {
        // The stored progress also becomes the starting point that onSeekComplete compares the
        // first seek against.
        lastPosition = DbUtils.getProgress(mNewsInfo).getProgress();
        return lastPosition;
    }

    /**
     * Builds the labels with "Off" first, then one per track: its label, or else its language, or
     * else "unknown". So `which` 0 means off and track i sits at index i+1, and the index goes to
     * JZMediaManager.selectSubtitle unchanged. For example, tracks labelled "English" and
     * unlabelled with language "fr" give ["Off", "English", "fr"].
     */
    @Override
    public void onShowSubtitleList() {
        List<NewsInfo.VideoSubtitle> videoSubtitles = mNewsInfo.tracks;
        if (videoSubtitles != null && videoSubtitles.size() > 0) {
            ArrayList<String> subtitleLabels = new ArrayList<>();
            subtitleLabels.add("Off");
            for (NewsInfo.VideoSubtitle subtitle : videoSubtitles) {
                if (!TextUtils.isEmpty(subtitle.label)) {
                    subtitleLabels.add(subtitle.label);
                } else if (!TextUtils.isEmpty(subtitle.language)) {
                    subtitleLabels.add(subtitle.language);
                } else {
                    subtitleLabels.add("unknown");
                }
            }

            // The dialog preselects APP.gLastSubtitleSelectedIndex, which onDestroy resets to 0.
            // Any Throwable from setting it is printed and ignored. With no tracks, a no-subtitles
            // toast is shown instead.
            MaterialDialog show = new MaterialDialog.Builder(requireActivity())
                    .title("Subtitle")
                    .items(subtitleLabels)
                    .itemsCallbackSingleChoice(-1, (dialog, itemView, which, text) -> {
                        JZMediaManager.selectSubtitle(which);
                        return true;
                    })
                    .positiveText("Ok")
                    .show();

            try {
                show.setSelectedIndex(APP.gLastSubtitleSelectedIndex);
            } catch (Throwable t) {
                t.printStackTrace();
            }
        } else {
            ToastUtils.showShort(R.string.no_subtitles_found);
        }
    }

    /**
     * Downloading is gated behind a movie_down ad. When the ad closes, whether it showed or not,
     * the item is saved to the download list and a task is built from its download URL and title.
     * The referer header is attached if present, and the download starts 300 ms later on the main
     * thread with a toast. Nothing happens for a null item.
     */
    @Override
    public void doDownloadVideo() {
        if (mNewsInfo != null) {
            AdsManager.LoadAndShowAd(getContext(), "movie_down", new AdListener.CallBack() {
                @Override
                public void onAdClose(BaseAd baseAd, boolean isShowSuccess, String error) {
                    super.onAdClose(baseAd, isShowSuccess, error);
                    DbUtils.addDownloadNews(mNewsInfo);
                    String realUrl = Utils.getDownloadUrlWithNewsInfo(mNewsInfo);
                    VideoTaskItem videoTaskItem = new VideoTaskItem(realUrl, null, mNewsInfo.title);
                    Map<String, String> headers = new HashMap<>();
                    if (!TextUtils.isEmpty(mViewModel.referer)) {
                        headers.put("referer", mViewModel.referer);
                    }
                    new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            VideoDownloadManager.getInstance().startDownload(videoTaskItem, headers);
                            ToastUtils.showLong(com.daldeno.huluflix.moviebox.R.string.start_download);
                        }
                    }, 300);
                }
            });
            // This check runs right after the ad is requested, outside the callback. DOWNLOAD is
            // reported only if the item is not in the download list at that moment.
            if (!DbUtils.isInDownloadNews(mNewsInfo)) {
                DataReportUtils.postReport("DOWNLOAD", mNewsInfo.newsType, mNewsInfo.id, mNewsInfo.tagId, 0, null);
            }
        }
    }

    /**
     * Casting needs a resolved sourcePlayUrl, which the cast screen is opened with. It is reported
     * with the fixed type "FILM", and the local player is released.
     */
    @Override
    public void doCast() {
        if (!TextUtils.isEmpty(mNewsInfo.sourcePlayUrl) && mDataBinding != null) {
            NavController navController = NavHostFragment.findNavController(VideoPlayDetailFragment.this);
            Bundle bundle = new Bundle();
            // The stored address goes through decryptString before it is passed to the cast screen
            // as ARG_VIDEO_URL.
            bundle.putString("ARG_VIDEO_URL", Utils.decryptString(mNewsInfo.sourcePlayUrl));
            navController.navigate(R.id.nav_movie_cast, bundle);
            DataReportUtils.postReport("CLICK_CAST", "FILM", mNewsInfo.id, mNewsInfo.tagId, 0, null);
            mDataBinding.videoPlayer.release();
        }
    }

    @Override
    public void doShare() {
        //分享
        if (!TextUtils.isEmpty(mNewsInfo.shareDesc) && !TextUtils.isEmpty(mNewsInfo.shareUrl)) {
            // Sends "shareDesc\nshareUrl" as plain text through ACTION_SEND with request code 256.
            // Coming back from the share sheet therefore reaches onActivityResult, which unlocks
            // the item. CLICK_SHARE is reported with an empty parameter.
            if (!requireActivity().isFinishing() && mNewsInfo != null) {
                Intent sendIntent = new Intent(Intent.ACTION_SEND);
                String shareDesc = mNewsInfo.shareDesc;
                String shareUrl = mNewsInfo.shareUrl;
                sendIntent.setType("text/plain");
                sendIntent.putExtra(Intent.EXTRA_TEXT, shareDesc + "\n" + shareUrl);
                startActivityForResult(sendIntent, 256);
                //避免showback广告
                APP.canShowBackAd = false;
            }
            if (mNewsInfo != null) {
                DataReportUtils.postReport("CLICK_SHARE", mNewsInfo.newsType, mNewsInfo.id, mNewsInfo.tagId, 0, "");
            }
        }
    }

    @Override
    public void doFavorite() {
        Timber.i("doFavorite");
        // Toggles the favorite state based on DataSource.isFavorite, shows the app's own custom
        // toast and reports CLICK_COLLECT with "remove" or "collect". The icon is refreshed 1000
        // ms later rather than at once.
        if (DataSource.isFavorite(mNewsInfo)) {
            DbUtils.removeFavoriteNews(mNewsInfo);
            com.daldeno.huluflix.moviebox.utils.ToastUtils.showToastCustom(APP.getAppContext(), R.string.remove_favorite);
            if (mNewsInfo != null) {
                DataReportUtils.postReport("CLICK_COLLECT", mNewsInfo.newsType, mNewsInfo.id, mNewsInfo.tagId, 0, "remove");
            }
        } else {
            DbUtils.addFavoriteNews(mNewsInfo);
            com.daldeno.huluflix.moviebox.utils.ToastUtils.showToastCustom(APP.getAppContext(), R.string.add_favorite);
            if (mNewsInfo != null) {
                DataReportUtils.postReport("CLICK_COLLECT", mNewsInfo.newsType, mNewsInfo.id, mNewsInfo.tagId, 0, "collect");
            }
        }
        new Handler(Looper.getMainLooper()).postDelayed(() -> {
            updateIconAndData();
        }, 1000);
    }

    @Override
    public void onProgress(int progress, long position, long duration) {
        if (mNewsInfo != null) {
            //分享解锁提示
            if (mNewsInfo.shareTime > 0 && position > mNewsInfo.shareTime * 1000 &&
                    position - lastShareSharePosition > 1000) {
                //未解锁能观看时间
                if (!MMKVUtils.getBoolean("UserLockMovie" + mNewsInfo.id, false)) {
                    // Share-unlock prompt: once the position passes shareTime seconds (120 means
                    // beyond 120000 ms) and the item is not unlocked, the prompt opens and
                    // playback pauses. It reopens at most once per 1000 ms of position, and
                    // openShareDialog's own checks stop a second copy from opening.
                    lastShareSharePosition = position;
                    openShareDialog(mNewsInfo);
                    Jzvd.goOnPlayOnPause();
                }
            }
            //播放中插屏广告
            if (mNewsInfo.playIntervalTime > 0) {
                // Interstitial window: the last 9 whole seconds before each multiple of
                // playIntervalTime, and only after the first minute. With 300, that is 291–299 and
                // 591–599 seconds. With 60, the window at 51–59 is excluded by the 60-second rule,
                // so the first is 111–119. Only the first tick in a window requests the ad, and
                // playback restarts with JZMediaManager.start when the ad closes.
                long progressSecond = position / 1000;
                long showAdInterval = progressSecond % mNewsInfo.playIntervalTime;
                if (progressSecond > 60 && showAdInterval < mNewsInfo.playIntervalTime && showAdInterval > mNewsInfo.playIntervalTime - 10) {
                    if (!isShowInterAd) {
                        if (mNewsInfo != null) {
                            DataReportUtils.postReport("TIME_INTERVAL_AD_LOAD", mNewsInfo.newsType, mNewsInfo.id, mNewsInfo.tagId, 0, null);
                        }
                        long adLoadingStartTime = System.currentTimeMillis();
                        AdsManager.LoadAndShowAd(requireActivity(), "movie_interval", new AdListener.CallBack() {
                            @Override
                            public void onAdClose(BaseAd baseAd, boolean isShowSuccess, String error) {
                                super.onAdClose(baseAd, isShowSuccess, error);
                                if (mNewsInfo != null) {
                                    if (isShowSuccess) {
                                        DataReportUtils.postReport("TIME_INTERVAL_AD_SHOW_SUCCESS", mNewsInfo.newsType, mNewsInfo.id, mNewsInfo.tagId, System.currentTimeMillis() - adLoadingStartTime, null);
                                    } else {
                                        DataReportUtils.postReport("TIME_INTERVAL_AD_SHOW_FAIL", mNewsInfo.newsType, mNewsInfo.id, mNewsInfo.tagId, System.currentTimeMillis() - adLoadingStartTime, null);
                                    }
                                }
                                JZMediaManager.start();
                            }
                        });
                    }
                    isShowInterAd = true;
                } else {
                    isShowInterAd = false;
                }
            }
            //bannerAD
            Jzvd jzvd = JzvdMgr.getCurrentJzvd();
            // The banner flag applies only in fullscreen. It is raised during the last 4 seconds
            // before each multiple of bannerShowInterval, after the first minute. With 120, that
            // is 116–119 and 236–239 seconds. It is not lowered at the end of a window, only by
            // leaving fullscreen or by onBannerAdClose.
            if (jzvd != null && jzvd.currentScreen == Jzvd.SCREEN_WINDOW_FULLSCREEN) {
                if (mNewsInfo.bannerShowInterval > 0) {
                    long progressSecond = position / 1000;
                    long showAdInterval = progressSecond % mNewsInfo.bannerShowInterval;
                    if (progressSecond > 60 && showAdInterval < mNewsInfo.bannerShowInterval && showAdInterval > mNewsInfo.bannerShowInterval - 5) {
                        isShowBannerAd = true;
                    }
                }
            } else {
                isShowBannerAd = false;
            }
        }
    }

    @Override
    public void onSeekComplete() {
        Timber.i("onSeekComplete");
        // The player's current position is fetched asynchronously and compared with lastPosition.
        // A jump of more than 30000 ms in either direction triggers a movie_seek ad, for example
        // from 100000 to 140000 (a difference of 40000). Because lastPosition is updated on every
        // seek, several short seeks never add up to a trigger.
        JZMediaManager.getCurrentPosition(new JZMediaManager.IResult<Long>() {
            @Override
            public void onResult(Long postion) {
                long diff = (postion - lastPosition);
                lastPosition = postion;
                if (Math.abs(diff) > 30000) {
                    if (mNewsInfo != null) {
                        DataReportUtils.postReport("FAST_FORWARD_AD_LOAD", mNewsInfo.newsType, mNewsInfo.id, mNewsInfo.tagId, 0, null);
                    }
                    long adLoadingStartTime = System.currentTimeMillis();
                    AdsManager.LoadAndShowAd(requireContext(), "movie_seek", new AdListener.CallBack() {
                        @Override
                        public void onAdClose(BaseAd baseAd, boolean isShowSuccess, String error) {
                            super.onAdClose(baseAd, isShowSuccess, error);
                            if (mNewsInfo != null) {
                                if (isShowSuccess) {
                                    DataReportUtils.postReport("FAST_FORWARD_AD_SHOW_SUCCESS", mNewsInfo.newsType, mNewsInfo.id, mNewsInfo.tagId, System.currentTimeMillis() - adLoadingStartTime, null);
                                } else {
                                    DataReportUtils.postReport("FAST_FORWARD_AD_SHOW_FAIL", mNewsInfo.newsType, mNewsInfo.id, mNewsInfo.tagId, System.currentTimeMillis() - adLoadingStartTime, null);
                                }
                            }
                            // Playback restarts after the seek ad. A shown ad may open the
                            // share-to-remove-ads dialog under fastForwardSwitch 1, with the same
                            // show-count limit as the play ad.
                            JZMediaManager.start();

                            //开启分享对话框
                            if (isShowSuccess) {
                                ShareConfigBean shareConfig = AppConfig.getShareConfig();
                                if (shareConfig != null) {
                                    if (mNewsInfo.fastForwardSwitch == 1 && mNewsInfo.maxDialogNum > AppConfig.getShareDialogShowCount()) {
                                        openShareRemoveAd(shareConfig, DataReportUtils.AdType.FAST_FORWARD);
                                    }
                                }
                            }
                        }
                    });
                }
            }
        });
    }

    @Override
    public boolean onErrorHandler() {
        if (mNewsInfo != null) {
            // PLAY_FAIL carries the milliseconds since loading started and the playUrlType. The
            // boolean from getOtherPlayerUrl is handed back to the player as this method's result.
            DataReportUtils.postReport("PLAY_FAIL", mNewsInfo.newsType, mNewsInfo.id, mNewsInfo.tagId, System.currentTimeMillis() - videoLoadingTime, null, "", playUrlType);
        }
        return mViewModel.getOtherPlayerUrl();
    }

    //视频准备中
    @Override
    public void onStartLoadingVideo() {
        if (mNewsInfo != null) {
            // Starts the load timer used by the success and failure reports.
            videoLoadingTime = System.currentTimeMillis();
            DataReportUtils.postReport("PLAY_LOADING", mNewsInfo.newsType, mNewsInfo.id, mNewsInfo.tagId, 0, null);
        }

        // Pre-roll for items with autoPlay 0, which the info observers skip. Unlike that path,
        // closing this ad does not call setPlayerUrl; it only reports the outcome and, after a
        // shown ad, may open the share-to-remove-ads dialog.
        if (mNewsInfo != null && mNewsInfo.autoPlay == 0) {
            long adLoadingStartTime = System.currentTimeMillis();
            AdsManager.LoadAndShowAd(requireContext(), "movie_play", new AdListener.CallBack() {
                @Override
                public void onAdClose(BaseAd baseAd, boolean isShowSuccess, String error) {
                    super.onAdClose(baseAd, isShowSuccess, error);
                    Timber.i("ad is close");

                    //加载结束
                    if (mNewsInfo != null) {
                        if (isShowSuccess) {
                            DataReportUtils.postReport("PLAY_AD_SHOW_SUCCESS", mNewsInfo.newsType, mNewsInfo.id, mNewsInfo.tagId, System.currentTimeMillis() - adLoadingStartTime, null);
                        } else {
                            DataReportUtils.postReport("PLAY_AD_SHOW_FAIL", mNewsInfo.newsType, mNewsInfo.id, mNewsInfo.tagId, System.currentTimeMillis() - adLoadingStartTime, null);
                        }
                    }


                    if (isShowSuccess) {
                        ShareConfigBean shareConfig = AppConfig.getShareConfig();
                        if (shareConfig != null) {
                            if (mNewsInfo.playSwitch == 1 && mNewsInfo.maxDialogNum > AppConfig.getShareDialogShowCount()) {
                                openShareRemoveAd(shareConfig, DataReportUtils.AdType.PLAY);
                            }
                        }
                    }
                }
            });
        }
    }

    @Override
    public void onVideoLoadingSuccess() {
        Timber.i("onVideoLoadingSuccess");
        if (mNewsInfo != null) {
            // PLAY_SUCCESS carries the load time measured from onStartLoadingVideo and the
            // playUrlType.
            DataReportUtils.postReport("PLAY_SUCCESS", mNewsInfo.newsType, mNewsInfo.id, mNewsInfo.tagId, System.currentTimeMillis() - videoLoadingTime, null, "", playUrlType);
        }
    }

    @Override
    public void onBannerAdClose() {
        // Lowering the flag lets onProgress raise it again at the next banner window while the
        // player is fullscreen.
        isShowBannerAd = false;
    }

    @Override
    public void onShowActorImg() {
        Timber.i("onShowActorImg");
        if (mNewsInfo != null) {
            // Requests the actor list again; the mActorChannelList observer passes the result to
            // the player.
            mViewModel.getActorChannelList(mNewsInfo.id, String.valueOf(mNewsInfo.tagId));
        }
    }

    @Override
    public void onActorFilmClick(NewsInfo newsInfo) {
        Timber.i("onActorFilmClick");
        // Opens another item's detail screen like a recommendation click, but without the 1000 ms
        // debounce, and releases all players.
        NavController navController = NavHostFragment.findNavController(VideoPlayDetailFragment.this);
        Bundle bundle = new Bundle();
        bundle.putSerializable(PARAM_MOVIE_INFO, newsInfo);
        navController.navigate(R.id.action_global_navigation_movie_detail, bundle);
        Jzvd.releaseAllVideos();
    }

    @Override
    public void onComplete() {
        // Reports WATCH_HISTORY with the stored progress in whole seconds (1805400 ms becomes
        // 1805). runTime is added from the player's duration only when the item's own runTime is
        // 0.
        Map<String, String> data = new HashMap<>();
        data.put("newsId", mNewsInfo.id);
        data.put("ssId", mNewsInfo.ssId);
        data.put("epid", mNewsInfo.epid);
        data.put("tagId", String.valueOf(mNewsInfo.tagId));
        data.put("watchTime", String.valueOf((int) (DbUtils.getProgress(mNewsInfo).getProgress() / 1000)));
        if (mNewsInfo.runTime == 0) {
            data.put("runTime", String.valueOf((int) (mDataBinding.videoPlayer.getVideoDuration() / 1000)));
        }
        DataReportUtils.postReport("WATCH_HISTORY", mNewsInfo.newsType, data);
    }

    @Override
    public void onEpisodesClick(NewsInfo.EpisodesInfo episodesInfo, int position) {
        // An episode chosen inside the player is handled like a list click. The difference is that
        // it sets setCancelResumeOrientation(true) and marks isEpisodesClick, so on autoplay the
        // URL observers return to fullscreen and reset both.
        if (episodesInfo != null) {
            //更换电影
            mDataBinding.tvFilmTitle.setText(episodesInfo.title);
            mEpisodesListAdapter.setLastPosition(position);
            mDataBinding.rvFilmDetailEpisodes.scrollToPosition(position);

            mDataBinding.videoPlayer.setCurrentEpisodes(episodesInfo);

            mDataBinding.videoPlayer.setCancelResumeOrientation(true);
            mViewModel.setPlayerUrl(false, null);

            DialogUtil.createLoadingDialog(requireActivity());
            mViewModel.playerUrlCache.setValue(null);
            mViewModel.getTvNewsInfo(mNewsInfo.id, String.valueOf(mNewsInfo.tagId), episodesInfo.epid);

            isEpisodesClick = true;
        }
    }

    @Override
    public void onPlayNext() {
        //自动播放下一集
        if (mEpisodesListAdapter != null) {
            List<NewsInfo.EpisodesInfo> data = mEpisodesListAdapter.getData();
            // The next episode is the highlighted index plus 1. At 2 of 5 it plays 3; at 4 of 5
            // the index would be 5, so a no-next-episode toast is shown instead; with no highlight
            // (-1) it plays episode 0.
            int nextPos = mEpisodesListAdapter.getLastPosition() + 1;
            if (nextPos < data.size()) {
                NewsInfo.EpisodesInfo episodesInfo = data.get(nextPos);
                if (episodesInfo != null) {
                    //更换电影
                    mDataBinding.tvFilmTitle.setText(episodesInfo.title);
                    mEpisodesListAdapter.setLastPosition(nextPos);
                    mDataBinding.rvFilmDetailEpisodes.scrollToPosition(nextPos);

                    mDataBinding.videoPlayer.setCurrentEpisodes(episodesInfo);

                    mDataBinding.videoPlayer.setCancelResumeOrientation(true);
                    mViewModel.setPlayerUrl(false, null);
                    DialogUtil.createLoadingDialog(requireActivity());
                    mViewModel.playerUrlCache.setValue(null);
                    mViewModel.getTvNewsInfo(mNewsInfo.id, String.valueOf(mNewsInfo.tagId), episodesInfo.epid);
                    isEpisodesClick = true;
                }
            } else {
                //没有下一集
                ToastUtils.showLong(R.string.there_is_no_next_episode);
            }
        }
    }

    private void updateIconAndData() {
        Timber.i("updateIconAndData");
        // Does nothing once the view is destroyed. Otherwise the favorite state sets both the
        // header icon and the player's favorite background.
        if (mDataBinding == null) {
            return;
        }
        if (DataSource.isFavorite(mNewsInfo)) {
            mDataBinding.ivFavorite.setImageResource(R.drawable.ic_baseline_favorite_24_p);
        } else {
            mDataBinding.ivFavorite.setImageResource(R.drawable.ic_baseline_favorite_24_n);
        }
        mDataBinding.videoPlayer.setFavoriteBg(DataSource.isFavorite(mNewsInfo));
    }

    private void openShareDialog(NewsInfo newsInfo) {
        Timber.i("openShareDialog");
        // Returns early while the share popup or the tip dialog is showing, for a null item, when
        // the item has no share data, or while isOpenShare is set.
        if (mSharePopupWindow != null && mSharePopupWindow.isShowing()) {
            return;
        }
        if (mShareTipDialog != null && mShareTipDialog.isShowing()) {
            return;
        }
        if (newsInfo == null) {
            return;
        }
        if (!TextUtils.isEmpty(newsInfo.shareUrl) && !TextUtils.isEmpty(newsInfo.shareDesc)) {
            if (isOpenShare) {
                return;
            }
            // isOpenShare is cleared on every way out: cancel, the share button and the close
            // icon. Cancel and close also resume playback.
            isOpenShare = true;
            String tipContent = newsInfo.shareTips;
            if (TextUtils.isEmpty(newsInfo.shareTips)) {
                // When shareTips is empty, the text is share_content formatted with the item's
                // title.
                tipContent = String.format(getString(R.string.share_content), newsInfo.title);
            }
            AlertDialog.Builder builder = new AlertDialog.Builder(requireActivity(), R.style.NoBackGroundDialog);
            View rootView = getLayoutInflater().inflate(R.layout.dialog_share, null);
            TextView tvShareTip = rootView.findViewById(R.id.tv_share_tip);
            tvShareTip.setText(tipContent);
            CardView cvShareBtn = rootView.findViewById(R.id.cv_share_btn);
            ImageView ivClose = rootView.findViewById(R.id.iv_close);

            builder.setView(rootView);
            builder.setCancelable(true);
            builder.setOnCancelListener(dialog -> {
                isOpenShare = false;
                Jzvd.goOnPlayOnResume();
            });
            // The tip dialog is cancelable, so a back press or an outside tap runs the cancel
            // listener above and resumes playback.
            mShareTipDialog = builder.create();
            mShareTipDialog.show();
            //依次为关键字（固定值不能变），播放源ID，剧集id，tagID, 运行时长,参数
            DataReportUtils.postReport("PLAY_VIDEO_OPEN_SHARE_DIALOG_COUNT", "", "", 0, 0, "");
            cvShareBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    isOpenShare = false;
                    mShareTipDialog.dismiss();
                    // One CallbackManager is created lazily and reused for every popup until
                    // onDestroy clears it.
                    if (mCallbackManager == null) {
                        mCallbackManager = CallbackManager.Factory.create();
                    }
                    // The share popup gets the item's own description and URL; playback resumes
                    // when the popup is dismissed.
                    mSharePopupWindow = new SharePopupWindow(VideoPlayDetailFragment.this, mCallbackManager, newsInfo.shareDesc, newsInfo.shareUrl);
                    mSharePopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
                        @Override
                        public void onDismiss() {
                            Jzvd.goOnPlayOnResume();
                        }
                    });
                    //依次为关键字（固定值不能变），播放源ID，剧集id，tagID, 运行时长,参数
                    DataReportUtils.postReport("PLAY_VIDEO_SHARE_CLICK_COUNT", "", "", 0, 0, "");
                    if (mNewsInfo != null) {
                        DataReportUtils.postReport("CLICK_SHARE", mNewsInfo.newsType, mNewsInfo.id, mNewsInfo.tagId, 0, "dialog");
                    }
                }
            });
            ivClose.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    mShareTipDialog.dismiss();
                    isOpenShare = false;
                    Jzvd.goOnPlayOnResume();
                }
            });

            // The width is set after show. In landscape it is the display height; in portrait it
            // is 80% of the display width, so a width of 1080 gives 864. The dialog is centred.
            Window window = mShareTipDialog.getWindow();
            Display display = requireActivity().getWindowManager().getDefaultDisplay();
            WindowManager.LayoutParams wl = window.getAttributes();
            if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
                wl.width = display.getHeight();
            } else {
                wl.width = (int) (display.getWidth() * 0.8);
            }
            wl.gravity = Gravity.CENTER;
            window.setAttributes(wl);
        }
    }


    private void openShareRemoveAd(ShareConfigBean shareConfigBean, DataReportUtils.AdType adType) {
        Timber.i("openShareRemoveAd");
        // Only one share-to-remove-ads dialog is open at a time; its text comes from the
        // ShareConfigBean, not from the item.
        if (shareDialog != null && shareDialog.isShowing()) {
            return;
        }
        AlertDialog.Builder builder = new AlertDialog.Builder(requireActivity(), R.style.NoBackGroundDialog);
        View rootView = getLayoutInflater().inflate(R.layout.dialog_share_remove_ad, null);
        TextView tvShareTip = rootView.findViewById(R.id.tv_share_tip);
        tvShareTip.setText(shareConfigBean.shareTips);
        TextView tvShare = rootView.findViewById(R.id.tv_share);
        // removeAds and learnMore replace the layout's own texts only when they are non-empty.
        if (tvShare != null && !TextUtils.isEmpty(shareConfigBean.removeAds)) {
            tvShare.setText(shareConfigBean.removeAds);
        }
        TextView tvLearnMore = rootView.findViewById(R.id.tv_learn_more);
        if (tvLearnMore != null && !TextUtils.isEmpty(shareConfigBean.learnMore)) {
            tvLearnMore.setText(shareConfigBean.learnMore);
        }
        TextView tvCancel = rootView.findViewById(R.id.tv_cancel);
        ImageView ivClose = rootView.findViewById(R.id.iv_close);

        builder.setView(rootView);
        // Not cancelable, so only the four controls below close it. Each of them increments the
        // stored show count that the callers compare with maxDialogNum.
        builder.setCancelable(false);
        shareDialog = builder.create();
        shareDialog.show();

        // Shares the config's text with startActivity rather than for a result, so this path does
        // not unlock the item. It reports both the dialog-close and the click counts for the ad
        // type.
        tvShare.setOnClickListener(view -> {
            if (!requireActivity().isFinishing()) {
                Intent sendIntent = new Intent(Intent.ACTION_SEND);
                String shareDesc = shareConfigBean.shareDesc;
                String shareUrl = shareConfigBean.shareUrl;
                sendIntent.setType("text/plain");
                sendIntent.putExtra(Intent.EXTRA_TEXT, shareDesc + "\n" + shareUrl);
                startActivity(sendIntent);
                shareDialog.dismiss();
                //避免showback广告
                APP.canShowBackAd = false;
                AppConfig.shareDialogShowIncrease();

                switch (adType) {
                    case PLAY:
                        DataReportUtils.postReport("PLAY_AD_CLOSE_SHARE_DIALOG_COUNT", "", "", 0, 0, "");
                        DataReportUtils.postReport("PLAY_AD_CLOSE_SHARE_CLICK_COUNT", "", "", 0, 0, "");
                        break;
                    case FAST_FORWARD:
                        DataReportUtils.postReport("FAST_FORWARD_AD_CLOSE_SHARE_DIALOG_COUNT", "", "", 0, 0, "");
                        DataReportUtils.postReport("FAST_FORWARD_AD_CLOSE_SHARE_CLICK_COUNT", "", "", 0, 0, "");
                        break;
                }
            }
        });
        // Learn more also leaves fullscreen or tiny-window mode before counting the dialog.
        tvLearnMore.setOnClickListener(view -> {
            shareDialog.dismiss();
            Jzvd.quitFullscreenOrTinyWindow();
            AppConfig.shareDialogShowIncrease();
            switch (adType) {
                case PLAY:
                    DataReportUtils.postReport("PLAY_AD_CLOSE_SHARE_DIALOG_COUNT", "", "", 0, 0, "");
                    break;
                case FAST_FORWARD:
                    DataReportUtils.postReport("FAST_FORWARD_AD_CLOSE_SHARE_DIALOG_COUNT", "", "", 0, 0, "");
                    break;
            }

        });
        // Cancel only counts the dialog and reports its close for the ad type.
        tvCancel.setOnClickListener(view -> {
            shareDialog.dismiss();
            AppConfig.shareDialogShowIncrease();
            switch (adType) {
                case PLAY:
                    DataReportUtils.postReport("PLAY_AD_CLOSE_SHARE_DIALOG_COUNT", "", "", 0, 0, "");
                    break;
                case FAST_FORWARD:
                    DataReportUtils.postReport("FAST_FORWARD_AD_CLOSE_SHARE_DIALOG_COUNT", "", "", 0, 0, "");
                    break;
            }
        });
        // The close icon does the same as cancel.
        ivClose.setOnClickListener(view -> {
            shareDialog.dismiss();
            AppConfig.shareDialogShowIncrease();
            switch (adType) {
                case PLAY:
                    DataReportUtils.postReport("PLAY_AD_CLOSE_SHARE_DIALOG_COUNT", "", "", 0, 0, "");
                    break;
                case FAST_FORWARD:
                    DataReportUtils.postReport("FAST_FORWARD_AD_CLOSE_SHARE_DIALOG_COUNT", "", "", 0, 0, "");
                    break;
            }
        });
        // Uses the same width rule as the tip dialog: the display height in landscape, 80% of the
        // width in portrait.
        Window window = shareDialog.getWindow();
        Display display = requireActivity().getWindowManager().getDefaultDisplay();
        WindowManager.LayoutParams wl = window.getAttributes();
        if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
            wl.width = display.getHeight();
        } else {
            wl.width = (int) (display.getWidth() * 0.8);
        }
        wl.gravity = Gravity.CENTER;
        window.setAttributes(wl);
    }


    @Override
    public void onDestroyView() {
        Timber.i("onDestroyView");
        // The remove-ads dialog is dismissed before the view goes, and afterwards JZMediaManager's
        // subtitle view is cleared.
        if (shareDialog != null) {
            shareDialog.dismiss();
        }
        super.onDestroyView();
        JZMediaManager.setSubtitleView(null, null);
    }


    @Override
    public void onDestroy() {
        Timber.i("onDestroy");
        // Releases every player and resets the saved subtitle choice. It removes this fragment as
        // the player's callback before releasing it, then unbinds the binding and drops the
        // adapters, dialogs and share objects. Callbacks that arrive afterwards find nulls, which
        // the mDataBinding checks rely on. Both ad slots are unbound last.
        Jzvd.releaseAllVideos();
        APP.gLastSubtitleSelectedIndex = 0;
        mDataBinding.videoPlayer.setCallback(null);
        mDataBinding.videoPlayer.release();
        Jzvd.releaseAllVideos();
        mDataBinding.unbind();
        mDataBinding = null;
        mFilmChannelAdapter = null;
        mFilmCommentAdapter = null;
        mEpisodesListAdapter = null;
        mSharePopupWindow = null;
        mCallbackManager = null;
        mShareTipDialog = null;
        shareDialog = null;
        AdsManager.getAd("movie_banner").unbindView();
        AdsManager.getAd("play_video_banner").unbindView();
        super.onDestroy();
    }


    /**
     * 设置video的serverbtn
     */
    private void initServerBtn(NewsInfo newsInfo) {
        // Every server row is hidden, and the first label is selected in black while the others
        // are white. The number of rows to show is capped at 4, so a list of 6 sources shows 4.
        mDataBinding.tvServerTitle.setVisibility(View.VISIBLE);
        mDataBinding.rlServer01.setVisibility(View.GONE);
        mDataBinding.rlServer02.setVisibility(View.GONE);
        mDataBinding.rlServer03.setVisibility(View.GONE);
        mDataBinding.rlServer04.setVisibility(View.GONE);
        mDataBinding.tvServer01.setSelected(true);
        mDataBinding.tvServer01.setTextColor(Color.BLACK);
        mDataBinding.tvServer02.setSelected(false);
        mDataBinding.tvServer02.setTextColor(Color.WHITE);
        mDataBinding.tvServer03.setSelected(false);
        mDataBinding.tvServer03.setTextColor(Color.WHITE);
        mDataBinding.tvServer04.setSelected(false);
        mDataBinding.tvServer04.setTextColor(Color.WHITE);
        int size = newsInfo.playList.size();
        if (size > 4) {
            size = 4;
        }
        // The download buttons are made visible when downloads exist, but this method never hides
        // them.
        if (newsInfo.downloadList != null && newsInfo.downloadList.size() > 0) {
            mDataBinding.ivDownload.setVisibility(View.VISIBLE);
            mDataBinding.videoPlayer.setDownloadAndCastVisible(true);
        }
        // No case ends with break, so execution falls through. A size of 3 runs cases 3, 2 and 1,
        // showing and wiring rows 3, 2 and 1, and a size of 0 matches nothing and leaves all rows
        // hidden. Each listener keeps its own play source.
        switch (size) {
            case 4:
                NewsPlaySource newsFour = newsInfo.playList.get(3);
                mDataBinding.rlServer04.setVisibility(View.VISIBLE);
                // A server click passes true and null to setPlayerUrl, shows the progress bar,
                // hides the player and hands the chosen source to setNewsPlaySource. It then
                // highlights only its own label and shows the switch toast; the other three rows
                // do the same for their sources.
                mDataBinding.rlServer04.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        mViewModel.setPlayerUrl(true, null);
                        mDataBinding.progressBarPlay.setVisibility(View.VISIBLE);
                        mDataBinding.videoPlayer.setVisibility(View.GONE);
                        mViewModel.setNewsPlaySource(newsFour);
                        mDataBinding.tvServer01.setSelected(false);
                        mDataBinding.tvServer01.setTextColor(Color.WHITE);
                        mDataBinding.tvServer02.setSelected(false);
                        mDataBinding.tvServer02.setTextColor(Color.WHITE);
                        mDataBinding.tvServer03.setSelected(false);
                        mDataBinding.tvServer03.setTextColor(Color.WHITE);
                        mDataBinding.tvServer04.setSelected(true);
                        mDataBinding.tvServer04.setTextColor(Color.BLACK);
                        ToastUtils.showLong(getString(R.string.switch_to_server));
                    }
                });
            case 3:
                NewsPlaySource newsThree = newsInfo.playList.get(2);
                mDataBinding.rlServer03.setVisibility(View.VISIBLE);
                mDataBinding.rlServer03.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        mViewModel.setPlayerUrl(true, null);
                        mDataBinding.progressBarPlay.setVisibility(View.VISIBLE);
                        mDataBinding.videoPlayer.setVisibility(View.GONE);
                        mViewModel.setNewsPlaySource(newsThree);
                        mDataBinding.tvServer01.setSelected(false);
                        mDataBinding.tvServer01.setTextColor(Color.WHITE);
                        mDataBinding.tvServer02.setSelected(false);
                        mDataBinding.tvServer02.setTextColor(Color.WHITE);
                        mDataBinding.tvServer03.setSelected(true);
                        mDataBinding.tvServer03.setTextColor(Color.BLACK);
                        mDataBinding.tvServer04.setSelected(false);
                        mDataBinding.tvServer04.setTextColor(Color.WHITE);
                        ToastUtils.showLong(getString(R.string.switch_to_server));
                    }
                });
            case 2:
                NewsPlaySource newsTwo = newsInfo.playList.get(1);
                mDataBinding.rlServer02.setVisibility(View.VISIBLE);
                mDataBinding.rlServer02.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        mViewModel.setPlayerUrl(true, null);
                        mDataBinding.progressBarPlay.setVisibility(View.VISIBLE);
                        mDataBinding.videoPlayer.setVisibility(View.GONE);
                        mViewModel.setNewsPlaySource(newsTwo);
                        mDataBinding.tvServer01.setSelected(false);
                        mDataBinding.tvServer01.setTextColor(Color.WHITE);
                        mDataBinding.tvServer02.setSelected(true);
                        mDataBinding.tvServer02.setTextColor(Color.BLACK);
                        mDataBinding.tvServer03.setSelected(false);
                        mDataBinding.tvServer03.setTextColor(Color.WHITE);
                        mDataBinding.tvServer04.setSelected(false);
                        mDataBinding.tvServer04.setTextColor(Color.WHITE);
                        ToastUtils.showLong(getString(R.string.switch_to_server));
                    }
                });
            case 1:
                NewsPlaySource newsOne = newsInfo.playList.get(0);
                mDataBinding.rlServer01.setVisibility(View.VISIBLE);
                mDataBinding.rlServer01.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        mViewModel.setPlayerUrl(true, null);
                        mDataBinding.progressBarPlay.setVisibility(View.VISIBLE);
                        mDataBinding.videoPlayer.setVisibility(View.GONE);
                        mViewModel.setNewsPlaySource(newsOne);
                        mDataBinding.tvServer01.setSelected(true);
                        mDataBinding.tvServer01.setTextColor(Color.BLACK);
                        mDataBinding.tvServer02.setSelected(false);
                        mDataBinding.tvServer02.setTextColor(Color.WHITE);
                        mDataBinding.tvServer03.setSelected(false);
                        mDataBinding.tvServer03.setTextColor(Color.WHITE);
                        mDataBinding.tvServer04.setSelected(false);
                        mDataBinding.tvServer04.setTextColor(Color.WHITE);
                        ToastUtils.showLong(getString(R.string.switch_to_server));
                    }
                });
        }
    }

}
