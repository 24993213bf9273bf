/*
 * Phone-number and password login screen that also leads to registration, password reset and guest
 * entry. login checks the number and a 6 to 12 character password, then posts the MD5-hashed
 * password with channel, version, locale and package name. On success it stores the bearer token
 * in the local UserInfo record and MMKV, marks the cache as logged in and opens MainPageActivity.
 * Registration and reset are started for a result, and onActivityResult passes the returned
 * credentials straight into login. Back, visitor login and a successful login all end on
 * MainPageActivity.
 */
package com.daldeno.huluflix.moviebox.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.proxy.AdProxy;

import com.daldeno.huluflix.moviebox.APP;
import com.daldeno.huluflix.moviebox.R;
import com.daldeno.huluflix.moviebox.bean.AuthBean;
import com.daldeno.huluflix.moviebox.datasource.DataSource;
import com.daldeno.huluflix.moviebox.models.UserInfo;
import com.daldeno.huluflix.moviebox.modules.main.view.MainPageActivity;
import com.daldeno.huluflix.moviebox.utils.DbUtils;
import com.daldeno.huluflix.moviebox.utils.DialogUtil;
import com.daldeno.huluflix.moviebox.utils.MMKVUtils;
import com.daldeno.huluflix.moviebox.utils.ToastUtils;
import com.daldeno.huluflix.moviebox.utils.Utils;

import java.util.HashMap;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class LoginTwoActivity extends BaseActivity implements View.OnClickListener, TextWatcher {
    /**
     * Request codes that onActivityResult uses to recognise the registration and reset screens;
     * both results are handled the same way.
     */
    private static final int REGISTER_CODE = 1;
    private static final int REST_PASSWORD_CODE = 2;


    private TextView mTvRegister;
    private TextView mTvForgetPassword;
    private EditText mEtEnterAccount;
    private EditText mEtEnterPassword;
    private TextView mTvEnterLogin;
    private View mShowPassword;
    private TextView mTvVisitorLogin;
    private RelativeLayout mBack;
    private boolean isShowPassword;

    public static void startMe(Context context) {
        Intent intent = new Intent(context, LoginTwoActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.abc_login_two;
    }

    @Override
    protected void initView() {
        mTvRegister = findViewById(R.id.JoinMember);
        mTvForgetPassword = findViewById(R.id.GetPassword);
        mEtEnterAccount = findViewById(R.id.EnterAccount);
        mEtEnterPassword = findViewById(R.id.EnterPassword);
        mTvEnterLogin = findViewById(R.id.Enter_Login);
        mShowPassword = findViewById(R.id.ShowPassword);
        mTvVisitorLogin = findViewById(R.id.visitor_login);
        mBack = findViewById(R.id.rl_login_back);
    }

    @Override
    protected void initData() {
        mTvRegister.setOnClickListener(this);
        mTvForgetPassword.setOnClickListener(this);
        mTvEnterLogin.setOnClickListener(this);

        mShowPassword.setOnClickListener(this);
        // Both fields share this activity as their TextWatcher, so afterTextChanged fires for
        // edits in either one.
        mEtEnterAccount.addTextChangedListener(this);
        mEtEnterPassword.addTextChangedListener(this);

        mTvVisitorLogin.setOnClickListener(this);

        mBack.setOnClickListener(this);

        DbUtils.getUserInfo();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.JoinMember:
                RegisterActivity.startMe(this, REGISTER_CODE);
                break;
            case R.id.GetPassword:
                ForgetPasswordActivity.startMe(this, REST_PASSWORD_CODE);
                break;
            case R.id.Enter_Login:
                // The raw field text is passed on; all validation happens in login.
                String userName = mEtEnterAccount.getText().toString();
                String password = mEtEnterPassword.getText().toString();
                login(userName, password);
                break;


            case R.id.ShowPassword:

                if (isShowPassword) {
                    mEtEnterPassword.setTransformationMethod(PasswordTransformationMethod.getInstance());
                    mShowPassword.setBackgroundResource(R.drawable.log_eye_close);
                } else {
                    mEtEnterPassword.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                    mShowPassword.setBackgroundResource(R.drawable.log_eye_open);
                }
                isShowPassword = !isShowPassword;
                break;
            // Visitor login and the back arrow both open the main page and close this screen.
            case R.id.visitor_login:
            case R.id.rl_login_back:
                startActivity(new Intent(this, MainPageActivity.class));
                finish();
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled results are ignored. For RESULT_OK, ForgetPasswordActivity supplies "username"
        // and "password" in the Intent.
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case REGISTER_CODE:
                case REST_PASSWORD_CODE:
                    // Log in straight away with the credentials just registered or reset
                    String userName = data.getStringExtra("username");
                    String password = data.getStringExtra("password");
                    login(userName, password);
                    break;
            }
        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        // The button style follows whichever field was edited last: non-empty text gives
        // sha_button_bg, empty text gives sha_normal_button_border.
        if (s != null && s.length() > 0) {
            mTvEnterLogin.setBackgroundResource(R.drawable.sha_button_bg);
        } else {
            mTvEnterLogin.setBackgroundResource(R.drawable.sha_normal_button_border);
        }
    }


    @Override
    public void onBackPressed() {
        // After the default back handling the main page is opened, the same as the back arrow.
        super.onBackPressed();
        startActivity(new Intent(LoginTwoActivity.this, MainPageActivity.class));
        finish();
    }

    private void login(final String userName, final String password) {

        // Uses the same rules as ForgetPasswordActivity, a valid phone format and a password of 6
        // to 12 characters inclusive. A 5- or 13-character password shows hint_register_pass and
        // sends nothing.
        if (!Utils.checkPhoneNumber(userName)) {
            ToastUtils.showShort(this, R.string.hint_input_phone_error);
            return;
        }

        if (TextUtils.isEmpty(password) || (password.length() < 6 || password.length() > 12)) {
            ToastUtils.showShort(this, R.string.hint_register_pass);
            return;
        }


        HashMap<String, String> map = new HashMap<>();
        map.put("phonenum", userName);
        map.put("password", Utils.cryptMd5(password));
        // The channel is read from APP.mACache under "CHANNEL_ID"; version, locale and package
        // name come from the app context.
        map.put("channel", APP.mACache.getAsString("CHANNEL_ID"));
        map.put("version", Utils.getAppVersionName(APP.getAppContext()));
        map.put("locale", Utils.getLocale(APP.getAppContext()));
        map.put("pkgName", AdProxy.getHostName(APP.mContext));

        // Closed first thing in both callbacks, so it is dismissed on every outcome of the
        // request.
        DialogUtil.createLoadingDialog(this);

        DataSource.postLogin(map, new Callback<AuthBean>() {
            @Override
            public void onResponse(@NonNull Call<AuthBean> call, @NonNull Response<AuthBean> response) {

                DialogUtil.closeLoadingDialog(LoginTwoActivity.this);
                if (response.isSuccessful()) {
                    // Inside a 2xx response, status 400 shows the server message and a null model
                    // shows login_failed; neither case changes any stored state.
                    if (response.body().status == 400) {
                        Utils.showErrorToast(LoginTwoActivity.this, response.body().message);
                        return;
                    }
                    if (response.body().model == null) {
                        ToastUtils.showShort(LoginTwoActivity.this, R.string.login_failed);
                        return;
                    }

                    // The logged-in flag is written to the cache on a separate thread, so it may
                    // land after the main page has started.
                    new Thread(() -> APP.mACache.put("IS_LOGINED", true)).start();
                    // The database record is updated in place. The token gets a "Bearer " prefix,
                    // and the stored password is the MD5 hash, not the typed text.
                    UserInfo userInfo = DbUtils.getUserInfo4Db();

                    userInfo.setToken("Bearer " + response.body().model.accessToken);
                    userInfo.setUserId(response.body().model.userId);
                    userInfo.setUserName(userName);
                    userInfo.setPassword(Utils.cryptMd5(password));

                    userInfo.save();

                    // The same prefixed token is also kept in MMKV under "TOKEN".
                    MMKVUtils.save("TOKEN", "Bearer " + response.body().model.accessToken);

                    DbUtils.getUserInfo();

                    startActivity(new Intent(LoginTwoActivity.this, MainPageActivity.class));
                    finish();
                } else {
                    ToastUtils.showShort(LoginTwoActivity.this, R.string.login_failed);
                }
            }

            @Override
            public void onFailure(@NonNull Call<AuthBean> call, @NonNull Throwable t) {
                DialogUtil.closeLoadingDialog(LoginTwoActivity.this);
                // A network failure shows net_error and leaves the form as it was filled in.
                ToastUtils.showShort(LoginTwoActivity.this, getString(R.string.net_error));

            }
        });

    }
}
