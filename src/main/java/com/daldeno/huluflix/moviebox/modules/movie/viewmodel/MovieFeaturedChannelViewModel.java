/*
 * Asks MovieRepository for a featured channel and posts that channel's children to
 * _channelInfoList, which the page watches through the read-only mChannelInfoList. Every outcome
 * posts something: the children on a full answer, and an empty list on any missing part or on
 * failure. An observer can therefore always end its loading state.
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
 * The sub-channels of a featured channel, a page at a time.
 */
public class MovieFeaturedChannelViewModel extends ViewModel {

    private final MutableLiveData<List<ChannelInfo>> _channelInfoList = new MutableLiveData<>();
    /**
     * Only the LiveData view is public, so posting stays inside this class.
     */
    public LiveData<List<ChannelInfo>> mChannelInfoList = _channelInfoList;

    /** The channel's sub-channels, the next ones when more; an empty list when none came. */
    public void getChannelList(int tagId, boolean more) {
        Map<String, String> params = new HashMap<>();
        // The call below passes the same fixed 12 and 1 each time. In MovieMainViewModel that 12
        // is PAGE_SIZE. Only this flag tells a next request from a first one.
        params.put("more", String.valueOf(more));
        MovieRepository.getFilmList(new Callback<NewsDetailBigBean>() {
            @Override
            public void onResponse(Call<NewsDetailBigBean> call, Response<NewsDetailBigBean> response) {
                if (response.isSuccessful() && response.body() != null && response.body().model != null
                        && response.body().model.channel != null && response.body().model.channel.children != null) {
                    _channelInfoList.postValue(response.body().model.channel.children);
                } else {
                    // A body without a model, channel or children posts an empty list rather than
                    // nothing, just as a failure does.
                    _channelInfoList.postValue(new ArrayList<>());
                }
            }

            @Override
            public void onFailure(Call<NewsDetailBigBean> call, Throwable t) {
                _channelInfoList.postValue(new ArrayList<>());
            }
        }, tagId, 12, 1, params);
    }
}
