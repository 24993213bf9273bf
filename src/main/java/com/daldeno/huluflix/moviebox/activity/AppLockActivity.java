package com.daldeno.huluflix.moviebox.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.InputType;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.appcompat.app.AlertDialog;

import com.daldeno.huluflix.moviebox.APP;
import com.daldeno.huluflix.moviebox.R;
import com.daldeno.huluflix.moviebox.databinding.AbcAppLockSetBinding;
import com.daldeno.huluflix.moviebox.utils.ToastUtils;

/**
 * Sets, changes or removes the app password (ACache "APP_PASSWORD") that UnlockActivity asks for
 * when the app starts.
 */
public class AppLockActivity extends BaseActivity {

    private static final int PASSWORD_LENGTH = 4;

    private AbcAppLockSetBinding mBinding;

    public static void startMe(Activity activity) {
        activity.startActivity(new Intent(activity, AppLockActivity.class));
    }

    @Override
    protected int getLayoutId() {
        return R.layout.abc_app_lock_set;
    }

    @Override
    protected void initView() {
        mBinding = AbcAppLockSetBinding.bind(((ViewGroup) findViewById(android.R.id.content)).getChildAt(0));
        mBinding.btnBack.setOnClickListener(v -> finish());
        mBinding.rlPasswordSetOpen.setOnClickListener(v -> askPassword(false));
        mBinding.rlPasswordSetChange.setOnClickListener(v -> askPassword(false));
        mBinding.rlPasswordSetDelete.setOnClickListener(v -> askPassword(true));
    }

    @Override
    protected void initData() {
        showState();
    }

    @Override
    protected boolean isEnforce() {
        return false;
    }

    private void showState() {
        boolean set = !TextUtils.isEmpty(APP.mACache.getAsString("APP_PASSWORD"));
        mBinding.tvPasswordSetTip.setText(set ? R.string.app_password_on : R.string.app_password_off);
        mBinding.rlPasswordSetOpen.setVisibility(set ? View.GONE : View.VISIBLE);
        mBinding.rlPasswordSetChange.setVisibility(set ? View.VISIBLE : View.GONE);
        mBinding.rlPasswordSetDelete.setVisibility(set ? View.VISIBLE : View.GONE);
    }

    /**
     * Asks for a new password of PASSWORD_LENGTH digits and keeps it (or, to delete, clears it).
     * When one is set, the same dialog first asks for it, and a wrong one changes nothing.
     */
    private void askPassword(boolean delete) {
        Context context = this;
        String current = APP.mACache.getAsString("APP_PASSWORD");
        EditText old = new EditText(context);
        old.setHint(R.string.app_password_current);
        old.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_VARIATION_PASSWORD);
        EditText input = new EditText(context);
        input.setHint(R.string.app_password_new);
        input.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_VARIATION_PASSWORD);
        LinearLayout fields = new LinearLayout(context);
        fields.setOrientation(LinearLayout.VERTICAL);
        if (!TextUtils.isEmpty(current)) fields.addView(old);
        if (!delete) fields.addView(input);
        new AlertDialog.Builder(context)
                .setTitle(delete ? R.string.app_password_delete : R.string.app_password_new)
                .setView(fields)
                .setPositiveButton(R.string.ok, (dialog, which) -> {
                    if (!TextUtils.isEmpty(current) && !current.equals(old.getText().toString())) {
                        ToastUtils.showToastCustom(getApplicationContext(), R.string.password_error);
                        return;
                    }
                    String password = delete ? "" : input.getText().toString();
                    if (!delete && (password.length() != PASSWORD_LENGTH || !TextUtils.isDigitsOnly(password))) {
                        ToastUtils.showToastCustom(getApplicationContext(), R.string.app_password_rule);
                        return;
                    }
                    APP.mACache.put("APP_PASSWORD", password);
                    showState();
                })
                .setNegativeButton(R.string.cancle, null)
                .show();
    }
}
