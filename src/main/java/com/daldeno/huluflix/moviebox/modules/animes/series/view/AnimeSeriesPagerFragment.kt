package com.daldeno.huluflix.moviebox.modules.animes.series.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import com.daldeno.huluflix.moviebox.R
import com.daldeno.huluflix.moviebox.databinding.FragmentAnimeSeriesPagerBinding

/**
 * The anime-series page of the main page's bottom tabs (tag 116).
 */
class AnimeSeriesPagerFragment : Fragment() {

    private var mDataBinding: FragmentAnimeSeriesPagerBinding? = null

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
        return mDataBinding?.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        mDataBinding?.unbind()
        mDataBinding = null
    }
}
