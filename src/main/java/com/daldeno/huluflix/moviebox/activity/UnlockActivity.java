/*
 * Full-screen numeric lock that compares the input with the password cached under "APP_PASSWORD".
 * A match finishes the activity and a mismatch shows a toast. Back presses are swallowed, so
 * entering the correct password is the only way to leave. startMe adds FLAG_ACTIVITY_NEW_TASK so
 * it can be launched from a context that is not an activity.
 */
package com.daldeno.huluflix.moviebox.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;

import com.nightonke.blurlockview.BlurLockView;
import com.nightonke.blurlockview.Directions.HideType;
import com.nightonke.blurlockview.Eases.EaseType;
import com.nightonke.blurlockview.Password;
import com.daldeno.huluflix.moviebox.APP;
import com.daldeno.huluflix.moviebox.R;
import com.daldeno.huluflix.moviebox.utils.ToastUtils;

public class UnlockActivity extends BaseActivity implements BlurLockView.OnPasswordInputListener {

    private ImageView mIvBg;
    private BlurLockView mBlurLockView;

    public static void startMe(Context context) {
        Intent intent = new Intent(context, UnlockActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected int getLayoutId() {
        // requestWindowFeature only works before any content is set, so these window calls rely on
        // getLayoutId being read before the layout is inflated.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        return R.layout.abc_unlock;
    }

    @Override
    protected void initView() {
        mIvBg = findViewById(R.id.iv_lock_view_bg);

        // Set the blurred view
        mBlurLockView = findViewById(R.id.blur_lock_view);
        // The background image is what gets blurred behind the keypad.
        mBlurLockView.setBlurredView(mIvBg);
    }

    @Override
    protected void initData() {

        // Set the correct password
        mBlurLockView.setCorrectPassword(APP.mACache.getAsString("APP_PASSWORD"));

        // Set the left button's text
        mBlurLockView.setLeftButton("");

        // Set the right button's text
        mBlurLockView.setRightButton(getString(R.string.delete));

        // Set the default text typeface
        mBlurLockView.setTypeface(Typeface.DEFAULT);

        // Set the password input type to numbers
        mBlurLockView.setType(Password.NUMBER, false);

        // Set the background's blur radius
        mBlurLockView.setBlurRadius(10);

        // The text color
        mBlurLockView.setTextColor(Color.parseColor("#2cb51f"));

        // Set the input listener
        mBlurLockView.setOnPasswordInputListener(this);
    }

    @Override
    public void correct(String inputPassword) {
        // Hide the lock view with animation
        mBlurLockView.hide(1000, HideType.FADE_OUT, EaseType.EaseOutCirc);
        // finish is called right away, without waiting for the 1000 ms hide animation.
        finish();
    }

    @Override
    public void incorrect(String inputPassword) {
        ToastUtils.showToastCustom(getApplicationContext(), R.string.password_error);
    }

    @Override
    public void input(String inputPassword) {

    }

    @Override
    public void onBackPressed() {

    }

}
