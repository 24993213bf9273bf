/*
 * Shows a list of strings as tags in a flow layout from the zhy flowlayout library; each tag is a
 * TextView inflated from item_film_filter that holds the string at its position.
 */
package com.daldeno.huluflix.moviebox.modules.movie.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.daldeno.huluflix.moviebox.R;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;

import java.util.List;

public class FilterListAdapter extends TagAdapter<String> {

    private List<String> mData;
    private Context mContext;
    private String lastSelect;


    public FilterListAdapter(Context context, List<String> datas) {
        super(datas);
        mContext = context;
        mData = datas;
    }

    @Override
    public View getView(FlowLayout parent, int position, String s) {
        // The view is inflated with no parent, and its text is read from mData, the same list
        // handed to the superclass.
        TextView tv = (TextView) View.inflate(mContext, R.layout.item_film_filter, null);
        tv.setText(mData.get(position));
        return tv;
    }
}
