/*
 * Binds the login dialog to a LoginDialog handler and fills five included login-item rows. The
 * constructor maps ten slots, registers the included bindings as children and creates six click
 * listeners; invalidateAll marks this binding and every child for a full rebind. executeBindings
 * sets each row's listener, title, icon and content description only on a full rebind, but runs
 * the children's pending bindings on every pass. Clicks 1 to 5 pass a provider name to
 * confirmLogin, and click 6 toggles the remember check box unless the handler's linkClicked flag
 * is set.
 */
package com.zy.app.databinding;

import click.ClickHandler;
import click.ClickListener;

import com.zy.app.R;
import login2.LoginDialog;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

public class DialogLoginBindingImpl extends DialogLoginBinding implements ClickHandler {

    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;
    static {
        // Ten slots: the root, two row containers, the agreement view, five included rows and the
        // remember check box.
        sIncludes = new ViewDataBinding.IncludedLayouts(10);
        // Container slot 1 includes three rows at slots 4, 5 and 6, and container slot 2 includes
        // two rows at slots 7 and 8, all from layout_item_login.
        sIncludes.setIncludes(1, 
            new String[] {"layout_item_login", "layout_item_login", "layout_item_login"},
            new int[] {4, 5, 6},
            new int[] {R.layout.layout_item_login, R.layout.layout_item_login, R.layout.layout_item_login});
        sIncludes.setIncludes(2, 
            new String[] {"layout_item_login", "layout_item_login"},
            new int[] {7, 8},
            new int[] {R.layout.layout_item_login, R.layout.layout_item_login});
        sViewsWithIds = new SparseIntArray();
        // The remember check box has no binding expression, so it is found by id and placed in
        // slot 9.
        sViewsWithIds.put(R.id.cb_remember, 9);
    }
    // included layouts
    public final LayoutItemLoginBinding wechatItem;
    public final LayoutItemLoginBinding qqItem;
    public final LayoutItemLoginBinding sinaItem;
    public final LayoutItemLoginBinding facebookItem;
    public final LayoutItemLoginBinding twitterItem;
    // listeners
    public final ClickListener twitterListener;
    public final ClickListener sinaListener;
    public final ClickListener wechatListener;
    public final ClickListener rememberListener;
    public final ClickListener facebookListener;
    public final ClickListener qqListener;

    public long dirtyFlags = -1;

    public DialogLoginBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10,
                 sIncludes, sViewsWithIds));
    }
    private DialogLoginBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (CheckBox) bindings[9]
            , (TextView) bindings[3]
            );
        ((LinearLayout) bindings[0]).setTag(null);
        ((LinearLayout) bindings[1]).setTag(null);
        this.wechatItem = (LayoutItemLoginBinding) bindings[4];
        // Each included binding is registered with this binding as its container.
        setContainedBinding(this.wechatItem);
        this.qqItem = (LayoutItemLoginBinding) bindings[5];
        setContainedBinding(this.qqItem);
        this.sinaItem = (LayoutItemLoginBinding) bindings[6];
        setContainedBinding(this.sinaItem);
        ((LinearLayout) bindings[2]).setTag(null);
        this.facebookItem = (LayoutItemLoginBinding) bindings[7];
        setContainedBinding(this.facebookItem);
        this.twitterItem = (LayoutItemLoginBinding) bindings[8];
        setContainedBinding(this.twitterItem);
        this.agreementView.setTag(null);
        setRootTag(root);
        // listeners
        twitterListener = new ClickListener(this, 5);
        sinaListener = new ClickListener(this, 3);
        wechatListener = new ClickListener(this, 1);
        rememberListener = new ClickListener(this, 6);
        facebookListener = new ClickListener(this, 4);
        qqListener = new ClickListener(this, 2);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                dirtyFlags = 0x2L;
        }
        // The children are invalidated as well, so the first pass also refreshes every row's own
        // bindings.
        wechatItem.invalidateAll();
        qqItem.invalidateAll();
        sinaItem.invalidateAll();
        facebookItem.invalidateAll();
        twitterItem.invalidateAll();
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            // Pending work in this binding or in any of the five rows counts; the rows are checked
            // in order and the first hit returns true.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        if (wechatItem.hasPendingBindings()) {
            return true;
        }
        if (qqItem.hasPendingBindings()) {
            return true;
        }
        if (sinaItem.hasPendingBindings()) {
            return true;
        }
        if (facebookItem.hasPendingBindings()) {
            return true;
        }
        if (twitterItem.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        if (24 == variableId) {
            setHandler((LoginDialog) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public final void setHandler(LoginDialog Handler) {
        // Bit 0 is never read by executeBindings, because the click callbacks fetch mHandler at
        // tap time; the rebind requested here still runs the children's pending bindings.
        this.mHandler = Handler;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(24);
        super.requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // Resource strings and drawables are fetched only on a full rebind, so these row values
        // are assigned once per invalidateAll.
        if ((dirtyFlags & 0x2L) != 0) {
            this.wechatItem.setClickListener(wechatListener);
            this.wechatItem.setTitle(getRoot().getResources().getString(R.string.wechat));
            this.wechatItem.setIcon(AppCompatResources.getDrawable(getRoot().getContext(), R.drawable.ic_login_wechat));
            this.wechatItem.setContentDescription(getRoot().getResources().getString(R.string.desc_wechat));
            this.qqItem.setClickListener(qqListener);
            this.qqItem.setTitle(getRoot().getResources().getString(R.string.qq));
            this.qqItem.setIcon(AppCompatResources.getDrawable(getRoot().getContext(), R.drawable.ic_login_qq));
            this.qqItem.setContentDescription(getRoot().getResources().getString(R.string.desc_qq));
            this.sinaItem.setClickListener(sinaListener);
            this.sinaItem.setTitle(getRoot().getResources().getString(R.string.sina));
            this.sinaItem.setIcon(AppCompatResources.getDrawable(getRoot().getContext(), R.drawable.ic_login_sina));
            this.sinaItem.setContentDescription(getRoot().getResources().getString(R.string.desc_sina));
            this.facebookItem.setClickListener(facebookListener);
            this.facebookItem.setTitle(getRoot().getResources().getString(R.string.facebook));
            this.facebookItem.setIcon(AppCompatResources.getDrawable(getRoot().getContext(), R.drawable.ic_login_facebook));
            this.facebookItem.setContentDescription(getRoot().getResources().getString(R.string.desc_facebook));
            this.twitterItem.setClickListener(twitterListener);
            this.twitterItem.setTitle(getRoot().getResources().getString(R.string.twitter));
            this.twitterItem.setIcon(AppCompatResources.getDrawable(getRoot().getContext(), R.drawable.ic_login_twitter));
            this.twitterItem.setContentDescription(getRoot().getResources().getString(R.string.desc_twitter));
            this.agreementView.setOnClickListener(rememberListener);
        }
        // The children run after their values are set, so each row applies what this pass just
        // assigned to it.
        executeBindingsOn(wechatItem);
        executeBindingsOn(qqItem);
        executeBindingsOn(sinaItem);
        executeBindingsOn(facebookItem);
        executeBindingsOn(twitterItem);
    }

    @Override
    public final void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        wechatItem.setLifecycleOwner(lifecycleOwner);
        qqItem.setLifecycleOwner(lifecycleOwner);
        sinaItem.setLifecycleOwner(lifecycleOwner);
        facebookItem.setLifecycleOwner(lifecycleOwner);
        twitterItem.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId , View callbackArg_0) {
        // handler
        LoginDialog handler = mHandler;
        // handler != null
        boolean handlerJavaLangObjectNull = false;


        switch(sourceId) {
            case 6: {
                // handler
                handler = mHandler;


                // handler != null
                handlerJavaLangObjectNull = (handler) != (null);
                // Worked case: with linkClicked set, the first tap only resets the flag and a
                // second tap inverts the check box, so two taps change it once.
                if (handlerJavaLangObjectNull) {
                    // a pending flag swallows exactly one toggle
                    if (handler.linkClicked) {
                        handler.linkClicked = false;
                        break;
                    }
                    // The check box is reached through the handler's binding, and the toggle
                    // inverts whatever state it currently shows.
                    CompoundButton rememberCheckBox = handler.binding.rememberCheckBox;
                    rememberCheckBox.setChecked(!rememberCheckBox.isChecked());
                }
                break;
            }
            case 5: {
                // handler
                handler = mHandler;


                // handler != null
                handlerJavaLangObjectNull = (handler) != (null);
                // Cases 1 to 5 differ only in the provider string passed to confirmLogin.
                if (handlerJavaLangObjectNull) {


                    handler.confirmLogin("twitter");
                }
                break;
            }
            case 4: {
                // handler
                handler = mHandler;


                // handler != null
                handlerJavaLangObjectNull = (handler) != (null);
                if (handlerJavaLangObjectNull) {


                    handler.confirmLogin("facebook");
                }
                break;
            }
            case 3: {
                // handler
                handler = mHandler;


                // handler != null
                handlerJavaLangObjectNull = (handler) != (null);
                if (handlerJavaLangObjectNull) {


                    handler.confirmLogin("sina");
                }
                break;
            }
            case 2: {
                // handler
                handler = mHandler;


                // handler != null
                handlerJavaLangObjectNull = (handler) != (null);
                if (handlerJavaLangObjectNull) {


                    handler.confirmLogin("qq");
                }
                break;
            }
            case 1: {
                // handler
                handler = mHandler;


                // handler != null
                handlerJavaLangObjectNull = (handler) != (null);
                if (handlerJavaLangObjectNull) {


                    handler.confirmLogin("wechat");
                }
                break;
            }
        }
    }
}
