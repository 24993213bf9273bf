/*
 * Shows the detail screen for one NewsInfo handed in through the fragment arguments, with its
 * title, score, play count, description and artwork, an embedded MovieVideoView player, an episode
 * list, a season spinner, recommended channels, paged comments, a native banner ad and a favourite
 * toggle. onCreate reads the NewsInfo, onCreateView picks a layout from its showType, and initView
 * binds every section. When DbUtils returns a downloaded copy with a non-empty sourceUrl, that
 * copy is used directly. Otherwise MovieDetailViewModel fetches the details, and
 * getNewsInfoObserver rebuilds the episode list and spinner and then starts playback. Comments
 * arrive through getCommentObserver: the first page loads during setup and later pages come from
 * onLoadMore, driven by the refresh layout. Every playback path uses the same steps: show the
 * progress bar, hide the player, install a one-shot VideoPlayListener, set the episode id and
 * prepare flag, then click the player's start button.
 */
package com.daldeno.huluflix.moviebox.modules.push.view;

import android.graphics.Bitmap;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.appcompat.widget.LinearLayoutCompat;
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
import com.jeffmony.downloader.VideoDownloadManager;
import com.jeffmony.downloader.model.VideoTaskItem;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.daldeno.huluflix.moviebox.APP;
import com.daldeno.huluflix.moviebox.R;
import com.daldeno.huluflix.moviebox.ad.AdViewHelper;
import com.daldeno.huluflix.moviebox.ad.AdsManager;
import com.daldeno.huluflix.moviebox.ad.NativeAdBox;
import com.daldeno.huluflix.moviebox.bean.ChannelInfo;
import com.daldeno.huluflix.moviebox.bean.NewsInfo;
import com.daldeno.huluflix.moviebox.callback.VideoPlayListener;
import com.daldeno.huluflix.moviebox.datasource.DataSource;
import com.daldeno.huluflix.moviebox.fragment.BaseFragment;
import com.daldeno.huluflix.moviebox.modules.movie.adapter.EpisodesListAdapter;
import com.daldeno.huluflix.moviebox.modules.movie.adapter.FilmChannelAdapter;
import com.daldeno.huluflix.moviebox.modules.movie.adapter.FilmCommentAdapter;
import com.daldeno.huluflix.moviebox.modules.movie.model.FilmComment;
import com.daldeno.huluflix.moviebox.modules.movie.model.RecommendFilmList;
import com.daldeno.huluflix.moviebox.modules.movie.viewmodel.MovieDetailViewModel;
import com.daldeno.huluflix.moviebox.utils.DbUtils;
import com.daldeno.huluflix.moviebox.utils.DialogUtil;
import com.daldeno.huluflix.moviebox.utils.Utils;
import com.daldeno.huluflix.moviebox.view.video.MovieVideoView;

import java.util.ArrayList;
import java.util.List;

import jp.wasabeef.glide.transformations.BlurTransformation;

import timber.log.Timber;

/**
 * Implements OnLoadMoreListener so the refresh layout's load-more gesture requests the next page
 * of comments. mNewsInfo is the state shared by every method, and it may be replaced after setup
 * by a downloaded or fetched copy.
 */
public class PushMovieDetailFragment extends BaseFragment implements OnLoadMoreListener {

    /**
     * Argument key written by newInstance and by the recommended-film navigation, and read back in
     * onCreate.
     */
    public static final String PARAM_MOVIE_INFO = "PARAM_MOVIE_INFO";

    private String mParam1;
    private String mParam2;

    private MovieDetailViewModel mViewModel;
    private EpisodesListAdapter mEpisodesListAdapter;

    private RecyclerView mRecommendFilmRecyclerView;
    private FilmChannelAdapter mFilmChannelAdapter;

    private RecyclerView mCommentsRecyclerView;
    private FilmCommentAdapter mFilmCommentAdapter;

    private ImageView mIvPlay;
    private ImageView mFavorite;
    private ImageView mHeadBg;
    private RecyclerView mEpisodesRecyclerView;
    private MovieVideoView mVideoPlay;
    private TextView mTvTitle;
    private TextView mTvComments;
    private TextView filmTitle;
    private ConstraintLayout mConstraintLayout;
    private RelativeLayout mRlDetail;
    private ProgressBar mPlayProgressBar;
    private RefreshLayout mRefreshLayout;
    private AppCompatSpinner mSpinner;
    private LinearLayout mLlEpisodes;
    /**
     * The title on screen. It starts as the argument and is replaced by the DbUtils copy or by a
     * server response, and its id, tagId and newsType drive each request made here.
     */
    private NewsInfo mNewsInfo;

    private ImageView mIvBack;
    private LinearLayoutCompat mLlTool;

    /**
     * Set in onCreateView for showType 101, 104 or 105. It selects the layout, the header artwork
     * branch and the branch taken in the TV episode click handler.
     */
    private boolean isHorizontal = false;

    public PushMovieDetailFragment() {
        // Required empty public constructor
    }

    /**
     * The NewsInfo is stored as a Serializable in the arguments bundle, so it is restored when the
     * system recreates the fragment.
     */
    public static PushMovieDetailFragment newInstance(NewsInfo newsInfo) {
        PushMovieDetailFragment fragment = new PushMovieDetailFragment();
        Bundle args = new Bundle();
        args.putSerializable(PARAM_MOVIE_INFO, newsInfo);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            // With no arguments mNewsInfo stays null, so onCreateView inflates the default layout
            // and initView returns right after hiding the toolbar.
            mNewsInfo = (NewsInfo) getArguments().getSerializable(PARAM_MOVIE_INFO);
        }
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // ViewModelProvider(this) scopes the view model to this fragment, so its LiveData sources
        // outlive a recreated view.
        mViewModel = new ViewModelProvider(this).get(MovieDetailViewModel.class);
        View view;
        if (mNewsInfo != null) {
            // For example, showType 104 inflates fragment_movie_detail_one, while 102 or any other
            // value inflates fragment_movie_detail.
            if (mNewsInfo.showType == 101 ||
                    mNewsInfo.showType == 104 || mNewsInfo.showType == 105) {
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

    private void initView(View view, LayoutInflater inflater) {

        // The null check lets a layout without ll_tool pass through.
        mLlTool = view.findViewById(R.id.ll_tool);
        if (mLlTool != null) {
            mLlTool.setVisibility(View.GONE);
        }
        // Without a NewsInfo nothing else is bound, no requests are made, and the remaining views
        // keep their layout defaults.
        if (mNewsInfo == null)
            return;

        mIvBack = view.findViewById(R.id.iv_back);
        mIvBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The back icon defers to the activity's own back handling.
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

        // The icon reflects the favourite state at load time; doFavorite refreshes it after each
        // toggle.
        if (mFavorite != null) {
            if (DataSource.isFavorite(mNewsInfo))
                mFavorite.setImageResource(R.drawable.ic_baseline_favorite_24_p);
            else
                mFavorite.setImageResource(R.drawable.ic_baseline_favorite_24_n);

        }

        mPlayProgressBar = view.findViewById(R.id.progress_bar_play);

        filmTitle = view.findViewById(R.id.tv_film_title);
        filmTitle.setText(mNewsInfo.title);

        TextView textView = view.findViewById(R.id.tv_film_detail_score);
        // The score is formatted into the movie_score resource, and the play count is turned into
        // a String first for movie_plays.
        textView.setText(String.format(getString(R.string.movie_score), mNewsInfo.score));

        TextView textView1 = view.findViewById(R.id.tv_film_detail_play_times);
        textView1.setText(String.format(getString(R.string.movie_plays), String.valueOf(mNewsInfo.plays)));

        TextView textView2 = view.findViewById(R.id.tv_film_detail_content);
        textView2.setText(mNewsInfo.content);

        TextView textView3 = view.findViewById(R.id.tv_film_detail_release_in);
        textView3.setText(String.format(getString(R.string.movie_release_in), mNewsInfo.publishedTime));

        // Manual play. Any other Jzvd player is released, and this player stays hidden behind the
        // progress bar until onPlaying fires or an error toast is shown.
        mIvPlay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Timber.e("play on click");

                Jzvd.releaseAllVideos();
                mPlayProgressBar.setVisibility(View.VISIBLE);
                mVideoPlay.setVisibility(View.GONE);
                // The listener is one-shot: onPlaying removes it, so later playing events do not
                // repeat the snapshot and reveal.
                mVideoPlay.setVideoPlayListener(new VideoPlayListener() {
                    @Override
                    public void onPlaying() {
                        mPlayProgressBar.setVisibility(View.GONE);
                        // A bitmap of the detail area becomes the player's thumbnail before the
                        // player is made visible again.
                        Bitmap bitmap = Utils.getCacheBitmapFromView(mRlDetail);
                        mVideoPlay.thumbImageView.setImageBitmap(bitmap);
                        mVideoPlay.setVisibility(View.VISIBLE);
                        mVideoPlay.setVideoPlayListener(null);
                    }

                    @Override
                    public void onPlayError() {
                        mPlayProgressBar.setVisibility(View.GONE);
                        ToastUtils.showShort(R.string.get_play_url_error);
                    }

                });
                // Without a chosen episode, start from the last one in the list
                if (mNewsInfo != null && mNewsInfo.tvList != null && mNewsInfo.tvList.size() > 0 &&
                        TextUtils.isEmpty(mNewsInfo.epid)) {
                    mVideoPlay.setEpId(mNewsInfo.tvList.get(mNewsInfo.tvList.size() - 1).epid);
                    // The adapter highlight follows the episode picked above. For a tvList of 10
                    // entries and an empty epid, this selects the epid at index 9 and marks row 9.
                    if (mEpisodesListAdapter != null && mEpisodesListAdapter.getData() != null &&
                            mEpisodesListAdapter.getData().size() > 0)
                        mEpisodesListAdapter.setLastPosition(mEpisodesListAdapter.getData().size() - 1);
                }
                // The episode id and prepare flag are set before the simulated start-button click
                // that begins playback.
                mVideoPlay.setPrepare(true);
                mVideoPlay.startButton.performClick();
           }
        });

        // The player is looked up after the play listener is registered; that listener only
        // dereferences mVideoPlay when clicked, which happens after this assignment.
        mVideoPlay = view.findViewById(R.id.videoplayer);
        mVideoPlay.setVisibility(View.VISIBLE);
        // The stream URL comes from cloudDownloadUrl passed through Utils.decryptString and starts
        // in the normal, non-fullscreen window mode; setData hands the player the NewsInfo and the
        // hosting activity.
        mVideoPlay.setUp(Utils.decryptString(mNewsInfo.cloudDownloadUrl), mNewsInfo.title, Jzvd.SCREEN_WINDOW_NORMAL);
        mVideoPlay.setData(mNewsInfo, (AppCompatActivity) requireActivity(), 0, 0, 0);

        // Horizontal layouts load the thumbnail straight into the header. The vertical layout
        // shows it as a poster and puts a blurred, colour-filtered copy into the header.
        if (isHorizontal) {
            mHeadBg = view.findViewById(R.id.ll_movie_detail_bg);
            mHeadBg.setVisibility(View.VISIBLE);
            AppGlide.load(requireContext(), Utils.decryptString(mNewsInfo.thumbnailUrl), mHeadBg);
        } else {
            ImageView imageView = view.findViewById(R.id.iv_film_detail_poster);
            AppGlide.load_fitCenter_centerCrop(requireContext(), Utils.decryptString(mNewsInfo.thumbnailUrl), imageView);

            mHeadBg = view.findViewById(R.id.ll_movie_detail_bg);
            mHeadBg.setVisibility(View.VISIBLE);

            // CenterCrop then BlurTransformation(15) run in that order. A CustomTarget receives
            // the result so a MULTIPLY colour filter can be applied to a wrapped copy before it is
            // set on mHeadBg.
            AppGlide.with(requireContext())
                    .load(Utils.decryptString(mNewsInfo.thumbnailUrl))
                    .transform(new MultiTransformation<>(new CenterCrop(), new BlurTransformation(15)))
                    .into(new CustomTarget<Drawable>() {
                        @Override
                        public void onResourceReady(@NonNull Drawable resource,
                                                    @Nullable Transition<? super Drawable> transition) {
                            Drawable drawable = DrawableCompat.wrap(resource.getCurrent());
                            drawable.setColorFilter(-7829368, PorterDuff.Mode.MULTIPLY);
                            mHeadBg.setImageDrawable(drawable);
                        }

                        @Override
                        public void onLoadCleared(@Nullable Drawable placeholder) {

                        }
                    });
        }

        // Binds the banner ad in ad_box; onDestroy unbinds the same "movie_banner" slot.
        showNativeBanner(view, inflater);

        mLlEpisodes = view.findViewById(R.id.ll_episodes);
        mSpinner = view.findViewById(R.id.spinner_episodes);

        mEpisodesRecyclerView = view.findViewById(R.id.rv_film_detail_episodes);
        // Only "TV" titles get an episode adapter here. For other types mEpisodesListAdapter stays
        // null unless the news observer later receives a non-empty tvList and builds one.
        if ("TV".equals(mNewsInfo.newsType)) {
            final GridLayoutManager layoutManager = new GridLayoutManager(requireContext(), 1);
            mEpisodesRecyclerView.setLayoutManager(layoutManager);
            mEpisodesListAdapter = new EpisodesListAdapter(new ArrayList<>());
            mEpisodesListAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    // getItem can give null, so the title is changed only for a real item;
                    // playback still restarts with the previous episode id.
                    final NewsInfo.EpisodesInfo episodesInfo = (NewsInfo.EpisodesInfo) adapter.getItem(position);
                    if (episodesInfo != null && filmTitle != null)
                        filmTitle.setText(episodesInfo.title);

                    // In both branches the current playback is released, the player is hidden, the
                    // local play URL is reset, a one-shot listener is attached, and the clicked
                    // episode is started. The clicked row is marked as the last position after the
                    // start click.
                    if (isHorizontal) {
                        mPlayProgressBar.setVisibility(View.VISIBLE);
                        mVideoPlay.release();
                        mVideoPlay.setVisibility(View.GONE);
                        mVideoPlay.setLocalPlayUrl("");
                        mVideoPlay.setVideoPlayListener(new VideoPlayListener() {
                            @Override
                            public void onPlaying() {
                                mPlayProgressBar.setVisibility(View.GONE);
                                Bitmap bitmap = Utils.getCacheBitmapFromView(mRlDetail);
                                mVideoPlay.thumbImageView.setImageBitmap(bitmap);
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

                        if (null != episodesInfo)
                            mVideoPlay.setEpId(episodesInfo.epid);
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
                                Bitmap bitmap = Utils.getCacheBitmapFromView(mRlDetail);
                                mVideoPlay.thumbImageView.setImageBitmap(bitmap);
                                mVideoPlay.setVisibility(View.VISIBLE);
                                mVideoPlay.setVideoPlayListener(null);
                            }

                            @Override
                            public void onPlayError() {
                                mPlayProgressBar.setVisibility(View.GONE);
                                ToastUtils.showShort(R.string.get_play_url_error);
                            }
                        });

                        if (null != episodesInfo)
                            mVideoPlay.setEpId(episodesInfo.epid);
                        mVideoPlay.setPrepare(true);
                        mVideoPlay.startButton.performClick();
                        ((EpisodesListAdapter) adapter).setLastPosition(position);
                    }
                }
            });
            mEpisodesRecyclerView.setAdapter(mEpisodesListAdapter);
        }

        // Prefer a downloaded copy; otherwise fetch the details from the server
        NewsInfo newsInfo = DbUtils.getDownloadNews(mNewsInfo);
        // The downloaded copy is used only when it has a sourceUrl. In that case no detail request
        // is made, and the episode rows come from the copy's tvList.
        if (null != newsInfo && !TextUtils.isEmpty(newsInfo.sourceUrl)) {
            mNewsInfo = newsInfo;
            if (mNewsInfo.tvList != null && mNewsInfo.tvList.size() > 0 && mEpisodesListAdapter != null) {
                mEpisodesListAdapter.addData(mNewsInfo.tvList);

                // The stored epid is matched against the list and the search stops at the first
                // hit. For example, a match at tvList[3] highlights row 3; no match leaves the
                // highlight as it was.
                if (!TextUtils.isEmpty(mNewsInfo.epid)) {
                    for (int i = 0; i < mNewsInfo.tvList.size(); i++) {
                        if (mNewsInfo.tvList.get(i).epid.equals(mNewsInfo.epid)) {
                            mEpisodesListAdapter.setLastPosition(i);
                            break;
                        }
                    }
                }
            }
            // The download task is keyed by the URL built from the NewsInfo. When it is complete,
            // the player is given the local file path and episode id, and the simulated play click
            // starts it at once.
            VideoTaskItem taskItem = VideoDownloadManager.getInstance().getTaskItem(Utils.getDownloadUrlWithNewsInfo(mNewsInfo));
            if (taskItem.isCompleted()) {
                mVideoPlay.setLocalPlayUrl(taskItem.getFilePath());
                mVideoPlay.setEpId(mNewsInfo.epid);
                mIvPlay.performClick();
            }
        } else {
            // The loading dialog opened here is closed at the end of the news observer, after the
            // response has been processed.
            DialogUtil.createLoadingDialog(requireActivity());
            // The season id is null for this first request; the season spinner later sends a
            // season's ssId through the same call and the same observer.
            mViewModel.getNewsInfo(mNewsInfo.id, "" + mNewsInfo.tagId, null).observe(
                    getViewLifecycleOwner(), getNewsInfoObserver()
            );
        }

        mRecommendFilmRecyclerView = view.findViewById(R.id.rv_film_detail_recommend);
        final LinearLayoutManager linearLayoutManager = new LinearLayoutManager(requireContext());
        mRecommendFilmRecyclerView.setLayoutManager(linearLayoutManager);
        mFilmChannelAdapter = new FilmChannelAdapter(new ArrayList<>(), mNewsInfo.newsType);
        mRecommendFilmRecyclerView.setAdapter(mFilmChannelAdapter);

        mFilmChannelAdapter.setOutClickListener(new FilmChannelAdapter.OnOUtItemClickListener() {
            @Override
            public void onItemClick(NewsInfo newsInfo) {
                // Opening a recommendation navigates to a fresh instance of this destination,
                // carrying the chosen NewsInfo under PARAM_MOVIE_INFO. The listener is then
                // cleared and the player released, so the old screen's playback stops.
                NavController navController = NavHostFragment.findNavController(PushMovieDetailFragment.this);

                final Bundle bundle = new Bundle();
                bundle.putSerializable(PARAM_MOVIE_INFO, newsInfo);
                navController.navigate(R.id.action_nav_movie_push_self, bundle);

                mVideoPlay.setVideoPlayListener(null);
                mVideoPlay.release();
            }
        });


        // The view lifecycle owner stops these updates once this view is destroyed.
        mViewModel.getRecommendFilm(mNewsInfo.id, mNewsInfo.tagId, mNewsInfo.newsType).observe(
                getViewLifecycleOwner(), new Observer<RecommendFilmList>() {
                    @Override
                    public void onChanged(RecommendFilmList recommendFilmList) {
                        if (recommendFilmList.channels != null && recommendFilmList.channels.size() > 0) {
                            for (ChannelInfo channelInfo : recommendFilmList.channels) {
                                // Maps each channel's showType to an adapter item type. 101, 102,
                                // 103 and 105 are kept as they are; every other value, including
                                // 104, becomes 100.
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
                                        break;
                                }
                            }
                            // addData appends, so each emission adds its channels after the ones
                            // already shown.
                            mFilmChannelAdapter.addData(recommendFilmList.channels);
                        }
                    }
                }
        );

        mCommentsRecyclerView = view.findViewById(R.id.rv_film_detail_comments);
        final LinearLayoutManager linearLayoutManager1 = new LinearLayoutManager(requireContext());
        mCommentsRecyclerView.setLayoutManager(linearLayoutManager1);
        mFilmCommentAdapter = new FilmCommentAdapter("movie_native", new ArrayList<>());
        mCommentsRecyclerView.setAdapter(mFilmCommentAdapter);

        mRefreshLayout = view.findViewById(R.id.swipeToLoadLayout);
        mRefreshLayout.setOnLoadMoreListener(this);
        // Only load-more is active; pull-to-refresh is switched off, so comment pages are only
        // ever appended.
        mRefreshLayout.setEnableRefresh(false);

        // false asks for the first comment page; onLoadMore passes true for the following pages.
        mViewModel.getComments(mNewsInfo.id, false).observe(
                getViewLifecycleOwner(), getCommentObserver()
        );

        // "MV" titles start playing at once through a simulated play click.
        if (null != mIvPlay && "MV".equals(mNewsInfo.newsType))
            mIvPlay.performClick();
    }

    /**
     * Both observers are created once and reused by every observe call, so first loads, season
     * changes and load-more pages share one handler each.
     */
    private Observer<NewsInfo> mNewsInfoObserver;
    private Observer<List<FilmComment>> mCommentObserver;

    private Observer<NewsInfo> getNewsInfoObserver() {
        if (mNewsInfoObserver == null) {
            mNewsInfoObserver = new Observer<NewsInfo>() {
                @Override
                public void onChanged(NewsInfo newsInfo) {
                    Timber.i("get news info: %s", GsonUtils.toJson(newsInfo));
                    // The episode list is rebuilt only when the response has a non-empty tvList.
                    // The current epid is copied onto the new object before it replaces mNewsInfo,
                    // so the chosen episode survives the refresh.
                    if (newsInfo != null && newsInfo.tvList != null && newsInfo.tvList.size() > 0) {
                        newsInfo.epid = mNewsInfo.epid;
                        mNewsInfo = newsInfo;

                        // A new layout manager and adapter, built from a copy of tvList, replace
                        // any adapter attached in initView for "TV" titles.
                        mEpisodesRecyclerView.setLayoutManager(new GridLayoutManager(requireContext(), 1));
                        mEpisodesListAdapter = new EpisodesListAdapter(new ArrayList<>(newsInfo.tvList));
                        mEpisodesListAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                            @Override
                            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                                // This handler runs the same playback steps as the initView
                                // handlers, without the horizontal branch.
                                final NewsInfo.EpisodesInfo episodesInfo = (NewsInfo.EpisodesInfo) adapter.getItem(position);
                                if (episodesInfo != null && filmTitle != null)
                                    filmTitle.setText(episodesInfo.title);
                                mPlayProgressBar.setVisibility(View.VISIBLE);
                                mVideoPlay.release();
                                mVideoPlay.setVisibility(View.GONE);
                                mVideoPlay.setLocalPlayUrl("");
                                mVideoPlay.setVideoPlayListener(new VideoPlayListener() {
                                    @Override
                                    public void onPlaying() {
                                        mPlayProgressBar.setVisibility(View.GONE);
                                        Bitmap bitmap = Utils.getCacheBitmapFromView(mRlDetail);
                                        mVideoPlay.thumbImageView.setImageBitmap(bitmap);
                                        mVideoPlay.setVisibility(View.VISIBLE);
                                        mVideoPlay.setVideoPlayListener(null);
                                    }

                                    @Override
                                    public void onPlayError() {
                                        mPlayProgressBar.setVisibility(View.GONE);
                                        ToastUtils.showShort(R.string.get_play_url_error);
                                    }

                                });
                                if (null != episodesInfo)
                                    mVideoPlay.setEpId(episodesInfo.epid);
                                mVideoPlay.setPrepare(true);
                                mVideoPlay.startButton.performClick();
                                ((EpisodesListAdapter) adapter).setLastPosition(position);
                            }
                        });
                        mEpisodesRecyclerView.setAdapter(mEpisodesListAdapter);
                    }

                    // Restores the highlight from the epid carried over above, marking the first
                    // row whose epid is equal to it.
                    if (newsInfo != null && newsInfo.tvList != null && !TextUtils.isEmpty(mNewsInfo.epid)) {
                        for (int i = 0; i < newsInfo.tvList.size(); i++) {
                            if (newsInfo.tvList.get(i).epid.equals(mNewsInfo.epid)) {
                                mEpisodesListAdapter.setLastPosition(i);
                                break;
                            }
                        }
                    }

                    // Index of the loaded season in the spinner, 0 when no ssId matches. For
                    // seasons S1, S2, S3 with ssId of S2 it is 1.
                    int spinnerSelection = 0;
                    // The spinner is built only when the response lists seasons and the layout has
                    // a spinner. Its entries are the season names in list order.
                    if (newsInfo != null && newsInfo.season != null && newsInfo.season.size() > 0
                            && mSpinner != null) {
                        List<String> seasonStrings = new ArrayList<>();
                        NewsInfo.SeasonInfo seasonInfo;
                        for (int i = 0; i < newsInfo.season.size(); i++) {
                            seasonInfo = newsInfo.season.get(i);
                            if (newsInfo.ssId != null && newsInfo.ssId.equals(seasonInfo.ssId))
                                spinnerSelection = i;
                            seasonStrings.add(seasonInfo.ssName);
                        }

                        ArrayAdapter arrayAdapter = new ArrayAdapter<>(requireActivity(),
                                R.layout.spinner_item, seasonStrings);
                        arrayAdapter.setDropDownViewResource(R.layout.dropdown_stytle);
                        mSpinner.setVisibility(View.VISIBLE);
                        mSpinner.setAdapter(arrayAdapter);
                        // Detach the listener so the initial selection does not trigger a reload
                        mSpinner.setOnItemSelectedListener(null);
                        // The loaded season is selected while no listener is attached, so this
                        // call does not start a request.
                        mSpinner.setSelection(spinnerSelection, true);
                        Timber.i("spinnerSelection: %s", spinnerSelection);
                        // The loaded index is captured so that picking the season already shown
                        // does nothing. For example, with index 1 loaded, picking 1 is ignored,
                        // while picking 2 requests season.get(2).ssId.
                        final int finalSpinnerSelection = spinnerSelection;
                        mSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                            @Override
                            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                                Timber.i("onItemSelected finalSpinnerSelection: %s  position: %s", finalSpinnerSelection, position);
                                if (finalSpinnerSelection != position) {
                                    DialogUtil.createLoadingDialog(requireActivity());
                                    // The new season's response goes through this same observer,
                                    // which rebuilds the episodes and spinner and starts playback
                                    // again.
                                    mViewModel.getNewsInfo(mNewsInfo.id, "" + mNewsInfo.tagId, newsInfo.season.get(position).ssId).observe(
                                            getViewLifecycleOwner(), getNewsInfoObserver()
                                    );
                                }
                            }

                            @Override
                            public void onNothingSelected(AdapterView<?> parent) {

                            }
                        });
                    }

                    // Each response, including one with no episodes, ends by starting playback
                    // through the play button and closing the loading dialog.
                    mIvPlay.performClick();
                    DialogUtil.closeLoadingDialog(requireActivity());
                }
            };
        }

        return mNewsInfoObserver;
    }

    private Observer<List<FilmComment>> getCommentObserver() {
        if (mCommentObserver == null) {
            mCommentObserver = new Observer<List<FilmComment>>() {
                @Override
                public void onChanged(List<FilmComment> filmComments) {
                    // The received list is changed in place: each comment gets item type 1000, and
                    // one extra item of type 888 is appended as the footer before everything is
                    // added to the adapter.
                    if (filmComments != null && filmComments.size() > 0) {
                        if (mTvComments != null)
                            mTvComments.setVisibility(View.VISIBLE);
                        for (FilmComment filmComment : filmComments) {
                            filmComment.setItemType(1000);
                        }
                        // Trailing footer item
                        FilmComment filmComment = new FilmComment();
                        filmComment.setItemType(888);
                        filmComments.add(filmComment);

                        mFilmCommentAdapter.addData(filmComments);
                    }
                    // Load-more is finished even when the page is null or empty, so the refresh
                    // layout's loading indicator does not stay up.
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
    public void onLoadMore(RefreshLayout refreshlayout) {
        // true asks the view model for the next comment page; the result is appended by the shared
        // comment observer.
        mViewModel.getComments(mNewsInfo.id, true).observe(
                getViewLifecycleOwner(), getCommentObserver()
        );
    }

    /**
     * An AdViewHelper with the native_banner_ad_unit layout is attached only if the box has none,
     * then a new ad from the "movie_banner" slot is bound into it.
     */
    private void showNativeBanner(View view, LayoutInflater inflater) {
        NativeAdBox adBox = view.findViewById(R.id.ad_box);

        if (null == adBox.getAdHelper())
            adBox.setAdHelper(new AdViewHelper(adBox.getContext(), R.layout.native_banner_ad_unit));

        adBox.setNativeAd(AdsManager.getAd("movie_banner").newAd());
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unbinds the banner slot bound in showNativeBanner when the fragment is destroyed.
        AdsManager.getAd("movie_banner").unbindView();
    }


    /**
     * Toggles the favourite entry in the database from the current DataSource state, shows the
     * matching toast with the application context, then schedules an icon refresh.
     */
    private void doFavorite() {
        if (DataSource.isFavorite(mNewsInfo)) {
            DbUtils.removeFavoriteNews(mNewsInfo);
            com.daldeno.huluflix.moviebox.utils.ToastUtils.showToastCustom(APP.getAppContext(), R.string.remove_favorite);
        } else {
            DbUtils.addFavoriteNews(mNewsInfo);
            com.daldeno.huluflix.moviebox.utils.ToastUtils.showToastCustom(APP.getAppContext(), R.string.add_favorite);
        }

        // The icon is re-read from DataSource 1000 ms later on the main looper, not right after
        // the database call.
        new Handler(Looper.getMainLooper()).postDelayed(() -> updateIconAndData(), 1000L);

    }

    /**
     * Sets the filled or outlined icon from the current favourite state, the same mapping initView
     * uses at load time.
     */
    private void updateIconAndData() {
        if (DataSource.isFavorite(mNewsInfo))
            mFavorite.setImageResource(R.drawable.ic_baseline_favorite_24_p);
        else
            mFavorite.setImageResource(R.drawable.ic_baseline_favorite_24_n);
    }

}
