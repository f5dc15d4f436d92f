/*
 * Binds the "me" fragment layout to a MeVM: it fills the profile header (avatar, nickname text,
 * VIP badge, a view shown by balance, a status bar spacer) from the vm's LiveData and sets up five
 * included rows with icon, title and click listener. setVariable and onFieldChange record changes
 * as bits in mDirtyFlags under the object lock, and executeBindings takes and clears them,
 * re-registering observers and updating only the views whose masks match. All nine click listeners
 * carry their own source id and funnel into _internalCallbackOnClick, which checks login with a
 * MeDialogAction, opens a fragment or shows a dialog through the current vm. The five row bindings
 * are invalidated, asked for pending work, given the lifecycle owner and executed in the same
 * order as this binding.
 */
package com.zy.app.databinding;

import click.ClickHandler;
import click.ClickListener;

import callback.MeDialogAction;

import android.content.Context;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.Space;
import android.widget.TextView;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.DQViewModel;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;

import com.dq.base.App;
import com.dq.base.glide.CircleTransform;
import com.dq.base.module.base.bindings.ImageViewBinding;
import com.dq.base.module.base.bindings.ViewBinding;
import com.zy.app.R;
import com.zy.app.module.me.MyHistoryFragment;
import com.zy.app.module.me.vm.MeVM;
import com.zy.app.module.setup.AboutFragment;
import com.zy.app.module.setup.SetupFragment;

import user.UserManagerHolder;

public class FragmentMainMeBindingImpl extends FragmentMainMeBinding implements ClickHandler {

    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;
    static {
        // Slot 0 includes five copies of layout_item_me placed at slots 7 to 11; 14 slots exist in
        // total, with 12 and 13 given to id-only views.
        sIncludes = new ViewDataBinding.IncludedLayouts(14);
        sIncludes.setIncludes(0, 
            new String[] {"layout_item_me", "layout_item_me", "layout_item_me", "layout_item_me", "layout_item_me"},
            new int[] {7, 8, 9, 10, 11},
            new int[] {com.zy.app.R.layout.layout_item_me, com.zy.app.R.layout.layout_item_me, com.zy.app.R.layout.layout_item_me, com.zy.app.R.layout.layout_item_me, com.zy.app.R.layout.layout_item_me});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.zy.app.R.id.spacer, 12);
        sViewsWithIds.put(com.zy.app.R.id.view_divider, 13);
    }
    // views
    public final View mboundView4;
    /**
     * Taken from slots 4 and 6; mboundView4's visibility follows vm.balance and valueText shows
     * the nickname.
     */
    public final TextView valueText;
    // listeners
    public final ClickListener mCallback18;
    /**
     * Source ids map to views in executeBindings as 1 vipView, 2 settingsView, 3 avatarView, 4
     * valueText, 5 feedbackItem, 6 historyItem, 7 cacheItem, 8 dialogItem, 9 aboutItem;
     * _internalCallbackOnClick switches on the same ids.
     */
    public final ClickListener mCallback12;
    public final ClickListener mCallback13;
    public final ClickListener mCallback22;
    public final ClickListener mCallback19;
    public final ClickListener mCallback15;
    public final ClickListener mCallback20;
    public final ClickListener mCallback14;
    public final ClickListener mCallback17;

    public FragmentMainMeBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private FragmentMainMeBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (ImageView) bindings[5]
            , (ImageView) bindings[2]
            , (ImageView) bindings[3]
            , (ConstraintLayout) bindings[0]
            , (LayoutItemMeBinding) bindings[11]
            , (View) bindings[13]
            , (LayoutItemMeBinding) bindings[10]
            , (ImageView) bindings[12]
            , (LayoutItemMeBinding) bindings[9]
            , (LayoutItemMeBinding) bindings[7]
            , (LayoutItemMeBinding) bindings[8]
            , (Space) bindings[1]
            );
        // Tags are cleared once each bound view has been captured from the array.
        this.avatarView.setTag(null);
        this.vipView.setTag(null);
        this.settingsView.setTag(null);
        this.profileLayout.setTag(null);
        this.mboundView4 = (View) bindings[4];
        this.mboundView4.setTag(null);
        this.valueText = (TextView) bindings[6];
        this.valueText.setTag(null);
        // The five row bindings are attached as children of this binding.
        setContainedBinding(this.aboutItem);
        setContainedBinding(this.dialogItem);
        setContainedBinding(this.cacheItem);
        setContainedBinding(this.feedbackItem);
        setContainedBinding(this.historyItem);
        this.spacer.setTag(null);
        setRootTag(root);
        // listeners
        mCallback18 = new ClickListener(this, 6);
        mCallback12 = new ClickListener(this, 2);
        mCallback13 = new ClickListener(this, 1);
        mCallback22 = new ClickListener(this, 9);
        mCallback19 = new ClickListener(this, 7);
        mCallback15 = new ClickListener(this, 3);
        mCallback20 = new ClickListener(this, 8);
        mCallback14 = new ClickListener(this, 4);
        mCallback17 = new ClickListener(this, 5);
        // Runs last so the listeners already exist when the first pass attaches them.
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // Sets only 0x800, the full-rebind bit, which every mask tested in executeBindings
                // (0xf94, 0xc04, 0xc10, 0xc80, 0xd00, 0xe00, 0x800) includes.
                mDirtyFlags = 0x800L;
        }
        // Each included row has its own flags and must be invalidated on its own.
        feedbackItem.invalidateAll();
        historyItem.invalidateAll();
        cacheItem.invalidateAll();
        dialogItem.invalidateAll();
        aboutItem.invalidateAll();
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        // Returns true at the first source of pending work found: own bits first, then each row in
        // turn.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (feedbackItem.hasPendingBindings()) {
            return true;
        }
        if (historyItem.hasPendingBindings()) {
            return true;
        }
        if (cacheItem.hasPendingBindings()) {
            return true;
        }
        if (dialogItem.hasPendingBindings()) {
            return true;
        }
        if (aboutItem.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable)  {
        boolean variableSet;
        // 71 is the id of the vm variable
        if (71 == variableId) {
            this.vm = (MeVM) variable;
            synchronized(this) {
                // 0x400 is the vm bit; each vm-dependent mask includes it, so a new vm re-reads
                // all five LiveData fields on the next pass.
                mDirtyFlags |= 0x400L;
            }
            notifyPropertyChanged(71);
            // notifyPropertyChanged tells listeners of this binding about variable 71, then
            // requestRebind schedules the pass.
            super.requestRebind();
            variableSet = true;
        }
        else {
            // Any other variable id is not handled here and yields false.
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public final void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        // The owner is pushed to each row so their LiveData observers follow the same lifecycle as
        // this binding.
        super.setLifecycleOwner(lifecycleOwner);
        feedbackItem.setLifecycleOwner(lifecycleOwner);
        historyItem.setLifecycleOwner(lifecycleOwner);
        cacheItem.setLifecycleOwner(lifecycleOwner);
        dialogItem.setLifecycleOwner(lifecycleOwner);
        aboutItem.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slots 2, 4, 7, 8 and 9 match the updateLiveDataRegistration calls for nickname,
        // avatarUrl, vipInfo, displayName and balance; each sets the bit its mask reads, and true
        // asks for a rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeAboutItem(fieldId);
            case 1 :
                return onChangeDialogItem(fieldId);
            case 2 :
                return onNameChanged(fieldId);
            case 3 :
                return onChangeCacheItem(fieldId);
            case 4 :
                return onAvatarUrlChanged(fieldId);
            case 5 :
                return onChangeFeedbackItem(fieldId);
            case 6 :
                return onChangeHistoryItem(fieldId);
            case 7 :
                return onVipInfoChanged(fieldId);
            case 8 :
                return onDisplayNameChanged(fieldId);
            case 9 :
                // Slot 9 (balance) is handled inline: bit 0x200 falls inside masks 0xf94 and
                // 0xe00.
                boolean changed = false;
                if (fieldId == 0) {
                    synchronized(this) {
                            mDirtyFlags |= 0x200L;
                            changed = true;
                    }
                }
                return changed;
            default:
                return false;
        }
    }
    public final boolean onChangeAboutItem(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
                    return true;
            }
        }
        return false;
    }
    public final boolean onChangeDialogItem(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
                    return true;
            }
        }
        return false;
    }
    /**
     * Bit 0x4 is caught by mask 0xc04, which re-reads nickname and sets valueText's text.
     */
    public final boolean onNameChanged(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
                    return true;
            }
        }
        return false;
    }
    public final boolean onChangeCacheItem(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
                    return true;
            }
        }
        return false;
    }
    /**
     * Bit 0x10 is caught by mask 0xc10, which reloads the avatar image.
     */
    public final boolean onAvatarUrlChanged(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
                    return true;
            }
        }
        return false;
    }
    public final boolean onChangeFeedbackItem(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
                    return true;
            }
        }
        return false;
    }
    public final boolean onChangeHistoryItem(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
                    return true;
            }
        }
        return false;
    }
    /**
     * Bit 0x80 is caught by mask 0xc80, which recomputes the VIP badge and dialog row visibility.
     */
    public final boolean onVipInfoChanged(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
                    return true;
            }
        }
        return false;
    }
    /**
     * Bit 0x100 is caught by mask 0xd00, which updates the content descriptions.
     */
    public final boolean onDisplayNameChanged(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
                    return true;
            }
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        // Read-and-clear under the lock, so a change reported mid-pass sets a new bit for the
        // following pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        MeVM vm = this.vm;
        // Stays 0 unless the full-rebind bit is set, and it is only used under that same bit.
        int statusBarHeight = 0;
        String nicknameGetValue;
        CircleTransform vmCircleTransform;
        String vmAvatarUrlGetValue;
        int vipVisibility;
        String vmDisplayNameGetValue;
        int balanceVisibility;

        // The outer mask is the union of all vm-driven masks; when none of those bits is set the
        // else branch nulls every computed value and no vm-driven view is touched.
        if ((dirtyFlags & 0xf94L) != 0) {
            if ((dirtyFlags & 0xc04L) != 0) {
                    LiveData<String> nickname = null;
                    if (vm != null) {
                        nickname = vm.nickname;
                    }
                    // Re-points observer slot 2 at the current vm's nickname LiveData, or clears
                    // it when vm is null, so later changes come back through onFieldChange.
                    updateLiveDataRegistration(2, nickname);
                    nicknameGetValue = nickname != null ? (String) nickname.getValue() : null;
            } else {
                    nicknameGetValue = null;
            }
            if ((dirtyFlags & 0xc10L) != 0) {
                    LiveData<String> vmAvatarUrl = null;
                    // The transform is read straight from a vm field and not observed, so changing
                    // avatarTransform alone triggers no rebind.
                    vmCircleTransform = null;
                    if (vm != null) {
                        vmAvatarUrl = vm.avatarUrl;
                        vmCircleTransform = vm.avatarTransform;
                    }
                    updateLiveDataRegistration(4, vmAvatarUrl);
                    vmAvatarUrlGetValue = vmAvatarUrl != null ? (String) vmAvatarUrl.getValue() : null;
            } else {
                    vmAvatarUrlGetValue = null;
                    vmCircleTransform = null;
            }
            // Computed once and reused for the inner check below.
            long vipInfoDirty = dirtyFlags & 0xc80L;
            if (vipInfoDirty != 0) {
                    LiveData<Boolean> vmVipInfo = null;
                    if (vm != null) {
                        vmVipInfo = vm.vipInfo;
                    }
                    updateLiveDataRegistration(7, vmVipInfo);
                    // safeUnbox makes a null vm, LiveData or value count as false; a true value
                    // gives View.VISIBLE, anything else View.GONE.
                    boolean vmVipInfoGetValue = safeUnbox(vmVipInfo != null ? (Boolean) vmVipInfo.getValue() : null);
                if (vipInfoDirty != 0) {
                    dirtyFlags |= vmVipInfoGetValue ? 0x2000L : 0x1000L;
                }
                vipVisibility = vmVipInfoGetValue ? View.VISIBLE : View.GONE;
            } else {
                // 0 equals View.VISIBLE but is never applied, because the visibility update runs
                // only under the same 0xc80 mask.
                vipVisibility = 0;
            }
            if ((dirtyFlags & 0xd00L) != 0) {
                    LiveData<String> vmDisplayName = null;
                    if (vm != null) {
                        vmDisplayName = vm.displayName;
                    }
                    updateLiveDataRegistration(8, vmDisplayName);
                    // The display name feeds only content descriptions below, under mask 0xd00.
                    vmDisplayNameGetValue = vmDisplayName != null ? (String) vmDisplayName.getValue() : null;
            } else {
                    vmDisplayNameGetValue = null;
            }
            long balanceDirty = dirtyFlags & 0xe00L;
            if (balanceDirty != 0) {
                    LiveData<Boolean> balance = null;
                    if (vm != null) {
                        balance = vm.balance;
                    }
                    updateLiveDataRegistration(9, balance);
                    // Same pattern as vipInfo: true shows mboundView4, false or missing hides it
                    // with GONE.
                    boolean vmBalanceGetValue = safeUnbox(balance != null ? (Boolean) balance.getValue() : null);
                if (balanceDirty != 0) {
                    dirtyFlags |= vmBalanceGetValue ? 0x8000L : 0x4000L;
                }
                balanceVisibility = vmBalanceGetValue ? View.VISIBLE : View.GONE;
            } else {
                balanceVisibility = 0;
            }
        } else {
            balanceVisibility = 0;
            vipVisibility = 0;
            nicknameGetValue = null;
            vmAvatarUrlGetValue = null;
            vmCircleTransform = null;
            vmDisplayNameGetValue = null;
        }

        long statusBarDirty = dirtyFlags & 0x800L;
        if (statusBarDirty != 0) {
            // Read only on a full rebind, so a later change to App.statusBarHeight is not picked
            // up until invalidateAll runs again.
            statusBarHeight = App.statusBarHeight;
            if (statusBarDirty != 0) {
                dirtyFlags |= UserManagerHolder.INSTANCE.isOpenComment() ? 0x20000L : 0x10000L;
            }
        }

        // getBuildSdkInt() >= 4 guards setContentDescription to API level 4 and up; the avatar and
        // the text both get the display name as description, while the visible text comes from
        // nickname.
        if ((dirtyFlags & 0xd00L) != 0 && getBuildSdkInt() >= 4) {
            this.avatarView.setContentDescription(vmDisplayNameGetValue);
            this.valueText.setContentDescription(vmDisplayNameGetValue);
        }
        // Listeners, row icons and titles, the feedback row's end icon and the spacer height are
        // set only on a full rebind, so they don't follow later changes unless invalidateAll runs
        // again.
        if ((dirtyFlags & 0x800L) != 0) {
            this.avatarView.setOnClickListener(mCallback15);
            this.vipView.setOnClickListener(mCallback13);
            this.settingsView.setOnClickListener(mCallback12);
            this.valueText.setOnClickListener(mCallback14);
            this.aboutItem.setClickListener(mCallback22);
            // Drawables are fetched with AppCompatResources from the root view's context, and
            // titles come from its resources.
            this.aboutItem.setIcon(AppCompatResources.getDrawable(getRoot().getContext(), R.drawable.ic_setting_about));
            this.aboutItem.setTitle(getRoot().getResources().getString(R.string.about_us));
            this.dialogItem.setClickListener(mCallback20);
            this.dialogItem.setIcon(AppCompatResources.getDrawable(getRoot().getContext(), R.drawable.ic_setting_comment));
            this.dialogItem.setTitle(getRoot().getResources().getString(R.string.my_comment));
            this.cacheItem.setClickListener(mCallback19);
            this.cacheItem.setIcon(AppCompatResources.getDrawable(getRoot().getContext(), R.drawable.ic_setting_clear));
            this.cacheItem.setTitle(getRoot().getResources().getString(R.string.my_history));
            this.feedbackItem.setClickListener(mCallback17);
            this.feedbackItem.setIcon(AppCompatResources.getDrawable(getRoot().getContext(), R.drawable.ic_setting_feedback));
            this.feedbackItem.setTitle(getRoot().getResources().getString(R.string.me_language));
            LayoutItemMeBinding feedbackItem = this.feedbackItem;
            Context context;
            int endIconRes;
            // The switch icon reflects UserManagerHolder.INSTANCE.isOpenComment() at bind time; it
            // is not observed, so the icon changes only on the next full rebind.
            if (UserManagerHolder.INSTANCE.isOpenComment()) {
                context = getRoot().getContext();
                endIconRes = R.drawable.ic_me_switch_on;
            } else {
                context = getRoot().getContext();
                endIconRes = R.drawable.ic_me_switch_off;
            }
            feedbackItem.setYuanIcon(AppCompatResources.getDrawable(context, endIconRes));
            this.historyItem.setClickListener(mCallback18);
            this.historyItem.setIcon(AppCompatResources.getDrawable(getRoot().getContext(), R.drawable.ic_setting_history));
            this.historyItem.setTitle(getRoot().getResources().getString(R.string.my_favorites));
            // statusBarHeight here is always the value read above, never the default 0, since both
            // run under bit 0x800.
            ViewBinding.layoutHeight(this.spacer, statusBarHeight);
        }
        if ((dirtyFlags & 0xc10L) != 0) {
            ImageView avatarView = this.avatarView;
            // The vm's transform and the default header drawable go to the loadImage helper; with
            // a null vm the URL and transform are both null.
            ImageViewBinding.loadImage(avatarView, vmAvatarUrlGetValue, vmCircleTransform, AppCompatResources.getDrawable(avatarView.getContext(), R.drawable.ic_header_default));
        }
        if ((dirtyFlags & 0xc80L) != 0) {
            this.vipView.setVisibility(vipVisibility);
            // The dialog row shares the VIP visibility, so it is gone whenever vipInfo is false or
            // missing.
            this.dialogItem.getRoot().setVisibility(vipVisibility);
        }
        if ((dirtyFlags & 0xe00L) != 0) {
            this.mboundView4.setVisibility(balanceVisibility);
        }
        if ((dirtyFlags & 0xc04L) != 0) {
            TextViewBindingAdapter.setText(this.valueText, nicknameGetValue);
        }
        // Rows run their own bindings after this binding has set their properties, so icons,
        // titles and listeners set above apply in the same pass.
        executeBindingsOn(feedbackItem);
        executeBindingsOn(historyItem);
        executeBindingsOn(cacheItem);
        executeBindingsOn(dialogItem);
        executeBindingsOn(aboutItem);
    }
    // Listener Stub Implementations
    @Override
    public final void _internalCallbackOnClick(int sourceId , View callbackArg_0) {

        // sourceId is the id given to each listener in the constructor; ids 1, 3, 4, 6 and 8 call
        // vm.checkLogin with a MeDialogAction whose number differs per view (avatar and nickname
        // text both use 0), ids 2, 7 and 9 open fragments, id 5 calls showDialog, and a null vm
        // makes any click do nothing.
        switch(sourceId) {
            case 6: {
                // localize variables for thread safety
                MeVM vm = this.vm;
                if (vm != null) {
                    vm.checkLogin(new MeDialogAction(vm, 1));
                }
                break;
            }
            case 7: {
                // localize variables for thread safety
                DQViewModel vm = this.vm;
                if (vm != null) {
                    vm.startFragment(MyHistoryFragment.class);
                }
                break;
            }
            case 9: {
                // localize variables for thread safety
                DQViewModel vm = this.vm;
                if (vm != null) {
                    vm.startFragment(AboutFragment.class);
                }
                break;
            }
            case 8: {
                // localize variables for thread safety
                MeVM vm = this.vm;
                if (vm != null) {
                    vm.checkLogin(new MeDialogAction(vm, 2));
                }
                break;
            }
            case 3: {
                // localize variables for thread safety
                MeVM vm = this.vm;
                if (vm != null) {
                    vm.checkLogin(new MeDialogAction(vm, 0));
                }
                break;
            }
            case 1: {
                // localize variables for thread safety
                MeVM vm = this.vm;
                if (vm != null) {
                    vm.checkLogin(new MeDialogAction(vm, 3));
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                DQViewModel vm = this.vm;
                if (vm != null) {
                    vm.startFragment(SetupFragment.class);
                }
                break;
            }
            case 4: {
                // localize variables for thread safety
                MeVM vm = this.vm;
                if (vm != null) {
                    vm.checkLogin(new MeDialogAction(vm, 0));
                }
                break;
            }
            case 5: {
                // localize variables for thread safety
                DQViewModel vm = this.vm;
                if (vm != null) {
                    vm.showDialog(1001);
                }
                break;
            }
            // Unknown source ids are ignored.
            default:
                break;
        }
    }
    // dirty flag
    public long mDirtyFlags = -1L;
}
