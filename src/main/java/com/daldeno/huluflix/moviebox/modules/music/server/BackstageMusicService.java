/*
 * Process-wide singleton that binds to MusicService, forwards playback commands to its binder, and
 * relays the service's state events to registered listeners. While no binder is held, a command
 * only starts binding; the command itself is not carried out or replayed once the connection
 * arrives. setNewsInfoList and addPlayList turn NewsInfo items into Music entries and install
 * mGetFullPlayUrl, which the service calls to get a playable address. That resolver fetches the
 * full item, chooses a CLOUD, ANALYZELINK or ORIGINAL play source (ORIGINAL is parsed through
 * WebUrl), and blocks the calling thread on mLock until a network or parser callback stores
 * tmpMusic and calls notifyAll.
 */
package com.daldeno.huluflix.moviebox.modules.music.server;

import android.app.Application;
import android.app.Service;
import android.content.ComponentName;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.IBinder;

import com.blankj.utilcode.util.GsonUtils;
import com.daldeno.huluflix.moviebox.APP;
import com.daldeno.huluflix.moviebox.bean.NewsInfo;
import com.daldeno.huluflix.moviebox.bean.NewsPlaySource;
import com.daldeno.huluflix.moviebox.bean.ResultInfo;
import com.daldeno.huluflix.moviebox.common.music.Music;
import com.daldeno.huluflix.moviebox.common.music.MusicService;
import com.daldeno.huluflix.moviebox.datasource.DataSource;
import com.daldeno.huluflix.moviebox.utils.AppConfig;
import com.daldeno.huluflix.moviebox.utils.DataReportUtils;
import com.daldeno.huluflix.moviebox.utils.DbUtils;
import com.daldeno.huluflix.moviebox.utils.SourceUrlUtil;
import com.daldeno.huluflix.moviebox.utils.Utils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import js.OnJsCallback;
import js.WebPlayInfo;
import js.WebUrl;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import timber.log.Timber;

public class BackstageMusicService {

    /**
     * volatile, so that the double-checked getInstance never gives another thread a partly built
     * instance.
     */
    private static volatile BackstageMusicService mInstance;

    /**
     * 播放下标位置
     */
    private int mMusicIndex = 0;

    /**
     * 歌曲集合
     */
    private List<NewsInfo> mNewsInfoList;

    /**
     * Monitor shared by getUrl and every response and parser callback. tmpMusic and playUrlType
     * are written while holding it, and notifyAll on it releases the waiting getUrl.
     */
    private static final Object mLock = new Object();

    /**
     * playStartTime is set when getUrl begins and is read by onPlay to report start-up delay.
     * playUrlType names the source branch that supplied the address and is sent with that report.
     */
    private long playStartTime;
    private String playUrlType;

    private BackstageMusicService() {

    }

    /**
     * The outer null check skips locking once the instance exists; the inner check stops two
     * racing threads from each creating one.
     */
    public static BackstageMusicService getInstance() {
        if (mInstance == null) {
            synchronized (BackstageMusicService.class) {
                if (mInstance == null) {
                    mInstance = new BackstageMusicService();
                }
            }
        }

        return mInstance;
    }

    private Application mApplication;
    private MusicService.MusicServiceBinder serviceBinder;

    private int mLastPos = 0;
    private List<MusicService.OnStateChangeListener> mOnStateChangeListenerList = new ArrayList<>();

    /**
     * Changed only through setServiceRunning; nothing in this class sets it. So init and
     * setAutoNext keep rebinding until a caller marks the service as running.
     */
    private boolean mIsServiceRunning = false;


    /**
     * Stores the application and binds unless a binder is already held and the service is marked
     * running. Returns the singleton so calls can be chained.
     */
    public BackstageMusicService init(Application appContext) {
        mApplication = appContext;

        if (serviceBinder == null || !mIsServiceRunning) {
            startService();
        }

        return mInstance;
    }

    public void setServiceRunning(boolean isRunning) {
        mIsServiceRunning = isRunning;
    }

    /**
     * Unlike the other commands, this also rebinds when a binder exists but the running flag is
     * false. In the fallback case the requested value is not kept, but a new connection switches
     * auto-next on anyway.
     */
    public void setAutoNext(boolean autoNext) {
        if (serviceBinder != null && mIsServiceRunning) {
            serviceBinder.setAutoNext(autoNext);
        } else {
            startService();
        }
    }

    /**
     * A null item is ignored. The URL resolver is installed again before each add, so the service
     * can resolve the new item.
     */
    public void addPlayList(NewsInfo newsInfo) {
        if (newsInfo == null) {
            return;
        }

        // The fifth argument is empty here, whereas the resolved copy built in getUrl passes
        // videoKey in that position.
        Music music = new Music(newsInfo.sourceUrl, newsInfo.title, newsInfo.casts, newsInfo.thumbnailUrl,"",true);
        music.newsInfoId = newsInfo.id;
        music.tagId = newsInfo.tagId;
        music.content = newsInfo.content;
        // With no binder, the item is not queued at all; the call only starts binding.
        if (serviceBinder == null) {
            startService();
        } else {
            serviceBinder.setGetUrlListener(mGetFullPlayUrl);
            serviceBinder.addPlayList(music);
        }
    }

    public void removeMusic(int position) {
        if (serviceBinder == null) {
            startService();
        } else {
            serviceBinder.removeMusic(position);
        }
    }

    public void playOrPause() {
        if (serviceBinder == null) {
            startService();
        } else {
            serviceBinder.playOrPause();
        }
    }

    public void playNext() {
        if (serviceBinder == null) {
            startService();
        } else {
            serviceBinder.playNext();
        }
    }


    public void playPre() {
        if (serviceBinder == null) {
            startService();
        } else {
            serviceBinder.playPre();
        }
    }

    public void playWithPos(int pos) {
        if (serviceBinder == null) {
            startService();
        } else {
            serviceBinder.playWithPos(pos);
        }
    }

    /**
     * Returns the fixed value 4212 instead of a real mode while no binder is held.
     */
    public int getPlayMode() {
        if (serviceBinder == null) {
            startService();
            return 4212;
        } else {
            return serviceBinder.getPlayMode();
        }
    }

    public void setPlayMode(int mode) {
        if (serviceBinder == null) {
            startService();
        } else {
            serviceBinder.setPlayMode(mode);
        }
    }

    public void seekTo(int position) {
        if (serviceBinder == null) {
            startService();
        } else {
            serviceBinder.seekTo(position);
        }
    }

    /**
     * Returns null until a binder arrives, so callers must handle null.
     */
    public Music getCurrentMusic() {
        if (serviceBinder == null) {
            startService();
            return null;
        } else {
            return serviceBinder.getCurrentMusic();
        }
    }

    /**
     * Returns false while unbound, so "not playing" and "not yet connected" look the same.
     */
    public boolean isPlaying() {
        if (serviceBinder == null) {
            startService();
            return false;
        } else {
            return serviceBinder.isPlaying();
        }
    }

    /**
     * Returns 0 while unbound, which cannot be told apart from the first list position;
     * getMusicIndex below behaves the same way.
     */
    public int getMusicPos(Music music) {
        if (serviceBinder == null) {
            startService();
            return 0;
        } else {
            return serviceBinder.getMusicPos(music);
        }
    }

    public int getMusicIndex() {
        if (serviceBinder == null) {
            startService();
            return 0;
        } else {
            return serviceBinder.getMusicIndex();
        }
    }

    /**
     * Returns null while unbound, not an empty list.
     */
    public List<Music> getPlayingList() {
        if (serviceBinder == null) {
            startService();
            return null;
        } else {
            return serviceBinder.getPlayingList();
        }
    }

    /**
     * Receives the result of bindService. It keeps the binder only if it is a MusicServiceBinder,
     * then registers the relay listener and switches auto-next on at every connection.
     */
    private ServiceConnection mServiceConnection = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            if (service instanceof MusicService.MusicServiceBinder) {
                serviceBinder = (MusicService.MusicServiceBinder) service;
                serviceBinder.registerOnStateChangeListener(listener);
                serviceBinder.setAutoNext(true);
            }
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {
            // Unregisters the relay listener; the serviceBinder reference itself is kept.
            serviceBinder.unregisterOnStateChangeListener(listener);
        }
    };

    /**
     * The single listener registered on the service. Each event is passed on to every entry in
     * mOnStateChangeListenerList, and because that list lives in the singleton, listeners added
     * here stay attached across reconnections.
     */
    private MusicService.OnStateChangeListener listener = new MusicService.OnStateChangeListener() {

        @Override
        public void onPlayProgressChange(long currentTime, long duration) {
            if (mOnStateChangeListenerList != null && mOnStateChangeListenerList.size() > 0) {
                for (MusicService.OnStateChangeListener onStateChangeListener : mOnStateChangeListenerList) {
                    // Null entries are skipped here but not in the other relays.
                    if (onStateChangeListener != null) {
                        onStateChangeListener.onPlayProgressChange(currentTime, duration);
                    }
                }
            }
        }

        @Override
        public void onPlay(Music music) {
            Timber.tag("music_tag").i("onPlay %s", GsonUtils.toJson(music));
            if (music != null) {
                // The time since getUrl began is reported as start-up delay. For example, getUrl
                // at t=1000 ms and onPlay at t=1800 ms reports 800, tagged with playUrlType.
                DataReportUtils.postReport("PLAY_SUCCESS", "MUSIC", music.newsInfoId, music.tagId, System.currentTimeMillis() - playStartTime, "", "", playUrlType);

            }
            if (mOnStateChangeListenerList != null && mOnStateChangeListenerList.size() > 0) {
                for (MusicService.OnStateChangeListener onStateChangeListener : mOnStateChangeListenerList) {
                    onStateChangeListener.onPlay(music);
                }
            }

        }

        @Override
        public void onPause() {
            Timber.tag("music_tag").i("onPause");

            if (mOnStateChangeListenerList != null && mOnStateChangeListenerList.size() > 0) {
                for (MusicService.OnStateChangeListener onStateChangeListener : mOnStateChangeListenerList) {
                    onStateChangeListener.onPause();
                }
            }
        }

        @Override
        public void onPlayNext() {
            if (mOnStateChangeListenerList != null && mOnStateChangeListenerList.size() > 0) {
                for (MusicService.OnStateChangeListener onStateChangeListener : mOnStateChangeListenerList) {
                    onStateChangeListener.onPlayNext();
                }
            }

            Timber.tag("music_tag").i("onPlayNext");

        }

        @Override
        public void onPlayPre() {
            if (mOnStateChangeListenerList != null && mOnStateChangeListenerList.size() > 0) {
                for (MusicService.OnStateChangeListener onStateChangeListener : mOnStateChangeListenerList) {
                    onStateChangeListener.onPlayPre();
                }
            }
            Timber.tag("music_tag").i("onPlayPre");
        }

        @Override
        public void onGetUrl() {
            if (mOnStateChangeListenerList != null && mOnStateChangeListenerList.size() > 0) {
                for (MusicService.OnStateChangeListener onStateChangeListener : mOnStateChangeListenerList) {
                    onStateChangeListener.onGetUrl();
                }
            }
        }

        // Left empty: the download flag is sent to listeners directly from getUrl's response
        // handling.
        @Override
        public void canDownload(boolean bRet) {
        }

        // Left empty: full item details are passed to listeners directly from getUrl's response
        // handling.
        @Override
        public void onFullNewsInfo(NewsInfo newsInfo) {

        }
    };

    /**
     * BIND_AUTO_CREATE creates the service if needed. The binder arrives asynchronously in
     * mServiceConnection, not within this call.
     */
    private void startService() {
        Intent service = new Intent(APP.getAppContext(), MusicService.class);
        APP.getAppContext().bindService(service,mServiceConnection,Service.BIND_AUTO_CREATE);
    }

    public void setNewsInfoList(List<NewsInfo> newsInfoList) {
        setNewsInfoList(newsInfoList, 0);
    }

    /**
     * Null or empty input is ignored. Each NewsInfo becomes a Music in the same order, and pos is
     * passed to the service as the start position. With no binder, the list is not sent and only
     * binding starts.
     */
    public void setNewsInfoList(List<NewsInfo> newsInfoList, int pos) {
        if (newsInfoList == null || newsInfoList.size() == 0) {
            return;
        }
        Timber.tag("music_tag").i("setNewsInfoList size: %s  pos:%s ", newsInfoList.size(), pos);
        // The copy kept from the previous call is emptied before it is replaced. The caller's list
        // is left untouched.
        if (mNewsInfoList != null) {
            mNewsInfoList.clear();
        }
        this.mNewsInfoList = new ArrayList<>(newsInfoList);
        List<Music> musicList = new ArrayList<>();
        for (NewsInfo newsInfo : newsInfoList) {
            Music music = new Music(newsInfo.sourceUrl, newsInfo.title, newsInfo.casts, newsInfo.thumbnailUrl,"",true);
            music.newsInfoId = newsInfo.id;
            music.tagId = newsInfo.tagId;
            music.content = newsInfo.content;
            musicList.add(music);
        }
        if (serviceBinder != null) {
            serviceBinder.setGetUrlListener(mGetFullPlayUrl);
            serviceBinder.addPlayList(musicList, pos);
        } else {
            startService();
        }

    }

    /**
     * No duplicate check is made, so a listener added twice receives every event twice.
     * ArrayList.remove removes only the first matching entry.
     */
    public void addStateChangeListener(MusicService.OnStateChangeListener stateChangeListener) {
        mOnStateChangeListenerList.add(stateChangeListener);
    }

    public void removeStateChangeListener(MusicService.OnStateChangeListener stateChangeListener) {
        mOnStateChangeListenerList.remove(stateChangeListener);
    }

    /**
     * Resolver the service calls to turn a queued Music into a new Music with a playable address,
     * looked up by newsInfoId and tagId. Its fields pass the answer from callback threads back to
     * the waiting caller.
     */
    private MusicService.GetFullPlayUrl mGetFullPlayUrl = new MusicService.GetFullPlayUrl() {
        // Result slot written under mLock and read after the wait. It keeps its value from one
        // call to the next.
        private Music tmpMusic=null;
        private String uRet="";

        @Override
        public Music getUrl(Music ret) {
            // A null input returns null at once, without any request.
            Music music=ret;
            if(music==null)
                return null;
            Timber.tag("music_tag").i("start getUrl");
            // One timestamp serves both the request-timing reports below and playStartTime, which
            // onPlay reads later.
            final long start = playStartTime = System.currentTimeMillis();
            // The lock is taken before the request, so a callback can only notify once this
            // thread waits.
            synchronized (mLock) {
            // Requests the full item using newsInfoId and tagId as a string. Each outcome below
            // must end by calling notifyAll on mLock, or the waiting thread is not released.
            DataSource.getFullNewsInfo(new Callback<ResultInfo<NewsInfo>>() {
                @Override
                public void onResponse(Call<ResultInfo<NewsInfo>> call, Response<ResultInfo<NewsInfo>> response) {
                    // Success is reported for any HTTP response, including error codes, before the
                    // body is checked.
                    DataReportUtils.postReport("API_REQUEST_SUCCESS", "MUSIC", music.newsInfoId, music.tagId, System.currentTimeMillis() - start, "", "v1/news5/{newsId}", "");
                    if (response.isSuccessful() && response.body() != null && response.body().model != null) {

                        NewsInfo newsInfo = response.body().model;
                        // When the body is valid, the ad setting is updated, the item is added to
                        // history, and a WATCH_HISTORY event with its ids is reported, all before
                        // a play address is chosen.
                        AppConfig.setAdSwitch(newsInfo.adFreeEndTime);
                        DbUtils.addHistoryNews(newsInfo);
                        HashMap<String, String> extendField = new HashMap<>();
                        extendField.put("newsId", newsInfo.id);
                        extendField.put("ssId", newsInfo.ssId);
                        extendField.put("epid", newsInfo.epid);
                        extendField.put("tagId", String.valueOf(newsInfo.tagId));
                        DataReportUtils.postReport("WATCH_HISTORY", newsInfo.newsType, extendField);

                        // Full details reach listeners outside the lock, before the play source is
                        // chosen.
                        if ( mOnStateChangeListenerList != null && mOnStateChangeListenerList.size() > 0) {
                            for (MusicService.OnStateChangeListener onStateChangeListener : mOnStateChangeListenerList) {
                                onStateChangeListener.onFullNewsInfo(newsInfo);
                            }
                        }

                            // canDownload(true) is sent once for each ORIGINAL entry in
                            // downloadList, so two such entries notify listeners twice. This path
                            // never sends false.
                            if (newsInfo.downloadList != null && newsInfo.downloadList.size() > 0) {
                                for (NewsPlaySource playSource : newsInfo.downloadList) {
                                    if ("ORIGINAL".equals(playSource.source)) {
                                            if (mOnStateChangeListenerList != null && mOnStateChangeListenerList.size() > 0) {
                                                for (MusicService.OnStateChangeListener onStateChangeListener : mOnStateChangeListenerList) {
                                                    onStateChangeListener.canDownload(true);
                                                }
                                            }
                                    }
                                }
                            }

                        Timber.tag("music_tag").i("start getNewsInfo: %s", GsonUtils.toJson(newsInfo));
                        List<NewsPlaySource> newsPlaySourceList = newsInfo.playList;
                        if (newsPlaySourceList != null && newsPlaySourceList.size() > 0) {
                            // Each entry of playList is handled in order. CLOUD and ANALYZELINK
                            // use the entry's url as it is and notify at once, while ORIGINAL
                            // first goes through WebUrl parsing.
                            for (NewsPlaySource playSource : newsPlaySourceList) {
                                if ("CLOUD".equals(playSource.source)) {

                                    synchronized (mLock) {
                                        playUrlType = "video_cloud";
                                       // The cast field is left empty and videoKey fills the fifth
                                       // argument. Ids and content are copied so that later
                                       // reports refer to the same item.
                                       tmpMusic = new Music(playSource.url, newsInfo.title, "", newsInfo.thumbnailUrl, newsInfo.videoKey, true);
                                        tmpMusic.newsInfoId = newsInfo.id;
                                        tmpMusic.tagId = newsInfo.tagId;
                                        tmpMusic.content = newsInfo.content;
                                        mLock.notifyAll();
                                    }

                                } else if ("ANALYZELINK".equals(playSource.source)) {
                                    synchronized (mLock) {
                                        playUrlType = "analyze_url";
                                        tmpMusic = new Music(playSource.url, newsInfo.title, "", newsInfo.thumbnailUrl, newsInfo.videoKey, true);

                                        tmpMusic.newsInfoId = newsInfo.id;
                                        tmpMusic.tagId = newsInfo.tagId;
                                        tmpMusic.content = newsInfo.content;

                                        mLock.notifyAll();
                                    }

                                } else if ("ORIGINAL".equals(playSource.source)) {
                                    // Start time for parsing, used in the durations of
                                    // JS_ANALYZE_SUCCESS, JS_ANALYZE_FAIL and PLAY_FAIL.
                                    final long jsStartTime = System.currentTimeMillis();
                                    if (music != null) {
                                        DataReportUtils.postReport("PLAY_JS_ANALYZE", "MUSIC", music.newsInfoId, music.tagId, 0L, null);
                                    }
                                    //在此处记下sourceUrl
                                    newsInfo.sourceUrl = playSource.url;
                                    // 解析原始链接，取出其中的音频地址
                                    WebUrl.GetAndStop(APP.getAppContext(), Utils.decryptString(playSource.url), new OnJsCallback() {
                                        @Override
                                        public void OnPlayLink(String rawUrl, WebPlayInfo webPlayInfo) {
                                            // Uses the first video item whose type is "audio" and
                                            // returns as soon as it has notified. An empty result,
                                            // or one with no audio item, falls through to the
                                            // failure block.
                                            if (webPlayInfo != null && webPlayInfo.videos != null && webPlayInfo.videos.size() > 0) {
                                                if (music != null) {
                                                    DataReportUtils.postReport("JS_ANALYZE_SUCCESS", "MUSIC", music.newsInfoId, music.tagId, System.currentTimeMillis() - jsStartTime, null);
                                                }
                                                Timber.tag("music_tag").i("start get js url: %s", GsonUtils.toJson(webPlayInfo));
                                                for (WebPlayInfo.Item item : webPlayInfo.videos) {
                                                    if ("audio".equals(item.type)) {
                                                        synchronized (mLock) {
                                                            playUrlType = "js_analyze";
                                                            tmpMusic = new Music(item.address, newsInfo.title, "", newsInfo.thumbnailUrl, newsInfo.videoKey, true);

                                                            tmpMusic.newsInfoId = newsInfo.id;
                                                            tmpMusic.tagId = newsInfo.tagId;
                                                            tmpMusic.content = newsInfo.content;
                                                            mLock.notifyAll();
                                                        }
                                                        return;
                                                    }
                                                }
                                            }
                                            // Failure path: reports both a parse failure and a
                                            // play failure, clears tmpMusic so getUrl returns
                                            // null, and wakes the waiting thread.
                                            synchronized (mLock) {
                                                if (music != null) {
                                                    DataReportUtils.postReport("JS_ANALYZE_FAIL", "MUSIC", music.newsInfoId, music.tagId, System.currentTimeMillis() - jsStartTime, null);
                                                }
                                                if (music != null) {
                                                    DataReportUtils.postReport("PLAY_FAIL", "MUSIC", music.newsInfoId, music.tagId, System.currentTimeMillis() - jsStartTime, null);
                                                }
                                                tmpMusic= null;
                                                mLock.notifyAll();
                                            }

                                            // Reached only when no audio item was used, after the
                                            // waiting thread has already been released.
                                            SourceUrlUtil.getInstance().send();
                                        }

                                        @Override
                                        public void OnParFail(String rawUrl, String strErr) {
                                            synchronized (mLock) {
                                                tmpMusic= null;
                                                mLock.notifyAll();
                                            }
                                        }
                                    });
                                }

                            }
                        }
                    } else {
                        // Unsuccessful response or missing body: the result is cleared, listeners
                        // are told download is unavailable, and the waiting thread is woken.
                        synchronized (mLock) {
                            tmpMusic = null;

                            //判断是否可以显示下载按钮
                            if ( mOnStateChangeListenerList != null && mOnStateChangeListenerList.size() > 0) {
                                for (MusicService.OnStateChangeListener onStateChangeListener : mOnStateChangeListenerList) {
                                    onStateChangeListener.canDownload(false);
                                }
                            }
                            mLock.notifyAll();
                        }
                    }

                }




                @Override
                public void onFailure(Call<ResultInfo<NewsInfo>> call, Throwable t) {
                    // Network failure: reports the elapsed request time, then clears the result so
                    // getUrl returns null.
                    DataReportUtils.postReport("API_REQUEST_FAIL", "MUSIC", music.newsInfoId, music.tagId, System.currentTimeMillis() - start, "", "v1/news4/{newsId}", "");
                    synchronized (mLock) {
                        tmpMusic= null;
                        mLock.notifyAll();
                    }
                }
            },music.newsInfoId,String.valueOf(music.tagId));
            // 阻塞等待回调给出播放地址
                try {
                    // Waits with no timeout and releases mLock so callbacks can get in; the thread
                    // stays blocked until one of them calls notifyAll. On interruption the
                    // exception is only printed, and tmpMusic is returned as it stands.
                    mLock.wait();
                } catch (Throwable e) {
                    e.printStackTrace();
                }
            }

            Timber.tag("music_tag").e("get music: %s", GsonUtils.toJson(tmpMusic));
            // Returns either null or a new Music built by a callback, not the object the service
            // passed in.
            return tmpMusic;
        }
    };
}
