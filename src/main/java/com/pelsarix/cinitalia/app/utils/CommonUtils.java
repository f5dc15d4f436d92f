/*
 * Gathers static helpers that the app's screens share. Screen size is measured once by
 * initScreenSize(Context) into a two-slot array that getScreenWidth and getScreenHeight read back.
 * The setImage overloads are gated by the SHOW_IMAGE switch and hand loading to the application's
 * display method. postIntentEvent wraps a clicked item as a HeaderDashboard inside a coded
 * MessageWrap posted on the EventBus, and handleIntentEvent turns that code back into an
 * ActivityUtils launch, using a timestamp stored on the application to drop repeats. File helpers
 * share makesureFileExist, and resource bitmaps go through a lazily built LocalBitmapCache that
 * Exit discards.
 */
package com.pelsarix.cinitalia.app.utils;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Environment;
import android.os.Handler;
import android.provider.MediaStore;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.Display;
import android.view.View;
import android.view.ViewParent;
import android.view.WindowManager;
import android.view.animation.DecelerateInterpolator;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.viewpager.widget.ViewPager;

import com.pelsarix.cinitalia.NewChinaItalyApplication;
import com.pelsarix.cinitalia.R;
import com.pelsarix.cinitalia.mvp.model.entity.articlelist.ArticleCommonData;
import com.pelsarix.cinitalia.mvp.model.entity.articlelist.TypeAttribute;
import com.pelsarix.cinitalia.mvp.model.entity.event.MessageWrap;
import com.pelsarix.cinitalia.mvp.ui.widget.FixedSpeedScroller;
import com.pelsarix.cinitalia.mvp.ui.widget.plugs.entity.HeaderDashboard;
import com.bravotra.common.Tool;
import com.bravotra.common.tools.BitmapTool;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.OutputStream;
import java.lang.reflect.Field;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.simple.eventbus.EventBus;

public class CommonUtils {

    /**
     * Holds width at index 0 and height at index 1; -1 in the first slot means not yet measured,
     * so the getters return -1 before initScreenSize(Context) runs.
     */
    private static final int[] mScreenSize = new int[] {-1, -1};

    /**
     * Resets the sentinel so the next initScreenSize(Context) measures the display again, for
     * example after the orientation setting changes.
     */
    public static void initScreenSize() {
        mScreenSize[0] = mScreenSize[1] = -1;
    }

    /**
     * Lowercases both strings before searching, so the result is the match index in the original
     * string's positions, or -1; 0 means str starts with searchstr in any case.
     */
    public static int existIndexIgnoreCase(String str, String searchstr) {
        return str.toLowerCase().indexOf(searchstr.toLowerCase());
    }

    public static boolean isLocalFile(String src) {
        return TextUtils.isEmpty(src) ||
                (existIndexIgnoreCase(src, "http://") != 0 &&
                 existIndexIgnoreCase(src, "https://") != 0);
    }

    public static void setImage(ImageView view, String src) {
        if (!SHOW_IMAGE) {
            return;
        }
        String imageUri = isLocalFile(src) ? "file:///" + src : src;
        setImage(view, imageUri, 0);
    }

    public static void setImage(ImageView view, String imageUri, int loadingImage) {
        if (!SHOW_IMAGE) {
            return;
        }
        NewChinaItalyApplication.getApplication()
                .display(view, imageUri, loadingImage, null);
    }

    public static void setImage(ImageView view, String imageUri, int loadingImage, int errorImage) {
        if (!SHOW_IMAGE) {
            return;
        }
        NewChinaItalyApplication.getApplication()
                .display(view, imageUri, loadingImage, errorImage);
    }

    public static void setImage(ImageView view, String imageUri, int loadingImage, Handler handler) {
        if (!SHOW_IMAGE) {
            return;
        }
        NewChinaItalyApplication.getApplication()
                .display(view, imageUri, loadingImage, handler);
    }

    public static boolean isHttpAddress(String src) {
        // "http://w3school.com.cn"
        final String regexHeader = "http://(([a-zA-Z0-9]|-){1,}\\.){1,}[a-zA-Z0-9]{1,}-*";
        // "https://w3school.com.cn"
        final String regexHeaderHttps = "https://(([a-zA-Z0-9]|-){1,}\\.){1,}[a-zA-Z0-9]{1,}-*";
        Pattern pattern = Pattern.compile(regexHeader);
        Pattern pattern2 = Pattern.compile(regexHeaderHttps);
        Matcher matcher = pattern.matcher(src);
        Matcher matcher2 = pattern2.matcher(src);
        return matcher.find() || matcher2.find();
    }

    public static void initScreenSize(final Context context) {
        // Measures only while the sentinel is set, so later calls reuse the first result until
        // initScreenSize() resets it.
        if (mScreenSize[0] == -1) {
            WindowManager windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
            Display display = windowManager.getDefaultDisplay();
            int screenWidth = display.getWidth();
            int screenHeight = display.getHeight();
            // When the application reports its orientation flag as true, width takes the smaller
            // side: a 1920 by 1080 display stores width 1080 and height 1920; otherwise the two
            // are swapped.
            if (NewChinaItalyApplication.getScreenOrientation()) {
                mScreenSize[0] = Math.min(screenWidth, screenHeight);
                mScreenSize[1] = Math.max(screenWidth, screenHeight);
            } else {
                mScreenSize[0] = Math.max(screenWidth, screenHeight);
                mScreenSize[1] = Math.min(screenWidth, screenHeight);
            }
        }
    }

    public static int getSlideHight2() {
        return getSlideHight2(getScreenWidth());
    }

    /**
     * Returns half the given width, truncated: 1080 gives 540, 1081 gives 540; with the unmeasured
     * width -1 the product -0.5 casts to 0.
     */
    public static int getSlideHight2(int screen_width) {
        return (int) (screen_width * 0.5);
    }

    public static int getScreenWidth() {
        return mScreenSize[0];
    }

    public static int getScreenHeight() {
        return mScreenSize[1];
    }

    /**
     * Reads a value from the manifest's application meta-data; a missing package gives null, and
     * so does the NullPointerException raised when the application declares no meta-data bundle.
     */
    private static Object readKey(final Context context, final String key) {
        try {
            ApplicationInfo ai = context.getPackageManager().getApplicationInfo(
                    context.getPackageName(), PackageManager.GET_META_DATA);
            return ai.metaData.get(key);
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        } catch (NullPointerException e) {
            return null;
        }
    }

    public static String getString(final Context context, final String key) {
        // The cast throws ClassCastException when the meta-data value is not a String, for
        // instance a numeric value stored as Integer.
        return (String) readKey(context, key);
    }

    public static boolean isAccessibilityEnabled(final Context context) {
        boolean accessibilityEnabled = false;

        // Stays 0 when the secure setting is absent, which makes the method return false.
        int settingIndex = 0;
        try {
            settingIndex = Settings.Secure.getInt(context.getContentResolver(), "accessibility_enabled");
        } catch (Settings.SettingNotFoundException e1) {
        }

        TextUtils.SimpleStringSplitter colonSplitter = new TextUtils.SimpleStringSplitter(':');
        // Reports true only when the global accessibility flag is exactly 1 and the
        // enabled-services setting is non-null and the colon splitter finds at least one entry in
        // it.
        if (settingIndex == 1) {
            String configString = Settings.Secure.getString(context.getContentResolver(), "enabled_accessibility_services");
            if (configString != null) {
                colonSplitter.setString(configString);
                if (colonSplitter.hasNext()) {
                    accessibilityEnabled = true;
                }
            }
        }
        return accessibilityEnabled;
    }

    /**
     * Passing 0 leaves the replacement scroller's own duration in place, since the method only
     * sets a duration above zero.
     */
    public static void changeViewPagerSpeedScroll(ViewPager view) {
        changeViewPagerSpeedScroll(view, 0);
    }

    /**
     * 通过反射替换 ViewPager 的滚动器，以控制翻页动画时长
     */
    public static void changeViewPagerSpeedScroll(ViewPager view, int duration) {
        try {
            // Reaches ViewPager's private scroller field by reflection; any failure, such as the
            // field not existing under that name, is swallowed and the pager keeps its original
            // scroller.
            Field field = ViewPager.class.getDeclaredField("mScroller");
            field.setAccessible(true);
            // The scroller is built on the application context so it holds no reference to the
            // hosting activity, and decelerates through a DecelerateInterpolator.
            FixedSpeedScroller scroller = new FixedSpeedScroller(view.getContext().getApplicationContext(),
                    new DecelerateInterpolator());
            if (duration > 0) scroller.setmDuration(duration);
            field.set(view, scroller);
        } catch (Exception e) {
        }
    }

    public static void removeViewFormParent(View view) {
        if (view == null) return;
        ViewParent parent = view.getParent();
        // Detaches the view only when its parent is a FrameLayout; a view under any other parent
        // type, or with no parent, is left where it is.
        if (parent instanceof FrameLayout) {
            ((FrameLayout) parent).removeView(view);
        }
    }

    /**
     * @Description 判断sd卡是否可用
     */
    public static boolean haveSdcard() {
        return Environment.getExternalStorageState().equals(
                Environment.MEDIA_MOUNTED);
    }

    public static void newFolder(String folderPath) {
        try {
            // mkdirs creates any missing intermediate folders too; its boolean result is not
            // checked, and exceptions are only logged.
            File myFilePath = new File(folderPath);
            if (!myFilePath.exists())
                myFilePath.mkdirs();
        } catch (Exception e) {
            Tool.log().e("error:" + e.getMessage());
        }
    }

    public static void saveObjectData(Object data, String path) {
        // Serializes fully into memory first, so a failed writeObject returns before the target
        // file is created or truncated.
        if (TextUtils.isEmpty(path)) return;
        ByteArrayOutputStream bao = new ByteArrayOutputStream();
        try {
            ObjectOutputStream out = new ObjectOutputStream(bao);
            out.writeObject(data);
            out.close();
        } catch (IOException e) {
            Tool.log().e("error:" + e.getMessage());
            return;
        }
        InputStream is = new ByteArrayInputStream(bao.toByteArray());
        try {
            is.available();
        } catch (IOException e1) {
            Tool.log().e("error:" + e1.getMessage());
        }
        // The buffered bytes are written by saveAsFile, which overwrites any existing file at the
        // path.
        saveAsFile(is, path);
        try {
            bao.close();
        } catch (IOException e1) {
            Tool.log().e("error:" + e1.getMessage());
        }
        try {
            is.close();
        } catch (IOException e1) {
            Tool.log().e("error:" + e1.getMessage());
        }
    }

    public static void saveAsFile(InputStream is, String path) {
        try {
            // Empty path means nothing is written; the caller is not told about this case or about
            // any logged IOException.
            if (TextUtils.isEmpty(path)) return;
            // Creates the parent folders and an empty file first, so FileOutputStream does not
            // fail on a missing directory.
            makesureFileExist(path);
            // The false append flag truncates an existing file, so the output holds only the bytes
            // copied here.
            OutputStream fos = new FileOutputStream(path, false);
            try {
                // Copies in 255-byte chunks until read returns -1; a 600-byte input takes three
                // reads of 255, 255 and 90 bytes.
                byte[] buffer = new byte[255];
                int len = 0;
                while ((len = is.read(buffer)) != -1) {
                    fos.write(buffer, 0, len);
                }
                is.close();
                fos.flush();
            } finally {
                fos.close();
            }
        } catch (IOException e) {
            Tool.log().e("error:" + e.getMessage());
        }
    }

    /**
     * Returns null for a null path, a missing file, or any read or deserialization failure;
     * callers must cast the result themselves.
     */
    public static Object loadObjectData(String filePath) {
        if (filePath == null) return null;
        Object obj = null;
        FileInputStream fis = null;
        File file = null;
        file = new File(filePath);
        if (!file.exists()) return null;
        try {
            fis = new FileInputStream(file);
            obj = loadObjectData(fis);
            fis.close();
        } catch (Exception e) {
            Tool.log().e("error:" + e.getMessage());
        }
        return obj;
    }

    public static Object loadObjectData(InputStream fis) {
        Object obj = null;
        try {
            // Closing the ObjectInputStream also closes the stream passed in, so the caller's
            // stream is closed on success.
            ObjectInputStream ois = new ObjectInputStream(fis);
            obj = ois.readObject();
            ois.close();
        } catch (Exception e) {
            Tool.log().e("error:" + e.getMessage());
        }
        return obj;
    }

    public static void makesureFileExist(String filePath) {
        if (TextUtils.isEmpty(filePath)) return;
        // Splits at the last slash: "/data/app/cache/a.bin" yields the folder "/data/app/cache",
        // which is created with all its parents if missing; a path without a slash skips folder
        // creation.
        int parentFolderIndex = filePath.lastIndexOf("/");
        if (parentFolderIndex != -1) {
            String folder = filePath.substring(0, parentFolderIndex);
            File parentFolder = new File(folder);
            if (!parentFolder.exists())
                parentFolder.mkdirs();
        }
        File file = new File(filePath);
        // createNewFile is attempted only when the file is absent, so an existing file keeps its
        // contents here.
        if (file.exists() == false) {
            try {
                file.createNewFile();
            } catch (Exception e) {
                Tool.log().e("error:" + e.getMessage());
            }
        }
    }

    /**
     * Does nothing unless the argument is an ArticleCommonData with a non-null intent activity
     * name.
     */
    public static void postIntentEvent(Object object) {
        if (object instanceof ArticleCommonData) {
            ArticleCommonData typeAttribute = (ArticleCommonData) object;
            final String intentActivity = typeAttribute.getIntentActivity();
            if (intentActivity != null) {
                MessageWrap wrap = null;
                // "largeImageList" sets 7001 here; the following chain matches none of its
                // branches for that name, so 7001 survives.
                if ("largeImageList".equals(intentActivity)) {
                    wrap = new MessageWrap(7001);
                }
                // Each recognized name maps to one code from 7002 to 7008, with "singlePage" and
                // "subjectPage" sharing 7003; an unrecognized name leaves wrap null, so the
                // dashboard below is built but nothing is posted.
                if ("largeVideoList".equals(intentActivity)) {
                    wrap = new MessageWrap(7008);
                } else if ("smallImageList".equals(intentActivity)) {
                    wrap = new MessageWrap(7002);
                } else if ("singlePage".equals(intentActivity)
                        || "subjectPage".equals(intentActivity)) {
                    wrap = new MessageWrap(7003);
                } else if ("videoList".equals(intentActivity)) {
                    wrap = new MessageWrap(7004);
                } else if ("articleDetail".equals(intentActivity)) {
                    wrap = new MessageWrap(7005);
                } else if ("browser".equals(intentActivity)) {
                    wrap = new MessageWrap(7006);
                } else if ("magazine".equals(intentActivity)) {
                    wrap = new MessageWrap(7007);
                }
                HeaderDashboard dashboard = new HeaderDashboard();

                dashboard.setId(typeAttribute.getId());
                // TypeAttribute items use their type name as the title, all other items their own
                // title.
                if (typeAttribute instanceof TypeAttribute) {
                    dashboard.setTitle(((TypeAttribute) typeAttribute).getTypeName());
                } else {
                    dashboard.setTitle(typeAttribute.getTitle());
                }
                dashboard.setSmallCoverUrl(typeAttribute.getSmallCoverUrl());
                dashboard.setBigCoverUrl(typeAttribute.getBigCoverUrl());
                dashboard.setSummary(typeAttribute.getSummary());
                dashboard.setSource(typeAttribute.getSource());
                dashboard.setReleaseTime(typeAttribute.getReleaseTime());
                dashboard.setIsLike(typeAttribute.getIsLike());
                dashboard.setIsCollect(typeAttribute.getIsCollect());

                // The three detail-style targets carry their out-widget across when present; every
                // other target copies its widget into the dashboard's out-widget slot instead.
                if ("articleDetail".equals(intentActivity)
                        || "browser".equals(intentActivity)
                        || "magazine".equals(intentActivity)) {
                    if (typeAttribute.getOutWidget() != null) {
                        dashboard.setOutWidget(typeAttribute.getOutWidget());
                    }
                } else if (typeAttribute.getWidget() != null) {
                    dashboard.setOutWidget(typeAttribute.getWidget());
                }
                dashboard.setIntentExtra(typeAttribute.getIntentExtra());
                dashboard.setIntentActivity(intentActivity);
                if (wrap != null) {
                    // The timestamp is what handleIntentEvent compares to drop a second delivery
                    // of the same wrap.
                    wrap.setEventTimeMillis(System.currentTimeMillis());
                    wrap.setParam(dashboard);
                    // Posted under this tag, so only subscribers registered for
                    // "base_fragment_click_event_tag" receive it.
                    EventBus.getDefault().post(wrap, "base_fragment_click_event_tag");
                }
            }
        }
    }

    public static void handleIntentEvent(final Context context, MessageWrap wrap) {
        // If this wrap's timestamp equals the last one handled, the event has already opened its
        // screen and is ignored; otherwise the timestamp is recorded before dispatching.
        if (NewChinaItalyApplication.getApplication().getEventTimeMillis() == wrap.getEventTimeMillis()) return;
        NewChinaItalyApplication.getApplication().setEventTimeMillis(wrap.getEventTimeMillis());
        if (wrap != null) {
            // Each code opens one screen through ActivityUtils when the param is a
            // HeaderDashboard; a code outside 7001 to 7008 or a different param type opens
            // nothing.
            switch (wrap.getMessage()) {
                case 7001:
                    if (wrap.getParam() instanceof HeaderDashboard) {
                        ActivityUtils.showLargeImageListActivity(context, (HeaderDashboard) wrap.getParam());
                    }
                    break;
                case 7002:
                    if (wrap.getParam() instanceof HeaderDashboard) {
                        ActivityUtils.showSmallImageListActivity(context, (HeaderDashboard) wrap.getParam());
                    }
                    break;
                case 7003:
                    if (wrap.getParam() instanceof HeaderDashboard) {
                        ActivityUtils.showSingleDashboardActivity(context, (HeaderDashboard) wrap.getParam());
                    }
                    break;
                case 7004:
                    if (wrap.getParam() instanceof HeaderDashboard) {
                        ActivityUtils.showVideoListActivity(context, (HeaderDashboard) wrap.getParam());
                    }
                    break;
                // Codes 7005 and 7006 both open the article detail screen with the same false
                // flag.
                case 7005:
                case 7006:
                    if (wrap.getParam() instanceof HeaderDashboard) {
                        ActivityUtils.showArticleDetailActivity(context, (HeaderDashboard) wrap.getParam(), false);
                    }
                    break;
                case 7007:
                    if (wrap.getParam() instanceof HeaderDashboard) {
                        ActivityUtils.showMagazineActivity(context, (HeaderDashboard) wrap.getParam());
                    }
                    break;
                case 7008:
                    if (wrap.getParam() instanceof HeaderDashboard) {
                        ActivityUtils.showLargeVideoListActivity(context, (HeaderDashboard) wrap.getParam());
                    }
                    break;
            }
        }
    }


    public static Bitmap getBitmap_noCompressed(Context context, String imageUri) {
        // An empty URI yields the launcher icon instead of null, so callers always get a bitmap to
        // draw.
        if (TextUtils.isEmpty(imageUri)) {
            return BitmapFactory.decodeResource(context.getResources(), R.mipmap.ic_launcher);
        }
        Bitmap bitmap = null;
        // Matches memory cache keys containing the URI as a substring, so a key with extra text
        // around the URI still hits; the first match in iteration order wins.
        for (String key : ImageLoader.getInstance().getMemoryCache().keys()) {
            if (key.contains(imageUri)) {
                bitmap = ImageLoader.getInstance().getMemoryCache().get(key);
                break;
            }
        }
        if (bitmap == null) {
            // On a memory miss, falls back to the disk cache file and decodes it without sampling
            // options, at full resolution.
            File file = ImageLoader.getInstance().getDiscCache().get(imageUri);
            String path = null;
            if (file != null) {
                path = file.getPath();
            }
            if (!TextUtils.isEmpty(path)) {
                bitmap = BitmapFactory.decodeFile(path);
            }
        }
        // A miss in both caches, or a recycled bitmap that can no longer be drawn, also falls back
        // to the launcher icon.
        if (bitmap == null || bitmap.isRecycled()) {
            bitmap = BitmapFactory.decodeResource(context.getResources(), R.mipmap.ic_launcher);
        }
        return bitmap;
    }

    public static boolean saveImageToGallery(Context context, Bitmap bmp) {
        // 首先保存图片
        if (bmp == null) {
            return false;
        }
        // A millisecond timestamp names the file, so two saves within the same millisecond would
        // target the same path.
        String fileName = System.currentTimeMillis() + ".jpg";
        String storePath = NewChinaItalyApplication.getApplication().getFileFolder() + fileName;

        saveBitmap(bmp, storePath);
        // 其次把文件插入到系统图库
        try {
            // insertImage registers the stored file with the media store; a FileNotFoundException
            // there makes the method report false.
            MediaStore.Images.Media.insertImage(context.getContentResolver(),
                    storePath, fileName, null);

        } catch (FileNotFoundException e) {
            e.printStackTrace();
            return false;
        }
        // 最后通知图库更新
        Uri uri = Uri.fromFile(new File(storePath));
        context.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, uri));
        return true;
    }

    /**
     * 将Bitmap存入本地文件
     * @param bm
     * @param dir
     */

    public static void saveBitmap(Bitmap bm, String dir) {
        try {
            if (TextUtils.isEmpty(dir)) return;
            // Creates parent folders and the empty file before opening the stream; the stream
            // opened next still overwrites from the start.
            makesureFileExist(dir);
            File file = new File(dir);
            FileOutputStream fos = new FileOutputStream(file);
            try {
                // Writes PNG data; failures are only printed, so the caller cannot tell whether
                // the file was written.
                bm.compress(Bitmap.CompressFormat.PNG, 100, fos);
                fos.flush();
            } finally {
                fos.close();
            }
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    public static String resetSharedImagePath(Activity activity) {
        // Writes the launcher drawable into the app's external "share" folder and returns that
        // file's absolute path for callers to use.
        Bitmap bitmap = BitmapFactory.decodeResource(activity.getResources(), R.drawable.ic_launcher);
        File file = new File(activity.getExternalFilesDir("share") + "/ic_launcher.jpg");
        BitmapTool.instance().saveBitmap(bitmap, file);
        return file.getAbsolutePath();
    }

    /**
     * 检查网络。
     *
     * @param context the context
     * @return true, if is connect
     */
    public static boolean isConnect(final Context context) {
        // Returns false for a null context, a missing connectivity service or no active network,
        // logging which case occurred; otherwise it returns the active network's isAvailable
        // value.
        boolean netstate = false;
        if (context != null) {
            ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(
                    Context.CONNECTIVITY_SERVICE);
            if (connectivityManager != null) {
                NetworkInfo activeNetInfo = connectivityManager.getActiveNetworkInfo();
                if (activeNetInfo != null) {
                    Tool.log().d("activeNetInfo.getTypeName() :" + activeNetInfo.getTypeName());
                    netstate = activeNetInfo.isAvailable();
                } else {
                    Tool.log().d("isConnect activeNetInfo is null");
                }
            } else {
                Tool.log().d("isConnect connectivityManager is null");
            }
        } else {
            Tool.log().d("isConnect context is null");
        }
        return netstate;
    }

    /**
     * Global switch read by every setImage overload; setting it to false makes them return early
     * and leave the view's current image untouched.
     */
    public static boolean SHOW_IMAGE = true;

    public static void setCacheImageResource(ImageView view, int rid) {
        // A null view or context, a null decoded bitmap, or any exception leaves the view
        // unchanged.
        if (view == null) return;
        try {
            Context context = view.getContext();
            if (context == null) return;
            final Bitmap bitmap = getCacheImageResource(context, rid);
            if (bitmap != null) {
                view.setImageBitmap(bitmap);
            }
        } catch (Exception e) {
        }
    }

    public static Bitmap getCacheImageResource(Context context, int rid) {
        // A null context falls back to the application context, so callers without one can still
        // decode resources.
        if (context == null) {
            context = NewChinaItalyApplication.getApplication().getApplicationContext();
        }
        if (context == null) return null;
        Bitmap bitmap = null;
        // The cache key is the resource id in decimal, e.g. rid 42 gives "42", so each resource is
        // cached once whatever context asked for it.
        String key = Integer.toString(rid);
        bitmap = getLocalBitmapCache().getBitmapFromMemCache(key);
        if (bitmap != null) {
            return bitmap;
        }
        bitmap = getImageResource(context, rid);
        // A failed decode returns null and is not cached, so the next call tries decoding again.
        if (bitmap != null) {
            getLocalBitmapCache().addBitmapToCache(key, bitmap);
        }
        return bitmap;
    }

    public static final int ROUND_BITMAP = 2;
    public static final int ROUND_CORNER = 3;
    private static LocalBitmapCache mBitmapCache;

    /**
     * Created on first use with the argument 3 * 1024 * 1024 = 3145728; Exit sets the field back
     * to null, so a later call builds a fresh, empty cache.
     */
    private static LocalBitmapCache getLocalBitmapCache() {
        if (mBitmapCache == null) {
            mBitmapCache = new LocalBitmapCache(3 * 1024 * 1024);
        }
        return mBitmapCache;
    }

    public static Bitmap getImageResource(Context context, int rid) {
        Bitmap bitmap = null;
        try {
            // Sample size 1 decodes at full resolution; an OutOfMemoryError is caught and turned
            // into a null result.
            bitmap = BitmapFactory.decodeResource(context.getResources(), rid, getBitmapOptions(1));
        } catch (OutOfMemoryError e) {
            e.printStackTrace();
            Tool.log().e("error:" + e.getMessage());
        }
        return bitmap;
    }

    public static BitmapFactory.Options getBitmapOptions(int size) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inPurgeable = true;
        // inSampleSize 2 would decode at half the width and height, a quarter of the pixels; 1
        // keeps the original size.
        options.inSampleSize = size;
        return options;
    }

    public static void setThreadPriorityNormal() {
    }

    public static void changeViewTabPagerSpeedScroll(ViewPager view) {
        // Fixes the page animation at a duration of 100 for pagers that switch tabs.
        changeViewPagerSpeedScroll(view, 100);
    }

    public static void deleteOldAdPic() {
        String old_welcomeAdPicPath = NewChinaItalyApplication.getApplication().getWelcomePath();
        String old_welcomeAdPicPath_big = NewChinaItalyApplication.getApplication().getWelcomeAdPicPath();
        // Companion files share the picture's path plus a "_lastModified" suffix, e.g.
        // "/x/welcome" pairs with "/x/welcome_lastModified"; all four paths are deleted.
        String old_welcomeAdPicPath_lastModified = old_welcomeAdPicPath + "_lastModified";
        String old_welcomeAdPicPath_big_lastModified = old_welcomeAdPicPath_big + "_lastModified";
        deleteFile(old_welcomeAdPicPath);
        deleteFile(old_welcomeAdPicPath_big);
        deleteFile(old_welcomeAdPicPath_lastModified);
        deleteFile(old_welcomeAdPicPath_big_lastModified);
    }

    /**
     * 删除文件
     */

    public static void deleteFile(String path) {
        // Empty path means nothing is done; delete's result is ignored, so a missing file causes
        // no error.
        if (TextUtils.isEmpty(path)) return;
        File file = new File(path);
        file.delete();
    }

    public static int convert2int(String str) {
        // Returns 0 for null, empty or unparsable input: "-7" gives -7, "12a" gives 0, and
        // "2147483648" overflows int and also gives 0, with the error logged.
        int num = 0;
        if (!TextUtils.isEmpty(str)) {
            try {
                num = Integer.parseInt(str);
            } catch (NumberFormatException e) {
                Tool.log().e("error:" + e.getMessage());
            }
        }
        return num;
    }

    /**
     * 退出前释放图片缓存并结束 Activity
     * @param activity
     */

    public static void Exit(final Activity activity) {
        Tool.log().d("----------------- Exit start");
        // Clears the local resource cache before dropping the reference so its bitmaps are
        // released, then empties the image loader's memory cache before finishing the activity.
        if (null != mBitmapCache) {
            mBitmapCache.clearMemoryCache();
            mBitmapCache = null;
        }
        ImageLoader.getInstance().clearMemoryCache();
        if (activity != null) activity.finish();
    }

    /* 判断当前应用程序处于前台还是后台 */
    public static boolean isForeground(Context context) {
        ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        // Asks only for the single most recent task and compares its top activity's package with
        // this app's; an empty list yields false.
        List<ActivityManager.RunningTaskInfo> list = am.getRunningTasks(1);
        if (!list.isEmpty()) {
            ActivityManager.RunningTaskInfo info = list.get(0);
            return info.topActivity.getPackageName().equals(context.getPackageName());
        }
        return false;
    }
}
