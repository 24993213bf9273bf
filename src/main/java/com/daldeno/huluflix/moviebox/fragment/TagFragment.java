/*
 * Search page for one tag name. onCreateView builds the title bar and the list, then calls
 * autoRefresh, which runs onRefresh. onRefresh sends a VIDEO search with the tag as keywords and
 * puts the results into NewsListAdapter. mAdapter is nulled in onDestroyView, and the callback
 * checks it, so an answer that arrives after the view is gone is dropped.
 */
package com.daldeno.huluflix.moviebox.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.daldeno.huluflix.moviebox.R;
import com.daldeno.huluflix.moviebox.adapter.NewsListAdapter;
import com.daldeno.huluflix.moviebox.bean.NewsInfo;
import com.daldeno.huluflix.moviebox.bean.SearchResultBean;
import com.daldeno.huluflix.moviebox.datasource.DataSource;
import com.daldeno.huluflix.moviebox.utils.Utils;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The videos found for one tag, each in a row with its own player, under a title bar naming the
 * tag. Pulling down searches again.
 */
public class TagFragment extends BaseFragment implements OnRefreshListener {
    private static final String TAG_NAME = "TAG_NAME";

    private String mTagName;
    private NewsListAdapter mAdapter;

    public static TagFragment newInstance(String tagName) {
        TagFragment fragment = new TagFragment();
        Bundle args = new Bundle();
        args.putString(TAG_NAME, tagName);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // requireArguments throws if the page was made without newInstance.
        mTagName = requireArguments().getString(TAG_NAME);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.fra_more_one, container, false);
        TextView title = root.findViewById(R.id.tv_title);
        title.setText(mTagName);
        // Back finishes the whole activity this page is in.
        root.findViewById(R.id.iv_back).setOnClickListener(v -> requireActivity().finish());

        RecyclerView recyclerView = root.findViewById(R.id.rv_more_one);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        mAdapter = new NewsListAdapter("video_native", new ArrayList<>(), 0);
        recyclerView.setAdapter(mAdapter);

        RefreshLayout refreshLayout = root.findViewById(R.id.swipeToLoadLayout);
        refreshLayout.setOnRefreshListener(this);
        // Starts the first search as if the user had pulled down.
        refreshLayout.autoRefresh();
        return root;
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // Copying DataSource.common into a new map leaves the shared map untouched when keywords
        // is added.
        HashMap<String, String> params = new HashMap<>(DataSource.common);
        params.put("keywords", mTagName);
        DataSource.getSearchResultList(new Callback<SearchResultBean<NewsInfo>>() {
            @Override
            public void onResponse(Call<SearchResultBean<NewsInfo>> call, Response<SearchResultBean<NewsInfo>> response) {
                // Ends the pull on every answer, so the spinner never lingers after a bad one.
                refreshLayout.finishRefresh();
                // An unsuccessful answer or an empty body leaves the list as it was.
                if (mAdapter == null || !response.isSuccessful() || response.body() == null) {
                    return;
                }
                List<NewsInfo> found = response.body().model;
                // With no results, the old list is cleared and the empty layout takes its place.
                if (found == null || found.isEmpty()) {
                    mAdapter.setNewData(new ArrayList<>());
                    mAdapter.setEmptyView(View.inflate(requireActivity(), R.layout.empty_activity_one, null));
                    return;
                }
                for (NewsInfo info : found) {
                    // Every result gets the same item type and showType, 104, so all rows are
                    // built the same way whatever the server sent.
                    info.setItemType(104);
                    info.showType = 104;
                }
                mAdapter.setNewData(found);
            }

            @Override
            public void onFailure(Call<SearchResultBean<NewsInfo>> call, Throwable t) {
                refreshLayout.finishRefresh();
                // On failure the pull ends and Utils.getDynamicDomain is called with true; the
                // list keeps what it had.
                Utils.getDynamicDomain(true);
            }
        }, "VIDEO", params);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // A late search answer finds this null and stops.
        mAdapter = null;
    }
}
