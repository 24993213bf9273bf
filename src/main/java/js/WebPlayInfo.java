/*
 * Holds the links one page yielded, as video and track entries that each carry a type, label,
 * address and referer. Entries without an address are dropped, and videos also need a type.
 * IsEffective tells whether any video survived.
 */
package js;

import android.text.TextUtils;

import java.util.ArrayList;
import java.util.List;

public class WebPlayInfo {

    public final List<Item> videos =  new ArrayList<>();
    public final List<Item> tracks = new ArrayList<>();

    @Override
    public String toString() {
        return "WebPlayInfo{" +
                "videos=" + videos.size() +
                ", tracks=" + tracks.size() +
                '}';
    }

    public void addVideo(String type, String lable, String address, String referer) {

        // A video needs both an address and a type, while addTrack checks only the address.
        if (TextUtils.isEmpty(address) || TextUtils.isEmpty(type))
            return;

        this.videos.add(new Item(type, lable, address, referer));
    }

    public void addTrack(String type, String lable, String address, String referer) {

        if (TextUtils.isEmpty(address))
            return;

        this.tracks.add(new Item(type, lable, address, referer));
    }

    public boolean IsEffective() {

        // Tracks alone never make a result usable.
        return this.videos.size() > 0;
    }

    public final static class Item {

        public final String type;
        public final String lable;
        public final String address;
        public final String referer;

        Item(final String type, final String lable, final String address, final String referer) {

            this.type = type;
            this.lable = lable;
            this.address = address;
            this.referer = referer;
        }
    }
}
