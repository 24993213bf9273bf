/*
 * Pages collections into a list. onCreateView asks the view model for the first page, and each
 * load-more pull asks for the next page with the append flag set. One observer of mChannelList
 * handles both answers and uses isMore to decide whether to replace or extend the list. A tap
 * stores its position in the view model before navigating, so when the view is rebuilt the first
 * page scrolls back to that row.
 */
package com.daldeno.huluflix.moviebox.modules.animes.movies.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.daldeno.huluflix.moviebox.R
import com.daldeno.huluflix.moviebox.bean.ChannelInfo
import com.daldeno.huluflix.moviebox.databinding.FragmentAnimeMovieSeriesBinding
import com.daldeno.huluflix.moviebox.ext.nav
import com.daldeno.huluflix.moviebox.fragment.BaseFragment
import com.daldeno.huluflix.moviebox.modules.animes.movies.viewmodel.AnimeMovieSeriesViewModel
import com.daldeno.huluflix.moviebox.modules.movie.adapter.MovieCollectionsAdapter
import com.daldeno.huluflix.moviebox.utils.DataReportUtils

/**
 * The collections tab of the anime-film section (channel 10102): its collections a page at a time,
 * each opening its list of films. The list and the position last opened live in the view model.
 */
class AnimeMovieSeriesFragment : BaseFragment() {

    private val mViewModel by viewModels<AnimeMovieSeriesViewModel>()
    private var mDataBinding: FragmentAnimeMovieSeriesBinding? = null
    private var mAdapter: MovieCollectionsAdapter? = null
    /**
     * True while the awaited answer is a further page. It is set before each request so the
     * observer knows whether to clear the list first.
     */
    private var isMore = false

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val binding: FragmentAnimeMovieSeriesBinding =
            DataBindingUtil.inflate(inflater, R.layout.fragment_anime_movie_series, container, false)
        mDataBinding = binding
        binding.lifecycleOwner = viewLifecycleOwner
        binding.swipeToLoadLayout.setEnableRefresh(false)
        binding.swipeToLoadLayout.setOnLoadMoreListener {
            isMore = true
            mViewModel.getFilmList(TAG_ID, true)
        }
        binding.rvAnimeMovieSeries.layoutManager = LinearLayoutManager(requireContext())
        val adapter = MovieCollectionsAdapter(ArrayList())
        adapter.setOnItemClickListener { a, _, position ->
            if (System.currentTimeMillis() - lastClick > 1000) {
                lastClick = System.currentTimeMillis()
                val channel = a.getItem(position) as ChannelInfo
                mViewModel.pos = position
                val b = Bundle()
                b.putSerializable("PARAM_COLLECTIONS_MOVIE_CHANNEL", channel)
                b.putSerializable("PARAM_COLLECTIONS_MOVIE_TYPE", "ANIMESMOVIE")
                nav().navigate(R.id.action_nav_main_page_to_nav_movie_collections_list, b)
                DataReportUtils.postReport("CHANNEL_CLICK", "ANIME_MOVIE", null, channel.tagId, 0L, null)
            }
        }
        binding.rvAnimeMovieSeries.adapter = adapter
        mAdapter = adapter
        mViewModel.mChannelList.observe(viewLifecycleOwner) { list ->
            val a = mAdapter ?: return@observe
            if (!isMore) {
                // A first-page answer replaces whatever the adapter holds, so returning to the
                // view does not duplicate rows.
                a.data.clear()
            }
            a.addData(list)
            if (isMore) {
                mDataBinding?.swipeToLoadLayout?.finishLoadMore()
            } else if (a.data.isNotEmpty()) {
                // Clamped to the last row: for example, pos 25 with 20 rows loaded scrolls to row
                // 19.
                mDataBinding?.rvAnimeMovieSeries?.scrollToPosition(mViewModel.pos.coerceAtMost(a.data.size - 1))
            }
        }
        // Reset here because the fragment object, and this flag with it, outlives a destroyed
        // view. A leftover true would make the first page append to the list.
        isMore = false
        mViewModel.getFilmList(TAG_ID, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        mDataBinding?.unbind()
        mDataBinding = null
        mAdapter = null
    }

    companion object {
        private const val TAG_ID = 10102
    }
}
