/*
 * Shows a numeric password pad over a blurred view and acts as its own input listener. A match
 * flips the app-wide lock flag and, through the view model shared with the activity, requests the
 * adult tab again. A miss shows an error toast.
 */
package com.daldeno.huluflix.moviebox.modules.lock.view

import android.graphics.Color
import android.graphics.Typeface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import com.daldeno.huluflix.moviebox.APP
import com.daldeno.huluflix.moviebox.R
import com.daldeno.huluflix.moviebox.databinding.FragmentPornLockBinding
import com.daldeno.huluflix.moviebox.modules.main.view.TAG_PORN
import com.daldeno.huluflix.moviebox.modules.main.viewmodel.MainPageViewModel
import com.daldeno.huluflix.moviebox.utils.ToastUtils
import com.nightonke.blurlockview.BlurLockView
import com.nightonke.blurlockview.Password

/**
 * Stands in the adult tab while it is locked: the app password opens it. A correct password
 * clears APP.pronLockState and asks the main page for the adult tab again, which then shows the
 * content page.
 */
class PornLockFragment : Fragment(), BlurLockView.OnPasswordInputListener {

    /**
     * Null outside the view's lifetime, so initView and onCreateView reach it through safe calls.
     */
    private var mBinding: FragmentPornLockBinding? = null

    /**
     * Scoped to the activity, so this is the same instance that any other fragment of the activity
     * gets from activityViewModels.
     */
    private val mViewModel: MainPageViewModel by activityViewModels()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        mBinding = FragmentPornLockBinding.inflate(inflater, container, false)
        initView()
        return mBinding?.root
    }

    private fun initView() {
        mBinding?.apply {
            tvPornTip.setText(R.string.porn_lock_tip)
            // flLock is the view the lock pad blurs behind it, at the radius set below.
            blurLockView.setBlurredView(flLock)
            // The same password as the app lock screen; with none set the lock cannot be opened.
            blurLockView.setCorrectPassword(APP.mACache.getAsString("APP_PASSWORD"))
            blurLockView.setLeftButton("")
            blurLockView.setRightButton(getString(R.string.delete))
            blurLockView.setTypeface(Typeface.DEFAULT)
            blurLockView.setType(Password.NUMBER, false)
            blurLockView.setBlurRadius(10)
            blurLockView.setTextColor(Color.parseColor("#2cb51f"))
            blurLockView.setOnPasswordInputListener(this@PornLockFragment)
        }
    }

    override fun correct(inputPassword: String?) {
        // The flag is cleared before the tag is set, so code that reacts to the tag already sees
        // the tab unlocked.
        APP.pronLockState = false
        mViewModel.setShowPageTag(TAG_PORN)
    }

    override fun incorrect(inputPassword: String?) {
        // requireContext throws if the fragment is detached; the toast itself gets the application
        // context.
        ToastUtils.showToastCustom(requireContext().applicationContext, R.string.password_error)
    }

    /**
     * Nothing is done per input; only correct and incorrect act.
     */
    override fun input(inputPassword: String?) {
    }

    override fun onDestroyView() {
        super.onDestroyView()
        mBinding = null
    }
}
