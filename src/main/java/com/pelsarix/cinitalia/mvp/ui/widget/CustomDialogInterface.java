/*
 * Groups the three click callbacks ConfirmDialog uses, one per button, each given the clicked
 * button view.
 */
package com.pelsarix.cinitalia.mvp.ui.widget;

import android.view.View;

/**
 * CustomDialogInterface
 */

public class CustomDialogInterface {
    public interface onCancelListener {
        void onClick(View v);
    }

    public interface onConfirmListener {
        void onClick(View v);
    }

    public interface onCenterListener {
        void onClick(View v);
    }
}
