/*
 * Hosts the anime-movie section: a tabbed ViewPager whose pages are built from channel tags loaded
 * by AnimeMoviePagerViewModel, a search box whose hint cycles through hot words, and a
 * bottom-sheet filter. onCreateView binds the layout, wires the click and page listeners, attaches
 * the LiveData observers and only then starts the loads, so every result finds its observer in
 * place. Switching pages stores a media type in the view model and shows the filter button only on
 * the filter page. Chip choices in the sheet are written into the view model's conditionMapCache,
 * which "filter now" passes to setConditionMap.
 */
package com.daldeno.huluflix.moviebox.modules.animes.movies.view

import android.annotation.SuppressLint
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.viewpager.widget.ViewPager
import com.blankj.utilcode.util.ScreenUtils
import com.daldeno.huluflix.moviebox.R
import com.daldeno.huluflix.moviebox.ad.AdsManager
import com.daldeno.huluflix.moviebox.adapter.CustomAdapterViewPager
import com.daldeno.huluflix.moviebox.databinding.FlimFilterBottomSheetBinding
import com.daldeno.huluflix.moviebox.databinding.FragmentAnimesMoviePagerBinding
import com.daldeno.huluflix.moviebox.ext.nav
import com.daldeno.huluflix.moviebox.modules.animes.movies.viewmodel.AnimeMoviePagerViewModel
import com.daldeno.huluflix.moviebox.modules.main.view.MainPageFragmentDirections
import com.daldeno.huluflix.moviebox.modules.movie.adapter.FilterListAdapter
import com.daldeno.huluflix.moviebox.modules.movie.view.FeaturedFragment
import com.daldeno.huluflix.moviebox.utils.AppConfig
import com.daldeno.huluflix.moviebox.utils.DataReportUtils
import com.daldeno.huluflix.moviebox.utils.DialogUtil
import com.daldeno.huluflix.moviebox.view.FixedHeightBottomSheetDialog
import timber.log.Timber

class AnimeMoviePagerFragment : Fragment() {

    private var param1: String? = null
    private var param2: String? = null
    /**
     * Non-null only between onCreateView and onDestroyView, so every access goes through a safe
     * call.
     */
    private var mDataBinding: FragmentAnimesMoviePagerBinding? = null
    /**
     * Re-inflated on each tap of the filter button; the filter-condition observer fills its chip
     * groups only while this is non-null, so results that arrive before the sheet is first opened
     * render nothing.
     */
    private var mBottomSheetDataBinding: FlimFilterBottomSheetBinding? = null
    private val mViewModel: AnimeMoviePagerViewModel by viewModels()
    /**
     * Kept in parallel with mTitleList: entry i is the page at tab i and mTitleList[i] is its
     * title. Both are cleared and refilled together on every channel emission.
     */
    private val mFragmentList: ArrayList<Fragment> = ArrayList()
    private val mTitleList: ArrayList<String> = ArrayList()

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
        mDataBinding = DataBindingUtil.inflate(
            inflater,
            R.layout.fragment_animes_movie_pager, container, false
        )
        // Ties the binding to the view lifecycle so bound LiveData stops updating once the view is
        // destroyed.
        mDataBinding?.lifecycleOwner = viewLifecycleOwner
        AdsManager.entryModel(requireActivity(), AdsManager.MODEL.MOVIE)
        // Order matters: listeners and observers are set up before initData fires the requests.
        initView()
        createObserver()
        initData()
        return mDataBinding?.root
    }

    @SuppressLint("CheckResult")
    private fun initView() {
        mDataBinding?.apply {
            viewPager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
                override fun onPageScrolled(
                    position: Int,
                    positionOffset: Float,
                    positionOffsetPixels: Int
                ) {
                    Timber.i("onPageScrolled $position")
                }

                override fun onPageSelected(position: Int) {
                    Timber.i("onPageSelected $position")
                    // The position indexes the same list the adapter was built from, so page and
                    // fragment line up.
                    val fragment = mFragmentList[position]
                    if (fragment is FeaturedFragment) {
                        // Featured page: media type 10101, filter button hidden, and the tab
                        // switch is reported as "featured".
                        mViewModel.saveMediaType(10101)
                        ibAllChannel.visibility = View.GONE
                        DataReportUtils.postReport(
                            "TOP_BUTTON",
                            "ANIME_MOVIE",
                            null,
                            0,
                            0L,
                            "featured"
                        )
                    } else if (fragment is AnimeMovieFilterFragment) {
                        // Only the filter page shows the filter button; its media type 10100 is
                        // the same value passed to getFilmCondition when the sheet opens.
                        mViewModel.saveMediaType(10100)
                        ibAllChannel.visibility = View.VISIBLE
                        DataReportUtils.postReport(
                            "TOP_BUTTON",
                            "ANIME_MOVIE",
                            null,
                            0,
                            0L,
                            "filter"
                        )
                    } else if (fragment is AnimeMovieSeriesFragment) {
                        // Series page: media type 10102, filter button hidden, reported as
                        // "collections".
                        mViewModel.saveMediaType(10102)
                        ibAllChannel.visibility = View.GONE

                        DataReportUtils.postReport(
                            "TOP_BUTTON",
                            "ANIME_MOVIE",
                            null,
                            0,
                            0L,
                            "collections"
                        )
                    } else {
                        // Unknown pages fall back to the featured media type
                        mViewModel.saveMediaType(10101)
                        ibAllChannel.visibility = View.GONE
                    }
                }

                override fun onPageScrollStateChanged(state: Int) {
                    Timber.i("onPageScrollStateChanged $state")
                }
            })

            ivMine.setOnClickListener {
                nav().navigate(R.id.action_nav_main_page_to_nav_mine)
            }
            tvSearchWord.setOnClickListener {
                // Passes the hint word currently shown, so the search screen receives whatever the
                // hot-word rotation last displayed.
                nav().navigate(
                    MainPageFragmentDirections
                        .actionNavMainPageToNavSearch("ANIMESMOVIE", tvSearchWord.text.toString())
                )
            }
            ivDownload.setOnClickListener {
                nav().navigate(R.id.action_nav_main_page_to_nav_download_pager)
            }
            ivHistory.setOnClickListener {
                nav().navigate(R.id.action_nav_main_page_to_nav_history_pager)
            }
            ivFavorite.setOnClickListener {
                nav().navigate(R.id.action_nav_main_page_to_nav_favorite_pager)
            }
            ibAllChannel.setOnClickListener {
                // Makes sure the view model's condition map holds a map before the sheet is used.
                if (mViewModel.mConditionMap.value == null) {
                    mViewModel.mConditionMap.value = HashMap()
                }
                // A fresh binding replaces the previous one, so the chip groups start empty until
                // filter conditions arrive.
                mBottomSheetDataBinding =
                    DataBindingUtil.inflate(
                        layoutInflater,
                        R.layout.flim_filter_bottom_sheet,
                        null,
                        false
                    )
                // The sheet is fixed at 70% of screen height, e.g. a 2000 px screen gives 1400 px.
                val bottomSheetDialogOptions = FixedHeightBottomSheetDialog(
                    requireActivity(),
                    (ScreenUtils.getScreenHeight() * 0.7).toInt()
                )
                if(mBottomSheetDataBinding != null){
                    bottomSheetDialogOptions.setContentView(mBottomSheetDataBinding!!.root)

                    // Applies every choice collected in conditionMapCache at once, then closes the
                    // sheet.
                    mBottomSheetDataBinding!!.tvFilterNow.setOnClickListener {
                        DialogUtil.createLoadingDialog(requireActivity())
                        mViewModel.setConditionMap(mViewModel.conditionMapCache)
                        bottomSheetDialogOptions.dismiss()
                    }
                    mBottomSheetDataBinding!!.tvCancel.setOnClickListener {
                        bottomSheetDialogOptions.dismiss()
                    }
                    // Only the movie type is offered in this section, so the TV option is hidden
                    // and movie is marked selected.
                    mBottomSheetDataBinding!!.tvTypeTv.visibility = View.GONE
                    mBottomSheetDataBinding!!.tvTypeMovie.isSelected = true
                    mBottomSheetDataBinding!!.tvTypeTv.isSelected = false

                    // The sheet is shown at once while conditions load; the mFilmCondition
                    // observer fills the chips and closes this loading dialog.
                    DialogUtil.createLoadingDialog(requireActivity())
                    mViewModel.getFilmCondition(10100)
                    bottomSheetDialogOptions.show()
                }
            }
            searchIcon.setOnClickListener {
                nav().navigate(
                    MainPageFragmentDirections
                        .actionNavMainPageToNavSearch("ANIMESMOVIE", null)
                )

                // Reports the search-icon tap with no preset word.
                DataReportUtils.postReport(
                    "SEARCH",
                    "ANIME_MOVIE",
                    null,
                    0,
                    0L,
                    null
                )
            }
        }
    }

    @SuppressLint("CheckResult")
    private fun createObserver() {
        // Every emission rebuilds the pager from scratch: lists are cleared, refilled, and a new
        // adapter is set.
        mViewModel.mAnimeMovieTopChannel.observe(viewLifecycleOwner) {
            mFragmentList.clear()
            mTitleList.clear()
            if (it.isNotEmpty()) {
                // The first tag becomes the starting media type, matching page 0; e.g. tags
                // [10101, 10100] start on the featured page with type 10101.
                mViewModel.saveMediaType(it.first().tagId)
                for (channelInfo in it) {
                    // Tags other than 10100, 10101 and 10102 get neither a page nor a title, so
                    // the two lists stay equal in length.
                    when (channelInfo.tagId) {
                        10100 -> {
                            mFragmentList.add(AnimeMovieFilterFragment())
                            mTitleList.add(channelInfo.title)
                        }
                        10101 -> {
                            mFragmentList.add(FeaturedFragment.newInstance("ANIMESMOVIE", 10101))
                            mTitleList.add(channelInfo.title)
                        }
                        10102 -> {
                            mFragmentList.add(AnimeMovieSeriesFragment())
                            mTitleList.add(channelInfo.title)
                        }
                    }
                }
            } else {
                // With no channels, three default pages are used in a fixed order: filter,
                // featured, series.
                mFragmentList.add(AnimeMovieFilterFragment())
                mFragmentList.add(FeaturedFragment.newInstance("ANIMESMOVIE", 10101))
                mFragmentList.add(AnimeMovieSeriesFragment())
                mTitleList.add(getString(R.string.bottom_movie))
                mTitleList.add(getString(R.string.bottom_movie_feature))
                mTitleList.add(getString(R.string.bottom_collections))
            }
            mDataBinding?.apply {
                viewPager.adapter =
                    CustomAdapterViewPager(childFragmentManager, mFragmentList, mTitleList)
                // Keeping as many offscreen pages as there are pages keeps every tab's fragment
                // alive while switching.
                viewPager.offscreenPageLimit = mFragmentList.size
                tabLayout.setupWithViewPager(viewPager)
            }
            // Sets the filter button for the starting page from the media type saved above; later
            // changes come from onPageSelected.
            when (mViewModel.getMediaType()) {
                10100 -> {
                    mDataBinding?.ibAllChannel?.visibility = View.VISIBLE
                }
                10101, 10102 -> {
                    mDataBinding?.ibAllChannel?.visibility = View.GONE
                }
                else -> {
                    mDataBinding?.ibAllChannel?.visibility = View.GONE
                }
            }
            // Closes the loading dialog opened in initData.
            DialogUtil.closeLoadingDialog(requireActivity())
        }
        mViewModel.mFilmCondition.observe(viewLifecycleOwner) {
            // Closes the loading dialog opened either by initData or by a tap on the filter
            // button.
            DialogUtil.closeLoadingDialog(requireActivity())
            if (it != null && it.size > 0) {
                // Each known key fills one chip group: region, filmType, year and sortOrder map to
                // countries, genres, release year and sort order; other keys are ignored.
                for (filterCondition in it) {
                    if ("region" == filterCondition.key) {
                        val conditionList = ArrayList<String>()
                        // conditions and conditionList use the same non-empty-key filter, so index
                        // i refers to one entry in both; e.g. keys ["", "A", "B"] give chip 0 =
                        // "A" and conditions[0] = the "A" entry.
                        val conditions =
                            filterCondition.value.filter { !TextUtils.isEmpty(it.key) }

                        for (condition in filterCondition.value) {
                            if (!TextUtils.isEmpty(condition.key)) {
                                conditionList.add(condition.key)
                            }
                        }
                        // Does nothing when the sheet has not been opened, so conditions loaded by
                        // initData are not kept here.
                        mBottomSheetDataBinding?.apply {
                            tfFilmCountries.setAdapter(
                                FilterListAdapter(
                                    requireActivity(),
                                    conditionList
                                )
                            )
                            // One chip at most, so the selection set holds zero or one position.
                            tfFilmCountries.setMaxSelectCount(1)
                            tfFilmCountries.setOnSelectListener { selectPosSet ->
                                val ints = selectPosSet.toTypedArray()
                                if (ints.isNotEmpty()) {
                                    val pos = ints[0]
                                    // The chip position is used to look up the value in the
                                    // conditions list, which holds only entries that got a chip.
                                    mViewModel.conditionMapCache["region"] = conditions[pos].value
                                } else {
                                    // Clearing the chip removes the key, so no region condition is
                                    // sent on the next apply.
                                    mViewModel.conditionMapCache.remove("region")
                                }
                            }
                            // Restores a choice made earlier in this view model by matching the
                            // stored value against each entry; with nothing stored, the first chip
                            // is highlighted.
                            val value: String? = mViewModel.conditionMapCache["region"]
                            if (!TextUtils.isEmpty(value)) {
                                for (i in conditionList.indices) {
                                    if (value == conditions[i].value) {
                                        // If the stored value matches no entry, no chip is
                                        // highlighted.
                                        tfFilmCountries.adapter.setSelectedList(i)
                                    }
                                }
                            } else {
                                tfFilmCountries.adapter.setSelectedList(0)
                            }
                        }
                    } else if ("filmType" == filterCondition.key) {
                        // Same pattern as region, for the filmType key and the genres group.
                        val conditionList = ArrayList<String>()
                        val conditions =
                            filterCondition.value.filter { !TextUtils.isEmpty(it.key) }

                        for (condition in filterCondition.value) {
                            if (!TextUtils.isEmpty(condition.key)) {
                                conditionList.add(condition.key)
                            }
                        }
                        mBottomSheetDataBinding?.apply {
                            tfFilmGenres.setAdapter(
                                FilterListAdapter(
                                    requireActivity(),
                                    conditionList
                                )
                            )
                            tfFilmGenres.setMaxSelectCount(1)
                            tfFilmGenres.setOnSelectListener { selectPosSet ->
                                val ints = selectPosSet.toTypedArray()
                                if (ints.isNotEmpty()) {
                                    val pos = ints[0]
                                    mViewModel.conditionMapCache["filmType"] =
                                        conditions[pos].value
                                } else {
                                    mViewModel.conditionMapCache.remove("filmType")
                                }
                            }
                            // The empty-string default makes a missing key take the same
                            // first-chip branch as in the other groups.
                            val value: String =
                                mViewModel.conditionMapCache["filmType"] ?: ""
                            if (!TextUtils.isEmpty(value)) {
                                for (i in conditionList.indices) {
                                    if (value == conditions[i].value) {
                                        tfFilmGenres.adapter.setSelectedList(i)
                                    }
                                }
                            } else {
                                tfFilmGenres.adapter.setSelectedList(0)
                            }
                        }
                    } else if ("year" == filterCondition.key) {
                        // Same pattern as region, for the year key and the release-year group.
                        val conditionList = ArrayList<String>()
                        val conditions =
                            filterCondition.value.filter { !TextUtils.isEmpty(it.key) }

                        for (condition in filterCondition.value) {
                            if (!TextUtils.isEmpty(condition.key)) {
                                conditionList.add(condition.key)
                            }
                        }
                        mBottomSheetDataBinding?.apply {
                            tfFilmReleaseIn.setAdapter(
                                FilterListAdapter(
                                    requireActivity(),
                                    conditionList
                                )
                            )
                            tfFilmReleaseIn.setMaxSelectCount(1)
                            tfFilmReleaseIn.setOnSelectListener { selectPosSet ->
                                val ints = selectPosSet.toTypedArray()
                                if (ints.isNotEmpty()) {
                                    val pos = ints[0]
                                    mViewModel.conditionMapCache["year"] = conditions[pos].value
                                } else {
                                    mViewModel.conditionMapCache.remove("year")
                                }
                            }
                            val value: String? = mViewModel.conditionMapCache["year"]
                            if (!TextUtils.isEmpty(value)) {
                                for (i in conditionList.indices) {
                                    if (value == conditions[i].value) {
                                        tfFilmReleaseIn.adapter.setSelectedList(i)
                                    }
                                }
                            } else {
                                tfFilmReleaseIn.adapter.setSelectedList(0)
                            }
                        }
                    } else if ("sortOrder" == filterCondition.key) {
                        // Same pattern as region, for the sortOrder key and the sort-order group.
                        val conditionList = ArrayList<String>()
                        val conditions =
                            filterCondition.value.filter { !TextUtils.isEmpty(it.key) }

                        for (condition in filterCondition.value) {
                            if (!TextUtils.isEmpty(condition.key)) {
                                conditionList.add(condition.key)
                            }
                        }
                        mBottomSheetDataBinding?.apply {
                            tfFilmComposite.setAdapter(
                                FilterListAdapter(
                                    requireActivity(),
                                    conditionList
                                )
                            )
                            tfFilmComposite.setMaxSelectCount(1)
                            tfFilmComposite.setOnSelectListener { selectPosSet ->
                                val ints = selectPosSet.toTypedArray()
                                if (ints.isNotEmpty()) {
                                    val pos = ints[0]
                                    mViewModel.conditionMapCache["sortOrder"] =
                                        conditions[pos].value
                                } else {
                                    mViewModel.conditionMapCache.remove("sortOrder")
                                }
                            }
                            val value: String? = mViewModel.conditionMapCache["sortOrder"]
                            if (!TextUtils.isEmpty(value)) {
                                for (i in conditionList.indices) {
                                    if (value == conditions[i].value) {
                                        tfFilmComposite.adapter.setSelectedList(i)
                                    }
                                }
                            } else {
                                tfFilmComposite.adapter.setSelectedList(0)
                            }
                        }
                    }
                }
            }
        }

        mViewModel.mHotData.observe(viewLifecycleOwner) {
            if (it != null && it.size > 0) {
                // Shows the word after the saved index. With 5 words: saved 3 gives index 4 and
                // it[4]; saved 4 gives 5, which is not above 5, so it is clamped to it[4] and 5 is
                // saved; saved 5 gives 6, which wraps to 0.
                var index: Int = AppConfig.getSearchKeyIndex() + 1
                if (index > it.size) {
                    index = 0
                    AppConfig.saveSearchKeyIndex(index)
                }
                val key: String = it[index.coerceAtMost(it.size - 1)]
                if (!TextUtils.isEmpty(key)) {
                    mDataBinding?.apply {
                        tvSearchWord.text = key
                        // The index is saved only when a non-empty word was shown, so an empty
                        // entry leaves the stored position unchanged.
                        AppConfig.saveSearchKeyIndex(index)
                    }
                }
                // Started only after hot words exist, so the index observer below always has a
                // list to read.
                mViewModel.startHandler()
            }
        }

        // Advances from the emitted value rather than from AppConfig, using the same wrap-to-zero
        // and clamp-to-last rules as above; nothing happens while mHotData is null or empty.
        mViewModel.mSearchKeyIndex.observe(viewLifecycleOwner) {
            var index = it + 1
            if (mViewModel.mHotData.value != null && mViewModel.mHotData.value!!.size > 0) {
                if (index > mViewModel.mHotData.value!!.size) {
                    index = 0
                    AppConfig.saveSearchKeyIndex(index)
                }
                val key: String =
                    mViewModel.mHotData.value!![index.coerceAtMost(mViewModel.mHotData.value!!.size - 1)]
                if (!TextUtils.isEmpty(key)) {
                    mDataBinding?.apply {
                        tvSearchWord.text = key
                        AppConfig.saveSearchKeyIndex(index)
                    }
                }
            }

        }
    }

    /**
     * Requests channels, filter conditions for media type 10100, and hot words for this section;
     * the loading dialog is closed by the channel or condition observer, whichever runs first.
     */
    private fun initData() {
        mViewModel.getAnimeMovieTopChannel()
        DialogUtil.createLoadingDialog(requireActivity())
        mViewModel.getFilmCondition(10100)
        mViewModel.getHotWords(false, "ANIMESMOVIE")
    }

    /**
     * Releases view-bound state: the view model is told to stop its work, and both bindings are
     * unbound and nulled so no listener can reach a destroyed view.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        mViewModel.onDestroy()
        mDataBinding?.unbind()
        mDataBinding = null
        mBottomSheetDataBinding?.unbind()
        mBottomSheetDataBinding = null
    }

    companion object {
        /**
         * Use this factory method to create a new instance of
         * this fragment using the provided parameters.
         *
         * @param param1 Parameter 1.
         * @param param2 Parameter 2.
         * @return A new instance of fragment AnimeMoviePagerFragment.
         */
        @JvmStatic
        fun newInstance(param1: String, param2: String) =
            AnimeMoviePagerFragment().apply {
                // Keys match those read back in onCreate.
                arguments = Bundle().apply {
                    putString("param1", param1)
                    putString("param2", param2)
                }
            }
    }
}
