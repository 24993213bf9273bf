/*
 * Shows one channel's films. onCreate takes the channel from the arguments, onCreateView builds
 * the header and list and starts the first load, and each load-more request calls getFilms again.
 * getFilms and show share the loading dialog, the adapter and the refresh layout. Every reply,
 * whether success or failure, ends in show, which closes the dialog while the fragment is attached
 * and settles the load-more state. The view fields are cleared in onDestroyView, and show checks
 * the adapter so that later replies are ignored.
 */
package com.daldeno.huluflix.moviebox.modules.movie.view;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.navigation.fragment.NavHostFragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.okhttp3.AppGlide;
import com.daldeno.huluflix.moviebox.R;
import com.daldeno.huluflix.moviebox.bean.ChannelInfo;
import com.daldeno.huluflix.moviebox.bean.NewsDetailBigBean;
import com.daldeno.huluflix.moviebox.bean.NewsInfo;
import com.daldeno.huluflix.moviebox.fragment.BaseFragment;
import com.daldeno.huluflix.moviebox.modules.movie.adapter.MovieCollectionsNewsAdapter;
import com.daldeno.huluflix.moviebox.modules.movie.repository.MovieRepository;
import com.daldeno.huluflix.moviebox.utils.DialogUtil;
import com.daldeno.huluflix.moviebox.utils.Utils;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The films of a collection (or of an actor, or a featured row): the channel's picture, title and
 * description on top, then its films a page at a time; a film opens its detail page. The channel
 * comes under "PARAM_COLLECTIONS_MOVIE_CHANNEL".
 */
public class MovieCollectionsListFragment extends BaseFragment implements OnLoadMoreListener {

    /**
     * Null when the arguments carry no channel. In that case no request is made and the header
     * stays blank.
     */
    private ChannelInfo mChannelInfo;
    private MovieCollectionsNewsAdapter mAdapter;
    private RefreshLayout mRefreshLayout;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            // The key that MovieCollectionsFragment and TopActorFragment write.
            mChannelInfo = (ChannelInfo) getArguments().getSerializable("PARAM_COLLECTIONS_MOVIE_CHANNEL");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_movie_collections_list, container, false);
        mRefreshLayout = (RefreshLayout) view.findViewById(R.id.swipeToLoadLayout);
        mRefreshLayout.setEnableRefresh(false);
        // Only load-more is enabled, and scrolling to the end calls onLoadMore.
        mRefreshLayout.setOnLoadMoreListener(this);
        RecyclerView recyclerView = view.findViewById(R.id.rv_news_list);
        recyclerView.setLayoutManager(new LinearLayoutManager(requireContext()));
        mAdapter = new MovieCollectionsNewsAdapter(new ArrayList<>());
        View head = inflater.inflate(R.layout.item_collections_list_head, recyclerView, false);
        // The back arrow sits inside the list header, so it scrolls away with the list.
        head.findViewById(R.id.iv_back).setOnClickListener(v -> NavHostFragment.findNavController(this).navigateUp());
        if (mChannelInfo != null) {
            ((TextView) head.findViewById(R.id.tv_channel_title)).setText(mChannelInfo.title);
            ((TextView) head.findViewById(R.id.tv_channel_desc)).setText(mChannelInfo.description);
            // The stored image URL is passed through Utils.decryptString before Glide loads it
            // into the poster.
            AppGlide.load_fitCenter_centerCrop(requireContext(), Utils.decryptString(mChannelInfo.imgUrl),
                    (ImageView) head.findViewById(R.id.iv_channel_poster));
        }
        mAdapter.addHeaderView(head);
        mAdapter.setOnItemClickListener((adapter, v, position) -> {
            // Taps within one second of the last accepted tap are ignored, which stops a double
            // tap from opening two detail pages.
            if (System.currentTimeMillis() - lastClick > 1000) {
                lastClick = System.currentTimeMillis();
                Bundle b = new Bundle();
                // Sent under "newsInfo", the key that FilmDetailFragmentArgs.fromBundle requires;
                // without it, that call throws.
                b.putSerializable("newsInfo", (NewsInfo) adapter.getItem(position));
                NavHostFragment.findNavController(this).navigate(R.id.action_global_nav_film_detail, b);
            }
        });
        recyclerView.setAdapter(mAdapter);
        if (mChannelInfo != null) {
            // Opened only when a request follows, since show is what closes it.
            DialogUtil.createLoadingDialog(requireActivity());
            getFilms(false);
        }
        return view;
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        // With no channel there is nothing to fetch, so the load-more spinner is stopped at once
        // instead of being left running.
        if (mChannelInfo != null) {
            getFilms(true);
        } else {
            refreshLayout.finishLoadMore();
        }
    }

    /**
     * more is false for the first load and true for load-more. It decides whether show replaces or
     * appends, and it is also sent as a "true" or "false" string parameter. Callers check
     * mChannelInfo first because its tagId is read without a check. The remaining arguments are
     * passed to getFilmList as they stand.
     */
    private void getFilms(boolean more) {
        HashMap<String, String> params = new HashMap<>();
        params.put("more", String.valueOf(more));
        MovieRepository.getFilmList(new Callback<NewsDetailBigBean>() {
            @Override
            public void onResponse(Call<NewsDetailBigBean> call, Response<NewsDetailBigBean> response) {
                // A missing layer (an unsuccessful status, no body or no model) yields null, which
                // show treats like an empty page.
                List<NewsInfo> films = response.isSuccessful() && response.body() != null && response.body().model != null
                        ? response.body().model.entities : null;
                show(films, more);
            }

            @Override
            public void onFailure(Call<NewsDetailBigBean> call, Throwable t) {
                show(null, more);
            }
        }, mChannelInfo.tagId, 12, 1, params);
    }

    private void show(List<NewsInfo> films, boolean more) {
        // Runs before the adapter check, so the dialog is closed even after the view is gone, as
        // long as the fragment is still attached.
        if (getActivity() != null) {
            DialogUtil.closeLoadingDialog(getActivity());
        }
        if (mAdapter == null) {
            return;
        }
        // A first load starts from an empty list. Load-more keeps the existing items and appends.
        if (!more) {
            mAdapter.getData().clear();
            mAdapter.notifyDataSetChanged();
        }
        // A page with films keeps paging open for the next load-more.
        if (films != null && !films.isEmpty()) {
            mAdapter.addData(films);
            mRefreshLayout.finishLoadMore();
        } else {
            // An empty or failed page marks the end of the data, so after one of them the list
            // stops offering load-more.
            mRefreshLayout.finishLoadMoreWithNoMoreData();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Nulled so that late replies stop at the adapter check in show.
        mAdapter = null;
        mRefreshLayout = null;
    }
}
