/*
 * Event object that carries one BrowserBean from the poster to subscribers; the field is public
 * and mutable.
 */
package com.daldeno.huluflix.moviebox.event;

import com.daldeno.huluflix.moviebox.modules.money.model.BrowserBean;

/**
 * A web page asks to open (or close) a page.
 */
public class OpenBrowserEvent {
    public BrowserBean mBrowserBean;

    public OpenBrowserEvent(BrowserBean browserBean) {
        this.mBrowserBean = browserBean;
    }
}
