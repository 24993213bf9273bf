/*
 * Hosts one WebViewFragment for the URL passed through startMe. initData first looks for a
 * fragment already attached to the content container, such as one restored after recreation, and
 * only builds a new one when none exists and the URL is not empty. The chosen fragment is added if
 * needed and shown in a transaction that tolerates state loss.
 */
package com.daldeno.huluflix.moviebox.activity;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.daldeno.huluflix.moviebox.R;
import com.daldeno.huluflix.moviebox.fragment.WebViewFragment;

public class WebViewActivity extends BaseActivity {

    private static final String KEY = "key";
    private Fragment mFragment;

    public static void startMe(Context context, String url) {
        Intent intent = new Intent(context, WebViewActivity.class);
        intent.putExtra(KEY, url);
        context.startActivity(intent);
    }

    @Override
    protected void initView() {

    }

    @Override
    protected void initData() {
        // A missing or empty URL means no new fragment is built, and an empty transaction is
        // committed.
        String url = getIntent().getStringExtra(KEY);
        FragmentManager fragmentManager = getSupportFragmentManager();
        mFragment = fragmentManager.findFragmentById(R.id.web_activity_content);
        if (mFragment == null && !TextUtils.isEmpty(url)) {
            mFragment = WebViewFragment.newInstance(url);
        }
        FragmentTransaction beginTransaction = fragmentManager.beginTransaction();
        if (mFragment != null) {
            // A restored fragment is already added; a new one is added here before being shown.
            if (!mFragment.isAdded()) {
                beginTransaction.add(R.id.web_activity_content, mFragment);
            }
            beginTransaction.show(mFragment);
        }
        // commitAllowingStateLoss lets the commit go through even after the activity's state has
        // been saved.
        beginTransaction.commitAllowingStateLoss();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.abc_web_view;
    }

}
