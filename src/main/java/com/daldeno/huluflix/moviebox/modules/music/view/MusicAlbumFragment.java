/*
 * Shows one music album: its cover, a blurred header, the title and description, a paged track
 * list with ad slots mixed in, and a native banner. When the player service already has a queue,
 * it also shows a swipeable mini-player strip. The album arrives in the arguments as a
 * ChannelInfo. initView builds the views, then initData subscribes to the view model's list
 * LiveData and asks for the first page, and onLoadMore asks for further pages. The shared observer
 * strips old ad slots, inserts new ones every showAdInterval tracks, and replaces or appends the
 * adapter data depending on isMore. Taps save the ad-free track list, show the "music_play" ad and
 * open the player once it closes, while the state listener keeps the strip and play button in step
 * with BackstageMusicService.
 */
package com.daldeno.huluflix.moviebox.modules.music.view;

import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.graphics.drawable.DrawableCompat;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.navigation.NavController;
import androidx.navigation.fragment.NavHostFragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.PagerSnapHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.CacheDiskStaticUtils;
import com.bumptech.glide.load.MultiTransformation;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.okhttp3.AppGlide;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.daldeno.huluflix.moviebox.R;
import com.daldeno.huluflix.moviebox.ad.AdListener;
import com.daldeno.huluflix.moviebox.ad.AdViewHelper;
import com.daldeno.huluflix.moviebox.ad.AdsManager;
import com.daldeno.huluflix.moviebox.ad.BaseAd;
import com.daldeno.huluflix.moviebox.ad.NativeAdBox;
import com.daldeno.huluflix.moviebox.bean.ChannelInfo;
import com.daldeno.huluflix.moviebox.bean.NewsDetailBean;
import com.daldeno.huluflix.moviebox.bean.NewsDetailBigBean;
import com.daldeno.huluflix.moviebox.bean.NewsInfo;
import com.daldeno.huluflix.moviebox.common.music.Music;
import com.daldeno.huluflix.moviebox.common.music.MusicService;
import com.daldeno.huluflix.moviebox.fragment.BaseFragment;
import com.daldeno.huluflix.moviebox.modules.music.adapter.MusicListAdapter;
import com.daldeno.huluflix.moviebox.modules.music.adapter.MusicVpBottomAdapter;
import com.daldeno.huluflix.moviebox.modules.music.server.BackstageMusicService;
import com.daldeno.huluflix.moviebox.modules.music.viewmodel.MusicAlbumViewModel;
import com.daldeno.huluflix.moviebox.utils.DataReportUtils;
import com.daldeno.huluflix.moviebox.utils.DialogUtil;
import com.daldeno.huluflix.moviebox.utils.Utils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import jp.wasabeef.glide.transformations.BlurTransformation;

/**
 * 音乐专辑详情
 */
public class MusicAlbumFragment extends BaseFragment implements OnLoadMoreListener {
    /**
     * Argument key under which onCreate expects the album's ChannelInfo as a Serializable.
     */
    public static final String PARAM_ALBUM_INFO = "PARAM_ALBUM_INFO";
    private RecyclerView mRecyclerView;
    private RefreshLayout mRefreshLayout;
    private MusicAlbumViewModel mViewModel;

    /**
     * Passed unchanged on every list request; nothing in this class puts entries into it, so
     * requests go out with an empty condition map.
     */
    private Map<String, String> mConditionMap = new HashMap<>();
    private RecyclerView mRvBottomMusic;
    private FloatingActionButton mFabPlay;
    private LinearLayout mRlBottomControl;
    private TextView mTvDuration;
    private ImageView mHeadBg;

    // the fragment initialization parameters
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";

    private String mParam1;
    private String mParam2;

    /**
     * Album being shown. The observer replaces it with the channel that comes back with each
     * result, so later ad spacing follows that value.
     */
    private ChannelInfo mChannelInfo;

    public MusicAlbumFragment() {
        // Required empty public constructor
    }

    /**
     * Use this factory method to create a new instance of
     * this fragment using the provided parameters.
     *
     * @param param1 Parameter 1.
     * @param param2 Parameter 2.
     * @return A new instance of fragment MusicAlbumFragment.
     */
    public static MusicAlbumFragment newInstance(String param1, String param2) {
        // Only the two string params go into the Bundle, not PARAM_ALBUM_INFO, so a fragment built
        // by this factory has no ChannelInfo and initView stops at its null check.
        MusicAlbumFragment fragment = new MusicAlbumFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            mParam1 = getArguments().getString(ARG_PARAM1);
            mParam2 = getArguments().getString(ARG_PARAM2);
            mChannelInfo = (ChannelInfo) getArguments().getSerializable(PARAM_ALBUM_INFO);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Scoped to this fragment, so the loaded list outlives a view recreation but not the
        // fragment itself.
        mViewModel = new ViewModelProvider(this).get(MusicAlbumViewModel.class);
        // Inflate the layout for this fragment
        View rootView = inflater.inflate(R.layout.fragment_music_album, container, false);
        // initView also starts the first data load, so the view model must exist before it runs.
        initView(rootView, inflater);
        return rootView;
    }

    private void initView(View rootView, LayoutInflater inflater) {
        // Without an album nothing is wired: no listeners, no adapter and no load request.
        if (mChannelInfo == null) return;
        ImageView ivBack = rootView.findViewById(R.id.iv_back);
        ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                requireActivity().onBackPressed();
            }
        });
        //广告banner
        showNativeBanner(rootView, inflater);
        mRefreshLayout = rootView.findViewById(R.id.swipeToLoadLayout);
        mRefreshLayout.setOnLoadMoreListener(this);
        // Only pulling up to load more is enabled; pull-down refresh is off, and this fragment's
        // onLoadMore is the callback.
        mRefreshLayout.setEnableRefresh(false);

        mRecyclerView = rootView.findViewById(R.id.rv_music_list);
        LinearLayoutManager layoutManager =
                new LinearLayoutManager(requireContext());
        mRecyclerView.setLayoutManager(layoutManager);

        //封面海报
        ImageView ivAlbum = rootView.findViewById(R.id.iv_album_poster);
        AppGlide.load(requireContext(), Utils.decryptString(mChannelInfo.imgUrl), ivAlbum);

        //模糊背景
        mHeadBg = rootView.findViewById(R.id.head_music_album_bg);
        // Loads the same image again, center-cropped and blurred with radius 15, into a
        // CustomTarget so the drawable can be tinted before it is shown.
        AppGlide.with(this).load(Utils.decryptString(mChannelInfo.imgUrl))
                .transform(new MultiTransformation(new CenterCrop(), new BlurTransformation(15)))
                .into(new CustomTarget<Drawable>() {
                    @Override
                    public void onResourceReady(@NonNull Drawable resource, @Nullable Transition<? super Drawable> transition) {
                        // Wraps the current frame so a color filter can be applied to it.
                        Drawable wrapDrawable = DrawableCompat.wrap(resource.getCurrent());
                        int color = new Integer(0xff888888);
                        // MULTIPLY scales each channel of the blurred image by the filter color's
                        // channel, so it can only darken the image.
                        wrapDrawable.setColorFilter(color, PorterDuff.Mode.MULTIPLY);
                        mHeadBg.setImageDrawable(wrapDrawable);

                    }

                    // Nothing is released here, so the header keeps its last drawable.
                    @Override
                    public void onLoadCleared(@Nullable Drawable placeholder) {
                    }
                });

        //标题
        TextView tvTitle = rootView.findViewById(R.id.tv_album_title);
        tvTitle.setText(mChannelInfo.title);
        //描述
        TextView tvContent = rootView.findViewById(R.id.tv_album_content);
        tvContent.setText(mChannelInfo.description);

        TextView playAll = rootView.findViewById(R.id.tv_music_album_play_all);
        playAll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Debounce shared through lastClick with the item taps and the play button: a tap
                // within 1000 ms of the last accepted one is ignored. For example, taps at 0 ms
                // and 600 ms start only one playback.
                if (System.currentTimeMillis() - lastClick > 1000L) {
                    lastClick = System.currentTimeMillis();
                    List<NewsInfo> dataList = mMusicListAdapter.getData();
                    // Before anything has loaded, the list is empty and the button does nothing.
                    if (dataList.size() > 0) {
                        NewsDetailBigBean detailBigBean = new NewsDetailBigBean();
                        detailBigBean.pos = 0;
                        detailBigBean.model = new NewsDetailBean();
                        detailBigBean.model.channel = mChannelInfo;
                        detailBigBean.model.entities = new ArrayList<>(removeAdItem(mMusicListAdapter.getData()));
                        // The list is saved with pos 0 before the ad is shown; navigation itself
                        // waits for the ad's close callback.
                        mViewModel.saveMusicList(mChannelInfo.tagId, detailBigBean);
                        AdsManager.showAd(getActivity(), "music_play", new AdListener.CallBack() {
                            @Override
                            public void onAdClose(BaseAd base, boolean isLoad, String reason) {
                                super.onAdClose(base, isLoad, reason);
                                // The adapter is read again when the ad closes, so tracks appended
                                // by a load-more in the meantime are included in the list the
                                // player reads from this cache key.
                                CacheDiskStaticUtils.put("PARAM_MUSIC_LIST", new ArrayList<>(removeAdItem(mMusicListAdapter.getData())));
                                NavController controller = NavHostFragment.findNavController(MusicAlbumFragment.this);
                                Bundle bundle = new Bundle();
                                // Marks a play-all start at the first track.
                                bundle.putBoolean("PARAM_MUSIC_IS_PLAY_ALL", true);
                                bundle.putInt("PARAM_MUSIC_INDEX", 0);
                                controller.navigate(R.id.action_nav_music_audio_album_to_nav_music_audio_play, bundle);
                            }
                        });
                    }
                }
            }
        });


        // Created with an empty list; the observer fills it.
        mMusicListAdapter = new MusicListAdapter("music_native", new ArrayList<>());

        mMusicListAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                if (System.currentTimeMillis() - lastClick > 1000L) {
                    lastClick = System.currentTimeMillis();
                    // Taps on ad slots do nothing. position counts the ad slots in the adapter
                    // list (the saved scroll position does too).
                    if (((NewsInfo) adapter.getItem(position)).getItemType() == 888) {
                        return;
                    }
                    NewsDetailBigBean detailBigBean = new NewsDetailBigBean();
                    // The saved position counts ad slots; the player index is worked out
                    // separately below.
                    detailBigBean.pos = position;
                    detailBigBean.model = new NewsDetailBean();
                    detailBigBean.model.channel = mChannelInfo;
                    detailBigBean.model.entities = new ArrayList<>(removeAdItem(mMusicListAdapter.getData()));
                    mViewModel.saveMusicList(mChannelInfo.tagId, detailBigBean);
                    AdsManager.showAd(getActivity(), "music_play", new AdListener.CallBack() {
                        @Override
                        public void onAdClose(BaseAd base, boolean isLoad, String reason) {
                            super.onAdClose(base, isLoad, reason);
                            // The player gets the tracks only, and the tapped track's place among them.
                            CacheDiskStaticUtils.put("PARAM_MUSIC_LIST", new ArrayList<NewsInfo>(removeAdItem(adapter.getData())));
                            NavController controller = NavHostFragment.findNavController(MusicAlbumFragment.this);
                            Bundle bundle = new Bundle();
                            // Converts the adapter position into a track index by counting the
                            // non-ad rows before it. Example: with rows t0 t1 ad t2 t3, tapping
                            // position 4 gives subList t0 t1 ad t2, which leaves 3 tracks, so t3
                            // plays as index 3.
                            bundle.putInt("PARAM_MUSIC_INDEX", removeAdItem(adapter.getData().subList(0, position)).size());
                            controller.navigate(R.id.action_nav_music_audio_album_to_nav_music_audio_play, bundle);
                        }
                    });
                }
            }
        });
        mRecyclerView.setAdapter(mMusicListAdapter);

        mRlBottomControl = rootView.findViewById(R.id.rl_bottom_control);
        mRvBottomMusic = rootView.findViewById(R.id.rv_bottom_music);
        mTvDuration = rootView.findViewById(R.id.tv_duration);
        mFabPlay = rootView.findViewById(R.id.fab_play);
        initData();
    }

    /**
     * Tells the shared observer whether a result is a first page (replace the data and restore the
     * scroll) or a further page (append). initData clears it and onLoadMore sets it.
     */
    private boolean isMore = false;
    private void initData() {
        isMore = false;
        // The observer closes this dialog when a result arrives.
        DialogUtil.createLoadingDialog(requireActivity());
        // Observing with the view's lifecycle ties delivery to the current view; getObserver hands
        // back the same observer object every time.
        mViewModel.mMusicList.observe(getViewLifecycleOwner(), getObserver());
        // false requests the first page.
        mViewModel.getMusicList(mChannelInfo.tagId, mConditionMap, false);
        List<Music> playingList = BackstageMusicService.getInstance().getPlayingList();
        // The strip and the state listener are set up only when the service already has a queue at
        // this moment; a queue started later shows no strip until the view is rebuilt.
        if (playingList == null || playingList.size() <= 0) {
            mRlBottomControl.setVisibility(View.GONE);
        } else {
            mRlBottomControl.setVisibility(View.VISIBLE);
            // onDestroy removes this listener.
            BackstageMusicService.getInstance().addStateChangeListener(mStateChangeListener);
            mRvBottomMusic.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.HORIZONTAL, false));
            mMusicBottomListAdapter = new MusicVpBottomAdapter(playingList);
            mRvBottomMusic.setAdapter(mMusicBottomListAdapter);
            // Snapping makes one track card settle at a time; the scroll listener then reads which
            // one it is.
            PagerSnapHelper snapHelper = new PagerSnapHelper();
            snapHelper.attachToRecyclerView(mRvBottomMusic);
            mRvBottomMusic.addOnScrollListener(new RecyclerView.OnScrollListener() {
                @Override
                public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                    super.onScrollStateChanged(recyclerView, newState);
                    if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                        //当前水平方向显示的item数组中第一个item的索引
                        int scrollPos = ((LinearLayoutManager) mRvBottomMusic.getLayoutManager()).findFirstCompletelyVisibleItemPosition();
                        // curPos stays 0 unless the service is playing. Traced: playing track 3
                        // and settling on 5 plays 5; paused and settling on 2 plays 2; paused and
                        // settling on 0 does nothing.
                        int curPos = 0;
                        if (BackstageMusicService.getInstance().isPlaying()) {
                            curPos = BackstageMusicService.getInstance().getMusicIndex();
                        }
                        // NO_POSITION means no card is fully visible, and then nothing is played.
                        if (scrollPos != RecyclerView.NO_POSITION) {
                            if (BackstageMusicService.getInstance().isPlaying() && scrollPos != curPos) {  //正在播放状态
                                BackstageMusicService.getInstance().playWithPos(scrollPos);
                            } else if (curPos != scrollPos) { //暂停状态
                                BackstageMusicService.getInstance().playWithPos(scrollPos);
                            }
                        }
                    }
                }
            });
            // Opens the strip on the service's current track.
            mRvBottomMusic.scrollToPosition(BackstageMusicService.getInstance().getMusicIndex());
            mFabPlay.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (System.currentTimeMillis() - lastClick > 1000L) {
                        lastClick = System.currentTimeMillis();
                        BackstageMusicService.getInstance().playOrPause();
                    }
                }
            });
            // Sets the initial icon from the service's state; onPlay and onPause update it
            // afterwards.
            if (BackstageMusicService.getInstance().isPlaying()) {
                mFabPlay.setImageResource(R.drawable.btn_playback_pause_light);
            } else {
                mFabPlay.setImageResource(R.drawable.btn_playback_play_light);
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Drops this fragment from the singleton service's listeners so callbacks stop reaching
        // its views; this runs even when initData never registered it.
        BackstageMusicService.getInstance().removeStateChangeListener(mStateChangeListener);
        mStateChangeListener = null;
    }

    private MusicListAdapter mMusicListAdapter;
    private Observer<NewsDetailBigBean> mMusicListObserver;
    private int showAdInterval = 0;

    private Observer<NewsDetailBigBean> getObserver() {
        // Built once and reused, so every observe call across view recreations uses the same
        // object.
        if (mMusicListObserver == null) {
            mMusicListObserver = new Observer<NewsDetailBigBean>() {
                @Override
                public void onChanged(NewsDetailBigBean detailBigBean) {
                    // A result with no tracks ends the load-more spinner instead of changing the
                    // list.
                    if (detailBigBean.model != null && detailBigBean.model.entities != null && detailBigBean.model.entities.size() > 0) {
                        // If the adapter already holds rows, this is a later page and is reported
                        // as FEED_SUCCESS; otherwise it is reported as the first load.
                        if (mMusicListAdapter != null && mMusicListAdapter.getData().size() > 0) {
                            if (mChannelInfo != null) {
                                DataReportUtils.postReport("FEED_SUCCESS", "MUSIC", null, Integer.valueOf(mChannelInfo.tagId), 0L, null);
                            }
                        } else {
                            if (mChannelInfo != null) {
                                DataReportUtils.postReport("FIRST_LOAD_SUCCESS", "MUSIC", null, Integer.valueOf(mChannelInfo.tagId), 0L, null);
                            }
                        }
                        if (detailBigBean.model.channel != null) {
                            mChannelInfo = detailBigBean.model.channel; //更新频道
                        }
                        // Entries already marked 888 are removed in place, and every other entry
                        // is marked as a track row (1000) before new ad slots are laid out.
                        Iterator<NewsInfo> iterator = detailBigBean.model.entities.iterator();
                        while (iterator.hasNext()) {
                            NewsInfo info = iterator.next();
                            if (info.getItemType() == 888) {
                                iterator.remove();
                                continue;
                            }
                            info.setItemType(1000);
                        }
                        ArrayList<NewsInfo> listInfos = new ArrayList<>(detailBigBean.model.entities);

                        // 处理广告
                        ArrayList<NewsInfo> adList = new ArrayList<>();
                        // j runs one past the end so a slot can follow the last track. With 5
                        // tracks and interval 2 the rows are t0 t1 ad t2 t3 ad t4; with 6 tracks a
                        // final ad follows t5. Counting restarts for each page, and an interval of
                        // 0 or less adds no slots.
                        for (int j = 0; j <= listInfos.size(); j++) {
                            if (j > 0 && mChannelInfo != null && mChannelInfo.showAdInterval > 0 && j % mChannelInfo.showAdInterval == 0) {
                                NewsInfo adInfo = new NewsInfo();
                                adInfo.setItemType(888);
                                adList.add(adInfo);
                            }
                            if (j < listInfos.size()) {
                                NewsInfo newsInfo = listInfos.get(j);
                                newsInfo.setItemType(1000);
                                adList.add(newsInfo);
                            }
                        }
                        showAdInterval = mChannelInfo.showAdInterval;

                        if (!isMore){
                            mMusicListAdapter.setNewData(adList);
                            // Caps the saved position at the last row so a shorter list still
                            // scrolls to a valid row; pos 12 with 8 rows scrolls to row 7.
                            int targetPos = Math.min(detailBigBean.pos, mMusicListAdapter.getData().size() - 1);
                            mRecyclerView.scrollToPosition(targetPos);
                        } else {
                            // Appends after the existing rows, keeping earlier pages' ad slots
                            // where they are.
                            mMusicListAdapter.addData(adList);
                            mRefreshLayout.finishLoadMore();
                        }
                    } else {
                        if (mMusicListAdapter != null) {
                            mMusicListAdapter.loadMoreComplete();
                            mRefreshLayout.finishLoadMore();
                        }
                    }
                    // Closed for every emission, empty or not, so the dialog opened in initData
                    // does not stay up after a result.
                    DialogUtil.closeLoadingDialog(requireActivity());
                }
            };
        }
        return mMusicListObserver;
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshlayout) {
        // While this flag stays set, each emission is appended; true asks the view model for the
        // next page.
        isMore = true;
        mViewModel.getMusicList(mChannelInfo.tagId, mConditionMap, true);
    }

    private MusicVpBottomAdapter mMusicBottomListAdapter;
    /**
     * Service callbacks that mirror playback into the strip, the elapsed-time label and the play
     * button.
     */
    private MusicService.OnStateChangeListener mStateChangeListener = new MusicService.OnStateChangeListener() {
        @Override
        public void onPlayProgressChange(long played, long duration) {
            // Shows only the elapsed time, and only once the track reports a positive duration.
            if (duration > 0) {
                mTvDuration.setText(Utils.formatTime(played));
            }
        }

        @Override
        public void onPlay(Music music) {
            // requireActivity throws IllegalStateException once the fragment is detached; catching
            // Throwable keeps a late service callback from crashing the app.
            try {
                DialogUtil.closeLoadingDialog(requireActivity());
                if (mRvBottomMusic != null) {
                    // Scrolls the strip to the place the service reports for the started track.
                    mRvBottomMusic.scrollToPosition(BackstageMusicService.getInstance().getMusicPos(music));
                }
                if (mFabPlay != null) {
                    mFabPlay.setImageResource(R.drawable.btn_playback_pause_light);
                }
            } catch (Throwable e) {
                e.printStackTrace();
            }
        }

        @Override
        public void onPause() {
            try {
                if (mFabPlay != null) {
                    mFabPlay.setImageResource(R.drawable.btn_playback_play_light);
                }
            } catch (Throwable e) {
                e.printStackTrace();
            }
        }

        @Override
        public void canDownload(boolean canDownLoad) {
        }

        @Override
        public void onPlayNext() {
            try {
                if (mRvBottomMusic != null) {
                    int curPos = BackstageMusicService.getInstance().getMusicIndex();
                    // Moves the strip one card past the index read when this callback runs.
                    mRvBottomMusic.scrollToPosition(curPos + 1);
                }
            } catch (Throwable e) {
                e.printStackTrace();
            }
        }

        @Override
        public void onPlayPre() {
            try {
                if (mRvBottomMusic != null) {
                    int curPos = BackstageMusicService.getInstance().getMusicIndex();
                    // Moves the strip one card before the index read when this callback runs.
                    mRvBottomMusic.scrollToPosition(curPos - 1);
                }
            } catch (Throwable e) {
                e.printStackTrace();
            }
        }

        @Override
        public void onFullNewsInfo(NewsInfo newsInfo) {

        }

        @Override
        public void onGetUrl() {
            try {
                // Opens the loading dialog that onPlay closes.
                DialogUtil.createLoadingDialog(requireActivity());
            } catch (Throwable e) {
                e.printStackTrace();
            }
        }
    };

    /**
     * Returns a new list of the non-ad rows in their order and leaves the input untouched; null or
     * empty input gives an empty list.
     */
    private List<NewsInfo> removeAdItem(List<NewsInfo> dataList) {
        List<NewsInfo> removeList = new ArrayList<>();
        if (dataList != null && dataList.size() > 0) {
            for (NewsInfo info : dataList) {
                if (info.getItemType() != 888) {
                    removeList.add(info);
                }
            }
        }
        return removeList;
    }

    private void showNativeBanner(View rootView, LayoutInflater inflater) {
        NativeAdBox adBox = rootView.findViewById(R.id.ad_box);
        // The helper is created once per box, with the banner layout.
        if (adBox.getAdHelper() == null) {
            adBox.setAdHelper(new AdViewHelper(adBox.getContext(), R.layout.native_banner_ad_unit));
        }
        // Takes a fresh ad from the music_banner placement each time a view is created.
        adBox.setNativeAd(AdsManager.getAd("music_banner").newAd()).showAd();
    }

    @Override
    public void onDestroyView() {
        // Unbinds the banner before the view is torn down, pairing with showNativeBanner for each
        // view.
        AdsManager.getAd("music_banner").unbindView();
        super.onDestroyView();
    }
}
