package com.daldeno.huluflix.moviebox.modules.movie.view

import androidx.fragment.app.Fragment
import com.blankj.utilcode.util.ToastUtils
import com.daldeno.huluflix.moviebox.R
import com.daldeno.huluflix.moviebox.ad.AdListener
import com.daldeno.huluflix.moviebox.ad.AdsManager
import com.daldeno.huluflix.moviebox.ad.BaseAd
import com.daldeno.huluflix.moviebox.bean.NewsInfo
import com.daldeno.huluflix.moviebox.ext.nav
import com.daldeno.huluflix.moviebox.modules.movie.adapter.EpisodesListAdapter
import com.daldeno.huluflix.moviebox.player.component.IControlViewEvent
import com.daldeno.huluflix.moviebox.player.component.ITitleEvent
import com.daldeno.huluflix.moviebox.player.util.PIPManager
import com.daldeno.huluflix.moviebox.utils.AppConfig
import com.daldeno.huluflix.moviebox.utils.DataReportUtils
import com.daldeno.huluflix.moviebox.utils.DialogUtil
import com.daldeno.huluflix.moviebox.utils.MMKVUtils
import com.yanzhenjie.permission.AndPermission

class FilmDetailFragment : Fragment(), ITitleEvent, IControlViewEvent {

    private lateinit var mNewsInfo: NewsInfo


    private var mEpisodesListAdapter: EpisodesListAdapter? = null

    private var playUrlType: String? = null
    private var videoLoadingTime: Long = 0L

    private var showAdProcess = false
    private var isShowInterAd = false
    private lateinit var mPIPManager: PIPManager

    private var lastShareSharePosition: Int = 0

    override fun onEpisodesClick(episodesInfo: NewsInfo.EpisodesInfo, position: Int) {
        mEpisodesListAdapter?.setLastPosition(position)
        mNewsInfo.epid = episodesInfo.epid
        getMViewModel().setPlayerUrl(false, null)
        DialogUtil.createLoadingDialog(requireActivity())
        // The previous episode's cached URL is dropped before the new epid is requested.
        getMViewModel().playerUrlCache = null
        getMViewModel()?.setMCurrentEpisodesInfo(episodesInfo)
        getMViewModel().getTvNewsInfo(
            mNewsInfo.id,
            mNewsInfo.tagId.toString(),
            episodesInfo.epid
        )
    }

    override fun onPlayNext() {
        mEpisodesListAdapter?.data?.let { list ->
            val lastPosition = mEpisodesListAdapter?.getLastPosition()
            val nextPosition = lastPosition!! + 1
            // At the last episode this shows a toast and leaves the current episode playing.
            if (nextPosition >= list.size) {
                ToastUtils.showLong(R.string.there_is_no_next_episode)
                return
            }
            list[nextPosition]?.let { episodesInfo ->
                mEpisodesListAdapter?.setLastPosition(nextPosition)
                mNewsInfo.epid = episodesInfo.epid
                getMViewModel().setPlayerUrl(false, null)
                getMViewModel()?.setMCurrentEpisodesInfo(episodesInfo)
                DialogUtil.createLoadingDialog(requireActivity())
                getMViewModel().playerUrlCache = null
                getMViewModel().getTvNewsInfo(
                    mNewsInfo.id,
                    mNewsInfo.tagId.toString(),
                    episodesInfo.epid
                )
            }
        }
    }

    override fun onActorFilmCLick(newsInfo: NewsInfo) {
        // This opens another instance of this same screen for the chosen title.
        nav().navigate(FilmDetailFragmentDirections.actionNavFilmDetailSelf(newsInfo))
    }

    override fun onProgress(duration: Int, position: Int) {

        // shareTime is in seconds and position is in milliseconds, hence the factor of 1000.
        if (mNewsInfo.shareTime > 0) {
            if (position > mNewsInfo.shareTime * 1000) {
                // This limits the share dialog to one opening per more than 1000 ms of progress.
                // After a seek backwards it stays quiet until playback passes the last trigger
                // point again.
                if (position - lastShareSharePosition > 1000) {
                    // Once the "UserLockMovie" flag is set for this id, the share dialog never
                    // opens again.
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
            // Only whole seconds count, and each interval restarts at zero: with playIntervalTime
            // 300, position 581000 gives second 581 and remainder 281.
            val remainderTime = second % mNewsInfo.playIntervalTime
            // No interval ad is ever started during the first 60 seconds of playback.
            if (second > 60) {
                if (remainderTime < mNewsInfo.playIntervalTime) {
                    //每个间隔的最后20秒内触发
                    if (remainderTime > mNewsInfo.playIntervalTime - 20) {
                        isOpenIntervalAd = true
                        // The ad is requested only on the first progress tick inside a window. The
                        // flag stays true while later ticks fall in the same window and resets to
                        // false once playback leaves it.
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
                            // This is set while an ad is loading or showing, and it is cleared
                            // only in onAdClose.
                            showAdProcess = true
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
            // This is written on every tick, including ticks outside the window, which re-arms the
            // ad for the next interval.
            isShowInterAd = isOpenIntervalAd
        }
    }

    override fun onPipClick() {
        // Drawing the floating window needs the overlay permission. After starting it, the detail
        // screen is left while playback continues in the window.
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

    override fun onPlayPreparing() {
        // This timestamp is the start point for the load time reported in onPlayPlaying.
        videoLoadingTime = System.currentTimeMillis()
        DataReportUtils.postReport(
            "PLAY_LOADING",
            mNewsInfo.newsType,
            mNewsInfo.id,
            mNewsInfo.tagId,
            0L,
            null
        )
        // The pre-roll ad, and the delayed URL call above, run only when autoPlay is 0.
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
                                    // The remove-ad offer appears only after a shown ad, and only
                                    // while the shown count is below maxDialogNum.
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
                        // Called on both outcomes, so the URL is set only after the pre-roll ad
                        // closes, whether it showed or not.
                        getMViewModel().setPlayerUrl(true, "")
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
        if ("CAM" == mNewsInfo.quality) {
            openCamTip()
        }
    }

    override fun onPlayerStateChanged(playerState: Int) {
        when (playerState) {
            10 -> {
                showBanner()
            }
            11 -> {
                AdsManager.getAd("movie_banner").unbindView()
            }
        }
    }
}
