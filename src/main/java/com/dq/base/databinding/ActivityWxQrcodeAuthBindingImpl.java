/*
 * Connects a layout of a root LinearLayout, an included toolbar binding and an ImageView to a
 * WeChatQrcodeAuthVM. Changes are kept as bits in mDirtyFlags: setVm sets 0x1 and invalidateAll
 * sets 0x2. executeBindings takes and clears those bits under the object lock, then pushes a title
 * string and the vm into the toolbar binding and runs that binding's pending work. invalidateAll,
 * hasPendingBindings and setLifecycleOwner also reach the toolbar binding, so the two stay in
 * step.
 */
package com.dq.base.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.dq.base.BR;
import com.dq.base.R_2;
import com.dq.base.module.wchat.viewModel.WeChatQrcodeAuthVM;

public class ActivityWxQrcodeAuthBindingImpl extends ActivityWxQrcodeAuthBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Three view slots: slot 0 is the root, which includes the toolbar layout whose binding
        // lands in slot 1.
        sIncludes = new ViewDataBinding.IncludedLayouts(3);
        sIncludes.setIncludes(0,
            new String[] {"layout_default_toolbar"},
            new int[] {1},
            new int[] {R_2.layout.layout_default_toolbar});
        sViewsWithIds = new SparseIntArray();
        // The image view is looked up by id into slot 2, which the private constructor hands to
        // the superclass.
        sViewsWithIds.put(R_2.id.ivImg, 2);
    }
    // views
    @NonNull
    private final LinearLayout rootLayout;
    @Nullable
    private final LayoutDefaultToolbarBinding toolbarBinding;

    public ActivityWxQrcodeAuthBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the view tree once and fills a three-element array in the slot order
        // the private constructor reads.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ActivityWxQrcodeAuthBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (ImageView) bindings[2]
            );
        this.toolbarBinding = (LayoutDefaultToolbarBinding) bindings[1];
        // Registers the toolbar as a contained binding so it is tied to this binding rather than
        // living on its own.
        setContainedBinding(this.toolbarBinding);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Requests the first full bind; without it nothing would be pushed to the toolbar until
        // setVm is called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns rather than ORs, because 0x2 stands for a full refresh, and
                // executeBindings treats it as a reason both to set the title and to push the vm.
                mDirtyFlags = 0x2L;
        }
        toolbarBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the toolbar counts too, so a caller never sees false while the toolbar
        // still has to rebind.
        if (toolbarBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only the vm variable is accepted; any other id returns false so the caller can tell it
        // was ignored.
        if (BR.vm == variableId) {
            setVm((WeChatQrcodeAuthVM) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setVm(@Nullable WeChatQrcodeAuthVM Vm) {
        this.mVm = Vm;
        synchronized(this) {
            // ORing 0x1 keeps a full-refresh bit that may already be pending.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.vm);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The toolbar gets the same owner so any LiveData it observes follows this screen's
        // lifecycle.
        toolbarBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The superclass was given zero observable slots, so no field change can arrive here.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // The flags are snapshotted and cleared under the lock, so a change that arrives during
        // this pass sets fresh bits for the next one.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        WeChatQrcodeAuthVM vm = mVm;
        // The title comes from a fixed string resource, so it is only set on a full refresh.
        if ((dirtyFlags & 0x2L) != 0) {
                toolbarBinding.setTitle(getRoot().getResources().getString(R_2.string.wechat_login));
        }
        // 0x3 is the vm bit OR the full bit; setVm alone (0x1) pushes only the vm, and
        // invalidateAll (0x2) pushes both title and vm.
        if ((dirtyFlags & 0x3L) != 0) {
                toolbarBinding.setVm(vm);
        }
        // Runs the toolbar's pending bindings within this pass, right after its inputs change.
        executeBindingsOn(toolbarBinding);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): vm
        flag 1 (0x2L): null
    flag mapping end*/
}
