/*
 * Builds a section heading by inflating layout_title into this view. It keeps references to the
 * container and the "more" text view, but only the title text can be changed from outside, through
 * setTitle.
 */
package com.pelsarix.cinitalia.layout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.pelsarix.cinitalia.R;

public class LayoutTitle extends RelativeLayout {

	private TextView titleView;
	private TextView moreView;
	private Context mContext;
	private RelativeLayout container;

	public LayoutTitle(Context context) {
		super(context);
		mContext = context;
		initView();
	}

	public LayoutTitle(Context context, AttributeSet attrs) {
		super(context, attrs);
		mContext = context;
		initView();
	}

	private void initView() {
		LayoutInflater.from(mContext).inflate(R.layout.layout_title, this);
		container = (RelativeLayout) findViewById(R.id.rLayout);
		titleView = (TextView) findViewById(R.id.title);
		moreView = (TextView) findViewById(R.id.more);
	}

	/**
	 * The null check skips the update if the inflated layout has no view with the title id.
	 */
	public void setTitle(String title) {
		if (titleView != null) {
			titleView.setText(title);
		}
	}
}
