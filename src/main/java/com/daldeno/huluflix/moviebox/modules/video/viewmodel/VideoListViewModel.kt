/*
 * Holds the state behind a video feed and its player: paged news lists, the chosen news item's
 * details, and a playable URL derived from that item. Feed pages come from VideoRepo and are
 * cached in memory, details come from FilmDetailRepo, and both requests are reported through
 * DataReportUtils with their elapsed time. A play URL is found by running stored JavaScript
 * parsers against a source page through WebUrl, one after another, until one yields videos. The
 * URL reaches observers only after both a URL and a post signal have reached setPlayerUrl, in
 * either order. Spare play sources or addresses are handed out later by getOtherPlayerUrl.
 */
package com.daldeno.huluflix.moviebox.modules.video.viewmodel

import android.content.Context
import android.text.TextUtils
import android.util.Base64

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.google.common.reflect.TypeToken
import com.kunminx.architecture.ui.callback.ProtectedUnPeekLiveData
import com.kunminx.architecture.ui.callback.UnPeekLiveData
import com.daldeno.huluflix.moviebox.bean.ChannelInfo
import com.daldeno.huluflix.moviebox.bean.NewsInfo
import com.daldeno.huluflix.moviebox.bean.NewsPlaySource
import com.daldeno.huluflix.moviebox.modules.movie.repository.FilmDetailRepo
import com.daldeno.huluflix.moviebox.modules.video.repository.VideoRepo
import com.daldeno.huluflix.moviebox.utils.AppConfig
import com.daldeno.huluflix.moviebox.utils.DataReportUtils
import com.daldeno.huluflix.moviebox.utils.MMKVUtils
import com.daldeno.huluflix.moviebox.utils.Utils

import js.OnJsCallback
import js.WebPlayInfo
import js.WebUrl

import kotlinx.coroutines.launch

import timber.log.Timber

class VideoListViewModel : ViewModel() {
    private val _posCache = MutableLiveData(0)
    /**
     * Reads 0 while the backing value is null; the setter uses setValue, so it must be called on
     * the main thread.
     */
    var pos: Int
        get() {
            if (_posCache.value != null) {
                return _posCache.value!!
            }
            return 0
        }
        set(value) {
            _posCache.value = value
        }
    /**
     * Accumulates every non-empty page fetched so far, so a request with more set to false can be
     * answered without the network.
     */
    private val newsListCache = MutableLiveData<ArrayList<NewsInfo>>(ArrayList())
    private val _newsList = UnPeekLiveData<List<NewsInfo>>()
    val mNewsList: ProtectedUnPeekLiveData<List<NewsInfo>> = _newsList
    private var requestIsProgress = false
    /**
     * With more false and a non-empty cache, the whole cache is emitted at once; otherwise one
     * page is requested, appended to the cache and emitted alone. Example: a first call fetches 20
     * items and emits them; a more=true call emits the next 20 while the cache grows to 40; a
     * later more=false call emits all 40.
     */
    fun getNewsList(more: Boolean, tagId: Int, limit: Int, channelType: Int, mediaType: String) {
        Timber.tag("VideoListFragment").i("start get news list: $tagId  more: $more")
        requestIsProgress = true
        if (!more) {
            if (newsListCache.value != null && newsListCache.value!!.isNotEmpty()) {
                _newsList.value = newsListCache.value
                requestIsProgress = false
                return
            }
        }
        val start = System.currentTimeMillis()
        viewModelScope.launch {
            val getNewsList = VideoRepo.getNewsList(tagId, limit, channelType, mediaType)
            Timber.tag("VideoListFragment").i("end get news list: $getNewsList")
            DataReportUtils.postReport("API_REQUEST_SUCCESS", mediaType, "", tagId, System.currentTimeMillis() - start, "", "v1/feed4/{locale}/{tagId}", "")
            // An empty or missing page emits an empty list and leaves both the cache and
            // mChannelInfo unchanged.
            if (getNewsList.entities == null || getNewsList.entities!!.size <= 0) {
                _newsList.value = ArrayList()
            } else {
                mChannelInfo = getNewsList.channel
                if (newsListCache.value == null) {
                    newsListCache.value = ArrayList()
                }
                newsListCache.value?.addAll(getNewsList.entities!!)
                // Emits a new list holding only this page's entities, separate from the list
                // stored in the cache.
                _newsList.value = ArrayList(getNewsList.entities!!)
            }
            requestIsProgress = false
        }
    }

    private val _movieNewsInfo = UnPeekLiveData<NewsInfo>()
    val mMovieNewsInfo: ProtectedUnPeekLiveData<NewsInfo> = _movieNewsInfo
    var mLastNewsInfo: NewsInfo? = null
    /**
     * Clears the pending player URL and post flag before fetching, so a handshake left from the
     * previous item cannot deliver into this one. The result is posted even when its id is empty,
     * but only a non-empty id updates the ad switch and mLastNewsInfo.
     */
    fun getNewsInfo(newsId: String, tagId: String?) {
        Timber.i("get news info: $newsId")
        tmpPlayerUrl = null
        isPostPlayerUrl = false
        val start = System.currentTimeMillis()
        DataReportUtils.postReport("PLAY", "VIDEO", newsId, 0, 0, null)
        viewModelScope.launch {
            val newsInfo = FilmDetailRepo.getNewsInfo(newsId, tagId, null, null)
            if (!TextUtils.isEmpty(newsInfo.id)) {
                DataReportUtils.postReport("API_REQUEST_SUCCESS", "VIDEO", newsId, 0, System.currentTimeMillis() - start, "", "v1/news5/{newsId}", "")
                AppConfig.setAdSwitch(newsInfo.adFreeEndTime)
                mLastNewsInfo = newsInfo
            } else {
                DataReportUtils.postReport("API_REQUEST_FAIL", "VIDEO", newsId, 0, System.currentTimeMillis() - start, "", "v1/news5/{newsId}", "")
            }
            _movieNewsInfo.postValue(newsInfo)
        }
    }

    var mChannelInfo: ChannelInfo? = null
    private var isPostPlayerUrl = false
    private val _playerUrl = UnPeekLiveData<String>()
    val mPlayerUrl: ProtectedUnPeekLiveData<String> = _playerUrl
    var referrer: String? = null
    private var tmpPlayerUrl: String? = null
    var playerUrlCache: String? = null
    /**
     * Delivers a URL only once a URL and a post signal have both arrived. Example: (false, u)
     * holds u without posting, and a later (true, null) posts u and clears it. In reverse order,
     * (true, null) only sets the flag, and the following (false, u) sees the flag and posts u at
     * once.
     */
    fun setPlayerUrl(isPost: Boolean, url: String?) {
        Timber.i("isPost: $isPost url: ${Utils.decryptString(url)}")
        if (!TextUtils.isEmpty(url)) {
            tmpPlayerUrl = url
        }
        if (isPost || isPostPlayerUrl) {
            if (!TextUtils.isEmpty(tmpPlayerUrl)) {
                _playerUrl.postValue(tmpPlayerUrl!!)
                playerUrlCache = tmpPlayerUrl
            }
        }
        // After a post the held URL is cleared; otherwise the latest url argument replaces it, so
        // a call with neither a url nor a post drops what was held.
        tmpPlayerUrl = if (isPost || isPostPlayerUrl) null else url
        // The flag keeps only this call's isPost, so a waiting post signal is used up by the next
        // call.
        isPostPlayerUrl = isPost
    }

    private val _newsPlaySource = UnPeekLiveData<NewsPlaySource?>()
    val mNewsPlaySource: ProtectedUnPeekLiveData<NewsPlaySource?> = _newsPlaySource
    private val newsPlaySourceList = ArrayList<NewsPlaySource>()
    /**
     * A non-empty list replaces the queue, and then the head of the queue is posted and removed.
     * With [A, B, C] it posts A and keeps [B, C]; a later call with null posts B. An empty queue
     * posts nothing.
     */
    fun postNewsPlaySource(playSourceLise: List<NewsPlaySource>?) {
        Timber.i("post news play source: $playSourceLise")
        if (playSourceLise?.isNotEmpty() == true) {
            newsPlaySourceList.clear()
            newsPlaySourceList.addAll(playSourceLise)
        }
        if (newsPlaySourceList.isNotEmpty()) {
            val newsPlaySource = newsPlaySourceList.removeAt(0)
            _newsPlaySource.postValue(newsPlaySource)
        }
    }

    var jsAnalyzeTime = 0L
    private var serverIndex = 0

    /**
     * Starts from the first stored parser and clears the referrer; the timing start is recorded
     * only when a news item is known.
     */
    fun getPlayerUrlFromSourceUrl(context: Context, sourceUrl: String) {
        serverIndex = 0
        referrer = ""
        if (mLastNewsInfo != null) {
            DataReportUtils.postReport("PLAY_JS_ANALYZE",
                    mLastNewsInfo?.newsType,
                    mLastNewsInfo?.id,
                    mLastNewsInfo?.tagId,
                    0,
                    null)
            jsAnalyzeTime = System.currentTimeMillis()
        }
        exeJs(context, sourceUrl)
    }

    /**
     * Runs the parser at serverIndex, and each failure or empty result advances the index and
     * calls this again. Once the index passes the end of the list, the indexing throws and the
     * catch below sets the error marker.
     */
    private fun exeJs(context: Context, sourceUrl: String) {
        try {
            val codeList = MMKVUtils.get<List<String>>("JS_CODE_LIST", object : TypeToken<List<String>>() {}.type)
            if (codeList.isNullOrEmpty()) {
                // The error marker goes through setPlayerUrl like a real URL, so observers receive
                // it once the post signal arrives.
                tmpPlayerUrl = "error"
                setPlayerUrl(false, tmpPlayerUrl)
                return
            }
            val code = codeList[serverIndex]
            val js = String(Base64.decode(code, Base64.DEFAULT))
            WebUrl.GetAndStop(context, Utils.decryptString(sourceUrl), js, object : OnJsCallback {
                override fun OnPlayLink(url: String?, info: WebPlayInfo?) {
                    if (info != null && info.videos.size > 0) {
                        if (mLastNewsInfo != null) {
                            DataReportUtils.postReport("JS_ANALYZE_SUCCESS",
                                    mLastNewsInfo?.newsType,
                                    mLastNewsInfo?.id,
                                    mLastNewsInfo?.tagId,
                                    System.currentTimeMillis() - jsAnalyzeTime,
                                    null)
                        }
                        if (info.videos.size > 0) {
                            // Only the first address enters the handshake, and its referer is kept
                            // alongside it for the player.
                            tmpPlayerUrl = info.videos[0].address
                            referrer = info.videos[0].referer
                            mLastNewsInfo?.videoKey = null
                            setPlayerUrl(false, tmpPlayerUrl!!)
                        }
                        // The remaining addresses are kept as fallbacks for getOtherPlayerUrl()
                        mPlayerUrlList.clear()
                        if (info.videos.size > 1) {
                            for (i in 1 until info.videos.size) {
                                mPlayerUrlList.add(info.videos[i].address)
                            }
                        }
                    } else {
                        // Retry with the next JS parser
                        serverIndex++
                        exeJs(context, sourceUrl)
                    }
                }

                override fun OnParFail(url: String?, msg: String?) {
                    serverIndex++
                    exeJs(context, sourceUrl)
                }
            })
        } catch (ex: Throwable) {
            // Reached after every parser has been tried, or when decoding the script or starting
            // WebUrl throws.
            tmpPlayerUrl = "error"
            setPlayerUrl(false, tmpPlayerUrl)
            DataReportUtils.postReport("JS_ANALYZE_FAIL",
                    mLastNewsInfo?.newsType,
                    mLastNewsInfo?.id,
                    mLastNewsInfo?.tagId,
                    System.currentTimeMillis() - jsAnalyzeTime,
                    null)
        }
    }

    /**
     * Alternate addresses from the last successful parse, handed out head first by
     * getOtherPlayerUrl.
     */
    private val mPlayerUrlList = ArrayList<String>()

    /**
     * Prefers the next queued play source over alternate addresses and returns false only when
     * both are used up. Alternate addresses are posted directly, outside the setPlayerUrl
     * handshake, and they leave playerUrlCache unchanged.
     */
    fun getOtherPlayerUrl(): Boolean {
        var result = true
        if (newsPlaySourceList.isNotEmpty()) {
            postNewsPlaySource(null)
        } else {
            if (mPlayerUrlList.size > 0) {
                val url = mPlayerUrlList.removeAt(0)
                _playerUrl.postValue(url)
            } else {
                result = false
            }
        }
        return result
    }

}
