/*
 * Shows a five-page swipeable intro and then leaves for language selection or the main screen.
 * onCreate binds the views and calls initPages, which builds every page view up front, hands the
 * shared list to MyAdapter, attaches the page listener and builds one indicator dot per page. Page
 * changes flow through pageChangeListener into updateIndicator and the start button's visibility.
 * Tapping that button runs enterApp, which clears the first-run flag and finishes.
 */
package com.pelsarix.cinitalia;

import android.content.Context;
import android.os.Bundle;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;
import androidx.viewpager.widget.ViewPager.OnPageChangeListener;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ImageView.ScaleType;
import android.widget.LinearLayout;
import android.widget.LinearLayout.LayoutParams;

import cn.soltetro.utils.ChannelManager;
import cn.soltetro.utils.CommUtils;
import cn.soltetro.utils.PrefUtils;

import com.pelsarix.cinitalia.util.LocaleHelper;

import java.util.ArrayList;

/**
 * 功能: 引导页
 */
public class IntroduceActivity extends BaseAppCmpatActivity {
	
	private ViewPager viewPager;
	private MyAdapter adapter;
	private LinearLayout indicatorLayout;
	/**
	 * One dot per entry of pages, filled by initIndicator; it stays null until then, which
	 * updateIndicator checks for.
	 */
	private ImageView[] dots;
	
	private ImageView startButton;
	/**
	 * Filled once in initPages and passed by reference to MyAdapter, so its size drives the page
	 * count, the last-page test and the dot count.
	 */
	private ArrayList<View> pages = new ArrayList<View>();
	private boolean started = false;
	
	private OnPageChangeListener pageChangeListener = new OnPageChangeListener() {

		@Override
		public void onPageScrollStateChanged(int index) {
		}

		@Override
		public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
		}

		@Override
		public void onPageSelected(int index) {
			updateIndicator(index);
			
			// the start button is only shown on the last page
			if(index == (pages.size() - 1)) {
				startButton.setVisibility(View.VISIBLE);
			}else {
				startButton.setVisibility(View.GONE);
			}
		
		}
		
	};
	

	@Override
	public boolean isFullSrceen() {
		return true;
	}
	
	
	private void enterApp() {
		// mark the intro as shown, then open the main screen or the language selection
		PrefUtils.putBoolean(this,Welcome.getFirstRunKey(), false);
		// Both locale parts must be non-empty to skip language selection; a stored language with
		// an empty country still opens the language screen.
		String lang = LocaleHelper.getLanguage(this);
		String counrty = LocaleHelper.getCountry(this);
		if(TextUtils.isEmpty(lang) || TextUtils.isEmpty(counrty)) {
			Navigator.startLanguageSelect(this);
		}else {
			Navigator.startMain((Context) this);
		}
		
		// Finishing here ends the intro, so going back from the next screen does not return to it.
		finish();
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		setContentView(R.layout.activity_introduce);  
        
        ImageView bgImage = (ImageView)findViewById(R.id.bg_image);
        startButton = (ImageView)findViewById(R.id.startMain);
        indicatorLayout = (LinearLayout)findViewById(R.id.page_indicator);
        
        // FIT_XY stretches the activity background to the view bounds without keeping its aspect
        // ratio.
        bgImage.setScaleType(ScaleType.FIT_XY);
        
        // Must run after the lookups above, since initPages uses startButton and indicatorLayout.
        initPages();
	}
	
	private void setPageImage(View pageView, int resId) {
		// This bg_image is looked up inside the inflated page, not the activity's background view
		// with the same id.
		ImageView image = (ImageView)pageView.findViewById(R.id.bg_image);
		image.setScaleType(ScaleType.CENTER_INSIDE);
		CommUtils.setImage(image, resId);
	}
	
	private View createPage(LayoutInflater iflater, int index) {
		View result = null;
		// Picks between the two drawable sets for the page; the check runs on each call.
		boolean isXiaomi = ChannelManager.getInstance(this).isXiaomi();
		
		// Only indices 0 to 4 produce a page; any other index returns null.
		if(index == 0) {
			result = iflater.inflate(R.layout.ppt_layout1, null);
			int id = isXiaomi ? R.drawable.bg_welcome1_xiaomi : R.drawable.bg_welcome1;
			setPageImage(result, id);
		}else if(index == 1) {
			result = iflater.inflate(R.layout.ppt_layout1, null);
			int id = isXiaomi ? R.drawable.bg_welcome2_xiaomi : R.drawable.bg_welcome2;
			setPageImage(result, id);
		}else if(index == 2) {
			result = iflater.inflate(R.layout.ppt_layout1, null);
			int id = isXiaomi ? R.drawable.bg_welcome3_xiaomi : R.drawable.bg_welcome3;
			setPageImage(result, id);
		}else if(index == 3) {
			result = iflater.inflate(R.layout.ppt_layout1, null);
			int id = isXiaomi ? R.drawable.bg_welcome4_xiaomi : R.drawable.bg_welcome4;
			setPageImage(result, id);
		}else if(index == 4) {
			result = iflater.inflate(R.layout.ppt_layout1, null);
			int id = isXiaomi ? R.drawable.bg_welcome5_xiaomi : R.drawable.bg_welcome5;
			setPageImage(result, id);
		}
		
		return result;
	}
	
	public void initPages() {
		viewPager = (ViewPager)findViewById(R.id.ppt_pager);
		
		
		LayoutInflater iflater = LayoutInflater.from(this);
		// Pages are inflated eagerly in order 0 to 4, so list position equals page index.
		View pageView = createPage(iflater, 0);
		pages.add(pageView);
		
        pageView = createPage(iflater, 1);
        pages.add(pageView);
        
        pageView = createPage(iflater, 2);
        pages.add(pageView);
        
        pageView = createPage(iflater, 3);
        pages.add(pageView);
        
        pageView = createPage(iflater, 4);
        pages.add(pageView);
        
        
        adapter = new MyAdapter(pages);
        viewPager.setAdapter(adapter);
        CommUtils.initViewPager(viewPager);
        
        viewPager.setOnPageChangeListener(pageChangeListener);
        
        // Runs after pages is filled because the dot count comes from its size.
        initIndicator();
        
        startButton.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				enterApp();
			}
		});
	}
	
	private void initIndicator() {
		// Clearing first stops repeated calls from stacking extra dots.
		indicatorLayout.removeAllViews();
		int count = pages.size();
		dots = new ImageView[count];
		int padding = CommUtils.dipToPx(this, 1.0F);
		// The value of CommUtils.dipToPx(this, 1.0F) is the unit: with a unit of 3, each dot is 30
		// by 18 pixels with 9 pixels of side padding. One params object is shared by every dot.
		LayoutParams params = new LayoutParams(padding*10, padding*6);
		
		for(int i=0; i<count; i++) {
			ImageView dot = new ImageView(this);
			dot.setLayoutParams(params);
			dot.setScaleType(ScaleType.CENTER_CROP);
			
			dots[i] = dot;
			this.indicatorLayout.addView(dots[i]);
			dot.setPadding(padding*3, 0, padding*3, 0);
		}
		
		// Highlights the first dot to match the pager's starting page.
		updateIndicator(0);
	}
	
	private void updateIndicator(int selectIndex) {
		if(dots != null) {
			for(int i=0; i<dots.length; i++) {
				// The index is reduced modulo the page count; with five pages, index 3 lights dot
				// 3 and every other dot gets the plain image.
				if(i == (selectIndex%this.pages.size()) ) {
					CommUtils.setImage(dots[i], R.drawable.ic_welcome_dot_1);
				}else {
					CommUtils.setImage(dots[i],R.drawable.ic_welcome_dot_0);
				}
			}
		}
	}


	
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Back finishes without calling enterApp, so the first-run flag is left unchanged; every
		// key returns true and is consumed here.
		if(keyCode == KeyEvent.KEYCODE_BACK) {
			finish();
		}
		return true;
	}


	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Detaching the adapter on destroy releases the pager's hold on the adapter and its page
		// views.
		if(viewPager != null) {
			viewPager.setAdapter(null);
			viewPager = null;
		}
	}

	/**
	 * Serves the prebuilt page views instead of inflating one per position; each view also serves
	 * as its own key object.
	 */
	public class MyAdapter extends PagerAdapter {
		private ArrayList<View> pages;
	 
		public MyAdapter(ArrayList<View> pages) {
			this.pages = pages;
		}
	 
		// 获取要滑动的控件的数量，
		@Override
		public int getCount() {
			return pages.size();
		}
	 
		@Override
		public boolean isViewFromObject(View view, Object object) {
			return view == object;
		}
	 
		// 来销毁一个控件,从指定position删除一个控件。
		@Override
		public void destroyItem(ViewGroup container, int position, Object object) {
			// Removes the same cached view that instantiateItem added, so it can be added again
			// later without being inflated again.
			container.removeView(pages.get(position));
		}
	 
		// 来创建一个控件对象，并且需要返回这个对象。
		@Override
		public Object instantiateItem(ViewGroup container, int position) {
			// Adds the view at child index 0 and returns it, which lets isViewFromObject match by
			// identity.
			container.addView(pages.get(position), 0);
			return pages.get(position);
		}
	}

}
