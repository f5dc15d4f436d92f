// Stand-in for ConvenientBanner (com.bigkoo:convenientbanner 2.1.5), not served by the registry:
// the view holder of one banner page; it finds its views once (initView) and shows each page's data (updateUI).
package com.bigkoo.convenientbanner.holder;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public abstract class Holder<T> extends RecyclerView.ViewHolder {
    public Holder(View itemView) {
        super(itemView);
        initView(itemView);
    }

    protected abstract void initView(View itemView);

    public abstract void updateUI(T data);
}
