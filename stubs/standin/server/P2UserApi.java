/*
 * Stand-in for P2's server (the omnimedia-app-* API of mvp/model/api/service), user side: article
 * interaction state, comments, likes, bookmarks, shares and analytics, third-party sign-in and account
 * deletion, my bookmarks and messages, search, upgrade check, the translation corner, and the files
 * (APK, images, article pages) under /p2/files/ and the about/agreement/privacy pages under /p2/pages/. Answers {code,message,data,timestamp}, code 200 on success.
 * Data: data/p2/user-*.json; "$BASE/" in them becomes this server's address. The app sends no token,
 * so the user signed in last is the one whose likes, bookmarks and comments are kept.
 */
package standin.server;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class P2UserApi implements StandInServer.Handler {
    private static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();
    private final Path dir;
    private final JsonArray articles, comments, messages, topics, nouns;
    private final JsonObject upgrade, banner;
    private JsonObject user;                                   // signed in, null when none
    private final Map<String, Set<String>> likes = new HashMap<>(), collects = new HashMap<>(); // user -> ids
    /** What the app reported (share and analytics records), for inspection. */
    public final List<JsonObject> shares = new ArrayList<>(), buriedPoints = new ArrayList<>();
    private int ids = 5000;

    public P2UserApi(Path dataDir) throws IOException {
        dir = dataDir.resolve("p2");
        articles = read("user-articles.json").getAsJsonArray();
        comments = read("user-comments.json").getAsJsonArray();
        messages = read("user-messages.json").getAsJsonArray();
        JsonObject translate = read("user-translate.json").getAsJsonObject();
        topics = translate.getAsJsonArray("topics");
        nouns = translate.getAsJsonArray("nouns");
        upgrade = translate.getAsJsonObject("upgrade");
        banner = translate.getAsJsonObject("banner");
    }

    private JsonElement read(String name) throws IOException {
        return StandInServer.readJson(dir.resolve(name));
    }

    @Override
    public boolean handle(HttpExchange ex, String path, byte[] body) throws Exception {
        Map<String, String> q = StandInServer.params(ex.getRequestURI().getRawQuery());
        String name = path.substring(path.lastIndexOf('/') + 1);
        JsonObject in = body.length > 0 && body[0] == '{'
                ? JsonParser.parseString(new String(body, StandardCharsets.UTF_8)).getAsJsonObject() : new JsonObject();
        String who = user == null ? "" : s(user, "platform") + ":" + s(user, "openId");
        Object data;
        if (path.startsWith("/p2/files/") || path.startsWith("/p2/pages/")) {
            Path file = dir.resolve("user-files").resolve(name).normalize();
            if (!file.startsWith(dir.resolve("user-files")) || !Files.isRegularFile(file)) return false;
            StandInServer.send(ex, 200, name.endsWith(".html") ? "text/html; charset=utf-8" : "application/octet-stream",
                    Files.readAllBytes(file));
            return true;
        } else if (!path.contains("/omnimedia-app-")) {
            return false;
        }
        switch (name) {
            case "getInteractionById": {
                JsonObject a = article(q.get("sourcesId"));
                if (a == null) return reply(ex, 404, "no such content", null);
                JsonObject r = new JsonObject();
                r.addProperty("isLike", state(likes, who).contains(s(a, "id")) ? 1 : 0);
                r.addProperty("isCollect", state(collects, who).contains(s(a, "id")) ? 1 : 0);
                r.add("articleInfo", a);
                data = r;
                break;
            }
            case "queryUserComments": {
                JsonArray mine = new JsonArray();
                for (int i = comments.size() - 1; i >= 0; i--) {     // newest first
                    if (s(comments.get(i), "sourcesId").equals(q.get("sourcesId"))) mine.add(comments.get(i));
                }
                data = page(mine, q);
                break;
            }
            case "addComments": {
                if (user == null) return reply(ex, 401, "not signed in", null);
                if (s(in, "content").trim().isEmpty() || article(s(in, "sourcesId")) == null) return reply(ex, 400, "empty comment", null);
                JsonObject c = new JsonObject();
                c.addProperty("id", String.valueOf(ids++));
                c.addProperty("sourcesId", s(in, "sourcesId"));
                c.addProperty("nickname", s(user, "nickname"));
                c.addProperty("content", s(in, "content"));
                c.addProperty("thisTime", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date()));
                comments.add(c);
                data = c;
                break;
            }
            case "addPraise":
            case "addCollect": {
                if (user == null) return reply(ex, 401, "not signed in", null);
                boolean praise = name.equals("addPraise");
                int delta = in.has(praise ? "praise" : "collect") ? in.get(praise ? "praise" : "collect").getAsInt() : 0;
                if (s(in, "sourcesId").isEmpty() || delta == 0) return reply(ex, 400, "bad request", null);
                Set<String> set = state(praise ? likes : collects, who);
                if (delta > 0) set.add(s(in, "sourcesId")); else set.remove(s(in, "sourcesId"));
                data = delta;
                break;
            }
            case "addShare": {
                shares.add(in);
                JsonObject a = article(s(in, "sourcesId"));
                if (a != null) a.addProperty("shares", (a.has("shares") ? a.get("shares").getAsInt() : 0) + 1);
                data = shares.size();
                break;
            }
            case "addBuriedPoint":
                buriedPoints.add(in);
                data = buriedPoints.size();
                break;
            case "thirdPartyLogin":
                if (s(in, "platform").isEmpty() || s(in, "openId").isEmpty()) return reply(ex, 400, "platform user missing", null);
                user = in;
                data = in;
                break;
            case "destroyUserInfo":
                if (user == null) return reply(ex, 401, "not signed in", null);
                likes.remove(who);
                collects.remove(who);
                data = user;
                user = null;
                break;
            case "getCollectListByContentType": {
                JsonArray mine = new JsonArray();
                for (String id : state(collects, who)) {
                    if (article(id) != null) mine.add(article(id));
                }
                data = page(mine, q);
                break;
            }
            case "getMyMessages": {
                JsonArray mine = new JsonArray();
                for (JsonElement m : messages) {
                    if (s(m, "language").equals(q.get("language"))) mine.add(m);
                }
                data = page(mine, q);
                break;
            }
            case "searchArticleByKeyword": {
                String word = q.getOrDefault("keyword", "").toLowerCase();
                JsonArray found = new JsonArray();
                for (JsonElement a : articles) {
                    if (!word.isEmpty() && (s(a, "title") + " " + s(a, "summary")).toLowerCase().contains(word)) found.add(a);
                }
                data = page(found, q);
                break;
            }
            case "getUpgradeVersion": {
                int asked = Integer.parseInt(q.getOrDefault("versionsCode", "0"));
                data = asked < upgrade.get("versionsCode").getAsInt() ? upgrade : new JsonObject();
                break;
            }
            case "getTranslateData": {
                JsonObject r = new JsonObject();
                JsonArray tags = new JsonArray();
                for (JsonElement t : topics) {
                    if (s(t, "language").equals(q.get("language"))) tags.add(t);
                }
                r.add("articlePinterest", banner);
                r.add("translateTagVos", tags);
                data = r;
                break;
            }
            case "getTranslateNounData": {
                JsonArray found = new JsonArray();
                for (JsonElement n : nouns) {
                    if (s(n, "code").equals(q.get("code"))) found.add(n);
                }
                data = found;
                break;
            }
            default:
                return false;
        }
        return reply(ex, 200, "success", data);
    }

    private boolean reply(HttpExchange ex, int code, String message, Object data) throws IOException {
        JsonObject r = new JsonObject();
        r.addProperty("code", code);
        r.addProperty("message", message);
        r.add("data", GSON.toJsonTree(data));
        r.addProperty("timestamp", String.valueOf(System.currentTimeMillis()));
        String base = "http://127.0.0.1:" + ex.getLocalAddress().getPort() + "/";
        StandInServer.send(ex, 200, "application/json", GSON.toJson(r).replace("$BASE/", base));
        return true;
    }

    private JsonObject article(String id) {
        for (JsonElement a : articles) {
            if (s(a, "id").equals(id)) return a.getAsJsonObject();
        }
        return null;
    }

    private static Set<String> state(Map<String, Set<String>> all, String who) {
        return all.computeIfAbsent(who, k -> new LinkedHashSet<>());
    }

    private static JsonObject page(JsonArray all, Map<String, String> q) {
        int page = Math.max(1, Integer.parseInt(q.getOrDefault("page", "1")));
        int limit = Math.max(1, Integer.parseInt(q.getOrDefault("limit", "10")));
        JsonArray records = new JsonArray();
        for (int i = (page - 1) * limit; i < Math.min(all.size(), page * limit); i++) records.add(all.get(i));
        JsonObject r = new JsonObject();
        r.add("records", records);
        r.addProperty("total", all.size());
        return r;
    }

    private static String s(JsonElement o, String field) {
        JsonElement v = o.getAsJsonObject().get(field);
        return v == null || v.isJsonNull() ? "" : v.getAsString();
    }
}
