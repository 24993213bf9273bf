/*
 * Library stand-in for BaseRecyclerViewAdapterHelper 2.x (com.chad.library.adapter.base), which Maven
 * Central does not serve: an item that names its own row type, so BaseMultiItemQuickAdapter can pick
 * the layout registered for that type.
 */
package com.chad.library.adapter.base.entity;

public interface MultiItemEntity {
    int getItemType();
}
