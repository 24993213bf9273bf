/*
 * Lists the pictures of one channel in a vertical RecyclerView fed by ImgListAdapter, with pull-up
 * paging from a SmartRefreshLayout whose pull-down refresh is turned off. initView reads the
 * channel and wires the views, initData asks for the first page, and each load-more asks again.
 * Every answer is turned into picture entries and appended. Subclasses change only getLayoutId()
 * and getListId(), and their layout must still hold the title, back, and swipeToLoadLayout views
 * looked up here.
 */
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
 * The photos of a photo channel (play type 3), one under the other, a page at a time.
 * CartoonListActivity shows a comic's pages the same way.
 */
public class PhotoListActivity extends BaseActivity implements OnLoadMoreListener {
    private static final String CHANNEL_INFO = "CHANNEL_INFO";
    private static final int PAGE_SIZE = 12;

    private ChannelInfo mChannelInfo;
    private ImgListAdapter mAdapter;
    private SmartRefreshLayout mRefreshLayout;

    public static void startMe(Context context, ChannelInfo channelInfo) {
        startMe(context, PhotoListActivity.class, channelInfo);
    }

    /** Opens the given list screen on the channel's pictures. */
    protected static void startMe(Context context, Class<? extends PhotoListActivity> page, ChannelInfo channelInfo) {
        // page is the concrete screen class, so a subclass opens itself with the same extra key
        // and the same setup.
        Intent intent = new Intent(context, page);
        intent.putExtra(CHANNEL_INFO, channelInfo);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.abc_photo_list;
    }

    /** The list the pictures go in, in the layout. */
    protected int getListId() {
        return R.id.rv_photo_list;
    }

    @Override
    protected void initView() {
        mChannelInfo = (ChannelInfo) getIntent().getSerializableExtra(CHANNEL_INFO);
        TextView title = findViewById(R.id.tv_title);
        // A missing channel shows an empty title, and initData then loads nothing.
        title.setText(mChannelInfo == null ? "" : mChannelInfo.title);
        findViewById(R.id.iv_back).setOnClickListener(v -> finish());
        RecyclerView recyclerView = findViewById(getListId());
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        mAdapter = new ImgListAdapter("video_native", new ArrayList<>());
        recyclerView.setAdapter(mAdapter);
        mRefreshLayout = findViewById(R.id.swipeToLoadLayout);
        // Only loading more is used; the list never reloads from the top.
        mRefreshLayout.setEnableRefresh(false);
        mRefreshLayout.setOnLoadMoreListener(this);
    }

    @Override
    protected void initData() {
        if (mChannelInfo != null) {
            loadPhotos(false);
        }
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        loadPhotos(true);
    }

    /** The first page, or with more the page after the last one loaded. */
    private void loadPhotos(boolean more) {
        HashMap<String, String> params = new HashMap<>();
        // The first load sends no extra parameter and later loads add more=true. The page argument
        // passed to the call stays 1 either way.
        if (more) {
            params.put("more", "true");
        }
        DataSource.getNewsList(new Callback<NewsDetailBigBean>() {
            @Override
            public void onResponse(Call<NewsDetailBigBean> call, Response<NewsDetailBigBean> response) {
                NewsDetailBigBean body = response.body();
                List<CartoonInfo> photos = new ArrayList<>();
                if (body != null && body.model != null && body.model.entities != null) {
                    for (NewsInfo newsInfo : body.model.entities) {
                        CartoonInfo photo = new CartoonInfo();
                        // Each entry keeps only its thumbnail, passed through Utils.decryptString,
                        // as the picture URL.
                        photo.imgUrl = Utils.decryptString(newsInfo.thumbnailUrl);
                        photos.add(photo);
                    }
                }
                // An empty or unreadable answer ends paging, including on the first load, and the
                // layout stops offering load more. A failed request only ends the current load, so
                // the user can pull again.
                if (photos.isEmpty()) {
                    mRefreshLayout.finishLoadMoreWithNoMoreData();
                    return;
                }
                mAdapter.addData(photos);
                mRefreshLayout.finishLoadMore();
            }

            @Override
            public void onFailure(Call<NewsDetailBigBean> call, Throwable t) {
                mRefreshLayout.finishLoadMore();
            }
        }, mChannelInfo.tagId, PAGE_SIZE, 1, params);
    }
}
