/*
 * Response holder whose model is a plain list of words, empty by default.
 */
package com.daldeno.huluflix.moviebox.bean;

import java.util.ArrayList;
import java.util.List;

/**
 * Hot search words.
 */
public class HotSearchWordBean {
    public int status;
    public String message;
    public List<String> model = new ArrayList<>();
}
