/*
 * Builds the bottom tab bar from MainPageViewModel's tag list and swaps the matching child
 * fragment into R.id.ll_frameLayout. initData shows a loading dialog and requests the list. Its
 * observer sets up to eight fixed tab views through setBottomIcon, which creates each page, wires
 * its click to setShowPageTag and opens the remembered or default tab. The mShowPageTag observer
 * sends every tag to setFragmentPosition, which hides the old page, shows the new one and
 * highlights its tab. The same ViewModel's share config and red-point count drive a share dialog
 * and the mine tab badge.
 */
package com.daldeno.huluflix.moviebox.modules.main.view

import android.app.AlertDialog
import android.os.Bundle
import android.text.TextUtils
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Observer
import androidx.navigation.fragment.NavHostFragment
import cn.jzvd.Jzvd
import com.blankj.utilcode.util.GsonUtils
import com.daldeno.huluflix.moviebox.APP
import com.daldeno.huluflix.moviebox.R
import com.daldeno.huluflix.moviebox.bean.BottomTagInfo
import com.daldeno.huluflix.moviebox.bean.ShareConfigBean
import com.daldeno.huluflix.moviebox.databinding.FragmentMainPageBinding
import com.daldeno.huluflix.moviebox.modules.animes.movies.view.AnimeMoviePagerFragment
import com.daldeno.huluflix.moviebox.modules.animes.series.view.AnimeSeriesPagerFragment
import com.daldeno.huluflix.moviebox.modules.lock.view.PornLockFragment
import com.daldeno.huluflix.moviebox.modules.main.viewmodel.MainPageViewModel
import com.daldeno.huluflix.moviebox.modules.mine.view.MyFragment
import com.daldeno.huluflix.moviebox.modules.movie.view.MoviePagerFragment
import com.daldeno.huluflix.moviebox.modules.music.view.MusicPagerFragment
import com.daldeno.huluflix.moviebox.modules.tv.view.TvHubFragment
import com.daldeno.huluflix.moviebox.modules.video.view.PronMainFragment
import com.daldeno.huluflix.moviebox.player.util.PIPManager
import com.daldeno.huluflix.moviebox.utils.AppConfig
import com.daldeno.huluflix.moviebox.utils.DataReportUtils
import com.daldeno.huluflix.moviebox.utils.DialogUtil
import com.daldeno.huluflix.moviebox.utils.MMKVUtils
import com.daldeno.huluflix.moviebox.view.IconTextView
import gdut.bsx.share2.Share2
import timber.log.Timber
import xyz.doikki.videoplayer.player.VideoViewManager

/**
 * These are the page tag ids; the observer and setBottomIcon below match on the same literal
 * numbers, so both must change together.
 */
const val TAG_PORN = 111

const val TAG_MOVIE = 112

const val TAG_TV = 113

const val TAG_ANIME_MOVIE = 115

const val TAG_ANIME_TV = 116

const val TAG_MUSIC = 114

const val TAG_MINE = 888

class MainPageFragment : Fragment() {

    private var mDataBinding: FragmentMainPageBinding? = null

    /**
     * Activity-scoped, so page tags and the adult switch value are shared with the host activity's
     * ViewModel.
     */
    private val mViewModel: MainPageViewModel by activityViewModels()

    /**
     * Page fragments are created lazily and kept across tab switches, so returning to a tab shows
     * the same instance; onDestroyView does not clear them.
     */
    private var mPornFragment: PronMainFragment? = null
    private var mMineView: IconTextView? = null
    private var mPornLockFragment: PornLockFragment? = null
    private var mAnimeMovieFragment: AnimeMoviePagerFragment? = null
    private var mAnimeSeriesFragment: AnimeSeriesPagerFragment? = null
    private var mMyFragment: MyFragment? = null
    private var mMovieFragment: MoviePagerFragment? = null
    private var mTvFragment: TvHubFragment? = null
    private var mMusicFragment: MusicPagerFragment? = null

    /**
     * The selected tab view; performClick deselects it before selecting the next, so only one tab
     * is selected at a time.
     */
    private var mOldSelect: View? = null
    /**
     * Maps a tag id to its tab view; setBottomIcon fills it and setFragmentPosition reads it to
     * highlight the tab of the page shown.
     */
    private val mBottomButtonMap = HashMap<Int, View>()

    /**
     * currentFragment is the page being shown; lastFragment is the one visible before, which the
     * next switch hides.
     */
    private var currentFragment: Fragment? = null
    private var lastFragment: Fragment? = null

    /**
     * Counts the re-requests made after an empty tag list; it is capped at three.
     */
    private var retryTimes = 0
    private var shareDialog: AlertDialog? = null
    /**
     * Takes tag 111's enabled value once setBottomIcon sees that tab enabled. With the lock
     * active, 1 shows the lock page and 2 shows the adult page.
     */
    private var pornSwitch = 1

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        Timber.i("onCreateView")
        mDataBinding = DataBindingUtil.inflate(
            inflater, R.layout.fragment_main_page, container, false
        )
        // Observers use viewLifecycleOwner, so they detach when the view is destroyed and reattach
        // to a new view.
        mDataBinding?.lifecycleOwner = viewLifecycleOwner

        initView()
        createObserver()
        initData()

        return mDataBinding?.root
    }

    private fun initView() {
        Timber.i("initView")
    }

    private fun createObserver() {
        mViewModel.mBottomTagInfoList.observe(viewLifecycleOwner, Observer {
            Timber.i("获取到底部标签信息")
            // The list index, not the tagId, picks the view: entry 0 always sets up navAdult and
            // entry 7 navAnimeTv; entries after index 7 are ignored. The JSON is saved first, on
            // every non-empty emission.
            if (it.isNotEmpty()) {
                AppConfig.saveBottomTagInfo(GsonUtils.toJson(it))
                mDataBinding?.let { binding ->
                    it.forEachIndexed { index, bottomTagInfo ->
                        when (index) {
                            0 -> setBottomIcon(binding.navAdult, bottomTagInfo)
                            1 -> setBottomIcon(binding.navAdultLock, bottomTagInfo)
                            2 -> setBottomIcon(binding.navMovie, bottomTagInfo)
                            3 -> setBottomIcon(binding.navTv, bottomTagInfo)
                            4 -> setBottomIcon(binding.navMusic, bottomTagInfo)
                            5 -> setBottomIcon(binding.mineFragment, bottomTagInfo)
                            6 -> setBottomIcon(binding.navAnimeMovie, bottomTagInfo)
                            7 -> setBottomIcon(binding.navAnimeTv, bottomTagInfo)
                        }
                    }
                }
            } else {
                // An empty list triggers another request, at most three in all; after that the tab
                // bar stays empty. The loading dialog closes on every emission, empty or not.
                if (retryTimes < 3) {
                    mViewModel.getBottomTagInfo()
                    retryTimes++
                }
            }
            DialogUtil.closeLoadingDialog(requireActivity())
        })
        mViewModel.mShowPageTag.observe(viewLifecycleOwner, Observer {
            Timber.i("接收页面Tag: $it")
            // Page tags: 111 porn, 112 movie, 113 tv, 114 music, 115 anime movie, 116 anime series, 888 mine
            when (it) {
                // 一级色情菜单
                111 -> {
                    // With the lock off, the adult page is shown and the cached lock page is
                    // dropped.
                    if (!APP.pronLockState) {
                        //未激活密码锁
                        mPornFragment ?: run { mPornFragment = PronMainFragment() }
                        setFragmentPosition(mPornFragment, it)
                        DataReportUtils.postReport("BOTTOM_BUTTON", "APP", null, 0, 0L, "porn")
                        mPornLockFragment = null
                    } else {
                        //激活密码锁
                        if (pornSwitch != 1 && pornSwitch != 2) {
                            // 隐藏色情菜单
                            // 显示电影
                            mMovieFragment ?: run { mMovieFragment = MoviePagerFragment() }
                            // Tag 112 is passed instead of 111, so the movie tab is highlighted
                            // rather than the adult tab.
                            setFragmentPosition(mMovieFragment, 112)
                            DataReportUtils.postReport("BOTTOM_BUTTON", "APP", null, 0, 0L, "movie")
                        } else if (pornSwitch == 2) {
                            //激活色情菜单
                            mPornFragment ?: run { mPornFragment = PronMainFragment() }
                            setFragmentPosition(mPornFragment, it)
                            DataReportUtils.postReport("BOTTOM_BUTTON", "APP", null, 0, 0L, "porn")
                            mPornLockFragment = null
                        } else {
                            //加锁色情菜单
                            mPornLockFragment ?: run { mPornLockFragment = PornLockFragment() }
                            // With the lock active, pornSwitch 1 shows the lock page under the
                            // adult tag.
                            setFragmentPosition(mPornLockFragment, it)
                            DataReportUtils.postReport(
                                "BOTTOM_BUTTON",
                                "APP",
                                null,
                                0,
                                0L,
                                "porn_lock"
                            )
                        }

                    }
                }
                112 -> {
                    mMovieFragment ?: run { mMovieFragment = MoviePagerFragment() }
                    setFragmentPosition(mMovieFragment, it)
                    DataReportUtils.postReport("BOTTOM_BUTTON", "APP", null, 0, 0L, "movie")
                }
                113 -> {
                    mTvFragment ?: run { mTvFragment = TvHubFragment() }
                    setFragmentPosition(mTvFragment, it)
                    DataReportUtils.postReport("BOTTOM_BUTTON", "APP", null, 0, 0L, "tv")
                }
                114 -> {
                    mMusicFragment ?: run { mMusicFragment = MusicPagerFragment() }
                    setFragmentPosition(mMusicFragment, it)
                    DataReportUtils.postReport("BOTTOM_BUTTON", "APP", null, 0, 0L, "music")
                }
                115 -> {
                    mAnimeMovieFragment ?: run { mAnimeMovieFragment = AnimeMoviePagerFragment() }
                    setFragmentPosition(mAnimeMovieFragment, it)
                    DataReportUtils.postReport("BOTTOM_BUTTON", "APP", null, 0, 0L, "anime_movie")
                }
                116 -> {
                    mAnimeSeriesFragment ?: run { mAnimeSeriesFragment = AnimeSeriesPagerFragment() }
                    setFragmentPosition(mAnimeSeriesFragment, it)
                    DataReportUtils.postReport("BOTTOM_BUTTON", "APP", null, 0, 0L, "anime_tv")
                }
                888 -> {
                    mMyFragment ?: run { mMyFragment = MyFragment() }
                    setFragmentPosition(mMyFragment, it)
                    DataReportUtils.postReport("BOTTOM_BUTTON", "APP", null, 0, 0L, "my")
                }
            }
        })
        mViewModel.mShareConfig.observe(viewLifecycleOwner, Observer {
            Timber.i("分享配置： $it")
            if (it != null) {
                // Only a non-null config is passed on; openShareRemoveAd decides whether the
                // dialog appears.
                openShareRemoveAd(it)
            }
        })
        mViewModel.mRedPoint.observe(viewLifecycleOwner, Observer {
            // Badge rule: 1 to 99 shows the number, above 99 shows "...", and zero or negative
            // removes the badge; for example, 150 shows "...".
            if (it in 1..99) {
                mMineView?.setRedPointCount(it.toString())
            } else if (it > 99) {
                mMineView?.setRedPointCount("...")
            } else {
                mMineView?.removeRedPoint()
            }
        })
    }

    private fun initData() {
        // The tag-list observer closes this dialog on its first emission.
        DialogUtil.createLoadingDialog(requireActivity())
        mViewModel.getBottomTagInfo()
    }

    private fun setBottomIcon(view: IconTextView, tagInfo: BottomTagInfo) {
        // enabled: 1 locked, 2 unlocked, anything else hides the tab
        if (tagInfo.enabled == 1 || tagInfo.enabled == 2) {
            // view.tag holds the tag id that the click sends back to the ViewModel, so tabs switch
            // pages through mShowPageTag rather than directly.
            view.text = tagInfo.title
            view.tag = tagInfo.tagId
            view.visibility = View.VISIBLE
            view.setOnClickListener {
                mViewModel.setShowPageTag(it.tag as Int)
            }

            var lastTagFragment: Fragment? = null
            when (tagInfo.tagId) {
                111 -> {
                    view.setIcon(R.drawable.vector_video)

                    // Both adult pages are prepared, because the observer picks one from the lock
                    // state when the tag arrives.
                    if (mPornFragment == null) {
                        mPornFragment = PronMainFragment()
                    }
                    if (mPornLockFragment == null) {
                        mPornLockFragment = PornLockFragment()
                    }
                    // The enabled value is stored in three places: the local pornSwitch for the
                    // tag observer, AppConfig, and the ViewModel's mPornSwitch, which the
                    // activity's checkPron reads.
                    pornSwitch = tagInfo.enabled
                    AppConfig.setPronSwitch(tagInfo.enabled)
                    mViewModel.setMPornSwitch(pornSwitch)
                    // This tab's first page is the adult page when enabled is 2 or the lock is
                    // off, and the lock page otherwise.
                    lastTagFragment = if (pornSwitch == 2 || !APP.pronLockState)
                        mPornFragment
                    else
                        mPornLockFragment
                    mBottomButtonMap[111] = view
                }
                112 -> {
                    view.setIcon(R.drawable.vector_movie)
                    mMovieFragment ?: run { mMovieFragment = MoviePagerFragment() }
                    lastTagFragment = mMovieFragment
                    mBottomButtonMap[112] = view
                }
                113 -> {
                    view.setIcon(R.drawable.vector_tv)
                    mTvFragment ?: run { mTvFragment = TvHubFragment() }
                    lastTagFragment = mTvFragment
                    mBottomButtonMap[113] = view
                }
                114 -> {
                    view.setIcon(R.drawable.vector_music)
                    mMusicFragment ?: run { mMusicFragment = MusicPagerFragment() }
                    lastTagFragment = mMusicFragment
                    mBottomButtonMap[114] = view
                }
                115 -> {
                    view.setIcon(R.drawable.vector_movie)
                    mAnimeMovieFragment ?: run { mAnimeMovieFragment = AnimeMoviePagerFragment() }
                    lastTagFragment = mAnimeMovieFragment
                    mBottomButtonMap[115] = view
                }
                116 -> {
                    view.setIcon(R.drawable.vector_tv)
                    mAnimeSeriesFragment ?: run { mAnimeSeriesFragment = AnimeSeriesPagerFragment() }
                    lastTagFragment = mAnimeSeriesFragment
                    mBottomButtonMap[116] = view
                }
                888 -> {
                    view.setIcon(R.drawable.vector_mine)
                    mMineView = view
                    mMyFragment ?: run { mMyFragment = MyFragment() }
                    lastTagFragment = mMyFragment
                    mBottomButtonMap[888] = view
                    // The red-point count is requested only once the mine tab exists, and
                    // mMineView is set first so the badge observer has a view to update.
                    mViewModel.getRedPointCount()
                }
            }
            // A stored 0 means no remembered tab. A remembered tag that matches no enabled tab in
            // the first eight entries is treated as 0, so the default-open tab is used.
            val savedTag = MMKVUtils.getInt("LAST_OPEN_PAGE_TAG", 0)
            val currentTag = if (mViewModel.mBottomTagInfoList.value?.take(8)
                    ?.any { it.tagId == savedTag && (it.enabled == 1 || it.enabled == 2) } == true
            ) savedTag else 0
            // This runs once per tab entry. With no remembered tab, each entry with defaultOpen 1
            // is shown in turn and the last one wins; with a remembered tab, only its own entry
            // switches. Example: with 113 saved and tv enabled, only the tv call shows its page.
            if (currentTag == 0) {
                //默认显示页面：(defaultOpen=1 默认显示)
                if (tagInfo.defaultOpen == 1 && lastTagFragment != null) {
                    setFragmentPosition(lastTagFragment, tagInfo.tagId)
                }
            } else {
                if (currentTag == tagInfo.tagId && lastTagFragment != null) {
                    setFragmentPosition(lastTagFragment, currentTag)
                }
            }
        } else {
            // A disabled adult tab still writes its value to AppConfig, but pornSwitch and the
            // ViewModel keep their earlier values.
            view.visibility = View.GONE
            if (111 == tagInfo.tagId) {
                AppConfig.setPronSwitch(tagInfo.enabled)
            }
        }

    }

    private fun setFragmentPosition(fragment: Fragment?, tagId: Int) {
        Timber.i("切换到页面：$tagId")
        // Every switch stops Jzvd playback, and the "list" player is released too unless a
        // picture-in-picture float window is running.
        Jzvd.releaseAllVideos()
        if (!PIPManager.getInstance().isStartFloatWindow)
            VideoViewManager.instance().releaseByTag("list")
        val fm = childFragmentManager
        val transaction = fm.beginTransaction()

        currentFragment = fragment
        currentFragment?.let { fg ->
            lastFragment?.let {
                // The previous page gets onPause called directly, because hide alone leaves its
                // lifecycle state unchanged.
                it.onPause()
                transaction.hide(it)
            }
            // A fragment not yet added is first removed in its own transaction, then added to
            // R.id.ll_frameLayout in the main one; pages already added are only shown.
            fg.takeIf { !it.isAdded }?.let {
                fm.beginTransaction().remove(it).commitAllowingStateLoss()
                transaction.add(R.id.ll_frameLayout, it)
            }
            lastFragment = fg
            // If the same page is chosen twice, it is hidden and shown in one transaction and ends
            // up visible.
            transaction.show(fg)
            transaction.commitAllowingStateLoss()

            // A tag with no registered tab view switches the page but leaves the selection
            // unchanged; a null fragment does neither.
            mBottomButtonMap[tagId]?.let {
                it.isEnabled = true
                performClick(it)
            }
        }
    }

    private fun performClick(child: View) {
        mOldSelect?.isSelected = false
        mOldSelect = child
        child.isSelected = true
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The selection and the map point at views of the destroyed layout, so they are cleared
        // before the binding is released.
        if (mOldSelect != null) {
            mOldSelect = null
        }
        if (mBottomButtonMap.isNotEmpty())
            mBottomButtonMap.clear()
        mDataBinding?.unbind()
        mDataBinding = null
    }

    private fun openShareRemoveAd(shareConfigBean: ShareConfigBean) {
        // Returns early while a dialog is already showing, so repeated config emissions do not
        // stack dialogs.
        if (shareDialog != null && shareDialog!!.isShowing)
            return

        // The dialog is shown only while the stored show count is below maxDialogNum and appSwitch
        // is 1; for example, maxDialogNum 3 allows counts 0, 1 and 2. Learn more, cancel and close
        // raise the count; the share button does not, but it turns off APP.canShowBackAd.
        if (AppConfig.getShareDialogShowCount() < shareConfigBean.maxDialogNum && shareConfigBean.appSwitch == 1) {
            val builder = AlertDialog.Builder(requireActivity(), R.style.NoBackGroundDialog)
            val dialogView = layoutInflater.inflate(R.layout.dialog_share_remove_ad, null)
            val tvTips = dialogView.findViewById<TextView>(R.id.tv_share_tip)
            tvTips.text = shareConfigBean.shareTips

            val tvShare = dialogView.findViewById<TextView>(R.id.tv_share)
            if (tvShare != null && !TextUtils.isEmpty(shareConfigBean.removeAds)) {
                tvShare.text = shareConfigBean.removeAds
            }
            val tvLearnMore = dialogView.findViewById<TextView>(R.id.tv_learn_more)
            if (tvLearnMore != null && !TextUtils.isEmpty(shareConfigBean.learnMore)) {
                tvLearnMore.text = shareConfigBean.learnMore
            }
            val tvCancel = dialogView.findViewById<TextView>(R.id.tv_cancel)
            val ivClose = dialogView.findViewById<ImageView>(R.id.iv_close)

            builder.setView(dialogView)
            // The dialog cannot be cancelled, so it closes only through its own buttons.
            builder.setCancelable(false)
            shareDialog = builder.create()
            shareDialog?.show()

            tvShare!!.setOnClickListener {
                if (!requireActivity().isFinishing) {
                    Share2.Builder(requireActivity())
                        .setContentType("text/plain")
                        .setTextContent("${shareConfigBean.shareDesc}\n${shareConfigBean.shareUrl}")
                        .setTitle("Share")
                        .build()
                        .shareBySystem()
                    shareDialog?.dismiss()
                    DataReportUtils.postReport("APP_LAUNCH_OPEN_SHARE_DIALOG_COUNT", "", "", 0, 0L, "")
                    DataReportUtils.postReport("APP_LAUNCH_SHARE_CLICK_COUNT", "", "", 0, 0L, "")

                    APP.canShowBackAd = false
                }
            }
            tvLearnMore!!.setOnClickListener {
                // This navigates through this fragment's NavController before the dialog is
                // dismissed.
                NavHostFragment.findNavController(this).navigate(R.id.action_nav_mine_to_nav_share_guide)
                shareDialog?.dismiss()
                AppConfig.shareDialogShowIncrease()
                DataReportUtils.postReport("APP_LAUNCH_OPEN_SHARE_DIALOG_COUNT", "", "", 0, 0L, "")
            }
            tvCancel.setOnClickListener {
                shareDialog?.dismiss()
                AppConfig.shareDialogShowIncrease()
                DataReportUtils.postReport("APP_LAUNCH_OPEN_SHARE_DIALOG_COUNT", "", "", 0, 0L, "")
            }
            ivClose.setOnClickListener {
                shareDialog?.dismiss()
                AppConfig.shareDialogShowIncrease()
                DataReportUtils.postReport("APP_LAUNCH_OPEN_SHARE_DIALOG_COUNT", "", "", 0, 0L, "")
            }
            // The window size is set after show(); the width is 80% of the display width, so 1080
            // px gives 864 px, centred.
            val window = shareDialog?.window!!
            val display = requireActivity().windowManager.defaultDisplay
            val lp = window.attributes
            val d = display.width
            lp.width = (d * 0.8).toInt() //宽度为屏幕的0.8
            lp.gravity = Gravity.CENTER
            window.attributes = lp
        }
    }
}
