/*
 * Window and view helpers for full-screen display, display-cutout (notch) detection and use,
 * system bar icon appearance, and greyscale rendering. Bar visibility and icon appearance go
 * through the AndroidX WindowInsetsControllerCompat of the window's decor view. Notch checks
 * choose a probe by API level and DeviceTools brand checks, falling back to false. Vendor probes
 * use reflection or system properties and swallow every exception, so a missing vendor API reads
 * as no notch or as a setting that was not applied. setStatusBarLightMode applies the standard
 * appearance first and then adds a MIUI or Meizu flag when DeviceTools reports that brand.
 */
package com.dq.base.utils;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.Paint;
import android.os.Build;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.Window;
import android.view.WindowInsets;
import android.view.WindowManager;

import androidx.annotation.RequiresApi;
import androidx.core.view.WindowCompat;
import androidx.core.view.WindowInsetsCompat;
import androidx.core.view.WindowInsetsControllerCompat;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.Objects;

public class ScreenTools {

    /***
     * 全面屏，dialog等使用此方法
     * @param dialog Dialog
     */
    public static void fullDialog(Dialog dialog) {
        // Both window dimensions come from the display metrics of the dialog's context, with
        // height taking the display height and width the display width; the change only reaches
        // the window through setAttributes.
        DisplayMetrics dm = dialog.getContext().getResources().getDisplayMetrics();
        WindowManager.LayoutParams attributes = dialog.getWindow().getAttributes();
        attributes.height = dm.heightPixels;
        attributes.width = dm.widthPixels;
        dialog.getWindow().setAttributes(attributes);
    }

    /**
     * 设置当前界面全屏
     *
     * @param toHide true: 隐藏，false：显示
     * @param useNotch 是否使用刘海区域
     */
    public static void fullScreen(Window win, boolean toHide, Boolean useNotch) {
        // A null window is ignored; useNotch is a boxed Boolean and is unboxed below, so callers
        // must pass a non-null value.
        if (win == null) return;

        if (useNotch) {
            useNotchArea(win);
        }

        // requireNonNull makes a null controller fail at this line rather than inside hide or
        // show; systemBars covers both the status and navigation bars, so they always change
        // together.
        WindowInsetsControllerCompat windowInsetsController =
                WindowCompat.getInsetsController(win, win.getDecorView());
        Objects.requireNonNull(windowInsetsController);
        if (toHide) {
            // 隐藏状态栏和导航栏
            windowInsetsController.hide(WindowInsetsCompat.Type.systemBars());
        } else {
            // 显示状态栏和导航栏
            windowInsetsController.show(WindowInsetsCompat.Type.systemBars());
        }
    }

    /***
     * 判断是否为刘海屏机型
     */
    public static boolean isNotch(Window win) {
        if (win == null) return false;

        // Below API 26 the result is always false. On API 26 and 27 the first matching brand in
        // the order Huawei, MIUI, vivo, OPPO decides, and other brands get false. From API 28 the
        // platform cutout query is used whatever the brand.
        int v = Build.VERSION.SDK_INT;
        if (v < Build.VERSION_CODES.O) {
            // Android 8.0 以下不做判断
        } else if (v < Build.VERSION_CODES.P) {
            if (DeviceTools.isHuaWei()) {
                return isNotchHuaWei(win);
            } else if (DeviceTools.isMiUi()) {
                return isNotchMiUi();
            } else if (DeviceTools.isViVo()) {
                return isNotchVIVO(win);
            } else if (DeviceTools.isOpPo()) {
                return isNotchOPPO(win);
            }
        } else {
            return isNotchPVersion(win); // android 9.0
        }

        return false;
    }

    /***
     * android9 判断是否为刘海屏机型
     * @param win Window
     */
    @RequiresApi(api = Build.VERSION_CODES.P) // android9
    private static boolean isNotchPVersion(Window win) {
        boolean returnResult = false;
        // getRootWindowInsets is null while the decor view is not attached, so calling this before
        // the window is shown returns false even on a device with a cutout.
        WindowInsets windowInsets = win.getDecorView().getRootWindowInsets();
        if (windowInsets != null && windowInsets.getDisplayCutout() != null)
            returnResult = true;

        return returnResult;
    }

    /***
     * 华为手机判断是否是刘海屏机型
     * @param win Window
     */
    @RequiresApi(api = Build.VERSION_CODES.O)
    private static boolean isNotchHuaWei(Window win) {
        boolean returnResult = false;
        try {
            ClassLoader cl = win.getContext().getClassLoader();
            // The vendor class is loaded through the window context's class loader; on devices
            // without it the exception is swallowed and false is returned.
            Class hwNotchSizeUtil = cl.loadClass("com.huawei.android.util.HwNotchSizeUtil");
            Method get = hwNotchSizeUtil.getMethod("hasNotchInScreen");
            // hasNotchInScreen is called as a static method, for which reflection ignores the
            // receiver argument.
            returnResult = (boolean) get.invoke(hwNotchSizeUtil);
        } catch (Exception e) {
        }
        return returnResult;
    }

    /***
     * 小米手机判断是否是刘海屏机型
     */
    @RequiresApi(api = Build.VERSION_CODES.O)
    private static boolean isNotchMiUi() {
        // Only a value of exactly "1" counts as a notch; an unset or unreadable property gives
        // false.
        return "1".equals(SystemProperties.getInstance().get("ro.miui.notch"));
    }

    /***
     * oppo判断是否是刘海屏机型
     * @param win Window
     */
    @RequiresApi(api = Build.VERSION_CODES.O)
    private static boolean isNotchOPPO(Window win) {
        // Checks only whether the package manager declares this system feature; a missing feature
        // gives false.
        return win.getContext().getPackageManager().
                hasSystemFeature("com.oppo.feature.screen.heteromorphism");
    }

    /***
     * vivo判断是否是刘海屏机型
     * @param win Window
     */
    @SuppressLint("PrivateApi")
    @RequiresApi(api = Build.VERSION_CODES.O)
    private static boolean isNotchVIVO(Window win) {
        if (win == null) return false;

        boolean returnResult = false;
        ClassLoader classLoader = win.getContext().getClassLoader();
        try {
            // On devices without this class, loading throws, the exception is swallowed and false
            // is returned.
            Class ftFeature = classLoader.loadClass("android.util.FtFeature");
            Method get = ftFeature.getMethod("isFeatureSupport", int.class);
            returnResult = (boolean) get.invoke(ftFeature, 0x00000020);
        } catch (Exception e) {
        }
        return returnResult;
    }

    /**
     * 设置状态栏和底部导航栏黑白图标模式
     *
     * @param light true: 白色， false： 黑色
     */
    public static void setLightModel(Window win, boolean light) {
        // Both bars get the same flag, the navigation bar first and then the status bar with its
        // vendor extras.
        setNavigationBarLightMode(win, light);
        setStatusBarLightMode(win, light);
    }

    /**
     * 设置 魅族手机 状态栏黑白模式，true已设置
     *
     * @return boolean 成功执行返回true
     */
    private static boolean setMeiZuStatusBarLightMode(Window win, Boolean light) {
        if (win == null) return false;

        boolean result = false;
        try {
            //通过反射方式调用
            WindowManager.LayoutParams lp = win.getAttributes();
            Field darkFlag =
                    WindowManager.LayoutParams.class.getDeclaredField("MEIZU_FLAG_DARK_STATUS_BAR_ICON");
            Field meizuFlags =
                    WindowManager.LayoutParams.class.getDeclaredField("meizuFlags");
            darkFlag.setAccessible(true);
            meizuFlags.setAccessible(true);
            // The flag constant is static, so it is read with a null receiver; meizuFlags is read
            // from this window's own params.
            int bit = darkFlag.getInt(null);
            int value = meizuFlags.getInt(lp);
            // OR sets and AND-NOT clears only this one bit, leaving the other meizuFlags bits as
            // they were.
            if (light) {
                value |= bit;
            } else {
                value &= ~bit;
            }
            meizuFlags.setInt(lp, value);
            // The changed params only take effect once written back through setAttributes.
            win.setAttributes(lp);
            // Reached only if every reflective step succeeded; any missing field or method leaves
            // the result false.
            result = true;
        } catch (Exception e) {

        }
        return result;
    }

    /***
     * 设置 小米手机 状态栏黑白模式
     *
     * @param win window
     * @param useWhiteMode true：添加状态栏深色模式标志，false：清除该标志
     * @return 成功执行返回true
     */
    private static boolean setMiUiStatusBarLightMode(Window win, boolean useWhiteMode) {
        if (win == null) return false;

        boolean result = false;
        Class<? extends Window> clazz = win.getClass();
        try {
            @SuppressLint("PrivateApi")
            Class<?> layoutParams = Class.forName("android.view.MiuiWindowManager$LayoutParams");
            // getInt on a static field ignores the object passed to it.
            int darkModeFlag =
                    layoutParams.getField("EXTRA_FLAG_STATUS_BAR_DARK_MODE").getInt(layoutParams);
            // getMethod matches parameter types exactly, so this lookup succeeds only if the
            // window class declares setExtraFlags with Integer parameters.
            Method setExtraFlags = clazz.getMethod("setExtraFlags", Integer.class, Integer.class);
            // The second argument is darkModeFlag in both branches; only the first argument
            // differs, darkModeFlag when adding the flag and 0 when clearing it.
            if (useWhiteMode) {
                setExtraFlags.invoke(win, darkModeFlag, darkModeFlag);
            } else {
                setExtraFlags.invoke(win, 0, darkModeFlag);
            }
            result = true;
        } catch (Exception e) {

        }
        return result;
    }

    public static void setNavigationBarLightMode(Window win, boolean light) {
        if (win == null) return;
        // In AndroidX a light appearance means dark icons, so the flag is inverted below to match
        // this method's meaning of light as white icons.
        WindowInsetsControllerCompat windowInsetsController = WindowCompat.getInsetsController(win,
                win.getDecorView());
        Objects.requireNonNull(windowInsetsController);
        // 设置导航栏图标颜色
        windowInsetsController.setAppearanceLightNavigationBars(!light);
    }

    /**
     * 设置状态栏黑白图标模式
     */
    public static void setStatusBarLightMode(Window win, boolean light) {
        if (win == null) return;
        WindowInsetsControllerCompat windowInsetsController = WindowCompat.getInsetsController(win,
                win.getDecorView());
        Objects.requireNonNull(windowInsetsController);

        // 设置状态栏图标颜色
        windowInsetsController.setAppearanceLightStatusBars(!light);
        // Vendor flags are added after the standard appearance, and their boolean results are
        // ignored, so a failed vendor call leaves only the standard setting in place.
        if (DeviceTools.isMiUi()) { // 适配小米
            setMiUiStatusBarLightMode(win, light);
        } else if (DeviceTools.isMeiZu()) { // 适配魅族
            setMeiZuStatusBarLightMode(win, light);
        }
    }

    /**
     * 设置控件为灰色（黑白色）
     */
    public static void setViewGray(View view) {
        setViewGray(view, true);
    }

    /***
     * 设置使用刘海区域
     * @param win Window
     */
    public static void useNotchArea(Window win) {
        if (win == null) return;

        int v = Build.VERSION.SDK_INT;
        // The comparison is strictly greater than O, so API 26 does nothing. From API 27, MIUI
        // notch devices get the MIUI extra flags, even on API 28 and up. Other devices get the
        // short-edges cutout mode only from API 28. On API 27 a device that is not a MIUI notch
        // device is left unchanged.
        if (v > Build.VERSION_CODES.O) {
            if (isNotchMiUi()) {
                useNotchAreaInMiUi(win);
            } else if (v >= Build.VERSION_CODES.P) {
                // 刘海屏全屏显示FLAG
                WindowManager.LayoutParams lp = win.getAttributes();
                lp.layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES;
                win.setAttributes(lp);
            }
        }
    }

    @RequiresApi(api = Build.VERSION_CODES.O)
    private static void useNotchAreaInMiUi(Window win) {
        try {
            Method method = Window.class.getMethod("addExtraFlags", Integer.class);
            // The flag value is boxed to match the Integer.class lookup; if the method is missing,
            // the failure is swallowed and nothing changes.
            method.invoke(win, 1792);
        } catch (Exception e) {

        }
    }

    /***
     * 设置控件为灰色（黑白色）
     *
     * @param view 控件
     * @param useGrey true：灰色，false：原色
     */
    public static void setViewGray(View view, boolean useGrey) {
        Paint paint = new Paint();
        ColorMatrix colorMatrix = new ColorMatrix();
        // A saturation of 0 maps every colour to its grey, and 1 is the identity matrix, so
        // useGrey=false restores the original colours but keeps the hardware layer.
        colorMatrix.
                setSaturation(useGrey ? 0 : 1);// 饱和度：0 灰色，1 原色
        paint.setColorFilter(new ColorMatrixColorFilter(colorMatrix));
        // The paint's colour filter is applied when the hardware layer is composited, so the view
        // and all of its children are drawn filtered.
        view.setLayerType(View.LAYER_TYPE_HARDWARE, paint);
    }
}
