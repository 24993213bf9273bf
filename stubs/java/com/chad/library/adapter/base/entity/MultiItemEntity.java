package com.chad.library.adapter.base.entity;

/**
 * Stand-in for BaseRecyclerViewAdapterHelper 2.x's MultiItemEntity: an adapter item that says which
 * view type it is shown with.
 */
public interface MultiItemEntity {
    int getItemType();
}
