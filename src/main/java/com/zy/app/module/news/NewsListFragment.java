/*
 * Concrete news list that uses the inline-video behaviour of BaseNewsListFragment with NewsListVM.
 * It supplies its own layout in place of the base list layout and exposes the binding's
 * recyclerView, which the base uses for dividers, scroll tracking and visibility checks.
 */
package com.zy.app.module.news;

import androidx.lifecycle.DQViewModel;

import com.airbnb.epoxy.EpoxyRecyclerView;
import com.zy.app.R;
import com.zy.app.databinding.FragmentNewsListBinding;
import com.zy.app.module.news.vm.NewsListVM;

public class NewsListFragment extends BaseNewsListFragment<NewsListVM, FragmentNewsListBinding> {
    @Override
    public final EpoxyRecyclerView getRecyclerView() {
        return dataBinding.recyclerView;
    }

    @Override
    public final NewsListVM createViewModel() {
        return createViewModel(NewsListVM.class);
    }

    @Override
    public final int getLayoutId() {
        return R.layout.fragment_news_list;
    }
}
