/*
 * Keeps the app-update address and the watch history for the Mine page. initData asks the server
 * once and keeps the decoded appUrl in updateUrl, which stays "" if the call fails or the answer
 * lacks it. getRecentFilmList reads the history synchronously from the database and sets it with
 * setValue, so it must run on the main thread.
 */
package com.daldeno.huluflix.moviebox.modules.mine.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.daldeno.huluflix.moviebox.bean.NewsInfo
import com.daldeno.huluflix.moviebox.bean.ResultInfo
import com.daldeno.huluflix.moviebox.bean.UpdateBean
import com.daldeno.huluflix.moviebox.datasource.DataSource
import com.daldeno.huluflix.moviebox.ext.ListDataUiState
import com.daldeno.huluflix.moviebox.utils.DbUtils
import com.daldeno.huluflix.moviebox.utils.Utils
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import timber.log.Timber

/**
 * The Mine tab: the films watched last and where the newest version of the app is.
 */
class MyViewModel : ViewModel() {

    /** Address of the newest app version ("" until the server answers). */
    var updateUrl: String = ""

    /**
     * Each read wraps the whole history in a new ListDataUiState.
     */
    val mMovieRecentList = MutableLiveData<ListDataUiState<NewsInfo>>()

    fun initData() {
        DataSource.getUpdateInfo(object : Callback<ResultInfo<UpdateBean>> {
            override fun onResponse(
                call: Call<ResultInfo<UpdateBean>>,
                response: Response<ResultInfo<UpdateBean>>
            ) {
                // A missing body, model or appUrl leaves updateUrl unchanged.
                val appUrl = response.body()?.model?.appUrl ?: return
                // Kept only after Utils.decryptString, the same step the adapters apply to
                // thumbnail addresses.
                updateUrl = Utils.decryptString(appUrl)
            }

            override fun onFailure(call: Call<ResultInfo<UpdateBean>>, t: Throwable) {
                Timber.e(t)
            }
        })
    }

    /** The watch history, last watched first. */
    fun getRecentFilmList() {
        mMovieRecentList.value = ListDataUiState(DbUtils.findAllHistoryNews())
    }
}
