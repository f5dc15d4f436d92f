/*
 * Loads the view model's imageSrc LiveData value into the image view and forwards clicks on that
 * view to the view model. In mDirtyFlags, bit 0x1 marks a change in the observed imageSrc, 0x2 a
 * new view model and 0x4 a full invalidation. The click listener is built once in the constructor
 * and attached only on a full invalidation. It reads the current view model at click time rather
 * than capturing one.
 */
package com.dq.base.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.dq.base.BR;
import com.dq.base.generated.callback.OnClickListener;
import com.dq.base.module.base.adapter.BaseBannerAdapter;
import com.dq.base.module.base.bindings.ImageViewBinding;

public class LayoutItemBaseBannerBindingImpl extends LayoutItemBaseBannerBinding implements OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // listeners
    @Nullable
    private final View.OnClickListener mCallback2;

    public LayoutItemBaseBannerBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }
    private LayoutItemBaseBannerBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (ImageView) bindings[0]
            );
        this.ivImg.setTag(null);
        // The image view's layout tag is cleared and the root is tagged with this binding.
        // mCallback2 wraps this binding with source id 1, so clicks come back through
        // _internalCallbackOnClick.
        setRootTag(root);
        // listeners
        mCallback2 = new OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x4 alone triggers both the image branch (mask 0x7) and the listener branch
                // (mask 0x4).
                mDirtyFlags = 0x4L;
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
        if (BR.viewModel == variableId) {
            setViewModel((BaseBannerAdapter.BaseBannerVM) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable BaseBannerAdapter.BaseBannerVM ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelImageSrc((MutableLiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelImageSrc(MutableLiveData<java.lang.String> ViewModelImageSrc, int fieldId) {
        // Only a whole-object change is recorded; returning true lets the base class schedule a
        // rebind.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        BaseBannerAdapter.BaseBannerVM vm = mViewModel;
        java.lang.String viewModelImageSrcGet = null;
        LiveData viewModelImageSrc = null;

        if ((dirtyFlags & 0x7L) != 0) {
                if (vm != null) {
                    // read vm.imageSrc
                    viewModelImageSrc = vm.imageSrc;
                }
                // Registered even with a null LiveData, so a new or null view model moves or drops
                // the observer in slot 0.
                updateLiveDataRegistration(0, viewModelImageSrc);

                if (viewModelImageSrc != null) {
                    // read vm.imageSrc.getValue()
                    viewModelImageSrcGet = (java.lang.String) viewModelImageSrc.getValue();
                }
        }
        if ((dirtyFlags & 0x7L) != 0) {
            // loadImage gets null when the view model, its imageSrc or that value is null; for
            // example, a view model whose imageSrc was never given a value yields null.
            ImageViewBinding.loadImage(this.ivImg, viewModelImageSrcGet);
        }
        if ((dirtyFlags & 0x4L) != 0) {
            this.ivImg.setOnClickListener(mCallback2);
        }
    }

    /**
     * sourceId is not read, since this binding has a single callback. A click while no view model
     * is set does nothing.
     */
    @Override
    public final void _internalCallbackOnClick(int sourceId , View view) {
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel
        BaseBannerAdapter.BaseBannerVM viewModel = mViewModel;

        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {
            viewModel.clickItem(view);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
