/*
 * Binds a news carousel item to a NewsBannerVM. The view model's image LiveData feeds an
 * ImageView, and its title LiveData feeds a TextView and the image's content description. Clicks
 * on the image go back to the view model. Setters and LiveData callbacks only set bits in
 * mDirtyFlags and request a rebind. executeBindings later takes and clears those bits and updates
 * only the views whose bits are set, and the click listener is attached once, in the first full
 * pass.
 */
package com.zy.app.databinding;

import click.ClickHandler;
import click.ClickListener;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;

import com.dq.base.module.base.bindings.ImageViewBinding;
import com.zy.app.module.home.vm.NewsBannerVM;

/**
 * ClickHandler supplies _internalCallbackOnClick, and mboundView0 is constructed with this binding
 * as its first argument.
 */
public class LayoutItemNewsCarouselBindingImpl extends LayoutItemNewsCarouselBinding implements ClickHandler {

    @NonNull
    public final TextView mboundView2;
    @NonNull
    public final ClickListener mboundView0;

    public LayoutItemNewsCarouselBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings collects three views from the inflated layout: a ConstraintLayout at index
        // 0, the image at 1 and the title text at 2.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, null));
    }
    private LayoutItemNewsCarouselBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (ImageView) bindings[1]
            );
        // Each bound view's tag is cleared after lookup. The image field was already stored by the
        // superclass constructor from bindings[1].
        this.imageView.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        this.mboundView2 = (TextView) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        // Created once with source id 1 and attached to the image only in the one-time 0x8 pass,
        // so replacing the view model never needs a new listener.
        mboundView0 = new ClickListener(this, 1);
        // The field initializer has set mDirtyFlags to all ones; invalidateAll replaces that with
        // 0x8 and requests the first pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns rather than ORs: 0x8 falls inside every mask executeBindings tests
                // (0xd, 0xe and 0x8), so this one bit forces both LiveData reads and the text,
                // image and listener updates.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any remaining bit, including the one-time 0x8, means executeBindings still has work
            // to do; executeBindings resets the flags to zero.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only id 68 belongs to this layout, and setViewModel announces the change under the same
        // id. Any other id returns false and the value is ignored.
        if (68 == variableId) {
            setViewModel((NewsBannerVM) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public final void setViewModel(@Nullable NewsBannerVM ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x4 lies in both 0xd and 0xe, so a new view model makes executeBindings re-read
            // both LiveData fields and register them in their slots.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(68);
        super.requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId matches the slot given to updateLiveDataRegistration: 0 is the image
        // LiveData and 1 the title LiveData. Only fieldId 0 marks anything dirty, and true is
        // returned just when a bit was set.
        switch (localFieldId) {
            case 0 :
                return onChangeImageSrcDirty(fieldId);
            case 1 :
                if (fieldId == 0) {
                    synchronized(this) {
                        // Example: a new title value sets 0x2. Since 0x2 & 0xd is 0 and 0x2 & 0xe
                        // is 2, only the title text and content description are redone, and the
                        // image is not reloaded.
                        mDirtyFlags |= 0x2L;
                    }
                    return true;
                }
                return false;
        }
        return false;
    }
    public final boolean onChangeImageSrcDirty(int fieldId) {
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
        // Copying and zeroing the flags under the lock means a change arriving during the pass
        // sets fresh bits for the next pass instead of being wiped.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String imageSrcGetValue = null;
        String viewModelTitleGetValue = null;
        LiveData imageSrc = null;
        NewsBannerVM viewModel = mViewModel;
        LiveData viewModelTitle = null;

        // 0xf is the union of all four bits, so nothing is read when none of them is set.
        if ((dirtyFlags & 0xfL) != 0) {
            if ((dirtyFlags & 0xdL) != 0) {
                if (viewModel != null) {
                    // read viewModel.imageSrc
                    imageSrc = viewModel.imageSrc;
                }
                // Registration runs even when imageSrc is null, as it is with no view model, and
                // it replaces whatever slot 0 held for an earlier view model.
                updateLiveDataRegistration(0, imageSrc);
                if (imageSrc != null) {
                    // read viewModel.imageSrc.getValue()
                    imageSrcGetValue = (String) imageSrc.getValue();
                }
            }
            if ((dirtyFlags & 0xeL) != 0) {
                if (viewModel != null) {
                    // read viewModel.title
                    viewModelTitle = viewModel.titleLiveData;
                }
                updateLiveDataRegistration(1, viewModelTitle);
                if (viewModelTitle != null) {
                    // read viewModel.title.getValue()
                    viewModelTitleGetValue = (String) viewModelTitle.getValue();
                }
            }
        }
        // Without a view model or title value, null is passed on to both the text and the
        // description.
        if ((dirtyFlags & 0xeL) != 0) {
            // The title also serves as the image's content description, which is set only when
            // getBuildSdkInt() is at least 4.
            if (getBuildSdkInt() >= 4) {
                this.imageView.setContentDescription(viewModelTitleGetValue);
            }
            TextViewBindingAdapter.setText(this.mboundView2, viewModelTitleGetValue);
        }
        if ((dirtyFlags & 0x8L) != 0) {
            this.imageView.setOnClickListener(this.mboundView0);
        }
        // The image reloads through ImageViewBinding.loadImage whenever bit 0x1, 0x4 or 0x8 is
        // set.
        if ((dirtyFlags & 0xdL) != 0) {
            ImageViewBinding.loadImage(this.imageView, imageSrcGetValue);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId , View callbackArg_0) {

        // The view model is read at click time, so clicks follow the latest setViewModel, and with
        // none set a click does nothing. sourceId is not checked because this class creates only
        // one ClickListener.
        NewsBannerVM viewModel = mViewModel;
        boolean viewModelJavaLangObjectNull = false;

        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {
            viewModel.clickItem(callbackArg_0);
        }
    }
    // dirty bits: 0x1 imageSrc, 0x2 viewModel.title, 0x4 viewModel, 0x8 one-time bindings
    public long mDirtyFlags = 0xffffffffffffffffL;
}
