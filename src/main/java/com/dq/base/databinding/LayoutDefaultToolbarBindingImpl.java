/*
 * Records which bindable variables changed as bits in mDirtyFlags, then applies only the affected
 * parts to the ToolbarView when a rebind runs. Each setter stores its value, sets its bit,
 * notifies listeners and requests a rebind. executeBindings takes and clears the bits, fills in
 * defaults for missing values, and pushes background, padding, height, navigation icon, listeners
 * and title to the toolbar. Bit 0x20 means everything is stale: invalidateAll sets only that bit,
 * and every mask tied to a variable includes it. Bits from 0x40 upward are set only on the local
 * copy, to record which side of a null or empty test was taken.
 */
package com.dq.base.databinding;

import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.ViewBindingAdapter;
import androidx.lifecycle.DQViewModel;

import com.dq.base.App;
import com.dq.base.BR;
import com.dq.base.R_2;
import com.dq.base.widget.ToolbarView;

public class LayoutDefaultToolbarBindingImpl extends LayoutDefaultToolbarBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    public LayoutDefaultToolbarBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings collects one bound view, at index 0, which is the toolbar itself.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }
    private LayoutDefaultToolbarBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields means nothing here is observed for changes, which is why onFieldChange
        // returns false.
        super(bindingComponent, root, 0
            , (ToolbarView) bindings[0]
            );
        // The toolbar's layout tag is cleared after mapping and the root is tagged with this
        // binding. invalidateAll then schedules the first full bind.
        this.toolbar.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites rather than ORs: with 0x20 set, every variable branch runs anyway, so
                // the individual bits add nothing.
                mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Routes a BR variable id to its typed setter. An unknown id returns false and changes
     * nothing; a value of the wrong type fails the cast.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.vm == variableId) {
            setVm((DQViewModel) variable);
        }
        else if (BR.hasNavigation == variableId) {
            setHasNavigation((java.lang.Boolean) variable);
        }
        else if (BR.navigationIcon == variableId) {
            setNavigationIcon((android.graphics.drawable.Drawable) variable);
        }
        else if (BR.background == variableId) {
            setBackground((android.graphics.drawable.Drawable) variable);
        }
        else if (BR.title == variableId) {
            setTitle((java.lang.String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * All five setters follow this pattern, with vm as bit 0x1, hasNavigation 0x2, navigationIcon
     * 0x4, background 0x8 and title 0x10. The lock guards only the flag word; the field write
     * happens outside it.
     */
    @Override
    public void setVm(@Nullable DQViewModel Vm) {
        this.mVm = Vm;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.vm);
        super.requestRebind();
    }
    @Override
    public void setHasNavigation(@Nullable java.lang.Boolean HasNavigation) {
        this.mHasNavigation = HasNavigation;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.hasNavigation);
        super.requestRebind();
    }
    @Override
    public void setNavigationIcon(@Nullable android.graphics.drawable.Drawable NavigationIcon) {
        this.mNavigationIcon = NavigationIcon;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.navigationIcon);
        super.requestRebind();
    }
    @Override
    public void setBackground(@Nullable android.graphics.drawable.Drawable Background) {
        this.mBackground = Background;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.background);
        super.requestRebind();
    }
    @Override
    public void setTitle(@Nullable java.lang.String Title) {
        this.mTitle = Title;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.title);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        // Taking and zeroing the flags in one locked step means a setter that runs during this
        // pass sets a fresh bit and triggers another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Fields are copied to locals so the whole pass works from one snapshot, even if a setter
        // changes a field meanwhile.
        DQViewModel vm = mVm;
        Boolean hasNavigation = mHasNavigation;
        Drawable navigationIcon = mNavigationIcon;
        Drawable background = mBackground;
        String title = mTitle;
        int heightInt = 0;
        int statusBarHeightInt = 0;
        Toolbar.OnMenuItemClickListener onMenuItemClickListener = null;
        View.OnClickListener onNavigationClick = null;
        boolean hasNavigationNull = false;
        boolean backgroundNull = false;
        boolean isTitleEmpty = false;
        boolean hasNavigation1 = false;
        boolean navigationIconNull = false;
        Drawable navigationIcon1 = null;

        // The two static App heights are read only on a full invalidation, so later changes to
        // them reach the toolbar only after invalidateAll.
        if ((dirtyFlags & 0x20L) != 0) {
            // read App.toolbarTotalHeight
            heightInt = App.toolbarTotalHeight;
            // read App.statusBarHeight
            statusBarHeightInt = App.statusBarHeight;
        }
        if ((dirtyFlags & 0x21L) != 0) {
            // A null vm leaves both listeners null, which later clears them from the toolbar.
            if (vm != null) {
                    // read vm.onMenuItemClickListener
                    onMenuItemClickListener = vm.onMenuItemClickListener;
                    // read vm.onNavigationClick
                    onNavigationClick = vm.onNavigationClick;
            }
        }
        // Mask 0x26 covers hasNavigation, navigationIcon and a full invalidation, because the icon
        // shown depends on both variables.
        if((dirtyFlags & 0x26L) != 0) {
            // read hasNavigation == null
            hasNavigationNull = (hasNavigation) == (null);
            if(hasNavigationNull) {
                    dirtyFlags |= 0x80L;
            }
            else {
                    dirtyFlags |= 0x40L;
            }
        }
        if((dirtyFlags & 0x28L) != 0) {
            // read background == null
            backgroundNull = (background) == (null);
            if(backgroundNull) {
                    dirtyFlags |= 0x8000L;
            }
            else {
                    dirtyFlags |= 0x4000L;
            }
        }
        if((dirtyFlags & 0x30L) != 0) {
            // read TextUtils.isEmpty(title)
            isTitleEmpty = TextUtils.isEmpty(title);
            if(isTitleEmpty) {
                    dirtyFlags |= 0x800L;
            }
            else {
                    dirtyFlags |= 0x400L;
            }
        }
        // A null hasNavigation counts as true, so navigation shows by default. Bit 0x200 marks
        // that an icon is wanted and 0x100 that it is not; only the non-null case unboxes
        // hasNavigation.
        if((dirtyFlags & 0x26L) != 0) {
            // read hasNavigation == null ? true : hasNavigation
            hasNavigation1 = ((hasNavigationNull) ? (true) : (hasNavigation));
            if(hasNavigation1) {
                    dirtyFlags |= 0x200L;
            }
            else {
                    dirtyFlags |= 0x100L;
            }
        }
        if ((dirtyFlags & 0x30L) != 0) {
            // A null or empty title falls back to the app_name string; for example, setTitle("")
            // shows the app name.
            if(isTitleEmpty) {
                // read toolbar.getResources().getString(R.string.app_name)
                title = toolbar.getResources().getString(R_2.string.app_name);
            }
        }
        else {
            title = null;
        }
        if ((dirtyFlags & 0x28L) != 0) {
            // A null background is replaced by the toolbar_bg drawable, so the toolbar is never
            // given a null background here.
            if(backgroundNull) {
                // read AppCompatResources.getDrawable(toolbar.getContext(), R.drawable.toolbar_bg)
                background = AppCompatResources.getDrawable(toolbar.getContext(), R_2.drawable.toolbar_bg);
            }
        }
        else {
            background = null;
        }
        // The icon is examined only when navigation is shown; if no icon was supplied, the back
        // arrow drawable is used.
        if((dirtyFlags & 0x200L) != 0) {
            // read navigationIcon == null
            navigationIconNull = (navigationIcon) == (null);
            if(navigationIconNull) {
                    dirtyFlags |= 0x1000L;
            }
            else {
                    dirtyFlags |= 0x2000L;
            }
        }
        if((dirtyFlags & 0x200L) != 0) {
            if(navigationIconNull) {
                // read AppCompatResources.getDrawable(toolbar.getContext(), R.drawable.ic_baseline_arrow_back_24)
                navigationIcon = AppCompatResources.getDrawable(toolbar.getContext(), R_2.drawable.ic_baseline_arrow_back_24);
            }
        }
        else {
            navigationIcon = null;
        }
        // Trace: hasNavigation null and navigationIcon null give the back arrow. hasNavigation
        // false leaves navigationIcon1 null, so setNavigationIcon(null) removes the icon whatever
        // icon was set.
        if ((dirtyFlags & 0x26L) != 0 && hasNavigation1) {
            navigationIcon1 = navigationIcon;
        }
        if ((dirtyFlags & 0x28L) != 0) {
            ViewBindingAdapter.setBackground(this.toolbar, background);
        }
        // Top padding is the status bar height and the height is App.toolbarTotalHeight, both read
        // above only on a full invalidation.
        if ((dirtyFlags & 0x20L) != 0) {
            ViewBindingAdapter.setPaddingTop(this.toolbar, statusBarHeightInt);
            this.toolbar.setHeight(heightInt);
        }
        if ((dirtyFlags & 0x26L) != 0) {
            this.toolbar.setNavigationIcon(navigationIcon1);
        }
        // Both listeners come from the current vm and are replaced together whenever vm changes.
        if ((dirtyFlags & 0x21L) != 0) {
            this.toolbar.setNavigationOnClickListener(onNavigationClick);
            this.toolbar.setOnMenuItemClickListener(onMenuItemClickListener);
        }
        if ((dirtyFlags & 0x30L) != 0) {
            this.toolbar.setTitle(title);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
