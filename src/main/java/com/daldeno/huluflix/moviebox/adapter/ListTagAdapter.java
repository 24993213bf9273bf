/*
 * Supplies a FlowLayout with one TextView per tag string, inflated from im_tags.
 */
package com.daldeno.huluflix.moviebox.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.daldeno.huluflix.moviebox.R;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;

import java.util.List;

public class ListTagAdapter extends TagAdapter<String> {

    private Context mContext;
    private List<String> mData;

    public ListTagAdapter(Context context, List<String> datas) {
        super(datas);
        mContext = context;
        mData = datas;
    }

    @Override
    public View getView(FlowLayout parent, int position, String s) {
        // The text is read from mData by position; the s argument holds the same list's item.
        TextView tv = (TextView) View.inflate(mContext, R.layout.im_tags, null);
        tv.setText(mData.get(position));
        return tv;
    }
}
