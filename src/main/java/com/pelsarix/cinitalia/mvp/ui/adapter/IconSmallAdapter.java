/*
 * Lists ArticleWidgetsContent items in item_icon_small rows through IconSmallItemHolder. It sizes
 * each row's text view so the items share the screen width minus 30dp.
 */
package com.pelsarix.cinitalia.mvp.ui.adapter;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.pelsarix.cinitalia.R;
import com.pelsarix.cinitalia.mvp.model.entity.articlelist.ArticleWidgetsContent;
import com.pelsarix.cinitalia.mvp.ui.holder.IconSmallItemHolder;

import java.util.List;

import me.jessyan.art.base.BaseHolder;
import me.jessyan.art.base.DefaultAdapter;
import me.jessyan.art.utils.DeviceUtils;

public class IconSmallAdapter extends DefaultAdapter<ArticleWidgetsContent> {

    public IconSmallAdapter(List<ArticleWidgetsContent> mInfos) {

        super(mInfos);
    }


    @Override
    public BaseHolder<ArticleWidgetsContent> getHolder(View v, int viewType) {

        // Width is (screen width − 30dp) / item count, computed when the holder is created; for
        // example, 1080px minus 90px at density 3 gives 990, divided among 4 items gives 247px
        // under integer division.
        TextView textView = v.findViewById(R.id.icon_small_tv);
        int dp30 = DeviceUtils.dpToPixel(v.getContext(), 30);
        int width = DeviceUtils.getScreenWidth(v.getContext());
        width = width - dp30;
        RelativeLayout.LayoutParams textViewParams = (RelativeLayout.LayoutParams) textView.getLayoutParams();
        textViewParams.width = width / getItemCount();
        return new IconSmallItemHolder(v);
    }

    @Override
    public int getLayoutId(int viewType) {
        return R.layout.item_icon_small;
    }
}
