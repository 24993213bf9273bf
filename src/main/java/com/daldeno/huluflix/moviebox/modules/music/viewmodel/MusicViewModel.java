/*
 * Loads the music home feed into one LiveData that each request overwrites, reporting a FIRST_LOAD
 * or FEED event before the request and timing every reply. A list handed to
 * saveMusicChannelListCache is held until the next first-page request, which posts it in place of
 * a fetch and clears it. A more request fetches and leaves the saved list in place. A failed or
 * empty reply posts null, so observers must handle null.
 */
package com.daldeno.huluflix.moviebox.modules.music.viewmodel;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.daldeno.huluflix.moviebox.bean.ResultInfo;
import com.daldeno.huluflix.moviebox.modules.music.model.MusicChannelList;
import com.daldeno.huluflix.moviebox.modules.music.repository.MusicRepository;
import com.daldeno.huluflix.moviebox.utils.DataReportUtils;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The music home feed, a page at a time. The list kept when an album is opened is handed out again
 * (with the opened row's position) when the feed asks for its first page, instead of a new request.
 */
public class MusicViewModel extends ViewModel {

    private final MutableLiveData<MusicChannelList> mChannelInfo = new MutableLiveData<>();
    public LiveData<MusicChannelList> mChannelInfoList = mChannelInfo;

    /**
     * Holds at most one saved feed; saving again replaces it.
     */
    private MusicChannelList mCache;

    public void getChannelInfo(boolean more) {
        if (!more && mCache != null) {
            mChannelInfo.setValue(mCache);
            mCache = null;
            return;
        }
        final long start = System.currentTimeMillis();
        DataReportUtils.postReport(more ? "FEED" : "FIRST_LOAD", "MUSIC", null, 0, 0L, null);
        MusicRepository.getMusicChannelList(new Callback<ResultInfo<MusicChannelList>>() {
            @Override
            public void onResponse(Call<ResultInfo<MusicChannelList>> call, Response<ResultInfo<MusicChannelList>> response) {
                DataReportUtils.postReport("API_REQUEST_SUCCESS", "MUSIC", null, 0, System.currentTimeMillis() - start, "", "v1/home/{url}", "");
                if (response.isSuccessful() && response.body() != null && response.body().model != null) {
                    MusicChannelList list = response.body().model;
                    // a page of more rows is appended where it is: no position to return to
                    if (more) {
                        // A first page keeps the pos the server sent; only later pages are reset
                        // to 0.
                        list.pos = 0;
                    }
                    mChannelInfo.setValue(list);
                } else {
                    // Null stands for no feed: a non-success reply, no body or no model.
                    mChannelInfo.setValue(null);
                }
            }

            @Override
            public void onFailure(Call<ResultInfo<MusicChannelList>> call, Throwable t) {
                DataReportUtils.postReport("API_REQUEST_FAIL", "MUSIC", null, 0, System.currentTimeMillis() - start, "", "v1/home/{url}", "");
                mChannelInfo.setValue(null);
            }
        }, more);
    }

    public void saveMusicChannelListCache(MusicChannelList musicChannelList) {
        mCache = musicChannelList;
    }
}
