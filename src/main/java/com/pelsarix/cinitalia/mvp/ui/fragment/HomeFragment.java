/*
 * Builds a home screen inside rootLayout from two lists passed in the fragment arguments: header
 * widgets and sub-dashboards. initData hands both lists to the presenter, and handleMessage builds
 * views from the message codes it receives: a header from one code, and a tab strip plus a
 * ViewPager from another. Each dashboard becomes one TextView tab in layoutTitle and one child
 * fragment in pagerAdapter, added in the same order, so tab index i and page index i come from the
 * same dashboard. channelPager, pagerAdapter and layoutTitle exist only after updateChannelTabs
 * has run. The more-title click, releaseVideoView and the refresh event handler all read them, so
 * they depend on that call having happened first.
 */
package com.pelsarix.cinitalia.mvp.ui.fragment;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.pelsarix.cinitalia.NewChinaItalyApplication;
import com.pelsarix.cinitalia.R;
import com.pelsarix.cinitalia.app.utils.ActivityUtils;
import com.pelsarix.cinitalia.mvp.model.entity.event.MessageWrap;
import com.pelsarix.cinitalia.mvp.model.entity.mainframe.DashboardTreeItem;
import com.pelsarix.cinitalia.mvp.model.entity.mainframe.Widgets;
import com.pelsarix.cinitalia.mvp.model.entity.mainframe.WidgetsParam;
import com.pelsarix.cinitalia.mvp.presenter.HomePresenter;
import com.pelsarix.cinitalia.mvp.ui.widget.ChannelPopup;
import com.pelsarix.cinitalia.mvp.ui.widget.PagerSlidingTabStrip;
import com.pelsarix.cinitalia.mvp.ui.widget.plugs.entity.HeaderDashboard;
import com.paginate.Paginate;

import java.util.ArrayList;
import java.util.List;

import me.jessyan.art.base.BaseFragment;
import me.jessyan.art.di.component.AppComponent;
import me.jessyan.art.http.imageloader.ImageLoader;
import me.jessyan.art.http.imageloader.glide.ImageConfigImpl;
import me.jessyan.art.mvp.IView;
import me.jessyan.art.mvp.Message;
import me.jessyan.art.utils.ArtUtils;
import me.jessyan.art.utils.DeviceUtils;
import me.jessyan.art.utils.Preconditions;

import org.simple.eventbus.Subscriber;
import org.simple.eventbus.ThreadMode;

/**
 * 描述：首页
 */
public class HomeFragment extends BaseFragment<HomePresenter> implements IView ,View.OnClickListener, ChannelPopup.HeadTabClick {
    /**
     * Message code telling handleMessage to inflate a header layout from the WidgetsParam carried
     * in message.obj.
     */
    public static final int MSG_WHAT_INIT_HEAD_WIDGET = 3;

    /**
     * Message code telling handleMessage to build the tabs and pager from the HeaderDashboard list
     * carried in message.obj.
     */
    public static final int MSG_WHAT_INIT_HEAD_SUB_DASHBOARD = 4;

    public static final int MSG_WHAT_UPDATE_ARTICLE_LIST = 5;

    /**
     * Filled by the generated binding class. Views are stacked in it in the order they are added:
     * the header, the tab strip layout, then the pager.
     */
    @BindView(R.id.root_layout)
    LinearLayout rootLayout;

    /**
     * Created in updateChannelTabs and given a fixed id. It stays null until then, yet onClick for
     * the more button reads its current item.
     */
    private ViewPager channelPager;

    /**
     * Built on the first more-title click and reused afterwards. It keeps the dashboard list it
     * was created with.
     */
    private ChannelPopup popWindow;

    /**
     * Set in obtainPresenter. handleMessage uses it to load the header logo.
     */
    private ImageLoader mImageLoader;

    private AppComponent mAppComponent;

    SwipeRefreshLayout mSwipeRefreshLayout;

    RecyclerView mRecyclerView;

    private Paginate mPaginate;

    /**
     * Set by message codes 0 and 1 in handleMessage and returned by the paging callback's
     * isLoading.
     */
    private boolean isLoadingMore;

    /**
     * Holds only the TextView tabs made by setTabsTextAndImg, so setCurrentTabTitle can cast every
     * child to TextView.
     */
    private LinearLayout layoutTitle;

    /**
     * Created in updateChannelTabs. It keeps the built fragment instances, which releaseVideoView
     * and the refresh event read back by index.
     */
    private FragmentPageAdapter pagerAdapter;

    /**
     *当前TabRecyclerview最后一次可见的fragment所在位置
     */
    private int lastShowIndex = 0;

    /**
     * Sets no arguments. The caller must supply a Bundle before the fragment runs, because
     * initData and updateChannelTabs read getArguments() without a null check.
     */
    public static HomeFragment newInstance() {
        HomeFragment messageFragment = new HomeFragment();
        return messageFragment;
    }

    @Override
    public View initView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_home, container, false);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // The widget list is optional: when it is absent, the presenter is never asked to parse
        // header widgets.
        List<Widgets> widgetsParam = (List<Widgets>) getArguments().getSerializable("home_head_widgets");
        if (widgetsParam != null) {
            mPresenter.parseHeadWidgets(Message.obtain(this), widgetsParam);
        }

        List<DashboardTreeItem> dashboards = (List<DashboardTreeItem>) getArguments().getSerializable("home_head_sub_dashboards");
        // Unlike the widget list, the dashboard list goes to the presenter even when it is null.
        mPresenter.parseHeadSubDashboards(Message.obtain(this), dashboards);
    }

    @Override
    public HomePresenter obtainPresenter() {
        // Caches the app component and its image loader before the presenter is built, so
        // mImageLoader is ready when handleMessage loads a logo.
        mAppComponent = ArtUtils.obtainAppComponentFromContext(getContext());
        mImageLoader = mAppComponent.imageLoader();
        return new HomePresenter(mAppComponent);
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
    public void showMessage(String message) {
        // A null message throws here, before any snackbar is shown.
        Preconditions.checkNotNull(message);
        ArtUtils.snackbarText(message);
    }

    @Override
    public void handleMessage(Message message) {
        Preconditions.checkNotNull(message);
        switch (message.what){
            // Codes 0 and 1 only toggle the flag that the paging callback reports as its loading
            // state.
            case 0:
                isLoadingMore = true;
                break;
            case 1:
                isLoadingMore = false;
                break;
            case MSG_WHAT_INIT_HEAD_WIDGET:
                LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                LayoutInflater layoutInflater = getLayoutInflater();
                WidgetsParam param = (WidgetsParam) message.obj;
                // Layout head_style_2 is the default, so a style outside "1" to "6", such as "7",
                // still gets head_style_2. A null style throws NullPointerException at the first
                // equals call.
                int resource = R.layout.head_style_2;
                if (param.getStyle().equals("1")){
                    resource = R.layout.head_style_1;
                }else if (param.getStyle().equals("2")){
                    resource = R.layout.head_style_2;
                }else if (param.getStyle().equals("3")){
                    resource = R.layout.head_style_3;
                }else if (param.getStyle().equals("4")){
                    resource = R.layout.head_style_4;
                }else if (param.getStyle().equals("5")){
                    resource = R.layout.head_style_5;
                }else if (param.getStyle().equals("6")){
                    resource = R.layout.head_style_6;
                }

                // Inflating with a null parent drops the root layout params from the XML. The
                // params built above are applied at addView instead: full width, wrapped height.
                View headView = layoutInflater.inflate(resource, null);
                // Each head style may leave out the logo, scan or search view, so every lookup is
                // null-checked before use.
                ImageView logoImg = (ImageView) headView.findViewById(R.id.app_logo);
                // The logo is loaded only when the layout has a logo view and the URL is
                // non-empty.
                if (logoImg != null && !TextUtils.isEmpty(param.getLogoImg())){
                    mImageLoader.loadImage(getContext(), ImageConfigImpl.builder().url(param.getLogoImg()).imageView(logoImg).build());
                }
                // Whether the header sits above the tabs depends on its message arriving before
                // the dashboard message.
                rootLayout.addView(headView, layoutParams);

                ImageView appScanImg = (ImageView) headView.findViewById(R.id.app_scan_qrcode);
                if (appScanImg != null){
                    // Both click listeners go to onClick, which tells the views apart by id.
                    appScanImg.setOnClickListener(this);
                }

                TextView appSearchTitle = (TextView) headView.findViewById(R.id.search);
                if (appSearchTitle != null){
                    appSearchTitle.setOnClickListener(this);
                }
                break;
            case MSG_WHAT_INIT_HEAD_SUB_DASHBOARD:
                List<HeaderDashboard> headerDashboardList = (List<HeaderDashboard>) message.obj;
                updateChannelTabs(headerDashboardList);
                break;
            default:
                break;
        }
    }

    /**
     * Appends one tab to layoutTitle for a dashboard, so the order of calls sets the tab order.
     * The single-argument setTextAppearance exists only from API 23, so older devices keep the
     * default text style. When there is no header param, the strip is also allowed to use the full
     * width.
     */
    private void setTabsTextAndImg(PagerSlidingTabStrip pagerSlider, final HeaderDashboard headerDashboard , WidgetsParam headTabParam) {
        final TextView textView = new TextView(getContext());
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.M) {
            if (mPresenter.getHeaderParam() != null) {
                textView.setTextAppearance(R.style.text_recomendTabTitle);
            } else {
                pagerSlider.setAllowWidthFull(true);
                textView.setTextAppearance(R.style.text_middleTabTitle);
            }
        }
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // In slide mode, each tab gets a left margin equal to the configured spacing in dp.
        if (headTabParam != null && "slide".equals(headTabParam.getInteractive())) {
            layoutParams.leftMargin = DeviceUtils.dpToPixel(getContext(), headTabParam.getSpacing());
        }
        textView.setLayoutParams(layoutParams);
        // Padding is 2dp on the left and right and 10dp on the top and bottom, with a 2dp gap
        // before the icon.
        textView.setPadding(DeviceUtils.dpToPixel(getContext(), 2), DeviceUtils.dpToPixel(getContext(), 10), DeviceUtils.dpToPixel(getContext(), 2),DeviceUtils.dpToPixel(getContext(), 10));
        textView.setGravity(Gravity.CENTER);
        textView.setCompoundDrawablePadding(DeviceUtils.dpToPixel(getContext(), 2));

        // The icon loads asynchronously: the tab shows its text first, and the circle-cropped icon
        // is set on its right side when Glide delivers the bitmap.
        final String tag = headerDashboard.getTypeIcon();
        if (!TextUtils.isEmpty(tag)){
            Glide.with(getContext())
                .asBitmap()
                .load(tag)
                .apply(RequestOptions.circleCropTransform())
                .into(new SimpleTarget<Bitmap>() {
                    @Override
                    public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                        Drawable drawable = new BitmapDrawable(resource);
                        // The bounds run from top 1dp to bottom 15dp and from left 0 to right
                        // 14dp. This gives a 14dp by 14dp square shifted down by 1dp.
                        drawable.setBounds(0, DeviceUtils.dpToPixel(getContext(), 1), DeviceUtils.dpToPixel(getContext(), 14), DeviceUtils.dpToPixel(getContext(), 15));
                        textView.setCompoundDrawables(null,null,drawable,null);
                    }
                });
        }
        textView.setText(headerDashboard.getTitle());
        layoutTitle.addView(textView);
    }

    /**
     * Builds the tab strip layout, fills the tabs and pages according to the interactive mode,
     * attaches the pager below the strip, and highlights the starting tab.
     */
    private void updateChannelTabs(List<HeaderDashboard> headerDashboardList) {
        // Read once here, then captured by the global layout listener below.
        String pageFrom = getArguments().getString("bottom_tab_from_where");
        final WidgetsParam headTabParam = mPresenter.getHeadTabParam();
        //初始化tab
        LayoutInflater layoutInflater = getLayoutInflater();
        RelativeLayout pagerLayout = null;
        final WidgetsParam headerParam = mPresenter.getHeaderParam();
        // A header param picks the plain strip layout. Without one, the strip layout has a back
        // button, shown only when home_from_where is FROM_HOME_ACTIVITY, and it finishes the host
        // activity.
        if (headerParam != null)
        {
            pagerLayout = (RelativeLayout) layoutInflater.inflate(R.layout.pager_sliding_tab_strip, null);
        }
        else
        {
            pagerLayout = (RelativeLayout) layoutInflater.inflate(R.layout.no_head_pager_sliding_tab_strip, null);
            String fromWhere = getArguments().getString("home_from_where");
            final ImageView topBackImg = (ImageView) pagerLayout.findViewById(R.id.iv_back);
            if (topBackImg != null && "FROM_HOME_ACTIVITY".equals(fromWhere))
            {
                topBackImg.setVisibility(View.VISIBLE);
                topBackImg.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (getActivity() != null)
                        {
                            getActivity().finish();
                        }
                    }
                });
            }
        }
        if (pagerLayout != null) {
            layoutTitle = (LinearLayout) pagerLayout.findViewById(R.id.layout_title);
            // measure(0,0) passes zero specs, which is the UNSPECIFIED mode, so the view is
            // measured at its natural size.
            layoutTitle.measure(0,0);
            // title
            final PagerSlidingTabStrip pageSliderTabStrip = (PagerSlidingTabStrip) pagerLayout.findViewById(R.id.pagerSlidingTabStrip);
            final ImageView moreTitle = (ImageView) pagerLayout.findViewById(R.id.more_title);
            if (moreTitle != null) {
                moreTitle.setOnClickListener(this);
            }
            final int screenWidth = DeviceUtils.getScreenWidth(getContext());
            // The listener is never removed, so it runs on every global layout pass. It recomputes
            // the margins from the current measured widths each time.
            pageSliderTabStrip.getViewTreeObserver().addOnGlobalLayoutListener(
                    new ViewTreeObserver.OnGlobalLayoutListener() {
                        @Override
                        public void onGlobalLayout() {
                            if ("bottom_tab_from_home".equals(pageFrom)) {
                                if (headTabParam != null && "fixed".equals(headTabParam.getInteractive())) {
                                    float summaryOfWidth = 0f;
                                    // showNum must parse as an integer, or this throws
                                    // NumberFormatException. A value of 0 makes the slot division
                                    // below throw ArithmeticException.
                                    int showNum = Integer.valueOf(headTabParam.getShowNum());
                                    for (int i = 0;i < showNum; i++) {
                                        summaryOfWidth += (layoutTitle.getChildAt(i) != null) ? ((TextView) layoutTitle.getChildAt(i)).getMeasuredWidth() : 0;
                                    }
                                    // Each of the first showNum tabs gets an equal slot, centred
                                    // with equal side margins. For example, screen 1080, more
                                    // button 120 and showNum 4 give a slot of 240; a 100px tab
                                    // then gets margins of 70 each. A tab wider than its slot gets
                                    // negative margins.
                                    int middle = (screenWidth - ((moreTitle != null) ? moreTitle.getMeasuredWidth() : 0))/showNum;
                                    for (int i = 0;i < showNum; i++) {
                                        // getChildAt returns null past the last tab, so a showNum
                                        // larger than the tab count is tolerated.
                                        if (layoutTitle.getChildAt(i) != null) {
                                            TextView textView = (TextView) layoutTitle.getChildAt(i);
                                            int width = textView.getMeasuredWidth();
                                            LinearLayout.LayoutParams linearParams = (LinearLayout.LayoutParams) textView.getLayoutParams();
                                            linearParams.leftMargin = (middle - width)/2;
                                            linearParams.rightMargin = (middle - width)/2;
                                            textView.setLayoutParams(linearParams);
                                        }
                                    }
                                }
                            }
                        }
                    });
            // Slide mode from the home tab keeps a 10dp gap on the right of the strip.
            if ("bottom_tab_from_home".equals(pageFrom)) {
                if (headTabParam != null && "slide".equals(headTabParam.getInteractive())) {
                    RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) pageSliderTabStrip.getLayoutParams();
                    params.rightMargin = DeviceUtils.dpToPixel(getContext(), 10);
                    pageSliderTabStrip.setLayoutParams(params);
                }
            }
            // Drops any children the inflated layout already holds, so child index 0 is the first
            // dashboard's tab.
            layoutTitle.removeAllViews();

            // The pager is created in code and given a fixed id, because the fragment manager
            // places page fragments into a container by id.
            channelPager = new ViewPager(getActivity());
            channelPager.setId(R.id.home_fragment_channel_pager);
            // Keeps one page on each side of the current page alive.
            channelPager.setOffscreenPageLimit(1);
            // Uses the child fragment manager, so the page fragments belong to this fragment.
            pagerAdapter = new FragmentPageAdapter(getChildFragmentManager());
            channelPager.setAdapter(pagerAdapter);
            int size = headerDashboardList.size();

            // With no head-tab param, no tabs or pages are added and the pager stays empty. In
            // fixed mode, showNum 3 with 5 dashboards gives 3 tabs; with 2 dashboards it gives 2.
            if (headTabParam != null) {
                if ("bottom_tab_from_home".equals(pageFrom)) {
                    if ("fixed".equals(headTabParam.getInteractive())) {
                        // Fixed mode builds tabs only for the first showNum dashboards, or for
                        // all of them when the list holds fewer.
                        int showNum  = Integer.valueOf(headTabParam.getShowNum());
                        for (int i = 0;i < Math.min(showNum, size); i++) {
                            setTabsTextAndImg(pageSliderTabStrip, headerDashboardList.get(i), headTabParam);

                            BaseFragment fragment = getFragmentByChannel(headerDashboardList.get(i));
                            if (fragment != null) {
                                pagerAdapter.add(fragment);
                            }
                        }
                    } else if ("slide".equals(headTabParam.getInteractive())) {
                        for (int i = 0;i < headerDashboardList.size(); i++) {
                            setTabsTextAndImg(pageSliderTabStrip, headerDashboardList.get(i), headTabParam);

                            BaseFragment fragment = getFragmentByChannel(headerDashboardList.get(i));
                            if (fragment != null) {
                                pagerAdapter.add( fragment);
                            }
                        }
                    }
                } else {
                    for (int i = 0;i < headerDashboardList.size(); i++) {
                        setTabsTextAndImg(pageSliderTabStrip, headerDashboardList.get(i), headTabParam);

                        BaseFragment fragment = getFragmentByChannel(headerDashboardList.get(i));
                        if (fragment != null) {
                            pagerAdapter.add(fragment);
                        }
                    }
                }
            }

            // The strip layout is given the display width in pixels rather than matching its
            // parent.
            DisplayMetrics metrics = new DisplayMetrics();
            getActivity().getWindowManager().getDefaultDisplay().getMetrics(metrics);
            int screenWidth1 = metrics.widthPixels;
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                    screenWidth1, LinearLayout.LayoutParams.WRAP_CONTENT);
            rootLayout.addView(pagerLayout, params);
            LinearLayout.LayoutParams channelPagerParams = new LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            // The pager is added after the strip and fills the remaining height.
            rootLayout.addView(channelPager, channelPagerParams);
            // The adapter is notified once, after all fragments are added and before the strip is
            // linked to the pager.
            pagerAdapter.notifyDataSetChanged();
            pageSliderTabStrip.setViewPager(channelPager);
            channelPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                @Override
                public void onPageScrollStateChanged(int state) {
                }

                @Override
                public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

                }

                @Override
                public void onPageSelected(int pos) {
                    // Highlighting the tab and recording the index together keep lastShowIndex
                    // equal to the visible page.
                    setCurrentTabTitle(pos);
                    lastShowIndex = pos;
                }
            });
            // ViewPager does not call onPageSelected for its starting page, so the first highlight
            // and index are set here.
            setCurrentTabTitle(channelPager.getCurrentItem());
            lastShowIndex = channelPager.getCurrentItem();
        }
    }

    /**
     * Reports the dashboard id at pos to the tracking hook when pos is inside the presenter's
     * list. It then gives the selected tab 18dp text and the selected state, and every other tab
     * 15dp text.
     */
    private void setCurrentTabTitle(int pos){
        List<HeaderDashboard> headerDashboardList = mPresenter.getHeaderDashboards();
        if (pos < headerDashboardList.size()) {
            HeaderDashboard headerDashboard = headerDashboardList.get(pos);
            //埋点
            NewChinaItalyApplication.getApplication().getBuriedPoint().setSpecialOrColumn(headerDashboard.getId());
        }

        int childCount = layoutTitle.getChildCount();
        for (int i = 0;i < childCount; i++){
            TextView textView = (TextView) layoutTitle.getChildAt(i);
            if (i == pos){
                textView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 18);
                textView.setSelected(true);
            }else{
                textView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 15);
                textView.setSelected(false);
            }
        }
    }

    /**
     * Maps a dashboard style to a page fragment and passes the dashboard under the
     * "home_head_sub_dashboard_article" key. "largeVideoList" and any unknown style both give
     * MineFragment with an empty Bundle. Every branch assigns ret, so the result is never null and
     * the callers' null checks never skip a page.
     */
    private BaseFragment getFragmentByChannel(HeaderDashboard headerDashboard) {
        BaseFragment ret = null;

        String style = headerDashboard.getStyle();
        if ("singlePage".equals(style) || "subjectPage".equals(style)) {
            ret = SingleDashboardFragment.newInstance();
            Bundle singleBundle = new Bundle();
            singleBundle.putSerializable("home_head_sub_dashboard_article", headerDashboard);
            ret.setArguments(singleBundle);
        } else if ("videoList".equals(style)) {
            ret = VideoListFragment.newInstance();
            Bundle videoBundle = new Bundle();
            videoBundle.putSerializable("home_head_sub_dashboard_article", headerDashboard);
            ret.setArguments(videoBundle);
        } else if ("smallImageList".equals(style)) {
            ret = SmallImageListFragment.newInstance();
            Bundle singleBundle = new Bundle();
            singleBundle.putSerializable("home_head_sub_dashboard_article", headerDashboard);
            ret.setArguments(singleBundle);
        } else if ("largeImageList".equals(style)) {
            ret = LargeImageListFragment.newInstance();
            Bundle singleBundle = new Bundle();
            singleBundle.putSerializable("home_head_sub_dashboard_article", headerDashboard);
            ret.setArguments(singleBundle);
        } else if ("largeVideoList".equals(style)) {
            ret = MineFragment.newInstance();
            Bundle videoBundle = new Bundle();
            ret.setArguments(videoBundle);
        } else {
            ret = MineFragment.newInstance();
            Bundle videoBundle = new Bundle();
            ret.setArguments(videoBundle);
        }
        return ret;
    }

    /**
     * Builds the paging helper only once. Its load-more callback does nothing and it never reports
     * all items loaded, while setHasMoreDataToLoad(false) turns its loading state off from the
     * start.
     */
    private void initPaginate() {
        if (mPaginate == null) {
            Paginate.Callbacks callbacks = new Paginate.Callbacks() {
                @Override
                public void onLoadMore() {
                }

                @Override
                public boolean isLoading() {
                    return isLoadingMore;
                }

                @Override
                public boolean hasLoadedAllItems() {
                    return false;
                }
            };
            mPaginate = Paginate.with(mRecyclerView, callbacks)
                    .setLoadingTriggerThreshold(0)
                    .build();
            mPaginate.setHasMoreDataToLoad(false);
        }
    }

    @Override
    public void setData(Object data) {
    }

    /**
     * Routes clicks by view id. Scan and search open their own activities, and the more button
     * opens the channel popup.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId())
        {
            case R.id.app_scan_qrcode:
                ActivityUtils.showScannerActivity(getActivity());
                break;
            case R.id.search:
                ActivityUtils.showSearchActivity(getActivity());
                break;

            case R.id.more_title:
                // The popup is anchored to the strip's container inside rootLayout and opens at
                // the current pager page.
                final List<HeaderDashboard> headerDashboardList = mPresenter.getHeaderDashboards();
                if (popWindow == null)
                {
                    popWindow = new ChannelPopup(getContext(), headerDashboardList, this);
                }
                popWindow.showPop(rootLayout.findViewById(R.id.pagerSlidingTabStrip_layout), channelPager.getCurrentItem());
                break;
            default:
                break;
        }
    }

    //tab点击
    @Override
    public void headTabClick(HeaderDashboard headerDashboard, int position) {
        // Records the tapped position's dashboard for tracking. In fixed mode it opens an activity
        // chosen by intentActivity; in slide mode it switches the pager page. Without a head-tab
        // param, nothing else happens.
        List<HeaderDashboard> headerDashboardList = mPresenter.getHeaderDashboards();
        if (position < headerDashboardList.size()) {
            HeaderDashboard headerDashboard2 = headerDashboardList.get(position);
            //埋点
            NewChinaItalyApplication.getApplication().getBuriedPoint().setSpecialOrColumn(headerDashboard2.getId());
        }

        if (mPresenter.getHeadTabParam() != null)
        {
            WidgetsParam headTabParam = mPresenter.getHeadTabParam();
            if ("fixed".equals(headTabParam.getInteractive()))
            {
                // A missing intentActivity, or a fragment with no activity, returns without
                // opening anything.
                String intentActivity = headerDashboard.getIntentActivity();
                FragmentActivity context = getActivity();
                if (intentActivity == null || context == null){
                    return;
                }
                if ("largeImageList".equals(intentActivity)){
                    ActivityUtils.showLargeImageListActivity(context, headerDashboard);
                } else if ("smallImageList".equals(intentActivity)){
                    ActivityUtils.showSmallImageListActivity(context, headerDashboard);
                } else if ("singlePage".equals(intentActivity) || "subjectPage".equals(intentActivity)){
                    ActivityUtils.showSingleDashboardActivity(context, headerDashboard);
                } else if ("videoList".equals(intentActivity)){
                    ActivityUtils.showVideoListActivity(context, headerDashboard);
                } else if ("articleDetail".equals(intentActivity)){
                    ActivityUtils.showArticleDetailActivity(context, headerDashboard, false);
                } else if ("browser".equals(intentActivity)){
                    ActivityUtils.showArticleDetailActivity(context, headerDashboard, false);
                } else if ("magazine".equals(intentActivity)){
                    ActivityUtils.showMagazineActivity(context, headerDashboard);
                } else if ("largeVideoList".equals(intentActivity)){
                    ActivityUtils.showLargeVideoListActivity(context, headerDashboard);
                }
            }
            else if ("slide".equals(headTabParam.getInteractive()))
            {
                // Changing the page fires onPageSelected, which updates the highlight and
                // lastShowIndex.
                channelPager.setCurrentItem(position);
            }
        }
    }

    /**
     * Needs pagerAdapter from updateChannelTabs. getItem returns the stored instances, so the
     * fragments asked to release their video views are the ones the pager shows; other fragment
     * types are skipped.
     */
    public void releaseVideoView() {
        int count = pagerAdapter.getCount();
        for (int i = 0;i < count;i++) {
            Object classObj = pagerAdapter.getItem(i);
            if (classObj instanceof SingleDashboardFragment) {
                ((SingleDashboardFragment) classObj).releaseVideoView();
            }else if (classObj instanceof VideoListFragment) {
                ((VideoListFragment) classObj).releaseVideoView();
            }else if (classObj instanceof LargeImageListFragment) {
                ((LargeImageListFragment) classObj).releaseVideoView();
            }
        }

    }

    /**
     * Keeps the pre-built fragments in a list. getItem returns the stored instance instead of
     * creating a new one.
     */
    private static class FragmentPageAdapter extends FragmentStatePagerAdapter {
        private final List<BaseFragment> datas = new ArrayList<>();

        public FragmentPageAdapter(FragmentManager fm) {
            super(fm);
        }

        public void add(BaseFragment fragment){
            datas.add(fragment);
        }

        /**
         * Empties the list without notifying the pager.
         */
        public void clear(){
            datas.clear();
        }

        @Override
        public BaseFragment getItem(int position) {
            return this.datas.get(position);
        }

        @Override
        public int getCount() {
            return this.datas.size();
        }

        /**
         * Returns the live list, not a copy.
         */
        public List<BaseFragment> getDatas(){
            return this.datas;
        }
    }

    /**
     * Runs on the main thread for the tagged event. Code 8001 refreshes the last shown page only
     * when it is a VideoListFragment. It needs pagerAdapter to exist and to hold an item at
     * lastShowIndex.
     */
    @Subscriber(mode = ThreadMode.MAIN, tag = "base_fragment_refresh_page_event_tag")
    public void onGetStickyRefreshPageEvent(MessageWrap message)
    {
        if (message.getMessage() == 8001)
        {
            Object classObj = pagerAdapter.getItem(lastShowIndex);
            if (classObj instanceof VideoListFragment)
            {
                ((VideoListFragment) classObj).onRefresh();
            }
        }
    }
}
