/*
 * Loads pages of anime-movie film entities for a tag with caller-given filter params, using the
 * same one-load-at-a-time flag and report events as the featured model. Subclasses can override
 * the report page, log tag and section. A first-page load does not publish its entities at once:
 * it parks them in firstNewsInfoList and posts the channel to mChannelInfo, and
 * postFirstNewsInfoList later pushes the parked list to mNewsList. Follow-up pages are posted
 * straight to mNewsList. Every successful batch is appended to newsListCache, which answers
 * first-load calls unless a new filter condition was clicked.
 */
package com.daldeno.huluflix.moviebox.modules.animes.movies.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.kunminx.architecture.ui.callback.ProtectedUnPeekLiveData
import com.kunminx.architecture.ui.callback.UnPeekLiveData
import com.daldeno.huluflix.moviebox.bean.ChannelInfo
import com.daldeno.huluflix.moviebox.bean.NewsInfo
import com.daldeno.huluflix.moviebox.modules.animes.repo.AnimeRepo
import com.daldeno.huluflix.moviebox.utils.DataReportUtils
import kotlinx.coroutines.launch
import timber.log.Timber

open class AnimeMovieFilterViewModel :ViewModel() {
    /** The page named in the reports, the log tag and the section whose films are asked for. */
    protected open val reportPage = "ANIME_MOVIE"
    protected open val logTag = "AnimeMovieFilterFragment"
    protected open val section = "ANIMESMOVIE"
    private var requestIsProgress = false
    private val _posCache = MutableLiveData(0)
    var pos: Int
        get() = _posCache.value ?: 0
        set(value) { _posCache.value = value }
    /**
     * Null until the first successful load, then the running total of all entities received.
     */
    private val newsListCache = MutableLiveData<ArrayList<NewsInfo>>()
    private val _newsList = UnPeekLiveData<List<NewsInfo>>()
    val mNewsList: ProtectedUnPeekLiveData<List<NewsInfo>> = _newsList
    private val _channelInfo = MutableLiveData<ChannelInfo>()
    val mChannelInfo: LiveData<ChannelInfo> = _channelInfo
    /**
     * Entities of the latest first-page load, waiting for postFirstNewsInfoList.
     */
    private var firstNewsInfoList: ArrayList<NewsInfo>? = null
    /**
     * params is changed in place: its "more" entry is overwritten before the request.
     */
    fun getFilmList(tagId: Int, more: Boolean, params: HashMap<String,String>, isClickCondition: Boolean) {
        if(requestIsProgress){
            return
        }
        requestIsProgress = true
        if(more){
            DataReportUtils.postReport("FEED",reportPage,null,tagId,0,null)
        }else{
            DataReportUtils.postReport("FIRST_LOAD",reportPage,null,tagId,0,null)
        }
        if(!more){
            // Example: coming back without a new filter after two loads of 12 publishes the 24
            // cached entities; the parked first list is emptied, so postFirstNewsInfoList will not
            // publish it again.
            if(!isClickCondition){
                if(!newsListCache.value.isNullOrEmpty()){
                    Timber.tag(logTag).i("发送缓存数据大小为：" + newsListCache.value?.size)
                    firstNewsInfoList?.clear()
                    _newsList.value = newsListCache.value
                    requestIsProgress = false
                    return
                }
            }
        }
        // A filter click starts over: pos returns to 0, the cache is emptied and the request asks
        // for the first page, though the local more still decides how the result is published and
        // reported.
        if(isClickCondition){
            pos = 0
            if(!newsListCache.value.isNullOrEmpty()){
                newsListCache.value?.clear()
            }
            params["more"] = "false"
        }else{
            params["more"] = more.toString()
        }
        val start = System.currentTimeMillis()
        viewModelScope.launch {
            val bean = AnimeRepo.getFilmList(section, tagId, 12, 1, params)
            val model = bean?.model
            // Success needs a model, a channel and at least one entity; API_REQUEST_SUCCESS is
            // reported only here, and any other result reports API_REQUEST_FAIL.
            if (model != null && model.channel != null && model.entities.size > 0){
                DataReportUtils.postReport("API_REQUEST_SUCCESS",reportPage,"",tagId,System.currentTimeMillis()-start,"","v1/feed4/{locale}/{tagId}","")
                if(!more){
                    firstNewsInfoList = ArrayList(model.entities)
                    // For a first page, only the channel is published now; the entities stay
                    // parked.
                    _channelInfo.postValue(model.channel)
                }else {
                    _newsList.postValue(ArrayList(model.entities))
                }
                if (newsListCache.value == null){
                    newsListCache.value = ArrayList()
                }
                newsListCache.value?.addAll(model.entities)
                Timber.tag(logTag).i("缓存数据大小为： ${newsListCache.value?.size}")
                if(more){
                    DataReportUtils.postReport("FEED_SUCCESS",reportPage,null,tagId,0,null)
                }else{
                    DataReportUtils.postReport("FIRST_LOAD_SUCCESS",reportPage,null,tagId,0,null)
                }
            }else{
                DataReportUtils.postReport("API_REQUEST_FAIL",reportPage,"",tagId,System.currentTimeMillis()-start,"","v1/feed4/{locale}/{tagId}","")
                // Both first-page and follow-up failures publish an empty list.
                _newsList.postValue(ArrayList())
                if(more){
                    DataReportUtils.postReport("FEED_FAIL",reportPage,null,tagId,0,null)
                }else{
                    DataReportUtils.postReport("FIRST_LOAD_FAIL",reportPage,null,tagId,0,null)
                }
            }
            // Cleared only after the coroutine has handled the response, ending the guard.
            requestIsProgress = false
        }
    }


    /**
     * Posts the parked first page if it has entries; does nothing when no first page was loaded or
     * the cache path emptied it.
     */
    fun postFirstNewsInfoList(){
        firstNewsInfoList?.let { list ->
            if(list.isNotEmpty()){
                _newsList.postValue(list)
            }
        }

    }

}
