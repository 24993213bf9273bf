/*
 * Template for the app's screens. onCreate sets the layout from getLayoutId(), then runs the
 * immersion bar, initView() and initData() in that order, so a subclass finds its views in
 * initView() before initData() uses them. After that it may show the banner, and once per process
 * it sends the user to UnlockActivity when a password is stored. onResume and onPause report each
 * screen to the analytics agent.
 */
package com.daldeno.huluflix.moviebox.activity;

import android.os.Bundle;
import android.text.TextUtils;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import com.gyf.immersionbar.ImmersionBar;
import com.umeng.analytics.MobclickAgent;
import com.daldeno.huluflix.moviebox.APP;
import com.daldeno.huluflix.moviebox.utils.AppConfig;

import andy.base.AdFBHelper;

/**
 * Base of the app's screens: getLayoutId() gives the content, then initView() and initData() run.
 * The first enforced screen of a run asks for the app password when one is set (UnlockActivity);
 * screens that keep initAd() true get the banner ad unless the user is ad-free.
 */
public abstract class BaseActivity extends AppCompatActivity {

    /** Whether opening this screen fades in; a screen turns it off in getLayoutId(). */
    protected boolean isOpenTransition = true;

    /** The run of the app (its Application) whose first enforced screen asked for the password. */
    private static Object sLockAskedIn;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getLayoutId());
        // getLayoutId() has already run above, so a subclass that clears isOpenTransition there
        // skips the fade.
        if (isOpenTransition) {
            overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
        }
        initImmersionBar();
        initView();
        initData();
        // Both the screen's own choice and the global ad switch must allow the banner. initAd() is
        // checked first, so a subclass returning false never reaches AppConfig.
        if (initAd() && AppConfig.getAdSwitch()) {
            AdFBHelper.showBanner(this);
        }
        // Comparing with getApplication() rather than a plain flag means a new process, with a new
        // Application object, asks again, while later screens in the same run do not.
        // UnlockActivity is excluded so it never launches itself.
        if (isEnforce() && getClass() != UnlockActivity.class && sLockAskedIn != getApplication()) {
            // This is recorded before the password is looked up, so a run with no stored password
            // also stops checking after its first enforced screen.
            sLockAskedIn = getApplication();
            if (!TextUtils.isEmpty(APP.mACache.getAsString("APP_PASSWORD"))) {
                UnlockActivity.startMe(this);
            }
        }
    }

    protected abstract int getLayoutId();

    protected abstract void initView();

    protected abstract void initData();

    protected void initImmersionBar() {
        ImmersionBar.with(this).init();
    }

    /** Whether this screen shows the banner ad. */
    protected boolean initAd() {
        return true;
    }

    /** Whether the app password is asked for on this screen. */
    protected boolean isEnforce() {
        return true;
    }

    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }
}
