package com.dq.base.widget.indicator;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewpager.widget.ViewPager;

import com.dq.base.R_2;

/**
 * Page indicator for a ViewPager: one mark per page, the current one in the selected colour.
 * Kinds (vpi_indicatorType): CIRCLE dots, LINE bars, CIRCLE_LINE dots with a bar for the current
 * page; BEZIER, SPRING and PROGRESS are drawn as dots whose current mark slides with the scroll.
 * The page count comes from setViewPager (vpi_num before that); a looping pager's position is
 * taken modulo the count.
 */
public class VPagerIndicator extends View implements ViewPager.OnPageChangeListener {
    private static final int CIRCLE = 0, LINE = 1, CIRCLE_LINE = 2;
    private static final int BY_RADIUS = 0, BY_DISTANCE = 1, BY_LAYOUT = 2;
    private static final int GRAVITY_START = 0, GRAVITY_CENTER = 1, GRAVITY_END = 2;

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF rect = new RectF();

    private boolean animation;
    private int defaultColor;
    private int selectedColor;
    private float distance;
    private int distanceType;
    private int gravity;
    private int indicatorType;
    private float length;
    private int num;
    private float radius;
    private float radiusSelected;

    private ViewPager viewPager;
    private int current;
    private float offset;

    public VPagerIndicator(Context context) {
        this(context, null);
    }

    public VPagerIndicator(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public VPagerIndicator(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        float density = getResources().getDisplayMetrics().density;
        TypedArray ta = context.obtainStyledAttributes(attrs, R_2.styleable.VPagerIndicator);
        animation = ta.getBoolean(R_2.styleable.VPagerIndicator_vpi_animation, true);
        defaultColor = ta.getColor(R_2.styleable.VPagerIndicator_vpi_default_color, 0x66FFFFFF);
        selectedColor = ta.getColor(R_2.styleable.VPagerIndicator_vpi_selected_color, 0xFFFFFFFF);
        radius = ta.getDimension(R_2.styleable.VPagerIndicator_vpi_radius, 3 * density);
        radiusSelected = ta.getDimension(R_2.styleable.VPagerIndicator_vpi_radius_selected, radius);
        distanceType = ta.getInt(R_2.styleable.VPagerIndicator_vpi_distanceType, BY_RADIUS);
        distance = ta.getDimension(R_2.styleable.VPagerIndicator_vpi_distance, 3 * radius);
        gravity = ta.getInt(R_2.styleable.VPagerIndicator_vpi_gravity, GRAVITY_CENTER);
        indicatorType = ta.getInt(R_2.styleable.VPagerIndicator_vpi_indicatorType, CIRCLE);
        length = ta.getDimension(R_2.styleable.VPagerIndicator_vpi_length, 4 * radius);
        num = ta.getInt(R_2.styleable.VPagerIndicator_vpi_num, 0);
        ta.recycle();
    }

    /**
     * Follows the pager's pages; count is the number of real pages.
     */
    public void setViewPager(ViewPager pager, int count) {
        if (viewPager != null) {
            viewPager.removeOnPageChangeListener(this);
        }
        viewPager = pager;
        num = count;
        current = count > 0 ? pager.getCurrentItem() % count : 0;
        offset = 0;
        pager.addOnPageChangeListener(this);
        requestLayout();
        invalidate();
    }

    private float step() {
        switch (distanceType) {
            case BY_DISTANCE:
                return distance;
            case BY_LAYOUT:
                return num > 0 ? (getWidth() - getPaddingLeft() - getPaddingRight()) / (float) num : 0;
            case BY_RADIUS:
            default:
                return (indicatorType == LINE ? length : 2 * Math.max(radius, radiusSelected)) + radius * 2;
        }
    }

    private float markWidth() {
        return indicatorType == LINE ? length : 2 * Math.max(radius, radiusSelected);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        float step = distanceType == BY_LAYOUT ? markWidth() + 2 * radius : step();
        int w = (int) (getPaddingLeft() + getPaddingRight() + (num > 0 ? step * (num - 1) + markWidth() : 0));
        int h = (int) (getPaddingTop() + getPaddingBottom() + 2 * Math.max(radius, radiusSelected));
        setMeasuredDimension(resolveSize(w, widthMeasureSpec), resolveSize(h, heightMeasureSpec));
    }

    @Override
    protected void onDraw(@NonNull Canvas canvas) {
        super.onDraw(canvas);
        if (num <= 0) {
            return;
        }
        float step = step();
        float total = step * (num - 1) + markWidth();
        float left;
        int contentWidth = getWidth() - getPaddingLeft() - getPaddingRight();
        if (gravity == GRAVITY_START) {
            left = getPaddingLeft();
        } else if (gravity == GRAVITY_END) {
            left = getPaddingLeft() + contentWidth - total;
        } else {
            left = getPaddingLeft() + (contentWidth - total) / 2f;
        }
        float cy = getPaddingTop() + (getHeight() - getPaddingTop() - getPaddingBottom()) / 2f;
        float half = markWidth() / 2f;

        paint.setColor(defaultColor);
        for (int i = 0; i < num; i++) {
            float cx = left + half + i * step;
            drawMark(canvas, cx, cy, indicatorType == CIRCLE_LINE ? CIRCLE : indicatorType, radius);
        }
        paint.setColor(selectedColor);
        float pos = current + (animation ? offset : 0);
        if (pos > num - 1) {
            pos = pos - num;
        }
        float cx = left + half + pos * step;
        drawMark(canvas, cx, cy, indicatorType == CIRCLE_LINE ? LINE : indicatorType, radiusSelected);
    }

    private void drawMark(Canvas canvas, float cx, float cy, int type, float r) {
        if (type == LINE) {
            rect.set(cx - length / 2f, cy - r, cx + length / 2f, cy + r);
            canvas.drawRoundRect(rect, r, r, paint);
        } else {
            canvas.drawCircle(cx, cy, r, paint);
        }
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        if (num <= 0) {
            return;
        }
        current = position % num;
        offset = positionOffset;
        invalidate();
    }

    @Override
    public void onPageSelected(int position) {
        if (num <= 0) {
            return;
        }
        current = position % num;
        offset = 0;
        invalidate();
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }
}
