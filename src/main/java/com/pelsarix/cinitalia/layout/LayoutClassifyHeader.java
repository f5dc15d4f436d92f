/*
 * Shows a horizontally scrolling strip of category items, hidden until bindData gets a non-empty
 * list. Each item's width splits the screen among all items when they fit in visibleCount + 1 or
 * fewer, otherwise among visibleCount, so the rest scroll. A shadow view at the edge appears only
 * when items overflow one screen. Both bindData and the scroll listener hide it when the strip is
 * scrolled to its right end.
 */
package com.pelsarix.cinitalia.layout;

import android.content.Context;
import androidx.annotation.Nullable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.soltetro.protocol.Content;
import cn.soltetro.protocol.RecomAdData;
import cn.soltetro.utils.CommUtils;
import cn.soltetro.utils.ListUtils;

import com.pelsarix.cinitalia.R;
import com.pelsarix.cinitalia.lib.SolteTroApplication;
import com.pelsarix.cinitalia.lib.ScrollListenerHorizontalScrollView;

/**
 * 分类栏头部
 */
public class LayoutClassifyHeader extends RelativeLayout {


    private LinearLayout classifyLayout;
    ScrollListenerHorizontalScrollView scrollView;
    /**
     * Set by bindData. The scroll listener compares it with visibleCount to decide whether the
     * shadow applies.
     */
    private int itemCount = 0;
    // 一屏显示的数量
    private int visibleCount = 4;
    private View shadowView;
    private Context context;

    public LayoutClassifyHeader(Context context) {
        super(context);
        this.context = context;
        init();
    }

    public LayoutClassifyHeader(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        init();
    }

    public LayoutClassifyHeader(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        init();
    }

    private void init() {

        LayoutInflater.from(context).inflate(R.layout.classify_horizontal_layout, this);
        classifyLayout = (LinearLayout) findViewById(R.id.classify_ll);
        scrollView = (ScrollListenerHorizontalScrollView) findViewById(R.id.scrollView);
        shadowView = findViewById(R.id.classify_shadow_view);
        classifyLayout.setVisibility(GONE);
        scrollView.setScrollViewListener(new ScrollListenerHorizontalScrollView.OnScrollChangedListener() {

            @Override
            public void onScrollChanged(ScrollListenerHorizontalScrollView view,
                                        int l, int t, int oldl, int oldt) {
                // With one screen or less of items the shadow stays hidden from bindData.
                // Otherwise the strip is at its right end when scrollX plus the visible width
                // equals the content's measured width.
                if (itemCount >= visibleCount + 1) {
                    //判断是否滚动至最右边
                    if (view.getScrollX() + view.getWidth() == view.getChildAt(0).getMeasuredWidth()) {
                        shadowView.setVisibility(GONE);
                    } else {
                        shadowView.setVisibility(VISIBLE);
                    }
                }
            }
        });

        // The whole header stays hidden until bindData shows it.
        setVisibility(View.GONE);

    }

    /**
     * @param data  分类栏数据
     * @param count 一屏显示的数量
     */
    public void bindData(RecomAdData data, int count) {
        // visibleCount is updated even when data is null or empty.
        visibleCount = count;
        if (data != null && ListUtils.isNotEmpty(data.contentList)) {
            setVisibility(View.VISIBLE);
            classifyLayout.setVisibility(VISIBLE);

            itemCount = data.contentList.size();

            // 根据item数量计算栏宽
            int itemWidth = itemCount < visibleCount + 1 ? CommUtils.getScreenWidth() / itemCount : CommUtils.getScreenWidth() / visibleCount;
            if (itemCount < visibleCount + 1) {
                shadowView.setVisibility(GONE);
            } else {//待显示分类大于一屏
                shadowView.setVisibility(VISIBLE);
                // With count 4 on a 1080px screen, the shadow is 1080 / 6 = 180px wide.
                shadowView.getLayoutParams().width = CommUtils.getScreenWidth() / (visibleCount + 2);
            }

            // Old items are removed, so rebinding replaces the strip rather than extending it.
            classifyLayout.removeAllViews();
            for (int i = 0; i < itemCount; i++) {
                if (context == null) {
                    return;
                }
                final View view = LayoutInflater.from(context).inflate(
                        R.layout.grid_item_classify, classifyLayout, false);
                LinearLayout.LayoutParams linearLP = (LinearLayout.LayoutParams) view
                        .getLayoutParams();
                // Each element is cast to Content to read its background image, title and click
                // handler.
                final Content content = (Content) data.contentList.get(i);

                linearLP.width = itemWidth;
                view.setLayoutParams(linearLP);
                classifyLayout.addView(view);
                TextView titleText = (TextView) view.findViewById(R.id.tv_item);
                ImageView iv = (ImageView) view.findViewById(R.id.iv_item);
                CommUtils.displayImage(iv, content.background.pic_url, SolteTroApplication.getCategoryOption());
                titleText.setText(content.title.text + "");
                view.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        content.background.OnClick(v);
                    }
                });
            }

            //检查阴影是否显示
            if (itemCount >= visibleCount + 1) {
                // Before the first layout the scroll view's width is 0, so the shadow stays
                // visible until a scroll event measures it again.
                if (scrollView.getWidth() > 0 && scrollView.getScrollX() + scrollView.getWidth() == scrollView.getChildAt(0).getMeasuredWidth()) {
                    shadowView.setVisibility(GONE);
                } else {
                    shadowView.setVisibility(VISIBLE);
                }
            }
        }
    }
}
