/*
 * Holds the state for an anime-movie pager screen: top channels, filter conditions, hot search
 * words, the chosen filter map and a rotating search-key index, each exposed to observers as
 * read-only UnPeekLiveData. Top channels and filter conditions come from a MutableLiveData cache
 * when it holds items; otherwise they are fetched from AnimeRepo in viewModelScope and posted. Hot
 * words are fetched from SearchRepo on every call. The last media type is kept in MMKV under one
 * key. startHandler starts a 10-second main-looper loop that reposts AppConfig's search key index
 * until onDestroy removes the pending message.
 */
package com.daldeno.huluflix.moviebox.modules.animes.movies.viewmodel

import android.os.Handler
import android.os.Looper
import android.os.Message

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.kunminx.architecture.ui.callback.ProtectedUnPeekLiveData
import com.kunminx.architecture.ui.callback.UnPeekLiveData
import com.tencent.mmkv.MMKV
import com.daldeno.huluflix.moviebox.bean.ChannelInfo
import com.daldeno.huluflix.moviebox.modules.animes.repo.AnimeRepo
import com.daldeno.huluflix.moviebox.modules.movie.model.FilmCondition
import com.daldeno.huluflix.moviebox.modules.search.repo.SearchRepo
import com.daldeno.huluflix.moviebox.utils.AppConfig
import com.daldeno.huluflix.moviebox.utils.DataReportUtils
import com.daldeno.huluflix.moviebox.utils.MMKVUtils

import kotlinx.coroutines.launch

class AnimeMoviePagerViewModel : ViewModel() {

    /**
     * Keeps the last non-empty top-channel result so that a repeat call can repost it without a
     * request; only getAnimeMovieTopChannel fills it.
     */
    private val animeMovieTopChannelCache = MutableLiveData<List<ChannelInfo>>()
    private val _animeMovieTopChannel = UnPeekLiveData<List<ChannelInfo>>()
    val mAnimeMovieTopChannel: ProtectedUnPeekLiveData<List<ChannelInfo>> = _animeMovieTopChannel

    //筛选缓存
    val conditionMapCache = HashMap<String, String>()
    /**
     * Observers get whatever map setConditionMap posts; since postValue is used, only the last of
     * several quick posts made before the main thread runs may be delivered.
     */
    private var _conditionMap = UnPeekLiveData<HashMap<String, String>>()
    val mConditionMap: UnPeekLiveData<HashMap<String, String>> = _conditionMap

    /**
     * Gathers filter conditions from successful fetches; getFilmCondition reads it first and skips
     * the request whenever it holds any items.
     */
    internal val filmConditionCache = MutableLiveData<ArrayList<FilmCondition.KeyKeyValue>>()
    internal val _filmCondition = UnPeekLiveData<ArrayList<FilmCondition.KeyKeyValue>>()
    val mFilmCondition: ProtectedUnPeekLiveData<ArrayList<FilmCondition.KeyKeyValue>> = _filmCondition

    fun setConditionMap(condition: HashMap<String, String>) {
        _conditionMap.postValue(condition)
    }

    internal val _hotData = UnPeekLiveData<ArrayList<String>>()
    var mHotData: ProtectedUnPeekLiveData<ArrayList<String>> = _hotData

    /**
     * Sends "more" as "true" or "false"; an empty result still posts a new empty list, so
     * observers are told in both cases.
     */
    fun getHotWords(more: Boolean, type: String) {
        val requestParams = HashMap<String, String>()
        requestParams["more"] = "$more"
        viewModelScope.launch {
            val data = SearchRepo.getSearchHotWord(requestParams, type)
            if (data.isNotEmpty()) {
                _hotData.postValue(ArrayList(data))
            } else {
                _hotData.postValue(arrayListOf())
            }
        }
    }

    /**
     * The cache is not keyed by tagId, so a hit reposts the same list whatever tagId is passed. On
     * a miss, an empty response only reports API_REQUEST_FAIL and posts nothing, so observers
     * receive no value.
     */
    fun getFilmCondition(tagId: Int) {
        if (!(filmConditionCache.value).isNullOrEmpty()) {
            _filmCondition.postValue(filmConditionCache.value)
        } else {
            val params: HashMap<String, String> = HashMap()
            params["type"] = "ANIMESMOVIE"
            // Taken before launch, so the reported duration also covers coroutine dispatch.
            val startTime = System.currentTimeMillis()
            viewModelScope.launch {
                val data = AnimeRepo.getFilmCondition(tagId, params)
                if (data.isNotEmpty()) {
                    DataReportUtils.postReport(
                        "API_REQUEST_SUCCESS",
                        "ANIME_MOVIE",
                        "",
                        tagId,
                        System.currentTimeMillis() - startTime,
                        "",
                        "v1/film/filter/condition",
                        ""
                    )
                    // A null or empty cache gets a fresh list before the response is appended.
                    if (filmConditionCache.value.isNullOrEmpty())
                        filmConditionCache.value = arrayListOf()
                    filmConditionCache.value?.addAll(ArrayList(data))
                    // Observers get a copy, so later appends to the cache leave the list they hold
                    // unchanged.
                    _filmCondition.postValue(ArrayList(data))
                } else {
                    DataReportUtils.postReport(
                        "API_REQUEST_FAIL",
                        "ANIME_MOVIE",
                        "",
                        tagId,
                        System.currentTimeMillis() - startTime,
                        "",
                        "v1/film/filter/condition",
                        ""
                    )
                }
            }
        }
    }

    /**
     * An empty response posts an empty list but leaves the cache unset, so the next call requests
     * again.
     */
    fun getAnimeMovieTopChannel() {
        if (!(animeMovieTopChannelCache.value).isNullOrEmpty()) {
            _animeMovieTopChannel.postValue(animeMovieTopChannelCache.value)
        } else {
            viewModelScope.launch {
                val data = AnimeRepo.getAnimeMovieTopChannelList()
                if (data.isNotEmpty()) {
                    _animeMovieTopChannel.postValue(data)
                    // Filled through postValue, so the cache value is set on a later main-thread
                    // pass, not at this line.
                    animeMovieTopChannelCache.postValue(data)
                } else {
                    _animeMovieTopChannel.postValue(arrayListOf())
                }
            }
        }
    }

    //切换到到上次入口
    fun saveMediaType(type: Int) {
        MMKVUtils.save("LAST_ANIME_MOVIE_TYPE", type)
    }

    /**
     * Returns the type last passed to saveMediaType, or 10102 when none was saved.
     */
    fun getMediaType(): Int {
        return MMKV.defaultMMKV().getInt("LAST_ANIME_MOVIE_TYPE", 10102)
    }

    // Refreshes the search key index every 10 seconds
    private val mHandle = object : Handler(Looper.getMainLooper()) {
        // Each message reposts the current index and schedules the next one, so the refresh
        // repeats every 10,000 ms until message 0 is removed.
        override fun handleMessage(msg: Message) {
            super.handleMessage(msg)
            _searchKeyIndex.postValue(AppConfig.getSearchKeyIndex())
            sendEmptyMessageDelayed(0, 10 * 1000)
        }
    }

    fun startHandler() {
        // Clearing any pending message first means repeated calls still leave a single loop
        // running.
        mHandle.removeMessages(0)
        mHandle.sendEmptyMessageDelayed(0, 10 * 1000)
    }

    private val _searchKeyIndex = UnPeekLiveData<Int>()
    var mSearchKeyIndex: ProtectedUnPeekLiveData<Int> = _searchKeyIndex

    /**
     * The owner must call this to stop the refresh loop; nothing else in this class removes the
     * message.
     */
    fun onDestroy() {
        mHandle.removeMessages(0)
    }
}
