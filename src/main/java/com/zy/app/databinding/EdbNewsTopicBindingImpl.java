/*
 * Binds a topic row to five variables: subtitle (id 57), click handler (id 12), title (id 61),
 * transformation (id 64) and image URL (id 30). Title and subtitle use ids 61 and 57 here, not the
 * 58 and 60 that the other news bindings use, so a caller must set them with these ids. Setters
 * record bits 0x1 to 0x10 in mDirtyFlags, with 0x20 marking a full rebind; executeBindings clears
 * them and updates only the affected views.
 */
package com.zy.app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.bumptech.glide.load.Transformation;
import com.dq.base.module.base.bindings.ImageViewBinding;

public class EdbNewsTopicBindingImpl extends EdbNewsTopicBinding  {

    public final ConstraintLayout mboundView0;

    public EdbNewsTopicBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Four slots: root 0, thumbnail 1, title 2 and subtitle 3. No view is looked up by id
        // alone.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, null, null));
    }
    private EdbNewsTopicBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (ImageView) bindings[1]
            , (TextView) bindings[2]
            , (TextView) bindings[3]
            );
        this.thumbnail.setTag(null);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.titleView.setTag(null);
        this.subtitleView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // 0x20 matches every mask in executeBindings.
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
        boolean variableSet = true;
        // The subtitle has no setter here, so it is stored inline under id 57 and takes bit 0x1.
        if (57 == variableId) {
            this.subtitle = (String) variable;
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            notifyPropertyChanged(57);
            super.requestRebind();
        }
        else if (12 == variableId) {
            setClickHandler((View.OnClickListener) variable);
        }
        else if (61 == variableId) {
            setTitle((String) variable);
        }
        else if (64 == variableId) {
            setTransformation((Transformation) variable);
        }
        else if (30 == variableId) {
            setImageUrl((String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public final void setClickHandler(View.OnClickListener ClickHandler) {
        this.clickHandler = ClickHandler;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        // Notifies id 12, the same id that setVariable routes here.
        notifyPropertyChanged(12);
        super.requestRebind();
    }
    public final void setTitle(String Title) {
        this.title = Title;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(61);
        super.requestRebind();
    }
    public final void setTransformation(Transformation Transformation) {
        this.transformation = Transformation;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(64);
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
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String subtitle = this.subtitle;
        View.OnClickListener clickHandler = this.clickHandler;
        String title = this.title;
        Transformation transformation = this.transformation;
        String imageUrl = this.imageUrl;

        // 0x38 is full 0x20 plus URL 0x10 plus transformation 0x08. loadImage is called here with
        // three arguments, without the ic_pdf drawable that the other news rows pass.
        if ((dirtyFlags & 0x38L) != 0) {
            ImageViewBinding.loadImage(this.thumbnail, imageUrl, transformation);
        }
        // 0x22: the click bit 0x2 or a full rebind.
        if ((dirtyFlags & 0x22L) != 0) {
            this.mboundView0.setOnClickListener(clickHandler);
        }
        // 0x24: the title bit 0x4 or a full rebind.
        if ((dirtyFlags & 0x24L) != 0) {
            TextViewBindingAdapter.setText(this.titleView, title);
        }
        // 0x21: the subtitle bit 0x1 or a full rebind. For example, setVariable(57, "x") sets 0x1,
        // which matches only this mask, so only subtitleView is rewritten.
        if ((dirtyFlags & 0x21L) != 0) {
            TextViewBindingAdapter.setText(this.subtitleView, subtitle);
        }
    }
    // pending changes, one bit per variable; 0x20 requests a full rebind
    public long mDirtyFlags = 0xffffffffffffffffL;
}
