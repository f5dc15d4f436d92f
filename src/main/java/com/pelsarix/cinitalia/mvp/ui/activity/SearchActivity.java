/*
 * Runs a keyword search screen with two lists: saved search history and paged results. Keywords
 * come from the keyboard's search or Enter action, a tap on a history item, or a pull to refresh.
 * try2Search sends each keyword to the presenter, records it through SearchHisMananger and redraws
 * the history list. The presenter fills the result adapter and reports load start and end through
 * handleMessage, which drives the Paginate loading flag. History deletions arrive as tagged
 * event-bus messages, and the list setup relies on the adapters created in obtainPresenter.
 */
package com.pelsarix.cinitalia.mvp.ui.activity;

import android.graphics.Rect;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.pelsarix.cinitalia.NewChinaItalyApplication;
import com.pelsarix.cinitalia.R;
import com.pelsarix.cinitalia.app.utils.CommonUtils;
import com.pelsarix.cinitalia.app.utils.SearchHisMananger;
import com.pelsarix.cinitalia.mvp.model.entity.event.MessageWrap;
import com.pelsarix.cinitalia.mvp.presenter.SearchPresenter;
import com.pelsarix.cinitalia.mvp.ui.adapter.SearchHitAdapter;
import com.pelsarix.cinitalia.mvp.ui.adapter.SearchResultAdapter;
import com.paginate.Paginate;

import java.util.ArrayList;
import java.util.List;

import me.jessyan.art.base.BaseActivity;
import me.jessyan.art.base.DefaultAdapter;
import me.jessyan.art.mvp.IView;
import me.jessyan.art.mvp.Message;
import me.jessyan.art.utils.ArtUtils;
import me.jessyan.art.utils.Preconditions;

import org.simple.eventbus.Subscriber;
import org.simple.eventbus.ThreadMode;

/**
 * 搜索界面
 */
public class SearchActivity extends BaseActivity<SearchPresenter> implements IView, SwipeRefreshLayout.OnRefreshListener {
    /**
     * Event code for deleting one history entry; the event's param is that entry's position in the
     * history adapter.
     */
    public static final int EVENT_BUS_SEARCH_HINT_DEL = 5000;
    /**
     * Tag that onGetStickyEvent subscribes under; an event must be posted with this tag to reach
     * it.
     */
    public static final String SEARCH_ACTIVITY_EVENT_TAG = "search_activity_event_tag";
    @BindView(R.id.swipe_refresh_layout)
    SwipeRefreshLayout mSwipeRefreshLayout;
    @BindView(R.id.tv_search_cancel)
    TextView searchCancel;
    @BindView(R.id.et_search)
    EditText searchEditText;
    @BindView(R.id.search_hit_ll)
    LinearLayout searchHitLL;

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // initUI and the two list setups use the adapters made in obtainPresenter, and
        // initPaginate runs after the result list has its layout manager and adapter.
        mSwipeRefreshLayout.setOnRefreshListener(this);
        initUI();
        initHitRecycleView();
        initResultRecycleView();
        initPaginate();
        initClickEvent();
    }

    @BindView(R.id.iv_delete_input)
    ImageView deleteInput;
    private void initUI() {
        searchEditText.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Reacts to the IME search action, or to an Enter key event where actionId is
                // something else. event is null for plain IME actions, hence the null check.
                if(actionId == EditorInfo.IME_ACTION_SEARCH || (event!=null&& event.getKeyCode()==KeyEvent.KEYCODE_ENTER)){
                    try2Search(v.getText().toString());
                }
                // Returning false leaves the editor's default handling of the action in place.
                return false;
            }
        });

        // Fills the history list once at start; updateList does nothing while the adapter is null.
        updateList();
    }

    @Override
    protected void onResume() {
        super.onResume();
        getWindow().getDecorView().addOnLayoutChangeListener(new View.OnLayoutChangeListener() {
            @Override
            public void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
                // hide the search history while the window is not covered by the keyboard
                boolean hideHint;
                Rect rect = new Rect();
                getWindow().getDecorView().getWindowVisibleDisplayFrame(rect);
                // A zero bottom means a layout pass before sizes are known, so the history stays
                // visible.
                if(bottom==0 || oldBottom==0){
                    hideHint = false;
                }else{
                    // heightDiff is how much of the decor view the visible frame leaves out at the
                    // bottom. For example, bottom 1920 and rect.bottom 1200 give 720, so the
                    // history stays shown; 0 or less hides it.
                    int heightDiff = bottom - rect.bottom;
                    hideHint = heightDiff <= 0;
                }

                if(hideHint){
                    searchHitLL.setVisibility(View.INVISIBLE);
                }else{
                    searchHitLL.setVisibility(View.VISIBLE);
                }
            }
        });
    }

    private SearchHitAdapter adapter;
    @BindView(R.id.search_hit_listview)
    RecyclerView searchHitListView;
    @BindView(R.id.search_result_listview)
    RecyclerView searchResultListView;
    private void initHitRecycleView(){
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        searchHitListView.setLayoutManager(linearLayoutManager);
        // The adapter comes from obtainPresenter; its click listener replays a history keyword as
        // a new search.
        searchHitListView.setAdapter(adapter);
        adapter.setOnItemClickListener(new DefaultAdapter.OnRecyclerViewItemClickListener() {
            @Override
            public void onItemClick(View view, int viewType, Object data, int position) {
                // Only String items are history keywords; any other data is ignored.
                if(data instanceof String){
                    try2Search((String)data);
                }
            }
        });
    }

    private SearchResultAdapter resultAdapter;
    private void initResultRecycleView(){
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        searchResultListView.setLayoutManager(linearLayoutManager);
        searchResultListView.setAdapter(resultAdapter);
        resultAdapter.setOnItemClickListener(new DefaultAdapter.OnRecyclerViewItemClickListener() {
            @Override
            public void onItemClick(View view, int viewType, Object data, int position) {
                // Tapping a result hides the history panel and passes the item object, unchanged,
                // to CommonUtils.postIntentEvent.
                hideSearchHit();
                CommonUtils.postIntentEvent(data);
            }
        });
    }

    public void hideSearchHit(){
        searchHitLL.setVisibility(View.INVISIBLE);
    }

    @BindView(R.id.clear_hit_tv)
    TextView tvClear;
    private void initClickEvent(){
        // Clicks from these four views are routed to onClick below, which switches on the view id.
        setOnClickListener(searchCancel);
        setOnClickListener(deleteInput);
        setOnClickListener(tvClear);
        setOnClickListener(searchEditText);
    }

    private void try2Search(String keyword){
        // An empty or null keyword does nothing: no request and no history entry. A real keyword
        // is sent with pullToRefresh true, where onLoadMore passes false.
        if(!TextUtils.isEmpty(keyword)){
            requestSearchResult(true,keyword);

            //保存记录
            SearchHisMananger.getInstance().addHis(keyword);
            // History is reloaded right after adding, so the new keyword appears at once.
            updateList();
        }
    }

    private void updateList(){
        if (adapter != null) {
            // The adapter's own list is cleared and refilled in place, then redrawn. The clear
            // label is hidden when the refilled history has no items.
            List<String> allData = adapter.getInfos();
            allData.clear();
            allData.addAll(SearchHisMananger.getInstance().getHis());
            adapter.notifyDataSetChanged();
            tvClear.setVisibility(adapter.getItemCount()==0 ? View.GONE:View.VISIBLE);
        }
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_search; //初始化视图
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_search_cancel:
                finish();
                break;
            case R.id.et_search:
                // Tapping the search box brings back the history panel that a search or result tap
                // had hidden.
                searchHitLL.setVisibility(View.VISIBLE);
                break;
            case R.id.iv_delete_input:
                // The text is cleared only when the box holds some; an empty box is left alone.
                if(searchEditText!=null && (searchEditText.getText()!=null && !TextUtils.isEmpty(searchEditText.getText().toString()))){
                    searchEditText.getText().clear();
                }
                break;
            case R.id.clear_hit_tv:
                // History is cleared in storage first, then updateList empties the list and hides
                // the clear label.
                SearchHisMananger.getInstance().clearHis();
                updateList();
                break;
        }
    }

    @Override
    public SearchPresenter obtainPresenter() {
        // Both adapters are created here and initData depends on them. The result adapter is
        // handed to the presenter, while the history adapter starts empty and is filled by
        // updateList.
        adapter = new SearchHitAdapter(new ArrayList<String>());
        resultAdapter = new SearchResultAdapter(new ArrayList<>());
        return new SearchPresenter(ArtUtils.obtainAppComponentFromContext(this),resultAdapter);
    }

    private Paginate mPaginate;
    private boolean isLoadingMore;

    private void initPaginate(){
        if(mPaginate == null){
            Paginate.Callbacks callbacks = new Paginate.Callbacks() {
                @Override
                public void onLoadMore() {
                    // Skips while a load is in progress. Otherwise it requests with no keyword and
                    // pullToRefresh false, unlike try2Search.
                    if (!isLoadingMore)
                        requestSearchResult(false,null);
                }

                @Override
                public boolean isLoading() {
                    return isLoadingMore;
                }

                @Override
                public boolean hasLoadedAllItems() {
                    // All items count as loaded when the presenter's loaded count equals its
                    // total. For example, 20 of 20 stops paging, while 20 of 35 allows more.
                    return mPresenter.getCurrentArticleSize() == mPresenter.getTotalSize();
                }
            };

            // A threshold of 0 triggers loading only when the last item is reached. Paginate
            // starts with no more data to load.
            mPaginate = Paginate.with(searchResultListView, callbacks)
                    .setLoadingTriggerThreshold(0)
                    .build();
            mPaginate.setHasMoreDataToLoad(false);
        }
    }

    private void requestSearchResult(boolean pullToRefresh,String keyword){
        hideSearchHit();
        // The page size is sent as the string "10", and Message.obtain(this) carries this view as
        // the target for handleMessage.
        mPresenter.requestSearchResultList(Message.obtain(this), pullToRefresh, "10", keyword);
    }

    @Override
    public void showLoading() {
        // Drives the swipe spinner, so presenter loads and pull-to-refresh share the same
        // indicator.
        mSwipeRefreshLayout.setRefreshing(true);
    }

    @Override
    public void hideLoading() {
        mSwipeRefreshLayout.setRefreshing(false);
    }

    @Override
    public void showMessage(@NonNull String message) {
        Preconditions.checkNotNull(message);
        ArtUtils.snackbarText(message);
    }

    @Override
    public void handleMessage(@NonNull Message message) {
        Preconditions.checkNotNull(message);
        switch (message.what) {
            case 0:
                // what 0 sets the loading flag and 1 clears it. Paginate reads the flag through
                // isLoading, and onLoadMore checks it so requests do not stack.
                isLoadingMore = true;
                break;
            case 1:
                isLoadingMore = false;
                break;
        }
    }

    @Subscriber(mode = ThreadMode.MAIN, tag = SEARCH_ACTIVITY_EVENT_TAG)
    public void onGetStickyEvent(MessageWrap messageWrap){
        // Events are de-duplicated by timestamp: one whose time equals the last time recorded
        // app-wide is skipped. Otherwise its time is recorded before handling.
        if (NewChinaItalyApplication.getApplication().getEventTimeMillis() == messageWrap.getEventTimeMillis()) {
            return;
        }

        NewChinaItalyApplication.getApplication().setEventTimeMillis(messageWrap.getEventTimeMillis());

        // param is a position in the history adapter, and getItem turns it into the keyword to
        // delete. For example, param 2 removes the third history entry.
        if (messageWrap != null && messageWrap.getMessage() == EVENT_BUS_SEARCH_HINT_DEL && messageWrap.getParam() instanceof Integer) {
            SearchHisMananger.getInstance().deleteHis(adapter.getItem((Integer) messageWrap.getParam()));
            updateList();
        }
    }

    @Override
    public void onRefresh() {
        // A refresh re-runs the current text as a search. With an empty box, try2Search sends
        // nothing, so the spinner is stopped here instead.
        try2Search(searchEditText.getText().toString());
        if (TextUtils.isEmpty(searchEditText.getText())) {
            hideLoading();
        }
    }
}
