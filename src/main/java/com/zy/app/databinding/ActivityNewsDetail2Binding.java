package com.zy.app.databinding;

import android.view.View;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.airbnb.epoxy.EpoxyRecyclerView;
import com.zy.app.module.news.vm.NewsDetail2VM;
import com.zy.app.widget.AppSwipeRefreshLayout;
import com.zy.app.widget.NewsDetailWebView;

public abstract class ActivityNewsDetail2Binding extends ViewDataBinding {
  @NonNull
  public final CheckBox goodCheckBox;

  @NonNull
  public final CheckBox loveCheckBox;

  @NonNull
  public final ImageView ivShare;

  @NonNull
  public final FrameLayout recommendTitle;

  @NonNull
  public final EpoxyRecyclerView recyclerView;

  @NonNull
  public final AppSwipeRefreshLayout refreshLayout;

  @NonNull
  public final TextView tvGoodNum;

  @NonNull
  public final NewsDetailWebView webView;

  @Nullable
  public NewsDetail2VM mVm;

  protected ActivityNewsDetail2Binding(DataBindingComponent _bindingComponent, View _root,
      CheckBox goodCheckBox, CheckBox loveCheckBox, ImageView ivShare, FrameLayout recommendTitle,
      EpoxyRecyclerView recyclerView, AppSwipeRefreshLayout refreshLayout, TextView tvGoodNum,
      NewsDetailWebView webView) {
    super((Object) _bindingComponent, _root, 14);
    this.goodCheckBox = goodCheckBox;
    this.loveCheckBox = loveCheckBox;
    this.ivShare = ivShare;
    this.recommendTitle = recommendTitle;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
    this.tvGoodNum = tvGoodNum;
    this.webView = webView;
  }
}
