package com.daldeno.huluflix.moviebox.modules.movie.view

import android.graphics.Color
import android.view.View
import androidx.fragment.app.Fragment
import com.blankj.utilcode.util.ToastUtils
import com.daldeno.huluflix.moviebox.R
import com.daldeno.huluflix.moviebox.ad.AdsManager
import com.daldeno.huluflix.moviebox.bean.NewsInfo
import com.daldeno.huluflix.moviebox.databinding.FragmentFilmDetailBinding
import com.daldeno.huluflix.moviebox.datasource.DataSource
import com.daldeno.huluflix.moviebox.player.component.IControlViewEvent
import com.daldeno.huluflix.moviebox.player.component.ITitleEvent
import com.daldeno.huluflix.moviebox.player.util.PIPManager

/**
 * Detail screen for one NewsInfo. View access goes through the nullable binding, so any call made
 * after onDestroyView does nothing.
 */
class FilmDetailFragment : Fragment(), ITitleEvent, IControlViewEvent {

    /**
     * Set to null in onDestroyView so the fragment does not keep the destroyed view tree. Every
     * reader uses ?.run, so a null binding makes the call a no-op.
     */
    private var mDataBinding: FragmentFilmDetailBinding? = null
    /**
     * Must be assigned before setFavoriteIcon runs. Reading an unassigned lateinit throws
     * UninitializedPropertyAccessException.
     */
    internal lateinit var mNewsInfo: NewsInfo
    private lateinit var mPIPManager: PIPManager

    override fun onDestroyView() {
        super.onDestroyView()
        // Detaches the "movie_banner" ad from this view before the binding is released. This is
        // the same key that showBanner uses.
        AdsManager.getAd("movie_banner").unbindView()
        mDataBinding?.unbind()
        mDataBinding = null
    }

    override fun onDestroy() {
        super.onDestroy()
        // The fragment can be destroyed before mPIPManager is ever assigned. Calling reset() on an
        // unassigned lateinit would throw.
        if (::mPIPManager.isInitialized) {
            mPIPManager.reset()
        }
    }

    private fun showBanner() {
        mDataBinding?.run {
            // Binds a fresh ad from the "movie_banner" slot into adBox and shows it. onDestroyView
            // unbinds the same slot.
            adBox.setNativeAd(AdsManager.getAd("movie_banner").newAd()).showAd()
        }
    }

    /**
     * Shows the filled (_p) icon when DataSource reports the item as a favorite, and the outline
     * (_n) icon otherwise. Call this again after the favorite state changes.
     */
    private fun setFavoriteIcon() {
        mDataBinding?.run {
            if (DataSource.isFavorite(mNewsInfo)) {
                ivFavorite.setImageResource(R.drawable.ic_baseline_favorite_24_p)
            } else {
                ivFavorite.setImageResource(R.drawable.ic_baseline_favorite_24_n)
            }
        }
    }

    /**
     * Hides all four server rows and resets the highlight to server 1 (black text selected, white
     * text unselected). It then shows rows 1 through count, where row n plays playList[n - 1].
     * With an empty playList no branch matches, so the title is visible but no server row is.
     */
    private fun initServerBtn(newsInfo: NewsInfo) {
        mDataBinding?.run {
            tvServerTitle.visibility = View.VISIBLE
            rlServer01.visibility = View.GONE
            rlServer02.visibility = View.GONE
            rlServer03.visibility = View.GONE
            rlServer04.visibility = View.GONE
            tvServer01.isSelected = true
            tvServer01.setTextColor(Color.BLACK)
            tvServer02.isSelected = false
            tvServer02.setTextColor(Color.WHITE)
            tvServer03.isSelected = false
            tvServer03.setTextColor(Color.WHITE)
            tvServer04.isSelected = false
            tvServer04.setTextColor(Color.WHITE)
            // At most four server buttons are available
            var count = newsInfo.playList.size
            if (count > 4) {
                count = 4
            }

            // Only ever shows the download icon here, never hides it. A visible icon from an
            // earlier call stays visible.
            if (newsInfo.downloadList != null && newsInfo.downloadList.size > 0) {
                ivDownload.visibility = View.VISIBLE
            }

            // Each branch fills rows from the highest index down to row 1. Every row's click
            // handler gives its own text view the selected state and black text, and gives the
            // other three the unselected state and white text.
            when (count) {
                1 -> {
                    // The entry is read once, when the buttons are set up. Later changes to
                    // newsInfo.playList do not reach this click handler.
                    val play01 = newsInfo.playList[0]
                    rlServer01.visibility = View.VISIBLE
                    rlServer01.setOnClickListener { view ->
                        if (!view.isSelected) {
                            // setPlayerUrl(true, null) is called before the new play source is
                            // handed over. Keep this order in every handler.
                            mViewModel.setPlayerUrl(true, null)
                            mViewModel.setNewsPlaySource(play01)
                            tvServer01.isSelected = true
                            tvServer01.setTextColor(Color.BLACK)
                            tvServer02.isSelected = false
                            tvServer02.setTextColor(Color.WHITE)
                            tvServer03.isSelected = false
                            tvServer03.setTextColor(Color.WHITE)
                            tvServer04.isSelected = false
                            tvServer04.setTextColor(Color.WHITE)

                            // Shown only after the source and highlight have changed.
                            ToastUtils.showLong(getString(R.string.switch_to_server))
                        }
                    }
                }
                2 -> {
                    // Row 2 maps to index 1, which exists because count is at least 2 in this
                    // branch.
                    val play02 = newsInfo.playList[1]
                    rlServer02.visibility = View.VISIBLE
                    rlServer02.setOnClickListener { view ->
                        if (!view.isSelected) {
                            mViewModel.setPlayerUrl(true, null)
                            mViewModel.setNewsPlaySource(play02)
                            tvServer01.isSelected = false
                            tvServer01.setTextColor(Color.WHITE)
                            tvServer02.isSelected = true
                            tvServer02.setTextColor(Color.BLACK)
                            tvServer03.isSelected = false
                            tvServer03.setTextColor(Color.WHITE)
                            tvServer04.isSelected = false
                            tvServer04.setTextColor(Color.WHITE)

                            ToastUtils.showLong(getString(R.string.switch_to_server))
                        }
                    }

                    val play01 = newsInfo.playList[0]
                    rlServer01.visibility = View.VISIBLE
                    rlServer01.setOnClickListener { view ->
                        if (!view.isSelected) {
                            mViewModel.setPlayerUrl(true, null)
                            mViewModel.setNewsPlaySource(play01)
                            tvServer01.isSelected = true
                            tvServer01.setTextColor(Color.BLACK)
                            tvServer02.isSelected = false
                            tvServer02.setTextColor(Color.WHITE)
                            tvServer03.isSelected = false
                            tvServer03.setTextColor(Color.WHITE)
                            tvServer04.isSelected = false
                            tvServer04.setTextColor(Color.WHITE)

                            ToastUtils.showLong(getString(R.string.switch_to_server))
                        }
                    }
                }
                3 -> {
                    // Row 3 maps to index 2. The lower rows below use the same handlers as in the
                    // smaller branches.
                    val play03 = newsInfo.playList[2]
                    rlServer03.visibility = View.VISIBLE
                    rlServer03.setOnClickListener { view ->
                        if (!view.isSelected) {
                            mViewModel.setPlayerUrl(true, null)
                            mViewModel.setNewsPlaySource(play03)
                            tvServer01.isSelected = false
                            tvServer01.setTextColor(Color.WHITE)
                            tvServer02.isSelected = false
                            tvServer02.setTextColor(Color.WHITE)
                            tvServer03.isSelected = true
                            tvServer03.setTextColor(Color.BLACK)
                            tvServer04.isSelected = false
                            tvServer04.setTextColor(Color.WHITE)

                            ToastUtils.showLong(getString(R.string.switch_to_server))
                        }
                    }

                    val play02 = newsInfo.playList[1]
                    rlServer02.visibility = View.VISIBLE
                    rlServer02.setOnClickListener { view ->
                        if (!view.isSelected) {
                            mViewModel.setPlayerUrl(true, null)
                            mViewModel.setNewsPlaySource(play02)
                            tvServer01.isSelected = false
                            tvServer01.setTextColor(Color.WHITE)
                            tvServer02.isSelected = true
                            tvServer02.setTextColor(Color.BLACK)
                            tvServer03.isSelected = false
                            tvServer03.setTextColor(Color.WHITE)
                            tvServer04.isSelected = false
                            tvServer04.setTextColor(Color.WHITE)

                            ToastUtils.showLong(getString(R.string.switch_to_server))
                        }
                    }

                    val play01 = newsInfo.playList[0]
                    rlServer01.visibility = View.VISIBLE
                    rlServer01.setOnClickListener { view ->
                        if (!view.isSelected) {
                            mViewModel.setPlayerUrl(true, null)
                            mViewModel.setNewsPlaySource(play01)
                            tvServer01.isSelected = true
                            tvServer01.setTextColor(Color.BLACK)
                            tvServer02.isSelected = false
                            tvServer02.setTextColor(Color.WHITE)
                            tvServer03.isSelected = false
                            tvServer03.setTextColor(Color.WHITE)
                            tvServer04.isSelected = false
                            tvServer04.setTextColor(Color.WHITE)

                            ToastUtils.showLong(getString(R.string.switch_to_server))
                        }
                    }
                }
                4 -> {
                    // Row 4 maps to index 3, the highest reachable because count is capped at 4.
                    val play04 = newsInfo.playList[3]
                    rlServer04.visibility = View.VISIBLE
                    rlServer04.setOnClickListener { view ->
                        if (!view.isSelected) {
                            mViewModel.setPlayerUrl(true, null)
                            mViewModel.setNewsPlaySource(play04)
                            tvServer01.isSelected = false
                            tvServer01.setTextColor(Color.WHITE)
                            tvServer02.isSelected = false
                            tvServer02.setTextColor(Color.WHITE)
                            tvServer03.isSelected = false
                            tvServer03.setTextColor(Color.WHITE)
                            tvServer04.isSelected = true
                            tvServer04.setTextColor(Color.BLACK)

                            ToastUtils.showLong(getString(R.string.switch_to_server))
                        }
                    }

                    val play03 = newsInfo.playList[2]
                    rlServer03.visibility = View.VISIBLE
                    rlServer03.setOnClickListener { view ->
                        if (!view.isSelected) {
                            mViewModel.setPlayerUrl(true, null)
                            mViewModel.setNewsPlaySource(play03)
                            tvServer01.isSelected = false
                            tvServer01.setTextColor(Color.WHITE)
                            tvServer02.isSelected = false
                            tvServer02.setTextColor(Color.WHITE)
                            tvServer03.isSelected = true
                            tvServer03.setTextColor(Color.BLACK)
                            tvServer04.isSelected = false
                            tvServer04.setTextColor(Color.WHITE)

                            ToastUtils.showLong(getString(R.string.switch_to_server))
                        }
                    }

                    val play02 = newsInfo.playList[1]
                    rlServer02.visibility = View.VISIBLE
                    rlServer02.setOnClickListener { view ->
                        if (!view.isSelected) {
                            mViewModel.setPlayerUrl(true, null)
                            mViewModel.setNewsPlaySource(play02)
                            tvServer01.isSelected = false
                            tvServer01.setTextColor(Color.WHITE)
                            tvServer02.isSelected = true
                            tvServer02.setTextColor(Color.BLACK)
                            tvServer03.isSelected = false
                            tvServer03.setTextColor(Color.WHITE)
                            tvServer04.isSelected = false
                            tvServer04.setTextColor(Color.WHITE)

                            ToastUtils.showLong(getString(R.string.switch_to_server))
                        }
                    }

                    val play01 = newsInfo.playList[0]
                    rlServer01.visibility = View.VISIBLE
                    rlServer01.setOnClickListener { view ->
                        if (!view.isSelected) {
                            mViewModel.setPlayerUrl(true, null)
                            mViewModel.setNewsPlaySource(play01)
                            tvServer01.isSelected = true
                            tvServer01.setTextColor(Color.BLACK)
                            tvServer02.isSelected = false
                            tvServer02.setTextColor(Color.WHITE)
                            tvServer03.isSelected = false
                            tvServer03.setTextColor(Color.WHITE)
                            tvServer04.isSelected = false
                            tvServer04.setTextColor(Color.WHITE)

                            ToastUtils.showLong(getString(R.string.switch_to_server))
                        }
                    }
                }
            }
        }
    }

}
