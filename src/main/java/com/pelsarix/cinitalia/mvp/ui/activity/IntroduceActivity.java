/*
 * Runs a five-page swipeable welcome guide built from bundled images, with a row of dot indicators
 * and a start button that appears only on the last page. initData hands all setup to initUI, which
 * picks the splash background, fills viewList with the page views, attaches MyAdapter and the
 * page-change listener, then builds the dots. Selecting a page updates the dots and the start
 * button. Tapping the button clears the first-run flag, opens the main screen with the config
 * carried in the launching intent, and closes this screen.
 */
package com.pelsarix.cinitalia.mvp.ui.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.pelsarix.cinitalia.R;
import com.pelsarix.cinitalia.app.utils.ActivityUtils;
import com.pelsarix.cinitalia.app.utils.CommonUtils;
import com.pelsarix.cinitalia.mvp.model.entity.mainframe.AppConfigInfo;
import com.pelsarix.cinitalia.mvp.presenter.IntroducePresenter;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

import me.jessyan.art.base.BaseActivity;
import me.jessyan.art.mvp.IView;
import me.jessyan.art.mvp.Message;
import me.jessyan.art.utils.ArtUtils;
import me.jessyan.art.utils.DeviceUtils;
import me.jessyan.art.utils.Preconditions;
import me.jessyan.art.utils.SPUtils;

public class IntroduceActivity extends BaseActivity<IntroducePresenter> implements IView {

    /**
     * Pages in swipe order; the adapter, the dot builder and the page listener all read this list,
     * so its size is the page count everywhere.
     */
    private final ArrayList<View> viewList = new ArrayList<>();
    @BindView(R.id.ppt_pager)
    ViewPager pptPager;

    @BindView(R.id.startMain)
    ImageView startMain;
    private MyAdapter adapter;
    private final boolean isEnd = false;
    @BindView(R.id.page_indicator)
    LinearLayout indicatorGroup;
    @BindView(R.id.bottom_layout)
    RelativeLayout bottomLayout;
    @BindView(R.id.introduce_bg_image)
    ImageView introduceBgIv;

    /**
     * Counts image loads from createPageView that ended in any way: completed, failed or
     * cancelled.
     */
    AtomicInteger atomicInteger;
    /**
     * Its size is the number of ended loads at which isImageLoadFinish reveals the pager.
     */
    List<String> navList;

    /**
     * 引导页切换结束，跳转到主页面
     */
    private void onGuideMapOver() {
        // The config is read from the intent that launched this screen under the key
        // "app_config_info" and cast to AppConfigInfo. finish() then removes this screen, so Back
        // from the main screen does not return here.
        Intent intent = getIntent();
        SPUtils.setWelcomeFirstRun(false);

        ActivityUtils.showMainActivity(IntroduceActivity.this, (AppConfigInfo) intent.getSerializableExtra("app_config_info"));
        finish();
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        initUI();
    }

    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.activity_introduce;
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public IntroducePresenter obtainPresenter() {
        return new IntroducePresenter(ArtUtils.obtainAppComponentFromContext(this));
    }

    @Override
    public void showMessage(String message) {
        // A null message fails here, before any snackbar is shown.
        Preconditions.checkNotNull(message);
        ArtUtils.snackbarText(message);
    }

    @Override
    public void handleMessage(Message message) {
        Preconditions.checkNotNull(message);
        // No cases are handled, so every non-null message is ignored.
        switch (message.what) {

        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back finishes the screen and is consumed. Other keys, such as volume, get default
        // handling.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            finish();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Serves the prebuilt page views. Each position always maps to the same View object, so
     * isViewFromObject can compare by identity.
     */
    public class MyAdapter extends PagerAdapter {
        private final ArrayList<View> viewList;

        public MyAdapter(ArrayList<View> viewList) {
            this.viewList = viewList;
        }

        @Override
        public int getCount() {
            return viewList.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            // Only the pager's child is removed; the View stays in the list and can be added again
            // when the page comes back into range.
            container.removeView(viewList.get(position));
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            // The view itself is returned as the page key, which is what isViewFromObject compares
            // against.
            container.addView(viewList.get(position), 0);
            return viewList.get(position);
        }

    }

    private View createPageViewFromLocal(LayoutInflater inflater, int id) {
        // The view is inflated with no parent, so the root's XML layout params are dropped and the
        // pager supplies its own when it adds the page.
        View view = inflater.inflate(R.layout.ppt_layout1, null);
        ImageView iv = view.findViewById(R.id.bg_image);
        iv.setScaleType(ImageView.ScaleType.CENTER_CROP);
        iv.setImageResource(id);
        return view;
    }


    private View createPageView(LayoutInflater inflater, String imgPath) {
        View view = inflater.inflate(R.layout.ppt_layout1, null);
        ImageView iv = view.findViewById(R.id.bg_image);
        iv.setScaleType(ImageView.ScaleType.CENTER_CROP);
        // The load is asynchronous: the view is returned blank at once and gets its bitmap only on
        // completion. Every outcome calls isImageLoadFinish once, so failures still count toward
        // the total.
        ImageLoader.getInstance().loadImage(imgPath, new ImageLoadingListener() {
            @Override
            public void onLoadingStarted(String imageUri, View view) {
            }

            @Override
            public void onLoadingFailed(String imageUri, View view, FailReason failReason) {
                isImageLoadFinish();
            }

            @Override
            public void onLoadingComplete(String imageUri, View view, final Bitmap bitmap) {
                iv.setImageBitmap(bitmap);
                isImageLoadFinish();
            }

            @Override
            public void onLoadingCancelled(String imageUri, View view) {
                isImageLoadFinish();
            }
        });
        return view;
    }

    private void isImageLoadFinish() {
        // Example: with three entries in navList, the third ended load brings the count to 3 and
        // reveals the pager. The == test fires only at that exact count, so the views are not
        // shown again on later calls.
        atomicInteger.addAndGet(1);
        if (atomicInteger.get() == navList.size()) {
            introduceBgIv.setVisibility(View.INVISIBLE);
            pptPager.setVisibility(View.VISIBLE);
            bottomLayout.setVisibility(View.VISIBLE);
        }
    }

    /**
     * One dot per page; null until initPageIndicator runs.
     */
    private ImageView[] imageViewIndicators;

    public void initUI() {
        int resId;
        // The splash image is chosen by whether DeviceUtils reports an all-screen device.
        if (DeviceUtils.isAllScreenDevice(this)) {
            //全面屏手机
            resId = R.mipmap.open_screen_full;
        } else {
            //非全面屏手机
            resId = R.mipmap.open_screen;
        }
        introduceBgIv.setImageResource(resId);

        atomicInteger = new AtomicInteger();
        pptPager = findViewById(R.id.ppt_pager);

        LayoutInflater inflater = LayoutInflater.from(this);

        getIntent();

        // Five bundled pages; the last one, index 4, is the page that shows the start button.
        viewList.add(createPageViewFromLocal(inflater, R.mipmap.bg_welcome1));
        viewList.add(createPageViewFromLocal(inflater, R.mipmap.bg_welcome2));
        viewList.add(createPageViewFromLocal(inflater, R.mipmap.bg_welcome3));
        viewList.add(createPageViewFromLocal(inflater, R.mipmap.bg_welcome4));
        viewList.add(createPageViewFromLocal(inflater, R.mipmap.bg_welcome5));

        // Bundled images are available immediately, so the splash is hidden and the pager shown
        // now, without waiting on isImageLoadFinish.
        introduceBgIv.setVisibility(View.INVISIBLE);
        pptPager.setVisibility(View.VISIBLE);
        bottomLayout.setVisibility(View.VISIBLE);

        adapter = new MyAdapter(viewList);

        pptPager.setAdapter(adapter);
        CommonUtils.changeViewTabPagerSpeedScroll(pptPager);

//      viewPager监听事件
        pptPager.setOnPageChangeListener(mListener);

        // Must run after viewList is filled, because the number of dots is taken from its size.
        initPageIndicator();
        startMain.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onGuideMapOver();
            }
        });
    }

    private void initPageIndicator() {
        // Clearing first keeps repeated calls from adding a second row of dots.
        indicatorGroup.removeAllViews();
        final int pageCount = viewList.size();
        imageViewIndicators = new ImageView[pageCount];
        // Pixels per dp. For example, if this returns 3, each dot slot is 30×18 px with 9 px of
        // padding on each side.
        int scale = DeviceUtils.dpToPixel(this, 1.0F);
        // One LayoutParams object is shared by all dots.
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(10 * scale, 6 * scale);
        for (int i = 0; i < pageCount; i++) {
            ImageView imageView = new ImageView(this);
            imageView.setLayoutParams(layoutParams);
            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            imageViewIndicators[i] = imageView;
            indicatorGroup.addView(imageViewIndicators[i]);
            imageView.setPadding(3 * scale, 0, 3 * scale, 0);
        }
        // Page 0 starts out as the selected page.
        updatePageIndicator(0);
    }

    private void updatePageIndicator(int selectedPageIndex) {
        // Ignores calls made before the dots exist.
        if (null == imageViewIndicators) {
            return;
        }
        for (int i = 0; i < imageViewIndicators.length; i++) {
            // With five pages the modulo leaves indexes 0 to 4 unchanged, so exactly one dot is
            // lit. With no pages the array is empty and the loop never runs.
            if (i == (selectedPageIndex % viewList.size())) {
                CommonUtils.setCacheImageResource(imageViewIndicators[i], R.drawable.ic_welcome_dot_1);
            } else {
                CommonUtils.setCacheImageResource(imageViewIndicators[i], R.drawable.ic_welcome_dot_0);
            }
        }
    }

    //  viewPager监听事件
    private final ViewPager.OnPageChangeListener mListener = new ViewPager.OnPageChangeListener() {
        @Override
        public void onPageScrollStateChanged(int state) {

        }

        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        }

        @Override
        public void onPageSelected(int current) {
            // The button is GONE on every page but the last, so it takes no layout space there.
            updatePageIndicator(current);
            //判断如果切换了最后一个界面展示开始按钮
            if (current == viewList.size() - 1) {
                startMain.setVisibility(View.VISIBLE);
            } else {
                startMain.setVisibility(View.GONE);
            }
        }
    };


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The null check covers the field already having been cleared, for example by the
        // binding's unbind. Detaching the adapter lets the pager drop its page views.
        if (pptPager != null) {
            pptPager.setAdapter(null);
            pptPager = null;
        }
    }

}
