/*
 * Loads one page of albums per call and answers on a fresh LiveData. An observer therefore only
 * sees the reply to its own request, and pages asked for at the same time cannot overwrite each
 * other. Every reply is timed from the call and reported as a success or failure before the result
 * is posted.
 */
package com.daldeno.huluflix.moviebox.modules.music.viewmodel;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.daldeno.huluflix.moviebox.bean.NewsDetailBigBean;
import com.daldeno.huluflix.moviebox.modules.music.repository.MusicRepository;
import com.daldeno.huluflix.moviebox.utils.DataReportUtils;

import java.util.HashMap;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The albums of a music channel, a page at a time (12 a page). Each call answers on a LiveData of
 * its own; a failed page answers with an empty bean.
 */
public class MusicAlbumListViewModel extends ViewModel {

    public LiveData<NewsDetailBigBean> getMusicList(int tagId, HashMap<String, String> params, boolean more) {
        final MutableLiveData<NewsDetailBigBean> page = new MutableLiveData<>();
        final long start = System.currentTimeMillis();
        // Written into the caller's map, so the map still carries this call's flag afterwards.
        params.put("more", String.valueOf(more));
        MusicRepository.getMusicList(new Callback<NewsDetailBigBean>() {
            @Override
            public void onResponse(Call<NewsDetailBigBean> call, Response<NewsDetailBigBean> response) {
                DataReportUtils.postReport("API_REQUEST_SUCCESS", "MUSIC", null, tagId, System.currentTimeMillis() - start, "", "v1/feed4/{locale}/{tagId}", "");
                if (response.isSuccessful() && response.body() != null) {
                    page.setValue(response.body());
                } else {
                    // A non-success reply or an empty body posts an empty bean, the same as a
                    // failed call, so observers cannot tell a failure from an empty page.
                    page.setValue(new NewsDetailBigBean());
                }
            }

            @Override
            public void onFailure(Call<NewsDetailBigBean> call, Throwable t) {
                DataReportUtils.postReport("API_REQUEST_FAIL", "MUSIC", null, tagId, System.currentTimeMillis() - start, "", "v1/feed4/{locale}/{tagId}", "");
                page.setValue(new NewsDetailBigBean());
            }
        }, tagId, 12, 1, params);
        return page;
    }
}
