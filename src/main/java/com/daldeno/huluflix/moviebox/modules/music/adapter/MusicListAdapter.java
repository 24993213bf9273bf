/*
 * Binds the album track list as a list with two row kinds. Rows whose item type is 888 get an
 * empty container that is filled with a native ad, and every other row uses the track layout
 * passed to the super constructor. A track's number is worked out at bind time by counting the
 * non-ad rows up to it. The placement given at construction decides whether ad rows get an ad at
 * all.
 */
package com.daldeno.huluflix.moviebox.modules.music.adapter;

import android.text.TextUtils;
import android.view.ViewGroup;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.daldeno.huluflix.moviebox.R;
import com.daldeno.huluflix.moviebox.ad.AdViewHelper;
import com.daldeno.huluflix.moviebox.ad.AdsManager;
import com.daldeno.huluflix.moviebox.ad.NativeAdBox;
import com.daldeno.huluflix.moviebox.bean.NewsInfo;

import java.util.List;

/**
 * The tracks of an album, numbered from 1 (ad rows not counted), with title and artist, and in each
 * ad row (888) a native ad of the adapter's placement.
 */
public class MusicListAdapter extends BaseQuickAdapter<NewsInfo, BaseViewHolder> {
    /**
     * Placement name used to fetch ads; when it is null or empty, ad rows are left blank.
     */
    private final String mAdPlacement;

    public MusicListAdapter(String adPlacement, List<NewsInfo> data) {
        super(R.layout.item_music_info, data);
        mAdPlacement = adPlacement;
    }

    @Override
    protected int getDefItemViewType(int position) {
        // Every item type other than 888 collapses to 0, so those rows use the track layout.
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
    protected void convert(BaseViewHolder helper, NewsInfo item) {
        if (helper.getItemViewType() == 888) {
            convertAd((ViewGroup) helper.itemView);
            return;
        }
        // Counts the non-ad rows up to and including this item, matched by identity. For data [A,
        // ad, B], binding B counts A, skips the ad, counts B and shows 2. The walk over the data
        // repeats on every bind.
        int number = 0;
        for (NewsInfo info : mData) {
            if (info.getItemType() != 888) {
                number++;
            }
            if (info == item) {
                break;
            }
        }
        helper.setText(R.id.tv_index, String.valueOf(number));
        helper.setText(R.id.tv_music_info_title, item.title);
        helper.setText(R.id.tv_music_info_content, item.casts);
    }

    private void convertAd(ViewGroup row) {
        if (TextUtils.isEmpty(mAdPlacement)) {
            return;
        }
        NativeAdBox box;
        // A recycled ad row already holds its NativeAdBox as first child, so that box is reused
        // instead of stacking a second one.
        if (row.getChildCount() > 0 && row.getChildAt(0) instanceof NativeAdBox) {
            box = (NativeAdBox) row.getChildAt(0);
        } else {
            box = new NativeAdBox(mContext);
            box.setAdHelper(new AdViewHelper(mContext, R.layout.native_ad_layout));
            row.addView(box);
        }
        box.setNativeAd(AdsManager.getAd(mAdPlacement).newAd()).showAd();
    }
}
