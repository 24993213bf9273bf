/*
 * Same shape as ResultBean: a status, a message and a list model with no default.
 */
package com.daldeno.huluflix.moviebox.bean;

import java.util.List;

/**
 * Server answer carrying a list.
 */
public class ResultInfos<T> {
    public int status;
    public String message;
    public List<T> model;
}
