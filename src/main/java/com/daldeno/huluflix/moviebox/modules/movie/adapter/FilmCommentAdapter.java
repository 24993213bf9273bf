/*
 * Shows comments and ad rows in one list, choosing the layout by each FilmComment's item type. Its
 * static showAd is also called by FilmListAdapter and MovieFeaturedChannelAdapter, so all three
 * fill ad rows the same way.
 */
package com.daldeno.huluflix.moviebox.modules.movie.adapter;

import android.text.TextUtils;
import android.view.ViewGroup;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.daldeno.huluflix.moviebox.R;
import com.daldeno.huluflix.moviebox.ad.AdViewHelper;
import com.daldeno.huluflix.moviebox.ad.AdsManager;
import com.daldeno.huluflix.moviebox.ad.NativeAdBox;
import com.daldeno.huluflix.moviebox.modules.movie.model.FilmComment;

import java.util.List;

/**
 * The comments of a film (item type 1000: nickname and text) and native ad rows of the adapter's
 * placement (item type 888).
 */
public class FilmCommentAdapter extends BaseMultiItemQuickAdapter<FilmComment, BaseViewHolder> {

    private final String mAdPlacement;

    public FilmCommentAdapter(String adPlacement, List<FilmComment> data) {
        super(data);
        mAdPlacement = adPlacement;
        addItemType(1000, R.layout.item_film_comment);
        addItemType(888, R.layout.im_native_ad_container);
    }

    @Override
    protected void convert(BaseViewHolder helper, FilmComment item) {
        // Ad rows carry no comment data; only the adapter's placement is used.
        if (helper.getItemViewType() == 888) {
            showAd((ViewGroup) helper.itemView, mAdPlacement);
            return;
        }
        helper.setText(R.id.tv_comment_nickname, item.nickname);
        helper.setText(R.id.tv_comment_content, item.content);
    }

    /** An ad row holds one box with a fresh native ad of the placement. */
    static void showAd(ViewGroup row, String placement) {
        // With no placement the row is left untouched, so it stays empty on its first bind.
        if (TextUtils.isEmpty(placement)) {
            return;
        }
        NativeAdBox box;
        // A recycled row keeps its NativeAdBox as its first child. Reusing that box stops boxes
        // piling up in the row across binds.
        if (row.getChildCount() > 0 && row.getChildAt(0) instanceof NativeAdBox) {
            box = (NativeAdBox) row.getChildAt(0);
        } else {
            box = new NativeAdBox(row.getContext());
            box.setAdHelper(new AdViewHelper(row.getContext(), R.layout.native_ad_layout));
            row.addView(box);
        }
        // Every bind requests a new ad from the placement rather than keeping the box's last one.
        box.setNativeAd(AdsManager.getAd(placement).newAd()).showAd();
    }
}
