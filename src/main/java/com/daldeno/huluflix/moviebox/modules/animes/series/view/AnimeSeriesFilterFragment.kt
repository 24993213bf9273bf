/*
 * Shows a paged, filterable list of film items for one fixed tag id, with a list of filter
 * conditions shown as a header above it. The chosen conditions are kept in `conditionMapCache` on
 * a view model shared with the parent fragment. Picking a condition updates that map and reloads
 * the first page. The channel info from the fragment's own view model picks the layout manager and
 * span size, and then the first list is posted. The list observer removes incoming 888 items and
 * puts ad placeholder pairs between the rest. Because `isMore` is set before each `getFilmList`
 * call, it decides whether the results are appended or replace the list.
 */
package com.daldeno.huluflix.moviebox.modules.animes.series.view

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.GsonUtils
import com.daldeno.huluflix.moviebox.R
import com.daldeno.huluflix.moviebox.bean.NewsInfo
import com.daldeno.huluflix.moviebox.databinding.FragmentAnimeSeriesFilterBinding
import com.daldeno.huluflix.moviebox.ext.nav
import com.daldeno.huluflix.moviebox.modules.animes.series.viewmodel.AnimeSeriesFilterViewModel
import com.daldeno.huluflix.moviebox.modules.animes.series.viewmodel.AnimeSeriesPagerViewModel
import com.daldeno.huluflix.moviebox.modules.main.view.MainPageFragmentDirections
import com.daldeno.huluflix.moviebox.modules.movie.adapter.ConditionListAdapter
import com.daldeno.huluflix.moviebox.modules.movie.adapter.FilmListAdapter
import com.daldeno.huluflix.moviebox.utils.DataReportUtils
import com.daldeno.huluflix.moviebox.utils.DialogUtil

class AnimeSeriesFilterFragment : Fragment() {

    private var param1: String? = null
    private var param2: String? = null

    /**
     * Scoped to this fragment; supplies the channel info, the film pages and the remembered click
     * position.
     */
    private val mViewModel: AnimeSeriesFilterViewModel by viewModels()
    /**
     * Comes from the parent fragment's store, so the conditions and the condition map cache are
     * shared with the parent.
     */
    private lateinit var mAnimeMovieMainPagerViewModel: AnimeSeriesPagerViewModel

    private var mDataBinding: FragmentAnimeSeriesFilterBinding? = null
    private var mFilmListAdapter: FilmListAdapter? = null
    private var mConditionRecyclerView: RecyclerView? = null
    /**
     * Used for every condition and film request, and as the report tag when no channel info is
     * present.
     */
    private val tagId: Int = 10200
    /**
     * True only while a load-more request is pending, which makes the list observer append. Every
     * other request sets it to false, so the results replace the list.
     */
    private var isMore: Boolean = false
    /**
     * Number of columns set by the channel info observer. The span lookup gives ad rows this many
     * spans so they fill a whole row.
     */
    private var spanSize: Int = 1

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            param1 = it.getString("param1")
            param2 = it.getString("param2")
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Has to be assigned first, because `initView`, `createObserver` and `initData` all use
        // this lateinit property.
        mAnimeMovieMainPagerViewModel = ViewModelProvider(requireParentFragment())[AnimeSeriesPagerViewModel::class.java]
        mDataBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_anime_series_filter, container, false)
        mDataBinding?.lifecycleOwner = viewLifecycleOwner
        // The adapter and the header list are built here, before the observers that fill them are
        // registered.
        initView()
        createObserver()
        initData()
        return mDataBinding?.root
    }

    private fun initView() {
        mDataBinding?.swipeToLoadLayout?.let { s ->
            s.setEnableRefresh(false)
            s.setOnLoadMoreListener{
                // Set before the request so the incoming page is added to the end of the list.
                isMore = true
                mViewModel.getFilmList(tagId,true,mAnimeMovieMainPagerViewModel.conditionMapCache,false)
            }
        }

        mFilmListAdapter = FilmListAdapter("movie_native", ArrayList()).apply {
            // The condition list is added as the adapter's header, so it scrolls together with the
            // films.
            mConditionRecyclerView = RecyclerView(requireContext())
            mConditionRecyclerView?.layoutManager = LinearLayoutManager(requireContext())
            removeAllHeaderView()
            addHeaderView(mConditionRecyclerView)
            // Ad items (888 and 2000) take `spanSize` spans and every other item takes one. For
            // example, in the three-column layout an ad spans all 3 columns.
            setSpanSizeLookup { _, position ->
                val newsInfo = mFilmListAdapter?.getItem(position) as NewsInfo
                if (newsInfo.itemType == 888 || newsInfo.itemType == 2000) {
                    //广告占一行
                    spanSize
                } else {
                    1
                }
            }
            setOnItemClickListener { adapter, _, position ->
                val newsInfo = adapter.getItem(position) as NewsInfo
                if (newsInfo.itemType == 888) {
                    //广告不跳转
                } else {
                    // Saved in the view model; after a list replacement the observer scrolls back
                    // to this position.
                    mViewModel.pos = position
                    // The item is marked with show type 100 before it is passed to the detail
                    // screen.
                    newsInfo.showType = 100
                    nav().navigate(MainPageFragmentDirections.actionNavMainPageToNavFilmDetail(newsInfo))
                }
            }
        }
    }

    private fun createObserver() {
        mAnimeMovieMainPagerViewModel.mFilmCondition.observe(viewLifecycleOwner){ list->
            if(list.isNotEmpty()){
                // Posted to the main looper, so the header adapter is built on a later main-thread
                // pass and not inside the observer callback.
                Handler(Looper.getMainLooper()).post {
                    mConditionRecyclerView?.adapter = ConditionListAdapter(
                        list,
                        mAnimeMovieMainPagerViewModel.conditionMapCache
                    ).apply {
                        // For each entry marked as chosen, an empty value removes that condition
                        // type and any other value stores it. Then the first page is requested
                        // again and a filter report is sent with the map as JSON. Each chosen
                        // entry leads to its own request.
                        setOutCLickListener { type, conditionList ->
                            conditionList.forEach { nbInfo ->
                                if(nbInfo.isChoose){
                                    if(TextUtils.isEmpty(nbInfo.value)){
                                        mAnimeMovieMainPagerViewModel.conditionMapCache.remove(type)
                                    }else{
                                        mAnimeMovieMainPagerViewModel.conditionMapCache[type] = nbInfo.value
                                    }
                                    isMore = false
                                    DialogUtil.createLoadingDialog(requireActivity())
                                    mViewModel.getFilmList(tagId,false,mAnimeMovieMainPagerViewModel.conditionMapCache,true)
                                    DataReportUtils.postReport(
                                        "FLITER",
                                        "ANIME_MOVIE",
                                        null,
                                        0,
                                        0L,
                                        GsonUtils.toJson(mAnimeMovieMainPagerViewModel.conditionMapCache)
                                    )
                                }
                            }
                        }
                    }
                }
            }

            // Registered only once `mFilmCondition` has emitted. Each change reloads the first
            // page, passes the current map to the header adapter and closes the loading dialog.
            mAnimeMovieMainPagerViewModel.mConditionMap.observe(viewLifecycleOwner){
                isMore = false
                mViewModel.getFilmList(tagId,false,mAnimeMovieMainPagerViewModel.conditionMapCache,true)
                val conditionAdapter = mConditionRecyclerView?.adapter
                if(conditionAdapter is ConditionListAdapter){
                    conditionAdapter.setConditionMap(mAnimeMovieMainPagerViewModel.conditionMapCache)
                }
                DialogUtil.closeLoadingDialog(requireActivity())
            }
        }

        mViewModel.mChannelInfo.observe(viewLifecycleOwner){
            if(it!=null){
                // `subShowType` picks the layout: 100 is a horizontal list, 101 and 102 are two
                // columns, 103 is three, 104 and 105 are one. Any other value, or no channel info,
                // gives three columns. `spanSize` always follows the column count.
                when(it.subShowType){
                    100 -> {//横向滑动
                        mDataBinding?.rvAnimeSeriesFilter?.layoutManager = LinearLayoutManager(requireContext(), LinearLayoutManager.HORIZONTAL,false)
                        spanSize = 1
                    }
                    101, 102 -> {//双列
                        mDataBinding?.rvAnimeSeriesFilter?.layoutManager = GridLayoutManager(requireContext(), 2)
                        spanSize = 2
                    }
                    103 -> {//三列
                        mDataBinding?.rvAnimeSeriesFilter?.layoutManager = GridLayoutManager(requireContext(), 3)
                        spanSize = 3
                    }
                    104, 105 -> {//单列
                        mDataBinding?.rvAnimeSeriesFilter?.layoutManager = GridLayoutManager(requireContext(), 1)
                        spanSize = 1
                    }
                    else->{ //默认三列
                        spanSize = 3
                        mDataBinding?.rvAnimeSeriesFilter?.layoutManager = GridLayoutManager(requireContext(), 3)
                    }
                }
            }else{ //默认三列
                spanSize = 3
                mDataBinding?.rvAnimeSeriesFilter?.layoutManager = GridLayoutManager(requireContext(), 3)
            }
            // The adapter is attached only after a layout manager has been chosen. The first list
            // is posted after that, so it arrives with the right layout.
            mDataBinding?.rvAnimeSeriesFilter?.adapter = mFilmListAdapter
            mViewModel.postFirstNewsInfoList()
        }
        mViewModel.mNewsList.observe(viewLifecycleOwner){ newsList->
            val channelInfo = mViewModel.mChannelInfo.value
            // If the adapter already holds items, a FEED_SUCCESS report is sent, otherwise
            // FIRST_LOAD_SUCCESS. The channel's tag id is used when present.
            if (newsList!=null && newsList.size>0){
                val size = mFilmListAdapter?.data?.size!!
                if(size > 0){
                    if(channelInfo!=null){
                        DataReportUtils.postReport("FEED_SUCCESS", "FILM", null, channelInfo.tagId, 0L, null)
                    }else{
                        DataReportUtils.postReport("FEED_SUCCESS", "FILM", null, tagId, 0L, null)
                    }
                }else{
                    if(channelInfo!=null){
                        DataReportUtils.postReport("FIRST_LOAD_SUCCESS", "FILM", null, channelInfo.tagId, 0L, null)
                    }else{
                        DataReportUtils.postReport("FIRST_LOAD_SUCCESS", "FILM", null, tagId, 0L, null)
                    }
                }
                // First pass: incoming 888 items are dropped, and when channel info exists each
                // remaining item takes `subShowType` as its item and show type.
                val newNewsList = ArrayList<NewsInfo>()
                for (newsInfo in newsList) {
                    if (newsInfo.itemType != 888) {
                        newsInfo.itemType = channelInfo?.subShowType ?: newsInfo.itemType
                        newsInfo.showType = channelInfo?.subShowType ?: newsInfo.showType
                        newNewsList.add(newsInfo)
                    }
                }
                val newNewsList2 = ArrayList<NewsInfo>()
                if (newNewsList.size > 0) {
                    // The range includes `size`, so a pair can also follow the last item. With an
                    // interval of 3 and 6 items, a 2000+888 pair is placed before index 3 and
                    // after index 5, giving 10 entries. The count restarts at 0 for each page.
                    for (i in 0..newNewsList.size) {
                        if (i > 0 && channelInfo != null && channelInfo.showAdInterval > 0 && (i % channelInfo.showAdInterval == 0)) {
                            val ad = NewsInfo()
                            ad.setItemType(2000)
                            newNewsList2.add(ad)
                            val adNative = NewsInfo()
                            adNative.setItemType(888)
                            newNewsList2.add(adNative)
                        }
                        if(i < newNewsList.size){
                            val newsinfo = newNewsList[i]
                            newsinfo.itemType = channelInfo?.subShowType ?: newsinfo.itemType
                            newsinfo.showType = channelInfo?.subShowType ?: newsinfo.showType
                            newNewsList2.add(newsinfo)
                        }
                    }
                    // On load-more the batch is appended and the load-more spinner stops.
                    // Otherwise the list is cleared, filled from index 0 and scrolled to the top.
                    if (isMore) {
                        mFilmListAdapter?.addData(newNewsList2)
                        mDataBinding?.swipeToLoadLayout?.finishLoadMore()
                    } else {
                        mFilmListAdapter?.data?.clear()
                        mFilmListAdapter?.addData(0, newNewsList2)
                        mDataBinding?.rvAnimeSeriesFilter?.scrollToPosition(0)
                        mDataBinding?.swipeToLoadLayout?.finishRefresh()
                    }
                    // After a replacement the list is scrolled to the saved click position, capped
                    // at the last index. For example, pos 40 with 25 entries scrolls to 24.
                    if (!isMore) {
                        mDataBinding?.rvAnimeSeriesFilter?.let { l ->
                            l.scrollToPosition(
                                mViewModel.pos.coerceAtMost(mFilmListAdapter?.data?.size!! - 1)
                            )
                        }
                    }
                }else{
                    // Every item was an 888 entry, so nothing was added. A replacement request
                    // shows an empty list, while a load-more request keeps what is already shown.
                    // The swipe state that matches the request is ended.
                    if (!isMore) {
                        mFilmListAdapter?.data?.clear()
                        mFilmListAdapter?.notifyDataSetChanged()
                    }
                    mFilmListAdapter?.loadMoreComplete()
                    if (isMore) {
                        mDataBinding?.swipeToLoadLayout?.finishLoadMore()
                    } else {
                        mDataBinding?.swipeToLoadLayout?.finishRefresh()
                    }
                }
            }else{
                // A null or empty list is handled in the same way, but only while the adapter
                // still exists.
                if (mFilmListAdapter != null) {
                    if (!isMore) {
                        mFilmListAdapter?.data?.clear()
                        mFilmListAdapter?.notifyDataSetChanged()
                    }
                    mFilmListAdapter?.loadMoreComplete()
                    if (isMore) {
                        mDataBinding?.swipeToLoadLayout?.finishLoadMore()
                    } else {
                        mDataBinding?.swipeToLoadLayout?.finishRefresh()
                    }
                }
            }
            // Runs after every emission, so the dialog opened by `initData` or by a condition pick
            // is closed.
            DialogUtil.closeLoadingDialog(requireActivity())
        }
    }

    /**
     * Opens the loading dialog, requests the conditions for `tagId`, and requests the first page
     * as a replacement.
     */
    private fun initData() {
        DialogUtil.createLoadingDialog(requireActivity())
        mAnimeMovieMainPagerViewModel.getFilmCondition(tagId)
        isMore = false
        mViewModel.getFilmList(tagId,false,mAnimeMovieMainPagerViewModel.conditionMapCache,false)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The fragment can outlive its view, so the binding, the adapter and the header list are
        // released here. They are rebuilt in `onCreateView`.
        mDataBinding?.unbind()
        mDataBinding = null
        mFilmListAdapter = null
        mConditionRecyclerView = null
    }


    companion object {
        /**
         * Stores both strings under the keys that `onCreate` reads back.
         */
        @JvmStatic
        fun newInstance(param1: String, param2: String) =
            AnimeSeriesFilterFragment().apply {
                arguments = Bundle().apply {
                    putString("param1", param1)
                    putString("param2", param2)
                }
            }
    }
}
