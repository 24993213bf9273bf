/*
 * Each row builds a fresh horizontal ValueAdapter over the row's own value list, so the choice
 * lives in the KeyValue.isChoose flags and not in the adapters. convert first syncs those flags
 * with the condition map. Taps then change the flags and report to the listener. The map is never
 * written here, so if it holds an old value for a key, a later rebind brings that old choice back
 * unless the owner updates the map and calls setConditionMap.
 */
package com.daldeno.huluflix.moviebox.modules.movie.adapter;

import android.graphics.Color;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.daldeno.huluflix.moviebox.R;
import com.daldeno.huluflix.moviebox.modules.movie.model.FilmCondition;

import java.util.List;
import java.util.Map;

/**
 * The filter rows of a film list: one row per condition key with its values side by side, one of
 * them chosen. The value the condition map holds for a key is shown chosen; a key the map lacks
 * keeps the choice the row already has. Tapping a value chooses it alone in its row and hands the
 * row to the OnOutItemClickListener.
 */
public class ConditionListAdapter extends BaseQuickAdapter<FilmCondition.KeyKeyValue, BaseViewHolder> {

    /**
     * Maps a condition key to its chosen value; when the map is null, every row keeps its current
     * flags.
     */
    private Map<String, String> mConditionMap;
    private OnOutItemClickListener mOutClickListener;

    public ConditionListAdapter(List<FilmCondition.KeyKeyValue> data, Map<String, String> conditionMap) {
        super(R.layout.item_condition_row, data);
        mConditionMap = conditionMap;
    }

    public void setConditionMap(Map<String, String> conditionMap) {
        mConditionMap = conditionMap;
        // Redraws all rows, so each one reads its value again from the new map.
        notifyDataSetChanged();
    }

    public void setOutCLickListener(OnOutItemClickListener listener) {
        mOutClickListener = listener;
    }

    @Override
    protected void convert(BaseViewHolder helper, FilmCondition.KeyKeyValue item) {
        // Example: map {type=b} over values a and b marks only b as chosen; a mapped value that
        // matches none of them leaves no value chosen.
        String selected = mConditionMap == null ? null : mConditionMap.get(item.key);
        if (selected != null) {
            for (FilmCondition.KeyValue keyValue : item.value) {
                keyValue.isChoose = selected.equals(keyValue.value);
            }
        }
        RecyclerView values = helper.getView(R.id.rv_condition_values);
        // A new layout manager and adapter on every bind, since a recycled row view still holds
        // the previous row's list.
        values.setLayoutManager(new LinearLayoutManager(mContext, RecyclerView.HORIZONTAL, false));
        ValueAdapter adapter = new ValueAdapter(item.value);
        adapter.setOnItemClickListener((a, view, position) -> {
            // Only the tapped value stays chosen; position indexes item.value because the
            // ValueAdapter shows that very list.
            for (int i = 0; i < item.value.size(); i++) {
                item.value.get(i).isChoose = i == position;
            }
            a.notifyDataSetChanged();
            if (mOutClickListener != null) {
                // Passes the key and the whole list, so the listener reads the choice from the
                // isChoose flags.
                mOutClickListener.onItemClick(item.key, item.value);
            }
        });
        values.setAdapter(adapter);
    }

    public interface OnOutItemClickListener {
        void onItemClick(String key, List<FilmCondition.KeyValue> keyValues);
    }

    /** The values of one condition; the chosen one is highlighted. */
    private static class ValueAdapter extends BaseQuickAdapter<FilmCondition.KeyValue, BaseViewHolder> {

        ValueAdapter(List<FilmCondition.KeyValue> data) {
            super(R.layout.item_film_filter, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, FilmCondition.KeyValue item) {
            // The row's root view is cast to TextView, so item_film_filter must have a TextView as
            // its root.
            TextView text = (TextView) helper.itemView;
            text.setText(item.key);
            text.setSelected(item.isChoose);
            // The chosen value gets the highlight colour and the others white; setSelected above
            // also drives any selector in the layout.
            text.setTextColor(item.isChoose ? Color.parseColor("#FFC107") : Color.WHITE);
        }
    }
}
