package com.pelsarix.cinitalia.mvp;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.pelsarix.cinitalia.app.login.LoginMode;
import com.pelsarix.cinitalia.app.login.UserManager;
import com.pelsarix.cinitalia.mvp.model.entity.ThirdPlatformUser;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URI;
import java.net.URL;
import java.nio.charset.StandardCharsets;

/** What P2's tests ask of the stand-in server directly (to set up or check its side), and waiting for replies. */
public final class P2Server {
    private P2Server() {
    }

    public interface Check {
        boolean ok() throws Exception;
    }

    /** GET or POST (body not null) a path of P2's API; the "data" of the reply. */
    public static JsonObject call(String path, String body) throws Exception {
        URI base = URI.create(System.getProperty("p2.api.url"));
        HttpURLConnection c = (HttpURLConnection) new URL(base.resolve(path).toString()).openConnection();
        if (body != null) {
            c.setDoOutput(true);
            c.setRequestProperty("Content-Type", "application/json");
            try (OutputStream out = c.getOutputStream()) {
                out.write(body.getBytes(StandardCharsets.UTF_8));
            }
        }
        try (InputStream in = c.getInputStream()) {
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            in.transferTo(bytes);
            return JsonParser.parseString(bytes.toString(StandardCharsets.UTF_8)).getAsJsonObject();
        }
    }

    /** Signs a user in on the server and in the app, as a successful LoginPresenter.login leaves them. */
    public static ThirdPlatformUser signIn(String nickname) throws Exception {
        String json = "{\"platform\":\"QQ\",\"openId\":\"" + nickname + "-1\",\"nickname\":\"" + nickname + "\"}";
        call("/omnimedia-app-universal/user/thirdPartyLogin", json);
        ThirdPlatformUser user = new com.google.gson.Gson().fromJson(json, ThirdPlatformUser.class);
        UserManager.getInstance().updateLoginState(true, LoginMode.QQ, user);
        return user;
    }

    /** Row pos of a list as shown: the list is laid out on a phone-sized area first. */
    public static android.view.View row(androidx.recyclerview.widget.RecyclerView list, int pos) {
        list.measure(android.view.View.MeasureSpec.makeMeasureSpec(1080, android.view.View.MeasureSpec.EXACTLY),
                android.view.View.MeasureSpec.makeMeasureSpec(4000, android.view.View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 4000);
        return list.findViewHolderForAdapterPosition(pos).itemView;
    }

    public static String rowText(androidx.recyclerview.widget.RecyclerView list, int pos, int id) {
        return ((android.widget.TextView) row(list, pos).findViewById(id)).getText().toString();
    }

    /** Runs the main looper for a while, for replies that change nothing to wait on. */
    public static void settle(long millis) throws Exception {
        for (long end = System.currentTimeMillis() + millis; System.currentTimeMillis() < end; ) {
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(20));   // the app's delays too
            Thread.sleep(20);
        }
    }

    /** Runs the main looper until the condition holds (replies come on Rx's io threads), at most 10 s. */
    public static void await(Check condition) throws Exception {
        for (int i = 0; i < 500 && !condition.ok(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(20));   // the app's delays too
            Thread.sleep(20);
        }
        shadowOf(Looper.getMainLooper()).idle();
    }
}
