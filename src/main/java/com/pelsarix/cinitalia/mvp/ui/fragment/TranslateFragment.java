/*
 * Shows a translation page made of a header and a non-scrolling three-column grid of tags, with
 * swipe-to-refresh. initData builds a header container that holds the translation banner, then
 * sets up the grid on the adapter that obtainPresenter created, and loads data when the fragment
 * is visible on start. TranslatePresenter receives the API path and type id from the
 * HeaderDashboard argument and fills the adapter. updateHeaderView rebuilds the header as an
 * auto-sliding image pager followed by the banner. Tapping a tag opens TranslateNounActivity with
 * that tag, and tapping the banner opens TranslateOnlineActivity.
 */
package com.pelsarix.cinitalia.mvp.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.pelsarix.cinitalia.R;
import com.pelsarix.cinitalia.app.utils.CommonUtils;
import com.pelsarix.cinitalia.app.utils.ThemeUtil;
import com.pelsarix.cinitalia.mvp.model.entity.articlelist.ArticleWidgetsContent;
import com.pelsarix.cinitalia.mvp.model.entity.mainframe.IntentExtra;
import com.pelsarix.cinitalia.mvp.model.entity.mainframe.IntentExtraBody;
import com.pelsarix.cinitalia.mvp.model.entity.translate.TranslateTagVos;
import com.pelsarix.cinitalia.mvp.presenter.TranslatePresenter;
import com.pelsarix.cinitalia.mvp.ui.activity.TranslateNounActivity;
import com.pelsarix.cinitalia.mvp.ui.activity.TranslateOnlineActivity;
import com.pelsarix.cinitalia.mvp.ui.adapter.ImagePagerAdapter;
import com.pelsarix.cinitalia.mvp.ui.adapter.TranslateAdapter;
import com.pelsarix.cinitalia.mvp.ui.widget.CustomViewpager;
import com.pelsarix.cinitalia.mvp.ui.widget.GridDivider;
import com.pelsarix.cinitalia.mvp.ui.widget.SlideView;
import com.pelsarix.cinitalia.mvp.ui.widget.listener.PagerAdapterItemClickListener;
import com.pelsarix.cinitalia.mvp.ui.widget.plugs.entity.HeaderDashboard;
import com.paginate.Paginate;

import java.util.ArrayList;
import java.util.List;

import me.jessyan.art.base.BaseFragment;
import me.jessyan.art.base.DefaultAdapter;
import me.jessyan.art.mvp.IView;
import me.jessyan.art.mvp.Message;
import me.jessyan.art.utils.ArtUtils;
import me.jessyan.art.utils.DeviceUtils;
import me.jessyan.art.utils.LanguageKeeper;
import me.jessyan.art.utils.Preconditions;

public class TranslateFragment extends BaseFragment<TranslatePresenter> implements IView, SwipeRefreshLayout.OnRefreshListener {
  @BindView(R.id.listView)
  RecyclerView mRecyclerView;
  @BindView(R.id.swipe_refresh_layout)
  SwipeRefreshLayout mSwipeRefreshLayout;
  @BindView(R.id.translate_head_layout)
  LinearLayout mTranslateHeadLayout;

  private Paginate mPaginate;
  private boolean isLoadingMore;
  private TranslateAdapter adapter;
  /**
   * The current slide pager; it is paused and dropped each time the header is rebuilt.
   */
  private CustomViewpager mViewPager;
  private SlideView slView;
  /**
   * The container inside mTranslateHeadLayout whose children, the slider and the banner, are
   * replaced by updateHeaderView.
   */
  private LinearLayout headContent;



  public static TranslateFragment newInstance() {
    TranslateFragment fragment = new TranslateFragment();
    return fragment;
  }

  @Override
  public View initView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    return inflater.inflate(R.layout.fragment_translate_mvp, container, false);
  }

  @Override
  public void initData(Bundle savedInstanceState) {
    mSwipeRefreshLayout.setOnRefreshListener(this);

    // headContent must exist before addTranslateOnlineView runs, because the banner is added into
    // it.
    headContent = (LinearLayout) getActivity().getLayoutInflater().inflate(R.layout.list_header_empty, null, false);
    mTranslateHeadLayout.addView(headContent);

    addTranslateOnlineView();

    initRecyclerView();
    initPaginate();

    // Loads here only if the visibility callback has not already handled the first display.
    if (!hasVisibleCalled && getUserVisibleHint()) {
      requestTranslateData(true);
    }
  }

  private void initRecyclerView() {
    // Vertical scrolling is turned off and nested scrolling is disabled below, so the grid shows
    // all of its rows in the height its parent allows rather than scrolling on its own.
    GridLayoutManager gridLayoutManager = new GridLayoutManager(getContext(), 3) {
      @Override
      public boolean canScrollVertically() {
        return false;
      }
    };

    // The dividers are 1dp wide, converted to pixels for the current screen density.
    mRecyclerView.addItemDecoration(new GridDivider(getContext(), DeviceUtils.dpToPixel(getContext(), 1), getContext().getResources().getColor(R.color.line)));
    mRecyclerView.setLayoutManager(gridLayoutManager);

    adapter.setOnItemClickListener(new DefaultAdapter.OnRecyclerViewItemClickListener() {
      @Override
      public void onItemClick(View view, int viewType, Object data, int position) {
        if (data instanceof TranslateTagVos) {
          TranslateTagVos translateTagsvos = (TranslateTagVos) data;
          showTranslateNounActivity(translateTagsvos);
        }
      }
    });
    mRecyclerView.setNestedScrollingEnabled(false);
    mRecyclerView.setAdapter(adapter);
  }

  private void initPaginate() {
  }

  private void requestTranslateData(boolean refresh) {
    Bundle bundle = getArguments();
    HeaderDashboard headerDashboard = (HeaderDashboard) bundle
        .getSerializable("home_head_sub_dashboard_article");

    // No request is made without a HeaderDashboard under this key; the URL is the fixed host
    // followed by the argument's path.
    if (null != headerDashboard) {
      IntentExtra intentExtra = headerDashboard.getIntentExtra();
      String url = "http://api.example" + intentExtra.getPath();

      IntentExtraBody extraBody = intentExtra.getBody();
      mPresenter.requestTranslateData(Message.obtain(this), refresh, url, extraBody.getTypeId());
    }
  }

  @Override
  public void setData(Object data) {

  }

  @Override
  public TranslatePresenter obtainPresenter() {
    // The adapter starts empty and is shared with the presenter, which fills it; initRecyclerView
    // needs this adapter to exist already.
    List<TranslateTagVos> tagList = new ArrayList<>();
    adapter = new TranslateAdapter(tagList);
    return new TranslatePresenter(ArtUtils.obtainAppComponentFromContext(getActivity()), adapter);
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
    requestTranslateData(true);
  }

  /**
   * Clears the header and pauses any old pager before building a new one. A null or empty list
   * leaves the header with only the banner. The banner is added last, so it always sits below the
   * slider.
   */
  public void updateHeaderView(List<ArticleWidgetsContent> slideImageList) {
    headContent.removeAllViews();

    if (null != mViewPager) {
      mViewPager.onPause();
      mViewPager = null;
    }

    if (slideImageList != null && slideImageList.size() != 0) {
      RelativeLayout slideLayout = (RelativeLayout) getActivity().getLayoutInflater().inflate(R.layout.home_header_layout, headContent, false);
      // The slider height comes from CommonUtils instead of the layout file.
      slideLayout.getLayoutParams().height = CommonUtils.getSlideHight2();
      slView = (SlideView) slideLayout.findViewById(R.id.page_indicator);
      headContent.addView(slideLayout);

      mViewPager = (CustomViewpager) slideLayout
          .findViewById(R.id.viewpager);
      mViewPager.setAutoSlide(true);
      mViewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        }

        @Override
        public void onPageSelected(int position) {
          slView.updateIndex(position);
        }

        // Auto sliding pauses while the user drags or the page settles, and resumes once the pager
        // is idle.
        @Override
        public void onPageScrollStateChanged(int state) {
          if (state == ViewPager.SCROLL_STATE_IDLE) {
            mViewPager.onResume();
          } else {
            mViewPager.onPause();
          }
        }
      });

      mViewPager.setAdapter(new ImagePagerAdapter(null, slideImageList, R.layout.slide_image_layout,
          getActivity(), new PagerAdapterItemClickListener() {
        @Override
        public void onItemClick(ArticleWidgetsContent awContent) {
          CommonUtils.postIntentEvent(awContent);
        }
      }));
      // Starts at size times 100, for example position 500 for five slides, which is a multiple of
      // the slide count and leaves many positions before it to swipe back through.
      mViewPager.setCurrentItem(slideImageList.size() * 100);
      CommonUtils.changeViewPagerSpeedScroll(mViewPager);
    }

    addTranslateOnlineView();
  }

  private void addTranslateOnlineView() {
    ImageView imageView = new ImageView(getContext());

    // Language id "1" selects the themeTranslateBannerIt attribute and any other id selects
    // themeTranslateBannerCn, each resolved through the current theme.
    if ("1".equals(LanguageKeeper.getLanguageID(getActivity()))) {
      imageView.setImageResource(ThemeUtil.getThemeAttr(getContext(),R.attr.themeTranslateBannerIt));
    } else {
      imageView.setImageResource(ThemeUtil.getThemeAttr(getContext(),R.attr.themeTranslateBannerCn));
    }
    // With match-parent width and wrap-content height, adjustViewBounds keeps the image's aspect
    // ratio.
    imageView.setAdjustViewBounds(true);
    imageView.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        showTranslateOnlineActivity();
      }
    });
    LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    headContent.addView(imageView, layoutParams);
  }

  private void showTranslateOnlineActivity() {
    Intent intent = new Intent();
    intent.setClass(getContext(), TranslateOnlineActivity.class);
    startActivity(intent);
  }

  private void showTranslateNounActivity(TranslateTagVos translateTagsvos) {
    Intent intent = new Intent();
    // The tapped tag object is passed in the intent under this key for the activity to read.
    intent.putExtra("translate_noun_param", translateTagsvos);
    intent.setClass(getContext(), TranslateNounActivity.class);
    startActivity(intent);
  }
}
