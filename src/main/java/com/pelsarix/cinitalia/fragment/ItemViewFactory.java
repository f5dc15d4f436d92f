package com.pelsarix.cinitalia.fragment;

import android.content.Context;
import android.view.ViewGroup;

import cn.soltetro.protocol.ContentGeneralBaseData;
import cn.soltetro.protocol.GeneralBaseData;
import cn.soltetro.protocol.RecomAdData;
import cn.soltetro.protocol.RecomBaseData;
import cn.soltetro.protocol.SearchMoreData;

import com.pelsarix.cinitalia.R;
import com.pelsarix.cinitalia.layout.ItemViewHolder;
import com.pelsarix.cinitalia.lib.SolteTroApplication;

import java.util.ArrayList;

/**
 * Builds the rows of the feed lists: a holder (view) for a row kind, and rows of a given kind
 * from plain list items.
 */
public class ItemViewFactory {

    /** A row view for the row kind type, filled with data when data is not null. */
    public static ItemViewHolder createItemView(Context context, RecomBaseData data, int type, ViewGroup parent,
            int selectedPosition, int position) {
        ItemViewHolder holder = new ItemViewHolder(context, type, parent);
        holder.selectedPosition = selectedPosition;
        holder.position = position;
        if (data != null) {
            holder.setData(data);
        }
        return holder;
    }

    public static ItemViewHolder create(Context context, RecomBaseData data, int type, ViewGroup parent,
            int selectedPosition, int position) {
        return createItemView(context, data, type, parent, selectedPosition, position);
    }

    /** One row of kind type per item. */
    public static ArrayList<RecomBaseData> buildItems(Context context, ArrayList<? extends GeneralBaseData> items, int type) {
        ArrayList<RecomBaseData> rows = new ArrayList<RecomBaseData>();
        if (items != null) {
            for (GeneralBaseData item : items) {
                RecomAdData row = new RecomAdData();
                ContentGeneralBaseData content = new ContentGeneralBaseData();
                content.data = item;
                row.contentList.add(content);
                row.type = type;
                row.initContentTypes();
                rows.add(row);
            }
        }
        return rows;
    }

    public static ArrayList<RecomBaseData> createList(Context context, ArrayList<? extends GeneralBaseData> items, int type) {
        return buildItems(context, items, type);
    }

    /** One row of kind type per album. */
    public static ArrayList<RecomBaseData> createAlbumItems(Context context, ArrayList<? extends GeneralBaseData> albums, int type) {
        return buildItems(context, albums, type);
    }

    /** One row per chapter, and a "load more" row when more pages follow. */
    public static ArrayList<RecomBaseData> createChapterItems(ArrayList<? extends GeneralBaseData> chapters, boolean hasMore) {
        ArrayList<RecomBaseData> rows = buildItems(null, chapters, 6);
        if (hasMore) {
            SearchMoreData more = new SearchMoreData();
            more.title = SolteTroApplication.getContext().getString(R.string.load_more);
            rows.add(more);
        }
        return rows;
    }
}
