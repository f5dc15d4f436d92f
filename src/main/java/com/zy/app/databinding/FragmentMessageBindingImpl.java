/*
 * Binds the message screen: it gives the edge view a top padding of the status bar height plus a
 * margin, and it makes the image view call the view model's onBackPressed. executeBindings never
 * reads the view model and no LiveData is observed, so only a full invalidation (bit 0x2) changes
 * views. Setting the view model (bit 0x1) requests a rebind that updates nothing visible. The tab
 * layout and view pager are only looked up by id; nothing here configures them.
 */
package com.zy.app.databinding;

import click.ClickHandler;
import click.ClickListener;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.ViewBindingAdapter;
import androidx.lifecycle.DQViewModel;
import androidx.viewpager.widget.ViewPager;

import com.dq.base.App;
import com.dq.base.utils.ScreenUtils;
import com.dq.base.widget.EdgeTransparentView;
import com.google.android.material.tabs.TabLayout;
import com.zy.app.R;
import com.zy.app.module.message.vm.MessageVM;

public class FragmentMessageBindingImpl extends FragmentMessageBinding implements ClickHandler {

    /**
     * The tab layout and view pager carry no binding tags, so mapBindings finds them by id and
     * places them in slots 3 and 4.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.tab_layout, 3);
        sViewsWithIds.put(R.id.view_pager, 4);
    }
    public long mDirtyFlags = -1L;
    public final ImageView mboundView2;

    public FragmentMessageBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Five slots: 0 root, 1 edge view, 2 image, 3 tabs and 4 pager.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
    }
    private FragmentMessageBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (EdgeTransparentView) bindings[1]
            , (TabLayout) bindings[3]
            , (ViewPager) bindings[4]
            );
        this.edgeView.setTag(null);
        ((LinearLayoutCompat) bindings[0]).setTag(null);
        this.mboundView2 = (ImageView) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        // listeners
        mCallback5 = new ClickListener(this, 1);
        // Marks the screen dirty, so the first pass applies the padding and the click listener.
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // 0x2 is the full-invalidation bit tested in executeBindings; setVariable uses 0x1
                // instead.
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
        // 71 is the id of the viewModel variable
        if (71 == variableId) {
            this.mViewModel = (MessageVM) variable;
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            notifyPropertyChanged(71);
            super.requestRebind();
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No LiveData or observable field is registered, so there is never a field change to react
        // to.
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        int statusSize = 0;

        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Clearing under the lock lets a later invalidateAll set 0x2 again for the next pass.
            mDirtyFlags = 0;
        }
        if ((dirtyFlags & 0x2L) != 0) {
                // status bar height plus 6dp
                statusSize = App.statusBarHeight + ScreenUtils.dp2px(6.0F);
        }
        // Both the padding and the listener depend only on invalidation, not on the view model.
        if ((dirtyFlags & 0x2L) != 0) {
            ViewBindingAdapter.setPaddingTop(this.edgeView, statusSize);
            this.mboundView2.setOnClickListener(mCallback5);
        }
    }
    @Override
    public final void _internalCallbackOnClick(int sourceId , View callbackArg_0) {
        // There is only one click source, so sourceId is ignored; with no view model set, the
        // click does nothing.
        DQViewModel viewModel = mViewModel;
        if (viewModel != null) {
            viewModel.onBackPressed();
        }
    }
    // Listeners
    public final ClickListener mCallback5;
}
