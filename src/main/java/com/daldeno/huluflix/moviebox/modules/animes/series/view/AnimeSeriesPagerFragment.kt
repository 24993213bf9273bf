/*
 * Builds its tabs from the channel list the view model fetches. Each time the list arrives, the
 * page and title lists are rebuilt with one filter page per channel tagged 10200, and a new pager
 * adapter is set. When no such channel comes back, including an empty answer after a failed
 * request, one page titled with the anime_series string is still shown.
 */
package com.daldeno.huluflix.moviebox.modules.animes.series.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import com.daldeno.huluflix.moviebox.R
import com.daldeno.huluflix.moviebox.adapter.CustomAdapterViewPager
import com.daldeno.huluflix.moviebox.databinding.FragmentAnimeSeriesPagerBinding
import com.daldeno.huluflix.moviebox.modules.animes.series.viewmodel.AnimeSeriesPagerViewModel

/**
 * The anime-series page of the main page's bottom tabs (tag 116): a tab for the series channel
 * (10200), whose page filters the series.
 */
class AnimeSeriesPagerFragment : Fragment() {

    private var mDataBinding: FragmentAnimeSeriesPagerBinding? = null
    // The pages take this model from their parent, so the filter choices are shared here.
    private val mViewModel: AnimeSeriesPagerViewModel by viewModels()
    private val mFragmentList: ArrayList<Fragment> = ArrayList()
    private val mTitleList: ArrayList<String> = ArrayList()

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        mDataBinding = DataBindingUtil.inflate(
            inflater,
            R.layout.fragment_anime_series_pager, container, false
        )
        // The binding is tied to the view lifecycle so its LiveData bindings stop when the view is
        // destroyed.
        mDataBinding?.lifecycleOwner = viewLifecycleOwner
        mViewModel.mAnimeSeriesTopChannel.observe(viewLifecycleOwner) {
            // Cleared first so a repeated answer replaces the tabs instead of adding to them.
            mFragmentList.clear()
            mTitleList.clear()
            for (channelInfo in it) {
                if (channelInfo.tagId == 10200) {
                    mFragmentList.add(AnimeSeriesFilterFragment())
                    mTitleList.add(channelInfo.title)
                }
            }
            // Ensures the pager never ends up with zero pages.
            if (mFragmentList.isEmpty()) {
                mFragmentList.add(AnimeSeriesFilterFragment())
                mTitleList.add(getString(R.string.anime_series))
            }
            mDataBinding?.apply {
                // A fresh adapter is built on childFragmentManager each time, so the pages belong
                // to this fragment rather than to the activity.
                viewPager.adapter = CustomAdapterViewPager(childFragmentManager, mFragmentList, mTitleList)
                tabLayout.setupWithViewPager(viewPager)
            }
        }
        mViewModel.getAnimeSeriesTopChannel()
        return mDataBinding?.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Unbinding and dropping the binding lets the destroyed view be collected while the
        // fragment itself remains.
        mDataBinding?.unbind()
        mDataBinding = null
    }
}
