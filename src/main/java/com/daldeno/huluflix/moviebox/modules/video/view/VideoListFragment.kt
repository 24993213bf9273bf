/*
 * Shows a channel's videos as a paged list and plays the tapped one inline inside its own row. A
 * tap asks the view model for the item's details. The mMovieNewsInfo observer then shows a play
 * ad, records watch history and picks a play address: a finished download, a direct URL, or one
 * resolved from a source page. The mPlayerUrl observer hands that address to startPlay, which
 * moves the shared "pip" player into the row at mClickPos. mCurPos tracks the row that is playing.
 * Player callbacks come back through ITitleEvent and IControlViewEvent and drive the seek,
 * interval and download ads, cast, favorites, share and picture-in-picture.
 */
package com.daldeno.huluflix.moviebox.modules.video.view

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.ActivityInfo
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.ToastUtils
import com.jeffmony.downloader.VideoDownloadManager
import com.jeffmony.downloader.model.VideoTaskItem
import com.daldeno.huluflix.moviebox.R
import com.daldeno.huluflix.moviebox.ad.AdListener
import com.daldeno.huluflix.moviebox.ad.AdsManager
import com.daldeno.huluflix.moviebox.ad.BaseAd
import com.daldeno.huluflix.moviebox.bean.ChannelInfo
import com.daldeno.huluflix.moviebox.bean.NewsInfo
import com.daldeno.huluflix.moviebox.databinding.FragmentVideoListBinding
import com.daldeno.huluflix.moviebox.datasource.DataSource
import com.daldeno.huluflix.moviebox.ext.nav
import com.daldeno.huluflix.moviebox.modules.video.adapter.VideoListAdapter
import com.daldeno.huluflix.moviebox.modules.video.adapter.VideoViewHolder
import com.daldeno.huluflix.moviebox.modules.video.viewmodel.VideoListViewModel
import com.daldeno.huluflix.moviebox.player.component.ExoControlView
import com.daldeno.huluflix.moviebox.player.component.ExoTitleView
import com.daldeno.huluflix.moviebox.player.component.IControlViewEvent
import com.daldeno.huluflix.moviebox.player.component.ITitleEvent
import com.daldeno.huluflix.moviebox.player.util.PIPManager
import com.daldeno.huluflix.moviebox.player.util.Utils
import com.daldeno.huluflix.moviebox.player.widget.ExoVideoView
import com.daldeno.huluflix.moviebox.utils.AppConfig
import com.daldeno.huluflix.moviebox.utils.DataReportUtils
import com.daldeno.huluflix.moviebox.utils.DbUtils
import com.daldeno.huluflix.moviebox.utils.DialogUtil
import com.daldeno.huluflix.moviebox.utils.SourceUrlUtil
import com.yanzhenjie.permission.AndPermission
import timber.log.Timber
import xyz.doikki.videocontroller.StandardVideoController
import xyz.doikki.videocontroller.component.CompleteView
import xyz.doikki.videocontroller.component.ErrorView
import xyz.doikki.videocontroller.component.GestureView
import xyz.doikki.videoplayer.player.BaseVideoView
import xyz.doikki.videoplayer.player.ProgressManager
import xyz.doikki.videoplayer.player.VideoView
import xyz.doikki.videoplayer.player.VideoViewManager

/**
 * initVideoView registers this fragment as both the title-bar listener and the control-bar
 * listener, so every player button press ends in one of the overrides below.
 */
class VideoListFragment : Fragment(), ITitleEvent, IControlViewEvent {

    /**
     * Set in onCreateView and cleared in onDestroyView, so every use goes through ?. and does
     * nothing once the view is gone.
     */
    private var mDataBinding: FragmentVideoListBinding? = null

    /**
     * Not created here: initVideoView takes it from the VideoViewManager registry under the "pip"
     * key, so the same player object is shared with PIPManager and moves between rows.
     */
    var mVideoView: ExoVideoView? = null

    /**
     * 控制器
     */
    private var mController: StandardVideoController? = null

    /**
     * 错误界面
     */
    private var mErrorView: ErrorView? = null

    /**
     * 完成界面
     */
    private var mCompleteView: CompleteView? = null


    /**
     * 标题栏
     */
    private var mTitleView: ExoTitleView? = null

    /**
     * 控制栏
     */
    private var mExoControllerView: ExoControlView? = null


    /**
     * 广告播放中
     */
    var showAdProcess = false

    /**
     * url播放错误
     */
    private var urlPlayError = false

    /**
     * 记录视频加载时间
     */
    private var videoLoadingTime: Long = 0

    /**
     * 播放地址类型
     * video_cloud: 云端的播放地址
     * js_analyze: js解析的播放地址
     */
    private var playUrlType: String? = null

    /**
     * Posts to the main thread; here it is used only to delay the first lazy load in onVisible.
     */
    private val mHandler = Handler(Looper.getMainLooper())

    /**
     * 第一次可见的时候再加载数据
     */
    private var isFirst: Boolean = true

    /**
     * 是否正在展示间隔广告
     */
    private var isShowInterAd: Boolean = false

    /**
     * Assigned in onCreate; initVideoView, onPipClick and pause depend on onCreate having run
     * first.
     */
    private lateinit var mPIPManager: PIPManager

    /**
     * 影视，小视频，Mv
     */
    private var mMediaType = "VIDEO"

    /**
     * startPlay uses it to find the row view for mClickPos; a row that is not laid out cannot
     * receive the player.
     */
    private var mLinearLayoutManager: LinearLayoutManager? = null

    /**
     * Dropped in onDestroyView together with the binding; the observers reach it through ?. and
     * skip the work once it is null.
     */
    private var mAdapter: VideoListAdapter? = null

    /**
     * Scoped to this fragment. onAttach already reaches it to store the channel from the activity
     * intent, before onCreate reads the arguments.
     */
    private val mViewModel: VideoListViewModel by viewModels()

    /**
     * 是否展示title
     */
    private var isShowTitle = false


    /**
     * Reads the host activity's intent first. onCreate then lets fragment arguments replace
     * MEDIA_TYPE and CHANNEL_INFO, while a true IS_SHOW_TITLE from the intent is kept.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        (context as Activity).intent?.apply {
            // Only a non-null extra replaces the default "VIDEO".
            getStringExtra("MEDIA_TYPE")?.let { mMediaType = it }
            // The instance check skips a missing or foreign extra and leaves any channel already
            // in the view model untouched.
            val channelInfo = getSerializableExtra("CHANNEL_INFO")
            if (channelInfo is ChannelInfo) {
                mViewModel.mChannelInfo = channelInfo
            }
            isShowTitle = getBooleanExtra("IS_SHOW_TITLE", false)
        }

    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Arguments come from newInstance. That method never puts IS_SHOW_TITLE, so fragments made
        // by it show a title only when the activity intent asks for one.
        arguments?.let {
            it.getString("MEDIA_TYPE")?.let { mediaType ->
                mMediaType = mediaType
            }
            val channelInfo = it.getSerializable("CHANNEL_INFO")
            if (channelInfo is ChannelInfo) {
                mViewModel.mChannelInfo = channelInfo
            }
            // Arguments can only turn the title on, never off; a true value from onAttach stands.
            if (!isShowTitle) isShowTitle = it.getBoolean("IS_SHOW_TITLE", false)
        }
        // PIPManager is a process-wide singleton, so float-window state survives when this
        // fragment is recreated.
        mPIPManager = PIPManager.getInstance()
        Timber.i("onCreate: ${mViewModel.mChannelInfo?.title}")
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        Timber.i("onCreateView: ${mViewModel.mChannelInfo?.title}")
        // The binding is inflated without attaching to the container; the fragment manager
        // attaches the returned root.
        mDataBinding = DataBindingUtil.inflate(
            inflater,
            R.layout.fragment_video_list,
            container,
            false
        )
        return mDataBinding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        Timber.i("onViewCreated: ${mViewModel.mChannelInfo?.title}")
        // Reset on each view creation, so a recreated view loads its list again on the next
        // resume.
        isFirst = true
        // Order matters: initView creates the adapter and layout manager before createObserver
        // starts delivering data into them.
        initView()
        createObserver()
        initData()
    }

    private fun initView() {
        // The back bar shows only when a title was requested through the intent or the arguments.
        if (isShowTitle) {
            mDataBinding?.relativeLayout?.visibility = View.VISIBLE
            mDataBinding?.tvTitle?.text = mViewModel.mChannelInfo?.title
            mDataBinding?.ivBack?.setOnClickListener {
                // As the first page of VideoListActivity there is no page to go up to: the screen closes.
                if (!nav().navigateUp()) requireActivity().finish()
            }
        }


        // The list's native-ad slot depends on the media type; any unknown type uses the video
        // slot, e.g. "FILM" gives "movie_native" and "SHORT" gives "video_native".
        val adPosition = when (mMediaType) {
            "VIDEO" -> "video_native"
            "MV" -> "mv_native"
            "FILM" -> "movie_native"
            else -> "video_native"
        }
        // Starts empty; rows arrive through the mNewsList observer.
        mAdapter = VideoListAdapter(adPosition, mutableListOf())
        // A tap on the row that is already playing is ignored. Any other row first releases the
        // current player, then requests details for the new item; playback starts later from the
        // observers.
        mAdapter!!.setOnItemClickListener { adapter, _, position ->
            if (mCurPos == position) return@setOnItemClickListener
            if (mCurPos != -1) releaseVideoView()
            val itemData = adapter.getItem(position)
            // Ad rows carry itemType 888, set in the mNewsList observer, and are never played.
            if (itemData is NewsInfo) {
                // 888 为广告条目
                if (itemData.itemType != 888) {
                    // Saved for startPlay, which attaches the player to this row once a URL has
                    // been resolved.
                    mClickPos = position
                    mViewModel.mLastNewsInfo = itemData
                    urlPlayError = false
                    // The answer arrives in mMovieNewsInfo; the loading dialog opened next is
                    // closed by that observer.
                    mViewModel.getNewsInfo(itemData.id, "${itemData.tagId}")
                    DialogUtil.createLoadingDialog(context)
                }
            }
        }
        mDataBinding?.swipeToLoadLayout?.apply {
            // Only loading more is possible; the first page comes from lazyLoadData.
            setEnableRefresh(false)
            setOnLoadMoreListener {
                // Load-more passes true as the first argument, where the first load passes false.
                // mChannelInfo must be set; the !! throws otherwise.
                mViewModel.getNewsList(
                    true,
                    mViewModel.mChannelInfo?.tagId!!,
                    12,
                    1,
                    mMediaType
                )
            }
            mLinearLayoutManager = LinearLayoutManager(requireContext())
            mDataBinding?.rvVideoList?.layoutManager = mLinearLayoutManager
            mDataBinding?.rvVideoList?.itemAnimator = DefaultItemAnimator()
            mDataBinding?.rvVideoList?.adapter = mAdapter
            // Ties playback to visibility. When the row holding the player scrolls off, the player
            // is released, unless it is full screen and so no longer shown in the row.
            mDataBinding?.rvVideoList?.addOnChildAttachStateChangeListener(object :
                RecyclerView.OnChildAttachStateChangeListener {
                override fun onChildViewAttachedToWindow(view: View) {}
                override fun onChildViewDetachedFromWindow(view: View) {
                    // startPlay inserts the player at index 0 of this container, so child 0 is the
                    // only place it can be.
                    val playerContainer = view.findViewById<FrameLayout>(R.id.player_container)
                    playerContainer?.getChildAt(0)?.let {
                        if (it == mVideoView && mVideoView?.isFullScreen == false) releaseVideoView()
                    }
                }
            })
        }
    }

    /**
     * 初始化播放器及控制组件
     */
    private fun initVideoView() {
        // Runs at the start of every startPlay. It closes any floating window, resets the PIP
        // state and rebuilds the controller, so each play gets fresh control components on the
        // shared player.
        mPIPManager.stopFloatWindow()
        mPIPManager.reset()
        mPIPManager.setCurrentNewsInfo(mViewModel.mLastNewsInfo)
        mVideoView = VideoViewManager.instance().get("pip") as ExoVideoView
        // After a release the player reaches STATE_IDLE. It is then removed from its row, and the
        // playing position moves into mLastPos while mCurPos returns to -1.
        mVideoView?.setOnStateChangeListener(object : BaseVideoView.SimpleOnStateChangeListener() {
            override fun onPlayStateChanged(playState: Int) {
                //播放器释放后从父布局移除
                if (playState == VideoView.STATE_IDLE) {
                    Utils.removeViewFormParent(mVideoView)
                    mLastPos = mCurPos
                    mCurPos = -1
                }
            }
        })
        // Components are layered in the order added: error, complete, title, control bar, then
        // gestures.
        mController = StandardVideoController(requireActivity())
        val errorView = ErrorView(requireActivity())
        mErrorView = errorView
        mController?.addControlComponent(errorView)
        val completeView = CompleteView(requireActivity())
        mCompleteView = completeView
        mController?.addControlComponent(completeView)
        val titleView = ExoTitleView(requireActivity())
        mTitleView = titleView
        // Title-bar buttons such as download, favorite, share and cast come back to this fragment.
        titleView.setTitleEvent(this)
        mController?.addControlComponent(mTitleView)
        val exoControlView = ExoControlView(requireActivity())
        mExoControllerView = exoControlView
        exoControlView.setVideoView(mVideoView)
        // Single-episode controls with no bottom progress bar; control events are routed here.
        mExoControllerView?.setSeries(false)
        mExoControllerView?.showBottomProgress(false)
        mExoControllerView?.setControlViewEvent(this)
        mController?.addControlComponent(mExoControllerView)
        mController?.addControlComponent(GestureView(requireActivity()))
        // The controller takes effect only once set on the player; startPlay later adds the row's
        // prepare view to it.
        mVideoView?.setVideoController(mController)
    }


    private fun createObserver() {

        // Each page of results is appended, never replacing what is already shown.
        mViewModel.mNewsList.observe(viewLifecycleOwner) {
            // Closes the dialog opened by lazyLoadData; load-more does not open one.
            DialogUtil.closeLoadingDialog(context)

            // An empty page appends nothing, but load-more is still finished below so the footer
            // stops spinning.
            if (it.isNotEmpty()) {
                // Without a channel the page is appended as it is, with no ad rows.
                if (mViewModel.mChannelInfo == null) {
                    mAdapter?.addData(it)
                    /**
                     * 设置缺省页
                     */
                    if (mAdapter != null && mAdapter!!.data != null && mAdapter!!.data.size == 0) {
                        val emptyView =
                            View.inflate(requireActivity(), R.layout.empty_activity_one, null)
                        mAdapter!!.setEmptyView(emptyView)
                        mAdapter!!.notifyDataSetChanged()
                    }
                } else mViewModel.mChannelInfo?.let { channelInfo ->
                    val homeItem: MutableList<NewsInfo> = mutableListOf()
                    // Inserts one ad row before every showAdInterval-th item. The loop goes up to
                    // it.size inclusive so that an ad can also follow the last item. With 6 items
                    // and an interval of 3 this gives item0, item1, item2, ad, item3, item4,
                    // item5, ad. An interval of 0 or less adds no ads. Counting restarts with each
                    // page.
                    for (i in 0..it.size) {
                        if (i > 0 && channelInfo.showAdInterval > 0 && i % channelInfo.showAdInterval == 0) {
                            val adInfo = NewsInfo()
                            adInfo.itemType = 888
                            homeItem.add(adInfo)
                        }
                        if (i < it.size) {
                            val itemData = it[i]
                            // Every real row is marked 104 and given the channel's sub show type,
                            // which the adapter reads.
                            itemData.itemType = 104
                            itemData.showType = channelInfo.subShowType
                            homeItem.add(itemData)
                        }
                    }
                    mAdapter?.addData(homeItem)
                }
                // loadMoreComplete is called only when the page was non-empty.
                mAdapter?.loadMoreComplete()
            }
            mDataBinding?.swipeToLoadLayout?.finishLoadMore()
        }

        // Runs after a row tap. It shows the play ad, records history, then looks for an address:
        // a finished download first, otherwise the item's play list. An item with an empty id only
        // shows a toast.
        mViewModel.mMovieNewsInfo.observe(viewLifecycleOwner) { newsInfo ->
            Timber.i("newsInfo: $newsInfo")
            DialogUtil.closeLoadingDialog(context)
            if (!TextUtils.isEmpty(newsInfo.id)) {
                // Unlike the list ads, "FILM" falls back to the video play slot here.
                val adPosition = when (mMediaType) {
                    "VIDEO" -> "video_play"
                    "MV" -> "mv_play"
                    else -> "video_play"
                }
                // The load event is posted with 0 duration; the show event below carries the time
                // from this point until the ad closed.
                DataReportUtils.postReport(
                    "PLAY_AD_LOAD",
                    newsInfo.newsType,
                    newsInfo.id,
                    newsInfo.tagId,
                    0L,
                    null
                )
                val adLoadingStartTime = System.currentTimeMillis()
                // While this is true, pause() only pauses the player and does not release it, so
                // leaving for a full-screen ad keeps the playing row.
                showAdProcess = true
                // The steps after this call do not wait for onAdClose, so history and the search
                // for a play address go ahead while the ad is up.
                AdsManager.LoadAndShowAd(context, adPosition, object : AdListener.CallBack() {
                    override fun onAdClose(ad: BaseAd<*>, isShow: Boolean, reason: String?) {
                        if (isShow) {
                            DataReportUtils.postReport(
                                "PLAY_AD_SHOW_SUCCESS",
                                newsInfo.newsType,
                                newsInfo.id,
                                newsInfo.tagId,
                                System.currentTimeMillis() - adLoadingStartTime,
                                null
                            )
                        } else {
                            DataReportUtils.postReport(
                                "PLAY_AD_SHOW_FAIL",
                                newsInfo.newsType,
                                newsInfo.id,
                                newsInfo.tagId,
                                System.currentTimeMillis() - adLoadingStartTime,
                                null
                            )
                        }

                        // onResume also clears this flag, so returning from the ad screen resets
                        // it even without this callback.
                        showAdProcess = false
                        // After the ad closes, the view model is told with true and an empty
                        // address. If that empty value reaches mPlayerUrl, the observer starts
                        // nothing.
                        mViewModel.setPlayerUrl(true,  "")
                    }
                })
                //添加或者更新观看历史
                val bundle = HashMap<String, String>()
                bundle["newsId"] = newsInfo.id
                bundle["ssId"] = newsInfo.ssId
                bundle["epid"] = newsInfo.epid
                bundle["tagId"] = newsInfo.tagId.toString()
                DataReportUtils.postReport("WATCH_HISTORY", newsInfo.newsType, bundle)
                DbUtils.addHistoryNews(newsInfo)
                // The download key is derived from the item itself, so a completed download of
                // this item is found no matter which source it came from.
                val downloadUrlWithNewsInfo =
                    com.daldeno.huluflix.moviebox.utils.Utils.getDownloadUrlWithNewsInfo(newsInfo)
                val videoTaskItem =
                    VideoDownloadManager.getInstance().getTaskItem(downloadUrlWithNewsInfo)
                if (videoTaskItem != null && videoTaskItem.isCompleted) {
                    //设置本地播放地址
                    Timber.i("set download url")
                    // The local file path skips the source lookup; mPlayerUrl then starts playback
                    // from it.
                    mViewModel.setPlayerUrl(false,  videoTaskItem.filePath)
                } else {
                    //调用playUrls数据
                    val playResourceInfo = newsInfo.playList
                    // An empty play list leaves nothing to resolve, and the user only sees a
                    // toast.
                    if (playResourceInfo.isNotEmpty()) {
                        mViewModel.postNewsPlaySource(newsInfo.playList)
                    } else {
                        ToastUtils.showShort(R.string.get_play_url_error)
                    }
                }
            } else {
                ToastUtils.showShort(R.string.get_play_url_error)
            }
        }

        // Turns the chosen play source into a play address. A direct URL is used as it is, and an
        // analyze source is resolved first. Any other type does nothing. playUrlType is recorded
        // for the PLAY_SUCCESS report.
        mViewModel.mNewsPlaySource.observe(viewLifecycleOwner) {
            Timber.i("newsPlaySource: $it")
            if (it != null) {
                when (it.type) {
                    NewsInfo.PLAY_SOURCE_TYPE_URL -> {
                        playUrlType = "video_cloud"
                        mViewModel.setPlayerUrl(false, it.url)
                    }

                    NewsInfo.PLAY_SOURCE_TYPE_ANALYZE ->  {
                        playUrlType = "js_analyze"
                        // Resolving can take a while; the dialog is closed in the mPlayerUrl
                        // observer.
                        DialogUtil.createLoadingDialog(context)
                        val url = it.url
                        mViewModel.getPlayerUrlFromSourceUrl(requireContext(), url)
                    }
                }
            } else ToastUtils.showShort(R.string.get_play_url_error)
        }

        // The end of every address path. "error" asks the view model for another address, which
        // arrives here again. A non-empty value is stored as sourcePlayUrl for casting and then
        // played at mClickPos. An empty value only closes the dialog.
        mViewModel.mPlayerUrl.observe(viewLifecycleOwner) { playUrl ->
            DialogUtil.closeLoadingDialog(context)
            Timber.i("playUrl: ${com.daldeno.huluflix.moviebox.utils.Utils.decryptString(playUrl)}")

            /**
             * 当通过js解析获取不到播放地址时，改为获取其他播放地址
             */
            if ("error" == playUrl) mViewModel.getOtherPlayerUrl()
            else if (!TextUtils.isEmpty(playUrl)) {
                //playUrl不为空可以播放
                mViewModel.mLastNewsInfo?.sourcePlayUrl = playUrl
                startPlay(playUrl, mClickPos)
            }
            // Runs on every emission, including "error" and empty values.
            SourceUrlUtil.getInstance().send()
        }
    }


    /**
     * 懒加载,当前view可见的时候再加载数据
     */
    private fun lazyLoadData() {
        // Closed by the mNewsList observer. The first argument false marks a first load, as
        // opposed to load-more's true. mChannelInfo must be set or the !! throws.
        DialogUtil.createLoadingDialog(context)
        Timber.i("lazyLoadData: ${mViewModel.mChannelInfo?.title} viewmodel: $mViewModel")
        mViewModel.getNewsList(false, mViewModel.mChannelInfo?.tagId!!, 12, 1, mMediaType)
    }


    /**
     * 开始播放
     *
     * @param position 列表位置
     * @param playUrl   视频播放地址
     */
    private fun startPlay(playUrl: String, position: Int) {
        // The controller is rebuilt before the early-return check, so even a skipped call replaces
        // it. The same row is played again only after a player error: urlPlayError lets a
        // replacement address from getOtherPlayerUrl restart row 3 while row 3 is still mCurPos.
        initVideoView()
        if (mCurPos == position && !urlPlayError) return
        Timber.i("start play position: $position curPos: $mCurPos url: ${com.daldeno.huluflix.moviebox.utils.Utils.decryptString(playUrl)}")
        urlPlayError = false
        //安全检测
        if (mCurPos != -1) {
            // Releasing leads to STATE_IDLE, where the state listener takes the player out of the
            // old row.
            releaseVideoView()
        }
        val downloadList = mViewModel.mLastNewsInfo?.downloadList
        // The download button is shown only for items that have a non-empty download list.
        if (mViewModel.mLastNewsInfo != null && downloadList != null && downloadList.isNotEmpty()) {
            mTitleView?.setIvDownloadVisibility(true)
        } else mTitleView?.setIvDownloadVisibility(false)
        mTitleView?.setTitle(mViewModel.mLastNewsInfo?.title)
        //设置播放地址
        mVideoView?.apply {
            /**
             * 播放出错
             */
            setPlayerError {
                urlPlayError = true
                mViewModel.getOtherPlayerUrl()
            }

            /**
             * 播放快进键
             */
            setSeek {
                val newsType = mViewModel.mLastNewsInfo?.newsType
                val id = mViewModel.mLastNewsInfo?.id
                val tagId = mViewModel.mLastNewsInfo?.tagId
                DataReportUtils.postReport("FAST_FORWARD_AD_LOAD", newsType, id, tagId, 0L, null)
                val adLoadingStartTime = System.currentTimeMillis()
                showAdProcess = true
                AdsManager.LoadAndShowAd(
                    context,
                    "movie_seek",
                    object : AdListener.CallBack() {
                        override fun onAdClose(ad: BaseAd<*>, isShow: Boolean, reason: String?) {
                            super.onAdClose(ad, isShow, reason)
                            showAdProcess = false
                            mVideoView?.resume()
                            if (mViewModel.mLastNewsInfo != null) {
                                if (isShow) {
                                    DataReportUtils.postReport(
                                        "FAST_FORWARD_AD_SHOW_SUCCESS",
                                        mViewModel.mLastNewsInfo?.newsType,
                                        mViewModel.mLastNewsInfo?.id,
                                        mViewModel.mLastNewsInfo?.tagId,
                                        System.currentTimeMillis() - adLoadingStartTime,
                                        null
                                    )
                                } else {
                                    DataReportUtils.postReport(
                                        "FAST_FORWARD_AD_SHOW_FAIL",
                                        mViewModel.mLastNewsInfo?.newsType,
                                        mViewModel.mLastNewsInfo?.id,
                                        mViewModel.mLastNewsInfo?.tagId,
                                        System.currentTimeMillis() - adLoadingStartTime,
                                        null
                                    )
                                }
                            }
                        }
                    })
            }
            //视频key
            setVideoKey(com.daldeno.huluflix.moviebox.utils.Utils.decryptString(mViewModel.mLastNewsInfo?.videoKey))
            // Every request for the stream carries the app's user agent.
            var headers: MutableMap<String, String> = HashMap()
            headers["User-Agent"] = AppConfig.getUserAgent(context)
            setUrl(com.daldeno.huluflix.moviebox.utils.Utils.decryptString(playUrl), headers)
            //播放进度管理
            setProgressManager(object : ProgressManager() {
                override fun saveProgress(videoKey: String?, progress: Long) {
                    DbUtils.saveProgress(mViewModel.mLastNewsInfo, null, progress)
                }

                override fun getSavedProgress(videoKey: String?): Long {
                    return DbUtils.getProgress(mViewModel.mLastNewsInfo, null).progress
                }
            })
        }
        // If the tapped row is no longer laid out, the method stops here. The player is never
        // attached or started, and mCurPos keeps its old value.
        val findViewByPosition = mLinearLayoutManager?.findViewByPosition(mClickPos) ?: return
        // The row view's tag must be a VideoViewHolder; the cast throws otherwise.
        val videoViewHolder = findViewByPosition.tag as VideoViewHolder
        // The row's own prepare view joins the controller as a separate component, so its cover
        // shows until playback begins.
        mController?.addControlComponent(videoViewHolder.mPrepareView, true)
        Utils.removeViewFormParent(mVideoView)
        // Index 0 is where the detach listener in initView looks for the player.
        videoViewHolder.mPlayerContainer.addView(mVideoView, 0)
        // Also registered under "list", next to the "pip" entry it came from.
        VideoViewManager.instance().add(mVideoView, "list")
        mVideoView?.start()
        // Set only after start, so the early return at the top and the detach listener see this
        // row as playing.
        mCurPos = mClickPos
    }

    /**
     * Clearing showAdProcess here covers coming back from any full-screen ad, whichever callback
     * fired.
     */
    override fun onResume() {
        super.onResume()
        resume()
        onVisible()
        showAdProcess = false
    }

    private fun onVisible() {
        // During onResume a fragment's lifecycle still reports STARTED, because RESUMED is set
        // after onResume returns, so this check passes for calls made from there.
        if (lifecycle.currentState == Lifecycle.State.STARTED) {
            if (isFirst) {
                // The first list load is delayed 300 ms after the first resume. isFirst is cleared
                // inside the delayed task, after the load has been requested.
                mHandler.postDelayed({
                    //只有当前fragment可见的时候才可以懒加载数据
                    lazyLoadData()
                    isFirst = false
                }, 300L)
            }
        }
    }

    override fun onPause() {
        super.onPause()
        // Releases or pauses the player according to the ad and PIP state, then stops any
        // load-more spinner that was running.
        pause()
        mAdapter?.loadMoreComplete()
        mDataBinding?.swipeToLoadLayout?.finishLoadMore()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // unbind detaches the binding from its views before the reference is dropped.
        mDataBinding?.unbind()
        mDataBinding = null
        mAdapter = null
    }

    ///////////////////////////////////////////////////////////////////////////
    // IControlViewEvent
    ///////////////////////////////////////////////////////////////////////////

    override fun onActorFilmCLick(newsInfo: NewsInfo) {

    }

    /**
     * 集数选择
     */
    override fun onEpisodesClick(episodesInfo: NewsInfo.EpisodesInfo, position: Int) {

    }

    override fun onPlayNext() {

    }

    /**
     * 画中画
     */
    override fun onPipClick() {
        // Picture-in-picture needs the overlay permission. Once it is granted, the shared player
        // moves into the floating window, which keeps playing, and the inline controller is set to
        // idle. A denial does nothing.
        AndPermission.with(this)
            .overlay()
            .onGranted {
                mPIPManager.startFloatWindow()
                mPIPManager.resume()
                mController?.setPlayState(VideoView.STATE_IDLE)
            }
            .onDenied {

            }.start()
    }


    /**
     * 播放加载中
     */
    override fun onPlayPreparing() {
        // Start time for the PLAY_SUCCESS duration. Preparing at 10,000 ms and playing at 12,500
        // ms reports 2,500.
        videoLoadingTime = System.currentTimeMillis()
        mViewModel.mLastNewsInfo?.apply {
            DataReportUtils.postReport("PLAY_LOADING", newsType, id, tagId, 0L, null)
        }
    }

    /**
     * 播放成功
     */
    override fun onPlayPlaying() {
        // Reported each time the player enters the playing state, with the time since the last
        // preparing event.
        mViewModel.mLastNewsInfo?.apply {
            //获取播放成功的时间
            val currentTimeMillis = System.currentTimeMillis()
            DataReportUtils.postReport(
                "PLAY_SUCCESS",
                newsType,
                id,
                tagId,
                currentTimeMillis - videoLoadingTime,
                null,
                "",
                playUrlType
            )
        }
    }

    /**
     * 下载
     */
    override fun onDownloadClick() {
        // Here unknown types fall back to the movie slot, e.g. "FILM" gives "movie_down".
        val adPosition = when (mMediaType) {
            "MV" -> "mv_down"
            "VIDEO" -> "video_down"
            else -> "movie_down"
        }
        AdsManager.LoadAndShowAd(
            context,
            adPosition,
            object : AdListener.CallBack() {
                // The download starts when the ad closes, whether or not the ad was shown.
                override fun onAdClose(ad: BaseAd<*>, isShow: Boolean, reason: String?) {
                    super.onAdClose(ad, isShow, reason)
                    mViewModel.mLastNewsInfo?.apply {
                        DbUtils.addDownloadNews(this)
                        val videoTaskItem = VideoTaskItem(com.daldeno.huluflix.moviebox.utils.Utils.getDownloadUrlWithNewsInfo(this))
                        VideoDownloadManager.getInstance().startDownload(videoTaskItem)
                        ToastUtils.showLong(R.string.start_download)
                    }
                }
            })
    }

    /**
     * 投屏点击
     */
    override fun onCastClick() {
        // Casting needs sourcePlayUrl, which the mPlayerUrl observer sets before play; before that
        // the button does nothing.
        if (!TextUtils.isEmpty(mViewModel.mLastNewsInfo?.sourcePlayUrl)) {
            val bundle = Bundle()
            bundle.putString("ARG_VIDEO_URL", com.daldeno.huluflix.moviebox.utils.Utils.decryptString(mViewModel.mLastNewsInfo?.sourcePlayUrl))
            nav().navigate(R.id.action_nav_main_page_to_nav_movie_cast, bundle)
            mViewModel.mLastNewsInfo?.apply {
                DataReportUtils.postReport("CLICK_CAST", newsType, id, tagId, 0L, null)
            }
        }
    }

    /**
     * 收藏点击
     */
    override fun onFavoriteClick() {
        // Toggles the favorite state. The icon is then refreshed by asking DataSource again rather
        // than assuming the toggle worked.
        mViewModel.mLastNewsInfo?.let {
            if (DataSource.isFavorite(it)) {
                DbUtils.removeFavoriteNews(it)
                ToastUtils.showShort(R.string.remove_favorite)
                DataReportUtils.postReport("CLICK_COLLECT", it.newsType, it.id, it.tagId, 0L, "remove")
            } else {
                //添加收藏
                DbUtils.addFavoriteNews(it)
                ToastUtils.showShort(R.string.add_favorite)
                DataReportUtils.postReport("CLICK_COLLECT", it.newsType, it.id, it.tagId, 0L, "collect")
            }
            mTitleView?.setFavoriteIcon(DataSource.isFavorite(it))
        }
    }

    /**
     * 分享点击
     */
    override fun onShareClick() {
        mViewModel.mLastNewsInfo?.let {
            // Share needs both a description and a URL. The report is posted even when the
            // activity is finishing and no chooser was started.
            if (!TextUtils.isEmpty(it.shareDesc) && !TextUtils.isEmpty(it.shareUrl)) {
                if (!requireActivity().isFinishing) {
                    val shareIntent = Intent(Intent.ACTION_SEND)
                    val shareDesc = it.shareDesc
                    val shareUrl = it.shareUrl
                    shareIntent.type = "text/plain"
                    shareIntent.putExtra(
                        Intent.EXTRA_TEXT,
                        shareDesc + "\n" + shareUrl
                    )
                    // The share intent is sent as plain text in the form "description\nurl" with
                    // request code 256.
                    startActivityForResult(shareIntent, 256)
                }
                DataReportUtils.postReport("CLICK_SHARE", it.newsType, it.id, it.tagId, 0L, "")
            }
        }
    }

    /**
     * Shows the interval ad once in the last stretch of each playIntervalTime cycle after the
     * first minute. position is in ms and becomes whole seconds. With an interval of 300, seconds
     * 581 to 599 (remainders 281 to 299) fall in the window and 580 does not. isShowInterAd stays
     * true inside the window, so the ad is requested once per window, and it resets outside.
     */
    override fun onProgress(duration: Int, position: Int) {
        mViewModel.mLastNewsInfo?.apply {
            if (playIntervalTime > 0) {
                val time = position / 1000
                val remainder = time % playIntervalTime
                if (time > 60 && remainder < playIntervalTime && remainder > playIntervalTime - 20) {
                    if (!isShowInterAd) {
                        val adPosition = "movie_interval"
                        DataReportUtils.postReport("TIME_INTERVAL_AD_LOAD", newsType, id, tagId, 0L, null)
                        val adLoadingStartTime = System.currentTimeMillis()
                        // Unlike pause(), the player is not paused here for the ad; closing the ad
                        // calls resume.
                        showAdProcess = true
                        AdsManager.LoadAndShowAd(context, adPosition, object : AdListener.CallBack() {
                            override fun onAdClose(ad: BaseAd<*>, isShow: Boolean, reason: String?) {
                                super.onAdClose(ad, isShow, reason)
                                showAdProcess = false
                                mVideoView?.resume()
                                if (isShow) {
                                    DataReportUtils.postReport(
                                        "TIME_INTERVAL_AD_SHOW_SUCCESS",
                                        newsType,
                                        id,
                                        tagId,
                                        System.currentTimeMillis() - adLoadingStartTime,
                                        null
                                    )
                                } else {
                                    DataReportUtils.postReport(
                                        "TIME_INTERVAL_AD_SHOW_FAIL",
                                        newsType,
                                        id,
                                        tagId,
                                        System.currentTimeMillis() - adLoadingStartTime,
                                        null
                                    )
                                }
                            }
                        })

                    }
                    isShowInterAd = true
                } else {
                    isShowInterAd = false
                }
            }
        }
    }

    /**
     * Player state changes arrive here but are not acted on.
     */
    override fun onPlayerStateChanged(playerState: Int) = Unit


    private fun initData() = Unit

    /**
     * While an ad is showing, the player is only paused so the same row can resume. With a
     * floating window running, it is left playing. Otherwise it is released and the row returns to
     * its cover.
     */
    protected fun pause() {
        if (showAdProcess) mVideoView?.pause()
        else if (!PIPManager.getInstance().isStartFloatWindow) releaseVideoView()
    }

    protected fun resume() = Unit


    /**
     * Releases the player, leaves full screen and forces portrait. mCurPos is cleared at once, so
     * a following startPlay does not treat the old row as current.
     */
    private fun releaseVideoView() {
        mVideoView?.release()
        if (mVideoView?.isFullScreen == true) mVideoView?.stopFullScreen()
        if (requireActivity().requestedOrientation != ActivityInfo.SCREEN_ORIENTATION_PORTRAIT) {
            requireActivity().requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        }
        mCurPos = -1
    }


    /**
     * Builds a fragment for one channel and media type. The title flag can only come from the
     * activity intent.
     */
    companion object {
        @JvmStatic
        fun newInstance(mediaType: String, channelInfo: ChannelInfo) =
            VideoListFragment().apply {
                arguments = Bundle().apply {
                    putString("MEDIA_TYPE", mediaType)
                    putSerializable("CHANNEL_INFO", channelInfo)
                }
            }
    }

    /**
     * -1 means no row is playing. mLastPos and mClickPos also start at -1. All three are set when
     * the object is constructed, before any callback can read them.
     */
    private var mCurPos = -1
    private var mLastPos = mCurPos
    private var mClickPos = mLastPos

}
