/*
 * Data binding adapters for plain view properties. They swap one compound drawable on a TextView,
 * render HTML text, and overwrite width, height or margins in the view's existing layout params.
 * They also set padding and attach rating-bar and RecyclerView scroll listeners. Each size or
 * margin adapter changes the current LayoutParams object in place and then calls requestLayout so
 * the new values take effect.
 */
package com.dq.base.module.base.bindings;

import android.graphics.drawable.Drawable;
import android.text.Html;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.databinding.BindingAdapter;
import androidx.databinding.adapters.ListenerUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.dq.base.R;

public class ViewBinding {

    @BindingAdapter("drawableEnd")
    public static void drawableEnd(TextView textView, Drawable drawable) {
        // The array is ordered left, top, right, bottom; each of these adapters replaces one slot
        // and passes the other three back unchanged. The new drawable is sized to its intrinsic
        // bounds.
        Drawable[] drawables = textView.getCompoundDrawables();
        textView.setCompoundDrawablesWithIntrinsicBounds(drawables[0],drawables[1],drawable, drawables[3]);

    }

    @BindingAdapter("drawableStart")
    public static void drawableStart(TextView textView, Drawable drawable) {
        Drawable[] drawables = textView.getCompoundDrawables();
        textView.setCompoundDrawablesWithIntrinsicBounds(drawable,drawables[1],drawables[2], drawables[3]);
    }

    @BindingAdapter("drawableTop")
    public static void drawableTop(TextView textView, Drawable drawable) {
        Drawable[] drawables = textView.getCompoundDrawables();
        textView.setCompoundDrawablesWithIntrinsicBounds(drawables[0],drawable,drawables[2], drawables[3]);
    }

    @BindingAdapter("htmlText")
    public static void htmlText(TextView textView, String content) {
        // Html.fromHtml turns markup such as <b>x</b> into styled text; plain text passes through
        // as-is.
        textView.setText(Html.fromHtml(content));
    }

    @BindingAdapter({"layout_width", "layout_height"})
    public static void layout(View view, int width, int height) {
        // The view must already have layout params, as it does once inflated inside a parent; the
        // values are pixels or MATCH_PARENT/WRAP_CONTENT constants.
        ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
        // Bound together so a layout setting both attributes changes the params once and requests
        // a single layout pass.
        layoutParams.width = width;
        layoutParams.height = height;
        view.requestLayout();
    }

    @BindingAdapter("layout_height")
    public static void layoutHeight(View view, int height) {
        ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
        layoutParams.height = height;
        view.requestLayout();
    }

    @BindingAdapter("layout_marginStart")
    public static void layoutMarginStart(View view, int dimension) {
        ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
        // The parent must give the view MarginLayoutParams; any other params type throws
        // ClassCastException on this cast.
        ViewGroup.MarginLayoutParams marginLayoutParams = (ViewGroup.MarginLayoutParams) layoutParams;
        marginLayoutParams.setMarginStart(dimension);
        view.requestLayout();
    }

    @BindingAdapter("layout_marginTop")
    public static void layoutMarginTop(View view, int dimension) {
        ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
        ViewGroup.MarginLayoutParams marginLayoutParams = (ViewGroup.MarginLayoutParams) layoutParams;
        // Sets the top margin directly, while the start variant uses setMarginStart so it follows
        // layout direction.
        marginLayoutParams.topMargin = dimension;
        view.requestLayout();
    }

    @BindingAdapter("layout_width")
    public static void layoutWidth(View view, int width) {
        ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
        layoutParams.width = width;
        view.requestLayout();
    }


    @BindingAdapter("onRatingBarChangeListener")
    public static void onRatingBarChangeListener(RatingBar ratingBar, RatingBar.OnRatingBarChangeListener onRatingBarChangeListener) {
        // A null listener detaches the current one.
        ratingBar.setOnRatingBarChangeListener(onRatingBarChangeListener);
    }

    @BindingAdapter("onScrollListener")
    public static void onScrollStateChanged(RecyclerView recyclerView, RecyclerView.OnScrollListener onScrollListener) {
        // Removes the listener bound earlier by this adapter before adding the new one.
        RecyclerView.OnScrollListener previous = ListenerUtil.trackListener(recyclerView, onScrollListener, R.id.scroll_listener);
        if (previous != null) {
            recyclerView.removeOnScrollListener(previous);
        }
        recyclerView.addOnScrollListener(onScrollListener);
    }


    @BindingAdapter(value = "padding")
    public static void padding(View view, int padding) {
        // Same value on all four sides, e.g. 16 gives left, top, right and bottom each 16 px.
        view.setPadding(padding, padding, padding, padding);
    }

    @BindingAdapter(value = "paddingTop")
    public static void paddingTop(View view, int paddingTop) {
        // Only the top changes; the current left, right and bottom padding are read back and kept.
        view.setPadding(view.getPaddingLeft(), paddingTop, view.getPaddingRight(), view.getPaddingBottom());
    }
}
