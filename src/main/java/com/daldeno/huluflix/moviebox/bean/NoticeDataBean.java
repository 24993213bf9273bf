/*
 * Response holder whose model is a list of entries, each carrying one encrypted image address. The
 * list starts empty.
 */
package com.daldeno.huluflix.moviebox.bean;

import java.util.ArrayList;
import java.util.List;

/**
 * Notices of one type (pictures).
 */
public class NoticeDataBean {
    public int status;
    public String message;
    public List<Model> model = new ArrayList<>();

    public static class Model {
        /** enc */
        public String imgUrl;
    }
}
