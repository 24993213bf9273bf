/*
 * Binds the music feed, one ChannelInfo per row, choosing the layout from the item's type and
 * falling back to the empty 314 row. Rows of types 310 and 315 build nested views from the
 * channel's children: a three-column grid with its own AlbumAdapter, or an MZBannerView paged by
 * BannerHolder. Every tap, from rows, grids and banners alike, goes through click, which drops
 * null channels and passes the feed row's position to the OnOutItemClickListener. Banners are
 * collected in mBanners as they are bound, so the owner must call destroy to pause them when the
 * feed goes away.
 */
package com.daldeno.huluflix.moviebox.modules.music.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.okhttp3.AppGlide;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.daldeno.huluflix.moviebox.R;
import com.daldeno.huluflix.moviebox.ad.AdViewHelper;
import com.daldeno.huluflix.moviebox.ad.AdsManager;
import com.daldeno.huluflix.moviebox.ad.NativeAdBox;
import com.daldeno.huluflix.moviebox.bean.ChannelInfo;
import com.daldeno.huluflix.moviebox.utils.Utils;
import com.zhouwei.mzbanner.MZBannerView;
import com.zhouwei.mzbanner.holder.MZViewHolder;

import java.util.ArrayList;
import java.util.List;

/**
 * The music home feed: one row per channel in the layout of its showType (310 a titled grid of
 * its albums with "more", 312 one album with "more", 315 a banner of its albums, 314 an empty row)
 * and a native ad of the adapter's placement in each ad row (888). A tap on an album reports it
 * with isMore false, a tap on "more" reports the row's channel with isMore true.
 */
public class MusicChannelAdapter extends BaseMultiItemQuickAdapter<ChannelInfo, BaseViewHolder> {
    private final String mAdPlacement;
    private OnOutItemClickListener mOnOutItemClickListener;
    /**
     * Each bound banner view is held once, so destroy can pause it.
     */
    private final List<MZBannerView> mBanners = new ArrayList<>();

    public MusicChannelAdapter(String adPlacement, List<ChannelInfo> data) {
        super(data);
        mAdPlacement = adPlacement;
        addItemType(310, R.layout.item_music_channel_list_310);
        addItemType(312, R.layout.item_music_channel_list_312);
        addItemType(314, R.layout.item_music_channel_list_314);
        addItemType(315, R.layout.item_music_channel_list_315);
        addItemType(888, R.layout.im_native_ad_container);
    }

    public void setOnOutItemClickListener(OnOutItemClickListener listener) {
        mOnOutItemClickListener = listener;
    }

    /** A row type this feed has no layout for is shown as the empty row. */
    @Override
    protected int getDefItemViewType(int position) {
        // The base class returns the item's own type. 888 keeps the ad layout and 310, 312 and 315
        // keep their rows, so an item of type 311, for example, is shown as 314.
        int type = super.getDefItemViewType(position);
        if (type == 310 || type == 312 || type == 315 || type == 888) {
            return type;
        }
        return 314;
    }

    @Override
    protected void convert(BaseViewHolder helper, ChannelInfo item) {
        // The header count is subtracted so the position indexes the data list. The listeners
        // below capture it at bind time, so a tap reports the position the row had when it was
        // last bound.
        int pos = helper.getLayoutPosition() - getHeaderLayoutCount();
        switch (helper.getItemViewType()) {
            case 888:
                convertAd((ViewGroup) helper.itemView);
                break;
            case 310: {
                helper.setText(R.id.tv_music_album_title, item.title);
                helper.getView(R.id.tv_album_more).setOnClickListener(v -> click(item, true, pos));
                RecyclerView albums = helper.getView(R.id.rv_music_album);
                // A new layout manager and AlbumAdapter are made on each bind, because a recycled
                // row may have shown another channel.
                albums.setLayoutManager(new GridLayoutManager(mContext, 3));
                AlbumAdapter albumAdapter = new AlbumAdapter(item.children);
                albumAdapter.setOnItemClickListener((adapter, view, position) ->
                        click((ChannelInfo) adapter.getItem(position), false, pos));
                albums.setAdapter(albumAdapter);
                break;
            }
            case 312: {
                helper.setText(R.id.tv_music_album_title, item.title);
                AppGlide.load(mContext, Utils.decryptString(item.imgUrl), helper.getView(R.id.iv_album_poster));
                helper.getView(R.id.iv_album_poster).setOnClickListener(v -> click(item, false, pos));
                helper.getView(R.id.tv_album_more).setOnClickListener(v -> click(item, true, pos));
                break;
            }
            case 315: {
                MZBannerView<ChannelInfo> banner = helper.getView(R.id.mz_banner_music_channel);
                // The channel's children become the banner's pages. Each page holder gets the row
                // position, so its tap reports the feed row.
                banner.setPages(item.children, () -> new BannerHolder(pos));
                banner.start();
                // A recycled row binds the same banner view again, and this check keeps it from
                // being listed twice.
                if (!mBanners.contains(banner)) {
                    mBanners.add(banner);
                }
                break;
            }
            default:
                break;
        }
    }

    private void click(ChannelInfo channelInfo, boolean isMore, int pos) {
        // The listener is read at tap time, so one set after binding is still used. Taps before
        // any listener is set, and taps on a null channel, are dropped.
        if (mOnOutItemClickListener != null && channelInfo != null) {
            mOnOutItemClickListener.onItemClick(channelInfo, isMore, pos);
        }
    }

    private void convertAd(ViewGroup row) {
        if (TextUtils.isEmpty(mAdPlacement)) {
            return;
        }
        NativeAdBox box;
        if (row.getChildCount() > 0 && row.getChildAt(0) instanceof NativeAdBox) {
            box = (NativeAdBox) row.getChildAt(0);
        } else {
            box = new NativeAdBox(mContext);
            box.setAdHelper(new AdViewHelper(mContext, R.layout.native_ad_layout));
            row.addView(box);
        }
        // A fresh ad from the placement is set on every bind of the row.
        box.setNativeAd(AdsManager.getAd(mAdPlacement).newAd()).showAd();
    }

    /** Stops the banners' page turning. */
    public void destroy() {
        // Banners are paused and then forgotten. A row bound later starts its banner and adds it
        // again.
        for (MZBannerView banner : mBanners) {
            banner.pause();
        }
        mBanners.clear();
    }

    public interface OnOutItemClickListener {
        void onItemClick(ChannelInfo channelInfo, boolean isMore, int pos);
    }

    /** The albums of a 310 row. */
    private static class AlbumAdapter extends BaseQuickAdapter<ChannelInfo, BaseViewHolder> {
        AlbumAdapter(List<ChannelInfo> data) {
            // Album cells reuse the 311 album layout that MusicAlbumListAdapter also uses.
            super(R.layout.item_music_channel_311, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, ChannelInfo item) {
            helper.setText(R.id.tv_album_title, item.title);
            AppGlide.load(mContext, Utils.decryptString(item.imgUrl), helper.getView(R.id.iv_album_poster));
        }
    }

    /** A page of a 315 banner: one album. */
    private class BannerHolder implements MZViewHolder<ChannelInfo> {
        private final int rowPos;
        private ImageView image;
        private TextView title;

        BannerHolder(int rowPos) {
            this.rowPos = rowPos;
        }

        @Override
        public View createView(Context context) {
            // The page is inflated with no parent, and its views are looked up once here so that
            // onBind reuses them.
            View view = LayoutInflater.from(context).inflate(R.layout.item_banner_music, null);
            image = view.findViewById(R.id.banner_image);
            title = view.findViewById(R.id.tv_channel_title);
            return view;
        }

        @Override
        public void onBind(Context context, int position, ChannelInfo data) {
            title.setText(data.title);
            AppGlide.load(context, Utils.decryptString(data.imgUrl), image);
            // The listener is set on each bind, so it reports the album now shown on this page.
            image.setOnClickListener(v -> click(data, false, rowPos));
        }
    }
}
