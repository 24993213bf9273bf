/*
 * Plain holder for one subtitle track; all three fields are public and start as null.
 */
package xyz.doikki.videoplayer.exo;

/**
 * A subtitle track to load beside a video: its address, its name in the track list and its
 * language.
 */
public class SubtitleInfo {
    public String label;
    public String url;
    public String language;
}
