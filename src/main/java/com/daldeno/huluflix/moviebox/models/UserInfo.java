/*
 * Holds one user record in package-private fields. The login fields and the token arrive through
 * setters. The level, view and download quotas, codes and share domain arrive together from a
 * server UserBean.Model through setServerRecord. save and delete hand the work to DbUtils, which
 * owns the stored copy, so changes made here reach storage only when save is called.
 */
package com.daldeno.huluflix.moviebox.models;

import com.daldeno.huluflix.moviebox.bean.UserBean;
import com.daldeno.huluflix.moviebox.utils.DbUtils;

/**
 * The local user record (one row of the local database): login, token and the quotas and level
 * last read from the server.
 */
public class UserInfo {
    String userName;
    String password;
    String token;
    String userId;
    int level;
    int views;
    int surplusViews;
    int surplusDownloads;
    int permanentViewDays;
    int orderStatus;
    int displayDays;
    int nextLevelTudis;
    String invitationCode;
    String shareDomain;

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public int getLevel() {
        return level;
    }

    public int getViews() {
        return views;
    }

    public int getSurplusViews() {
        return surplusViews;
    }

    public int getSurplusDownloads() {
        return surplusDownloads;
    }

    public int getPermanentViewDays() {
        return permanentViewDays;
    }

    public int getOrderStatus() {
        return orderStatus;
    }

    public int getDisplayDays() {
        return displayDays;
    }

    public int getNextLevelTudis() {
        return nextLevelTudis;
    }

    public String getInvitationCode() {
        return invitationCode;
    }

    public String getShareDomain() {
        return shareDomain;
    }

    /** Takes the quotas, level and codes of the server's record of the user. */
    public void setServerRecord(UserBean.Model model) {
        // Overwrites every server-side field from the model in one pass. userName, password, token
        // and userId are not touched, so a refresh keeps the login.
        level = model.level;
        views = model.views;
        surplusViews = model.surplusViews;
        surplusDownloads = model.surplusDownloads;
        permanentViewDays = model.permanentViewDays;
        orderStatus = model.orderStatus;
        displayDays = model.displayDays;
        nextLevelTudis = model.nextLevelTudis;
        invitationCode = model.invitationCode;
        shareDomain = model.shareDomain;
    }

    /** Writes this record as the local user. */
    public void save() {
        // Passes this whole object to DbUtils; fields changed afterwards are not written until
        // save runs again.
        DbUtils.writeUserInfo(this);
    }

    /** Removes the local user (log out). */
    public void delete() {
        // Acts on the stored record, not on this instance: the fields here keep their values after
        // the call.
        DbUtils.deleteUserInfo();
    }
}
