/*
 * Abstract BaseListView whose markFound override records, in the public found flag, that the
 * current page was found.
 */
package com.pelsarix.cinitalia.lib;

import android.content.Context;
import android.util.AttributeSet;

import com.pelsarix.cinitalia.widget.BaseListView;

public abstract class BaseFindListView extends BaseListView {
	public boolean found;//当前页面是否找到

	public BaseFindListView(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
		
	}

	public BaseFindListView(Context context, AttributeSet attrs) {
		super(context, attrs);
	
	}

	public BaseFindListView(Context context) {
		super(context);
		
	}
	/**
	 * 标记当前页面找到
	 * */
	@Override
	public void markFound(){
		// Only sets the flag; this class never clears it.
		found=true;
	}
}
