/*
 * SeekBar that shows progress but rejects every touch event, so the user cannot drag it to change
 * the position.
 */
package com.zalvaza.custom;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.SeekBar;

public class FoolSeekBar extends SeekBar {

	public FoolSeekBar(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	public FoolSeekBar(Context context, AttributeSet attrs) {
		// Passes the platform's default seek bar style so it looks like a plain SeekBar.
		this(context, attrs, android.R.attr.seekBarStyle);
	}

	public FoolSeekBar(Context context) {
		super(context);
	}

	// 不响应触摸拖动
	@Override
	public boolean onTouchEvent(MotionEvent event) {
		return false;
	}

}
