package com.daldeno.huluflix.moviebox.bean;

import java.util.ArrayList;
import java.util.List;

/**
 * The server's app-wide switches and texts.
 */
public class CommonDictBean {
    /** Base64 play-link extraction scripts (MMKV JS_CODE_LIST). */
    public List<String> jsCodeList = new ArrayList<>();
    /** Disk cache movie_playing_tip. */
    public String moviePlayingTip;
    /** Disk cache ERAN_MONEY_SWITCH ("open"). */
    public String earnMoneySwitch;
}
