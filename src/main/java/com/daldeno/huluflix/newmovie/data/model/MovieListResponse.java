/*
 * Gson fills it; MovieRepository treats a null model as a failure and puts message into that
 * error.
 */
package com.daldeno.huluflix.newmovie.data.model;

import java.util.List;

/**
 * The server's answer to the film list: its status and the films of the page asked for.
 */
public class MovieListResponse {

    public int status;
    public String message;
    public List<Movie> model;
}
