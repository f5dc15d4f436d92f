/*
 * Binds a PDF news row to five variables. A click listener goes to the root layout, title and
 * subtitle go to their text views, and an image URL and a transformation are loaded into the
 * thumbnail together. Each setter records its change as one bit in mDirtyFlags and requests a
 * rebind; executeBindings takes and clears the bits under the lock and updates only views whose
 * inputs changed. The bits are 0x1 click, 0x2 transformation, 0x4 subtitle, 0x8 title, 0x10 image
 * URL and 0x20 full rebind.
 */
package com.zy.app.databinding;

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

import com.bumptech.glide.load.Transformation;
import com.dq.base.module.base.bindings.ImageViewBinding;
import com.zy.app.R;

public class EdbNewsPdfBindingImpl extends EdbNewsPdfBinding  {

    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Maps R.id.space to slot 4 so that mapBindings can place it.
        sViewsWithIds.put(R.id.space, 4);
    }
    public final ConstraintLayout mboundView0;

    public EdbNewsPdfBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Five slots: root 0, thumbnail 1, title 2, subtitle 3 and space 4.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
    }
    private EdbNewsPdfBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (ImageView) bindings[1]
            , (TextView) bindings[2]
            , (TextView) bindings[3]
            );
        // the divider is not bound; only its type is checked
        Space bottomDivider = (Space) bindings[4];
        this.thumbnail.setTag(null);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.titleView.setTag(null);
        this.subtitleView.setTag(null);
        setRootTag(root);
        // Called last, so the first pass sees every view field assigned.
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // 0x20 alone matches all four masks in executeBindings.
                mDirtyFlags = 0x20L;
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
        // Ids are 12 click, 64 transformation, 60 subtitle, 58 title and 30 image URL. Unknown ids
        // return false and change nothing, and a value of the wrong type fails its cast.
        boolean variableSet = true;
        if (12 == variableId) {
            // Id 12 has no setter here, so its store, flag, notify and rebind are done inline.
            this.clickHandler = (View.OnClickListener) variable;
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            notifyPropertyChanged(12);
            super.requestRebind();
        }
        else if (64 == variableId) {
            setTransformation((Transformation) variable);
        }
        else if (60 == variableId) {
            setSubtitle((String) variable);
        }
        else if (58 == variableId) {
            setTitle((String) variable);
        }
        else if (30 == variableId) {
            setImageUrl((String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public final void setTransformation(Transformation Transformation) {
        this.transformation = Transformation;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(64);
        super.requestRebind();
    }
    public final void setSubtitle(String Subtitle) {
        this.subtitle = Subtitle;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(60);
        super.requestRebind();
    }
    public final void setTitle(String Title) {
        this.title = Title;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(58);
        super.requestRebind();
    }
    public final void setImageUrl(String ImageUrl) {
        this.imageUrl = ImageUrl;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(30);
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
            // Taking and clearing the flags under one lock keeps a concurrent setter's bit for the
            // next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        View.OnClickListener clickHandler = this.clickHandler;
        Transformation transformation = this.transformation;
        String subtitle = this.subtitle;
        String title = this.title;
        String imageUrl = this.imageUrl;
        // 0x32 is the full rebind 0x20 plus image URL 0x10 plus transformation 0x02, so a change
        // to either input reloads the image with both current values. A title change (0x08) does
        // not match, so it leaves the image alone.
        if ((dirtyFlags & 0x32L) != 0) {
            ImageViewBinding.loadImage(this.thumbnail, imageUrl, transformation, AppCompatResources.getDrawable(thumbnail.getContext(), R.drawable.ic_pdf));
        }
        // 0x21: the click bit or a full rebind. A null handler is also passed to
        // setOnClickListener.
        if ((dirtyFlags & 0x21L) != 0) {
            this.mboundView0.setOnClickListener(clickHandler);
        }
        // 0x28: the title bit 0x8 or a full rebind.
        if ((dirtyFlags & 0x28L) != 0) {
            TextViewBindingAdapter.setText(this.titleView, title);
        }
        // 0x24: the subtitle bit 0x4 or a full rebind.
        if ((dirtyFlags & 0x24L) != 0) {
            TextViewBindingAdapter.setText(this.subtitleView, subtitle);
        }
    }
    // pending changes, one bit per variable; 0x20 requests a full rebind
    public long mDirtyFlags = 0xffffffffffffffffL;
}
