/*
 * Loads the three parts of a film detail page through MovieRepository. Each getter starts a
 * request and returns, at once, the one LiveData that request posts to. Because the same LiveData
 * is returned on every call, repeated calls replace the shown value, and the last answer to arrive
 * is what observers see. The item request also passes the ad-free end time to AppConfig, before
 * the item is posted.
 */
package com.daldeno.huluflix.moviebox.modules.movie.viewmodel;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.daldeno.huluflix.moviebox.bean.NewsInfo;
import com.daldeno.huluflix.moviebox.bean.ResultInfo;
import com.daldeno.huluflix.moviebox.bean.ResultInfos;
import com.daldeno.huluflix.moviebox.modules.movie.model.FilmComment;
import com.daldeno.huluflix.moviebox.modules.movie.model.RecommendFilmList;
import com.daldeno.huluflix.moviebox.modules.movie.repository.MovieRepository;
import com.daldeno.huluflix.moviebox.utils.AppConfig;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The film detail page's data: the item, the films like it and its comments. Each request
 * answers on the data it returns; a failed request answers nothing.
 */
public class MovieDetailViewModel extends ViewModel {

    /**
     * Each field outlives every request made through its getter. A new observer therefore gets the
     * latest answer of any earlier call on the same ViewModel.
     */
    private final MutableLiveData<NewsInfo> mNewsInfo = new MutableLiveData<>();
    private final MutableLiveData<RecommendFilmList> mRecommendFilmList = new MutableLiveData<>();
    private final MutableLiveData<List<FilmComment>> mComments = new MutableLiveData<>();

    /** The full item, of a season when one is given; its ad-free time is applied. */
    public LiveData<NewsInfo> getNewsInfo(String id, String tagId, String ssId) {
        MovieRepository.getNewsInfo5(new Callback<ResultInfo<NewsInfo>>() {
            @Override
            public void onResponse(Call<ResultInfo<NewsInfo>> call, Response<ResultInfo<NewsInfo>> response) {
                if (response.isSuccessful() && response.body() != null && response.body().model != null) {
                    // The ad switch is set synchronously, before the post. Observers reacting to
                    // the new item already find AppConfig updated.
                    AppConfig.setAdSwitch(response.body().model.adFreeEndTime);
                    mNewsInfo.postValue(response.body().model);
                }
            }

            @Override
            public void onFailure(Call<ResultInfo<NewsInfo>> call, Throwable t) {
            }
        }, id, tagId, ssId);
        // This is returned before the request answers. Until the new item is posted, it holds the
        // previous item, or no value on the first call.
        return mNewsInfo;
    }

    /** Films like the given one: of its kind (films and anime films, or series). */
    public LiveData<RecommendFilmList> getRecommendFilm(String id, int tagId, String newsType) {
        // FILM and ANIMESMOVIE give 0, and every other type, null included, gives 1. For example,
        // newsType "TV" is sent as 1.
        int tv = ("FILM".equals(newsType) || "ANIMESMOVIE".equals(newsType)) ? 0 : 1;
        MovieRepository.getRecommendFilm(new Callback<ResultInfo<RecommendFilmList>>() {
            @Override
            public void onResponse(Call<ResultInfo<RecommendFilmList>> call, Response<ResultInfo<RecommendFilmList>> response) {
                if (response.isSuccessful() && response.body() != null && response.body().model != null) {
                    mRecommendFilmList.postValue(response.body().model);
                }
            }

            @Override
            public void onFailure(Call<ResultInfo<RecommendFilmList>> call, Throwable t) {
            }
        }, id, tagId, tv);
        return mRecommendFilmList;
    }

    /** The comments, the next page when more. */
    public LiveData<List<FilmComment>> getComments(String id, boolean more) {
        MovieRepository.getComments(new Callback<ResultInfos<FilmComment>>() {
            @Override
            public void onResponse(Call<ResultInfos<FilmComment>> call, Response<ResultInfos<FilmComment>> response) {
                if (response.isSuccessful() && response.body() != null && response.body().model != null) {
                    // The answer is posted as received, replacing the last value. Nothing here
                    // joins pages, so putting a next page after earlier ones is left to the
                    // observer.
                    mComments.postValue(response.body().model);
                }
            }

            @Override
            public void onFailure(Call<ResultInfos<FilmComment>> call, Throwable t) {
            }
        }, id, more);
        return mComments;
    }
}
