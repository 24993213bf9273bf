/*
 * One picture entry that also serves as a row in a multi-type list. getItemType reports the view
 * type, which stays 1001 until setItemType changes it.
 */
package com.daldeno.huluflix.moviebox.bean;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.io.Serializable;

/**
 * One picture of a comic / photo list.
 */
public class CartoonInfo implements Serializable, MultiItemEntity {
    private int itemType = 1001;

    /** enc */
    public String imgUrl;

    @Override
    public int getItemType() {
        return itemType;
    }

    public void setItemType(int itemType) {
        this.itemType = itemType;
    }
}
