// Stand-in for the Baidu translate sample client (com.baidu.translate.TransApi, Baidu translate API
// demo code), not served by the registry: signs a "vip/translate" request (md5 of appid+q+salt+key)
// and sends it to the translation host named by the setting app.bdfy.host (the stand-in server);
// without that setting it fails instead of reaching an outside host.
package com.baidu.translate;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class TransApi {
    private final String appid;
    private final String securityKey;

    public TransApi(String appid, String securityKey) {
        this.appid = appid;
        this.securityKey = securityKey;
    }

    public String getTransResult(String query, String from, String to) throws IOException {
        String host = System.getProperty("app.bdfy.host");
        if (host == null || host.isEmpty()) {
            throw new IOException("setting app.bdfy.host is not set");
        }
        String salt = String.valueOf(System.currentTimeMillis());
        String sign = md5(appid + query + salt + securityKey);
        String url = host.replaceAll("/+$", "") + "/api/trans/vip/translate?q=" + enc(query) + "&from=" + enc(from)
                + "&to=" + enc(to) + "&appid=" + enc(appid) + "&salt=" + salt + "&sign=" + sign;
        HttpURLConnection conn = (HttpURLConnection) new URL(url).openConnection();
        conn.setConnectTimeout(10000);
        conn.setReadTimeout(10000);
        try (InputStream in = conn.getInputStream()) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buf = new byte[4096];
            for (int n; (n = in.read(buf)) > 0; ) {
                out.write(buf, 0, n);
            }
            return out.toString(StandardCharsets.UTF_8.name());
        } finally {
            conn.disconnect();
        }
    }

    private static String enc(String s) throws IOException {
        return URLEncoder.encode(s == null ? "" : s, "UTF-8");
    }

    private static String md5(String s) {
        try {
            byte[] d = MessageDigest.getInstance("MD5").digest(s.getBytes(StandardCharsets.UTF_8));
            StringBuilder b = new StringBuilder();
            for (byte x : d) {
                b.append(String.format("%02x", x & 0xff));
            }
            return b.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}
