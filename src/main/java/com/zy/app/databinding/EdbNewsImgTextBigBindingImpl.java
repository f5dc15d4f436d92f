/*
 * Binds a ten-view card to fifteen variables: text, click listeners, two image URLs each paired
 * with a Glide Transformation, a thumbnail drawable and a favorite flag. Each setter stores its
 * value, ORs in one dirty bit from 0x1 to 0x4000 and requests a rebind. executeBindings takes and
 * clears the bits under the lock and updates only the views whose masks meet them; 0x8000 stands
 * for a full rebind and is in every mask. Two values also decide visibility: a null thumbnail and
 * an empty summary each switch views to GONE.
 */
package com.zy.app.databinding;

import android.view.View;

import com.zy.app.R;

public class EdbNewsImgTextBigBindingImpl extends EdbNewsImgTextBigBinding  {

    /**
     * bannerContainer carries no binding expression; it is located by id into slot 9 and passed to
     * the superclass as a FrameLayout.
     */
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.bannerContainer, 9);
    }
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    public final android.widget.ImageView thumbnailView;
    public final android.widget.TextView summaryView;
    public final android.widget.CheckBox favoriteView;
    public final android.widget.ImageView menuView;

    public EdbNewsImgTextBigBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // Ten slots: slots 0 to 8 are found by binding tag, and slot 9 comes from the id table
        // above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, null, sViewsWithIds));
    }
    private EdbNewsImgTextBigBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots 4, 2, 9, 1 and 6 go to the superclass constructor; slots 0, 3, 5, 7 and 8 become
        // fields here.
        super(bindingComponent, root
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.FrameLayout) bindings[9]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[6]
            );
        // Each tagged view has its tag cleared after mapping; slot 9, found by id, is not touched.
        this.bannerView.setTag(null);
        this.avatarView.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.thumbnailView = (android.widget.ImageView) bindings[3];
        this.thumbnailView.setTag(null);
        this.summaryView = (android.widget.TextView) bindings[5];
        this.summaryView.setTag(null);
        this.favoriteView = (android.widget.CheckBox) bindings[7];
        this.favoriteView.setTag(null);
        this.menuView = (android.widget.ImageView) bindings[8];
        this.menuView.setTag(null);
        this.titleView.setTag(null);
        this.subtitleView.setTag(null);
        setRootTag(root);
        // invalidateAll replaces the all-ones field initializer with 0x8000, so the first pass
        // binds every view.
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // This is assignment, not |=: pending bits are replaced by 0x8000, which every
                // mask contains.
                mDirtyFlags = 0x8000L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        // True while any bit is set, read under the same lock the setters use.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Routes by variable id to a setter; id 17 has no setter and is stored inline with bit 0x1.
     * Unknown ids return false and change nothing, and a value of the wrong type makes the cast
     * throw ClassCastException.
     */
    public final boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        if (17 == variableId) {
            this.thumbnailClickListener = (android.view.View.OnClickListener) variable;
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            notifyPropertyChanged(17);
            super.requestRebind();
        }
        else if (50 == variableId) {
            setBannerUrl((java.lang.String) variable);
        }
        else if (37 == variableId) {
            setThumbnail((android.graphics.drawable.Drawable) variable);
        }
        else if (18 == variableId) {
            setItemClickListener((android.view.View.OnClickListener) variable);
        }
        else if (19 == variableId) {
            setMenuListener((android.view.View.OnClickListener) variable);
        }
        else if (64 == variableId) {
            setAvatarTransform((com.bumptech.glide.load.Transformation) variable);
        }
        else if (10 == variableId) {
            setFavoriteListener((android.view.View.OnClickListener) variable);
        }
        else if (58 == variableId) {
            setTitle((java.lang.String) variable);
        }
        else if (12 == variableId) {
            setRootClickListener((android.view.View.OnClickListener) variable);
        }
        else if (25 == variableId) {
            setFavoriteLabel((java.lang.String) variable);
        }
        else if (52 == variableId) {
            setImageTransform((com.bumptech.glide.load.Transformation) variable);
        }
        else if (33 == variableId) {
            setFavorite((java.lang.Boolean) variable);
        }
        else if (51 == variableId) {
            setSummary((java.lang.String) variable);
        }
        else if (60 == variableId) {
            setSubtitle((java.lang.String) variable);
        }
        else if (30 == variableId) {
            setAvatarUrl((java.lang.String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Every setter follows one pattern: store the field, OR in its own bit (here 0x40), notify
     * with the id used in setVariable and request a rebind. Each bit is unique, so a mask can name
     * exactly the inputs of one view update.
     */
    public final void setFavoriteListener(android.view.View.OnClickListener FavoriteListener) {
        this.favoriteListener = FavoriteListener;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(10);
        super.requestRebind();
    }
    public final void setRootClickListener(android.view.View.OnClickListener RootClickListener) {
        this.rootClickListener = RootClickListener;
        synchronized(this) {
            mDirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(12);
        super.requestRebind();
    }
    public final void setItemClickListener(android.view.View.OnClickListener ItemClickListener) {
        this.itemClickListener = ItemClickListener;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(18);
        super.requestRebind();
    }
    public final void setMenuListener(android.view.View.OnClickListener MenuListener) {
        this.menuListener = MenuListener;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(19);
        super.requestRebind();
    }
    public final void setFavoriteLabel(java.lang.String FavoriteLabel) {
        this.favoriteLabel = FavoriteLabel;
        synchronized(this) {
            mDirtyFlags |= 0x200L;
        }
        notifyPropertyChanged(25);
        super.requestRebind();
    }
    public final void setAvatarUrl(java.lang.String AvatarUrl) {
        this.avatarUrl = AvatarUrl;
        synchronized(this) {
            mDirtyFlags |= 0x4000L;
        }
        notifyPropertyChanged(30);
        super.requestRebind();
    }
    public final void setFavorite(java.lang.Boolean Favorite) {
        this.favorite = Favorite;
        synchronized(this) {
            mDirtyFlags |= 0x800L;
        }
        notifyPropertyChanged(33);
        super.requestRebind();
    }
    public final void setBannerUrl(java.lang.String BannerUrl) {
        this.bannerUrl = BannerUrl;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(50);
        super.requestRebind();
    }
    public final void setThumbnail(android.graphics.drawable.Drawable Thumbnail) {
        this.thumbnail = Thumbnail;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(37);
        super.requestRebind();
    }
    /**
     * avatarTransform (0x20) only takes effect together with avatarUrl, since both are arguments
     * of the avatar load.
     */
    public final void setAvatarTransform(com.bumptech.glide.load.Transformation AvatarTransform) {
        this.avatarTransform = AvatarTransform;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(64);
        super.requestRebind();
    }
    public final void setTitle(java.lang.String Title) {
        this.title = Title;
        synchronized(this) {
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(58);
        super.requestRebind();
    }
    public final void setSummary(java.lang.String Summary) {
        this.summary = Summary;
        synchronized(this) {
            mDirtyFlags |= 0x1000L;
        }
        notifyPropertyChanged(51);
        super.requestRebind();
    }
    /**
     * imageTransform (0x400) pairs with bannerUrl in the banner load.
     */
    public final void setImageTransform(com.bumptech.glide.load.Transformation ImageTransform) {
        this.imageTransform = ImageTransform;
        synchronized(this) {
            mDirtyFlags |= 0x400L;
        }
        notifyPropertyChanged(52);
        super.requestRebind();
    }
    public final void setSubtitle(java.lang.String Subtitle) {
        this.subtitle = Subtitle;
        synchronized(this) {
            mDirtyFlags |= 0x2000L;
        }
        notifyPropertyChanged(60);
        super.requestRebind();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The bits are taken and zeroed together under the lock, so a setter running during
            // the pass marks the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Each field is read once into a local, so the pass works from one snapshot even if a
        // setter runs meanwhile.
        android.view.View.OnClickListener thumbnailClickListener = this.thumbnailClickListener;
        java.lang.String bannerUrl = this.bannerUrl;
        android.graphics.drawable.Drawable thumbnail = this.thumbnail;
        android.view.View.OnClickListener itemClickListener = this.itemClickListener;
        android.view.View.OnClickListener menuListener = this.menuListener;
        com.bumptech.glide.load.Transformation avatarTransform = this.avatarTransform;
        android.view.View.OnClickListener favoriteListener = this.favoriteListener;
        java.lang.String title = this.title;
        android.view.View.OnClickListener rootClickListener = this.rootClickListener;
        java.lang.String favoriteLabel = this.favoriteLabel;
        com.bumptech.glide.load.Transformation imageTransform = this.imageTransform;
        java.lang.Boolean favorite = this.favorite;
        java.lang.String summary = this.summary;
        java.lang.String subtitle = this.subtitle;
        java.lang.String avatarUrl = this.avatarUrl;
        int thumbnailGoneMThumbnailViewVISIBLE = 0;
        boolean thumbnailNull = false;
        boolean favoriteBoolean0 = false;
        int summaryEmptyGoneVISIBLE = 0;
        boolean summaryEmpty = false;

        // On bit 0x4 or 0x8000, a null thumbnail gives GONE and any drawable gives VISIBLE. The
        // drawable is still applied below, so null also clears the image.
        if ((dirtyFlags & 0x8004L) != 0) {
            thumbnailNull = (thumbnail) == (null);
            if((dirtyFlags & 0x8004L) != 0) {
                if(thumbnailNull) {
                        dirtyFlags |= 0x80000L;
                }
                else {
                        dirtyFlags |= 0x40000L;
                }
            }


                // read (thumbnail) == (null) ? View.GONE : View.VISIBLE
                thumbnailGoneMThumbnailViewVISIBLE = ((thumbnailNull) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
        }
        // safeUnbox turns a null favorite into false, so favoriteView then shows unchecked.
        if ((dirtyFlags & 0x8800L) != 0) {

                // read androidx.databinding.ViewDataBinding.safeUnbox(favorite)
                favoriteBoolean0 = androidx.databinding.ViewDataBinding.safeUnbox(favorite);
        }
        // TextUtils.isEmpty is true for null and for "", so either one hides the summary; "Intro"
        // gives VISIBLE.
        if ((dirtyFlags & 0x9000L) != 0) {

                // read TextUtils.isEmpty(summary)
                summaryEmpty = android.text.TextUtils.isEmpty(summary);
            if((dirtyFlags & 0x9000L) != 0) {
                if(summaryEmpty) {
                        dirtyFlags |= 0x20000L;
                }
                else {
                        dirtyFlags |= 0x10000L;
                }
            }


                // read TextUtils.isEmpty(summary) ? View.GONE : View.VISIBLE
                summaryEmptyGoneVISIBLE = ((summaryEmpty) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
        }

        // The same itemClickListener goes on both bannerView and summaryView.
        if ((dirtyFlags & 0x8008L) != 0) {

            this.bannerView.setOnClickListener(itemClickListener);
            this.summaryView.setOnClickListener(itemClickListener);
        }
        // bannerView takes the summary's visibility: with an empty summary, both it and
        // summaryView are GONE whatever bannerUrl holds.
        if ((dirtyFlags & 0x9000L) != 0) {

            this.bannerView.setVisibility(summaryEmptyGoneVISIBLE);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.summaryView, summary);
            this.summaryView.setVisibility(summaryEmptyGoneVISIBLE);
        }
        // Mask 0x8402 joins bannerUrl (0x2), imageTransform (0x400) and the full-rebind bit, so a
        // change to either one reloads the banner.
        if ((dirtyFlags & 0x8402L) != 0) {

            com.dq.base.module.base.bindings.ImageViewBinding.loadImage(this.bannerView, bannerUrl, imageTransform);
        }
        // Likewise, mask 0xc020 joins avatarUrl (0x4000) and avatarTransform (0x20).
        if ((dirtyFlags & 0xc020L) != 0) {

            com.dq.base.module.base.bindings.ImageViewBinding.loadImage(this.avatarView, avatarUrl, avatarTransform);
        }
        // The root click listener has its own bit, 0x100, apart from the item listener.
        if ((dirtyFlags & 0x8100L) != 0) {

            this.rootLayout.setOnClickListener(rootClickListener);
        }
        if ((dirtyFlags & 0x8001L) != 0) {

            // thumbnailView's listener (0x1) and its drawable (0x4) use separate bits.
            this.thumbnailView.setOnClickListener(thumbnailClickListener);
        }
        // Example: setThumbnail(null) leaves only 0x4 pending. 0x4 & 0x8004 is nonzero, so
        // thumbnailView is cleared and set GONE, while 0x4 & 0x8402 is zero and the banner is not
        // reloaded.
        if ((dirtyFlags & 0x8004L) != 0) {

            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.thumbnailView, thumbnail);
            this.thumbnailView.setVisibility(thumbnailGoneMThumbnailViewVISIBLE);
        }
        // favoriteView is a CheckBox whose checked state (0x800), listener (0x40) and label
        // (0x200) are updated independently.
        if ((dirtyFlags & 0x8800L) != 0) {

            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.favoriteView, favoriteBoolean0);
        }
        if ((dirtyFlags & 0x8040L) != 0) {

            this.favoriteView.setOnClickListener(favoriteListener);
        }
        if ((dirtyFlags & 0x8200L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.favoriteView, favoriteLabel);
        }
        // menuView only receives a click listener; no value is bound to it.
        if ((dirtyFlags & 0x8010L) != 0) {

            this.menuView.setOnClickListener(menuListener);
        }
        if ((dirtyFlags & 0x8080L) != 0) {

            // title and subtitle are set through the text adapter on views the superclass holds.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleView, title);
        }
        // Subtitle bit 0x2000 plus 0x8000 gives mask 0xa000.
        if ((dirtyFlags & 0xa000L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.subtitleView, subtitle);
        }
    }

    /**
     * Always false: no observable fields are registered, so only setter calls lead to rebinds.
     */
    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    // dirty bits of the variables awaiting a rebind
    public long mDirtyFlags = 0xffffffffffffffffL;
}
