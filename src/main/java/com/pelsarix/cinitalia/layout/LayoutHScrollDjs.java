/*
 * Shows a horizontal row of DJ avatars. bindDjs clears the row and, for each DjData, inflates a
 * layout_dj item, loads its logo and adds it. setHasName and setItemClickable are read only in
 * bindDjs, so they take effect on the next bind.
 */
package com.pelsarix.cinitalia.layout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.soltetro.protocol.DjData;
import cn.soltetro.utils.CommUtils;

import com.pelsarix.cinitalia.R;
import com.pelsarix.cinitalia.lib.SolteTroApplication;

import java.util.ArrayList;

/**
 * DJ列表横向滚动控件
 */
public class LayoutHScrollDjs extends RelativeLayout {
    private LinearLayout djLayout;

    private View contentView;

    private Context context;

    private boolean hasName = false;

    private int logoSize = 59;

    private int dpUnit = 0;

    private boolean clickable = true;

    public LayoutHScrollDjs(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        init();
    }

    public void setHasName(boolean hasName) {
        this.hasName = hasName;
    }

    public void setLogoSize(int logoSize) {
        this.logoSize = logoSize;
    }

    public void setItemClickable(boolean clickable) {
        this.clickable = clickable;
    }

    private void init() {
        
        // Holds the pixel size of 1dp for this context.
        dpUnit = CommUtils.dipToPx(context, 1.0F);

        contentView = LayoutInflater.from(context).inflate(
                R.layout.layout_h_scroll_djs, this);
        djLayout = (LinearLayout) contentView.findViewById(R.id.layout_dj);
    }

    public void bindDjs(ArrayList<DjData> djs) {
        // Clearing first means each call replaces the row instead of appending to it.
        djLayout.removeAllViews();
        for (int i = 0; i < djs.size(); i++) {
            final DjData dj = djs.get(i);
            // Inflated without a parent, so the item's root layout params are not applied. addView
            // then gives it default LinearLayout params.
            View view = LayoutInflater.from(context).inflate(
                    R.layout.layout_dj, null);

            if (clickable) {
                view.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                    }
                });
            }
            ImageView logo = (ImageView) view.findViewById(R.id.iv_dj_logo);
            CommUtils.displayImage(logo, dj.logo, SolteTroApplication.getDjOption());

            // When hasName is false, the name view keeps its visibility from the layout.
            if (hasName) {
                TextView djName = (TextView) view.findViewById(R.id.tv_dj_name);
                djName.setText(dj.name);
                djName.setVisibility(View.VISIBLE);
            }

            djLayout.addView(view);
        }
    }

}
