package com.daldeno.huluflix.moviebox.event;

import com.sky.fission.web.jsbridge.JsMessage;

/**
 * A page asks for an ad; from names what it is for ("vcoin_reward": a rewarded ad), and the
 * message carries the page's callback.
 */
public class ShowAdEvent {
    public String from;
    public JsMessage mJsMessage;

    public ShowAdEvent(String from, JsMessage jsMessage) {
        this.from = from;
        this.mJsMessage = jsMessage;
    }
}
