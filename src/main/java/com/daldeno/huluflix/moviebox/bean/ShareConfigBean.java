/*
 * Flat holder of int switches and limits, plus the strings the share dialog shows.
 */
package com.daldeno.huluflix.moviebox.bean;

/**
 * The "share to remove ads" dialog's texts and limits.
 */
public class ShareConfigBean {
    public int appSwitch;
    public int maxDialogNum;
    public String shareTips;
    public String removeAds;
    public String learnMore;
    public String shareDesc;
    public String shareUrl;
}
