/*
 * The user types a code, and exchange() trims it, refuses an empty one, disables the button and
 * posts the code through DataSource. A usable answer is stored with DbUtils, its ad-free end time
 * updates the ad switch, and the screen closes. Any other answer shows the server's message or a
 * fallback, and a network failure shows a network error.
 */
package com.daldeno.huluflix.moviebox.activity;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.view.ViewGroup;

import com.daldeno.huluflix.moviebox.R;
import com.daldeno.huluflix.moviebox.bean.UserBean;
import com.daldeno.huluflix.moviebox.databinding.AbcRedemptionCodeBinding;
import com.daldeno.huluflix.moviebox.datasource.DataSource;
import com.daldeno.huluflix.moviebox.utils.AppConfig;
import com.daldeno.huluflix.moviebox.utils.DbUtils;
import com.daldeno.huluflix.moviebox.utils.ToastUtils;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Exchanges an activation code with the server; the user record it answers with (views, VIP days,
 * ad-free time) is kept. "Get a code" opens the share page.
 */
public class RedemptionCodeActivity extends BaseActivity {

    private AbcRedemptionCodeBinding mBinding;

    public static void startMe(Activity activity) {
        activity.startActivity(new Intent(activity, RedemptionCodeActivity.class));
    }

    @Override
    protected int getLayoutId() {
        return R.layout.abc_redemption_code;
    }

    @Override
    protected void initView() {
        // BaseActivity already set the layout with setContentView, so the binding attaches to the
        // first child of the content frame instead of inflating it again.
        mBinding = AbcRedemptionCodeBinding.bind(((ViewGroup) findViewById(android.R.id.content)).getChildAt(0));
        mBinding.promotionTitleT.setText(R.string.mine_redemption_code);
        mBinding.ivBack.setOnClickListener(v -> finish());
        mBinding.tvGetCode.setOnClickListener(v -> ShareActivity.startMe(this));
        mBinding.btnExchange.setOnClickListener(v -> exchange());
    }

    @Override
    protected void initData() {
    }

    private void exchange() {
        String code = mBinding.etRedemptionCode.getText().toString().trim();
        if (TextUtils.isEmpty(code)) {
            ToastUtils.showToastCustom(getApplicationContext(), R.string.redemption_code_empty);
            return;
        }
        // The button stays disabled until the answer arrives, so repeated taps cannot send the
        // same code twice. Both callbacks enable it again.
        mBinding.btnExchange.setEnabled(false);
        DataSource.postExchange(code, new Callback<UserBean>() {
            @Override
            public void onResponse(Call<UserBean> call, Response<UserBean> response) {
                mBinding.btnExchange.setEnabled(true);
                UserBean body = response.body();
                if (response.isSuccessful() && body != null && body.model != null) {
                    DbUtils.saveUserInfo(body.model);
                    // The ad switch follows the new ad-free end time, and BaseActivity checks it
                    // before showing the banner on screens opened afterwards.
                    AppConfig.setAdSwitch(body.model.adFreeEndTime);
                    ToastUtils.showToastCustom(getApplicationContext(), R.string.redemption_code_done);
                    finish();
                } else {
                    // A non-empty server message wins over the generic invalid-code text.
                    ToastUtils.showToastCustom(getApplicationContext(),
                            body != null && !TextUtils.isEmpty(body.message) ? body.message : getString(R.string.redemption_code_invalid));
                }
            }

            @Override
            public void onFailure(Call<UserBean> call, Throwable t) {
                mBinding.btnExchange.setEnabled(true);
                ToastUtils.showToastCustom(getApplicationContext(), R.string.net_error);
            }
        });
    }
}
