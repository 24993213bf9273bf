/*
 * Turns the callback-based hot-word request into a suspend call that resumes exactly once, from
 * whichever Retrofit callback fires. Anything other than a successful reply with a word list gives
 * an empty list, and so does a thrown exception. Callers therefore never see null or an error.
 */
package com.daldeno.huluflix.moviebox.modules.search.repo

import com.daldeno.huluflix.moviebox.bean.HotSearchWordBean
import com.daldeno.huluflix.moviebox.datasource.DataSource
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

object SearchRepo {
    /** The words most searched for, of one type; an empty list when none came. */
    suspend fun getSearchHotWord(params: HashMap<String, String>, type: String): List<String> {
        return try {
            // suspendCoroutine is not cancellable, so the caller waits until a callback resumes
            // it.
            suspendCoroutine { c ->
                DataSource.getSearchHotWord(object : Callback<HotSearchWordBean> {
                    override fun onResponse(call: Call<HotSearchWordBean>, response: Response<HotSearchWordBean>) {
                        c.resume(if (response.isSuccessful) response.body()?.model ?: emptyList() else emptyList())
                    }

                    override fun onFailure(call: Call<HotSearchWordBean>, t: Throwable) {
                        c.resume(emptyList())
                    }
                }, type, params)
            }
        } catch (e: Throwable) {
            emptyList()
        }
    }
}
