/*
 * Declares the start-up screen binding's logo, spacer and video views plus its StartUpVM variable
 * for a subclass to fill; the 3 passed up is the number of observable local fields it may
 * register.
 */
package com.zy.app.databinding;

import android.view.TextureView;
import android.view.View;
import android.widget.ImageView;
import android.widget.Space;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.zy.app.module.startup.vm.StartUpVM;

public abstract class ActivityStartUpBinding
extends ViewDataBinding {
    public final ImageView logoImage;
    public final Space mboundView1;
    public final TextureView videoView;
    public StartUpVM vm;

    public ActivityStartUpBinding(DataBindingComponent dataBindingComponent, View view, ImageView imageView, Space space, TextureView textureView) {
        super((Object) dataBindingComponent, view, 3);
        this.logoImage = imageView;
        this.mboundView1 = space;
        this.videoView = textureView;
    }
}
