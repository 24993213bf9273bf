/*
 * Turns two callback-based DataSource requests into suspend functions that return channel lists.
 * Each function suspends in suspendCoroutine until the Retrofit callback fires. It then resumes
 * with the response's list, or with an empty list on an HTTP error, missing data, empty data or
 * network failure. The object holds no state, so calls are independent.
 */
package com.daldeno.huluflix.moviebox.modules.tv.repo

import com.daldeno.huluflix.moviebox.bean.ChannelInfo
import com.daldeno.huluflix.moviebox.bean.NewsDetailBigBean
import com.daldeno.huluflix.moviebox.bean.ResultBean
import com.daldeno.huluflix.moviebox.datasource.DataSource
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import timber.log.Timber

object TvRepo {
    //精选列表
    suspend fun getTvFeaturedChannelList():List<ChannelInfo> {
        // If DataSource throws while the request is being started, before any callback runs, this
        // catch turns the exception into an empty list.
        return try {
            suspendCoroutine { c ->
                DataSource.getTvFeaturedChannelList(object :
                    Callback<ResultBean<ChannelInfo>> {
                    override fun onResponse(
                        call: Call<ResultBean<ChannelInfo>>,
                        response: Response<ResultBean<ChannelInfo>>
                    ) {
                        // A present but empty model list falls to the else branch, so an empty
                        // result looks the same as a failed one.
                        if (response.isSuccessful &&
                                response.body()?.model != null &&
                                response.body()?.model!!.size > 0    ) {
                            // Each callback path resumes exactly once, because resuming the same
                            // continuation twice would throw.
                            c.resume(response.body()!!.model)
                        }else{
                            c.resume(emptyList())
                        }
                    }

                    override fun onFailure(
                        call: Call<ResultBean<ChannelInfo>>,
                        t: Throwable
                    ) {
                        c.resume(emptyList())
                    }

                })
            }
        } catch (e: Throwable) {
            listOf()
        }

    }

    suspend fun getTvActorList(more: Boolean,tag:Int, limit: Int,channelType:Int):List<ChannelInfo> {
        return try {
            suspendCoroutine { c ->
                var map = HashMap<String, String>()
                map["more"] = more.toString()
                map.put("type", "TV")
                 DataSource.getNewsList(object :
                    Callback<NewsDetailBigBean> {
                    override fun onResponse(
                        call: Call<NewsDetailBigBean>,
                        response: Response<NewsDetailBigBean>
                    ) {
                        Timber.i("getTvActorList successful.")
                        // Body, model and channel are each checked before children is read. If any
                        // of them is missing, the result is an empty list.
                        if (response.isSuccessful &&
                                response.body() != null &&
                                response.body()?.model != null &&
                                response.body()?.model!!.channel != null) {
                            if (response.body()!!.model.channel.children.isNotEmpty()){
                                c.resume(response.body()!!.model.channel.children)
                            }else{
                                c.resume(emptyList())
                            }
                        }else{
                            c.resume(emptyList())
                        }
                    }

                    override fun onFailure(call: Call<NewsDetailBigBean>, t: Throwable) {
                        Timber.i("getTvActorList onFailure.")
                        c.resume(emptyList())
                    }
                }, tag,limit, channelType,map)
            }
        }catch (e:Throwable){
            // The stack trace goes to standard error, and the message goes to Timber.
            e.printStackTrace()
            Timber.i("getTvActorList exception: ${e.message}")
            emptyList()
        }
    }
}
