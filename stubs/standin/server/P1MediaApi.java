package standin.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.Base64;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * P1's media and user actions of api/ServiceCenter.do (data: p1/media-*.json, p1/user-*.json; p1/news.json names saved articles):
 * accounts (login, thirdLogin, getUserInfo, sendPWToEmail, userReg, upUserPassword, upUserPhoto,
 * uploadUserInfo), favourites (userPreference, saveListSort, getSavList), and radio, albums (of a radio: getAlbumListByChannelID), DJs,
 * chapters and their comments; categories, radio areas, album lists, DJ pages and the search for
 * radios, chapters, albums and DJs (data: p1/media-lists.json). Replies are {code, msg, data}; code 0 is success. What the app
 * sends (accounts, photos, favourites, comments) persists while the server runs. A code e-mail is
 * written to the mailbox folder (setting standin.mail, default <tmp>/standin-mail-<port>), one file per address.
 */
final class P1MediaApi implements StandInServer.Handler {
    private final Path dir;
    private final Map<String, JsonObject> users = new LinkedHashMap<>();          // id -> user
    private final Map<String, byte[]> photos = new HashMap<>();                   // file name -> picture
    private final Map<String, Map<String, JsonObject>> favourites = new HashMap<>(); // uid -> rid -> item
    private final JsonArray radios, news;
    private final JsonArray albums;
    private final JsonObject lists;
    private final java.util.List<JsonObject> comments = new java.util.ArrayList<>();   // oldest first
    private int ids = 100;

    P1MediaApi(Path dir) throws java.io.IOException {
        this.dir = dir;
        radios = read("media-radios.json").getAsJsonArray();
        news = read("news.json").getAsJsonArray();
        albums = read("media-albums.json").getAsJsonArray();
        lists = read("media-lists.json").getAsJsonObject();
        for (JsonElement c : read("media-comments.json").getAsJsonArray()) comments.add(c.getAsJsonObject());
        for (JsonElement u : read("user-accounts.json").getAsJsonArray()) users.put(u.getAsJsonObject().get("id").getAsString(), u.getAsJsonObject());
    }

    private JsonElement read(String name) throws java.io.IOException {
        return StandInServer.readJson(dir.resolve("p1").resolve(name));
    }

    @Override
    public boolean handle(HttpExchange ex, String path, byte[] body) throws Exception {
        if (path.contains("/p1/photo/") && photos.containsKey(path.substring(path.lastIndexOf('/') + 1))) {
            StandInServer.send(ex, 200, "image/jpeg", photos.get(path.substring(path.lastIndexOf('/') + 1)));
            return true;
        }
        if (path.contains("/p1/media/")) {   // audio files: data/p1/media-<name>; a query (the phrase of a phrasebook recording) is not read
            Path file = dir.resolve("p1").resolve("media-" + path.substring(path.lastIndexOf('/') + 1));
            if (!Files.isRegularFile(file)) return false;
            StandInServer.send(ex, 200, path.endsWith(".png") ? "image/png" : "audio/wav", Files.readAllBytes(file));
            return true;
        }
        if (path.contains("/p1/live/")) {    // a radio's live stream, sent without a length: its audio's 44-byte WAV header naming no length, then its samples over and over at the audio's rate, until the listener closes
            for (JsonElement e : radios) {
                JsonObject r = e.getAsJsonObject();
                if (!path.endsWith("/" + r.get("url").getAsString())) continue;
                byte[] audio = Files.readAllBytes(dir.resolve("p1").resolve("media-" + r.get("audio").getAsString()));
                int rate = java.nio.ByteBuffer.wrap(audio).order(java.nio.ByteOrder.LITTLE_ENDIAN).getInt(28);   // fmt chunk: bytes a second
                java.util.Arrays.fill(audio, 4, 8, (byte) -1);     // RIFF and data sizes: unknown
                java.util.Arrays.fill(audio, 40, 44, (byte) -1);
                ex.getResponseHeaders().set("Content-Type", "audio/wav");
                ex.sendResponseHeaders(200, 0);
                new Thread(() -> {   // a thread of its own: the server answers other requests meanwhile
                    try (java.io.OutputStream out = ex.getResponseBody()) {
                        long start = System.currentTimeMillis();
                        for (long i = 0; ; i++) {
                            out.write(audio[i < 44 ? (int) i : 44 + (int) ((i - 44) % (audio.length - 44))]);
                            if (i % (rate / 10) == 0) {   // a tenth of a second at a time, when its time comes
                                out.flush();
                                Thread.sleep(Math.max(0, start + i * 1000 / rate - System.currentTimeMillis()));
                            }
                        }
                    } catch (java.io.IOException | InterruptedException closed) {
                        // the listener closed the connection: the stream ends
                    }
                }, "live").start();
                return true;
            }
            return false;
        }
        if (!path.endsWith("api/ServiceCenter.do")) return false;
        Map<String, String> p = StandInServer.params(ex.getRequestURI().getRawQuery());
        p.putAll(StandInServer.params(new String(body, StandardCharsets.UTF_8)));
        JsonElement data = answer(ex, p.getOrDefault("action", ""), p);
        if (data == null) return false;
        JsonObject reply = new JsonObject();
        boolean ok = !(data instanceof JsonObject && data.getAsJsonObject().has("error"));
        reply.addProperty("code", ok ? 0 : 1);
        reply.addProperty("msg", ok ? "Success" : data.getAsJsonObject().get("error").getAsString());
        if (ok) reply.add("data", data);
        StandInServer.send(ex, 200, "application/json", reply.toString());
        return true;
    }

    private static JsonObject error(String msg) {
        JsonObject e = new JsonObject();
        e.addProperty("error", msg);
        return e;
    }

    private static JsonArray list(JsonElement... items) {
        JsonArray a = new JsonArray();
        for (JsonElement i : items) a.add(i);
        return a;
    }

    private JsonObject byEmail(String email) {
        for (JsonObject u : users.values()) if (u.get("email").getAsString().equalsIgnoreCase(email)) return u;
        return null;
    }

    /** The user as the app sees it (no password). */
    private static JsonObject view(JsonObject u) {
        JsonObject v = new JsonObject();
        for (String k : new String[]{"id", "name", "email", "photo"}) v.add(k, u.get(k));
        v.add("logo", u.get("photo"));
        return v;
    }

    private JsonElement answer(HttpExchange ex, String action, Map<String, String> p) throws Exception {
        JsonObject user = users.get(p.getOrDefault("uid", ""));
        switch (action) {
            case "login": {
                JsonObject u = byEmail(p.getOrDefault("un", ""));
                return u != null && u.get("pwd").getAsString().equals(p.get("pwd")) ? list(view(u)) : error("wrong e-mail or password");
            }
            case "thirdLogin": {
                String key = p.getOrDefault("plt", "") + ":" + p.getOrDefault("uid", "");
                JsonObject u = null;
                for (JsonObject known : users.values()) if (key.equals(known.has("third") ? known.get("third").getAsString() : null)) u = known;
                if (u == null) {
                    u = newUser(p.getOrDefault("un", ""), "", "");
                    u.addProperty("third", key);
                    u.addProperty("photo", p.getOrDefault("pho", ""));
                }
                return list(view(u));
            }
            case "getUserInfo": {
                JsonObject u = p.containsKey("un") ? byEmail(p.get("un")) : user;
                return u == null ? new JsonArray() : list(view(u));
            }
            case "sendPWToEmail": {
                String email = p.getOrDefault("eml", "");
                if ("1".equals(p.get("tid")) && byEmail(email) == null) return error("e-mail not registered");
                Path box = Paths.get(System.getProperty("standin.mail", System.getProperty("java.io.tmpdir") + "/standin-mail-" + ex.getLocalAddress().getPort()));
                Files.createDirectories(box);
                Files.write(box.resolve(email.replaceAll("[^A-Za-z0-9@._-]", "_")), p.getOrDefault("vef", "").getBytes(StandardCharsets.UTF_8));
                return new JsonArray();
            }
            case "userReg": {
                if (byEmail(p.getOrDefault("eml", "")) != null) return error("e-mail already registered");
                if (p.getOrDefault("pwd", "").length() < 6) return error("password too short");
                return list(view(newUser(p.getOrDefault("un", ""), p.get("eml"), p.get("pwd"))));
            }
            case "upUserPassword": {
                JsonObject u = byEmail(p.getOrDefault("un", ""));
                if (u == null) return error("e-mail not registered");
                u.addProperty("pwd", p.getOrDefault("npw", ""));
                return new JsonArray();
            }
            case "upUserPhoto": {
                if (user == null) return error("not signed in");
                String name = user.get("id").getAsString() + "-" + (++ids) + "." + p.getOrDefault("phe", "jpg");
                photos.put(name, Base64.getDecoder().decode(p.getOrDefault("phc", "")));
                user.addProperty("photo", "http://" + ex.getRequestHeaders().getFirst("Host") + "/p1/photo/" + name);
                return list(view(user));
            }
            case "uploadUserInfo": {
                if (user == null) return error("not signed in");
                if (p.containsKey("unk")) user.addProperty("name", p.get("unk"));
                return list(view(user));
            }
            case "userPreference": {   // pfs: the favourite changes [{id, rid, act add|update|delete, rtp, sn, rne, rul, index}]
                if (user == null) return error("not signed in");
                Map<String, JsonObject> mine = favourites.computeIfAbsent(user.get("id").getAsString(), k -> new LinkedHashMap<>());
                JsonArray done = new JsonArray();
                for (JsonElement e : JsonParser.parseString(p.getOrDefault("pfs", "[]")).getAsJsonArray()) {
                    JsonObject f = e.getAsJsonObject();
                    String rid = f.get("rid").getAsString();
                    if ("delete".equals(f.get("act").getAsString())) mine.remove(rid);
                    else mine.put(rid, f);
                    done.add(f);
                }
                return done;
            }
            case "saveListSort": {     // lst: [{rtp, rid, smk}]
                if (user == null) return error("not signed in");
                Map<String, JsonObject> mine = favourites.getOrDefault(user.get("id").getAsString(), new HashMap<>());
                for (JsonElement e : JsonParser.parseString(p.getOrDefault("lst", "[]")).getAsJsonArray()) {
                    JsonObject f = mine.get(e.getAsJsonObject().get("rid").getAsString());
                    if (f != null) f.add("smk", e.getAsJsonObject().get("smk"));
                }
                return new JsonArray();
            }
            case "getSavList": {       // the user's saved items of one kind (rtp, default every kind), each with its TYPE and named from this server's data, in list order
                JsonArray out = new JsonArray();
                if (user == null) return out;
                String rtp = p.get("rtp");
                for (JsonObject f : favourites.getOrDefault(user.get("id").getAsString(), new HashMap<>()).values()) {
                    if (rtp != null && !rtp.equals(f.get("rtp").getAsString())) continue;
                    JsonObject item = new JsonObject();
                    item.add("TYPE", f.get("rtp"));
                    item.add("RID", f.get("rid"));
                    JsonObject own = own(ex, f.get("rtp").getAsString(), f.get("rid").getAsString());
                    item.add("CName", own.has("title") ? own.get("title") : own.get("name"));
                    item.add("CAddr", own.get("url"));
                    item.add("logo", own.get("logo"));
                    item.add("sort_marker", f.has("smk") ? f.get("smk") : f.get("index"));
                    out.add(item);
                }
                return out;
            }
            case "getRadioProgramList": {   // rid, day 0 today / 1 tomorrow: the radio with that day's programmes
                for (JsonElement e : radios) {
                    JsonObject r = e.getAsJsonObject();
                    if (!r.get("id").getAsString().equals(p.get("rid"))) continue;
                    String live = "http://" + ex.getRequestHeaders().getFirst("Host") + "/" + r.get("url").getAsString();
                    JsonObject radio = new JsonObject();
                    radio.add("id", r.get("id"));
                    radio.add("name", r.get("name"));
                    radio.addProperty("url", live);
                    radio.addProperty("logo", "http://" + ex.getRequestHeaders().getFirst("Host") + "/p1/media/" + r.get("logo").getAsString());
                    JsonArray programs = r.getAsJsonArray("program").get("1".equals(p.get("day")) ? 1 : 0).getAsJsonArray().deepCopy();
                    for (JsonElement pr : programs) pr.getAsJsonObject().addProperty("url", live);
                    JsonObject day = new JsonObject();
                    day.add("id", r.get("id"));
                    day.add("name", r.get("name"));
                    day.add("radio", radio);
                    day.add("program", programs);
                    return list(day);
                }
                return new JsonArray();
            }
            case "getAlbumDetails": {   // amd, pno (pages of 20), csb asc|desc: the album with one page of chapters
                for (JsonElement e : albums) {
                    JsonObject a = e.getAsJsonObject();
                    if (!a.get("id").getAsString().equals(p.get("amd"))) continue;
                    String host = "http://" + ex.getRequestHeaders().getFirst("Host") + "/";
                    java.util.List<JsonObject> all = new java.util.ArrayList<>();
                    for (JsonElement c : a.getAsJsonArray("chapters")) all.add(chapterItem(c, host));
                    if ("desc".equals(p.get("csb"))) java.util.Collections.reverse(all);
                    int page = Math.max(1, Integer.parseInt(p.getOrDefault("pno", "1")));
                    JsonArray chapters = new JsonArray();
                    for (int i = (page - 1) * 20; i < Math.min(all.size(), page * 20); i++) chapters.add(all.get(i));
                    JsonObject album = a.deepCopy();
                    album.remove("chapters");
                    album.add("dj", djsOf(a.get("id").getAsString()));
                    album.addProperty("chapters_count", String.valueOf(all.size()));
                    JsonObject details = new JsonObject();
                    details.add("id", a.get("id"));
                    details.add("name", a.get("name"));
                    details.add("album", album);
                    details.add("chapters", chapters);
                    if (page * 20 < all.size()) {
                        JsonObject more = new JsonObject();
                        more.addProperty("next_page", String.valueOf(page + 1));
                        details.add("more", more);
                    }
                    return list(details);
                }
                return new JsonArray();
            }
            case "getAlbumListByChannelID": {   // chi: the albums of a radio (their "channel"), without chapters
                JsonArray out = new JsonArray();
                for (JsonElement e : albums) {
                    JsonObject a = e.getAsJsonObject();
                    if (!a.has("channel") || !a.get("channel").getAsString().equals(p.get("chi"))) continue;
                    out.add(albumItem(a));
                }
                return out;
            }
            case "getAlbumList": {     // pno (pages of 20): every album, then a next_page marker when more follow
                java.util.List<JsonObject> all = new java.util.ArrayList<>();
                for (JsonElement e : albums) all.add(albumItem(e.getAsJsonObject()));
                return paged(all, p.get("pno"), "");
            }
            case "getCategory": {      // pad: the category's items (media-lists.json "categories", of one kind)
                JsonArray out = new JsonArray();
                for (JsonElement c : lists.getAsJsonArray("categories")) {
                    if (!c.getAsJsonObject().get("id").getAsString().equals(p.get("pad"))) continue;
                    if ("album".equals(c.getAsJsonObject().get("kind").getAsString())) {
                        for (JsonElement e : albums) out.add(albumItem(e.getAsJsonObject()));
                    }
                }
                return out;
            }
            case "getRadioAreas": {    // pad: the radios of the area
                JsonArray out = new JsonArray();
                for (JsonElement area : lists.getAsJsonArray("areas")) {
                    if (!area.getAsJsonObject().get("id").getAsString().equals(p.get("pad"))) continue;
                    for (JsonElement name : area.getAsJsonObject().getAsJsonArray("radios")) {
                        for (JsonElement r : radios) {
                            if (r.getAsJsonObject().get("name").equals(name)) out.add(radioItem(ex, r.getAsJsonObject()));
                        }
                    }
                }
                return out;
            }
            case "getDJDetails": {     // djd: the DJ, as its "dj_info"
                JsonObject dj = dj(p.get("djd"));
                if (dj == null) return new JsonArray();
                JsonObject entry = new JsonObject();
                entry.add("id", dj.get("id"));
                entry.add("dj_info", djItem(dj));
                return list(entry);
            }
            case "getDJAlbumList": {   // djd: the DJ's albums
                JsonArray out = new JsonArray();
                JsonObject dj = dj(p.get("djd"));
                for (JsonElement e : albums) {
                    if (dj != null && dj.getAsJsonArray("albums").contains(e.getAsJsonObject().get("id"))) out.add(albumItem(e.getAsJsonObject()));
                }
                return out;
            }
            case "getDJChaptersList": {   // djd, pno (pages of 20): the chapters of the DJ's albums, then a "more" marker
                java.util.List<JsonObject> all = new java.util.ArrayList<>();
                JsonObject dj = dj(p.get("djd"));
                if (dj != null) for (JsonElement c : chapters(dj, "http://" + ex.getRequestHeaders().getFirst("Host") + "/")) all.add(c.getAsJsonObject());
                return paged(all, p.get("pno"), "more");
            }
            case "search": {           // rtp radio, chapter, album or dj; kwd in the name; brn the first, rct how many
                String kwd = p.getOrDefault("kwd", "").trim().toLowerCase(java.util.Locale.ROOT);
                java.util.List<JsonObject> hits = new java.util.ArrayList<>();
                JsonArray kind = "radio".equals(p.get("rtp")) ? radios : "album".equals(p.get("rtp")) ? albums
                        : "dj".equals(p.get("rtp")) ? lists.getAsJsonArray("djs")
                        : "chapter".equals(p.get("rtp")) ? chapters(null, "http://" + ex.getRequestHeaders().getFirst("Host") + "/") : new JsonArray();
                for (JsonElement e : kind) {
                    JsonObject o = e.getAsJsonObject();
                    if (kwd.isEmpty() || !o.get("name").getAsString().toLowerCase(java.util.Locale.ROOT).contains(kwd)) continue;
                    hits.add(kind == radios ? radioItem(ex, o) : kind == albums ? albumItem(o) : "dj".equals(p.get("rtp")) ? djItem(o) : o);
                }
                int from = Math.min(hits.size(), Math.max(0, Integer.parseInt(p.getOrDefault("brn", "0"))));
                JsonArray out = new JsonArray();
                for (int i = from; i < Math.min(hits.size(), from + Integer.parseInt(p.getOrDefault("rct", "10"))); i++) out.add(hits.get(i));
                return out;
            }
            case "getCommentList": {   // rtp, rid, rct (count), mcd (last id shown, -1 from the newest): newest first
                java.util.List<JsonObject> mine = new java.util.ArrayList<>();
                for (JsonObject c : comments) if (c.get("rtp").getAsString().equals(p.get("rtp")) && c.get("rid").getAsString().equals(p.get("rid"))) mine.add(0, c);
                int from = 0;
                for (int i = 0; i < mine.size(); i++) if (mine.get(i).get("id").getAsString().equals(p.get("mcd"))) from = i + 1;
                int count = Integer.parseInt(p.getOrDefault("rct", "20"));
                JsonArray out = new JsonArray();
                for (int i = from; i < Math.min(mine.size(), from + count); i++) {
                    JsonObject c = mine.get(i).deepCopy();
                    c.addProperty("comment_count", mine.size());
                    out.add(c);
                }
                return out;
            }
            case "upComment": {        // rtp, rid, ctt (text), cps (play position) of the signed-in user
                if (user == null) return error("not signed in");
                if (p.getOrDefault("ctt", "").isEmpty()) return error("empty comment");
                JsonObject c = new JsonObject();
                c.addProperty("id", "m" + (++ids));
                c.addProperty("rtp", p.getOrDefault("rtp", ""));
                c.addProperty("rid", p.getOrDefault("rid", ""));
                c.addProperty("content", p.get("ctt"));
                c.addProperty("cps", p.getOrDefault("cps", "0"));
                c.add("nickname", user.get("name"));
                c.add("photo", user.get("photo"));
                c.addProperty("create_time", java.time.LocalDateTime.now().withNano(0).toString().replace('T', ' '));
                comments.add(c);
                return list(c);
            }
            default:
                return null;
        }
    }

    /** An album as lists show it (kind 6): without its chapters, with their count. */
    private static JsonObject albumItem(JsonObject a) {
        JsonObject album = a.deepCopy();
        album.remove("chapters");
        album.addProperty("chapters_count", String.valueOf(a.getAsJsonArray("chapters").size()));
        album.addProperty("type", 6);
        return album;
    }

    /** A chapter as lists show it (kind 7), its file on this server. */
    private static JsonObject chapterItem(JsonElement c, String host) {
        JsonObject chapter = c.getAsJsonObject().deepCopy();
        chapter.addProperty("url", host + chapter.get("url").getAsString());
        chapter.addProperty("type", 7);
        return chapter;
    }

    /** The chapters of the DJ's albums (of every album without a DJ), each with its album. */
    private JsonArray chapters(JsonObject dj, String host) {
        JsonArray all = new JsonArray();
        for (JsonElement e : albums) {
            JsonObject a = e.getAsJsonObject();
            if (dj != null && !dj.getAsJsonArray("albums").contains(a.get("id"))) continue;
            JsonObject album = new JsonObject();
            album.add("id", a.get("id"));
            album.add("name", a.get("name"));
            for (JsonElement c : a.getAsJsonArray("chapters")) {
                JsonObject chapter = chapterItem(c, host);
                chapter.add("album", album);
                all.add(chapter);
            }
        }
        return all;
    }

    /** A radio as lists show it (kind 2), with its live stream and logo. */
    private static JsonObject radioItem(HttpExchange ex, JsonObject r) {
        String host = "http://" + ex.getRequestHeaders().getFirst("Host") + "/";
        JsonObject radio = new JsonObject();
        radio.add("id", r.get("id"));
        radio.add("name", r.get("name"));
        radio.addProperty("url", host + r.get("url").getAsString());
        radio.addProperty("logo", host + "p1/media/" + r.get("logo").getAsString());
        radio.addProperty("type", 2);
        return radio;
    }

    /** The radio (as lists show it) or the article (its news item) a favourite is of; empty for another kind or an id this server lacks. */
    private JsonObject own(HttpExchange ex, String rtp, String rid) {
        for (JsonElement e : "radio".equals(rtp) ? radios : "article".equals(rtp) ? news : new JsonArray()) {
            if (e.getAsJsonObject().get("id").getAsString().equals(rid)) return "radio".equals(rtp) ? radioItem(ex, e.getAsJsonObject()) : e.getAsJsonObject();
        }
        return new JsonObject();
    }

    /** A DJ as lists show it (kind 4). */
    private static JsonObject djItem(JsonObject d) {
        JsonObject dj = d.deepCopy();
        dj.remove("albums");
        dj.addProperty("type", 4);
        return dj;
    }

    private JsonObject dj(String id) {
        for (JsonElement d : lists.getAsJsonArray("djs")) if (d.getAsJsonObject().get("id").getAsString().equals(id)) return d.getAsJsonObject();
        return null;
    }

    /** The DJs of an album. */
    private JsonArray djsOf(String albumId) {
        JsonArray out = new JsonArray();
        for (JsonElement d : lists.getAsJsonArray("djs")) {
            if (d.getAsJsonObject().getAsJsonArray("albums").contains(new com.google.gson.JsonPrimitive(albumId))) out.add(djItem(d.getAsJsonObject()));
        }
        return out;
    }

    /** Page pno (from 1, 20 a page) of all, then a next_page marker (of type moreType) when more follow. */
    private static JsonArray paged(java.util.List<JsonObject> all, String pno, String moreType) {
        int page = Math.max(1, Integer.parseInt(pno == null ? "1" : pno));
        JsonArray out = new JsonArray();
        for (int i = (page - 1) * 20; i < Math.min(all.size(), page * 20); i++) out.add(all.get(i));
        if (page * 20 < all.size()) {
            JsonObject more = new JsonObject();
            more.addProperty("type", moreType);
            more.addProperty("next_page", String.valueOf(page + 1));
            out.add(more);
        }
        return out;
    }

    private JsonObject newUser(String name, String email, String pwd) {
        JsonObject u = new JsonObject();
        u.addProperty("id", "u" + (++ids));
        u.addProperty("name", name);
        u.addProperty("email", email == null ? "" : email);
        u.addProperty("pwd", pwd == null ? "" : pwd);
        u.addProperty("photo", "");
        users.put(u.get("id").getAsString(), u);
        return u;
    }
}
