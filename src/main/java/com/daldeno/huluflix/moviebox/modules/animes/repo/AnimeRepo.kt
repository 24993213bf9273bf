/*
 * Wraps the callback-based calls of DataSource in suspend functions that anime screens can await.
 * Each function starts one request inside suspendCoroutine and resumes the coroutine from the
 * Retrofit callback. Any non-success outcome becomes an empty value instead of an exception: an
 * HTTP error, a missing or empty payload, a transport failure, or an exception thrown while
 * starting the call. Callers therefore always get a list or bean back and must treat emptiness as
 * "nothing to show". No state is shared between calls, so they can run in any order.
 */
package com.daldeno.huluflix.moviebox.modules.animes.repo

import com.daldeno.huluflix.moviebox.bean.ChannelInfo
import com.daldeno.huluflix.moviebox.bean.NewsDetailBigBean
import com.daldeno.huluflix.moviebox.bean.ResultBean
import com.daldeno.huluflix.moviebox.bean.ResultInfo
import com.daldeno.huluflix.moviebox.datasource.DataSource
import com.daldeno.huluflix.moviebox.modules.movie.model.FilmCondition
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

object AnimeRepo {

    /**
     * Asks DataSource for the top channels under the "ANIMESMOVIE" key and returns its model list,
     * or an empty list when the request yields nothing usable.
     */
    suspend fun getAnimeMovieTopChannelList(): List<ChannelInfo> =
        runCatching {
            // suspendCoroutine suspends until exactly one of the two callback methods calls
            // resume, which turns the asynchronous callback into a plain return value.
            suspendCoroutine { continua ->
                DataSource.getTopChannelList("ANIMESMOVIE",
                    object : Callback<ResultBean<ChannelInfo>> {
                        override fun onResponse(call: Call<ResultBean<ChannelInfo>>, response: Response<ResultBean<ChannelInfo>>) {
                            // The size check is evaluated only after the model has been seen as
                            // non-null, so the !! does not throw here. A present but empty model
                            // list takes the else branch.
                            if(response.isSuccessful
                                && response.body()?.model != null
                                && response.body()?.model?.size!! > 0
                            ) {
                                continua.resume(response.body()?.model!!)
                            } else {
                                continua.resume(emptyList())
                            }
                        }

                        override fun onFailure(call: Call<ResultBean<ChannelInfo>>, t: Throwable) {
                            // A transport failure resumes with an empty list rather than an
                            // exception, so the failure never reaches the caller.
                            continua.resume(emptyList())
                        }
                    })
            }
        }.getOrElse {
            // runCatching covers exceptions thrown inside the block, for example by DataSource
            // while starting the request, and maps them to an empty list as well.
            emptyList()
        }

    /**
     * Does the same as the movie variant but sends the "ANIMESTV" key.
     */
    suspend fun getAnimeSeriesTopChannelList(): List<ChannelInfo> =
        runCatching {
            suspendCoroutine { continua ->
                DataSource.getTopChannelList("ANIMESTV",
                    object : Callback<ResultBean<ChannelInfo>> {
                        override fun onResponse(call: Call<ResultBean<ChannelInfo>>, response: Response<ResultBean<ChannelInfo>>) {
                            if(response.isSuccessful
                                && response.body()?.model != null
                                && response.body()?.model?.size!! > 0
                            ) {
                                continua.resume(response.body()?.model!!)
                            } else {
                                continua.resume(emptyList())
                            }
                        }

                        override fun onFailure(call: Call<ResultBean<ChannelInfo>>, t: Throwable) {
                            continua.resume(emptyList())
                        }
                    })
            }
        }.getOrElse {
            emptyList()
        }

    /**
     * Fetches one page of films for the given tag, limit and channel type, and returns the whole
     * response bean so callers also get its fields besides the model.
     */
    suspend fun getFilmList(
        type: String,
        tag: Int,
        limit: Int,
        channelType: Int,
        params: HashMap<String, String>
    ): NewsDetailBigBean =
        runCatching {
            suspendCoroutine { continua ->
                params["type"] = type
                DataSource.getNewsList(
                    object : Callback<NewsDetailBigBean> {
                        override fun onResponse(
                            call: Call<NewsDetailBigBean>,
                            response: Response<NewsDetailBigBean>
                        ) {
                            // Only a null model is rejected here, so a successful response with an
                            // empty model is still returned as is.
                            if (response.isSuccessful
                                && response.body()?.model != null
                            ) {
                                continua.resume(response.body()!!)
                            } else {
                                // A default-constructed NewsDetailBigBean is the result of every
                                // non-success path in this function.
                                continua.resume(NewsDetailBigBean())
                            }
                        }

                        override fun onFailure(call: Call<NewsDetailBigBean>, t: Throwable) {
                            continua.resume(NewsDetailBigBean())
                        }
                    }, tag, limit, channelType, params
                )
            }
        }.getOrElse {
            NewsDetailBigBean()
        }

    /**
     * Loads the filter conditions for tagId, with params forwarded unchanged, as a list of
     * KeyKeyValue entries.
     */
    suspend fun getFilmCondition(
        tagId: Int,
        params: Map<String, String>
    ): List<FilmCondition.KeyKeyValue> =
        runCatching {
            suspendCoroutine { continua ->
                DataSource.getFilmCondition(object : Callback<ResultInfo<List<FilmCondition.KeyKeyValue>>> {
                    override fun onResponse(call: Call<ResultInfo<List<FilmCondition.KeyKeyValue>>>, response: Response<ResultInfo<List<FilmCondition.KeyKeyValue>>>) {
                        if(response.isSuccessful
                            && response.body() != null
                            && response.body()?.model != null
                            && response.body()?.model?.size!! > 0
                        ) {
                            continua.resume(response.body()?.model!!)
                        } else {
                            // An empty ArrayList is returned on HTTP errors and on a null or empty
                            // model, and the same happens on failure or exception below.
                            continua.resume(arrayListOf<FilmCondition.KeyKeyValue>())
                        }
                    }

                    override fun onFailure(call: Call<ResultInfo<List<FilmCondition.KeyKeyValue>>>, t: Throwable) {
                        continua.resume(arrayListOf<FilmCondition.KeyKeyValue>())
                    }

                }, tagId, params)
            }
        }.getOrElse { arrayListOf() }
}
