/*
 * Loads a title's detail, recommendations, comments and actor channels through MovieRepository
 * callbacks and publishes each result on its own LiveData for the player screen to observe. A play
 * address reaches mPlayerUrl either from the detail response's sources or from exeJs, which runs
 * stored scripts one after another against a decrypted source URL until one yields videos.
 * setPlayerUrl publishes an address only once both a replace request and a resolved address have
 * arrived, in either order. Spare addresses and queued play sources are kept so getOtherPlayerUrl
 * can switch when playback fails. getNewsInfo and getTvNewsInfo first reset the shared play state:
 * the last detail, the pending address and the replace flag.
 */
package com.daldeno.huluflix.moviebox.modules.movie.viewmodel;

import android.content.Context;
import android.text.TextUtils;
import android.util.Base64;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.blankj.utilcode.util.GsonUtils;
import com.google.gson.reflect.TypeToken;
import com.kunminx.architecture.ui.callback.ProtectedUnPeekLiveData;
import com.kunminx.architecture.ui.callback.UnPeekLiveData;
import com.daldeno.huluflix.moviebox.bean.ActorChannelList;
import com.daldeno.huluflix.moviebox.bean.ChannelInfo;
import com.daldeno.huluflix.moviebox.bean.NewsInfo;
import com.daldeno.huluflix.moviebox.bean.NewsPlaySource;
import com.daldeno.huluflix.moviebox.bean.ResultInfo;
import com.daldeno.huluflix.moviebox.bean.ResultInfos;
import com.daldeno.huluflix.moviebox.modules.movie.model.FilmComment;
import com.daldeno.huluflix.moviebox.modules.movie.model.RecommendFilmList;
import com.daldeno.huluflix.moviebox.modules.movie.repository.MovieRepository;
import com.daldeno.huluflix.moviebox.utils.AppConfig;
import com.daldeno.huluflix.moviebox.utils.DataReportUtils;
import com.daldeno.huluflix.moviebox.utils.MMKVUtils;
import com.daldeno.huluflix.moviebox.utils.Utils;

import java.util.ArrayList;
import java.util.List;

import js.OnJsCallback;
import js.WebPlayInfo;
import js.WebUrl;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import timber.log.Timber;

/**
 * Each private mutable LiveData below is paired with a public field that exposes the same object
 * under a read-only type, so only this class posts values.
 */
public class VideoPlayDetailViewModel extends ViewModel {

    // 对推荐列表的监听
    private final UnPeekLiveData<RecommendFilmList> _recommendFilmList = new UnPeekLiveData<>();
    public ProtectedUnPeekLiveData<RecommendFilmList> mRecommendFilmList = _recommendFilmList;

    // 对评论列表的监听
    private final UnPeekLiveData<List<FilmComment>> _commentList = new UnPeekLiveData<>();
    public ProtectedUnPeekLiveData<List<FilmComment>> mCommentList = _commentList;

    // 对视频信息的监听
    private final UnPeekLiveData<NewsInfo> _movieNewsInfo = new UnPeekLiveData<>();
    public ProtectedUnPeekLiveData<NewsInfo> mMovieNewsInfo = _movieNewsInfo;

    private final UnPeekLiveData<NewsInfo> _tvNewsInfo = new UnPeekLiveData<>();
    public ProtectedUnPeekLiveData<NewsInfo> mTvNewsInfo = _tvNewsInfo;

    /**
     * Holds the last address published by setPlayerUrl; it is set synchronously, so it can be read
     * at once.
     */
    public final MutableLiveData<String> playerUrlCache = new MutableLiveData<>();
    // 对视频地址的监听
    private final UnPeekLiveData<String> _playerUrl = new UnPeekLiveData<>();
    public ProtectedUnPeekLiveData<String> mPlayerUrl = _playerUrl;

    private final UnPeekLiveData<List<NewsInfo.VideoSubtitle>> _subtitleList = new UnPeekLiveData<>();
    public ProtectedUnPeekLiveData<List<NewsInfo.VideoSubtitle>> mSubtitleList = _subtitleList;

    /**
     * Address waiting to be published by setPlayerUrl; after a failed resolution it may hold the
     * literal "error".
     */
    private String tmpPlayerUrl = null;

    private final UnPeekLiveData<List<NewsInfo.SeasonInfo>> _seasonInfoList = new UnPeekLiveData<>();
    public ProtectedUnPeekLiveData<List<NewsInfo.SeasonInfo>> mSeasonInfoList = _seasonInfoList;

    private final UnPeekLiveData<List<NewsInfo.EpisodesInfo>> _episodesInfoList = new UnPeekLiveData<>();
    public ProtectedUnPeekLiveData<List<NewsInfo.EpisodesInfo>> mEpisodesInfoList = _episodesInfoList;

    /**
     * Spare addresses that getOtherPlayerUrl tries in order, removing each one once it is used.
     */
    private final List<String> mPlayerUrlList = new ArrayList<>();

    // 演员通道列表
    private MutableLiveData<List<ChannelInfo>> actorChannelCache = new MutableLiveData<>();
    /**
     * News id the actor channel cache belongs to; a different id bypasses the cache.
     */
    private String actorChannelCacheNewsId;
    private UnPeekLiveData<List<ChannelInfo>> _actorChannelList = new UnPeekLiveData<>();
    public ProtectedUnPeekLiveData<List<ChannelInfo>> mActorChannelList = _actorChannelList;

    /**
     * Detail of the current title, set with setValue so getValue returns it immediately; null
     * between a reset and the response.
     */
    private MutableLiveData<NewsInfo> _lastNewsInfo = new MutableLiveData<>();
    public LiveData<NewsInfo> mLastNewsInfo = _lastNewsInfo;

    private UnPeekLiveData<NewsPlaySource> _newsPlaySource = new UnPeekLiveData<>();
    public ProtectedUnPeekLiveData<NewsPlaySource> mNewsPlaySource = _newsPlaySource;

    /**
     * Queue of play sources filled by postNewsPlaySource and drained from the front.
     */
    private List<NewsPlaySource> newsPlaySourceList = new ArrayList<>();

    // 是否显示广告
    public boolean showAdSwitch = true;
    // 上次播放的 EpsId
    public String mLastEpsId = "";

    /**
     * Referer of the first resolved video, cleared at each new resolution.
     */
    public String referer;
    /**
     * Index into the stored script list for the current resolution chain.
     */
    private int serverIndex;
    // 是否正在获取信息
    private boolean isGetNewsInfo = false;
    /**
     * Whether the last setPlayerUrl call asked to replace; when true, an address resolved later is
     * published.
     */
    private boolean isPostPlayerUrl;

    /**
     * Start time of the current resolution, used for the elapsed time in success and failure
     * reports.
     */
    private long jsAnalyzeTime = 0;

    /**
     * newType is 0 for FILM or ANIMESMOVIE and 1 for any other value, including null; e.g. "TV"
     * sends 1. The start time is captured so both callbacks report elapsed milliseconds. A
     * response without a model is still reported as a success but publishes nothing.
     */
    public void getRecommendFilm(String newsId, int tagId, String newsType) {
        int newType = ("FILM".equals(newsType) || "ANIMESMOVIE".equals(newsType)) ? 0 : 1;
        long currentTimeMillis = System.currentTimeMillis();
        MovieRepository.getRecommendFilm(new Callback<ResultInfo<RecommendFilmList>>() {
            @Override
            public void onResponse(Call<ResultInfo<RecommendFilmList>> call, Response<ResultInfo<RecommendFilmList>> response) {
                DataReportUtils.postReport("API_REQUEST_SUCCESS", "FILM",  "", tagId, System.currentTimeMillis() - currentTimeMillis, "", "v1/recommend/FILM", "");
                if (!response.isSuccessful() || response.body() == null || response.body().model == null) return;
                _recommendFilmList.postValue(response.body().model);
            }

            @Override
            public void onFailure(Call<ResultInfo<RecommendFilmList>> call, Throwable t) {
                DataReportUtils.postReport("API_REQUEST_FAIL", "FILM",  "", tagId, System.currentTimeMillis() - currentTimeMillis, "", "v1/recommend/FILM", "");
            }
        }, newsId, tagId, newType);
    }

    /**
     * The comment list is published only on a successful response with a model; failures are
     * reported but leave mCommentList unchanged. refresh is passed straight to the repository.
     */
    public void getComments(String newsId, boolean refresh) {
        long currentTimeMillis = System.currentTimeMillis();
        MovieRepository.getComments(new Callback<ResultInfos<FilmComment>>() {
            @Override
            public void onResponse(Call<ResultInfos<FilmComment>> call, Response<ResultInfos<FilmComment>> response) {
                DataReportUtils.postReport("API_REQUEST_SUCCESS", "FILM",  newsId, 0, System.currentTimeMillis() - currentTimeMillis, "", "v1/comments/{newsId}", "");
                if (!response.isSuccessful() || response.body() == null || response.body().model == null) return;
                _commentList.postValue(response.body().model);
            }

            @Override
            public void onFailure(Call<ResultInfos<FilmComment>> call, Throwable t) {
                DataReportUtils.postReport("API_REQUEST_FAIL", "FILM",  newsId, 0, System.currentTimeMillis() - currentTimeMillis, "", "v1/comments/{newsId}", "");
            }
        }, newsId, refresh);
    }

    /**
     * The reset runs synchronously before the request. Clearing _lastNewsInfo makes script
     * callbacks skip their reports until the new detail arrives, and clearing the pending address
     * and flag stops setPlayerUrl from publishing an address left from the previous title.
     */
    public void getNewsInfo(String newsId, String tagId, String ssId) {
        // 重置
        DataReportUtils.postReport("PLAY", "FILM", newsId, 0, 0, null);
        _lastNewsInfo.setValue(null);
        tmpPlayerUrl = null;
        isPostPlayerUrl = false;
        long currentTimeMillis = System.currentTimeMillis();
        MovieRepository.getNewsInfo5(new Callback<ResultInfo<NewsInfo>>() {
            @Override
            public void onResponse(Call<ResultInfo<NewsInfo>> call, Response<ResultInfo<NewsInfo>> response) {
                DataReportUtils.postReport("API_REQUEST_SUCCESS", "FILM",  newsId, 0, System.currentTimeMillis() - currentTimeMillis, "", "v1/news5/{newsId}", "");
                if (response.isSuccessful()
                        && response.body() != null
                        && response.body().model != null) {
                    // postValue delivers later on the main thread, while the setValue below takes
                    // effect at once, so when observers of mMovieNewsInfo run, mLastNewsInfo and
                    // the spare list already describe this title.
                    _movieNewsInfo.postValue(response.body().model);
                    NewsInfo newsInfo = response.body().model;
                    AppConfig.setAdSwitch(newsInfo.adFreeEndTime);
                    _lastNewsInfo.setValue(newsInfo);
                    // 保存剩余的视频数据
                    if (newsInfo != null
                            && newsInfo.originalVideo != null
                            && newsInfo.originalVideo.sources != null) {
                        // The fallback list is replaced whenever sources are present; it holds
                        // every source after the first, so one source leaves it empty.
                        mPlayerUrlList.clear();
                        // For sources [a, b, c] the loop adds b and then c, in order, so
                        // getOtherPlayerUrl tries b first.
                        if (newsInfo.originalVideo.sources.size() > 1) {
                            for (int i = 1; i < newsInfo.originalVideo.sources.size(); i++) {
                                mPlayerUrlList.add(newsInfo.originalVideo.sources.get(i).url);
                            }
                        }
                    }
                    // 如果是 TV 类型则保存季和集的数据
                    if (newsInfo != null && ("TV".equals(newsInfo.newsType) || "ANIMESTV".equals(newsInfo.newsType))) {
                        if (newsInfo.season != null && newsInfo.season.size() > 0) {
                            _seasonInfoList.postValue(newsInfo.season);
                        }
                        if (newsInfo.tvList != null && newsInfo.tvList.size() > 0) {
                            _episodesInfoList.postValue(newsInfo.tvList);
                        }
                    }
                } else {
                    // A failed or empty response still publishes an empty NewsInfo, so observers
                    // of mMovieNewsInfo are notified on every outcome and must treat one with null
                    // fields as a failure.
                    _movieNewsInfo.postValue(new NewsInfo());
                }
            }

            @Override
            public void onFailure(Call<ResultInfo<NewsInfo>> call, Throwable t) {
                DataReportUtils.postReport("API_REQUEST_FAIL", "FILM",  newsId, 0, System.currentTimeMillis() - currentTimeMillis, "", "v1/news4/{newsId}", "");
                _movieNewsInfo.postValue(new NewsInfo());
            }
        }, newsId, tagId, ssId);
    }

    /**
     * Republishes lists supplied by the caller without making a request.
     */
    public void setSeasonList(List<NewsInfo.SeasonInfo> mSeasonList) {
        _seasonInfoList.postValue(mSeasonList);
    }

    public void setEpisodesList(List<NewsInfo.EpisodesInfo> mEpisodesList) {
        _episodesInfoList.postValue(mEpisodesList);
    }

    /**
     * isGetNewsInfo drops calls made while a request is in flight and is cleared in both
     * callbacks, so a repeated call is ignored rather than queued. epId is kept in mEpId and
     * stamped onto the returned model, overwriting the response's own epid.
     */
    public void getTvNewsInfo(String newsId, String tagId, String epId) {
        if (isGetNewsInfo) return;
        isGetNewsInfo = true;
        DataReportUtils.postReport("PLAY", "TV", newsId, 0, 0, null);
        // 重置
        _lastNewsInfo.setValue(null);
        tmpPlayerUrl = null;
        isPostPlayerUrl = false;
        this.mEpId = epId;
        MovieRepository.getTvNewsInfo(new Callback<ResultInfo<NewsInfo>>() {
            @Override
            public void onResponse(Call<ResultInfo<NewsInfo>> call, Response<ResultInfo<NewsInfo>> response) {
                if (response.isSuccessful()
                        && response.body() != null
                        && response.body().model != null) {
                    Timber.tag("VideoPlayDetailFragment").i("getTvNewsInfo success: %s", GsonUtils.toJson(response.body().model));
                    response.body().model.epid = mEpId;
                    NewsInfo newsInfo = response.body().model;
                    AppConfig.setAdSwitch(newsInfo.adFreeEndTime);
                    _lastNewsInfo.setValue(newsInfo);
                    // 保存剩余的视频数据
                    if (newsInfo.originalVideo != null
                            && newsInfo.originalVideo.sources != null
                            && newsInfo.originalVideo.sources.size() > 1) {
                        mPlayerUrlList.clear();
                        for (int i = 1; i < newsInfo.originalVideo.sources.size(); i++) {
                            mPlayerUrlList.add(newsInfo.originalVideo.sources.get(i).url);
                        }
                    }
                    // Published after _lastNewsInfo and the spare list are set, so observers see
                    // state that matches this response.
                    _tvNewsInfo.postValue(response.body().model);
                } else {
                    _tvNewsInfo.postValue(new NewsInfo());
                }
                isGetNewsInfo = false;
            }

            @Override
            public void onFailure(Call<ResultInfo<NewsInfo>> call, Throwable t) {
                _tvNewsInfo.postValue(new NewsInfo());
                isGetNewsInfo = false;
            }
        }, newsId, tagId, epId);
    }

    /**
     * Publishes only when this call or the previous one asked to replace. E.g. after a reset,
     * setPlayerUrl(false, "u") stores u without posting; a later setPlayerUrl(true, "") keeps u,
     * since an empty url does not overwrite it, and posts it. In the other order,
     * setPlayerUrl(true, "") posts nothing and sets the flag, and setPlayerUrl(false, "u") then
     * posts u.
     */
    public void setPlayerUrl(boolean replace, String url) {
        Timber.tag("VideoPlayDetailFragment").i("setPlayerUrl isPost: " + replace + " url: " + url);
        if (!TextUtils.isEmpty(url)) tmpPlayerUrl = url;
        if ((replace || isPostPlayerUrl) && !TextUtils.isEmpty(tmpPlayerUrl)) {
            showAdSwitch = true;
            _playerUrl.postValue(tmpPlayerUrl);
            // playerUrlCache mirrors the last address published through this method;
            // getOtherPlayerUrl posts spares without updating it.
            playerUrlCache.setValue(tmpPlayerUrl);
        }
        // The pending address and flag take this call's values even after posting, so an empty url
        // here clears the pending address.
        tmpPlayerUrl = url;
        isPostPlayerUrl = replace;
    }

    public void setSubtitleList(List<NewsInfo.VideoSubtitle> subtitle) {
        _subtitleList.postValue(subtitle);
    }

    /**
     * 通过js获取播放地址
     * @param context context
     * @param url 视频地址
     */
    public void getPlayerUrlFromSourceUrl(Context context, String url) {
        // Each new source restarts at the first stored script and clears the referer left from the
        // previous resolution.
        serverIndex = 0;
        referer = "";
        if (_lastNewsInfo.getValue() != null) {
            DataReportUtils.postReport("PLAY_JS_ANALYZE", _lastNewsInfo.getValue().newsType, _lastNewsInfo.getValue().id, _lastNewsInfo.getValue().tagId, 0, null);
            // The timer starts only when a detail is loaded, which matches the reports below that
            // are also skipped without one.
            jsAnalyzeTime = System.currentTimeMillis();
        }
        exeJs(context, url);
    }

    /**
     * Tries the script at serverIndex; any failure of that script advances serverIndex and calls
     * this method again, so scripts run strictly one after another. When the stored list is
     * missing or exhausted, the source is resolved once without a script, and failure there ends
     * the chain with "error". E.g. with two stored scripts that both fail, the attempts are index
     * 0, index 1, then the scriptless one.
     */
    private void exeJs(Context context, String sourceUrl) {
        try {
            // The list is reread from MMKV on each attempt, so a list stored during a retry chain
            // is used from the next attempt on.
            List<String> codeList = (List<String>) MMKVUtils.get("JS_CODE_LIST", new TypeToken<List<String>>(){}.getType());
            if (codeList != null && serverIndex < codeList.size()) {
                String s = codeList.get(serverIndex);
                // Stored scripts are Base64 text; the decoded bytes become the script passed to
                // WebUrl.
                String js = new String(Base64.decode(s, Base64.DEFAULT));
                WebUrl.GetAndStop(context, Utils.decryptString(sourceUrl), js, new OnJsCallback() {
                    @Override
                    public void OnPlayLink(String url, WebPlayInfo playInfo) {
                        if (playInfo != null) {
                            if (_lastNewsInfo.getValue() != null) {
                                DataReportUtils.postReport("JS_ANALYZE_SUCCESS", _lastNewsInfo.getValue().newsType, _lastNewsInfo.getValue().id, _lastNewsInfo.getValue().tagId, System.currentTimeMillis() - jsAnalyzeTime, null);
                            }
                            NewsInfo newsInfo = _lastNewsInfo.getValue();
                            // Subtitles from the resolver are used only when the detail has no
                            // tracks of its own; each label also gives the language through
                            // Utils.getLanguage.
                            if ((newsInfo == null || newsInfo.tracks == null || newsInfo.tracks.size() == 0) && playInfo.tracks.size() > 0) {
                                List<NewsInfo.VideoSubtitle> list = new ArrayList<>();
                                for (WebPlayInfo.Item item : playInfo.tracks) {
                                    NewsInfo.VideoSubtitle it = new NewsInfo.VideoSubtitle();
                                    it.url = item.address;
                                    it.label = item.lable;
                                    it.language = Utils.getLanguage(item.lable);
                                    list.add(it);
                                }
                                setSubtitleList(list);
                            }
                            if (playInfo.videos.size() > 0) {
                                // The first video becomes the pending address and its referer is
                                // kept. setPlayerUrl(false, …) publishes it only if a replace
                                // request is already waiting.
                                tmpPlayerUrl = playInfo.videos.get(0).address;
                                referer = playInfo.videos.get(0).referer;
                                setPlayerUrl(false, tmpPlayerUrl);
                            }
                            // The resolver's extra videos replace the spares from the detail
                            // response, even when there are none, so a resolved source never falls
                            // back to the detail's other sources.
                            mPlayerUrlList.clear();
                            if (playInfo.videos.size() > 1) {
                                for (int i = 1; i < playInfo.videos.size(); i++) {
                                    // 其余的 url 作为备用地址
                                    mPlayerUrlList.add(playInfo.videos.get(i).address);
                                }
                            }
                        } else {
                            // 当前的js获取失败了，换下一个js再获取
                            serverIndex++;
                            exeJs(context, sourceUrl);
                        }
                    }

                    @Override
                    public void OnParFail(String url, String error) {
                        // A parse failure advances to the next script, just as an empty result
                        // does.
                        serverIndex++;
                        exeJs(context, sourceUrl);
                    }
                });
            } else {
                // Without a script this is the last attempt: success is handled as in the scripted
                // path, and any failure publishes "error".
                WebUrl.GetAndStop(context, Utils.decryptString(sourceUrl), new OnJsCallback() {
                    @Override
                    public void OnPlayLink(String url, WebPlayInfo playInfo) {
                        if (playInfo != null) {
                            if (_lastNewsInfo.getValue() != null) {
                                DataReportUtils.postReport("JS_ANALYZE_SUCCESS", _lastNewsInfo.getValue().newsType, _lastNewsInfo.getValue().id, _lastNewsInfo.getValue().tagId, System.currentTimeMillis() - jsAnalyzeTime, null);
                            }
                            NewsInfo newsInfo = _lastNewsInfo.getValue();
                            if ((newsInfo == null || newsInfo.tracks == null || newsInfo.tracks.size() == 0) && playInfo.tracks.size() > 0) {
                                List<NewsInfo.VideoSubtitle> list = new ArrayList<>();
                                for (WebPlayInfo.Item item : playInfo.tracks) {
                                    NewsInfo.VideoSubtitle it = new NewsInfo.VideoSubtitle();
                                    it.url = item.address;
                                    it.label = item.lable;
                                    it.language = Utils.getLanguage(item.lable);
                                    list.add(it);
                                }
                                setSubtitleList(list);
                            }
                            if (playInfo.videos.size() > 0) {
                                tmpPlayerUrl = playInfo.videos.get(0).address;
                                referer = playInfo.videos.get(0).referer;
                                setPlayerUrl(false, tmpPlayerUrl);
                            }
                            mPlayerUrlList.clear();
                            if (playInfo.videos.size() > 1) {
                                for (int i = 1; i < playInfo.videos.size(); i++) {
                                    // 其余的 url 作为备用地址
                                    mPlayerUrlList.add(playInfo.videos.get(i).address);
                                }
                            }
                        } else {
                            if (_lastNewsInfo.getValue() != null) {
                                DataReportUtils.postReport("JS_ANALYZE_FAIL", _lastNewsInfo.getValue().newsType, _lastNewsInfo.getValue().id, _lastNewsInfo.getValue().tagId, System.currentTimeMillis() - jsAnalyzeTime, null);
                            }
                            // The "error" marker stays pending like any address, so it is
                            // published once a replace request arrives.
                            tmpPlayerUrl = "error";
                            setPlayerUrl(false, "error");
                        }
                    }

                    @Override
                    public void OnParFail(String url, String error) {
                        tmpPlayerUrl = "error";
                        setPlayerUrl(false, "error");
                        if (_lastNewsInfo.getValue() != null) {
                            DataReportUtils.postReport("JS_ANALYZE_FAIL", _lastNewsInfo.getValue().newsType, _lastNewsInfo.getValue().id, _lastNewsInfo.getValue().tagId, System.currentTimeMillis() - jsAnalyzeTime, null);
                        }
                    }
                });
            }
        } catch (Throwable t) {
            // Any exception, including one from reading the stored list or decoding a script, ends
            // the chain like the final failure, without trying further scripts.
            tmpPlayerUrl = "error";
            setPlayerUrl(false, "error");
            if (_lastNewsInfo.getValue() != null) {
                DataReportUtils.postReport("JS_ANALYZE_FAIL", _lastNewsInfo.getValue().newsType, _lastNewsInfo.getValue().id, _lastNewsInfo.getValue().tagId, System.currentTimeMillis() - jsAnalyzeTime, null);
            }
        }
    }

    // 当前视频播放失败时，切换到其他的播放源或备用地址
    public boolean getOtherPlayerUrl() {
        if (newsPlaySourceList != null && newsPlaySourceList.size() > 0) {
            postNewsPlaySource(null);
            return true;
        }
        if (mPlayerUrlList.size() > 0) {
            String url = mPlayerUrlList.remove(0);
            _playerUrl.postValue(url);
            return true;
        }
        return false;
    }

    /**
     * Restores a title from a NewsInfo the caller already holds, without a request, following the
     * FILM and TV handling of the two detail calls. newsInfo must not be null, other news types
     * publish nothing, and _lastNewsInfo is left as it was.
     */
    public void setCacheNewsInfo(NewsInfo newsInfo) {
        if ("FILM".equals(newsInfo.newsType) || "ANIMESMOVIE".equals(newsInfo.newsType)) {
            // 保存剩余的视频数据
            if (newsInfo.originalVideo != null
                    && newsInfo.originalVideo.sources != null) {
                // With only one source, the earlier spare list is kept rather than cleared.
                if (newsInfo.originalVideo.sources.size() > 1) {
                    mPlayerUrlList.clear();
                    for (int i = 1; i < newsInfo.originalVideo.sources.size(); i++) {
                        mPlayerUrlList.add(newsInfo.originalVideo.sources.get(i).url);
                    }
                }
            }
            _movieNewsInfo.postValue(newsInfo);
        } else if ("TV".equals(newsInfo.newsType) || "ANIMESTV".equals(newsInfo.newsType)) {
            // 保存剩余的视频数据
            if (newsInfo.originalVideo != null
                    && newsInfo.originalVideo.sources != null
                    && newsInfo.originalVideo.sources.size() > 1) {
                mPlayerUrlList.clear();
                for (int i = 1; i < newsInfo.originalVideo.sources.size(); i++) {
                    mPlayerUrlList.add(newsInfo.originalVideo.sources.get(i).url);
                }
            }
            if (newsInfo.season != null && newsInfo.season.size() > 0) {
                _seasonInfoList.postValue(newsInfo.season);
            }
            if (newsInfo.tvList != null && newsInfo.tvList.size() > 0) {
                _episodesInfoList.postValue(newsInfo.tvList);
            }
            _tvNewsInfo.postValue(newsInfo);
        }
    }

    public void getActorChannelList(String newsId, String tagId) {
        // A cached non-empty list for the same title is posted without a request. Empty results
        // are never cached, so they are requested again next time.
        if (TextUtils.equals(actorChannelCacheNewsId, newsId) && actorChannelCache.getValue() != null && actorChannelCache.getValue().size() > 0) {
            _actorChannelList.postValue(actorChannelCache.getValue());
            return;
        }
        MovieRepository.getFilmActorList(new Callback<ResultInfo<ActorChannelList>>() {
            @Override
            public void onResponse(Call<ResultInfo<ActorChannelList>> call, Response<ResultInfo<ActorChannelList>> response) {
                if (response.isSuccessful()
                        && response.body().model != null
                        && response.body().model.channels != null
                        && response.body().model.channels.size() > 0) {
                    _actorChannelList.postValue(response.body().model.channels);
                    // A copy is cached, so later changes to the response list don't alter the
                    // cache.
                    actorChannelCache.setValue(new ArrayList<>(response.body().model.channels));
                    actorChannelCacheNewsId = newsId;
                } else {
                    // Here and in onFailure an empty list is published and the cache is not
                    // touched, so the next call for the same id makes a new request.
                    _actorChannelList.setValue(new ArrayList<>());
                }
            }

            @Override
            public void onFailure(Call<ResultInfo<ActorChannelList>> call, Throwable t) {
                _actorChannelList.postValue(new ArrayList<>());
            }
        }, newsId, tagId);
    }

    /**
     * A non-empty argument replaces the queue, while null or empty leaves the queue and just
     * advances it. Either way the head is removed and posted: [A, B] posts A and leaves [B], and
     * an empty queue posts nothing.
     */
    public void postNewsPlaySource(List<NewsPlaySource> newsPlaySourceList) {
        if (newsPlaySourceList != null && newsPlaySourceList.size() > 0) {
            this.newsPlaySourceList.clear();
            this.newsPlaySourceList.addAll(newsPlaySourceList);
        }
        if (this.newsPlaySourceList != null && this.newsPlaySourceList.size() > 0) {
            NewsPlaySource newsPlaySource = this.newsPlaySourceList.remove(0);
            Timber.i("发送播放源: %s", newsPlaySource);
            _newsPlaySource.postValue(newsPlaySource);
        }
    }
    /**
     * Posts a source directly without touching the queue, so getOtherPlayerUrl continues from the
     * queue's current head.
     */
    public void setNewsPlaySource(NewsPlaySource newsPlaySource) {
        _newsPlaySource.postValue(newsPlaySource);
    }

    /**
     * Set by each accepted getTvNewsInfo call and read in its response; overlapping calls are
     * rejected, so it matches the request being answered.
     */
    private String mEpId;
}
