/*
 * Shows a vertical feed in which each swipe settles on exactly one video page, and the page it
 * settles on plays. startMe packs the tapped item and three ints into the intent. initView builds
 * the snapping list and its scroll listener. initData seeds the adapter with the tapped item
 * alone, then asks DataSource for the channel by tagId and appends the other clips. The player
 * library keeps one current video, which the listener compares against, onPause releases and back
 * presses reach first.
 */
package com.daldeno.huluflix.moviebox.activity;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.PagerSnapHelper;
import androidx.recyclerview.widget.RecyclerView;

import cn.jzvd.Jzvd;
import cn.jzvd.JzvdMgr;

import com.daldeno.huluflix.moviebox.R;
import com.daldeno.huluflix.moviebox.adapter.FlowAdapter;
import com.daldeno.huluflix.moviebox.bean.NewsDetailBigBean;
import com.daldeno.huluflix.moviebox.bean.NewsInfo;
import com.daldeno.huluflix.moviebox.datasource.DataSource;
import com.daldeno.huluflix.moviebox.view.video.FlowVideoStandard;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Swipe feed of full-screen videos: the tapped video first, then the others of its channel, one
 * per page.
 */
public class FlowVideoActivity extends BaseActivity {
    private static final String NEWS_INFO = "NEWS_INFO";
    private static final String IS_LOCK = "IS_LOCK";
    private static final String IS_FREE = "IS_FREE";
    private static final String CHANNEL_ID = "CHANNEL_ID";

    private RecyclerView mRecyclerView;
    private FlowAdapter mAdapter;

    public static void startMe(Context context, NewsInfo newsInfo, int isLock, int isFree, int channelId) {
        Intent intent = new Intent(context, FlowVideoActivity.class);
        intent.putExtra(NEWS_INFO, newsInfo);
        intent.putExtra(IS_LOCK, isLock);
        intent.putExtra(IS_FREE, isFree);
        intent.putExtra(CHANNEL_ID, channelId);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.abc_flow;
    }

    @Override
    protected void initView() {
        View content = View.inflate(this, R.layout.fra_more_flow, findViewById(R.id.fl_flow_content));
        mRecyclerView = content.findViewById(R.id.rv_more_flow);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        // PagerSnapHelper settles each drag or fling on a single page, the view that findSnapView
        // returns below.
        PagerSnapHelper pages = new PagerSnapHelper();
        pages.attachToRecyclerView(mRecyclerView);
        // the page the feed settles on plays; a page bound ahead of it waits
        mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                // findSnapView runs on every state change but is used only once the scroll is
                // idle; before any page is laid out it can be null, which the check skips.
                View page = pages.findSnapView(recyclerView.getLayoutManager());
                if (newState == RecyclerView.SCROLL_STATE_IDLE && page != null) {
                    FlowVideoStandard video = page.findViewById(R.id.videoplayer);
                    // Comparing with the current player keeps a page that is already playing from
                    // restarting, for example when a swipe is let go and the feed snaps back to
                    // the same clip.
                    if (video != JzvdMgr.getCurrentJzvd()) {
                        video.startVideo();
                    }
                }
            }
        });
    }

    @Override
    protected void initData() {
        NewsInfo newsInfo = (NewsInfo) getIntent().getSerializableExtra(NEWS_INFO);
        List<NewsInfo> list = new ArrayList<>();
        // The tapped item is in the list before any request, so it is page 0 from the start and
        // the channel's clips can only follow it.
        list.add(newsInfo);
        mAdapter = new FlowAdapter(list, this, newsInfo.tagId, getIntent().getIntExtra(IS_LOCK, 0),
                getIntent().getIntExtra(IS_FREE, 0), getIntent().getIntExtra(CHANNEL_ID, 0));
        mRecyclerView.setAdapter(mAdapter);

        DataSource.getNewsList(new Callback<NewsDetailBigBean>() {
            @Override
            public void onResponse(Call<NewsDetailBigBean> call, Response<NewsDetailBigBean> response) {
                // The reply can come after the screen is closing or carry no entities; either way
                // the feed stays at the one tapped clip.
                if (isFinishing() || !response.isSuccessful() || response.body() == null || response.body().model == null
                        || response.body().model.entities == null) {
                    return;
                }
                List<NewsInfo> others = new ArrayList<>();
                for (NewsInfo info : response.body().model.entities) {
                    // The tapped clip is already page 0, so its copy in the reply is dropped: with
                    // entities v1, v2, v3 and v2 tapped, the feed becomes v2, v1, v3.
                    if (!info.id.equals(newsInfo.id)) {
                        others.add(info);
                    }
                }
                mAdapter.addData(others);
            }

            @Override
            public void onFailure(Call<NewsDetailBigBean> call, Throwable t) {
            }
        }, newsInfo.tagId, 12, 1);
    }

    @Override
    protected void onPause() {
        super.onPause();
        Jzvd.releaseAllVideos();
    }

    @Override
    public void onBackPressed() {
        // Jzvd gets the back press first; when it reports handling it, the activity stays open.
        if (Jzvd.backPress()) {
            return;
        }
        super.onBackPressed();
    }
}
