package com.pelsarix.cinitalia.app.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.util.TypedValue;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.graphics.drawable.DrawableCompat;

import com.bravotra.common.Tool;
import com.pelsarix.cinitalia.R;

/**
 * The colour theme the user chose (one of the AppTheme styles), kept in the common preferences,
 * and the helpers that follow it.
 */
public class ThemeUtil {
    private static final String KEY_THEME = "app_theme_style";

    /** Style resource of the current theme (AppTheme, the China red one, by default). */
    public static int getCurrentTheme() {
        int theme = Tool.sp().getInt(KEY_THEME, R.style.AppTheme);
        return theme == 0 ? R.style.AppTheme : theme;
    }

    public static void saveTheme(int themeStyle) {
        Tool.sp().setInt(KEY_THEME, themeStyle);
    }

    public static boolean isSameTheme(int themeStyle) {
        return getCurrentTheme() == themeStyle;
    }

    public static boolean isSimpleWhile() {
        return getCurrentTheme() == R.style.AppTheme_SimpleWhite;
    }

    public static boolean isChinaRed() {
        return getCurrentTheme() == R.style.AppTheme_ChinaRed;
    }

    /** Starts the activity again so the saved theme applies. */
    public static void restart(Activity activity) {
        Intent intent = activity.getIntent();
        activity.finish();
        activity.overridePendingTransition(0, 0);
        activity.startActivity(intent);
        activity.overridePendingTransition(0, 0);
    }

    /** Lets the content draw under a transparent status bar. */
    public static void transportStatus(Activity activity) {
        Window window = activity.getWindow();
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        View decor = window.getDecorView();
        decor.setSystemUiVisibility(decor.getSystemUiVisibility()
                | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
        window.setStatusBarColor(Color.TRANSPARENT);
    }

    /** Resource id that the theme attribute points to in the current theme. */
    public static int getThemeAttr(Context context, int attr) {
        TypedValue value = new TypedValue();
        context.getTheme().resolveAttribute(attr, value, true);
        return value.resourceId;
    }

    private static int themeTextColor(Context context) {
        TypedValue value = new TypedValue();
        if (context.getTheme().resolveAttribute(R.attr.themeTextColorPrimary, value, true)) {
            return value.resourceId != 0 ? context.getResources().getColor(value.resourceId) : value.data;
        }
        return Color.BLACK;
    }

    /** Text in the theme's primary colour. */
    public static void setTextColorByTheme(TextView textView) {
        if (textView == null) return;
        textView.setTextColor(themeTextColor(textView.getContext()));
    }

    /** Tints the view's image (or background) with the theme's primary colour. */
    public static void setViewDrawableTintByTheme(View view) {
        if (view == null) return;
        ColorStateList tint = ColorStateList.valueOf(themeTextColor(view.getContext()));
        if (view instanceof ImageView && ((ImageView) view).getDrawable() != null) {
            ((ImageView) view).setImageTintList(tint);
        } else if (view.getBackground() != null) {
            Drawable d = DrawableCompat.wrap(view.getBackground().mutate());
            DrawableCompat.setTintList(d, tint);
            view.setBackground(d);
        }
    }
}
