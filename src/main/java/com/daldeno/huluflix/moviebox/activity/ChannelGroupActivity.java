package com.daldeno.huluflix.moviebox.activity;

import android.content.Context;
import android.content.Intent;

import com.daldeno.huluflix.moviebox.R;
import com.daldeno.huluflix.moviebox.bean.ChannelInfo;
import com.daldeno.huluflix.moviebox.fragment.ChannelColumnFragment;

/**
 * A channel that has children: its child channels in columns, under the channel's title.
 */
public class ChannelGroupActivity extends BaseActivity {
    private static final String CHANNEL_INFO = "CHANNEL_INFO";

    private ChannelInfo mChannelInfo;

    public static void startMe(Context context, ChannelInfo channelInfo) {
        Intent intent = new Intent(context, ChannelGroupActivity.class);
        intent.putExtra(CHANNEL_INFO, channelInfo);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.abc_channel_column;
    }

    @Override
    protected void initView() {
        mChannelInfo = (ChannelInfo) getIntent().getSerializableExtra(CHANNEL_INFO);
    }

    @Override
    protected void initData() {
        // The fragment manager restores its fragments when the activity is recreated, so checking
        // for an existing one keeps a second copy from being added. With no channel in the intent,
        // the container stays empty.
        if (mChannelInfo != null && getSupportFragmentManager().findFragmentById(R.id.fl_channel_column_content) == null) {
            getSupportFragmentManager().beginTransaction()
                    .add(R.id.fl_channel_column_content, ChannelColumnFragment.newInstance(mChannelInfo))
                    .commit();
        }
    }
}
