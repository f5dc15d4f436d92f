/*
 * A Toolbar that shows its title in its own centered, single-line, end-ellipsized TextView and can
 * draw a solid dividing line along its bottom edge. Title text, color and appearance are kept in
 * fields, so they are applied whenever the TextView is created or added again. The title margin
 * setters act only on that TextView's layout params, and subtitles are ignored. The constructor
 * reads the Toolbar title appearance, uses the theme's colorPrimary as the background and reads
 * the dividing-line attributes only when the view is inflated from XML.
 */
package com.dq.base.widget;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.R;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;

public class ToolbarView extends Toolbar {
    /**
     * Last value passed to setTitle; getTitle returns it even when it is null or empty.
     */
    private CharSequence mTitleText;
    /**
     * Created by the first non-empty setTitle and kept after removal, so it can be added back
     * later.
     */
    private TextView mTitleTextView;
    /**
     * Zero means no explicit color was set, so setTitle leaves the appearance's color in place.
     */
    private int mTitleTextColor;
    private int mTitleTextAppearance;
    private Paint paintDividingLine = new Paint();
    private int dividingLineSize;
    private int dividingLineColor;

    public ToolbarView(Context context) {
        this(context, null);
    }

    public ToolbarView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ToolbarView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        Resources.Theme theme = context.getTheme();
        // Reads the AppCompat Toolbar attributes, so titleTextAppearance set in XML or a style is
        // honoured.
        TypedArray ta = theme.obtainStyledAttributes(attrs, R.styleable.Toolbar, defStyleAttr, 0);

        mTitleTextAppearance = ta.getResourceId(R.styleable.Toolbar_titleTextAppearance, 0);
        // The TextView doesn't exist yet, so this only records the resource for later setTitle
        // calls.
        setTitleTextAppearance(getContext(), mTitleTextAppearance);

        ta.recycle();

        // The background comes from the theme's colorPrimary; if the theme lacks it, the color is
        // 0, i.e. fully transparent.
        ta = theme.obtainStyledAttributes(new int[]{R.attr.colorPrimary});
        int color = ta.getColor(0, 0);
        setBackgroundColor(color);
        ta.recycle();

        // Without XML attributes the line stays off, with size and color both 0, until the setters
        // are called.
        if (attrs != null) {
            ta = context.obtainStyledAttributes(attrs, com.dq.base.R.styleable.ToolbarView);
            dividingLineSize = ta.getDimensionPixelSize(com.dq.base.R.styleable.ToolbarView_dividingLineSize, 0);
            dividingLineColor = ta.getColor(com.dq.base.R.styleable.ToolbarView_dividingLineColor, 0);
            ta.recycle();
            updatePaint();
        }
    }

    /**
     * True only when the view exists, is currently this toolbar's child and isn't GONE; otherwise
     * the margin setters do nothing.
     */
    private boolean shouldLayout(View view) {
        return view != null && view.getParent() == this && view.getVisibility() != GONE;
    }

    private void updatePaint() {
        paintDividingLine.setColor(dividingLineColor);
        // 设置是否使用抗锯齿功能，如果使用，会导致绘图速度变慢
        paintDividingLine.setAntiAlias(true);
        // 设定是否使用图像抖动处理，会使绘制出来的图片颜色更加平滑和饱满，图像更加清晰
        paintDividingLine.setDither(true);
        paintDividingLine.setStyle(Paint.Style.FILL);
    }

    @Override
    public CharSequence getSubtitle() {
        return null;
    }

    @Override
    public CharSequence getTitle() {
        return mTitleText;
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // The line is drawn only when both size and color are non-zero; e.g. height 56 and size 2
        // fill rows 54 to 56 across the full width, on top of what super drew.
        if (dividingLineSize != 0 && dividingLineColor != 0) {
            canvas.drawRect(0, getHeight() - dividingLineSize, getWidth(), getHeight(), paintDividingLine);
        }
    }

    /**
     * updatePaint picks up the new color and invalidate triggers onDraw to repaint the line.
     */
    public void setDividingLineColor(int dividingLineColor) {
        this.dividingLineColor = dividingLineColor;
        updatePaint();
        invalidate();
    }

    public void setDividingLineSize(int dividingLineSize) {
        this.dividingLineSize = dividingLineSize;
        updatePaint();
        invalidate();
    }

    /**
     * Rewrites the height in the current layout params, so the view must already have params from
     * a parent.
     */
    public void setHeight(int height) {
        ViewGroup.LayoutParams layoutParams = getLayoutParams();
        layoutParams.height = height;
        setLayoutParams(layoutParams);
    }

    /**
     * The subtitle setters are empty overrides and getSubtitle returns null, so no subtitle is
     * ever shown.
     */
    @Override
    public void setSubtitle(CharSequence subtitle) {

    }

    @Override
    public void setSubtitle(int resId) {
    }

    @Override
    public void setSubtitleTextAppearance(Context context, int resId) {

    }

    @Override
    public void setSubtitleTextColor(int color) {

    }

    @Override
    public void setTitle(CharSequence title) {
        // A null or empty title removes the TextView from the toolbar instead of showing blank
        // text.
        if (!TextUtils.isEmpty(title)) {
            Context context = getContext();
            if (mTitleTextView == null) {
                mTitleTextView = new AppCompatTextView(context);
                mTitleTextView.setSingleLine();
                mTitleTextView.setEllipsize(TextUtils.TruncateAt.END);
            }
            // The appearance is applied before the color, so a color set through setTitleTextColor
            // wins over the appearance's own color.
            if (mTitleTextAppearance != 0) {
                mTitleTextView.setTextAppearance(context, mTitleTextAppearance);
            }
            if (mTitleTextColor != 0) {
                mTitleTextView.setTextColor(mTitleTextColor);
            }
            // On first display, or when adding back after removal, new centered wrap-content
            // params take the Toolbar's current title margins.
            if (mTitleTextView.getParent() != this) {
                MarginLayoutParams lp = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER);
                lp.leftMargin = getTitleMarginStart();
                lp.rightMargin = getTitleMarginEnd();
                lp.topMargin = getTitleMarginTop();
                lp.bottomMargin = getTitleMarginBottom();
                addView(mTitleTextView, lp);
            } else {
                // Already a child: the overridden setTitleMargin copies the current margins into
                // its existing params.
                setTitleMargin(getTitleMarginStart(), getTitleMarginTop(), getTitleMarginEnd(), getTitleMarginBottom());
            }
        } else {
            if (mTitleTextView != null) {
                removeView(mTitleTextView);
            }
        }

        // The text is set even for an empty title, which keeps the detached TextView in step with
        // mTitleText.
        if (mTitleTextView != null) {
            mTitleTextView.setText(title);
        }
        mTitleText = title;
    }

    @Override
    public void setTitleMargin(int start, int top, int end, int bottom) {
        if (shouldLayout(mTitleTextView)) {
            LayoutParams lp = (LayoutParams) mTitleTextView.getLayoutParams();
            lp.leftMargin = start;
            lp.topMargin = top;
            lp.rightMargin = end;
            lp.bottomMargin = bottom;
            mTitleTextView.setLayoutParams(lp);
        }
    }

    @Override
    public void setTitleMarginBottom(int margin) {
        if (shouldLayout(mTitleTextView)) {
            LayoutParams lp = (LayoutParams) mTitleTextView.getLayoutParams();
            lp.bottomMargin = margin;
            mTitleTextView.setLayoutParams(lp);
        }
    }

    @Override
    public void setTitleMarginEnd(int margin) {
        if (shouldLayout(mTitleTextView)) {
            LayoutParams lp = (LayoutParams) mTitleTextView.getLayoutParams();
            lp.rightMargin = margin;
            mTitleTextView.setLayoutParams(lp);
        }
    }

    @Override
    public void setTitleMarginStart(int margin) {
        if (shouldLayout(mTitleTextView)) {
            LayoutParams lp = (LayoutParams) mTitleTextView.getLayoutParams();
            lp.leftMargin = margin;
            mTitleTextView.setLayoutParams(lp);
        }
    }

    @Override
    public void setTitleMarginTop(int margin) {
        if (shouldLayout(mTitleTextView)) {
            LayoutParams lp = (LayoutParams) mTitleTextView.getLayoutParams();
            lp.topMargin = margin;
            mTitleTextView.setLayoutParams(lp);
        }
    }

    @Override
    public void setTitleTextAppearance(Context context, int resId) {
        // Stored so later setTitle calls apply it again, and applied at once when the TextView
        // already exists.
        mTitleTextAppearance = resId;
        if (mTitleTextView != null) {
            mTitleTextView.setTextAppearance(context, resId);
        }
    }

    @Override
    public void setTitleTextColor(int color) {
        mTitleTextColor = color;
        if (mTitleTextView != null) {
            mTitleTextView.setTextColor(color);
        }
    }

}
