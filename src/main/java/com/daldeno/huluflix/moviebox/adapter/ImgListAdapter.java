/*
 * Shows a list of images with a page number and a download progress bar. It builds on
 * BaseAdAdapter, which is given the ad position key, and only rows of view type 1001 are bound
 * here. Each image row starts at a fixed height, then is resized to the image's aspect ratio once
 * Glide delivers it. In parallel, a ProgressManager listener keyed by the image URL drives the
 * row's progress bar.
 */
package com.daldeno.huluflix.moviebox.adapter;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.bumptech.glide.okhttp3.AppGlide;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.chad.library.adapter.base.BaseViewHolder;
import com.daldeno.huluflix.moviebox.R;
import com.daldeno.huluflix.moviebox.bean.CartoonInfo;
import com.daldeno.huluflix.moviebox.utils.Utils;

import java.util.List;

import me.jessyan.progressmanager.ProgressListener;
import me.jessyan.progressmanager.ProgressManager;
import me.jessyan.progressmanager.body.ProgressInfo;

public class ImgListAdapter extends BaseAdAdapter<CartoonInfo, BaseViewHolder> {

    public ImgListAdapter(String adPos, List<CartoonInfo> data) {
        super(adPos, data);
        // Registers view type 1001 with im_img_list; rows of any other type get only what
        // super.convert binds.
        addItemType(1001, R.layout.im_img_list);
    }

    @Override
    protected void convert(BaseViewHolder helper, CartoonInfo item) {
        // Runs the base adapter's binding first, for every view type.
        super.convert(helper, item);

        // Without a context, neither Glide nor dip2px can run, so binding stops here.
        if (null == mContext) {
            return;
        }

        if (helper.getItemViewType() == 1001) {
            final ImageView iv = helper.getView(R.id.iv_img_item);
            final ProgressBar mPbLoading = helper.getView(R.id.pb_img_loading);
            TextView pageNumberView = helper.getView(R.id.tv_page_number);
            if (pageNumberView != null) {
                // Page numbers are 1-based: adapter position 0 shows "1".
                pageNumberView.setText("" + (helper.getAdapterPosition() + 1));
            }
            // Gives the row a 240dp placeholder height before the image arrives, so an unloaded
            // row still takes space.
            iv.getLayoutParams().height = Utils.dip2px(mContext, 240);
            AppGlide.with(mContext)
                    .load(item.imgUrl)
                    .transition(DrawableTransitionOptions.withCrossFade())
                    .listener(new RequestListener<Drawable>() {
                        @Override
                        public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                            // Returning false lets Glide go on with its normal failure handling,
                            // such as any error drawable.
                            return false;
                        }

                        @Override
                        public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                            if (null == iv) {
                                return false;
                            }
                            int iw = resource.getIntrinsicWidth();
                            int ih = resource.getIntrinsicHeight();
                            int vw = iv.getWidth();
                            // keep the image's aspect ratio at the view's width
                            iv.getLayoutParams().height = (int) ((float) (ih * vw) / iw);
                            // False lets Glide still set the drawable on the target itself.
                            return false;
                        }
                    })
                    .into(iv);

            // Progress is tracked per URL; while loading, the bar shows getPercent(), and it is
            // hidden on finish or error.
            ProgressManager.getInstance().addResponseListener(item.imgUrl, new ProgressListener() {
                @Override
                public void onProgress(ProgressInfo progressInfo) {
                    if (progressInfo.isFinish()) {
                        mPbLoading.setVisibility(View.GONE);
                    } else {
                        mPbLoading.setVisibility(View.VISIBLE);
                        mPbLoading.setProgress(progressInfo.getPercent());
                    }
                }

                @Override
                public void onError(long id, Exception e) {
                    mPbLoading.setVisibility(View.GONE);
                }
            });

        }
    }

}
