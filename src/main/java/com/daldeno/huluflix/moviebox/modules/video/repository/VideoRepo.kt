/*
 * Turns the callback-based channel news request into a suspending call that always returns a
 * NewsDetailBean and never throws to the caller.
 */
package com.daldeno.huluflix.moviebox.modules.video.repository

import com.daldeno.huluflix.moviebox.bean.NewsDetailBean
import com.daldeno.huluflix.moviebox.bean.NewsDetailBigBean
import com.daldeno.huluflix.moviebox.datasource.DataSource
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

object VideoRepo {
    /** A page of a channel's items of one media type, with the channel; empty when none came. */
    suspend fun getNewsList(tagId: Int, limit: Int, channelType: Int, mediaType: String): NewsDetailBean {
        return try {
            // suspendCoroutine parks the caller until one Retrofit callback resumes it once. A
            // non-2xx response, a null body or a null model all fall back to an empty bean, and so
            // does a transport failure.
            suspendCoroutine { c ->
                DataSource.getNewsList(object : Callback<NewsDetailBigBean> {
                    override fun onResponse(call: Call<NewsDetailBigBean>, response: Response<NewsDetailBigBean>) {
                        c.resume(if (response.isSuccessful) response.body()?.model ?: NewsDetailBean() else NewsDetailBean())
                    }

                    override fun onFailure(call: Call<NewsDetailBigBean>, t: Throwable) {
                        c.resume(NewsDetailBean())
                    }
                }, tagId, limit, channelType, mediaType)
            }
        } catch (e: Throwable) {
            NewsDetailBean()
        }
    }
}
