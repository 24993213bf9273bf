/*
 * Plain event holder whose two public fields are set once by the constructor.
 */
package com.daldeno.huluflix.moviebox.event;

import com.sky.fission.web.jsbridge.JsMessage;

/**
 * A web page asks for an ad; from names the request, mJsMessage is the page's call to answer.
 */
public class ShowAdEvent {
    public String from;
    public JsMessage mJsMessage;

    public ShowAdEvent(String from, JsMessage jsMessage) {
        this.from = from;
        this.mJsMessage = jsMessage;
    }
}
