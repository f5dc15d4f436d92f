/*
 * Hosts a RecyclerView list whose items come from setItems, shows an error layout while the list
 * is empty and hides it otherwise, and tells an optional ScrollEndListener when scrolling nears
 * the bottom so the owner can fetch more. Items may be set before initViews: they are kept in the
 * field and handed to the adapter once it exists. When autoRegister is true at attach time, a
 * PlayEngine listener redraws the list on play state or play list changes, and onDestroy
 * unregisters it.
 */
package com.pelsarix.cinitalia.fragment;

import android.content.Context;
import androidx.recyclerview.widget.RecyclerView;

import cn.soltetro.protocol.RecomBaseData;
import cn.soltetro.utils.ListUtils;

import com.pelsarix.cinitalia.R;
import com.pelsarix.cinitalia.layout.LayoutLoadFail;
import com.zalvaza.engine.PlayEngine;

import java.util.ArrayList;

/**
 * 适配{@link RecyclerView}的通用上下列表，有一套Item布局
 */
public class CommonRcvListFragment extends BaseInitFragment {
	
	// *********************************
	// views
	// *********************************	
    private RecyclerView recyclerView;
	private LayoutLoadFail loadFailView2;
	
	// *********************************
	// data
    // *********************************
    private ScrollEndListener scrollListener; // 滚动到底部监听器
    private ArrayList<RecomBaseData> items = new ArrayList<RecomBaseData>();
    private CommonRcvAdapter adapter;
    /**
     * Last page number given to showLoadFail; updateEmptyState passes it on again whenever the
     * list is empty.
     */
    private int page = 0;
    PlayEngine.PlayerListener playerListener;
    
    /**
     * Read only in onAttach, so setAutoRegister has effect only if called before the fragment is
     * attached.
     */
    private boolean autoRegister = true;
    
    public void setScrollListener(ScrollEndListener scrollListener) {
		this.scrollListener = scrollListener;
	}
    
    @Override
    public void initViews() {
    	
    	loadFailView2 = (LayoutLoadFail) rootView.findViewById(R.id.layout_err);
    	
        recyclerView = (RecyclerView) rootView.findViewById(R.id.list);
        adapter = new CommonRcvAdapter(getActivity());
        recyclerView.setAdapter(adapter);
        adapter.setItems(items);
        updateEmptyState();
        
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // Runs on every scroll event while inside the bottom margin, so one swipe can call
                // onBottomReached several times and the listener must ignore repeats.
                if (isAtBottom(recyclerView) && scrollListener != null) {
                    scrollListener.onBottomReached();
                }
            }

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }
        });
    }

    @Override
    public void loadData() {
    }
    
    public void setAutoRegister(boolean autoRegister) {
		this.autoRegister = autoRegister;
	}
    
    public void setPage(int page) {
		this.page = page;
	}
    
    public ArrayList<RecomBaseData> getItems() {
		return items;
	}
    
    /**
     * Does nothing before initViews, when the error view is still null. A list without items shows
     * the error for the current page; otherwise the error view is hidden.
     */
    public void updateEmptyState() {
    	if (loadFailView2 != null) {
    		// 判断是否显示加载中还是加载失败
    		if (!ListUtils.hasItems(items)) {
				showLoadFail(page);
			} else {
				showLoading();
			}
    	}
    }
    
    protected boolean isAtBottom(RecyclerView recyclerView) {
        // Example: range 2000, extent 800, offset 1150 gives 1950 >= 1900, so the list counts as
        // at the bottom within the 100-unit margin.
        return recyclerView != null && (recyclerView.computeVerticalScrollExtent() + recyclerView.computeVerticalScrollOffset() >= recyclerView.computeVerticalScrollRange() - 100);
    }
    
    /**
     * 设置列表数据
     */
    public void setItems(ArrayList<RecomBaseData> items) {
        this.items = items;
        // Before initViews only the field changes; initViews later binds it and updates the empty
        // state.
        if (adapter != null) {
			adapter.setItems(items);
			updateEmptyState();
		}
    }

    /**
     * 显示加载失败
     */
	public void showLoadFail(int page) {
		this.page = page;
		// Needs initViews to have run, since this call does not check the view for null.
		loadFailView2.showError(page);
	}
	
	/**
	 * 显示加载中
	 */
	public void showLoading() {
		loadFailView2.hide();
	}

    /**
     * 上下滚动监听
     */
    public interface ScrollEndListener {
        /**
         * 滚动到底部
         */
    	void onBottomReached();
    }

	@Override
	public int getLayoutId() {
		return R.layout.fragment_item_list;
	}
	
	@Override
	public void onDetach() {
		super.onDetach();
	}
	
	@Override
	public void onAttach(Context context) {
		super.onAttach(context);
		if (autoRegister) {
			// 自动注册播放监听
			playerListener = new PlayEngine.PlayerListener() {
				@Override
				public void onPlayStateChanged() {
					// The adapter is checked because onAttach runs before initViews creates it.
					if (adapter != null) {
						adapter.notifyDataSetChanged();
					}
				}
				
				@Override
				public void onPlayListChanged() {
					if (adapter != null) {
						adapter.notifyDataSetChanged();
					}
				}
			};
			PlayEngine.getInstance().addListener(playerListener);
		}
	}
	
	@Override
	public void onDestroy() {
		super.onDestroy();
		if (playerListener != null) {
			PlayEngine.getInstance().removeListener(playerListener);
			playerListener = null;
		}
	}

}
