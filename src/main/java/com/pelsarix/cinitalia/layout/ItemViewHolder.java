package com.pelsarix.cinitalia.layout;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.soltetro.protocol.Content;
import cn.soltetro.protocol.ContentBaseData;
import cn.soltetro.protocol.ContentGeneralBaseData;
import cn.soltetro.protocol.GeneralBaseData;
import cn.soltetro.protocol.RecomAdData;
import cn.soltetro.protocol.RecomBaseData;
import cn.soltetro.protocol.RecomSpaceData;
import cn.soltetro.protocol.RecomTitleData;
import cn.soltetro.protocol.RecommendSlideItem;
import cn.soltetro.protocol.SearchMoreData;
import cn.soltetro.utils.CommUtils;

import com.pelsarix.cinitalia.R;
import com.pelsarix.cinitalia.lib.SolteTroApplication;

/**
 * One row of a feed list, built by ItemViewFactory for a row kind: a spacer, a section title, a
 * "more" row, or a row of cells (picture and caption each) that open what they show when tapped.
 * setData / bind fill the row with another item of the same kind.
 */
public class ItemViewHolder {
    public final View rootView;
    public final View view;
    private final Context context;
    private final int type;
    private final LinearLayout cells;
    private final TextView titleView;
    private final View divider;
    public int selectedPosition = -1;
    public int position = 0;

    public ItemViewHolder(Context context, int type, ViewGroup parent) {
        this.context = context;
        this.type = type;
        rootView = LayoutInflater.from(context).inflate(R.layout.p1_feed_row, parent, false);
        view = rootView;
        cells = (LinearLayout) rootView.findViewById(R.id.row_cells);
        titleView = (TextView) rootView.findViewById(R.id.title);
        divider = rootView.findViewById(R.id.row_divider);
    }

    public int getType() {
        return type;
    }

    public void bind(RecomBaseData data) {
        setData(data);
    }

    public void setData(final RecomBaseData data) {
        cells.removeAllViews();
        titleView.setVisibility(View.GONE);
        rootView.setOnClickListener(null);
        if (data == null) {
            return;
        }
        divider.setVisibility(data.hasDivid && !(data instanceof RecomSpaceData) ? View.VISIBLE : View.GONE);
        if (data instanceof RecomSpaceData) {
            cells.setMinimumHeight((int) (((RecomSpaceData) data).height * context.getResources().getDisplayMetrics().density));
        } else if (data instanceof RecomTitleData) {
            showTitle(((RecomTitleData) data).title, data);
        } else if (data instanceof SearchMoreData) {
            showTitle(((SearchMoreData) data).title, data);
        } else if (data instanceof RecomAdData) {
            for (ContentBaseData content : ((RecomAdData) data).contentList) {
                addCell(content);
            }
        } else {
            showTitle(data.getTitle(), data);
        }
    }

    private void showTitle(String text, final RecomBaseData data) {
        titleView.setVisibility(View.VISIBLE);
        titleView.setText(text);
        rootView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                data.OnClick(v);
            }
        });
    }

    private void addCell(final ContentBaseData content) {
        View cell = LayoutInflater.from(context).inflate(R.layout.p1_feed_cell, cells, false);
        ImageView image = (ImageView) cell.findViewById(R.id.image);
        TextView caption = (TextView) cell.findViewById(R.id.name);
        TextView sub = (TextView) cell.findViewById(R.id.sub_title);
        String pic = "";
        String text = "";
        String subText = "";
        if (content instanceof Content) {
            pic = ((Content) content).background.pic_url;
            text = ((Content) content).title.text;
        } else if (content instanceof RecommendSlideItem) {
            pic = ((RecommendSlideItem) content).pic_url;
            text = ((RecommendSlideItem) content).hint_text;
        } else if (content instanceof ContentGeneralBaseData && ((ContentGeneralBaseData) content).data != null) {
            GeneralBaseData data = ((ContentGeneralBaseData) content).data;
            pic = !TextUtils.isEmpty(data.logo) ? data.logo : data.big_pic;
            text = data.getTitle();
            subText = !TextUtils.isEmpty(data.release_time) ? data.release_time : data.intro;
        }
        if (TextUtils.isEmpty(pic)) {
            image.setVisibility(View.GONE);
        } else {
            CommUtils.displayImage(image, pic, SolteTroApplication.getAlbumOption());
        }
        caption.setText(text);
        if (TextUtils.isEmpty(subText)) {
            sub.setVisibility(View.GONE);
        } else {
            sub.setText(subText);
        }
        cell.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (content instanceof Content) {
                    ((Content) content).background.OnClick(v);
                } else if (content instanceof RecommendSlideItem) {
                    ((RecommendSlideItem) content).OnClick(v);
                } else if (content instanceof ContentGeneralBaseData && ((ContentGeneralBaseData) content).data != null) {
                    ((ContentGeneralBaseData) content).data.onClick(v);
                }
            }
        });
        cells.addView(cell);
    }
}
