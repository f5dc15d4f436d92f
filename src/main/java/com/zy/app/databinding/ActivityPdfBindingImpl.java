/*
 * Binds the PDF screen's layout to a PdfVM. The layout has an included toolbar, a recycler view, a
 * frame container and two check boxes. setVariable stores the view model, and the view model's
 * three LiveData fields are observed through updateLiveDataRegistration. Each change or variable
 * set ORs a bit into mDirtyFlags: 1 title, 2 fileData, 4 resultData, 8 view model, 16 full rebind.
 * executeBindings later takes and clears those bits and pushes only the affected values into the
 * views, while check-box clicks reach the view model's checkLogin through
 * _internalCallbackOnClick.
 */
package com.zy.app.databinding;

import callback2.LikeFavoriteAction;
import click.ClickHandler;
import click.ClickListener;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.CheckBox;
import android.widget.FrameLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.CompoundButtonBindingAdapter;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.airbnb.epoxy.EpoxyRecyclerView;
import com.zy.app.R;
import com.zy.app.module.pdf.vm.PdfVM;

public class ActivityPdfBindingImpl
extends ActivityPdfBinding
implements ClickHandler {
    /**
     * Tells mapBindings that the root (slot 0) includes layout_toolbar, whose binding lands in
     * slot 3.
     */
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps views found by id rather than by binding tag to slots: recycler_view to 4 and
     * v_pdf_container to 5.
     */
    public static final SparseIntArray sViewsWithIds;
    public final LayoutToolbarBinding mboundView2;
    public final CheckBox mboundView4;
    public final CheckBox mboundView5;
    public final ClickListener mCallback3;
    public final ClickListener mCallback4;
    /**
     * The -1 start sets every bit, but the constructor's invalidateAll replaces it with 16, so the
     * first pass runs the full-binding branch.
     */
    public long mDirtyFlags = -1L;

    static {
        ViewDataBinding.IncludedLayouts includedLayouts;
        sIncludes = includedLayouts = new ViewDataBinding.IncludedLayouts(6);
        includedLayouts.setIncludes(0, new String[]{"layout_toolbar"}, new int[]{3}, new int[]{R.layout.layout_toolbar});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.recycler_view, 4);
        sViewsWithIds.put(R.id.v_pdf_container, 5);
    }

    public ActivityPdfBindingImpl(DataBindingComponent dataBindingComponent, View view) {
        // mapBindings walks the inflated view tree and returns six slots, filled by binding tag,
        // by the include or by sViewsWithIds; the private constructor unpacks them.
        this(dataBindingComponent, view, ActivityPdfBindingImpl.mapBindings(dataBindingComponent, view, 6, sIncludes, sViewsWithIds));
    }

    private ActivityPdfBindingImpl(DataBindingComponent dataBindingComponent, View view, Object[] objectArray) {
        super(dataBindingComponent, view, (EpoxyRecyclerView) objectArray[4]);
        EpoxyRecyclerView recyclerView = (EpoxyRecyclerView) objectArray[4];
        FrameLayout frameLayout = (FrameLayout) objectArray[5];
        LayoutToolbarBinding layoutToolbarBinding = (LayoutToolbarBinding)objectArray[3];
        this.mboundView2 = layoutToolbarBinding;
        // Makes the toolbar binding forward its rebind requests to this binding, whose
        // executeBindings then flushes it with executeBindingsOn.
        this.setContainedBinding(layoutToolbarBinding);
        ((ConstraintLayout)objectArray[0]).setTag(null);
        // Slot 1 is the check box driven by resultData and wired to click source 1; slot 2 below
        // shows fileData and uses source 2.
        CheckBox checkBox = (CheckBox)objectArray[1];
        this.mboundView4 = checkBox;
        checkBox.setTag(null);
        checkBox = (CheckBox)objectArray[2];
        this.mboundView5 = checkBox;
        checkBox.setTag(null);
        // Stores this binding as the root view's tag so it can be looked up from the view.
        this.setRootTag(view);
        // The second ClickListener argument is the source id that _internalCallbackOnClick
        // switches on.
        this.mCallback3 = new ClickListener(this, 1);
        this.mCallback4 = new ClickListener(this, 2);
        ((ViewDataBinding)this).invalidateAll();
    }

    /**
     * Handles the fileData LiveData (local field 1): only fieldId 0 marks bit 2 and reports the
     * change as handled.
     */
    public final boolean onFirstCheckedFieldChanged(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 2L;
                return true;
            }
        }
        return false;
    }

    /**
     * Handles titleData (local field 0) the same way, marking bit 1.
     */
    public final boolean onTitleFieldChanged(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 1L;
                return true;
            }
        }
        return false;
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, View view) {
        // Source 1 and source 2 both go through checkLogin with a LikeFavoriteAction that differs
        // only in its last argument; with no view model set, the click does nothing.
        if (sourceId != 1) {
            if (sourceId == 2) {
                PdfVM pdfVM = this.mPdfVM;
                if (pdfVM != null) {
                    pdfVM.checkLogin(new LikeFavoriteAction(pdfVM, view, 0));
                }
            }
        } else {
            PdfVM pdfVM = this.mPdfVM;
            if (pdfVM != null) {
                pdfVM.checkLogin(new LikeFavoriteAction(pdfVM, view, 1));
            }
        }
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        // Takes and clears the pending bits under the same lock the change handlers use, so a
        // change arriving during this pass leaves fresh bits for the next pass.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        PdfVM pdfVM = this.mPdfVM;
        String title;
        boolean fileChecked;
        boolean resultChecked;
        // 0x1f covers every input bit, and each inner mask is one source bit plus 8 and 16. A new
        // view model or a full rebind therefore rereads all three LiveData. Example: only
        // titleData changing gives flags 1, which passes 0x19 alone, so only the title is read and
        // set.
        if ((0x1fL & dirtyFlags) != 0L) {
            if ((dirtyFlags & 0x19L) != 0L) {
                LiveData titleData;
                if (pdfVM != null) {
                    titleData = pdfVM.titleData;
                } else {
                    titleData = null;
                }
                // Registering under local id 0 routes later titleData changes to onFieldChange;
                // with no view model a null is registered and any earlier observation is dropped.
                this.updateLiveDataRegistration(0, titleData);
                if (titleData != null) {
                    title = (String) titleData.getValue();
                } else {
                    title = null;
                }
            } else {
                title = null;
            }
            if ((dirtyFlags & 0x1aL) != 0L) {
                LiveData fileData;
                if (pdfVM != null) {
                    fileData = pdfVM.fileData;
                } else {
                    fileData = null;
                }
                this.updateLiveDataRegistration(1, fileData);
                // safeUnbox turns a missing view model, a missing LiveData or a null value into
                // false.
                fileChecked = ViewDataBinding.safeUnbox(fileData != null ? (Boolean) fileData.getValue() : null);
            } else {
                fileChecked = false;
            }
            if ((dirtyFlags & 0x1cL) != 0L) {
                LiveData resultData;
                if (pdfVM != null) {
                    resultData = pdfVM.resultData;
                } else {
                    resultData = null;
                }
                this.updateLiveDataRegistration(2, resultData);
                resultChecked = ViewDataBinding.safeUnbox(resultData != null ? (Boolean) resultData.getValue() : null);
            } else {
                resultChecked = false;
            }
        } else {
            fileChecked = false;
            resultChecked = false;
            title = null;
        }
        // Each write tests the same mask its value was computed under, so the false/null defaults
        // of groups not recomputed never reach a view.
        if ((0x19L & dirtyFlags) != 0L) {
            this.mboundView2.setTitle(title);
        }
        if ((0x18L & dirtyFlags) != 0L) {
            this.mboundView2.setVm(pdfVM);
        }
        if ((0x1cL & dirtyFlags) != 0L) {
            CompoundButtonBindingAdapter.setChecked(this.mboundView4, resultChecked);
        }
        // listeners are only attached on the initial (full) binding
        if ((0x10L & dirtyFlags) != 0L) {
            this.mboundView4.setOnClickListener(this.mCallback3);
            this.mboundView5.setOnClickListener(this.mCallback4);
        }
        if ((dirtyFlags & 0x1aL) != 0L) {
            CompoundButtonBindingAdapter.setChecked(this.mboundView5, fileChecked);
        }
        // Runs the included toolbar's own pending bindings after its title and view model have
        // been pushed into it.
        ViewDataBinding.executeBindingsOn(this.mboundView2);
    }

    @Override
    public final boolean hasPendingBindings() {
        // Pending work exists if this binding has dirty bits or the included toolbar does.
        synchronized (this) {
            long l = this.mDirtyFlags;
            long l2 = 0;
            boolean bl = l != l2;
            if (bl) {
                return true;
            }
        }
        if (this.mboundView2.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // 16 appears in every mask executeBindings checks, so dropping any partial bits here
            // loses nothing.
            this.mDirtyFlags = 16;
        }
        this.mboundView2.invalidateAll();
        this.requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Dispatches by the local id used at registration: 0 title, 1 fileData, 2 resultData; any
        // other id returns false.
        if (localFieldId != 0) {
            boolean changed = true;
            if (localFieldId != 1) {
                if (localFieldId != 2) {
                    return false;
                }
                MutableLiveData data = (MutableLiveData) object;
                if (fieldId == 0) {
                    synchronized (this) {
                        this.mDirtyFlags |= 4L;
                    }
                } else {
                    changed = false;
                }
                return changed;
            }
            MutableLiveData data = (MutableLiveData) object;
            return this.onFirstCheckedFieldChanged(fieldId);
        }
        MutableLiveData data = (MutableLiveData) object;
        return this.onTitleFieldChanged(fieldId);
    }

    @Override
    public final void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        // The included toolbar needs the same lifecycle owner, or its own LiveData bindings would
        // not be observed.
        super.setLifecycleOwner(lifecycleOwner);
        this.mboundView2.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public final boolean setVariable(int variableId, Object object) {
        boolean handled;
        // Only variable id 71 is accepted. It stores the PdfVM, sets bit 8 so the next pass
        // rereads all LiveData and updates the toolbar, and schedules a rebind; other ids return
        // false.
        if (71 == variableId) {
            this.mPdfVM = (PdfVM) object;
            synchronized (this) {
                this.mDirtyFlags |= 8L;
            }
            this.notifyPropertyChanged(71);
            super.requestRebind();
            handled = true;
        } else {
            handled = false;
        }
        return handled;
    }
}
