/*
 * Binds a SetupVM to a LinearLayout root holding an included toolbar, two included setup items and
 * a TextView, and handles their clicks. executeBindings takes and clears mDirtyFlags (0x1
 * loginState, 0x2 cacheSize, 0x4 vm, 0x8 setup). On full invalidation it sets fixed titles, texts
 * and click listeners. It hands cacheSize to the first item and shows the second item and the
 * TextView only while loginState is true. It then runs the three child bindings. Clicks reach
 * _internalCallbackOnClick with ids 1 to 3: the two items open confirm dialogs, and the TextView
 * logs out.
 */
package com.zy.app.databinding;

import app.setup.listeners.SetupDialogClickListener;
import click.ClickHandler;
import click.ClickListener;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.zy.app.R;
import com.zy.app.model.event.NewsListRefreshEvent;
import com.zy.app.module.setup.vm.SetupVM;

import dialog.CommonDialog;

import org.greenrobot.eventbus.EventBus;

public class FragmentSetupBindingImpl extends FragmentSetupBinding implements ClickHandler {

    public static final ViewDataBinding.IncludedLayouts sIncludes;
    static {
        // Five slots: the toolbar in 2 and the setup items in 3 and 4 are included into the root
        // at slot 0, and slot 1 is the TextView.
        sIncludes = new ViewDataBinding.IncludedLayouts(5);
        sIncludes.setIncludes(0, 
            new String[] {"layout_toolbar", "layout_setup_item", "layout_setup_item"},
            new int[] {2, 3, 4},
            new int[] {com.zy.app.R.layout.layout_toolbar, com.zy.app.R.layout.layout_setup_item, com.zy.app.R.layout.layout_setup_item});
    }
    // views
    @NonNull
    public final LayoutSetupItemBinding mboundView2;
    @NonNull
    public final LayoutToolbarBinding mboundView3;
    @NonNull
    public final LayoutSetupItemBinding mboundView4;
    @NonNull
    public final TextView mboundView5;
    // listeners
    @NonNull
    public final ClickListener mCallback5;
    @NonNull
    public final ClickListener mCallback4;
    @NonNull
    public final ClickListener mCallback3;

    public FragmentSetupBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, null));
    }
    private FragmentSetupBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 2 reserves observed-field slots for loginState and cacheSize.
        super(bindingComponent, root, 2
            );
        // Field names do not follow slots: mboundView2 is the first setup item from slot 3, and
        // mboundView3 is the toolbar from slot 2.
        this.mboundView2 = (LayoutSetupItemBinding) bindings[3];
        setContainedBinding(this.mboundView2);
        this.mboundView3 = (LayoutToolbarBinding) bindings[2];
        setContainedBinding(this.mboundView3);
        ((LinearLayout) bindings[0]).setTag(null);
        this.mboundView4 = (LayoutSetupItemBinding) bindings[4];
        setContainedBinding(this.mboundView4);
        this.mboundView5 = (TextView) bindings[1];
        this.mboundView5.setTag(null);
        setRootTag(root);
        // The id given to each listener is the sourceId seen in _internalCallbackOnClick: 1 the
        // first item, 2 the second item, 3 the TextView.
        mCallback5 = new ClickListener(this, 1);
        mCallback4 = new ClickListener(this, 2);
        mCallback3 = new ClickListener(this, 3);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // Only the setup bit remains, and every mask below includes 0x8, so the next pass
                // recomputes everything.
                mDirtyFlags = 0x8L;
        }
        mboundView3.invalidateAll();
        mboundView2.invalidateAll();
        mboundView4.invalidateAll();
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in any of the three children counts as pending here.
        if (mboundView3.hasPendingBindings()) {
            return true;
        }
        if (mboundView2.hasPendingBindings()) {
            return true;
        }
        if (mboundView4.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // binding variable id of vm
        if (71 == variableId) {
            this.vm = (SetupVM) variable;
            synchronized(this) {
                // 0x4 is in both 0xd and 0xe, so loginState and cacheSize are re-read from the new
                // vm. Any other id returns false.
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
        // Slot 0 is loginState and slot 1 is cacheSize, as registered in executeBindings. Only
        // BR._all sets a bit.
        switch (localFieldId) {
            case 0 :
                return onChangeVmLoginState(fieldId);
            case 1 :
                if (fieldId == com.zy.app.BR._all) {
                    synchronized(this) {
                            mDirtyFlags |= 0x2L;
                    }
                    return true;
                }
                return false;
        }
        return false;
    }
    public final boolean onChangeVmLoginState(int fieldId) {
        if (fieldId == com.zy.app.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        mboundView3.setLifecycleOwner(lifecycleOwner);
        mboundView2.setLifecycleOwner(lifecycleOwner);
        mboundView4.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshots and clears the flags under the lock, so changes made during the pass
            // trigger a later one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        SetupVM vm = this.vm;
        MutableLiveData vmCacheSize = null;
        boolean vmLoginStateGetValue = false;
        java.lang.String vmCacheSizeGetValue = null;
        LiveData vmLoginState = null;
        int vmLoginStateViewVISIBLEViewGONE = 0;

        if ((dirtyFlags & 0xfL) != 0) {
                // 0xd covers loginState, vm and setup, so a cacheSize-only change (0x2) skips this
                // block.
                if ((dirtyFlags & 0xdL) != 0) {

                        if (vm != null) {
                            // read vm.loginState
                            vmLoginState = vm.loginState;
                        }
                        // Passing null unhooks the observer left by an earlier vm.
                        updateLiveDataRegistration(0, vmLoginState);


                        if (vmLoginState != null) {
                            // read vm.loginState.getValue()
                            vmLoginStateGetValue = safeUnbox((Boolean) vmLoginState.getValue());
                        }
                    // A null vm, LiveData or value unboxes to false and yields View.GONE, so both
                    // views stay hidden unless loginState holds true.
                    if(vmLoginStateGetValue) {
                            dirtyFlags |= 0x20L;
                    }
                    else {
                            dirtyFlags |= 0x10L;
                    }
                    // read vmLoginState.getValue() ? View.VISIBLE : View.GONE
                    vmLoginStateViewVISIBLEViewGONE = ((vmLoginStateGetValue) ? (View.VISIBLE) : (View.GONE));
                }
                if ((dirtyFlags & 0xeL) != 0) {

                        if (vm != null) {
                            // read vm.cacheSize
                            vmCacheSize = vm.cacheSize;
                        }
                        updateLiveDataRegistration(1, vmCacheSize);


                        if (vmCacheSize != null) {
                            // read vm.cacheSize.getValue()
                            vmCacheSizeGetValue = (String) vmCacheSize.getValue();
                        }
                }
        }
        if ((dirtyFlags & 0x8L) != 0) {
            // The static texts come from string resources and, together with the three click
            // listeners, are set only on full invalidation.
            java.lang.String mboundView3Title = getRoot().getResources().getString(R.string.setup_title);
            java.lang.String mboundView2Text = getRoot().getResources().getString(R.string.setup_item_first);
            java.lang.String mboundView4Text = getRoot().getResources().getString(R.string.setup_item_second);
            this.mboundView2.setClickListener(mCallback5);
            this.mboundView2.setText(mboundView2Text);
            this.mboundView3.setTitle(mboundView3Title);
            this.mboundView4.setClickListener(mCallback4);
            this.mboundView4.setText(mboundView4Text);
            this.mboundView5.setOnClickListener(mCallback3);
        }
        if ((dirtyFlags & 0xcL) != 0) {
            this.mboundView3.setVm(vm);
        }
        if ((dirtyFlags & 0xeL) != 0) {
            // The LiveData itself, not its value, goes to the item binding; it is null when the vm
            // is null.
            this.mboundView2.setTextLiveData(vmCacheSize);
        }
        if ((dirtyFlags & 0xdL) != 0) {
            // Both views share one visibility value, so they appear and hide together.
            this.mboundView4.getRoot().setVisibility(vmLoginStateViewVISIBLEViewGONE);
            this.mboundView5.setVisibility(vmLoginStateViewVISIBLEViewGONE);
        }
        // The children rebind after their variables were set above.
        executeBindingsOn(mboundView3);
        executeBindingsOn(mboundView2);
        executeBindingsOn(mboundView4);
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , View callbackArg_0) {
        // Each case reads the vm once into a local and does nothing when it is null.
        switch (sourceId) {
            case 1 : {
                // localize variables for thread safety
                SetupVM vm = this.vm;
                if (vm != null) {
                    Context context = callbackArg_0.getContext();
                    CommonDialog dialog = new CommonDialog(context);
                    // The first dialog has only a title; the second adds a message.
                    dialog.titleText = context.getText(R.string.setup_first_ask_title);
                    dialog.negativeText = context.getText(R.string.dialog_cancel);
                    dialog.negativeListener = null;
                    // The listener gets the vm plus 0 for the first item or 1 for the second, and
                    // is attached to the confirm button; cancel has no listener.
                    SetupDialogClickListener listener = new SetupDialogClickListener(vm, 0);
                    dialog.positiveText = context.getText(R.string.dialog_confirm);
                    dialog.positiveListener = listener;
                    dialog.show();
                }
                break;
            }
            case 2 : {
                SetupVM vm = this.vm;
                if (vm != null) {
                    Context context = callbackArg_0.getContext();
                    CommonDialog dialog = new CommonDialog(context);
                    dialog.titleText = context.getText(R.string.setup_second_ask_title);
                    dialog.messageText = context.getText(R.string.setup_second_ask_message);
                    dialog.negativeText = context.getText(R.string.dialog_cancel);
                    dialog.negativeListener = null;
                    SetupDialogClickListener listener = new SetupDialogClickListener(vm, 1);
                    dialog.positiveText = context.getText(R.string.dialog_confirm);
                    dialog.positiveListener = listener;
                    dialog.show();
                }
                break;
            }
            case 3 : {
                SetupVM vm = this.vm;
                if (vm != null) {
                    // Logs out through the user manager, posts a NewsListRefreshEvent on the
                    // default EventBus, and then asks the vm to finish the activity, in that
                    // order.
                    vm.getUserManager().loginOut();
                    EventBus.getDefault().post(new NewsListRefreshEvent());
                    vm.finishActivity();
                }
                break;
            }
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): vm.loginState
        flag 1 (0x2L): vm.cacheSize
        flag 2 (0x4L): vm
        flag 3 (0x8L): null
        flag 4 (0x10L): vm.loginState.getValue() is false
        flag 5 (0x20L): vm.loginState.getValue() is true
    flag mapping end*/
}
