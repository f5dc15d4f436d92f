/*
 * Generic message describing a dialog by an int type. It carries whether to dismiss rather than
 * show it, a data payload and a callback taking a request value.
 */
package com.dq.base.module.base.model;

public class DialogMessage<DATA, REQUEST> {

    /**
     * Int constants allowed as a message type.
     */
    public @interface DialogType {
        int LOADING = 0x00000065;
    }

    @DialogType
    public int type;
    public boolean isDismissingDialog;
    public DATA data;
    public DialogAction<REQUEST> action;

    /**
     * Defaults to showing the dialog rather than dismissing it.
     */
    public DialogMessage(@DialogType int type) {
        this(type, false);
    }

    public DialogMessage(@DialogType int type, boolean isDismissingDialog) {
        this.type = type;
        this.isDismissingDialog = isDismissingDialog;
    }

    public interface DialogAction<DATA> {
        void action(DATA data);
    }
}
