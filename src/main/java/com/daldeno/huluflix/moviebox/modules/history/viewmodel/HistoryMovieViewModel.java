/*
 * Hands out one kind of watch history a page at a time. Each call to getFavoriteVideoList reads
 * the whole history, keeps the subclass's news types and posts the next slice to
 * favoriteVideoList. mLoaded is the paging cursor that clean resets. Subclasses change only
 * newsTypes.
 */
package com.daldeno.huluflix.moviebox.modules.history.viewmodel;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.daldeno.huluflix.moviebox.bean.NewsInfo;
import com.daldeno.huluflix.moviebox.utils.DbUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * The watch history of one kind of title (films here), last watched first, a page at a time from
 * the local database. An empty page means there is no more.
 */
public class HistoryMovieViewModel extends ViewModel {
    /**
     * Twelve entries fill four rows of the three-column grid the history tabs use.
     */
    private static final int PAGE_SIZE = 12;

    private final MutableLiveData<List<NewsInfo>> mHistory = new MutableLiveData<>();
    public LiveData<List<NewsInfo>> favoriteVideoList = mHistory;

    /** How many entries the pages handed out so far held. */
    private int mLoaded = 0;

    /** The news types this history shows. */
    protected List<String> newsTypes() {
        return Arrays.asList("FILM", "ANIMESMOVIE");
    }

    /** The next page. */
    public void getFavoriteVideoList() {
        List<String> types = newsTypes();
        List<NewsInfo> all = new ArrayList<>();
        for (NewsInfo info : DbUtils.findAllHistoryNews()) {
            if (types.contains(info.newsType)) {
                all.add(info);
            }
        }
        int from = Math.min(mLoaded, all.size());
        // The slice is copied because subList is only a view of the list. With 30 matches and
        // mLoaded at 24, from is 24, the page covers entries 24 to 29 and mLoaded becomes 30, so
        // the next call gets an empty page. If the history has shrunk below mLoaded, from clamps
        // to its size and the page is empty.
        List<NewsInfo> page = new ArrayList<>(all.subList(from, Math.min(all.size(), from + PAGE_SIZE)));
        mLoaded = from + page.size();
        // setValue must be called on the main thread, so getFavoriteVideoList must be too.
        mHistory.setValue(page);
    }

    /** The next page starts from the first entry again. */
    public void clean() {
        mLoaded = 0;
    }

    /** Series history. */
    public static class Tv extends HistoryMovieViewModel {
        @Override
        protected List<String> newsTypes() {
            return Arrays.asList("TV", "ANIMESTV");
        }
    }

    /** Short-video history. */
    public static class Video extends HistoryMovieViewModel {
        @Override
        protected List<String> newsTypes() {
            return Arrays.asList("VIDEO");
        }
    }

    /** Music-video history. */
    public static class Mv extends HistoryMovieViewModel {
        @Override
        protected List<String> newsTypes() {
            return Arrays.asList("MV");
        }
    }

    /** Music history. */
    public static class Music extends HistoryMovieViewModel {
        @Override
        protected List<String> newsTypes() {
            return Arrays.asList("MUSIC");
        }
    }
}
