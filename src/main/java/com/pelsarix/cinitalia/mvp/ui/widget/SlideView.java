/*
 * A RelativeLayout that shows a row of indicator images, one per item, with one of them marked as
 * current. setImage must run first: it stores the selected and normal drawable ids and adds the
 * LinearLayout that setTagImage fills, so setTagImage called earlier fails on a null layout.
 * setTagImage rebuilds the row, and updateIndex swaps drawables to mark a position.
 */
package com.pelsarix.cinitalia.mvp.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import me.jessyan.art.utils.DeviceUtils;

public class SlideView extends RelativeLayout { 
	
	private int tagImageId_seleced;
	private int tagImageId_nomorl;
	
    private Context context;
    private LinearLayout tagImageLayout;
    private int margin = 8;
    private ImageView[] imageView;
    
    public SlideView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
    }

    public SlideView(Context context) {
        super(context);
        this.context = context;
    }

	public void setImage( int tagImageId_seleced, int tagImageId_nomorl ){
		this.tagImageId_seleced = tagImageId_seleced;
		this.tagImageId_nomorl = tagImageId_nomorl;
		LayoutParams lParams = new LayoutParams(
				LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
		
		tagImageLayout = new LinearLayout(context);
		tagImageLayout.setLayoutParams(lParams);
		// Each call adds a new row layout and points tagImageLayout at it, so earlier rows stay in
		// this view.
		this.addView(tagImageLayout);
		
		tagImageLayout.setGravity(Gravity.CENTER_VERTICAL);
		int dp = DeviceUtils.dpToPixel(getContext(), 1);
		tagImageLayout.setPadding(7*dp, 0, 7*dp, 0);
	}

	public void setTagImage(int itemCount) {

		// 把视频的图片滚动栏tag清空
		tagImageLayout.removeAllViews();
		// 如果图片数量小于等于1就直接返回
        if (itemCount< 2) {
        	// With 0 or 1 item the whole view is hidden, and imageView keeps whatever array it
        	// held before.
        	setVisibility(View.GONE);
            return;
        }else {
        	setVisibility(View.VISIBLE);
		}
		

		int dp = DeviceUtils.dpToPixel(getContext(), 1);
		
		LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(
				ViewGroup.LayoutParams.WRAP_CONTENT,
				ViewGroup.LayoutParams.WRAP_CONTENT);
		// Every indicator shares this one params object, 21dp wide by 3dp tall; at 3 px per dp
		// that is 63 by 9 px.
		lp.width = 21*dp;
		lp.height = 3*dp;
		
		imageView = new ImageView[itemCount];
		for (int i = 0; i < itemCount; i++) {
			ImageView item = new ImageView(context);
			imageView[i] = item;
			item.setLayoutParams(lp);
			item.setScaleType(ImageView.ScaleType.CENTER_CROP);
			tagImageLayout.addView(item);
			item.setPadding(2*dp, 0, 2*dp, 0);
		}
		tagImageLayout.bringToFront();

		// 设置第一个图标为焦点
		updateIndex(0);

	}
	private void showIndicator() {

	}

	/**
	 * 根据图片状态更新小圆点的显示效果
	 */
	public void updateIndex(int i) {

		// Returns until setTagImage has built a row with at least two items.
		if (imageView == null) {
			return;
		}
		int len = imageView.length;
		for (int j = 0; j < imageView.length; j++) {

			// The modulo lets callers pass an unbounded position: with 4 items, i = 5 marks index
			// 1, while a negative i marks none.
			if (j == i % len) {
				imageView[j].setImageResource(tagImageId_seleced);
			} else {
				imageView[j].setImageResource(tagImageId_nomorl);
				
			}
		}

	}

}
