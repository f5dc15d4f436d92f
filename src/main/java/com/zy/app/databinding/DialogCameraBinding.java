/*
 * Holds the camera dialog's bound views (a check box, the camera preview and the root layout) plus
 * the CameraDialog variable that implementations set through setDialog.
 */
package com.zy.app.databinding;

import android.view.View;
import android.widget.CheckBox;

import androidx.camera.view.PreviewView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.zy.app.widget.dialog.CameraDialog;

public abstract class DialogCameraBinding extends ViewDataBinding {
    public CameraDialog mDialog;
    public final CheckBox checkBox;
    public final PreviewView previewView;
    public final ConstraintLayout rootLayout;

    public DialogCameraBinding(DataBindingComponent _bindingComponent, View _root
        , CheckBox checkBox
        , PreviewView previewView
        , ConstraintLayout rootLayout
        ) {
        // A local field count of 0 means the binding observes no fields.
        super((Object) _bindingComponent, _root, 0
        );
        this.checkBox = checkBox;
        this.previewView = previewView;
        this.rootLayout = rootLayout;
    }

    public abstract void setDialog(CameraDialog dialog);
}
