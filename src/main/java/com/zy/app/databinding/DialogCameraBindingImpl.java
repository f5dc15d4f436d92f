/*
 * Binds a camera dialog layout to a CameraDialog: a preview view, a torch check box and three
 * image buttons for dismiss, switch and capture. The constructor maps the views, creates three
 * click listeners and calls invalidateAll, so the first executeBindings pass wires every listener
 * and sets the dismiss button's top margin. setDialog later marks only bit 0, which re-reads the
 * dialog's torch listener. Clicks arrive in _internalCallbackOnClick by source id, and each case
 * does nothing while no dialog is set.
 */
package com.zy.app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.camera.core.ImageCapture;
import androidx.camera.view.PreviewView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.CompoundButtonBindingAdapter;

import click.ClickHandler;
import click.ClickListener;

import com.dq.base.App;
import com.dq.base.module.base.bindings.ViewBinding;
import com.dq.base.utils.CacheUtils;
import com.zy.app.R;
import com.zy.app.widget.dialog.CameraDialog;

import dialog.CameraCaptureCallback2;
import dialog.CameraTorchListener;

import java.io.File;

public class DialogCameraBindingImpl extends DialogCameraBinding implements ClickHandler {

    /**
     * Views with an id but no binding expression take slots 5 and 6 of the bindings array; slot 5
     * is cast to the PreviewView handed to the superclass.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.preview_view, 5);
        sViewsWithIds.put(2131362215, 6);
    }
    // views
    public final ImageView dismissButton;
    public final ImageView switchButton;
    public final ImageView captureButton;
    // listeners
    public final ClickListener switchListener;
    public final ClickListener captureListener;
    public final ClickListener dismissListener;

    // bit 0: dialog variable changed, bit 1: full rebind
    public long dirtyFlags = -1;

    /**
     * mapBindings fills 7 slots from the root; slots 0 to 4 are the bound views and slots 5 and 6
     * come from sViewsWithIds.
     */
    public DialogCameraBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7,
                 null, sViewsWithIds));
    }
    private DialogCameraBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (CheckBox) bindings[4]
            , (PreviewView) bindings[5]
            , (ConstraintLayout) bindings[0]
            );
        // Tags used for mapping are cleared once each view is held in a field, and setRootTag then
        // links the root view to this binding.
        this.checkBox.setTag(null);
        this.dismissButton = (ImageView) bindings[1];
        this.dismissButton.setTag(null);
        this.rootLayout.setTag(null);
        this.switchButton = (ImageView) bindings[2];
        this.switchButton.setTag(null);
        this.captureButton = (ImageView) bindings[3];
        this.captureButton.setTag(null);
        setRootTag(root);
        // listeners
        switchListener = new ClickListener(this, 2);
        captureListener = new ClickListener(this, 3);
        dismissListener = new ClickListener(this, 1);
        // Replaces the initial -1 with only the full-rebind bit and requests the first pass, which
        // attaches the click listeners.
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // Assigned rather than OR-ed, because bit 1 already covers the bit-0 work: both
                // bit-0 checks in executeBindings use mask 0x3.
                dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public final boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Only variable id 24 is accepted; any other id returns false and leaves the binding
        // unchanged, while a value of the wrong type fails the cast.
        if (24 == variableId) {
            setDialog((CameraDialog) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public final void setDialog(CameraDialog Dialog) {
        this.mDialog = Dialog;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(24);
        super.requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void executeBindings() {
        // Flags are copied and cleared under the lock, so a setDialog arriving during this pass
        // sets bits for a later pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        CameraDialog dialog = mDialog;
        CameraTorchListener dialogTorchListener = null;
        int topValue = 0;

        // Mask 0x3 refreshes the torch listener on a new dialog or on a full rebind; a null dialog
        // leaves the listener null.
        if ((dirtyFlags & 0x3L) != 0) {
                if (dialog != null) {
                    // read dialog.torchListener
                    dialogTorchListener = dialog.torchListener;
                }
        }
        if ((dirtyFlags & 0x2L) != 0) {
            // The status bar height is read only on a full rebind, so a later change reaches the
            // margin only after another invalidateAll.
            topValue = App.statusBarHeight;
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // With a null second listener the adapter installs the torch listener, or null,
            // directly as the check box's change listener.
            CompoundButtonBindingAdapter.setListeners(this.checkBox, dialogTorchListener, null);
        }
        if ((dirtyFlags & 0x2L) != 0) {
            this.dismissButton.setOnClickListener(dismissListener);
            ViewBinding.layoutMarginTop(this.dismissButton, topValue);
            this.switchButton.setOnClickListener(switchListener);
            this.captureButton.setOnClickListener(captureListener);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId , View callbackArg_0) {
        // dialog != null
        boolean dialogJavaLangObjectNull = false;
        // dialog
        CameraDialog dialog = mDialog;


        switch(sourceId) {
            case 3: {
                // take a picture into the cache file once the camera is ready
                if (dialog != null && dialog.imageCapture != null) {
                    AppCompatActivity dialogActivity = dialog.activity;
                    File cacheFile = CacheUtils.getCacheFile(dialogActivity, "pic_tmp.jpg");
                    ImageCapture.OutputFileOptions options = new ImageCapture.OutputFileOptions.Builder(cacheFile)
                            .build();
                    // The result callback runs on the main thread of the dialog's activity and
                    // receives both the dialog and the target file.
                    dialog.imageCapture.takePicture(options, ContextCompat.getMainExecutor(dialogActivity),
                            new CameraCaptureCallback2(dialog, cacheFile));
                }
                break;
            }
            case 2: {
                // dialog
                dialog = mDialog;


                // dialog != null
                dialogJavaLangObjectNull = (dialog) != (null);
                if (dialogJavaLangObjectNull) {


                    dialog.requestMediaPermission();
                }
                break;
            }
            case 1: {
                // dialog
                dialog = mDialog;


                // dialog != null
                dialogJavaLangObjectNull = (dialog) != (null);
                if (dialogJavaLangObjectNull) {


                    dialog.dismiss();
                }
                break;
            }
        }
    }
}
