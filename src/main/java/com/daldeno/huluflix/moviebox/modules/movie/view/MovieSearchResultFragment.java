/*
 * Runs a search for one content type and shows the hits. onCreate fixes the word and type,
 * onCreateView wires the search box and list and searches the starting word at once, and search
 * sends the request that show later renders. Every call to search that opens the loading dialog
 * leads to show, which closes the dialog, clears the list and then either fills it or sets the
 * empty view.
 */
package com.daldeno.huluflix.moviebox.modules.movie.view;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import androidx.navigation.fragment.NavHostFragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.CacheDiskStaticUtils;
import com.daldeno.huluflix.moviebox.R;
import com.daldeno.huluflix.moviebox.bean.NewsInfo;
import com.daldeno.huluflix.moviebox.bean.SearchResultBean;
import com.daldeno.huluflix.moviebox.datasource.DataSource;
import com.daldeno.huluflix.moviebox.fragment.BaseFragment;
import com.daldeno.huluflix.moviebox.modules.movie.adapter.MovieCollectionsNewsAdapter;
import com.daldeno.huluflix.moviebox.modules.movie.repository.MovieRepository;
import com.daldeno.huluflix.moviebox.utils.DataReportUtils;
import com.daldeno.huluflix.moviebox.utils.DialogUtil;
import com.daldeno.huluflix.moviebox.utils.ToastUtils;
import com.scwang.smartrefresh.layout.api.RefreshLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The titles of a type that match a search word ("PARAM_SEARCH_WORD", type "PARAMS_MOVIE_TYPE",
 * FILM when none). The word can be changed and searched again; a title opens its detail page, a
 * track the music player. No hits show the empty view.
 */
public class MovieSearchResultFragment extends BaseFragment {

    /**
     * Holds the starting word from the arguments, then the last non-empty word sent to the server.
     */
    private String mWord;
    private String mType;
    private EditText mEtSearchWord;
    private MovieCollectionsNewsAdapter mAdapter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            mWord = getArguments().getString("PARAM_SEARCH_WORD");
            mType = getArguments().getString("PARAMS_MOVIE_TYPE");
        }
        // Also covers an empty string in the arguments, not just a missing key.
        if (TextUtils.isEmpty(mType)) {
            mType = "FILM";
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_movie_search_result, container, false);
        ((RefreshLayout) view.findViewById(R.id.swipeToLoadLayout)).setEnableRefresh(false);
        mEtSearchWord = view.findViewById(R.id.et_search_word);
        mEtSearchWord.setText(mWord);
        mEtSearchWord.setOnEditorActionListener((v, actionId, event) -> {
            // Only the keyboard's search action starts a query. Returning true consumes that
            // action; other actions fall through to the default handling.
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                search(mEtSearchWord.getText().toString().trim());
                return true;
            }
            return false;
        });
        view.findViewById(R.id.tv_search).setOnClickListener(v -> search(mEtSearchWord.getText().toString().trim()));
        // Clearing the box leaves the results in place until the next search.
        view.findViewById(R.id.iv_search_clean).setOnClickListener(v -> mEtSearchWord.setText(""));
        view.findViewById(R.id.btn_back).setOnClickListener(v -> NavHostFragment.findNavController(this).navigateUp());

        RecyclerView recyclerView = view.findViewById(R.id.rv_movie_list);
        recyclerView.setLayoutManager(new LinearLayoutManager(requireContext()));
        mAdapter = new MovieCollectionsNewsAdapter(new ArrayList<>());
        mAdapter.setOnItemClickListener((adapter, v, position) -> {
            if (System.currentTimeMillis() - lastClick > 1000) {
                lastClick = System.currentTimeMillis();
                Bundle b = new Bundle();
                NewsInfo hit = (NewsInfo) adapter.getItem(position);
                if ("MUSIC".equals(hit.newsType)) {
                    // A track plays in the music player, with the hits as its list.
                    CacheDiskStaticUtils.put("PARAM_MUSIC_LIST", new ArrayList<>(mAdapter.getData()));
                    b.putInt("PARAM_MUSIC_INDEX", position);
                    NavHostFragment.findNavController(this).navigate(R.id.nav_music_audio_play, b);
                    return;
                }
                // Other hits go to film detail under "newsInfo", the key its arguments require.
                b.putSerializable("newsInfo", hit);
                NavHostFragment.findNavController(this).navigate(R.id.action_global_nav_film_detail, b);
            }
        });
        recyclerView.setAdapter(mAdapter);
        // If the starting word is empty, this shows the "cannot be empty" toast instead of
        // searching.
        search(mWord);
        return view;
    }

    private void search(String word) {
        if (TextUtils.isEmpty(word)) {
            ToastUtils.showToastCustom(requireContext(), getString(R.string.search_content_cannot_empty));
            return;
        }
        // Stored only after the empty check, so rejected blank input keeps the previous word.
        mWord = word;
        DialogUtil.createLoadingDialog(requireActivity());
        // Starts from a new map filled from DataSource.common, so adding keywords leaves the
        // shared map unchanged.
        HashMap<String, String> params = new HashMap<>(DataSource.common);
        params.put("keywords", word);
        MovieRepository.getSearchResultList(new Callback<SearchResultBean<NewsInfo>>() {
            @Override
            public void onResponse(Call<SearchResultBean<NewsInfo>> call, Response<SearchResultBean<NewsInfo>> response) {
                // An unsuccessful response or a missing body becomes null, the same as a failure,
                // so the empty view is shown.
                show(response.isSuccessful() && response.body() != null ? response.body().model : null);
            }

            @Override
            public void onFailure(Call<SearchResultBean<NewsInfo>> call, Throwable t) {
                show(null);
            }
        }, mType, params);
        // Reported as soon as the request is sent, before any reply, with 0 in both numeric fields
        // and the word as the last value.
        DataReportUtils.postReport("SEARCH", mType, null, 0, 0L, word);
    }

    private void show(List<NewsInfo> results) {
        // Closed before the adapter check, so the dialog goes away even if the view was destroyed
        // in the meantime.
        if (getActivity() != null) {
            DialogUtil.closeLoadingDialog(getActivity());
        }
        if (mAdapter == null) {
            return;
        }
        // Each search replaces the list; results are never appended across searches.
        mAdapter.getData().clear();
        mAdapter.notifyDataSetChanged();
        if (results != null && !results.isEmpty()) {
            mAdapter.addData(results);
        } else {
            // A new empty view is inflated every time a search returns no hits.
            mAdapter.setEmptyView(View.inflate(requireContext(), R.layout.empty_activity_two, null));
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Nulled so that show returns early for replies that arrive after the view is gone.
        mAdapter = null;
        mEtSearchWord = null;
    }
}
