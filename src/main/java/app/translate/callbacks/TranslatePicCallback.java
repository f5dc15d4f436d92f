/*
 * Two-step picture callback that reaches its fragment through the owning permission callback.
 * Action 0 receives the picture and opens a PicCropDialog with a new callback in action 1. Action
 * 1 receives the cropped result as a File. It then calls launch3 with the fragment's activity, the
 * header roundTextView and the file's absolute path.
 */
package app.translate.callbacks;

import com.dq.base.utils.Callback;
import com.zy.app.databinding.FragmentMainTranslateBinding;
import com.zy.app.module.translate.TranslateActivity;
import com.zy.app.module.translate.TranslateMainFragment;
import com.zy.app.widget.dialog.PicCropDialog;

import java.io.File;

public final class TranslatePicCallback implements Callback {
    public final int action;
    public final TranslateFragmentPermissionCallback owner;

    public TranslatePicCallback(TranslateFragmentPermissionCallback owner, int action) {
        this.action = action;
        this.owner = owner;
    }

    @Override // com.dq.base.utils.Callback
    public final void callback(Object picture) {
        switch (this.action) {
            case 0:
                // Crop the captured picture, then hand the cropped file to this callback again
                new PicCropDialog(this.owner.fragment.requireActivity()).showCrop(picture, new TranslatePicCallback(this.owner, 1));
                return;
            default:
                // Any non-zero action lands here; a result that is not a File throws
                // ClassCastException.
                File productImg = (File) picture;
                TranslateMainFragment translateMainFragment = this.owner.fragment;
                // Both requireActivity and the binding lookup expect the fragment to still be
                // attached when cropping finishes.
                TranslateActivity.launch3(translateMainFragment.requireActivity(), ((FragmentMainTranslateBinding) TranslateMainFragment.getBinding(translateMainFragment)).headBinding.roundTextView, productImg.getAbsolutePath());
                return;
        }
    }
}
