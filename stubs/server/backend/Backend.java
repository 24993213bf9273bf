/*
 * Local replacement of the app's backend server (test build only; the real one can't be had).
 * A JDK HTTP server on 127.0.0.1 (free port) answering every NetApi call of DataSource, the token
 * URL, the referrer check and launch report of andy.fusion.ad.AdKey, the AppConfig-derived config
 * URLs, YoungUrlRepo's calls (under young/, with the init script its ad strategy names), and the
 * media, images and web pages the app opens. Answers are computed from the request
 * and the data file backend-data.json beside this file (system property moviebox.backend.data
 * names another one). Calls are recorded so a test can read them.
 * Start: Backend.start() (returns the base URL) or main().
 */
package backend;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URI;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.zip.CRC32;
import java.util.zip.DeflaterOutputStream;

/**
 * Each request goes through exchange, which merges the query, a form body or the top-level fields
 * of a JSON body into one parameter map (nested JSON values are kept as their JSON text). It
 * serves media, images, young scripts and web pages by path prefix and hands every other path to
 * route. route turns the path into a call name: fixed paths, v1 NetApi segments, young/…,
 * api/<name>/…, or AppConfig URL paths found by reflection. call records the call and then answers
 * from Catalog, Accounts or the data file. Because call is synchronized, these answers are
 * computed one at a time. Each JSON answer passes through expand, which fills in {base} and
 * encrypts strings marked "enc:", before it is written. An unknown path gives a 404 envelope and
 * any thrown error gives a 500 envelope, and both carry their text in message and msg.
 */
public final class Backend {

    /** One recorded call: the NetApi method name (or role), its path arguments and parameters. */
    public static final class Call {
        public final String name;
        public final List<String> args;
        public final Map<String, String> params;

        Call(String name, List<String> args, Map<String, String> params) {
            this.name = name;
            this.args = args;
            this.params = params;
        }
    }

    static final class Req {
        final String path;
        final Map<String, String> p;
        final String auth;

        Req(String path, Map<String, String> p, String auth) {
            this.path = path;
            this.p = p;
            this.auth = auth;
        }

        String p(String key) {
            String v = p.get(key);
            return v == null ? "" : v;
        }

        String first(String... keys) {
            for (String k : keys) if (!p(k).isEmpty()) return p(k);
            return "";
        }

        int i(String key, int def) {
            try {
                return Integer.parseInt(p(key).trim());
            } catch (NumberFormatException e) {
                return def;
            }
        }
    }

    private static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();
    private static Backend running;

    private final HttpServer server;
    private final String base;
    private final JsonObject data;
    private final Catalog catalog;
    private final Accounts accounts;
    private final List<Call> calls = Collections.synchronizedList(new ArrayList<>());
    private Map<String, String> rolePaths;

    private Backend(JsonObject data) throws IOException {
        this.data = data;
        // Answers go out at once, as a server's do: with Nagle's algorithm on, a body written after
        // its headers waits for the app's delayed ack (about 40 ms on kept-alive connections), which
        // let answers overtake one another.
        System.setProperty("sun.net.httpserver.nodelay", "true");
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        base = "http://127.0.0.1:" + server.getAddress().getPort();
        catalog = new Catalog(data);
        accounts = new Accounts(data);
        server.createContext("/", this::exchange);
        server.start();
    }

    /** Starts the backend once (per class loader) and returns its base URL, without a trailing slash. */
    public static synchronized String start() {
        if (running == null) {
            try {
                running = new Backend(load());
            } catch (IOException e) {
                throw new IllegalStateException("backend: " + e.getMessage(), e);
            }
        }
        return running.base;
    }

    public static synchronized Backend get() {
        start();
        return running;
    }

    public static synchronized void stop() {
        if (running != null) running.server.stop(0);
        running = null;
    }

    public static void main(String[] args) throws InterruptedException {
        System.out.println(start());
        Thread.currentThread().join();
    }

    public String url() {
        return base;
    }

    /** The calls recorded under a NetApi method name (e.g. "postWatch", "postReport") or role. */
    public List<Call> calls(String name) {
        List<Call> out = new ArrayList<>();
        synchronized (calls) {
            for (Call c : calls) if (c.name.equals(name)) out.add(c);
        }
        return out;
    }

    /**
     * Replaces one top-level entry of the served data (a test varies the configuration this way)
     * and returns the previous entry as JSON, to be put back when the test ends.
     */
    public String put(String key, String json) {
        synchronized (data) {
            JsonElement previous = data.get(key);
            data.add(key, JsonParser.parseString(json));
            return previous == null ? null : previous.toString();
        }
    }

    /** The last verification code sent to a phone number, as the phone would show it. */
    public String smsCode(String phone) {
        return accounts.sentCode(phone);
    }

    private static JsonObject load() throws IOException {
        String named = System.getProperty("moviebox.backend.data");
        File file = named != null && !named.isEmpty() ? new File(named) : findDefault();
        return JsonParser.parseString(new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8))
                .getAsJsonObject();
    }

    private static File findDefault() throws IOException {
        String rel = "stubs/server/backend/backend-data.json";
        List<File> roots = new ArrayList<>();
        roots.add(new File(System.getProperty("user.dir")));
        try {
            roots.add(new File(Backend.class.getProtectionDomain().getCodeSource().getLocation().toURI()));
        } catch (Exception ignored) {
        }
        for (File root : roots) {
            for (File dir = root; dir != null; dir = dir.getParentFile()) {
                File f = new File(dir, rel);
                if (f.isFile()) return f;
            }
        }
        throw new IOException("no " + rel + "; set -Dmoviebox.backend.data");
    }

    // ------------------------------------------------------------------ HTTP

    private void exchange(HttpExchange ex) throws IOException {
        try {
            URI uri = ex.getRequestURI();
            String path = uri.getRawPath().replaceAll("/{2,}", "/");
            Map<String, String> p = new LinkedHashMap<>();
            parseForm(uri.getRawQuery(), p);
            byte[] body = readAll(ex.getRequestBody());
            String type = ex.getRequestHeaders().getFirst("Content-Type");
            if (body.length > 0 && type != null && type.startsWith("application/json")) {
                JsonElement json = JsonParser.parseString(new String(body, StandardCharsets.UTF_8));
                if (json.isJsonObject()) {
                    for (Map.Entry<String, JsonElement> e : json.getAsJsonObject().entrySet()) {
                        p.put(e.getKey(), e.getValue().isJsonPrimitive() ? e.getValue().getAsString() : e.getValue().toString());
                    }
                }
            } else if (body.length > 0) {
                parseForm(new String(body, StandardCharsets.UTF_8), p);
            }
            Req r = new Req(path, p, ex.getRequestHeaders().getFirst("Authorization"));
            if (path.startsWith("/media/")) {
                send(ex, 200, mediaType(path), media(path));
            } else if (path.startsWith("/img/")) {
                send(ex, 200, "image/png", png(path));
            } else if (path.startsWith("/young/") && path.endsWith(".js")) {
                calls.add(new Call("youngScript", List.of(path.substring("/young/".length())), p));
                send(ex, 200, "application/javascript; charset=utf-8", catalog.youngScript(path).getBytes(StandardCharsets.UTF_8));
            } else if (path.startsWith("/web/")) {
                send(ex, 200, "text/html; charset=utf-8", page(path).getBytes(StandardCharsets.UTF_8));
            } else {
                JsonElement out = route(r);
                int code = out == null ? 404 : 200;
                if (out == null) out = fail(404, "no such path: " + path);
                send(ex, code, "application/json; charset=utf-8",
                        GSON.toJson(expand(out)).getBytes(StandardCharsets.UTF_8));
            }
        } catch (Throwable t) {
            send(ex, 500, "application/json; charset=utf-8",
                    GSON.toJson(fail(500, String.valueOf(t))).getBytes(StandardCharsets.UTF_8));
        }
    }

    private static void parseForm(String raw, Map<String, String> into) {
        if (raw == null || raw.isEmpty()) return;
        for (String pair : raw.split("&")) {
            int eq = pair.indexOf('=');
            String k = eq < 0 ? pair : pair.substring(0, eq);
            String v = eq < 0 ? "" : pair.substring(eq + 1);
            into.put(URLDecoder.decode(k, StandardCharsets.UTF_8), URLDecoder.decode(v, StandardCharsets.UTF_8));
        }
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        for (int n; (n = in.read(buf)) > 0; ) out.write(buf, 0, n);
        return out.toByteArray();
    }

    private static void send(HttpExchange ex, int code, String type, byte[] body) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(code, body.length == 0 ? -1 : body.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(body);
        }
    }

    /** Puts the base URL in "{base}" and encrypts every string marked "enc:". */
    private JsonElement expand(JsonElement e) {
        if (e == null || e.isJsonNull()) return JsonNull.INSTANCE;
        if (e.isJsonObject()) {
            JsonObject o = new JsonObject();
            for (Map.Entry<String, JsonElement> en : e.getAsJsonObject().entrySet()) o.add(en.getKey(), expand(en.getValue()));
            return o;
        }
        if (e.isJsonArray()) {
            JsonArray a = new JsonArray();
            for (JsonElement x : e.getAsJsonArray()) a.add(expand(x));
            return a;
        }
        JsonPrimitive prim = e.getAsJsonPrimitive();
        if (!prim.isString()) return prim;
        String s = prim.getAsString().replace("{base}", base);
        return new JsonPrimitive(s.startsWith("enc:") ? Crypt.encrypt(s.substring(4)) : s);
    }

    static JsonObject ok(JsonElement model) {
        JsonObject o = new JsonObject();
        o.addProperty("status", 200);
        o.addProperty("message", "");
        o.addProperty("msg", "");
        o.add("model", model == null ? JsonNull.INSTANCE : model);
        return o;
    }

    static JsonObject fail(int status, String message) {
        JsonObject o = new JsonObject();
        o.addProperty("status", status);
        o.addProperty("message", message);
        o.addProperty("msg", message);
        return o;
    }

    // ------------------------------------------------------------------ routing

    private JsonElement route(Req r) {
        List<String> seg = new ArrayList<>();
        for (String s : r.path.split("/")) if (!s.isEmpty()) seg.add(URLDecoder.decode(s, StandardCharsets.UTF_8));
        String joined = String.join("/", seg);
        if (joined.equals("auth/token")) return call("token", List.of(), r);
        if (joined.equals("v1/check/referrer/ANDROID")) return call("referrer", List.of(), r);
        if (joined.equals("v2/data/report/ANDROID/APP_LAUNCHER")) return call("launchReport", List.of(), r);
        if (joined.equals("v1/movie/list")) return call("movies", List.of(), r);
        if (seg.size() >= 2 && seg.get(0).equals("v1")) {
            List<String> rest = seg.subList(2, seg.size());
            switch (seg.get(1)) {
                case "feed4": return call("getVideoList3", rest, r);
                case "news4": return call("getSingleNews4", rest, r);
                case "news5": return call("getSingleNews5", rest, r);
                case "comments": return call("getComments", rest, r);
                case "film":
                    if (joined.equals("v1/film/filter/condition")) return call("getFilmCondition", List.of(), r);
                    break;
                case "recommend":
                    if (rest.size() == 1 && rest.get(0).equals("TV")) return call("getRecommendTV", List.of(), r);
                    if (rest.size() == 1 && rest.get(0).equals("FILM")) return call("getRecommendFilm", List.of(), r);
                    return call("getRecommendChannel", rest, r);
                default:
                    break;
            }
        }
        if (!seg.isEmpty() && seg.get(0).equals("young")) return call("young", seg.subList(1, seg.size()), r);
        if (seg.size() >= 2 && seg.get(0).equals("api")) {
            return call(seg.get(1), seg.subList(2, seg.size()), r);
        }
        String role = roles().get(joined);
        return role == null ? null : call(role, List.of(), r);
    }

    /** The config URLs of AppConfig, by their path as the app computes them (read at first need). */
    private synchronized Map<String, String> roles() {
        if (rolePaths != null) return rolePaths;
        Map<String, String> m = new HashMap<>();
        String[][] getters = {{"getAdConfigHost", "adsConfig"}, {"getDynamicAdInfoHost", "dynamicAds"},
                {"getDynamicInfoHost", "dynamicInfo"}, {"getServerErrorTipHost", "serverTips"},
                {"getAnalyzeJsHost", "analyzeConfig"}, {"getRefHost", "referrer"}};
        try {
            Class<?> c = Class.forName("com.daldeno.huluflix.moviebox.utils.AppConfig", true, Backend.class.getClassLoader());
            for (String[] g : getters) {
                String url = (String) c.getMethod(g[0]).invoke(null);
                String path = URI.create(url).getPath().replaceAll("^/+|/+$", "").replaceAll("/{2,}", "/");
                if (!path.isEmpty()) m.put(path, g[1]);
            }
        } catch (Throwable ignored) {
            // outside the app's class path: these URLs are not served
        }
        rolePaths = m;
        return m;
    }

    private static String arg(List<String> args, int i) {
        return i < args.size() ? args.get(i) : "";
    }

    private synchronized JsonElement call(String name, List<String> args, Req r) {
        calls.add(new Call(name, new ArrayList<>(args), new LinkedHashMap<>(r.p)));
        Accounts.Account user = accounts.current(r);
        switch (name) {
            // catalog
            case "getVideoList3": return catalog.feed(arg(args, 1), r);
            case "getSingleNews4":
            case "getSingleNews5": return catalog.detail(arg(args, 0), r, user == null ? 0 : accounts.adFreeEndTime(user));
            case "getFilmActorList": return catalog.actors(r.p("newsId"));
            case "getFeedList3": return catalog.feedList(arg(args, 1), r);
            case "getHotSearchWord": return catalog.hotWords(null);
            case "getSearchHotWord": return catalog.hotWords(arg(args, 0));
            case "getSearchResult2": return catalog.search(r, null);
            case "getSearchResultList": return catalog.search(r, arg(args, 0));
            case "getSearchMiddleList": return catalog.searchGroups(r);
            case "getSearchChannel": return Backend.okList(data.get("searchChannels"));
            case "getChannels3": return catalog.list("channels3/" + r.p("type"));
            case "getChannelData": return catalog.list("channelData/" + r.p("type"));
            case "getFilmChannelList": return catalog.list("filmChannels");
            case "getFilmCollectionsChannelList": return catalog.list("filmCollections");
            case "getTopChannelList": return catalog.list("top/" + arg(args, 0));
            case "getTvFeaturedChannelList": return catalog.list("tvFeatured");
            case "getMusicChannelList": return catalog.list("music");
            case "getChannelList": return catalog.list("channelList/" + arg(args, 0));
            case "getHomePage": return catalog.homePage(arg(args, 0), r);
            case "getHomepageData3": return catalog.homepageData();
            case "getFilmCondition": return catalog.conditions(r.p("type"));
            case "getRecommendTV": return catalog.recommend("TV", r);
            case "getRecommendFilm": return catalog.recommend("FILM", r);
            case "getRecommendChannel": return catalog.recommend(arg(args, 0), r);
            case "getComments": return catalog.comments(arg(args, 0), r);
            case "getCamAndReserve": return catalog.camAndReserve(r.p("newsIds"));
            case "postGetAds2": return catalog.ads(arg(args, 1));
            case "young": return catalog.young(arg(args, 0), arg(args, 1));
            // accounts
            case "token": return accounts.anonymousToken(r);
            case "postRegister": return accounts.register(r);
            case "postSms": return accounts.sms(r);
            case "postLogin": return accounts.login(r);
            case "postRestPassword": return accounts.resetPassword(r);
            case "getUserInfo": return accounts.userInfo(r);
            case "getDisciple": return accounts.disciples(r);
            case "postPromotionRole": return Backend.okList(data.get("levels"));
            case "postExchange": return accounts.exchange(r);
            case "getOrderList": return accounts.orders(r);
            case "postWatch": return accounts.watch(r, arg(args, 0), false);
            case "postDownload": return accounts.watch(r, arg(args, 0), true);
            // configuration served from the data file
            case "getBottomTagInfo": return okList(data.get("bottomTags"));
            case "getCommonDict": return ok(data.get("commonDict"));
            case "getFissionUrl": return ok(data.get("fission"));
            case "getShareConfig": return ok(data.get("shareConfig"));
            case "getLoadingList": return okList(data.get("loadingTips"));
            case "getUpdateInfo": return ok(data.get("update"));
            case "getWebTips": return okList(data.get("webTips"));
            case "postGetWelfareInfo": return okList(data.get("welfare"));
            case "postGetShare": return ok(data.get("share"));
            case "postNotice": return okList(data.getAsJsonObject("notices").get(arg(args, 0)));
            case "adsConfig":
            case "dynamicAds":
            case "dynamicInfo":
            case "serverTips":
            case "analyzeConfig": return data.has(name) ? data.get(name) : fail(404, "no " + name);
            case "referrer": return referrer(r);
            // the launcher's A face
            case "movies": return catalog.films(r);
            // recorded only
            case "postReport":
            case "postFeedback":
            case "postFirebaseToken":
            case "launchReport": return ok(null);
            default: return null;
        }
    }

    /**
     * The launcher's referrer check: on when the install referrer the app sends holds one of the
     * campaigns listed in the data's "referrerOn"; off for any other install.
     */
    private JsonObject referrer(Req r) {
        boolean open = false;
        JsonElement on = data.get("referrerOn");
        if (on != null && on.isJsonArray() && !r.p("referrer").isEmpty()) {
            for (JsonElement campaign : on.getAsJsonArray()) open |= r.p("referrer").contains(campaign.getAsString());
        }
        JsonObject model = new JsonObject();
        model.addProperty("open", open);
        return ok(model);
    }

    static JsonObject okList(JsonElement list) {
        return ok(list == null || list.isJsonNull() ? new JsonArray() : list);
    }

    // ------------------------------------------------------------------ media, images, pages

    private static String mediaType(String path) {
        if (path.endsWith(".vtt")) return "text/vtt; charset=utf-8";
        if (path.endsWith(".mp3")) return "audio/mpeg";
        return "video/mp4";
    }

    /** A placeholder answer of the media URLs (subtitles are a real WebVTT file). */
    private static byte[] media(String path) {
        if (path.endsWith(".vtt")) {
            return ("WEBVTT\n\n00:00:00.000 --> 00:00:02.000\n" + path.substring(path.lastIndexOf('/') + 1) + "\n")
                    .getBytes(StandardCharsets.UTF_8);
        }
        return new byte[32];
    }

    /** A small solid-colour PNG; the colour follows the path. */
    static byte[] png(String path) throws IOException {
        int w = 32, h = 18, rgb = path.hashCode() & 0x7f7f7f;
        ByteArrayOutputStream raw = new ByteArrayOutputStream();
        for (int y = 0; y < h; y++) {
            raw.write(0);
            for (int x = 0; x < w; x++) {
                raw.write(rgb >> 16 & 0xff);
                raw.write(rgb >> 8 & 0xff);
                raw.write(rgb & 0xff);
            }
        }
        ByteArrayOutputStream z = new ByteArrayOutputStream();
        try (DeflaterOutputStream d = new DeflaterOutputStream(z)) {
            d.write(raw.toByteArray());
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        out.write(new byte[]{(byte) 0x89, 'P', 'N', 'G', 13, 10, 26, 10});
        byte[] ihdr = {0, 0, 0, (byte) w, 0, 0, 0, (byte) h, 8, 2, 0, 0, 0};
        chunk(out, "IHDR", ihdr);
        chunk(out, "IDAT", z.toByteArray());
        chunk(out, "IEND", new byte[0]);
        return out.toByteArray();
    }

    private static void chunk(ByteArrayOutputStream out, String type, byte[] body) throws IOException {
        byte[] t = type.getBytes(StandardCharsets.US_ASCII);
        int n = body.length;
        out.write(new byte[]{(byte) (n >>> 24), (byte) (n >>> 16), (byte) (n >>> 8), (byte) n});
        CRC32 crc = new CRC32();
        crc.update(t);
        crc.update(body);
        out.write(t);
        out.write(body);
        long c = crc.getValue();
        out.write(new byte[]{(byte) (c >>> 24), (byte) (c >>> 16), (byte) (c >>> 8), (byte) c});
    }

    /** A web page the app opens: its title comes from the data file's "pages" by path. */
    private String page(String path) {
        JsonObject pages = data.getAsJsonObject("pages");
        String key = path.substring("/web/".length());
        String title = pages != null && pages.has(key) ? pages.get(key).getAsString() : "Page";
        String esc = title.replace("&", "&amp;").replace("<", "&lt;");
        return "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>" + esc + "</title></head><body><h1>"
                + esc + "</h1></body></html>";
    }
}
