package com.daldeno.huluflix.moviebox.event;

import com.daldeno.huluflix.moviebox.modules.money.model.BrowserBean;

/**
 * A page asks to open another page (BrowserBean.openType says how).
 */
public class OpenBrowserEvent {
    public BrowserBean mBrowserBean;

    public OpenBrowserEvent(BrowserBean browserBean) {
        this.mBrowserBean = browserBean;
    }
}
