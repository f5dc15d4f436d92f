/*
 * Binds a view model's click listeners, a back-icon visibility flag, a navigation icon, a
 * background, a title and a title-driven divider onto one ToolbarView, which is also the layout
 * root. Each setter stores its value, sets its own dirty bit and requests a rebind.
 * executeBindings then takes a snapshot of the bits, clears them and pushes only the affected
 * properties to the view. A null flag means "show", and a null drawable falls back to the
 * toolbar_bg or ic_back resource. Status-bar padding and total height are read from App only on a
 * full invalidate.
 */
package com.zy.app.databinding;

import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.ViewBindingAdapter;
import androidx.lifecycle.DQViewModel;

import com.dq.base.App;
import com.dq.base.utils.ScreenUtils;
import com.dq.base.widget.ToolbarView;
import com.zy.app.R;

public class LayoutToolbarBindingImpl extends LayoutToolbarBinding  {

    /**
     * The root ToolbarView that every write in executeBindings targets.
     */
    public final ToolbarView mboundView0;

    public LayoutToolbarBindingImpl(DataBindingComponent bindingComponent, View root, ToolbarView apiView) {
        super(bindingComponent, root, apiView);
        this.mboundView0 = apiView;
    }

    public LayoutToolbarBindingImpl(DataBindingComponent bindingComponent, View root) {
        // mapBindings is asked for one view with no id map, so index 0 is the root itself, cast to
        // ToolbarView and passed to the three-argument constructor.
        this(bindingComponent, root, (ToolbarView) mapBindings(bindingComponent, root, 1, null, null)[0]);
        // Overwritten at once by invalidateAll, which leaves only bit 0x40 set.
        mDirtyFlags = -1L;
        this.toolbar.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // Bits 0x1 to 0x20 mark single variables and 0x40 marks a full invalidate.
                // Assigning rather than OR-ing is enough because every mask tested in
                // executeBindings includes 0x40.
                mDirtyFlags = 0x40L;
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
        // Ids 71, 26, 54, 41, 1 and 61 match the ids the setters notify. Any other id returns
        // false so the caller can offer the variable elsewhere. A value of the wrong type throws
        // ClassCastException at its cast.
        if (71 == variableId) {
            setVm((DQViewModel) variable);
        }
        else if (26 == variableId) {
            // Does inline what setShowBackIcon does: store the value, set bit 0x2, notify id 26
            // and request a rebind.
            this.mShowBackIcon = (Boolean) variable;
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            notifyPropertyChanged(26);
            super.requestRebind();
        }
        else if (54 == variableId) {
            setShowTitle((Boolean) variable);
        }
        else if (41 == variableId) {
            setNavigationIcon((Drawable) variable);
        }
        else if (1 == variableId) {
            setBackground((Drawable) variable);
        }
        else if (61 == variableId) {
            setTitle((String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public final void setVm(DQViewModel Vm) {
        // Bit 0x1 only refreshes the two click listeners read from the view model.
        this.mVm = Vm;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(71);
        super.requestRebind();
    }
    @Override
    public final void setShowBackIcon(Boolean ShowBackIcon) {
        this.mShowBackIcon = ShowBackIcon;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(26);
        super.requestRebind();
    }
    @Override
    public final void setShowTitle(Boolean ShowTitle) {
        this.mShowTitle = ShowTitle;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(54);
        super.requestRebind();
    }
    /**
     * Bit 0x8 is part of the navigation-icon mask 0x4a, so a new icon is judged again together
     * with showBackIcon.
     */
    public final void setNavigationIcon(Drawable BackIcon) {
        this.mBackIcon = BackIcon;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(41);
        super.requestRebind();
    }
    @Override
    public final void setBackground(Drawable Background) {
        this.mBackground = Background;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }
    @Override
    public final void setTitle(String Title) {
        this.mTitle = Title;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(61);
        super.requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void executeBindings() {
        // Swapping and clearing under the lock means a setter called during binding sets fresh
        // bits for the next pass instead of losing them.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        DQViewModel vm = mVm;
        Boolean showBackIcon = mShowBackIcon;
        Boolean showTitle = mShowTitle;
        Drawable backIcon = mBackIcon;
        Drawable background = mBackground;
        String title = mTitle;
        int statusBarHeight = 0;
        int toolbarTotalHeight = 0;
        // These App values are copied only on a full invalidate, so a later change to them reaches
        // the view only after invalidateAll.
        if ((dirtyFlags & 0x40L) != 0) {
            toolbarTotalHeight = App.toolbarTotalHeight;
            statusBarHeight = App.statusBarHeight;
        }
        View.OnClickListener gOLAPvmLeftClickListener = null;
        Toolbar.OnMenuItemClickListener gOLAPvmMenuItemClickListener = null;
        // With a null view model both listeners stay null and are applied as null, which clears
        // any earlier listeners.
        if ((dirtyFlags & 0x41L) != 0 && vm != null) {
            gOLAPvmMenuItemClickListener = vm.onMenuItemClickListener;
            gOLAPvmLeftClickListener = vm.onNavigationClick;
        }
        boolean showBackIconJavaLangObjectNull = false;
        if ((dirtyFlags & 0x4aL) != 0) {
            showBackIconJavaLangObjectNull = showBackIcon == null;
            // Bits 0x80 through 0x40000 only record branch outcomes for later tests in this
            // method. They are never written back to mDirtyFlags.
            dirtyFlags |= showBackIconJavaLangObjectNull ? 0x400L : 0x200L;
        }
        boolean showTitleJavaLangObjectNull = false;
        if ((dirtyFlags & 0x44L) != 0) {
            showTitleJavaLangObjectNull = showTitle == null;
            dirtyFlags |= showTitleJavaLangObjectNull ? 0x4000L : 0x2000L;
        }
        boolean backgroundJavaLangObjectNull = false;
        if ((dirtyFlags & 0x50L) != 0) {
            backgroundJavaLangObjectNull = background == null;
            dirtyFlags |= backgroundJavaLangObjectNull ? 0x40000L : 0x20000L;
        }
        // a missing showBackIcon counts as true
        boolean backIconShown = false;
        if ((dirtyFlags & 0x4aL) != 0) {
            // The short-circuit keeps a null Boolean from being unboxed. Example: null gives true,
            // while Boolean.FALSE gives false, which sets 0x80 and leaves 0x100 clear.
            backIconShown = showBackIconJavaLangObjectNull || showBackIcon;
            dirtyFlags |= backIconShown ? 0x100L : 0x80L;
        }
        // a missing showTitle counts as true and shows the dividing line
        int dividingLineSize = 0;
        if ((dirtyFlags & 0x44L) != 0) {
            boolean showDividingLine = showTitleJavaLangObjectNull || showTitle;
            dirtyFlags |= showDividingLine ? 0x10000L : 0x8000L;
            if (showDividingLine) {
                // Example: if showTitle is false the size stays 0 and the line is removed. If it
                // is null or true, the size is 0.5dp converted to pixels.
                dividingLineSize = ScreenUtils.dp2px(0.5F);
            }
        }
        // fall back to the default background when none is set
        if ((dirtyFlags & 0x50L) != 0) {
            if (backgroundJavaLangObjectNull) {
                background = AppCompatResources.getDrawable(mboundView0.getContext(), R.drawable.toolbar_bg);
            }
        } else {
            // Nulling here has no effect on the view, because the background is applied only under
            // this same 0x50 mask.
            background = null;
        }
        boolean backIconJavaLangObjectNotNull = false;
        // Bit 0x100 is set only when the icon is shown, so a hidden icon skips the default lookup.
        // Example: showBackIcon true with backIcon null loads ic_back. showBackIcon false makes
        // backIcon null whatever was set.
        if ((dirtyFlags & 0x100L) != 0) {
            backIconJavaLangObjectNotNull = backIcon != null;
            dirtyFlags |= backIconJavaLangObjectNotNull ? 0x1000L : 0x800L;
        }
        // fall back to the default back icon when none is set
        if ((dirtyFlags & 0x100L) != 0) {
            if (!backIconJavaLangObjectNotNull) {
                backIcon = AppCompatResources.getDrawable(mboundView0.getContext(), R.drawable.ic_back);
            }
        } else {
            backIcon = null;
        }
        // The icon passed on is null when it is hidden, or when none of bits 0x2, 0x8 or 0x40
        // changed; in that last case it is not applied anyway.
        Drawable gOLAPPostAndroidToolbarViewSetNavigationIcon = (dirtyFlags & 0x4aL) != 0 && backIconShown ? backIcon : null;

        if ((dirtyFlags & 0x50L) != 0) {
            ViewBindingAdapter.setBackground(this.mboundView0, background);
        }
        if ((dirtyFlags & 0x40L) != 0) {
            ViewBindingAdapter.setPaddingTop(this.mboundView0, statusBarHeight);
            // Padding and height come from the same full-invalidate snapshot, so they always
            // change together.
            this.mboundView0.setHeight(toolbarTotalHeight);
        }
        if ((dirtyFlags & 0x44L) != 0) {
            this.mboundView0.setDividingLineSize(dividingLineSize);
        }
        if ((dirtyFlags & 0x4aL) != 0) {
            this.mboundView0.setNavigationIcon(gOLAPPostAndroidToolbarViewSetNavigationIcon);
        }
        if ((dirtyFlags & 0x41L) != 0) {
            this.mboundView0.setNavigationOnClickListener(gOLAPvmLeftClickListener);
            this.mboundView0.setOnMenuItemClickListener(gOLAPvmMenuItemClickListener);
        }
        // The title is applied as given, null included, whenever bit 0x20 or a full invalidate is
        // pending.
        if ((dirtyFlags & 0x60L) != 0) {
            this.mboundView0.setTitle(title);
        }
    }
    // dirty flag
    public long mDirtyFlags;
}
