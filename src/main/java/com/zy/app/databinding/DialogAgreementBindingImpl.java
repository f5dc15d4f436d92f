/*
 * Binds the user-agreement dialog layout to a UserAgreementDialog. The constructor finds the root
 * and four text views, and the first binding pass attaches four click listeners. Clicks land in
 * _internalCallbackOnClick, which reads the dialog set through setDialog at click time, so the
 * listeners need no rebinding when the dialog changes. Agree and disagree report TRUE or FALSE to
 * the dialog's callback and dismiss it, and the two link texts open a WebActivity.
 */
package com.zy.app.databinding;

import click.ClickHandler;
import click.ClickListener;

import app.callbacks.MultiCallback;
import app.main.AppGlobals;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.zy.app.R;
import com.zy.app.module.startup.UserAgreementDialog;
import com.zy.app.module.web.WebActivity;

public class DialogAgreementBindingImpl extends DialogAgreementBinding implements ClickHandler {
    /**
     * Bits: 0x1 the dialog variable, 0x2 full invalidation.
     */
    public long dirtyFlags = -1L;
    public final TextView tvUserAgreement;
    public final TextView tvPrivacyPolicy;
    public final TextView tvDisagree;
    public final TextView tvAgree;
    public final ClickListener onAgreeClick;
    public final ClickListener onPrivacyPolicyClick;
    public final ClickListener onDisagreeClick;
    public final ClickListener onUserAgreementClick;

    public DialogAgreementBindingImpl(DataBindingComponent bindingComponent,
                                      View root) {
        // Maps five views: the root at index 0 and the four text views at 1 to 4.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, null, null));
    }
    private DialogAgreementBindingImpl(DataBindingComponent bindingComponent, View root,
                                       Object[] bindingComponents) {
        super(bindingComponent, root, 0
        );
        LinearLayout mboundView0 = (LinearLayout) bindingComponents[0];
        mboundView0.setTag(null);
        this.tvUserAgreement = (TextView) bindingComponents[1];
        this.tvUserAgreement.setTag(null);
        this.tvPrivacyPolicy = (TextView) bindingComponents[2];
        this.tvPrivacyPolicy.setTag(null);
        this.tvDisagree = (TextView) bindingComponents[3];
        this.tvDisagree.setTag(null);
        this.tvAgree = (TextView) bindingComponents[4];
        this.tvAgree.setTag(null);
        setRootTag(root);
        // listeners
        onAgreeClick = new ClickListener(this, 4);
        // Each number is the sourceId case it reaches in _internalCallbackOnClick: 4 agree, 3
        // disagree, 2 privacy policy, 1 user agreement.
        onPrivacyPolicyClick = new ClickListener(this, 2);
        onDisagreeClick = new ClickListener(this, 3);
        onUserAgreementClick = new ClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Only id 24 is accepted, as the dialog; any other id returns false and stores nothing.
     */
    @Override
    public final boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        if (24 == variableId) {
            setDialog((UserAgreementDialog) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * Sets bit 0x1, but executeBindings acts only on 0x2, so a new dialog changes no view; it is
     * used only when a click fires.
     */
    @Override
    public final void setDialog(UserAgreementDialog dialog) {
        this.dialog = dialog;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(24);
        super.requestRebind();
    }

    /**
     * With a local field count of 0 nothing is registered, so no field change can arrive.
     */
    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // Listeners are attached only on the first or a fully invalidated pass.
        if ((dirtyFlags & 0x2L) != 0) {
            this.tvUserAgreement.setOnClickListener(onUserAgreementClick);
            this.tvPrivacyPolicy.setOnClickListener(onPrivacyPolicyClick);
            this.tvDisagree.setOnClickListener(onDisagreeClick);
            this.tvAgree.setOnClickListener(onAgreeClick);
        }
    }

    /**
     * With no dialog set, every click is ignored.
     */
    @Override
    public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
        UserAgreementDialog dialog = this.dialog;
        if (dialog != null) {
            switch(sourceId) {
                case 4: {
                    // A null callback is skipped, but the dialog is still dismissed.
                    MultiCallback dialogCallback = dialog.callback;
                    if (dialogCallback != null) {
                        dialogCallback.callback(Boolean.TRUE);
                    }
                    dialog.dismiss();
                    break;
                }
                case 3: {
                    MultiCallback dialogCallback = dialog.callback;
                    if (dialogCallback != null) {
                        dialogCallback.callback(Boolean.FALSE);
                    }
                    dialog.dismiss();
                    break;
                }
                case 2: {
                    // Opens the privacy URL titled with the privacy_policy string; case 1 does the
                    // same with the agreement URL and title.
                    WebActivity.startActivity(dialog.getContext(), false, dialog.getContext().getString(R.string.privacy_policy), AppGlobals.getPrivacyUrl());
                    break;
                }
                case 1: {
                    WebActivity.startActivity(dialog.getContext(), false, dialog.getContext().getString(R.string.user_agreement), AppGlobals.getAgreementUrl());
                    break;
                }
            }
        }
    }
}
