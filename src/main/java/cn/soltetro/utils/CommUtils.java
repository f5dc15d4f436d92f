package cn.soltetro.utils;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Environment;
import android.os.Looper;
import android.text.TextUtils;
import android.text.format.DateUtils;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.animation.DecelerateInterpolator;
import android.widget.ImageView;
import android.widget.Scroller;
import android.widget.TextView;
import android.widget.Toast;

import androidx.viewpager.widget.ViewPager;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;
import com.pelsarix.cinitalia.lib.SolteTroApplication;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.InputStream;
import java.lang.reflect.Field;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.Locale;
import java.util.Map;

/**
 * Common helpers of the Soltetro framework: start-up, images, sizes, number and time formats,
 * the HTTP request to the service, checks and view-pager set-up.
 */
public class CommUtils {
    /** Minimum time between two refreshes of cached server data, in ms. */
    public static long refreshInterval = 24 * 60 * 60 * 1000L;
    private static final int CONNECT_TIMEOUT = 15000;
    private static final long EXIT_CONFIRM_TIME = 2000;
    private static long lastBackPress = 0;
    private static boolean prepared = false;
    private static boolean componentsReady = false;

    // ---------------------------------------------------------------- start-up

    /** Makes sure the storage folders exist. */
    public static void prepare() {
        if (!TextUtils.isEmpty(SolteTroApplication.gFilePath)) {
            new File(SolteTroApplication.gFilePath).mkdirs();
        }
        prepared = true;
    }

    public static void initWithContext(Context context) {
        SolteTroApplication.initImageLoader(context.getApplicationContext());
    }

    public static void initComponents() {
        componentsReady = true;
    }

    public static void completeInit() {
        LogUtils.debug("CommUtils.completeInit prepared=" + prepared + " components=" + componentsReady);
    }

    public static void initOnStart(Activity activity) {
        prepare();
        initWithContext(activity);
        initComponents();
        completeInit();
    }

    /** Lets a plain worker thread create Handlers. */
    public static void prepareThread() {
        if (Looper.myLooper() == null) {
            Looper.prepare();
        }
    }

    public static void exitApp(Activity activity) {
        SolteTroApplication.mRunning = false;
        if (activity != null) {
            activity.finish();
        }
    }

    public static void clearOnExit(Context context) {
        SolteTroApplication.mRunning = false;
        ImageLoader loader = ImageLoader.getInstance();
        if (loader.isInited()) {
            loader.clearMemoryCache();
        }
    }

    /** The first back press asks for a second; a second one within two seconds exits. */
    public static void confirmExit(Activity activity) {
        long now = System.currentTimeMillis();
        if (now - lastBackPress < EXIT_CONFIRM_TIME) {
            exitApp(activity);
            clearOnExit(activity.getApplicationContext());
        } else {
            lastBackPress = now;
            Toast.makeText(activity, com.pelsarix.cinitalia.R.string.press_again_to_exit, Toast.LENGTH_SHORT).show();
        }
    }

    public static void showToast(Context context, String msg) {
        if (context != null) {
            Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
        }
    }

    public static void showToast(Context context, int resId) {
        if (context != null) {
            Toast.makeText(context, resId, Toast.LENGTH_SHORT).show();
        }
    }

    // ---------------------------------------------------------------- images

    public static void displayImage(ImageView view, String url, DisplayImageOptions options) {
        displayImage(view, url, options, null);
    }

    public static void displayImage(ImageView view, String url, DisplayImageOptions options, ImageLoadingListener listener) {
        if (view == null) {
            return;
        }
        ImageLoader loader = ImageLoader.getInstance();
        if (!loader.isInited()) {
            SolteTroApplication.initImageLoader(view.getContext());
        }
        String uri = url;
        if (!TextUtils.isEmpty(url) && url.startsWith("/")) {
            uri = "file://" + url;
        }
        loader.displayImage(uri, view, options, listener);
    }

    public static void loadImage(ImageView view, String url) {
        displayImage(view, url, null, null);
    }

    public static void loadImage(ImageView view, String url, DisplayImageOptions options) {
        displayImage(view, url, options, null);
    }

    public static void loadImage(ImageView view, String url, DisplayImageOptions options, ImageLoadingListener listener) {
        displayImage(view, url, options, listener);
    }

    public static void setImage(ImageView view, int resId) {
        if (view != null) {
            view.setImageResource(resId);
        }
    }

    public static void setImageResource(ImageView view, int resId) {
        setImage(view, resId);
    }

    public static void setIcon(Context context, ImageView view, int resId) {
        setImage(view, resId);
    }

    public static void loadImageRes(Context context, ImageView view, int resId) {
        setImage(view, resId);
    }

    /** An ImageView shows the drawable; any other view takes it as background. */
    public static void setViewImage(View view, int resId) {
        if (view instanceof ImageView) {
            ((ImageView) view).setImageResource(resId);
        } else if (view != null) {
            view.setBackgroundResource(resId);
        }
    }

    public static void setBackgroundRes(View view, int resId) {
        if (view != null) {
            view.setBackgroundResource(resId);
        }
    }

    public static void setBackgroundResource(View view, int resId) {
        setBackgroundRes(view, resId);
    }

    public static Bitmap loadBitmap(Context context, int resId) {
        return BitmapFactory.decodeResource(context.getResources(), resId);
    }

    /** Loads the picture at url (blocking); null when it can't be had. */
    public static Bitmap getBitmap(Context context, String url) {
        if (TextUtils.isEmpty(url)) {
            return null;
        }
        ImageLoader loader = ImageLoader.getInstance();
        if (!loader.isInited()) {
            SolteTroApplication.initImageLoader(context);
        }
        return loader.loadImageSync(url.startsWith("/") ? "file://" + url : url);
    }

    /** The picture as JPEG bytes; null for no picture. */
    public static byte[] getBitmapBytes(Bitmap bitmap) {
        if (bitmap == null) {
            return null;
        }
        java.io.ByteArrayOutputStream out = new java.io.ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.JPEG, 85, out);
        return out.toByteArray();
    }

    /** The picture at url scaled down to a thumbnail (at most 120 px a side). */
    public static Bitmap getThumbBitmap(Context context, String url) {
        Bitmap bitmap = getBitmap(context, url);
        if (bitmap == null) {
            return null;
        }
        int max = 120;
        int w = bitmap.getWidth();
        int h = bitmap.getHeight();
        if (w <= max && h <= max) {
            return bitmap;
        }
        float scale = Math.min((float) max / w, (float) max / h);
        return Bitmap.createScaledBitmap(bitmap, Math.max(1, (int) (w * scale)), Math.max(1, (int) (h * scale)), true);
    }

    // ---------------------------------------------------------------- sizes

    public static int dip2px(Context context, float dp) {
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    public static int dipToPx(Context context, float dp) {
        return dip2px(context, dp);
    }

    public static int dpToPx(Context context, float dp) {
        return dip2px(context, dp);
    }

    private static DisplayMetrics metrics() {
        return SolteTroApplication.getContext().getResources().getDisplayMetrics();
    }

    public static int getScreenWidth() {
        return metrics().widthPixels;
    }

    public static int getScreenHeight() {
        return metrics().heightPixels;
    }

    /** Height of the slide (banner) header: half the screen width. */
    public static int getSlideHeight() {
        return getScreenWidth() / 2;
    }

    /** Height of a slide picture: 9:16 of the screen width. */
    public static int getSlideImageHeight() {
        return getScreenWidth() * 9 / 16;
    }

    /** Height of a detail header for the given width (3:4). */
    public static int getHeaderHeight(int width) {
        return width * 3 / 4;
    }

    /** Height of a 16:9 picture of the given width. */
    public static int getScaledHeight(int width) {
        return width * 9 / 16;
    }

    // ---------------------------------------------------------------- numbers and text

    public static int parseInt(String s) {
        if (s == null) {
            return 0;
        }
        try {
            return Integer.parseInt(s.trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    public static int toInt(String s) {
        return parseInt(s);
    }

    public static int parseNumber(String s) {
        return parseInt(s);
    }

    public static int parseIndex(String s) {
        return parseInt(s);
    }

    public static long parseLong(String s) {
        if (s == null) {
            return 0;
        }
        try {
            return Long.parseLong(s.trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    public static long toLong(String s) {
        return parseLong(s);
    }

    /** Integer division rounded up (rows needed for count items, per items a row). */
    public static int divide(int count, int per) {
        if (per <= 0) {
            return 0;
        }
        return (count + per - 1) / per;
    }

    public static boolean isEmpty(String s) {
        return s == null || s.trim().length() == 0 || "null".equals(s);
    }

    public static boolean isValidId(String id) {
        return parseLong(id) > 0;
    }

    /** Two digits, zero padded. */
    public static String pad2(String s) {
        if (s == null) {
            return "00";
        }
        return s.length() < 2 ? "0" + s : s;
    }

    /** Seconds since 1970 (or ms) given as text, as ms since 1970; 0 when it can't be read. */
    public static long convertTime(String time) {
        long value = parseLong(time);
        if (value > 0 && value < 100000000000L) {
            value *= 1000;
        }
        return value;
    }

    /** "x minutes ago" style text for a time in ms (seconds are taken as well). */
    public static String getTimeDesc(long time) {
        if (time < 100000000000L) {
            time *= 1000;
        }
        return DateUtils.getRelativeTimeSpanString(time, System.currentTimeMillis(), DateUtils.MINUTE_IN_MILLIS).toString();
    }

    /** A server time ("yyyy-MM-dd HH:mm:ss" or seconds) as text for lists. */
    public static String formatTime(String time, Context context) {
        if (isEmpty(time)) {
            return "";
        }
        long ms = 0;
        if (time.matches("\\d+")) {
            ms = convertTime(time);
        } else {
            try {
                Date date = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).parse(time);
                ms = date.getTime();
            } catch (Exception e) {
                return time;
            }
        }
        return DateUtils.formatDateTime(context, ms, DateUtils.FORMAT_SHOW_DATE | DateUtils.FORMAT_SHOW_TIME | DateUtils.FORMAT_NUMERIC_DATE);
    }

    /** A count as short text: 12345 -> 1.2w, 123456789 -> 1.2亿 style is kept numeric here. */
    public static String formatCount(String count) {
        long value = parseLong(count);
        if (value >= 10000) {
            return String.format(Locale.US, "%.1fw", value / 10000.0);
        }
        return String.valueOf(value);
    }

    public static String formatCount(int count) {
        return formatCount(String.valueOf(count));
    }

    public static String formatTitle(String title) {
        return title == null ? "" : title.trim();
    }

    /** A file name without its folder and extension. */
    public static String formatFileName(String fileName) {
        if (fileName == null) {
            return "";
        }
        String name = fileName;
        int slash = name.lastIndexOf('/');
        if (slash >= 0) {
            name = name.substring(slash + 1);
        }
        int dot = name.lastIndexOf('.');
        if (dot > 0) {
            name = name.substring(0, dot);
        }
        return name;
    }

    public static String toDisplayName(String name) {
        return formatFileName(name);
    }

    /** Shows text[start, start + max) with an ellipsis when cut. */
    public static void setLimitedText(TextView view, String text, int start, int max) {
        if (view == null) {
            return;
        }
        if (text == null) {
            view.setText("");
            return;
        }
        if (start > text.length()) {
            start = text.length();
        }
        String shown = text.substring(start);
        if (shown.length() > max) {
            shown = shown.substring(0, max) + "…";
        }
        view.setText(shown);
    }

    /** The id the server gives a push message, as the number the click report sends. */
    public static String convertPushId(String pushId) {
        return pushId == null ? "" : pushId.trim();
    }

    // ---------------------------------------------------------------- HTTP

    /** Common parameters of every service request: system, version, channel. */
    public static Map<String, String> getBaseParams() {
        Map<String, String> params = new LinkedHashMap<String, String>();
        params.put("sid", String.valueOf(SolteTroApplication.getSysID()));
        params.put("ver", String.valueOf(SolteTroApplication.getVersionID()));
        params.put("cid", String.valueOf(SolteTroApplication.getChannelID()));
        if (AccountManager.getInstance().isLoggedIn()) {
            params.put("uid", AccountManager.getInstance().getUserId());
        }
        return params;
    }

    public static String toQueryString(Map<String, String> params) {
        StringBuffer buf = new StringBuffer();
        if (params != null) {
            for (Map.Entry<String, String> e : params.entrySet()) {
                appendParam(buf, e.getKey(), e.getValue());
            }
        }
        return buf.toString();
    }

    /** Appends key=value (value URL-encoded), with '&' when buf holds a parameter already. */
    public static void appendParam(StringBuffer buf, String key, String value) {
        if (buf.length() > 0) {
            buf.append('&');
        }
        buf.append(key).append('=');
        try {
            buf.append(URLEncoder.encode(value == null ? "" : value, "UTF-8"));
        } catch (Exception e) {
            buf.append(value);
        }
    }

    /**
     * GET http://host[:port]/path?query (port from the server setting) and answers the body, or
     * null on failure.
     */
    public static byte[] httpRequest(String host, String path, String query) {
        HttpURLConnection conn = null;
        try {
            StringBuilder url = new StringBuilder(AppServerUtils.getInstance().getScheme()).append("://").append(host);
            int port = AppServerUtils.getInstance().getServerPort();
            if (port > 0 && host.indexOf(':') < 0) {
                url.append(':').append(port);
            }
            url.append('/').append(path.startsWith("/") ? path.substring(1) : path);
            if (!TextUtils.isEmpty(query)) {
                url.append('?').append(query);
            }
            LogUtils.debug("httpRequest " + url);
            conn = (HttpURLConnection) new URL(url.toString()).openConnection();
            conn.setConnectTimeout(CONNECT_TIMEOUT);
            conn.setReadTimeout(CONNECT_TIMEOUT);
            if (conn.getResponseCode() != HttpURLConnection.HTTP_OK) {
                return null;
            }
            InputStream in = conn.getInputStream();
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buf = new byte[8192];
            int n;
            while ((n = in.read(buf)) > 0) {
                out.write(buf, 0, n);
            }
            in.close();
            return out.toByteArray();
        } catch (Exception e) {
            LogUtils.exception(e);
            return null;
        } finally {
            if (conn != null) {
                conn.disconnect();
            }
        }
    }

    // ---------------------------------------------------------------- checks

    public static boolean isNetworkAvailable(Context context) {
        if (context == null) {
            return false;
        }
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (cm == null) {
            return false;
        }
        NetworkInfo info = cm.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }

    public static boolean isNetworkOk(Context context) {
        return isNetworkAvailable(context);
    }

    public static boolean isSdCardReady() {
        return Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState());
    }

    public static boolean isLocalFile(String path) {
        if (TextUtils.isEmpty(path)) {
            return false;
        }
        if (path.startsWith("file://")) {
            path = path.substring(7);
        }
        return path.startsWith("/") && new File(path).exists();
    }

    /** Whether now lies between start and end ("HH:mm" or "HH:mm:ss", same day). */
    public static boolean isInTimeRange(String start, String end) {
        int s = minutesOf(start);
        int e = minutesOf(end);
        if (s < 0 || e < 0) {
            return false;
        }
        Calendar now = Calendar.getInstance();
        int n = now.get(Calendar.HOUR_OF_DAY) * 60 + now.get(Calendar.MINUTE);
        if (e < s) {
            return n >= s || n < e;
        }
        return n >= s && n < e;
    }

    private static int minutesOf(String time) {
        if (TextUtils.isEmpty(time)) {
            return -1;
        }
        String[] parts = time.trim().split(":");
        if (parts.length < 2) {
            return -1;
        }
        return parseNumber(parts[0]) * 60 + parseNumber(parts[1]);
    }

    /** Only radios known to the server (a real id) have a programme list. */
    public static boolean isPlaylistAllowed(String radioId) {
        return isValidId(radioId);
    }

    /** Index of the programme on air now in a schedule (0 when none is). */
    public static int getListIndex(java.util.ArrayList<cn.soltetro.protocol.GeneralBaseData> programs) {
        if (programs != null) {
            for (int i = 0; i < programs.size(); i++) {
                Object item = programs.get(i);
                if (item instanceof cn.soltetro.protocol.ProgramData) {
                    cn.soltetro.protocol.ProgramData p = (cn.soltetro.protocol.ProgramData) item;
                    if (isInTimeRange(p.start_time, p.end_time)) {
                        return i;
                    }
                }
            }
        }
        return 0;
    }

    public static int getPlayingIndex(java.util.ArrayList<cn.soltetro.protocol.GeneralBaseData> programs) {
        return getListIndex(programs);
    }

    /** The recordings in the recordings folder, newest first. */
    public static java.util.ArrayList<com.zalvaza.bean.RecordItemBean> loadRecordItems() {
        java.util.ArrayList<com.zalvaza.bean.RecordItemBean> items = new java.util.ArrayList<com.zalvaza.bean.RecordItemBean>();
        File[] files = new File(SolteTroApplication.gFileFolderAudio).listFiles();
        if (files == null) {
            return items;
        }
        java.util.Arrays.sort(files, new java.util.Comparator<File>() {
            @Override
            public int compare(File a, File b) {
                return Long.compare(b.lastModified(), a.lastModified());
            }
        });
        for (File f : files) {
            if (f.isFile() && !f.getName().endsWith(".info")) {
                com.zalvaza.bean.RecordItemBean item = new com.zalvaza.bean.RecordItemBean();
                item.fileName = f.getName();
                item.name = formatFileName(f.getName());
                item.showName = f.getName();
                item.chineseName = f.getName().contains("_") ? f.getName().substring(0, f.getName().lastIndexOf('_')) : item.name;
                java.util.Properties info = new java.util.Properties();
                try (java.io.FileInputStream in = new java.io.FileInputStream(f.getPath() + ".info")) {
                    info.load(in);
                } catch (Exception e) {
                    // a recording without its .info: length unknown
                }
                item.durationSeconds = info.getProperty("duration", "00:00:00");
                item.url = f.getAbsolutePath();
                items.add(item);
            }
        }
        return items;
    }

    /**
     * Brings the user's saved radios from the server ("getSavList") into the favourites table:
     * each radio listed gets its id, and radios the table lacks are added as synced rows (rtp "radio").
     */
    public static void syncRadioCollection(Context context) {
        syncSavList(context, CollectionManager.TYPE_RADIO);
    }

    /**
     * Brings the user's saved items of kind rtp (their TYPE in "getSavList") into the favourites
     * table: once the list has come, the kind's rows with nothing pending go (removeEmptyPending), each
     * row left that the server lists gets its id, so an un-favourite of it is uploaded as a delete, and
     * the other items are added as rows in step with the server, with nothing to send (an article
     * shows its name as its title).
     */
    private static void syncSavList(Context context, String rtp) {
        cn.soltetro.protocol.GetSavListPage page = new cn.soltetro.protocol.GetSavListPage(null);
        page.setShowWaitDialogState(false);
        if (page.refreshSync(null).obj == null) {
            return;
        }
        CollectionManager.getInstance().removeEmptyPending(CollectionDbHelper.getInstance(context), rtp);
        android.database.sqlite.SQLiteDatabase db = CollectionDbHelper.getInstance(context).getWritableDatabase();
        for (cn.soltetro.protocol.GetSavListData item : page.mData) {
            String rid = TextUtils.isEmpty(item.RID) ? item.CID : item.RID;
            if (TextUtils.isEmpty(rid) || !rtp.equals(item.TYPE)) {
                continue;
            }
            android.content.ContentValues cv = new android.content.ContentValues();
            cv.put("id", rid);
            if (db.update(CollectionDbHelper.TABLE, cv, "rid = ? AND rtp = ?", new String[]{rid, rtp}) == 0) {
                cv.put("rtp", rtp);
                cv.put("rid", rid);
                cv.put(CollectionManager.TYPE_ARTICLE.equals(rtp) ? "newest_chap_name" : "name", item.CName);
                cv.put("ename", item.CNameEn);
                cv.put("url", item.CAddr);
                cv.put("logo", item.logo);
                cv.put("curact", "");
                cv.put("lstact", "");
                cv.put("myindex", parseInt(item.sort_marker));
                db.insert(CollectionDbHelper.TABLE, null, cv);
            }
        }
    }

    /** Brings the user's saved articles down from the server as {@link #syncRadioCollection} does radios. */
    public static void syncArticleCollection(Context context) {
        syncSavList(context, CollectionManager.TYPE_ARTICLE);
    }

    public static void syncCollection(Context context) {
        syncRadioCollection(context);
        syncArticleCollection(context);
    }

    // ---------------------------------------------------------------- view pagers

    /** Slows the pager's page change down to a smooth 600 ms scroll. */
    public static void applyPagerScroller(ViewPager pager) {
        if (pager == null) {
            return;
        }
        try {
            Field field = ViewPager.class.getDeclaredField("mScroller");
            field.setAccessible(true);
            field.set(pager, new Scroller(pager.getContext(), new DecelerateInterpolator()) {
                @Override
                public void startScroll(int startX, int startY, int dx, int dy, int duration) {
                    super.startScroll(startX, startY, dx, dy, 600);
                }
            });
        } catch (Exception e) {
            LogUtils.exception(e);
        }
    }

    public static void setupViewPager(ViewPager pager) {
        applyPagerScroller(pager);
    }

    public static void initViewPager(ViewPager pager) {
        applyPagerScroller(pager);
    }
}
