/*
 * Shows a titled page whose only action is the back arrow, which closes it. initData does nothing.
 */
package com.daldeno.huluflix.moviebox.activity;

import android.content.Context;
import android.content.Intent;
import android.widget.TextView;

import com.daldeno.huluflix.moviebox.R;

/**
 * The "get VIP" sign-in page. Facebook sign-in is not available in this build, so the page only
 * offers the way back.
 */
public class FBLoginActivity extends BaseActivity {

    public static void startMe(Context context) {
        Intent intent = new Intent(context, FBLoginActivity.class);
        // Starting an activity from a context that is not an Activity needs
        // FLAG_ACTIVITY_NEW_TASK, so the flag is added only in that case.
        if (!(context instanceof android.app.Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.abc_fb_login;
    }

    @Override
    protected void initView() {
        findViewById(R.id.iv_back).setOnClickListener(v -> finish());
        TextView title = findViewById(R.id.tv_title);
        title.setText(R.string.fb_login_title);
    }

    @Override
    protected void initData() {
    }
}
