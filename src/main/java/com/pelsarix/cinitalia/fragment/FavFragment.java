/*
 * Shows the user's saved article favourites as a list, with an optional delete mode.
 * loadCollections reads the "article" beans from the local collection database on a worker thread
 * and posts them to the handler. The handler converts each bean into a row for ArticleAdapter. A
 * change listener reloads the list whenever the stored collection changes. Deleting a row confirms
 * with a dialog, shows a wait dialog, and removes the bean on another worker thread.
 */
package com.pelsarix.cinitalia.fragment;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import cn.soltetro.protocol.GetArticleDetailsPageData;
import cn.soltetro.protocol.GetArticleListPageData;
import cn.soltetro.protocol.SearchMoreData;
import cn.soltetro.utils.CollectionChangeListener;
import cn.soltetro.utils.CollectionDbHelper;
import cn.soltetro.utils.CollectionManager;
import cn.soltetro.utils.CommUtils;
import cn.soltetro.utils.ListUtils;

import com.pelsarix.cinitalia.Navigator;
import com.pelsarix.cinitalia.R;
import com.pelsarix.cinitalia.dialog.ConfirmDialog;
import com.pelsarix.cinitalia.dialog.DialogCallbacks;
import com.pelsarix.cinitalia.layout.LoadMoreFooter;
import com.pelsarix.cinitalia.lib.SolteTroApplication;
import com.zalvaza.bean.CollectionBean;

import java.util.ArrayList;
import java.util.concurrent.atomic.AtomicInteger;

public class FavFragment extends BaseInitFragment implements SwipeRefreshLayout.OnRefreshListener {
	
	private SwipeRefreshLayout refreshLayout;
	private ListView listView;
	private ArticleAdapter adapter;
	
	public static final int STATE_IDLE = 0;
    public static final int STATE_LOADING = STATE_IDLE + 1;
    public static final int STATE_ERROR = STATE_LOADING + 1;
    
    
    /**
     * Holds the last result the handler accepted, which may be null. It is replaced on every
     * accepted message 0.
     */
    private ArrayList<CollectionBean> collections;
    /**
     * Stamps each load request so the handler applies only the result of the newest one.
     */
    private final AtomicInteger loadGeneration = new AtomicInteger();
    /**
     * Message 0 is posted by loadCollections once the worker thread has its result. Message
     * 2 shows the wait dialog before a delete starts.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 0:
                    // Drops stale results. For example, if two loads take generations 1 and 2, and
                    // thread 1 finishes after thread 2, its arg1 of 1 no longer matches 2 and is
                    // ignored.
                    if (msg.arg1 != loadGeneration.get()) {
                        break;
                    }
                    dismissDialog();
                    // The worker thread passes its result with message 0. A null or
                    // empty result shows error state 3 instead of the rows.
                    collections = (ArrayList<CollectionBean>) msg.obj;
                    if (collections != null) {
                        if (collections.size() == 0) {
                            showErrorMessage(3);
                            break;
                        }
                        // Each CollectionBean is converted in order, so row positions match the
                        // indexes in collections.
                        ArrayList<GetArticleDetailsPageData> items = new ArrayList<GetArticleDetailsPageData>();
                        for (int i = 0; i < collections.size(); i++) {
                            items.add(collections.get(i).convert2ArticleData());
                        }
                        // The adapter is created in initViews, so a result that arrives before the
                        // views exist is not shown.
                        if(adapter != null) {
                        	adapter.setArticles(items);
                        }
                    } else {
                        showErrorMessage(3);
                    }
                    break;
                case 2: // 显示正在删除的等待窗口
                    getMsgDialog2().showMessage(R.string.deleting, false);
                    break;
            }
        }
    };
    
    // 本地收藏有变化后会收到
    private CollectionChangeListener collectionListener = new CollectionChangeListener() {
        @Override
        public void onChanged() {
            loadCollections();
        }
    };
    
	@Override
	public void initViews() {
		refreshLayout = (SwipeRefreshLayout) rootView.findViewById(R.id.swipeRefreshLayout);
        refreshLayout.setColorSchemeResources(
                android.R.color.holo_blue_bright,
                android.R.color.holo_green_light,
                android.R.color.holo_orange_light,
                android.R.color.holo_red_light);
        refreshLayout.setDistanceToTriggerSync(getResources().getDimensionPixelOffset(R.dimen.down_pull_distance));
        refreshLayout.setSize(SwipeRefreshLayout.DEFAULT);
        refreshLayout.setOnRefreshListener(this);
        // The pull gesture is turned off here, so the empty onRefresh is not reached through this
        // setup.
        refreshLayout.setEnabled(false);
        listView = (ListView) rootView.findViewById(R.id.listView);
        listView.setDividerHeight(0);
        
        SearchMoreData more = new SearchMoreData();
        more.type = 34;
        more.title = getResources().getString(R.string.load_no_more);
        final LoadMoreFooter footer = new LoadMoreFooter(getContext(), null, more);
        footer.bindData(more);
        // Converts 7 dp of top padding to pixels for the device density.
        listView.setPadding(0, CommUtils.dip2px(getActivity(), 7.0F), 0, 0);
        adapter = new ArticleAdapter();
        listView.setAdapter(adapter);
        
        // Registration is paired with removeListener in onDestroy.
        CollectionManager.getInstance().addListener(collectionListener);
        
        // Starts the first load as soon as the views exist.
        loadCollections();
	}

	@Override
	public void loadData() {
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		// Without this, later collection changes would keep starting loads for a destroyed
		// fragment.
		CollectionManager.getInstance().removeListener(collectionListener);
	}
	
    /**
     * The database query runs off the main thread, and the result goes to the list through the
     * handler. Each call starts its own thread, and only the most recently started one decides
     * what collections holds.
     */
    private void loadCollections() {
    	// The generation is taken on the calling thread before the worker starts, so it matches
    	// the order of the calls.
    	final int generation = loadGeneration.incrementAndGet();
    	new Thread() {
			public void run() {
                ArrayList<CollectionBean> result = CollectionManager.getInstance().getBeansByRtp(
                        CollectionDbHelper.getInstance(getActivity()), "article");
                // arg1 carries the generation back for the staleness check in handleMessage.
                Message.obtain(handler, 0, generation, 0, result).sendToTarget();
			};
		}.start();
    }

	@Override
	public int getLayoutId() {
		return R.layout.fragment_rec;
	}

	@Override
	public void onAttach(Context context) {
		super.onAttach(context);
	}

	@Override
	public void onDetach() {
		super.onDetach();
	}


	@Override
	public void onRefresh() {
	}

	@Override
	public void onReload() {
		super.onReload();
		// A reload after an error state simply queries the database again.
		loadCollections();
	}
	
	/**
	 * Binds converted favourites to item_rec_most_read rows. In edit mode each row shows a delete
	 * icon, and tapping the row does not open the article.
	 */
	private class ArticleAdapter extends BaseAdapter {
		private ArrayList<GetArticleDetailsPageData> articles = new ArrayList<GetArticleDetailsPageData>();
		private boolean editMode = false;
		
		@Override
		public Object getItem(int position) {
			return getArticle(position);
		}

		public void setArticles(ArrayList<GetArticleDetailsPageData> articles) {
			// A null or empty list leaves the current rows untouched, because only a list that
			// ListUtils.isNotEmpty accepts replaces them.
			if(ListUtils.isNotEmpty(articles)) {
				this.articles.clear();
				this.articles.addAll(articles);
				notifyDataSetChanged();
			}
		}
		
		public void setEditMode(boolean editMode) {
			this.editMode = editMode;
			notifyDataSetChanged();
		}
		@Override
		public int getCount() {
			return articles.size();
		}

		public GetArticleDetailsPageData getArticle(int position) {
			return articles.get(position);
		}
		@Override
		public long getItemId(int position) {
			// Row ids are just positions, so they change when rows are removed.
			return position;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			// Recycled views are reused, so every view setting below is reapplied on each bind.
			if(convertView == null) {
				convertView = LayoutInflater.from(getActivity()).inflate(R.layout.item_rec_most_read, null);
			}
			ImageView imageView = (ImageView) convertView.findViewById(R.id.iv_logo);
			ImageView ivPlay = (ImageView) convertView.findViewById(R.id.iv_play_state);
			TextView textView = (TextView) convertView.findViewById(R.id.tv_title);
			final ImageView ivDelete = (ImageView) convertView.findViewById(R.id.iv_delete);
			// Visibility is set on every bind so a recycled row does not keep the previous mode.
			ivDelete.setVisibility(editMode ? View.VISIBLE : View.GONE);
			final GetArticleDetailsPageData article = getArticle(position);
			CommUtils.displayImage(imageView, article.small_pic, SolteTroApplication.getArticleListHeadOption());
			// Type 1 gets the pdf icon, types 2 and 3 get the media icon, and any other type hides
			// the icon.
			if(article.type == 1) { //pdf
				ivPlay.setVisibility(View.VISIBLE);
				CommUtils.setImage(ivPlay, R.drawable.ic_pdf);
			} else if(article.type == 2 || article.type == 3) {
				CommUtils.setImage(ivPlay, R.drawable.ic_media);
				ivPlay.setVisibility(View.VISIBLE);
			} else {
				ivPlay.setVisibility(View.GONE);
			}
			textView.setText(article.name);
			// New listeners are attached on each bind so they capture this position's article, not
			// the one a recycled view last showed.
			convertView.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					if(!editMode) {
						GetArticleListPageData getArticle = article.convert2GetArticleListPageData();
						Navigator.openArticle(v.getContext(), getArticle, getArticle.article_id);
					}
				}
			});
			ivDelete.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					final ConfirmDialog dialog = new ConfirmDialog(getActivity());
	                dialog.setContentText(R.string.dialog_ask_delete_coll);
	                dialog.setSecondButton(R.string.dialog_yes, new DialogCallbacks.ConfirmListener() {
	                    @Override
	                    public void onConfirm(View v) {
	                        // Message 2 is sent before the worker thread starts, so the wait
	                        // dialog is queued ahead of any later messages.
	                        Message.obtain(handler, 2).sendToTarget(); // 显示删除等待窗
	                        new Thread() {
	                            public void run() {
	                                // Deletion passes the article back through
	                                // convert2CollectionBean and the "delete" action, off the main
	                                // thread.
	                                CollectionManager.getInstance().save(CollectionDbHelper.getInstance(getActivity()),
	                                		article.convert2CollectionBean(),
	                                        "delete");
	                                Message.obtain(handler, 1).sendToTarget();
	                            };
	                        }.start();
	                    }
	                });
	                dialog.setFirstButton(R.string.dialog_no, new DialogCallbacks.CancelListener() {
	                    @Override
	                    public void onCancel(View v) {
	                    }
	                });
	                dialog.show();
				}
			});
			return convertView;
		}
		
	}

	public void setDeleteMode(boolean deleteMode) {
		// When the list has no rows, the call does nothing and the mode stays as it was.
		if(adapter.getCount() != 0) {
			adapter.setEditMode(deleteMode);
		}
	}
	
	
}
