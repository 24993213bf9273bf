/*
 * Holds two lists of film ids. Both start empty, so a holder built without data iterates as zero
 * entries.
 */
package com.daldeno.huluflix.moviebox.bean;

import java.util.ArrayList;

/**
 * State of the reminded films: ids whose CAM copy became HD, ids of reserved films now playable.
 */
public class CamAndReserveBean {
    public ArrayList<String> hdList = new ArrayList<>();
    public ArrayList<String> canPlayList = new ArrayList<>();
}
