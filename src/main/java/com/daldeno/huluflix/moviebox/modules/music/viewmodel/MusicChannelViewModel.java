/*
 * Fetches the full music channel list on request and posts it to one LiveData, each call replacing
 * the last value. Observers never receive null from this path: a non-success reply, a missing body
 * or model, and a failed call all post an empty list.
 */
package com.daldeno.huluflix.moviebox.modules.music.viewmodel;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.daldeno.huluflix.moviebox.bean.ChannelInfo;
import com.daldeno.huluflix.moviebox.bean.ResultBean;
import com.daldeno.huluflix.moviebox.modules.music.repository.MusicRepository;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Every music channel; an empty list when the server gives none.
 */
public class MusicChannelViewModel extends ViewModel {

    private final MutableLiveData<List<ChannelInfo>> mChannelInfo = new MutableLiveData<>();
    /**
     * Read-only view of mChannelInfo for observers.
     */
    public LiveData<List<ChannelInfo>> mChannelInfoList = mChannelInfo;

    public void getChannelInfoList() {
        // Nothing is cached, so every call issues a new request.
        MusicRepository.getAllMusicChannelList(new Callback<ResultBean<ChannelInfo>>() {
            @Override
            public void onResponse(Call<ResultBean<ChannelInfo>> call, Response<ResultBean<ChannelInfo>> response) {
                if (response.isSuccessful() && response.body() != null && response.body().model != null) {
                    mChannelInfo.setValue(response.body().model);
                } else {
                    mChannelInfo.setValue(new ArrayList<>());
                }
            }

            @Override
            public void onFailure(Call<ResultBean<ChannelInfo>> call, Throwable t) {
                mChannelInfo.setValue(new ArrayList<>());
            }
        });
    }
}
