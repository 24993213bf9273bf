/*
 * A catalogue channel that can nest: children holds sub-channels of the same type, and model holds
 * the films of a collection channel. It also works as a multi-type list row and reports whatever
 * itemType was last set, which is 0 until setItemType is called.
 */
package com.daldeno.huluflix.moviebox.bean;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * A channel (column) of the server's catalogue: a tagId whose feed lists NewsInfo, optionally
 * with child channels.
 */
public class ChannelInfo implements Serializable, MultiItemEntity {

    /**
     * The view type reported to list adapters. It is private, unlike every other field, so it
     * changes only through setItemType.
     */
    private int itemType;

    public int id;
    public int tagId;
    public String title;
    public String description;
    /** enc */
    public String imgUrl;
    /** enc */
    public String icon;
    /**
     * Starts empty.
     */
    public List<ChannelInfo> children = new ArrayList<>();
    /**
     * Kept as a separate int flag beside the children list. Nothing in this class keeps the two in
     * step.
     */
    public int hasChildren;
    public int isLock;
    public int isFree;
    public int isShowHeader;
    /** Films of a collection channel. */
    public List<NewsInfo> model = new ArrayList<>();
    public int movieCount;
    public int tvCount;
    public int playType;
    public int showAdInterval;
    public int showType;
    public int subShowType;

    @Override
    public int getItemType() {
        return itemType;
    }

    public void setItemType(int itemType) {
        this.itemType = itemType;
    }
}
