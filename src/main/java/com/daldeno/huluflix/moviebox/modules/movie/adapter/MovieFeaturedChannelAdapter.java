/*
 * Binds each channel row by building a fresh horizontal CellAdapter from its films (model) or,
 * when it has none, its sub-channels (children). Clicks leave through two listeners the page sets
 * after construction. Cell taps and "more" go to OnOutItemClickListener, while "change" goes to
 * ChangeBatchListener together with that row's own CellAdapter. Ad rows and destroy both reach the
 * ads through the same mAdPlacement.
 */
package com.daldeno.huluflix.moviebox.modules.movie.adapter;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.okhttp3.AppGlide;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.daldeno.huluflix.moviebox.R;
import com.daldeno.huluflix.moviebox.ad.AdsManager;
import com.daldeno.huluflix.moviebox.bean.ChannelInfo;
import com.daldeno.huluflix.moviebox.bean.NewsInfo;
import com.daldeno.huluflix.moviebox.utils.Utils;

import java.util.ArrayList;
import java.util.List;

/**
 * The rows of a featured page. Each channel row (item types 100–103, 105, 113, 315; the page gives
 * a 104 row type 105) shows its title and either its films or, when it has none, its sub-channels,
 * side by side; "more" and a tapped film or sub-channel go to the OnOutItemClickListener with the
 * row's position, and "change" asks the ChangeBatchListener for another batch of the row's items.
 * Rows of type 888 hold a native ad of the adapter's placement.
 */
public class MovieFeaturedChannelAdapter extends BaseMultiItemQuickAdapter<ChannelInfo, BaseViewHolder> {

    /**
     * Together with 888, these are the only row types that get a layout registered here.
     */
    private static final int[] ROW_TYPES = {100, 101, 102, 103, 105, 113, 315};

    private final String mAdPlacement;
    private ChangeBatchListener mChangeBatchListener;
    private OnOutItemClickListener mOnOutItemClickListener;

    public MovieFeaturedChannelAdapter(String adPlacement, List<ChannelInfo> data) {
        super(data);
        mAdPlacement = adPlacement;
        for (int type : ROW_TYPES) {
            addItemType(type, R.layout.item_film_channel_row);
        }
        addItemType(888, R.layout.im_native_ad_container);
    }

    public void setChangeBatchListener(ChangeBatchListener listener) {
        mChangeBatchListener = listener;
    }

    public void setOnOutItemClickListener(OnOutItemClickListener listener) {
        mOnOutItemClickListener = listener;
    }

    /** The page is gone: its native ads let go of their views. */
    public void destroy() {
        // Uses the same placement key that showAd used for every ad row of this adapter.
        AdsManager.getAd(mAdPlacement).unbindView();
    }

    @Override
    protected void convert(BaseViewHolder helper, ChannelInfo item) {
        if (helper.getItemViewType() == 888) {
            FilmCommentAdapter.showAd((ViewGroup) helper.itemView, mAdPlacement);
            return;
        }
        // Position among data rows, headers excluded: with two headers, layout position 5 gives
        // pos 3. It is taken at bind time and captured by the click lambdas below.
        int pos = helper.getLayoutPosition() - getHeaderLayoutCount();
        int layoutType = helper.getItemViewType();
        // A null or empty model makes the row show its children instead. If children is null too,
        // the row is empty.
        boolean isChannel = item.model == null || item.model.isEmpty();
        helper.setText(R.id.tv_channel_title, item.title);

        // Films and sub-channels are both MultiItemEntity, so one list and one CellAdapter serve
        // either kind.
        List<MultiItemEntity> cells = new ArrayList<>();
        if (!isChannel) {
            cells.addAll(item.model);
        } else if (item.children != null) {
            cells.addAll(item.children);
        }
        RecyclerView list = helper.getView(R.id.rv_channel_items);
        list.setLayoutManager(new LinearLayoutManager(mContext, RecyclerView.HORIZONTAL, false));
        CellAdapter cellAdapter = new CellAdapter(cells);
        // A cell tap hands out the cell itself, a NewsInfo or a ChannelInfo, with isMore false.
        cellAdapter.setOnItemClickListener((adapter, view, position) -> {
            if (mOnOutItemClickListener != null) {
                mOnOutItemClickListener.onItemClick(adapter.getItem(position), false, pos);
            }
        });
        list.setAdapter(cellAdapter);

        // "more" hands out the whole row's ChannelInfo with isMore true. The flag, not the
        // object's class, is what separates the two cases.
        helper.getView(R.id.tv_channel_more).setOnClickListener(v -> {
            if (mOnOutItemClickListener != null) {
                mOnOutItemClickListener.onItemClick(item, true, pos);
            }
        });
        View changeBatch = helper.getView(R.id.tv_change_batch);
        // The listener gets isChannel and layoutType as they were at bind time, plus this row's
        // cellAdapter, the adapter showing the cells.
        changeBatch.setOnClickListener(v -> {
            if (mChangeBatchListener != null) {
                mChangeBatchListener.onChangeBatch(item, isChannel, layoutType, cellAdapter);
            }
        });
    }

    public interface ChangeBatchListener {
        void onChangeBatch(ChannelInfo channelInfo, boolean isChannel, int layoutType, BaseQuickAdapter adapter);
    }

    public interface OnOutItemClickListener {
        void onItemClick(Object object, boolean isMore, int pos);
    }

    /** A film (poster, title) or a sub-channel (picture, title) of a row. */
    private static class CellAdapter extends BaseQuickAdapter<MultiItemEntity, BaseViewHolder> {

        CellAdapter(List<MultiItemEntity> data) {
            super(R.layout.item_film_poster, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, MultiItemEntity item) {
            // Films load their thumbnailUrl and sub-channels their imgUrl, both decoded by
            // Utils.decryptString. A cell of any other class sets nothing.
            if (item instanceof NewsInfo) {
                NewsInfo newsInfo = (NewsInfo) item;
                helper.setText(R.id.tv_film_title, newsInfo.title);
                AppGlide.load_fitCenter_centerCrop(mContext, Utils.decryptString(newsInfo.thumbnailUrl), helper.getView(R.id.iv_film_poster));
            } else if (item instanceof ChannelInfo) {
                ChannelInfo channelInfo = (ChannelInfo) item;
                helper.setText(R.id.tv_film_title, channelInfo.title);
                AppGlide.load_fitCenter_centerCrop(mContext, Utils.decryptString(channelInfo.imgUrl), helper.getView(R.id.iv_film_poster));
            }
        }
    }
}
