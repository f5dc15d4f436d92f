/*
 * Binds a PlayerVM to the video control views. The view model's liveState drives the visibility of
 * the time texts and the time bar. Its playerState drives the play/pause drawable and the
 * container padding. Setters and LiveData callbacks only set bits in mDirtyFlags and request a
 * rebind; executeBindings later takes a snapshot of those bits and updates only the views whose
 * inputs changed. _internalCallbackOnClick, the ClickHandler method this binding implements, flips
 * playerState, and that change comes back through onFieldChange to redraw the button.
 */
package com.zy.app.databinding;

import click.ClickHandler;
import click.ClickListener;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.ImageViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.google.android.exoplayer2.ui.DefaultTimeBar;
import com.zy.app.R;
import com.zy.app.module.exo.PlayerVM;

public class LayoutDefaultVideoControlBindingImpl extends LayoutDefaultVideoControlBinding implements ClickHandler {
    /**
     * Maps a view id to its slot in the bindings array, for a view that has an id but no binding
     * expression; mapBindings is sized 7 so that this slot fits.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(2131362094, 6);
    }
    public final TextView durationLabel;
    /**
     * The one listener, built with this binding as its ClickHandler and source id 1;
     * executeBindings attaches it to the play/pause button on a full invalidation.
     */
    public final ClickListener mCom3ZyAppDatabindingClickHandlerListener;

    public LayoutDefaultVideoControlBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, null, sViewsWithIds));
    }
    private LayoutDefaultVideoControlBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (TextView) bindings[4]
            , (TextView) bindings[2]
            , (DefaultTimeBar) bindings[1]
            , (ImageView) bindings[5]
            , (LinearLayout) bindings[0]
            );
        // Bound views are found through their tags in mapBindings; the tags are cleared once the
        // references are held in fields.
        this.positionText.setTag(null);
        this.durationText.setTag(null);
        this.timeBar.setTag(null);
        this.playPauseButton.setTag(null);
        this.durationLabel = (TextView) bindings[3];
        this.durationLabel.setTag(null);
        this.controlsContainer.setTag(null);
        setRootTag(root);
        mCom3ZyAppDatabindingClickHandlerListener = new ClickListener(this, 1);
        // Runs after the listener is created, because the first executeBindings attaches it.
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // Bit legend: 0x1 liveState value changed, 0x2 playerState value changed, 0x4 view
                // model replaced, 0x8 full invalidation. Plain assignment is enough because 0x8
                // alone already selects every branch in executeBindings.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Only variable id 48 is accepted; any other id changes nothing and returns false.
        if (48 == variableId) {
            this.mViewModel = (PlayerVM) variable;
            synchronized(this) {
                // Bit 0x4 makes the next executeBindings read both LiveData fields again from the
                // new view model and register the observers anew.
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
        // localFieldId is the slot given to updateLiveDataRegistration: 0 is liveState and 1 is
        // playerState. Only fieldId 0 sets a bit, and returning true marks the change as needing a
        // rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelLiveState(fieldId);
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
    public final boolean onChangeViewModelLiveState(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Flags are copied and cleared under the lock, so a change that arrives while the
            // views are being updated sets fresh bits and schedules another pass instead of being
            // lost.
            mDirtyFlags = 0;
        }
        PlayerVM viewModel = mViewModel;
        int liveVisibility = 0;
        int containerPadding = 0;
        Drawable playPauseDrawable = null;

        // The masks 0xd (0x1|0x4|0x8) select the liveState work and 0xe (0x2|0x4|0x8) the
        // playerState work. For example, a playerState change alone gives 0x2, so only the
        // drawable and the padding are recomputed and the visibility calls below are skipped.
        if ((dirtyFlags & 0xfL) != 0) {
                if ((dirtyFlags & 0xdL) != 0) {
                        LiveData viewModelLiveState = null;
                        if (viewModel != null) {
                            // read viewModel.liveState
                            viewModelLiveState = viewModel.liveState;
                        }
                        updateLiveDataRegistration(0, viewModelLiveState);
                        // safeUnbox turns a missing LiveData or a null value into false, so with
                        // no view model the time views are VISIBLE. A true value makes them
                        // INVISIBLE, which keeps their space in the layout.
                        boolean liveStateValue = safeUnbox(viewModelLiveState != null ? (Boolean) viewModelLiveState.getValue() : null);
                        dirtyFlags |= liveStateValue ? 0x20L : 0x10L;
                        liveVisibility = liveStateValue ? View.INVISIBLE : View.VISIBLE;
                }
                if ((dirtyFlags & 0xeL) != 0) {
                        LiveData viewModelPlayerState = null;
                        if (viewModel != null) {
                            // read viewModel.playerState
                            viewModelPlayerState = viewModel.playerState;
                        }
                        updateLiveDataRegistration(1, viewModelPlayerState);
                        boolean playerStateValue = safeUnbox(viewModelPlayerState != null ? (Boolean) viewModelPlayerState.getValue() : null);
                        dirtyFlags |= playerStateValue ? 0x280L : 0x140L;
                        playPauseDrawable = AppCompatResources.getDrawable(playPauseButton.getContext(), playerStateValue ? R.drawable.ic_video_fullscreen_exit : R.drawable.ic_video_fullscreen);
                        // True gives padding 10 and the fullscreen-exit drawable; false or null
                        // gives 5 and the fullscreen drawable.
                        containerPadding = playerStateValue ? 10 : 5;
                }
        }
        if ((dirtyFlags & 0xdL) != 0) {
            this.positionText.setVisibility(liveVisibility);
            this.durationText.setVisibility(liveVisibility);
            this.timeBar.setVisibility(liveVisibility);
            this.durationLabel.setVisibility(liveVisibility);
        }
        if ((dirtyFlags & 0x8L) != 0) {
            // Attached only on a full invalidation, since the listener instance never changes.
            this.playPauseButton.setOnClickListener(mCom3ZyAppDatabindingClickHandlerListener);
        }
        if ((dirtyFlags & 0xeL) != 0) {
            ImageViewBindingAdapter.setImageDrawable(this.playPauseButton, playPauseDrawable);
            // setPadding applies the same value to all four sides of the container.
            ViewBindingAdapter.setPadding(this.controlsContainer, containerPadding);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId , View callbackArg_0) {
        PlayerVM viewModel = mViewModel;
        if (viewModel != null) {
            // toggle viewModel.playerState, treating null as false
            MutableLiveData viewModelPlayerState = viewModel.playerState;
            viewModelPlayerState.setValue(viewModelPlayerState.getValue() == null || !(Boolean) viewModelPlayerState.getValue());
        }
    }
    /**
     * Starts with every bit set until the constructor's invalidateAll replaces it with 0x8.
     */
    public long mDirtyFlags = 0xffffffffffffffffL;
}
