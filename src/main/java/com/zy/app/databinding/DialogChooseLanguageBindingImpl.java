/*
 * Binds the language-choice dialog to a LanguageDialog handler. The constructor maps the views and
 * creates two click listeners, and its invalidateAll makes the first executeBindings pass attach
 * them; setHandler only marks bit 0, which executeBindings never reads. A click with id 1 compares
 * the checked radio button with AppGlobals.isNonItalianLocale, switches the app language when they
 * differ and restarts at the start-up screen. A click with id 2 only dismisses.
 */
package com.zy.app.databinding;

import android.content.Intent;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import click.ClickHandler;
import click.ClickListener;

import com.dq.base.App;
import com.hjq.language.MultiLanguages;
import com.zy.app.R;
import com.zy.app.module.startup.StartUpActivity;

import java.util.Locale;

import app.main.AppGlobals;
import login2.LanguageDialog;

public class DialogChooseLanguageBindingImpl extends DialogChooseLanguageBinding implements ClickHandler {

    /**
     * Views with ids but no binding expression take slots 3 to 6; slot 4 is cast to the RadioGroup
     * handed to the superclass.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(2131362520, 3);
        sViewsWithIds.put(R.id.rg_language, 4);
        sViewsWithIds.put(R.id.rb_non, 5);
        sViewsWithIds.put(R.id.rb_it, 6);
    }
    // views
    public final TextView confirmButton;
    // listeners
    public final ClickListener cancelListener;
    public final ClickListener confirmListener;

    /**
     * Bit 0 marks a handler change and bit 1 a full rebind, as setHandler and invalidateAll set
     * them.
     */
    public long dirtyFlags = -1;

    public DialogChooseLanguageBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7,
                 null, sViewsWithIds));
    }
    private DialogChooseLanguageBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (TextView) bindings[1]
            , (RadioGroup) bindings[4]
            );
        this.titleView.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        this.confirmButton = (TextView) bindings[2];
        this.confirmButton.setTag(null);
        setRootTag(root);
        // listeners
        cancelListener = new ClickListener(this, 2);
        confirmListener = new ClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public final boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        if (24 == variableId) {
            setHandler((LanguageDialog) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public final void setHandler(LanguageDialog Handler) {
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
        // Only the full-rebind bit touches views: the title view gets listener 1 and the confirm
        // button listener 2. Nothing here reads mHandler, so a handler change needs no view
        // update.
        if ((dirtyFlags & 0x2L) != 0) {
            this.titleView.setOnClickListener(confirmListener);
            this.confirmButton.setOnClickListener(cancelListener);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId , View callbackArg_0) {
        // handler != null
        boolean handlerJavaLangObjectNull = false;
        // handler
        LanguageDialog handler = mHandler;


        switch(sourceId) {
            case 2: {
                // handler
                handler = mHandler;


                // handler != null
                handlerJavaLangObjectNull = (handler) != (null);
                if (handlerJavaLangObjectNull) {


                    handler.dialog.dismiss();
                }
                break;
            }
            case 1: {
                // handler
                handler = mHandler;


                // handler != null
                handlerJavaLangObjectNull = (handler) != (null);
                if (handlerJavaLangObjectNull) {
                    // only switch when the checked button differs from the current language
                    if (handler.binding.languageGroup.getCheckedRadioButtonId()
                            != (AppGlobals.isNonItalianLocale ? R.id.rb_non : R.id.rb_it)) {
                        Locale locale;
                        // The current flag picks the other locale: from the non-Italian state the
                        // app switches to ITALIAN, otherwise to CHINA, and the flag is flipped to
                        // match before the language is stored.
                        if (AppGlobals.isNonItalianLocale) {
                            locale = Locale.ITALIAN;
                            AppGlobals.isNonItalianLocale = false;
                        } else {
                            locale = Locale.CHINA;
                            AppGlobals.isNonItalianLocale = true;
                        }
                        MultiLanguages.setAppLanguage(App.app, locale);
                        // restart from the start-up screen in a fresh task
                        Intent intent = new Intent(App.app, StartUpActivity.class);
                        intent.putExtra("type", "restart");
                        // NEW_TASK is required when starting an activity from the application
                        // context; CLEAR_TASK removes the activities already in that task before
                        // the start-up screen opens.
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                        App.app.startActivity(intent);
                    }
                    // Dismissal runs whether or not the language changed, so confirming the
                    // language already in use just closes the dialog.
                    handler.dialog.dismiss();
                }
                break;
            }
        }
    }
}
