/*
 * Opens the item a push notification points to. It reads the id, tagId and showAd extras that the
 * notification's PendingIntent carries, asks FcmPushViewModel for the item, and routes on newsType
 * once its LiveData emits. Film, TV, anime and video items go to MainPageActivity in a new task as
 * extras. A music item is cached to disk as a one-item list and played through this activity's own
 * nav host. A null item falls back to MainPageActivity. initData uses the view model and nav
 * controller that initView sets, so initView must have run first.
 */
package com.daldeno.huluflix.moviebox.modules.fcm.view;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.navigation.NavController;
import androidx.navigation.Navigation;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.CacheDiskStaticUtils;
import com.gyf.immersionbar.ImmersionBar;
import com.daldeno.huluflix.moviebox.R;
import com.daldeno.huluflix.moviebox.activity.BaseActivity;
import com.daldeno.huluflix.moviebox.bean.NewsInfo;
import com.daldeno.huluflix.moviebox.modules.fcm.viewmodel.FcmPushViewModel;
import com.daldeno.huluflix.moviebox.modules.main.view.MainPageActivity;
import com.daldeno.huluflix.moviebox.utils.DialogUtil;

import java.util.ArrayList;

import timber.log.Timber;

public class FcmPushActivity extends BaseActivity {


    private FcmPushViewModel mViewModel;

    private NavController navController;

    @Override
    protected boolean isEnforce() {
        return false;
    }

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();

        ImmersionBar.with(this)
                .statusBarColor(R.color.main_title_bg)
                .statusBarAlpha(0.1f)
                .init();

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_fcm_push;
    }

    @Override
    protected void initView() {
        // The nav host in activity_fcm_push; only the music branch navigates through it.
        navController = Navigation.findNavController(this, R.id.nav_push_host_fragment);
        mViewModel = new ViewModelProvider(this).get(FcmPushViewModel.class);
    }

    @Override
    protected void initData() {

        // Without extras there is nothing to load, so the activity closes itself.
        if (getIntent().getExtras() == null) {
            finish();
            return;
        }
        Bundle bundle = getIntent().getExtras();
        String id = bundle.getString("id");
        String tagId = bundle.getString("tagId");
        String newsType = bundle.getString("newsType");
        String showAdStr = bundle.getString("showAd");
        // Both id and tagId are needed for the lookup; if either is empty, no request is made and
        // no loading dialog is shown.
        if (TextUtils.isEmpty(id) || TextUtils.isEmpty(tagId)) {
            return;
        }

        // The dialog stays up until the observer closes it at the end of its callback.
        DialogUtil.createLoadingDialog(this);
        // No ssId is sent for a push lookup.
        mViewModel.getNewsInfo(id, tagId, null)
                .observe(this, newsInfo -> {
                    Timber.e("getNewsInfo onChanged: " + newsInfo);
                    if (newsInfo == null) {
                        startActivity(new Intent(FcmPushActivity.this, MainPageActivity.class));
                        finish();
                    } else if ("FILM".equals(newsInfo.newsType) ||
                            "TV".equals(newsInfo.newsType) ||
                            "ANIMESMOVIE".equals(newsInfo.newsType) ||
                            "ANIMESTV".equals(newsInfo.newsType) ||
                            "VIDEO".equals(newsInfo.newsType)) {
                        // For example, newsType "TV" lands here and hands the item plus the raw
                        // showAd string, which may be null, to MainPageActivity; this activity is
                        // not finished on this path.
                        Intent intent = new Intent(FcmPushActivity.this, MainPageActivity.class);
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        intent.putExtra("newsInfo", newsInfo);
                        intent.putExtra("showAd", showAdStr);
                        ActivityUtils.startActivity(intent);
                    } else if ("MUSIC".equals(newsInfo.newsType)) {
                        ArrayList<NewsInfo> list = new ArrayList<>();
                        list.add(newsInfo);
                        // The list travels through the disk cache under PARAM_MUSIC_LIST; the
                        // navigation bundle only carries the play-all flag and index 0 into that
                        // list.
                        CacheDiskStaticUtils.put("PARAM_MUSIC_LIST", list);
                        Bundle bundleTemp = new Bundle();
                        bundleTemp.putBoolean("PARAM_MUSIC_IS_PLAY_ALL", true);
                        bundleTemp.putInt("PARAM_MUSIC_INDEX", 0);
                        navController.navigate(R.id.action_global_nav_music_push, bundleTemp);
                    }
                    // Runs for every outcome, including a newsType that matches none of the
                    // branches.
                    DialogUtil.closeLoadingDialog(FcmPushActivity.this);
                });
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Back always leads to MainPageActivity after the default back handling.
        startActivity(new Intent(this, MainPageActivity.class));
        finish();
    }


}
