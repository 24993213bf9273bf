/*
 * Loads one page of featured anime-movie channels for a tag through AnimeRepo, appends each batch
 * to an in-memory cache and publishes only the newest batch through an UnPeekLiveData that views
 * read as mChannelList. getFilmList allows one load at a time through a flag that is cleared when
 * the coroutine ends. A first-load call is answered from the cache when the cache holds items, so
 * no request is made. Each start, success and failure is sent to DataReportUtils.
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
import timber.log.Timber

class AnimeMovieFeaturedViewModel :ViewModel() {
    /**
     * While true, further getFilmList calls return at once, without reporting or loading.
     */
    private var requestIsProgress = false
    /**
     * Backing value for pos, which reads 0 when unset.
     */
    private val _posCache = MutableLiveData(0)
    var pos: Int
        get() = _posCache.value ?: 0
        set(value) { _posCache.value = value }
    /**
     * Collects the children of every successful response, so later first-load calls can be served
     * from memory; it starts empty, so the first call goes to the network.
     */
    private val channelListCache = MutableLiveData<ArrayList<ChannelInfo>>(ArrayList())
    private val _channelList = UnPeekLiveData<List<ChannelInfo>>()
    val mChannelList: ProtectedUnPeekLiveData<List<ChannelInfo>> = _channelList
    /**
     * Channel from the latest successful response; a blank ChannelInfo until then.
     */
    var mChannelInfo: ChannelInfo = ChannelInfo()

    fun getFilmList(tagId: Int, more: Boolean) {
        if(requestIsProgress){
            return
        }
        requestIsProgress = true
        if(more){
            DataReportUtils.postReport("FEED","ANIME_MOVIE",null,tagId,0,null)
        }else{
            DataReportUtils.postReport("FIRST_LOAD","ANIME_MOVIE",null,tagId,0,null)
        }
        if(!more){
            // Example: after one load that returned 12 children, getFilmList(tagId, false)
            // republishes those 12 cached items and clears the flag without a request.
            if(!channelListCache.value.isNullOrEmpty()){
                _channelList.value = channelListCache.value
                requestIsProgress = false
                return
            }
        }
        // The request always asks for page 1 with size 12; only the "more" entry varies.
        val map = HashMap<String,String>().apply {
            put("more",more.toString())
        }
        val start = System.currentTimeMillis()
        viewModelScope.launch {
            Timber.tag("AnimeMovieFeaturedFragment").i("开始获取动漫电影精选数据")
            val bean = AnimeRepo.getFilmList("ANIMESMOVIE",tagId,12,1,map)
            // Sent after every repo call, whether or not the response holds data, with the elapsed
            // time since start.
            DataReportUtils.postReport("API_REQUEST_SUCCESS","ANIME_MOVIE","",tagId,System.currentTimeMillis()-start,"","v1/feed4/{locale}/{tagId}","")
            val channel = bean?.model?.channel
            // A load succeeds only with a non-null channel that has at least one child; otherwise
            // an empty list is published, so observers still get an answer.
            if (channel != null && channel.children != null && channel.children.size > 0){
                Timber.tag("AnimeMovieFeaturedFragment").i("获取到动漫电影精选数据列表为： ${channel.children.size}")
                mChannelInfo = channel
                if (channelListCache.value == null){
                    channelListCache.value = ArrayList()
                }
                channelListCache.value?.addAll(channel.children)
                // Observers get a copy of this batch alone, not the cache, so later additions to
                // the cache do not change the published list.
                _channelList.value = ArrayList(channel.children)
                if(more){
                    DataReportUtils.postReport("FEED_SUCCESS","ANIME_MOVIE",null,tagId,0,null)
                }else{
                    DataReportUtils.postReport("FIRST_LOAD_SUCCESS","ANIME_MOVIE",null,tagId,0,null)
                }
            }else{
                _channelList.value = ArrayList()
                if(more){
                    DataReportUtils.postReport("FEED_FAIL","ANIME_MOVIE",null,tagId,0,null)
                }else{
                    DataReportUtils.postReport("FIRST_LOAD_FAIL","ANIME_MOVIE",null,tagId,0,null)
                }
            }
            requestIsProgress = false
        }
    }

}
