/*
 * One source entry of a NewsInfo list. type, source, url and videoKey are all plain strings, so
 * matching them needs string comparison rather than ==.
 */
package com.daldeno.huluflix.moviebox.bean;

import java.io.Serializable;

/**
 * One play or download source of a NewsInfo.
 */
public class NewsPlaySource implements Serializable {
    /** NewsInfo.PLAY_SOURCE_TYPE_* */
    public String type;
    /** enc */
    public String url;
    /** "CLOUD", "ANALYZELINK", "ORIGINAL" */
    public String source;
    /** enc */
    public String videoKey;
    public String epsId;
    public String mediaId;
}
