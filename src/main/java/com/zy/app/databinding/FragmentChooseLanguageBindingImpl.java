/*
 * Binds the language picker. Two buttons get click callbacks that route by source id to one
 * handler. Through the view model's Application, the handler either clears or sets the app
 * language, records the choice in AppGlobals.isNonItalianLocale, opens GuideFragment and finishes
 * the activity. Nothing is drawn from the view model, so its value matters only at click time.
 */
package com.zy.app.databinding;

import click.ClickHandler;
import click.ClickListener;

import android.view.View;

import com.zy.app.R;

import app.main.AppGlobals;

public class FragmentChooseLanguageBindingImpl extends FragmentChooseLanguageBinding implements ClickHandler {

    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Views with ids but no bound expression are listed so mapBindings stores them at slots 3
        // to 5. That gives six slots: the root at 0 and the two buttons at 1 and 2.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.imageView, 3);
        sViewsWithIds.put(R.id.textView22, 4);
        sViewsWithIds.put(R.id.textView23, 5);
    }
    // listeners
    public final ClickListener mCallback1;
    public final ClickListener mCallback2;

    public FragmentChooseLanguageBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, null, sViewsWithIds));
    }
    private FragmentChooseLanguageBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (com.dq.base.widget.RoundBgTextView) bindings[1]
            , (com.dq.base.widget.RoundBgTextView) bindings[2]
            );
        this.followSystemButton.setTag(null);
        this.italianButton.setTag(null);
        ((androidx.constraintlayout.widget.ConstraintLayout) bindings[0]).setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new ClickListener(this, 1);
        mCallback2 = new ClickListener(this, 2);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        if (71 == variableId) {
            // Setting vm raises 0x1, but no block in executeBindings tests that bit, so the pass
            // it triggers changes no view.
            this.vm = (com.zy.app.module.startup.vm.ChooseLanguageVM) variable;
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            notifyPropertyChanged(71);
            super.requestRebind();
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }

        // Listeners are attached only on the full-refresh bit 0x2, which the constructor sets
        // through invalidateAll.
        if ((dirtyFlags & 0x2L) != 0) {

            this.followSystemButton.setOnClickListener(mCallback1);
            this.italianButton.setOnClickListener(mCallback2);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                boolean vmJavaLangObjectNull = false;
                com.zy.app.module.startup.vm.ChooseLanguageVM vm = this.vm;

                vmJavaLangObjectNull = (vm) != (null);
                // If vm is null, the click does nothing.
                if (vmJavaLangObjectNull) {

                            android.app.Application vmGetApplication = vm.getApplication();

                    // Clears the app language through MultiLanguages using the view model's
                    // Application.
                    com.hjq.language.MultiLanguages.clearAppLanguage(vmGetApplication);
                    vm.startFragment(com.zy.app.module.startup.GuideFragment.class);
                    // The flag is written before finishActivity, so code that reads AppGlobals
                    // after this click sees the new choice.
                    AppGlobals.isNonItalianLocale = true;
                    vm.finishActivity();
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                com.zy.app.module.startup.vm.ChooseLanguageVM vm = this.vm;
                boolean vmJavaLangObjectNull = false;

                vmJavaLangObjectNull = (vm) != (null);
                if (vmJavaLangObjectNull) {

                            android.app.Application vmGetApplication = vm.getApplication();

                    // Same steps as case 1, but the language is set to Locale.ITALIAN and the
                    // global flag to false.
                    com.hjq.language.MultiLanguages.setAppLanguage(vmGetApplication, java.util.Locale.ITALIAN);
                    vm.startFragment(com.zy.app.module.startup.GuideFragment.class);
                    AppGlobals.isNonItalianLocale = false;
                    vm.finishActivity();
                }
                break;
            }
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): vm
        flag 1 (0x2L): invalidate all
    flag mapping end*/
}
