/*
 * Drives a film or TV detail screen: it loads detail, recommendation and actor data through the
 * repositories, reports request timing through DataReportUtils, and publishes results through
 * LiveData fields that the UI observes. Playback URLs come from two paths: a direct video or
 * episode lookup, or running cached scripts against a source page through WebUrl. Both paths end
 * in setPlayerUrl, which holds a URL until the UI has also signalled readiness. _lastNewsInfo is
 * set only after a detail load returns an id, and it feeds the analytics and subtitle decisions
 * made during script parsing. When playback fails, getOtherPlayerUrl hands out queued play sources
 * first, then spare URLs from the last parse.
 */
package com.daldeno.huluflix.moviebox.modules.movie.viewmodel

import android.content.Context
import android.text.TextUtils
import android.util.Base64
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.blankj.utilcode.util.GsonUtils
import com.google.common.reflect.TypeToken
import com.kunminx.architecture.ui.callback.ProtectedUnPeekLiveData
import com.kunminx.architecture.ui.callback.UnPeekLiveData
import com.daldeno.huluflix.moviebox.bean.ChannelInfo
import com.daldeno.huluflix.moviebox.bean.NewsInfo
import com.daldeno.huluflix.moviebox.bean.NewsPlaySource
import com.daldeno.huluflix.moviebox.modules.movie.model.RecommendFilmList
import com.daldeno.huluflix.moviebox.modules.movie.repository.FilmDetailRepo
import com.daldeno.huluflix.moviebox.modules.movie.repository.YoungUrlRepo
import com.daldeno.huluflix.moviebox.utils.AppConfig
import com.daldeno.huluflix.moviebox.utils.DataReportUtils
import com.daldeno.huluflix.moviebox.utils.MMKVUtils
import com.daldeno.huluflix.moviebox.utils.Utils
import com.daldeno.huluflix.moviebox.utils.YoungCacheUtils
import js.OnJsCallback
import js.WebPlayInfo
import js.WebUrl
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import timber.log.Timber

class FilmDetailViewModel : ViewModel() {
    /**
     * Set when the UI has asked for a URL before one was ready, so the next URL given to
     * setPlayerUrl is posted at once.
     */
    private var isPostPlayerUrl: Boolean = false
    var isSeries: Boolean = false
    /**
     * URL waiting to be posted; setPlayerUrl clears it after posting, so an empty value means
     * nothing is pending.
     */
    private var tmpPlayerUrl: String? = null
    /**
     * Episode id from the last getTvNewsInfo call, copied onto the loaded NewsInfo as epid.
     */
    private var mEpId: String? = null
    var mCurrentEpisodesInfo: NewsInfo.EpisodesInfo? = null
    var mLastEpId: String? = null
    /**
     * Index into the cached JS_CODE_LIST; each failed parse moves on to the next script, and
     * getPlayerUrlFromSourceUrl resets it to 0.
     */
    private var serverIndex = 0
    /**
     * Start time of the current script parse, used to report its duration on success or failure.
     */
    var jsAnalyzeTime = 0L
    /**
     * Guards getTvNewsInfo, so a second call made while a load is running returns without a
     * request.
     */
    private var isGetNewsInfo = false
    /**
     * Last URL actually posted to mPlayerUrl by setPlayerUrl.
     */
    var playerUrlCache: String? = null
    /**
     * Referer of the first video from the last successful script parse; reset to empty at the
     * start of each new parse.
     */
    var referrer: String? = null

    private val _recommendFilmList = UnPeekLiveData<RecommendFilmList>()
    val mRecommendFilmList: ProtectedUnPeekLiveData<RecommendFilmList> = _recommendFilmList

    private val _movieNewsInfo = UnPeekLiveData<NewsInfo>()
    val mMovieNewsInfo : ProtectedUnPeekLiveData<NewsInfo> = _movieNewsInfo

    private val _tvNewsInfo = UnPeekLiveData<NewsInfo>()
    val mTvNewsInfo: ProtectedUnPeekLiveData<NewsInfo> = _tvNewsInfo

    private val _playerUrl = UnPeekLiveData<String>()
    val mPlayerUrl: ProtectedUnPeekLiveData<String> = _playerUrl

    private val _subtitleList = UnPeekLiveData<List<NewsInfo.VideoSubtitle>>()
    val mSubtitleList: ProtectedUnPeekLiveData<List<NewsInfo.VideoSubtitle>> = _subtitleList

    private val _seasonInfoList = UnPeekLiveData<List<NewsInfo.SeasonInfo>>()
    val mSeasonInfoList: ProtectedUnPeekLiveData<List<NewsInfo.SeasonInfo>> = _seasonInfoList

    private val _episodesInfoList = UnPeekLiveData<List<NewsInfo.EpisodesInfo>>()
    val mEpisodesInfoList: ProtectedUnPeekLiveData<List<NewsInfo.EpisodesInfo>> = _episodesInfoList

    /**
     * Plain MutableLiveData whose value the script-parsing code reads back; it stays null until a
     * detail load returns a non-empty id.
     */
    private val _lastNewsInfo = MutableLiveData<NewsInfo>()
    val mLastNewsInfo: LiveData<NewsInfo> = _lastNewsInfo

    /**
     * Spare video addresses from the last parse, handed out in order by getOtherPlayerUrl.
     */
    private val mPlayerUrlList = arrayListOf<String>()

    var showAdSwitch: Boolean = true
    private val _newsPlaySource = UnPeekLiveData<NewsPlaySource>()
    val mNewsPlaySource: ProtectedUnPeekLiveData<NewsPlaySource> = _newsPlaySource
    /**
     * Queue of play sources; postNewsPlaySource and getOtherPlayerUrl take from its head.
     */
    private val newsPlaySourceList = arrayListOf<NewsPlaySource>()

    /**
     * Holds the last non-empty actor list so that repeat calls skip the network.
     */
    private val actorChannelCache = MutableLiveData<List<ChannelInfo>>()
    private val _actorChannelList = UnPeekLiveData<List<ChannelInfo>>()
    val mActorChannelList: ProtectedUnPeekLiveData<List<ChannelInfo>> = _actorChannelList
    fun init() {
        // Both requests start together through async; awaiting the strategy first only orders the
        // cache writes, not the requests.
        viewModelScope.launch {
            val strategyDeferred = async {
                YoungUrlRepo.adStrategy()
            }
            val takePartInfoDeferred = async {
                YoungUrlRepo.takePartInfo()
            }

            val adStrategyResponse = strategyDeferred.await()
            adStrategyResponse.data?.let {
                YoungCacheUtils.saveString("YOUNG_AD_STRATEGY", GsonUtils.toJson(it))
                // The init script is fetched only when the strategy names one; otherwise any
                // earlier YOUNG_INIT_JS value stays in place.
                if (!TextUtils.isEmpty(it.initjs)) {
                    YoungCacheUtils.saveString("YOUNG_INIT_JS", YoungUrlRepo.getInitJs(it.initjs!!))
                }
            }
            val takePartInfoResponse = takePartInfoDeferred.await()
            takePartInfoResponse.data?.let {
                YoungCacheUtils.saveString("YOUNG_TAKE_PART_INFO", GsonUtils.toJson(it))
            }
        }
    }

    /**
     * Picks cflink, then mflxVid; with neither, or with no response data, the literal "error" is
     * stored as the URL. Because isPost is false, the URL is posted now only if the UI has already
     * asked through setPlayerUrl(true, ...); otherwise it is held until the UI asks.
     */
    fun getMoviePlayUrl(videoId: String) {
        viewModelScope.launch {
            val playInfoResponse = YoungUrlRepo.getVideoDetail(videoId)
            playInfoResponse?.data?.let {
                if (!TextUtils.isEmpty(it.cflink)) {
                    setPlayerUrl(false, it.cflink)
                } else if (!TextUtils.isEmpty(it.mflxVid)) {
                    setPlayerUrl(false, it.mflxVid)
                } else {
                    setPlayerUrl(false, "error")
                }
            } ?: run {
                Timber.e("get young play url failed!")
                setPlayerUrl(false, "error")
            }
        }
    }

    /**
     * Same selection as getMoviePlayUrl, keyed by episode id.
     */
    fun getEpsPlayUrl(ttId: String) {
        viewModelScope.launch {
            val playInfoResponse = YoungUrlRepo.getEpsPlayInfo(ttId)
            playInfoResponse?.data?.let {
                if (!TextUtils.isEmpty(it.cflink)) {
                    setPlayerUrl(false, it.cflink)
                } else if (!TextUtils.isEmpty(it.mflxVid)) {
                    setPlayerUrl(false, it.mflxVid)
                } else {
                    setPlayerUrl(false, "error")
                }
            } ?: run {
                Timber.e("get young play url failed!")
                setPlayerUrl(false, "error")
            }
        }
    }


    /**
     * isSeries is cleared and _lastNewsInfo emptied before the request, so script parsing started
     * meanwhile does not report against the previous title.
     */
    fun getNewsInfo(newsId: String, tagId: String?, ssId: String?) {
        isSeries = false
        _lastNewsInfo.value = null
        val startTime = System.currentTimeMillis()
        DataReportUtils.postReport(
            "PLAY",
            "FILM",
            newsId,
            0,
            0,
            null
        )
        viewModelScope.launch {
            val newsInfo = FilmDetailRepo.getNewsInfo(newsId, tagId, null, ssId)
            // Posted even when the id is empty, so the UI also sees failed loads. Only a non-empty
            // id marks success, updates the ad switch and sets _lastNewsInfo. That value is
            // assigned directly because viewModelScope runs on the main thread.
            _movieNewsInfo.postValue(newsInfo)
            if (!TextUtils.isEmpty(newsInfo.id)) {
                DataReportUtils.postReport(
                    "API_REQUEST_SUCCESS",
                    "FILM",
                    newsId,
                    0,
                    System.currentTimeMillis() - startTime,
                    "",
                    "v1/news5/{newsId}",
                    ""
                )
                AppConfig.setAdSwitch(newsInfo.adFreeEndTime)
                _lastNewsInfo.value = newsInfo
            } else {
                DataReportUtils.postReport(
                    "API_REQUEST_FAIL",
                    "FILM",
                    newsId,
                    0,
                    System.currentTimeMillis() - startTime,
                    "",
                    "v1/news5/{newsId}",
                    ""
                )
            }
            // Season and episode lists are posted only for the TV or ANIMESTV types and only when
            // non-empty; otherwise any earlier lists stay in place.
            if ("TV" == newsInfo.newsType || "ANIMESTV" == newsInfo.newsType) {
                newsInfo?.let {
                    if (!it.season.isNullOrEmpty()) {
                        _seasonInfoList.postValue(newsInfo.season)
                    }
                    if (!it.tvList.isNullOrEmpty()) {
                        _episodesInfoList.postValue(newsInfo.tvList)
                    }
                }
            }
        }
    }

    fun getTvNewsInfo(
        newsId: String, tagId: String,
        epId: String?
    ) {
        // Drops the call while a previous load is in flight; the flag is cleared after the result
        // is posted.
        if (isGetNewsInfo) return
        isSeries = true
        isGetNewsInfo = true
        _lastNewsInfo.value = null
        mEpId = epId
        DataReportUtils.postReport(
            "PLAY",
            "TV",
            newsId,
            0,
            0,
            null
        )
        val startTime = System.currentTimeMillis()
        viewModelScope.launch {
            val tvInfo = FilmDetailRepo.getNewsInfo(newsId, tagId, epId, null)
            if (!TextUtils.isEmpty(tvInfo.id)) {
                DataReportUtils.postReport(
                    "API_REQUEST_SUCCESS",
                    "TV",
                    newsId,
                    0,
                    System.currentTimeMillis() - startTime,
                    "",
                    "v1/news5/{newsId}",
                    ""
                )
                // Stamps the requested episode id onto the result, overwriting the response's own
                // value; for example, epId "12" makes tvInfo.epid "12".
                tvInfo.epid = mEpId
                AppConfig.setAdSwitch(tvInfo.adFreeEndTime)
                _lastNewsInfo.value = tvInfo
            } else {
                DataReportUtils.postReport(
                    "API_REQUEST_FAIL",
                    "TV",
                    newsId,
                    0,
                    System.currentTimeMillis() - startTime,
                    "",
                    "v1/news5/{newsId}",
                    ""
                )
            }
            // Posted on both success and failure, after _lastNewsInfo has been set.
            _tvNewsInfo.postValue(tvInfo)
            isGetNewsInfo = false
        }
    }

    fun getRecommendFilm(newsId: String, tagId: String?, newsType: String) {
        val startTime = System.currentTimeMillis()
        viewModelScope.launch {
            val recommendList = FilmDetailRepo.getRecommendFilm(newsId, tagId, newsType)
            // Success here means at least one channel; a null or empty list is reported as a
            // failure but is still posted.
            if (recommendList.channels != null && recommendList.channels.size > 0) {
                DataReportUtils.postReport(
                    "API_REQUEST_SUCCESS",
                    newsType,
                    "",
                    0,
                    System.currentTimeMillis() - startTime,
                    "",
                    "v1/recommend/${newsType}",
                    ""
                )
            } else {
                DataReportUtils.postReport(
                    "API_REQUEST_FAIL",
                    newsType,
                    "",
                    0,
                    System.currentTimeMillis() - startTime,
                    "",
                    "v1/recommend/${newsType}",
                    ""
                )
            }
            _recommendFilmList.postValue(recommendList)
        }
    }

    fun getActorChannelList(newsId: String, tagId: String) {
        // Only a non-empty result is cached, so an empty response is requested again on the next
        // call.
        if (!actorChannelCache.value.isNullOrEmpty()) {
            _actorChannelList.postValue(actorChannelCache.value)
            return
        }
        viewModelScope.launch {
            val actorChannelList = FilmDetailRepo.getActorChannelList(newsId, tagId)
            if (actorChannelList.isNotEmpty()) {
                _actorChannelList.postValue(actorChannelList)
                actorChannelCache.value = actorChannelList
            } else {
                // An empty result still posts an empty list, so observers always receive a value.
                _actorChannelList.postValue(arrayListOf())
            }
        }
    }
    /**
     * Handshake between URL producers (isPost false) and the UI (isPost true), in which whichever
     * side arrives second posts the URL. For example, a URL that arrives first is held in
     * tmpPlayerUrl, and a later setPlayerUrl(true, null) finds it and posts it. If the UI calls
     * first with no URL, isPostPlayerUrl becomes true and the next producer's URL is posted at
     * once. Posting sets showAdSwitch to true and clears both held values.
     */
    fun setPlayerUrl(isPost: Boolean, url: String?) {
        Timber.i("set play url is post: $isPost url: ${Utils.decryptString(url)}")
        if (!TextUtils.isEmpty(url)) {
            tmpPlayerUrl = url
        }
        if (isPost || isPostPlayerUrl) {
            if (!TextUtils.isEmpty(tmpPlayerUrl)) {
                showAdSwitch = true
                _playerUrl.postValue(tmpPlayerUrl!!)
                playerUrlCache = tmpPlayerUrl
                tmpPlayerUrl = null
                isPostPlayerUrl = false
            } else {
                tmpPlayerUrl = url
                isPostPlayerUrl = isPost
            }
        } else {
            // With neither side ready, the held URL is replaced by url as given, so a call with an
            // empty url clears a URL held earlier; isPost is false here, so the flag stays
            // cleared.
            tmpPlayerUrl = url
            isPostPlayerUrl = isPost
        }
    }

    /**
     * Starts script parsing of a source page from the first cached script. The start is reported,
     * and jsAnalyzeTime set, only when a detail load has succeeded.
     */
    fun getPlayerUrlFromSourceUrl(
        context: Context,
        sourceUrl: String
    ) {
        // js解析
        serverIndex = 0
        referrer = ""
        _lastNewsInfo.value?.let {
            DataReportUtils.postReport(
                "PLAY_JS_ANALYZE",
                it.newsType,
                it.id,
                it.tagId,
                0,
                null
            )
            jsAnalyzeTime = System.currentTimeMillis()
        }
        exeJs(context, sourceUrl)
    }

    private fun exeJs(
        context: Context,
        sourceUrl: String
    ) {
        try {
            // Guava's TypeToken supplies the generic list type used to read the cached script list
            // from MMKV.
            val type = object : TypeToken<List<String?>?>() {}.type
            val jsCodeList = MMKVUtils.get("JS_CODE_LIST", type) as List<String>?
            if (jsCodeList.isNullOrEmpty()) {
                tmpPlayerUrl = "error"
                setPlayerUrl(false, "error")
            } else {
                // Each script is stored Base64-encoded and is decoded as UTF-8. Once every script
                // has failed, serverIndex runs past the end of the list, the lookup throws, and
                // the catch below stores "error".
                val decode = Base64.decode(jsCodeList[serverIndex], Base64.DEFAULT)
                val jsCode = String(decode, Charsets.UTF_8)
                WebUrl.GetAndStop(
                    context,
                    Utils.decryptString(sourceUrl),
                    jsCode,
                    object : OnJsCallback {
                        override fun OnPlayLink(
                            url: String?,
                            info: WebPlayInfo?
                        ) {
                            //解析到可播放链接
                            if (info != null) {
                                if (_lastNewsInfo.value != null) {
                                    DataReportUtils.postReport(
                                        "JS_ANALYZE_SUCCESS",
                                        _lastNewsInfo.value!!.newsType,
                                        _lastNewsInfo.value!!.id,
                                        _lastNewsInfo.value!!.tagId,
                                        System.currentTimeMillis() - jsAnalyzeTime,
                                        null
                                    )
                                }
                                // Subtitles found by the script are used only when no detail is
                                // loaded or its tracks list is empty; if tracks is null, the
                                // comparison is false and none are taken.
                                if (_lastNewsInfo.value == null || _lastNewsInfo.value?.tracks?.isEmpty() == true) {
                                    if (info.tracks.size > 0) {
                                        val videoSubtitleList = arrayListOf<NewsInfo.VideoSubtitle>()
                                        info.tracks.forEach {
                                            videoSubtitleList.add(
                                                NewsInfo.VideoSubtitle().apply {
                                                    this.url = it.address
                                                    this.label = it.lable
                                                    language = Utils.getLanguage(it.lable)
                                                }
                                            )
                                        }
                                        setSubtitleList(videoSubtitleList)
                                    }
                                }
                                // The first video becomes the main URL and goes through
                                // setPlayerUrl's handshake; its referer is kept in referrer.
                                if (info.videos.size > 0) {
                                    tmpPlayerUrl = info.videos[0].address
                                    referrer = info.videos[0].referer
                                    setPlayerUrl(false, tmpPlayerUrl!!)
                                }
                                // The remaining videos become fallbacks for getOtherPlayerUrl, in
                                // place of those of the source before.
                                mPlayerUrlList.clear()
                                if (info.videos.size > 1) {
                                    for (i in 1 until info.videos.size) {
                                        mPlayerUrlList.add(info.videos[i].address)
                                    }
                                }
                            } else {
                                // A null info counts as a failure, as in OnParFail: move to the
                                // next script and retry on the same page.
                                serverIndex += 1
                                exeJs(context, sourceUrl)
                            }
                        }

                        override fun OnParFail(url: String?, msg: String?) {
                            serverIndex += 1
                            exeJs(context, sourceUrl)
                        }
                    }
                )
            }
        } catch (e: Throwable) {
            // Any exception, including running out of scripts or bad Base64, ends the parse with
            // "error" and a failure report.
            tmpPlayerUrl = "error"
            setPlayerUrl(false, "error")
            DataReportUtils.postReport(
                "JS_ANALYZE_FAIL",
                _lastNewsInfo.value?.newsType,
                _lastNewsInfo.value?.id,
                _lastNewsInfo.value?.tagId ?: 0,
                System.currentTimeMillis() - jsAnalyzeTime,
                null
            )
        }
    }

    fun setSubtitleList(subtitleList: List<NewsInfo.VideoSubtitle>) {
        subtitleList.let {
            _subtitleList.postValue(it)
        }
    }

    /**
     * A non-empty list replaces the queue, while a null or empty argument just takes the next
     * queued source. The head is removed and posted; for example, a list of three posts the first
     * and leaves two for getOtherPlayerUrl.
     */
    fun postNewsPlaySource(playSourceLise: List<NewsPlaySource>?) {
        if (!playSourceLise.isNullOrEmpty()) {
            newsPlaySourceList.clear()
            newsPlaySourceList.addAll(playSourceLise)
        }
        if (newsPlaySourceList.isNotEmpty()) {
            _newsPlaySource.postValue(newsPlaySourceList.removeAt(0))
        }
    }

    /**
     * Posts a chosen source directly without touching the queue.
     */
    fun setNewsPlaySource(newsPlaySource: NewsPlaySource) {
        _newsPlaySource.postValue(newsPlaySource)
    }


    /**
     * Republishes a cached NewsInfo to the same LiveData a network load would fill, chosen by
     * newsType; unknown types and a null type post nothing. Unlike the loaders, it neither sets
     * _lastNewsInfo nor reports analytics.
     */
    fun setCacheNewsInfo(newsInfo: NewsInfo) {
        newsInfo.newsType?.let {
            when (it) {
                "TV",
                "ANIMESTV" -> {
                    if (!newsInfo.season.isNullOrEmpty()) {
                        _seasonInfoList.postValue(newsInfo.season)
                    }
                    if (!newsInfo.tvList.isNullOrEmpty()) {
                        _episodesInfoList.postValue(newsInfo.tvList)
                    }
                    _tvNewsInfo.postValue(newsInfo)
                }
                "FILM",
                "ANIMESMOVIE",
                "VIDEO",
                "MV" -> {
                    _movieNewsInfo.postValue(newsInfo)
                }
                else -> {
                }
            }
        }
    }

    fun setEpisodesList(episodesList: List<NewsInfo.EpisodesInfo>) {
        _episodesInfoList.postValue(episodesList)
    }

    fun setSeasonList(seasonList: List<NewsInfo.SeasonInfo>) {
        _seasonInfoList.postValue(seasonList)
    }

    /**
     * Fallback order is queued play sources first, then spare URLs from the last parse, and the
     * result is false only when both are empty. Spare URLs go to mPlayerUrl directly, bypassing
     * setPlayerUrl, so playerUrlCache and showAdSwitch are not updated.
     */
    fun getOtherPlayerUrl(): Boolean {
        if (newsPlaySourceList.isNotEmpty()) {
            postNewsPlaySource(null)
            return true
        }
        return if (mPlayerUrlList.size > 0) {
            _playerUrl.postValue(mPlayerUrlList.removeAt(0))
            true
        } else {
            false
        }
    }

}
