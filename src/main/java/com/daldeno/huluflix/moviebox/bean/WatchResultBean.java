/*
 * Response holder whose data field reuses UserBean.Model rather than a separate type.
 */
package com.daldeno.huluflix.moviebox.bean;

/**
 * Answer of a watch / download count: the user's record with the quotas left.
 */
public class WatchResultBean {
    public int status;
    public String message;
    public UserBean.Model data;
}
