/*
 * Lets a user reset a password by phone number: one click asks the server to text a code, and
 * another sends the phone number, the MD5-hashed new password and that code. A main-looper Handler
 * and the mLaveTime counter keep the code button disabled and show a seconds countdown after a
 * successful send. After a successful reset the activity returns RESULT_OK with the phone number
 * under "username" and the plain new password under "password". The caller that started it through
 * startMe can then log in with them straight away.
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
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;

import com.gyf.immersionbar.ImmersionBar;
import com.daldeno.huluflix.moviebox.R;
import com.daldeno.huluflix.moviebox.bean.RestPasswordBean;
import com.daldeno.huluflix.moviebox.bean.VerificationCodeBean;
import com.daldeno.huluflix.moviebox.datasource.DataSource;
import com.daldeno.huluflix.moviebox.utils.DialogUtil;
import com.daldeno.huluflix.moviebox.utils.ToastUtils;
import com.daldeno.huluflix.moviebox.utils.Utils;

import java.util.HashMap;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ForgetPasswordActivity extends BaseActivity implements View.OnClickListener {

    private EditText mEtPhoneNumber;
    private EditText mEtVerificationCode;
    private TextView mTvGetVerification;
    private EditText mEtPassword;
    private View mShowPassword;
    private TextView mTvCommit;
    private ImageView mIvBack;
    private TextView mTvPhoneShow;
    /**
     * Flipped on every eye-icon click; true means the last click switched the field to plain text.
     */
    private boolean isShowPassword;
    /**
     * Seconds left before another code can be requested. It is reset to 120 each time a send
     * succeeds and decremented by mHandler.
     */
    private int mLaveTime = 120;

    private Handler mHandler;

    /**
     * Started for a result, so the caller receives the reset credentials in onActivityResult under
     * requestCode.
     */
    public static void startMe(Activity context, int requestCode) {
        Intent intent = new Intent(context, ForgetPasswordActivity.class);
        context.startActivityForResult(intent, requestCode);
    }

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        ImmersionBar.with(this).statusBarColor(R.color.main_title_bg).init();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.abc_getbackpassword;
    }

    @Override
    protected void initView() {
        mIvBack = findViewById(R.id.iv_forget_back);
        mTvPhoneShow = findViewById(R.id.get_password_edit_t);
        mEtPhoneNumber = findViewById(R.id.register_phone_p);
        mEtVerificationCode = findViewById(R.id.Enter_Verification_number);
        mTvGetVerification = findViewById(R.id.Get_Verification_number);
        mEtPassword = findViewById(R.id.register_passwrod_p);
        mShowPassword = findViewById(R.id.ShowPassword);
        mTvCommit = findViewById(R.id.Finsh_B);
    }

    @Override
    protected void initData() {

        mIvBack.setOnClickListener(this);

        mTvGetVerification.setOnClickListener(this);
        mShowPassword.setOnClickListener(this);
        mTvCommit.setOnClickListener(this);

        // Counts down the resend delay once per second
        mHandler = new Handler(Looper.getMainLooper()) {
            @Override
            public void handleMessage(@NonNull Message msg) {
                super.handleMessage(msg);
                // Each message queues the next one before updating the label. Starting from 120,
                // the label runs from "120s" down to "1s", and the message after that finds 0 and
                // re-enables the button, about 121 seconds after the first message.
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
                // Skips new requests while the countdown keeps the button disabled.
                if (mTvGetVerification.isEnabled()) {
                    getVerification();
                }
                break;
            case R.id.ShowPassword:

                // Switches between masked and plain text, sets the eye icon to match, then flips
                // the flag so the next click does the opposite.
                if (isShowPassword) {
                    mEtPassword.setTransformationMethod(PasswordTransformationMethod.getInstance());
                    mShowPassword.setBackgroundResource(R.drawable.log_eye_close);
                } else {
                    mEtPassword.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                    mShowPassword.setBackgroundResource(R.drawable.log_eye_open);
                }
                isShowPassword = !isShowPassword;
                break;
            case R.id.Finsh_B:

                restPassword();

                break;
            case R.id.iv_forget_back:
                finish();
                break;
        }
    }

    /**
     * 修改密码
     */
    private void restPassword() {
        // Checks run in this order: phone present, phone format, code present, password present,
        // length 6 to 12 inclusive. The first failure shows a toast and nothing is sent; for
        // example, a 13-character password passes the earlier checks and is stopped by the > 12
        // test.
        String verifyCode = mEtVerificationCode.getText().toString();
        String password = mEtPassword.getText().toString();
        String phoneNum = mEtPhoneNumber.getText().toString();
        if (TextUtils.isEmpty(phoneNum)) {
            Toast.makeText(this, R.string.hint_input_user, Toast.LENGTH_SHORT).show();
            return;
        }
        if (!Utils.checkPhoneNumber(phoneNum)) {
            Toast.makeText(this, R.string.hint_input_phone_error, Toast.LENGTH_SHORT).show();
            return;
        }
        if (TextUtils.isEmpty(verifyCode)) {
            Toast.makeText(this, R.string.verification_code_must_be_filled, Toast.LENGTH_SHORT).show();
            return;
        }
        if (TextUtils.isEmpty(password)) {
            Toast.makeText(this, R.string.password_can_not_be_blank, Toast.LENGTH_SHORT).show();
            return;
        }
        if (password != null && password.length() < 6) {
            Toast.makeText(this, R.string.password_cannot_be_less, Toast.LENGTH_SHORT).show();
            return;
        }
        if (password.length() > 12) {
            Toast.makeText(this, R.string.hint_register_pass, Toast.LENGTH_SHORT).show();
            return;
        }


        HashMap<String, String> map = new HashMap<>();
        map.put("phonenum", phoneNum);
        // Only the hash from Utils.cryptMd5 goes to the server; the plain password is kept for the
        // result Intent.
        map.put("newPassword", Utils.cryptMd5(password));
        map.put("verificationCode", verifyCode);

        DataSource.postRestPassword(map, new Callback<RestPasswordBean>() {

            @Override
            public void onResponse(Call<RestPasswordBean> call, Response<RestPasswordBean> response) {


                // A body with status 400 is treated as a server-reported error and its message is
                // shown. This is tested before isSuccessful, so it applies whatever the HTTP code.
                if (response.body() != null && response.body().status == 400) {
                    Utils.showErrorToast(ForgetPasswordActivity.this, response.body().message);
                    return;
                }
                // Any other 2xx response with a body counts as a reset, and the credentials go
                // back to the caller. A missing body or a non-2xx response shows the
                // wrong-phone-or-code toast, as onFailure also does.
                if (response.isSuccessful() && response.body() != null) {
                    Intent intent = new Intent();
                    intent.putExtra("username", phoneNum);
                    intent.putExtra("password", password);
                    setResult(Activity.RESULT_OK, intent);
                    finish();
                } else {
                    Toast.makeText(ForgetPasswordActivity.this, R.string.phone_number_or_verification_code_is_wrong, Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(Call<RestPasswordBean> call, Throwable t) {
                Toast.makeText(ForgetPasswordActivity.this, R.string.phone_number_or_verification_code_is_wrong, Toast.LENGTH_SHORT).show();
            }
        });

    }

    private String userName;

    /**
     * 获取验证码
     */

    private void getVerification() {

        userName = mEtPhoneNumber.getText().toString();
        if (!Utils.checkPhoneNumber(userName)) {
            ToastUtils.showShort(this, R.string.hint_input_phone_error);
            return;
        }

        // The loading dialog opened here is closed at the start of both callbacks.
        DialogUtil.createLoadingDialog(this);

        // The number is shown as the code's destination before the request returns, even if the
        // send later fails.
        mTvPhoneShow.setText(String.format(getString(R.string.text_send_ver), userName));
        mTvPhoneShow.setVisibility(View.VISIBLE);

        HashMap<String, String> params = new HashMap<>();
        params.put("phonenum", userName);
        params.put("biz", "USER_MODIFY_PASS");

        DataSource.postSms(params, new Callback<VerificationCodeBean>() {


            @Override
            public void onResponse(@NonNull Call<VerificationCodeBean> call, @NonNull Response<VerificationCodeBean> response) {
                DialogUtil.closeLoadingDialog(ForgetPasswordActivity.this);

                // An HTTP failure or a missing model is reported as a send error before the status
                // is looked at.
                if (!response.isSuccessful() || response.body().model == null) {

                    ToastUtils.showShort(ForgetPasswordActivity.this, R.string.hint_verification_code_send_error);
                    return;
                }

                if (response.body().status == 400) {
                    Utils.showErrorToast(ForgetPasswordActivity.this, response.body().msg);
                    return;
                }

                // Only the model "SEND_SUCCESS" starts the countdown; any other model ends with no
                // countdown and no toast. Setting mLaveTime to 120 and sending message 1 at once
                // shows "120s" immediately and disables the button.
                if ("SEND_SUCCESS".equals(response.body().model)) {//发送成功
                    mLaveTime = 120;
                    mHandler.sendEmptyMessage(1);
                    mTvGetVerification.setEnabled(false);
                    ToastUtils.showShort(ForgetPasswordActivity.this, R.string.verification_code_sent_successfully);
                }
            }

            @Override
            public void onFailure(@NonNull Call<VerificationCodeBean> call, @NonNull Throwable t) {
                DialogUtil.closeLoadingDialog(ForgetPasswordActivity.this);
                ToastUtils.showShort(ForgetPasswordActivity.this, R.string.hint_verification_code_send_error);
            }
        });


    }


}
