/*
 * Plain field holder that Gson fills from the server and LocalSource fills from SQLite; every
 * field is a string.
 */
package com.daldeno.huluflix.newmovie.data.model;

/**
 * One film of the listing, as the server sends it and as it is kept on the device.
 */
public class Movie {

    public String id;
    public String title;
    public String year;
    public String genre;
    public String score;
    public String content;
}
