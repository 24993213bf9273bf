/*
 * Generic single-object response. model stays null until it is set.
 */
package com.daldeno.huluflix.moviebox.bean;

/**
 * Server answer carrying one object.
 */
public class ResultInfo<T> {
    public int status;
    public String message;
    public T model;
}
