/*
 * Registration runs in two steps. getVerification() checks the phone number, asks the server for a
 * registration SMS code, and starts a 120-second countdown on the code button. register() checks
 * the number, the code and the password length, then sends them with the transformed password and
 * the invite code. On a usable answer it returns the typed number and password with RESULT_OK. A
 * loading dialog covers each request and is closed in every callback, and onDestroy drops the
 * countdown's pending messages.
 */
package com.daldeno.huluflix.moviebox.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.gyf.immersionbar.ImmersionBar;
import com.daldeno.huluflix.moviebox.R;
import com.daldeno.huluflix.moviebox.bean.AuthBean;
import com.daldeno.huluflix.moviebox.bean.VerificationCodeBean;
import com.daldeno.huluflix.moviebox.datasource.DataSource;
import com.daldeno.huluflix.moviebox.utils.DialogUtil;
import com.daldeno.huluflix.moviebox.utils.ToastUtils;
import com.daldeno.huluflix.moviebox.utils.Utils;

import java.util.HashMap;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Registration with a phone number, the SMS code sent to it, a password and an optional invite
 * code. On success the phone number and password go back to the caller (extras "username" and
 * "password"), which logs in with them.
 */
public class RegisterActivity extends BaseActivity implements View.OnClickListener {

    private EditText mEtPhoneNumber;
    private EditText mEtVerificationCode;
    private TextView mTvGetVerification;
    private EditText mEtPassword;
    private EditText mEtInviteCode;
    private View mShowPassword;
    private TextView mTvPhoneShow;
    /**
     * Whether the password is shown as plain text; it starts hidden.
     */
    private boolean isShowPassword;
    /**
     * Seconds left before another code can be requested. mHandler counts it down, and each
     * successful send resets it to 120.
     */
    private int mLaveTime = 120;

    /**
     * Bound to the main looper, so its label updates run on the UI thread.
     */
    private Handler mHandler;

    /**
     * The caller receives the number and password in onActivityResult under requestCode.
     */
    public static void startMe(Activity context, int requestCode) {
        Intent intent = new Intent(context, RegisterActivity.class);
        context.startActivityForResult(intent, requestCode);
    }

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        ImmersionBar.with(this).statusBarColor(R.color.main_title_bg).init();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.abc_registration_two;
    }

    @Override
    protected void initView() {
        mEtPhoneNumber = findViewById(R.id.register_phone_p);
        mEtVerificationCode = findViewById(R.id.Enter_Verification_number);
        mTvGetVerification = findViewById(R.id.Get_Verification_number);
        mEtPassword = findViewById(R.id.register_passwrod_p);
        mEtInviteCode = findViewById(R.id.register_invite_code_p);
        mShowPassword = findViewById(R.id.ShowPassword_Join);
        mTvPhoneShow = findViewById(R.id.regist_phone);
    }

    @Override
    protected void initData() {
        findViewById(R.id.rl_register_back).setOnClickListener(this);
        findViewById(R.id.text_regist_phone_login).setOnClickListener(this);
        findViewById(R.id.register_phone_commit_b).setOnClickListener(this);
        mTvGetVerification.setOnClickListener(this);
        mShowPassword.setOnClickListener(this);

        // Counts down the resend delay once per second
        mHandler = new Handler(Looper.getMainLooper()) {
            @Override
            public void handleMessage(@NonNull Message msg) {
                super.handleMessage(msg);
                // Each message shows the current count, decrements it and schedules the next
                // message a second later. Starting from 120, the label reads 120s down to 1s, and
                // the 121st message, at 0, re-enables the button and restores its text.
                if (mLaveTime > 0) {
                    sendEmptyMessageDelayed(1, 1000);
                    mTvGetVerification.setText(String.format("%ds", mLaveTime));
                    mLaveTime--;
                } else {
                    mTvGetVerification.setEnabled(true);
                    mTvGetVerification.setText(R.string.send_the_verification_code);
                }
            }
        };
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.Get_Verification_number:
                // The button is disabled during the countdown, and this check keeps a click from
                // requesting another code until it ends.
                if (mTvGetVerification.isEnabled()) {
                    getVerification();
                }
                break;
            case R.id.ShowPassword_Join:
                // Toggles between masked and plain text, and the eye icon follows the state.
                if (isShowPassword) {
                    mEtPassword.setTransformationMethod(PasswordTransformationMethod.getInstance());
                    mShowPassword.setBackgroundResource(R.drawable.log_eye_close);
                } else {
                    mEtPassword.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                    mShowPassword.setBackgroundResource(R.drawable.log_eye_open);
                }
                isShowPassword = !isShowPassword;
                break;
            case R.id.register_phone_commit_b:
                register();
                break;
            case R.id.rl_register_back:
            // Both the back area and the log-in link just close this screen without setting a
            // result.
            case R.id.text_regist_phone_login:
                finish();
                break;
        }
    }

    private void register() {
        String phoneNum = mEtPhoneNumber.getText().toString();
        String verifyCode = mEtVerificationCode.getText().toString();
        String password = mEtPassword.getText().toString();
        if (!Utils.checkPhoneNumber(phoneNum)) {
            ToastUtils.showShort(this, R.string.hint_input_phone_error);
            return;
        }
        if (TextUtils.isEmpty(verifyCode)) {
            ToastUtils.showShort(this, R.string.verification_code_must_be_filled);
            return;
        }
        // The password must be 6 to 12 characters long. For example, a 5- or 13-character password
        // is refused before any request is sent.
        if (TextUtils.isEmpty(password) || password.length() < 6 || password.length() > 12) {
            ToastUtils.showShort(this, R.string.hint_register_pass);
            return;
        }

        HashMap<String, String> map = new HashMap<>();
        map.put("phonenum", phoneNum);
        // The server gets the password as transformed by Utils.cryptMd5, while the plain text is
        // what returns to the caller.
        map.put("password", Utils.cryptMd5(password));
        map.put("verificationCode", verifyCode);
        // The invite code is optional and is sent even when empty after trimming.
        map.put("inviteCode", mEtInviteCode.getText().toString().trim());

        DialogUtil.createLoadingDialog(this);
        DataSource.postRegister(map, new Callback<AuthBean>() {
            @Override
            public void onResponse(@NonNull Call<AuthBean> call, @NonNull Response<AuthBean> response) {
                DialogUtil.closeLoadingDialog(RegisterActivity.this);
                // A body with status 400 carries the server's own message, which is shown before
                // any other check.
                if (response.body() != null && response.body().status == 400) {
                    Utils.showErrorToast(RegisterActivity.this, response.body().message);
                    return;
                }
                // Success needs an HTTP success and a model; only the model's presence is checked,
                // not its content.
                if (response.isSuccessful() && response.body() != null && response.body().model != null) {
                    Intent intent = new Intent();
                    // The extras hold the values as typed, so the caller can log in with them
                    // directly.
                    intent.putExtra("username", phoneNum);
                    intent.putExtra("password", password);
                    setResult(Activity.RESULT_OK, intent);
                    finish();
                } else {
                    // Every other answer is reported as a wrong number or code.
                    ToastUtils.showShort(RegisterActivity.this, R.string.phone_number_or_verification_code_is_wrong);
                }
            }

            @Override
            public void onFailure(@NonNull Call<AuthBean> call, @NonNull Throwable t) {
                DialogUtil.closeLoadingDialog(RegisterActivity.this);
                ToastUtils.showShort(RegisterActivity.this, R.string.net_error);
            }
        });
    }

    private void getVerification() {
        String phoneNum = mEtPhoneNumber.getText().toString();
        if (!Utils.checkPhoneNumber(phoneNum)) {
            ToastUtils.showShort(this, R.string.hint_input_phone_error);
            return;
        }

        HashMap<String, String> params = new HashMap<>();
        params.put("phonenum", phoneNum);
        params.put("biz", "USER_REGISTER");

        DialogUtil.createLoadingDialog(this);
        DataSource.postSms(params, new Callback<VerificationCodeBean>() {
            @Override
            public void onResponse(@NonNull Call<VerificationCodeBean> call, @NonNull Response<VerificationCodeBean> response) {
                DialogUtil.closeLoadingDialog(RegisterActivity.this);
                if (response.body() != null && response.body().status == 400) {
                    Utils.showErrorToast(RegisterActivity.this, response.body().msg);
                    return;
                }
                // Only a model equal to SEND_SUCCESS counts as sent.
                if (!response.isSuccessful() || response.body() == null || !"SEND_SUCCESS".equals(response.body().model)) {
                    ToastUtils.showShort(RegisterActivity.this, R.string.hint_verification_code_send_error);
                    return;
                }
                mTvPhoneShow.setText(String.format(getString(R.string.text_send_ver), phoneNum));
                mTvPhoneShow.setVisibility(View.VISIBLE);
                // Resets the count so a later resend starts again at 120. The button is disabled
                // before the first tick so a second countdown cannot start.
                mLaveTime = 120;
                mTvGetVerification.setEnabled(false);
                // The first message goes out without delay, so the label changes at once.
                mHandler.sendEmptyMessage(1);
                ToastUtils.showShort(RegisterActivity.this, R.string.verification_code_sent_successfully);
            }

            @Override
            public void onFailure(@NonNull Call<VerificationCodeBean> call, @NonNull Throwable t) {
                DialogUtil.closeLoadingDialog(RegisterActivity.this);
                ToastUtils.showShort(RegisterActivity.this, R.string.hint_verification_code_send_error);
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mHandler != null) {
            // Removes the pending countdown message so the handler no longer touches the views of
            // a destroyed screen.
            mHandler.removeCallbacksAndMessages(null);
        }
    }
}
