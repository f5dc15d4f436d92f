/*
 * Drives the guide screen from a GuideVM. A Boolean itemsData LiveData shows or hides the enter
 * button. A tap on the button opens MainActivity, records that the first load happened and
 * finishes the current activity. Dirty bits track an itemsData change (0x1), a new view model
 * (0x2) and full invalidation (0x4). executeBindings applies these bits, while the pager and
 * indicator are only exposed as views.
 */
package com.zy.app.databinding;

import click.ClickHandler;
import click.ClickListener;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.viewpager.widget.ViewPager;

import com.dq.base.widget.RoundBgTextView;
import com.dq.base.widget.indicator.VPagerIndicator;
import com.zy.app.R;
import com.zy.app.module.main.MainActivity;
import com.zy.app.module.startup.vm.GuideVM;

public class FragmentGuideBindingImpl extends FragmentGuideBinding implements ClickHandler {

    /**
     * The pager and indicator carry no expressions and are located by id only, at indices 2 and 3.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.pager, 2);
        sViewsWithIds.put(R.id.indicator, 3);
    }
    // views
    public final RoundBgTextView enterButton;
    // listeners
    public final ClickListener clickListener;

    public FragmentGuideBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Four entries are mapped: 0 is the root ConstraintLayout, 1 the enter button, 2 the pager
        // and 3 the indicator.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
    }
    private FragmentGuideBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (VPagerIndicator) bindings[3]
            , (ViewPager) bindings[2]
            );
        ((ConstraintLayout) bindings[0]).setTag(null);
        this.enterButton = (RoundBgTextView) bindings[1];
        this.enterButton.setTag(null);
        setRootTag(root);
        // The click listener gets this binding as its handler and source id 1. It exists before
        // invalidateAll so that the first pass can attach it.
        clickListener = new ClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // Bit 0x4 lies in masks 0x4 and 0x7, so a full pass attaches the click listener
                // and recomputes visibility.
                mDirtyFlags = 0x4L;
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
        // Any variable id other than 71 is rejected with false.
        boolean variableSet = true;
        // 71: binding variable id of the view model
        if (71 == variableId) {
            this.mViewModel = (GuideVM) variable;
            synchronized(this) {
                // A new view model sets 0x2, which is covered by 0x7, so itemsData is
                // re-registered and visibility recomputed.
                mDirtyFlags |= 0x2L;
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
        // Slot 0 is the itemsData LiveData; other slots are ignored.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelItemsData((MutableLiveData<Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelItemsData(MutableLiveData<Boolean> ViewModelItemsData, int fieldId) {
        // Field id 0 means the Boolean value changed; bit 0x1 triggers a visibility update.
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
        // Flags are read and reset together under the lock, so concurrent changes schedule a fresh
        // pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        GuideVM viewModel = mViewModel;
        Boolean viewModelItemsDataGetValue = null;
        int viewModelItemsDataViewMboundView1AndroidVisibilityVisible = 0;
        boolean androidxDatabindingViewDataBindingSafeUnboxViewModelItemsDataGetValue = false;
        LiveData viewModelItemsData = null;

        if ((dirtyFlags & 0x7L) != 0) {

                if (viewModel != null) {
                    // read viewModel.itemsData
                    viewModelItemsData = viewModel.itemsData;
                }
                // Slot 0 is re-registered on every such pass, with null when no view model is set.
                updateLiveDataRegistration(0, viewModelItemsData);

                if (viewModelItemsData != null) {
                    // read viewModel.itemsData.getValue()
                    viewModelItemsDataGetValue = (Boolean) viewModelItemsData.getValue();
                }

                // read safeUnbox(viewModel.itemsData.getValue())
                androidxDatabindingViewDataBindingSafeUnboxViewModelItemsDataGetValue = safeUnbox(viewModelItemsDataGetValue);
            // Bits 0x10 and 0x8 record which branch of the visibility choice was taken; they are
            // set only in the local copy, after mDirtyFlags has been cleared.
            if((dirtyFlags & 0x7L) != 0) {
                if(androidxDatabindingViewDataBindingSafeUnboxViewModelItemsDataGetValue) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }
                // read safeUnbox(viewModel.itemsData.getValue()) ? View.VISIBLE : View.INVISIBLE
                viewModelItemsDataViewMboundView1AndroidVisibilityVisible = ((androidxDatabindingViewDataBindingSafeUnboxViewModelItemsDataGetValue) ? (View.VISIBLE) : (View.INVISIBLE));
        }
        // The click listener is attached only on full invalidation.
        if ((dirtyFlags & 0x4L) != 0) {
            this.enterButton.setOnClickListener(clickListener);
        }
        if ((dirtyFlags & 0x7L) != 0) {
            this.enterButton.setVisibility(viewModelItemsDataViewMboundView1AndroidVisibilityVisible);
        }
    }

    /**
     * sourceId is not checked because the enter button is the only clickable view. Nothing happens
     * without a view model. Otherwise the order is: open MainActivity, save the first-load flag,
     * then finish the current activity.
     */
    @Override
    public final void _internalCallbackOnClick(int sourceId , View view) {
        // localize variables for thread safety
        GuideVM viewModel = mViewModel;
        if (viewModel != null) {
            viewModel.startActivity(MainActivity.class);
            viewModel.getUserManager().saveIsFirstLoad();
            viewModel.finishActivity();
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.itemsData
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): null
        flag 3 (0x8L): safeUnbox(viewModel.itemsData.getValue()) ? View.VISIBLE : View.INVISIBLE
        flag 4 (0x10L): safeUnbox(viewModel.itemsData.getValue()) ? View.VISIBLE : View.INVISIBLE
    flag mapping end*/
}
