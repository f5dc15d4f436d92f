package com.zy.app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.airbnb.epoxy.EpoxyRecyclerView;
import com.dq.base.widget.MultiLineEditText;
import com.zy.app.module.translate.vm.TranslateVM;

/**
 * Holds the views of the translate layout that bindings touch, plus the TranslateVM variable.
 */
public abstract class ActivityTranslateBinding
extends ViewDataBinding {
    public final MultiLineEditText inputText;
    public final ImageView mboundView2;
    public final ImageView mboundView3;
    public final EpoxyRecyclerView mboundView4;
    public final LinearLayoutCompat mboundView6;
    public final TextView mboundView7;
    public final TextView mboundView8;
    public TranslateVM vm;

    public ActivityTranslateBinding(DataBindingComponent dataBindingComponent, View view, MultiLineEditText multiLineEditText, ImageView imageView, ImageView imageView2, EpoxyRecyclerView epoxyRecyclerView, LinearLayoutCompat linearLayoutCompat, TextView textView, TextView textView2) {
        // 7 is the number of observable fields the binding can register, so local field ids run 0
        // to 6.
        super((Object) dataBindingComponent, view, 7);
        this.inputText = multiLineEditText;
        this.mboundView2 = imageView;
        this.mboundView3 = imageView2;
        this.mboundView4 = epoxyRecyclerView;
        this.mboundView6 = linearLayoutCompat;
        this.mboundView7 = textView;
        this.mboundView8 = textView2;
    }
}
