/*
 * A Glide target that scales a loaded bitmap up until it covers PicCropDialog's crop view, then
 * shows the result there. A bitmap that is already at least as large as the view in both
 * dimensions keeps its own size, because both factors stay 1.
 */
package dialog;

import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.graphics.drawable.Drawable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.edmodo.cropper.CropImageView;
import com.zy.app.widget.dialog.PicCropDialog;

/**
 * 图片裁剪自定义目标
 */
public final class CropImageTarget extends CustomTarget<Bitmap> {

    public final PicCropDialog dialog;

    public CropImageTarget(PicCropDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {

        // 裁剪图片的大小,等比例缩放最短的边以适应裁剪控件的大小
        CropImageView cropView = dialog.binding.cropImageView;
        int cw = cropView.getWidth();
        int ch = dialog.binding.cropImageView.getHeight();
        int bw = resource.getWidth();
        int bh = resource.getHeight();

        float sw = 1f;
        float sh = 1f;
        // With a 1080x1080 view and a 540x1200 bitmap, sw is 2.0 and sh stays 1 because 1200 ≥
        // 1080, so s is 2.0 and the shown bitmap is 1080x2400.
        if (bw < cw) {
            sw = (float) cw / bw;
        }
        if (bh < ch) {
            sh = (float) ch / bh;
        }
        // 选择其中的最大值
        float s = Math.max(sw, sh);//等比例放大
        Matrix matrix = new Matrix();
        matrix.postScale(s, s);
        Bitmap cropImage = Bitmap.createBitmap(resource, 0, 0, resource.getWidth(), resource.getHeight(), matrix, true);

        cropView.setImageBitmap(cropImage);
    }

    @Override
    public void onLoadCleared(@Nullable Drawable placeholder) {

    }
}
