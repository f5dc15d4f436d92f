package cn.soltetro.utils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/** Fetches files from the service (or any URL) into local paths. */
public class FileDownloader {

    /** Host name of the service (see AppServerUtils). */
    public static String getServerHost() {
        return AppServerUtils.getInstance().getServerHost();
    }

    /** Downloads url into path (through a temporary file); true when the file is complete. */
    public static boolean download(String url, String path) {
        if (url == null || url.length() == 0 || path == null) {
            return false;
        }
        File target = new File(path);
        File parent = target.getParentFile();
        if (parent != null && !parent.exists()) {
            parent.mkdirs();
        }
        File temp = new File(path + ".tmp");
        HttpURLConnection conn = null;
        try {
            conn = (HttpURLConnection) new URL(url).openConnection();
            conn.setConnectTimeout(15000);
            conn.setReadTimeout(30000);
            if (conn.getResponseCode() != HttpURLConnection.HTTP_OK) {
                return false;
            }
            InputStream in = conn.getInputStream();
            FileOutputStream out = new FileOutputStream(temp);
            byte[] buf = new byte[8192];
            int n;
            while ((n = in.read(buf)) > 0) {
                out.write(buf, 0, n);
            }
            out.close();
            in.close();
            if (target.exists()) {
                target.delete();
            }
            return temp.renameTo(target);
        } catch (Exception e) {
            LogUtils.exception(e);
            temp.delete();
            return false;
        } finally {
            if (conn != null) {
                conn.disconnect();
            }
        }
    }
}
