package com.daldeno.huluflix.moviebox.activity;

import android.content.Context;
import android.content.Intent;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.daldeno.huluflix.moviebox.R;
import com.daldeno.huluflix.moviebox.adapter.ImgListAdapter;
import com.daldeno.huluflix.moviebox.bean.CartoonInfo;
import com.daldeno.huluflix.moviebox.bean.ChannelInfo;
import com.daldeno.huluflix.moviebox.bean.NewsDetailBigBean;
import com.daldeno.huluflix.moviebox.bean.NewsInfo;
import com.daldeno.huluflix.moviebox.datasource.DataSource;
import com.daldeno.huluflix.moviebox.utils.Utils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The pictures of a cartoon channel (play type 6), numbered, one under the other, loaded a
 * page at a time.
 */
public class CartoonListActivity extends BaseActivity implements OnLoadMoreListener {
    private static final String CHANNEL_INFO = "CHANNEL_INFO";
    private static final int PAGE_SIZE = 12;

    private ChannelInfo mChannelInfo;
    private ImgListAdapter mAdapter;
    private SmartRefreshLayout mRefreshLayout;

    public static void startMe(Context context, ChannelInfo channelInfo) {
        Intent intent = new Intent(context, CartoonListActivity.class);
        intent.putExtra(CHANNEL_INFO, channelInfo);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.abc_comic_list;
    }

    @Override
    protected void initView() {
        mChannelInfo = (ChannelInfo) getIntent().getSerializableExtra(CHANNEL_INFO);
        TextView title = findViewById(R.id.tv_title);
        title.setText(mChannelInfo == null ? "" : mChannelInfo.title);
        findViewById(R.id.iv_back).setOnClickListener(v -> finish());
        RecyclerView recyclerView = findViewById(R.id.rv_comic_list);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        mAdapter = new ImgListAdapter("video_native", new ArrayList<>());
        recyclerView.setAdapter(mAdapter);
        mRefreshLayout = findViewById(R.id.swipeToLoadLayout);
        mRefreshLayout.setEnableRefresh(false);
        mRefreshLayout.setOnLoadMoreListener(this);
    }

    @Override
    protected void initData() {
        if (mChannelInfo != null) {
            loadPages(false);
        }
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        loadPages(true);
    }

    /** The first page, or with more the page after the last one loaded. */
    private void loadPages(boolean more) {
        HashMap<String, String> params = new HashMap<>();
        if (more) {
            params.put("more", "true");
        }
        DataSource.getNewsList(new Callback<NewsDetailBigBean>() {
            @Override
            public void onResponse(Call<NewsDetailBigBean> call, Response<NewsDetailBigBean> response) {
                NewsDetailBigBean body = response.body();
                List<CartoonInfo> pages = new ArrayList<>();
                if (body != null && body.model != null && body.model.entities != null) {
                    for (NewsInfo newsInfo : body.model.entities) {
                        CartoonInfo page = new CartoonInfo();
                        page.imgUrl = Utils.decryptString(newsInfo.thumbnailUrl);
                        pages.add(page);
                    }
                }
                if (pages.isEmpty()) {
                    mRefreshLayout.finishLoadMoreWithNoMoreData();
                    return;
                }
                mAdapter.addData(pages);
                mRefreshLayout.finishLoadMore();
            }

            @Override
            public void onFailure(Call<NewsDetailBigBean> call, Throwable t) {
                mRefreshLayout.finishLoadMore();
            }
        }, mChannelInfo.tagId, PAGE_SIZE, 1, params);
    }
}
