/*
 * Shows the detail screen for one video item passed in the fragment arguments: it picks one of two
 * layouts, fills the header, poster and text fields from that item, and wires a player, an episode
 * list, a season spinner, a recommendation list and a paged comment list. Playback is started by
 * pressing the play icon, whose handler resets the player, attaches a one-shot listener that
 * reveals the player once it reports playing, and then presses the player's own start button;
 * episode clicks repeat the same sequence. The item in mNewsInfo is shared state, replaced in turn
 * by the saved download record, by each detail response and by the player's onNewsInfo callback.
 * The chosen episode id is kept both in mEpId and in mNewsInfo.epid. Detail, recommendation and
 * comment data arrive as LiveData from the view model, observed with the view's lifecycle owner,
 * and onDestroyView drops every view reference.
 */
package com.daldeno.huluflix.moviebox.modules.movie.view;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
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
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.graphics.drawable.DrawableCompat;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.navigation.NavController;
import androidx.navigation.fragment.NavHostFragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.jzvd.Jzvd;

import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.bumptech.glide.load.MultiTransformation;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.okhttp3.AppGlide;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.facebook.CallbackManager;
import com.jeffmony.downloader.VideoDownloadManager;
import com.jeffmony.downloader.model.VideoTaskItem;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.daldeno.huluflix.moviebox.APP;
import com.daldeno.huluflix.moviebox.R;
import com.daldeno.huluflix.moviebox.ad.AdListener;
import com.daldeno.huluflix.moviebox.ad.AdViewHelper;
import com.daldeno.huluflix.moviebox.ad.AdsManager;
import com.daldeno.huluflix.moviebox.ad.BaseAd;
import com.daldeno.huluflix.moviebox.ad.NativeAdBox;
import com.daldeno.huluflix.moviebox.bean.ChannelInfo;
import com.daldeno.huluflix.moviebox.bean.NewsInfo;
import com.daldeno.huluflix.moviebox.callback.IVideoPlay;
import com.daldeno.huluflix.moviebox.callback.VideoPlayListener;
import com.daldeno.huluflix.moviebox.datasource.DataSource;
import com.daldeno.huluflix.moviebox.fragment.BaseFragment;
import com.daldeno.huluflix.moviebox.modules.movie.adapter.EpisodesListAdapter;
import com.daldeno.huluflix.moviebox.modules.movie.adapter.FilmChannelAdapter;
import com.daldeno.huluflix.moviebox.modules.movie.adapter.FilmCommentAdapter;
import com.daldeno.huluflix.moviebox.modules.movie.model.FilmComment;
import com.daldeno.huluflix.moviebox.modules.movie.model.RecommendFilmList;
import com.daldeno.huluflix.moviebox.modules.movie.viewmodel.MovieDetailViewModel;
import com.daldeno.huluflix.moviebox.utils.DataReportUtils;
import com.daldeno.huluflix.moviebox.utils.DbUtils;
import com.daldeno.huluflix.moviebox.utils.DialogUtil;
import com.daldeno.huluflix.moviebox.utils.MMKVUtils;
import com.daldeno.huluflix.moviebox.utils.Utils;
import com.daldeno.huluflix.moviebox.view.video.MovieVideoView;

import java.util.ArrayList;
import java.util.List;

import jp.wasabeef.glide.transformations.BlurTransformation;

import timber.log.Timber;

/**
 * Implements OnLoadMoreListener for comment paging, IVideoPlay so the player can report share,
 * cast, favorite, download-button and item changes back here, and View.OnClickListener for the
 * download, favorite, cast and share icons, which all go through onClick.
 */
public class MovieDetailFragment extends BaseFragment implements OnLoadMoreListener, IVideoPlay, View.OnClickListener {

    /**
     * Read into mParam1 and mParam2 in onCreate; newInstance does not put either key, so both
     * fields stay null unless a caller adds them.
     */
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";
    /**
     * Key for the Serializable item; both newInstance and the recommendation click use it, so the
     * next detail screen reads it the same way.
     */
    public static final String PARAM_MOVIE_INFO = "PARAM_MOVIE_INFO";

    private String mParam1;
    private String mParam2;
    private MovieDetailViewModel mViewModel;
    private RecyclerView mRecommendFilmRecyclerView;
    private RecyclerView mCommentsRecyclerView;
    private FilmCommentAdapter mFilmCommentAdapter;
    private EpisodesListAdapter mEpisodesListAdapter;
    private RecyclerView mEpisodesRecyclerView;
    private FilmChannelAdapter mFilmChannelAdapter;
    private RefreshLayout mRefreshLayout;
    private MovieVideoView mVideoPlay;
    private ImageView mIvPlay;
    private ImageView mIvBack;
    private TextView mTvTitle;
    private ImageView mHeadBg;
    /**
     * The item on screen; later steps swap it for the download record, a detail response or a
     * player-supplied item, so code reading it must expect a new instance after each of those.
     */
    private NewsInfo mNewsInfo;
    private ImageView mFavorite;
    private TextView mTvComments;
    private LinearLayout mLlEpisodes;
    private AppCompatSpinner mSpinner;
    private ProgressBar mPlayProgressBar;
    private RelativeLayout mRlDetail;
    private ConstraintLayout mConstraintLayout;
    private TextView filmTitle;
    /**
     * Set once in onCreateView; chooses the layout there and the header and episode-click branches
     * in initView.
     */
    private boolean isHorizontal = false;

    /**
     * Episode id most recently handed to the player; the download callback copies it back into
     * mNewsInfo.epid.
     */
    private String mEpId;
    /**
     * Time of the last accepted click, shared by the recommendation list and the episode list
     * built from the detail response, so a click in one also blocks the other for a second.
     */
    private long lastClick;
    private ImageView mIvCast;
    private ImageView mIvShare;
    private ImageView mIvFavorite;

    /**
     * Only the item is stored in the arguments; onCreate reads it back under PARAM_MOVIE_INFO.
     */
    public static MovieDetailFragment newInstance(NewsInfo newsInfo) {
        MovieDetailFragment fragment = new MovieDetailFragment();
        Bundle args = new Bundle();
        args.putSerializable(PARAM_MOVIE_INFO, newsInfo);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            mParam1 = getArguments().getString(ARG_PARAM1);
            mParam2 = getArguments().getString(ARG_PARAM2);
            // Stays null when the key is missing; initView then wires only the four toolbar icons
            // and skips everything else.
            mNewsInfo = (NewsInfo) getArguments().getSerializable(PARAM_MOVIE_INFO);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        // Scoped to this fragment, so the same view model serves every view this fragment creates
        // while it lives.
        mViewModel = new ViewModelProvider(this).get(MovieDetailViewModel.class);
        // Inflate the layout for this fragment
        View view;
        if (mNewsInfo != null) {
            int showType = mNewsInfo.showType;
            // Show types 101, 104 and 105 use the horizontal layout; any other value, or a missing
            // item, uses the default one.
            if (showType == 101 || showType == 104 || showType == 105) {
                isHorizontal = true;
            }
            if (isHorizontal) {
                view = inflater.inflate(R.layout.fragment_movie_detail_one, container, false);
            } else {
                view = inflater.inflate(R.layout.fragment_movie_detail, container, false);
            }
        } else {
            view = inflater.inflate(R.layout.fragment_movie_detail, container, false);
        }
        initView(view, inflater);
        return view;
    }

    /**
     * Both layouts must contain the download, favorite, cast and share icons, since those four
     * lookups run before any null check and their results are used directly.
     */
    private void initView(View view, LayoutInflater inflater) {
        mIvDownload = view.findViewById(R.id.iv_download);
        mIvDownload.setOnClickListener(this);
        mIvFavorite = view.findViewById(R.id.iv_favorite);
        mIvFavorite.setOnClickListener(this);
        mIvCast = view.findViewById(R.id.iv_cast);
        mIvCast.setOnClickListener(this);
        mIvShare = view.findViewById(R.id.iv_share);
        mIvShare.setOnClickListener(this);
        if (mNewsInfo != null) {
            mIvBack = view.findViewById(R.id.iv_back);
            mIvBack.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    requireActivity().onBackPressed();
                }
            });
            mTvTitle = view.findViewById(R.id.tv_top_title);
            mTvTitle.setText(mNewsInfo.title);
            mTvComments = view.findViewById(R.id.tv_comments);
            mConstraintLayout = view.findViewById(R.id.constraintLayout);
            mRlDetail = view.findViewById(R.id.rl_detail);
            mIvPlay = view.findViewById(R.id.iv_film_detail_play);
            mFavorite = view.findViewById(R.id.bt_favorite);
            mFavorite.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    doFavorite();
                }
            });
            if (mFavorite != null) {
                if (DataSource.isFavorite(mNewsInfo)) {
                    mFavorite.setImageResource(R.drawable.ic_baseline_favorite_24_p);
                } else {
                    mFavorite.setImageResource(R.drawable.ic_baseline_favorite_24_n);
                }
            }
            mPlayProgressBar = view.findViewById(R.id.progress_bar_play);

            filmTitle = view.findViewById(R.id.tv_film_title);
            filmTitle.setText(mNewsInfo.title);

            TextView score = view.findViewById(R.id.tv_film_detail_score);
            score.setText(String.format(getString(R.string.movie_score), mNewsInfo.score));

            TextView plays = view.findViewById(R.id.tv_film_detail_play_times);
            plays.setText(String.format(getString(R.string.movie_plays), String.valueOf(mNewsInfo.plays)));

            TextView tvContent = view.findViewById(R.id.tv_film_detail_content);
            tvContent.setText(mNewsInfo.content);

            TextView tvReleaseIn = view.findViewById(R.id.tv_film_detail_release_in);
            tvReleaseIn.setText(String.format(getString(R.string.movie_release_in), mNewsInfo.publishedTime));


            // Restores the episode and season from the first history record so that replay resumes
            // where the user stopped; each copy happens only when the record's season id is
            // non-empty.
            List<NewsInfo> newsInfoList = DbUtils.findHistoryByNews(mNewsInfo);
            if (newsInfoList != null && newsInfoList.size() > 0) {
                NewsInfo newsInfo = newsInfoList.get(0);
                if (!TextUtils.isEmpty(newsInfo.ssId)) {
                    mNewsInfo.epid = newsInfo.epid;
                }
                if (!TextUtils.isEmpty(newsInfo.ssId)) {
                    mNewsInfo.ssId = newsInfo.ssId;
                }
            }


            // Central playback entry: the MV auto-play, a completed download and every detail
            // response all start playing by calling performClick on this icon.
            mIvPlay.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Timber.e("play on click");
                    // Stops any other Jzvd player first so only one video plays at a time.
                    Jzvd.releaseAllVideos();
                    mPlayProgressBar.setVisibility(View.VISIBLE);
                    // The player stays hidden behind the progress bar until onPlaying fires.
                    mVideoPlay.setVisibility(View.GONE);
                    mVideoPlay.setVideoPlayListener(new VideoPlayListener() {
                        @Override
                        public void onPlaying() {
                            mPlayProgressBar.setVisibility(View.GONE);
                            // A snapshot of the detail area becomes the player thumbnail, so when
                            // the player is revealed it starts by showing the same picture as the
                            // screen behind it.
                            Bitmap cacheBitmap = Utils.getCacheBitmapFromView(mRlDetail);
                            mVideoPlay.thumbImageView.setImageBitmap(cacheBitmap);
                            mVideoPlay.setVisibility(View.VISIBLE);
                            // Removing the listener after the first playing event makes it
                            // one-shot; later state changes of the same session do not re-run this
                            // block.
                            mVideoPlay.setVideoPlayListener(null);
                        }

                        @Override
                        public void onPlayError() {
                            mPlayProgressBar.setVisibility(View.GONE);
                            ToastUtils.showShort(R.string.get_play_url_error);
                        }
                    });

                    // A series with episodes but no chosen episode defaults to the first one: with
                    // tvList [e1, e2] and an empty epid, mEpId and mNewsInfo.epid become e1.epid
                    // and row 0 is highlighted.
                    if (mNewsInfo != null && mNewsInfo.tvList != null && mNewsInfo.tvList.size() > 0 && TextUtils.isEmpty(mNewsInfo.epid)) {
                        mEpId = mNewsInfo.tvList.get(0).epid;
                        mVideoPlay.setEpId(mEpId);
                        mNewsInfo.epid = mNewsInfo.tvList.get(0).epid;
                        if (mEpisodesListAdapter != null) {
                            if (mEpisodesListAdapter.getData() != null && mEpisodesListAdapter.getData().size() > 0) {
                                mEpisodesListAdapter.setLastPosition(0);
                            }
                        }
                    }
                    // Marks the player as prepared and then triggers its start button, which runs
                    // the player's own start path with the current URL and episode id.
                    mVideoPlay.setPrepare(true);
                    mVideoPlay.startButton.performClick();
                }
            });

            // Must be found before any click on the play icon, which first happens at the
            // local-download branch, at the MV auto-play or in the detail observer, all of which
            // run later.
            mVideoPlay = view.findViewById(R.id.videoplayer);
            mVideoPlay.setVisibility(View.VISIBLE);
            // The stored download URL is decrypted before the player gets it.
            mVideoPlay.setUp(Utils.decryptString(mNewsInfo.cloudDownloadUrl),
                    mNewsInfo.title, 0);
            mVideoPlay.setData(mNewsInfo, (AppCompatActivity) requireActivity(), 0, 0, 0);
            // Routes the player's IVideoPlay callbacks (share, cast, favorite, item, download
            // button) to this fragment.
            mVideoPlay.setCallback(this);


            // Horizontal layouts show the thumbnail as a plain header image; the default layout
            // shows it as a poster plus a blurred, darkened background.
            if (isHorizontal) {
                mHeadBg = view.findViewById(R.id.ll_movie_detail_bg);
                mHeadBg.setVisibility(View.VISIBLE);
                AppGlide.load(requireContext(), Utils.decryptString(mNewsInfo.thumbnailUrl), mHeadBg);

            } else {
                ImageView poster = view.findViewById(R.id.iv_film_detail_poster);
                AppGlide.load_fitCenter_centerCrop(requireContext(), Utils.decryptString(mNewsInfo.thumbnailUrl), poster);

                mHeadBg = view.findViewById(R.id.ll_movie_detail_bg);
                mHeadBg.setVisibility(View.VISIBLE);

                AppGlide.with(requireContext())
                        .load(Utils.decryptString(mNewsInfo.thumbnailUrl))
                        .transform(new MultiTransformation<>(new CenterCrop(), new BlurTransformation(15)))
                        .into(new CustomTarget<Drawable>() {
                            @Override
                            public void onResourceReady(@NonNull Drawable resource, @Nullable Transition<? super Drawable> transition) {
                                // MULTIPLY with GRAY scales each colour channel down, darkening
                                // the blurred image so the text on top stays readable;
                                // onLoadCleared is empty, so a cleared request leaves the last
                                // image in place.
                                Drawable dr = DrawableCompat.wrap(resource.getCurrent());
                                dr.setColorFilter(Color.GRAY, PorterDuff.Mode.MULTIPLY);

                                mHeadBg.setImageDrawable(dr);
                            }

                            @Override
                            public void onLoadCleared(@Nullable Drawable placeholder) {

                            }
                        });

            }

            // Fills the ad box from the "movie_banner" slot; onDestroyView unbinds that slot
            // again.
            showNativeBanner(view, inflater);

            mLlEpisodes = view.findViewById(R.id.ll_episodes);
            mSpinner = view.findViewById(R.id.spinner_episodes);
            //TV剧集
            if ("TV".equals(mNewsInfo.newsType)) {
                // Only TV items create the episode list and its adapter; for other types
                // mEpisodesListAdapter stays null.
                mEpisodesRecyclerView = view.findViewById(R.id.rv_film_detail_episodes);
                mEpisodesRecyclerView.setLayoutManager(new GridLayoutManager(requireContext(), 1));
                mEpisodesListAdapter = new EpisodesListAdapter(new ArrayList<>());
                // This listener has no click debounce; it serves only until a detail response
                // installs a new adapter with a debounced listener.
                mEpisodesListAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                        NewsInfo.EpisodesInfo episodesInfo = (NewsInfo.EpisodesInfo) adapter.getItem(position);
                        if (episodesInfo != null && filmTitle != null) {
                            filmTitle.setText(episodesInfo.title);
                        }
                        if (isHorizontal) {
                            mPlayProgressBar.setVisibility(View.VISIBLE);
                            mVideoPlay.release();
                            mVideoPlay.setVisibility(View.GONE);
                            mVideoPlay.setLocalPlayUrl("");
                            mVideoPlay.setVideoPlayListener(new VideoPlayListener() {
                                @Override
                                public void onPlaying() {
                                    mPlayProgressBar.setVisibility(View.GONE);
                                    Bitmap cacheBitmap = Utils.getCacheBitmapFromView(mRlDetail);
                                    mVideoPlay.thumbImageView.setImageBitmap(cacheBitmap);
                                    mVideoPlay.setVisibility(View.VISIBLE);
                                    mVideoPlay.setVideoPlayListener(null);
                                }

                                @Override
                                public void onPlayError() {
                                    mPlayProgressBar.setVisibility(View.GONE);
                                    mPlayProgressBar.setVisibility(View.GONE);
                                    ToastUtils.showShort(R.string.get_play_url_error);
                                }
                            });
                            if (episodesInfo != null) {
                                // The chosen episode id goes to mEpId, the player and
                                // mNewsInfo.epid so that play, download and later responses all
                                // agree on it.
                                mEpId = episodesInfo.epid;
                                mVideoPlay.setEpId(mEpId);
                                mNewsInfo.epid = episodesInfo.epid;
                            }

                            mVideoPlay.setPrepare(true);
                            mVideoPlay.startButton.performClick();
                            ((EpisodesListAdapter) adapter).setLastPosition(position);
                        } else {
                            mPlayProgressBar.setVisibility(View.VISIBLE);
                            mVideoPlay.release();
                            mVideoPlay.setVisibility(View.GONE);
                            mVideoPlay.setLocalPlayUrl("");
                            mVideoPlay.setVideoPlayListener(new VideoPlayListener() {
                                @Override
                                public void onPlaying() {
                                    mPlayProgressBar.setVisibility(View.GONE);
                                    Bitmap cacheBitmap = Utils.getCacheBitmapFromView(mRlDetail);
                                    mVideoPlay.thumbImageView.setImageBitmap(cacheBitmap);
                                    mVideoPlay.setVisibility(View.VISIBLE);
                                    mVideoPlay.setVideoPlayListener(null);
                                }

                                @Override
                                public void onPlayError() {
                                    mPlayProgressBar.setVisibility(View.GONE);
                                    ToastUtils.showShort(R.string.get_play_url_error);
                                }
                            });
                            if (episodesInfo != null) {
                                mEpId = episodesInfo.epid;
                                mVideoPlay.setEpId(mEpId);
                                mNewsInfo.epid = episodesInfo.epid;
                            }


                            mVideoPlay.setPrepare(true);
                            mVideoPlay.startButton.performClick();
                            ((EpisodesListAdapter) adapter).setLastPosition(position);
                        }
                    }
                });
                mEpisodesRecyclerView.setAdapter(mEpisodesListAdapter);
            }

            // A saved download record replaces the item, so its episode list and chosen episode
            // come back without waiting for the server.
            NewsInfo downloadNews = DbUtils.getDownloadNews(mNewsInfo);
            if (downloadNews != null) {
                mNewsInfo = downloadNews;
                if (mNewsInfo.tvList != null && mNewsInfo.tvList.size() > 0) {
                    mEpisodesListAdapter.addData(mNewsInfo.tvList);
                    if (!TextUtils.isEmpty(mNewsInfo.epid)) {
                        // Highlights the saved episode: if epid matches tvList[2], row 2 becomes
                        // the last position; the loop stops at the first match.
                        for (int i = 0; i < mNewsInfo.tvList.size(); i++) {
                            if (mNewsInfo.tvList.get(i).epid.equals(mNewsInfo.epid)) {
                                mEpisodesListAdapter.setLastPosition(i);
                                break;
                            }
                        }
                    }

                }

                // 判断是否已下载过
                VideoTaskItem taskItem = VideoDownloadManager.getInstance().getTaskItem(Utils.getDownloadUrlWithNewsInfo(mNewsInfo));
                // A finished download plays the local file straight away and skips the detail
                // request.
                if (taskItem != null && taskItem.isCompleted()) {
                    // 已下载就播放本地的
                    mVideoPlay.setLocalPlayUrl(taskItem.getFilePath());
                    mEpId = mNewsInfo.epid;
                    mVideoPlay.setEpId(mEpId);
                    mIvPlay.performClick();
                } else {
                    // 需要请求服务接口
                    DialogUtil.createLoadingDialog(requireActivity());
                    // The tag id is turned into a string and the season id selects which season's
                    // episodes come back; the observer closes the loading dialog opened just
                    // before.
                    mViewModel.getNewsInfo(mNewsInfo.id, "" + mNewsInfo.tagId, mNewsInfo.ssId).observe(getViewLifecycleOwner(), getNewsInfoObserver());
                }
            } else {
                // 需要请求服务接口
                DialogUtil.createLoadingDialog(requireActivity());
                mViewModel.getNewsInfo(mNewsInfo.id, "" + mNewsInfo.tagId, mNewsInfo.ssId).observe(getViewLifecycleOwner(), getNewsInfoObserver());
            }

            //趋势影片
            mRecommendFilmRecyclerView = view.findViewById(R.id.rv_film_detail_recommend);
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(requireContext());
            mRecommendFilmRecyclerView.setLayoutManager(linearLayoutManager);
            mFilmChannelAdapter = new FilmChannelAdapter(new ArrayList<>(), mNewsInfo.newsType);
            mRecommendFilmRecyclerView.setAdapter(mFilmChannelAdapter);
            //防快速点击
            mFilmChannelAdapter.setOutClickListener(new FilmChannelAdapter.OnOUtItemClickListener() {
                @Override
                public void onItemClick(NewsInfo newsInfo) {
                    // Accepts a click only if more than 1000 ms passed since the last one: clicks
                    // at 5000 and 5600 ms accept the first and drop the second. lastClick starts
                    // at 0, so the first click always passes.
                    if (System.currentTimeMillis() - lastClick > 1000L) {
                        lastClick = System.currentTimeMillis();
                        NavController navController = NavHostFragment.findNavController(MovieDetailFragment.this);
                        Bundle bundle = new Bundle();
                        bundle.putSerializable(MovieDetailFragment.PARAM_MOVIE_INFO, newsInfo);
                        // Opens another detail screen for the chosen item; the old player's
                        // listener is cleared and the player released so it stops playing behind
                        // the new screen.
                        navController.navigate(R.id.action_navigation_movie_detail_self, bundle);
                        mVideoPlay.setVideoPlayListener(null);
                        mVideoPlay.release();
                    }
                }
            });
            // Show types 101, 102, 103 and 105 become item types of the same value and every other
            // type, including 104, becomes 100, so 104 maps to 100.
            mViewModel.getRecommendFilm(mNewsInfo.id, mNewsInfo.tagId, mNewsInfo.newsType).observe(getViewLifecycleOwner(), new Observer<RecommendFilmList>() {
                @Override
                public void onChanged(RecommendFilmList recommendFilmList) {
                    if (recommendFilmList.channels != null && recommendFilmList.channels.size() > 0) {
                        for (ChannelInfo channelInfo : recommendFilmList.channels) {
                            switch (channelInfo.showType) {
                                case 101:
                                    channelInfo.setItemType(101);
                                    break;
                                case 102:
                                    channelInfo.setItemType(102);
                                    break;
                                case 103:
                                    channelInfo.setItemType(103);
                                    break;
                                case 105:
                                    channelInfo.setItemType(105);
                                    break;
                                default:
                                    channelInfo.setItemType(100);
                            }
                        }
                        mFilmChannelAdapter.addData(recommendFilmList.channels);
                    }
                }
            });

            //短评页面
            mCommentsRecyclerView = view.findViewById(R.id.rv_film_detail_comments);
            LinearLayoutManager commentsLinearLayoutManager = new LinearLayoutManager(requireContext());
            mCommentsRecyclerView.setLayoutManager(commentsLinearLayoutManager);
            // Comments arrive through getCommentObserver, which appends each page to this adapter.
            mFilmCommentAdapter = new FilmCommentAdapter("movie_native", new ArrayList<>());
            mCommentsRecyclerView.setAdapter(mFilmCommentAdapter);

            mRefreshLayout = view.findViewById(R.id.swipeToLoadLayout);
            mRefreshLayout.setOnLoadMoreListener(this);
            // Only load-more is enabled; pulling down to refresh does nothing.
            mRefreshLayout.setEnableRefresh(false);

            // false asks for the first page; onLoadMore asks for following pages with true and
            // feeds them to the same observer.
            mViewModel.getComments(mNewsInfo.id, false).observe(getViewLifecycleOwner(), getCommentObserver());

            if (mIvPlay != null) {
                // MV items start playing as soon as the view is built, without a tap.
                if ("MV".equals(mNewsInfo.newsType)) {
                    mIvPlay.performClick();
                }
            }
        }
        // Runs with or without an item so the favorite icons always reflect the stored state.
        updateIconAndData();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    /**
     * Cached so every detail request, including one per season change, is observed by the same
     * instance and the same handler logic.
     */
    private Observer<NewsInfo> mNewsInfoObserver;

    private Observer<NewsInfo> getNewsInfoObserver() {
        if (mNewsInfoObserver == null) {
            mNewsInfoObserver = new Observer<NewsInfo>() {
                @Override
                public void onChanged(NewsInfo newsInfo) {
                    Timber.i("get news info: %s", GsonUtils.toJson(newsInfo));
                    //更新剧集列表数据
                    if (newsInfo != null && newsInfo.tvList != null && newsInfo.tvList.size() > 0) {
                        if (!TextUtils.isEmpty(mNewsInfo.epid)) {
                            mEpId = mNewsInfo.epid;
                            newsInfo.epid = mEpId;
                            mVideoPlay.setEpId(newsInfo.epid);
                        }
                        if (!TextUtils.isEmpty(mNewsInfo.ssId)) {
                            newsInfo.ssId = mNewsInfo.ssId;
                        }
                        mNewsInfo = newsInfo;
                        mEpisodesRecyclerView.setLayoutManager(new GridLayoutManager(requireContext(), 1));
                        // The adapter gets its own copy of the episode list, so changes in the
                        // adapter do not touch the response object.
                        mEpisodesListAdapter = new EpisodesListAdapter(new ArrayList<>(newsInfo.tvList));
                        mEpisodesListAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                            @Override
                            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                                if (System.currentTimeMillis() - lastClick > 1000L) {
                                    lastClick = System.currentTimeMillis();
                                    NewsInfo.EpisodesInfo episodesInfo = (NewsInfo.EpisodesInfo) adapter.getItem(position);
                                    if (episodesInfo != null && filmTitle != null) {
                                        filmTitle.setText(episodesInfo.title);
                                    }

                                    mPlayProgressBar.setVisibility(View.VISIBLE);
                                    mVideoPlay.release();
                                    mVideoPlay.setVisibility(View.GONE);
                                    mVideoPlay.setLocalPlayUrl("");
                                    mVideoPlay.setVideoPlayListener(new VideoPlayListener() {
                                        @Override
                                        public void onPlaying() {
                                            mPlayProgressBar.setVisibility(View.GONE);
                                            Bitmap cacheBitmap = Utils.getCacheBitmapFromView(mRlDetail);
                                            mVideoPlay.thumbImageView.setImageBitmap(cacheBitmap);
                                            mVideoPlay.setVisibility(View.VISIBLE);
                                            mVideoPlay.setVideoPlayListener(null);
                                        }

                                        @Override
                                        public void onPlayError() {
                                            mPlayProgressBar.setVisibility(View.GONE);
                                            ToastUtils.showShort(R.string.get_play_url_error);
                                        }
                                    });
                                    if (episodesInfo != null) {
                                        mNewsInfo.epid = episodesInfo.epid;
                                        mEpId = episodesInfo.epid;
                                        mVideoPlay.setEpId(episodesInfo.epid);
                                    }
                                    mVideoPlay.setPrepare(true);
                                    mVideoPlay.startButton.performClick();
                                    ((EpisodesListAdapter) adapter).setLastPosition(position);
                                }
                            }
                        });
                        mEpisodesRecyclerView.setAdapter(mEpisodesListAdapter);
                    }

                    // Highlights the row whose id equals the chosen episode; an empty list or no
                    // match leaves the highlight as the new adapter set it.
                    if (newsInfo != null && newsInfo.tvList != null && !TextUtils.isEmpty(mNewsInfo.epid)) {
                        for (int i = 0; i < newsInfo.tvList.size(); i++) {
                            if (newsInfo.tvList.get(i).epid.equals(mNewsInfo.epid)) {
                                mEpisodesListAdapter.setLastPosition(i);
                                break;
                            }
                        }
                    }

                    //显示季节内容
                    if (newsInfo != null && newsInfo.season != null && newsInfo.season.size() > 0) {
                        if (mSpinner != null) {
                            int spinnerSelection = 0;
                            List<String> seasonList = new ArrayList<>();
                            for (int seasonIndex = 0; seasonIndex < newsInfo.season.size(); seasonIndex++) {
                                NewsInfo.SeasonInfo seasonInfo = newsInfo.season.get(seasonIndex);
                                if (newsInfo.ssId != null && newsInfo.ssId.equals(seasonInfo.ssId)) {
                                    spinnerSelection = seasonIndex;
                                }
                                seasonList.add(seasonInfo.ssName);
                            }
                            ArrayAdapter<String> adapter = new ArrayAdapter<>(requireActivity(), R.layout.spinner_item, seasonList);
                            adapter.setDropDownViewResource(R.layout.dropdown_stytle);
                            mSpinner.setVisibility(View.VISIBLE);
                            mSpinner.setAdapter(adapter);

                            // The listener is removed while the selection is set in code, so that
                            // setting it does not fire a season request; it is attached again
                            // afterwards.
                            mSpinner.setOnItemSelectedListener(null);

                            mSpinner.setSelection(spinnerSelection, true);

                            Timber.i("spinnerSelection: %s", spinnerSelection);

                            int finalSpinnerSelection = spinnerSelection;

                            mSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                                @Override
                                public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                                    Timber.i("onItemSelected finalSpinnerSelection: %s  position: %s", finalSpinnerSelection, position);
                                    // Only a change away from the preselected index reloads, so a
                                    // repeated event for the same index does nothing.
                                    if (finalSpinnerSelection != position) {
                                        DialogUtil.createLoadingDialog(requireActivity());
                                        mNewsInfo.ssId = newsInfo.season.get(position).ssId;
                                        // The episode is cleared so the old season's episode id is
                                        // not copied into the new response by the episode-id check
                                        // near the top of this observer.
                                        mNewsInfo.epid = "";
                                        mViewModel.getNewsInfo(mNewsInfo.id, "" + mNewsInfo.tagId, newsInfo.season.get(position).ssId).observe(getViewLifecycleOwner(), getNewsInfoObserver());
                                    }
                                }

                                @Override
                                public void onNothingSelected(AdapterView<?> parent) {

                                }
                            });

                        }
                    }

                    // Every response ends by starting playback and closing the loading dialog
                    // opened before the request.
                    mIvPlay.performClick();
                    DialogUtil.closeLoadingDialog(requireActivity());
                }
            };
        }
        return mNewsInfoObserver;
    }

    private Observer<List<FilmComment>> mCommentObserver;

    private Observer<List<FilmComment>> getCommentObserver() {
        if (mCommentObserver == null) {
            mCommentObserver = new Observer<List<FilmComment>>() {
                @Override
                public void onChanged(List<FilmComment> filmComments) {
                    // Each comment gets item type 1000 and one extra item of type 888 is appended
                    // to the received list itself, so every non-empty page ends with that extra
                    // row.
                    if (filmComments != null && filmComments.size() > 0) {
                        if (mTvComments != null) {
                            mTvComments.setVisibility(View.VISIBLE);
                        }
                        for (FilmComment filmComment : filmComments) {
                            filmComment.setItemType(1000);
                        }
                        FilmComment comment888 = new FilmComment();
                        comment888.setItemType(888);
                        filmComments.add(comment888);
                        mFilmCommentAdapter.addData(filmComments);
                    }
                    // Runs for empty pages too, so the load-more indicator always stops.
                    if (mFilmCommentAdapter != null) {
                        mFilmCommentAdapter.loadMoreComplete();
                        mRefreshLayout.finishLoadMore();
                    }
                }
            };
        }
        return mCommentObserver;
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        mViewModel.getComments(mNewsInfo.id, true).observe(getViewLifecycleOwner(), getCommentObserver());
    }

    /**
     * The helper is created only once per ad box; each call asks the "movie_banner" slot for a
     * fresh ad.
     */
    private void showNativeBanner(View v, LayoutInflater inflater) {
        NativeAdBox adBox = v.findViewById(R.id.ad_box);
        if (adBox.getAdHelper() == null) {
            adBox.setAdHelper(new AdViewHelper(adBox.getContext(), R.layout.native_banner_ad_unit));
        }

        adBox.setNativeAd(AdsManager.getAd("movie_banner").newAd());

    }

    /**
     * Resumes the paused player when the share popup closes.
     */
    private PopupWindow.OnDismissListener onDismissListener = () -> {
        if (mVideoPlay != null) {
            MovieVideoView.goOnPlayOnResume();
        }
    };

    /**
     * Toggles the stored favorite state and shows a toast; the icons are refreshed after 1000 ms
     * rather than at once.
     */
    private void doFavorite() {
        if (DataSource.isFavorite(mNewsInfo)) {
            DbUtils.removeFavoriteNews(mNewsInfo);
            com.daldeno.huluflix.moviebox.utils.ToastUtils.showToastCustom(APP.getAppContext(), R.string.remove_favorite);
        } else {
            DbUtils.addFavoriteNews(mNewsInfo);
            com.daldeno.huluflix.moviebox.utils.ToastUtils.showToastCustom(APP.getAppContext(), R.string.add_favorite);
        }

        // The delayed refresh may run after the view is gone; updateIconAndData null-checks both
        // icon fields, which onDestroyView clears.
        new Handler(Looper.getMainLooper()).postDelayed(() -> {
            updateIconAndData();
        }, 1000);
    }

    /**
     * Sets both favorite icons from the stored state; each is checked for null because either may
     * be absent from the layout or already cleared.
     */
    private void updateIconAndData() {
        if (DataSource.isFavorite(mNewsInfo)) {
            if (mFavorite != null) {
                mFavorite.setImageResource(R.drawable.ic_baseline_favorite_24_p);
            }
            if (mIvFavorite != null) {
                mIvFavorite.setImageResource(R.drawable.ic_baseline_favorite_24_p);
            }
        } else {
            if (mFavorite != null) {
                mFavorite.setImageResource(R.drawable.ic_baseline_favorite_24_n);
            }
            if (mIvFavorite != null) {
                mIvFavorite.setImageResource(R.drawable.ic_baseline_favorite_24_n);
            }
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        Timber.e("onActivityResult");
        // 256 is the request code both share intents use. On return it saves true under
        // "UserLockMovie" plus the item id (id 42 gives "UserLockMovie42"), resumes the player and
        // lets the back ad show again.
        if (requestCode == 256) {
            if (mNewsInfo != null) {
                MMKVUtils.save("UserLockMovie" + mNewsInfo.id, true);
            }
            if (mVideoPlay != null) {
                MovieVideoView.goOnPlayOnResume();
            }
            APP.canShowBackAd = true;
        }
    }

    private SharePopupWindow mSharePopupWindow;
    private CallbackManager mCallbackManager;
    private AlertDialog mShareTipDialog;
    private boolean isOpenShare = false;

    private int lastPos =0;
    @Override
    public void onShareClick(NewsInfo newsInfo) {
        String shareDesc = newsInfo.shareDesc;
        String shareUrl = newsInfo.shareUrl;
        if (TextUtils.isEmpty(shareDesc) || TextUtils.isEmpty(shareUrl)) {
            return;
        }
        if (requireActivity() == null || requireActivity().isFinishing()) {
            return;
        }
        Intent sendIntent = new Intent();
        sendIntent.setAction(Intent.ACTION_SEND);
        sendIntent.setType("text/plain");

        String shareContent = "" + shareDesc + "\n" + shareUrl;
        sendIntent.putExtra(Intent.EXTRA_TEXT, shareContent);
        startActivityForResult(sendIntent, 256);
        // Blocks the back ad while the share chooser is open; onActivityResult turns it back on.
        APP.canShowBackAd = false;
    }

    @Override
    public void onOpenShareDialog(NewsInfo newsInfo) {
        // A visible popup, a visible tip dialog or the isOpenShare flag each stop a second dialog
        // from opening; the OK and close buttons reset the flag.
        if (mSharePopupWindow != null && mSharePopupWindow.isShowing()) {
            return;
        }
        if (mShareTipDialog != null && mShareTipDialog.isShowing()) {
            return;
        }
        if (newsInfo != null) {
            if (TextUtils.isEmpty(newsInfo.shareUrl) || TextUtils.isEmpty(newsInfo.shareDesc) || isOpenShare) {
                return;
            }
            isOpenShare = true;

            String txt = newsInfo.shareTips;

            // Without custom tips, the tip text is built from the share_content string and the
            // item title.
            if (TextUtils.isEmpty(newsInfo.shareTips)) {
                txt = String.format(getString(R.string.share_content), newsInfo.title);
            }
            AlertDialog.Builder builder = new AlertDialog.Builder(requireActivity(), R.style.NoBackGroundDialog);
            View view = this.getLayoutInflater().inflate(R.layout.dialog_share, null);
            TextView tv = view.findViewById(R.id.tv_share_tip);
            tv.setText(txt);
            CardView okbtn = view.findViewById(R.id.cv_share_btn);
            ImageView closeIv = view.findViewById(R.id.iv_close);
            builder.setView(view);
            builder.setCancelable(true);
            mShareTipDialog = builder.create();
            mShareTipDialog.show();
            okbtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    isOpenShare = false;
                    if (mShareTipDialog != null) {
                        mShareTipDialog.dismiss();
                    }
                    if (mCallbackManager == null) {
                        mCallbackManager = CallbackManager.Factory.create();
                    }
                    // The popup is created on OK with the share text and URL; its dismiss listener
                    // resumes playback.
                    mSharePopupWindow = new SharePopupWindow(MovieDetailFragment.this, mCallbackManager, newsInfo.shareDesc, newsInfo.shareUrl);
                    mSharePopupWindow.setOnDismissListener(onDismissListener);
                }
            });

            closeIv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mShareTipDialog.dismiss();
                    isOpenShare = false;
                    if (mVideoPlay != null) {
                        MovieVideoView.goOnPlayOnResume();
                    }
                }
            });
            Window dialogWindow = mShareTipDialog.getWindow();
            Display mDisplay = requireActivity().getWindowManager().getDefaultDisplay();
            WindowManager.LayoutParams mLayoutParams = dialogWindow.getAttributes();

            // The dialog takes 80 % of the display width: a 1080 px wide display gives 864 px.
            mLayoutParams.width = (int) (mDisplay.getWidth() * 0.8);
            mLayoutParams.gravity = Gravity.CENTER;
            dialogWindow.setAttributes(mLayoutParams);
        }
    }


    private ImageView mIvDownload;


    @Override
    public void onNewsInfo(NewsInfo newsInfo) {
        if (newsInfo != null) {
            // The player may hand back an updated item; null is ignored so the current one stays.
            mNewsInfo = newsInfo;
        }
    }

    @Override
    public void onShowDownloadBtn(boolean isShow) {
        if (mIvDownload != null) {
            if (isShow) {
                mIvDownload.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    public void onFavoriteClick(NewsInfo newsInfo) {
        // The player handled the favorite itself, so only the icons need refreshing.
        updateIconAndData();
    }

    @Override
    public void onCastClick(NewsInfo newsInfo) {
        // Opens the cast screen with the decrypted source URL and reports the click.
        NavController navController = NavHostFragment.findNavController(this);
        Bundle bundle = new Bundle();
        bundle.putString("ARG_VIDEO_URL", Utils.decryptString(newsInfo.sourcePlayUrl));
        navController.navigate(R.id.nav_movie_cast, bundle);
        DataReportUtils.postReport("CLICK_CAST", "FILM", newsInfo.id, newsInfo.tagId, 0L, null);
    }


    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.iv_download) {
            if (mNewsInfo != null) {
                // The download starts only when the "movie_down" ad closes; adding the download
                // record first makes later visits take the saved-download branch in initView.
                AdsManager.LoadAndShowAd(getContext(), "movie_down", new AdListener.CallBack() {
                    @Override
                    public void onAdClose(BaseAd ad, boolean ready, String msg) {
                        super.onAdClose(ad, ready, msg);
                        DbUtils.addDownloadNews(mNewsInfo);
                        VideoTaskItem item = new VideoTaskItem(Utils.getDownloadUrlWithNewsInfo(mNewsInfo), null, mNewsInfo.title);
                        VideoDownloadManager.getInstance().startDownload(item);
                        ToastUtils.showLong(R.string.start_download);
                        if (!TextUtils.isEmpty(mEpId)) {
                            mNewsInfo.epid = mEpId;
                        }
                    }
                });
                // The report is sent at click time, and only for items not yet recorded as
                // downloads.
                if (!DbUtils.isInDownloadNews(mNewsInfo)) {
                    DataReportUtils.postReport("DOWNLOAD", "FILM", mNewsInfo.id, mNewsInfo.tagId, 0L, null);
                }
            }
        } else if (id == R.id.iv_favorite) {
            doFavorite();
        } else if (id == R.id.iv_cast) {
            if (mNewsInfo != null) {
                NavController navController = NavHostFragment.findNavController(this);
                Bundle bundle = new Bundle();
                bundle.putString("ARG_VIDEO_URL", Utils.decryptString(mNewsInfo.sourcePlayUrl));
                navController.navigate(R.id.nav_movie_cast, bundle);
                DataReportUtils.postReport("CLICK_CAST", "FILM", mNewsInfo.id, mNewsInfo.tagId, 0L, null);
            }
        } else if (id == R.id.iv_share) {
            // Same share flow as onShareClick, but for the item on screen instead of one passed by
            // the player.
            if (mNewsInfo != null && !TextUtils.isEmpty(mNewsInfo.shareDesc) && !TextUtils.isEmpty(mNewsInfo.shareUrl)) {
                if (requireActivity() == null || requireActivity().isFinishing()) {
                    return;
                }
                Intent sendIntent = new Intent();
                sendIntent.setAction(Intent.ACTION_SEND);
                sendIntent.setType("text/plain");

                String shareDesc = mNewsInfo.shareDesc;
                String shareUrl = mNewsInfo.shareUrl;

                sendIntent.putExtra(Intent.EXTRA_TEXT, "" + shareDesc + "\n" + shareUrl);
                startActivityForResult(sendIntent, 256);
                APP.canShowBackAd = false;
            }
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the ad view bound in showNativeBanner.
        AdsManager.getAd("movie_banner").unbindView();

        // The fragment can outlive its view, so all view, adapter and dialog references are
        // dropped here; delayed or late callbacks then find them null.
        mRecommendFilmRecyclerView = null;
        mFilmChannelAdapter = null;
        mCommentsRecyclerView = null;
        mEpisodesRecyclerView = null;
        mEpisodesListAdapter = null;
        mRefreshLayout = null;
        mIvPlay = null;
        mVideoPlay = null;
        mIvBack = null;
        mTvTitle = null;
        mHeadBg = null;
        mFavorite = null;

        mTvComments = null;
        mLlEpisodes = null;
        mSpinner = null;
        mPlayProgressBar = null;
        mRlDetail = null;
        mConstraintLayout = null;
        filmTitle = null;
        mCallbackManager = null;
        mSharePopupWindow = null;
        mIvDownload = null;
        mIvFavorite = null;
        mIvCast = null;
        mIvShare = null;
        mShareTipDialog = null;
    }
}
