/*
 * Fetches page 1 of the films, saves it on the device and returns it; on any failure it falls back
 * to the saved list instead.
 */
package com.daldeno.huluflix.newmovie.data.repository;

import com.daldeno.huluflix.newmovie.data.model.Movie;
import com.daldeno.huluflix.newmovie.data.source.local.LocalSource;
import com.daldeno.huluflix.newmovie.data.source.remote.NetworkSource;

import java.util.List;

import io.reactivex.Single;

/**
 * The films of the listing: from the server, kept on the device; the kept ones when the server
 * can't be reached.
 */
public class MovieRepository {

    /**
     * Only page 1 is ever fetched, so this is also the most films the listing asks the server for.
     */
    static final int PAGE_SIZE = 20;

    private final NetworkSource networkSource;
    private final LocalSource localSource;

    public MovieRepository(NetworkSource networkSource, LocalSource localSource) {
        this.networkSource = networkSource;
        this.localSource = localSource;
    }

    public Single<List<Movie>> getMovies() {
        return networkSource.getMovies(1, PAGE_SIZE)
                .map(response -> {
                    // A null model counts as a failure and goes to the fallback below, so nothing
                    // is saved.
                    if (response.model == null) {
                        throw new IllegalStateException("no films: " + response.message);
                    }
                    localSource.saveMovies(response.model);
                    return response.model;
                })
                .onErrorResumeNext(error -> {
                    // Any error lands here, whether from the network, a null model or a failing
                    // save; an empty saved list passes the original error on.
                    List<Movie> kept = localSource.getMovies();
                    return kept.isEmpty() ? Single.error(error) : Single.just(kept);
                });
    }
}
