package com.daldeno.huluflix.moviebox.modules.movie.view

import androidx.fragment.app.Fragment
import com.daldeno.huluflix.moviebox.bean.NewsInfo
import com.daldeno.huluflix.moviebox.player.component.IControlViewEvent
import com.daldeno.huluflix.moviebox.player.component.ITitleEvent
import com.daldeno.huluflix.moviebox.player.util.PIPManager
import com.daldeno.huluflix.moviebox.player.widget.ExoVideoView
import com.daldeno.huluflix.moviebox.utils.DbUtils
import com.daldeno.huluflix.moviebox.utils.DialogUtil
import xyz.doikki.videoplayer.player.VideoViewManager

class FilmDetailFragment : Fragment(),  ITitleEvent, IControlViewEvent {
 
    private lateinit var mPIPManager:PIPManager
    internal lateinit var mNewsInfo: NewsInfo

    private var isSeamless = false

 
    // Prepares playback on entry: reuses a floating picture-in-picture video if one matches,
    // loads the last news item, and requests the episode, season, recommendation and actor data.
    private fun initData() {
        // 根据参数决定是否显示广告
        if ("false" == getArgs().showAd) getMViewModel().setShowAdSwitch(false)
        mPIPManager=PIPManager.getInstance()
        val currentNewsInfo=mPIPManager.currentNewsInfo
        // Takeover needs three things: a video held by the picture-in-picture manager, the same id
        // as this page's item, and a float window that is still showing.
        if (currentNewsInfo != null && currentNewsInfo.id == mNewsInfo.id && PIPManager.getInstance().isStartFloatWindow){
            val mVideoView:ExoVideoView= VideoViewManager.instance().get("pip") as ExoVideoView
            isSeamless = true
            getMViewModel().setShowAdSwitch(false)
            // Ads are switched off and the float window is stopped before the same "pip" view is
            // passed to initVideoView, so playback carries on in this page.
            mPIPManager.stopFloatWindow()
            // 无缝接管画中画中的视频
            initVideoView(mVideoView,true,null)
        }
        val navigationNewsInfo = getMViewModel().mLastNewsInfo.value as NewsInfo?
        if (navigationNewsInfo != null) {
            // A pending last news item replaces the argument item, so every request below uses its
            // id, tag and type.
            mNewsInfo = navigationNewsInfo
            getMViewModel().setShowAdSwitch(false)
            // Only "ANIMESTV" and "TV" count as series; every other type is treated as a single
            // title.
            getMViewModel().setSeries(mNewsInfo.newsType == "ANIMESTV" || mNewsInfo.newsType == "TV")
            getMViewModel().setCacheNewsInfo(mNewsInfo)
        } else {
            getMViewModel().setSeries(mNewsInfo.newsType == "ANIMESTV" || mNewsInfo.newsType == "TV")
            when (mNewsInfo.newsType) {
                "MV", "FILM", "VIDEO", "ANIMESMOVIE" -> {
                    /*获取影院与动漫详情*/
                    getMViewModel().getNewsInfo(mNewsInfo.id, mNewsInfo.tagId.toString(), mNewsInfo.ssId)
                }

                "TV", "ANIMESTV" -> {
                    val history = DbUtils.findHistoryByNews(mNewsInfo)
                    if (history.isNotEmpty()) {
                        mNewsInfo.epid = null
                        // With saved history, the first entry replaces the item, so its epid is
                        // requested and its stored episode and season lists are set directly.
                        mNewsInfo = history.first()
                        DialogUtil.createLoadingDialog(requireActivity())
                        getMViewModel().getTvNewsInfo(mNewsInfo.id, mNewsInfo.tagId.toString(), mNewsInfo.epid)
                        if (history.first().tvList.isNotEmpty()) {
                                getMViewModel().setEpisodesList(history.first().tvList)
                        }
                        if (history.first().season.isNotEmpty()) {
                                getMViewModel().setSeasonList(history.first().season)
                        }
                    } else {
                        /*获取影院与动漫详情*/
                        getMViewModel().getNewsInfo(mNewsInfo.id, mNewsInfo.tagId.toString(), mNewsInfo.ssId)
                    }
                }
            }
            // 非无缝播放时创建加载对话框
            if (!isSeamless){
                DialogUtil.createLoadingDialog(requireActivity())
            }
        }

        DialogUtil.createLoadingDialog(requireActivity())
        //获取推荐视频数据
        getMViewModel().getRecommendFilm(mNewsInfo.id, mNewsInfo.tagId.toString(), mNewsInfo.newsType)
        //获取演过剧的演员信息
        getMViewModel().getActorChannelList(mNewsInfo.id, mNewsInfo.tagId.toString())
    }
}
