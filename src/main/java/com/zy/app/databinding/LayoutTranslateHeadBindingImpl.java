/*
 * Wires three click listeners and one visibility onto a header of two ImageViews and a
 * RoundBgTextView inside a ConstraintLayout. Each setter stores its listener in a field with its
 * own dirty bit. executeBindings applies each listener only when that bit or the full-invalidate
 * bit 8 is set. The second image's visibility depends on AppGlobals.currentProgram and is worked
 * out only on a full invalidate.
 */
package com.zy.app.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dq.base.widget.RoundBgTextView;

import app.main.AppGlobals;

public class LayoutTranslateHeadBindingImpl extends LayoutTranslateHeadBinding {

  public final ImageView mboundView1;

  public final ImageView mboundView2;

  public long mDirtyFlags = -1L;

  public LayoutTranslateHeadBindingImpl(DataBindingComponent bindingComponent, View root) {
    // mapBindings collects four views: index 0 is the root ConstraintLayout, 1 the
    // RoundBgTextView, and 2 and 3 the two ImageViews.
    this(bindingComponent, root,
        ViewDataBinding.mapBindings(bindingComponent, root, 4, null, null));
  }

  private LayoutTranslateHeadBindingImpl(DataBindingComponent bindingComponent, View root,
                                         Object[] bindings) {
    super(bindingComponent, root, (RoundBgTextView) bindings[1]);
    ((ConstraintLayout) bindings[0]).setTag(null);
    this.mboundView1 = (ImageView) bindings[2];

    this.mboundView1.setTag(null);
    this.mboundView2 = (ImageView) bindings[3];

    this.mboundView2.setTag(null);
    this.roundTextView.setTag(null);
    this.setRootTag(root);
    // Replaces the initial -1 with bit 8, the full-invalidate bit that every mask in
    // executeBindings includes.
    this.invalidateAll();
  }

  @Override
  public final void invalidateAll() {
    synchronized(this) {
      this.mDirtyFlags = 8L;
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
    // Ids 20, 6 and 11 match the ids the setters notify; any other id returns false.
    if (20 == variableId) {
      setOnEndClick((View.OnClickListener) variable);
    } else if (6 == variableId) {
      setOnTextClick((View.OnClickListener) variable);
    } else if (11 == variableId) {
      setOnStartClick((View.OnClickListener) variable);
    } else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public final void setOnTextClick(View.OnClickListener OnTextClick) {
    // The listener is stored in the onStartClick field under bit 2, so executeBindings attaches it
    // to mboundView1, the first ImageView.
    this.onStartClick = OnTextClick;
    synchronized(this) {
      this.mDirtyFlags |= 2L;
    }
    notifyPropertyChanged(6);
    super.requestRebind();
  }

  @Override
  public final void setOnStartClick(View.OnClickListener OnStartClick) {
    // Stored in the onEndClick field under bit 4, so it ends up on mboundView2, the second
    // ImageView.
    this.onEndClick = OnStartClick;
    synchronized(this) {
      this.mDirtyFlags |= 4L;
    }
    notifyPropertyChanged(11);
    super.requestRebind();
  }

  @Override
  public final void setOnEndClick(View.OnClickListener OnEndClick) {
    // Stored in the onTextClick field under bit 1, so it ends up on roundTextView.
    this.onTextClick = OnEndClick;
    synchronized(this) {
      this.mDirtyFlags |= 1L;
    }
    notifyPropertyChanged(20);
    super.requestRebind();
  }

  @Override
  public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      default: return false;
    }
  }

  @Override
  public final void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = this.mDirtyFlags;
      this.mDirtyFlags = 0;
    }
    View.OnClickListener onTextClick = this.onTextClick;
    int startImageImageViewGoneStartImagePostAndroidViewVISIBLE = 0;
    View.OnClickListener onStartClick = this.onStartClick;
    View.OnClickListener onEndClick = this.onEndClick;

    // the end image is hidden while no current program is set
    if ((dirtyFlags & 8L) != 0) {
      // Read only during a full invalidate, so a later change to currentProgram is not seen until
      // invalidateAll runs again.
      boolean startImageImageViewGoneStartImage = (AppGlobals.currentProgram == null);
      if (startImageImageViewGoneStartImage) {
        dirtyFlags |= 32L;
      } else {
        dirtyFlags |= 16L;
      }
      // 8 is View.GONE, so the image takes no layout space while hidden.
      startImageImageViewGoneStartImagePostAndroidViewVISIBLE = ((startImageImageViewGoneStartImage) ? (8) : (android.view.View.VISIBLE));
    }
    // Mask 10 is bit 2 plus bit 8. Masks 12 and 9 below follow the same pattern for bits 4 and 1.
    if ((dirtyFlags & 10L) != 0) {
      this.mboundView1.setOnClickListener(onStartClick);
    }
    if ((dirtyFlags & 12L) != 0) {
      this.mboundView2.setOnClickListener(onEndClick);
    }
    if ((dirtyFlags & 8L) != 0) {
      this.mboundView2.setVisibility(startImageImageViewGoneStartImagePostAndroidViewVISIBLE);
    }
    if ((dirtyFlags & 9L) != 0) {
      this.roundTextView.setOnClickListener(onTextClick);
    }
  }
}
