/*
 * The recommendation answer; channels starts empty, so the fallback FilmDetailRepo builds on
 * failure shows no rows.
 */
package com.daldeno.huluflix.moviebox.modules.movie.model;

import com.daldeno.huluflix.moviebox.bean.ChannelInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * Channels of films recommended beside a film.
 */
public class RecommendFilmList {
    public List<ChannelInfo> channels = new ArrayList<>();
}
