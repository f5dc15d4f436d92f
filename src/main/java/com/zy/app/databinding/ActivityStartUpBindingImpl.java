/*
 * Binds the start-up screen to a StartUpVM. The logo and a countdown button are shown or hidden
 * from three LiveData fields, a spacer is sized to the status bar height, and button clicks go to
 * the view model. setVariable and LiveData changes set bits in mDirtyFlags: 1 buttonData, 2
 * imageData, 4 countdownText, 8 view model, 16 full rebind. executeBindings consumes the bits and
 * updates only the matching views. There are no included layouts, so pending checks and
 * invalidation touch only this binding.
 */
package com.zy.app.databinding;

import click.ClickHandler;
import click.ClickListener;

import android.util.SparseIntArray;
import android.view.TextureView;
import android.view.View;
import android.widget.ImageView;
import android.widget.Space;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.dq.base.App;
import com.dq.base.module.base.bindings.ViewBinding;
import com.dq.base.widget.RoundBgTextView;
import com.zy.app.R;
import com.zy.app.module.startup.vm.StartUpVM;

public class ActivityStartUpBindingImpl
extends ActivityStartUpBinding
implements ClickHandler {
    /**
     * Maps texture_view, which is found by id rather than by binding tag, to slot 4 of the five
     * mapped views.
     */
    public static final SparseIntArray sViewsWithIds;
    public final RoundBgTextView mboundView4;
    public final ClickListener mCallback10;
    /**
     * The -1 start is replaced with 16 by the constructor's invalidateAll.
     */
    public long mDirtyFlags = -1L;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        sparseIntArray.put(R.id.texture_view, 4);
    }

    public ActivityStartUpBindingImpl(DataBindingComponent dataBindingComponent, View view) {
        this(dataBindingComponent, view, ActivityStartUpBindingImpl.mapBindings(dataBindingComponent, view, 5, null, sViewsWithIds));
    }

    private ActivityStartUpBindingImpl(DataBindingComponent dataBindingComponent, View view, Object[] objectArray) {
        // Slots: 0 root, 1 spacer, 2 logo, 3 countdown button, 4 video surface.
        super(dataBindingComponent, view, (ImageView)objectArray[2], (Space)objectArray[1], (TextureView)objectArray[4]);
        this.logoImage.setTag(null);
        ((ConstraintLayout)objectArray[0]).setTag(null);
        RoundBgTextView roundBgTextView = (RoundBgTextView)objectArray[3];
        this.mboundView4 = roundBgTextView;
        roundBgTextView.setTag(null);
        this.mboundView1.setTag(null);
        this.setRootTag(view);
        this.mCallback10 = new ClickListener(this, 1);
        ((ViewDataBinding)this).invalidateAll();
    }

    /**
     * Handles imageData (local field 1), marking bit 2 for fieldId 0.
     */
    public final boolean onButtonVisibleFieldChanged(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 2L;
                return true;
            }
        }
        return false;
    }

    /**
     * Handles buttonData (local field 0), marking bit 1 for fieldId 0.
     */
    public final boolean onLogoVisibleFieldChanged(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 1L;
                return true;
            }
        }
        return false;
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, View view) {
        // Only one click source exists, so the source id is not checked; nothing happens while no
        // view model is set.
        StartUpVM startUpVM = this.vm;
        if (startUpVM != null) {
            startUpVM.onButtonClick();
        }
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        // Snapshot-and-clear under the lock, so a change arriving mid-pass sets bits for another
        // pass.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        StartUpVM startUpVM = this.vm;
        int logoVisibility;
        int buttonVisibility;
        String countdownText;
        if ((0x1fL & dirtyFlags) != 0L) {
            // Example: setting a view model with buttonData true and imageData null gives flags 8,
            // which passes all three masks. The logo becomes INVISIBLE (4), and the button becomes
            // GONE (8) because a null imageData unboxes to false.
            long logoDirty = dirtyFlags & 0x19L;
            if (logoDirty != 0L) {
                LiveData buttonData;
                if (startUpVM != null) {
                    buttonData = startUpVM.buttonData;
                } else {
                    buttonData = null;
                }
                this.updateLiveDataRegistration(0, buttonData);
                boolean hideLogo = ViewDataBinding.safeUnbox(buttonData != null ? (Boolean) buttonData.getValue() : null);
                if (logoDirty != 0L) {
                    dirtyFlags |= hideLogo ? 64L : 32L;
                }
                // INVISIBLE (4) rather than GONE keeps the logo's space in the layout.
                if (hideLogo) {
                    logoVisibility = 4;
                } else {
                    logoVisibility = 0;
                }
            } else {
                logoVisibility = 0;
            }
            long buttonDirty = dirtyFlags & 0x1aL;
            if (buttonDirty != 0L) {
                LiveData imageData;
                if (startUpVM != null) {
                    imageData = startUpVM.imageData;
                } else {
                    imageData = null;
                }
                this.updateLiveDataRegistration(1, imageData);
                boolean showButton = ViewDataBinding.safeUnbox(imageData != null ? (Boolean) imageData.getValue() : null);
                if (buttonDirty != 0L) {
                    dirtyFlags |= showButton ? 256L : 128L;
                }
                // The button shows only when imageData holds true; null or false hides it with
                // GONE (8).
                if (!showButton) {
                    buttonVisibility = 8;
                } else {
                    buttonVisibility = 0;
                }
            } else {
                buttonVisibility = 0;
            }
            if ((dirtyFlags & 0x1cL) != 0L) {
                LiveData countdownData;
                if (startUpVM != null) {
                    countdownData = startUpVM.countdownText;
                } else {
                    countdownData = null;
                }
                this.updateLiveDataRegistration(2, countdownData);
                if (countdownData != null) {
                    countdownText = (String) countdownData.getValue();
                } else {
                    countdownText = null;
                }
            } else {
                countdownText = null;
            }
        } else {
            logoVisibility = 0;
            buttonVisibility = 0;
            countdownText = null;
        }
        long initialDirty = dirtyFlags & 0x10L;
        // The status bar height is read only on a full rebind, so a later change to
        // App.statusBarHeight is not applied until invalidateAll.
        int statusBarHeight = initialDirty != 0L ? App.statusBarHeight : 0;
        if ((0x19L & dirtyFlags) != 0L) {
            this.logoImage.setVisibility(logoVisibility);
        }
        // the click listener and the status bar spacer are set only on the initial (full) binding
        if (initialDirty != 0L) {
            this.mboundView4.setOnClickListener(this.mCallback10);
            ViewBinding.layoutHeight(this.mboundView1, statusBarHeight);
        }
        if ((dirtyFlags & 0x1cL) != 0L) {
            TextViewBindingAdapter.setText(this.mboundView4, countdownText);
        }
        if ((dirtyFlags & 0x1aL) != 0L) {
            this.mboundView4.setVisibility(buttonVisibility);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        // With no included bindings, only this binding's own bits count.
        synchronized (this) {
            if (this.mDirtyFlags == 0L) {
                return false;
            }
        }
        return true;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // 16 is part of every mask checked in executeBindings, so it rebinds every view and
            // reattaches the click listener.
            this.mDirtyFlags = 16;
        }
        this.requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local ids match the registrations: 0 buttonData, 1 imageData, 2 countdownText. Only
        // fieldId 0 marks a bit, and other local ids return false.
        if (localFieldId != 0) {
            boolean changed = true;
            if (localFieldId != 1) {
                if (localFieldId != 2) {
                    return false;
                }
                MutableLiveData data = (MutableLiveData) object;
                if (fieldId == 0) {
                    synchronized (this) {
                        this.mDirtyFlags |= 4L;
                    }
                } else {
                    changed = false;
                }
                return changed;
            }
            MutableLiveData data = (MutableLiveData) object;
            return this.onButtonVisibleFieldChanged(fieldId);
        }
        MutableLiveData data = (MutableLiveData) object;
        return this.onLogoVisibleFieldChanged(fieldId);
    }

    @Override
    public final boolean setVariable(int variableId, Object object) {
        boolean handled;
        // Only id 71 is accepted; setting bit 8 makes the next pass reread all three LiveData.
        if (71 == variableId) {
            this.vm = (StartUpVM) object;
            synchronized (this) {
                this.mDirtyFlags |= 8L;
            }
            this.notifyPropertyChanged(71);
            super.requestRebind();
            handled = true;
        } else {
            handled = false;
        }
        return handled;
    }
}
