/*
 * Binds a ListItemEmptyModel to a root LinearLayout, an image view, a title and a subtitle. Six
 * LiveData fields of the model are observed in slots 0–5, and a change in one of them sets its own
 * dirty bit through onFieldChange; setVm sets 0x40 and invalidateAll sets 0x80. executeBindings
 * snapshots and clears the bits, then re-reads and re-observes only the fields whose group mask
 * matches. Each group mask is the field's own bit plus 0x40 and 0x80, for example 0xc1 for the
 * title. It then derives a view value where needed, hiding empty text and falling back to a
 * default drawable for a missing image, and applies the results to the views.
 */
package com.dq.base.databinding;

import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.ImageViewBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;
import androidx.lifecycle.MutableLiveData;

import com.dq.base.BR;
import com.dq.base.R_2;
import com.dq.base.module.base.bindings.ViewBinding;
import com.dq.base.module.base.viewModel.ListItemEmptyModel;

public class EdbItemEmptyBindingImpl extends EdbItemEmptyBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // No included layouts and no views found by id alone; all four views come from their
        // binding tags.
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final LinearLayout rootLayout;
    @NonNull
    private final AppCompatImageView imageView;
    @NonNull
    private final TextView titleView;
    @NonNull
    private final TextView subTitleView;

    public EdbItemEmptyBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots in order: root, image, title, subtitle.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private EdbItemEmptyBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Six observable slots, matching the six cases in onFieldChange and the registration
        // indexes in executeBindings.
        super(bindingComponent, root, 6
            );
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.imageView = (AppCompatImageView) bindings[1];
        this.imageView.setTag(null);
        this.titleView = (TextView) bindings[2];
        this.titleView.setTag(null);
        this.subTitleView = (TextView) bindings[3];
        this.subTitleView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Every group mask contains 0x80, so a full refresh re-reads all six fields.
                mDirtyFlags = 0x80L;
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
            setVm((ListItemEmptyModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setVm(@Nullable ListItemEmptyModel Vm) {
        this.mVm = Vm;
        synchronized(this) {
            // 0x40 is also part of every group mask, so a new model causes all six fields to be
            // re-read and re-observed.
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(BR.vm);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot numbers must match the indexes passed to updateLiveDataRegistration, or a change
        // would mark the wrong group dirty.
        switch (localFieldId) {
            case 0 :
                return onChangeVmTitle((MutableLiveData<String>) object, fieldId);
            case 1 :
                return onChangeVmEmptyViewClick((MutableLiveData<View.OnClickListener>) object, fieldId);
            case 2 :
                return onChangeVmImage((MutableLiveData<Drawable>) object, fieldId);
            case 3 :
                return onChangeVmLayoutHeight((MutableLiveData<Integer>) object, fieldId);
            case 4 :
                return onChangeVmTopPadding((MutableLiveData<Integer>) object, fieldId);
            case 5 :
                return onChangeVmSubTitle((MutableLiveData<String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVmTitle(MutableLiveData<String> VmTitle, int fieldId) {
        // For a LiveData slot only BR._all is handled; returning true tells the superclass that a
        // rebind is needed.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmEmptyViewClick(MutableLiveData<View.OnClickListener> VmEmptyViewClick, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmImage(MutableLiveData<Drawable> VmImage, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmLayoutHeight(MutableLiveData<Integer> VmLayoutHeight, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmTopPadding(MutableLiveData<Integer> VmTopPadding, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmSubTitle(MutableLiveData<String> VmSubTitle, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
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
        MutableLiveData<String> vmTitle = null;
        int vmTitleGetValueVmVisibilityInt0VISIBLE8 = 0;
        String vmTitleGetValue = null;
        MutableLiveData<View.OnClickListener> vmEmptyViewClick = null;
        View.OnClickListener vmEmptyViewClickGetValue = null;
        MutableLiveData<Drawable> vmImage = null;
        boolean vmImageGetValueNull = false;
        Drawable vmImageGetValue = null;
        int vmLayoutHeightGetValue = 0;
        MutableLiveData<Integer> vmLayoutHeight = null;
        int vmTopPaddingGetValue = 0;
        MutableLiveData<Integer> vmTopPadding = null;
        MutableLiveData<String> vmSubTitle = null;
        int vmSubTitleGetValueVmVisibilityInt0VISIBLE8 = 0;
        String vmSubTitleGetValue = null;
        Drawable vmImageOrDefault = null;
        ListItemEmptyModel vm = mVm;
        // 0xff covers bits 0–7, that is the six fields plus vm and full refresh; nothing is read
        // when none of them is set.
        if ((dirtyFlags & 0xffL) != 0) {


            // Example: a new title value sets 0x1, and 0x1 & 0xc1 is non-zero while 0x1 & 0xc2 is
            // zero, so only the title group runs.
            if ((dirtyFlags & 0xc1L) != 0) {

                    if (vm != null) {
                        // read vm.title
                        vmTitle = vm.title;
                    }
                    // Registering slot 0 moves the observer to the current title LiveData; when vm
                    // or its title is null, a null is passed and no title is observed.
                    updateLiveDataRegistration(0, vmTitle);


                    // A missing vm, LiveData or value leaves the title null, which
                    // TextUtils.isEmpty treats as empty, so the title is hidden.
                    if (vmTitle != null) {
                        // read vm.title.getValue()
                        vmTitleGetValue = vmTitle.getValue();
                    }


                    // read TextUtils.isEmpty(vm.title.getValue())
                    boolean vmTitleGetValueVmVisibilityInt0VISIBLE8Vm = TextUtils.isEmpty(vmTitleGetValue);
                if((dirtyFlags & 0xc1L) != 0) {
                    if(vmTitleGetValueVmVisibilityInt0VISIBLE8Vm) {
                            dirtyFlags |= 0x2000L;
                    }
                    else {
                            dirtyFlags |= 0x1000L;
                    }
                }
                    // read TextUtils.isEmpty(vm.title.getValue()) ? View.GONE : View.VISIBLE
                    vmTitleGetValueVmVisibilityInt0VISIBLE8 = ((vmTitleGetValueVmVisibilityInt0VISIBLE8Vm) ? (8) : (0));
            }
            if ((dirtyFlags & 0xc2L) != 0) {

                    if (vm != null) {
                        // read vm.emptyViewClick
                        vmEmptyViewClick = vm.emptyViewClick;
                    }
                    // The click LiveData is observed in slot 1, so a new listener value triggers a
                    // rebind of the root's click handler.
                    updateLiveDataRegistration(1, vmEmptyViewClick);


                    if (vmEmptyViewClick != null) {
                        // read vm.emptyViewClick.getValue()
                        vmEmptyViewClickGetValue = vmEmptyViewClick.getValue();
                    }
            }
            if ((dirtyFlags & 0xc4L) != 0) {

                    if (vm != null) {
                        // read vm.image
                        vmImage = vm.image;
                    }
                    // A null image, whether from the value or from a missing vm, later selects the
                    // default drawable.
                    updateLiveDataRegistration(2, vmImage);


                    if (vmImage != null) {
                        // read vm.image.getValue()
                        vmImageGetValue = vmImage.getValue();
                    }


                    // read (vm.image.getValue()) == (null)
                    vmImageGetValueNull = (vmImageGetValue) == (null);
                if((dirtyFlags & 0xc4L) != 0) {
                    if(vmImageGetValueNull) {
                            dirtyFlags |= 0x200L;
                    }
                    else {
                            dirtyFlags |= 0x100L;
                    }
                }
            }
            if ((dirtyFlags & 0xc8L) != 0) {

                    if (vm != null) {
                        // read vm.layoutHeight
                        vmLayoutHeight = vm.layoutHeight;
                    }
                    updateLiveDataRegistration(3, vmLayoutHeight);


                    if (vmLayoutHeight != null) {
                        // read vm.layoutHeight.getValue()
                        vmLayoutHeightGetValue = ViewDataBinding.safeUnbox(vmLayoutHeight.getValue());
                    }
            }
            if ((dirtyFlags & 0xd0L) != 0) {

                    if (vm != null) {
                        // read vm.topPadding
                        vmTopPadding = vm.topPadding;
                    }
                    updateLiveDataRegistration(4, vmTopPadding);


                    // As with the height, a missing padding value becomes 0 through safeUnbox.
                    if (vmTopPadding != null) {
                        // read vm.topPadding.getValue()
                        vmTopPaddingGetValue = ViewDataBinding.safeUnbox(vmTopPadding.getValue());
                    }
            }
            if ((dirtyFlags & 0xe0L) != 0) {

                    if (vm != null) {
                        // read vm.subTitle
                        vmSubTitle = vm.subTitle;
                    }
                    updateLiveDataRegistration(5, vmSubTitle);


                    // An empty or null subtitle hides the subtitle view below, the same way as the
                    // title.
                    if (vmSubTitle != null) {
                        // read vm.subTitle.getValue()
                        vmSubTitleGetValue = vmSubTitle.getValue();
                    }


                    // read TextUtils.isEmpty(vm.subTitle.getValue())
                    boolean vmSubTitleGetValueVmVisibilityInt0VISIBLE8Vm = TextUtils.isEmpty(vmSubTitleGetValue);
                if((dirtyFlags & 0xe0L) != 0) {
                    if(vmSubTitleGetValueVmVisibilityInt0VISIBLE8Vm) {
                            dirtyFlags |= 0x800L;
                    }
                    else {
                            dirtyFlags |= 0x400L;
                    }
                }
                    // read TextUtils.isEmpty(vm.subTitle.getValue()) ? View.GONE : View.VISIBLE
                    vmSubTitleGetValueVmVisibilityInt0VISIBLE8 = ((vmSubTitleGetValueVmVisibilityInt0VISIBLE8Vm) ? (8) : (0));
            }
        }
        if ((dirtyFlags & 0xc4L) != 0) {
                // fall back to the default empty image when the view model has none
                vmImageOrDefault = vmImageGetValueNull ? AppCompatResources.getDrawable(this.imageView.getContext(), R_2.drawable.default_empty) : vmImageGetValue;
        }
        if ((dirtyFlags & 0xc2L) != 0) {
                // Passing a null listener when no click value is present removes any earlier click
                // handler from the root.
                this.rootLayout.setOnClickListener(vmEmptyViewClickGetValue);
        }
        if ((dirtyFlags & 0xd0L) != 0) {
                // Only the top padding is set; the other edges keep their layout values.
                ViewBindingAdapter.setPaddingTop(this.rootLayout, vmTopPaddingGetValue);
        }
        if ((dirtyFlags & 0xc8L) != 0) {
                // The height is handed to the project's own ViewBinding.layoutHeight adapter.
                ViewBinding.layoutHeight(this.rootLayout, vmLayoutHeightGetValue);
        }
        if ((dirtyFlags & 0xc4L) != 0) {
                // Either the model's drawable or the default one chosen above is set here, so the
                // image is never left stale after a change.
                ImageViewBindingAdapter.setImageDrawable(this.imageView, vmImageOrDefault);
        }
        if ((dirtyFlags & 0xc1L) != 0) {
                // Text and visibility are applied together; for example, a title of "" gives empty
                // text and visibility 8.
                TextViewBindingAdapter.setText(this.titleView, vmTitleGetValue);
                this.titleView.setVisibility(vmTitleGetValueVmVisibilityInt0VISIBLE8);
        }
        if ((dirtyFlags & 0xe0L) != 0) {
                // The subtitle uses its own mask 0xe0, so a subtitle change leaves the title
                // untouched.
                TextViewBindingAdapter.setText(this.subTitleView, vmSubTitleGetValue);
                this.subTitleView.setVisibility(vmSubTitleGetValueVmVisibilityInt0VISIBLE8);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): vm.title
        flag 1 (0x2L): vm.emptyViewClick
        flag 2 (0x4L): vm.image
        flag 3 (0x8L): vm.layoutHeight
        flag 4 (0x10L): vm.topPadding
        flag 5 (0x20L): vm.subTitle
        flag 6 (0x40L): vm
        flag 7 (0x80L): null
        flag 8 (0x100L): vm.image.getValue() != null
        flag 9 (0x200L): vm.image.getValue() == null
        flag 10 (0x400L): vm.subTitle.getValue() not empty
        flag 11 (0x800L): vm.subTitle.getValue() empty
        flag 12 (0x1000L): vm.title.getValue() not empty
        flag 13 (0x2000L): vm.title.getValue() empty
    flag mapping end*/
}
