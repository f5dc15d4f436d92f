/*
 * Renders one settings row: a title plus either an on/off switch or an arrow with a tip text.
 * setItem and setItemWithRedDot configure the row and return this so calls can be chained. One
 * click listener serves both the row and the switch, and the two getters expose the tip and switch
 * views for later updates.
 */
package com.pelsarix.cinitalia.layout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.soltetro.utils.TextViewUtils;

import com.pelsarix.cinitalia.R;

/*
 * 设置界面子项
 */
public class LayoutSettingItem extends RelativeLayout {

	private Context mContext;
	private TextView titleView;
	private ImageView arrowView;
	private TextView tipView;
	private CheckBox switchBox;
	private ImageView redDotView;

	/**
	 * Only the (Context, AttributeSet) constructor exists, so the row is built from XML or with
	 * explicit attributes.
	 */
	public LayoutSettingItem(Context context, AttributeSet attrs) {
		super(context, attrs);
		mContext = context;
		initView();
	}

	private void initView() {
		// Passing true attaches the inflated children directly under this RelativeLayout.
		LayoutInflater.from(mContext).inflate(R.layout.item_setting, this, true);
		titleView = (TextView) findViewById(R.id.tv_title);
		arrowView = (ImageView) findViewById(R.id.iv_arrow_r);
		tipView = (TextView) findViewById(R.id.tv_tip);
		switchBox = (CheckBox) findViewById(R.id.btn_sw);
		redDotView = (ImageView) findViewById(R.id.iv_red_dot);
	}
	/**
	 * The title is a string resource id. With showBtn true only the switch shows and takes
	 * isChecked, and strTip is ignored. With false the arrow and tip show and isChecked is
	 * ignored.
	 */
	public LayoutSettingItem setItem(int styleId, int title, boolean showBtn, String strTip, boolean isChecked, OnClickListener listener){
		TextViewUtils.setTextStyle(titleView, styleId);
		titleView.setText(title);
		if (showBtn){
			arrowView.setVisibility(View.GONE);
			tipView.setVisibility(View.GONE);
			switchBox.setVisibility(View.VISIBLE);
			switchBox.setChecked(isChecked);
		} else {
			arrowView.setVisibility(View.VISIBLE);
			tipView.setVisibility(View.VISIBLE);
			switchBox.setVisibility(View.GONE);
			tipView.setText(strTip);
		}
		// The same listener goes on both the row and the CheckBox, because the CheckBox handles
		// its own taps and would not pass them to the row.
		this.setOnClickListener(listener);
		if (switchBox != null) {
			switchBox.setOnClickListener(listener);
		}
		return this;
	}
	/**
	 * Works like setItem and additionally sets the red dot. setItem leaves the red dot in whatever
	 * state it already has.
	 */
	public LayoutSettingItem setItemWithRedDot(int styleId, int title, boolean showBtn, String strTip, boolean isChecked, boolean showRedDot, OnClickListener listener){
		TextViewUtils.setTextStyle(titleView, styleId);
		titleView.setText(title);
		if (showBtn){
			arrowView.setVisibility(View.GONE);
			tipView.setVisibility(View.GONE);
			switchBox.setVisibility(View.VISIBLE);
			switchBox.setChecked(isChecked);
		} else {
			arrowView.setVisibility(View.VISIBLE);
			tipView.setVisibility(View.VISIBLE);
			switchBox.setVisibility(View.GONE);
			tipView.setText(strTip);
		}
		this.setOnClickListener(listener);
		if (switchBox != null) {
			switchBox.setOnClickListener(listener);
		}
		if(redDotView != null) {
			redDotView.setVisibility(showRedDot?View.VISIBLE:View.GONE);
		}
		return this;
	}
	public TextView getTv_tip() {
		return tipView;
	}
	public CheckBox getBtn_sw() {
		return switchBox;
	}
}
