/*
 * Stand-in for the oldest program's (P1) service, which can't be had: GET
 * api/ServiceCenter.do?action=<action>&...&format=json (cn.soltetro.protocol.BaseProtocolPage), for
 * the start, feeds, lists, topics, articles, phrasebook, settings, feedback and push actions.
 * Answers {"code":0,"data":...}, computed from data/p1 (news.json, conf.json, phrasebook.json,
 * feed.json: rows of radio, album, DJ, category and list items, app offers and a news live that one
 * section's flow shows before its news, and the topics; its radios are named as in media-radios.json) and from what the app sent (feedback,
 * push clicks and article reads persist while it runs). Other actions, the search among them, are
 * left to the next handler (P1MediaApi). Files under /p1/files/ and /p1/img/ come
 * from data/p1/files and data/p1/img.
 */
package standin.server;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Predicate;

public final class P1Api implements StandInServer.Handler {
    /** The running instance, for tests that look at what the app sent. */
    public static volatile P1Api current;

    private final JsonArray news, phrasebook, radios;
    private final JsonObject conf, feed;
    public final List<Map<String, String>> feedbacks = new ArrayList<>();
    public final Map<String, Integer> pushClicks = new HashMap<>();
    private final Map<String, Integer> reads = new HashMap<>();
    private final Path files;

    public P1Api(Path dir) throws IOException {
        news = read(dir, "news.json").getAsJsonArray();
        phrasebook = read(dir, "phrasebook.json").getAsJsonArray();
        conf = read(dir, "conf.json").getAsJsonObject();
        feed = read(dir, "feed.json").getAsJsonObject();
        radios = read(dir, "media-radios.json").getAsJsonArray();
        files = dir.resolve("p1").resolve("files").toAbsolutePath().normalize();
        current = this;
    }

    private static JsonElement read(Path dir, String name) throws IOException {
        return StandInServer.readJson(dir.resolve("p1").resolve(name));
    }

    /** Sends the file name of folder; false when there is none. */
    private static boolean serve(HttpExchange ex, Path folder, String name, String type) throws IOException {
        Path file = folder.resolve(name).normalize();
        if (!file.startsWith(folder) || !Files.isRegularFile(file)) return false;
        StandInServer.send(ex, 200, type, Files.readAllBytes(file));
        return true;
    }

    @Override
    public synchronized boolean handle(HttpExchange ex, String path, byte[] body) throws Exception {
        if (path.startsWith("/p1/files/")) return serve(ex, files, path.substring(10), "application/octet-stream");   // files the app downloads (update APK, PDFs)
        if (path.startsWith("/p1/img/")) return serve(ex, files.resolveSibling("img"), path.substring(8), "image/png");   // the pictures the data names
        if (!path.endsWith("api/ServiceCenter.do")) return false;
        Map<String, String> q = StandInServer.params(ex.getRequestURI().getRawQuery());
        String base = "http://" + ex.getRequestHeaders().getFirst("Host");
        String rtp = q.getOrDefault("rtp", ""), rid = q.getOrDefault("rid", ""), tid = q.getOrDefault("tid", "");
        int pno = Math.max(1, num(q.get("pno"), 1)), pse = Math.max(1, num(q.get("pse"), 10));
        JsonElement data;
        switch (q.getOrDefault("action", "")) {
            case "getConf": {   // a newer version is offered to an app older than it
                JsonObject c = conf.getAsJsonObject("conf").deepCopy(), update = conf.getAsJsonObject("update");
                if (num(q.get("ver"), 0) < update.get("version").getAsInt()) {
                    c.addProperty("fullapk", base + str(update, "apk"));
                    c.addProperty("updatestr", str(update, "notes"));
                    c.addProperty("force", str(update, "force"));
                }
                data = c;
                break;
            }
            case "CNGetLanguageList": data = conf.getAsJsonArray("languages"); break;
            case "getRecommendSlide": {
                JsonArray out = new JsonArray();
                for (JsonObject a : select(a -> has(a, "big_pic") && inSection(a, rtp))) {
                    JsonObject s = new JsonObject();
                    s.addProperty("pic_url", base + str(a, "big_pic"));
                    s.addProperty("hint_text", str(a, "title"));
                    s.add("action", action(a, base));
                    out.add(s);
                }
                data = out;
                break;
            }
            case "getRecommendTriple": {   // the section's classify header: its lists
                JsonArray cells = new JsonArray();
                for (JsonElement e : conf.getAsJsonArray("sections")) {
                    JsonObject s = e.getAsJsonObject();
                    if (!str(s, "rtp").equals(rtp)) continue;
                    JsonObject list = new JsonObject();
                    list.addProperty("rid", "");
                    list.addProperty("tid", str(s, "tid"));
                    list.addProperty("name", str(s, "name"));
                    JsonObject act = new JsonObject();
                    act.addProperty("event", "click");
                    act.addProperty("do", "article_list");
                    act.add("article_list", list);
                    cells.add(cell(str(s, "name"), "", act));
                }
                data = triple(cells.size() == 0 ? new JsonArray() : one(row("4x1_pic", "", cells)));
                break;
            }
            case "getRecommendFlow": {   // the feed's rows of its section, then one titled row per article (the home flow "info" lists all news)
                List<JsonObject> rows = new ArrayList<>();
                if (str(feed, "rtp").equals(rtp)) {
                    for (JsonElement r : feed.getAsJsonArray("rows")) rows.add(feedRow(r.getAsJsonObject(), base));
                }
                for (JsonObject a : select(a -> "info".equals(rtp) || inSection(a, rtp))) {
                    rows.add(row("1x3", str(a, "title"), one(cell(str(a, "title"), base + str(a, "small_pic"), action(a, base)))));
                }
                JsonArray shown = new JsonArray();
                for (JsonObject r : page(rows, pno, pse)) shown.add(r);
                data = triple(shown);
                break;
            }
            case "getSpecialList":   // rid: a topic with its articles
            case "getSubjectList": {
                data = new JsonArray();
                for (JsonElement e : feed.getAsJsonArray("topics")) {
                    JsonObject t = e.getAsJsonObject();
                    if (!str(t, "id").equals(rid)) continue;
                    JsonObject head = new JsonObject(), topic = new JsonObject();
                    head.addProperty("text", str(t, "title"));
                    head.addProperty("pic_url", base + str(t, "pic"));
                    JsonArray articles = new JsonArray();
                    for (JsonElement id : t.getAsJsonArray("articles")) {
                        for (JsonElement a : items(select(x -> str(x, "id").equals(id.getAsString())), base)) {
                            a.getAsJsonObject().addProperty("name", str(a.getAsJsonObject(), "title"));
                            a.getAsJsonObject().add("article_type", a.getAsJsonObject().get("article"));
                            articles.add(a);
                        }
                    }
                    topic.add("title", head);
                    topic.add("data", articles);
                    data.getAsJsonArray().add(topic);
                }
                break;
            }
            case "getArticleList":
                data = items(page(select(a -> (rid.isEmpty() || str(a, "rtp").equals(rid)) && (tid.isEmpty() || str(a, "tid").equals(tid))), pno, pse), base);
                break;
            case "CNGetSelectedList":   // the list's header: its newest article with a picture
                data = items(page(select(a -> has(a, "big_pic") && (tid.isEmpty() || str(a, "tid").equals(tid))), 1, 1), base);
                for (JsonElement e : data.getAsJsonArray()) e.getAsJsonObject().addProperty("icon", e.getAsJsonObject().get("big_pic").getAsString());
                break;
            case "CNGetSelectedNewsList": data = items(page(select(a -> has(a, "big_pic")), pno, pse), base); break;
            case "CNGetMostRead": {
                List<JsonObject> all = select(a -> true);
                all.sort((x, y) -> reads.getOrDefault(str(y, "id"), 0) - reads.getOrDefault(str(x, "id"), 0));
                data = items(page(all, pno, pse), base);
                break;
            }
            case "GetArticleDetails": {
                String aid = q.getOrDefault("aid", "");
                reads.merge(aid, 1, Integer::sum);
                data = items(select(a -> str(a, "id").equals(aid)), base);
                break;
            }
            case "getZYTranslateList": {
                JsonArray out = new JsonArray();
                for (JsonElement e : phrasebook) {
                    JsonObject m = e.getAsJsonObject().deepCopy();
                    m.remove("groups");
                    m.addProperty("parent_menu", "");
                    out.add(m);
                }
                data = out;
                break;
            }
            case "getZYTranslateDetail": {
                JsonArray out = new JsonArray();
                for (JsonElement e : phrasebook) {
                    JsonObject m = e.getAsJsonObject();
                    if (!str(m, "menu").equals(q.get("pad"))) continue;
                    JsonObject d = new JsonObject();
                    d.addProperty("parent_name", str(m, "name"));
                    d.addProperty("parent_menu", str(m, "menu"));
                    d.add("son", StandInServer.absolute(m.get("groups"), base + "/", "/p1/"));
                    out.add(d);
                }
                data = out;
                break;
            }
            case "userFeedback": {
                String cnt = q.getOrDefault("cnt", "").trim();
                if (cnt.isEmpty()) {
                    StandInServer.send(ex, 400, "text/plain", "empty feedback");
                    return true;
                }
                Map<String, String> f = new HashMap<>(q);
                feedbacks.add(f);
                JsonObject r = new JsonObject();
                r.addProperty("id", String.valueOf(feedbacks.size()));
                r.addProperty("content", cnt);
                data = one(r);
                break;
            }
            case "clickPush": {
                String hid = q.getOrDefault("hid", "");
                JsonObject r = new JsonObject();
                r.addProperty("hid", hid);
                r.addProperty("clicks", pushClicks.merge(hid, 1, Integer::sum));
                data = r;
                break;
            }
            default: return false;
        }
        JsonObject reply = new JsonObject();
        reply.addProperty("code", 0);
        reply.add("data", data);
        StandInServer.send(ex, 200, "application/json", new Gson().toJson(reply));
        return true;
    }

    private List<JsonObject> select(Predicate<JsonObject> p) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : news) if (p.test(e.getAsJsonObject())) out.add(e.getAsJsonObject());
        return out;
    }

    private static boolean inSection(JsonObject a, String rtp) {
        return "home".equals(rtp) || str(a, "rtp").equals(rtp);
    }

    private static <T> List<T> page(List<T> all, int pno, int pse) {
        int from = Math.min(all.size(), (pno - 1) * pse);
        return all.subList(from, Math.min(all.size(), from + pse));
    }

    /** An article as the list pages read it (GetArticleListPageData / GetArticleDetailsPageData). */
    private static JsonArray items(List<JsonObject> list, String base) {
        JsonArray out = new JsonArray();
        for (JsonObject a : list) {
            // paths under /p1/ and /media/ (web/media: the video clip) become URLs on this server
            JsonObject o = StandInServer.absolute(StandInServer.absolute(a, base + "/", "/p1/"), base + "/", "/media/").getAsJsonObject();
            o.remove("rtp");
            o.addProperty("article_id", str(a, "id"));
            o.addProperty("article_name", str(a, "title"));
            out.add(o);
        }
        return out;
    }

    private static JsonObject action(JsonObject a, String base) {
        JsonObject act = new JsonObject();
        act.addProperty("event", "click");
        act.addProperty("do", "article_details");
        act.addProperty("article_id", str(a, "id"));
        act.add("article_details", items(List.of(a), base).get(0));
        return act;
    }

    /** A row of the feed: each cell's action carries its data, or the radio it names. */
    private JsonObject feedRow(JsonObject r, String base) {
        JsonArray cells = new JsonArray();
        for (JsonElement e : r.getAsJsonArray("cells")) {
            JsonObject c = e.getAsJsonObject(), act = new JsonObject();
            JsonElement payload = c.has("radio") ? radio(str(c, "radio"), base) : StandInServer.absolute(c.get("data"), base + "/", "/p1/");
            if (c.has("live")) {   // a news live names its stream last in its id: id|position|start_time|url
                payload.getAsJsonObject().addProperty("id", str(payload.getAsJsonObject(), "id") + "|" + base + str(c, "live"));
            }
            act.addProperty("event", c.has("event") ? str(c, "event") : "click");
            act.addProperty("do", str(c, "do"));
            act.add(str(c, "do"), payload);
            cells.add(cell(str(c, "text"), c.has("radio") ? str(payload.getAsJsonObject(), "logo") : "", act));
        }
        return row("1x3", str(r, "title"), cells);
    }

    /** The radio of that name, with its live stream and logo. */
    private JsonObject radio(String name, String base) {
        JsonObject out = new JsonObject();
        for (JsonElement e : radios) {
            JsonObject r = e.getAsJsonObject();
            if (!str(r, "name").equals(name)) continue;
            out.add("id", r.get("id"));
            out.add("name", r.get("name"));
            out.addProperty("url", base + "/" + str(r, "url"));
            out.addProperty("logo", base + "/p1/media/" + str(r, "logo"));
        }
        return out;
    }

    private static JsonObject cell(String text, String pic, JsonObject act) {
        JsonObject bg = new JsonObject(), title = new JsonObject(), c = new JsonObject();
        bg.addProperty("pic_url", pic);
        bg.add("action", act);
        title.addProperty("text", text);
        c.add("background", bg);
        c.add("title", title);
        return c;
    }

    private static JsonObject row(String layout, String title, JsonArray content) {
        JsonObject r = new JsonObject();
        r.addProperty("layout", layout);
        r.addProperty("title", title);
        r.add("content", content);
        return r;
    }

    private static JsonObject triple(JsonArray rows) {
        JsonObject t = new JsonObject(), title = new JsonObject();
        title.addProperty("text", "");
        t.add("title", title);
        t.add("data", rows);
        return t;
    }

    private static JsonArray one(JsonElement e) {
        JsonArray a = new JsonArray();
        a.add(e);
        return a;
    }

    private static boolean has(JsonObject o, String k) {
        return !str(o, k).isEmpty();
    }

    private static String str(JsonObject o, String k) {
        return o.has(k) && !o.get(k).isJsonNull() ? o.get(k).getAsString() : "";
    }

    private static int num(String s, int dflt) {
        try {
            return Integer.parseInt(s.trim());
        } catch (Exception e) {
            return dflt;
        }
    }
}
