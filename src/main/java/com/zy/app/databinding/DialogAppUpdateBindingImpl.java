/*
 * Binds the app-update dialog layout to three variables: the AppUpdateDialog, a must-update flag
 * and the update text. Each has its own dirty bit beside one for full invalidation.
 * executeBindings hides the dismiss button for mandatory updates and sets the text, while two
 * click listeners route to _internalCallbackOnClick. The download click starts fetching the APK
 * into the cache, then either shows the dialog's loading dialog or shows a toast and dismisses,
 * depending on whether the update is mandatory.
 */
package com.zy.app.databinding;

import click.ClickHandler;
import click.ClickListener;

import dialog.AppUpdateDownloadListener;

import android.content.Context;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.dq.base.utils.CacheUtils;
import com.dq.base.utils.DownloadUtil;
import com.dq.base.utils.ToastUtils;
import com.dq.base.widget.RoundBgTextView;
import com.zy.app.R;
import com.zy.app.model.response.RespAppUpdate;
import com.zy.app.widget.dialog.AppUpdateDialog;

import java.io.File;

public class DialogAppUpdateBindingImpl extends DialogAppUpdateBinding  implements ClickHandler {
    /**
     * Views that have ids but no binding expressions, mapped to indices 4 and 5 of the view array.
     */
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.v_divider, 4);
        sViewsWithIds.put(R.id.iv_update, 5);
    }

    public final ClickListener onDismissClick;
    public final ClickListener onDownloadClick;

    /**
     * Bits: 0x1 dialog, 0x2 mustUpdate, 0x4 updateText, 0x8 full invalidation; 0x10 and 0x20 are
     * only set on the local copy during executeBindings.
     */
    public long dirtyFlags = -1L;

    public DialogAppUpdateBindingImpl(DataBindingComponent bindingComponent,
                                      View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, null, sViewsWithIds));
    }
    private DialogAppUpdateBindingImpl(DataBindingComponent bindingComponent, View root,
                                       Object[] bindingComponents) {
        super(bindingComponent, root
                , (RoundBgTextView) bindingComponents[2]
                , (ImageView) bindingComponents[3]
                , (TextView) bindingComponents[1]
                , (View) bindingComponents[4]
                , (ImageView) bindingComponents[5]
                );
        this.downloadButton.setTag(null);
        this.dismissButton.setTag(null);
        ConstraintLayout mboundView0 = (ConstraintLayout) bindingComponents[0];
        mboundView0.setTag(null);
        this.updateTextView.setTag(null);
        setRootTag(root);
        // listeners
        onDismissClick = new ClickListener(this, 2);
        // Each number is its sourceId case in _internalCallbackOnClick: 1 downloads, 2 dismisses.
        onDownloadClick = new ClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                dirtyFlags = 0x8L;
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
     * Accepts ids 24, 34 and 58 and forwards each to its setter; any other id returns false.
     */
    @Override
    public final boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        if (24 == variableId) {
            setDialog((AppUpdateDialog) variable);
        }
        else if (34 == variableId) {
            setMustUpdate((Boolean) variable);
        }
        else if (58 == variableId) {
            setUpdateText((String) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * Bit 0x1 is in no mask used by executeBindings; the dialog is read only when a click fires.
     */
    @Override
    public final void setDialog(AppUpdateDialog dialog) {
        this.dialog = dialog;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(24);
        super.requestRebind();
    }
    @Override
    public final void setMustUpdate(boolean mustUpdate) {
        this.mMustUpdate = mustUpdate;
        synchronized(this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(34);
        super.requestRebind();
    }
    @Override
    public final void setUpdateText(String updateText) {
        this.mUpdateText = updateText;
        synchronized(this) {
            dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(58);
        super.requestRebind();
    }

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
        boolean mustUpdate = mMustUpdate;
        String updateText = mUpdateText;
        // 0xa means mustUpdate or full invalidation; 0xc below means updateText or full
        // invalidation.
        long mustUpdateFlags = dirtyFlags & 0xaL;
        // a mandatory update hides the dismiss button
        int mustUpdateViewGONEViewVISIBLE = 0;

        if (mustUpdateFlags != 0) {
            if (mustUpdateFlags != 0) {
                dirtyFlags |= mustUpdate ? 0x20L : 0x10L;
            }
            // Example: mustUpdate true gives dismissButton GONE (8); false keeps 0, which is
            // VISIBLE.
            if (mustUpdate) {
                mustUpdateViewGONEViewVISIBLE = View.GONE;
            }
        }
        long updateTextFlags = dirtyFlags & 0xcL;
        if ((dirtyFlags & 0x8L) != 0) {
            this.downloadButton.setOnClickListener(onDownloadClick);
            this.dismissButton.setOnClickListener(onDismissClick);
        }
        if ((dirtyFlags & 0xaL) != 0) {
            this.dismissButton.setVisibility(mustUpdateViewGONEViewVISIBLE);
        }
        if (updateTextFlags != 0) {
            TextViewBindingAdapter.setText(this.updateTextView, updateText);
        }
    }

    /**
     * Both cases read this.dialog at click time and do nothing while it is null.
     */
    @Override
    public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
        switch(sourceId) {
            case 1: {
                AppUpdateDialog dialog = this.dialog;
                if (dialog != null) {
                    Context dialogContext = dialog.getContext();
                    RespAppUpdate dialogUpdate = dialog.update;
                    // The name is the URL's hashCode plus ".apk", so the same URL maps to the same
                    // cache file; a hashCode of 42 gives "42.apk". dialog.update must be set
                    // before this click.
                    File cacheNewFile = CacheUtils.getCacheNewFile(dialogContext, dialogUpdate.url.hashCode() + ".apk");
                    DownloadUtil.get().download(dialogUpdate.url, cacheNewFile, new AppUpdateDownloadListener(dialog));
                    // A mandatory update keeps this dialog open and shows its loading dialog;
                    // otherwise a toast reports the download and the dialog closes.
                    if (dialogUpdate.isMustUpdate()) {
                        dialog.loadingDialog.show();
                    }
                    else {
                        ToastUtils.showToast(dialog.getContext(), dialog.getContext().getString(R.string.apk_downloading));
                        dialog.dismiss();
                    }
                }
                break;
            }
            case 2: {
                AppUpdateDialog dialog = this.dialog;
                if (dialog != null) {
                    dialog.dismiss();
                }
                break;
            }
        }
    }
}
