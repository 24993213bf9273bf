/*
 * Holds one share target's data for ShareAppAdapter and ShareUtils.
 */
package com.daldeno.huluflix.moviebox.modules.movie.model;

import androidx.annotation.DrawableRes;

/**
 * A share target: the name shown, its icon, the index that picks its share handler
 * (ShareUtils.getShareClickHandle), and the title and link it shares.
 */
public class ShareAppInfo {
    private String pkgName;
    private int imgResId;
    /**
     * The value ShareUtils switches on. 3 opens the messages app; 1, 2, 4 and 6 to 12 each pin one
     * package; any other value, such as 5 or 13, falls to the system chooser.
     */
    private int index;
    private String shareTitle;
    private String shareUrl;

    public String getPkgName() {
        return pkgName;
    }

    public void setPkgName(String pkgName) {
        this.pkgName = pkgName;
    }

    public int getImgResId() {
        return imgResId;
    }

    public void setImgResId(@DrawableRes int imgResId) {
        this.imgResId = imgResId;
    }

    public int getIndex() {
        return index;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    public void setShareTitle(String shareTitle) {
        this.shareTitle = shareTitle;
    }

    public void setShareUrl(String shareUrl) {
        this.shareUrl = shareUrl;
    }
}
