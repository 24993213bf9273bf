/*
 * Shows the film collections as a vertical list, loaded once each time the view is created, and
 * routes a tapped collection to the collections list screen. The adapter is created in
 * onCreateView, filled by the asynchronous callback and nulled in onDestroyView. The callback
 * checks it for null, so a reply that arrives after the view is gone is dropped.
 */
package com.daldeno.huluflix.moviebox.modules.movie.view;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.navigation.fragment.NavHostFragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.daldeno.huluflix.moviebox.R;
import com.daldeno.huluflix.moviebox.bean.ChannelInfo;
import com.daldeno.huluflix.moviebox.bean.ResultBean;
import com.daldeno.huluflix.moviebox.fragment.BaseFragment;
import com.daldeno.huluflix.moviebox.modules.movie.adapter.MovieCollectionsAdapter;
import com.daldeno.huluflix.moviebox.modules.movie.repository.MovieRepository;
import com.daldeno.huluflix.moviebox.utils.DataReportUtils;
import com.scwang.smartrefresh.layout.api.RefreshLayout;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The collections tab of the film section: the collections of films, each opening its list.
 */
public class MovieCollectionsFragment extends BaseFragment {
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";

    /**
     * Null outside the view's lifetime. The network callback relies on this to skip late replies.
     */
    private MovieCollectionsAdapter mAdapter;

    public static MovieCollectionsFragment newInstance(String param1, String param2) {
        MovieCollectionsFragment fragment = new MovieCollectionsFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_movie_collections, container, false);
        ((RefreshLayout) view.findViewById(R.id.swipeToLoadLayout)).setEnableRefresh(false);
        RecyclerView recyclerView = view.findViewById(R.id.rv_movie_channels);
        recyclerView.setLayoutManager(new LinearLayoutManager(requireContext()));
        mAdapter = new MovieCollectionsAdapter(new ArrayList<>());
        mAdapter.setOnItemClickListener((adapter, v, position) -> {
            // lastClick comes from BaseFragment, and taps less than a second apart are ignored so
            // a double tap cannot push the list screen twice. With a tap at 10000 ms, a second tap
            // at 10800 is dropped and one at 11001 goes through.
            if (System.currentTimeMillis() - lastClick > 1000) {
                lastClick = System.currentTimeMillis();
                ChannelInfo channelInfo = (ChannelInfo) adapter.getItem(position);
                Bundle b = new Bundle();
                // MovieCollectionsListFragment reads the channel from this key, and the object is
                // serialized into the bundle.
                b.putSerializable("PARAM_COLLECTIONS_MOVIE_CHANNEL", channelInfo);
                b.putSerializable("PARAM_COLLECTIONS_MOVIE_TYPE", "FILM");
                NavHostFragment.findNavController(this).navigate(R.id.action_nav_main_page_to_nav_movie_collections_list, b);
                // Reported after navigating, with the collection's tagId and zero as the duration.
                DataReportUtils.postReport("CHANNEL_CLICK", "FILM", null, channelInfo.tagId, 0L, null);
            }
        });
        recyclerView.setAdapter(mAdapter);
        MovieRepository.getFilmCollectionsChannelList(new Callback<ResultBean<ChannelInfo>>() {
            @Override
            public void onResponse(Call<ResultBean<ChannelInfo>> call, Response<ResultBean<ChannelInfo>> response) {
                if (mAdapter != null && response.isSuccessful() && response.body() != null && response.body().model != null) {
                    // Clears the list before adding, so a repeated load replaces it rather than
                    // appending to it.
                    mAdapter.getData().clear();
                    mAdapter.addData(response.body().model);
                }
            }

            // A failed load leaves the list empty and shows no message.
            @Override
            public void onFailure(Call<ResultBean<ChannelInfo>> call, Throwable t) {
            }
        });
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // A late network reply then sees null and skips the update.
        mAdapter = null;
    }
}
