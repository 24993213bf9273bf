/*
 * Builds the column list for one channel. onCreate reads the children and the channel from the
 * arguments. onCreateView sets up the adapter and either groups the given children at once or asks
 * DataSource for them. showColumns turns the children into ChannelColumnBean rows for
 * ChannelColumnListAdapter. mBinding is nulled in onDestroyView, and the network callback checks
 * it, so an answer that comes late does nothing.
 */
package com.daldeno.huluflix.moviebox.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.daldeno.huluflix.moviebox.adapter.ChannelColumnListAdapter;
import com.daldeno.huluflix.moviebox.bean.ChannelColumnBean;
import com.daldeno.huluflix.moviebox.bean.ChannelInfo;
import com.daldeno.huluflix.moviebox.bean.NewsDetailBigBean;
import com.daldeno.huluflix.moviebox.databinding.FraChannelColumnBinding;
import com.daldeno.huluflix.moviebox.datasource.DataSource;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The child channels of a channel, in columns: children that follow each other with the same
 * showType share one column. Given no children, the page asks the server for the channel's. As a
 * page of its own (not inside another fragment) it shows a title bar with the channel's title.
 */
public class ChannelColumnFragment extends BaseFragment {
    private static final String CHANNEL_INFO_LIST = "CHANNEL_INFO_LIST";
    private static final String CHANNEL_INFO = "CHANNEL_INFO";

    /**
     * Children from the arguments, replaced by the server's list after a load.
     */
    private ArrayList<ChannelInfo> mChildren;
    private ChannelInfo mChannelInfo;
    private FraChannelColumnBinding mBinding;
    private ChannelColumnListAdapter mAdapter;

    public static ChannelColumnFragment newInstance(ArrayList<ChannelInfo> children, ChannelInfo channelInfo) {
        ChannelColumnFragment fragment = new ChannelColumnFragment();
        Bundle args = new Bundle();
        args.putSerializable(CHANNEL_INFO_LIST, children);
        args.putSerializable(CHANNEL_INFO, channelInfo);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * With no children given, the page loads them through the channel.
     */
    public static ChannelColumnFragment newInstance(ChannelInfo channelInfo) {
        return newInstance(null, channelInfo);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            mChildren = (ArrayList<ChannelInfo>) getArguments().getSerializable(CHANNEL_INFO_LIST);
            mChannelInfo = (ChannelInfo) getArguments().getSerializable(CHANNEL_INFO);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mBinding = FraChannelColumnBinding.inflate(inflater, container, false);
        // Inside another fragment the title bar is hidden. Standing alone with a channel, the page
        // shows the channel's title and a back key that finishes the whole activity.
        if (getParentFragment() == null && mChannelInfo != null) {
            mBinding.rlTitle.setVisibility(View.VISIBLE);
            mBinding.tvTitle.setText(mChannelInfo.title);
            mBinding.ivBack.setOnClickListener(v -> requireActivity().finish());
        } else {
            mBinding.rlTitle.setVisibility(View.GONE);
        }
        mAdapter = new ChannelColumnListAdapter(new ArrayList<>());
        mBinding.rvChannelColumn.setLayoutManager(new LinearLayoutManager(getContext()));
        mBinding.rvChannelColumn.setAdapter(mAdapter);
        // An empty list counts as none. With neither children nor a channel the list stays empty
        // and no request is made.
        if (mChildren != null && mChildren.size() > 0) {
            showColumns(mChildren);
        } else if (mChannelInfo != null) {
            loadChildren();
        }
        return mBinding.getRoot();
    }

    /** The channel's feed answer carries the channel with its children. */
    private void loadChildren() {
        // The spinner stays until an answer, a failure or showColumns hides it.
        mBinding.progressBarLoading.setVisibility(View.VISIBLE);
        DataSource.getNewsList(new Callback<NewsDetailBigBean>() {
            @Override
            public void onResponse(Call<NewsDetailBigBean> call, Response<NewsDetailBigBean> response) {
                // The view may be gone when the answer arrives; onDestroyView nulls mBinding, so
                // this stops the callback from touching a dead layout.
                if (mBinding == null) {
                    return;
                }
                mBinding.progressBarLoading.setVisibility(View.GONE);
                NewsDetailBigBean body = response.body();
                // If any level of the answer is missing, the spinner is hidden and the list stays
                // empty.
                if (body != null && body.model != null && body.model.channel != null
                        && body.model.channel.children != null) {
                    // Copied so the page holds its own list.
                    mChildren = new ArrayList<>(body.model.channel.children);
                    showColumns(mChildren);
                }
            }

            @Override
            public void onFailure(Call<NewsDetailBigBean> call, Throwable t) {
                if (mBinding != null) {
                    mBinding.progressBarLoading.setVisibility(View.GONE);
                }
            }
        }, mChannelInfo.tagId, 1, 1);
    }

    /**
     * Groups runs of children, not whole types. For example, showTypes 1, 1, 2, 1 give three
     * columns holding two, one and one children, because a column closes whenever the next child's
     * showType differs.
     */
    private void showColumns(List<ChannelInfo> children) {
        mBinding.progressBarLoading.setVisibility(View.GONE);
        List<ChannelColumnBean> columns = new ArrayList<>();
        ChannelColumnBean column = null;
        for (ChannelInfo child : children) {
            // column is null only for the first child, which therefore always opens a column.
            if (column == null || column.showType != child.showType) {
                column = new ChannelColumnBean();
                column.showType = child.showType;
                columns.add(column);
            }
            column.channelInfoList.add(child);
        }
        // setNewData replaces whatever was shown, so a reload does not duplicate columns.
        mAdapter.setNewData(columns);
    }

    @Override
    public void onDestroyView() {
        // Nulling both lets the pending request's callback see that the view is gone.
        super.onDestroyView();
        mBinding = null;
        mAdapter = null;
    }
}
