/*
 * Shows a settings row that offers two languages, Chinese and Italian, each as an icon with its
 * own check mark. initView reads the stored language once and marks exactly one choice: Chinese
 * when the value is "2", Italian for any other value. setItem sets the title and attaches separate
 * listeners to the two icons. It does not refresh the check marks, so they reflect only the
 * language at construction time.
 */
package com.pelsarix.cinitalia.layout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.soltetro.utils.TextViewUtils;

import com.pelsarix.cinitalia.R;
import com.pelsarix.cinitalia.locale.LocaleHelper;

public class LayoutSettingLanuageItem extends RelativeLayout {

	private Context mContext;
	private TextView titleView;
	private ImageView chineseIcon;
	private ImageView italyIcon;
	private ImageView chineseCheckView;
	private ImageView italyCheckView;

	public LayoutSettingLanuageItem(Context context, AttributeSet attrs) {
		super(context, attrs);
		mContext = context;
		initView();
	}

	private void initView() {
		LayoutInflater.from(mContext).inflate(R.layout.item_setting_language_chose, this, true);
		titleView = (TextView) findViewById(R.id.tv_title);
		italyIcon = (ImageView) findViewById(R.id.setting_chose_itly_icon_iv);
		chineseIcon = (ImageView) findViewById(R.id.setting_chose_chinese_icon_iv);
		italyCheckView = (ImageView) findViewById(R.id.setting_chose_itly_iv);
		chineseCheckView = (ImageView) findViewById(R.id.setting_chose_chinese_iv);
		// "2" marks Chinese as the chosen language
		if("2".equals(LocaleHelper.getLanguage(mContext))) {
			chineseCheckView.setVisibility(View.VISIBLE);
			italyCheckView.setVisibility(View.GONE);
		}else {
			chineseCheckView.setVisibility(View.GONE);
			italyCheckView.setVisibility(View.VISIBLE);
		}
	}
	/**
	 * The title is a string resource id. Listeners attach to the icons, not to the check-mark
	 * views, so taps on a check mark alone do nothing here.
	 */
	public LayoutSettingLanuageItem setItem(int styleId, int title, OnClickListener onClickListenerChinese, OnClickListener onClickListenerItaly){
		TextViewUtils.setTextStyle(titleView, styleId);
		titleView.setText(title);
		if (chineseIcon != null) {
			chineseIcon.setOnClickListener(onClickListenerChinese);
		}
		if (italyIcon != null) {
			italyIcon.setOnClickListener(onClickListenerItaly);
		}
		return this;
	}
}
