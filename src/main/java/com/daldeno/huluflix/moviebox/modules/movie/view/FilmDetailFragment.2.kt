package com.daldeno.huluflix.moviebox.modules.movie.view

import android.text.TextUtils
import android.view.View
import androidx.fragment.app.Fragment
import com.blankj.utilcode.util.ToastUtils
import com.jeffmony.downloader.VideoDownloadManager
import com.jeffmony.downloader.model.VideoTaskItem
import com.daldeno.huluflix.moviebox.R
import com.daldeno.huluflix.moviebox.ad.AdsManager
import com.daldeno.huluflix.moviebox.bean.NewsInfo
import com.daldeno.huluflix.moviebox.bean.NewsPlaySource
import com.daldeno.huluflix.moviebox.databinding.FragmentFilmDetailBinding
import com.daldeno.huluflix.moviebox.player.component.IControlViewEvent
import com.daldeno.huluflix.moviebox.player.component.ITitleEvent
import com.daldeno.huluflix.moviebox.utils.DataReportUtils
import com.daldeno.huluflix.moviebox.utils.DbUtils
import com.daldeno.huluflix.moviebox.utils.DialogUtil
import com.daldeno.huluflix.moviebox.utils.Utils
import timber.log.Timber

class FilmDetailFragment : Fragment(),
    ITitleEvent, IControlViewEvent {
    private var mDataBinding: FragmentFilmDetailBinding? = null
    lateinit var mNewsInfo: NewsInfo
    private var playUrlType: String? = null
    var showAdProcess = false

    private fun observeNewsInfoWithPlay(newsInfo: NewsInfo?) {
            // Only FILM, ANIMESMOVIE, VIDEO and MV pass. The MV test sits outside the null check
            // but uses a safe call, so a null newsInfo still fails it. A non-null info of any
            // other type does nothing here.
            if (newsInfo !=null && ("FILM" == newsInfo.newsType || "ANIMESMOVIE" == newsInfo.newsType ||"VIDEO" == newsInfo.newsType)|| "MV" == newsInfo?.newsType) {
                // This clears epid on the previously held info before it is replaced. mNewsInfo
                // must already be initialised, or this line throws.
                mNewsInfo.epid = null
                mNewsInfo = newsInfo!!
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

                if (getMViewModel().getShowAdSwitch()) {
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
                        // Only this path sets showAdProcess; observeNewsInfoDetail loads the same
                        // ad without touching it.
                        showAdProcess = true
                        // With ads on and autoPlay == 1, no player URL is set here. Playback is
                        // left to the ad listener, which gets startTime.
                        AdsManager.LoadAndShowAd(
                            requireContext(),
                            "movie_play",
                            FilmDetailFragmentAdListener(this@FilmDetailFragment, startTime)
                        )
                    } else {
                        //不开启广告，自动播放
                        getMViewModel().setPlayerUrl(true, "")
                    }
                } else {
                    getMViewModel().setPlayerUrl(true, "")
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
                // History is written before a source is chosen, so it is recorded even when no
                // play URL is found.
                DbUtils.addHistoryNews(mNewsInfo)
                // A cached URL for a chosen episode wins over both a finished download and the
                // play list. The return skips both.
                if (!TextUtils.isEmpty(getMViewModel().getPlayerUrlCache()))
                {//要播放某一选集
                    getMViewModel().setPlayerUrl(false,  getMViewModel().getPlayerUrlCache())
                    return
                }
                //验证当前资源是否下载
                val downloadTaskItem: VideoTaskItem? =
                    VideoDownloadManager.getInstance().getTaskItem(
                        Utils.getDownloadUrlWithNewsInfo(newsInfo)
                    )
                // A completed download plays from its local file path instead of a network source.
                if (downloadTaskItem != null && downloadTaskItem.isCompleted) {
                    getMViewModel().setPlayerUrl(false,  downloadTaskItem.filePath)
                    return
                } else {
                    val sourceList = newsInfo.playList
                    if (sourceList.isNotEmpty()) {
                        // An empty play list only shows a toast and leaves the player without a
                        // URL.
                        getMViewModel().postNewsPlaySource(newsInfo.playList)
                    } else {
                        ToastUtils.showShort(R.string.get_play_url_error)
                    }
                }

        }else if (newsInfo == null && TextUtils.isEmpty(null)) {
                ToastUtils.showLong(R.string.get_play_url_error)
            }

    }

    /**
     * This accepts any type with a non-empty id and binds it to the layout. Unlike
     * observeNewsInfoWithPlay, it never checks the cached episode URL.
     */
    private fun observeNewsInfoDetail(newsInfo: NewsInfo?) {

            if (newsInfo != null && !TextUtils.isEmpty(newsInfo.id)) {
                mNewsInfo.epid = null
                mNewsInfo = newsInfo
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

                if (getMViewModel().getShowAdSwitch()) {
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
                        // This uses FilmDetailFragmentAdListener2 and leaves showAdProcess
                        // unchanged.
                        AdsManager.LoadAndShowAd(
                            requireContext(),
                            "movie_play",
                            FilmDetailFragmentAdListener2(this@FilmDetailFragment, startTime)
                        )
                    } else {
                        //不开启广告，自动播放
                        getMViewModel().setPlayerUrl(true, "")
                    }
                } else {
                    getMViewModel().setPlayerUrl(true, "")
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

                val downloadTaskItem: VideoTaskItem? =
                    VideoDownloadManager.getInstance().getTaskItem(
                        Utils.getDownloadUrlWithNewsInfo(newsInfo)
                    )
                if (downloadTaskItem != null && downloadTaskItem.isCompleted) {
                    getMViewModel().setPlayerUrl(false,  downloadTaskItem.filePath)
                    return
                } else {
                    val sourceList = newsInfo.playList
                    if (sourceList.isNotEmpty()) {
                        getMViewModel().postNewsPlaySource(newsInfo.playList)
                    } else {
                        ToastUtils.showShort(R.string.get_play_url_error)
                    }
                }

            }else if (newsInfo == null && TextUtils.isEmpty(null)) {
                ToastUtils.showLong(R.string.get_play_url_error)
            }
    }

    private fun observePlaySource(newsPlaySource: NewsPlaySource?) {
        Timber.i("newsPlaySource: $newsPlaySource")
        if (newsPlaySource != null) {
            // The loading dialog is shown before any branch, including the toast-only one.
            DialogUtil.createLoadingDialog(requireActivity())
            val type = newsPlaySource.type
            if (type == NewsInfo.PLAY_SOURCE_TYPE_URL) {
                // playUrlType records which route produced the URL: video_cloud is a direct URL,
                // js_analyze comes from parsing the source page, and young_cloud is fetched by
                // media or episode id.
                playUrlType = "video_cloud"
                getMViewModel().setPlayerUrl(false, newsPlaySource?.url)
            } else if (type == NewsInfo.PLAY_SOURCE_TYPE_ANALYZE) {
                playUrlType = "js_analyze"
                getMViewModel().getPlayerUrlFromSourceUrl(
                    requireContext(), newsPlaySource.url
                )
            } else if (type == NewsInfo.PLAY_SOURCE_TYPE_YOUNG) {
                playUrlType = "young_cloud"
                // This switches on the stored mNewsInfo, not on the source. FILM and ANIMESMOVIE
                // look up by mediaId, while TV and ANIMESTV look up by epsId. Any other type, such
                // as VIDEO or MV, makes no request and shows no toast.
                when (mNewsInfo.newsType) {
                    "FILM", "ANIMESMOVIE" -> {
                        val mediaId: String = newsPlaySource.mediaId
                        getMViewModel().getMoviePlayUrl(mediaId)
                    }
                    "TV", "ANIMESTV" -> {
                        val epsId: String = newsPlaySource.epsId
                        getMViewModel().getEpsPlayUrl(epsId)
                    }
                }
            } else {
                ToastUtils.showShort(R.string.get_play_url_error)
            }
        } else {
            ToastUtils.showShort(R.string.get_play_url_error)
        }
    }
}
