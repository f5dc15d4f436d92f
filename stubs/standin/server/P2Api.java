/*
 * Stand-in for the MVP program's (P2) server, which can't be had: the omnimedia-app-appconfig /
 * omnimedia-app-universal calls of start-up, language, home, feeds, pop-ups and push
 * (mvp/model/api/service), answered as BaseResponse {code, message, data, timestamp}, and the images
 * the config names. Data: data/p2 (frame.json, articles.json, popups.json, img/). A text object
 * {"Chinese": .., "Italian": ..} stands for the text in the language asked for; "~/" starts a URL on
 * this server. Push tokens and buried points the app posts are kept while it runs.
 */
package standin.server;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import com.sun.net.httpserver.HttpExchange;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;

public final class P2Api implements StandInServer.Handler {
    private static final Gson GSON = new Gson();
    /** The one running, for tests that look at what the app posted. */
    public static volatile P2Api current;

    private final Path dir;
    private final JsonObject frame;
    private final JsonArray articles, popups;
    public final List<JsonObject> pushTokens = new ArrayList<>(), buriedPoints = new ArrayList<>();

    public P2Api(Path data) throws IOException {
        dir = data.resolve("p2");
        frame = read("frame.json").getAsJsonObject();
        articles = read("articles.json").getAsJsonArray();
        popups = read("popups.json").getAsJsonArray();
        current = this;
    }

    private JsonElement read(String name) throws IOException {
        return StandInServer.readJson(dir.resolve(name));
    }

    @Override
    public boolean handle(HttpExchange ex, String path, byte[] body) throws Exception {
        Map<String, String> q = StandInServer.params(ex.getRequestURI().getRawQuery());
        String base = "http://127.0.0.1:" + ex.getLocalAddress().getPort() + "/";
        String lang = "Italian".equals(q.get("language")) ? "Italian" : "Chinese";
        JsonElement data;
        if (path.startsWith("/p2/img/")) {
            Path file = dir.resolve("img").resolve(path.substring(8)).normalize();
            if (!file.startsWith(dir.resolve("img")) || !Files.isRegularFile(file)) return false;
            StandInServer.send(ex, 200, "image/png", Files.readAllBytes(file));
            return true;
        } else if (path.endsWith("/appConfig/getBaseFrame")) {
            JsonObject config = frame.deepCopy();
            config.addProperty("language", lang);
            data = config;
        } else if (path.endsWith("/appConfig/getPopupMessages")) {
            JsonArray list = new JsonArray();
            for (JsonElement p : popups) if (lang.equals(p.getAsJsonObject().get("language").getAsString())) list.add(p);
            data = list;
        } else if (path.endsWith("/articleList/getArticleList") || path.endsWith("/articleList/getSpecialArticleList")) {
            String type = q.containsKey("typeId") ? q.get("typeId") : q.get("specialId");
            String before = q.get("timePoint");
            List<JsonObject> found = new ArrayList<>();
            for (JsonElement a : articles) {
                JsonObject o = a.getAsJsonObject();
                String released = o.get("releaseTime").getAsString();
                if (o.get("typeId").getAsString().equals(type) && (before == null || released.compareTo(before) <= 0)) found.add(o);
            }
            found.sort((x, y) -> y.get("releaseTime").getAsString().compareTo(x.get("releaseTime").getAsString()));
            int limit = Math.max(1, number(q.get("limit"), 10)), page = Math.max(1, number(q.get("page"), 1));
            JsonArray records = new JsonArray();
            for (int i = (page - 1) * limit; i < Math.min(found.size(), page * limit); i++) records.add(found.get(i));
            JsonObject result = new JsonObject();
            result.add("records", records);
            result.addProperty("total", found.size());
            data = result;
        } else if (path.endsWith("/contentInteractive/addPushToken") || path.endsWith("/contentInteractive/addBuriedPoint")) {
            JsonObject sent = JsonParser.parseString(new String(body, StandardCharsets.UTF_8)).getAsJsonObject();
            (path.endsWith("addPushToken") ? pushTokens : buriedPoints).add(sent);
            data = null;
        } else {
            return false;
        }
        JsonObject reply = new JsonObject();
        reply.addProperty("code", 200);
        reply.addProperty("message", "success");
        reply.add("data", data == null ? null : resolve(data, lang, base));
        reply.addProperty("timestamp", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date()));
        StandInServer.send(ex, 200, "application/json", GSON.toJson(reply));
        return true;
    }

    private static int number(String text, int otherwise) {
        try {
            return Integer.parseInt(text);
        } catch (RuntimeException e) {
            return otherwise;
        }
    }

    /** Picks the language's text out of {"Chinese", "Italian"} objects and makes "~/" URLs absolute. */
    private static JsonElement resolve(JsonElement e, String lang, String base) {
        if (e.isJsonArray()) {
            JsonArray out = new JsonArray();
            for (JsonElement x : e.getAsJsonArray()) out.add(resolve(x, lang, base));
            return out;
        }
        if (e.isJsonObject()) {
            JsonObject o = e.getAsJsonObject();
            if (o.size() == 2 && o.has("Chinese") && o.has("Italian")) return resolve(o.get(lang), lang, base);
            JsonObject out = new JsonObject();
            for (Map.Entry<String, JsonElement> x : o.entrySet()) out.add(x.getKey(), resolve(x.getValue(), lang, base));
            return out;
        }
        boolean url = e.isJsonPrimitive() && e.getAsJsonPrimitive().isString() && e.getAsString().startsWith("~/");
        return url ? new JsonPrimitive(base + e.getAsString().substring(2)) : e;
    }
}
