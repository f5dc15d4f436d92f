/*
 * Stand-in for the servers of the newest program (P3), which can't be had: its API
 * (com.zy.app.api.Api, POST, {code,msg,data} with the AES "data" envelope on every call but login),
 * the switch file StartUpVM fetches ({is_switch, interface_url, share_url}), the static pages under
 * webBaseUrl, and the translation REST API (com.zy.app.api.BDFYApi, signed requests).
 * Every answer is computed from the data folder loaded at start (setting standin.data) and from what
 * the app sent; comments, likes, favourites, deletions and users persist while it runs.
 * Listens on 127.0.0.1 only, port from the setting standin.port (default 18080).
 */
package standin.server;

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

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URI;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.security.MessageDigest;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.function.Predicate;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

public final class StandInServer {
    private static final Gson GSON = new GsonBuilder().serializeNulls().disableHtmlEscaping().create();

    private final Path dir;
    private final HttpServer http;
    private final JsonObject programs, ads, config, phrasebook;
    private final JsonArray articles, banners, words;

    // what the app sent, kept while the server runs
    private final Map<String, JsonObject> users = new LinkedHashMap<>();   // "platform:platformId" -> user
    private final Map<String, String> tokens = new HashMap<>();            // token -> user key
    private final List<JsonObject> comments = new ArrayList<>();
    private final Set<String> articleLikes = new LinkedHashSet<>();        // "user|articleId"
    private final Map<String, LinkedHashSet<String>> collects = new HashMap<>();
    private final Set<String> commentLikes = new LinkedHashSet<>();        // "user|commentId"
    private final Map<String, AtomicInteger> statistics = new HashMap<>();
    private final AtomicInteger ids = new AtomicInteger(1000);

    /** The older programs' APIs, each in its own class; a handler answers the requests it knows. */
    public interface Handler {
        boolean handle(HttpExchange ex, String path, byte[] body) throws Exception;
    }

    private final List<Handler> handlers = new ArrayList<>();

    public StandInServer(Path dataDir, int port) throws IOException {
        dir = dataDir;
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        http.createContext("/", this::handle);
        programs = read("programs.json").getAsJsonObject();
        ads = read("ads.json").getAsJsonObject();
        config = read("config.json").getAsJsonObject();
        phrasebook = read("phrasebook.json").getAsJsonObject();
        articles = read("articles.json").getAsJsonArray();
        banners = read("banners.json").getAsJsonArray();
        words = read("words.json").getAsJsonArray();
        // the older programs' APIs (one line each: handlers.add(new ...(dir));)
        handlers.add(new P1Api(dir));
        handlers.add(new P2UserApi(dir));
        handlers.add(new P1MediaApi(dir));
        handlers.add(new P2Api(dir));
        handlers.add(new SignInApi());
    }

    public static void main(String[] args) throws IOException {
        StandInServer server = new StandInServer(Paths.get(System.getProperty("standin.data", "stubs/standin/data")),
                Integer.getInteger("standin.port", 18080)).start();
        System.out.println("Stand-in server on " + server.baseUrl());
    }

    public StandInServer start() {
        http.start();
        return this;
    }

    public void stop() {
        http.stop(0);
    }

    public String baseUrl() {
        return "http://127.0.0.1:" + http.getAddress().getPort() + "/";
    }

    private JsonElement read(String name) throws IOException {
        return absolute(readJson(dir.resolve(name)), baseUrl(), "/");
    }

    private synchronized void handle(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getPath();
            byte[] body = ex.getRequestBody().readAllBytes();
            for (Handler handler : handlers) {
                if (handler.handle(ex, path, body)) return;
            }
            if (path.endsWith("api/trans/vip/translate")) {   // form fields, or the query (sample client's GET)
                Map<String, String> form = params(ex.getRequestURI().getRawQuery());
                form.putAll(params(new String(body, StandardCharsets.UTF_8)));
                send(ex, 200, "application/json", GSON.toJson(translateText(form)));
            } else if (path.endsWith("api/trans/sdk/picture")) {
                Map<String, String> query = params(ex.getRequestURI().getRawQuery());
                send(ex, 200, "application/json", GSON.toJson(translatePicture(query, imagePart(ex, body))));
            } else if ("GET".equals(ex.getRequestMethod())) {
                String switchPath = URI.create(System.getProperty("app.switch.url", "http://127.0.0.1/config/app.json")).getPath();
                if (path.equals(switchPath)) {
                    JsonObject reply = config.getAsJsonObject("switch").deepCopy();
                    String base = System.getProperty("app.api.base", baseUrl());
                    reply.addProperty("interface_url", base);
                    reply.addProperty("share_url", base);
                    send(ex, 200, "application/json", GSON.toJson(reply));
                } else {
                    Path file = dir.resolve("web").resolve(path.substring(1)).normalize();
                    if (file.startsWith(dir.resolve("web")) && Files.isRegularFile(file)) {
                        send(ex, 200, path.endsWith(".html") ? "text/html; charset=utf-8" : "application/octet-stream",
                                Files.readAllBytes(file));
                    } else {
                        send(ex, 404, "text/plain", "not found".getBytes(StandardCharsets.UTF_8));
                    }
                }
            } else if (path.contains("/app/")) {
                api(ex, path.substring(path.indexOf("/app/") + 5), body);
            } else {
                send(ex, 404, "text/plain", "not found".getBytes(StandardCharsets.UTF_8));
            }
        } catch (Exception e) {
            e.printStackTrace();
            send(ex, 500, "text/plain", String.valueOf(e).getBytes(StandardCharsets.UTF_8));
        }
    }

    static void send(HttpExchange ex, int status, String type, String text) throws IOException {
        send(ex, status, type + (type.contains("charset") ? "" : "; charset=utf-8"), text.getBytes(StandardCharsets.UTF_8));
    }

    static void send(HttpExchange ex, int status, String type, byte[] bytes) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(bytes);
        }
    }

    // ---- the API: {code, msg, data}, "data" AES-encrypted both ways except for login ----

    private void api(HttpExchange ex, String call, byte[] body) throws Exception {
        boolean encrypted = !call.equals("user/login");
        JsonObject request = new JsonObject();
        String text = new String(body, StandardCharsets.UTF_8).trim();
        if (!text.isEmpty()) {
            request = JsonParser.parseString(text).getAsJsonObject();
            if (encrypted && request.has("data") && request.get("data").isJsonPrimitive()) {
                request = JsonParser.parseString(new String(aes(Cipher.DECRYPT_MODE,
                        Base64.getDecoder().decode(request.get("data").getAsString())), StandardCharsets.UTF_8)).getAsJsonObject();
            }
        }
        Map<String, String> query = params(ex.getRequestURI().getRawQuery());
        String lang = ex.getRequestHeaders().getFirst("Accept-language");
        JsonObject user = user(ex.getRequestHeaders().getFirst("Authorization"));
        JsonObject reply = new JsonObject();
        JsonElement data;
        try {
            data = answer(call, request, query, lang == null || !lang.startsWith("it") ? "zh" : "it", user);
            reply.addProperty("code", 200);
            reply.addProperty("msg", "ok");
        } catch (ApiError e) {
            data = JsonNull.INSTANCE;
            reply.addProperty("code", e.code);
            reply.addProperty("msg", e.getMessage());
        }
        reply.add("data", encrypted ? new JsonPrimitive(Base64.getEncoder().encodeToString(
                aes(Cipher.ENCRYPT_MODE, GSON.toJson(data).getBytes(StandardCharsets.UTF_8)))) : data);
        send(ex, 200, "application/json", GSON.toJson(reply));
    }

    /** Paths in the data ("/img/..") become URLs on this server, as the app's loaders need. */
    /** Strings that start with prefix (this server's paths) made into addresses under base (ending in '/'). */
    static JsonElement absolute(JsonElement e, String base, String prefix) {
        if (e.isJsonArray()) {
            JsonArray out = new JsonArray();
            for (JsonElement x : e.getAsJsonArray()) out.add(absolute(x, base, prefix));
            return out;
        }
        if (e.isJsonObject()) {
            JsonObject out = new JsonObject();
            for (Map.Entry<String, JsonElement> x : e.getAsJsonObject().entrySet()) out.add(x.getKey(), absolute(x.getValue(), base, prefix));
            return out;
        }
        boolean path = e.isJsonPrimitive() && e.getAsJsonPrimitive().isString() && e.getAsString().startsWith(prefix);
        return path ? new JsonPrimitive(base + e.getAsString().substring(1)) : e;
    }

    /** A JSON file of the data folder. */
    static JsonElement readJson(Path file) throws IOException {
        return JsonParser.parseString(new String(Files.readAllBytes(file), StandardCharsets.UTF_8));
    }

    private static final class ApiError extends Exception {
        final int code;

        ApiError(int code, String msg) {
            super(msg);
            this.code = code;
        }
    }

    private JsonElement answer(String call, JsonObject req, Map<String, String> query, String lang, JsonObject user) throws ApiError {
        if (call.startsWith("user/") && !call.equals("user/login") && user == null) {
            throw new ApiError(401, "not signed in");
        }
        String uid = user == null ? "" : user.get("id").getAsString();
        switch (call) {
            case "content/config": return config.get("config");
            case "content/checkUpdate/1": return config.get("update");
            case "appKey/getConfig": return filter(config.getAsJsonArray("appKeys"), k -> str(k, "os").equals(str(req, "operType")));
            case "content/burialPoint":
            case "content/downloadStatistics":
            case "content/articleStatistics": {
                String key = call + ":" + str(req, "deviceUniqueCode") + str(req, "articleId") + ":" + str(req, "type");
                return new JsonPrimitive(statistics.computeIfAbsent(key, k -> new AtomicInteger()).incrementAndGet());
            }
            case "content/homeProgram": return programs(lang, "home");
            case "content/foodProgram": return programs(lang, "food");
            case "content/translateProgram": return programs(lang, "translate");
            case "content/auditionProgram": return programs(lang, "audition");
            case "content/cooperateProgram": return programs(lang, "cooperate");
            case "content/foodTranslateProgramStyle": {
                JsonObject style = new JsonObject();
                JsonArray food = programs(lang, "foodStyle");   // the food tab's own program; "food" holds its header columns
                style.add("food", food.size() > 0 ? food.get(0) : JsonNull.INSTANCE);
                return style;
            }
            case "content/homeData":
            case "content/foodData":
            case "content/translateData":
            case "content/cooperateData":
                return page(columns(inProgram(str(req, "programId")), uid), query);
            case "content/specialList":
                return page(columns(a -> str(a, "specialId").equals(str(req, "specialId")), uid), query);
            case "content/rolling": {
                JsonObject pop = new JsonObject();
                pop.add("pop", ads.get("pop"));
                return pop;
            }
            case "content/openScreen": return ads.get("openScreen");
            case "content/homeDataFocusRecommend": return focus(str(req, "programId"), uid);
            case "content/italyBannerOneMore": return page(filter(banners, b -> !str(b, "slot").equals("roll")), query);
            case "content/translateHotWordMajor": return phrasebook.get("scenes");
            case "content/translateHotWordSon": {
                JsonObject scene = new JsonObject();
                scene.addProperty("type", "1");
                JsonElement child = phrasebook.getAsJsonObject("words").get(str(req, "code"));
                scene.add("child", child == null ? new JsonArray() : child);
                return scene;
            }
            case "content/search": {
                String q = str(req, "content").toLowerCase();
                JsonArray hits = new JsonArray();
                for (JsonElement a : filter(articles, a -> !q.isEmpty() && (str(a, "title") + " " + str(a, "newsAbstract")
                        + " " + str(a, "content")).toLowerCase().contains(q))) {
                    JsonObject o = a.getAsJsonObject(), hit = new JsonObject();
                    for (String[] f : new String[][]{{"id", "id"}, {"articleType", "articleType"}, {"title", "title"},
                            {"titleShow", "title"}, {"content", "newsAbstract"}, {"createTime", "releaseDate"},
                            {"imageBig", "coverImageBig"}, {"imageSmall", "coverImageSmall"}}) {
                        hit.addProperty(f[0], str(o, f[1]));
                    }
                    hit.addProperty("sort", String.valueOf(hits.size() + 1));
                    hits.add(hit);
                }
                JsonObject result = page(hits, query);
                result.add("list", result.remove("rows"));
                return result;
            }
            case "content/articleDetail": return detail(article(str(req, "articleId")), uid);
            case "content/moreComments": return children(str(req, "commentId"), uid);
            case "user/login": {
                String key = str(req, "platform") + ":" + str(req, "platformId");
                JsonObject u = users.computeIfAbsent(key, k -> {
                    JsonObject n = new JsonObject();
                    n.addProperty("id", "u" + ids.incrementAndGet());
                    n.addProperty("key", k);
                    return n;
                });
                u.addProperty("nickname", str(req, "nickname"));
                u.addProperty("headImg", str(req, "headImgUrl"));
                String token = "t" + Long.toHexString(Double.doubleToLongBits(Math.random())) + ids.incrementAndGet();
                tokens.put(token, key);
                return new JsonPrimitive(token);
            }
            case "user/logout":
                tokens.values().removeIf(k -> k.equals(str(user, "key")));
                return JsonNull.INSTANCE;
            case "user/cancellation":
                users.remove(str(user, "key"));
                tokens.values().removeIf(k -> k.equals(str(user, "key")));
                collects.remove(uid);
                return JsonNull.INSTANCE;
            case "user/articleLike": article(str(req, "articleId")); articleLikes.add(uid + "|" + str(req, "articleId")); return JsonNull.INSTANCE;
            case "user/articleUnLike": articleLikes.remove(uid + "|" + str(req, "articleId")); return JsonNull.INSTANCE;
            case "user/articleCollect":
                article(str(req, "articleId"));
                collects.computeIfAbsent(uid, k -> new LinkedHashSet<>()).add(str(req, "articleId"));
                return JsonNull.INSTANCE;
            case "user/articleUnCollect": collects.getOrDefault(uid, new LinkedHashSet<>()).remove(str(req, "articleId")); return JsonNull.INSTANCE;
            case "user/myCollectListDel":
                for (String id : str(req, "ids").split(",")) collects.getOrDefault(uid, new LinkedHashSet<>()).remove(id.trim());
                return JsonNull.INSTANCE;
            case "user/myCollectList": {
                Set<String> mine = collects.getOrDefault(uid, new LinkedHashSet<>());
                return columns(a -> mine.contains(str(a, "id")), uid);
            }
            case "user/commentLike": comment(str(req, "commentId")); commentLikes.add(uid + "|" + str(req, "commentId")); return JsonNull.INSTANCE;
            case "user/commentUnLike": commentLikes.remove(uid + "|" + str(req, "commentId")); return JsonNull.INSTANCE;
            case "user/doComment": {
                article(str(req, "articleId"));
                if (str(req, "content").trim().isEmpty()) throw new ApiError(400, "empty comment");
                JsonObject c = new JsonObject();
                c.addProperty("id", "c" + ids.incrementAndGet());
                for (String f : new String[]{"articleId", "content", "replyCommentId", "pidMaster"}) c.addProperty(f, str(req, f));
                if (!str(req, "replyCommentId").isEmpty() && str(req, "pidMaster").isEmpty()) {
                    JsonObject replied = comment(str(req, "replyCommentId"));
                    c.addProperty("pidMaster", str(replied, "pidMaster").isEmpty() ? str(replied, "id") : str(replied, "pidMaster"));
                }
                c.addProperty("userId", uid);
                c.addProperty("nickname", str(user, "nickname"));
                c.addProperty("headImg", str(user, "headImg"));
                c.addProperty("createTime", now());
                c.addProperty("delFlag", "0");
                comments.add(c);
                return c.get("id");
            }
            case "user/deleteComment": {
                JsonObject c = comment(str(req, "commentId"));
                if (!str(c, "userId").equals(uid)) throw new ApiError(403, "not your comment");
                c.addProperty("delFlag", "1");
                return JsonNull.INSTANCE;
            }
            case "user/myComment": return myComments(c -> str(c, "userId").equals(uid));
            case "user/newsComment":   // replies others wrote to this user's comments
                return myComments(c -> !str(c, "userId").equals(uid) && str(comment(str(c, "replyCommentId")), "userId").equals(uid));
            case "user/newsLikes": {   // likes others gave to this user's comments
                JsonArray out = new JsonArray();
                for (String like : commentLikes) {
                    String[] p = like.split("\\|");
                    JsonObject c = comment(p[1]);
                    if (p[0].equals(uid) || !str(c, "userId").equals(uid)) continue;
                    JsonObject r = respComment(c);
                    JsonObject liker = users.values().stream().filter(u -> str(u, "id").equals(p[0])).findFirst().orElse(new JsonObject());
                    r.addProperty("nicknameAnswer", str(user, "nickname"));
                    r.addProperty("headImgAnswer", str(liker, "headImg"));
                    r.addProperty("nicknameReplied", str(liker, "nickname"));   // the likes tab (MsgGoodVM) names the liker by this field
                    out.add(r);
                }
                return out;
            }
            default: throw new ApiError(404, "no such call: " + call);
        }
    }

    /** How often the app reported {@code call} (content/articleStatistics, ...) for an article and type; read by tests. */
    synchronized int counted(String call, String articleId, String type) {
        return statistics.entrySet().stream().filter(e -> e.getKey().startsWith(call + ":")
                && e.getKey().endsWith(articleId + ":" + type)).mapToInt(e -> e.getValue().get()).sum();
    }

    /** Puts up {@code ad} (fields as in ads.json) as the open-screen ad, as the real server's operator would; set by tests. */
    synchronized void openScreen(JsonObject ad) {
        JsonArray list = new JsonArray();
        list.add(absolute(ad, baseUrl(), "/"));
        ads.add("openScreen", list);
    }

    private JsonObject user(String token) {
        String key = token == null ? null : tokens.get(token);
        return key == null ? null : users.get(key);
    }

    private JsonArray programs(String lang, String kind) {
        return filter(programs.getAsJsonArray(kind), p -> str(p, "lang").isEmpty() || str(p, "lang").equals(lang));
    }

    private static Predicate<JsonElement> inProgram(String programId) {
        return a -> List.of(str(a, "programIds").split(",")).contains(programId);
    }

    private JsonObject article(String id) throws ApiError {
        for (JsonElement a : articles) if (str(a, "id").equals(id)) return a.getAsJsonObject();
        throw new ApiError(404, "no such article: " + id);
    }

    private JsonObject comment(String id) {
        for (JsonObject c : comments) if (str(c, "id").equals(id)) return c;
        return new JsonObject();
    }

    private JsonObject program(String id) {
        for (String kind : programs.keySet()) {
            for (JsonElement p : programs.getAsJsonArray(kind)) {
                if (str(p, "id").equals(id)) return p.getAsJsonObject();
                if (p.getAsJsonObject().has("child")) {
                    for (JsonElement c : p.getAsJsonObject().getAsJsonArray("child")) if (str(c, "id").equals(id)) return c.getAsJsonObject();
                }
            }
        }
        return new JsonObject();
    }

    private int likes(JsonObject a) {
        String suffix = "|" + str(a, "id");
        return a.get("likes").getAsInt() + (int) articleLikes.stream().filter(l -> l.endsWith(suffix)).count();
    }

    /** Articles as the list cards read them (ColumnData), newest first, with this user's flags. */
    private JsonArray columns(Predicate<JsonElement> which, String uid) {
        JsonArray out = new JsonArray();
        for (JsonElement e : filter(articles, which)) {
            JsonObject a = e.getAsJsonObject(), c = a.deepCopy();
            c.remove("kind");
            c.addProperty("articleId", str(a, "id"));
            c.addProperty("likes", String.valueOf(likes(a)));
            c.addProperty("isLiked", articleLikes.contains(uid + "|" + str(a, "id")) ? "1" : "0");
            JsonObject program = program(str(a, "programIds").split(",")[0]);
            c.addProperty("programName", str(program, "name"));
            c.addProperty("programImg", str(program, "image"));
            c.addProperty("programColumnType", str(program, "columnType"));
            c.addProperty("programStyle", str(program, "style"));
            c.addProperty("programMajorId", str(program, "mainId"));
            if (str(c, "coverImage").isEmpty()) c.addProperty("coverImage", str(a, "coverImageBig"));
            out.add(c);
        }
        return out;
    }

    private JsonObject focus(String programId, String uid) {
        JsonObject f = new JsonObject();
        for (String[] slot : new String[][]{{"bannerLists", "banner"}, {"banner1Lists", "banner1"}, {"banner2Lists", "banner2"}}) {
            f.add(slot[0], filter(banners, b -> str(b, "slot").equals(slot[1]) && str(b, "programId").equals(programId)));
        }
        JsonArray roll = filter(banners, b -> str(b, "slot").equals("roll") && str(b, "programId").equals(programId));
        f.add("roll", roll.size() > 0 ? roll.get(0) : JsonNull.INSTANCE);
        JsonArray all = columns(inProgram(programId), uid);
        f.add("carouselList", filter(all, a -> str(a, "bigPicSwitch").equals("1")));
        f.add("carousel1List", filter(all, a -> !str(a, "coverImageBig").isEmpty()));
        f.add("carousel2List", new JsonArray());
        f.add("module1List", filter(all, a -> str(a, "articleType").equals("1") && !str(a, "mediaType").equals("2")));
        f.add("module2List", filter(all, a -> str(a, "mediaType").equals("2")));
        f.add("module3List", filter(all, a -> str(a, "articleType").equals("2")));
        return f;
    }

    private JsonObject detail(JsonObject a, String uid) {
        JsonObject d = new JsonObject();
        for (String f : new String[]{"title", "releaseDate", "source", "newsAbstract", "content", "coverImageSmall",
                "coverImageBig", "coverVideo", "topVideoDuration", "mediaType"}) d.addProperty(f, str(a, f));
        d.addProperty("topDiagram", str(a, "coverImageBig"));
        d.addProperty("likeCounts", String.valueOf(likes(a)));
        d.addProperty("isLiked", articleLikes.contains(uid + "|" + str(a, "id")) ? "1" : "0");
        d.addProperty("isCollected", collects.getOrDefault(uid, new LinkedHashSet<>()).contains(str(a, "id")) ? "1" : "0");
        d.addProperty("isOpenComment", str(config.get("config"), "commentSwitch"));
        String first = str(a, "programIds").split(",")[0];
        JsonArray recommend = columns(inProgram(first).and(o -> !str(o, "id").equals(str(a, "id"))), uid);
        while (recommend.size() > 3) recommend.remove(3);
        d.add("recommendList", recommend);
        JsonArray list = new JsonArray();
        int count = 0;
        for (JsonObject c : comments) {
            if (!str(c, "articleId").equals(str(a, "id")) || str(c, "delFlag").equals("1")) continue;
            count++;
            if (!str(c, "pidMaster").isEmpty()) continue;
            JsonObject top = commentView(c, uid);
            top.addProperty("nickname", str(c, "nickname"));
            top.addProperty("headImg", str(c, "headImg"));
            JsonArray children = children(str(c, "id"), uid);
            top.addProperty("isShowMoreComments", children.size() > 2 ? "1" : "0");
            while (children.size() > 2) children.remove(2);
            top.add("child", children);
            list.add(top);
        }
        d.addProperty("commentCounts", String.valueOf(count));
        d.add("commentList", list);
        return d;
    }

    private JsonObject commentView(JsonObject c, String uid) {
        JsonObject v = new JsonObject();
        v.addProperty("id", str(c, "id"));
        v.addProperty("content", str(c, "content"));
        v.addProperty("createTime", str(c, "createTime"));
        v.addProperty("likes", String.valueOf(commentLikes.stream().filter(l -> l.endsWith("|" + str(c, "id"))).count()));
        v.addProperty("isSelfComment", str(c, "userId").equals(uid) ? "1" : "0");
        v.addProperty("isSelfLike", commentLikes.contains(uid + "|" + str(c, "id")) ? "1" : "0");
        return v;
    }

    /** Replies under a top comment (CommentData.Child). */
    private JsonArray children(String commentId, String uid) {
        JsonArray out = new JsonArray();
        for (JsonObject c : comments) {
            if (!str(c, "pidMaster").equals(commentId) || str(c, "delFlag").equals("1")) continue;
            JsonObject v = commentView(c, uid);
            v.addProperty("nicknameAnswer", str(c, "nickname"));
            v.addProperty("headImgAnswer", str(c, "headImg"));
            boolean toTop = str(c, "replyCommentId").equals(commentId);   // a reply to the top comment names no one
            v.addProperty("nicknameReplied", toTop ? "" : str(comment(str(c, "replyCommentId")), "nickname"));
            out.add(v);
        }
        return out;
    }

    private JsonObject respComment(JsonObject c) {
        JsonObject r = new JsonObject(), replied = comment(str(c, "replyCommentId"));
        JsonObject a;
        try {
            a = article(str(c, "articleId"));
        } catch (ApiError e) {
            a = new JsonObject();
        }
        r.addProperty("id", str(c, "id"));
        r.addProperty("articleId", str(c, "articleId"));
        r.addProperty("articleTitle", str(a, "title"));
        r.addProperty("createTime", str(c, "createTime"));
        r.addProperty("contentNow", str(c, "content"));
        r.addProperty("contentPre", str(replied, "content"));
        r.addProperty("nicknameAnswer", str(c, "nickname"));
        r.addProperty("headImgAnswer", str(c, "headImg"));
        r.addProperty("nicknameReplied", str(replied, "nickname"));
        r.addProperty("articleDelFlag", a.size() == 0 ? "1" : "0");
        r.addProperty("commentNowDelFlag", str(c, "delFlag"));
        r.addProperty("commentPreDelFlag", str(replied, "delFlag").equals("1") ? "1" : "0");
        return r;
    }

    private JsonArray myComments(Predicate<JsonObject> which) {
        JsonArray out = new JsonArray();
        for (JsonObject c : comments) if (!str(c, "delFlag").equals("1") && which.test(c)) out.add(respComment(c));
        return out;
    }

    /** {total, rows} for the 1-based page pageNum of pageSize items. */
    private static JsonObject page(JsonArray all, Map<String, String> query) {
        int size = Integer.parseInt(query.getOrDefault("pageSize", "20"));
        int num = Math.max(1, Integer.parseInt(query.getOrDefault("pageNum", "1")));
        JsonArray rows = new JsonArray();
        for (int i = (num - 1) * size; i < Math.min(all.size(), num * size); i++) rows.add(all.get(i));
        JsonObject page = new JsonObject();
        page.addProperty("total", all.size());
        page.add("rows", rows);
        return page;
    }

    private static JsonArray filter(JsonArray items, Predicate<JsonElement> which) {
        JsonArray out = new JsonArray();
        for (JsonElement e : items) if (which.test(e)) out.add(e.deepCopy());
        return out;
    }

    private static String str(JsonElement o, String field) {
        JsonElement v = o == null || !o.isJsonObject() ? null : o.getAsJsonObject().get(field);
        return v == null || v.isJsonNull() ? "" : v.getAsString();
    }

    private static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
    }

    private static byte[] aes(int mode, byte[] input) throws Exception {
        Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
        cipher.init(mode, new SecretKeySpec(setting("app.aes.key").getBytes(StandardCharsets.US_ASCII), "AES"),
                new IvParameterSpec(setting("app.aes.iv").getBytes(StandardCharsets.US_ASCII)));
        return cipher.doFinal(input);
    }

    private static String setting(String name) {
        String value = System.getProperty(name);
        if (value == null) throw new IllegalStateException("setting " + name + " is not set");
        return value;
    }

    static Map<String, String> params(String text) {
        Map<String, String> out = new HashMap<>();
        if (text == null || text.isEmpty()) return out;
        for (String pair : text.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) out.put(URLDecoder.decode(pair.substring(0, eq), StandardCharsets.UTF_8),
                    URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
        }
        return out;
    }

    // ---- translation: signed requests, word by word from words.json ----

    private static String md5(byte[] bytes) throws Exception {
        StringBuilder hex = new StringBuilder();
        for (byte b : MessageDigest.getInstance("MD5").digest(bytes)) hex.append(String.format("%02x", b));
        return hex.toString();
    }

    private static JsonObject error(String code, String msg) {
        JsonObject e = new JsonObject();
        e.addProperty("error_code", code);
        e.addProperty("error_msg", msg);
        return e;
    }

    private JsonObject translateText(Map<String, String> f) throws Exception {
        String q = f.getOrDefault("q", "");
        if (!setting("app.bdfy.appid").equals(f.get("appid"))
                || !md5((f.get("appid") + q + f.get("salt") + setting("app.bdfy.secret")).getBytes(StandardCharsets.UTF_8)).equals(f.get("sign"))) {
            return error("54001", "Invalid Sign");
        }
        JsonObject r = new JsonObject();
        r.addProperty("from", f.get("from"));
        r.addProperty("to", f.get("to"));
        JsonArray lines = new JsonArray();
        for (String line : q.split("\n")) {
            JsonObject t = new JsonObject();
            t.addProperty("src", line);
            t.addProperty("dst", translate(line, f.get("from"), f.get("to")));
            lines.add(t);
        }
        r.add("trans_result", lines);
        return r;
    }

    private JsonObject translatePicture(Map<String, String> q, byte[] image) throws Exception {
        if (image == null) return error("69001", "image missing");
        String tail = q.get("salt") + q.get("cuid") + q.get("mac") + setting("app.bdfy.secret");
        String imageMd5 = md5(image);
        if (!setting("app.bdfy.appid").equals(q.get("appid"))
                || !(md5((q.get("appid") + imageMd5 + tail).getBytes(StandardCharsets.UTF_8)).equals(q.get("sign"))
                || md5((q.get("appid") + imageMd5.toUpperCase() + tail).getBytes(StandardCharsets.UTF_8)).equals(q.get("sign")))) {
            return error("54001", "Invalid Sign");
        }
        String text = pngText(image);
        if (text == null || text.trim().isEmpty()) return error("69005", "no text found in the image");
        String dst = translate(text, q.get("from"), q.get("to"));
        JsonObject data = new JsonObject(), line = new JsonObject();
        data.addProperty("from", q.get("from"));
        data.addProperty("to", q.get("to"));
        data.addProperty("sumSrc", text);
        data.addProperty("sumDst", dst);
        data.addProperty("pasteImg", "");
        line.addProperty("src", text);
        line.addProperty("dst", dst);
        line.addProperty("lineCount", 1);
        line.addProperty("rect", "0 0 0 0");
        line.addProperty("pasteImg", "");
        line.add("points", new JsonArray());
        JsonArray content = new JsonArray();
        content.add(line);
        data.add("content", content);
        JsonObject r = error("0", "success");
        r.add("data", data);
        return r;
    }

    /** Word by word: longest entries of the word list first; unknown words stay as they are. */
    private String translate(String text, String from, String to) {
        Map<String, String> dict = new HashMap<>();
        for (JsonElement w : words) dict.put(str(w, from).toLowerCase(), str(w, to));
        List<String> out = new ArrayList<>();
        if ("zh".equals(from)) {
            for (int i = 0; i < text.length(); ) {
                int j = Math.min(text.length(), i + 6);
                while (j > i + 1 && !dict.containsKey(text.substring(i, j))) j--;
                String piece = text.substring(i, j);
                if (!piece.isBlank()) out.add(dict.getOrDefault(piece, piece));
                i = j;
            }
            return String.join(" ", out);
        }
        String[] tokens = text.trim().split("[\\s,.!?;:]+");
        for (int i = 0; i < tokens.length; ) {
            int n = Math.min(3, tokens.length - i);
            while (n > 1 && !dict.containsKey(String.join(" ", List.of(tokens).subList(i, i + n)).toLowerCase())) n--;
            String piece = String.join(" ", List.of(tokens).subList(i, i + n));
            out.add(dict.getOrDefault(piece.toLowerCase(), piece));
            i += n;
        }
        return String.join("zh".equals(to) ? "" : " ", out);
    }

    /** The bytes of the multipart part named "image". */
    private static byte[] imagePart(HttpExchange ex, byte[] body) {
        String type = ex.getRequestHeaders().getFirst("Content-Type");
        if (type == null || !type.contains("boundary=")) return null;
        byte[] boundary = ("--" + type.substring(type.indexOf("boundary=") + 9).replace("\"", "")).getBytes(StandardCharsets.ISO_8859_1);
        String latin = new String(body, StandardCharsets.ISO_8859_1);
        String b = new String(boundary, StandardCharsets.ISO_8859_1);
        for (int start = latin.indexOf(b); start >= 0; ) {
            int next = latin.indexOf(b, start + b.length());
            if (next < 0) break;
            String part = latin.substring(start + b.length(), next);
            int headerEnd = part.indexOf("\r\n\r\n");
            if (headerEnd > 0 && part.substring(0, headerEnd).contains("name=\"image\"")) {
                String content = part.substring(headerEnd + 4, part.length() - 2);   // drop the CRLF before the boundary
                return content.getBytes(StandardCharsets.ISO_8859_1);
            }
            start = next;
        }
        return null;
    }

    /** The text of the first tEXt (Latin-1; UTF-8 accepted) or iTXt chunk of a PNG, or null. */
    private static String pngText(byte[] png) {
        if (png.length < 8 || png[1] != 'P' || png[2] != 'N' || png[3] != 'G') return null;
        for (int at = 8; at + 8 <= png.length; ) {
            int length = ((png[at] & 0xff) << 24) | ((png[at + 1] & 0xff) << 16) | ((png[at + 2] & 0xff) << 8) | (png[at + 3] & 0xff);
            String chunk = new String(png, at + 4, 4, StandardCharsets.ISO_8859_1);
            if (length < 0 || at + 8 + length > png.length) return null;
            if (chunk.equals("tEXt") || chunk.equals("iTXt")) {
                byte[] data = java.util.Arrays.copyOfRange(png, at + 8, at + 8 + length);
                int zero = 0;
                while (zero < data.length && data[zero] != 0) zero++;
                int from = zero + 1;
                if (chunk.equals("iTXt")) {   // keyword\0 flag method language\0 translated\0 text
                    from += 2;
                    for (int k = 0; k < 2; k++) {
                        while (from < data.length && data[from] != 0) from++;
                        from++;
                    }
                }
                if (from > data.length) return null;
                try {
                    return StandardCharsets.UTF_8.newDecoder().decode(java.nio.ByteBuffer.wrap(data, from, data.length - from)).toString();
                } catch (java.nio.charset.CharacterCodingException latin1) {
                    return new String(data, from, data.length - from, StandardCharsets.ISO_8859_1);
                }
            }
            at += 12 + length;
        }
        return null;
    }
}
