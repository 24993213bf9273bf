/*
 * Part of the local replacement backend (test build only): the catalogue answers (feeds by
 * channel with paging and filters, details with episodes, play sources and subtitles, search,
 * hot words, channel lists, recommendations, comments, ads, the second play-link source) computed
 * from the data file.
 */
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

final class Catalog {

    private static final int ROW_ITEMS = 6;
    private static final String[] FILTER_KEYS = {"region", "filmType", "year"};

    private final JsonObject data;
    private final Map<Integer, JsonObject> channels = new LinkedHashMap<>();
    private final List<JsonObject> news = new ArrayList<>();
    private final Map<String, JsonObject> newsById = new HashMap<>();
    /** Next offset of each paged list, by client and list. */
    private final Map<String, Integer> cursors = new HashMap<>();

    Catalog(JsonObject data) {
        this.data = data;
        for (JsonElement c : data.getAsJsonArray("channels")) {
            channels.put(c.getAsJsonObject().get("tagId").getAsInt(), c.getAsJsonObject());
        }
        for (JsonElement n : data.getAsJsonArray("news")) {
            news.add(n.getAsJsonObject());
            newsById.put(n.getAsJsonObject().get("id").getAsString(), n.getAsJsonObject());
        }
    }

    // ------------------------------------------------------------------ feeds

    JsonObject feed(String tagId, Backend.Req r) {
        JsonObject ch = channel(tagId);
        if (ch == null) return Backend.fail(404, "no such channel: " + tagId);
        List<JsonObject> items = sort(filter(newsOf(ch), r), r.p("sortOrder"));
        int limit = Math.max(1, r.i("limit", 12));
        StringBuilder key = new StringBuilder("feed|" + tagId + "|" + r.p("type"));
        for (String k : FILTER_KEYS) key.append('|').append(r.p(k));
        key.append('|').append(r.p("sortOrder"));
        int offset = page(r, key.toString(), limit, ch.has("feed"));
        JsonObject model = new JsonObject();
        // two levels: a row of a featured channel brings its own sub-channels
        model.add("channel", channelJson(ch, 2));
        model.add("entities", newsArray(slice(items, offset, limit), tagId));
        JsonObject out = Backend.ok(model);
        out.addProperty("pos", offset);
        return out;
    }

    /** The films of the catalog in data order, a page at a time ("page" from 1, "limit" a page). */
    JsonObject films(Backend.Req r) {
        List<JsonObject> items = new ArrayList<>();
        for (JsonObject n : news) if ("FILM".equals(str(n, "newsType"))) items.add(n);
        int limit = Math.max(1, r.i("limit", 20));
        int offset = Math.max(0, r.i("page", 1) - 1) * limit;
        return Backend.okList(newsArray(slice(items, offset, limit), ""));
    }

    JsonObject feedList(String ids, Backend.Req r) {
        JsonArray out = new JsonArray();
        for (String id : ids.split(",")) {
            JsonObject ch = channel(id.trim());
            if (ch == null) continue;
            JsonObject item = new JsonObject();
            item.addProperty("tagId", ch.get("tagId").getAsInt());
            item.add("channel", channelJson(ch, 0));
            item.add("entities", newsArray(slice(filter(newsOf(ch), r), 0, ROW_ITEMS), id.trim()));
            out.add(item);
        }
        return Backend.ok(out);
    }

    /**
     * The offset of this page: "page" (from 1) when sent, else the client's cursor when "more" is true
     * or when a stream (a feed channel) is asked with neither.
     */
    private int page(Backend.Req r, String list, int limit, boolean stream) {
        String key = r.p("udid") + "|" + list;
        int offset;
        if (!r.p("page").isEmpty()) offset = Math.max(0, r.i("page", 1) - 1) * limit;
        else if ("true".equals(r.p("more")) || (stream && r.p("more").isEmpty())) offset = cursors.getOrDefault(key, 0);
        else offset = 0;
        cursors.put(key, offset + limit);
        return offset;
    }

    private static <T> List<T> slice(List<T> all, int offset, int limit) {
        if (offset >= all.size()) return new ArrayList<>();
        return new ArrayList<>(all.subList(offset, Math.min(all.size(), offset + limit)));
    }

    private JsonObject channel(String tagId) {
        try {
            return channels.get(Integer.parseInt(tagId.trim()));
        } catch (NumberFormatException e) {
            return null;
        }
    }

    /** The items of a channel: those tagged with it or with a channel under it; an actor's films. */
    private List<JsonObject> newsOf(JsonObject ch) {
        List<Integer> tags = new ArrayList<>();
        collectTags(ch, tags);
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject n : news) {
            boolean in = ch.has("actor") && casts(n).contains(ch.get("title").getAsString());
            for (JsonElement t : n.getAsJsonArray("tags")) in |= tags.contains(t.getAsInt());
            if (in) out.add(n);
        }
        return out;
    }

    private void collectTags(JsonObject ch, List<Integer> into) {
        int tag = ch.get("tagId").getAsInt();
        if (into.contains(tag)) return;
        into.add(tag);
        if (ch.has("children")) {
            for (JsonElement c : ch.getAsJsonArray("children")) {
                JsonObject child = channels.get(c.getAsInt());
                if (child != null) collectTags(child, into);
            }
        }
    }

    private List<JsonObject> filter(List<JsonObject> items, Backend.Req r) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject n : items) {
            if (!r.p("type").isEmpty() && !r.p("type").equals(str(n, "newsType"))) continue;
            if (!r.p("region").isEmpty() && !r.p("region").equals(str(n, "country"))) continue;
            if (!r.p("filmType").isEmpty() && !str(n, "genre").contains(r.p("filmType"))) continue;
            if (!r.p("year").isEmpty() && !r.p("year").equals(str(n, "year"))) continue;
            out.add(n);
        }
        return out;
    }

    private static List<JsonObject> sort(List<JsonObject> items, String order) {
        Comparator<JsonObject> by;
        switch (order) {
            case "hot": by = Comparator.comparingInt((JsonObject n) -> num(n, "plays")).reversed(); break;
            case "new": by = Comparator.comparing((JsonObject n) -> str(n, "year")).reversed(); break;
            case "score": by = Comparator.comparing((JsonObject n) -> Double.parseDouble("0" + str(n, "score"))).reversed(); break;
            default: return items;
        }
        items.sort(by);
        return items;
    }

    // ------------------------------------------------------------------ details

    JsonObject detail(String id, Backend.Req r, long adFreeEndTime) {
        JsonObject n = newsById.get(id);
        if (n == null) return Backend.fail(404, "no such item: " + id);
        JsonObject o = newsJson(n, r.p("tagId"));
        if (n.has("episodes")) {
            // the season asked for, else the asked episode's season, else the last one (which the
            // film page shows when an item names no season)
            String season = r.p("ssid");
            String last = "";
            for (JsonElement e : n.getAsJsonArray("episodes")) {
                JsonObject ep = e.getAsJsonObject();
                if (season.isEmpty() && str(ep, "epid").equals(r.p("epid"))) season = str(ep, "ssId");
                last = str(ep, "ssId");
            }
            if (season.isEmpty()) season = last;
            JsonArray eps = new JsonArray();
            JsonObject chosen = null;
            for (JsonElement e : n.getAsJsonArray("episodes")) {
                JsonObject ep = e.getAsJsonObject();
                if (!season.equals(str(ep, "ssId"))) continue;
                JsonObject item = new JsonObject();
                item.addProperty("epid", str(ep, "epid"));
                item.addProperty("title", str(ep, "title"));
                eps.add(item);
                if (chosen == null || str(ep, "epid").equals(r.p("epid"))) chosen = ep;
            }
            o.add("tvList", eps);
            if (chosen != null) {
                o.addProperty("epid", str(chosen, "epid"));
                o.addProperty("ssId", str(chosen, "ssId"));
                setMedia(o, mediaUrl(n, str(chosen, "epid")));
            }
        }
        o.addProperty("adFreeEndTime", adFreeEndTime);
        return Backend.ok(o);
    }

    private JsonArray newsArray(List<JsonObject> items, String tagId) {
        JsonArray a = new JsonArray();
        for (JsonObject n : items) a.add(newsJson(n, tagId));
        return a;
    }

    /** A NewsInfo: the data item with its media, images, play sources and subtitles filled in. */
    private JsonObject newsJson(JsonObject n, String tagId) {
        JsonObject o = n.deepCopy();
        o.remove("tags");
        o.remove("episodes");
        String id = str(n, "id");
        int tag = n.getAsJsonArray("tags").get(0).getAsInt();
        try {
            tag = Integer.parseInt(tagId.trim());
        } catch (NumberFormatException ignored) {
            // the item's own first channel
        }
        o.addProperty("tagId", tag);
        o.addProperty("publishedTime", str(n, "year"));
        o.addProperty("summary", str(n, "content"));
        o.addProperty("thumbnailUrl", "enc:{base}/img/news/" + id + ".png");
        JsonObject covers = new JsonObject();
        covers.addProperty("hUrl", "enc:{base}/img/news/" + id + "-h.png");
        covers.addProperty("vUrl", "enc:{base}/img/news/" + id + "-v.png");
        o.add("covers", covers);
        o.addProperty("shareUrl", "{base}/web/share/" + id);
        o.addProperty("shareDesc", str(n, "title"));
        if (!o.has("autoPlay")) o.addProperty("autoPlay", 1);
        o.addProperty("hasOriginalVideo", false);
        o.add("tvList", new JsonArray());
        o.add("season", n.has("season") ? n.get("season") : new JsonArray());
        JsonArray tracks = new JsonArray();
        if (!isAudio(n)) {
            JsonObject track = new JsonObject();
            track.addProperty("label", "English");
            track.addProperty("language", "en");
            track.addProperty("url", "enc:{base}/media/" + id + ".en.vtt");
            tracks.add(track);
        }
        o.add("tracks", tracks);
        setMedia(o, mediaUrl(n, null));
        // an item may list its own play sources (a page to parse, then a media URL)
        if (n.has("playList")) o.add("playList", n.get("playList").deepCopy());
        return o;
    }

    private static void setMedia(JsonObject o, String url) {
        JsonObject src = new JsonObject();
        src.addProperty("type", "URL");
        src.addProperty("source", "CLOUD");
        src.addProperty("url", "enc:" + url);
        src.addProperty("videoKey", "");
        JsonArray play = new JsonArray();
        play.add(src);
        o.add("playList", play);
        o.add("downloadList", play.deepCopy());
        o.addProperty("cloudVideoUrl", "enc:" + url);
        o.addProperty("cloudDownloadUrl", "enc:" + url);
        o.addProperty("videoKey", "");
    }

    private static String mediaUrl(JsonObject n, String epid) {
        String ext = isAudio(n) ? ".mp3" : ".mp4";
        return "{base}/media/" + str(n, "id") + (epid == null || epid.isEmpty() ? "" : "/" + epid) + ext;
    }

    private static boolean isAudio(JsonObject n) {
        return "MUSIC".equals(str(n, "newsType"));
    }

    // ------------------------------------------------------------------ channels

    /** A ChannelInfo: its first items in "model" and, to the given depth, its children. */
    private JsonObject channelJson(JsonObject ch, int depth) {
        JsonObject o = ch.deepCopy();
        int tag = ch.get("tagId").getAsInt();
        o.remove("children");
        o.remove("actor");
        o.addProperty("id", tag);
        o.addProperty("imgUrl", "enc:{base}/img/channel/" + tag + ".png");
        o.addProperty("icon", "enc:{base}/img/channel/" + tag + "-icon.png");
        for (String k : new String[]{"isLock", "showAdInterval", "playType"}) if (!o.has(k)) o.addProperty(k, 0);
        for (String k : new String[]{"isFree", "isShowHeader"}) if (!o.has(k)) o.addProperty(k, 1);
        if (!o.has("description")) o.addProperty("description", "");
        List<JsonObject> items = newsOf(ch);
        int movies = 0, tv = 0;
        for (JsonObject n : items) {
            if (str(n, "newsType").endsWith("TV")) tv++;
            else movies++;
        }
        o.addProperty("movieCount", movies);
        o.addProperty("tvCount", tv);
        o.add("model", newsArray(slice(items, 0, ROW_ITEMS), String.valueOf(tag)));
        JsonArray children = new JsonArray();
        if (ch.has("children")) {
            for (JsonElement c : ch.getAsJsonArray("children")) {
                JsonObject child = channels.get(c.getAsInt());
                if (child != null && depth > 0) children.add(channelJson(child, depth - 1));
            }
        }
        o.addProperty("hasChildren", ch.has("children") && ch.getAsJsonArray("children").size() > 0 ? 1 : 0);
        o.add("children", children);
        return o;
    }

    private JsonArray channelArray(JsonArray tags, int depth) {
        JsonArray out = new JsonArray();
        if (tags == null) return out;
        for (JsonElement t : tags) {
            JsonObject ch = channels.get(t.getAsInt());
            if (ch != null) out.add(channelJson(ch, depth));
        }
        return out;
    }

    /** A named channel list of the data file's "lists" (top/FILM, music, tvFeatured …). */
    JsonObject list(String name) {
        JsonObject lists = data.getAsJsonObject("lists");
        return Backend.ok(channelArray(lists.has(name) ? lists.getAsJsonArray(name) : null, 1));
    }

    /** A home page of channel rows (MusicChannelList), paged by "more". */
    JsonObject homePage(String url, Backend.Req r) {
        JsonObject lists = data.getAsJsonObject("lists");
        JsonArray all = channelArray(lists.has("home/" + url) ? lists.getAsJsonArray("home/" + url) : null, 1);
        List<JsonElement> rows = new ArrayList<>();
        all.forEach(rows::add);
        int limit = Math.max(1, r.i("limit", 4));
        int offset = page(r, "home|" + url, limit, false);
        JsonArray page = new JsonArray();
        slice(rows, offset, limit).forEach(page::add);
        JsonObject model = new JsonObject();
        model.addProperty("showAdInterval", 3);
        model.addProperty("pos", offset);
        model.add("channels", page);
        return Backend.ok(model);
    }

    JsonObject homepageData() {
        JsonObject model = new JsonObject();
        model.add("channels", channelArray(data.getAsJsonObject("lists").getAsJsonArray("homepage"), 1));
        return Backend.ok(model);
    }

    JsonObject actors(String newsId) {
        JsonObject n = newsById.get(newsId);
        JsonArray out = new JsonArray();
        if (n != null) {
            List<String> names = casts(n);
            for (JsonObject ch : channels.values()) {
                if (ch.has("actor") && names.contains(ch.get("title").getAsString())) out.add(channelJson(ch, 0));
            }
        }
        JsonObject model = new JsonObject();
        model.add("channels", out);
        return Backend.ok(model);
    }

    // ------------------------------------------------------------------ search

    JsonObject search(Backend.Req r, String type) {
        JsonArray out = new JsonArray();
        for (JsonObject n : matches(r)) {
            if (type == null || type.isEmpty() || type.equals(str(n, "newsType"))) out.add(newsJson(n, ""));
        }
        return Backend.ok(out);
    }

    JsonObject searchGroups(Backend.Req r) {
        Map<String, List<JsonObject>> groups = new LinkedHashMap<>();
        for (JsonObject n : matches(r)) groups.computeIfAbsent(str(n, "newsType"), k -> new ArrayList<>()).add(n);
        JsonArray out = new JsonArray();
        for (Map.Entry<String, List<JsonObject>> g : groups.entrySet()) {
            JsonObject ch = new JsonObject();
            ch.addProperty("title", g.getKey());
            ch.addProperty("type", g.getKey());
            ch.add("model", newsArray(g.getValue(), ""));
            ch.add("children", new JsonArray());
            out.add(ch);
        }
        return Backend.ok(out);
    }

    /** Items whose title, casts or genre hold the search word (case-insensitive). */
    private List<JsonObject> matches(Backend.Req r) {
        String word = r.first("keywords", "keyword", "keyWord", "word").trim().toLowerCase(Locale.ROOT);
        List<JsonObject> out = new ArrayList<>();
        if (word.isEmpty()) return out;
        for (JsonObject n : news) {
            String text = (str(n, "title") + "\n" + str(n, "casts") + "\n" + str(n, "genre")).toLowerCase(Locale.ROOT);
            if (text.contains(word)) out.add(n);
        }
        return out;
    }

    /** The most played titles (of one type when given). */
    JsonObject hotWords(String type) {
        List<JsonObject> items = new ArrayList<>();
        for (JsonObject n : news) if (type == null || type.isEmpty() || type.equals(str(n, "newsType"))) items.add(n);
        sort(items, "hot");
        JsonArray out = new JsonArray();
        for (JsonObject n : slice(items, 0, 8)) out.add(str(n, "title"));
        return Backend.ok(out);
    }

    // ------------------------------------------------------------------ filters, recommendations, comments

    /** The filter conditions of a type, from the values its items carry. */
    JsonObject conditions(String type) {
        String t = type.isEmpty() ? "FILM" : type;
        Map<String, List<String>> values = new LinkedHashMap<>();
        for (String k : FILTER_KEYS) values.put(k, new ArrayList<>());
        for (JsonObject n : news) {
            if (!t.equals(str(n, "newsType"))) continue;
            add(values.get("region"), str(n, "country"));
            for (String g : str(n, "genre").split(",")) add(values.get("filmType"), g.trim());
            add(values.get("year"), str(n, "year"));
        }
        values.get("year").sort(Comparator.reverseOrder());
        JsonArray out = new JsonArray();
        for (Map.Entry<String, List<String>> e : values.entrySet()) out.add(condition(e.getKey(), e.getValue(), true));
        out.add(condition("sortOrder", List.of("hot", "new", "score"), false));
        return Backend.ok(out);
    }

    private static void add(List<String> into, String v) {
        if (!v.isEmpty() && !into.contains(v)) into.add(v);
    }

    private static JsonObject condition(String key, List<String> values, boolean all) {
        JsonArray kv = new JsonArray();
        if (all) kv.add(keyValue("All", ""));
        for (String v : values) kv.add(keyValue(v, v));
        kv.get(0).getAsJsonObject().addProperty("isChoose", true);
        JsonObject o = new JsonObject();
        o.addProperty("key", key);
        o.add("value", kv);
        return o;
    }

    private static JsonObject keyValue(String label, String value) {
        JsonObject o = new JsonObject();
        o.addProperty("key", label);
        o.addProperty("value", value);
        o.addProperty("isChoose", false);
        return o;
    }

    /** Items of the same kind as the given one, those sharing its genre first. */
    JsonObject recommend(String kind, Backend.Req r) {
        JsonObject self = newsById.get(r.p("newsId"));
        String genre = self == null ? "" : str(self, "genre");
        List<JsonObject> same = new ArrayList<>(), other = new ArrayList<>();
        for (JsonObject n : news) {
            if (n == self || !str(n, "newsType").equals(kind) && !str(n, "newsType").endsWith(kind)) continue;
            (!genre.isEmpty() && str(n, "genre").equals(genre) ? same : other).add(n);
        }
        same.addAll(other);
        JsonObject ch = new JsonObject();
        ch.addProperty("tagId", r.i("tagId", 0));
        ch.addProperty("title", "More like this");
        ch.addProperty("showType", 1);
        ch.add("model", newsArray(slice(same, 0, ROW_ITEMS), r.p("tagId")));
        ch.add("children", new JsonArray());
        JsonArray channelsOut = new JsonArray();
        channelsOut.add(ch);
        JsonObject model = new JsonObject();
        model.add("channels", channelsOut);
        return Backend.ok(model);
    }

    JsonObject comments(String newsId, Backend.Req r) {
        List<JsonObject> of = new ArrayList<>();
        for (JsonElement c : data.getAsJsonArray("comments")) {
            if (newsId.equals(str(c.getAsJsonObject(), "newsId"))) of.add(c.getAsJsonObject());
        }
        int offset = page(r, "comments|" + newsId, 10, false);
        JsonArray out = new JsonArray();
        for (JsonObject c : slice(of, offset, 10)) out.add(c);
        return Backend.ok(out);
    }

    /** Of the given films, those out of the cam copy (hd) and those no longer coming soon (canPlay). */
    JsonObject camAndReserve(String ids) {
        JsonArray hd = new JsonArray(), canPlay = new JsonArray();
        for (String id : ids.split(",")) {
            JsonObject n = newsById.get(id.trim());
            if (n == null) continue;
            if (!"CAM".equals(str(n, "quality"))) hd.add(id.trim());
            if (!n.has("comingSoon")) canPlay.add(id.trim());
        }
        JsonObject model = new JsonObject();
        model.add("hdList", hd);
        model.add("canPlayList", canPlay);
        return Backend.ok(model);
    }

    /** The ad records of a placement (AdModelBean), images and app links encrypted. */
    JsonObject ads(String placement) {
        JsonObject all = data.getAsJsonObject("ads");
        JsonObject model = new JsonObject();
        JsonArray list = new JsonArray();
        int duration = 0;
        if (all.has(placement)) {
            JsonObject p = all.getAsJsonObject(placement);
            duration = p.get("showDuration").getAsInt();
            for (JsonElement a : p.getAsJsonArray("adsList")) {
                JsonObject ad = a.getAsJsonObject().deepCopy();
                for (String k : new String[]{"imgUrl", "appUrl"}) {
                    if (ad.has(k)) ad.addProperty(k, "enc:" + ad.get(k).getAsString());
                }
                list.add(ad);
            }
        }
        model.addProperty("placement", placement);
        model.addProperty("showDuration", duration);
        model.add("adsList", list);
        return Backend.ok(model);
    }

    // ------------------------------------------------------------------ the second play-link source

    /**
     * YoungUrlRepo's answers ({"data": …}): the data's "young" entries (adStrategy, takePartInfo),
     * and the play link of a film by its id (video/{id}) or of an episode by its epid (eps/{epid}).
     */
    JsonObject young(String what, String id) {
        JsonObject young = data.getAsJsonObject("young");
        String url = null;
        if (what.equals("video") && newsById.containsKey(id)) url = mediaUrl(newsById.get(id), null);
        for (JsonObject n : news) {
            if (!what.equals("eps") || !n.has("episodes")) continue;
            for (JsonElement e : n.getAsJsonArray("episodes")) {
                if (id.equals(str(e.getAsJsonObject(), "epid"))) url = mediaUrl(n, id);
            }
        }
        JsonObject out = new JsonObject();
        if (url != null) {
            JsonObject links = new JsonObject();
            links.addProperty("cflink", url);
            out.add("data", links);
        } else if (id.isEmpty() && young.has(what) && !what.equals("scripts")) {
            out.add("data", young.get(what));
        } else {
            return null;
        }
        return out;
    }

    /** A script of the data's "young" scripts, by its file name ("" when there is none). */
    String youngScript(String path) {
        JsonObject scripts = data.getAsJsonObject("young").getAsJsonObject("scripts");
        String name = path.substring(path.lastIndexOf('/') + 1);
        return scripts.has(name) ? scripts.get(name).getAsString() : "";
    }

    // ------------------------------------------------------------------ helpers

    static String str(JsonObject o, String key) {
        return o.has(key) && !o.get(key).isJsonNull() ? o.get(key).getAsString() : "";
    }

    static int num(JsonObject o, String key) {
        return o.has(key) ? o.get(key).getAsInt() : 0;
    }

    private static List<String> casts(JsonObject n) {
        List<String> out = new ArrayList<>();
        for (String s : str(n, "casts").split(",")) if (!s.trim().isEmpty()) out.add(s.trim());
        return out;
    }
}
