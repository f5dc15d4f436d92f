/*
 * Full-screen dialog that loads an image into a crop view. showCrop stores the image and result
 * callback, then shows the dialog. onCreate binds the layout and loads that image with Glide as a
 * bitmap into a CropImageTarget that holds this dialog.
 */
package com.zy.app.widget.dialog;

import android.content.Context;
import android.os.Bundle;

import androidx.databinding.DataBindingUtil;

import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.dq.base.glide.GlideApp;
import com.dq.base.utils.Callback;
import com.dq.base.widget.dialog.BaseFullDialog;
import com.zy.app.R;
import com.zy.app.databinding.DialogPicCropBinding;

import dialog.CropImageTarget;

public class PicCropDialog extends BaseFullDialog {
    public DialogPicCropBinding binding;
    public Object image;

    public PicCropDialog(Context context) {
        super(context);
    }

    @Override
    public final int getLayoutId() {
        return R.layout.dialog_pic_crop;
    }

    @Override
    public final boolean isGrayMode() {
        return false;
    }

    public Callback resultCallback;

    /**
     * Both fields are set before show, because onCreate reads image. A dialog runs onCreate only
     * on its first show, so the load happens only then.
     */
    public final void showCrop(Object image, Callback resultCallback) {
        this.image = image;
        this.resultCallback = resultCallback;
        super.show();
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.bind(contentView);
        binding.setDialog(this);

        // Loads into the crop view's Glide scope, so the request follows that view's lifecycle.
        GlideApp.with(binding.cropImageView)
                .asBitmap()
                .load(image)
                .skipMemoryCache(true)
                .diskCacheStrategy(DiskCacheStrategy.NONE)
                .into(new CropImageTarget(this));
    }
}
