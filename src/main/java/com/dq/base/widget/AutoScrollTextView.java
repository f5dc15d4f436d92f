/*
 * Draws one line of text that scrolls from right to left and starts over once it has left the left
 * edge. The view is its own Runnable: run invalidates the view and reposts itself every 17 ms, and
 * each onDraw moves the text by mSpeed pixels, so speed is measured per frame, not per second.
 * onDraw shares mLocation and mTextLength with the restart paths. setText and onSizeChanged reset
 * the position, while start only resumes from where it stopped.
 */
package com.dq.base.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;

import com.dq.base.R_2;

public class AutoScrollTextView extends View implements Runnable {


    private String mText;
    private float mSpeed;
    private int mTextSize;
    private int mTextColor;
    private Paint mPaint;
    /**
     * Scroll progress in pixels. The text is drawn at x = content width + mTextLength - mLocation,
     * so mLocation runs from mTextLength (text starting at the right side) up to content width + 2
     * * mTextLength.
     */
    private float mLocation;

    private float mTextLength;
    private int textY;


    public AutoScrollTextView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public AutoScrollTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        // With a null AttributeSet the size, speed and color all stay 0, so the text does not
        // move.
        if (attrs != null) {
            TypedArray a = context.obtainStyledAttributes(attrs, R_2.styleable.AutoScrollTextView);
            mSpeed = a.getFloat(R_2.styleable.AutoScrollTextView_speed, 1);
            mTextSize = a.getDimensionPixelSize(R_2.styleable.AutoScrollTextView_textSize, 15);
            mTextColor = a.getColor(R_2.styleable.AutoScrollTextView_textColor, Color.BLACK);
            mText = a.getString(R_2.styleable.AutoScrollTextView_text);
            a.recycle();
        }
        // setupPaint must run first, because setText measures the text with mPaint.
        setupPaint();
        setText(mText);
    }


    private float getScrollWidth() {
        return getWidth() - getPaddingLeft() - getPaddingRight();
    }


    private void setupPaint() {
        if (mPaint == null) {
            mPaint = new Paint();
            mPaint.setAntiAlias(true);
        }
        mPaint.setTextSize(mTextSize);
        mPaint.setColor(mTextColor);
    }


    private void startNew() {
        mTextLength = TextUtils.isEmpty(mText) ? 0 : mPaint.measureText(mText);
        mLocation = mTextLength;
        removeCallbacks(this);
        post(this);
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // 当控件不可见时，取消动画，节省系统的资源。
        pause();
    }



    @Override
    public void onDraw(Canvas canvas) {
        if (TextUtils.isEmpty(mText)) {
            canvas.drawColor(0x00ffffff);
            pause();
            return;
        }
        canvas.drawText(mText, getScrollWidth() + mTextLength - mLocation, textY, mPaint);
        mLocation += mSpeed;
        // Example: content width 300 and text 100 px wide. x starts at 300, and the reset happens
        // once mLocation passes 500, that is, when x is below -100 and the text is fully off the
        // left.
        if (mLocation > getScrollWidth() + 2 * mTextLength) {
            mLocation = mTextLength;
        }
    }


    @Override
    public void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // Puts the baseline roughly in the middle: with height 40 and size 20, y = (40 + 20) / 2 =
        // 30.
        textY = (h - getPaddingTop() - getPaddingBottom() + mTextSize) / 2;
        // 视图大小发生变化时重新开始
        startNew();
    }

    //停止动画
    public void pause() {
        removeCallbacks(this);
    }

    @Override
    public void run() {
        invalidate();
        postDelayed(this, 17);
    }


    public void setSpeed(float speed) {
        this.mSpeed = speed;
    }

    public void setText(String text) {
        this.mText = text;
        startNew();
    }

    public void setTextColor(int textColor) {
        this.mTextColor = textColor;
        mPaint.setColor(textColor);
    }

    public void setTextSize(int textSize) {
        this.mTextSize = textSize;
        setupPaint();
        mTextLength = TextUtils.isEmpty(mText) ? 0 : mPaint.measureText(mText);
        // Unlike setText, this keeps mLocation, so the text carries on from its current place at
        // the new size.
        textY = (getHeight() - getPaddingTop() - getPaddingBottom() + textSize) / 2;
    }


    //开启动画
    public void start() {
        removeCallbacks(this);
        post(this);
    }
}
