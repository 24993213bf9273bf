/*
 * Fetches the hot search words for a type through MovieRepository and posts the whole answer to
 * one LiveData, which getHotWords returns at once. Every outcome posts a bean: an empty
 * HotSearchWordBean stands for an unusable answer or a failed request, so the search page never
 * waits on a silent failure.
 */
package com.daldeno.huluflix.moviebox.modules.movie.viewmodel;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.daldeno.huluflix.moviebox.bean.HotSearchWordBean;
import com.daldeno.huluflix.moviebox.datasource.DataSource;
import com.daldeno.huluflix.moviebox.modules.movie.repository.MovieRepository;

import java.util.HashMap;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The hot search words offered on the search page.
 */
public class MovieSearchSuggestViewModel extends ViewModel {

    private final MutableLiveData<HotSearchWordBean> mHotWords = new MutableLiveData<>();

    /** The hot words of a type; the answer (an empty one on failure) comes to the returned data. */
    public LiveData<HotSearchWordBean> getHotWords(boolean more, String type) {
        // Starting from a copy of DataSource.common keeps the added more key out of the shared
        // map.
        Map<String, String> params = new HashMap<>(DataSource.common);
        params.put("more", String.valueOf(more));
        MovieRepository.getSearchHotWord(new Callback<HotSearchWordBean>() {
            @Override
            public void onResponse(Call<HotSearchWordBean> call, Response<HotSearchWordBean> response) {
                // An unsuccessful answer or a missing body posts a new, empty bean, the same as a
                // failure. A body with no words is posted as it is.
                mHotWords.postValue(response.isSuccessful() && response.body() != null ? response.body() : new HotSearchWordBean());
            }

            @Override
            public void onFailure(Call<HotSearchWordBean> call, Throwable t) {
                mHotWords.postValue(new HotSearchWordBean());
            }
        }, type, params);
        return mHotWords;
    }
}
