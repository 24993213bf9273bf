/*
 * The central item record. Scalar fields describe the item. Nested Serializable classes hold its
 * episodes, seasons, subtitles, posters and original video. playList and downloadList hold
 * NewsPlaySource entries whose type is matched against the PLAY_SOURCE_TYPE constants. Every list
 * starts empty, and the item doubles as a multi-type list row through itemType.
 */
package com.daldeno.huluflix.moviebox.bean;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * One film, episode, song or video as the server sends it (fields marked "enc" are encrypted
 * server strings, read through Utils.decryptString).
 */
public class NewsInfo implements Serializable, MultiItemEntity {

    /**
     * Values for NewsPlaySource.type. Compare them with equals, because type arrives as a separate
     * string object.
     */
    public static final String PLAY_SOURCE_TYPE_URL = "URL";
    public static final String PLAY_SOURCE_TYPE_ANALYZE = "ANALYZE";
    public static final String PLAY_SOURCE_TYPE_YOUNG = "YOUNG";

    /**
     * View type reported to list adapters. It is 0 until setItemType is called.
     */
    private int itemType;

    public String id;
    public String newsType;
    public String epid;
    public String ssId;
    public String title;
    /** enc */
    public String thumbnailUrl;
    /** enc */
    public String sourceUrl;
    public String sourcePlayUrl;
    /** enc */
    public String videoKey;
    /** enc */
    public String cloudVideoUrl;
    /** enc */
    public String cloudDownloadUrl;
    public String videoTitleUrl;
    public String content;
    public String summary;
    public String casts;
    public String country;
    public String genre;
    public String labels;
    public String score;
    public String publishedTime;
    public String shareDesc;
    public String shareUrl;
    public String shareTips;
    public String youngEpsId;
    public String youngMediaId;
    /** enc */
    public String appUrl;
    public String quality;

    public int tagId;
    public int plays;
    public int showType;
    public int autoPlay;
    public int bannerShowInterval;
    public int playIntervalTime;
    public int skipTitleTime;
    public int trySeeTime;
    public int shareTime;
    public int runTime;
    public long updatedTime;
    public int fastForwardSwitch;
    public int playSwitch;
    public int maxDialogNum;
    /** 888 = no detail page */
    public int imageType;
    public int adType;
    /** End of the ad-free time in ms; 0 = ads on. */
    public long adFreeEndTime;

    public boolean hasOriginalVideo;

    /**
     * Unlike the lists below, these three fields have no default and stay null when unset.
     */
    public AdDataBean ad;
    public Covers covers;
    public OriginalVideo originalVideo;

    /**
     * Both lists hold NewsPlaySource entries, so one item can carry different sources for playing
     * and for downloading.
     */
    public List<NewsPlaySource> playList = new ArrayList<>();
    public List<NewsPlaySource> downloadList = new ArrayList<>();
    /**
     * tvList holds episodes and season holds seasons, each as an id and a title. An item with
     * neither keeps both lists empty.
     */
    public List<EpisodesInfo> tvList = new ArrayList<>();
    public List<SeasonInfo> season = new ArrayList<>();
    public List<VideoSubtitle> tracks = new ArrayList<>();

    @Override
    public int getItemType() {
        return itemType;
    }

    public void setItemType(int itemType) {
        this.itemType = itemType;
    }

    /**
     * The nested types implement Serializable so that a whole NewsInfo, lists included, can be
     * serialized. A nested type without it would make serializing a filled item throw
     * NotSerializableException.
     */
    public static class EpisodesInfo implements Serializable {
        public String epid;
        public String title;
    }

    public static class SeasonInfo implements Serializable {
        public String ssId;
        public String ssName;
    }

    public static class VideoSubtitle implements Serializable {
        public String label;
        public String language;
        /** enc */
        public String url;
    }

    /** Horizontal and vertical posters (enc). */
    public static class Covers implements Serializable {
        public String hUrl;
        public String vUrl;
    }

    /**
     * The original video keeps its own subtitle list, separate from the item's tracks.
     */
    public static class OriginalVideo implements Serializable {
        public List<Source> sources = new ArrayList<>();
        public List<VideoSubtitle> tracks = new ArrayList<>();
    }

    public static class Source implements Serializable {
        public String url;
    }
}
