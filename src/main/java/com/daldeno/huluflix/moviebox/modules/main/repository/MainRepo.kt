/*
 * Turns the callback-based DataSource.getCamAndReserve request into a suspend function, so
 * coroutine callers get a CamAndReserveBean directly. Every failure path returns a
 * default-constructed bean instead of an error: a bad HTTP status, a missing model, a network
 * failure or a thrown exception.
 */
package com.daldeno.huluflix.moviebox.modules.main.repository

import com.daldeno.huluflix.moviebox.bean.CamAndReserveBean
import com.daldeno.huluflix.moviebox.bean.ResultInfo
import com.daldeno.huluflix.moviebox.datasource.DataSource
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

object MainRepo {

    suspend fun getCamReserve(newsIds: String): CamAndReserveBean {
        return try {
            // suspendCoroutine holds the caller until one of the two Retrofit callbacks resumes
            // it; newsIds is passed after the callback.
            suspendCoroutine {
                DataSource.getCamAndReserve(object : Callback<ResultInfo<CamAndReserveBean>> {
                    override fun onResponse(
                        call: Call<ResultInfo<CamAndReserveBean>>,
                        response: Response<ResultInfo<CamAndReserveBean>>
                    ) {
                        val model =
                            response.body()?.model
                        // Both a success status and a non-null model are needed, so a successful
                        // response with no model still falls back to the default bean.
                        if (response.isSuccessful && model != null) {
                            it.resume(model)
                        } else {
                            it.resume(CamAndReserveBean())
                        }
                    }

                    override fun onFailure(
                        call: Call<ResultInfo<CamAndReserveBean>>,
                        t: Throwable
                    ) {
                        it.resume(CamAndReserveBean())
                    }

                }, newsIds)
            }

        } catch (e: Throwable) {
            e.printStackTrace()
            CamAndReserveBean()
        }
    }
}
