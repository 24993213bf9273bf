/*
 * Backs a filtered film list. It asks MovieRepository for the filter conditions of mType and for
 * pages of films under a filter map, posting each to its own LiveData. It also keeps plain state
 * the page sets and reads back: the chosen filters, the list's channel and the last position. A
 * subclass passes its type through the protected constructor and adds request keys by overriding
 * putListParams. getFilmList calls that hook after copying the filters and before setting more, so
 * the hook can override a filter key, while a more key from the hook is overwritten.
 */
package com.daldeno.huluflix.moviebox.modules.movie.viewmodel;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.daldeno.huluflix.moviebox.bean.ChannelInfo;
import com.daldeno.huluflix.moviebox.bean.NewsDetailBigBean;
import com.daldeno.huluflix.moviebox.bean.NewsInfo;
import com.daldeno.huluflix.moviebox.bean.ResultInfo;
import com.daldeno.huluflix.moviebox.modules.movie.model.FilmCondition;
import com.daldeno.huluflix.moviebox.modules.movie.repository.MovieRepository;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * State of a filtered film list: the filter conditions, the pages of films, the channel the list
 * belongs to, the chosen filters and the position last opened. TvMasterViewModel is the same over
 * the series.
 */
public class MovieMainViewModel extends ViewModel {

    /**
     * Passed as the page size of every getFilmList request.
     */
    private static final int PAGE_SIZE = 12;

    /** The type whose filter conditions are asked for (FILM, TV). */
    private final String mType;

    private final MutableLiveData<List<FilmCondition.KeyKeyValue>> _filmCondition = new MutableLiveData<>();
    public LiveData<List<FilmCondition.KeyKeyValue>> mFilmCondition = _filmCondition;

    private final MutableLiveData<List<NewsInfo>> _filmList = new MutableLiveData<>();
    public LiveData<List<NewsInfo>> mFilmList = _filmList;

    /**
     * Set only through setConditionMap or saveConditionMap. getFilmList takes its filters as an
     * argument and never reads this field.
     */
    private Map<String, String> mConditionMap;
    /**
     * Written from the list callback. It stays null until a first answer with a channel arrives,
     * and it keeps the old channel when a later answer has none.
     */
    private ChannelInfo mChannelInfo;
    private int mPos;

    public MovieMainViewModel() {
        // The films use FILM as the condition type. A subclass passes its own type to the
        // protected constructor.
        this("FILM");
    }

    protected MovieMainViewModel(String type) {
        mType = type;
    }

    /** The filter conditions of the films; a second request answers from the first answer. */
    public void getFilmCondition(int tagId) {
        // A stored non-empty list is posted again instead of being requested, so a new observer
        // gets it. A failed request posts nothing, so the next call asks the server again.
        List<FilmCondition.KeyKeyValue> cached = _filmCondition.getValue();
        if (cached != null && !cached.isEmpty()) {
            _filmCondition.postValue(cached);
            return;
        }
        Map<String, String> params = new HashMap<>();
        params.put("type", mType);
        MovieRepository.getFilmCondition(new Callback<ResultInfo<List<FilmCondition.KeyKeyValue>>>() {
            @Override
            public void onResponse(Call<ResultInfo<List<FilmCondition.KeyKeyValue>>> call, Response<ResultInfo<List<FilmCondition.KeyKeyValue>>> response) {
                if (response.isSuccessful() && response.body() != null && response.body().model != null) {
                    _filmCondition.postValue(response.body().model);
                }
            }

            @Override
            public void onFailure(Call<ResultInfo<List<FilmCondition.KeyKeyValue>>> call, Throwable t) {
            }
        }, tagId, params);
    }

    /**
     * A page of the channel's films under the chosen filters: the next page when more, the first
     * page again when reset (the filters changed). An empty list is posted when none came.
     */
    public void getFilmList(int tagId, Map<String, String> conditionMap, boolean more, boolean reset) {
        Map<String, String> params = new HashMap<>();
        if (conditionMap != null) {
            // The filters are copied into a new map, so the keys added next never change the
            // caller's map.
            params.putAll(conditionMap);
        }
        putListParams(params);
        // reset wins over more. more=true with reset=true sends "false", asking for the first page
        // again. more=false sends "false" whatever reset is.
        params.put("more", String.valueOf(more && !reset));
        MovieRepository.getFilmList(new Callback<NewsDetailBigBean>() {
            @Override
            public void onResponse(Call<NewsDetailBigBean> call, Response<NewsDetailBigBean> response) {
                if (response.isSuccessful() && response.body() != null && response.body().model != null) {
                    if (response.body().model.channel != null) {
                        // A later page without a channel leaves the stored channel as it was.
                        mChannelInfo = response.body().model.channel;
                    }
                    List<NewsInfo> entities = response.body().model.entities;
                    // A missing entity list posts an empty list, so the observer always hears
                    // back. It cannot tell an empty page from a failure.
                    _filmList.postValue(entities == null ? new ArrayList<>() : entities);
                } else {
                    _filmList.postValue(new ArrayList<>());
                }
            }

            @Override
            public void onFailure(Call<NewsDetailBigBean> call, Throwable t) {
                _filmList.postValue(new ArrayList<>());
            }
        }, tagId, PAGE_SIZE, 1, params);
    }

    /** What the list is asked for beside the chosen filters; the films need nothing more. */
    protected void putListParams(Map<String, String> params) {
    }

    public Map<String, String> getConditionMap() {
        return mConditionMap;
    }

    public void setConditionMap(Map<String, String> conditionMap) {
        mConditionMap = conditionMap;
    }

    /** The filters just chosen; the list is asked for again with them. */
    public void saveConditionMap(Map<String, String> conditionMap) {
        // This only stores the map, just as setConditionMap does. The caller must make the new
        // getFilmList request itself.
        mConditionMap = conditionMap;
    }

    /** The channel of the films last loaded. */
    public ChannelInfo getChannelInfo() {
        return mChannelInfo;
    }

    public int getPos() {
        return mPos;
    }

    public void setPos(int pos) {
        mPos = pos;
    }
}
