/*
 * Hosts a TagFragment for the tag name passed in the intent and lets the video player react to
 * device tilt. The accelerometer listener is created once in initView and registered only between
 * onResume and onPause. A back press goes to the player first, so fullscreen playback is closed
 * before the activity.
 */
package com.daldeno.huluflix.moviebox.activity;

import android.content.Context;
import android.content.Intent;
import android.hardware.Sensor;
import android.hardware.SensorManager;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import cn.jzvd.Jzvd;

import com.gyf.immersionbar.ImmersionBar;
import com.daldeno.huluflix.moviebox.R;
import com.daldeno.huluflix.moviebox.fragment.TagFragment;

public class TagActivity extends BaseActivity {

    private Fragment mTagFragment;
    private String tagName = "";

    SensorManager mSensorManager;
    Jzvd.JZAutoFullscreenListener mSensorEventListener;

    /**
     * The tag name is passed under "PARAMETER_MORE_HEAD", the same key initView reads.
     */
    public static void startMe(Context context, String tagName) {
        Intent intent = new Intent(context, TagActivity.class);
        intent.putExtra("PARAMETER_MORE_HEAD", tagName);
        context.startActivity(intent);
    }

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        ImmersionBar.with(this).statusBarColor(R.color.main_title_bg).init();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.abc_tag;
    }

    @Override
    protected void initView() {
        mSensorManager = (SensorManager) getSystemService(SENSOR_SERVICE);
        mSensorEventListener = new Jzvd.JZAutoFullscreenListener();
        // If started without the extra, getStringExtra returns null, which replaces the empty
        // default.
        tagName = getIntent().getStringExtra("PARAMETER_MORE_HEAD");
    }

    @Override
    protected void initData() {
        FragmentManager fm = getSupportFragmentManager();
        mTagFragment = TagFragment.newInstance(tagName);
        fm.beginTransaction().add(R.id.fl_more_list_content, mTagFragment).commit();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The null check covers a device that returns no sensor service.
        if (mSensorManager != null) {
            Sensor sensor = mSensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER);
            mSensorManager.registerListener(mSensorEventListener, sensor, SensorManager.SENSOR_DELAY_NORMAL);
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (mSensorManager != null) {
            mSensorManager.unregisterListener(mSensorEventListener);
        }
    }

    @Override
    public void onBackPressed() {
        // Jzvd.backPress returns true when the player consumed the press, so the activity stays
        // open.
        if (Jzvd.backPress()) {
            return;
        }
        super.onBackPressed();
    }

}
