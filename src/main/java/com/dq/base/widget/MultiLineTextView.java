/*
 * Chooses a text view's gravity by how many lines its text lays out to: one gravity for exactly
 * one line, another for any other count. Both gravities come from layout attributes or the two
 * setters, and 0 in either means unset. Every attribute load, text change or setter call goes
 * through setMyGravity, which posts updateGravity to run after the next layout, but only when both
 * gravities are set.
 */
package com.dq.base.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;

import com.dq.base.R_2;

/**
 * 一个TextView根据单行和多行分别设定Gravity
 */
public class MultiLineTextView extends AppCompatTextView {
    private int mSingleLineGravity;
    private int mMultiLineGravity;

    public MultiLineTextView(@NonNull Context context) {
        this(context, null);
    }

    public MultiLineTextView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MultiLineTextView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Before this point both fields hold 0, so an onTextChanged fired from inside super posts
        // nothing.
        mSingleLineGravity = 0;
        mMultiLineGravity = 0;
        if (attrs != null) {
            TypedArray ta = context.obtainStyledAttributes(attrs, R_2.styleable.MultiLineTextView);
            mSingleLineGravity = ta.getInt(R_2.styleable.MultiLineTextView_singleLineGravity, 0);
            mMultiLineGravity = ta.getInt(R_2.styleable.MultiLineTextView_multiLineGravity, 0);
            ta.recycle();
            setMyGravity();
        }
    }

    private void updateGravity() {
        // A count other than 1 takes the multi-line branch, including 0 before any layout exists.
        // A gravity of 0 leaves the current gravity as it is.
        if (this.getLineCount() == 1) {
            if (mSingleLineGravity != 0) {
                this.setGravity(mSingleLineGravity);
            }
        } else {
            if (mMultiLineGravity != 0) {
                this.setGravity(mMultiLineGravity);
            }
        }
    }

    private void setMyGravity() {
        // Repeated calls each post another update; each run only re-applies the gravity for the
        // current line count.
        if (mSingleLineGravity != 0 && mMultiLineGravity != 0) {
            // 行数在布局完成后才确定
            this.post(this::updateGravity);
        }
    }

    @Override
    public void onTextChanged(CharSequence text, int start, int lengthBefore, int lengthAfter) {
        super.onTextChanged(text, start, lengthBefore, lengthAfter);
        setMyGravity();
    }

    public void setMultiLineGravity(int multiLineGravity) {
        this.mMultiLineGravity = multiLineGravity;
        setMyGravity();
    }

    public void setSingleLineGravity(int singleLineGravity) {
        this.mSingleLineGravity = singleLineGravity;
        setMyGravity();
    }
}
