/*
 * Binds article rows to the message-item layout through MyMessageItemHolder, with the
 * DefaultAdapter base doing the inflation and binding.
 */
package com.pelsarix.cinitalia.mvp.ui.adapter;

import android.view.View;

import com.pelsarix.cinitalia.R;
import com.pelsarix.cinitalia.mvp.model.entity.articlelist.ArticleInfo;
import com.pelsarix.cinitalia.mvp.ui.holder.MyMessageItemHolder;

import java.util.List;

import me.jessyan.art.base.BaseHolder;
import me.jessyan.art.base.DefaultAdapter;

public class MyMessageAdapter extends DefaultAdapter<ArticleInfo> {
    public MyMessageAdapter(List<ArticleInfo> infos) {
        super(infos);
    }

    @Override
    public BaseHolder<ArticleInfo> getHolder(View v, int viewType) {
        // A new holder is made for each created row; all view types share one layout.
        return new MyMessageItemHolder(v);
    }

    @Override
    public int getLayoutId(int viewType) {
        return R.layout.my_message_item;
    }
}
