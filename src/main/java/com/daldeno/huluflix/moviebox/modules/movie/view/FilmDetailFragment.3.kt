package com.daldeno.huluflix.moviebox.modules.movie.view

import android.text.TextUtils
import android.view.View
import android.widget.ArrayAdapter
import androidx.fragment.app.Fragment
import com.blankj.utilcode.util.ConvertUtils
import com.blankj.utilcode.util.ToastUtils
import com.daldeno.huluflix.moviebox.R
import com.daldeno.huluflix.moviebox.bean.ChannelInfo
import com.daldeno.huluflix.moviebox.bean.NewsInfo
import com.daldeno.huluflix.moviebox.databinding.FragmentFilmDetailBinding
import com.daldeno.huluflix.moviebox.modules.movie.adapter.EpisodesListAdapter
import com.daldeno.huluflix.moviebox.modules.movie.adapter.FilmChannelAdapter
import com.daldeno.huluflix.moviebox.modules.movie.model.RecommendFilmList
import com.daldeno.huluflix.moviebox.player.component.ExoCompleteView
import com.daldeno.huluflix.moviebox.player.component.ExoControlView
import com.daldeno.huluflix.moviebox.player.component.IControlViewEvent
import com.daldeno.huluflix.moviebox.player.component.ITitleEvent
import com.daldeno.huluflix.moviebox.player.util.PIPManager
import com.daldeno.huluflix.moviebox.player.widget.ExoVideoView
import com.daldeno.huluflix.moviebox.utils.DialogUtil
import com.daldeno.huluflix.moviebox.utils.SourceUrlUtil
import com.daldeno.huluflix.moviebox.utils.Utils
import timber.log.Timber
import xyz.doikki.videoplayer.player.VideoView
import xyz.doikki.videoplayer.player.VideoViewManager

class FilmDetailFragment : Fragment(), ITitleEvent, IControlViewEvent {

    private var mDataBinding: FragmentFilmDetailBinding? = null
    private var mExoControlView: ExoControlView? = null
    private var mExoCompleteView: ExoCompleteView? = null
    private lateinit var mPIPManager: PIPManager

    private var mFilmChannelAdapter: FilmChannelAdapter? = null
    private var mEpisodesListAdapter: EpisodesListAdapter? = null

    private var isSeamless = false

    lateinit var mNewsInfo: NewsInfo
    var autoChooseEps = false

    private fun onPlayUrlChanged(sourcePlayUrl: String) {
        Timber.i("play url: ${Utils.decryptString(sourcePlayUrl)}")
        // The literal "error" marks a failed lookup; the toast is skipped when otherPlayerUrl is
        // set.
        if ("error" == sourcePlayUrl) {
            Timber.i("get url error!")
            if (!mViewModel.otherPlayerUrl) {
                ToastUtils.showShort(R.string.get_play_url_error)
            }
        } else if (!TextUtils.isEmpty(sourcePlayUrl)) {
            mNewsInfo.sourcePlayUrl = sourcePlayUrl
            mViewModel.mLastNewsInfo.value?.sourcePlayUrl = sourcePlayUrl
            mPIPManager = PIPManager.getInstance()
            mPIPManager.setCurrentNewsInfo(mNewsInfo)
            // When isSeamless is set, the current video view keeps playing and is not rebuilt; the
            // flag is cleared after each new URL, so only one URL change is seamless.
            if (!isSeamless) {
                mPIPManager.stopFloatWindow()
                mPIPManager.reset()
                // The shared "pip" view is released before it is set up with the new URL.
                val videoView: VideoView = VideoViewManager.instance().get("pip")
                videoView.release()
                initVideoView(videoView as ExoVideoView, isSeamless, sourcePlayUrl)
            }
            isSeamless = false
        }
        // The loading dialog is closed on every path, including an empty URL.
        DialogUtil.closeLoadingDialog(requireActivity())
        SourceUrlUtil.getInstance().send()
    }

    private fun onRecommendFilmListChanged(recommendFilmList: RecommendFilmList) {
        if (recommendFilmList.channels != null && recommendFilmList.channels.isNotEmpty()) {
            // Each channel's item type is set from showType before it reaches the adapter.
            recommendFilmList.channels.forEach { item ->
                item.setItemType(item.showType)
            }
            mFilmChannelAdapter?.addData(recommendFilmList.channels)
        }
    }

    private fun onSeasonListChanged(seasonList: MutableList<NewsInfo.SeasonInfo>) {
        if (seasonList.isNotEmpty()) {
            mDataBinding?.apply {
                tvEpisodesTitle.visibility = View.VISIBLE
                spinnerBg.visibility = View.VISIBLE
            }
            val list = mutableListOf<String>()
            // Defaults to the last season when no season matches mNewsInfo.ssId.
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
                // The listener is removed before setSelection so the programmatic selection does
                // not trigger a season change, then attached again.
                it.onItemSelectedListener = null
                it.setSelection(position, true)
                it.onItemSelectedListener = SeasonSelectedListener(position, this, seasonList)
            }
        }
        // With autoChooseEps the dialog stays open; it closes once the play URL arrives in
        // onPlayUrlChanged.
        if (!autoChooseEps) {
            DialogUtil.closeLoadingDialog(requireActivity())
        }
    }

    private fun onEpisodesListChanged(episodesList: List<NewsInfo.EpisodesInfo>) {
        if (episodesList.isNotEmpty()) {
            var lastPosition = 0
            mDataBinding?.apply {
                tvEpisodesTitle.visibility = View.VISIBLE
                spinnerBg.visibility = View.VISIBLE
                // Lists of more than 15 episodes get a fixed 300dp height; 16 episodes give 300dp,
                // while 15 keep the layout's own height.
                if (episodesList.size > 15) {
                    rvFilmDetailEpisodes.layoutParams.height = ConvertUtils.dp2px(300f)
                }
                rvFilmDetailEpisodes.visibility = View.VISIBLE
            }
            mExoControlView?.setEpisodesList(episodesList)
            mEpisodesListAdapter?.apply {
                data.clear()
                // Clears the old highlight before the new list is added.
                setLastPosition(-1)
                addData(episodesList)
            }
            if (autoChooseEps) {
                if (!TextUtils.isEmpty(mNewsInfo.epid)) {
                    episodesList.forEachIndexed { index, episodesInfo ->
                        if (mNewsInfo.epid == episodesInfo.epid) {
                            mEpisodesListAdapter?.setLastPosition(index)
                            lastPosition = index
                        }
                    }
                } else {
                    // Without an epid the first episode is chosen, and lastPosition stays 0.
                    mNewsInfo.epid = episodesList.first().epid
                }

                mEpisodesListAdapter?.setLastPosition(lastPosition)
                mViewModel.mCurrentEpisodesInfo = episodesList[lastPosition]
                mExoControlView?.setCurrentEpisodes(mViewModel.mCurrentEpisodesInfo)
                mDataBinding?.rvFilmDetailEpisodes?.scrollToPosition(lastPosition)
                // The cached URL is dropped before the chosen episode's info is requested.
                mViewModel.playerUrlCache = null
                mViewModel.getTvNewsInfo(mNewsInfo.id, mNewsInfo.tagId.toString(), mNewsInfo.epid)
            }
        }
    }

    private fun onChannelListChanged(actorChannelList: MutableList<ChannelInfo>) {
        if (actorChannelList.isNotEmpty()) {
            mExoControlView?.setActorChannelList(actorChannelList)
            mExoCompleteView?.setActorChannelList(actorChannelList)
        } else {
            // An empty list still resets both views, so channels from an earlier film are not left
            // showing.
            mExoControlView?.setActorChannelList(mutableListOf())
            mExoCompleteView?.setActorChannelList(mutableListOf())
        }
    }

    private fun onSubtitleListChanged(subtitleList: MutableList<NewsInfo.VideoSubtitle>) {
        // Tracks are filled only once; later subtitle lists are ignored while tracks is non-empty.
        if (mNewsInfo.tracks.isEmpty()) {
            mNewsInfo.tracks.addAll(subtitleList)
        }
    }

}
