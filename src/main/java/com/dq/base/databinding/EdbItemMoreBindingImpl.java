/*
 * Binds a ListItemMoreViewModel to a root LinearLayout, a ProgressBar and a TextView. Two LiveData
 * fields are observed: isLoading in slot 0 (bit 0x1) and text in slot 1 (bit 0x2); setVm sets 0x4
 * and invalidateAll sets 0x8. executeBindings shows the progress bar only while isLoading is true
 * and copies the text value into the text view. Clicks on the root go to mCallback1, which calls
 * _internalCallbackOnClick with source id 1, and that method forwards to the model's onClick if a
 * model is set at click time.
 */
package com.dq.base.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.MutableLiveData;

import com.dq.base.BR;
import com.dq.base.generated.callback.OnClickListener;
import com.dq.base.module.base.viewModel.ListItemMoreViewModel;

public class EdbItemMoreBindingImpl extends EdbItemMoreBinding implements OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final LinearLayout rootLayout;
    @NonNull
    private final ProgressBar progressBar;
    @NonNull
    private final TextView textView;
    // listeners
    @Nullable
    private final View.OnClickListener mCallback1;

    public EdbItemMoreBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Three slots in order: root, progress bar, text view.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private EdbItemMoreBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two observable slots, one each for isLoading and text.
        super(bindingComponent, root, 2
            );
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.progressBar = (ProgressBar) bindings[1];
        this.progressBar.setTag(null);
        this.textView = (TextView) bindings[2];
        this.textView.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new OnClickListener(this, 1);
        // mCallback1 is assigned just above, before the first bind is requested, because
        // executeBindings attaches it to the root.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 is the only bit that attaches the click listener, and it is also in both
                // field masks 0xd and 0xe, so a full refresh redoes everything.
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
        if (BR.vm == variableId) {
            setVm((ListItemMoreViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setVm(@Nullable ListItemMoreViewModel Vm) {
        this.mVm = Vm;
        synchronized(this) {
            // 0x4 is in both field masks but not in 0x8, so a new model re-reads both fields
            // without reattaching the listener, which reads mVm at click time anyway.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.vm);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slots 0 and 1 must match the indexes registered in executeBindings.
        switch (localFieldId) {
            case 0 :
                return onChangeVmIsLoading((MutableLiveData<Boolean>) object, fieldId);
            case 1 :
                return onChangeVmText((MutableLiveData<String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVmIsLoading(MutableLiveData<Boolean> VmIsLoading, int fieldId) {
        // Only BR._all counts as a change for a LiveData slot; returning true asks the superclass
        // for a rebind.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmText(MutableLiveData<String> VmText, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // The snapshot is taken and the flags cleared under the lock, so changes made during the
        // pass are kept for the next one.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        MutableLiveData<Boolean> vmIsLoading = null;
        boolean vmIsLoadingGetValueVmIsLoadingGetValue = false;
        Boolean vmIsLoadingGetValue = null;
        int vmIsLoadingGetValueViewVISIBLEViewGONE = 0;
        MutableLiveData<String> vmText = null;
        String vmTextGetValue = null;
        ListItemMoreViewModel vm = mVm;
        if ((dirtyFlags & 0xfL) != 0) {


            // 0xd is isLoading, vm and full refresh; a text-only change (0x2) skips this block.
            if ((dirtyFlags & 0xdL) != 0) {

                    if (vm != null) {
                        // read vm.isLoading
                        vmIsLoading = vm.isLoading;
                    }
                    updateLiveDataRegistration(0, vmIsLoading);


                    // A missing vm, LiveData or value leaves null, which safeUnbox turns into
                    // false, so the progress bar is GONE.
                    if (vmIsLoading != null) {
                        // read vm.isLoading.getValue()
                        vmIsLoadingGetValue = vmIsLoading.getValue();
                    }


                    // read safeUnbox(vm.isLoading.getValue())
                    vmIsLoadingGetValueVmIsLoadingGetValue = ViewDataBinding.safeUnbox(vmIsLoadingGetValue);
                if((dirtyFlags & 0xdL) != 0) {
                    if(vmIsLoadingGetValueVmIsLoadingGetValue) {
                            dirtyFlags |= 0x20L;
                    }
                    else {
                            dirtyFlags |= 0x10L;
                    }
                }
                    // read safeUnbox(vm.isLoading.getValue()) ? View.VISIBLE : View.GONE
                    vmIsLoadingGetValueViewVISIBLEViewGONE = ((vmIsLoadingGetValueVmIsLoadingGetValue) ? (View.VISIBLE) : (View.GONE));
            }
            // 0xe is text, vm and full refresh; an isLoading-only change (0x1) skips this block.
            if ((dirtyFlags & 0xeL) != 0) {

                    if (vm != null) {
                        // read vm.text
                        vmText = vm.text;
                    }
                    updateLiveDataRegistration(1, vmText);


                    if (vmText != null) {
                        // read vm.text.getValue()
                        vmTextGetValue = vmText.getValue();
                    }
            }
        }
        if ((dirtyFlags & 0x8L) != 0) {
                // The same listener object is attached only on a full refresh; it does not change
                // when the model changes.
                this.rootLayout.setOnClickListener(mCallback1);
        }
        if ((dirtyFlags & 0xdL) != 0) {
                this.progressBar.setVisibility(vmIsLoadingGetValueViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0xeL) != 0) {
                // A null text, when there is no vm or no value, is passed on to the adapter as
                // null.
                TextViewBindingAdapter.setText(this.textView, vmTextGetValue);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , View callbackArg_0) {
        // localize variables for thread safety
        ListItemMoreViewModel vm = mVm;
        // vm != null
        boolean vmJavaLangObjectNull = false;



        vmJavaLangObjectNull = (vm) != (null);
        // A click that arrives while no model is set does nothing.
        if (vmJavaLangObjectNull) {


            vm.onClick();
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): vm.isLoading
        flag 1 (0x2L): vm.text
        flag 2 (0x4L): vm
        flag 3 (0x8L): null
        flag 4 (0x10L): safeUnbox(vm.isLoading.getValue()) == false
        flag 5 (0x20L): safeUnbox(vm.isLoading.getValue()) == true
    flag mapping end*/
}
