/*
 * Supplies a FlowLayout whose first slot is a fixed image from lay_tag_img, followed by one text
 * tag per string in the list. Every position is shifted by one so that slot 0 maps to the image.
 */
package com.daldeno.huluflix.moviebox.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.daldeno.huluflix.moviebox.R;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;

import java.util.List;

public class MyTagAdapter extends TagAdapter<String> {
    private final List<String> mData;
    private final Context mContext;

    public MyTagAdapter(List<String> datas, Context context) {
        super(datas);
        mContext = context;
        mData = datas;
    }

    @Override
    public int getCount() {
        // Adds one slot for the leading image: 3 tags give a count of 4. A null list gives 0, so
        // not even the image is shown.
        return mData == null ? 0 : mData.size() + 1;
    }

    @Override
    public String getItem(int position) {
        // Position 0 has no string and returns null; position 2 maps to mData.get(1).
        return position == 0 ? null : mData.get(position - 1);
    }

    @Override
    public View getView(FlowLayout parent, int position, String s) {
        // Position 0 always inflates the image; every other position uses the shifted index into
        // mData.
        if (position == 0) {
            ImageView img = (ImageView) View.inflate(mContext, R.layout.lay_tag_img, null);
            return img;
        } else {
            TextView tv = (TextView) View.inflate(mContext, R.layout.lay_tags_item, null);
            tv.setText(mData.get(position - 1));
            return tv;
        }
    }
}
