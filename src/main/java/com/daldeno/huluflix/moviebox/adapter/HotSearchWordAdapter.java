/*
 * Supplies a FlowLayout with one TextView per hot search word, inflated from im_hot_search_word.
 */
package com.daldeno.huluflix.moviebox.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.daldeno.huluflix.moviebox.R;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;

import java.util.List;

public class HotSearchWordAdapter extends TagAdapter<String> {

    private Context mContext;
    private List<String> mData;

    public HotSearchWordAdapter(Context context, List<String> datas) {
        super(datas);
        mContext = context;
        mData = datas;
    }

    @Override
    public View getView(FlowLayout parent, int position, String s) {
        try {
            // Inflating with a null root means the layout's root layout_ attributes are not
            // applied here.
            TextView tv = (TextView) View.inflate(mContext, R.layout.im_hot_search_word, null);
            // Reads the word from mData by position rather than from the s argument; both come
            // from the same list passed to super.
            tv.setText(mData.get(position));
            return tv;
        } catch (Throwable e) {
            e.printStackTrace();
        }

        return null;
    }

}
