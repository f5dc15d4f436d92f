/*
 * Binds the about screen: a toolbar include, two setup-item includes, a version text and a
 * clickable text. Changes to the view model or its versionText LiveData set dirty bits.
 * executeBindings then pushes the version string, hands the view model to the toolbar, wires fixed
 * titles and click callbacks on a full pass, and finally runs each included binding. All three
 * clicks route through one handler by source id and act only through the current view model.
 * Invalidation, pending checks and the lifecycle owner are forwarded to the includes.
 */
package com.zy.app.databinding;

import click.ClickHandler;
import click.ClickListener;

import android.view.View;

import app.main.AppGlobals;
import com.zy.app.R;

public class FragmentAboutBindingImpl extends FragmentAboutBinding implements ClickHandler {

    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    static {
        // Seven binding slots. The root at slot 0 includes the toolbar at slot 4, and the
        // LinearLayout at slot 1 includes two setup items at slots 5 and 6, so mapBindings fills
        // those three slots with child bindings rather than views.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(7);
        sIncludes.setIncludes(0, 
            new String[] {"layout_toolbar"},
            new int[] {4},
            new int[] {R.layout.layout_toolbar});
        sIncludes.setIncludes(1, 
            new String[] {"layout_setup_item", "layout_setup_item"},
            new int[] {5, 6},
            new int[] {R.layout.layout_setup_item,
                R.layout.layout_setup_item});
    }
    // views
    public final android.widget.TextView mboundView2;
    public final android.widget.TextView mboundView3;
    public final com.zy.app.databinding.LayoutToolbarBinding mboundView4;
    public final com.zy.app.databinding.LayoutSetupItemBinding mboundView5;
    public final com.zy.app.databinding.LayoutSetupItemBinding mboundView6;
    // listeners
    public final ClickListener mCallback1;
    public final ClickListener mCallback3;
    public final ClickListener mCallback2;

    public FragmentAboutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, null));
    }
    private FragmentAboutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local observable field: slot 0, which watches vm.versionText.
        super(bindingComponent, root, 1
            );
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (com.zy.app.databinding.LayoutToolbarBinding) bindings[4];
        // Registering the include as contained routes a rebind that the toolbar requests through
        // this binding.
        setContainedBinding(this.mboundView4);
        android.widget.LinearLayout _boundView0 = (android.widget.LinearLayout) bindings[0];
        _boundView0.setTag(null);
        android.widget.LinearLayout _boundView1 = (android.widget.LinearLayout) bindings[1];
        _boundView1.setTag(null);
        this.mboundView5 = (com.zy.app.databinding.LayoutSetupItemBinding) bindings[5];
        setContainedBinding(this.mboundView5);
        this.mboundView6 = (com.zy.app.databinding.LayoutSetupItemBinding) bindings[6];
        setContainedBinding(this.mboundView6);
        setRootTag(root);
        // listeners
        mCallback2 = new ClickListener(this, 2);
        mCallback3 = new ClickListener(this, 3);
        mCallback1 = new ClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
        }
        // The children are invalidated too, so a full refresh also rebinds the toolbar and both
        // items.
        mboundView4.invalidateAll();
        mboundView5.invalidateAll();
        mboundView6.invalidateAll();
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // The screen counts as pending if its own flags or any include still has unbound changes.
        if (mboundView4.hasPendingBindings()) {
            return true;
        }
        if (mboundView5.hasPendingBindings()) {
            return true;
        }
        if (mboundView6.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Id 71 is the view model. Its flag 0x2 makes the next pass re-register the versionText
        // LiveData and give the new model to the toolbar.
        if (71 == variableId) {
            this.vm = (com.zy.app.module.setup.vm.AboutVM) variable;
            synchronized(this) {
                mDirtyFlags |= 0x2L;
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
    public final void setLifecycleOwner(androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The included bindings get the same owner, so LiveData they observe follows this screen's
        // lifecycle.
        mboundView4.setLifecycleOwner(lifecycleOwner);
        mboundView5.setLifecycleOwner(lifecycleOwner);
        mboundView6.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is vm.versionText. fieldId 0 is what a LiveData update reports; any other
        // id is ignored and returns false.
        switch (localFieldId) {
            case 0 :
                // vm.versionText changed
                if (fieldId == 0) {
                    synchronized(this) {
                            mDirtyFlags |= 0x1L;
                    }
                    return true;
                }
                return false;
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are copied and cleared under the lock, so a version update arriving
            // mid-pass sets its bit again for a later pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String vmVersionTextValue = null;
        com.zy.app.module.setup.vm.AboutVM vm = this.vm;
        androidx.lifecycle.LiveData vmVersionText = null;

        // Mask 0x7 is versionText, vm or invalidate-all. With a null vm, slot 0 is registered with
        // null, which drops any earlier observer, and the version text becomes null.
        if ((dirtyFlags & 0x7L) != 0) {

            if (vm != null) {
                // read vm.versionText
                vmVersionText = vm.versionText;
            }
            // Pointing slot 0 at a different LiveData replaces the observer, so only the current
            // model's versionText triggers onFieldChange.
            updateLiveDataRegistration(0, vmVersionText);

            if (vmVersionText != null) {
                // read vm.versionText.getValue()
                vmVersionTextValue = (java.lang.String) vmVersionText.getValue();
            }
        }
        // Bit 0x4 is set only by invalidateAll, so the toolbar settings, item labels and click
        // callbacks are applied once per full refresh, not on every version change.
        if ((dirtyFlags & 0x4L) != 0) {

            this.mboundView4.setShowBackIcon(java.lang.Boolean.FALSE);
            this.mboundView4.setTitle(getRoot().getResources().getString(R.string.about_us));
            this.mboundView5.setClickListener(mCallback1);
            this.mboundView5.setText(getRoot().getResources().getString(R.string.user_agreement));
            this.mboundView6.setClickListener(mCallback2);
            this.mboundView6.setText(getRoot().getResources().getString(R.string.privacy_policy));
            this.mboundView3.setOnClickListener(mCallback3);
        }
        if ((dirtyFlags & 0x6L) != 0) {

                // Example: a new vm sets 0x2. Masks 0x7 and 0x6 match, so the toolbar receives the
                // model and the version text is re-read, while the 0x4 block is skipped.
                this.mboundView4.setVm(vm);
        }
        if ((dirtyFlags & 0x7L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, vmVersionTextValue);
        }
        // The includes run after the parent has pushed their variables above, so they bind the
        // values just set.
        executeBindingsOn(mboundView4);
        executeBindingsOn(mboundView5);
        executeBindingsOn(mboundView6);
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                com.zy.app.module.setup.vm.AboutVM vm = this.vm;
                // If vm is null, the click does nothing.
                boolean vmJavaLangObjectNull = false;

                vmJavaLangObjectNull = (vm) != (null);
                if (vmJavaLangObjectNull) {

                    // Opens WebActivity with extras built from false, the localized user-agreement
                    // title and the agreement URL from AppGlobals.
                    vm.startActivity(com.zy.app.module.web.WebActivity.class, 
                        com.zy.app.module.web.WebActivity.getExtras(false, vm.getString(R.string.user_agreement), AppGlobals.getAgreementUrl()));
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                com.zy.app.module.setup.vm.AboutVM vm = this.vm;
                boolean vmJavaLangObjectNull = false;

                vmJavaLangObjectNull = (vm) != (null);
                if (vmJavaLangObjectNull) {

                    // Same as case 1, but with the privacy policy title and the privacy URL from
                    // AppGlobals.
                    vm.startActivity(com.zy.app.module.web.WebActivity.class, 
                        com.zy.app.module.web.WebActivity.getExtras(false, vm.getString(R.string.privacy_policy), AppGlobals.getPrivacyUrl()));
                }
                break;
            }
            case 3: {
                // localize variables for thread safety
                boolean vmJavaLangObjectNull = false;
                com.zy.app.module.setup.vm.AboutVM vm = this.vm;

                vmJavaLangObjectNull = (vm) != (null);
                if (vmJavaLangObjectNull) {

                    // Unlike the other two cases, this opens a fixed address through an
                    // ACTION_VIEW intent handed to the view model instead of WebActivity.
                    vm.startActivity(
                        new android.content.Intent(android.content.Intent.ACTION_VIEW,
                        android.net.Uri.parse("https://beian.miit.gov.cn/#/home")));
                }
                break;
            }
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): vm.versionText
        flag 1 (0x2L): vm
        flag 2 (0x4L): invalidate all
    flag mapping end*/
}
