/*
 * Generic response for search hits. As in ResultBean, model starts null.
 */
package com.daldeno.huluflix.moviebox.bean;

import java.util.List;

/**
 * Server answer of a search: the entries found.
 */
public class SearchResultBean<T> {
    public int status;
    public String message;
    public List<T> model;
}
