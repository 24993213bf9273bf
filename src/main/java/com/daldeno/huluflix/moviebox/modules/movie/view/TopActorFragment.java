/*
 * Shows the top actors in a three-column grid, fetched once per view from the film list endpoint.
 * The actors come from the response's channel children. A tapped actor opens the same collections
 * list screen that a collection does, with the actor passed as the channel, so that screen then
 * loads films by the actor's tagId.
 */
package com.daldeno.huluflix.moviebox.modules.movie.view;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.navigation.fragment.NavHostFragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.daldeno.huluflix.moviebox.R;
import com.daldeno.huluflix.moviebox.bean.ChannelInfo;
import com.daldeno.huluflix.moviebox.bean.NewsDetailBigBean;
import com.daldeno.huluflix.moviebox.fragment.BaseFragment;
import com.daldeno.huluflix.moviebox.modules.movie.adapter.MovieCollectionsAdapter;
import com.daldeno.huluflix.moviebox.modules.movie.repository.MovieRepository;
import com.daldeno.huluflix.moviebox.utils.DataReportUtils;
import com.scwang.smartrefresh.layout.api.RefreshLayout;

import java.util.ArrayList;
import java.util.HashMap;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The top actors tab of the film section (channel 8700): the actors, each opening the list of
 * their films.
 */
public class TopActorFragment extends BaseFragment {
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";
    /**
     * Passed to getFilmList as the channel id.
     */
    private static final int TOP_ACTOR_TAG_ID = 8700;

    private MovieCollectionsAdapter mAdapter;

    public static TopActorFragment newInstance(String param1, String param2) {
        TopActorFragment fragment = new TopActorFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_top_actor, container, false);
        ((RefreshLayout) view.findViewById(R.id.swipeToLoadLayout)).setEnableRefresh(false);
        RecyclerView recyclerView = view.findViewById(R.id.rv_actor_list);
        recyclerView.setLayoutManager(new GridLayoutManager(requireContext(), 3));
        mAdapter = new MovieCollectionsAdapter(new ArrayList<>());
        mAdapter.setOnItemClickListener((adapter, v, position) -> {
            // Taps within a second of the last accepted tap are dropped, so a quick double tap
            // navigates only once.
            if (System.currentTimeMillis() - lastClick > 1000) {
                lastClick = System.currentTimeMillis();
                ChannelInfo actor = (ChannelInfo) adapter.getItem(position);
                Bundle b = new Bundle();
                // The actor goes under the channel key, so MovieCollectionsListFragment uses its
                // tagId, title, description and image just as it would for a collection.
                b.putSerializable("PARAM_COLLECTIONS_MOVIE_CHANNEL", actor);
                b.putSerializable("PARAM_COLLECTIONS_MOVIE_TYPE", "FILM");
                NavHostFragment.findNavController(this).navigate(R.id.action_nav_main_page_to_nav_movie_collections_list, b);
                // The same CHANNEL_CLICK event a collection tap sends, here with the actor's
                // tagId.
                DataReportUtils.postReport("CHANNEL_CLICK", "FILM", null, actor.tagId, 0L, null);
            }
        });
        recyclerView.setAdapter(mAdapter);
        HashMap<String, String> params = new HashMap<>();
        // No load-more listener is set, so only this first page is ever shown.
        params.put("more", "false");
        MovieRepository.getFilmList(new Callback<NewsDetailBigBean>() {
            @Override
            public void onResponse(Call<NewsDetailBigBean> call, Response<NewsDetailBigBean> response) {
                // Every layer down to channel.children must be present. Otherwise, or once the
                // view is gone and mAdapter is null, the reply is dropped and the grid stays as it
                // was.
                if (mAdapter != null && response.isSuccessful() && response.body() != null && response.body().model != null
                        && response.body().model.channel != null && response.body().model.channel.children != null) {
                    // Replaces the grid's contents rather than appending to them.
                    mAdapter.getData().clear();
                    mAdapter.addData(response.body().model.channel.children);
                }
            }

            // A failure leaves the grid empty and shows no message.
            @Override
            public void onFailure(Call<NewsDetailBigBean> call, Throwable t) {
            }
        }, TOP_ACTOR_TAG_ID, 12, 1, params);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The callback then sees null and skips late replies.
        mAdapter = null;
    }
}
