/*
 * Binds a flat list of ChannelInfo as two kinds of row: album rows with a title and poster, and ad
 * rows that hold a NativeAdBox. getDefItemViewType picks the kind, onCreateDefViewHolder gives ad
 * rows the container layout, and convert fills each row. A recycled ad row keeps its box, so each
 * bind only asks AdsManager for a new ad.
 */
package com.daldeno.huluflix.moviebox.modules.music.adapter;

import android.text.TextUtils;
import android.view.ViewGroup;

import com.bumptech.glide.okhttp3.AppGlide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.daldeno.huluflix.moviebox.R;
import com.daldeno.huluflix.moviebox.ad.AdViewHelper;
import com.daldeno.huluflix.moviebox.ad.AdsManager;
import com.daldeno.huluflix.moviebox.ad.NativeAdBox;
import com.daldeno.huluflix.moviebox.bean.ChannelInfo;
import com.daldeno.huluflix.moviebox.utils.Utils;

import java.util.List;

/**
 * The albums of a music channel (cover and title) and, in each ad row (888), a native ad of the
 * adapter's placement.
 */
public class MusicAlbumListAdapter extends BaseQuickAdapter<ChannelInfo, BaseViewHolder> {
    private final String mAdPlacement;

    public MusicAlbumListAdapter(String adPlacement, List<ChannelInfo> data) {
        super(R.layout.item_music_channel_311, data);
        mAdPlacement = adPlacement;
    }

    @Override
    protected int getDefItemViewType(int position) {
        // Any item type other than 888 maps to 0, the default type, so every non-ad item gets the
        // album layout set in the constructor.
        return mData.get(position).getItemType() == 888 ? 888 : 0;
    }

    @Override
    protected BaseViewHolder onCreateDefViewHolder(ViewGroup parent, int viewType) {
        if (viewType == 888) {
            return createBaseViewHolder(parent, R.layout.im_native_ad_container);
        }
        return super.onCreateDefViewHolder(parent, viewType);
    }

    @Override
    protected void convert(BaseViewHolder helper, ChannelInfo item) {
        if (helper.getItemViewType() == 888) {
            convertAd((ViewGroup) helper.itemView);
            return;
        }
        helper.setText(R.id.tv_album_title, item.title);
        // The stored imgUrl goes through Utils.decryptString before it is loaded.
        AppGlide.load(mContext, Utils.decryptString(item.imgUrl), helper.getView(R.id.iv_album_poster));
    }

    private void convertAd(ViewGroup row) {
        // With no placement, the ad container is left without a box.
        if (TextUtils.isEmpty(mAdPlacement)) {
            return;
        }
        NativeAdBox box;
        // A recycled ad row already holds its box as its first child. Reusing it keeps new boxes
        // from piling up in the row on each bind.
        if (row.getChildCount() > 0 && row.getChildAt(0) instanceof NativeAdBox) {
            box = (NativeAdBox) row.getChildAt(0);
        } else {
            box = new NativeAdBox(mContext);
            box.setAdHelper(new AdViewHelper(mContext, R.layout.native_ad_layout));
            row.addView(box);
        }
        // A new ad is taken on every bind, so an ad row that scrolls back into view shows a fresh
        // ad.
        box.setNativeAd(AdsManager.getAd(mAdPlacement).newAd()).showAd();
    }
}
