/*
 * Declares the translate screen binding's views (an input field, swap and clear buttons, a result
 * list, and a language bar with source and target labels) and its TranslateVM variable, leaving a
 * subclass to locate and bind them.
 */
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

public abstract class ActivityTranslateBinding
extends ViewDataBinding {
    public final MultiLineEditText inputText;
    public final ImageView swapButton;
    public final ImageView clearButton;
    public final EpoxyRecyclerView resultList;
    public final LinearLayoutCompat languageBar;
    public final TextView sourceLanguageText;
    public final TextView targetLanguageText;
    public TranslateVM vm;

    public ActivityTranslateBinding(DataBindingComponent dataBindingComponent, View view, MultiLineEditText multiLineEditText, ImageView imageView, ImageView imageView2, EpoxyRecyclerView epoxyRecyclerView, LinearLayoutCompat linearLayoutCompat, TextView textView, TextView textView2) {
        // 7 is the number of observable local fields the subclass may register. Each argument is
        // stored by position, so callers must pass the views in exactly this order.
        super((Object) dataBindingComponent, view, 7);
        this.inputText = multiLineEditText;
        this.swapButton = imageView;
        this.clearButton = imageView2;
        this.resultList = epoxyRecyclerView;
        this.languageBar = linearLayoutCompat;
        this.sourceLanguageText = textView;
        this.targetLanguageText = textView2;
    }
}
