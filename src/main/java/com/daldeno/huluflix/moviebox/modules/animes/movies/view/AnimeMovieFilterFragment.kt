/*
 * Shows a filterable anime movie list for one fixed tag, with a row of filter conditions placed as
 * a header above the results. onCreateView gets a fragment-scoped list view model and a
 * parent-scoped pager view model. It then calls initView, createObserver and initData in that
 * order. Picking a condition writes into the parent's conditionMapCache and reloads page one.
 * Channel info picks the layout manager and column count, and each result page is retyped,
 * interleaved with pairs of type 2000 and 888 entries, and then appended or swapped in depending
 * on isMore.
 */
package com.daldeno.huluflix.moviebox.modules.animes.movies.view

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.GsonUtils
import com.daldeno.huluflix.moviebox.R
import com.daldeno.huluflix.moviebox.bean.NewsInfo
import com.daldeno.huluflix.moviebox.databinding.FragmentAnimeMovieFilterBinding
import com.daldeno.huluflix.moviebox.ext.nav
import com.daldeno.huluflix.moviebox.modules.animes.movies.viewmodel.AnimeMovieFilterViewModel
import com.daldeno.huluflix.moviebox.modules.animes.movies.viewmodel.AnimeMoviePagerViewModel
import com.daldeno.huluflix.moviebox.modules.main.view.MainPageFragmentDirections
import com.daldeno.huluflix.moviebox.modules.movie.adapter.ConditionListAdapter
import com.daldeno.huluflix.moviebox.modules.movie.adapter.FilmListAdapter
import com.daldeno.huluflix.moviebox.utils.DataReportUtils
import com.daldeno.huluflix.moviebox.utils.DialogUtil
import timber.log.Timber

class AnimeMovieFilterFragment : Fragment() {
    /**
     * Filled from the arguments bundle that newInstance builds; the shown code does not read them
     * after onCreate.
     */
    private var param1: String? = null
    private var param2: String? = null
    /**
     * Nullable because onDestroyView clears it, which is why every use goes through a safe call.
     */
    private var mDataBinding: FragmentAnimeMovieFilterBinding? = null
    private var mFilmListAdapter: FilmListAdapter? = null
    /**
     * Assigned in onCreateView before any observer or request touches it.
     */
    private lateinit var mViewModel: AnimeMovieFilterViewModel
    /**
     * Scoped to the parent fragment, so conditionMapCache and the condition LiveData outlive this
     * fragment's view.
     */
    private lateinit var mAnimeMovieMainPagerViewModel: AnimeMoviePagerViewModel
    private var mConditionRecyclerView: RecyclerView? = null
    /**
     * True while a load-more page is pending and false for a fresh first page; the mNewsList
     * observer uses it to choose between append and replace and between finishLoadMore and
     * finishRefresh.
     */
    private var isMore = false
    /**
     * Column count of the current grid, set by the channel observer; the span lookup gives this
     * full width to type 888 and 2000 entries.
     */
    private var spanSize: Int = 1
    /**
     * Sent with every list and condition request, and used as the report tag when channel info is
     * missing.
     */
    private val tagId = 10100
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
        // Scoped to this fragment, so list state such as pos is kept across this fragment's view
        // recreation.
        mViewModel = ViewModelProvider(this).get(AnimeMovieFilterViewModel::class.java)
        mAnimeMovieMainPagerViewModel =
            ViewModelProvider(requireParentFragment()).get(AnimeMoviePagerViewModel::class.java)
        mDataBinding = DataBindingUtil.inflate(
            inflater,
            R.layout.fragment_anime_movie_filter,
            container,
            false
        )
        with(mDataBinding) {
            // Lets binding expressions observe LiveData only while the view is alive.
            this?.lifecycleOwner = viewLifecycleOwner
        }
        // initView must run first because the observers use the adapter and header RecyclerView
        // that it creates.
        initView()
        createObserver()
        initData()
        return mDataBinding?.root
    }

    private fun initView() {

        Timber.i("initView")

        mDataBinding?.apply {

            // Pull-to-refresh is off; fresh loads come only from initData and condition changes.
            swipeToLoadLayout.setEnableRefresh(false)

            // Each load-more request reuses the current filter map, so pages stay consistent with
            // the chosen conditions.
            swipeToLoadLayout.setOnLoadMoreListener {
                isMore = true
                mViewModel.getFilmList(
                    tagId,
                    true,
                    mAnimeMovieMainPagerViewModel.conditionMapCache,
                    false
                )
            }
        }

        mFilmListAdapter = FilmListAdapter("movie_native", ArrayList())

        // Built in code rather than in the layout; it receives a ConditionListAdapter once
        // conditions arrive.
        mConditionRecyclerView = RecyclerView(requireContext()).apply {
            layoutManager = LinearLayoutManager(requireContext())
        }

        // Clearing first keeps exactly one condition header even if initView runs again on a new
        // view.
        mFilmListAdapter?.removeAllHeaderView()
        mFilmListAdapter?.addHeaderView(mConditionRecyclerView)


        // With spanSize 3, a type 888 or 2000 entry takes all 3 columns and any other entry takes
        // 1. In the horizontal linear layout (spanSize 1), every entry takes 1.
        mFilmListAdapter?.setSpanSizeLookup { gridLayoutManager, i ->
            val newsInfo = mFilmListAdapter?.getItem(i)!!

            when (newsInfo.itemType) {
                888 -> {
                    spanSize
                }

                2000 -> {
                    spanSize
                }

                else -> {
                    1
                }
            }
        }

        mFilmListAdapter?.setOnItemClickListener { adapter, view, position ->
            val newsInfo = adapter.getItem(position) as NewsInfo
            // Ad items (type 888) do not open a detail page.
            if (newsInfo.itemType == 888) {
                return@setOnItemClickListener
            }

            // Saved so that the next fresh reload scrolls back near this item; see the scroll
            // after replacing data below.
            mViewModel.pos = position

            // The detail screen receives the item with showType forced to 100, whatever the list
            // layout used.
            newsInfo.showType = 100

            nav()
                .navigate(
                    MainPageFragmentDirections.actionNavMainPageToNavFilmDetail(
                        newsInfo
                    )
                )
        }

    }

    private fun createObserver() {

        // An empty condition list is ignored, so any adapter already on the header stays in place.
        mAnimeMovieMainPagerViewModel.mFilmCondition.observe(viewLifecycleOwner) {
            Timber.i("获取到条件列表数据: $it")

            if (it.isNotEmpty()) {

                // The adapter is created on a later main-looper message, not inside the observer
                // callback itself.
                Handler(Looper.getMainLooper()).post {
                    val mConditionMapCache =
                        mAnimeMovieMainPagerViewModel.conditionMapCache
                    val mConditionAdapter =
                        ConditionListAdapter(it, mConditionMapCache)

                    // For each chosen option, a null or empty value drops the key from the filter,
                    // and any other value stores it. Every chosen option in keyValues starts its
                    // own reload and report.
                    mConditionAdapter.setOutCLickListener { key, keyValues ->
                        for (next in keyValues) {
                            if (next.isChoose) {
                                if (next.value.isNullOrEmpty()) {
                                    mAnimeMovieMainPagerViewModel.conditionMapCache.remove(key)
                                } else {
                                    mAnimeMovieMainPagerViewModel.conditionMapCache[key] =
                                        next.value
                                }

                                //刷新数据
                                isMore = false
                                DialogUtil.createLoadingDialog(
                                    requireActivity()
                                )
                                mViewModel.getFilmList(
                                    tagId,
                                    false,
                                    mAnimeMovieMainPagerViewModel.conditionMapCache,
                                    true
                                )

                                // Sends the whole current filter map as JSON, not just the changed
                                // key.
                                DataReportUtils.postReport(
                                    "FLITER",
                                    "ANIME_MOVIE",
                                    null,
                                    0,
                                    0,
                                    GsonUtils.toJson(mAnimeMovieMainPagerViewModel.conditionMapCache)
                                )
                            }
                        }
                    }
                    mConditionRecyclerView?.adapter = mConditionAdapter
                }
            }
        }

        // Whenever the parent publishes a new condition map, page one reloads with the shared
        // cache and the header adapter is synced to it.
        mAnimeMovieMainPagerViewModel.mConditionMap.observe(viewLifecycleOwner) {
            //刷新数据
            isMore = false
            mViewModel.getFilmList(
                tagId,
                false,
                mAnimeMovieMainPagerViewModel.conditionMapCache,
                true
            )

            // Has an effect only once the condition observer has set a ConditionListAdapter on the
            // header.
            when (val adapter = mConditionRecyclerView?.adapter) {
                is ConditionListAdapter -> {
                    adapter.setConditionMap(mAnimeMovieMainPagerViewModel.conditionMapCache)
                }
            }
            // Closes the dialog right after starting the request instead of waiting for results.
            DialogUtil.closeLoadingDialog(requireActivity())
        }


        // subShowType sets the layout. 100 gives a horizontal single row, 101 and 102 give 2
        // columns, 103 gives 3 columns, and 104 and 105 give 1 column. Any other value, or null
        // channel info, gives 3 columns.
        mViewModel.mChannelInfo.observe(viewLifecycleOwner) {
            Timber.i("获取到频道数据: $it")

            if (it != null) {
                when (it.subShowType) {
                    100 -> {
                        mDataBinding?.rvAnimeMovieFilter?.layoutManager =
                            LinearLayoutManager(requireContext(), LinearLayoutManager.HORIZONTAL, false)
                        spanSize = 1
                    }

                    101 -> {
                        mDataBinding?.rvAnimeMovieFilter?.layoutManager =
                            GridLayoutManager(requireContext(), 2)
                        spanSize = 2
                    }

                    102 -> {
                        mDataBinding?.rvAnimeMovieFilter?.layoutManager =
                            GridLayoutManager(requireContext(), 2)
                        spanSize = 2
                    }

                    103 -> {
                        mDataBinding?.rvAnimeMovieFilter?.layoutManager =
                            GridLayoutManager(requireContext(), 3)
                        spanSize = 3
                    }

                    104, 105 -> {
                        mDataBinding?.rvAnimeMovieFilter?.layoutManager =
                            GridLayoutManager(requireContext(), 1)
                        spanSize = 1
                    }

                    else -> {
                        spanSize = 3
                        mDataBinding?.rvAnimeMovieFilter?.layoutManager =
                            GridLayoutManager(requireContext(), 3)
                    }
                }
            } else {
                spanSize = 3
                mDataBinding?.rvAnimeMovieFilter?.layoutManager =
                    GridLayoutManager(requireContext(), 3)
            }

            // The result adapter is attached only here, so no items show until channel info has
            // arrived.
            mDataBinding?.rvAnimeMovieFilter?.adapter = mFilmListAdapter
            mViewModel.postFirstNewsInfoList()
        }

        mViewModel.mNewsList.observe(viewLifecycleOwner) {
            Timber.i("收到电影列表数据")
            var mNewsInfoList = it
            if (!mNewsInfoList.isNullOrEmpty()) {
                Timber.i("电影列表大小为: ${mNewsInfoList.size}")
                // A non-empty adapter means this is a later page or reload and reports
                // FEED_SUCCESS; an empty adapter reports FIRST_LOAD_SUCCESS.
                if (mFilmListAdapter?.data!!.size > 0) {
                    if (mViewModel.mChannelInfo.value != null) {
                        DataReportUtils.postReport(
                            "FEED_SUCCESS", "FILM", null, mViewModel.mChannelInfo.value?.tagId!!,
                            0, null
                        )
                    } else {
                        DataReportUtils.postReport(
                            "FEED_SUCCESS", "FILM", null, tagId,
                            0, null
                        )
                    }
                } else {
                    if (mViewModel.mChannelInfo.value != null) {
                        DataReportUtils.postReport(
                            "FIRST_LOAD_SUCCESS", "FILM", null, mViewModel.mChannelInfo.value?.tagId!!,
                            0, null
                        )
                    } else {
                        DataReportUtils.postReport(
                            "FIRST_LOAD_SUCCESS", "FILM", null, tagId,
                            0, null
                        )
                    }
                }

                // Incoming 888 entries are dropped so that only locally inserted pairs remain. The
                // rest take subShowType as both itemType and showType, which needs channel info to
                // be set or the !! throws.
                mNewsInfoList = mNewsInfoList.filterNot { newsInfo -> newsInfo.itemType == 888 }.onEach { newsInfo -> newsInfo.itemType = mViewModel.mChannelInfo.value?.subShowType!! }.onEach { newsInfo -> newsInfo.showType = mViewModel.mChannelInfo.value?.subShowType!! }

                val tempslist = mutableListOf<NewsInfo>()

                if (mNewsInfoList.isNotEmpty()) {

                    // Inclusive range so an ad pair can also follow the last item
                    for (i in 0..mNewsInfoList.size) {
                        // A null channel or an interval of zero or less adds no pairs, and index 0
                        // never does.
                        if ( (i > 0) && (mViewModel.mChannelInfo.value != null) && (mViewModel.mChannelInfo.value?.showAdInterval!! > 0) && (i % mViewModel.mChannelInfo.value?.showAdInterval!!) == 0) {
                            NewsInfo().apply {
                                itemType = 2000
                            }.let {
                                tempslist.add(it)
                            }

                            NewsInfo().apply {
                                itemType = 888
                            }.let {
                                tempslist.add(it)
                            }
                        }
                        // Guards the extra last index, which exists only so that a pair can be
                        // inserted there.
                        if (i < mNewsInfoList.size) {
                            mNewsInfoList[i].apply {
                                itemType = mViewModel.mChannelInfo.value?.subShowType!!
                                showType = mViewModel.mChannelInfo.value?.subShowType!!
                            }.let {
                                tempslist.add(it)
                            }
                        }
                    }

                    if (isMore) {
                        // Load-more appends the new page after the entries already shown.
                        mFilmListAdapter?.addData(tempslist as Collection<NewsInfo>)
                        mDataBinding?.swipeToLoadLayout?.finishLoadMore()
                    } else {
                        // A fresh load empties the data and then inserts the new page at position
                        // 0.
                        mFilmListAdapter?.data?.clear()
                        mFilmListAdapter?.addData(0, tempslist as Collection<NewsInfo>)
                        mDataBinding?.rvAnimeMovieFilter?.scrollToPosition(0)
                        mDataBinding?.swipeToLoadLayout?.finishRefresh()
                    }
                    // Runs after the scroll to 0 and wins over it. For example, a saved pos of 40
                    // with 25 entries scrolls to index 24.
                    if (!isMore) {
                        mDataBinding?.rvAnimeMovieFilter?.scrollToPosition(
                            mViewModel.pos.coerceAtMost(
                                mFilmListAdapter?.data?.size!! - 1
                            )
                        )
                    }

                } else {
                    // Reached when every incoming item was type 888; a fresh load then shows an
                    // empty list, while load-more keeps existing rows.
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

            } else if (mFilmListAdapter != null) {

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
            // Every delivery of the list closes the loading dialog, whether it has data or not.
            DialogUtil.closeLoadingDialog(requireActivity())
        }

    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops view-bound references; both view models keep their state for the next view.
        mFilmListAdapter = null
        mDataBinding?.unbind()
        mDataBinding = null
        mConditionRecyclerView = null
    }

    private fun initData() {

        // Opens the loading dialog, requests the conditions from the parent view model, then
        // requests page one as a fresh load.
        DialogUtil.createLoadingDialog(requireActivity())

        mAnimeMovieMainPagerViewModel.getFilmCondition(tagId)

        isMore = false
        mViewModel.getFilmList(
            tagId,
            false,
            mAnimeMovieMainPagerViewModel.conditionMapCache,
            false
        )
    }

    companion object {

        /**
         * Puts both strings in the arguments bundle that onCreate reads back.
         */
        @JvmStatic
        fun newInstance(param1: String, param2: String) =
            AnimeMovieFilterFragment().apply {
                arguments = Bundle().apply {
                    putString("param1", param1)
                    putString("param2", param2)
                }
            }
    }
}
