/*
 * Binds a list video player layout to a ListPlayerVM. The volumeIcon LiveData drives a volume
 * ImageView, and the listener LiveData supplies the StyledPlayerView's error message provider.
 * Tapping the icon toggles mute through the view model. Setters and LiveData callbacks only set
 * bits in mDirtyFlags and request a rebind, and executeBindings consumes the bits and updates just
 * the affected views.
 */
package com.zy.app.databinding;

import click.ClickHandler;
import click.ClickListener;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.ImageViewBindingAdapter;
import androidx.lifecycle.LiveData;

import com.google.android.exoplayer2.ui.StyledPlayerView;
import com.google.android.exoplayer2.util.ErrorMessageProvider;
import com.zy.app.module.exo.ListPlayerVM;

public class LayoutListPlayerViewBindingImpl extends LayoutListPlayerViewBinding implements ClickHandler {

    @NonNull
    public final ImageView mboundView1;
    @NonNull
    public final ClickListener mboundView0;

    public LayoutListPlayerViewBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Two views come back from mapBindings: the player view at index 0, which is handed to the
        // superclass, and the volume ImageView at index 1.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, null, null));
    }
    private LayoutListPlayerViewBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (StyledPlayerView) bindings[0]
            );
        this.mboundView1 = (ImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.playerView.setTag(null);
        setRootTag(root);
        // Made once and attached to the volume icon in the one-time 0x8 pass. It keeps working
        // after a view model swap because the handler reads mViewModel on each click.
        mboundView0 = new ClickListener(this, 1);
        // The all-ones value from the field initializer is replaced here by 0x8, which requests
        // the first full pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This overwrites any pending bits with 0x8, which lies inside 0xd, 0xe and 0x8,
                // so the next pass redoes every view.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 48 is stored inline rather than through a setter. It sets bit 0x4, which lies in both
        // 0xd and 0xe, and announces the change under the same id. Other ids return false.
        if (48 == variableId) {
            this.mViewModel = (ListPlayerVM) variable;
            synchronized(this) {
                mDirtyFlags |= 0x4L;
            }
            notifyPropertyChanged(48);
            super.requestRebind();
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the volumeIcon LiveData and slot 1 the listener LiveData, as registered in
        // executeBindings. A fieldId of 0 is the only change that sets a bit.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelVolumeIcon(fieldId);
            case 1 :
                if (fieldId == 0) {
                    synchronized(this) {
                        mDirtyFlags |= 0x2L;
                    }
                    return true;
                }
                return false;
        }
        return false;
    }
    public final boolean onChangeViewModelVolumeIcon(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                // Example: a new icon sets 0x1. Since 0x1 & 0xd is 1 and 0x1 & 0xe is 0, only the
                // icon is redrawn and the error provider is left alone.
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        // Flags are taken and zeroed under the lock, so bits set during the pass survive for the
        // next one.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        LiveData viewModelListener = null;
        Drawable viewModelVolumeIconGetValue = null;
        ErrorMessageProvider viewModelListenerGetValue = null;
        ListPlayerVM viewModel = mViewModel;
        LiveData viewModelVolumeIcon = null;

        if ((dirtyFlags & 0xfL) != 0) {
            if ((dirtyFlags & 0xdL) != 0) {
                if (viewModel != null) {
                    // read viewModel.volumeIcon
                    viewModelVolumeIcon = viewModel.volumeIcon;
                }
                // Registration runs even when the LiveData is null and replaces whatever slot 0
                // held for an earlier view model.
                updateLiveDataRegistration(0, viewModelVolumeIcon);
                if (viewModelVolumeIcon != null) {
                    // read viewModel.volumeIcon.getValue()
                    viewModelVolumeIconGetValue = (Drawable) viewModelVolumeIcon.getValue();
                }
            }
            if ((dirtyFlags & 0xeL) != 0) {
                if (viewModel != null) {
                    // read viewModel.listener
                    viewModelListener = viewModel.listener;
                }
                updateLiveDataRegistration(1, viewModelListener);
                if (viewModelListener != null) {
                    // read viewModel.listener.getValue()
                    viewModelListenerGetValue = (ErrorMessageProvider) viewModelListener.getValue();
                }
            }
        }
        if ((dirtyFlags & 0x8L) != 0) {
            this.mboundView1.setOnClickListener(this.mboundView0);
        }
        if ((dirtyFlags & 0xdL) != 0) {
            // A null drawable is passed when there is no view model or icon value.
            ImageViewBindingAdapter.setImageDrawable(this.mboundView1, viewModelVolumeIconGetValue);
        }
        if ((dirtyFlags & 0xeL) != 0) {
            // The player view takes its error message provider from the listener LiveData, or null
            // when none is available.
            this.playerView.setErrorMessageProvider(viewModelListenerGetValue);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId , View callbackArg_0) {

        // The view model is read at tap time, and without one the tap is ignored. sourceId is
        // unused because this class creates only one ClickListener.
        ListPlayerVM viewModel = mViewModel;
        boolean viewModelJavaLangObjectNull = false;

        viewModelJavaLangObjectNull = (viewModel) != (null);
        // Example: a volume of 0.6 gives setMuted(true), and a volume of 0 gives setMuted(false).
        // The decision uses the player's current volume, not the icon currently shown.
        if (viewModelJavaLangObjectNull) {
            // mute while sound is on, unmute while silent
            viewModel.setMuted(!(viewModel.playerHelper.player.getVolume() == 0f));
        }
    }
    // dirty bits: 0x1 viewModel.volumeIcon, 0x2 viewModel.listener, 0x4 viewModel, 0x8 one-time bindings
    public long mDirtyFlags = 0xffffffffffffffffL;
}
