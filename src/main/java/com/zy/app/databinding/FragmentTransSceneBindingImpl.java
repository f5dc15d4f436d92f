/*
 * Keeps the translation-scene layout in step with a TransSceneVM. Setting the VM, or a change in
 * one of its observed LiveData, sets bits in mDirtyFlags. executeBindings consumes those bits to
 * update the Epoxy list, the swipe-refresh state and enabled flag, the toolbar title and VM, and
 * the root layout's direction. Pulling to refresh calls onAction, which requests hot words.
 * Clicking mboundView2 calls _internalCallbackOnClick, which flips the translation direction,
 * writes speakingLive and rebuilds the list. That speakingLive write comes back through slot 1 and
 * reaches setLayoutDirection on the next bind.
 */
package com.zy.app.databinding;

import click.ActionCallback;
import click.ClickHandler;
import click.ClickListener;

import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.airbnb.epoxy.EpoxyRecyclerView;
import com.dq.base.module.base.bindings.ListBinding;
import com.zy.app.R;
import com.zy.app.generated.callback.OnRefreshListener;
import com.zy.app.module.translate.vm.TransSceneVM;
import com.zy.app.widget.AppSwipeRefreshLayout;

import java.util.List;

public class FragmentTransSceneBindingImpl extends FragmentTransSceneBinding implements ActionCallback, ClickHandler {

    /**
     * Six slots; slot 5 is filled from the included layout_toolbar inside the view in slot 0.
     */
    public static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(6);
    static {
        sIncludes.setIncludes(0, 
            new String[] {"layout_toolbar"},
            new int[] {5},
            new int[] {com.zy.app.R.layout.layout_toolbar});
    }
    public final ImageView mboundView2;
    public final AppSwipeRefreshLayout mboundView3;
    /**
     * mCallback192 (source id 2) handles refresh and mCallback193 (source id 1) handles clicks.
     * Both take this binding as their target.
     */
    public final OnRefreshListener mCallback192;
    public final ClickListener mCallback193;

    public FragmentTransSceneBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, null));
    }
    private FragmentTransSceneBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot order: 4 is the Epoxy list, 5 the toolbar binding and 1 the root linear layout.
        super(bindingComponent, root
            , (EpoxyRecyclerView) bindings[4]
            , (LayoutToolbarBinding) bindings[5]
            , (LinearLayoutCompat) bindings[1]
            );
        ((ConstraintLayout) bindings[0]).setTag(null);
        this.mboundView2 = (ImageView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (AppSwipeRefreshLayout) bindings[3];
        this.mboundView3.setTag(null);
        this.recyclerView.setTag(null);
        setContainedBinding(this.toolbarBinding);
        this.rootLayout.setTag(null);
        setRootTag(root);
        mCallback192 = new OnRefreshListener(this, 2);
        mCallback193 = new ClickListener(this, 1);
        // Schedules the first bind, which also installs both callbacks and the toolbar styling.
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // 0x80 is the full-refresh bit. It appears in every mask in executeBindings (0xfb,
                // 0xc1, 0xc2, 0xc8, 0xd0, 0xe0, 0xc0, 0x80).
                mDirtyFlags = 0x80L;
        }
        toolbarBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (toolbarBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Only id 71 is accepted; its bit 0x40 appears in every mask that reads the VM.
        if (71 == variableId) {
            this.mVm = (TransSceneVM) variable;
            synchronized(this) {
                mDirtyFlags |= 0x40L;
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
    public final void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        toolbarBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onTitleChanged(fieldId);
            case 1 :
                return onDirectionChanged(fieldId);
            case 2 :
                return onToolbarChanged(fieldId);
            case 3 :
                return onEnabledChanged(fieldId);
            case 4 :
                return onListChanged(fieldId);
            case 5 :
                if (fieldId == 0) {
                    synchronized(this) {
                            mDirtyFlags |= 0x20L;
                    }
                    return true;
                }
                return false;
        }
        return false;
    }
    public final boolean onTitleChanged(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    public final boolean onToolbarChanged(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    public final boolean onEnabledChanged(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    public final boolean onDirectionChanged(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    public final boolean onListChanged(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        // Copies and clears the dirty bits under the lock, so changes made during this pass set
        // new bits for a later one.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The unboxed values start as false or 0, so a missing VM or value leaves the container
        // disabled, not refreshing, and with direction 0.
        boolean VmPlayingLiveGetValueJavaLangBooleanUnboxed = false;
        int VmSpeakingLiveGetValueJavaLangIntegerUnboxed = 0;
        boolean VmRefreshingGetValueJavaLangBooleanUnboxed = false;
        TransSceneVM Vm = mVm;
        List VmListGetValue = null;
        Boolean VmRefreshingGetValue = null;
        Boolean VmPlayingLiveGetValue = null;
        Integer VmSpeakingLiveGetValue = null;
        String VmWordsLiveGetValue = null;
        LiveData<Boolean> VmPlayingLive = null;
        LiveData<Integer> VmSpeakingLive = null;
        LiveData<String> VmWordsLive = null;
        LiveData VmList = null;
        LiveData<Boolean> VmRefreshing = null;

        if ((dirtyFlags & 0xfbL) != 0) {


            // 0xc1 is wordsLive (0x1), VM replaced (0x40) or full refresh (0x80); the value
            // becomes the toolbar title.
            if ((dirtyFlags & 0xc1L) != 0) {

                    if (Vm != null) {
                        // read Vm.wordsLive
                        VmWordsLive = Vm.wordsLive;
                    }
                    updateLiveDataRegistration(0, VmWordsLive);


                    if (VmWordsLive != null) {
                        // read Vm.wordsLive.getValue()
                        VmWordsLiveGetValue = VmWordsLive.getValue();
                    }
            }
            if ((dirtyFlags & 0xc2L) != 0) {

                    if (Vm != null) {
                        // read Vm.speakingLive
                        VmSpeakingLive = Vm.speakingLive;
                    }
                    // Registering null drops the observer on the old VM's speakingLive.
                    updateLiveDataRegistration(1, VmSpeakingLive);


                    if (VmSpeakingLive != null) {
                        // read Vm.speakingLive.getValue()
                        VmSpeakingLiveGetValue = VmSpeakingLive.getValue();
                    }


                    // read safeUnbox(Vm.speakingLive.getValue())
                    VmSpeakingLiveGetValueJavaLangIntegerUnboxed = ViewDataBinding.safeUnbox(VmSpeakingLiveGetValue);
            }
            // 0xc8 re-reads playingLive, and its value decides whether the swipe container is
            // enabled.
            if ((dirtyFlags & 0xc8L) != 0) {

                    if (Vm != null) {
                        // read Vm.playingLive
                        VmPlayingLive = Vm.playingLive;
                    }
                    updateLiveDataRegistration(3, VmPlayingLive);


                    if (VmPlayingLive != null) {
                        // read Vm.playingLive.getValue()
                        VmPlayingLiveGetValue = VmPlayingLive.getValue();
                    }


                    // read safeUnbox(Vm.playingLive.getValue())
                    VmPlayingLiveGetValueJavaLangBooleanUnboxed = ViewDataBinding.safeUnbox(VmPlayingLiveGetValue);
            }
            if ((dirtyFlags & 0xd0L) != 0) {

                    if (Vm != null) {
                        // read Vm.listLiveData
                        VmList = Vm.listLiveData;
                    }
                    updateLiveDataRegistration(4, VmList);


                    if (VmList != null) {
                        // read Vm.listLiveData.getValue()
                        VmListGetValue = (List) VmList.getValue();
                    }
            }
            if ((dirtyFlags & 0xe0L) != 0) {

                    if (Vm != null) {
                        // read Vm.refreshLiveData
                        VmRefreshing = Vm.refreshLiveData;
                    }
                    updateLiveDataRegistration(5, VmRefreshing);


                    if (VmRefreshing != null) {
                        // read Vm.refreshLiveData.getValue()
                        VmRefreshingGetValue = VmRefreshing.getValue();
                    }


                    // read safeUnbox(Vm.refreshing.getValue())
                    VmRefreshingGetValueJavaLangBooleanUnboxed = ViewDataBinding.safeUnbox(VmRefreshingGetValue);
            }
        }
        // Work done only on a full refresh, because none of it depends on the VM: the click and
        // refresh listeners, the toolbar background and a hidden back icon.
        if ((dirtyFlags & 0x80L) != 0) {

            this.mboundView2.setOnClickListener(this.mCallback193);
            this.mboundView3.setOnRefreshListener(this.mCallback192);
            // The drawable is resolved against the context of the root view.
            this.toolbarBinding.setBackground(AppCompatResources.getDrawable(getRoot().getContext(), R.drawable.ic_translate_default));
            this.toolbarBinding.setShowBackIcon(Boolean.FALSE);
        }
        if ((dirtyFlags & 0xc8L) != 0) {

            this.mboundView3.setEnabled(VmPlayingLiveGetValueJavaLangBooleanUnboxed);
        }
        if ((dirtyFlags & 0xe0L) != 0) {

            // Null refresh state was already unboxed to false above, which stops the spinner.
            this.mboundView3.setRefreshing(VmRefreshingGetValueJavaLangBooleanUnboxed);
        }
        if ((dirtyFlags & 0xd0L) != 0) {

            ListBinding.setListData(this.recyclerView, VmListGetValue);
        }
        if ((dirtyFlags & 0xc1L) != 0) {

            this.toolbarBinding.setTitle(VmWordsLiveGetValue);
        }
        // The toolbar receives the VM only when the VM itself changes or on a full refresh.
        if ((dirtyFlags & 0xc0L) != 0) {

            this.toolbarBinding.setVm(Vm);
        }
        if ((dirtyFlags & 0xc2L) != 0) {

            // View.setLayoutDirection exists only from API 17, so older devices skip it and keep
            // the default direction.
            if (getBuildSdkInt() >= 17) {
            	this.rootLayout.setLayoutDirection(VmSpeakingLiveGetValueJavaLangIntegerUnboxed);
            }
        }
        // Applies the toolbar changes queued above within this same pass.
        executeBindingsOn(toolbarBinding);
    }
    // callback impls
    @Override
    public final void onAction() {
        // localize variables for thread safety
        TransSceneVM Vm = mVm;
        // Reads mVm once so the check and the call see the same VM; a null VM makes the
        // pull-to-refresh do nothing.
        if (Vm != null) {
            Vm.requestHotWords();
        }
    }
    @Override
    public final void _internalCallbackOnClick(int sourceId , View callbackArg_0) {
        // localize variables for thread safety
        TransSceneVM Vm = mVm;
        // sourceId is not consulted. If fromChinese was true, it becomes false and speakingLive is
        // set to 1. If it was false, it becomes true and speakingLive is set to 0. The observer on
        // slot 1 then sets 0x2, and the next bind passes the value to
        // rootLayout.setLayoutDirection, where 0 is View.LAYOUT_DIRECTION_LTR and 1 is
        // LAYOUT_DIRECTION_RTL.
        if (Vm != null) {
            // toggle the translation direction
            boolean VmFromChinese = Vm.fromChinese;
            Vm.fromChinese = !VmFromChinese;
            MutableLiveData<Integer> VmSpeakingLive = Vm.speakingLive;
            if (!VmFromChinese) {
                VmSpeakingLive.setValue(0);
            } else {
                VmSpeakingLive.setValue(1);
            }

            Vm.rebuildList();
        }
    }

    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): vm.wordsLive
        flag 1 (0x2L): vm.speakingLive
        flag 2 (0x4L): toolbar
        flag 3 (0x8L): vm.playingLive
        flag 4 (0x10L): vm.list
        flag 5 (0x20L): vm.refreshing
        flag 6 (0x40L): vm
        flag 7 (0x80L): null
    flag mapping end*/
}
