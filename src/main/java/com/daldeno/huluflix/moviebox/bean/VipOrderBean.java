/*
 * Flat order record, with updatedTime held as a long.
 */
package com.daldeno.huluflix.moviebox.bean;

/**
 * A VIP order.
 */
public class VipOrderBean {
    public String goods;
    public String order;
    public int status;
    public long updatedTime;
}
