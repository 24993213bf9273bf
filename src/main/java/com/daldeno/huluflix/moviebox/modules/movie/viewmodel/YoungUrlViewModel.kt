/*
 * Fetches a movie's or an episode's play details from YoungUrlRepo in viewModelScope and reduces
 * them to one string posted to mYoungPlayUrl. Both requests post to the same LiveData, so
 * whichever answers last is what the observer sees. The coroutines are cancelled when the
 * ViewModel is cleared.
 */
package com.daldeno.huluflix.moviebox.modules.movie.viewmodel

import android.text.TextUtils
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.daldeno.huluflix.moviebox.bean.young.YoungFilmDetail
import com.daldeno.huluflix.moviebox.modules.movie.repository.YoungUrlRepo
import kotlinx.coroutines.launch

/**
 * Play links from the second source: cflink first, then mflxVid, else "error".
 */
class YoungUrlViewModel : ViewModel() {

    private val _youngPlayUrl = MutableLiveData<String>()
    val mYoungPlayUrl: LiveData<String> = _youngPlayUrl

    fun getMoviePlayUrl(videoId: String) {
        viewModelScope.launch {
            post(YoungUrlRepo.getVideoDetail(videoId)?.data)
        }
    }

    fun getEpsPlayUrl(epsId: String) {
        viewModelScope.launch {
            post(YoungUrlRepo.getEpsPlayInfo(epsId)?.data)
        }
    }

    private fun post(detail: YoungFilmDetail?) {
        _youngPlayUrl.postValue(
            when {
                // A missing answer or data, and a detail with neither link, all post the same
                // "error". An observer must therefore compare against that string rather than
                // check for null.
                detail == null -> "error"
                !TextUtils.isEmpty(detail.cflink) -> detail.cflink
                !TextUtils.isEmpty(detail.mflxVid) -> detail.mflxVid
                else -> "error"
            }
        )
    }
}
