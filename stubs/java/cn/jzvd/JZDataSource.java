/*
 * Library stand-in, written for this build: cn.jzvd.JZDataSource of the JiaoZi video player (the
 * 6.x API with the members of the fork this app was built on). It holds what a player plays: its
 * urls by name, the title shown over the video and free slots a player keeps with its source.
 */
package cn.jzvd;

import java.util.LinkedHashMap;

public class JZDataSource {

    static final String URL_KEY_DEFAULT = "URL_KEY_DEFAULT";

    public LinkedHashMap<String, Object> urlsMap = new LinkedHashMap<>();
    public String title = "";
    /**
     * Slots kept with the source; a fullscreen copy of a player gets the same source object, so
     * what a player keeps here follows it to the other screen.
     */
    public Object[] objects;
    int currentUrlIndex = 0;

    public JZDataSource(String url, String title) {
        urlsMap.put(URL_KEY_DEFAULT, url);
        this.title = title;
    }

    /**
     * The url being played, or null when the source holds none.
     */
    public Object getCurrentUrl() {
        int index = 0;
        for (Object url : urlsMap.values()) {
            if (index++ == currentUrlIndex) {
                return url;
            }
        }
        return null;
    }

    public boolean containsTheUrl(Object url) {
        return url != null && urlsMap.containsValue(url);
    }
}
