/*
 * Only the three overridden names change; every request, page and cache step is inherited, so the
 * series list behaves as the film filter does.
 */
package com.daldeno.huluflix.moviebox.modules.animes.series.viewmodel

import com.daldeno.huluflix.moviebox.modules.animes.movies.viewmodel.AnimeMovieFilterViewModel

/**
 * The anime-series filter page's list: the anime-film filter's paging, cache and reports, over
 * the series section (ANIMESTV) and reported as ANIME_TV.
 */
class AnimeSeriesFilterViewModel :AnimeMovieFilterViewModel() {
    override val reportPage = "ANIME_TV"
    override val logTag = "AnimeSeriesFilterFragment"
    override val section = "ANIMESTV"
}
