/*
 * Resolves playable URLs and hands them to observers through two LiveData streams: one carries
 * news play sources, the other carries player URL strings. Play sources come from FilmDetailRepo.
 * URLs come from YoungUrlRepo, or from passing stored Base64 entries with a source URL to
 * WebUrl.GetAndStop, trying one entry after another until one yields videos. Every URL passes
 * through setPlayerUrl, which may hold a URL until a later call releases it. Unused play sources
 * and extra video addresses are queued so getOtherPlayerUrl can offer a fallback, and failures
 * post the string "error" instead of a URL.
 */
package com.daldeno.huluflix.moviebox.modules.cast.viewmodel

import android.content.Context
import android.text.TextUtils
import android.util.Base64
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.kunminx.architecture.ui.callback.ProtectedUnPeekLiveData
import com.kunminx.architecture.ui.callback.UnPeekLiveData
import com.daldeno.huluflix.moviebox.bean.NewsInfo
import com.daldeno.huluflix.moviebox.bean.NewsPlaySource
import com.daldeno.huluflix.moviebox.bean.young.YoungFilmDetail
import com.daldeno.huluflix.moviebox.modules.movie.repository.FilmDetailRepo
import com.daldeno.huluflix.moviebox.modules.movie.repository.YoungUrlRepo
import com.daldeno.huluflix.moviebox.utils.MMKVUtils
import com.daldeno.huluflix.moviebox.utils.Utils
import js.OnJsCallback
import js.WebPlayInfo
import js.WebUrl
import kotlinx.coroutines.launch
import timber.log.Timber

class CastViewModel : ViewModel() {
    /**
     * Position in the stored JS_CODE_LIST entry list being tried; getPlayerUrlFromSourceUrl resets
     * it and each failed attempt advances it.
     */
    private var serverIndex: Int = 0
    /**
     * Set when a posting call arrived with nothing to post, so the next non-empty URL is posted
     * even by a non-posting call.
     */
    private var isPostPlayerUrl = false

    private val _newsPlaySource = UnPeekLiveData<NewsPlaySource>()
    val mNewsPlaySource: ProtectedUnPeekLiveData<NewsPlaySource> = _newsPlaySource
    var referrer: String? = null

    private val _playerUrl = UnPeekLiveData<String>()
    val mPlayerUrl: ProtectedUnPeekLiveData<String> = _playerUrl

    /**
     * URL held between setPlayerUrl calls until one of them posts it; exeJs also writes it
     * directly before calling setPlayerUrl.
     */
    private var tmpPlayerUrl: String? = null
    /**
     * Play sources not yet posted; getOtherPlayerUrl pops from here before trying mPlayerUrlList.
     */
    private val newsPlaySourceList: ArrayList<NewsPlaySource> = ArrayList()
    /**
     * Addresses of every video after the first from the last successful lookup, offered later by
     * getOtherPlayerUrl.
     */
    private val mPlayerUrlList = ArrayList<String>()

    fun getNewsInfo(newsInfo: NewsInfo) {
        viewModelScope.launch {
            val playSourceInfo = FilmDetailRepo.getNewsInfo(
                newsInfo.id,
                newsInfo.tagId.toString(),
                newsInfo.epid,
                newsInfo.ssId
            )

            // An empty playList posts nothing and leaves any earlier queue in place.
            if (playSourceInfo.playList.isNotEmpty()) {
                postNewsPlaySource(playSourceInfo.playList)
            }
        }
    }

    /**
     * Replaces the queue only when given a non-empty list, so a null argument just pops and posts
     * the next queued source.
     */
    private fun postNewsPlaySource(playSourceLise: List<NewsPlaySource>?) {
        if (playSourceLise != null && playSourceLise.isNotEmpty()) {
            newsPlaySourceList.clear()
            newsPlaySourceList.addAll(playSourceLise)
        }
        if (newsPlaySourceList.isNotEmpty()) {
            val newsPlaySource = newsPlaySourceList.removeAt(0)
            _newsPlaySource.postValue(newsPlaySource)
        }
    }

    fun setPlayerUrl(isPost: Boolean, url: String?) {
        Timber.i("set play url is post: $isPost url: ${Utils.decryptString(url)}")
        if (!TextUtils.isEmpty(url)) {
            tmpPlayerUrl = url
        }

        // Holds the URL only when neither this call nor the previous one asked to post, or when
        // nothing is held. Example with nothing held: setPlayerUrl(false, "a") stores "a", then
        // setPlayerUrl(true, null) posts "a". Likewise setPlayerUrl(true, "") sets the flag, and a
        // following setPlayerUrl(false, "b") posts "b".
        if (!isPost && !isPostPlayerUrl || TextUtils.isEmpty(tmpPlayerUrl)) {
            tmpPlayerUrl = url
            isPostPlayerUrl = isPost
        } else {
            _playerUrl.postValue(tmpPlayerUrl!!)
            tmpPlayerUrl = null
            isPostPlayerUrl = false
        }
    }

    fun getPlayerUrlFromSourceUrl(context: Context, sourceUrl: String) {
        // Each new source starts from the first entry with no referrer.
        serverIndex = 0
        referrer = ""
        exeJs(context, sourceUrl)
    }

    private fun exeJs(context: Context, sourceUrl: String) {
        try {
            val jsCodeList: List<String>? =
                MMKVUtils.get("JS_CODE_LIST", JsCodeListTypeToken().type) as List<String>?
            val i = serverIndex
            // Once every entry has failed, serverIndex is past the end, so the lookup below throws
            // and the catch posts "error", which stops the retries.
            if (!jsCodeList.isNullOrEmpty()) {
                val byteServer = Base64.decode(jsCodeList[i], Base64.DEFAULT)

                val server = String(byteServer)
                WebUrl.GetAndStop(
                    context,
                    Utils.decryptString(sourceUrl),
                    server,
                    object : OnJsCallback {
                        override fun OnPlayLink(url: String?, info: WebPlayInfo?) {
                            if (info != null) {
                                val videos = info.videos
                                if (videos.size > 0) {
                                    // 默认取第一个链接
                                    tmpPlayerUrl = videos[0].address
                                    referrer = videos[0].referer
                                    setPlayerUrl(true, tmpPlayerUrl!!)
                                }

                                // Cleared on every callback that carries info, so extras from an
                                // earlier source never mix with this one's.
                                mPlayerUrlList.clear()
                                if (videos.size > 1) {
                                    for (count in 1 until videos.size) {
                                        mPlayerUrlList.add(videos[count].address)
                                    }
                                }
                            } else {
                                // No info from this entry, so move to the next one and run again
                                // with the same source URL.
                                serverIndex++
                                exeJs(context, sourceUrl)
                            }
                        }

                        override fun OnParFail(url: String?, msg: String?) {

                            serverIndex++
                            exeJs(context, sourceUrl)
                        }
                    })
            } else {
                // No stored entries at all, so failure is reported through the normal URL path.
                tmpPlayerUrl = "error"
                setPlayerUrl(true, tmpPlayerUrl)
            }
        } catch (e: Throwable) {

            tmpPlayerUrl = "error"
            setPlayerUrl(true, tmpPlayerUrl)
        }
    }


    fun getMoviePlayUrl(videoId: String) {
        viewModelScope.launch {
            val tvSeriesDetailInfo = YoungUrlRepo.getVideoDetail(videoId)
            val youngFilmDetail =
                if (tvSeriesDetailInfo != null) tvSeriesDetailInfo.data as YoungFilmDetail? else null
            if (youngFilmDetail != null) {
                // cflink is preferred over mflxVid, and if both are empty "error" is posted.
                if (!TextUtils.isEmpty(youngFilmDetail.cflink)) {
                    setPlayerUrl(true, youngFilmDetail.cflink!!)
                } else if (!TextUtils.isEmpty(youngFilmDetail.mflxVid)) {
                    setPlayerUrl(true, youngFilmDetail.mflxVid!!)
                } else {
                    setPlayerUrl(true, "error")
                }
            } else {
                Timber.e("get young play url failed!")
                setPlayerUrl(true, "error")
            }
        }
    }

    fun getEpsPlayUrl(ttId: String) {
        viewModelScope.launch {
            val youngVideoDetail = YoungUrlRepo.getEpsPlayInfo(ttId)

            val youngFilmDetail =
                if (youngVideoDetail != null) youngVideoDetail.data as YoungFilmDetail? else null

            // Same selection as getMoviePlayUrl, applied to the episode lookup.
            if (youngFilmDetail != null) {
                if (!TextUtils.isEmpty(youngFilmDetail.cflink)) {
                    setPlayerUrl(true, youngFilmDetail.cflink!!)
                } else if (!TextUtils.isEmpty(youngFilmDetail.mflxVid)) {
                    setPlayerUrl(true, youngFilmDetail.mflxVid!!)
                } else {
                    setPlayerUrl(true, "error")
                }
            } else {
                Timber.e("get young play url failed!")
                setPlayerUrl(true, "error")
            }
        }
    }

    /**
     * Returns true when a fallback was posted, trying queued play sources first and then alternate
     * video addresses; returns false when both queues are empty.
     */
    fun getOtherPlayerUrl(): Boolean {
        if (!newsPlaySourceList.isEmpty()) {
            postNewsPlaySource(null)
            return true
        } else if (mPlayerUrlList.size > 0) {
            val playUrl = mPlayerUrlList.removeAt(0)
            // Posted directly, bypassing setPlayerUrl and its held-URL state.
            _playerUrl.postValue(playUrl)
            return true
        }

        return false
    }
}
