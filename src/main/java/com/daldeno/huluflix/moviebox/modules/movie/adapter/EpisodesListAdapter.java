/*
 * Binds episode rows and marks the one that is playing. The owner sets and reads back that
 * episode's index through lastPosition. Every set rebinds all rows, so the old mark is cleared
 * when the new one appears.
 */
package com.daldeno.huluflix.moviebox.modules.movie.adapter;

import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.daldeno.huluflix.moviebox.R;
import com.daldeno.huluflix.moviebox.bean.NewsInfo;

import java.util.List;

/**
 * The episodes of a series, one row each; the episode at the last position (the one playing) is
 * marked.
 */
public class EpisodesListAdapter extends BaseQuickAdapter<NewsInfo.EpisodesInfo, BaseViewHolder> {

    /**
     * Data index of the marked episode. It starts at 0, so the first episode shows as playing
     * until the owner sets another.
     */
    private int lastPosition;

    public EpisodesListAdapter(List<NewsInfo.EpisodesInfo> data) {
        super(R.layout.item_play_episodes, data);
    }

    public void setLastPosition(int lastPosition) {
        this.lastPosition = lastPosition;
        // A full rebind is needed because two rows change: the one losing the mark and the one
        // gaining it.
        notifyDataSetChanged();
    }

    public int getLastPosition() {
        return lastPosition;
    }

    @Override
    protected void convert(BaseViewHolder helper, NewsInfo.EpisodesInfo item) {
        // Header rows are subtracted so indices match the data list. With one header, layout
        // position 3 is episode 2, which is marked when lastPosition is 2.
        boolean playing = helper.getLayoutPosition() - getHeaderLayoutCount() == lastPosition;
        TextView index = helper.getView(R.id.tv_episodes_index);
        index.setText(item.title);
        index.setSelected(playing);
        // INVISIBLE rather than GONE keeps the marker's space, so marked and unmarked rows keep
        // the same height.
        helper.getView(R.id.iv_bottom).setVisibility(playing ? View.VISIBLE : View.INVISIBLE);
    }
}
