/*
 * Library stand-in for SmartRefreshLayout 1.x (com.scwang.smartrefresh.layout; the 2.x that Maven
 * Central serves moved to another package): the calls the app makes on a refresh layout. The view
 * that does the work is SmartRefreshLayout.
 */
package com.scwang.smartrefresh.layout.api;

import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

public interface RefreshLayout {
    RefreshLayout setOnRefreshListener(OnRefreshListener listener);

    /** Also turns loading more on. */
    RefreshLayout setOnLoadMoreListener(OnLoadMoreListener listener);

    RefreshLayout setEnableRefresh(boolean enabled);

    /** Starts a refresh as if the list had been pulled down; false when one cannot start now. */
    boolean autoRefresh();

    RefreshLayout finishRefresh();

    /** success false: the refresh brought nothing new; the refresh ends all the same. */
    RefreshLayout finishRefresh(boolean success);

    RefreshLayout finishLoadMore();

    /** Ends loading and takes no more load-more requests until setNoMoreData(false). */
    RefreshLayout finishLoadMoreWithNoMoreData();

    RefreshLayout setNoMoreData(boolean noMoreData);
}
