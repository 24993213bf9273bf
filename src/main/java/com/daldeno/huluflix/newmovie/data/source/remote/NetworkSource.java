/*
 * Retrofit interface that NetworkModule creates against the app's host; each call issues GET
 * v1/movie/list with page and limit as query parameters, for example page=1 and limit=20.
 */
package com.daldeno.huluflix.newmovie.data.source.remote;

import com.daldeno.huluflix.newmovie.data.model.MovieListResponse;

import io.reactivex.Single;
import retrofit2.http.GET;
import retrofit2.http.Query;

/**
 * The server's film list, a page at a time (page from 1).
 */
public interface NetworkSource {

    @GET("v1/movie/list")
    Single<MovieListResponse> getMovies(@Query("page") int page, @Query("limit") int limit);
}
