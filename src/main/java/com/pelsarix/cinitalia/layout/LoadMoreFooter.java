package com.pelsarix.cinitalia.layout;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.pelsarix.cinitalia.R;

import cn.soltetro.protocol.SearchMoreData;

/**
 * The "load more" row at the end of a list: a label (R.id.title) the page taps to load its next
 * page. The row's view is reachable under each name the pages use (footerView, view, ...).
 */
public class LoadMoreFooter {
    public final View footerView;
    public final View contentView;
    public final View rootView;
    public final View itemView;
    public final View view;
    private final TextView titleView;
    private SearchMoreData data;

    public LoadMoreFooter(Context context, ViewGroup parent, SearchMoreData data) {
        footerView = LayoutInflater.from(context).inflate(R.layout.p1_load_more_footer, parent, false);
        contentView = footerView;
        rootView = footerView;
        itemView = footerView;
        view = footerView;
        titleView = (TextView) footerView.findViewById(R.id.title);
        setData(data);
    }

    public void setData(SearchMoreData data) {
        this.data = data;
        if (data != null && !TextUtils.isEmpty(data.title)) {
            titleView.setText(data.title);
        }
    }

    public void bind(SearchMoreData data) {
        setData(data);
    }

    public void bindData(SearchMoreData data) {
        setData(data);
    }

}
