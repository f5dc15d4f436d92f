package cn.soltetro.protocol;

import android.view.View;

/** Told when the "more" row at the end of a search list is tapped. */
public interface SearchMoreClickListener {
    void onSearchMoreClick(View view, SearchMoreData data);
}
