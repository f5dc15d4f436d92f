/*
 * Builds the popup binding by finding the recycler view through an id-to-index map. The layout
 * binds no expressions: one variable id is accepted, and executeBindings only clears the dirty
 * flag.
 */
package com.zy.app.databinding;

import app.callbacks.ProgramPopupWindow;

import android.util.SparseIntArray;
import android.widget.FrameLayout;
import android.view.View;

import androidx.databinding.DataBindingComponent;

import com.airbnb.epoxy.EpoxyRecyclerView;
import com.zy.app.R;

public class PopProgramBindingImpl extends PopProgramBinding {

  /**
   * Maps R.id.recycler_view to slot 1, so mapBindings places that view at bindings[1]; slot 0 is
   * the root.
   */
  public static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    sViewsWithIds.put(R.id.recycler_view, 1);
  }

  public long mDirtyFlags;

  public PopProgramBindingImpl(DataBindingComponent bindingComponent, View root,
                                EpoxyRecyclerView recyclerView) {
    super(bindingComponent, root, recyclerView);
  }

  public PopProgramBindingImpl(DataBindingComponent bindingComponent, View root) {
    // Two slots: the root FrameLayout and the recycler view.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 2, null, sViewsWithIds));
  }

  private PopProgramBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    this(bindingComponent, root, (EpoxyRecyclerView) bindings[1]);
    // Overwritten at once by invalidateAll, which sets bit 2.
    mDirtyFlags = -1L;
    ((FrameLayout) bindings[0]).setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public final void invalidateAll() {
    synchronized(this) {
      this.mDirtyFlags = 2L;
    }
    this.requestRebind();
  }

  @Override
  public final boolean hasPendingBindings() {
    synchronized(this) {
      if (this.mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public final boolean setVariable(int variableId, Object variable) {
    boolean variableSet = true;
    // Id 49 returns true after the cast, and a value that is not a ProgramPopupWindow throws
    // ClassCastException. Any other id returns false.
    if (49 == variableId) {
      ProgramPopupWindow popupWindow = (ProgramPopupWindow) variable;
    } else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      default: return false;
    }
  }

  @Override
  public final void executeBindings() {
    synchronized(this) {
      // Clearing the flag makes hasPendingBindings report false. There are no view properties to
      // update.
      this.mDirtyFlags = 0;
    }
  }
}
