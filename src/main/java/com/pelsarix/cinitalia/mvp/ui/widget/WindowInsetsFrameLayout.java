package com.pelsarix.cinitalia.mvp.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowInsets;
import android.widget.FrameLayout;

/**
 * <h2>为了绕过 fitSystemWindows(true)</h2>
 * <h3>在该 {@link FrameLayout} 接收到 {@link WindowInsets} 时将
 * 其分发所有 child, 而不是自身消费掉 {@link WindowInsets}, 避免
 * child 接收不到 {@link WindowInsets}</h3>
 * ================================================
 */

public class WindowInsetsFrameLayout extends FrameLayout {
    public WindowInsetsFrameLayout(Context context) {
        this(context, null);
    }

    public WindowInsetsFrameLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public WindowInsetsFrameLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Each child added later asks for a new insets pass, so views attached after the first
        // pass still get insets.
        setOnHierarchyChangeListener(new ViewGroup.OnHierarchyChangeListener() {
            @Override
            public void onChildViewAdded(View parent, View child) {
                /*
                 * 向窗口请求将 WindowInsets 分派给所有 attached view.
                 * 注意此方法是向系统提出一个请求, 系统会在一个新的帧到来时进行后处理
                 * 然后才会分派 WindowInset
                 */
                requestApplyInsets();
            }

            @Override
            public void onChildViewRemoved(View parent, View child) {

            }
        });
    }

    /**
     * 对 WindowInset 做后处理, 例如根据需求修改一些内容
     * 后分发给 child operating on
     */
    @Override
    public WindowInsets onApplyWindowInsets(WindowInsets insets) {
        // Override the default behavior
        // bypass fitSystemWindows(true)
        int count = getChildCount();
        // Every child gets the same insets object, so one child's handling does not shrink what
        // its siblings see.
        for (int i = 0; i < count; ++i) {
            getChildAt(i).dispatchApplyWindowInsets(insets);
        }
        // The insets are returned unconsumed.
        return insets;
    }
}
