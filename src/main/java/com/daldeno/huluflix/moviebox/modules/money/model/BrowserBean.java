/*
 * Carries a browser request from an OpenBrowserEvent: the open type, the target address and an
 * extra JSON payload.
 */
package com.daldeno.huluflix.moviebox.modules.money.model;

import java.io.Serializable;

import org.json.JSONObject;

public class BrowserBean implements Serializable {

    /**2内跳 3关闭小窗口*/
    public int openType;

    public String url;

    public JSONObject extra_data;
}
