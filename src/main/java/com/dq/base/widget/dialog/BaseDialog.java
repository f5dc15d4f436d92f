/*
 * AlertDialog base that greys out the whole window when the user manager reports gray mode. The
 * dialog checks the flag in onCreate. Its Builder reads the flag once when it is constructed, lets
 * callers override it, and greys the decor view right after create.
 */
package com.dq.base.widget.dialog;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;

import com.dq.base.manager.BaseUserManager;
import com.dq.base.utils.ScreenTools;

public class BaseDialog extends AlertDialog {

    public BaseDialog(@NonNull Context context) {
        super(context);
    }

    public BaseDialog(@NonNull Context context, int themeResId) {
        super(context, themeResId);
    }

    public BaseDialog(@NonNull Context context, boolean cancelable, @Nullable DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
    }

    public boolean isGrayMode() {
        return BaseUserManager.getInstance().isGrayModel();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The flag is read when the dialog is created, not when it is constructed.
        if (isGrayMode()) {
            ScreenTools.setViewGray(getWindow().getDecorView());
        }
    }

    public static class Builder extends AlertDialog.Builder {
        /**
         * Captured when the builder is made; setGrayMode overrides it for dialogs from this
         * builder only.
         */
        private boolean isGrayMode = BaseUserManager.getInstance().isGrayModel();

        public Builder(@NonNull Context context) {
            super(context);
        }

        public Builder(@NonNull Context context, int themeResId) {
            super(context, themeResId);
        }

        @NonNull
        @Override
        public AlertDialog create() {
            AlertDialog dialog = super.create();
            if (isGrayMode) {
                ScreenTools.setViewGray(dialog.getWindow().getDecorView());
            }
            return dialog;
        }

        public Builder setGrayMode(boolean isGrayMode) {
            this.isGrayMode = isGrayMode;
            return this;
        }
    }
}
