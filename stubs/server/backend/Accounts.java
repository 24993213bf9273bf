/*
 * Part of the local replacement backend (test build only): accounts. Anonymous tokens by device,
 * registration with an SMS code it generates, login, password reset, user records with the daily
 * view and download quotas of their promotion level, invitees by invite code, activation codes
 * and their orders. State lives in memory; prepared accounts come from the data file.
 */
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.security.SecureRandom;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Keeps every account in byId, in creation order with ids u1, u2 and so on, with side maps from
 * device to account, token to user id, device to last signed-in user id, and phone to pending SMS
 * code. The constructor loads the data file's users in order, so an invitedBy there must name the
 * phone of a user listed earlier. Any caller without a known token or device session is given an
 * anonymous account on the spot by caller. A user's daily quotas come from the data's "levels"
 * rules: its level follows its invitee count against each levelk scopeStart, and its counters
 * reset when the local date changes. An unexpired ad-free end time, which activation codes extend,
 * lets every play and download through, and a rule value of 999 or more counts as unlimited.
 */
final class Accounts {

    static final class Account {
        String userId;
        String phone = "";
        String password = "";
        String invitationCode;
        String invitedBy = "";
        long createdTime = System.currentTimeMillis();
        long adFreeEndTime;
        LocalDate day = LocalDate.now();
        int viewsUsed;
        int downloadsUsed;
        final JsonArray orders = new JsonArray();

        boolean registered() {
            return !phone.isEmpty();
        }
    }

    private static final long DAY = 24L * 3600 * 1000;
    private static final int UNLIMITED = 999;

    private final JsonObject data;
    private final SecureRandom random = new SecureRandom();
    private final Map<String, Account> byId = new LinkedHashMap<>();
    private final Map<String, Account> byDevice = new HashMap<>();
    private final Map<String, String> tokens = new HashMap<>();
    private final Map<String, String> deviceSession = new HashMap<>();
    private final Map<String, String> codes = new HashMap<>();
    private final Set<String> usedActivationCodes = new HashSet<>();
    private int seq;

    Accounts(JsonObject data) {
        this.data = data;
        for (JsonElement e : data.getAsJsonArray("users")) {
            JsonObject u = e.getAsJsonObject();
            Account a = create();
            a.phone = u.get("phonenum").getAsString();
            a.password = u.get("password").getAsString();
            if (u.has("invitedBy")) a.invitedBy = byPhone(u.get("invitedBy").getAsString()).userId;
        }
    }

    private Account create() {
        Account a = new Account();
        a.userId = "u" + (++seq);
        a.invitationCode = code(6, "ABCDEFGHJKLMNPQRSTUVWXYZ23456789");
        byId.put(a.userId, a);
        return a;
    }

    private String code(int n, String alphabet) {
        StringBuilder b = new StringBuilder();
        for (int i = 0; i < n; i++) b.append(alphabet.charAt(random.nextInt(alphabet.length())));
        return b.toString();
    }

    private Account byPhone(String phone) {
        for (Account a : byId.values()) if (a.registered() && a.phone.equals(phone)) return a;
        return null;
    }

    /** The caller: by its Bearer token, else by the account last signed in on its device. */
    Account current(Backend.Req r) {
        String auth = r.auth == null ? r.p("token") : r.auth;
        String token = auth.startsWith("Bearer ") ? auth.substring(7) : auth;
        String id = tokens.get(token);
        if (id == null) id = deviceSession.get(r.p("udid"));
        return id == null ? null : byId.get(id);
    }

    private JsonObject signIn(Account a, Backend.Req r) {
        String token = code(32, "abcdefghijklmnopqrstuvwxyz0123456789");
        tokens.put(token, a.userId);
        deviceSession.put(r.p("udid"), a.userId);
        JsonObject model = new JsonObject();
        model.addProperty("accessToken", token);
        model.addProperty("userId", a.userId);
        return Backend.ok(model);
    }

    JsonObject anonymousToken(Backend.Req r) {
        String device = r.p("udid");
        Account a = byDevice.get(device);
        if (a == null) {
            a = create();
            byDevice.put(device, a);
        }
        return signIn(a, r);
    }

    private static boolean validPhone(String phone) {
        return phone.matches("\\d{6,15}");
    }

    JsonObject sms(Backend.Req r) {
        String phone = r.p("phonenum");
        if (!validPhone(phone)) return Backend.fail(400, "invalid phone number");
        if ("USER_MODIFY_PASS".equals(r.p("biz")) && byPhone(phone) == null) {
            return Backend.fail(400, "phone number not registered");
        }
        codes.put(phone, code(6, "0123456789"));
        JsonObject out = Backend.ok(null);
        out.addProperty("model", "SEND_SUCCESS");
        return out;
    }

    String sentCode(String phone) {
        return codes.get(phone);
    }

    /** True once when the code is the one last sent to the phone; a code is used up by its check. */
    private boolean takeCode(String phone, String code) {
        String sent = codes.get(phone);
        if (sent == null || !sent.equals(code)) return false;
        codes.remove(phone);
        return true;
    }

    JsonObject register(Backend.Req r) {
        String phone = r.p("phonenum");
        if (!validPhone(phone)) return Backend.fail(400, "invalid phone number");
        if (r.p("password").isEmpty()) return Backend.fail(400, "password can not be blank");
        if (byPhone(phone) != null) return Backend.fail(400, "phone number already registered");
        if (!takeCode(phone, r.first("verificationCode", "code", "smsCode"))) {
            return Backend.fail(400, "wrong verification code");
        }
        Account a = create();
        a.phone = phone;
        a.password = r.p("password");
        String invite = r.first("inviteCode", "invitationCode");
        for (Account inviter : byId.values()) {
            if (inviter != a && inviter.invitationCode.equalsIgnoreCase(invite)) a.invitedBy = inviter.userId;
        }
        return signIn(a, r);
    }

    JsonObject login(Backend.Req r) {
        Account a = byPhone(r.p("phonenum"));
        if (a == null || !a.password.equalsIgnoreCase(r.p("password"))) return Backend.fail(400, "wrong phone number or password");
        return signIn(a, r);
    }

    JsonObject resetPassword(Backend.Req r) {
        Account a = byPhone(r.p("phonenum"));
        if (a == null) return Backend.fail(400, "phone number not registered");
        if (r.p("newPassword").isEmpty()) return Backend.fail(400, "password can not be blank");
        if (!takeCode(a.phone, r.p("verificationCode"))) return Backend.fail(400, "wrong verification code");
        a.password = r.p("newPassword");
        return Backend.ok(null);
    }

    private Account caller(Backend.Req r) {
        Account a = current(r);
        if (a == null) {
            anonymousToken(r);
            a = current(r);
        }
        return a;
    }

    JsonObject userInfo(Backend.Req r) {
        return Backend.ok(user(caller(r)));
    }

    // ------------------------------------------------------------------ levels and quotas

    private List<Account> invitees(Account a) {
        List<Account> out = new ArrayList<>();
        for (Account x : byId.values()) if (a.userId.equals(x.invitedBy)) out.add(x);
        return out;
    }

    private JsonObject rule(String name) {
        for (JsonElement e : data.getAsJsonArray("levels")) {
            if (name.equals(e.getAsJsonObject().get("name").getAsString())) return e.getAsJsonObject();
        }
        return null;
    }

    /** The level (0 … 5) reached by a number of invitees: level k once scopeStart of "levelk" is reached. */
    private int level(Account a) {
        if (!a.registered()) return 0;
        int n = invitees(a).size(), level = 0;
        for (int k = 1; k <= 5; k++) {
            JsonObject rule = rule("level" + k);
            if (rule != null && n >= rule.get("scopeStart").getAsInt()) level = k;
        }
        return level;
    }

    private JsonObject levelRule(Account a) {
        int level = level(a);
        return rule(level > 0 ? "level" + level : a.registered() ? "register" : "anonymous");
    }

    private void newDay(Account a) {
        if (!a.day.equals(LocalDate.now())) {
            a.day = LocalDate.now();
            a.viewsUsed = 0;
            a.downloadsUsed = 0;
        }
    }

    long adFreeEndTime(Account a) {
        return a.adFreeEndTime;
    }

    private int vipDays(Account a) {
        long left = a.adFreeEndTime - System.currentTimeMillis();
        return left <= 0 ? 0 : (int) ((left + DAY - 1) / DAY);
    }

    /** The user record (fits the app's UserInfo). */
    private JsonObject user(Account a) {
        newDay(a);
        JsonObject rule = levelRule(a);
        int views = rule.get("increment").getAsInt();
        int downloads = rule.get("downloadIncrement").getAsInt();
        int level = level(a);
        JsonObject next = level < 5 ? rule("level" + (level + 1)) : null;
        JsonObject o = new JsonObject();
        o.addProperty("userId", a.userId);
        o.addProperty("userName", a.phone);
        o.addProperty("level", level);
        o.addProperty("views", views);
        o.addProperty("surplusViews", views >= UNLIMITED ? views : Math.max(0, views - a.viewsUsed));
        o.addProperty("surplusDownloads", downloads >= UNLIMITED ? downloads : Math.max(0, downloads - a.downloadsUsed));
        o.addProperty("permanentViewDays", vipDays(a));
        o.addProperty("orderStatus", vipDays(a) > 0 ? 3 : 0);
        o.addProperty("displayDays", vipDays(a));
        o.addProperty("nextLevelTudis", next == null ? 0 : Math.max(0, next.get("scopeStart").getAsInt() - invitees(a).size()));
        o.addProperty("invitationCode", a.invitationCode);
        o.addProperty("shareDomain", "{base}/web/share");
        o.addProperty("adFreeEndTime", a.adFreeEndTime);
        return o;
    }

    /** A play (or download) counted against the day's quota; refused when none is left. */
    JsonObject watch(Backend.Req r, String newsId, boolean download) {
        Account a = caller(r);
        newDay(a);
        JsonObject rule = levelRule(a);
        int quota = rule.get(download ? "downloadIncrement" : "increment").getAsInt();
        int used = download ? a.downloadsUsed : a.viewsUsed;
        JsonObject out;
        if (vipDays(a) > 0 || quota >= UNLIMITED || used < quota) {
            if (download) a.downloadsUsed++;
            else if (vipDays(a) == 0) a.viewsUsed++;
            out = Backend.ok(null);
        } else {
            out = Backend.fail(400, download ? "no downloads left today" : "no views left today");
        }
        out.addProperty("newsId", newsId);
        out.add("data", user(a));
        return out;
    }

    JsonObject disciples(Backend.Req r) {
        Account a = byId.get(r.p("userId"));
        if (a == null) a = caller(r);
        JsonArray tudis = new JsonArray();
        for (Account x : invitees(a)) {
            JsonObject t = new JsonObject();
            t.addProperty("nickname", x.phone.substring(0, 3) + "****" + x.phone.substring(x.phone.length() - 2));
            t.addProperty("createdTime", String.valueOf(x.createdTime));
            tudis.add(t);
        }
        JsonObject model = new JsonObject();
        model.add("tudis", tudis);
        return Backend.ok(model);
    }

    // ------------------------------------------------------------------ activation codes

    JsonObject exchange(Backend.Req r) {
        String code = r.p("activationCode").trim();
        JsonObject found = null;
        for (JsonElement e : data.getAsJsonArray("activationCodes")) {
            if (e.getAsJsonObject().get("code").getAsString().equalsIgnoreCase(code)) found = e.getAsJsonObject();
        }
        if (found == null || usedActivationCodes.contains(code.toUpperCase())) {
            return Backend.fail(400, "invalid activation code");
        }
        usedActivationCodes.add(code.toUpperCase());
        Account a = caller(r);
        long now = System.currentTimeMillis();
        a.adFreeEndTime = Math.max(now, a.adFreeEndTime) + found.get("days").getAsInt() * DAY;
        JsonObject order = new JsonObject();
        order.addProperty("goods", found.get("goods").getAsString());
        order.addProperty("order", "EX" + now);
        order.addProperty("status", 3);
        order.addProperty("updatedTime", now);
        a.orders.add(order);
        return Backend.ok(user(a));
    }

    JsonObject orders(Backend.Req r) {
        Account a = caller(r);
        int offset = Math.max(0, r.i("offset", 0));
        JsonArray out = new JsonArray();
        for (int i = offset; i < a.orders.size(); i++) out.add(a.orders.get(i));
        return Backend.ok(out);
    }
}
