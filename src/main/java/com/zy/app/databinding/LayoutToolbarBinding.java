/*
 * Declares the toolbar layout's binding: the ToolbarView field and the values subclasses apply to
 * it, namely a view model, a back icon and whether it shows, a title and whether it shows, and a
 * background. Each value has an abstract setter.
 */
package com.zy.app.databinding;

import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.DQViewModel;

import com.dq.base.widget.ToolbarView;

/**
 * The 0 passed to super means no LiveData is observed, so values reach the toolbar only through
 * setters.
 */
public abstract class LayoutToolbarBinding extends ViewDataBinding {
    @NonNull
    public final ToolbarView toolbar;
    public DQViewModel mVm;
    public Drawable mBackIcon;
    /**
     * These boxed Boolean fields can be null as well as true or false, and how null is shown is
     * left to the subclass.
     */
    public Boolean mShowBackIcon;
    public String mTitle;
    public Drawable mBackground;
    public Boolean mShowTitle;
    public LayoutToolbarBinding(DataBindingComponent _bindingComponent, View _root
        , ToolbarView toolbar
        ) {
        super((Object) _bindingComponent, _root, 0);
        this.toolbar = toolbar;
    }
    public abstract void setVm(@Nullable DQViewModel vm);
    public abstract void setShowBackIcon(@Nullable Boolean showBackIcon);
    public abstract void setTitle(@Nullable String title);
    public abstract void setBackground(@Nullable Drawable background);
    public abstract void setShowTitle(@Nullable Boolean showTitle);
    /**
     * The parameter is named backIcon, the value held in mBackIcon, although the setter is named
     * for the navigation icon.
     */
    public abstract void setNavigationIcon(@Nullable Drawable backIcon);
}
