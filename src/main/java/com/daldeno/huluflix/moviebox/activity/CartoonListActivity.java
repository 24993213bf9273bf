/*
 * Reuses PhotoListActivity's loading and paging and swaps only the layout and the id of the list
 * it fills. Its startMe passes this class, so the base builds the intent with the same extra.
 */
package com.daldeno.huluflix.moviebox.activity;

import android.content.Context;

import com.daldeno.huluflix.moviebox.R;
import com.daldeno.huluflix.moviebox.bean.ChannelInfo;

/**
 * The pictures of a cartoon channel (play type 6), numbered, one under the other, loaded a
 * page at a time: the photo list in the comic's layout.
 */
public class CartoonListActivity extends PhotoListActivity {

    public static void startMe(Context context, ChannelInfo channelInfo) {
        startMe(context, CartoonListActivity.class, channelInfo);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.abc_comic_list;
    }

    @Override
    protected int getListId() {
        return R.id.rv_comic_list;
    }
}
