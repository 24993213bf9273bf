/*
 * Fetches JSON from the app host on the IO dispatcher using one shared OkHttp client, and parses
 * it with Gson into the type each caller's TypeToken names. The ad-strategy and take-part calls
 * turn failures into an empty YoungResult. The two play-link calls pass null through, so their
 * caller can tell a failure apart. getInitJs alone takes a full address instead of a host path.
 */
package com.daldeno.huluflix.moviebox.modules.movie.repository

import com.daldeno.huluflix.moviebox.bean.young.YoungAdStrategy
import com.daldeno.huluflix.moviebox.bean.young.YoungFilmDetail
import com.daldeno.huluflix.moviebox.bean.young.YoungResult
import com.daldeno.huluflix.moviebox.utils.AppConfig
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import java.lang.reflect.Type
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import okhttp3.OkHttpClient
import okhttp3.Request
import timber.log.Timber

/**
 * The second play-link source (play sources of type YOUNG), reached under "young/" of the app's
 * server. Each call suspends until it answers; a failed call gives an empty answer (or null for
 * the play links).
 */
object YoungUrlRepo {

    /**
     * One client serves every call. A call that waits more than 10 seconds to connect, or between
     * reads, throws and lands in the catch.
     */
    private val client = OkHttpClient.Builder()
        .connectTimeout(10, TimeUnit.SECONDS)
        .readTimeout(10, TimeUnit.SECONDS)
        .build()

    suspend fun adStrategy(): YoungResult<YoungAdStrategy> =
        get("young/adStrategy", object : TypeToken<YoungResult<YoungAdStrategy>>() {}.type) ?: YoungResult()

    suspend fun takePartInfo(): YoungResult<Any> =
        get("young/takePartInfo", object : TypeToken<YoungResult<Any>>() {}.type) ?: YoungResult()

    /** The text of the script at url; empty when it can't be had. */
    suspend fun getInitJs(url: String): String = withContext(Dispatchers.IO) {
        try {
            // use closes the response on every path, including the ones that return "".
            client.newCall(Request.Builder().url(url).build()).execute().use { response ->
                if (response.isSuccessful) response.body()?.string() ?: "" else ""
            }
        } catch (e: Throwable) {
            Timber.e(e, "init js")
            ""
        }
    }

    /** The play links of a film by its media id. */
    suspend fun getVideoDetail(videoId: String): YoungResult<YoungFilmDetail>? =
        get("young/video/$videoId", object : TypeToken<YoungResult<YoungFilmDetail>>() {}.type)

    /** The play links of an episode by its id. */
    suspend fun getEpsPlayInfo(ttId: String): YoungResult<YoungFilmDetail>? =
        get("young/eps/$ttId", object : TypeToken<YoungResult<YoungFilmDetail>>() {}.type)

    private suspend fun <T> get(path: String, type: Type): T? = withContext(Dispatchers.IO) {
        try {
            // The address is host plus "/" plus path, so "young/eps/42" is fetched from the host's
            // /young/eps/42. A null body reaches fromJson as null, for which Gson returns null.
            client.newCall(Request.Builder().url(AppConfig.getHost() + "/" + path).build()).execute().use { response ->
                if (response.isSuccessful) Gson().fromJson<T>(response.body()?.string(), type) else null
            }
        } catch (e: Throwable) {
            // Any error, timeouts included, is logged with its path and becomes null.
            Timber.e(e, "young %s", path)
            null
        }
    }
}
