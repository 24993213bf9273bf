/*
 * Shows a VIP tutorial image and reports that the screen was opened. initData asks
 * DataSource.postNotice for notice "3", then uses the first entry of the reply. It first shows a
 * bundled drawable scaled to the screen width. If the entry has an image URL, that image is loaded
 * with the bundled drawable as placeholder and shown at screen width. Otherwise the bundled
 * drawable is loaded through Glide the same way. A failed request leaves the view as the layout
 * defines it.
 */
package com.daldeno.huluflix.moviebox.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.bumptech.glide.okhttp3.AppGlide;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.gyf.immersionbar.ImmersionBar;
import com.umeng.analytics.MobclickAgent;
import com.daldeno.huluflix.moviebox.APP;
import com.daldeno.huluflix.moviebox.R;
import com.daldeno.huluflix.moviebox.bean.NoticeDataBean;
import com.daldeno.huluflix.moviebox.datasource.DataSource;
import com.daldeno.huluflix.moviebox.utils.Utils;

import java.util.HashMap;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class VipTutorialActivity extends BaseActivity {

    private ImageView mIvVip;

    public static void startMe(Context context) {
        Intent intent = new Intent(context, VipTutorialActivity.class);
        // FLAG_ACTIVITY_NEW_TASK lets this be started from a non-activity context, such as the
        // application context.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The open event is sent on each creation, before the notice request in initData returns.
        MobclickAgent.onEvent(getApplicationContext(), "umeng_open_vip_tutorial");
        DataSource.postReport("OPEN_VIP_TUTORIAL", new HashMap<>());
    }

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        ImmersionBar.with(this)
                .statusBarAlpha(0.1f)
                .statusBarColor(R.color.main_title_bg)
                .init();
    }

    @Override
    protected void initView() {
        findViewById(R.id.btn_back).setOnClickListener(view -> finish());
        mIvVip = findViewById(R.id.iv_vip_bg);

    }

    @Override
    protected void initData() {
        DataSource.postNotice("3", new Callback<NoticeDataBean>() {
            @Override
            public void onResponse(Call<NoticeDataBean> call, Response<NoticeDataBean> response) {
                if (response.isSuccessful()) {
                    // Only the first model entry is used; a null or empty list leaves the image
                    // unchanged.
                    if ((response.body().model != null) && (response.body().model.size() > 0)) {
                        NoticeDataBean.Model noticeDataBean = response.body().model.get(0);
                        if (noticeDataBean != null) {
                            // Screen width in pixels, taken from the application's display
                            // metrics; each image below is scaled to this width.
                            int width = APP.getAppContext().getResources().getDisplayMetrics().widthPixels;
                            try {
                                // The bundled image is shown at once, so the view is not blank
                                // while the remote image loads; a failure here is printed and the
                                // remote load still goes ahead.
                                Drawable drawable = ContextCompat.getDrawable(getApplication(), R.drawable.icon_buy_vip_tw);
                                mIvVip.setImageBitmap(Utils.zoomDrawable(drawable, width));
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                            if (!TextUtils.isEmpty(noticeDataBean.imgUrl)) {
                                // The URL is decoded through Utils.decryptString before loading.
                                // DiskCacheStrategy.ALL keeps both the source and the transformed
                                // image on disk for later visits.
                                AppGlide.with(APP.getAppContext())
                                        .load(Utils.decryptString(noticeDataBean.imgUrl))
                                        .diskCacheStrategy(DiskCacheStrategy.ALL)
                                        .placeholder(R.drawable.icon_buy_vip_tw)
                                        .transition(DrawableTransitionOptions.withCrossFade())
                                        .into(new CustomTarget<Drawable>() {
                                            @Override
                                            public void onResourceReady(@NonNull Drawable resource, @Nullable Transition<? super Drawable> transition) {
                                                // The custom target bypasses Glide's own view
                                                // handling, so the image is scaled manually and
                                                // FIT_XY makes it fill the view.
                                                if (mIvVip == null) {
                                                    return;
                                                }
                                                if (mIvVip.getScaleType() != ImageView.ScaleType.FIT_XY) {
                                                    mIvVip.setScaleType(ImageView.ScaleType.FIT_XY);
                                                }
                                                mIvVip.setImageBitmap(Utils.zoomDrawable(resource, width));
                                            }

                                            @Override
                                            public void onLoadCleared(@Nullable Drawable placeholder) {

                                            }
                                        });
                            } else {
                                // Without an image URL, the bundled drawable is still loaded
                                // through Glide so that it gets the same crossfade and scaling.
                                AppGlide.with(APP.getAppContext())
                                        .load(R.drawable.icon_buy_vip_tw)
                                        .transition(DrawableTransitionOptions.withCrossFade())
                                        .into(new CustomTarget<Drawable>() {
                                            @Override
                                            public void onResourceReady(@NonNull Drawable resource, @Nullable Transition<? super Drawable> transition) {
                                                if (mIvVip == null) {
                                                    return;
                                                }
                                                if (mIvVip.getScaleType() != ImageView.ScaleType.FIT_XY) {
                                                    mIvVip.setScaleType(ImageView.ScaleType.FIT_XY);
                                                }
                                                int width = APP.getAppContext().getResources().getDisplayMetrics().widthPixels;
                                                mIvVip.setImageBitmap(Utils.zoomDrawable(resource, width));
                                            }

                                            @Override
                                            public void onLoadCleared(@Nullable Drawable placeholder) {

                                            }
                                        });
                            }
                        }
                    }
                }
            }

            @Override
            public void onFailure(Call<NoticeDataBean> call, Throwable t) {

            }
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.abc_vip_tutorial;
    }

}
