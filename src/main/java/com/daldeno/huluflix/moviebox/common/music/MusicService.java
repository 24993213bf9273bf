/*
 * Keeps a list of Music tracks and plays them through one MediaPlayer, driven only through
 * MusicServiceBinder. Every play request goes through playAt, which bumps a request counter,
 * resets the player and hands the track to a single worker thread. That thread resolves the
 * address through GetFullPlayUrl and posts the result to the main thread, where play proceeds only
 * if no newer request came in. The prepared callback starts playback and the progress loop, and
 * the completion callback follows the play mode. mPrepared guards the calls that need a prepared
 * player.
 */
package com.daldeno.huluflix.moviebox.common.music;

import android.app.Service;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.media.AudioAttributes;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Binder;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;

import com.daldeno.huluflix.moviebox.bean.NewsInfo;
import com.daldeno.huluflix.moviebox.common.music.receiver.HeadsetNotificationBroadcast;
import com.daldeno.huluflix.moviebox.modules.music.server.BackstageMusicService;
import com.daldeno.huluflix.moviebox.utils.Utils;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import timber.log.Timber;

/**
 * The bound service that plays the music list. Before a track plays its play address is asked
 * for through GetFullPlayUrl on a worker thread (the lookup blocks until the server and the page
 * parser answer); the player and every listener call run on the main thread. Media-button presses
 * reach HeadsetNotificationBroadcast while the service runs.
 */
public class MusicService extends Service {

    /** Play modes: the list over and over, one track over and over, a random next track. */
    public static final int MODE_LIST_LOOP = 4212;
    /**
     * These values are only compared for equality with mPlayMode. setPlayMode stores any int, and
     * an unknown value behaves like list loop, because onTrackEnd and next test only for single
     * loop and shuffle.
     */
    public static final int MODE_SINGLE_LOOP = 4313;
    public static final int MODE_SHUFFLE = 4414;

    /**
     * The same binder instance is returned to every client.
     */
    private final MusicServiceBinder mBinder = new MusicServiceBinder();
    /**
     * Worker results and progress ticks are posted here, so the player and the listeners are
     * touched on the main thread.
     */
    private final Handler mHandler = new Handler(Looper.getMainLooper());
    /**
     * A single thread, so lookups run one at a time in submission order, and a slow lookup delays
     * the ones after it.
     */
    private final ExecutorService mUrlWorker = Executors.newSingleThreadExecutor();
    /**
     * Always iterated through a copy, so a listener may unregister itself inside a callback
     * without a ConcurrentModificationException.
     */
    private final List<OnStateChangeListener> mListeners = new ArrayList<>();
    /**
     * getPlayingList returns this live list rather than a copy.
     */
    private final List<Music> mPlayingList = new ArrayList<>();
    private final Random mRandom = new Random();

    private MediaPlayer mPlayer;
    private GetFullPlayUrl mGetUrlListener;
    private Music mCurrentMusic;
    /**
     * Set by playAt before the address arrives, so it names the requested track even while the
     * lookup is still pending.
     */
    private int mMusicIndex = 0;
    private int mPlayMode = MODE_LIST_LOOP;
    /**
     * false by default. A finished track then only reports a pause instead of moving on.
     */
    private boolean mAutoNext = false;
    /**
     * true only between onPrepared and the next reset or error. The binder checks it before
     * touching a player that may not be prepared.
     */
    private boolean mPrepared = false;
    /** Counts play requests, so an address that arrives after another track was asked for is dropped. */
    private int mRequest = 0;

    /**
     * Reposts itself every 1000 ms while the player is prepared and playing. Once the player
     * pauses or loses preparation, the next tick does not repost, which ends the loop.
     */
    private final Runnable mProgress = new Runnable() {
        @Override
        public void run() {
            if (mPlayer != null && mPrepared && mPlayer.isPlaying()) {
                long played = mPlayer.getCurrentPosition();
                long duration = mPlayer.getDuration();
                for (OnStateChangeListener l : new ArrayList<>(mListeners)) {
                    l.onPlayProgressChange(played, duration);
                }
                mHandler.postDelayed(this, 1000);
            }
        }
    };

    @Override
    public void onCreate() {
        super.onCreate();
        // Created once per service. playAt resets it for each track instead of making a new
        // player.
        mPlayer = new MediaPlayer();
        mPlayer.setAudioAttributes(new AudioAttributes.Builder()
                .setContentType(AudioAttributes.CONTENT_TYPE_MUSIC)
                .setUsage(AudioAttributes.USAGE_MEDIA)
                .build());
        // Playback starts as soon as preparation finishes, so there is no prepared-but-paused
        // state after a new track loads.
        mPlayer.setOnPreparedListener(mp -> {
            mPrepared = true;
            start();
        });
        mPlayer.setOnCompletionListener(mp -> onTrackEnd());
        // Returning true marks the error as handled, so MediaPlayer does not also call the
        // completion listener, and onTrackEnd does not advance the list.
        mPlayer.setOnErrorListener((mp, what, extra) -> {
            Timber.tag("music_tag").e("player error %s %s", what, extra);
            mPrepared = false;
            mHandler.removeCallbacks(mProgress);
            for (OnStateChangeListener l : new ArrayList<>(mListeners)) {
                l.onPause();
            }
            return true;
        });
        AudioManager audioManager = (AudioManager) getSystemService(Context.AUDIO_SERVICE);
        // Media buttons go to the receiver for the life of the service. onDestroy unregisters it
        // with an equal ComponentName.
        audioManager.registerMediaButtonEventReceiver(new ComponentName(this, HeadsetNotificationBroadcast.class));
        // Tells the front end the service is up. onDestroy clears the flag first.
        BackstageMusicService.getInstance().setServiceRunning(true);
    }

    @Override
    public IBinder onBind(Intent intent) {
        return mBinder;
    }

    @Override
    public void onDestroy() {
        BackstageMusicService.getInstance().setServiceRunning(false);
        AudioManager audioManager = (AudioManager) getSystemService(Context.AUDIO_SERVICE);
        audioManager.unregisterMediaButtonEventReceiver(new ComponentName(this, HeadsetNotificationBroadcast.class));
        // Drops pending progress ticks and queued worker results before the player is released.
        mHandler.removeCallbacksAndMessages(null);
        // Interrupts any lookup in flight. A result that still gets posted finds mPlayer null and
        // is dropped, so this must come before the field is nulled.
        mUrlWorker.shutdownNow();
        mPlayer.release();
        mPlayer = null;
        super.onDestroy();
    }

    /**
     * Starts a lookup for the track at pos, and ignores an out-of-range pos without touching any
     * state. The request number and the lookup listener are captured now, so a later
     * setGetUrlListener does not affect this lookup. For example, asking for track 2 and then
     * track 5 gives requests 7 and 8; when track 2's address arrives, 7 != 8 and it is dropped.
     */
    private void playAt(int pos) {
        if (pos < 0 || pos >= mPlayingList.size()) {
            return;
        }
        mMusicIndex = pos;
        final int request = ++mRequest;
        final Music item = mPlayingList.get(pos);
        final GetFullPlayUrl getUrl = mGetUrlListener;
        mPrepared = false;
        mHandler.removeCallbacks(mProgress);
        // Silences the old track at once, so it does not keep sounding during the lookup.
        mPlayer.reset();
        for (OnStateChangeListener l : new ArrayList<>(mListeners)) {
            l.onGetUrl();
        }
        mUrlWorker.execute(() -> {
            // Without a lookup listener, the track's own url goes straight to play, which decrypts
            // it.
            Music music = getUrl == null ? item : getUrl.getUrl(item);
            mHandler.post(() -> {
                // Drops stale results and any result that arrives after onDestroy.
                if (request != mRequest || mPlayer == null) {
                    return;
                }
                play(music);
            });
        });
    }

    /**
     * A null track or an empty address reports a pause and leaves mCurrentMusic as it was.
     */
    private void play(Music music) {
        if (music == null || music.url == null || music.url.isEmpty()) {
            // no playable address for this track
            for (OnStateChangeListener l : new ArrayList<>(mListeners)) {
                l.onPause();
            }
            return;
        }
        // Set before preparation, so getCurrentMusic reports the new track even before it sounds.
        mCurrentMusic = music;
        try {
            // setDataSource is only valid in MediaPlayer's idle state, which reset guarantees
            // whatever happened since playAt.
            mPlayer.reset();
            // The address is decrypted only here, at the moment it is handed to the player.
            mPlayer.setDataSource(Utils.decryptString(music.url));
            // Asynchronous preparation keeps buffering off the main thread. The prepared listener
            // takes over from here.
            mPlayer.prepareAsync();
        } catch (Exception e) {
            Timber.tag("music_tag").e(e, "cannot play %s", music.url);
            for (OnStateChangeListener l : new ArrayList<>(mListeners)) {
                l.onPause();
            }
        }
    }

    /**
     * Runs on preparation and on resume. It tells listeners the current track is playing and
     * restarts the progress loop, removing it first so that only one tick chain runs.
     */
    private void start() {
        mPlayer.start();
        for (OnStateChangeListener l : new ArrayList<>(mListeners)) {
            l.onPlay(mCurrentMusic);
        }
        mHandler.removeCallbacks(mProgress);
        mHandler.post(mProgress);
    }

    /**
     * Reached only from playOrPause, after it has checked that the player is prepared and playing.
     */
    private void pause() {
        mPlayer.pause();
        mHandler.removeCallbacks(mProgress);
        for (OnStateChangeListener l : new ArrayList<>(mListeners)) {
            l.onPause();
        }
    }

    /**
     * With autoNext off, a finished track stays where it is and listeners just see a pause. With
     * it on, single loop restarts the same track and every other mode moves on through next.
     */
    private void onTrackEnd() {
        mHandler.removeCallbacks(mProgress);
        if (!mAutoNext) {
            for (OnStateChangeListener l : new ArrayList<>(mListeners)) {
                l.onPause();
            }
            return;
        }
        if (mPlayMode == MODE_SINGLE_LOOP) {
            // The player stays prepared after completion, so seeking back and starting needs no
            // new lookup.
            mPlayer.seekTo(0);
            start();
        } else {
            next();
        }
    }

    /**
     * Ignored on an empty list. Listeners hear onPlayNext before playAt's onGetUrl. In list order
     * the index wraps: with 3 tracks at index 2, (2 + 1) % 3 = 0.
     */
    private void next() {
        if (mPlayingList.isEmpty()) {
            return;
        }
        for (OnStateChangeListener l : new ArrayList<>(mListeners)) {
            l.onPlayNext();
        }
        playAt(mPlayMode == MODE_SHUFFLE ? randomIndex() : (mMusicIndex + 1) % mPlayingList.size());
    }

    /**
     * Adding the size before the modulo keeps the index non-negative: with 3 tracks at index 0, (0
     * - 1 + 3) % 3 = 2.
     */
    private void pre() {
        if (mPlayingList.isEmpty()) {
            return;
        }
        for (OnStateChangeListener l : new ArrayList<>(mListeners)) {
            l.onPlayPre();
        }
        playAt(mPlayMode == MODE_SHUFFLE ? randomIndex() : (mMusicIndex - 1 + mPlayingList.size()) % mPlayingList.size());
    }

    /**
     * Picks any index except the current one: nextInt draws from size - 1 slots, and draws at or
     * past mMusicIndex are shifted up by one. With 4 tracks at index 1, a draw of 0 stays 0, and
     * draws 1 and 2 become 2 and 3. With fewer than 2 tracks there is no other choice, so 0 is
     * returned.
     */
    private int randomIndex() {
        if (mPlayingList.size() < 2) {
            return 0;
        }
        int pos = mRandom.nextInt(mPlayingList.size() - 1);
        return pos >= mMusicIndex ? pos + 1 : pos;
    }

    /**
     * Bumping mRequest first voids any lookup still running, so its address cannot start playing
     * after the stop. mCurrentMusic is cleared but mMusicIndex is left alone.
     */
    private void stop() {
        mRequest++;
        mPrepared = false;
        mHandler.removeCallbacks(mProgress);
        mPlayer.reset();
        mCurrentMusic = null;
        for (OnStateChangeListener l : new ArrayList<>(mListeners)) {
            l.onPause();
        }
    }

    /** What the app's music front end (BackstageMusicService) drives the service with. */
    public class MusicServiceBinder extends Binder {

        /**
         * Read only when a track completes, so a change takes effect at the next track end.
         */
        public void setAutoNext(boolean autoNext) {
            mAutoNext = autoNext;
        }

        /**
         * Takes effect at the next playAt. A lookup already queued keeps the listener it captured.
         */
        public void setGetUrlListener(GetFullPlayUrl getFullPlayUrl) {
            mGetUrlListener = getFullPlayUrl;
        }

        /** Adds the track (once) and plays it. */
        public void addPlayList(Music music) {
            int pos = getMusicPos(music);
            // A track already in the list, matched by newsInfoId, plays from its existing place. A
            // new track is appended and its last index is played.
            if (pos < 0 || pos >= mPlayingList.size() || !sameTrack(mPlayingList.get(pos), music)) {
                mPlayingList.add(music);
                pos = mPlayingList.size() - 1;
            }
            playAt(pos);
        }

        /** The list replaces the playing one and plays from pos. */
        public void addPlayList(List<Music> list, int pos) {
            // The given items are copied into the service's own list, so later changes to the
            // caller's list do not reach the service.
            mPlayingList.clear();
            mPlayingList.addAll(list);
            // pos is clamped into range: with 3 tracks, pos 7 plays index 2 and pos -4 plays index
            // 0. An empty list clamps to 0, which playAt rejects as out of range, so nothing new
            // plays.
            playAt(Math.max(0, Math.min(pos, mPlayingList.size() - 1)));
        }

        /** The track at position leaves the list; removing the playing one plays the track after it. */
        public void removeMusic(int position) {
            if (position < 0 || position >= mPlayingList.size()) {
                return;
            }
            mPlayingList.remove(position);
            // Emptying the list stops the player and resets the index.
            if (mPlayingList.isEmpty()) {
                mMusicIndex = 0;
                stop();
            } else if (position < mMusicIndex) {
                mMusicIndex--;
            } else if (position == mMusicIndex) {
                // The next track has slid into the removed one's place. The modulo wraps when the
                // last track was removed: with 4 tracks playing index 3, removing 3 leaves 3
                // tracks and plays 3 % 3 = 0. A removal after the playing track needs no change.
                playAt(mMusicIndex % mPlayingList.size());
            }
        }

        public void playOrPause() {
            // Three cases: prepared and playing pauses; prepared but paused resumes; not prepared
            // (a pending lookup, an error or a stop) asks again for the track at mMusicIndex,
            // which also retries a track that failed.
            if (mPrepared && mPlayer.isPlaying()) {
                pause();
            } else if (mPrepared) {
                start();
            } else if (!mPlayingList.isEmpty()) {
                playAt(mMusicIndex);
            }
        }

        public void playNext() {
            next();
        }

        public void playPre() {
            pre();
        }

        public void playWithPos(int pos) {
            playAt(pos);
        }

        public int getPlayMode() {
            return mPlayMode;
        }

        public void setPlayMode(int mode) {
            // Any int is stored unchecked.
            mPlayMode = mode;
        }

        /** position in milliseconds. */
        public void seekTo(int position) {
            // Ignored while the player is not prepared, such as during a lookup.
            if (mPrepared) {
                mPlayer.seekTo(position);
            }
        }

        public Music getCurrentMusic() {
            return mCurrentMusic;
        }

        public boolean isPlaying() {
            // false during lookups and preparation, even when a track has been requested.
            return mPrepared && mPlayer.isPlaying();
        }

        /** The track's place in the playing list (matched by its news item), -1 when it is not there. */
        public int getMusicPos(Music music) {
            // A null argument is answered with -1, so sameTrack never receives a null second
            // argument from here.
            if (music == null) {
                return -1;
            }
            for (int i = 0; i < mPlayingList.size(); i++) {
                if (sameTrack(mPlayingList.get(i), music)) {
                    return i;
                }
            }
            return -1;
        }

        public int getMusicIndex() {
            return mMusicIndex;
        }

        public List<Music> getPlayingList() {
            // Changing the returned list bypasses the index bookkeeping that removeMusic does.
            return mPlayingList;
        }

        public void registerOnStateChangeListener(OnStateChangeListener listener) {
            // Duplicate registrations are ignored, so each listener hears each event once.
            if (!mListeners.contains(listener)) {
                mListeners.add(listener);
            }
        }

        public void unregisterOnStateChangeListener(OnStateChangeListener listener) {
            mListeners.remove(listener);
        }
    }

    /**
     * Two tracks match when they are the same object or have equal non-null newsInfoId values. Two
     * tracks that both lack a newsInfoId match only when they are the same object.
     */
    private static boolean sameTrack(Music a, Music b) {
        if (a == b) {
            return true;
        }
        return a.newsInfoId != null && a.newsInfoId.equals(b.newsInfoId);
    }

    /** Player events, on the main thread. */
    public interface OnStateChangeListener {
        /** played and duration in milliseconds, about once a second while playing. */
        void onPlayProgressChange(long played, long duration);

        void onPlay(Music music);

        void onPause();

        /** Before the next track is asked for. */
        void onPlayNext();

        /** Before the previous track is asked for. */
        void onPlayPre();

        /** A track's play address is being looked up. */
        void onGetUrl();

        void canDownload(boolean canDownload);

        void onFullNewsInfo(NewsInfo newsInfo);
    }

    /** Turns a listing track into one with its play address; null when it has none. Blocks. */
    public interface GetFullPlayUrl {
        Music getUrl(Music music);
    }
}
