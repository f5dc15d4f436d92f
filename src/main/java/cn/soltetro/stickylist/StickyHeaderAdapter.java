package cn.soltetro.stickylist;

import android.view.View;
import android.view.ViewGroup;

/** An adapter whose rows are grouped under headers that stay at the top of the list. */
public interface StickyHeaderAdapter {
    View getHeaderView(int position, View convertView, ViewGroup parent);

    long getHeaderId(int position);
}
