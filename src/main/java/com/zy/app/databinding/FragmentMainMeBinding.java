package com.zy.app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.Space;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.zy.app.module.me.vm.MeVM;

public abstract class FragmentMainMeBinding extends ViewDataBinding {
  @NonNull
  public final ImageView avatarView;

  @NonNull
  public final ImageView vipView;

  @NonNull
  public final ImageView settingsView;

  @NonNull
  public final ConstraintLayout profileLayout;

  @NonNull
  public final LayoutItemMeBinding aboutItem;

  @NonNull
  public final View viewDivider;

  @NonNull
  public final LayoutItemMeBinding dialogItem;

  @NonNull
  public final ImageView spacer;

  @NonNull
  public final LayoutItemMeBinding cacheItem;

  @NonNull
  public final LayoutItemMeBinding historyItem;

  @NonNull
  public final LayoutItemMeBinding feedbackItem;

  @NonNull
  public final Space headerView;

  @Nullable
  protected MeVM vm;

  protected FragmentMainMeBinding(DataBindingComponent _bindingComponent, View _root,
      ImageView avatarView, ImageView vipView, ImageView settingsView,
      ConstraintLayout profileLayout, LayoutItemMeBinding aboutItem, View viewDivider,
      LayoutItemMeBinding dialogItem, ImageView spacer, LayoutItemMeBinding cacheItem,
      LayoutItemMeBinding historyItem, LayoutItemMeBinding feedbackItem, Space headerView) {
    super((Object) _bindingComponent, _root, 10);
    this.avatarView = avatarView;
    this.vipView = vipView;
    this.settingsView = settingsView;
    this.profileLayout = profileLayout;
    this.aboutItem = aboutItem;
    this.viewDivider = viewDivider;
    this.dialogItem = dialogItem;
    this.spacer = spacer;
    this.cacheItem = cacheItem;
    this.historyItem = historyItem;
    this.feedbackItem = feedbackItem;
    this.headerView = headerView;
  }
}
