package com.zalvaza.fragment;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageButton;

/** Image button of the play bar; setImage swaps its picture. */
public class MyImageBtn extends AppCompatImageButton {

    public MyImageBtn(Context context) {
        super(context);
    }

    public MyImageBtn(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MyImageBtn(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setImage(Context context, int resId) {
        setImageResource(resId);
    }
}
