/*
 * Holds a level's name and type, a scopeStart to scopeEnd range, and a view increment and a
 * download increment, each paired with its own unit value.
 */
package com.daldeno.huluflix.moviebox.bean;

import java.io.Serializable;

/**
 * A member level of the promotion rules.
 */
public class UserLevelBean implements Serializable {
    public int type;
    public String name;
    public int scopeStart;
    public int scopeEnd;
    public int increment;
    public int unit;
    /** 999 or more = unlimited */
    public int downloadIncrement;
    public int downloadUnit;
}
