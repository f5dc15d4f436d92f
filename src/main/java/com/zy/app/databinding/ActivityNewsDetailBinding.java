package com.zy.app.databinding;

import android.view.View;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.airbnb.epoxy.EpoxyRecyclerView;
import com.donkingliang.consecutivescroller.ConsecutiveScrollerLayout;
import com.google.android.material.appbar.AppBarLayout;
import com.zy.app.module.news.vm.NewsDetailVM;
import com.zy.app.widget.AppSwipeRefreshLayout;
import com.zy.app.widget.NewsDetailWebView;

public abstract class ActivityNewsDetailBinding extends ViewDataBinding {
  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final CheckBox favoriteCheckBox;

  @NonNull
  public final CheckBox likeCheckBox;

  @NonNull
  public final ConsecutiveScrollerLayout scrollerLayout;

  @NonNull
  public final ImageView closeView;

  @NonNull
  public final FrameLayout headDivider;

  @NonNull
  public final EpoxyRecyclerView newsDetailRecommendList;

  @NonNull
  public final Space statusBarSpace;

  @NonNull
  public final AppSwipeRefreshLayout refreshLayout;

  @NonNull
  public final TextView goodNumberText;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final NewsDetailWebView webView;

  @Nullable
  public NewsDetailVM mViewModel;

  protected ActivityNewsDetailBinding(DataBindingComponent _bindingComponent, View _root,
      AppBarLayout appBarLayout, CheckBox favoriteCheckBox, CheckBox likeCheckBox,
      ConsecutiveScrollerLayout scrollerLayout, ImageView closeView, FrameLayout headDivider,
      EpoxyRecyclerView newsDetailRecommendList, Space statusBarSpace,
      AppSwipeRefreshLayout refreshLayout, TextView goodNumberText, TextView titleText,
      NewsDetailWebView webView) {
    super((Object) _bindingComponent, _root, 14);
    this.appBarLayout = appBarLayout;
    this.favoriteCheckBox = favoriteCheckBox;
    this.likeCheckBox = likeCheckBox;
    this.scrollerLayout = scrollerLayout;
    this.closeView = closeView;
    this.headDivider = headDivider;
    this.newsDetailRecommendList = newsDetailRecommendList;
    this.statusBarSpace = statusBarSpace;
    this.refreshLayout = refreshLayout;
    this.goodNumberText = goodNumberText;
    this.titleText = titleText;
    this.webView = webView;
  }
}
