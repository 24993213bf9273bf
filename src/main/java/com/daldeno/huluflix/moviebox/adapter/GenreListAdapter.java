/*
 * Shows genre rows, each with a title and a 3-column grid of videos for the genre's tagId. A row's
 * video list is fetched with DataSource.getNewsList and kept in mDataCache, keyed by the tagId as
 * a String, so later binds of the same genre build the grid straight from the cache. The nested
 * RecyclerView is tagged with the ChannelInfo it was bound for, which lets the network callback
 * notice when the view has since been reused for another genre. Tapping a video opens a player
 * chosen by the genre's playType.
 */
package com.daldeno.huluflix.moviebox.adapter;

import android.view.View;
import android.widget.ProgressBar;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.daldeno.huluflix.moviebox.R;
import com.daldeno.huluflix.moviebox.activity.FlowVideoActivity;
import com.daldeno.huluflix.moviebox.activity.VideoPlayActivity;
import com.daldeno.huluflix.moviebox.bean.ChannelInfo;
import com.daldeno.huluflix.moviebox.bean.NewsDetailBigBean;
import com.daldeno.huluflix.moviebox.bean.NewsInfo;
import com.daldeno.huluflix.moviebox.datasource.DataSource;

import java.util.HashMap;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class GenreListAdapter extends BaseQuickAdapter<ChannelInfo, BaseViewHolder> {
    /**
     * Entries are added on every successful non-empty fetch and never removed. A genre whose fetch
     * returned nothing is therefore requested again on each bind.
     */
    private HashMap<String, List<NewsInfo>> mDataCache = new HashMap<>();

    public GenreListAdapter(List<ChannelInfo> data) {
        super(R.layout.item_genre, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ChannelInfo item) {
        VideoListAdapter videoListAdapter;
        helper.setText(R.id.tv_genre_title, item.title);
        RecyclerView recyclerView = helper.getView(R.id.rl_video_list);
        // The tag is compared by identity in onResponse to tell whether this view still shows this
        // genre when the response arrives.
        recyclerView.setTag(item);
        // The position is captured for the callback, which runs after this bind has returned.
        int positionA = helper.getLayoutPosition();
        ProgressBar progressBar = helper.getView(R.id.pro_bar);
        if (positionA % 2 != 0) {
            recyclerView.setLayoutManager(new GridLayoutManager(mContext, 3));
        } else {
            recyclerView.setLayoutManager(new GridLayoutManager(mContext, 3));
        }
        // On a cache hit, the grid is rebuilt from the stored list without a request and the
        // spinner is hidden.
        List<NewsInfo> newsInfos = mDataCache.get(String.valueOf(item.tagId));
        if (newsInfos != null && newsInfos.size() > 0) {
            if (positionA % 2 != 0) {
                videoListAdapter = new VideoListAdapter("video_native", R.layout.item_video, newsInfos);
            } else {
                videoListAdapter = new VideoListAdapter("video_native", R.layout.item_video, newsInfos);
            }
            videoListAdapter.notifyDataSetChanged();
            if (progressBar != null)
                progressBar.setVisibility(View.GONE);
            // The genre's playType, not the video's, decides the screen. 1 opens
            // VideoPlayActivity, 7 opens FlowVideoActivity with the genre's lock, free and id
            // values, and other values ignore the tap.
            videoListAdapter.setOnItemClickListener((adapter, view, position) -> {
                NewsInfo newsInfo = (NewsInfo) adapter.getData().get(position);
                int i_playType = item.playType;
                if (i_playType == 1) {
                    VideoPlayActivity.startMe(mContext, newsInfo, item);
                } else if (i_playType == 7) {
                    FlowVideoActivity.startMe(mContext, newsInfo, item.isLock, item.isFree, item.id);
                }
            });
            recyclerView.setAdapter(videoListAdapter);
        } else {
            // On a cache miss, the request runs with the genre's tagId, 6 and 1. Failures are
            // ignored, so the spinner stays visible until a later bind succeeds.
            DataSource.getNewsList(new Callback<NewsDetailBigBean>() {
                @Override
                public void onResponse(Call<NewsDetailBigBean> call, Response<NewsDetailBigBean> response) {
                    if (response.isSuccessful() && response.body().model != null) {
                        List<NewsInfo> newsInfoList = response.body().model.entities;
                        if (newsInfoList != null && newsInfoList.size() > 0) {
                            // If the view was rebound to another genre while the request was in
                            // flight, the result is only cached, and the next bind of this genre
                            // takes the cache path. For example, if genre 12's row scrolls away
                            // and its view is reused for genre 30, genre 12's list is stored under
                            // "12" and genre 30's row is left alone.
                            if (recyclerView.getTag() != item) {
                                mDataCache.put(String.valueOf(item.tagId), newsInfoList);
                                return;
                            }
                            VideoListAdapter videoListAdapter;
                            if (positionA % 2 != 0) {
                                videoListAdapter = new VideoListAdapter("video_native", R.layout.item_video, newsInfoList);
                            } else {
                                videoListAdapter = new VideoListAdapter("video_native", R.layout.item_video, newsInfoList);
                            }
                            // This uses the same wiring as the cache path, plus storing the list
                            // so later binds skip the request.
                            recyclerView.setAdapter(videoListAdapter);
                            mDataCache.put(String.valueOf(item.tagId), newsInfoList);
                            videoListAdapter.notifyDataSetChanged();
                            if (progressBar != null)
                                progressBar.setVisibility(View.GONE);
                            videoListAdapter.setOnItemClickListener((adapter, view, position) -> {
                                NewsInfo newsInfo = (NewsInfo) adapter.getData().get(position);
                                int i_playType = item.playType;
                                if (i_playType == 1) {
                                    VideoPlayActivity.startMe(mContext, newsInfo, item);
                                } else if (i_playType == 7) {
                                    FlowVideoActivity.startMe(mContext, newsInfo, item.isLock, item.isFree, item.id);
                                }
                            });
                        }
                    }
                }

                @Override
                public void onFailure(Call<NewsDetailBigBean> call, Throwable t) {

                }
            }, item.tagId, 6, 1);
        }
        // Taps on the more button are reported through the adapter's item-child click listener,
        // along with the row position.
        helper.addOnClickListener(R.id.iv_genre_more);
    }
}
