/*
 * Builds the "mine" screen: it inflates a data-bound layout, wires each row to a navigation action
 * or other action, shows a horizontal list of recent films and a count badge. onCreateView runs
 * initView, createObserver and initData in that order, so the adapter exists before the observer
 * feeds it and observers are attached before initData asks the view model to load. Recent films
 * come from a fragment-scoped MyViewModel, while the badge count comes from a MainPageViewModel
 * shared through the activity. The binding lives only from onCreateView to onDestroyView, which is
 * why every access to it is null-safe.
 */
package com.daldeno.huluflix.moviebox.modules.mine.view

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.afollestad.materialdialogs.MaterialDialog
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.ToastUtils
import com.daldeno.huluflix.moviebox.R
import com.daldeno.huluflix.moviebox.activity.MySpreadActivity
import com.daldeno.huluflix.moviebox.databinding.FragmentMyBinding
import com.daldeno.huluflix.moviebox.ext.loadListData
import com.daldeno.huluflix.moviebox.ext.nav
import com.daldeno.huluflix.moviebox.modules.main.view.MainPageFragmentDirections
import com.daldeno.huluflix.moviebox.modules.main.viewmodel.MainPageViewModel
import com.daldeno.huluflix.moviebox.modules.mine.adapter.MineRecentFilmListAdapter
import com.daldeno.huluflix.moviebox.modules.mine.viewmodel.MyViewModel

class MyFragment : Fragment() {


    companion object {
        @JvmStatic
        fun newInstance() = MyFragment().apply {
            // Always attaches an empty Bundle, so arguments is non-null for instances made through
            // newInstance.
            val bundle = Bundle()
            arguments = bundle
        }
    }

    private val mViewModel: MyViewModel by viewModels()

    /**
     * Activity-scoped, so this is the same instance that other fragments in the hosting activity
     * get.
     */
    private val mMainPageViewModel: MainPageViewModel by activityViewModels()

    /**
     * Nullable because the fragment can outlive its view; onDestroyView sets it back to null.
     */
    private var mDataBinding: FragmentMyBinding? = null

    /**
     * Assigned in initView, which onCreateView runs before createObserver can hand data to it.
     */
    private lateinit var  mRecentFilmAdapter: MineRecentFilmListAdapter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        mDataBinding = DataBindingUtil.inflate<FragmentMyBinding>(inflater, R.layout.fragment_my, container, false)
            ?.apply {
                // Ties binding updates to the view lifecycle rather than the fragment's, so they
                // stop once the view is destroyed.
                lifecycleOwner = viewLifecycleOwner
            }
        initView()
        createObserver()
        initData()

        return mDataBinding?.root
    }

    private fun initView() {
        mRecentFilmAdapter = MineRecentFilmListAdapter()
        mDataBinding?.let {
            it.rvRecentList.apply {
                // Horizontal and not reversed, so the first item in the list is drawn at the start
                // edge.
                layoutManager = LinearLayoutManager(requireContext(), LinearLayoutManager.HORIZONTAL, false)
                adapter = mRecentFilmAdapter
            }
            it.rlRecent.setOnClickListener {
                // Each row navigates through actions from MainPageFragmentDirections, the
                // generated directions for the main-page destination.
                nav().navigate(MainPageFragmentDirections.actionNavMainPageToNavHistoryPager())
            }
            it.rlDownload.setOnClickListener {
                nav().navigate(MainPageFragmentDirections.actionNavMainPageToNavDownloadPager())
            }
            it.rlCollection.setOnClickListener {
                nav().navigate(MainPageFragmentDirections.actionNavMainPageToNavFavoritePager())
            }
            it.rlShare.setOnClickListener {
              MySpreadActivity.startMe(activity)
            }
            it.rlRemoveAds.setOnClickListener {
                 nav().navigate(MainPageFragmentDirections.actionGlobalNavShareGuide())
            }
            it.rlSettings.setOnClickListener {
                nav().navigate(MainPageFragmentDirections.actionNavMainPageToNavSettings())
            }
            it.rlFeedback.setOnClickListener {
                nav().navigate(MainPageFragmentDirections.actionNavMainPageToNavFeedback())
            }
            it.rlAbout.setOnClickListener {
                nav().navigate(MainPageFragmentDirections.actionNavMainPageToNavAbout())
            }
            it.rlCleanCache.setOnClickListener {
                // Confirmation dialog; the only work on OK is the success toast.
                MaterialDialog.Builder(requireContext())
                    .onPositive { dialog, which ->
                        ToastUtils.showLong(R.string.removed_successfully)
                    }
                    .title(R.string.clear_cache)
                    .content(R.string.clear_cache_content)
                    .positiveText(R.string.ok)
                    .negativeText(R.string.cancle)
                    .show()
            }
            it.ivSearch.setOnClickListener {
                nav().navigate(
                    MainPageFragmentDirections.actionNavMainPageToNavSearch(
                        "FILM",
                        null
                    )
                )
            }
            it.rlUpdate.setOnClickListener {
                val intent = Intent(Intent.ACTION_VIEW, Uri.parse(mViewModel.updateUrl))
                // Starts the view intent in a new task.
                intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                ActivityUtils.startActivity(intent)
            }
            it.rlRemindMe.setOnClickListener {
                nav().navigate(MainPageFragmentDirections.actionNavMainPageToNavRemindMe())
            }
        }
    }

    /**
     * 创建LiveData数据观察者
     */
    private fun createObserver() {
        mViewModel.mMovieRecentList.observe(viewLifecycleOwner,{ state ->
            val items = state.listData
            // Loads into the adapter only when the list has items, so a null or empty result
            // leaves the items already shown in place.
            if (items.isNullOrEmpty().not()){ state.loadListData(mRecentFilmAdapter,null)}
        })
        mMainPageViewModel.mRedPoint.observe(viewLifecycleOwner,{ point ->
             if (point in 1..99){
                 mDataBinding?.tvRedPoint?.apply {
                      text = "${point}"
                      isVisible = true
                 }
             }else if (point > 99){
                 mDataBinding?.tvRedPoint?.apply {
                     text = "..."
                     isVisible = true
                 }
             }else{
                 mDataBinding?.tvRedPoint?.isGone = true
             }
        })
    }

    private  fun initData(){
        mViewModel.initData()
        // Fetches the recent-film list that the mMovieRecentList observer then puts into the
        // adapter.
        mViewModel.getRecentFilmList()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Unbinds before dropping the reference so the binding releases its views and observers.
        mDataBinding?.unbind()
        mDataBinding = null
    }

}
