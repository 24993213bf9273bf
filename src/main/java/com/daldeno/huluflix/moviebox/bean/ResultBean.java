/*
 * Generic list response. model has no default and can be null.
 */
package com.daldeno.huluflix.moviebox.bean;

import java.util.List;

/**
 * Server answer carrying a list.
 */
public class ResultBean<T> {
    public int status;
    public String message;
    public List<T> model;
}
