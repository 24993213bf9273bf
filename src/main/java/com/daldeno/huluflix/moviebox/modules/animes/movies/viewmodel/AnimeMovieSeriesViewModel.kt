/*
 * Loads pages of anime-movie channels for one tag and passes each page to observers through a
 * read-only UnPeekLiveData. getFilmList uses requestIsProgress so that one load runs at a time and
 * reports start, success and failure events to DataReportUtils. A first load reuses the gathered
 * channelListCache when it has items, without calling AnimeRepo. Each successful page is appended
 * to that cache, so a later first load replays every page loaded so far as one list. pos keeps a
 * position in a MutableLiveData and reads as 0 when unset.
 */
package com.daldeno.huluflix.moviebox.modules.animes.movies.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.kunminx.architecture.ui.callback.ProtectedUnPeekLiveData
import com.kunminx.architecture.ui.callback.UnPeekLiveData
import com.daldeno.huluflix.moviebox.bean.ChannelInfo
import com.daldeno.huluflix.moviebox.modules.animes.repo.AnimeRepo
import com.daldeno.huluflix.moviebox.utils.DataReportUtils

import kotlinx.coroutines.launch

class AnimeMovieSeriesViewModel: ViewModel() {
    private val _posCache = MutableLiveData(0)
    /**
     * Reads 0 when the backing value is null; the setter uses setValue, so it must run on the main
     * thread.
     */
    var pos: Int
        get() = if (_posCache.value == null) 0 else _posCache.value!!
        set(value) {
            _posCache.value = value
        }

    /**
     * Set at the start of getFilmList and cleared when the request completes or the cache is
     * posted; calls made in between return at once and report nothing.
     */
    internal var requestIsProgress = false
    internal val channelListCache = MutableLiveData<ArrayList<ChannelInfo>>()
    internal val _channelList = UnPeekLiveData<ArrayList<ChannelInfo>>()
    val mChannelList: ProtectedUnPeekLiveData<ArrayList<ChannelInfo>> = _channelList

    /**
     * Example: after a first load and one more=true load, the cache holds both pages, so a later
     * more=false call posts them combined without a request.
     */
    fun getFilmList(tagId: Int, more: Boolean) {
        if (requestIsProgress) return
        requestIsProgress = true
        if (more) {
            DataReportUtils.postReport("FEED", "ANIME_MOVIE", null, tagId, 0L, null)
        } else {
            DataReportUtils.postReport(
                "FIRST_LOAD",
                "ANIME_MOVIE",
                null,
                tagId,
                0L,
                null
            )
        }

        // more=true always fetches the next page; more=false fetches only when the cache is null
        // or empty.
        if (more || channelListCache.value.isNullOrEmpty()) {
            val params: HashMap<String, String> = HashMap()
            params["more"] = more.toString()
            val startTime = System.currentTimeMillis()
            viewModelScope.launch {
                val data = AnimeRepo.getFilmList("ANIMESMOVIE", tagId, 12, 1, params)
                // Reported as soon as the call returns, before the content is checked, with the
                // milliseconds elapsed since before launch.
                DataReportUtils.postReport(
                    "API_REQUEST_SUCCESS",
                    "ANIME_MOVIE",
                    "",
                    tagId,
                    System.currentTimeMillis() - startTime,
                    "",
                    "v1/feed4/{locale}/{tagId}",
                    ""
                )
                // A page counts as success only when model, channel and children are all non-null
                // and children has at least one item.
                if (data.model != null && data.model.channel != null && data.model.channel.children != null && data.model.channel.children.size > 0) {
                    if (channelListCache.value == null) channelListCache.value = arrayListOf()
                    channelListCache.value?.addAll(data.model.channel.children)
                    // Observers get a copy of this page alone, not the whole cache.
                    _channelList.postValue(ArrayList(data.model.channel.children))
                    if (more)
                        DataReportUtils.postReport(
                            "FEED_SUCCESS",
                            "ANIME_MOVIE",
                            null,
                            tagId,
                            0L,
                            null
                        )
                    else
                        DataReportUtils.postReport(
                            "FIRST_LOAD_SUCCESS",
                            "ANIME_MOVIE",
                            null,
                            tagId,
                            0L,
                            null
                        )
                } else {
                    // An empty list tells observers the page failed; the cache is left unchanged.
                    _channelList.postValue(arrayListOf())
                    if (more)
                        DataReportUtils.postReport(
                            "FEED_FAIL",
                            "ANIME_MOVIE",
                            null,
                            tagId,
                            0L,
                            null
                        )
                    else
                        DataReportUtils.postReport(
                            "FIRST_LOAD_FAIL",
                            "ANIME_MOVIE",
                            null,
                            tagId,
                            0L,
                            null
                        )
                }
                requestIsProgress = false
            }
        } else {
            // Delivers the cache list object itself, not a copy as on the network path, and does
            // so at once on the calling thread.
            _channelList.setValue(channelListCache.value)
            requestIsProgress = false
        }
    }
}
