/*
 * Builds a looping image carousel. The constructor inflates one page per slide item up front,
 * loads each page's image and hint text, and tags its click view with the item. The pager then
 * reuses these fixed pages by taking each position modulo the page count. Clicks are forwarded to
 * the tagged RecommendSlideItem's OnClick.
 */
package com.pelsarix.cinitalia.lib;

import android.app.Activity;
import android.os.Parcelable;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.soltetro.protocol.RecommendSlideItem;
import cn.soltetro.protocol.RecommendSlideProtocol;
import cn.soltetro.utils.CommUtils;

import com.pelsarix.cinitalia.R;

public class ImagePagerAdapter extends PagerAdapter {
	private RecommendSlideProtocol protocol;
	private Activity activity;
	private RelativeLayout[] pageViews;
	public View.OnClickListener itemClickListener = new View.OnClickListener() {

		@Override
		public void onClick(View v) {
			RecommendSlideItem item = (RecommendSlideItem) v.getTag();
			item.OnClick(v);
		}
	};
	
	public ImagePagerAdapter(RecommendSlideProtocol aProtocol, int pageId, Activity pActivity) {
		super();
		protocol = aProtocol;
		activity = pActivity;
		// With two items, four pages are built and item i%2 fills page i, giving a, b, a, b; any
		// other count gets one page per item.
		int cnt  = protocol.mData.size();
		// 只有两项时建立四个页面
		if(cnt == 2)
			cnt = 4;
		pageViews = new RelativeLayout[cnt];
		for (int i = 0; i < pageViews.length; i++) {
			RelativeLayout pv = (RelativeLayout)activity.getLayoutInflater().inflate(
					pageId, null);						
			ImageView iv = (ImageView)pv.findViewById(R.id.image);			
			ImageView clickV = (ImageView)pv.findViewById(R.id.clickview);
			RecommendSlideItem item = protocol.mData.get(i%protocol.mData.size());
			clickV.setTag(item);
			clickV.setOnClickListener(itemClickListener);
			CommUtils.loadImage(iv, item.pic_url, SolteTroApplication.getSlideHeadOption());

			TextView text = (TextView)pv.findViewById(R.id.page_text);
			text.setText(item.hint_text);
			
			pageViews[i] = pv;
		}
	}

	@Override
	public void destroyItem(ViewGroup container, int position, Object object) {
	}

	@Override
	public int getCount() {
		// More than one item reports Integer.MAX_VALUE positions so the pager keeps scrolling; for
		// example, position 7 with four pages shows page 3 and, with two items, item 1.
		return protocol.mData.size() > 1 ? Integer.MAX_VALUE : protocol.mData.size();
	}

	@Override
	public Object instantiateItem(ViewGroup container, int position) {
		// No items means no pages; without this check, the modulo below would divide by zero.
		if(pageViews.length == 0)
		{
			return null;
		}
		try
		{
			((ViewPager) container).addView(pageViews[position%pageViews.length], 0);
			
			View v = pageViews[position%pageViews.length];
			RecommendSlideItem item = protocol.mData.get(position%protocol.mData.size());
			ImageView iv = (ImageView)v.findViewById(R.id.image);			
			// The image is loaded again each time the page is added.
			CommUtils.loadImage(iv, item.pic_url, SolteTroApplication.getSlideHeadOption());
		} catch (Exception ex){
			
        }
		return pageViews[position%pageViews.length];
	}

	@Override
	public boolean isViewFromObject(View view, Object object) {
		return view.equals(object);
	}

	@Override
	public void restoreState(Parcelable state, ClassLoader loader) {
	}

	@Override
	public Parcelable saveState() {
		return null;
	}

}
