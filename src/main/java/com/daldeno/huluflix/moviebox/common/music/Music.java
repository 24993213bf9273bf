/*
 * Serializable track record whose constructor fills the playing fields; newsInfoId, tagId and
 * content are set by callers afterwards. MusicService treats two tracks as the same when their
 * newsInfoId values are equal, so that id decides duplicates in the playing list.
 */
package com.daldeno.huluflix.moviebox.common.music;

import java.io.Serializable;

/**
 * One track of the music service's playing list: where it plays from, what the player shows, and
 * the news item it came from (newsInfoId, tagId), which the play address is looked up by.
 */
public class Music implements Serializable {

    /** The play address; a listing entry holds the item's sourceUrl until the address is resolved. */
    public String url;
    public String title;
    public String artist;
    public String imgUrl;
    public String videoKey;
    /** true: imgUrl is an (encrypted) image URL; false: a local content URI. */
    public boolean isOnlineMusic;

    public String newsInfoId;
    public int tagId;
    public String content;

    public Music(String url, String title, String artist, String imgUrl, String videoKey, boolean isOnlineMusic) {
        this.url = url;
        this.title = title;
        this.artist = artist;
        this.imgUrl = imgUrl;
        this.videoKey = videoKey;
        this.isOnlineMusic = isOnlineMusic;
    }
}
