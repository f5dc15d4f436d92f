/*
 * Binds a news row, with a thumbnail, a second image, a title and a subtitle, to six variables
 * that are set by id. Each setter stores its value, sets one bit in mDirtyFlags under the object's
 * lock and requests a rebind. executeBindings then takes and clears those bits and pushes only the
 * affected values into the views. The constructor finds the views through mapBindings, then calls
 * invalidateAll so that the first pass writes every view.
 */
package com.zy.app.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.Space;
import android.widget.TextView;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.ImageViewBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.bumptech.glide.load.Transformation;
import com.dq.base.module.base.bindings.ImageViewBinding;
import com.zy.app.R;

public class EdbNewsImgTextBindingImpl extends EdbNewsImgTextBinding  {

    /**
     * Tells mapBindings which slot to use for views it must find by id: R.id.space goes to slot 5,
     * the last of the six slots.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.space, 5);
    }
    public final ConstraintLayout mboundView0;
    public final ImageView mboundView2;

    public EdbNewsImgTextBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Six slots, 0 to 5, match the highest index the private constructor reads.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, null, sViewsWithIds));
    }
    private EdbNewsImgTextBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (ImageView) bindings[1]
            , (TextView) bindings[3]
            , (TextView) bindings[4]
            );
        // the divider is not bound; only its type is checked
        Space bottomDivider = (Space) bindings[5];
        // Clears the tag that mapBindings used to find each bound view; setRootTag gives the root
        // its own tag instead.
        this.thumbnail.setTag(null);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (ImageView) bindings[2];
        this.mboundView2.setTag(null);
        this.titleView.setTag(null);
        this.subtitleView.setTag(null);
        setRootTag(root);
        // Runs last, after every view field is assigned, because the pass it schedules writes to
        // those fields.
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // Replaces the flags rather than ORing into them. 0x40 alone matches every mask in
                // executeBindings (0x41, 0x42, 0x48, 0x50 and 0x64), so every view is rewritten.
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
        // Ids route as 12 click listener, 37 placeholder, 64 transformation, 60 subtitle, 58 title
        // and 30 image URL. Any other id changes nothing and returns false, and a value of the
        // wrong type fails its cast with ClassCastException.
        boolean variableSet = true;
        if (12 == variableId) {
            // Id 12 has no setter here, so its store, flag, notify and rebind are done inline with
            // bit 0x1.
            this.itemClickListener = (View.OnClickListener) variable;
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            notifyPropertyChanged(12);
            super.requestRebind();
        }
        else if (37 == variableId) {
            setPlaceholder((Drawable) variable);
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

    public final void setPlaceholder(Drawable Placeholder) {
        this.placeholderDrawable = Placeholder;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(37);
        super.requestRebind();
    }
    public final void setTransformation(Transformation Transformation) {
        this.imageTransform = Transformation;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(64);
        super.requestRebind();
    }
    public final void setSubtitle(String Subtitle) {
        this.summaryText = Subtitle;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(60);
        super.requestRebind();
    }
    public final void setTitle(String Title) {
        // The title is kept in dateText, and executeBindings writes dateText to titleView.
        this.dateText = Title;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(58);
        super.requestRebind();
    }
    public final void setImageUrl(String ImageUrl) {
        // The URL is kept in authorText, and executeBindings passes authorText to loadImage.
        this.authorText = ImageUrl;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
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
            // Copies and clears the flags in one locked step, so a setter that runs during this
            // pass sets its bit for the next pass and the change is not lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Fields are read into locals after the lock is released. A change that arrives now is
        // picked up either here or by the rebind its setter requested.
        View.OnClickListener itemClickListener = this.itemClickListener;
        Drawable placeholderDrawable = this.placeholderDrawable;
        // Starts at 0, which is View.VISIBLE, and is changed only to GONE below.
        int thumbnailVisible = 0;
        Transformation imageTransform = this.imageTransform;
        String summaryText = this.summaryText;
        String dateText = this.dateText;
        String authorText = this.authorText;

        if ((dirtyFlags & 0x42L) != 0) {
            boolean placeholderMissing = placeholderDrawable == null;
            dirtyFlags |= placeholderMissing ? 0x100L : 0x80L;
            // the drawable view is hidden while there is no drawable
            if (placeholderMissing) {
                thumbnailVisible = View.GONE;
            }
        }
        // 0x64 covers a full rebind (0x40), authorText (0x20) and imageTransform (0x04). For
        // example, setTransformation alone leaves 0x04, and 0x04 & 0x64 is nonzero, so the image
        // loads again with the current URL. The ic_pdf drawable is looked up again on each such
        // pass.
        if ((dirtyFlags & 0x64L) != 0) {
            ImageViewBinding.loadImage(this.thumbnail, authorText, imageTransform, AppCompatResources.getDrawable(thumbnail.getContext(), R.drawable.ic_pdf));
        }
        // 0x41: the click bit or a full rebind attaches the listener to the root layout.
        if ((dirtyFlags & 0x41L) != 0) {
            this.mboundView0.setOnClickListener(itemClickListener);
        }
        // On a placeholder change (0x02) or a full rebind, the drawable and the visibility
        // computed above are applied together to mboundView2. With a null placeholder, that view
        // gets no drawable and is GONE.
        if ((dirtyFlags & 0x42L) != 0) {
            ImageViewBindingAdapter.setImageDrawable(this.mboundView2, placeholderDrawable);
            this.mboundView2.setVisibility(thumbnailVisible);
        }
        // 0x50: the title bit 0x10 or a full rebind.
        if ((dirtyFlags & 0x50L) != 0) {
            TextViewBindingAdapter.setText(this.titleView, dateText);
        }
        // 0x48: the subtitle bit 0x08 or a full rebind writes summaryText to subtitleView.
        if ((dirtyFlags & 0x48L) != 0) {
            TextViewBindingAdapter.setText(this.subtitleView, summaryText);
        }
    }
    // pending changes, one bit per variable; 0x40 requests a full rebind
    public long mDirtyFlags = 0xffffffffffffffffL;
}
