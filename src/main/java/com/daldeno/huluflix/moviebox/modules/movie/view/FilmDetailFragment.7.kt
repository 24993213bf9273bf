package com.daldeno.huluflix.moviebox.modules.movie.view

import android.content.res.Configuration
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import android.view.Gravity
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.Fragment
import com.blankj.utilcode.util.ToastUtils
import com.jeffmony.downloader.VideoDownloadManager
import com.jeffmony.downloader.model.VideoTaskItem
import com.daldeno.huluflix.moviebox.APP
import com.daldeno.huluflix.moviebox.R
import com.daldeno.huluflix.moviebox.ad.AdListener
import com.daldeno.huluflix.moviebox.ad.AdsManager
import com.daldeno.huluflix.moviebox.ad.BaseAd
import com.daldeno.huluflix.moviebox.bean.NewsInfo
import com.daldeno.huluflix.moviebox.bean.ShareConfigBean
import com.daldeno.huluflix.moviebox.databinding.DialogShareRemoveAdBinding
import com.daldeno.huluflix.moviebox.datasource.DataSource
import com.daldeno.huluflix.moviebox.ext.nav
import com.daldeno.huluflix.moviebox.player.component.ExoTitleView
import com.daldeno.huluflix.moviebox.player.component.IControlViewEvent
import com.daldeno.huluflix.moviebox.player.component.ITitleEvent
import com.daldeno.huluflix.moviebox.utils.AppConfig
import com.daldeno.huluflix.moviebox.utils.DataReportUtils
import com.daldeno.huluflix.moviebox.utils.DbUtils
import com.daldeno.huluflix.moviebox.utils.Utils
import gdut.bsx.share2.Share2

class FilmDetailFragment : Fragment(),
    ITitleEvent, IControlViewEvent {


    private var mExoTitleView: ExoTitleView? = null
    internal lateinit var mNewsInfo: NewsInfo

    private var shareDialog: AlertDialog? = null


    internal fun openShareRemoveAd(shareConfigBean: ShareConfigBean, type: DataReportUtils.AdType) {
        // Only one share dialog is shown at a time; a repeat call while it is visible is ignored,
        // but a dismissed dialog is replaced by a new one.
        shareDialog?.apply {
            if (isShowing) {
                return
            }
        }

        val builder  =
            AlertDialog.Builder(requireActivity(), R.style.NoBackGroundDialog)
        // Kept as a nullable var so whichever button runs first can unbind and clear it; the other
        // handlers' bind?.unbind() then does nothing.
        var bind: DialogShareRemoveAdBinding? = DialogShareRemoveAdBinding.inflate(layoutInflater)
        bind?.apply {
            builder.setView(root)

            tvShareTip.text = shareConfigBean.shareTips
            // An empty config string keeps the label text from the layout.
            if (!TextUtils.isEmpty(shareConfigBean.removeAds)) {
                tvShare.text = shareConfigBean.removeAds
            }

            if (!TextUtils.isEmpty(shareConfigBean.learnMore)) {
                tvLearnMore.text = shareConfigBean.learnMore
            }
            tvShare.setOnClickListener {
                // When the activity is finishing, nothing else runs either: the dialog stays open,
                // and no flag, counter or report is changed.
                if (!requireActivity().isFinishing) {
                    Share2.Builder(requireActivity())
                        .setContentType("text/plain").setTextContent(shareConfigBean.shareDesc + "\n" + shareConfigBean.shareUrl)
                        .setTitle("Share")
                        .build().shareBySystem()

                    shareDialog?.dismiss()
                    // Only the share path clears this flag; cancel, close and learn more leave it
                    // unchanged.
                    APP.canShowBackAd = false
                    // Share, cancel and close all increment this counter; learn more does not.
                    AppConfig.shareDialogShowIncrease()
                    // PLAY and FAST_FORWARD each send a dialog-close report plus a share-click
                    // report; any other ad type sends nothing.
                    when (type) {
                        DataReportUtils.AdType.PLAY -> {
                            DataReportUtils.postReport(
                                "PLAY_AD_CLOSE_SHARE_DIALOG_COUNT",
                                "",
                                "",
                                0,
                                0L,
                                ""
                            )
                            DataReportUtils.postReport(
                                "PLAY_AD_CLOSE_SHARE_CLICK_COUNT",
                                "",
                                "",
                                0,
                                0L,
                                ""
                            )
                        }
                        DataReportUtils.AdType.FAST_FORWARD -> {
                            DataReportUtils.postReport(
                                "FAST_FORWARD_AD_CLOSE_SHARE_DIALOG_COUNT",
                                "",
                                "",
                                0,
                                0L,
                                ""
                            )
                            DataReportUtils.postReport(
                                "FAST_FORWARD_AD_CLOSE_SHARE_CLICK_COUNT",
                                "",
                                "",
                                0,
                                0L,
                                ""
                            )
                        }
                        else -> {}
                    }
                    bind?.unbind()
                    bind = null
                }
            }
            tvLearnMore.setOnClickListener {
                shareDialog?.dismiss()
                nav(this@FilmDetailFragment).navigate(FilmDetailFragmentDirections.actionGlobalNavShareGuide())
                when (type) {
                    DataReportUtils.AdType.PLAY -> {
                        DataReportUtils.postReport(
                            "PLAY_AD_CLOSE_SHARE_DIALOG_COUNT",
                            "",
                            "",
                            0,
                            0L,
                            ""
                        )
                    }
                    DataReportUtils.AdType.FAST_FORWARD -> {
                        DataReportUtils.postReport(
                            "FAST_FORWARD_AD_CLOSE_SHARE_DIALOG_COUNT",
                            "",
                            "",
                            0,
                            0L,
                            ""
                        )
                    }
                    else -> {}
                }
                bind?.unbind()
                bind = null
            }
            tvCancel.setOnClickListener {
                shareDialog?.dismiss()
                AppConfig.shareDialogShowIncrease()
                when (type) {
                    DataReportUtils.AdType.PLAY -> {
                        DataReportUtils.postReport(
                            "PLAY_AD_CLOSE_SHARE_DIALOG_COUNT",
                            "",
                            "",
                            0,
                            0L,
                            ""
                        )
                    }
                    DataReportUtils.AdType.FAST_FORWARD -> {
                        DataReportUtils.postReport(
                            "FAST_FORWARD_AD_CLOSE_SHARE_DIALOG_COUNT",
                            "",
                            "",
                            0,
                            0L,
                            ""
                        )
                    }
                    else -> {}
                }
                bind?.unbind()
                bind = null
            }
            ivClose.setOnClickListener {
                shareDialog?.dismiss()
                AppConfig.shareDialogShowIncrease()
                when (type) {
                    DataReportUtils.AdType.PLAY -> {
                        DataReportUtils.postReport(
                            "PLAY_AD_CLOSE_SHARE_DIALOG_COUNT",
                            "",
                            "",
                            0,
                            0L,
                            ""
                        )
                    }
                    DataReportUtils.AdType.FAST_FORWARD -> {
                        DataReportUtils.postReport(
                            "FAST_FORWARD_AD_CLOSE_SHARE_DIALOG_COUNT",
                            "",
                            "",
                            0,
                            0L,
                            ""
                        )
                    }
                    else -> {}
                }
                bind?.unbind()
                bind = null
            }
        }
        // The window is sized after show(), once the dialog has a window, and is centred on
        // screen.
        shareDialog = builder.create()
        shareDialog?.show()
        val window = shareDialog?.window
        val defaultDisplay = requireActivity().windowManager.defaultDisplay
        val layoutParams = window!!.attributes
        // Landscape uses the display height, the shorter side, as the dialog width; portrait uses
        // 80% of the width, e.g. 1080 px wide gives 864 px.
        if (resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            layoutParams.width = defaultDisplay.height
        } else {
            layoutParams.width = (defaultDisplay.width * 0.8).toInt()
        }
        layoutParams.gravity = Gravity.CENTER
        window.attributes = layoutParams

    }

    /**
     * 下载
     * */
    override fun onDownloadClick() {
        // Clicks before mNewsInfo is set are ignored silently.
        if (this::mNewsInfo.isInitialized) {
            // The download is queued in onAdClose whether or not the ad was shown, since isShow is
            // not checked.
            AdsManager.LoadAndShowAd(requireContext(), "movie_down", object : AdListener.CallBack() {
                override fun onAdClose(ad: BaseAd<*>, isShow: Boolean, reason: String?) {
                    super.onAdClose(ad, isShow, reason)

                    // The item is saved locally before its download is queued.
                    DbUtils.addDownloadNews(mNewsInfo)
                    val downloadUrl =
                        Utils.getDownloadUrlWithNewsInfo(mNewsInfo)
                    val videoTaskItem = VideoTaskItem(downloadUrl)

                    val headers: MutableMap<String, String> = HashMap()
                    val referrer = mViewModel.referrer
                    // The header is only sent when a referrer exists; "referer" is the HTTP
                    // spelling of the header name.
                    if (!TextUtils.isEmpty(referrer)) {
                        headers["referer"] = referrer!!
                    }


                    // The download start and its toast run 300 ms later on the main thread.
                    Handler(Looper.getMainLooper()).postDelayed({
                        VideoDownloadManager.getInstance().startDownload(videoTaskItem, headers)
                        ToastUtils.showLong(R.string.start_download)
                    }, 300)
                }

            })
        }

    }

    /**
     * 投屏
     * */
    override fun onCastClick() {
        // Casting only happens when a source URL exists; the stored value goes through
        // Utils.decryptString before it is passed to the cast screen.
        if (!TextUtils.isEmpty(mNewsInfo.sourcePlayUrl)) {
            val bundle = Bundle()
            bundle.putString("ARG_VIDEO_URL", Utils.decryptString(mNewsInfo.sourcePlayUrl))
            nav(this).navigate(R.id.action_nav_film_detail_to_nav_movie_cast, bundle)
            DataReportUtils.postReport("CLICK_CAST", "FILM", mNewsInfo.id, mNewsInfo.tagId, 0, null)
        }
    }

    /**
     * 收藏
     * */
    override fun onFavoriteClick() {
        // Toggles the item: remove if already a favourite, otherwise add, with a matching toast
        // and "remove"/"collect" report.
        if (DataSource.isFavorite(mNewsInfo)) {
            DbUtils.removeFavoriteNews(mNewsInfo)
            ToastUtils.showLong(R.string.remove_favorite)
            DataReportUtils.postReport(
                "CLICK_COLLECT",
                mNewsInfo.newsType,
                mNewsInfo.id,
                mNewsInfo.tagId,
                0,
                "remove"
            )
        } else {
            DbUtils.addFavoriteNews(mNewsInfo)
            ToastUtils.showLong(R.string.add_favorite)
            DataReportUtils.postReport(
                "CLICK_COLLECT",
                mNewsInfo.newsType,
                mNewsInfo.id,
                mNewsInfo.tagId,
                0,
                "collect"
            )
        }
        // The icon is refreshed from the stored state right away and again through
        // setFavoriteIcon() 500 ms later.
        mExoTitleView?.setFavoriteIcon(DataSource.isFavorite(mNewsInfo))
        Handler(Looper.getMainLooper()).postDelayed({
            setFavoriteIcon()
        }, 500)

    }

    /**
     * 分享
     * */
    override fun onShareClick() {
        // Sharing needs both a description and a URL; if either is empty the click does nothing.
        if (!TextUtils.isEmpty(mNewsInfo.shareDesc) && !TextUtils.isEmpty(mNewsInfo.shareUrl)) {
            if (!requireActivity().isFinishing) {
                val shareDesc = StringBuilder()
                    .append(mNewsInfo.shareDesc)
                    .append("\n")
                    .append(mNewsInfo.shareUrl)

                Share2.Builder(requireActivity())
                    .setContentType("text/plain").setTextContent(shareDesc.toString())
                    .setTitle("Share")
                    .build().shareBySystem()
            }
            // The report is sent even when the activity is finishing and no share sheet was
            // opened.
            DataReportUtils.postReport(
                "CLICK_SHARE",
                mNewsInfo.newsType,
                mNewsInfo.id,
                mNewsInfo.tagId,
                0,
                ""
            )
        }

    }


}
