/*
 * Lays out recommendation rows, each holding a horizontal list backed by its own FilmAdapter,
 * built anew at every bind. A tap travels from the inner adapter's click listener, through the
 * type fallback, out to the OnOUtItemClickListener the page set. mNewsType is fixed at
 * construction and is the only shared state the rows read.
 */
package com.daldeno.huluflix.moviebox.modules.movie.adapter;

import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.okhttp3.AppGlide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.daldeno.huluflix.moviebox.R;
import com.daldeno.huluflix.moviebox.bean.ChannelInfo;
import com.daldeno.huluflix.moviebox.bean.NewsInfo;
import com.daldeno.huluflix.moviebox.utils.Utils;

import java.util.ArrayList;
import java.util.List;

/**
 * Channels of films beside a film (recommendations): each channel is a row with its title and its
 * films side by side. A tapped film goes to the OnOUtItemClickListener; a film that names no type
 * takes the type of the film the page shows.
 */
public class FilmChannelAdapter extends BaseQuickAdapter<ChannelInfo, BaseViewHolder> {

    /**
     * The type of the film the page shows, written into tapped films whose own type is empty.
     */
    private final String mNewsType;
    private OnOUtItemClickListener mOutClickListener;

    public FilmChannelAdapter(List<ChannelInfo> data, String newsType) {
        super(R.layout.item_film_channel_row, data);
        mNewsType = newsType;
    }

    public void setOutClickListener(OnOUtItemClickListener listener) {
        mOutClickListener = listener;
    }

    @Override
    protected void convert(BaseViewHolder helper, ChannelInfo item) {
        helper.setText(R.id.tv_channel_title, item.title);
        // Rows here offer no "change" or "more" actions, so both views are hidden on every bind.
        helper.getView(R.id.tv_change_batch).setVisibility(View.GONE);
        helper.getView(R.id.tv_channel_more).setVisibility(View.GONE);
        RecyclerView films = helper.getView(R.id.rv_channel_items);
        films.setLayoutManager(new LinearLayoutManager(mContext, RecyclerView.HORIZONTAL, false));
        // Copying item.model gives each inner adapter its own list, though the NewsInfo objects in
        // it stay the same ones. A null model gives an empty row.
        FilmAdapter adapter = new FilmAdapter(item.model == null ? new ArrayList<>() : new ArrayList<>(item.model));
        adapter.setOnItemClickListener((a, view, position) -> {
            NewsInfo newsInfo = (NewsInfo) a.getItem(position);
            // The listener is read at tap time, so one set after binding is still used. With none
            // set, taps are dropped.
            if (newsInfo == null || mOutClickListener == null) {
                return;
            }
            // Null and "" both count as empty. The fallback writes into the shared NewsInfo, so
            // the filled type stays for later taps and other readers of that object.
            if (TextUtils.isEmpty(newsInfo.newsType)) {
                newsInfo.newsType = mNewsType;
            }
            mOutClickListener.onItemClick(newsInfo);
        });
        films.setAdapter(adapter);
    }

    public interface OnOUtItemClickListener {
        void onItemClick(NewsInfo newsInfo);
    }

    /** One film: its poster and title. */
    private static class FilmAdapter extends BaseQuickAdapter<NewsInfo, BaseViewHolder> {

        FilmAdapter(List<NewsInfo> data) {
            super(R.layout.item_film_poster, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, NewsInfo item) {
            helper.setText(R.id.tv_film_title, item.title);
            AppGlide.load_fitCenter_centerCrop(mContext, Utils.decryptString(item.thumbnailUrl), helper.getView(R.id.iv_film_poster));
        }
    }
}
