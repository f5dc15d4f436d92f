/*
 * Turns several kinds of server data into one list of RecomBaseData rows for a ListView. Each
 * set...List method, when given data, rebuilds the shared items list and gives each row a numeric
 * type that is also its Android view type, then calls notifyDataSetChanged. All but setRecomList
 * wrap each source item in a RecomAdData holding a single ContentGeneralBaseData. getView passes
 * the row type to ItemViewFactory for a new view, or rebinds the ItemViewHolder kept in a recycled
 * view's tag, along with selectedPosition and the row position. The section and sticky-header
 * methods return fixed values.
 */
package com.pelsarix.cinitalia.lib;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.SectionIndexer;

import cn.soltetro.protocol.CNGetLiveListPageData;
import cn.soltetro.protocol.CNGetSelectedNewsListPageData;
import cn.soltetro.protocol.CNLiveCommentPageData;
import cn.soltetro.protocol.CNMostReadPageData;
import cn.soltetro.protocol.ContentGeneralBaseData;
import cn.soltetro.protocol.GeneralBaseData;
import cn.soltetro.protocol.GetArticleListPageData;
import cn.soltetro.protocol.RecomAdData;
import cn.soltetro.protocol.RecomBaseData;
import cn.soltetro.protocol.RecomSpaceData;
import cn.soltetro.protocol.RecomTitleData;
import cn.soltetro.protocol.SearchMoreData;
import cn.soltetro.protocol.SearchMoreClickListener;
import cn.soltetro.stickylist.StickyHeaderAdapter;
import cn.soltetro.utils.CommUtils;
import cn.soltetro.utils.ListUtils;
import cn.soltetro.utils.LogUtils;

import com.pelsarix.cinitalia.layout.ItemViewHolder;
import com.pelsarix.cinitalia.fragment.ItemViewFactory;

import java.util.ArrayList;

public class CommonListAdapter extends BaseAdapter implements SectionIndexer, StickyHeaderAdapter{
	private Context context;
	LayoutInflater inflater;
	
	/**
	 * Rows shown by the list; each setter replaces or clears it, and every row's type must lie
	 * between 0 and 48 because getItemViewType returns it directly.
	 */
	private ArrayList<RecomBaseData> items = new ArrayList<RecomBaseData>();
	
	/**
	 * -1 means no row is selected; the value is handed to every item holder in createView.
	 */
	public int selectedPosition = -1;
	
	public CommonListAdapter(Context context) {
		this.context = context;
		inflater = LayoutInflater.from(this.context);
	}
	

	/**
	 * 功能作用:设置推荐列表
	 * 出入参数:
	 * 返回值  :没有
	 */
	public void setRecomList(ArrayList<RecomBaseData> items) {		
		// A null list is ignored: the current rows stay and no refresh happens.
		if (items != null) {
			// ArrayList.clone copies only the list, so the type and under_line changes below are
			// made on the caller's own row objects.
			this.items = (ArrayList<RecomBaseData>) items.clone();
			
			for(int i=0; i<this.items.size(); i++)
			{
				RecomBaseData data = this.items.get(i);
				int type = data.type;
				// Types 6 and 7 are swapped to match the content style: a type 7 row with style 12
				// becomes 6, and a type 6 row with style 5 becomes 7.
				if (type == 6
						|| type == 7) {
					int contentStyleType = data.getStyleType();
					
					// 样式 0、12、22、31 使用类型 6，其它样式使用类型 7
					if (contentStyleType == 0
							|| contentStyleType == 12
							|| contentStyleType == 22
							|| contentStyleType == 31) {
						if (data.type == 7) {
							data.type = 6;
						}
					} else {
						if (data.type == 6) {
							data.type = 7;
						}
					}
					
				} else if ((type == 10 || type == 9) && i > 0) {
					// 前一个类型为 1 或 4 时，9 改为 12，10 改为 11
					RecomBaseData preData = this.items.get(i-1);
					// preData was already handled in the previous pass, so its adjusted type is
					// the one checked; rows [1, 9] become [1, 12] and [4, 10] become [4, 11],
					// while [2, 9] is left alone.
					if (preData.type == 1 || preData.type == 4) {
						if (type == 9) {
							data.type = 12;
						} else {
							data.type = 11;
						}
					}
				}
				
				// 如果前一个是标题，设置标题的下划线
				if(data.type == 6
					||data.type == 7
					||data.type == 19
					||data.type == 13) {
					// The type tested just above is the rewritten one, so a 9 turned into 12 marks
					// no title; row 0 has no row before it and is skipped.
					if(i>0) {
						RecomBaseData preData = this.items.get(i-1);
						if(preData instanceof RecomTitleData) {
							((RecomTitleData)preData).under_line = true;
						}
					}
				}
				
				// 设置广告位的多个样式
				if(data instanceof RecomAdData) {
					((RecomAdData)data).initContentTypes();
				}
			}
			
			// 新的列表数据，重新设置分割线
			resetDividers();
			
			notifyDataSetChanged();
		}
	}

	
	
	// 设置通用数据列表
	public void setGeneralList(ArrayList<GeneralBaseData> items, int recomType) {
		// A null list is ignored, but an empty one clears the rows and still refreshes.
		if (items != null) {
			if(this.items == null)
				this.items = new ArrayList<RecomBaseData>();
			else
				this.items.clear();

			// If every item has type 1, the caller's recomType is overridden with 14; a single
			// item of another type keeps the caller's value.
			if(null != items && items.size() > 0 && items.get(0).type == 1) {
				boolean allProgram = true;
				for(GeneralBaseData item:items) {
					if(item.type != 1) {
						allProgram = false;
						break;
					}
				}
				
				if(allProgram) {
					// 纯列表显示
					recomType = 14;
				}	
			}

			for(int index=0; index<items.size(); index++)
			{
				GeneralBaseData item = items.get(index);
				
				RecomAdData adData = new RecomAdData();
				this.items.add(adData);
				
				ContentGeneralBaseData contentData = new ContentGeneralBaseData();	
				contentData.data = item;

				adData.contentList.add(contentData);
				// hasArr follows the source item's hasRank.
				adData.hasArr = item.hasRank;
				
				adData.hasDivid = false; // 间隔不带线

				if (recomType == 14) {
					// 全部类型相同的列表
					adData.type = 14;
				} else {						
					// A recomType above 0 fixes every row's type; 0 or a negative value lets
					// RecomAdData.getLayoutType pick one from each item's style type.
					if (recomType > 0) {
						// 设置固定类型
						adData.type = recomType;
					} else {
						// 根据样式自动设置类型
						adData.type = adData.getLayoutType(contentData.data.getStyleType());
					}					
				}
			}

			// 新的列表数据，重新设置分割线
			resetDividers();
			
			notifyDataSetChanged();
		}
	}
	
	// 设置搜索页面
	public void setSearchList(ArrayList<GeneralBaseData> items, boolean bHasMoreSearch) {
		// As in setGeneralList, null is ignored and an empty list clears the rows; unlike it, no
		// divider reset is done here.
		if (items != null) {
			if(this.items != null)
				this.items.clear();
			else
				this.items = new ArrayList<RecomBaseData>();			

			if(null != items && items.size() > 0) {
				
				for(GeneralBaseData oneItem : items) {
					RecomAdData adData = new RecomAdData();
					this.items.add(adData);
					
					ContentGeneralBaseData contentData = new ContentGeneralBaseData();	
					contentData.data = oneItem;

					adData.contentList.add(contentData);
					adData.type = 32;
				}
			
				// end with one more search bar
				if(bHasMoreSearch) {
					SearchMoreData searchMoreData = new SearchMoreData();
					searchMoreData.title = "";
					// The listener is read when this row is built, so setSearchMoreListener has to
					// be called before this method for the row to use it.
					searchMoreData.setSearchMoreOnClick(this.searchMoreListener);
					this.items.add(searchMoreData);
				}
			}

			notifyDataSetChanged();
		}
	}
	
	// 设置带间隔的列表
	public void setSpacedList(ArrayList<GeneralBaseData> items, boolean bHasMoreSearch) {
		if (items != null) {
			if(this.items != null)
				this.items.clear();
			else
				this.items = new ArrayList<RecomBaseData>();			

			if(null != items && items.size() > 0) {
				
				for(GeneralBaseData oneItem : items) {

					// Puts a space before each item after the first: distinct items a, b, c give
					// ad, space, ad, space, ad, with every ad row of type 31.
					if(items.indexOf(oneItem) != 0 || (this.items != null && this.items.size() > 1)) {
						// 增加一个空格
						RecomSpaceData space = new RecomSpaceData();
						this.items.add(space);
					}
					
					RecomAdData adData = new RecomAdData();
					this.items.add(adData);
					
					ContentGeneralBaseData contentData = new ContentGeneralBaseData();	
					contentData.data = oneItem;

					adData.contentList.add(contentData);
					adData.type = 31;
				}
				
				// end with one more search bar
				if(bHasMoreSearch) {
					SearchMoreData searchMoreData = new SearchMoreData();
					searchMoreData.title = "";
					// The same ordering rule for the listener as in setSearchList applies here.
					searchMoreData.setSearchMoreOnClick(this.searchMoreListener);
					this.items.add(searchMoreData);
				}
			}

			notifyDataSetChanged();
		}
	}
	
	/**
	 * 功能作用:直播列表
	 * 出入参数:
	 * 返回值  :没有
	 */
	public void setLiveList(ArrayList<CNGetLiveListPageData> items) {
		// Only a list that ListUtils.isNotEmpty accepts replaces the rows; otherwise the old rows
		// stay and no refresh is made. setMostReadList, setSelectedNewsList, setArticleList and
		// setLiveCommentList behave the same way.
		if (ListUtils.isNotEmpty(items)) {
			this.items.clear();
			
			for(int index=0; index<items.size(); index++)
			{
				GeneralBaseData item = items.get(index);
				
				RecomAdData adData = new RecomAdData();
				this.items.add(adData);
				
				ContentGeneralBaseData contentData = new ContentGeneralBaseData();
				contentData.data = item;
				
				adData.contentList.add(contentData);
				
				adData.type = 40;
			}
			notifyDataSetChanged();
		}
	}

	/**
	 * 功能作用:最多阅读列表
	 * 出入参数:
	 * 返回值  :没有
	 */
	public void setMostReadList(ArrayList<CNMostReadPageData> items) {
		if (ListUtils.isNotEmpty(items)) {
			this.items.clear();

			for (int index = 0; index < items.size(); index++) {
				GeneralBaseData item = items.get(index);

				RecomAdData adData = new RecomAdData();
				this.items.add(adData);

				ContentGeneralBaseData contentData = new ContentGeneralBaseData();
				contentData.data = item;

				adData.contentList.add(contentData);

				adData.type = 44;
			}
			notifyDataSetChanged();
		}
	}

	/**
	 * 功能作用:精选新闻列表
	 * 出入参数:
	 * 返回值  :没有
	 */
	public void setSelectedNewsList(ArrayList<CNGetSelectedNewsListPageData> items) {
		if (ListUtils.isNotEmpty(items)) {
			this.items.clear();
			
			for(int index=0; index<items.size(); index++)
			{
				GeneralBaseData item = items.get(index);
				
				RecomAdData adData = new RecomAdData();
				this.items.add(adData);
				
				ContentGeneralBaseData contentData = new ContentGeneralBaseData();
				contentData.data = item;
				
				adData.contentList.add(contentData);
				
				adData.type = 41;
			}
			notifyDataSetChanged();
		}
	}

	/**
	 * 功能作用:文章列表
	 * 出入参数:
	 * 返回值  :没有
	 */
	public void setArticleList(ArrayList<GetArticleListPageData> items) {
		if (ListUtils.isNotEmpty(items)) {
			this.items.clear();
			
			for(int index=0; index<items.size(); index++)
			{
				GeneralBaseData item = items.get(index);
				
				RecomAdData adData = new RecomAdData();
				this.items.add(adData);
				
				ContentGeneralBaseData contentData = new ContentGeneralBaseData();
				contentData.data = item;
				
				adData.contentList.add(contentData);
				
				adData.type = 43;
			}
			
			// The spacer is added at index 0 after the loop, so two articles give space, ad, ad,
			// and each article's row position is one more than its index in the input.
			this.items.add(0, new RecomSpaceData());
			notifyDataSetChanged();
		}
	}
	/**
	 * 功能作用:直播评论列表
	 * 出入参数:
	 * 返回值  :没有
	 */
	public void setLiveCommentList(ArrayList<CNLiveCommentPageData> items) {
		if (ListUtils.isNotEmpty(items)) {
			this.items.clear();
			
			for(int index=0; index<items.size(); index++)
			{
				GeneralBaseData item = items.get(index);
				
				RecomAdData adData = new RecomAdData();
				this.items.add(adData);
				
				ContentGeneralBaseData contentData = new ContentGeneralBaseData();
				contentData.data = item;
				
				adData.contentList.add(contentData);
				
				adData.type = 45;
			}
			notifyDataSetChanged();
		}
	}

	/**
	 * 功能作用:按子节点数量设置类型的列表
	 * 出入参数:
	 * 返回值  :没有
	 */
	public void setRankedList(ArrayList<GeneralBaseData> items) {		
		if (items != null) {
			if(this.items == null)
				this.items = new ArrayList<RecomBaseData>();
			else
				this.items.clear();			

			// One spacer object is reused for the leading row and for the row after each item, so
			// two items give space, ad, space, ad, space, and any field set on one spacer row
			// shows on all of them.
			RecomSpaceData space = new RecomSpaceData();
			this.items.add(space);
			
			for(int index=0; index<items.size(); index++)
			{
				RecomAdData adData = new RecomAdData();
				this.items.add(adData);
				
				ContentGeneralBaseData contentData = new ContentGeneralBaseData();	
				contentData.data = items.get(index);

				adData.contentList.add(contentData);				

				// 由子节点个数算出的值，限制在 1 到 6 之间
				int count = CommUtils.divide(contentData.data.childrenList.size(), 2);
				if(count > 6) count = 6;
				if(count == 0)
					count = 1;

				// 类型为 21 到 26
				count += 21;
				adData.type = count - 1;
				
				this.items.add(space);
			}

			// 新的列表数据，重新设置分割线
			resetDividers();
			
			notifyDataSetChanged();
		}
	}
	

	/*
	 * 设置分隔线:类型为 3 的项的前一个不显示分隔线
	 */
	private void resetDividers() {
		// Dividers are only switched off here, never on; for types [5, 3, 3], rows 0 and 1 lose
		// theirs, and a type 3 row at index 0 has no row before it to change.
		for(int index=0; index<items.size(); index++)
		{
			if(items.get(index).type 
				== 3
				&& index > 0){
				RecomBaseData preData = items.get(index-1);
				
				preData.hasDivid = false;
			}
		}
	}
	
	/**
	 * 功能作用:获取 items
	 * 出入参数:
	 * 返回值  :items
	 */
	public ArrayList<RecomBaseData> getItems() {
		// Returns the live list, not a copy; changes made through it reach the ListView only after
		// notifyDataSetChanged.
		return items;
	}
	
	@Override
	public int getItemViewType(int position) {
		// Using the row type as the view type keeps recycled views matched to their layout in
		// createView.
		return items.get(position).type;
	}
	
	@Override
	public int getViewTypeCount() {
		// Every row type, including fixed ones set above such as 45, must stay below this count.
		return 49;
	}

	@Override
	public int getCount() {
		return items.size();
	}

	@Override
	public Object getItem(int position) {
		return items.get(position);
	}

	@Override
	public long getItemId(int position) {
		// Ids are positions, so an id does not follow its row when the list is rebuilt.
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		return createView(position, convertView, parent);
	}
	
	private View createView(int position, View convertView, ViewGroup parent) {
		RecomBaseData dataItem = items.get(position);
		
		if (convertView == null) {
			LogUtils.log("commonlistadapter createview type "+dataItem.type);
			// A new holder gets selectedPosition and position here, a recycled one below.
			ItemViewHolder holder = ItemViewFactory.createItemView(context, dataItem, dataItem.type, parent, selectedPosition, position);
			convertView = holder.rootView;
			convertView.setTag(holder);
		} else {
			// A recycled view was built for the same view type, so its tag holds a matching
			// ItemViewHolder that only needs the current selection, position and data.
			ItemViewHolder holder = (ItemViewHolder)convertView.getTag();
			holder.selectedPosition = selectedPosition;
			holder.position = position;
			holder.setData(dataItem);
		}

		return convertView;
	}
	
	public void setSelectedPosition(int position) {
		// Choosing the selected row again clears the selection: 3 then 3 gives -1, and 3 then 5
		// gives 5; every visible row is then rebound.
		if(position != selectedPosition)
			selectedPosition = position;
		else 
			selectedPosition = -1;
		
		notifyDataSetChanged();	
	}


	@Override
	public int getPositionForSection(int section) {
		// Section indexing is stubbed: every position maps to section 0 and there is no section
		// list.
		return 0;
	}


	@Override
	public int getSectionForPosition(int position) {
		return 0;
	}


	@Override
	public Object[] getSections() {
		return null;
	}


	@Override
	public View getHeaderView(int position, View convertView, ViewGroup parent) {
		// Each header is a new empty View, and every row shares header id 0, so there is a single
		// blank sticky header.
		return new View(context);
	}


	@Override
	public long getHeaderId(int position) {
		return 0;
	}

	
	// 监听搜索更多按钮的点击
	private SearchMoreClickListener searchMoreListener = null;
	/**
	 * Rows built earlier keep the listener they were given; this affects only later setSearchList
	 * or setSpacedList calls.
	 */
	public void setSearchMoreListener(SearchMoreClickListener l) {
		searchMoreListener = l;
	}
}
