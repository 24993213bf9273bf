package com.daldeno.huluflix.moviebox.modules.movie.view

import android.content.res.Configuration
import android.text.TextUtils
import android.view.Gravity
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.cardview.widget.CardView
import androidx.fragment.app.Fragment
import com.blankj.utilcode.util.ToastUtils
import com.facebook.CallbackManager
import com.daldeno.huluflix.moviebox.R
import com.daldeno.huluflix.moviebox.bean.NewsInfo
import com.daldeno.huluflix.moviebox.databinding.FragmentFilmDetailBinding
import com.daldeno.huluflix.moviebox.player.component.IControlViewEvent
import com.daldeno.huluflix.moviebox.player.component.ITitleEvent
import com.daldeno.huluflix.moviebox.player.util.PIPManager
import com.daldeno.huluflix.moviebox.utils.AppConfig
import com.daldeno.huluflix.moviebox.utils.DataReportUtils
import com.daldeno.huluflix.moviebox.utils.DbUtils

class FilmDetailFragment : Fragment(), ITitleEvent, IControlViewEvent {
    lateinit var mNewsInfo: NewsInfo

    private lateinit var mPIPManager: PIPManager

    private var mDataBinding: FragmentFilmDetailBinding? = null
    private var mSharePopupWindow: SharePopupWindow? = null
    private var mCallbackManager: CallbackManager? = null

    private var mShareTipDialog: AlertDialog? = null   //分享openshareDialog

    private var mCamTipDialog: AlertDialog? = null //打开开关的提示框

    private var isOpenShare = false

    private fun openShareDialog(newsInfo: NewsInfo) {
        // Only one share UI is shown at a time: either the popup or this prompt.
        if (mSharePopupWindow != null && mSharePopupWindow!!.isShowing) {
            return
        }

        if (mShareTipDialog != null && mShareTipDialog!!.isShowing) {
            return
        }

        // isOpenShare blocks a second prompt until the share or close button clears it.
        if (TextUtils.isEmpty(newsInfo.shareUrl) || TextUtils.isEmpty(newsInfo.shareDesc) || isOpenShare) {
            return
        }

        isOpenShare = true
        var shareTips = newsInfo.shareTips
        // With no shareTips, the title is formatted into share_content.
        if (TextUtils.isEmpty(newsInfo.shareTips)) {
            shareTips = String.format(getString(R.string.share_content), newsInfo.title)
        }

        // 使用自定义的View
        val dialog = AlertDialog.Builder(requireActivity(), R.style.NoBackGroundDialog)
        val view: View = layoutInflater.inflate(R.layout.dialog_share, null)

        val tv_desc =
            view.findViewById<View>(R.id.tv_share_tip) as TextView
        val cv_share = view.findViewById<View>(R.id.cv_share_btn) as CardView
        val iv_close = view.findViewById<View>(R.id.iv_close) as ImageView

        tv_desc.text = shareTips
        dialog.setView(view)
        dialog.setCancelable(true)
        mShareTipDialog = dialog.create()
        mShareTipDialog?.show()

        DataReportUtils.postReport("PLAY_VIDEO_OPEN_SHARE_DIALOG_COUNT", "", "", 0, 0L, "")
        cv_share.setOnClickListener {
            isOpenShare = false
            mShareTipDialog?.dismiss()

            // One CallbackManager is created lazily and reused by every later share popup.
            if (mCallbackManager == null) {
                mCallbackManager = CallbackManager.Factory.create()
            }

            mSharePopupWindow = SharePopupWindow(
                this@FilmDetailFragment,
                mCallbackManager,
                newsInfo.shareDesc,
                newsInfo.shareUrl
            )
            DataReportUtils.postReport("PLAY_VIDEO_SHARE_CLICK_COUNT", "", "", 0, 0L, "")
            DataReportUtils.postReport(
                "CLICK_SHARE",
                mNewsInfo.newsType,
                mNewsInfo.id,
                mNewsInfo.tagId,
                0L,
                "dialog"
            )
        }

        iv_close.setOnClickListener {
            mShareTipDialog?.dismiss()
            isOpenShare = false
        }

        // The window is read after create() and show(), so it exists here. The width must be set
        // through the attributes after showing.
        val dialogWindow = mShareTipDialog!!.window!!
        val m = requireActivity().windowManager
        val d = m.defaultDisplay // 获取屏幕宽、高用
        val lp = dialogWindow.attributes // 获取对话框当前的参数值
        // Landscape uses the display height, the short side, as the width. A 1920x1080 screen
        // gives a 1080 px dialog; in portrait it gives 1080 * 0.8 = 864 px.
        if (resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE) { // 横屏
            lp.width = d.height
        } else {
            lp.width = (d.width * 0.8).toInt() // 宽度
        }
        lp.gravity = Gravity.CENTER
        dialogWindow.attributes = lp
    }

    private fun openCamTip() {
        mDataBinding?.apply {
            rlCamRemindBg.visibility = View.VISIBLE
            // The initial checkbox state comes from the stored reminders.
            ivCamTip.isSelected = DbUtils.isInCamRemindNews(mNewsInfo)
            ivCamTip.setOnClickListener {
                ivCamTip.isSelected = !ivCamTip.isSelected
                if (ivCamTip.isSelected) {
                    DbUtils.addCamRemindNews(mNewsInfo)
                    ToastUtils.showLong(R.string.add_hd_tip)
                } else {
                    // An empty id skips the delete, but the removal toast still shows.
                    if (!TextUtils.isEmpty(mNewsInfo.id)) {
                        DbUtils.removeCamRemindNews(mNewsInfo.id)
                    }

                    ToastUtils.showLong(R.string.remove_reserve_tip)
                }
            }

            rlCamRemindBg.setOnClickListener {
                ivCamTip.isSelected = !ivCamTip.isSelected
                if (ivCamTip.isSelected) {
                    DbUtils.addCamRemindNews(mNewsInfo)
                    ToastUtils.showLong(R.string.add_hd_tip)
                } else {
                    if (!TextUtils.isEmpty(mNewsInfo.id)) {
                        DbUtils.removeCamRemindNews(mNewsInfo.id)
                    }

                    ToastUtils.showLong(R.string.remove_reserve_tip)
                }
            }
        }

        // The remind toggle above is always wired up. Only the one-time prompt below depends on
        // the saved flag.
        if (AppConfig.isRemindCamTip()) {
            return
        }

        // 使用自定义的View
        val dialog = AlertDialog.Builder(requireActivity(), R.style.NoBackGroundDialog)
        val view: View = layoutInflater.inflate(R.layout.dialog_cam_remind, null)

        val iv_cam_close =
            view.findViewById<View>(R.id.iv_cam_close) as ImageView
        val iv_switch = view.findViewById<View>(R.id.iv_remind_switch) as ImageView
        // The switch starts on, so Continue adds the reminder unless the user turns it off.
        iv_switch.isSelected = true
        val tv_continue =
            view.findViewById<View>(R.id.tv_continue) as TextView
        dialog.setView(view)
        dialog.setCancelable(true)
        mCamTipDialog = dialog.create()
        mCamTipDialog?.show()
        mPIPManager.pause()
        // Playback stays paused while the prompt is up. Any dismissal resumes it, including back
        // or tapping outside.
        mCamTipDialog?.setOnDismissListener { mPIPManager.resume() }
        iv_cam_close.setOnClickListener {
            mCamTipDialog?.dismiss()
            mPIPManager.resume()
        }

        iv_switch.setOnClickListener {
            iv_switch.isSelected = !iv_switch.isSelected
        }

        tv_continue.setOnClickListener {
            mCamTipDialog?.dismiss()
            mPIPManager.resume()
            if (iv_switch.isSelected) {
                mDataBinding?.ivCamTip?.isSelected = true
                DbUtils.addCamRemindNews(mNewsInfo)
            }
        }

        val dialogWindow = mCamTipDialog!!.window!!
        val m = requireActivity().windowManager
        val d = m.defaultDisplay // 获取屏幕宽、高用
        val lp = dialogWindow.attributes // 获取对话框当前的参数值
        if (resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE) { // 横屏
            lp.width = d.height
        } else {
            // Portrait width is 95% of the screen, e.g. 1080 * 0.95 = 1026 px.
            lp.width = (d.width * 0.95).toInt() // 宽度
        }
        lp.gravity = Gravity.CENTER
        dialogWindow.attributes = lp
        // The flag is saved once the prompt has been shown, so it appears at most once per saved
        // state.
        AppConfig.saveRemindCamTip()
    }

}
