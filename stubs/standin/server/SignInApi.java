/*
 * Stand-in for the user-info services the base library's sign-in helpers call after the platform SDK
 * has answered (QQTools -> graph.qq.com, WeiboTools -> api.weibo.com, TwitterClient/TwitterOauthClient
 * -> api.twitter.com, WxApiProvider -> api.weixin.qq.com), which can't be had here. Each host is pointed
 * here by a setting (app.qq.base .../qq/, app.weibo.base .../weibo/, app.twitter.base .../twitter/,
 * app.wx.base at the root). The user is made from what the app sent: its id is the openid/uid/code
 * the SDK stand-in gave, its nickname the setting standin.signin.nickname or else that id.
 * WeChat's QR sign-in first asks /cgi-bin/token (app id and secret) and /cgi-bin/ticket/getticket (that
 * token) for the ticket it signs with; both are derived from what was sent.
 * Twitter: a user looked up by id needs the app's key (setting app.twitter.token) as bearer; the code is traded
 * for a user token only for the app's client id and redirect address (settings app.twitter.clientid,
 * app.twitter.redirect); "me" needs that user token.
 * A call without an access token is refused (401).
 */
package standin.server;

import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;

import java.nio.charset.StandardCharsets;
import java.util.Map;

final class SignInApi implements StandInServer.Handler {
    @Override
    public boolean handle(HttpExchange ex, String path, byte[] body) throws Exception {
        if (!path.startsWith("/qq/") && !path.startsWith("/weibo/") && !path.startsWith("/twitter/") && !path.startsWith("/sns/") && !path.startsWith("/cgi-bin/")) {
            return false;
        }
        Map<String, String> q = StandInServer.params(ex.getRequestURI().getRawQuery());
        q.putAll(StandInServer.params(new String(body, StandardCharsets.UTF_8)));
        String bearer = String.valueOf(ex.getRequestHeaders().getFirst("Authorization")).replace("Bearer ", "");
        JsonObject r = new JsonObject();
        String id;
        if (path.equals("/qq/user/get_user_info") && has(q, "access_token")) {
            id = q.get("openid");
            r.addProperty("ret", 0);
            r.addProperty("nickname", name(id));
            r.addProperty("figureurl_qq_1", "");
        } else if (path.equals("/weibo/2/users/show.json") && has(q, "access_token")) {
            id = q.get("uid");
            r.addProperty("id", id);
            r.addProperty("screen_name", name(id));
            r.addProperty("profile_image_url", "");
        } else if (path.equals("/twitter/2/oauth2/token") && has(q, "code") && String.valueOf(q.get("client_id")).equals(System.getProperty("app.twitter.clientid"))
                && String.valueOf(q.get("redirect_uri")).equals(System.getProperty("app.twitter.redirect"))) {
            r.addProperty("access_token", q.get("code"));   // the token names the user who signed in
            r.addProperty("token_type", "bearer");
            r.addProperty("expires_in", 7200);
            r.addProperty("scope", "users.read");
        } else if (path.startsWith("/twitter/2/users/") && !bearer.isEmpty() && !bearer.equals("null")
                && path.endsWith("/me") != bearer.equals(System.getProperty("app.twitter.token"))) {
            id = path.endsWith("/me") ? bearer : path.substring(path.lastIndexOf('/') + 1);
            JsonObject u = new JsonObject();
            u.addProperty("id", id);
            u.addProperty("name", name(id));
            u.addProperty("username", id);
            u.addProperty("profile_image_url", "");
            r.add("data", u);
        } else if (path.equals("/sns/oauth2/access_token") && has(q, "code")) {
            r.addProperty("access_token", q.get("code"));
            r.addProperty("expires_in", 7200);
            r.addProperty("refresh_token", q.get("code"));
            r.addProperty("openid", q.get("code"));   // the code the WeChat stand-in gave names the user
            r.addProperty("scope", "snsapi_userinfo");
        } else if (path.equals("/sns/userinfo") && has(q, "access_token")) {
            id = q.get("openid");
            r.addProperty("openid", id);
            r.addProperty("nickname", name(id));
            r.addProperty("headimgurl", "");
        } else if (path.equals("/cgi-bin/token") && has(q, "appid") && has(q, "secret")) {
            r.addProperty("access_token", q.get("appid") + "." + Integer.toHexString(q.get("secret").hashCode()));
            r.addProperty("expires_in", 7200);
        } else if (path.equals("/cgi-bin/ticket/getticket") && has(q, "access_token")) {
            r.addProperty("errcode", 0);
            r.addProperty("errmsg", "ok");
            r.addProperty("ticket", Integer.toHexString((q.get("access_token") + "/" + q.get("type")).hashCode()));
            r.addProperty("expires_in", 7200);
        } else {
            StandInServer.send(ex, 401, "application/json", "{\"error\":\"no access token\"}");
            return true;
        }
        StandInServer.send(ex, 200, "application/json", r.toString());
        return true;
    }

    private static boolean has(Map<String, String> q, String key) {
        return q.get(key) != null && !q.get(key).isEmpty();
    }

    private static String name(String id) {
        return System.getProperty("standin.signin.nickname", id);
    }
}
