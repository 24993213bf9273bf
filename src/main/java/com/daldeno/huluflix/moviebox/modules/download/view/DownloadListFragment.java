/*
 * Shared body of the download tabs. A subclass inflates its layout and hands the views to
 * setViews, which wires refresh, taps and the delete bar, then runs the first load. load rereads
 * every download from DbUtils and keeps those whose news type the subclass lists. Delete mode is
 * read from the parent pager once in setViews, then pushed in through setEditMode. Playing and
 * deleting both reach the VideoDownloadManager task keyed by the item's download URL.
 */
package com.daldeno.huluflix.moviebox.modules.download.view;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.ToastUtils;
import com.bumptech.glide.okhttp3.AppGlide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.daldeno.huluflix.moviebox.R;
import com.daldeno.huluflix.moviebox.bean.NewsInfo;
import com.daldeno.huluflix.moviebox.fragment.BaseFragment;
import com.daldeno.huluflix.moviebox.utils.DbUtils;
import com.daldeno.huluflix.moviebox.utils.Utils;
import com.daldeno.huluflix.moviebox.view.video.FullScreenVideoPlayerView;
import com.daldeno.huluflix.moviebox.view.video.VideoPlayerView;
import com.jeffmony.downloader.VideoDownloadManager;
import com.jeffmony.downloader.model.VideoTaskItem;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import cn.jzvd.Jzvd;

/**
 * A tab of the downloads screen: the titles of the tab's kinds in the app's downloads (DbUtils),
 * the last added first, each with the state of its VideoDownloadManager task. A tap plays a
 * finished download's local file in the page's player. In the screen's delete mode a tap selects a
 * title, and the page's delete bar selects all or deletes them; a page without that bar deletes
 * the tapped title. Deleting removes the entry and its files.
 */
abstract class DownloadListFragment extends BaseFragment {

    /**
     * Created with the fragment, not the view, so it is reused across view rebuilds; load replaces
     * its data each time.
     */
    private final DownloadAdapter mAdapter = new DownloadAdapter();
    private ViewGroup mRoot;
    private SmartRefreshLayout mRefreshLayout;
    private VideoPlayerView mPlayer;
    private View mSelectDelete;
    private boolean mEditMode;

    /** The news types the tab lists. */
    protected abstract List<String> newsTypes();

    /** Inflates the tab's binding and passes its views to setViews. */
    protected abstract View onCreateBinding(LayoutInflater inflater, ViewGroup container);

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return onCreateBinding(inflater, container);
    }

    /** The player and the delete bar (selectDelete with selectAll and delete) may be null. */
    protected View setViews(ViewGroup root, RecyclerView list, SmartRefreshLayout refresh, VideoPlayerView player,
                            View selectDelete, TextView selectAll, TextView delete) {
        mRoot = root;
        mRefreshLayout = refresh;
        mPlayer = player;
        mSelectDelete = selectDelete;
        // Captured once here; convert reads it to label every row's side button delete instead of
        // select.
        mAdapter.mDeleteOnTap = selectDelete == null;
        refresh.setOnRefreshListener(refreshLayout -> {
            // load reads DbUtils synchronously, so the spinner can be stopped straight after it.
            load();
            refreshLayout.finishRefresh();
        });
        list.setLayoutManager(new LinearLayoutManager(requireContext()));
        list.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener((adapter, view, position) -> onTap(mAdapter.getItem(position)));
        if (selectDelete != null) {
            selectAll.setOnClickListener(v -> {
                mAdapter.mSelected.addAll(mAdapter.getData());
                mAdapter.notifyDataSetChanged();
            });
            delete.setOnClickListener(v -> delete(new ArrayList<>(mAdapter.mSelected)));
        }
        Fragment pager = getParentFragment();
        // A tab created after delete mode was switched on starts in that mode; the parent's later
        // changes arrive through setEditMode.
        setEditMode(pager instanceof DownloadPagerFragment && ((DownloadPagerFragment) pager).mEditMode);
        load();
        return root;
    }

    private void load() {
        List<NewsInfo> items = new ArrayList<>();
        // Every stored download is read and then filtered. For example, the films tab keeps FILM
        // and ANIMESMOVIE entries and drops MUSIC ones.
        for (NewsInfo info : DbUtils.findAllDownloadNews()) {
            if (newsTypes().contains(info.newsType)) {
                items.add(info);
            }
        }
        // The selection is reset on every load, so it never refers to rows that were just removed.
        mAdapter.mSelected.clear();
        mAdapter.setNewData(items);
        if (items.isEmpty()) {
            mAdapter.setEmptyView(View.inflate(requireContext(), R.layout.empty_activity_two, null));
        }
    }

    /** Delete mode, switched on and off by the downloads screen. */
    void setEditMode(boolean editMode) {
        // Both the fragment and the adapter keep the flag: onTap reads the fragment's copy, and
        // row binding reads the adapter's.
        mEditMode = mAdapter.mEditMode = editMode;
        mAdapter.mSelected.clear();
        if (mSelectDelete != null) {
            mSelectDelete.setVisibility(editMode ? View.VISIBLE : View.GONE);
        }
        mAdapter.notifyDataSetChanged();
    }

    private void onTap(NewsInfo item) {
        if (mEditMode && mAdapter.mDeleteOnTap) {
            delete(Collections.singletonList(item));
        } else if (mEditMode) {
            // remove returns false when the item was not selected, so one tap adds it and the next
            // tap removes it.
            if (!mAdapter.mSelected.remove(item)) {
                mAdapter.mSelected.add(item);
            }
            mAdapter.notifyDataSetChanged();
        } else {
            VideoTaskItem task = task(item);
            // Only a finished task has a local file to play; a missing task or one still
            // downloading shows a toast instead.
            if (task == null || !task.isCompleted()) {
                ToastUtils.showShort(R.string.dlfav_not_finished);
                return;
            }
            player().setVisibility(View.VISIBLE);
            // no share, download, cast or favourite acts on a downloaded file
            mPlayer.setShareVisible(false);
            mPlayer.setDownloadAndCastVisible(false);
            mPlayer.setFavoriteVisible(false);
            mPlayer.setUp(task.getFilePath(), item.title, Jzvd.SCREEN_WINDOW_NORMAL);
            mPlayer.startVideo();
        }
    }

    /** The page's player; a page without one gets one above its list. */
    private VideoPlayerView player() {
        if (mPlayer == null) {
            mPlayer = new FullScreenVideoPlayerView(requireContext());
            mPlayer.setId(View.generateViewId());
            // The new player is added as mRoot's first child, 200 dp high. The refresh layout is
            // then placed below it by id, which is why the player gets a generated id.
            mRoot.addView(mPlayer, 0, new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT,
                    Utils.dip2px(requireContext(), 200)));
            ((RelativeLayout.LayoutParams) mRefreshLayout.getLayoutParams()).addRule(RelativeLayout.BELOW, mPlayer.getId());
        }
        return mPlayer;
    }

    private void delete(List<NewsInfo> items) {
        // The player is released and hidden before any files are removed, whichever item it was
        // playing.
        if (mPlayer != null) {
            mPlayer.release();
            mPlayer.setVisibility(View.GONE);
        }
        for (NewsInfo item : items) {
            // The task is looked up by the same download URL that task() uses, so playing and
            // deleting act on the same item.
            VideoDownloadManager.getInstance().deleteVideoTask(Utils.getDownloadUrlWithNewsInfo(item), true);
            DbUtils.removeDownloadNews(item);
        }
        load();
    }

    private static VideoTaskItem task(NewsInfo item) {
        return VideoDownloadManager.getInstance().getTaskItem(Utils.getDownloadUrlWithNewsInfo(item));
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the player, whether it came from the layout or from player(), so playback does
        // not continue after the view is gone.
        if (mPlayer != null) {
            mPlayer.release();
        }
        mPlayer = null;
        mRoot = null;
        mRefreshLayout = null;
        mSelectDelete = null;
    }

    /** A download row: cover, title, state and, in delete mode, what a tap does. */
    private static class DownloadAdapter extends BaseQuickAdapter<NewsInfo, BaseViewHolder> {
        /**
         * Rows selected in delete mode. The set survives redraws and is cleared by load and
         * setEditMode.
         */
        final Set<NewsInfo> mSelected = new HashSet<>();
        boolean mEditMode;
        boolean mDeleteOnTap;

        DownloadAdapter() {
            super(R.layout.item_film_download, new ArrayList<>());
        }

        @Override
        protected void convert(BaseViewHolder helper, NewsInfo item) {
            VideoTaskItem task = task(item);
            helper.setText(R.id.tv_download_title, item.title);
            helper.setText(R.id.tv_download_state, task != null && task.isCompleted() ? R.string.dlfav_downloaded : R.string.dlfav_downloading);
            // On a delete-on-tap tab the side label always reads delete; otherwise it shows
            // selected or select for this row.
            helper.setText(R.id.tv_download_edit, mDeleteOnTap ? R.string.delete
                    : mSelected.contains(item) ? R.string.dlfav_selected : R.string.dlfav_select);
            helper.getView(R.id.tv_download_edit).setVisibility(mEditMode ? View.VISIBLE : View.GONE);
            AppGlide.load_fitCenter_centerCrop(mContext, Utils.decryptString(item.thumbnailUrl), helper.getView(R.id.iv_download_cover));
        }
    }
}
