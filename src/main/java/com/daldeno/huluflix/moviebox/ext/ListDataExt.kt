/*
 * Kotlin helpers that hand one list load to a BaseQuickAdapter and close the pull-to-refresh.
 */
package com.daldeno.huluflix.moviebox.ext

import com.chad.library.adapter.base.BaseQuickAdapter
import com.scwang.smartrefresh.layout.SmartRefreshLayout

/**
 * One load of a list for a screen: the items it brought.
 */
class ListDataUiState<T>(val listData: ArrayList<T> = arrayListOf())

/**
 * Shows the loaded items in the adapter and ends the refresh of the layout, when there is one.
 */
fun <T> ListDataUiState<T>.loadListData(
    adapter: BaseQuickAdapter<T, *>,
    refreshLayout: SmartRefreshLayout?
) {
    /**
     * setNewData swaps in this load's items, so an empty load clears the list.
     */
    adapter.setNewData(listData)
    /**
     * A null layout skips this step.
     */
    refreshLayout?.finishRefresh()
}
