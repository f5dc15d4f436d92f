/*
 * Binds a FriendshipVM to a layout with an edge view, tabs, a view pager and a swipe-refresh
 * layout. The vm's contentVisible LiveData enables or disables the swipe layout, and
 * loadingVisible drives its spinner. The edge view's top padding is set only on a full rebind,
 * from the status bar height. The refresh listener targets onAction, which marks loading and calls
 * the api's cooperateProgram. In mDirtyFlags, 0x1 is contentVisible, 0x2 loadingVisible, 0x4 the
 * vm and 0x8 a full rebind; every mask in executeBindings includes 0x8.
 */
package com.zy.app.databinding;

import click.ActionCallback;

import app.net.callbacks.ViewModelResponseCallback;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.ViewBindingAdapter;
import androidx.lifecycle.LiveData;
import androidx.viewpager.widget.ViewPager;

import com.dq.base.App;
import com.dq.base.utils.ScreenUtils;
import com.dq.base.widget.EdgeTransparentView;
import com.google.android.material.tabs.TabLayout;
import com.zy.app.R;
import com.zy.app.generated.callback.OnRefreshListener;
import com.zy.app.module.friendship.vm.FriendshipVM;
import com.zy.app.widget.AppSwipeRefreshLayout;

public class FragmentMainFriendshipBindingImpl extends FragmentMainFriendshipBinding implements ActionCallback {

    /**
     * tabLayout and viewPager carry ids but no binding expressions here, so they are mapped into
     * slots 3 and 4 only to be exposed as fields.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tabLayout, 3);
        sViewsWithIds.put(R.id.viewPager, 4);
    }
    public final AppSwipeRefreshLayout mboundView2;
    public final OnRefreshListener mCallback7;

    public FragmentMainFriendshipBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Five slots and no includes: 0 the root, 1 the edge view, 2 the swipe layout, 3 the tabs
        // and 4 the pager.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
    }
    private FragmentMainFriendshipBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (EdgeTransparentView) bindings[1]
            , (TabLayout) bindings[3]
            , (ViewPager) bindings[4]
            );
        this.edgeView.setTag(null);
        ((LinearLayoutCompat) bindings[0]).setTag(null);
        this.mboundView2 = (AppSwipeRefreshLayout) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        mCallback7 = new OnRefreshListener(this, 1);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // 0x8 passes every mask in executeBindings, so this alone forces a full rebind.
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
        // Only id 71 is accepted. The new vm marks 0x4, which re-reads both LiveData fields but
        // leaves the padding and the listener alone.
        if (71 == variableId) {
            this.mVm = (FriendshipVM) variable;
            synchronized(this) {
                mDirtyFlags |= 0x4L;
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
        // Slot 0 is contentVisible and slot 1 is loadingVisible, as registered in executeBindings,
        // and only fieldId 0 marks a bit.
        switch (localFieldId) {
            case 0 :
                return onChangeVmContentVisible(fieldId);
            case 1 :
                // vm.loadingVisible changed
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
    public final boolean onChangeVmContentVisible(int fieldId) {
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
            // Flags are copied and cleared under the lock, so changes made during binding are kept
            // for the next pass.
            mDirtyFlags = 0;
        }
        LiveData vmContentVisible = null;
        boolean vmContentVisibleSafeUnbox = false;
        int edgeViewAndroidPaddingTopEdgeViewIntSendroidXviewViewGetStatusBarHeight = 0;
        LiveData vmLoadingVisible = null;
        FriendshipVM vm = mVm;
        boolean vmLoadingVisibleSafeUnbox = false;

        // Example: a loadingVisible change sets 0x2, which passes 0xf and 0xe but not 0xd or 0x8,
        // so only setRefreshing runs.
        if ((dirtyFlags & 0xfL) != 0) {
            if ((dirtyFlags & 0xdL) != 0) {
                if (vm != null) {
                    vmContentVisible = vm.contentVisible;
                }
                updateLiveDataRegistration(0, vmContentVisible);

                vmContentVisibleSafeUnbox = ViewDataBinding.safeUnbox(vmContentVisible != null ? (Boolean) vmContentVisible.getValue() : null);
            }
            if ((dirtyFlags & 0xeL) != 0) {
                if (vm != null) {
                    vmLoadingVisible = vm.loadingVisible;
                }
                updateLiveDataRegistration(1, vmLoadingVisible);

                vmLoadingVisibleSafeUnbox = ViewDataBinding.safeUnbox(vmLoadingVisible != null ? (Boolean) vmLoadingVisible.getValue() : null);
            }
        }
        // Example: if App.statusBarHeight is 72 and dp2px(6.0F) returns 18, the top padding
        // becomes 90.
        if ((dirtyFlags & 0x8L) != 0) {
            // keep the tabs below the status bar
            edgeViewAndroidPaddingTopEdgeViewIntSendroidXviewViewGetStatusBarHeight = App.statusBarHeight + ScreenUtils.dp2px(6.0F);
        }
        if ((dirtyFlags & 0x8L) != 0) {
            ViewBindingAdapter.setPaddingTop(this.edgeView, edgeViewAndroidPaddingTopEdgeViewIntSendroidXviewViewGetStatusBarHeight);
            this.mboundView2.setOnRefreshListener(mCallback7);
        }
        if ((dirtyFlags & 0xdL) != 0) {
            // A null vm or a null value unboxes to false, which disables the swipe layout.
            this.mboundView2.setEnabled(vmContentVisibleSafeUnbox);
        }
        if ((dirtyFlags & 0xeL) != 0) {
            this.mboundView2.setRefreshing(vmLoadingVisibleSafeUnbox);
        }
    }

    @Override
    public final void onAction() {
        FriendshipVM vm = mVm;
        if (vm != null) {
            Boolean loading = Boolean.TRUE;
            vm.loadingVisible.setValue(loading);
            vm.executeRequest(vm.getApi().cooperateProgram(), new ViewModelResponseCallback(vm, 1));
        }
    }

    /**
     * The constructor's invalidateAll replaces this all-ones start value with 0x8.
     */
    public long mDirtyFlags = 0xffffffffffffffffL;
}
