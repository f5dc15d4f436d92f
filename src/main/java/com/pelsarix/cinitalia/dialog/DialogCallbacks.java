package com.pelsarix.cinitalia.dialog;

import android.view.View;

/**
 * Button callbacks of ConfirmDialog. The dialog calls onClick; a listener may instead implement
 * onConfirm / onCancel / onThird, which onClick hands on to.
 */
public class DialogCallbacks {

    public interface ConfirmListener {
        default void onClick(View view) {
            onConfirm(view);
        }

        default void onConfirm(View view) {
        }
    }

    public interface CancelListener {
        default void onClick(View view) {
            onCancel(view);
        }

        default void onCancel(View view) {
        }
    }

    public interface ThirdListener {
        default void onClick(View view) {
            onThird(view);
        }

        default void onThird(View view) {
        }
    }
}
