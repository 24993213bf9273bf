/*
 * Plain plan record. integral is a float, so a price can carry a fraction.
 */
package com.daldeno.huluflix.moviebox.bean;

/**
 * A VIP plan: taskCode one_day_vip … one_year_vip, its price in integral units of currencyUnit.
 */
public class TaskInfo {
    public String title;
    public String taskCode;
    public float integral;
    public String currencyUnit;
}
