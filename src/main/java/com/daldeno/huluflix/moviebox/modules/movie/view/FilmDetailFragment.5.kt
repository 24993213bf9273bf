package com.daldeno.huluflix.moviebox.modules.movie.view

import android.text.TextUtils
import android.widget.ImageView
import androidx.fragment.app.Fragment
import com.bumptech.glide.okhttp3.AppGlide
import com.daldeno.huluflix.moviebox.R
import com.daldeno.huluflix.moviebox.ad.AdsManager
import com.daldeno.huluflix.moviebox.bean.NewsInfo
import com.daldeno.huluflix.moviebox.databinding.FragmentFilmDetailBinding
import com.daldeno.huluflix.moviebox.datasource.DataSource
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
import com.daldeno.huluflix.moviebox.utils.Utils

import timber.log.Timber

import xyz.doikki.videocontroller.StandardVideoController
import xyz.doikki.videocontroller.component.ErrorView
import xyz.doikki.videocontroller.component.GestureView
import xyz.doikki.videoplayer.exo.SubtitleInfo
import xyz.doikki.videoplayer.player.ProgressManager

/**
 * Detail screen that builds the player for mNewsInfo and receives its title and control-bar
 * events; mNewsInfo must be set before initVideoView runs.
 */
class FilmDetailFragment : Fragment(), ITitleEvent, IControlViewEvent {

    private var mDataBinding: FragmentFilmDetailBinding? = null
    private var mExoControlView: ExoControlView? = null
    private var mExoCompleteView: ExoCompleteView? = null
    private var mExoTitleView: ExoTitleView? = null
    internal lateinit var mNewsInfo: NewsInfo
    private var mPIPManager: PIPManager? = null


    /**
     * Builds the controller and attaches videoView to playerContainer. When seamless is true,
     * playUrl is not used and the view keeps its current source.
     */
    private fun initVideoView(videoView: ExoVideoView, seamless: Boolean, playUrl: String): Unit {
        val controller = StandardVideoController(requireContext())
        mViewModel.isSeries = mNewsInfo.newsType == "ANIMESTV" || mNewsInfo.newsType == "TV"
        mExoCompleteView = ExoCompleteView(requireContext()).apply {
            setControlViewEvent(this@FilmDetailFragment)
        }
        val errorView = ErrorView(requireContext())
        val prepareView = ExoPrepareView(requireContext())
        prepareView.setClickStart()
        mExoTitleView = ExoTitleView(requireContext())
        if (mViewModel.isSeries) {
            if (mViewModel.getMCurrentEpisodesInfo() != null) {
                mExoTitleView?.setTitle(mViewModel.getMCurrentEpisodesInfo()?.title)
            } else {
                mExoTitleView?.setTitle(mNewsInfo.title)
            }
            // Series only: progress is stored under this episode id, so it must be set before the
            // ProgressManager reads or saves.
            mViewModel.setMLastEpId(mNewsInfo.epid)
        } else {
            mExoTitleView?.setTitle(mNewsInfo.title)
        }
        mExoTitleView?.setTitleEvent(this@FilmDetailFragment)
        mExoTitleView?.setFavoriteIcon(DataSource.isFavorite(mNewsInfo))
        // The download icon is only ever hidden here, never re-shown.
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
        // getValue() may be null, so the lists are passed on only when they are non-empty.
        if (!mViewModel.getMActorChannelList().getValue().isNullOrEmpty()) {
            mExoControlView?.setActorChannelList(mViewModel.getMActorChannelList().getValue())
            mExoCompleteView?.setActorChannelList(mViewModel.getMActorChannelList().getValue())
        }
        if (!mViewModel.getMEpisodesInfoList().getValue().isNullOrEmpty()) {
            mExoControlView?.setEpisodesList(mViewModel.getMEpisodesInfoList().getValue())
            mExoControlView?.setCurrentEpisodes(mViewModel.getMCurrentEpisodesInfo())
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
        if (covers == null) {
            posterUrl = mNewsInfo.thumbnailUrl
        } else if (!TextUtils.isEmpty(covers.hUrl)) {
            posterUrl = covers.hUrl
            Timber.i("post h url: " + Utils.decryptString(posterUrl))
        } else if (!TextUtils.isEmpty(covers.vUrl)) {
            posterUrl = covers.vUrl
            Timber.i("post v url: " + Utils.decryptString(posterUrl))
        }
        // Both the cover URLs and the thumbnail URL go through Utils.decryptString before loading.
        AppGlide.with(this)
            .load(Utils.decryptString(posterUrl))
            .fitCenter()
            .centerCrop()
            .into(thumb)
        val subtitleInfo = ArrayList<SubtitleInfo>()
        val tracks = mNewsInfo.tracks
        // With no tracks, an empty list is still set on the view.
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
        // On a player error, the view model is asked for another source URL.
        videoView.setPlayerError {
            mViewModel.getOtherPlayerUrl()
        }
        videoView.setSeek {
            DataReportUtils.postReport("FAST_FORWARD_AD_LOAD", mNewsInfo.newsType,
                mNewsInfo.id, mNewsInfo.tagId, 0L, null)
            // Captured before the ad request and handed to the listener, so it can measure time
            // from the moment of seeking.
            val startTime = System.currentTimeMillis()
            AdsManager.LoadAndShowAd(requireContext(),
                "movie_seek", SeekAdListener(this@FilmDetailFragment, startTime))
        }
        videoView.setProgressManager(object : ProgressManager() {
            override fun saveProgress(url: String, progress: Long) {
                // Progress is keyed by the news item and the last episode id; the url argument is
                // ignored.
                DbUtils.saveProgress(mNewsInfo, mViewModel.getMLastEpId(), progress)
            }

            override fun getSavedProgress(url: String): Long {
                return DbUtils.getProgress(mNewsInfo, mViewModel.getMLastEpId()).progress
            }
        })
        // A view can have only one parent, and a reused videoView may still be attached elsewhere.
        // addView would throw without this removal.
        com.daldeno.huluflix.moviebox.player.util.Utils.removeViewFormParent(videoView)
        mDataBinding?.playerContainer?.addView(videoView)
        if (seamless) {
            // Copy the running view's states into the new controller so its UI matches playback
            // before resuming.
            controller.setPlayState(videoView.currentPlayState)
            controller.setPlayerState(videoView.currentPlayerState)
            videoView.start()
        } else {
            videoView.setVideoKey(Utils.decryptString(mNewsInfo.videoKey))
            val headers = HashMap<String, String>()
            val value = AppConfig.getUserAgent(videoView.context)
            headers["User-Agent"] = value
            videoView.setUrl(Utils.decryptString(playUrl), headers)
            // Only autoPlay == 1 starts playback here; any other value leaves the player stopped.
            if (mNewsInfo.autoPlay == 1) {
                videoView.start()
            }
        }
    }

    /**
     * Both lifecycle hooks do nothing while mPIPManager is null.
     */
    override fun onPause() {
        super.onPause()
        mPIPManager?.pause()
    }

    override fun onResume() {
        super.onResume()
        mPIPManager?.resume()
    }

}
