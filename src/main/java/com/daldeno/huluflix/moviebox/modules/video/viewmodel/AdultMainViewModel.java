/*
 * Exposes the two region tab titles through mGlobalChannelInfo and triggers the ad fetch.
 * getGlobalChannelInfo sends the region channel request and posts a GlobalChannelInfo only when
 * the reply holds at least two regions; otherwise observers get no new value. TYPE_REGION is
 * shared with the Asian and Global tab fragments, so all three read the same list in the same
 * order.
 */
package com.daldeno.huluflix.moviebox.modules.video.viewmodel;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.daldeno.huluflix.moviebox.bean.ChannelInfo;
import com.daldeno.huluflix.moviebox.bean.ResultBean;
import com.daldeno.huluflix.moviebox.datasource.DataSource;
import com.daldeno.huluflix.moviebox.modules.video.model.GlobalChannelInfo;
import com.daldeno.huluflix.moviebox.utils.Utils;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import timber.log.Timber;

/**
 * Data of the video hub: the titles of its region tabs and the server's own ads.
 */
public class AdultMainViewModel extends ViewModel {
    /** The region channels of the video hub: the Asian one first, then the global one. */
    public static final int TYPE_REGION = 3;

    /**
     * Set from the network callback with postValue, so the update may come from a background
     * thread. It stays unset until a reply with two regions arrives.
     */
    public MutableLiveData<GlobalChannelInfo> mGlobalChannelInfo = new MutableLiveData<>();

    /** The region tabs take the titles of the two region channels the server lists. */
    public void getGlobalChannelInfo() {
        DataSource.getChannels3(new Callback<ResultBean<ChannelInfo>>() {
            @Override
            public void onResponse(Call<ResultBean<ChannelInfo>> call, Response<ResultBean<ChannelInfo>> response) {
                if (response.body() == null || response.body().model == null) {
                    return;
                }
                List<ChannelInfo> regions = response.body().model;
                // With fewer than two regions nothing is posted, and any titles posted earlier
                // stay.
                if (regions.size() < 2) {
                    return;
                }
                GlobalChannelInfo info = new GlobalChannelInfo();
                info.asianTitle = regions.get(0).title;
                info.globalTitle = regions.get(1).title;
                mGlobalChannelInfo.postValue(info);
            }

            @Override
            public void onFailure(Call<ResultBean<ChannelInfo>> call, Throwable t) {
                // Failures are only logged and no value is posted.
                Timber.e(t);
            }
        }, TYPE_REGION);
    }

    /** Fetches the server's own ads for the next uses. */
    public void getAdData() {
        Utils.getAdsInfo();
    }
}
