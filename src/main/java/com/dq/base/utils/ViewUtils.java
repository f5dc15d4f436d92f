/*
 * Small helpers that act on views and intents, all static and without shared state. Opening a URL
 * and replacing a ViewPager's scroller catch any failure and print it instead of throwing. The
 * other helpers either build objects for the caller, such as the list divider, the password
 * transformation, the rounded drawable and the screenshot bitmap, or pass the work on, as
 * callPhone does with Utils.callPhone.
 */
package com.dq.base.utils;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.GradientDrawable;
import android.net.Uri;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.text.method.TransformationMethod;
import android.view.View;

import androidx.annotation.ColorInt;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.viewpager.widget.ViewPager;

import com.dq.base.R_2;
import com.dq.base.widget.ViewPagerScroller;
import com.dq.base.widget.itemdecoration.LineDividerItemDecoration;

import java.lang.reflect.Field;

public class ViewUtils {

    /**
     * 使用系统应用打开网址
     *
     * @param context Context
     * @param url     网址
     */
    public static void toSystemWebView(Context context, String url) {
        try {
            // A null url or a missing app that can handle the intent makes a call here throw, and
            // the failure is caught and printed.
            Uri uri = Uri.parse(url);
            Intent intent = new Intent(Intent.ACTION_VIEW, uri);
            // FLAG_ACTIVITY_NEW_TASK allows the start from a context that is not an activity.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    /**
     * 设置ViewPager滚动速度
     *
     * @param context    Context
     * @param viewPager  ViewPager
     */
    public static void fixViewPagerScroller(Context context, ViewPager viewPager) {
        try {
            // setAccessible lets the field be written whatever its access; if the field is absent,
            // the exception is printed and the pager keeps its own scroller.
            Field scrollerField = ViewPager.class.getDeclaredField("mScroller");
            ViewPagerScroller scroller = new ViewPagerScroller(context);
            scrollerField.setAccessible(true);
            scrollerField.set(viewPager, scroller);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static LineDividerItemDecoration getListDefaultLineDivider(Context context) {
        // Each call builds a new vertical divider that draws with the shape_line_padding drawable.
        LineDividerItemDecoration listDefaultLineDivider = new LineDividerItemDecoration(context,
                LinearLayoutManager.VERTICAL,false);
        listDefaultLineDivider.setDrawable(R_2.drawable.shape_line_padding);
        return listDefaultLineDivider;
    }

    /**
     * 调用拨打电话
     *
     * @param view View
     * @param phone 电话号码
     */
    public static void callPhone(View view, String phone) {
        Utils.callPhone(view.getContext(), phone);
    }

    /**
     * 获取密码框是否可以查看
     *
     * @param show true：可以查看，false：不可以查看（默认方式）
     * @return {@link TransformationMethod}
     */
    public static TransformationMethod getPswdTransformationMethod(boolean show){
        // HideReturnsTransformationMethod shows the characters as typed, and
        // PasswordTransformationMethod masks them; both come back as shared instances.
        if (show) return   HideReturnsTransformationMethod.getInstance();

        return PasswordTransformationMethod.getInstance();
    }

    public static Bitmap screenshot(View view) {
        // The view must be laid out with a non-zero size, since getDrawingCache returns null
        // otherwise and createBitmap then throws.
        view.setDrawingCacheEnabled(true);
        view.buildDrawingCache();
        Bitmap bitmap = Bitmap.createBitmap(view.getDrawingCache());
        // The cache is turned off again after createBitmap, so the view is returned to its state
        // without a drawing cache.
        view.setDrawingCacheEnabled(false);
        return bitmap;
    }

    public static GradientDrawable getRoundShape(int r, @ColorInt int solidColor, float strokeWidth,
                                                 @ColorInt int strokeColor) {
        GradientDrawable drawable = new GradientDrawable();
        drawable.setColor(solidColor); // 填充色
        // The radius and the stroke width both pass through ScreenUtils.dp2px before use, while
        // the two colours are used as given.
        drawable.setCornerRadius(ScreenUtils.dp2px(r)); // 圆角
        drawable.setStroke(ScreenUtils.dp2px(strokeWidth), strokeColor); // 线宽，线色

        return drawable;
    }
}
