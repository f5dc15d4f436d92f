/*
 * Holds the StyledPlayerView and the PlayerVM for a player layout. The implementation fills mVm
 * from setVariable and drives the view from it.
 */
package com.zy.app.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.exoplayer2.ui.StyledPlayerView;
import com.zy.app.module.exo.PlayerVM;

public abstract class LayoutDefaultPlayerViewBinding extends ViewDataBinding {

    public final StyledPlayerView playerView;
    public PlayerVM mVm;

    public LayoutDefaultPlayerViewBinding(DataBindingComponent component, View view
        , StyledPlayerView playerView
    ) {
        // One observable slot, used for the VM's listener LiveData.
        super((Object) component, view, 1);
        this.playerView = playerView;
    }

}
