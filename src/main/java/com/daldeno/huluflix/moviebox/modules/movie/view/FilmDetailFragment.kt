/*
 * Shows one film or series entry and plays it. The fragment takes a NewsInfo from its navigation
 * arguments and asks FilmDetailViewModel for details, play sources, episodes, seasons,
 * recommendations, actor channels and subtitles. Each LiveData result is handled by its own
 * observer method below. Once a URL resolves, onPlayUrlChanged takes the shared "pip" video view
 * from VideoViewManager, builds its controller in initVideoView and adds it to playerContainer.
 * AdsManager ads gate playback at start, on seek, on download and at timed intervals, and the
 * share prompts can unlock a film through an MMKV flag. mNewsInfo is replaced whenever a fuller
 * NewsInfo arrives, so handlers, click listeners and player callbacks all read whichever instance
 * is current.
 */
package com.daldeno.huluflix.moviebox.modules.movie.view

import android.content.Intent
import android.content.res.Configuration
import android.graphics.Color
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.cardview.widget.CardView
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.LinearLayoutManager
import com.blankj.utilcode.util.ConvertUtils
import com.blankj.utilcode.util.ScreenUtils
import com.blankj.utilcode.util.ToastUtils
import com.bumptech.glide.okhttp3.AppGlide
import com.daldeno.huluflix.moviebox.APP
import com.daldeno.huluflix.moviebox.R
import com.daldeno.huluflix.moviebox.ad.AdListener
import com.daldeno.huluflix.moviebox.ad.AdsManager
import com.daldeno.huluflix.moviebox.ad.BaseAd
import com.daldeno.huluflix.moviebox.bean.ChannelInfo
import com.daldeno.huluflix.moviebox.bean.NewsInfo
import com.daldeno.huluflix.moviebox.bean.NewsPlaySource
import com.daldeno.huluflix.moviebox.bean.ShareConfigBean
import com.daldeno.huluflix.moviebox.databinding.DialogShareRemoveAdBinding
import com.daldeno.huluflix.moviebox.databinding.FragmentFilmDetailBinding
import com.daldeno.huluflix.moviebox.datasource.DataSource
import com.daldeno.huluflix.moviebox.ext.nav
import com.daldeno.huluflix.moviebox.modules.movie.adapter.EpisodesListAdapter
import com.daldeno.huluflix.moviebox.modules.movie.adapter.FilmChannelAdapter
import com.daldeno.huluflix.moviebox.modules.movie.model.RecommendFilmList
import com.daldeno.huluflix.moviebox.modules.movie.viewmodel.FilmDetailViewModel
import com.daldeno.huluflix.moviebox.player.component.ExoCompleteView
import com.daldeno.huluflix.moviebox.player.component.ExoControlView
import com.daldeno.huluflix.moviebox.player.component.ExoPrepareView
import com.daldeno.huluflix.moviebox.player.component.ExoSubtitleView
import com.daldeno.huluflix.moviebox.player.component.ExoTitleView
import com.daldeno.huluflix.moviebox.player.component.FloatBannerAdView
import com.daldeno.huluflix.moviebox.player.component.IControlViewEvent
import com.daldeno.huluflix.moviebox.player.component.ITitleEvent
import com.daldeno.huluflix.moviebox.player.util.PIPManager
import com.daldeno.huluflix.moviebox.player.widget.ExoVideoView
import com.daldeno.huluflix.moviebox.utils.AppConfig
import com.daldeno.huluflix.moviebox.utils.DataReportUtils
import com.daldeno.huluflix.moviebox.utils.DbUtils
import com.daldeno.huluflix.moviebox.utils.DialogUtil
import com.daldeno.huluflix.moviebox.utils.MMKVUtils
import com.daldeno.huluflix.moviebox.utils.SourceUrlUtil
import com.daldeno.huluflix.moviebox.utils.Utils
import com.facebook.CallbackManager
import com.jeffmony.downloader.VideoDownloadManager
import com.jeffmony.downloader.model.VideoTaskItem
import com.yanzhenjie.permission.AndPermission
import gdut.bsx.share2.Share2
import timber.log.Timber
import xyz.doikki.videocontroller.StandardVideoController
import xyz.doikki.videocontroller.component.ErrorView
import xyz.doikki.videocontroller.component.GestureView
import xyz.doikki.videoplayer.exo.SubtitleInfo
import xyz.doikki.videoplayer.player.ProgressManager
import xyz.doikki.videoplayer.player.VideoView
import xyz.doikki.videoplayer.player.VideoViewManager

/**
 * Detail screen for one NewsInfo that builds the player for mNewsInfo and receives its title and
 * control-bar events; mNewsInfo must be set before initVideoView runs. View access goes through
 * the nullable binding, so any call made after onDestroyView does nothing.
 */
class FilmDetailFragment : Fragment(), ITitleEvent, IControlViewEvent {

    /**
     * Inflated layout, set in onCreateView and cleared in onDestroyView. Its lifecycleOwner is the
     * view lifecycle, so the bound newsInfo variable only updates views while they exist.
     */
    private var mDataBinding: FragmentFilmDetailBinding? = null

    /**
     * Scoped to this fragment by viewModels(), so fields such as playerUrlCache, mLastNewsInfo and
     * showAdSwitch survive view recreation. A new instance opened through actionNavFilmDetailSelf
     * gets its own view model.
     */
    internal val mViewModel: FilmDetailViewModel by viewModels()

    /**
     * Supplies newsInfo, read once in initView, and showAd, where only the literal string "false"
     * turns the play ad switch off in initData.
     */
    private val args: FilmDetailFragmentArgs by navArgs()

    /**
     * Starts as args.newsInfo and is reassigned by both detail observers, by the history lookup in
     * initData and from mLastNewsInfo. Before each swap, epid is cleared on the instance being
     * replaced.
     */
    internal lateinit var mNewsInfo: NewsInfo

    /**
     * Playback position in ms at which the share prompt last opened. onProgress only opens it
     * again once position is more than 1000 ms past this value.
     */
    private var lastShareSharePosition = 0

    /**
     * True from the moment openShareDialog shows the prompt until its share or close button is
     * pressed. While true, openShareDialog returns early.
     */
    private var isOpenShare = false

    /**
     * True when initData took over a video that was playing in the floating window.
     * onPlayUrlChanged then keeps that player instead of rebuilding it, and sets the flag back to
     * false after one URL.
     */
    private var isSeamless = false

    /**
     * Records whether the previous progress tick was inside an interval-ad window. onProgress
     * starts an ad only when a tick inside a window follows one outside, so each window yields at
     * most one ad.
     */
    private var isShowInterAd = false

    /**
     * Set to true just before the first-play and interval ads are requested, and back to false in
     * the close callbacks of the interval and preparing ads.
     */
    var showAdProcess = false

    /**
     * When true, a new episode list makes onEpisodesListChanged pick an episode and request its
     * detail. When false, onSeasonListChanged closes the loading dialog itself because no episode
     * request follows.
     */
    var autoChooseEps = true

    /**
     * Label for how the current URL was obtained. It is set in observePlaySource and sent with
     * PLAY_SUCCESS, and stays null when the URL came from a download or the cache.
     */
    private var playUrlType: String? = null

    /**
     * Wall-clock time in ms at which preparing started. onPlayPlaying reports the elapsed time
     * since then.
     */
    private var videoLoadingTime: Long = 0

    /**
     * Recommendation rows. Its outer click listener opens the clicked item in another detail
     * screen.
     */
    private var mFilmChannelAdapter: FilmChannelAdapter? = null

    /**
     * Episode rows. Its lastPosition marks the chosen episode, and onPlayNext steps forward from
     * it.
     */
    private var mEpisodesListAdapter: EpisodesListAdapter? = null

    /**
     * The three player components are created anew in every initVideoView call. Actor and episode
     * lists that arrive afterwards are pushed into them by the observers, which do nothing while
     * they are still null.
     */
    private var mExoCompleteView: ExoCompleteView? = null

    private var mExoControlView: ExoControlView? = null

    private var mExoTitleView: ExoTitleView? = null

    /**
     * Assigned in initData, which runs in every onCreateView, and again in onPlayUrlChanged.
     * onDestroy checks isInitialized before resetting it.
     */
    private lateinit var mPIPManager: PIPManager

    /**
     * Created when the prompt's share card is tapped. openShareDialog refuses to open a new prompt
     * while it is showing.
     */
    private var mSharePopupWindow: SharePopupWindow? = null

    /**
     * Shown by openCamTip only until AppConfig.saveRemindCamTip has been recorded. While it is
     * open the player is paused, and dismissing it resumes playback.
     */
    private var mCamTipDialog: AlertDialog? = null //打开开关的提示框

    /**
     * Opened from onProgress once playback passes shareTime. onActivityResult dismisses it after a
     * share returns with request code 256.
     */
    private var mShareTipDialog: AlertDialog? = null   //分享openshareDialog

    /**
     * Remove-ads share dialog built by openShareRemoveAd. A second call returns early while this
     * one is still showing.
     */
    private var shareDialog: AlertDialog? = null

    /**
     * Created lazily on the first share-card tap, then reused by every later SharePopupWindow.
     */
    private var mCallbackManager: CallbackManager? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // attachToRoot is false because the fragment manager attaches the returned root itself.
        mDataBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_film_detail, container, false)
        mDataBinding?.lifecycleOwner = viewLifecycleOwner
        // The order matters. initView assigns mNewsInfo from args, and both the observer handlers
        // and initData read it. Observers are attached before initData fires its requests, so
        // every posted result reaches a handler.
        initView()
        createObserver()
        initData()
        return mDataBinding?.root
    }

    private fun initView() {
        // Registers the PLAYER model with AdsManager before any ad slot on this screen is
        // requested, whether the banner below or the play, seek, download and interval ads.
        AdsManager.entryModel(requireActivity(),AdsManager.MODEL.PLAYER)
        mNewsInfo = args.newsInfo
        showAdProcess = false
        // Both adapters start with empty mutable lists, and the observers fill them once the view
        // model posts data. The channel adapter also receives newsType.
        mFilmChannelAdapter = FilmChannelAdapter(mutableListOf(), mNewsInfo.newsType)
        mEpisodesListAdapter = EpisodesListAdapter(mutableListOf())
        mDataBinding?.run {
            newsInfo = mNewsInfo
            rvFilmDetailRecommend.layoutManager = LinearLayoutManager(requireContext())
            // Navigates to this same destination with the clicked item, so back returns to the
            // current film.
            mFilmChannelAdapter?.setOutClickListener {
                    nav().navigate(
                        (FilmDetailFragmentDirections.actionNavFilmDetailSelf(
                            it
                        ))
                    )

            }

            rvFilmDetailRecommend.adapter = mFilmChannelAdapter
            rvFilmDetailEpisodes.layoutManager = LinearLayoutManager(requireContext())
            // A tapped episode clears the current URL and playerUrlCache, shows the loading dialog
            // and requests the episode detail with getTvNewsInfo. Selection moves before the
            // result arrives. Unlike onEpisodesClick, this does not set mCurrentEpisodesInfo.
            mEpisodesListAdapter?.setOnItemClickListener { adapter, _, position ->
                val episodesInfo = adapter.getItem(position) as NewsInfo.EpisodesInfo
                mNewsInfo.epid = episodesInfo.epid
                mEpisodesListAdapter?.setLastPosition(position)
                mViewModel.setPlayerUrl(false,null)
                DialogUtil.createLoadingDialog(requireActivity())
                mViewModel.playerUrlCache = null
                mViewModel.getTvNewsInfo(mNewsInfo.id, "${mNewsInfo.tagId}", episodesInfo.epid)
            }
            rvFilmDetailEpisodes.adapter = mEpisodesListAdapter
            ivShare.setOnClickListener { onShareClick() }
            ivCast.setOnClickListener { onCastClick() }
            ivDownload.setOnClickListener { onDownloadClick() }
            ivFavorite.setOnClickListener { onFavoriteClick() }
            tvFilmContent.run {
                //设置默认最大展示行数
                initWidth(ScreenUtils.getAppScreenWidth() - ConvertUtils.dp2px(2f))
                setMaxLines(2)
                setHasAnimation(true)
                setOpenSuffix(getString(R.string.expand))
                setCloseSuffix(getString(R.string.collapse))
                setCloseInNewLine(true)
                setOpenSuffixColor(resources.getColor(R.color.colorPrimary))
                setCloseSuffixColor(resources.getColor(R.color.colorPrimary))
                setOriginalText(mNewsInfo.content)
            }
            ivBack.setOnClickListener { nav().navigateUp() }

            // Both run once per view: the page favourite icon reflects the stored state, and the
            // movie_banner ad fills adBox.
            setFavoriteIcon()

            showBanner()

        }
    }

    private fun createObserver() {
        // Each LiveData goes to a single handler. Because they are bound to viewLifecycleOwner, a
        // recreated view receives the latest stored value of each again. That replays the same
        // handling, including the appends in onRecommendFilmListChanged.
        mViewModel.mMovieNewsInfo.observe(viewLifecycleOwner, Observer {
            observeNewsInfoWithPlay(it)
        })
        mViewModel.mTvNewsInfo.observe(viewLifecycleOwner, Observer {
            observeNewsInfoDetail(it)
        })
        mViewModel.mNewsPlaySource.observe(viewLifecycleOwner, Observer {
            observePlaySource(it)
        })
        mViewModel.mPlayerUrl.observe(viewLifecycleOwner, Observer {
            onPlayUrlChanged(it)
        })
        mViewModel.mRecommendFilmList.observe(viewLifecycleOwner, Observer {
            onRecommendFilmListChanged(it)
        })
        mViewModel.mSeasonInfoList.observe(viewLifecycleOwner, Observer {
            onSeasonListChanged(it)
        })
        mViewModel.mEpisodesInfoList.observe(viewLifecycleOwner, Observer {
            onEpisodesListChanged(it)
        })
        mViewModel.mActorChannelList.observe(viewLifecycleOwner, Observer {
            onChannelListChanged(it)
        })
        mViewModel.mSubtitleList.observe(viewLifecycleOwner, Observer {
            onSubtitleListChanged(it)
        })
    }


    /**
     * Handles a movie-type detail result. It swaps in the fresh NewsInfo, refreshes the server
     * buttons and the share and download icons, then either starts the play ad or arms autoplay,
     * and logs watch history. What to play is decided in order: a cached episode URL first, then a
     * completed download, then the play source list.
     */
    private fun observeNewsInfoWithPlay(newsInfo: NewsInfo?) {
            if (newsInfo !=null && ("FILM" == newsInfo.newsType || "ANIMESMOVIE" == newsInfo.newsType ||"VIDEO" == newsInfo.newsType)|| "MV" == newsInfo?.newsType) {
                mNewsInfo.epid = null
                mNewsInfo = newsInfo!!
                initServerBtn(mNewsInfo)
                // The share icon shows only when both shareDesc and shareUrl are non-empty,
                // matching what onShareClick needs.
                if (!TextUtils.isEmpty(newsInfo.shareDesc) && !TextUtils.isEmpty(
                        newsInfo.shareUrl
                    )
                ) {
                    mDataBinding?.ivShare?.visibility = View.VISIBLE
                } else {
                    mDataBinding?.ivShare?.visibility = View.GONE
                }
                val download = mNewsInfo.downloadList
                if (download.isNotEmpty()) {
                    mDataBinding?.ivDownload?.visibility = View.VISIBLE
                } else {
                    mDataBinding?.ivDownload?.visibility = View.GONE
                }

                // With ads on and autoPlay 1, the play ad runs first through
                // FilmDetailFragmentAdListener. With autoPlay 0, setPlayerUrl(true, "") is called
                // at once, and onPlayPreparing shows the ad after the user presses play. With ads
                // off, setPlayerUrl(true, "") is called immediately.
                if (mViewModel.showAdSwitch) {
                    if (mNewsInfo?.autoPlay == 1) {
                        DataReportUtils.postReport(
                            "PLAY_AD_LOAD",
                            mNewsInfo?.newsType,
                            mNewsInfo?.id,
                            mNewsInfo?.tagId,
                            0L,
                            null
                        )
                        val startTime = System.currentTimeMillis()
                        showAdProcess = true
                        AdsManager.LoadAndShowAd(
                            requireContext(),
                            "movie_play",
                            FilmDetailFragmentAdListener(this@FilmDetailFragment, startTime)
                        )
                    } else {
                        //不开启广告，自动播放
                        mViewModel.setPlayerUrl(true, "")
                    }
                } else {
                    mViewModel.setPlayerUrl(true, "")
                }
                // History report payload. Each value is copied as a string from mNewsInfo at this
                // moment, and tagId is converted with toString.
                val itemData = HashMap<String, String>()
                itemData["newsId"] = mNewsInfo.id
                itemData["ssId"] = mNewsInfo.ssId
                itemData["epid"] = mNewsInfo.epid
                itemData["tagId"] = mNewsInfo.tagId.toString()
                DataReportUtils.postReport(
                    "WATCH_HISTORY",
                    mNewsInfo.newsType,
                    itemData
                )
                // Stores the entry in local history, which initData reads back for TV and ANIMESTV
                // through findHistoryByNews.
                DbUtils.addHistoryNews(mNewsInfo)
                // A non-empty playerUrlCache takes priority, and the return skips both the
                // download check and the source list.
                if (!TextUtils.isEmpty(mViewModel.playerUrlCache))
                {//要播放某一选集
                    mViewModel.setPlayerUrl(false,  mViewModel.playerUrlCache)
                    return
                }
                //验证当前资源是否下载
                val downloadTaskItem: VideoTaskItem? =
                    VideoDownloadManager.getInstance().getTaskItem(
                        Utils.getDownloadUrlWithNewsInfo(newsInfo)
                    )
                // A finished download plays from its local filePath, with no source lookup and no
                // loading dialog from observePlaySource.
                if (downloadTaskItem != null && downloadTaskItem.isCompleted) {
                    mViewModel.setPlayerUrl(false,  downloadTaskItem.filePath)
                    return
                } else {
                    val sourceList = newsInfo.playList
                    // The whole play list goes to the view model. Any NewsPlaySource it then posts
                    // is handled in observePlaySource. An empty list ends here with a short error
                    // toast.
                    if (sourceList.isNotEmpty()) {
                        mViewModel.postNewsPlaySource(newsInfo.playList)
                    } else {
                        ToastUtils.showShort(R.string.get_play_url_error)
                    }
                }

        }else if (newsInfo == null && TextUtils.isEmpty(null)) {
                ToastUtils.showLong(R.string.get_play_url_error)
            }

    }

    /**
     * Handles the episode or series detail result. It follows the same steps as
     * observeNewsInfoWithPlay, but it accepts any type with a non-empty id and also refreshes the
     * binding's newsInfo. It does not set showAdProcess before the ad, uses
     * FilmDetailFragmentAdListener2, and never consults playerUrlCache.
     */
    private fun observeNewsInfoDetail(newsInfo: NewsInfo?) {

            if (newsInfo != null && !TextUtils.isEmpty(newsInfo.id)) {
                mNewsInfo.epid = null
                mNewsInfo = newsInfo
                // Rebinding makes layout fields bound to newsInfo show the new detail, such as the
                // content of a newly selected episode.
                mDataBinding?.newsInfo =  mNewsInfo
                initServerBtn(mNewsInfo)
                if (!TextUtils.isEmpty(newsInfo.shareDesc) && !TextUtils.isEmpty(
                        newsInfo.shareUrl
                    )
                ) {
                    mDataBinding?.ivShare?.visibility = View.VISIBLE
                } else {
                    mDataBinding?.ivShare?.visibility = View.GONE
                }
                val download = mNewsInfo.downloadList
                if (download.isNotEmpty()) {
                    mDataBinding?.ivDownload?.visibility = View.VISIBLE
                } else {
                    mDataBinding?.ivDownload?.visibility = View.GONE
                }

                if (mViewModel.showAdSwitch) {
                    if (mNewsInfo?.autoPlay == 1) {
                        DataReportUtils.postReport(
                            "PLAY_AD_LOAD",
                            mNewsInfo?.newsType,
                            mNewsInfo?.id,
                            mNewsInfo?.tagId,
                            0L,
                            null
                        )
                        val startTime = System.currentTimeMillis()
                        AdsManager.LoadAndShowAd(
                            requireContext(),
                            "movie_play",
                            FilmDetailFragmentAdListener2(this@FilmDetailFragment, startTime)
                        )
                    } else {
                        //不开启广告，自动播放
                        mViewModel.setPlayerUrl(true, "")
                    }
                } else {
                    mViewModel.setPlayerUrl(true, "")
                }
                val itemData = HashMap<String, String>()
                itemData["newsId"] = mNewsInfo.id
                itemData["ssId"] = mNewsInfo.ssId
                itemData["epid"] = mNewsInfo.epid
                itemData["tagId"] = mNewsInfo.tagId.toString()
                DataReportUtils.postReport(
                    "WATCH_HISTORY",
                    mNewsInfo.newsType,
                    itemData
                )
                DbUtils.addHistoryNews(mNewsInfo)

                // Same download check as the movie path. A completed file for this entry plays
                // locally and ends the method.
                val downloadTaskItem: VideoTaskItem? =
                    VideoDownloadManager.getInstance().getTaskItem(
                        Utils.getDownloadUrlWithNewsInfo(newsInfo)
                    )
                if (downloadTaskItem != null && downloadTaskItem.isCompleted) {
                    mViewModel.setPlayerUrl(false,  downloadTaskItem.filePath)
                    return
                } else {
                    val sourceList = newsInfo.playList
                    if (sourceList.isNotEmpty()) {
                        mViewModel.postNewsPlaySource(newsInfo.playList)
                    } else {
                        ToastUtils.showShort(R.string.get_play_url_error)
                    }
                }

            }else if (newsInfo == null && TextUtils.isEmpty(null)) {
                ToastUtils.showLong(R.string.get_play_url_error)
            }
    }

    /**
     * Turns one play source into a URL according to its type. A direct URL goes straight to
     * setPlayerUrl. An analyze source is resolved from its page URL by getPlayerUrlFromSourceUrl.
     * The third type is requested by mediaId for FILM and ANIMESMOVIE, or by epsId for TV and
     * ANIMESTV. A loading dialog opens first, and onPlayUrlChanged closes it.
     */
    private fun observePlaySource(newsPlaySource: NewsPlaySource?) {
        Timber.i("newsPlaySource: $newsPlaySource")
        if (newsPlaySource != null) {
            DialogUtil.createLoadingDialog(requireActivity())
            val type = newsPlaySource.type
            if (type == NewsInfo.PLAY_SOURCE_TYPE_URL) {
                // These labels are reported with PLAY_SUCCESS to tell the three resolution paths
                // apart.
                playUrlType = "video_cloud"
                mViewModel.setPlayerUrl(false, newsPlaySource?.url)
            } else if (type == NewsInfo.PLAY_SOURCE_TYPE_ANALYZE) {
                playUrlType = "js_analyze"
                mViewModel.getPlayerUrlFromSourceUrl(
                    requireContext(), newsPlaySource.url
                )
            } else if (type == NewsInfo.PLAY_SOURCE_TYPE_YOUNG) {
                playUrlType = "young_cloud"
                when (mNewsInfo.newsType) {
                    "FILM", "ANIMESMOVIE" -> {
                        val mediaId: String = newsPlaySource.mediaId
                        mViewModel.getMoviePlayUrl(mediaId)
                    }
                    "TV", "ANIMESTV" -> {
                        val epsId: String = newsPlaySource.epsId
                        mViewModel.getEpsPlayUrl(epsId)
                    }
                }
            } else {
                ToastUtils.showShort(R.string.get_play_url_error)
            }
        } else {
            ToastUtils.showShort(R.string.get_play_url_error)
        }
    }

    /**
     * Every value of mPlayerUrl lands here. An empty value only closes the loading dialog and
     * calls SourceUrlUtil.send. Only a non-empty value other than "error" builds or keeps the
     * player.
     */
    private fun onPlayUrlChanged(sourcePlayUrl: String) {
        Timber.i("play url: ${Utils.decryptString(sourcePlayUrl)}")
        // The literal "error" marks a failed lookup; the next source is tried, and the toast only
        // shows when none is left.
        if ("error" == sourcePlayUrl) {
            Timber.i("get url error!")
            if (!mViewModel.getOtherPlayerUrl()) {
                ToastUtils.showShort(R.string.get_play_url_error)
            }
        } else if (!TextUtils.isEmpty(sourcePlayUrl)) {
            // The URL is kept on both mNewsInfo and the view model's mLastNewsInfo. onCastClick
            // reads it from mNewsInfo, and a recreated view that restores from mLastNewsInfo still
            // has it.
            mNewsInfo.sourcePlayUrl = sourcePlayUrl
            mViewModel.mLastNewsInfo.value?.sourcePlayUrl = sourcePlayUrl
            mPIPManager = PIPManager.getInstance()
            mPIPManager.setCurrentNewsInfo(mNewsInfo)
            // In a seamless handover the floating player is already running here and is left as it
            // is. Otherwise the floating window is closed, the manager reset and the shared "pip"
            // view released before initVideoView loads the new URL into it.
            if (!isSeamless) {
                mPIPManager.stopFloatWindow()
                mPIPManager.reset()
                val videoView: VideoView = VideoViewManager.instance().get("pip")
                videoView.release()
                initVideoView(videoView as ExoVideoView, isSeamless, sourcePlayUrl)
            }
            isSeamless = false
        }
        // Runs on every path, so the dialogs opened by observePlaySource, episode taps and
        // onPlayNext close even when the lookup failed.
        DialogUtil.closeLoadingDialog(requireActivity())
        SourceUrlUtil.getInstance().send()
    }

    private fun onRecommendFilmListChanged(recommendFilmList: RecommendFilmList) {
        // Each channel's item type is set from its showType before the rows are added, which lets
        // the multi-type adapter choose a layout per row. addData appends to what the adapter
        // already holds.
        if (recommendFilmList.channels != null && recommendFilmList.channels.isNotEmpty()) {
            recommendFilmList.channels.forEach { item ->
                item.setItemType(item.showType)
            }
            mFilmChannelAdapter?.addData(recommendFilmList.channels)
        }
    }

    /**
     * Fills the season spinner. The default selection is the last season, unless mNewsInfo.ssId
     * matches one. Example: three seasons with ssId equal to the second one's give position 1,
     * while no match gives position 2.
     */
    private fun onSeasonListChanged(seasonList: List<NewsInfo.SeasonInfo>) {
        if (seasonList.isNotEmpty()) {
            mDataBinding?.apply {
                tvEpisodesTitle.visibility = View.VISIBLE
                spinnerBg.visibility = View.VISIBLE
            }
            val list = mutableListOf<String>()
            var position = seasonList.size - 1
            seasonList.forEachIndexed { index, seasonInfo ->
                if (!TextUtils.isEmpty(mNewsInfo.ssId) && mNewsInfo.ssId == seasonInfo.ssId) {
                    position = index
                }
                list.add(seasonInfo.ssName)
            }
            val episodesAdapter = ArrayAdapter(requireActivity(), R.layout.spinner_item, list)
            episodesAdapter.setDropDownViewResource(R.layout.dropdown_stytle)
            mDataBinding?.spinnerEpisodes?.let {
                mDataBinding?.spinnerBg?.visibility = View.VISIBLE
                it.adapter = episodesAdapter
                // The listener is removed before setSelection and set again afterwards.
                // SeasonSelectedListener is built with the starting position and the full season
                // list.
                it.onItemSelectedListener = null
                it.setSelection(position, true)
                it.onItemSelectedListener = SeasonSelectedListener(position, this, seasonList)
            }
        }
        if (!autoChooseEps) {
            DialogUtil.closeLoadingDialog(requireActivity())
        }
    }

    /**
     * Shows and fills the episode list. With more than 15 episodes, the list height is fixed at
     * 300 dp so it scrolls within that box. With 15 or fewer, the layout's own height is kept.
     */
    private fun onEpisodesListChanged(episodesList: List<NewsInfo.EpisodesInfo>) {
        if (episodesList.isNotEmpty()) {
            var lastPosition = 0
            mDataBinding?.apply {
                tvEpisodesTitle.visibility = View.VISIBLE
                spinnerBg.visibility = View.VISIBLE
                if (episodesList.size > 15) {
                    rvFilmDetailEpisodes.layoutParams.height = ConvertUtils.dp2px(300f)
                }
                rvFilmDetailEpisodes.visibility = View.VISIBLE
            }
            mExoControlView?.setEpisodesList(episodesList)
            mEpisodesListAdapter?.apply {
                // The old episodes are cleared and the selection set to -1 before the new list is
                // added, so nothing stays marked from the previous season.
                data.clear()
                setLastPosition(-1)
                addData(episodesList)
            }
            // With autoChooseEps, the episode whose epid matches mNewsInfo.epid is chosen, the
            // last match if there are several. An empty epid takes the first episode and stores
            // its epid. Example: epid "e3" at index 2 gives lastPosition 2, scrolls the list there
            // and requests e3. An epid that matches nothing leaves lastPosition at 0 while keeping
            // the old epid.
            if (autoChooseEps) {
                if (!TextUtils.isEmpty(mNewsInfo.epid)) {
                    episodesList.forEachIndexed { index, episodesInfo ->
                        if (mNewsInfo.epid == episodesInfo.epid) {
                            mEpisodesListAdapter?.setLastPosition(index)
                            lastPosition = index
                        }
                    }
                } else {
                    mNewsInfo.epid = episodesList.first().epid
                }

                mEpisodesListAdapter?.setLastPosition(lastPosition)
                mViewModel.mCurrentEpisodesInfo = episodesList[lastPosition]
                mExoControlView?.setCurrentEpisodes(mViewModel.mCurrentEpisodesInfo)
                mDataBinding?.rvFilmDetailEpisodes?.scrollToPosition(lastPosition)
                // playerUrlCache is cleared so the coming detail does not play a URL left from an
                // earlier choice.
                mViewModel.playerUrlCache = null
                mViewModel.getTvNewsInfo(mNewsInfo.id, mNewsInfo.tagId.toString(), mNewsInfo.epid)
            }
        }
    }

    /**
     * An empty list is also passed on, as a fresh empty list, which clears actors shown for the
     * previous film in the player and end screen.
     */
    private fun onChannelListChanged(actorChannelList: List<ChannelInfo>) {
        if (actorChannelList.isNotEmpty()) {
            mExoControlView?.setActorChannelList(actorChannelList)
            mExoCompleteView?.setActorChannelList(actorChannelList)
        } else {
            mExoControlView?.setActorChannelList(mutableListOf())
            mExoCompleteView?.setActorChannelList(mutableListOf())
        }
    }

    /**
     * Subtitles are only copied when the NewsInfo has no tracks yet. initVideoView reads tracks
     * only while building the player, so subtitles that arrive after the build wait for the next
     * one.
     */
    private fun onSubtitleListChanged(subtitleList: List<NewsInfo.VideoSubtitle>) {
        if (mNewsInfo.tracks.isEmpty()) {
            mNewsInfo.tracks.addAll(subtitleList)
        }
    }

    // Prepares playback on entry: reuses a floating picture-in-picture video if one matches,
    // loads the last news item, and requests the episode, season, recommendation and actor data.
    private fun initData() {
        // 根据参数决定是否显示广告
        if ("false" == args.showAd) mViewModel.showAdSwitch = false
        // A floating window already playing this same id is taken over. Ads are turned off, the
        // window is stopped and the shared view is attached here with seamless set, so playback
        // goes on without reloading.
        mPIPManager=PIPManager.getInstance()
        val currentNewsInfo=mPIPManager.currentNewsInfo
        if (currentNewsInfo != null && currentNewsInfo.id == mNewsInfo.id && PIPManager.getInstance().isStartFloatWindow){
            val mVideoView:ExoVideoView= VideoViewManager.instance().get("pip") as ExoVideoView
            isSeamless = true
            mViewModel.showAdSwitch = false
            mPIPManager.stopFloatWindow()
            // 无缝接管画中画中的视频
            initVideoView(mVideoView,true,null)
        }
        // A NewsInfo left in the view model by an earlier view of this fragment takes priority
        // over the arguments and turns ads off. It is handed back through setCacheNewsInfo, and no
        // detail request is made here.
        val navigationNewsInfo = mViewModel.mLastNewsInfo.value as NewsInfo?
        if (navigationNewsInfo != null) {
            mNewsInfo = navigationNewsInfo
            mViewModel.showAdSwitch = false
            // isSeries is true only for TV and ANIMESTV, and initVideoView recomputes it the same
            // way.
            mViewModel.isSeries = mNewsInfo.newsType == "ANIMESTV" || mNewsInfo.newsType == "TV"
            mViewModel.setCacheNewsInfo(mNewsInfo)
        } else {
            mViewModel.isSeries = mNewsInfo.newsType == "ANIMESTV" || mNewsInfo.newsType == "TV"
            when (mNewsInfo.newsType) {
                "MV", "FILM", "VIDEO", "ANIMESMOVIE" -> {
                    /*获取影院与动漫详情*/
                    mViewModel.getNewsInfo(mNewsInfo.id, mNewsInfo.tagId.toString(), mNewsInfo.ssId)
                }

                "TV", "ANIMESTV" -> {
                    // For series, a stored history entry replaces the argument, so its epid is
                    // requested and the last watched episode resumes. Its saved episode and season
                    // lists are posted at once, which fills the lists before the network answers.
                    val history = DbUtils.findHistoryByNews(mNewsInfo)
                    if (history.isNotEmpty()) {
                        mNewsInfo.epid = null
                        mNewsInfo = history.first()
                        DialogUtil.createLoadingDialog(requireActivity())
                        mViewModel.getTvNewsInfo(mNewsInfo.id, mNewsInfo.tagId.toString(), mNewsInfo.epid)
                        if (history.first().tvList.isNotEmpty()) {
                                mViewModel.setEpisodesList(history.first().tvList)
                        }
                        if (history.first().season.isNotEmpty()) {
                                mViewModel.setSeasonList(history.first().season)
                        }
                    } else {
                        /*获取影院与动漫详情*/
                        mViewModel.getNewsInfo(mNewsInfo.id, mNewsInfo.tagId.toString(), mNewsInfo.ssId)
                    }
                }
            }
            // 非无缝播放时创建加载对话框
            if (!isSeamless){
                DialogUtil.createLoadingDialog(requireActivity())
            }
        }

        // This dialog opens on every path, including the seamless and restored ones.
        // onPlayUrlChanged or onSeasonListChanged closes it.
        DialogUtil.createLoadingDialog(requireActivity())
        //获取推荐视频数据
        mViewModel.getRecommendFilm(mNewsInfo.id, mNewsInfo.tagId.toString(), mNewsInfo.newsType)
        //获取演过剧的演员信息
        mViewModel.getActorChannelList(mNewsInfo.id, mNewsInfo.tagId.toString())
    }

    /**
     * Builds a fresh StandardVideoController around the given ExoVideoView and attaches the view
     * to playerContainer. The components are the complete, error, prepare and title views, the
     * floating banner, the control bar, the gesture layer and the subtitle view. When seamless,
     * the controller copies the view's current play and player states and start() resumes.
     * Otherwise videoKey and the URL with a User-Agent header are set, and playback starts only
     * when autoPlay is 1.
     */
    private fun initVideoView(videoView: ExoVideoView, seamless: Boolean, playUrl: String?): Unit {
        val controller = StandardVideoController(requireContext())
        mViewModel.isSeries = mNewsInfo.newsType == "ANIMESTV" || mNewsInfo.newsType == "TV"
        mExoCompleteView = ExoCompleteView(requireContext()).apply {
            setControlViewEvent(this@FilmDetailFragment)
        }
        val errorView = ErrorView(requireContext())
        val prepareView = ExoPrepareView(requireContext())
        prepareView.setClickStart()
        mExoTitleView = ExoTitleView(requireContext())
        // For series, the title shows the current episode when one is known, and mLastEpId is set
        // to epid so that saved progress is keyed per episode.
        if (mViewModel.isSeries) {
            if (mViewModel.mCurrentEpisodesInfo != null) {
                mExoTitleView?.setTitle(mViewModel.mCurrentEpisodesInfo?.title)
            } else {
                mExoTitleView?.setTitle(mNewsInfo.title)
            }
            mViewModel.mLastEpId = mNewsInfo.epid
        } else {
            mExoTitleView?.setTitle(mNewsInfo.title)
        }
        mExoTitleView?.setTitleEvent(this@FilmDetailFragment)
        mExoTitleView?.setFavoriteIcon(DataSource.isFavorite(mNewsInfo))
        // The title bar's download icon is hidden when downloadList is empty and left at its
        // default otherwise.
        if (mNewsInfo.downloadList.isEmpty()) {
            mExoTitleView?.setIvDownloadVisibility(false)
        }
        controller.addControlComponent(
            mExoCompleteView,
            errorView,
            prepareView,
            mExoTitleView
        )
        val adView = FloatBannerAdView(requireContext())
        adView.setNewsInfo(mNewsInfo)
        controller.addControlComponent(adView)
        mExoControlView = ExoControlView(requireContext()).apply {
            setVideoView(videoView)
        }
        mExoControlView?.setSeries(mNewsInfo.newsType == "ANIMESTV" || mNewsInfo.newsType == "TV")
        mExoControlView?.showBottomProgress(false)
        mExoControlView?.setControlViewEvent(this@FilmDetailFragment)
        // Lists that were already loaded before the player existed are copied in here from the
        // LiveData values. Lists that arrive later come through onChannelListChanged and
        // onEpisodesListChanged.
        if (!mViewModel.mActorChannelList.value.isNullOrEmpty()) {
            mExoControlView?.setActorChannelList(mViewModel.mActorChannelList.value)
            mExoCompleteView?.setActorChannelList(mViewModel.mActorChannelList.value)
        }
        if (!mViewModel.mEpisodesInfoList.value.isNullOrEmpty()) {
            mExoControlView?.setEpisodesList(mViewModel.mEpisodesInfoList.value)
            mExoControlView?.setCurrentEpisodes(mViewModel.mCurrentEpisodesInfo)
        }
        controller.addControlComponent(mExoControlView)
        controller.addControlComponent(GestureView(requireContext()))
        controller.addControlComponent(ExoSubtitleView(requireContext()).apply {
            setVideoView(videoView)
        })
        videoView.setVideoController(controller)
        val thumb = controller.findViewById<ImageView>(R.id.thumb)
        // Prefer the horizontal cover, then the vertical one, over the thumbnail
        var posterUrl = mNewsInfo.thumbnailUrl
        val covers = mNewsInfo.covers
        // Example: covers with an empty hUrl and a non-empty vUrl give vUrl. Null covers, or
        // covers with both URLs empty, keep thumbnailUrl.
        if (covers == null) {
            posterUrl = mNewsInfo.thumbnailUrl
        } else if (!TextUtils.isEmpty(covers.hUrl)) {
            posterUrl = covers.hUrl
            Timber.i("post h url: " + Utils.decryptString(posterUrl))
        } else if (!TextUtils.isEmpty(covers.vUrl)) {
            posterUrl = covers.vUrl
            Timber.i("post v url: " + Utils.decryptString(posterUrl))
        }
        // The poster URL passes through Utils.decryptString before Glide loads it into the prepare
        // view's thumb.
        AppGlide.with(this)
            .load(Utils.decryptString(posterUrl))
            .fitCenter()
            .centerCrop()
            .into(thumb)
        // Each track becomes a SubtitleInfo whose url passes through Utils.decryptString. The list
        // is set on the view even when it is empty.
        val subtitleInfo = ArrayList<SubtitleInfo>()
        val tracks = mNewsInfo.tracks
        if (tracks.isNotEmpty()) {
            for (track in tracks) {
                SubtitleInfo().run {
                    label = track.label
                    url = Utils.decryptString(track.url)
                    language = track.language
                    subtitleInfo.add(this)
                }
            }
        }
        videoView.setSubtitleInfoList(subtitleInfo)
        // On a player error the next source is requested, and a new URL comes back through
        // mPlayerUrl. The boolean result is ignored here, whereas onPlayUrlChanged uses it to
        // decide on the error toast.
        videoView.setPlayerError {
            mViewModel.getOtherPlayerUrl()
        }
        // Every seek reports FAST_FORWARD_AD_LOAD and requests the movie_seek ad. SeekAdListener
        // receives the start time for timing reports.
        videoView.setSeek {
            DataReportUtils.postReport("FAST_FORWARD_AD_LOAD", mNewsInfo.newsType,
                mNewsInfo.id, mNewsInfo.tagId, 0L, null)
            val startTime = System.currentTimeMillis()
            AdsManager.LoadAndShowAd(requireContext(),
                "movie_seek", SeekAdListener(this@FilmDetailFragment, startTime))
        }
        // Progress is keyed by mNewsInfo and mLastEpId rather than by url, so an episode resumes
        // from the same point whichever server plays it.
        videoView.setProgressManager(object : ProgressManager() {
            override fun saveProgress(url: String, progress: Long) {
                DbUtils.saveProgress(mNewsInfo, mViewModel.mLastEpId, progress)
            }

            override fun getSavedProgress(url: String): Long {
                return DbUtils.getProgress(mNewsInfo, mViewModel.mLastEpId).progress
            }
        })
        // The shared view may still sit in the floating window or an earlier container, so it is
        // detached from any parent before being added here.
        com.daldeno.huluflix.moviebox.player.util.Utils.removeViewFormParent(videoView)
        mDataBinding?.playerContainer?.addView(videoView)
        // A seamless view is already prepared and only needs the controller to mirror its state. A
        // new URL needs setUrl, and only autoPlay 1 starts it without a user tap.
        if (seamless) {
            controller.setPlayState(videoView.currentPlayState)
            controller.setPlayerState(videoView.currentPlayerState)
            videoView.start()
        } else {
            // The video key and URL both pass through Utils.decryptString. The User-Agent from
            // AppConfig is sent as a header with the URL's requests.
            videoView.setVideoKey(Utils.decryptString(mNewsInfo.videoKey))
            val headers = HashMap<String, String>()
            val value = AppConfig.getUserAgent(videoView.context)
            headers["User-Agent"] = value
            videoView.setUrl(Utils.decryptString(playUrl), headers)
            if (mNewsInfo.autoPlay == 1) {
                videoView.start()
            }
        }
    }

    /**
     * Pauses the shared player when the screen leaves the foreground, and onResume resumes it.
     */
    override fun onPause() {
        super.onPause()
        mPIPManager?.pause()
    }

    override fun onResume() {
        super.onResume()
        mPIPManager?.resume()
    }

    /**
     * 256 is the request code of the share prompt's shares: coming back from one unlocks the
     * film ("UserLockMovie" + id, which onProgress checks), closes the prompt, goes on playing and
     * allows the back ad again.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == 256) {
            MMKVUtils.save("UserLockMovie" + mNewsInfo.id, true)
            mShareTipDialog?.dismiss()
            mPIPManager.resume()
            APP.canShowBackAd = true
        }
    }

    /**
     * The banner ad is unbound from its view before the binding goes. Setting mDataBinding to null
     * makes every later ?. view update do nothing.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        AdsManager.getAd("movie_banner").unbindView()
        mDataBinding?.unbind()
        mDataBinding = null
    }

    override fun onDestroy() {
        super.onDestroy()
        // reset runs only if an earlier call ever assigned the manager.
        if (::mPIPManager.isInitialized) {
            mPIPManager.reset()
        }
    }

    /**
     * Each call puts a new native ad from the movie_banner slot into adBox and shows it.
     * onPlayerStateChanged calls it again for player state 10.
     */
    private fun showBanner() {
        mDataBinding?.run {
            adBox.setNativeAd(AdsManager.getAd("movie_banner").newAd()).showAd()
        }
    }

    /**
     * Chooses the filled or outlined heart from the stored favourite state. onFavoriteClick calls
     * it 500 ms after toggling.
     */
    private fun setFavoriteIcon() {
        mDataBinding?.run {
            if (DataSource.isFavorite(mNewsInfo)) {
                ivFavorite.setImageResource(R.drawable.ic_baseline_favorite_24_p)
            } else {
                ivFavorite.setImageResource(R.drawable.ic_baseline_favorite_24_n)
            }
        }
    }

    /**
     * Shows one server button per play source, capped at four, with server 1 marked selected. Each
     * handler acts only when the tapped container is not selected. It clears the URL, posts its
     * source through setNewsPlaySource and moves the selection with the black and white text
     * colours. Example: three sources show servers 1 to 3 and five sources show four.
     */
    private fun initServerBtn(newsInfo: NewsInfo) {
        mDataBinding?.run {
            tvServerTitle.visibility = View.VISIBLE
            rlServer01.visibility = View.GONE
            rlServer02.visibility = View.GONE
            rlServer03.visibility = View.GONE
            rlServer04.visibility = View.GONE
            tvServer01.isSelected = true
            tvServer01.setTextColor(Color.BLACK)
            tvServer02.isSelected = false
            tvServer02.setTextColor(Color.WHITE)
            tvServer03.isSelected = false
            tvServer03.setTextColor(Color.WHITE)
            tvServer04.isSelected = false
            tvServer04.setTextColor(Color.WHITE)
            // At most four server buttons are available
            var count = newsInfo.playList.size
            if (count > 4) {
                count = 4
            }

            // This only makes the icon visible and never hides it. The observers set both states
            // before calling here.
            if (newsInfo.downloadList != null && newsInfo.downloadList.size > 0) {
                ivDownload.visibility = View.VISIBLE
            }

            // Each branch wires every button from 1 up to count, with playList indices 0 to
            // count-1. A count of 0 matches no branch, so every button stays hidden while the
            // server title still shows.
            when (count) {
                1 -> {
                    val play01 = newsInfo.playList[0]
                    rlServer01.visibility = View.VISIBLE
                    rlServer01.setOnClickListener { view ->
                        if (!view.isSelected) {
                            mViewModel.setPlayerUrl(true, null)
                            mViewModel.setNewsPlaySource(play01)
                            tvServer01.isSelected = true
                            tvServer01.setTextColor(Color.BLACK)
                            tvServer02.isSelected = false
                            tvServer02.setTextColor(Color.WHITE)
                            tvServer03.isSelected = false
                            tvServer03.setTextColor(Color.WHITE)
                            tvServer04.isSelected = false
                            tvServer04.setTextColor(Color.WHITE)

                            ToastUtils.showLong(getString(R.string.switch_to_server))
                        }
                    }
                }
                2 -> {
                    val play02 = newsInfo.playList[1]
                    rlServer02.visibility = View.VISIBLE
                    rlServer02.setOnClickListener { view ->
                        if (!view.isSelected) {
                            mViewModel.setPlayerUrl(true, null)
                            mViewModel.setNewsPlaySource(play02)
                            tvServer01.isSelected = false
                            tvServer01.setTextColor(Color.WHITE)
                            tvServer02.isSelected = true
                            tvServer02.setTextColor(Color.BLACK)
                            tvServer03.isSelected = false
                            tvServer03.setTextColor(Color.WHITE)
                            tvServer04.isSelected = false
                            tvServer04.setTextColor(Color.WHITE)

                            ToastUtils.showLong(getString(R.string.switch_to_server))
                        }
                    }

                    val play01 = newsInfo.playList[0]
                    rlServer01.visibility = View.VISIBLE
                    rlServer01.setOnClickListener { view ->
                        if (!view.isSelected) {
                            mViewModel.setPlayerUrl(true, null)
                            mViewModel.setNewsPlaySource(play01)
                            tvServer01.isSelected = true
                            tvServer01.setTextColor(Color.BLACK)
                            tvServer02.isSelected = false
                            tvServer02.setTextColor(Color.WHITE)
                            tvServer03.isSelected = false
                            tvServer03.setTextColor(Color.WHITE)
                            tvServer04.isSelected = false
                            tvServer04.setTextColor(Color.WHITE)

                            ToastUtils.showLong(getString(R.string.switch_to_server))
                        }
                    }
                }
                3 -> {
                    val play03 = newsInfo.playList[2]
                    rlServer03.visibility = View.VISIBLE
                    rlServer03.setOnClickListener { view ->
                        if (!view.isSelected) {
                            mViewModel.setPlayerUrl(true, null)
                            mViewModel.setNewsPlaySource(play03)
                            tvServer01.isSelected = false
                            tvServer01.setTextColor(Color.WHITE)
                            tvServer02.isSelected = false
                            tvServer02.setTextColor(Color.WHITE)
                            tvServer03.isSelected = true
                            tvServer03.setTextColor(Color.BLACK)
                            tvServer04.isSelected = false
                            tvServer04.setTextColor(Color.WHITE)

                            ToastUtils.showLong(getString(R.string.switch_to_server))
                        }
                    }

                    val play02 = newsInfo.playList[1]
                    rlServer02.visibility = View.VISIBLE
                    rlServer02.setOnClickListener { view ->
                        if (!view.isSelected) {
                            mViewModel.setPlayerUrl(true, null)
                            mViewModel.setNewsPlaySource(play02)
                            tvServer01.isSelected = false
                            tvServer01.setTextColor(Color.WHITE)
                            tvServer02.isSelected = true
                            tvServer02.setTextColor(Color.BLACK)
                            tvServer03.isSelected = false
                            tvServer03.setTextColor(Color.WHITE)
                            tvServer04.isSelected = false
                            tvServer04.setTextColor(Color.WHITE)

                            ToastUtils.showLong(getString(R.string.switch_to_server))
                        }
                    }

                    val play01 = newsInfo.playList[0]
                    rlServer01.visibility = View.VISIBLE
                    rlServer01.setOnClickListener { view ->
                        if (!view.isSelected) {
                            mViewModel.setPlayerUrl(true, null)
                            mViewModel.setNewsPlaySource(play01)
                            tvServer01.isSelected = true
                            tvServer01.setTextColor(Color.BLACK)
                            tvServer02.isSelected = false
                            tvServer02.setTextColor(Color.WHITE)
                            tvServer03.isSelected = false
                            tvServer03.setTextColor(Color.WHITE)
                            tvServer04.isSelected = false
                            tvServer04.setTextColor(Color.WHITE)

                            ToastUtils.showLong(getString(R.string.switch_to_server))
                        }
                    }
                }
                4 -> {
                    val play04 = newsInfo.playList[3]
                    rlServer04.visibility = View.VISIBLE
                    rlServer04.setOnClickListener { view ->
                        if (!view.isSelected) {
                            mViewModel.setPlayerUrl(true, null)
                            mViewModel.setNewsPlaySource(play04)
                            tvServer01.isSelected = false
                            tvServer01.setTextColor(Color.WHITE)
                            tvServer02.isSelected = false
                            tvServer02.setTextColor(Color.WHITE)
                            tvServer03.isSelected = false
                            tvServer03.setTextColor(Color.WHITE)
                            tvServer04.isSelected = true
                            tvServer04.setTextColor(Color.BLACK)

                            ToastUtils.showLong(getString(R.string.switch_to_server))
                        }
                    }

                    val play03 = newsInfo.playList[2]
                    rlServer03.visibility = View.VISIBLE
                    rlServer03.setOnClickListener { view ->
                        if (!view.isSelected) {
                            mViewModel.setPlayerUrl(true, null)
                            mViewModel.setNewsPlaySource(play03)
                            tvServer01.isSelected = false
                            tvServer01.setTextColor(Color.WHITE)
                            tvServer02.isSelected = false
                            tvServer02.setTextColor(Color.WHITE)
                            tvServer03.isSelected = true
                            tvServer03.setTextColor(Color.BLACK)
                            tvServer04.isSelected = false
                            tvServer04.setTextColor(Color.WHITE)

                            ToastUtils.showLong(getString(R.string.switch_to_server))
                        }
                    }

                    val play02 = newsInfo.playList[1]
                    rlServer02.visibility = View.VISIBLE
                    rlServer02.setOnClickListener { view ->
                        if (!view.isSelected) {
                            mViewModel.setPlayerUrl(true, null)
                            mViewModel.setNewsPlaySource(play02)
                            tvServer01.isSelected = false
                            tvServer01.setTextColor(Color.WHITE)
                            tvServer02.isSelected = true
                            tvServer02.setTextColor(Color.BLACK)
                            tvServer03.isSelected = false
                            tvServer03.setTextColor(Color.WHITE)
                            tvServer04.isSelected = false
                            tvServer04.setTextColor(Color.WHITE)

                            ToastUtils.showLong(getString(R.string.switch_to_server))
                        }
                    }

                    val play01 = newsInfo.playList[0]
                    rlServer01.visibility = View.VISIBLE
                    rlServer01.setOnClickListener { view ->
                        if (!view.isSelected) {
                            mViewModel.setPlayerUrl(true, null)
                            mViewModel.setNewsPlaySource(play01)
                            tvServer01.isSelected = true
                            tvServer01.setTextColor(Color.BLACK)
                            tvServer02.isSelected = false
                            tvServer02.setTextColor(Color.WHITE)
                            tvServer03.isSelected = false
                            tvServer03.setTextColor(Color.WHITE)
                            tvServer04.isSelected = false
                            tvServer04.setTextColor(Color.WHITE)

                            ToastUtils.showLong(getString(R.string.switch_to_server))
                        }
                    }
                }
            }
        }
    }

    /**
     * Opens the remove-ads share dialog offered after a successful play ad. type selects the
     * report names, PLAY or FAST_FORWARD, and other types post nothing. Every button dismisses the
     * dialog and releases the binding. Share, cancel and close call shareDialogShowIncrease, whose
     * count onPlayPreparing compares with maxDialogNum. Learn more does not add to that count.
     */
    internal fun openShareRemoveAd(shareConfigBean: ShareConfigBean, type: DataReportUtils.AdType) {
        shareDialog?.apply {
            if (isShowing) {
                return
            }
        }

        val builder  =
            AlertDialog.Builder(requireActivity(), R.style.NoBackGroundDialog)
        var bind: DialogShareRemoveAdBinding? = DialogShareRemoveAdBinding.inflate(layoutInflater)
        bind?.apply {
            builder.setView(root)

            tvShareTip.text = shareConfigBean.shareTips
            // Config text replaces the layout's default labels only when non-empty, and shareTips
            // is always set.
            if (!TextUtils.isEmpty(shareConfigBean.removeAds)) {
                tvShare.text = shareConfigBean.removeAds
            }

            if (!TextUtils.isEmpty(shareConfigBean.learnMore)) {
                tvLearnMore.text = shareConfigBean.learnMore
            }
            tvShare.setOnClickListener {
                // The system share sheet opens only while the activity is not finishing. The
                // dialog, counters and reports are all handled inside this same check.
                if (!requireActivity().isFinishing) {
                    Share2.Builder(requireActivity())
                        .setContentType("text/plain").setTextContent(shareConfigBean.shareDesc + "\n" + shareConfigBean.shareUrl)
                        .setTitle("Share")
                        .build().shareBySystem()

                    shareDialog?.dismiss()
                    // Keeps the back ad from showing while the user is in the share sheet.
                    APP.canShowBackAd = false
                    AppConfig.shareDialogShowIncrease()
                    when (type) {
                        DataReportUtils.AdType.PLAY -> {
                            DataReportUtils.postReport(
                                "PLAY_AD_CLOSE_SHARE_DIALOG_COUNT",
                                "",
                                "",
                                0,
                                0L,
                                ""
                            )
                            DataReportUtils.postReport(
                                "PLAY_AD_CLOSE_SHARE_CLICK_COUNT",
                                "",
                                "",
                                0,
                                0L,
                                ""
                            )
                        }
                        DataReportUtils.AdType.FAST_FORWARD -> {
                            DataReportUtils.postReport(
                                "FAST_FORWARD_AD_CLOSE_SHARE_DIALOG_COUNT",
                                "",
                                "",
                                0,
                                0L,
                                ""
                            )
                            DataReportUtils.postReport(
                                "FAST_FORWARD_AD_CLOSE_SHARE_CLICK_COUNT",
                                "",
                                "",
                                0,
                                0L,
                                ""
                            )
                        }
                        else -> {}
                    }
                    bind?.unbind()
                    bind = null
                }
            }
            tvLearnMore.setOnClickListener {
                shareDialog?.dismiss()
                // Learn more opens the share guide screen and reports only the dialog count, with
                // no click count.
                nav(this@FilmDetailFragment).navigate(FilmDetailFragmentDirections.actionGlobalNavShareGuide())
                when (type) {
                    DataReportUtils.AdType.PLAY -> {
                        DataReportUtils.postReport(
                            "PLAY_AD_CLOSE_SHARE_DIALOG_COUNT",
                            "",
                            "",
                            0,
                            0L,
                            ""
                        )
                    }
                    DataReportUtils.AdType.FAST_FORWARD -> {
                        DataReportUtils.postReport(
                            "FAST_FORWARD_AD_CLOSE_SHARE_DIALOG_COUNT",
                            "",
                            "",
                            0,
                            0L,
                            ""
                        )
                    }
                    else -> {}
                }
                bind?.unbind()
                bind = null
            }
            tvCancel.setOnClickListener {
                shareDialog?.dismiss()
                AppConfig.shareDialogShowIncrease()
                when (type) {
                    DataReportUtils.AdType.PLAY -> {
                        DataReportUtils.postReport(
                            "PLAY_AD_CLOSE_SHARE_DIALOG_COUNT",
                            "",
                            "",
                            0,
                            0L,
                            ""
                        )
                    }
                    DataReportUtils.AdType.FAST_FORWARD -> {
                        DataReportUtils.postReport(
                            "FAST_FORWARD_AD_CLOSE_SHARE_DIALOG_COUNT",
                            "",
                            "",
                            0,
                            0L,
                            ""
                        )
                    }
                    else -> {}
                }
                bind?.unbind()
                bind = null
            }
            ivClose.setOnClickListener {
                shareDialog?.dismiss()
                AppConfig.shareDialogShowIncrease()
                when (type) {
                    DataReportUtils.AdType.PLAY -> {
                        DataReportUtils.postReport(
                            "PLAY_AD_CLOSE_SHARE_DIALOG_COUNT",
                            "",
                            "",
                            0,
                            0L,
                            ""
                        )
                    }
                    DataReportUtils.AdType.FAST_FORWARD -> {
                        DataReportUtils.postReport(
                            "FAST_FORWARD_AD_CLOSE_SHARE_DIALOG_COUNT",
                            "",
                            "",
                            0,
                            0L,
                            ""
                        )
                    }
                    else -> {}
                }
                bind?.unbind()
                bind = null
            }
        }
        shareDialog = builder.create()
        shareDialog?.show()
        // The window is sized after show(). In landscape its width is the display height, and in
        // portrait it is 80% of the display width. Example: a display 1080 px wide gives 864 px.
        val window = shareDialog?.window
        val defaultDisplay = requireActivity().windowManager.defaultDisplay
        val layoutParams = window!!.attributes
        if (resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            layoutParams.width = defaultDisplay.height
        } else {
            layoutParams.width = (defaultDisplay.width * 0.8).toInt()
        }
        layoutParams.gravity = Gravity.CENTER
        window.attributes = layoutParams

    }

    /**
     * 下载
     * */
    override fun onDownloadClick() {
        // Nothing happens before mNewsInfo is assigned. The download is queued only in the
        // movie_down ad's close callback, whether or not the ad was shown.
        if (this::mNewsInfo.isInitialized) {
            AdsManager.LoadAndShowAd(requireContext(), "movie_down", object : AdListener.CallBack() {
                override fun onAdClose(ad: BaseAd<*>, isShow: Boolean, reason: String?) {
                    super.onAdClose(ad, isShow, reason)

                    // The entry is saved to the download list first. The task URL comes from
                    // getDownloadUrlWithNewsInfo, the same key the observers use to find finished
                    // downloads.
                    DbUtils.addDownloadNews(mNewsInfo)
                    val downloadUrl =
                        Utils.getDownloadUrlWithNewsInfo(mNewsInfo)
                    val videoTaskItem = VideoTaskItem(downloadUrl)

                    val headers: MutableMap<String, String> = HashMap()
                    val referrer = mViewModel.referrer
                    // A referer header is added only when the view model has a non-empty referrer,
                    // so the map may be empty.
                    if (!TextUtils.isEmpty(referrer)) {
                        headers["referer"] = referrer!!
                    }


                    // startDownload and its toast run 300 ms later on the main looper.
                    Handler(Looper.getMainLooper()).postDelayed({
                        VideoDownloadManager.getInstance().startDownload(videoTaskItem, headers)
                        ToastUtils.showLong(R.string.start_download)
                    }, 300)
                }

            })
        }

    }

    /**
     * 投屏
     * */
    override fun onCastClick() {
        // Works only after a URL has been resolved. The cast screen gets it through
        // Utils.decryptString under ARG_VIDEO_URL, and the report always uses FILM as its type.
        if (!TextUtils.isEmpty(mNewsInfo.sourcePlayUrl)) {
            val bundle = Bundle()
            bundle.putString("ARG_VIDEO_URL", Utils.decryptString(mNewsInfo.sourcePlayUrl))
            nav(this).navigate(R.id.action_nav_film_detail_to_nav_movie_cast, bundle)
            DataReportUtils.postReport("CLICK_CAST", "FILM", mNewsInfo.id, mNewsInfo.tagId, 0, null)
        }
    }

    /**
     * 收藏
     * */
    override fun onFavoriteClick() {
        // Toggles from the stored state and reports "remove" or "collect". The player title icon
        // updates at once, and the page icon is refreshed after 500 ms on the main looper.
        if (DataSource.isFavorite(mNewsInfo)) {
            DbUtils.removeFavoriteNews(mNewsInfo)
            ToastUtils.showLong(R.string.remove_favorite)
            DataReportUtils.postReport(
                "CLICK_COLLECT",
                mNewsInfo.newsType,
                mNewsInfo.id,
                mNewsInfo.tagId,
                0,
                "remove"
            )
        } else {
            DbUtils.addFavoriteNews(mNewsInfo)
            ToastUtils.showLong(R.string.add_favorite)
            DataReportUtils.postReport(
                "CLICK_COLLECT",
                mNewsInfo.newsType,
                mNewsInfo.id,
                mNewsInfo.tagId,
                0,
                "collect"
            )
        }
        mExoTitleView?.setFavoriteIcon(DataSource.isFavorite(mNewsInfo))
        Handler(Looper.getMainLooper()).postDelayed({
            setFavoriteIcon()
        }, 500)

    }

    /**
     * 分享
     * */
    override fun onShareClick() {
        // The text is shareDesc and shareUrl on two lines. The CLICK_SHARE report is posted even
        // when the activity is finishing and no sheet opens.
        if (!TextUtils.isEmpty(mNewsInfo.shareDesc) && !TextUtils.isEmpty(mNewsInfo.shareUrl)) {
            if (!requireActivity().isFinishing) {
                val shareDesc = StringBuilder()
                    .append(mNewsInfo.shareDesc)
                    .append("\n")
                    .append(mNewsInfo.shareUrl)

                Share2.Builder(requireActivity())
                    .setContentType("text/plain").setTextContent(shareDesc.toString())
                    .setTitle("Share")
                    .build().shareBySystem()
            }
            DataReportUtils.postReport(
                "CLICK_SHARE",
                mNewsInfo.newsType,
                mNewsInfo.id,
                mNewsInfo.tagId,
                0,
                ""
            )
        }

    }

    /**
     * Does the same as a tap in the episode list, and also sets mCurrentEpisodesInfo so the
     * episode title and control bar can use it.
     */
    override fun onEpisodesClick(episodesInfo: NewsInfo.EpisodesInfo, position: Int) {
        mEpisodesListAdapter?.setLastPosition(position)
        mNewsInfo.epid = episodesInfo.epid
        mViewModel.setPlayerUrl(false, null)
        DialogUtil.createLoadingDialog(requireActivity())
        mViewModel.playerUrlCache = null
        mViewModel.mCurrentEpisodesInfo = episodesInfo
        mViewModel.getTvNewsInfo(
            mNewsInfo.id,
            mNewsInfo.tagId.toString(),
            episodesInfo.epid
        )
    }

    /**
     * Steps to the episode after the adapter's lastPosition. Example: lastPosition 4 in five
     * episodes gives 5, which is not below 5, so the no-next toast shows. A selection of -1 gives
     * 0, the first episode. Otherwise the request matches onEpisodesClick.
     */
    override fun onPlayNext() {
        mEpisodesListAdapter?.data?.let { list ->
            val lastPosition = mEpisodesListAdapter?.getLastPosition()
            val nextPosition = lastPosition!! + 1
            if (nextPosition >= list.size) {
                ToastUtils.showLong(R.string.there_is_no_next_episode)
                return
            }
            list[nextPosition]?.let { episodesInfo ->
                mEpisodesListAdapter?.setLastPosition(nextPosition)
                mNewsInfo.epid = episodesInfo.epid
                mViewModel.setPlayerUrl(false, null)
                mViewModel.mCurrentEpisodesInfo = episodesInfo
                DialogUtil.createLoadingDialog(requireActivity())
                mViewModel.playerUrlCache = null
                mViewModel.getTvNewsInfo(
                    mNewsInfo.id,
                    mNewsInfo.tagId.toString(),
                    episodesInfo.epid
                )
            }
        }
    }

    override fun onActorFilmCLick(newsInfo: NewsInfo) {
        nav().navigate(FilmDetailFragmentDirections.actionNavFilmDetailSelf(newsInfo))
    }

    override fun onProgress(duration: Int, position: Int) {

        // Example: with shareTime 600, the prompt opens once position passes 600 000 ms, unless
        // the UserLockMovie flag for this id is set. After that, each tick more than 1000 ms past
        // the last opening tries again, and openShareDialog refuses while a prompt is showing.
        if (mNewsInfo.shareTime > 0) {
            if (position > mNewsInfo.shareTime * 1000) {
                if (position - lastShareSharePosition > 1000) {
                    if (!MMKVUtils.getBoolean("UserLockMovie" + mNewsInfo.id, false)) {
                        lastShareSharePosition = position
                        openShareDialog(mNewsInfo)
                    }
                }
            }
        }

        //播放超过60秒后才开启播放时间间隔广告
        if (mNewsInfo.playIntervalTime > 0) {
            var isOpenIntervalAd = false
            val second = position / 1000
            val remainderTime = second % mNewsInfo.playIntervalTime
            if (second > 60) {
                if (remainderTime < mNewsInfo.playIntervalTime) {
                    //每个间隔的最后20秒内触发
                    if (remainderTime > mNewsInfo.playIntervalTime - 20) {
                        isOpenIntervalAd = true
                        if (!isShowInterAd) {
                            DataReportUtils.postReport(
                                "TIME_INTERVAL_AD_LOAD",
                                mNewsInfo.newsType,
                                mNewsInfo.id,
                                mNewsInfo.tagId,
                                0L,
                                null
                            )
                            val st = System.currentTimeMillis()
                            showAdProcess = true
                            // The interval ad reports its show success or failure with the elapsed
                            // time since the request, and clears showAdProcess when closed.
                            AdsManager.LoadAndShowAd(
                                requireActivity(),
                                "movie_interval",
                                object : AdListener.CallBack() {
                                    override fun onAdClose(ad: BaseAd<*>?, isShow: Boolean, reason: String?) {
                                        super.onAdClose(ad, isShow, reason)
                                        showAdProcess = false
                                        if (isShow) {
                                            DataReportUtils.postReport(
                                                "TIME_INTERVAL_AD_SHOW_SUCCESS",
                                                mNewsInfo.newsType,
                                                mNewsInfo.id,
                                                mNewsInfo.tagId,
                                                System.currentTimeMillis() - st,
                                                null
                                            )
                                        } else {
                                            DataReportUtils.postReport(
                                                "TIME_INTERVAL_AD_SHOW_FAIL",
                                                mNewsInfo.newsType,
                                                mNewsInfo.id,
                                                mNewsInfo.tagId,
                                                System.currentTimeMillis() - st,
                                                null
                                            )
                                        }
                                    }
                                })
                        }
                    }
                }
            }
            // Stored on every tick, so a tick outside the window rearms the next window.
            isShowInterAd = isOpenIntervalAd
        }
    }

    /**
     * The floating window needs the overlay permission. Once it is granted, the window starts,
     * playback resumes there and this screen is left with navigateUp.
     */
    override fun onPipClick() {
        AndPermission.with(this)
            .overlay()
            .onGranted {
                mPIPManager.startFloatWindow()
                mPIPManager.resume()
                nav().navigateUp()
            }
            .onDenied { onPipDenied(it) }
            .start()
    }

    /**
     * Without the overlay permission there is no floating window: playback stays on this screen.
     */
    private fun onPipDenied(data: Void?) {
        Timber.i("overlay permission denied")
    }

    /**
     * Marks the loading start for the PLAY_SUCCESS timing. With autoPlay 0, this is where the play
     * ad runs, after the user has started playback. When the ad was shown and playSwitch is 1, the
     * remove-ads dialog opens while shares shown stay below maxDialogNum.
     */
    override fun onPlayPreparing() {
        videoLoadingTime = System.currentTimeMillis()
        DataReportUtils.postReport(
            "PLAY_LOADING",
            mNewsInfo.newsType,
            mNewsInfo.id,
            mNewsInfo.tagId,
            0L,
            null
        )
        if (mNewsInfo.autoPlay == 0) {
            val st = System.currentTimeMillis()
            showAdProcess = true
            AdsManager.LoadAndShowAd(
                requireContext(),
                "movie_play",
                object : AdListener.CallBack() {
                    override fun onAdClose(ad: BaseAd<*>?, isShow: Boolean, reason: String?) {
                        super.onAdClose(ad, isShow, reason)
                        showAdProcess = false
                        if (isShow) {
                            DataReportUtils.postReport(
                                "PLAY_AD_SHOW_SUCCESS",
                                mNewsInfo.newsType,
                                mNewsInfo.id,
                                mNewsInfo.tagId,
                                System.currentTimeMillis() - st,
                                null
                            )
                            AppConfig.getShareConfig()?.let {
                                if (mNewsInfo.playSwitch == 1) {
                                    if (mNewsInfo.maxDialogNum > AppConfig.getShareDialogShowCount())
                                        openShareRemoveAd(it, DataReportUtils.AdType.PLAY)
                                }
                            }
                        } else {
                            DataReportUtils.postReport(
                                "PLAY_AD_SHOW_FAIL",
                                mNewsInfo.newsType,
                                mNewsInfo.id,
                                mNewsInfo.tagId,
                                System.currentTimeMillis() - st,
                                null
                            )
                        }
                        // Runs after every close of the ad, shown or not.
                        mViewModel.setPlayerUrl(true, "")
                    }
                })
        }
    }

    override fun onPlayPlaying() {
        DataReportUtils.postReport(
            "PLAY_SUCCESS",
            mNewsInfo.newsType,
            mNewsInfo.id,
            mNewsInfo.tagId,
            System.currentTimeMillis() - videoLoadingTime,
            null,
            "",
            playUrlType
        )
        // Only entries with quality CAM open the reminder.
        if ("CAM" == mNewsInfo.quality) {
            openCamTip()
        }
    }

    override fun onPlayerStateChanged(playerState: Int) {
        // Player state 10 shows a new banner and 11 unbinds it, while other states leave the
        // banner as it is.
        when (playerState) {
            10 -> {
                showBanner()
            }
            11 -> {
                AdsManager.getAd("movie_banner").unbindView()
            }
        }
    }

    /**
     * Opens the share prompt that unlocks the film. It returns early while the popup or prompt is
     * showing, when shareUrl or shareDesc is empty, or while isOpenShare is set. An empty
     * shareTips falls back to share_content formatted with the title.
     */
    private fun openShareDialog(newsInfo: NewsInfo) {
        if (mSharePopupWindow != null && mSharePopupWindow!!.isShowing) {
            return
        }

        if (mShareTipDialog != null && mShareTipDialog!!.isShowing) {
            return
        }

        if (TextUtils.isEmpty(newsInfo.shareUrl) || TextUtils.isEmpty(newsInfo.shareDesc) || isOpenShare) {
            return
        }

        isOpenShare = true
        var shareTips = newsInfo.shareTips
        if (TextUtils.isEmpty(newsInfo.shareTips)) {
            shareTips = String.format(getString(R.string.share_content), newsInfo.title)
        }

        // 使用自定义的View
        val dialog = AlertDialog.Builder(requireActivity(), R.style.NoBackGroundDialog)
        val view: View = layoutInflater.inflate(R.layout.dialog_share, null)

        val tv_desc =
            view.findViewById<View>(R.id.tv_share_tip) as TextView
        val cv_share = view.findViewById<View>(R.id.cv_share_btn) as CardView
        val iv_close = view.findViewById<View>(R.id.iv_close) as ImageView

        tv_desc.text = shareTips
        dialog.setView(view)
        dialog.setCancelable(true)
        mShareTipDialog = dialog.create()
        mShareTipDialog?.show()

        DataReportUtils.postReport("PLAY_VIDEO_OPEN_SHARE_DIALOG_COUNT", "", "", 0, 0L, "")
        // The share card closes the prompt and hands the shared CallbackManager, description and
        // URL to a new SharePopupWindow. It also reports the share click, tagged "dialog".
        cv_share.setOnClickListener {
            isOpenShare = false
            mShareTipDialog?.dismiss()

            if (mCallbackManager == null) {
                mCallbackManager = CallbackManager.Factory.create()
            }

            mSharePopupWindow = SharePopupWindow(
                this@FilmDetailFragment,
                mCallbackManager,
                newsInfo.shareDesc,
                newsInfo.shareUrl
            )
            DataReportUtils.postReport("PLAY_VIDEO_SHARE_CLICK_COUNT", "", "", 0, 0L, "")
            DataReportUtils.postReport(
                "CLICK_SHARE",
                mNewsInfo.newsType,
                mNewsInfo.id,
                mNewsInfo.tagId,
                0L,
                "dialog"
            )
        }

        iv_close.setOnClickListener {
            mShareTipDialog?.dismiss()
            isOpenShare = false
        }

        // The window is sized after show(). In landscape its width is the display height, and in
        // portrait it is 80% of the display width.
        val dialogWindow = mShareTipDialog!!.window!!
        val m = requireActivity().windowManager
        val d = m.defaultDisplay // 获取屏幕宽、高用
        val lp = dialogWindow.attributes // 获取对话框当前的参数值
        if (resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE) { // 横屏
            lp.width = d.height
        } else {
            lp.width = (d.width * 0.8).toInt() // 宽度
        }
        lp.gravity = Gravity.CENTER
        dialogWindow.attributes = lp
    }

    /**
     * Every call shows the inline reminder toggle, whose state is read from DbUtils, and rewires
     * both click targets to add or remove the reminder. The dialog below shows only until
     * saveRemindCamTip has been called, which happens at the end of its first showing.
     */
    private fun openCamTip() {
        mDataBinding?.apply {
            rlCamRemindBg.visibility = View.VISIBLE
            ivCamTip.isSelected = DbUtils.isInCamRemindNews(mNewsInfo)
            ivCamTip.setOnClickListener {
                ivCamTip.isSelected = !ivCamTip.isSelected
                if (ivCamTip.isSelected) {
                    DbUtils.addCamRemindNews(mNewsInfo)
                    ToastUtils.showLong(R.string.add_hd_tip)
                } else {
                    // Removal is skipped for an empty id, but the toast still shows.
                    if (!TextUtils.isEmpty(mNewsInfo.id)) {
                        DbUtils.removeCamRemindNews(mNewsInfo.id)
                    }

                    ToastUtils.showLong(R.string.remove_reserve_tip)
                }
            }

            rlCamRemindBg.setOnClickListener {
                ivCamTip.isSelected = !ivCamTip.isSelected
                if (ivCamTip.isSelected) {
                    DbUtils.addCamRemindNews(mNewsInfo)
                    ToastUtils.showLong(R.string.add_hd_tip)
                } else {
                    if (!TextUtils.isEmpty(mNewsInfo.id)) {
                        DbUtils.removeCamRemindNews(mNewsInfo.id)
                    }

                    ToastUtils.showLong(R.string.remove_reserve_tip)
                }
            }
        }

        if (AppConfig.isRemindCamTip()) {
            return
        }

        // 使用自定义的View
        val dialog = AlertDialog.Builder(requireActivity(), R.style.NoBackGroundDialog)
        val view: View = layoutInflater.inflate(R.layout.dialog_cam_remind, null)

        val iv_cam_close =
            view.findViewById<View>(R.id.iv_cam_close) as ImageView
        val iv_switch = view.findViewById<View>(R.id.iv_remind_switch) as ImageView
        // The switch starts on, so Continue adds the reminder unless the user turns it off.
        iv_switch.isSelected = true
        val tv_continue =
            view.findViewById<View>(R.id.tv_continue) as TextView
        dialog.setView(view)
        dialog.setCancelable(true)
        mCamTipDialog = dialog.create()
        mCamTipDialog?.show()
        // Playback is paused while the dialog is open. The dismiss listener and both buttons
        // resume it, so closing by a button resumes it twice.
        mPIPManager.pause()
        mCamTipDialog?.setOnDismissListener { mPIPManager.resume() }
        iv_cam_close.setOnClickListener {
            mCamTipDialog?.dismiss()
            mPIPManager.resume()
        }

        iv_switch.setOnClickListener {
            iv_switch.isSelected = !iv_switch.isSelected
        }

        tv_continue.setOnClickListener {
            mCamTipDialog?.dismiss()
            mPIPManager.resume()
            if (iv_switch.isSelected) {
                mDataBinding?.ivCamTip?.isSelected = true
                DbUtils.addCamRemindNews(mNewsInfo)
            }
        }

        // In portrait the width is 95% of the display width, for example 1026 px on a 1080 px
        // display. In landscape it is the display height.
        val dialogWindow = mCamTipDialog!!.window!!
        val m = requireActivity().windowManager
        val d = m.defaultDisplay // 获取屏幕宽、高用
        val lp = dialogWindow.attributes // 获取对话框当前的参数值
        if (resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE) { // 横屏
            lp.width = d.height
        } else {
            lp.width = (d.width * 0.95).toInt() // 宽度
        }
        lp.gravity = Gravity.CENTER
        dialogWindow.attributes = lp
        AppConfig.saveRemindCamTip()
    }
}
