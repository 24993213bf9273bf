/*
 * Holds the top of a section: tab channels and filter conditions fetched through MovieRepository,
 * hot search words, and a main-thread Handler that re-posts AppConfig's search word index every 10
 * seconds. Every network callback posts to its LiveData, with an empty list standing for any
 * failure, so observers always hear back. The last tab is stored with MMKVUtils under the key the
 * constructor receives, so it outlives the ViewModel; the filter choices live only in
 * mConditionMap. The turning starts only when startHandler is called and stops at onDestroy.
 * Subclasses pass their type, key and default tab through the protected constructor.
 */
package com.daldeno.huluflix.moviebox.modules.movie.viewmodel;

import android.os.Handler;
import android.os.Looper;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.daldeno.huluflix.moviebox.bean.ChannelInfo;
import com.daldeno.huluflix.moviebox.bean.HotSearchWordBean;
import com.daldeno.huluflix.moviebox.bean.ResultBean;
import com.daldeno.huluflix.moviebox.bean.ResultInfo;
import com.daldeno.huluflix.moviebox.datasource.DataSource;
import com.daldeno.huluflix.moviebox.modules.movie.model.FilmCondition;
import com.daldeno.huluflix.moviebox.modules.movie.repository.MovieRepository;
import com.daldeno.huluflix.moviebox.utils.AppConfig;
import com.daldeno.huluflix.moviebox.utils.MMKVUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * State of a section's top (films, music; TV in TvPagerViewModel): its tabs, the rotating hot
 * search words, the filter sheet's conditions and choices, and the tab last shown.
 */
public class MovieTvViewModel extends ViewModel {

    /**
     * The key under which the film section stores its last tab. The default constructor passes it.
     */
    private static final String LAST_MOVIE_TYPE = "LAST_MOVIE_TYPE";

    /** The section's type (FILM, TV), where its last tab is kept, and its featured tab. */
    private final String mType;
    private final String mLastTypeKey;
    /**
     * getMediaType returns this while nothing is stored under mLastTypeKey.
     */
    private final int mDefaultType;

    private final MutableLiveData<ArrayList<String>> _hotData = new MutableLiveData<>();
    public LiveData<ArrayList<String>> mHotData = _hotData;

    private final MutableLiveData<Integer> _searchKeyIndex = new MutableLiveData<>();
    public LiveData<Integer> mSearchKeyIndex = _searchKeyIndex;

    private final MutableLiveData<List<FilmCondition.KeyKeyValue>> _bottomSheetCondition = new MutableLiveData<>();
    public LiveData<List<FilmCondition.KeyKeyValue>> mBottomSheetCondition = _bottomSheetCondition;

    private final MutableLiveData<List<ChannelInfo>> _movieTopChannel = new MutableLiveData<>();
    public LiveData<List<ChannelInfo>> mMovieTopChannel = _movieTopChannel;

    /** The filter sheet's choices, kept while the section lives. */
    private final Map<String, String> mConditionMap = new HashMap<>();

    /** Re-posts the stored search word index every 10 s, so the shown hot word moves on. */
    private final Handler mHandler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(android.os.Message msg) {
            // The index is read from AppConfig on each tick, and nothing in this class changes it.
            // The shown word moves only when that stored index has been changed elsewhere.
            _searchKeyIndex.postValue(AppConfig.getSearchKeyIndex());
            // Each tick schedules the next, so a single message keeps the loop going until
            // removeMessages(0) is called.
            sendEmptyMessageDelayed(0, 10 * 1000);
        }
    };

    public MovieTvViewModel() {
        // The film section asks for FILM tabs and conditions and stores its last tab under
        // LAST_MOVIE_TYPE.
        this("FILM", LAST_MOVIE_TYPE, 8200);
    }

    protected MovieTvViewModel(String type, String lastTypeKey, int defaultType) {
        mType = type;
        mLastTypeKey = lastTypeKey;
        mDefaultType = defaultType;
    }

    public Map<String, String> getConditionMap() {
        return mConditionMap;
    }

    /** The section's filter conditions; a second request answers from the first answer. */
    public void getBottomSheetCondition() {
        // The cache rule matches MovieMainViewModel's. Here, though, a failure posts an empty
        // list, and the next call treats that as no cache and asks again.
        List<FilmCondition.KeyKeyValue> cached = _bottomSheetCondition.getValue();
        if (cached != null && !cached.isEmpty()) {
            _bottomSheetCondition.postValue(cached);
            return;
        }
        Map<String, String> params = new HashMap<>();
        params.put("type", mType);
        MovieRepository.getFilmCondition(new Callback<ResultInfo<List<FilmCondition.KeyKeyValue>>>() {
            @Override
            public void onResponse(Call<ResultInfo<List<FilmCondition.KeyKeyValue>>> call, Response<ResultInfo<List<FilmCondition.KeyKeyValue>>> response) {
                if (response.isSuccessful() && response.body() != null && response.body().model != null) {
                    _bottomSheetCondition.postValue(response.body().model);
                } else {
                    _bottomSheetCondition.postValue(new ArrayList<>());
                }
            }

            @Override
            public void onFailure(Call<ResultInfo<List<FilmCondition.KeyKeyValue>>> call, Throwable t) {
                _bottomSheetCondition.postValue(new ArrayList<>());
            }
        }, 0, params);
    }

    public void startHandler() {
        // Clearing first keeps a second start from running two loops. The first tick comes 10 s
        // after the start, not at once.
        mHandler.removeMessages(0);
        mHandler.sendEmptyMessageDelayed(0, 10 * 1000);
    }

    public void saveMediaType(int type) {
        // Each section saves under its own key, so sections built with different keys keep
        // separate last tabs.
        MMKVUtils.save(mLastTypeKey, type);
    }

    /** The tab last shown (its tagId), the featured tab when none was saved. */
    public int getMediaType() {
        return MMKVUtils.getInt(mLastTypeKey, mDefaultType);
    }

    /** The film section's tabs; an empty list when the server has none. */
    public void getMovieTopChannelList() {
        getTopChannelList(_movieTopChannel);
    }

    /** The section's tabs, posted to topChannelList; an empty list when the server has none. */
    protected void getTopChannelList(MutableLiveData<List<ChannelInfo>> topChannelList) {
        // The LiveData to fill is a parameter. A subclass can therefore load its own tabs into its
        // own field with the same request and error handling.
        MovieRepository.getTopChannelList(mType, new Callback<ResultBean<ChannelInfo>>() {
            @Override
            public void onResponse(Call<ResultBean<ChannelInfo>> call, Response<ResultBean<ChannelInfo>> response) {
                if (response.isSuccessful() && response.body() != null && response.body().model != null) {
                    topChannelList.postValue(response.body().model);
                } else {
                    topChannelList.postValue(new ArrayList<>());
                }
            }

            @Override
            public void onFailure(Call<ResultBean<ChannelInfo>> call, Throwable t) {
                topChannelList.postValue(new ArrayList<>());
            }
        });
    }

    /** The hot search words of a type (FILM, MUSIC…). */
    public void getHotWords(boolean more, String type) {
        Map<String, String> params = new HashMap<>(DataSource.common);
        params.put("more", String.valueOf(more));
        MovieRepository.getSearchHotWord(new Callback<HotSearchWordBean>() {
            @Override
            public void onResponse(Call<HotSearchWordBean> call, Response<HotSearchWordBean> response) {
                if (response.isSuccessful() && response.body() != null && response.body().model != null) {
                    // The words are copied into a new ArrayList, which is the type this LiveData
                    // holds.
                    _hotData.postValue(new ArrayList<>(response.body().model));
                } else {
                    _hotData.postValue(new ArrayList<>());
                }
            }

            @Override
            public void onFailure(Call<HotSearchWordBean> call, Throwable t) {
                _hotData.postValue(new ArrayList<>());
            }
        }, type, params);
    }

    /** Stops the hot word turning. */
    public void onDestroy() {
        // Removing message 0 ends the loop, because each tick is what schedules the next one. A
        // later startHandler starts it again.
        mHandler.removeMessages(0);
    }
}
