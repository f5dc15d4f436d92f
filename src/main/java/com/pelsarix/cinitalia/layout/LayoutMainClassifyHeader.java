/*
 * Builds a horizontally scrolling row of category tiles, and keeps the whole header hidden until
 * setDatas receives a non-empty list. setDatas inflates one tile per entry and sizes the tiles so
 * that up to four exactly fill the screen width. Five or more tiles each get a quarter of the
 * screen, so the row scrolls. An edge shadow appears only in that scrolling case. The scroll
 * listener set up in initView and the end of setDatas run the same "at right end?" check, and they
 * share the itemCount field to decide whether the shadow applies at all.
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
import cn.soltetro.protocol.ContentBaseData;
import cn.soltetro.utils.CommUtils;
import cn.soltetro.utils.ListUtils;

import com.pelsarix.cinitalia.R;
import com.pelsarix.cinitalia.lib.SolteTroApplication;
import com.pelsarix.cinitalia.lib.ScrollListenerHorizontalScrollView;

import java.util.ArrayList;

public class LayoutMainClassifyHeader extends RelativeLayout {
    private Context context;
    private ScrollListenerHorizontalScrollView scrollView;
    private LinearLayout classifyLayout;

    /**
     * Size of the list last passed to setDatas. It is 0 before any data, so the scroll listener
     * never touches the shadow until tiles exist.
     */
    private int itemCount = 0;
    private View shadowView;
    /**
     * Number of tiles visible at once in scrolling mode. The code switches to scrolling once the
     * count reaches this plus one, which is 5.
     */
    private int visibleItemCount = 4;

    public LayoutMainClassifyHeader(Context context) {
        super(context);
        this.context = context;
        initView();
    }

    public LayoutMainClassifyHeader(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        initView();

    }

    public LayoutMainClassifyHeader(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        initView();
    }

    /**
     * Inflates into this view and hides both the inner row and the header itself, so an empty
     * header takes no space until setDatas shows it.
     */
    private void initView() {
        LayoutInflater.from(context).inflate(R.layout.classify_horizontal_layout, this);
        classifyLayout = (LinearLayout) findViewById(R.id.classify_ll);
        scrollView = (ScrollListenerHorizontalScrollView) findViewById(R.id.scrollView);
        shadowView = findViewById(R.id.classify_shadow_view);
        classifyLayout.setVisibility(View.GONE);
        scrollView.setScrollViewListener(new ScrollListenerHorizontalScrollView.OnScrollChangedListener() {

            @Override
            public void onScrollChanged(ScrollListenerHorizontalScrollView view, int l, int t, int oldl, int oldt) {
                // The row is at its right end when the visible window's right edge, scrollX plus
                // width, equals the child row's measured width. The shadow is hidden there and
                // shown anywhere else.
                if (itemCount >= visibleItemCount + 1) {
                    if (view.getScrollX() + view.getWidth() == view.getChildAt(0).getMeasuredWidth()) {
                        shadowView.setVisibility(View.GONE);
                    } else {
                        shadowView.setVisibility(View.VISIBLE);
                    }
                }
            }
        });

        setVisibility(View.GONE);
    }

    public void setDatas(final ArrayList<ContentBaseData> contents) {
        // A null or invalid list returns before anything changes, so the header stays hidden on
        // first use or keeps its previous tiles otherwise.
        if (null == contents || !ListUtils.isValid(contents)) {
            return;
        }
        setVisibility(View.VISIBLE);
        classifyLayout.setVisibility(View.VISIBLE);
        itemCount = contents.size();
        // Fewer than five items share the screen equally, for example 3 items on a 1080 px screen
        // get 360 px each. Five or more get a fixed quarter, so 6 items are 270 px each and the
        // last two are reached by scrolling.
        int itemWth = itemCount < visibleItemCount + 1
                ? CommUtils.getScreenWidth() / itemCount
                : CommUtils.getScreenWidth() / visibleItemCount;
        if (itemCount < visibleItemCount + 1) {
            shadowView.setVisibility(View.GONE);
        } else {
            shadowView.setVisibility(View.VISIBLE);
            // The shadow is one sixth of the screen width, for example 180 px on a 1080 px screen.
            shadowView.getLayoutParams().width = CommUtils.getScreenWidth() / (visibleItemCount + 2);
        }
        // Clearing the row first lets repeated calls replace the tiles instead of appending to
        // them.
        classifyLayout.removeAllViews();

        View item = null;
        TextView tv;
        for (int i = 0; i < itemCount; i++) {
            // If the context is null, the loop stops partway, leaving the tiles added so far and
            // skipping the final shadow check.
            if (context == null) {
                return;
            }
            item = LayoutInflater.from(context).inflate(R.layout.grid_item, classifyLayout, false);
            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) item.getLayoutParams();
            // Each element is cast to Content, so any other ContentBaseData subtype here throws
            // ClassCastException.
            final Content con = (Content) contents.get(i);
            layoutParams.width = itemWth;
            item.setLayoutParams(layoutParams);
            classifyLayout.addView(item);
            tv = (TextView) item.findViewById(R.id.tv_item);
            CommUtils.displayImage((ImageView) item.findViewById(R.id.iv_item), con.background.pic_url, SolteTroApplication.getCategoryOption());
            tv.setText(con.title.text + "");
            item.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    // A tap is forwarded to the entry's background object along with the tapped
                    // tile view.
                    con.background.OnClick(v);
                }
            });
        }
        // Applies the same right-end test as the scroll listener, so the shadow state is set
        // without waiting for the user to scroll.
        if (itemCount >= visibleItemCount + 1) {
            if (scrollView.getScrollX() + scrollView.getWidth() == scrollView.getChildAt(0).getMeasuredWidth()) {
                shadowView.setVisibility(View.GONE);
            } else {
                shadowView.setVisibility(View.VISIBLE);
            }
        }

    }
}
