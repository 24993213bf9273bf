/*
 * Loads the series tab channels and filter conditions in viewModelScope and publishes each through
 * UnPeekLiveData. Conditions also go into a plain LiveData after the first non-empty answer, so
 * later calls replay them without a request. This class never writes conditionMapCache or
 * mConditionMap itself; both are public for the section's pages.
 */
package com.daldeno.huluflix.moviebox.modules.animes.series.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.kunminx.architecture.ui.callback.ProtectedUnPeekLiveData
import com.kunminx.architecture.ui.callback.UnPeekLiveData
import com.daldeno.huluflix.moviebox.bean.ChannelInfo
import com.daldeno.huluflix.moviebox.modules.animes.repo.AnimeRepo
import com.daldeno.huluflix.moviebox.modules.movie.model.FilmCondition
import com.daldeno.huluflix.moviebox.utils.DataReportUtils

import kotlinx.coroutines.launch

/**
 * State the anime-series section shares with its pages: the filter conditions of the series and
 * the choices made among them.
 */
class AnimeSeriesPagerViewModel : ViewModel() {

    private val _animeSeriesTopChannel = UnPeekLiveData<List<ChannelInfo>>()
    val mAnimeSeriesTopChannel: ProtectedUnPeekLiveData<List<ChannelInfo>> = _animeSeriesTopChannel

    /** The section's channels, one tab each; empty when the request fails. */
    fun getAnimeSeriesTopChannel() {
        viewModelScope.launch {
            // Posts whatever the repository returns, so an empty list still reaches observers and
            // leads to the single fallback tab.
            _animeSeriesTopChannel.postValue(AnimeRepo.getAnimeSeriesTopChannelList())
        }
    }

    //筛选缓存
    val conditionMapCache = HashMap<String, String>()
    private val _conditionMap = UnPeekLiveData<HashMap<String, String>>()
    val mConditionMap: UnPeekLiveData<HashMap<String, String>> = _conditionMap

    private val filmConditionCache = MutableLiveData<ArrayList<FilmCondition.KeyKeyValue>>()
    private val _filmCondition = UnPeekLiveData<ArrayList<FilmCondition.KeyKeyValue>>()
    val mFilmCondition: ProtectedUnPeekLiveData<ArrayList<FilmCondition.KeyKeyValue>> = _filmCondition

    /** The series' filter conditions; a non-empty first answer is replayed without a request. */
    fun getFilmCondition(tagId: Int) {
        // isNullOrEmpty covers both the never-loaded null and an empty list, so only a non-empty
        // cache skips the request.
        if (!(filmConditionCache.value).isNullOrEmpty()) {
            _filmCondition.postValue(filmConditionCache.value)
            return
        }
        val params: HashMap<String, String> = HashMap()
        params["type"] = "ANIMESTV"
        // Taken before launch, so the reported duration includes the wait for the coroutine to
        // start.
        val startTime = System.currentTimeMillis()
        viewModelScope.launch {
            val data = AnimeRepo.getFilmCondition(tagId, params)
            if (data.isNotEmpty()) {
                DataReportUtils.postReport("API_REQUEST_SUCCESS", "ANIME_TV", "", tagId,
                    System.currentTimeMillis() - startTime, "", "v1/film/filter/condition", "")
                // Two separate list copies are made, one cached and one posted, so an observer
                // that alters its list leaves the cached list as it was.
                filmConditionCache.value = ArrayList(data)
                _filmCondition.postValue(ArrayList(data))
            } else {
                DataReportUtils.postReport("API_REQUEST_FAIL", "ANIME_TV", "", tagId,
                    System.currentTimeMillis() - startTime, "", "v1/film/filter/condition", "")
            }
        }
    }
}
