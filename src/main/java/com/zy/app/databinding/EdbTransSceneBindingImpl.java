/*
 * Binds a scene item: the LinearLayoutCompat root gets the click listener, the TextView the title,
 * and the ImageView one of two drawables picked by the highlighted flag. Setters OR a bit into
 * mDirtyFlags and request a rebind. executeBindings takes and clears the bits, resolves the
 * drawable only when the flag or a full rebind is pending, and updates the matching views. The 0x8
 * bit from invalidateAll is in every mask, so the first pass sets all three.
 */
package com.zy.app.databinding;

import android.view.View;
import com.zy.app.R;

public class EdbTransSceneBindingImpl extends EdbTransSceneBinding  {

    public final androidx.appcompat.widget.LinearLayoutCompat mboundView0;
    public final android.widget.TextView mboundView1;
    public final android.widget.ImageView mboundView2;

    // 0x1 click listener, 0x2 title, 0x4 highlighted, 0x8 rebind everything
    public long mDirtyFlags = -1L;

    public EdbTransSceneBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, null));
    }
    private EdbTransSceneBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            );
        this.mboundView0 = (androidx.appcompat.widget.LinearLayoutCompat) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.ImageView) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        // If highlighted is still null, the full first pass picks the normal drawable.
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

    /**
     * Any id other than 12, 61 and 47 returns false and changes nothing.
     */
    @Override
    public final boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // The click listener is stored inline rather than through a setter, with the same flag,
        // notify and rebind steps.
        if (12 == variableId) {
            this.mClickListener = (android.view.View.OnClickListener) variable;
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            notifyPropertyChanged(12);
            super.requestRebind();
        }
        else if (61 == variableId) {
            setTitle((java.lang.String) variable);
        }
        else if (47 == variableId) {
            setHighlighted((java.lang.Boolean) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public final void setTitle(java.lang.String Title) {
        this.mTitle = Title;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(61);
        super.requestRebind();
    }
    public final void setHighlighted(java.lang.Boolean Highlighted) {
        this.mHighlighted = Highlighted;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(47);
        super.requestRebind();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Zeroing under the lock keeps a bit from a setter that runs after this snapshot for
            // the next pass.
            mDirtyFlags = 0;
        }
        android.view.View.OnClickListener clickListener = mClickListener;
        java.lang.String title = mTitle;
        java.lang.Boolean highlighted = mHighlighted;
        boolean highlightedBoolean = false;
        android.graphics.drawable.Drawable sceneDrawable = null;

        // 0xc is the highlighted bit 0x4 plus the rebind bit 0x8. A null Boolean unboxes to false,
        // so null and false both select ic_scene_normal. The drawable is loaded from the image
        // view's context on each such pass.
        if ((dirtyFlags & 0xcL) != 0) {
            // read highlighted.booleanValue()
            highlightedBoolean = androidx.databinding.ViewDataBinding.safeUnbox(highlighted);
            if((dirtyFlags & 0xcL) != 0) {
                if(highlightedBoolean) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }
            // one drawable for the highlighted scene, another for the normal one
            sceneDrawable = ((highlightedBoolean) ? (androidx.appcompat.content.res.AppCompatResources.getDrawable(mboundView2.getContext(), R.drawable.ic_scene_selected)) : (androidx.appcompat.content.res.AppCompatResources.getDrawable(mboundView2.getContext(), R.drawable.ic_scene_normal)));
        }
        if ((dirtyFlags & 0x9L) != 0) {
            this.mboundView0.setOnClickListener(clickListener);
        }
        if ((dirtyFlags & 0xaL) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, title);
        }
        // Example: setHighlighted(true) leaves 0x4, which matches 0xc here but not 0x9 or 0xa, so
        // only the image changes, to ic_scene_selected.
        if ((dirtyFlags & 0xcL) != 0) {
            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.mboundView2, sceneDrawable);
        }
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
