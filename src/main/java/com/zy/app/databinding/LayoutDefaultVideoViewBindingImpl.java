/*
 * Binds the retry text of a video view to a PlayerVM. The only view work is attaching one
 * ClickListener, and a tap calls prepare() on the player held by the view model's playerHelper.
 * The view model is read at click time, not at bind time, so replacing it through setVariable
 * changes which player is prepared without any view update. onFieldChange never reports a change
 * because nothing is observed.
 */
package com.zy.app.databinding;

import click.ClickHandler;
import click.ClickListener;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

import com.zy.app.module.exo.PlayerVM;

public class LayoutDefaultVideoViewBindingImpl extends LayoutDefaultVideoViewBinding implements ClickHandler {
    /**
     * Three views with ids but no expressions take slots 2 to 4 of the five-entry bindings array.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(2131362073, 2);
        sViewsWithIds.put(2131362070, 3);
        sViewsWithIds.put(2131362074, 4);
    }
    public final ClickListener mCom3ZyAppDatabindingClickHandlerListener;

    public LayoutDefaultVideoViewBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
    }
    private LayoutDefaultVideoViewBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (TextView) bindings[1]
            , (FrameLayout) bindings[0]
            );
        this.retryText.setTag(null);
        this.rootContainer.setTag(null);
        setRootTag(root);
        mCom3ZyAppDatabindingClickHandlerListener = new ClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 is full invalidation and is the only bit executeBindings acts on; bit
                // 0x1 marks a new view model.
                mDirtyFlags = 0x2L;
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
        if (48 == variableId) {
            this.mViewModel = (PlayerVM) variable;
            synchronized(this) {
                // Bit 0x1 still counts as pending in hasPendingBindings, though executeBindings
                // does no view work for it.
                mDirtyFlags |= 0x1L;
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
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        if ((dirtyFlags & 0x2L) != 0) {
            // The listener is attached once per full invalidation. A later view-model swap needs
            // no new attachment, because the click handler reads mViewModel when it fires.
            this.retryText.setOnClickListener(mCom3ZyAppDatabindingClickHandlerListener);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId , View callbackArg_0) {
        PlayerVM viewModel = mViewModel;
        if (viewModel != null) {
            // playerHelper and its player are dereferenced directly, so both must be set whenever
            // a view model is bound.
            viewModel.playerHelper.player.prepare();
        }
    }
    public long mDirtyFlags = 0xffffffffffffffffL;
}
