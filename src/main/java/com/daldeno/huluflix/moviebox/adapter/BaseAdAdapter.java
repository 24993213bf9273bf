/*
 * Adds ad rows to a multi-type list adapter. The constructor registers type 888 with the ad
 * container layout, and convert fills each such row with a NativeAdBox that loads a new native ad
 * of the placement.
 */
package com.daldeno.huluflix.moviebox.adapter;

import android.text.TextUtils;
import android.view.ViewGroup;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.daldeno.huluflix.moviebox.R;
import com.daldeno.huluflix.moviebox.ad.AdViewHelper;
import com.daldeno.huluflix.moviebox.ad.AdsManager;
import com.daldeno.huluflix.moviebox.ad.NativeAdBox;

import java.util.List;

/**
 * A list whose rows of item type 888 each show a native ad of the adapter's placement; subclasses
 * register and bind their own row types and call super.convert first.
 */
public abstract class BaseAdAdapter<T extends MultiItemEntity, K extends BaseViewHolder> extends BaseMultiItemQuickAdapter<T, K> {
    private final String mAdPos;

    public BaseAdAdapter(String adPos, List<T> data) {
        super(data);
        mAdPos = adPos;
        addItemType(888, R.layout.im_native_ad_container);
    }

    @Override
    protected void convert(K helper, T item) {
        // Returns at once for other row types, so subclasses can call it first for every row. An
        // empty placement leaves ad rows blank.
        if (helper.getItemViewType() != 888 || TextUtils.isEmpty(mAdPos)) {
            return;
        }
        ViewGroup row = (ViewGroup) helper.itemView;
        NativeAdBox box;
        // A recycled ad row already holds its box as first child, and that box is reused rather
        // than a second one being added.
        if (row.getChildCount() > 0 && row.getChildAt(0) instanceof NativeAdBox) {
            box = (NativeAdBox) row.getChildAt(0);
        } else {
            box = new NativeAdBox(mContext);
            box.setAdHelper(new AdViewHelper(mContext, R.layout.native_ad_layout));
            row.addView(box);
        }
        // newAd releases the placement's previously bound ad before loading, so each bind shows a
        // newly loaded ad.
        box.setNativeAd(AdsManager.getAd(mAdPos).newAd()).showAd();
    }
}
