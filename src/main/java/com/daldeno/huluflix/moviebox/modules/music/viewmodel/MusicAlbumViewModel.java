/*
 * Serves one album's tracks through a single LiveData that every request overwrites, plus a
 * per-album store that lets a screen come back to a list it saved. saveMusicList keeps one bean
 * per tag id. The next getMusicList call for that tag takes the bean out whatever the flag, and
 * re-posts it only for a first-page request. Every fetched page has its pos set to 0, so only a
 * saved bean brings back a position.
 */
package com.daldeno.huluflix.moviebox.modules.music.viewmodel;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.daldeno.huluflix.moviebox.bean.NewsDetailBigBean;
import com.daldeno.huluflix.moviebox.modules.music.repository.MusicRepository;
import com.daldeno.huluflix.moviebox.utils.DataReportUtils;

import java.util.HashMap;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The tracks of an album, a page at a time (12 a page). The list saved when a track is played is
 * handed out again (with the played track's position) when the same album asks for its first page.
 */
public class MusicAlbumViewModel extends ViewModel {

    private final MutableLiveData<NewsDetailBigBean> mMusic = new MutableLiveData<>();
    /**
     * Read-only view of mMusic for observers.
     */
    public LiveData<NewsDetailBigBean> mMusicList = mMusic;

    private final Map<Integer, NewsDetailBigBean> mSaved = new HashMap<>();

    public void getMusicList(int tagId, Map<String, String> params, boolean more) {
        // Removed on every call, so a saved list is handed out at most once. For example,
        // saveMusicList(7, b) then getMusicList(7, p, false) posts b, and the next call for 7 goes
        // to the server. A more request also drops it.
        NewsDetailBigBean saved = mSaved.remove(tagId);
        if (!more && saved != null) {
            mMusic.setValue(saved);
            return;
        }
        final long start = System.currentTimeMillis();
        // Copied so the flag is never written into the caller's map.
        Map<String, String> query = new HashMap<>(params);
        query.put("more", String.valueOf(more));
        MusicRepository.getMusicList(new Callback<NewsDetailBigBean>() {
            @Override
            public void onResponse(Call<NewsDetailBigBean> call, Response<NewsDetailBigBean> response) {
                DataReportUtils.postReport("API_REQUEST_SUCCESS", "MUSIC", null, tagId, System.currentTimeMillis() - start, "", "v1/feed4/{locale}/{tagId}", "");
                if (response.isSuccessful() && response.body() != null) {
                    NewsDetailBigBean bean = response.body();
                    // a page of more tracks is appended where it is: no position to return to
                    bean.pos = 0;
                    mMusic.setValue(bean);
                } else {
                    mMusic.setValue(new NewsDetailBigBean());
                }
            }

            @Override
            public void onFailure(Call<NewsDetailBigBean> call, Throwable t) {
                DataReportUtils.postReport("API_REQUEST_FAIL", "MUSIC", null, tagId, System.currentTimeMillis() - start, "", "v1/feed4/{locale}/{tagId}", "");
                mMusic.setValue(new NewsDetailBigBean());
            }
        }, tagId, 12, 1, query);
    }

    public void saveMusicList(int tagId, NewsDetailBigBean detailBigBean) {
        mSaved.put(tagId, detailBigBean);
    }
}
