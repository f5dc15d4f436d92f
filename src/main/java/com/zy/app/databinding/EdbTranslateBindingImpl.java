/*
 * Binds a translate entry made of a root LinearLayout, an image and a caption text. Setters record
 * dirty bits under the lock and schedule a rebind. executeBindings then applies the click listener
 * to the root, the description to both the image's content description and the caption, and the
 * URL to an image load. Construction sets the invalidate-all bit, so the first pass applies all
 * three.
 */
package com.zy.app.databinding;

import android.view.View;
import com.zy.app.R;

public class EdbTranslateBindingImpl extends EdbTranslateBinding {

    // views
    public final android.widget.LinearLayout mboundView0;
    public final android.widget.ImageView mboundView1;
    public final android.widget.TextView mboundView2;

    public EdbTranslateBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // Three binding slots: the root at 0, the image at 1 and the caption at 2. No extra ids or
        // included layouts need mapping.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, null));
    }
    private EdbTranslateBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.ImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        // Replaces the all-ones initial flags with 0x8, the bit that every mask in executeBindings
        // shares.
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x8L;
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
        // The click listener has no setter, so id 12 sets the field, raises flag 0x1 and notifies
        // inline. Unknown ids return false.
        if (12 == variableId) {
            this.clickListener = (android.view.View.OnClickListener) variable;
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            notifyPropertyChanged(12);
            super.requestRebind();
        }
        else if (29 == variableId) {
            setImageUrl((String) variable);
        }
        else if (58 == variableId) {
            setDescription((String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public final void setImageUrl(String ImageUrl) {
        this.imageUrl = ImageUrl;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(29);
        super.requestRebind();
    }
    public final void setDescription(String Description) {
        this.description = Description;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(58);
        super.requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local field count is 0, so no observable change is ever routed here.
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are copied and cleared under the lock, so a change that lands while
            // binding is in progress schedules another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        android.view.View.OnClickListener clickListener = this.clickListener;
        java.lang.String imageUrl = this.imageUrl;
        java.lang.String description = this.description;

        if ((dirtyFlags & 0x9L) != 0) {

            this.mboundView0.setOnClickListener(clickListener);
        }
        // Mask 0xc is description or invalidate-all. Example: setDescription("x") sets 0x4, so
        // both the image and the caption get "x", while the click listener and the image load are
        // skipped.
        if ((dirtyFlags & 0xcL) != 0) {

            // The content description is applied only when the build SDK level is at least 4; the
            // caption text is set regardless.
            if(getBuildSdkInt() >= 4) {
                this.mboundView1.setContentDescription(description);
            }
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, description);
        }
        if ((dirtyFlags & 0xaL) != 0) {

            // Mask 0xa is imageUrl or invalidate-all. On each such pass, the ic_translate_default
            // drawable is resolved from the image view's context and handed to loadImage together
            // with the URL, which may be null.
            com.dq.base.module.base.bindings.ImageViewBinding.loadImage(this.mboundView1, imageUrl, androidx.appcompat.content.res.AppCompatResources.getDrawable(this.mboundView1.getContext(), R.drawable.ic_translate_default));
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): clickListener
        flag 1 (0x2L): imageUrl
        flag 2 (0x4L): description
        flag 3 (0x8L): invalidate all
    flag mapping end*/
}
