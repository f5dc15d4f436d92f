/*
 * A ReplacementSpan that draws its text range as a tag: an optional rounded background and outline
 * around the text, with horizontal margins outside them. getSize reserves margins, paddings and
 * text width, and draw lays the box out over that same width, centring the text with the span's
 * own paint. Setters convert dp and sp values to pixels with the system display metrics and return
 * the span for chaining. mBgPaint is shared by all drawing steps, each of which sets the colour
 * and style it needs.
 */
package com.dq.base.widget;

import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.text.TextPaint;
import android.text.style.ReplacementSpan;
import android.util.TypedValue;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class TagSpan extends ReplacementSpan {
    private float mPaddingLeft, mPaddingRight, mPaddingTop, mPaddingBottom;
    private float mSideLineWidth;
    private float mMarginLeft, mMarginRight;
    /**
     * A colour of 0 skips the background fill.
     */
    private int mBackgroundColor;
    private int mSideLineColor;
    private float mRadius; //圆角
    private Paint mBgPaint, mTextPaint;

    public TagSpan() {
        // initPaint has to run first, because setTextSize and setTextColor write into mTextPaint.
        initPaint();
        setTextSize(15.f);
        setTextColor(Color.GRAY);
    }

    private void initPaint() {
        mBgPaint = new Paint();
        mBgPaint.setStyle(Paint.Style.FILL);
        mBgPaint.setAntiAlias(true);
        mTextPaint = new TextPaint();
        mTextPaint.setAntiAlias(true);
        mTextPaint.setTextAlign(Paint.Align.CENTER);
    }



    @Override
    public void draw(@NonNull Canvas canvas, CharSequence text, int start, int end, float x,
                     int top, int y, int bottom, @NonNull Paint paint) {
        // Measured with the span's own paint; the host paint is only used for its text size in the
        // vertical placement below.
        float textWidth = mTextPaint.measureText(text, start, end);
        float textSize = mTextPaint.getTextSize();
        float textHeight = mPaddingTop + textSize + mPaddingBottom;
        float bgWidth = textWidth + mPaddingLeft + mPaddingRight;
        float bgLeft = x;
        float lineMarginTop = 1.5f;
        float marginTop = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, lineMarginTop, Resources.getSystem().getDisplayMetrics());
        // From baseline y, the box goes up half the tag text size, down 1.5dp, up half the host
        // text size and up the top padding. Example with density 2, host size 40px, tag size 32px,
        // 2px paddings and y 100: 100 - 16 + 3 = 87, then 87 - 20 - 2 = 65 for the top, and 65 +
        // 36 = 101 for the bottom.
        float bgTop1 = y - textSize / 2 + marginTop;
        float bgTop = bgTop1 - paint.getTextSize() / 2 - mPaddingTop;
        // The outer rectangle spans both margins, matching the width that getSize returns.
        float bgRight = bgLeft + bgWidth + mMarginLeft + mMarginRight;
        float bgBottom = bgTop + textHeight;

        RectF rectF = new RectF();
        rectF.left = bgLeft;
        rectF.top = bgTop;
        rectF.right = bgRight;
        rectF.bottom = bgBottom;

        // 透明底
        mBgPaint.setColor(Color.TRANSPARENT);
        canvas.drawRect(rectF, mBgPaint);
        // 背景
        if (mBackgroundColor != 0) {
            mBgPaint.setStyle(Paint.Style.FILL);
            mBgPaint.setColor(mBackgroundColor);
            // The fill is inset by half the side line width, on the same rectangle the outline
            // strokes below.
            rectF.left = bgLeft + mMarginLeft + mSideLineWidth / 2;
            rectF.top = bgTop + mSideLineWidth / 2;
            rectF.right = rectF.left + bgWidth - mSideLineWidth;
            rectF.bottom = rectF.top + textHeight - mSideLineWidth;
            canvas.drawRoundRect(rectF, mRadius, mRadius, mBgPaint);
        }

        // 边线
        if (mSideLineWidth > 0) {
            mBgPaint.setStyle(Paint.Style.STROKE);
            mBgPaint.setStrokeWidth(mSideLineWidth);
            mBgPaint.setColor(mSideLineColor);
            rectF.left = bgLeft + mMarginLeft + mSideLineWidth / 2;
            rectF.top = bgTop + mSideLineWidth / 2;
            rectF.right = rectF.left + bgWidth - mSideLineWidth;
            rectF.bottom = rectF.top + textHeight - mSideLineWidth;
            canvas.drawRoundRect(rectF, mRadius, mRadius, mBgPaint);
        }
        // mTextPaint centre-aligns, so x is the box's middle after the left margin. The baseline
        // moves up by half the size difference, for example 100 - (40 - 32) / 2 = 96.
        canvas.drawText(text, start, end, bgLeft + bgWidth / 2f + mMarginLeft,
                y - (paint.getTextSize() - textSize) / 2, mTextPaint);
    }

    @Override
    public int getSize(@NonNull Paint paint, CharSequence text, int start, int end,
                       @Nullable Paint.FontMetricsInt fm) {
        // Only a width is returned and fm is left untouched, so the line height comes from the
        // surrounding text.
        float textWidth = mTextPaint.measureText(text, start, end);
        return (int) (mMarginLeft + mMarginRight + mPaddingLeft + textWidth + mPaddingRight);
    }



    public TagSpan setBackgroundColor(int color) {
        this.mBackgroundColor = color;
        return this;
    }

    /**
     * A preset: 16sp white text on holo_red_light, a 0.5dp side line of colour 0 (so the outline
     * pass runs but paints transparent), 2dp margins, 4dp and 1dp paddings and a 2dp radius.
     */
    public TagSpan setDefault() {
        this.setTextSize(16);
        this.setSideLineWidth(0.5f);
        this.setMargin(2);
        this.setPaddingLeftAndRight(4, 4);
        this.setPaddingTopAndBottom(1, 1);
        this.setBackgroundColor(Resources.getSystem().getColor(android.R.color.holo_red_light));
        this.setTextColor(Color.WHITE);
        this.setSideLineColor(0);
        this.setRadius(2);
        return this;
    }

    public TagSpan setMargin(float margin) {
        return setMargin(margin, margin);
    }

    /**
     * 参数单位为dp
     */
    public TagSpan setPadding(float paddingLeft, float paddingRight, float paddingTop, float paddingBottom) {
        this.setPaddingLeftAndRight(paddingLeft, paddingRight);
        this.setPaddingTopAndBottom(paddingTop, paddingBottom);
        return this;
    }

    /**
     * 参数单位为dp
     */
    public TagSpan setPaddingLeftAndRight(float paddingLeft, float paddingRight) {
        this.mPaddingLeft = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, paddingLeft, Resources.getSystem().getDisplayMetrics());
        this.mPaddingRight = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, paddingRight, Resources.getSystem().getDisplayMetrics());
        return this;
    }

    /**
     * 参数单位为dp
     */
    public TagSpan setPaddingTopAndBottom(float paddingTop, float paddingBottom) {
        this.mPaddingTop = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, paddingTop, Resources.getSystem().getDisplayMetrics());
        this.mPaddingBottom = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, paddingBottom, Resources.getSystem().getDisplayMetrics());
        return this;
    }

    public TagSpan setRadius(float radius) {
        this.mRadius = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, radius, Resources.getSystem().getDisplayMetrics());
        return this;
    }

    public TagSpan setSideLineColor(int color) {
        this.mSideLineColor = color;
        return this;
    }

    public TagSpan setSideLineWidth(float width) {
        this.mSideLineWidth = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, width, Resources.getSystem().getDisplayMetrics());
        return this;
    }

    public TagSpan setTextColor(int color) {
        this.mTextPaint.setColor(color);
        return this;
    }

    public TagSpan setTextSize(float textSize) {
        // Scaled as sp, so the system font scale applies as well as density.
        this.mTextPaint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, textSize, Resources.getSystem().getDisplayMetrics()));
        return this;
    }

    /**
     * 参数单位为dp
     */
    public TagSpan setMargin(float marginLeft, float marginRight) {
        this.mMarginLeft = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, marginLeft, Resources.getSystem().getDisplayMetrics());
        this.mMarginRight = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, marginRight, Resources.getSystem().getDisplayMetrics());
        return this;
    }
}
