/*
 * Provides a full-screen image viewer. It reads image paths and a start index from the intent and
 * builds one zoomable page per path in a ViewPager. A long press offers to save the shown image to
 * the gallery. Remote images are loaded with Universal Image Loader, saved on a worker thread, and
 * reported back through mHandler; local files are decoded and saved on the calling thread. curPos
 * tracks the selected page and feeds a counter view that is set to GONE.
 */
package com.pelsarix.cinitalia.mvp.ui.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.TypedValue;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.Toolbar;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.pelsarix.cinitalia.R;
import com.pelsarix.cinitalia.app.utils.CommonUtils;
import com.pelsarix.cinitalia.app.utils.ThemeUtil;
import com.pelsarix.cinitalia.mvp.presenter.ImageDetailPresenter;
import com.pelsarix.cinitalia.mvp.ui.widget.ConfirmDialog;
import com.pelsarix.cinitalia.mvp.ui.widget.CustomDialogInterface;
import com.pelsarix.cinitalia.mvp.ui.widget.photoview.PhotoView;
import com.bravotra.common.Tool;
import com.bravotra.common.tools.ToastTool;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;

import java.util.ArrayList;
import java.util.List;

import me.jessyan.art.base.BaseActivity;
import me.jessyan.art.mvp.IView;
import me.jessyan.art.utils.ArtUtils;
import me.jessyan.art.utils.Preconditions;

/**
 * 图片放大浏览，支持左右滑动和可放大的
 */
public class ImageDetailActivity extends BaseActivity<ImageDetailPresenter> implements IView {
    /**
     * The intent's "tag" must equal this for "data" and "cur" to be read; otherwise imagePaths
     * stays an empty list.
     */
    public static final int TAG_IMAGE_DETAIL = 0x10;
    @BindView(R.id.image_detail_root_layout)
    public View rootView;

    private ViewPager viewPager;
    private MyImagesAdapter imagesAdapter;
    private ArrayList<String> imagePaths = new ArrayList<>();
    /**
     * One pre-inflated page per path, in the same order as imagePaths; the adapter indexes both
     * lists by position.
     */
    private List<View> papgerViewList = new ArrayList<>();

    @BindView(R.id.toolbar)
    Toolbar mToobar;

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        // The theme is applied here, ahead of the layout this method returns, because a theme set
        // after views are inflated does not restyle them.
        ThemeUtil.transportStatus(this);
        setTheme();
        return R.layout.activity_image_detail;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // The toolbar must be attached first, because enableHome reads getSupportActionBar, which
        // is null until setSupportActionBar runs.
        attachBar(mToobar);
        enableHome(true);
        initIntent();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        // The up arrow closes the viewer.
        if (id == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
    public void attachBar(Toolbar toolbar) {
        setSupportActionBar(toolbar);
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            //隐藏标题
            actionBar.setDisplayShowTitleEnabled(false);
        }

        enableHome(true);
        /**
         * 返回按钮显示在左上角
         */
        TypedValue typedValue = new TypedValue();
        getTheme().resolveAttribute(R.attr.themeTextColorPrimary, typedValue, true);
        // The back drawable takes the place of the default up indicator.
        Drawable backIcon = getResources().getDrawable(R.drawable.ic_back);
        getSupportActionBar().setHomeAsUpIndicator(backIcon);
    }

    /**
     * Needs a support action bar, so call it only after attachBar has set the toolbar.
     */
    protected void enableHome(boolean isEnable) {
        ActionBar actionBar = getSupportActionBar();
        actionBar.setDisplayShowHomeEnabled(isEnable);
        actionBar.setDisplayHomeAsUpEnabled(isEnable);
    }

    protected void setTheme() {

        // A light status bar, meaning dark icons, is used only with the simple-white theme.
        if (ThemeUtil.isSimpleWhile()) {
            Tool.barTool().setLightStatusBar(this, true);
        }

        setTheme(ThemeUtil.getCurrentTheme());
    }
    @Override
    public ImageDetailPresenter obtainPresenter() {
        return new ImageDetailPresenter(ArtUtils.obtainAppComponentFromContext(this));
    }

    @Override
    public void showMessage(@NonNull String message) {
        Preconditions.checkNotNull(message);
        ArtUtils.snackbarText(message);
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void handleMessage(@NonNull me.jessyan.art.mvp.Message message) {
        Preconditions.checkNotNull(message);
        switch (message.what) {
            default:
                break;
        }
    }


    /**
     * Serves pre-inflated page views: it adds and removes them in the container and sets the image
     * and long-press handler each time a page is instantiated.
     */
    class MyImagesAdapter extends PagerAdapter {

        private List<View> mListViews = new ArrayList<>();

        public void setData(List<View> listViews) {
            // Stores the given list itself, not a copy.
            this.mListViews = listViews;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            if (object instanceof View) {
                // The view is only detached; it stays in mListViews and is re-added if the page
                // comes back.
                container.removeView((View) object);
            }
        }

        @Override
        public int getCount() {
            return mListViews.size();
        }

        @Override
        public int getItemPosition(Object object) {
            // POSITION_NONE makes notifyDataSetChanged rebuild every page.
            return POSITION_NONE;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            // mListViews and imagePaths are parallel, so the position must be valid in both.
            container.addView(mListViews.get(position), 0);
            PhotoView photoView = (PhotoView) mListViews.get(position).findViewById(R.id.images_detail_item_image);
            String img_path = imagePaths.get(position);
            // The handler captures this page's path, so a long press saves the image currently
            // shown on it.
            photoView.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    ConfirmDialog confirmDialog = new ConfirmDialog(ImageDetailActivity.this, false);
                    confirmDialog.setContent(R.string.save_pic_ask);
                    confirmDialog.setOnConfirmListener(R.string.dialog_yes, new CustomDialogInterface.onConfirmListener() {
                                @Override
                                public void onClick(View view) {
                                    saveImg(img_path);
                                }
                            });

                    confirmDialog.setOnCancelListener(R.string.dialog_no, new CustomDialogInterface.onCancelListener() {
                                @Override
                                public void onClick(View view) {
                                }
                            });
                    confirmDialog.show();
                    return true;
                }
            });
            // The image is set on every instantiation, so it loads again when the user pages back
            // to a destroyed page.
            CommonUtils.setImage(photoView, img_path);
            return mListViews.get(position);
        }

        private void saveImg(final String path) {
            // Paths recognised as http addresses are loaded and then saved; any other path is
            // treated as a local file and decoded with BitmapFactory.
            if (CommonUtils.isHttpAddress(path)) {
                final ImageLoader imageLoader = ImageLoader.getInstance();
                // The waiting dialog is later replaced by showOK, either on load failure or when
                // mHandler receives the saved message.
                getMsgDialog().showWaiting(R.string.isdownloading, false);

                imageLoader.loadImage(path, new ImageLoadingListener() {
                    @Override
                    public void onLoadingStarted(String imageUri, View view) {
                    }

                    @Override
                    public void onLoadingFailed(String imageUri, View view, FailReason failReason) {
                        getMsgDialog().showOK(R.drawable.ic_failure, R.string.load_fail);
                    }

                    @Override
                    public void onLoadingComplete(String imageUri, final View view, final Bitmap loadedImage) {
                        // Saving runs off the main thread; message 111 then sends the dialog
                        // update back to mHandler on the main thread.
                        Thread thread = new Thread() {
                            @Override
                            public void run() {
                                CommonUtils.saveImageToGallery(ImageDetailActivity.this, loadedImage);

                                if (mHandler != null) {
                                    mHandler.sendEmptyMessage(111);
                                }
                            }

                        };
                        thread.start();
                    }

                    @Override
                    public void onLoadingCancelled(String imageUri, View view) {
                    }
                });
            } else {
                // The local branch saves on the current thread and shows the success toast without
                // checking the save result.
                CommonUtils.saveImageToGallery(ImageDetailActivity.this, (BitmapFactory.decodeFile(path)));
                ToastTool.instance().showToast(R.string.save_success);
            }
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            // Each page object is its own view, as returned by instantiateItem.
            return view == object;
        }

    }

    /**
     * A Handler built without a Looper uses the constructing thread's looper, here the main thread
     * that creates the activity.
     */
    private final Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // 111 matches the message sent after a remote image is saved.
            if (msg.what == 111) {
                getMsgDialog().showOK(R.string.save_success);
            }
        }
    };
    private TextView images_detail_count;

    /**
     * Index of the shown page: read from the intent, clamped, then updated by onPageSelected.
     */
    private int curPos = 0;

    private void initIntent() {
        Intent intent = getIntent();

        if (intent != null) {
            int tag = intent.getIntExtra("tag", -1);

            if (tag == TAG_IMAGE_DETAIL) {
                imagePaths = intent.getStringArrayListExtra("data");
                curPos = intent.getIntExtra("cur", 0);
            }
        }

        // Clamps to the list: with 3 paths, cur 5 becomes 2 and -1 becomes 0. With an empty list
        // curPos ends as -1, so the counter reads "0/0".
        if (curPos < 0) {
            curPos = 0;
        } else if (curPos > imagePaths.size() - 1) {
            curPos = imagePaths.size() - 1;
        }
        viewPager = (ViewPager) rootView.findViewById(R.id.images_detail_pager);

        imagesAdapter = new MyImagesAdapter();
        papgerViewList = creatViewPager();
        imagesAdapter.setData(papgerViewList);
        viewPager.setAdapter(imagesAdapter);
        viewPager.setCurrentItem(curPos, false);
        viewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            float positionOffsetPixels = 0;

            @Override
            public void onPageSelected(int position) {
                curPos = position;
            }

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

                if (this.positionOffsetPixels == 0) {
                    this.positionOffsetPixels = positionOffsetPixels;
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                // The counter is refreshed only when scrolling settles, not on each page
                // selection.
                if (state == ViewPager.SCROLL_STATE_IDLE) {
                    flushImagesCount();
                    positionOffsetPixels = 0;
                }
            }
        });
        images_detail_count = (TextView) rootView.findViewById(R.id.images_detail_count);
        // The counter is hidden, but flushImagesCount still keeps its text current.
        images_detail_count.setVisibility(View.GONE);

        flushImagesCount();
    }

    private void flushImagesCount() {
        // Shows a 1-based position: curPos 0 of 4 images reads "1/4".
        images_detail_count.setText((curPos + 1) + "/" + imagePaths.size());
    }

    private List<View> creatViewPager() {
        List<View> viewList = new ArrayList<>();

        for (String img_path : imagePaths) {
            // Inflating with a null parent drops the item root's layout params until ViewPager
            // adds the view.
            View view = getLayoutInflater().inflate(R.layout.image_detail_item, null, false);
            PhotoView photoView = (PhotoView) view.findViewById(R.id.images_detail_item_image);
            photoView.setScaleType(ImageView.ScaleType.FIT_CENTER);

            viewList.add(view);
        }
        return viewList;
    }
}
