/*
 * Declares the player-list layout's binding: the StyledPlayerView field and the ListPlayerVM that
 * subclasses bind. The 2 passed to super reserves the two LiveData slots the subclass registers,
 * for the volume icon and the error listener.
 */
package com.zy.app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.exoplayer2.ui.StyledPlayerView;
import com.zy.app.module.exo.ListPlayerVM;

public abstract class LayoutListPlayerViewBinding extends ViewDataBinding {
    @NonNull
    public final StyledPlayerView playerView;
    public ListPlayerVM mViewModel;
    public LayoutListPlayerViewBinding(DataBindingComponent _bindingComponent, View _root
        , StyledPlayerView playerView
        ) {
        super((Object) _bindingComponent, _root, 2);
        this.playerView = playerView;
    }
}
