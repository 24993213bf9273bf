/*
 * Response holder whose Model is the user record: the id and name, the level and counters, the
 * remaining view and download quotas, the invitation data and the ad-free end time.
 * WatchResultBean reuses the same Model type.
 */
package com.daldeno.huluflix.moviebox.bean;

/**
 * The user's record as the server keeps it (stored locally with DbUtils.saveUserInfo).
 */
public class UserBean {
    public int status;
    public String message;
    public Model model;

    public static class Model {
        public String userId;
        public String userName;
        public int level;
        public int views;
        public int surplusViews;
        public int surplusDownloads;
        public int permanentViewDays;
        public int orderStatus;
        public int displayDays;
        public int nextLevelTudis;
        public String invitationCode;
        public String shareDomain;
        /** End of the ad-free time in ms; 0 = ads on. */
        public long adFreeEndTime;
    }
}
