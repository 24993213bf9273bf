/*
 * Library stand-in for SmartRefreshLayout 1.x (com.scwang.smartrefresh.layout): told when the
 * content is scrolled to its end, or pulled up there far enough.
 */
package com.scwang.smartrefresh.layout.listener;

import androidx.annotation.NonNull;

import com.scwang.smartrefresh.layout.api.RefreshLayout;

public interface OnLoadMoreListener {
    void onLoadMore(@NonNull RefreshLayout refreshLayout);
}
