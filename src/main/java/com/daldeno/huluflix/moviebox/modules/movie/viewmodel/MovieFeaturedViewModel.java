/*
 * Loads a featured channel through MovieRepository and splits the answer in two: the channel goes
 * to channelInfoCache and its children to mChildrenChannelInfoList. Observers of the children
 * always get a post, which is an empty list when anything is missing or the request fails. The
 * channel is posted only on a usable answer, so after a failure it keeps its last value. mPos is
 * plain state that the page sets and reads back, held here so it lasts as long as the ViewModel.
 */
package com.daldeno.huluflix.moviebox.modules.movie.viewmodel;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.daldeno.huluflix.moviebox.bean.ChannelInfo;
import com.daldeno.huluflix.moviebox.bean.NewsDetailBigBean;
import com.daldeno.huluflix.moviebox.modules.movie.repository.MovieRepository;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * State of a featured page: the rows (sub-channels) of its channel, the channel itself, and the
 * row last opened.
 */
public class MovieFeaturedViewModel extends ViewModel {

    private final MutableLiveData<List<ChannelInfo>> _childrenChannelInfoList = new MutableLiveData<>();
    public LiveData<List<ChannelInfo>> mChildrenChannelInfoList = _childrenChannelInfoList;

    private final MutableLiveData<ChannelInfo> _channelInfoCache = new MutableLiveData<>();
    public LiveData<ChannelInfo> channelInfoCache = _channelInfoCache;

    private int mPos;

    /** The rows of the channel, the next ones when more; an empty list when none came. */
    public void getFilmList(int tagId, boolean more) {
        Map<String, String> params = new HashMap<>();
        params.put("more", String.valueOf(more));
        MovieRepository.getFilmList(new Callback<NewsDetailBigBean>() {
            @Override
            public void onResponse(Call<NewsDetailBigBean> call, Response<NewsDetailBigBean> response) {
                if (response.isSuccessful() && response.body() != null && response.body().model != null
                        && response.body().model.channel != null) {
                    ChannelInfo channel = response.body().model.channel;
                    // The channel is posted even when it has no children. channelInfoCache can
                    // therefore hold a channel whose row list is shown empty.
                    _channelInfoCache.postValue(channel);
                    _childrenChannelInfoList.postValue(channel.children == null ? new ArrayList<>() : channel.children);
                } else {
                    _childrenChannelInfoList.postValue(new ArrayList<>());
                }
            }

            @Override
            public void onFailure(Call<NewsDetailBigBean> call, Throwable t) {
                // Only the children get the empty list on failure. channelInfoCache keeps whatever
                // channel it held before.
                _childrenChannelInfoList.postValue(new ArrayList<>());
            }
        }, tagId, 12, 1, params);
    }

    public int getPos() {
        return mPos;
    }

    public void setPos(int pos) {
        mPos = pos;
    }
}
