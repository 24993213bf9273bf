/*
 * Shows the TV actors in a three-column grid, loaded a page at a time. The first page loads when
 * the view is built, and each pull-up asks for the next, since pull-to-refresh is switched off.
 * Pages come from a suspend repository call run on the view's lifecycle scope and are added to the
 * adapter, with the first page replacing whatever was there. Tapping an actor opens the
 * collections list with the actor and type TV in the arguments. The binding and adapter are
 * dropped in onDestroyView, and the loader checks the adapter before using it.
 */
package com.daldeno.huluflix.moviebox.modules.tv.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.GridLayoutManager
import com.daldeno.huluflix.moviebox.R
import com.daldeno.huluflix.moviebox.bean.ChannelInfo
import com.daldeno.huluflix.moviebox.databinding.FragmentTvActorBinding
import com.daldeno.huluflix.moviebox.fragment.BaseFragment
import com.daldeno.huluflix.moviebox.modules.movie.adapter.MovieCollectionsAdapter
import com.daldeno.huluflix.moviebox.modules.tv.repo.TvRepo
import com.daldeno.huluflix.moviebox.utils.DataReportUtils
import kotlinx.coroutines.launch

/**
 * The actors tab of the TV section (channel 15000): the actors a page at a time, each opening the
 * list of their series.
 */
class TvActorFragment : BaseFragment() {

    private var mDataBinding: FragmentTvActorBinding? = null
    private var mAdapter: MovieCollectionsAdapter? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val binding: FragmentTvActorBinding =
            DataBindingUtil.inflate(inflater, R.layout.fragment_tv_actor, container, false)
        mDataBinding = binding
        binding.lifecycleOwner = viewLifecycleOwner
        binding.swipeToLoadLayout.setEnableRefresh(false)
        binding.swipeToLoadLayout.setOnLoadMoreListener { loadActors(true) }
        binding.rvActorList.layoutManager = GridLayoutManager(requireContext(), 3)
        val adapter = MovieCollectionsAdapter(ArrayList())
        // Taps within 1000 ms of the last accepted one are ignored, so the collections screen is
        // not opened twice.
        adapter.setOnItemClickListener { a, _, position ->
            if (System.currentTimeMillis() - lastClick > 1000) {
                lastClick = System.currentTimeMillis()
                val actor = a.getItem(position) as ChannelInfo
                val b = Bundle()
                b.putSerializable("PARAM_COLLECTIONS_MOVIE_CHANNEL", actor)
                b.putSerializable("PARAM_COLLECTIONS_MOVIE_TYPE", "TV")
                NavHostFragment.findNavController(this).navigate(R.id.action_nav_main_page_to_nav_movie_collections_list, b)
                DataReportUtils.postReport("CHANNEL_CLICK", "TV", null, actor.tagId, 0L, null)
            }
        }
        binding.rvActorList.adapter = adapter
        mAdapter = adapter
        loadActors(false)
        return binding.root
    }

    private fun loadActors(more: Boolean) {
        // Bound to the view's lifecycle, so a page still in flight is cancelled when the view is
        // destroyed instead of landing on a dead view.
        viewLifecycleOwner.lifecycleScope.launch {
            val actors = TvRepo.getTvActorList(more, ACTOR_TAG_ID, 12, 1)
            // The adapter is null once onDestroyView has run, and the page is then dropped.
            val adapter = mAdapter ?: return@launch
            if (!more) {
                adapter.data.clear()
            }
            adapter.addData(actors)
            // An empty page is taken as the end, and the layout is told there is no more data. Any
            // other page just ends the loading state.
            if (actors.isEmpty()) {
                mDataBinding?.swipeToLoadLayout?.finishLoadMoreWithNoMoreData()
            } else {
                mDataBinding?.swipeToLoadLayout?.finishLoadMore()
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        mDataBinding?.unbind()
        mDataBinding = null
        mAdapter = null
    }

    companion object {
        private const val ACTOR_TAG_ID = 15000

        @JvmStatic
        fun newInstance(param1: String, param2: String): TvActorFragment {
            val fragment = TvActorFragment()
            val args = Bundle()
            args.putString("param1", param1)
            args.putString("param2", param2)
            fragment.arguments = args
            return fragment
        }
    }
}
