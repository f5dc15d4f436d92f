package app.share.listeners;

import android.app.Dialog;
import android.content.DialogInterface;

import com.zy.app.module.share.ShareDialog;

import org.greenrobot.eventbus.EventBus;

public final class ShareCancelListener implements DialogInterface.OnCancelListener {
    // Selects which dialog this instance handles
    public final int type;
    public final Dialog dialog;

    public ShareCancelListener(Dialog dialog, int type) {
        this.type = type;
        this.dialog = dialog;
    }

    @Override
    public final void onCancel(DialogInterface dialogInterface) {
        // Type 0 needs a ShareDialog; otherwise the cast fails.
        switch (this.type) {
            case 0:
                ShareDialog shareDialog = (ShareDialog) this.dialog;
                // After a cancel the dialog is unregistered from EventBus and stops receiving
                // events.
                EventBus.getDefault().unregister(shareDialog);
                return;
            // Left out: the default type (WebDialog.b, an obfuscated library lambda that no present
            // code selects).
        }
    }
}
