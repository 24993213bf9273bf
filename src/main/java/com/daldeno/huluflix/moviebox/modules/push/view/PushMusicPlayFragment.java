/*
 * Shows a music player screen that drives the shared BackstageMusicService singleton and mirrors
 * its state back into the views. onCreate reads the track list from the disk cache and the start
 * index from the arguments. onCreateView builds the views, then initData registers
 * mStateChangeListener and hands the list to the service. Playback events come back through that
 * listener, which updates title, artwork, time labels, seek bar, favorite and download icons, and
 * reloads the native ad on next or previous. Button clicks, seek-bar releases and the playlist
 * dialog call into the service, and onDestroy unregisters the listener.
 */
package com.daldeno.huluflix.moviebox.modules.push.view;

import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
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
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;

import com.blankj.utilcode.util.CacheDiskStaticUtils;
import com.blankj.utilcode.util.ImageUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.okhttp3.AppGlide;
import com.jeffmony.downloader.VideoDownloadManager;
import com.jeffmony.downloader.model.VideoTaskItem;
import com.daldeno.huluflix.moviebox.APP;
import com.daldeno.huluflix.moviebox.R;
import com.daldeno.huluflix.moviebox.ad.AdListener;
import com.daldeno.huluflix.moviebox.ad.AdViewHelper;
import com.daldeno.huluflix.moviebox.ad.AdsManager;
import com.daldeno.huluflix.moviebox.ad.BaseAd;
import com.daldeno.huluflix.moviebox.ad.NativeAdBox;
import com.daldeno.huluflix.moviebox.bean.NewsInfo;
import com.daldeno.huluflix.moviebox.common.music.Music;
import com.daldeno.huluflix.moviebox.common.music.MusicService;
import com.daldeno.huluflix.moviebox.datasource.DataSource;
import com.daldeno.huluflix.moviebox.fragment.BaseFragment;
import com.daldeno.huluflix.moviebox.modules.music.adapter.PlayingMusicAdapter;
import com.daldeno.huluflix.moviebox.modules.music.server.BackstageMusicService;
import com.daldeno.huluflix.moviebox.modules.music.viewmodel.MusicPlayViewModel;
import com.daldeno.huluflix.moviebox.utils.DataReportUtils;
import com.daldeno.huluflix.moviebox.utils.DbUtils;
import com.daldeno.huluflix.moviebox.utils.DialogUtil;
import com.daldeno.huluflix.moviebox.utils.GlideCircleTransform;
import com.daldeno.huluflix.moviebox.utils.Utils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The player buttons share this class's onClick, while the favorite and download buttons use their
 * own listeners.
 */
public class PushMusicPlayFragment extends BaseFragment implements View.OnClickListener {
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";


    /**
     * Key used in onCreate to read the serialized NewsInfo list from CacheDiskStaticUtils, not
     * from the arguments Bundle.
     */
    public static final String PARAM_MUSIC_LIST = "PARAM_MUSIC_LIST";
    public static final String PARAM_MUSIC_INDEX = "PARAM_MUSIC_INDEX";  //播放音乐index
    public static final String PARAM_MUSIC_IS_PLAY_ALL = "PARAM_MUSIC_IS_PLAY_ALL";  //播放音乐列表

    private String mParam1;
    private String mParam2;
    private int mMusicIndex = 0;
    private boolean isPlayAll = false;

    private MusicPlayViewModel mViewModel;
    private List<NewsInfo> mNewsInfoList;


    //view
    private TextView musicTitleView;
    private TextView musicArtistView;
    private TextView nowTimeView;
    private TextView totalTimeView;
    private ImageView musicImgView;

    private ImageView btnPlayMode;
    private ImageView btnPlayPre;
    private ImageView btnPlayNext;
    private ImageView btnPlayOrPause;
    private ImageView btnPlayingList;
    private SeekBar seekBar;
    private NativeAdBox mNativeAdBox;
    private long loadTime = 0L;
    private long startTime = 0L;
    private ImageView mFavorite;
    private ImageView mIvDownload;
    /**
     * Position passed to the service; it starts as mMusicIndex and is overwritten by the row
     * picked in the playlist dialog before the deferred playWithPos call.
     */
    private int mLastPos = 0;
    /**
     * Track info last delivered by onFullNewsInfo; the favorite and download actions work on this
     * item, and the download click does nothing while it is null.
     */
    private NewsInfo mLastNewsInfo;

    private Observer<NewsInfo> mNewsInfoObservable;


    public PushMusicPlayFragment() {
        // Required empty public constructor
    }

    /**
     * Use this factory method to create a new instance of
     * this fragment using the provided parameters.
     *
     * @param param1 Parameter 1.
     * @param param2 Parameter 2.
     * @return A new instance of fragment PushMusicPlayFragment.
     */
    public static PushMusicPlayFragment newInstance(String param1, String param2) {
        PushMusicPlayFragment fragment = new PushMusicPlayFragment();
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
            // Missing keys fall back to index 0 and play-all false.
            mMusicIndex = getArguments().getInt(PARAM_MUSIC_INDEX, 0);
            isPlayAll = getArguments().getBoolean(PARAM_MUSIC_IS_PLAY_ALL, false);

        }
        // The cached value is cast unchecked to List<NewsInfo>; a null result leaves the list
        // null, which initData and showPlayList both check before use.
        mNewsInfoList = (List<NewsInfo>) CacheDiskStaticUtils.getSerializable(PARAM_MUSIC_LIST);
        mLastPos = mMusicIndex;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        mViewModel = new ViewModelProvider(this).get(MusicPlayViewModel.class);

        View root = inflater.inflate(R.layout.activity_music_play, container, false);

        // initView must run before initData, because initData sets the play-mode icon on
        // btnPlayMode, which initView looks up.
        initView(root);
        initData();

        return root;
    }

    /**
     * Receives playback callbacks from BackstageMusicService once initData registers it; every
     * handler writes to this fragment's views, which is why onDestroy removes it.
     */
    private MusicService.OnStateChangeListener mStateChangeListener = new MusicService.OnStateChangeListener() {

        @Override
        public void onPlayProgressChange(long played, long duration) {

            // The seek bar range is the duration value itself, so progress and seekTo use one
            // unit; e.g. duration 215000 gives max 215000, and a thumb released at the midpoint
            // seeks to 107500.
            seekBar.setMax((int) duration);
            // A negative duration is shown as formatTime(0) rather than a negative time.
            if (duration < 0) {
                totalTimeView.setText(Utils.formatTime(0));
            } else {
                totalTimeView.setText(Utils.formatTime(duration));
            }
            nowTimeView.setText(Utils.formatTime(played));
            seekBar.setProgress((int) played);

        }

        @Override
        public void onPlay(Music item) {
            // Closes the loading dialog that onGetUrl opened.
            DialogUtil.closeLoadingDialog(requireActivity());
            seekBar.setEnabled(true);
            musicTitleView.setText(item.title);
            musicArtistView.setText(item.artist);
            // The button shows the pause icon while playing; onPause puts the play icon back.
            btnPlayOrPause.setImageResource(R.drawable.ic_pause2);
            // Online tracks load from the URL returned by Utils.decryptString(item.imgUrl), and
            // local tracks load a bitmap from the content resolver; both crop to a circle and fall
            // back to the circle-cropped default image.
            if (item.isOnlineMusic) {
                AppGlide.with(PushMusicPlayFragment.this).load(Utils.decryptString(item.imgUrl))
                        .placeholder(new BitmapDrawable(getResources(), GlideCircleTransform.circleCrop(ImageUtils.getBitmap(R.drawable.default_music_img))))
                        .transform(new CircleCrop())
                        .error(new BitmapDrawable(getResources(), GlideCircleTransform.circleCrop(ImageUtils.getBitmap(R.drawable.default_music_img))))
                        .into(musicImgView);
            } else {
                Bitmap data = Utils.getLocalMusicBmp(requireContext().getContentResolver(), item.imgUrl);
                AppGlide.with(PushMusicPlayFragment.this).load(data)
                        .placeholder(new BitmapDrawable(getResources(), GlideCircleTransform.circleCrop(ImageUtils.getBitmap(R.drawable.default_music_img))))
                        .transform(new CircleCrop())
                        .error(new BitmapDrawable(getResources(), GlideCircleTransform.circleCrop(ImageUtils.getBitmap(R.drawable.default_music_img))))
                        .into(musicImgView);
            }
            // Favorite state is read from mLastNewsInfo, so it reflects whichever item
            // onFullNewsInfo last set.
            if (mFavorite != null) {
                if (DataSource.isFavorite(mLastNewsInfo)) {
                    mFavorite.setImageResource(R.drawable.ic_baseline_favorite_24_p);
                } else {
                    mFavorite.setImageResource(R.drawable.ic_baseline_favorite_24_n);
                }
            }


        }

        @Override
        public void onPause() {
            btnPlayOrPause.setImageResource(R.drawable.ic_play2);
        }

        @Override
        public void onPlayNext() {
            // Each change of track through next or previous loads a fresh music_native ad into the
            // box.
            mNativeAdBox.setNativeAd(AdsManager.getAd("music_native").newAd()).showAd();
        }

        @Override
        public void onPlayPre() {
            mNativeAdBox.setNativeAd(AdsManager.getAd("music_native").newAd()).showAd();
        }

        @Override
        public void onGetUrl() {
            DialogUtil.createLoadingDialog(requireActivity());
        }

        @Override
        public void canDownload(boolean b) {
            // The service decides whether the current track may be downloaded; the icon is hidden
            // rather than disabled.
            if (mIvDownload != null) {
                if (b) {
                    mIvDownload.setVisibility(View.VISIBLE);
                } else {
                    mIvDownload.setVisibility(View.GONE);
                }
            }
        }

        @Override
        public void onFullNewsInfo(NewsInfo info) {
            mLastNewsInfo = info;

        }
    };


    private void initView(View root) {
        mFavorite = root.findViewById(R.id.bt_favorite);
        mFavorite.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                doFavorite();
            }
        });
        mNativeAdBox = root.findViewById(R.id.ad_box);
        mIvDownload = root.findViewById(R.id.iv_download);
        // Downloading needs a known track with a non-empty sourceUrl; the DOWNLOAD report is sent
        // only when the item is not yet in the download records, so repeat taps do not report
        // again.
        if (mIvDownload != null) {
            mIvDownload.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mLastNewsInfo != null) {
                        if (!TextUtils.isEmpty(mLastNewsInfo.sourceUrl)) {
                            if (!DbUtils.isInDownloadNews(mLastNewsInfo)) {
                                DataReportUtils.postReport("DOWNLOAD", "MUSIC", mLastNewsInfo.id, mLastNewsInfo.tagId, 0L, null);
                            }
                            // The download starts only after the music_down ad closes: the item is
                            // saved to the download records, then queued under its title with the
                            // URL built by getDownloadUrlWithNewsInfo.
                            AdsManager.LoadAndShowAd(getActivity(), "music_down", new AdListener.CallBack() {
                                @Override
                                public void onAdClose(BaseAd ad, boolean click, String msg) {
                                    super.onAdClose(ad, click, msg);
                                    DbUtils.addDownloadNews(mLastNewsInfo);
                                    VideoTaskItem item = new VideoTaskItem(Utils.getDownloadUrlWithNewsInfo(mLastNewsInfo), null, mLastNewsInfo.title);
                                    Map<String, String> headers = new HashMap<>();
                                    WebView webView = new WebView(requireActivity());
                                    String userAgent = webView.getSettings().getUserAgentString();
                                    headers.put("UserAgent", userAgent);
                                    VideoDownloadManager.getInstance().startDownload(item);
                                    ToastUtils.showLong(R.string.start_download);
                                }
                            });
                        }
                    }
                }
            });
        }
        musicTitleView = root.findViewById(R.id.title);
        musicArtistView = root.findViewById(R.id.artist);
        musicImgView = root.findViewById(R.id.imageView);
        btnPlayMode = root.findViewById(R.id.play_mode);
        btnPlayOrPause = root.findViewById(R.id.play_or_pause);
        btnPlayPre = root.findViewById(R.id.play_pre);
        btnPlayNext = root.findViewById(R.id.play_next);
        btnPlayingList = root.findViewById(R.id.playing_list);
        seekBar = root.findViewById(R.id.seek_bar);
        nowTimeView = root.findViewById(R.id.current_time);

        totalTimeView = root.findViewById(R.id.total_time);
        totalTimeView.setText(Utils.formatTime(0));
        ImageView needleView = root.findViewById(R.id.ivNeedle);
        // Attaches the ad layout helper only when getHandler() returns null, then shows a first
        // music_native ad.
        if (mNativeAdBox.getHandler() == null) {
            mNativeAdBox.setAdHelper(new AdViewHelper(mNativeAdBox.getContext(), R.layout.native_ad_layout));
        }
        mNativeAdBox.setNativeAd(AdsManager.getAd("music_native").newAd()).showAd();

        //设置点击事件
        btnPlayMode.setOnClickListener(this);
        btnPlayOrPause.setOnClickListener(this);
        btnPlayPre.setOnClickListener(this);
        btnPlayNext.setOnClickListener(this);
        btnPlayingList.setOnClickListener(this);

        seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                nowTimeView.setText(Utils.formatTime(progress));
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            // Seeking happens once, when the thumb is released, not on every drag step.
            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                BackstageMusicService.getInstance().seekTo(seekBar.getProgress());
            }
        });

        // The service is initialised with the Application context before initData registers the
        // listener.
        BackstageMusicService.getInstance().init(requireActivity().getApplication());
    }

    private void initData() {
        // Paired with removeStateChangeListener in onDestroy.
        BackstageMusicService.getInstance().addStateChangeListener(mStateChangeListener);
        //设置播放模式
        switch (BackstageMusicService.getInstance().getPlayMode()) {
            case 4212:
                btnPlayMode.setImageResource(R.drawable.ic_playre_cycler2);
                break;

            case 4414:
                btnPlayMode.setImageResource(R.drawable.ic_random2);
                break;

            case 4313:
                btnPlayMode.setImageResource(R.drawable.ic_singlerecycler2);
                break;

            default:
                break;
        }
        // The list is handed over only when it has items, so an empty or missing cache leaves
        // setNewsInfoList uncalled.
        if (mNewsInfoList != null && mNewsInfoList.size() > 0) {
            BackstageMusicService.getInstance().setNewsInfoList(mNewsInfoList, mLastPos);
        }
    }


    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.play_pre:
                BackstageMusicService.getInstance().playPre();
                break;

            case R.id.play_or_pause:
                BackstageMusicService.getInstance().playOrPause();
                break;

            case R.id.play_next:
                BackstageMusicService.getInstance().playNext();
                break;

            // Each tap moves the mode through a fixed cycle, 4212 to 4313 to 4414 and back to
            // 4212, showing "Single cycle", "Shuffle Playback" or "List loop" with the matching
            // icon; an unknown mode does nothing.
            case R.id.play_mode:
                int currentMode = BackstageMusicService.getInstance().getPlayMode();
                switch (currentMode) {
                    case 4212:
                        BackstageMusicService.getInstance().setPlayMode(4313);
                        Toast.makeText(requireActivity(), "Single cycle", Toast.LENGTH_SHORT).show();
                        btnPlayMode.setImageResource(R.drawable.ic_singlerecycler2);
                        break;

                    case 4414:
                        BackstageMusicService.getInstance().setPlayMode(4212);
                        Toast.makeText(requireActivity(), "List loop", Toast.LENGTH_SHORT).show();
                        btnPlayMode.setImageResource(R.drawable.ic_playre_cycler2);
                        break;

                    case 4313:
                        BackstageMusicService.getInstance().setPlayMode(4414);
                        Toast.makeText(requireActivity(), "Shuffle Playback", Toast.LENGTH_SHORT).show();
                        btnPlayMode.setImageResource(R.drawable.ic_random2);
                        break;

                    default:
                        break;
                }
                break;

            case R.id.playing_list:
                showPlayList();
                break;

            default:
                break;
        }
    }

    /**
     * Builds a dialog from the non-ad items of mNewsInfoList; playingList and playingInfos are
     * filled together, so a row position points to the same entry in both.
     */
    private void showPlayList() {
        AlertDialog.Builder b = new AlertDialog.Builder(requireActivity());
        b.setTitle("Playlist");
        final List<Music> playingList = new ArrayList<>();
        final List<NewsInfo> playingInfos = new ArrayList<>();
        if (mNewsInfoList != null) {
            for (NewsInfo info : mNewsInfoList) {
                // 888 marks ad items, which are left out of the playlist
                if (info.getItemType() != 888) {
                    Music music = new Music(info.sourceUrl, info.title, "", info.thumbnailUrl, info.videoKey, true);
                    playingList.add(music);
                    playingInfos.add(info);
                }
            }
        }
        if (playingList.size() > 0) {
            final PlayingMusicAdapter playingAdapter = new PlayingMusicAdapter(requireActivity(), R.layout.playinglist_item, playingList);
            b.setAdapter(playingAdapter, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    // The chosen row is kept in mLastPos because playback only starts later, after
                    // the music_play ad closes.
                    mLastPos = which;
                    AdsManager.LoadAndShowAd(getActivity(), "music_play", new AdListener.CallBack() {
                        @Override
                        public void onAdClose(BaseAd ad, boolean isReward, String msg) {
                            super.onAdClose(ad, isReward, msg);
                            BackstageMusicService.getInstance().playWithPos(mLastPos);
                        }
                    });
                }
            });
            playingAdapter.setOnDeleteButtonListener(new PlayingMusicAdapter.onDeleteButtonListener() {
                @Override
                public void onClick(int i) {
                    // Removes the row from the service queue, from both local lists, and the
                    // matching object from mNewsInfoList, then redraws the adapter.
                    BackstageMusicService.getInstance().removeMusic(i);
                    playingList.remove(i);
                    mNewsInfoList.remove(playingInfos.remove(i));
                    playingAdapter.notifyDataSetChanged();
                }
            });
        } else {
            // With no playable items the dialog shows a message instead of a list.
            b.setMessage("No music playing");
        }
        b.setCancelable(true);
        AlertDialog alertDialog = b.create();
        alertDialog.show();

        // Resizes after show() and centers the dialog; width becomes 95% of the display width,
        // truncated to int, e.g. 1080 px gives 1026 px.
        Window dialogWindow = alertDialog.getWindow();
        Display d = requireActivity().getWindowManager().getDefaultDisplay();  //获取屏幕宽、高用
        WindowManager.LayoutParams p = dialogWindow.getAttributes(); //获取对话框当前的参数值
        p.width = (int) (d.getWidth() * 0.95); //宽度设置为屏幕的0.95
        p.gravity = Gravity.CENTER;
        dialogWindow.setAttributes(p);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Stops the singleton service from calling into this fragment's views after it is
        // destroyed.
        BackstageMusicService.getInstance().removeStateChangeListener(mStateChangeListener);
    }

    /**
     * Toggles the favorite state of mLastNewsInfo and shows the matching toast; the icon refresh
     * is posted to the main thread 1000 ms later instead of following the write at once.
     */
    private void doFavorite() {
        if (DataSource.isFavorite(mLastNewsInfo)) {
            DbUtils.removeFavoriteNews(mLastNewsInfo);
            com.daldeno.huluflix.moviebox.utils.ToastUtils.showToastCustom(APP.getAppContext(), R.string.remove_favorite);
        } else {
            DbUtils.addFavoriteNews(mLastNewsInfo);
            com.daldeno.huluflix.moviebox.utils.ToastUtils.showToastCustom(APP.getAppContext(), R.string.add_favorite);
        }
        new Handler(Looper.getMainLooper()).postDelayed(() -> updateIconAndData(), 1000);
    }

    /**
     * Rereads the favorite state so the icon matches what DataSource reports after the toggle.
     */
    private void updateIconAndData() {
        if (DataSource.isFavorite(mLastNewsInfo)) {
            mFavorite.setImageResource(R.drawable.ic_baseline_favorite_24_p);
        } else {
            mFavorite.setImageResource(R.drawable.ic_baseline_favorite_24_n);
        }
    }


}
