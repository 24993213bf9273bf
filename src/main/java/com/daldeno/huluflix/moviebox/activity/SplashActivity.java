/*
 * Runs the launch screen. It forwards push-notification launches to the push screen; otherwise it
 * shows one locally stored splash ad with a countdown, or goes straight to the main page when no
 * ad is stored. initView binds views and handles push extras. initData checks the network and
 * calls getChannelData, which adds a loading dialog and picks the ad in rotation using an index
 * kept in the cache. MyHandler ticks the shared static count once a second; at zero the skip
 * button becomes the way into the main page. When offline, the refresh view is shown and tapping
 * it retries getChannelData.
 */
package com.daldeno.huluflix.moviebox.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.FragmentTransaction;

import com.blankj.utilcode.util.NetworkUtils;
import com.bumptech.glide.okhttp3.AppGlide;
import com.gyf.immersionbar.ImmersionBar;
import com.umeng.analytics.MobclickAgent;
import com.daldeno.huluflix.moviebox.APP;
import com.daldeno.huluflix.moviebox.R;
import com.daldeno.huluflix.moviebox.bean.AdDataBean;
import com.daldeno.huluflix.moviebox.bean.AdModelBean;
import com.daldeno.huluflix.moviebox.fragment.LoadingDialogFragment;
import com.daldeno.huluflix.moviebox.modules.fcm.view.FcmPushActivity;
import com.daldeno.huluflix.moviebox.modules.main.view.MainPageActivity;
import com.daldeno.huluflix.moviebox.utils.AppConfig;
import com.daldeno.huluflix.moviebox.utils.DbUtils;
import com.daldeno.huluflix.moviebox.utils.ToastUtils;
import com.daldeno.huluflix.moviebox.utils.Utils;
import com.zhouwei.mzbanner.MZBannerView;
import com.zhouwei.mzbanner.holder.MZViewHolder;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

import timber.log.Timber;

public class SplashActivity extends BaseActivity {

    /**
     * Message codes that handleMessage switches on.
     */
    private static final int MESSAGE_COUNT = 1;
    private static final int MESSAGE_ENTRY_HOME = 2;
    /**
     * Seconds left on the countdown. The activity sets it when the ad appears and MyHandler
     * decrements it; it is static so the static handler can reach it.
     */
    private static int count = 0;
    private TextView mRefresh;
    private MyHandler mHandler;
    private Button mBtSkip;
    private MZBannerView mBannerView;
    private ImageView mIvBg;
    private LoadingDialogFragment mLoadingDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Records an app_entry analytics event with the value "B.1" on every launch.
        MobclickAgent.onEvent(SplashActivity.this, "app_entry", "B.1");
    }

    @Override
    protected void onDestroy() {
        // Drops the view, dialog and handler references; MyHandler holds only weak references, so
        // queued ticks cannot keep this instance alive.
        super.onDestroy();
        if (mIvBg != null) {
            mIvBg.setBackground(null);
            mIvBg.setImageDrawable(null);
            mIvBg = null;
        }
        mBtSkip = null;
        mLoadingDialog = null;
        mBannerView = null;
        mRefresh = null;
        mHandler = null;
    }

    @Override
    protected int getLayoutId() {
        // Clears the inherited isOpenTransition flag as a side effect of supplying the layout.
        isOpenTransition = false;
        return R.layout.abc_spalsh;
    }

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        ImmersionBar.with(this).transparentBar().init();
    }

    @Override
    protected boolean initAd() {
        return false;
    }

    @Override
    protected void initView() {
        // Extras are present when the app is opened from a push notification.
        if (getIntent().getExtras() != null) {
            Bundle extras = getIntent().getExtras();
            String mId = extras.getString("id");
            String mTagId = extras.getString("tagId");
            String type = extras.getString("newsType");
            String isShowAd = extras.getString("showAd");
            // Only the exact string "false" turns push ads off; a missing or any other value turns
            // them on.
            if ("false".equals(isShowAd)) {
                APP.canShowPushAd = false;
            } else {
                APP.canShowPushAd = true;
            }
            // Both id and tagId are needed to forward to FcmPushActivity. The rest of initView
            // still runs after finish(); initData then stops at its isFinishing check.
            if (!TextUtils.isEmpty(mId)
                    && !TextUtils.isEmpty(mTagId)) {
                Intent i = new Intent(this, FcmPushActivity.class);
                i.putExtras(extras);
                i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(i);
                finish();
            }

        }
        mBtSkip = findViewById(R.id.load_ad_skip);
        // Built after the skip button is found, because the handler keeps a weak reference to it
        // for the countdown text.
        mHandler = new MyHandler(this, mBtSkip);
        mIvBg = findViewById(R.id.iv_splash_background);
        mBannerView = findViewById(R.id.banner_launch_normal);
        mRefresh = findViewById(R.id.refresh);
        // Retry path for the offline state: hides itself, dismisses any visible loading dialog and
        // runs the ad lookup again.
        mRefresh.setOnClickListener(v -> {
            mRefresh.setVisibility(View.GONE);
            if (mLoadingDialog != null
                    && mLoadingDialog.isVisible()
                    && !isFinishing()) {
                mLoadingDialog.dismissAllowingStateLoss();
            }
            getChannelData();
        });
    }

    @Override
    protected void initData() {
        // Returns when initView already forwarded to the push screen and finished.
        if (isFinishing()) {
            return;
        }
        // With no network, the refresh view is the only way forward.
        if (!NetworkUtils.isConnected()) {
            ToastUtils.showToastCustom(getApplicationContext(), R.string.network_not_connect);
            mRefresh.setVisibility(View.VISIBLE);
            return;
        }
        AppConfig.saveWhichFace(false);

        if (isFinishing()) {
            return;
        }
        getChannelData();


    }

    /**
     * Shows the next splash ad, or goes to the home page when there is none.
     */
    private void getChannelData() {
        if (!NetworkUtils.isConnected()) {
            ToastUtils.showToastCustom(getApplicationContext(), R.string.network_not_connect);
            mRefresh.setVisibility(View.VISIBLE);
            return;
        }
        // The dialog is created once, and the isAdded check keeps a retry from adding it a second
        // time.
        if (mLoadingDialog == null) {
            mLoadingDialog = LoadingDialogFragment.newInstance();
        }
        if (!isFinishing()
                && !mLoadingDialog.isAdded()) {
            FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
            ft.add(mLoadingDialog, "loading");
            ft.commitAllowingStateLoss();
        }

        // Reads the ad group stored under id "1"; no group or an empty list sends the user
        // straight to the main page.
        final AdModelBean ad = DbUtils.getAd("1");
        //banner
        List<AdDataBean> bannerList = null;
        if (ad != null && ad.adsList != null && ad.adsList.size() > 0) {
            int num = 0;
            List<AdDataBean> list = ad.adsList;
            // Round-robin over the ads through a cached index: with 3 ads and a stored 1, ad 1 is
            // shown and 2 is stored; a stored 3 is out of range, so ad 0 is shown and 1 is stored.
            num = APP.mACache.get("SPLASH_AD_COUNT", num);
            if (list.size() > num) {
            } else {
                num = 0;
            }
            // The page list holds only the single ad chosen above.
            bannerList = new ArrayList<>();
            AdDataBean dataBean = list.get(num);
            bannerList.add(dataBean);
            num++;
            APP.mACache.put("SPLASH_AD_COUNT", num);
        }
        final List<AdDataBean> banners = bannerList;
        if (banners != null && banners.size() > 0) {

            // Posted to the skip button, so the UI setup runs from the main thread's message
            // queue.
            mBtSkip.post(() -> {
                // The ad's showDuration sets the countdown length in seconds; zero or a negative
                // value falls back to 3.
                if (ad.showDuration > 0) {
                    count = ad.showDuration;
                } else {
                    count = 3;
                }
                mBtSkip.setText(String.format("%s", count));
                mBtSkip.setVisibility(View.VISIBLE);
                mIvBg.setVisibility(View.GONE);

                // Starts the countdown; each later tick is scheduled by MyHandler itself.
                mHandler.sendEmptyMessageDelayed(MESSAGE_COUNT, 1000);
                if (mLoadingDialog != null
                        && mLoadingDialog.isVisible()
                        && !isFinishing()) {
                    mLoadingDialog.dismissAllowingStateLoss();
                }
                mBannerView.setVisibility(View.VISIBLE);
                mBannerView.setPages(banners, () -> new BannerViewHolder());
                if (banners.size() > 1) {
                    mBannerView.start();
                } else {
                    mBannerView.setIndicatorVisible(false);
                }
            });
        } else {
            gotoMainActivity();
        }


    }

    @Override
    protected void onPause() {
        super.onPause();
        // Pauses banner paging while the screen is not in front.
        if (mBannerView != null) {
            mBannerView.pause();
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Dismisses the loading dialog when the screen leaves view, unless the activity is already
        // finishing.
        if (mLoadingDialog != null
                && mLoadingDialog.isVisible()
                && !isFinishing()) {
            mLoadingDialog.dismissAllowingStateLoss();
        }
    }

    @Override
    public void finish() {
        super.finish();
    }

    /**
     * Weak references let delayed countdown messages run after the activity or button is gone;
     * such a tick then does nothing.
     */
    private static class MyHandler extends Handler {
        private final WeakReference<SplashActivity> mActivity;
        private final WeakReference<Button> mSkipBtn;

        MyHandler(SplashActivity activity, Button btn) {
            mActivity = new WeakReference<>(activity);
            mSkipBtn = new WeakReference<Button>(btn);
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            SplashActivity activity = mActivity.get();
            if (activity != null) {
                switch (msg.what) {
                    case MESSAGE_COUNT:
                        // Removing pending ticks first keeps a single countdown chain running.
                        removeMessages(MESSAGE_COUNT);
                        Button btn = mSkipBtn.get();
                        if (btn != null) {
                            // With count 3, ticks at 1 s, 2 s and 3 s show 3, 2 and 1 while count
                            // drops to 0; the tick at 4 s turns the button into the skip icon.
                            if (count > 0) {
                                btn.setText(String.format("%s", count));
                                count--;
                                sendEmptyMessageDelayed(MESSAGE_COUNT, 1000);
                            } else {
                                btn.setText("");
                                btn.setBackgroundResource(R.drawable.icon_launch_skip);
                                // Once the countdown reaches zero, tapping the skip button opens
                                // the main page.
                                btn.setOnClickListener(view -> activity.gotoMainActivity());
                            }
                        }

                        break;
                    case MESSAGE_ENTRY_HOME:
                        removeMessages(MESSAGE_ENTRY_HOME);
                        activity.gotoMainActivity();
                        break;
                }
            }
        }
    }

    /**
     * Dismisses the loading dialog through a post on the refresh view, then starts the main page
     * and finishes the splash.
     */
    private void gotoMainActivity() {
        Timber.i("splash go to homepage.");
        mRefresh.post(() -> {
            if (mLoadingDialog != null
                    && mLoadingDialog.isVisible()
                    && !isFinishing()) {
                mLoadingDialog.dismissAllowingStateLoss();
            }
        });
        startActivity(new Intent(this, MainPageActivity.class));
        finish();

    }

    /**
     * MZBannerView creates one holder for each page; createView must run before onBind, because
     * onBind uses the stored image view and context.
     */
    public static class BannerViewHolder implements MZViewHolder<AdDataBean> {
        private ImageView mImageView;
        private Context mContext;

        @Override
        public View createView(Context context) {
            mContext = context;
            // 返回页面布局文件
            View view = LayoutInflater.from(context).inflate(R.layout.banner_item, null);
            mImageView = view.findViewById(R.id.banner_image);
            return view;
        }

        @Override
        public void onBind(Context context, int position, final AdDataBean data) {
            // 数据绑定
            if (Utils.decryptString(data.imgUrl).endsWith("gif")) {
                AppGlide.load_dontAnimate(mContext.getApplicationContext(), Utils.decryptString(data.imgUrl), mImageView, R.drawable.bg);
            } else {
                AppGlide.load_transition(mContext.getApplicationContext(), Utils.decryptString(data.imgUrl), mImageView, R.drawable.bg);
            }
            mImageView.setOnClickListener(v -> {
                // If DbUtils.addClickAdsRecord returns true, the tap stops here; otherwise
                // Utils.adJump handles the ad.
                if (DbUtils.addClickAdsRecord(data.pkgName)) {
                    return;
                }
                Utils.adJump(mContext, data);
            });
        }
    }
}
