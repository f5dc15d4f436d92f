/*
 * Concrete binding that keeps the RecyclerView in step with the view model's listData and
 * moreListData LiveData. Setters and LiveData callbacks only set bits in mDirtyFlags under the
 * object lock and then request a rebind. executeBindings later takes and clears those bits,
 * re-registers the two observers under local field ids 0 and 1, and pushes the values through
 * ListBinding.setListData and ListBinding.addListData.
 */
package com.dq.base.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.RecyclerView;

import com.dq.base.BR;
import com.dq.base.module.base.bindings.ListBinding;
import com.dq.base.module.base.viewModel.DQListViewModel;

import java.util.List;

public class LayoutListViewBindingImpl extends LayoutListViewBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    sViewsWithIds = null;
  }

  /**
   * Bits are 0x1 when listData emitted, 0x2 when moreListData emitted, 0x4 when vm was replaced
   * and 0x8 on a full invalidate. It starts with all bits set so the first pass binds everything.
   */
  private long mDirtyFlags = -1L;

  public LayoutListViewBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // The 1 is the number of views scanned into the bindings array, whose slot 0 is the root
    // RecyclerView; the 2 passed on is one local field slot per observed LiveData.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
  }

  private LayoutListViewBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 2
        , (RecyclerView) bindings[0]
        );
    this.recyclerView.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 8L;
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
      setVm((DQListViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setVm(@Nullable DQListViewModel Vm) {
    this.mVm = Vm;
    synchronized(this) {
      mDirtyFlags |= 4L;
    }
    notifyPropertyChanged(BR.vm);
    super.requestRebind();
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Returning true makes ViewDataBinding schedule a rebind. Only whole-value changes (BR._all)
    // set a bit.
    switch (localFieldId) {
      case 0 :
        return onChangeVmListData((MutableLiveData<List>) object, fieldId);
      case 1 :
        return onChangeVmMoreListData((MutableLiveData<List>) object, fieldId);
    }
    return false;
  }
  private boolean onChangeVmListData(MutableLiveData<List> VmListData, int fieldId) {
    if (fieldId == BR._all) {
      synchronized(this) {
        mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeVmMoreListData(MutableLiveData<List> VmMoreListData, int fieldId) {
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
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      // The flags are read and cleared under the lock, so bits set by changes arriving during this
      // pass are kept for the next pass instead of lost.
      mDirtyFlags = 0;
    }
    List vmMoreListDataVmGetValue = null;
    LiveData vmListData = null;
    LiveData vmMoreListData = null;
    DQListViewModel vm = mVm;
    List vmListDataVmGetValue = null;

    if ((dirtyFlags & 0xfL) != 0) {

        // 0xd is 0x1|0x4|0x8, so listData is re-read when it emitted, when vm changed or on
        // invalidate, but not when only moreListData emitted. 0xe covers moreListData the same
        // way.
        if ((dirtyFlags & 0xdL) != 0) {
            if (vm != null) {
                vmListData = vm.listData;
            }
            // Called even when vm is null, so a null vm drops the observer left over from a
            // previous view model.
            updateLiveDataRegistration(0, vmListData);

            if (vmListData != null) {
                vmListDataVmGetValue = (List) vmListData.getValue();
            }
        }
        if ((dirtyFlags & 0xeL) != 0) {

                if (vm != null) {
                    vmMoreListData = vm.moreListData;
                }
                updateLiveDataRegistration(1, vmMoreListData);

                if (vmMoreListData != null) {
                    vmMoreListDataVmGetValue = (List) vmMoreListData.getValue();
                }
        }
    }
    if ((dirtyFlags & 0xdL) != 0) {
        // Example: after setVm the flags are 0x4 and both masks match, so the whole list is set
        // and then the extra list is appended. A later listData emit gives 0x1, and only this line
        // runs.
        ListBinding.setListData(this.recyclerView, vmListDataVmGetValue);
    }
    if ((dirtyFlags & 0xeL) != 0) {
        ListBinding.addListData(this.recyclerView, vmMoreListDataVmGetValue);
    }
  }
}
