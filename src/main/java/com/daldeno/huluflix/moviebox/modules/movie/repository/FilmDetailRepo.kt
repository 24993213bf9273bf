/*
 * Wraps callback-based DataSource calls in coroutines with suspendCoroutine; each call resumes
 * from whichever of onResponse or onFailure runs. A non-2xx status, a missing body or model, and a
 * transport failure all give the same empty value, so callers cannot tell "nothing" from "error".
 * The surrounding try also turns anything thrown while starting the call into that empty value.
 */
package com.daldeno.huluflix.moviebox.modules.movie.repository

import com.daldeno.huluflix.moviebox.bean.ActorChannelList
import com.daldeno.huluflix.moviebox.bean.ChannelInfo
import com.daldeno.huluflix.moviebox.bean.NewsInfo
import com.daldeno.huluflix.moviebox.bean.ResultInfo
import com.daldeno.huluflix.moviebox.datasource.DataSource
import com.daldeno.huluflix.moviebox.modules.movie.model.RecommendFilmList
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * The film detail page's server calls. Each one suspends until the server answers and never
 * fails: a failed or empty answer gives an empty result.
 */
object FilmDetailRepo {

    /** The full item (v1/news5), of the episode or season when one is given; an empty NewsInfo on failure. */
    suspend fun getNewsInfo(newsId: String, tagId: String?, epId: String?, ssId: String?): NewsInfo {
        return try {
            suspendCoroutine { c ->
                DataSource.getFullNews5(object : Callback<ResultInfo<NewsInfo>> {
                    override fun onResponse(call: Call<ResultInfo<NewsInfo>>, response: Response<ResultInfo<NewsInfo>>) {
                        // takeIf keeps the model only for a 2xx response. A 2xx with a null body
                        // or null model also falls through to an empty NewsInfo.
                        c.resume(response.body()?.model.takeIf { response.isSuccessful } ?: NewsInfo())
                    }

                    override fun onFailure(call: Call<ResultInfo<NewsInfo>>, t: Throwable) {
                        c.resume(NewsInfo())
                    }
                }, newsId, tagId, epId, ssId)
            }
        } catch (e: Throwable) {
            NewsInfo()
        }
    }

    /** Films like the given one: of its kind (films and anime films, or series). */
    suspend fun getRecommendFilm(newsId: String, tagId: String?, newsType: String?): RecommendFilmList {
        // Only FILM and ANIMESMOVIE ask for films (0). Every other type, null included, asks for
        // series (1).
        val tv = if ("FILM" == newsType || "ANIMESMOVIE" == newsType) 0 else 1
        return try {
            // tagId reaches DataSource as an Int: "12" gives 12, while null or a non-number such
            // as "abc" gives 0.
            suspendCoroutine { c ->
                DataSource.getRecommendFilm(object : Callback<ResultInfo<RecommendFilmList>> {
                    override fun onResponse(call: Call<ResultInfo<RecommendFilmList>>, response: Response<ResultInfo<RecommendFilmList>>) {
                        c.resume(response.body()?.model.takeIf { response.isSuccessful } ?: RecommendFilmList())
                    }

                    override fun onFailure(call: Call<ResultInfo<RecommendFilmList>>, t: Throwable) {
                        c.resume(RecommendFilmList())
                    }
                }, newsId, tagId?.toIntOrNull() ?: 0, tv)
            }
        } catch (e: Throwable) {
            RecommendFilmList()
        }
    }

    /** The channels of the actors of a film. */
    suspend fun getActorChannelList(newsId: String, tagId: String?): List<ChannelInfo> {
        return try {
            suspendCoroutine { c ->
                DataSource.getFilmActorList(object : Callback<ResultInfo<ActorChannelList>> {
                    override fun onResponse(call: Call<ResultInfo<ActorChannelList>>, response: Response<ResultInfo<ActorChannelList>>) {
                        // A null model or null channels list gives emptyList(), the same as a
                        // failed status.
                        c.resume(response.body()?.model?.channels.takeIf { response.isSuccessful } ?: emptyList())
                    }

                    override fun onFailure(call: Call<ResultInfo<ActorChannelList>>, t: Throwable) {
                        c.resume(emptyList())
                    }
                }, newsId, tagId)
            }
        } catch (e: Throwable) {
            emptyList()
        }
    }
}
