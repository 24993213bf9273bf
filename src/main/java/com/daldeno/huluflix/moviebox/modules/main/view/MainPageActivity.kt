/*
 * Hosts the navigation graph and runs the start-up sequence: onCreate sets up data binding and the
 * status bar, registers MainPageViewModel observers, then starts loading and an optional jump to a
 * film detail page. Observed results drive two pieces of UI: a one-time home notice dialog built
 * from web tips and, when the fission config is open, a floating treasure box that pulses and
 * opens the earn-money page. Timers posted to the main looper stagger the work: the share config
 * goes out at once, four more requests follow after 5 s, the open ad after 6 s, and the box
 * appears 5 s after its config. PIPManager gets back presses first.
 */
package com.daldeno.huluflix.moviebox.modules.main.view

import android.animation.AnimatorSet
import android.animation.ValueAnimator
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import android.view.Gravity
import android.view.animation.AccelerateDecelerateInterpolator
import android.widget.ImageView
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.navigation.Navigation
import androidx.navigation.findNavController
import cn.jzvd.Jzvd
import com.google.firebase.messaging.FirebaseMessaging
import com.gyf.immersionbar.ImmersionBar
import com.ironsource.mediationsdk.IronSource
import com.lzf.easyfloat.EasyFloat
import com.lzf.easyfloat.enums.SidePattern
import com.sky.fission.web.SonicRuntimeImpl
import com.tencent.sonic.sdk.SonicConfig
import com.tencent.sonic.sdk.SonicEngine
import com.umeng.analytics.MobclickAgent
import com.daldeno.huluflix.moviebox.APP
import com.daldeno.huluflix.moviebox.R
import com.daldeno.huluflix.moviebox.activity.UnlockActivity
import com.daldeno.huluflix.moviebox.ad.AdListener
import com.daldeno.huluflix.moviebox.ad.AdsManager
import com.daldeno.huluflix.moviebox.ad.BaseAd
import com.daldeno.huluflix.moviebox.bean.NewsInfo
import com.daldeno.huluflix.moviebox.fragment.WebViewDialogFragment
import com.daldeno.huluflix.moviebox.modules.main.viewmodel.MainPageViewModel
import com.daldeno.huluflix.moviebox.player.util.PIPManager
import java.io.Serializable
import timber.log.Timber

class MainPageActivity : AppCompatActivity() {
    /**
     * An activity-scoped instance; fragments of this activity that use activityViewModels receive
     * the same object and LiveData.
     */
    private val mViewModel: MainPageViewModel by viewModels()
    private var mDataBinding: ViewDataBinding? = null
    /**
     * Holds the box pulse animation so onDestroy can cancel its infinitely repeating animator; it
     * is set only after showBox inflates the float layout.
     */
    private var boxAnimatorSet: AnimatorSet? = null
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // This runs before the brought-to-front check, so the entry event is logged even for an
        // instance that finishes at once.
        MobclickAgent.onEvent(this, "app_entry", "B.2")
        // A second instance brought to the front is closed right away
        if (intent.flags and Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT != 0) {
            finish()
            return
        }
        // The same fade pair is applied again in finish(), so entering and leaving use matching
        // transitions.
        overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out)
        // The lifecycle owner lets LiveData bound in the layout update with this activity;
        // initView, createObserver and initData then run in that order so observers exist before
        // initData starts the requests.
        mDataBinding = DataBindingUtil.setContentView<ViewDataBinding>(this, R.layout.activity_main_page)
                ?.apply { lifecycleOwner = this@MainPageActivity }
        initView()
        createObserver()
        initData()
    }

    private fun logAdvertiserId() {
        val advertiserId =
            IronSource.getAdvertiserId(this)
        Timber.i("AdvertiserId: $advertiserId")
    }

    private fun initView() {
        initImmersionBar()
    }

    private fun createObserver() {
        // The box is shown only when the bean is non-null and open; a null or closed value does
        // nothing, and each open emission calls showBox again.
        mViewModel.mFissionUrl.observe(this) { fissionUrlBean ->
            fissionUrlBean?.let {
                if (it.open) {
                    showBox()
                }
            }
        }
        // Shows at most one HomeNotice tip: the loop breaks after the first dialog is committed,
        // and if building or adding it throws, the next HomeNotice entry is tried. Other tip types
        // are ignored here.
        mViewModel.mWebDialogBeanMutableLiveData?.observe(this) {
            if (it != null && it.size>0){
                for (tips in it) {
                    if ("HomeNotice" == tips.tipsType && !this.isFinishing) {
                        try {
                            val  homeNoticeDialog = WebViewDialogFragment.newInstance(tips, true)
                            homeNoticeDialog.isCancelable=false
                            val fm = this.supportFragmentManager
                            fm.beginTransaction().let { 
                                it.add(homeNoticeDialog,"homeNotice")
                                // commitAllowingStateLoss lets the add go through even after the
                                // activity state was saved, where commit would throw.
                                it.commitAllowingStateLoss()
                                    }
                            break
                        }catch (e:Throwable){
                            e.printStackTrace()
                        }
                    }
                }
            }
        }
    }

    private fun initData() {
        AdsManager.entryModel(this, AdsManager.MODEL.START)
        Timber.i("initData")
        // The Sonic engine is created only when SonicEngine reports that no instance can be
        // fetched yet, so a new activity does not build a second one.
        if (!SonicEngine.isGetInstanceAllowed()) {
            SonicEngine.createInstance(
                SonicRuntimeImpl(application),
                SonicConfig.Builder().build()
            )
        }
        // The share config is requested at once; the dictionary, ad data, web tips and fission
        // requests wait 5000 ms, one second before the open ad.
        mViewModel.getShareConfig()
        FirebaseMessaging.getInstance().subscribeToTopic("news")
            .addOnCompleteListener { task ->
                var msg = "success"
                if (!task.isSuccessful) {
                    msg = "failed"
                }
                Timber.e(msg)
            }
        Handler(Looper.getMainLooper()).postDelayed({
            mViewModel.getCommonDict()
            mViewModel.getAdData()
            mViewModel.getWebTips()
            mViewModel.getFissionUrl()
        },5000)
        // The open ad is scheduled only when the launching intent has no showAd value, whether
        // null or empty; the same value is passed on to the film detail page below.
        if (TextUtils.isEmpty(intent.getStringExtra("showAd"))) {
            Handler(Looper.getMainLooper()).postDelayed({
                Timber.i("启动延时开屏广告")
                showOpenAd()
            }, 6000)
        }
        // A NewsInfo extra jumps straight to the film detail destination, with the item and showAd
        // in the bundle; any other Serializable, or none, leaves the start destination in place.
        val info: Serializable? = intent.getSerializableExtra("newsInfo")
        if (info is NewsInfo) {
            val navController = Navigation.findNavController(this@MainPageActivity, R.id.nav_host_fragment)
            val bundle = Bundle()
            bundle.putSerializable("newsInfo", info)
            bundle.putString("showAd", intent.getStringExtra("showAd"))
            navController.navigate(R.id.action_global_nav_film_detail, bundle)
        }
    }

    private fun initImmersionBar() {
        ImmersionBar.with(this).statusBarColor(R.color.main_title_bg).statusBarAlpha(0.1f).init()
    }

    /**
     * Keeps showOpenAd from starting a second request; only onAdClose clears it, so no new open ad
     * is requested until the previous one reports close.
     */
    private var interAdIsShow = false
    fun showOpenAd() {
        if (!interAdIsShow) {
            interAdIsShow = true
            Timber.i("展示开屏位置插屏广告")
            AdsManager.LoadAndShowAd(this, "open_ad", object : AdListener {
                override fun onAdClose(baseAd: BaseAd<*>, shown: Boolean, reason: String?) {
                    interAdIsShow = false
                }

                override fun onAdShow(baseAd: BaseAd<*>, shown: Boolean, reason: String?) {
                    Timber.i("onAdShow")
                }

                override fun onAdLoaded(baseAd: BaseAd<*>, success: Boolean, reason: String?) {
                    Timber.i("onAdLoaded")
                }

                override fun onAdClicked(baseAd: BaseAd<*>) {
                    Timber.i("onAdClicked")
                }
            })
        }
    }

    /**
     * Acts only when the current page tag is TAG_PORN and mPornSwitch is 1; it then sets TAG_PORN
     * again through the ViewModel on the next main-loop pass. Any exception is swallowed.
     */
    fun checkPron() {
        Timber.i("检查小视频锁")
        try {
            val i = mViewModel.mShowPageTag.value
            if (i != null && i == TAG_PORN) {
                if (mViewModel.mPornSwitch == 1) {
                    val handler = Handler(Looper.getMainLooper())
                    handler.post {
                        mViewModel.setShowPageTag(TAG_PORN)
                    }
                }
            }
        } catch (e: Throwable) {
        }
    }

    override fun onPause() {
        super.onPause()
        MobclickAgent.onPause(this)
        // Jzvd pauses and resumes its current player along with the activity.
        Jzvd.goOnPlayOnPause()
    }

    override fun onResume() {
        super.onResume()
        MobclickAgent.onResume(this)
        Jzvd.goOnPlayOnResume()
    }

    override fun onDestroy() {
        super.onDestroy()
        // The binding and the animator are dropped so the destroyed activity's views are not held;
        // all Jzvd videos are released only when APP.isJumpAd is set.
        mDataBinding?.unbind()
        mDataBinding = null
        boxAnimatorSet?.cancel()
        boxAnimatorSet = null
        if (this.javaClass != UnlockActivity::class.java) {
            if (APP.isJumpAd) {
                Jzvd.releaseAllVideos()
            }
        }
    }

    override fun finish() {
        super.finish()
        // The fade is applied after super.finish() so it replaces the default exit animation,
        // including the early finish in onCreate.
        overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out)
    }

    override fun onSupportNavigateUp(): Boolean {
        val navController = findNavController(R.id.nav_host_fragment)
        return navController.navigateUp()
    }
    override fun onBackPressed() {
        // PIPManager handles the back press first; normal back navigation runs only when it
        // returns false.
        if (!PIPManager.getInstance().onBackPress()) {
            super.onBackPressed()
        }
    }
    private fun showBox(){
        // The float window appears 5 s after an open config arrives, tagged TREASURE_BOX_TAG,
        // placed at the bottom-end with offset (0, -300) and snapping to a horizontal side.
        Handler(Looper.getMainLooper()).postDelayed({
            EasyFloat.with(this).setSidePattern(SidePattern.RESULT_HORIZONTAL)
                .setTag("TREASURE_BOX_TAG").setImmersionStatusBar(true)
                .setGravity(Gravity.END or Gravity.BOTTOM,0,-300)
                .setLayout(R.layout.float_custom) {
                    val imageView = it.findViewById<ImageView>(R.id.iv_treasure_box)
                    val set = AnimatorSet()
                    var isChange = false
                    var count = 0
                    // One pulse scales 0.5 up to 1.2 and back in 1500 ms, repeating until
                    // onDestroy cancels boxAnimatorSet.
                    val scaleAnimator = ValueAnimator.ofFloat(0.5f, 1.2f, 0.5f)
                    scaleAnimator.duration = 1500
                    scaleAnimator.repeatCount = ValueAnimator.INFINITE
                    scaleAnimator.interpolator = AccelerateDecelerateInterpolator()
                    // Pulse the box and switch to the next frame on each shrink
                    scaleAnimator.addUpdateListener { animation ->
                        val currentValue = animation.animatedValue as Float
                        imageView.scaleX = animation.animatedValue as Float
                        imageView.scaleY = animation.animatedValue as Float
                        // isChange allows one image switch per shrink: it is set when the scale
                        // drops below 0.6 and cleared only above 0.8. The first frame (0.5)
                        // already triggers a switch, so count runs 1, 2, … and images go box_2 …
                        // box_6, then box_1 at count 6. A cycle's closing 0.5 and the next cycle's
                        // opening 0.5 fall in one below-0.6 stretch and count once.
                        if (currentValue < 0.6 && !isChange) {
                            isChange = true
                            count++
                            when {
                                count % 6 == 0 -> {
                                    imageView.setImageResource(R.drawable.treasure_box_1)
                                }
                                count % 6 == 1 -> {
                                    imageView.setImageResource(R.drawable.treasure_box_2)
                                }
                                count % 6 == 2 -> {
                                    imageView.setImageResource(R.drawable.treasure_box_3)
                                }
                                count % 6 == 3 -> {
                                    imageView.setImageResource(R.drawable.treasure_box_4)
                                }
                                count % 6 == 4 -> {
                                    imageView.setImageResource(R.drawable.treasure_box_5)
                                }
                                count % 6 == 5 -> {
                                    imageView.setImageResource(R.drawable.treasure_box_6)
                                }
                            }
                            imageView.invalidate()
                        }
                        if (currentValue > 0.8) {
                            isChange = false
                        }
                    }
                    set.play(scaleAnimator)
                    set.start()
                    boxAnimatorSet = set
                    // Tapping the box sends the activity's nav host to the earn-money web page.
                    imageView.setOnClickListener {
                        Navigation.findNavController(
                            this@MainPageActivity,
                            R.id.nav_host_fragment
                        ).navigate(R.id.action_global_earnMoneyWebViewFragment)
                    }
                }.show()
        }, 5 * 1000)
    }
}
