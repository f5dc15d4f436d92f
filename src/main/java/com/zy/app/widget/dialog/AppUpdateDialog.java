/*
 * Shows an app-update prompt from a RespAppUpdate response. The description text and the
 * mandatory-update flag are bound through data binding, and the illustration is chosen by
 * AppGlobals' language check. When the update is mandatory, closing the dialog in any way also
 * finishes the host activity.
 */
package com.zy.app.widget.dialog;

import android.app.Activity;
import android.os.Bundle;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import com.dq.base.utils.ScreenUtils;
import com.dq.base.widget.dialog.BaseDialog;
import com.dq.base.widget.dialog.LoadingDialog;
import com.zy.app.R;
import com.zy.app.databinding.DialogAppUpdateBinding;
import com.zy.app.model.response.RespAppUpdate;
import com.zy.app.module.main.MainActivity;

import app.main.AppGlobals;

public class AppUpdateDialog extends BaseDialog {

    public static final int MODE_DEFAULT = 0;
    public final RespAppUpdate update;
    public final Activity activity;
    public final LoadingDialog loadingDialog;

    public AppUpdateDialog(MainActivity activity, RespAppUpdate update) {
        super(activity, R.style.LightDialogTheme);
        this.update = update;
        this.activity = activity;
        this.loadingDialog = new LoadingDialog(activity);
        // Back cancels the dialog but outside touches do not. Dialog cancel goes through dismiss,
        // so a mandatory update still finishes the activity.
        setCancelable(true);
        setCanceledOnTouchOutside(false);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        DialogAppUpdateBinding binding = DataBindingUtil.inflate(getLayoutInflater(), R.layout.dialog_app_update, null, false);
        setContentView(binding.getRoot());
        // The window size is set after setContentView: a fixed 296 dp wide, with the height
        // wrapping the content.
        getWindow().setLayout(ScreenUtils.dp2px(296.0F), ViewGroup.LayoutParams.WRAP_CONTENT);
        binding.ivUpdate.setImageResource(AppGlobals.isNonItalianLanguage() ?
                R.drawable.ic_update_non_it : R.drawable.ic_update_bk);
        binding.setDialog(this);
        binding.setUpdateText(update.description);
        binding.setMustUpdate(update.isMustUpdate());
    }

    @Override
    public final void dismiss() {
        // The dialog closes before the activity finishes, so no dialog window outlives it.
        super.dismiss();
        if (update.isMustUpdate()) {
            activity.finish();
        }
    }
}
