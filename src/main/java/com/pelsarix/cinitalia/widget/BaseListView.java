package com.pelsarix.cinitalia.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ListView;

/** A list page's ListView that can be marked as the page found by a search through pages. */
public abstract class BaseListView extends ListView {

    public BaseListView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public BaseListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BaseListView(Context context) {
        super(context);
    }

    /** Marks this page as the one found. */
    public abstract void markFound();
}
