/*
 * Loads one news item for a push through MovieRepository and exposes it as LiveData. The request's
 * elapsed time is reported through DataReportUtils on both success and failure. A failed or empty
 * response posts a blank NewsInfo instead of null, so observers receive a non-null value for every
 * completed request.
 */
package com.daldeno.huluflix.moviebox.modules.fcm.viewmodel;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.daldeno.huluflix.moviebox.bean.NewsInfo;
import com.daldeno.huluflix.moviebox.bean.ResultInfo;
import com.daldeno.huluflix.moviebox.modules.movie.repository.MovieRepository;
import com.daldeno.huluflix.moviebox.utils.AppConfig;
import com.daldeno.huluflix.moviebox.utils.DataReportUtils;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class FcmPushViewModel extends ViewModel {

    /**
     * One LiveData shared by every call; each call posts into it and returns the same object.
     */
    private MutableLiveData<NewsInfo> mNewsInfo = new MutableLiveData<>();


    public LiveData<NewsInfo> getNewsInfo(final String newsId, String tagId, String ssId) {

        // Captured before the request so both callbacks can report the elapsed milliseconds.
        final long start = System.currentTimeMillis();
        Callback<ResultInfo<NewsInfo>> tCallback = new Callback<ResultInfo<NewsInfo>>() {
            @Override
            public void onResponse(Call<ResultInfo<NewsInfo>> call, Response<ResultInfo<NewsInfo>> response) {

                DataReportUtils.postReport("API_REQUEST_SUCCESS", "FILM", newsId,
                        0, System.currentTimeMillis() - start, "", "v1/news4/{newsId}", "");

                // A usable result needs an HTTP success code, a body and a non-null model.
                if (response.isSuccessful() && response.body() != null && response.body().model != null) {
                    mNewsInfo.postValue(response.body().model);

                    // The item's adFreeEndTime updates the app's ad switch.
                    AppConfig.setAdSwitch(response.body().model.adFreeEndTime);
                } else {
                    mNewsInfo.postValue(new NewsInfo());
                }
            }

            @Override
            public void onFailure(Call<ResultInfo<NewsInfo>> call, Throwable t) {

                DataReportUtils.postReport("API_REQUEST_FAIL", "FILM", newsId,
                        0, System.currentTimeMillis() - start, "", "v1/news4/{newsId}", "");

                mNewsInfo.postValue(new NewsInfo());
            }
        };
        // Returns at once; the value arrives later through postValue, which delivers to observers
        // on the main thread.
        MovieRepository.getNewsInfo(tCallback, newsId, tagId, ssId, "push");
        return mNewsInfo;
    }
}
