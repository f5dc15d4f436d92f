/*
 * Handles clicks in a settings dialog for two cases chosen by type. Type 0 clears all cache and
 * resets the shown cache size. Any other type dismisses the dialog and sends the cancellation
 * request with a loading indicator, with the response handled by ViewModelResponseCallback type
 * 10.
 */
package app.setup.listeners;

import app.net.callbacks.ViewModelResponseCallback;

import android.content.DialogInterface;

import com.dq.base.utils.CacheUtils;
import com.zy.app.module.setup.vm.SetupVM;

public final class SetupDialogClickListener implements DialogInterface.OnClickListener {
    // Selects which dialog action this instance runs
    public final int type;
    public final SetupVM viewModel;

    public SetupDialogClickListener(SetupVM viewModel, int type) {
        this.type = type;
        this.viewModel = viewModel;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        switch (this.type) {
            case 0:
                CacheUtils.clearAllCache(this.viewModel.getApplication());
                // The size label is set to a fixed zero value rather than measured again.
                this.viewModel.cacheSize.setValue("0.00MB");
                dialog.dismiss();
                return;
            default:
                dialog.dismiss();
                this.viewModel.executeRequestWithLoading(this.viewModel.getApi().cancellation(), new ViewModelResponseCallback(this.viewModel, 10));
                return;
        }
    }
}
