/*
 * Groups a placement's server ads with their showDuration. adsList starts out as an empty list.
 */
package com.daldeno.huluflix.moviebox.bean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * The server's ads of one placement.
 */
public class AdModelBean implements Serializable {
    public String placement;
    public List<AdDataBean> adsList = new ArrayList<>();
    public int showDuration;
}
