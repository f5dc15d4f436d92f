/*
 * Shows a vertical list of articles with swipe-to-refresh and paging at the end of the list, using
 * a SmallImageListPresenter that fills the shared SmallImageAdapter. obtainPresenter creates the
 * adapter, initData wires the list and the pager, and then the first load starts either in
 * initData or when the fragment becomes visible. The API path, page limit and type or special id
 * come from a HeaderDashboard in the fragment arguments. The presenter reports loading start and
 * end through handleMessage, which gates further page requests. Article taps open content through
 * CommonUtils intent events, and magazines not yet downloaded first ask for confirmation.
 */
package com.pelsarix.cinitalia.mvp.ui.fragment;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.pelsarix.cinitalia.NewChinaItalyApplication;
import com.pelsarix.cinitalia.R;
import com.pelsarix.cinitalia.app.utils.CommonUtils;
import com.pelsarix.cinitalia.mvp.model.entity.articlelist.ArticleCommonData;
import com.pelsarix.cinitalia.mvp.model.entity.articlelist.ArticleInfo;
import com.pelsarix.cinitalia.mvp.model.entity.event.MessageWrap;
import com.pelsarix.cinitalia.mvp.model.entity.mainframe.IntentExtra;
import com.pelsarix.cinitalia.mvp.model.entity.mainframe.IntentExtraBody;
import com.pelsarix.cinitalia.mvp.presenter.SmallImageListPresenter;
import com.pelsarix.cinitalia.mvp.ui.adapter.SmallImageAdapter;
import com.pelsarix.cinitalia.mvp.ui.adapter.decoration.SmallImageListDecoration;
import com.pelsarix.cinitalia.mvp.ui.widget.ConfirmDialog;
import com.pelsarix.cinitalia.mvp.ui.widget.CustomDialogInterface;
import com.pelsarix.cinitalia.mvp.ui.widget.plugs.entity.HeaderDashboard;
import com.github.barteksc.pdfviewer.util.DownloadUtils;
import com.paginate.Paginate;

import java.util.ArrayList;
import java.util.List;

import me.jessyan.art.base.BaseFragment;
import me.jessyan.art.base.DefaultAdapter;
import me.jessyan.art.mvp.IView;
import me.jessyan.art.mvp.Message;
import me.jessyan.art.utils.ArtUtils;
import me.jessyan.art.utils.Preconditions;

import org.simple.eventbus.Subscriber;
import org.simple.eventbus.ThreadMode;

public class SmallImageListFragment extends
    BaseFragment<SmallImageListPresenter> implements IView, SwipeRefreshLayout.OnRefreshListener {

  /**
   * The backing list handed to both the adapter and the divider decoration, so they see the same
   * items.
   */
  private List<ArticleInfo> mArticles = new ArrayList<>();

  @BindView(R.id.artical_list)
  RecyclerView mRecyclerView;

  @BindView(R.id.swipe_refresh_layout)
  SwipeRefreshLayout mSwipeRefreshLayout;

  private Paginate mPaginate;
  /**
   * Set by message code 0 and cleared by code 1; while it is true, onLoadMore asks for no further
   * page.
   */
  private boolean isLoadingMore;
  private SmallImageAdapter mArticleAdapter;

  /**
   * Set when the fragment pauses while visible, and consumed by the next requestArticleList call,
   * which then skips exactly one request.
   */
  private boolean isCalledPause = false;

  public static SmallImageListFragment newInstance() {
    return new SmallImageListFragment();
  }

  @Override
  public View initView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    return inflater.inflate(R.layout.fragment_small_image_list, container, false);
  }

  @Override
  public void initData(Bundle savedInstanceState) {
    mSwipeRefreshLayout.setOnRefreshListener(this);
    initRecyclerView();
    initPaginate();

    // Loads here only if the visibility callback has not already run and the list is empty, so one
    // visible start sends no second first-page request.
    if (!hasVisibleCalled && getUserVisibleHint()) {
      if (mPresenter.getCurrentArticleSize() == 0) {
        requestArticleList(true);
      }
    }
  }

  @Override
  public void onPause() {
    super.onPause();

    if (getUserVisibleHint()) {
      isCalledPause = true;
    }
  }

  private void initRecyclerView() {
    LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
    linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
    mRecyclerView.setLayoutManager(linearLayoutManager);

    // A divider of thickness 1 in the article divider colour; it receives mArticles, so it reads
    // the same items the adapter shows.
    SmallImageListDecoration decoration = new SmallImageListDecoration(1,
        getResources().getColor(R.color.article_divider_color),
        mArticles);
    mRecyclerView.addItemDecoration(decoration);

    // mArticleAdapter is created in obtainPresenter, so that method must already have run or this
    // call fails on a null adapter.
    mArticleAdapter.setOnItemClickListener(new DefaultAdapter.OnRecyclerViewItemClickListener() {
      @Override
      public void onItemClick(final View view, int viewType, final Object data, final int position) {
        if (data instanceof ArticleCommonData) {
          ArticleCommonData articleCommonData = (ArticleCommonData) data;

          // A magazine whose PDF is already stored for its base URL opens at once; otherwise a
          // yes/no dialog that quotes the title asks first, and only "yes" posts the event.
          if ("magazine".equals(articleCommonData.getIntentActivity())) {
            String url = articleCommonData.getIntentExtra().getBaseUrl();
            if (DownloadUtils.isPdfExist(view.getContext(), url)) {
              CommonUtils.postIntentEvent(data);
            } else {
              ConfirmDialog dialog = new ConfirmDialog(view.getContext(), false);
              String content = view.getContext().getResources().getString(R.string.dialog_ask_open_pdf)
                  + "\n" + articleCommonData.getTitle();
              dialog.setContent(content);
              dialog.setOnCancelListener(R.string.dialog_no, new CustomDialogInterface.onCancelListener() {
                @Override
                public void onClick(View view) {
                  //donothing
                }
              });
              dialog.setOnConfirmListener(R.string.dialog_yes, new CustomDialogInterface.onConfirmListener() {
                @Override
                public void onClick(View view) {
                  CommonUtils.postIntentEvent(data);
                }
              });
              // The dialog is shown only when the clicked view still has a context.
              Context context = view.getContext();
              if (null == context) {
                return;
              }
              dialog.show();
            }
          } else {
            CommonUtils.postIntentEvent(data);
          }

        }
      }
    });
    mRecyclerView.setAdapter(mArticleAdapter);
  }

  private void initPaginate() {
    // The local variable hides the field, so an earlier Paginate is unbound before a new one
    // replaces it.
    Paginate mPaginate = this.mPaginate;
    if (mPaginate != null) {
      mPaginate.unbind();
      this.mPaginate = null;
    }

    Paginate.Callbacks callbacks = new Paginate.Callbacks() {
      @Override
      public void onLoadMore() {
        if (!isLoadingMore) {
          requestArticleList(false);
        }
      }

      @Override
      public boolean isLoading() {
        return isLoadingMore;
      }

      @Override
      public boolean hasLoadedAllItems() {
        // Paging stops when the presenter's loaded count equals its total, for example 20 of 20; a
        // count that passes the total never matches.
        return mPresenter.getCurrentArticleSize() == mPresenter.getTotalSize();
      }
    };

    // A threshold of 0 triggers onLoadMore only once the last item is reached, and the loading row
    // starts hidden.
    this.mPaginate = Paginate.with(mRecyclerView, callbacks)
        .setLoadingTriggerThreshold(0)
        .build();
    this.mPaginate.setHasMoreDataToLoad(false);
  }

  private void requestArticleList(boolean refresh) {

    // After a pause, the first request is dropped and the flag is reset, so the request after that
    // one goes through.
    if (isCalledPause) {
      isCalledPause = false;
      return;
    }

    Bundle bundle = getArguments();
    // Nothing is requested when the arguments carry no HeaderDashboard under this key.
    HeaderDashboard headerDashboard = (HeaderDashboard) bundle
        .getSerializable("home_head_sub_dashboard_article");

    if (null != headerDashboard) {
      IntentExtra intentExtra = headerDashboard.getIntentExtra();
      String url = "http://api.example" + intentExtra.getPath();

      IntentExtraBody extraBody = intentExtra.getBody();
      // A non-null type id chooses the normal list request; without one, the special id and the
      // outWidget value go to the special list request. In both cases the limit is sent as a
      // string.
      if (extraBody.getTypeId() != null) {
        mPresenter.requestArticleList(Message.obtain(this), refresh, url,
            String.valueOf(extraBody.getLimit()), extraBody.getTypeId());
      } else {
        mPresenter.requestSpecialArticleList(Message.obtain(this), refresh,
            url, String.valueOf(extraBody.getLimit()),
            extraBody.getSpecialId(), headerDashboard.getOutWidget());
      }

    }
  }

  @Override
  protected void onFragmentVisibleChange(boolean isVisible) {
    if (isVisible) {
      // An empty list means no load has succeeded, so the model is reset from the app component
      // before the first page is requested again.
      if (mPresenter.getCurrentArticleSize() == 0) {
        mPresenter.resetModel(ArtUtils
            .obtainAppComponentFromContext(NewChinaItalyApplication.getApplication()));
        requestArticleList(true);
      }
    }
  }

  @Override
  public void setData(Object data) {

  }

  @Override
  public SmallImageListPresenter obtainPresenter() {
    // Each call builds a fresh adapter over mArticles and a new presenter bound to that adapter.
    mArticleAdapter = new SmallImageAdapter(mArticles);
    SmallImageListPresenter smallImageListPresenter = new SmallImageListPresenter(
        ArtUtils.obtainAppComponentFromContext(NewChinaItalyApplication.getApplication()),
        mArticleAdapter);

    // When a presenter already exists, its first flag, total size and last requested page carry
    // over, so paging continues where it stopped.
    if (mPresenter != null) {
      smallImageListPresenter.setIsFirst(mPresenter.getIsFirst());
      smallImageListPresenter.setTotalSize(mPresenter.getTotalSize());
      smallImageListPresenter.setLastReqPage(mPresenter.getLastReqPage());
    }
    return smallImageListPresenter;
  }

  @Subscriber(mode = ThreadMode.MAIN, tag = "base_fragment_click_event_tag")
  public void onGetStickyClickEvent(MessageWrap wrap) {
    CommonUtils.handleIntentEvent(getContext(), wrap);
  }

  @Override
  public void showLoading() {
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

    // Code 0 marks a load in progress and code 1 marks it finished; any other code is ignored.
    switch (message.what) {
      case 0:
        isLoadingMore = true;
        break;
      case 1:
        isLoadingMore = false;
        break;
    }
  }

  @Override
  public void onRefresh() {
    // The pause flag is cleared first, so a pull-to-refresh always sends its request.
    isCalledPause= false;
    requestArticleList(true);
  }
}
