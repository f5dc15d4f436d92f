/*
 * Binds a news pop-up dialog to a NewsDialog and four text values. Each setter stores its value,
 * marks its own bit and requests a rebind, and executeBindings updates only the views whose bit,
 * or the full-rebind bit 0x20, is set. The dialog doubles as the check box's change listener.
 * Click 1 opens the article detail screen for the dialog's popItem and dismisses; click 2 calls
 * dismissAndNotifyCancel.
 */
package com.zy.app.databinding;

import click.ClickHandler;
import click.ClickListener;

import android.content.Context;
import android.content.Intent;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.CompoundButtonBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.dq.base.widget.RoundBgTextView;
import com.zy.app.R;
import com.zy.app.module.main.NewsDialog;
import com.zy.app.module.news.NewsDetail2Activity;

public class DialogNewsBindingImpl extends DialogNewsBinding implements ClickHandler {

    /**
     * Slots 8 and 9 hold views with ids but no bindings; slot 8 becomes the last view handed to
     * the superclass.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.v_divider, 8);
        sViewsWithIds.put(2131362564, 9);
    }
    // views
    public final TextView contentView;
    // listeners
    public final ClickListener closeListener;
    public final ClickListener detailListener;

    // bits 0-4: dialog, content, title, author, subtitle changed; bit 5: full rebind
    public long dirtyFlags = -1;

    public DialogNewsBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10,
                 null, sViewsWithIds));
    }
    /**
     * Slots 1 and 3 to 7 go to the superclass's view fields, slot 2 stays here as the content
     * view, and slot 0 is the root layout.
     */
    private DialogNewsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (RoundBgTextView) bindings[5]
            , (CheckBox) bindings[6]
            , (ImageView) bindings[7]
            , (TextView) bindings[4]
            , (TextView) bindings[3]
            , (TextView) bindings[1]
            , (View) bindings[8]
            );
        this.detailView.setTag(null);
        this.checkBox.setTag(null);
        this.closeView.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        this.contentView = (TextView) bindings[2];
        this.contentView.setTag(null);
        this.subtitleView.setTag(null);
        this.authorView.setTag(null);
        this.titleView.setTag(null);
        setRootTag(root);
        // listeners
        closeListener = new ClickListener(this, 2);
        detailListener = new ClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // 0x20 is the full-rebind bit; every mask in executeBindings includes it, so one
                // full pass sets every view.
                dirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public final boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Each recognized variable id is routed to its setter; an unknown id returns false, and a
        // value of the wrong type fails the cast.
        if (24 == variableId) {
            setDialog((NewsDialog) variable);
        }
        else if (56 == variableId) {
            setContent((String) variable);
        }
        else if (61 == variableId) {
            setTitle((String) variable);
        }
        else if (60 == variableId) {
            setAuthor((String) variable);
        }
        else if (58 == variableId) {
            setSubtitle((String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public final void setDialog(NewsDialog Dialog) {
        this.mDialog = Dialog;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(24);
        super.requestRebind();
    }
    @Override
    public final void setContent(String Content) {
        this.mContent = Content;
        synchronized(this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(56);
        super.requestRebind();
    }
    @Override
    public final void setTitle(String Title) {
        this.mTitle = Title;
        synchronized(this) {
            dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(61);
        super.requestRebind();
    }
    @Override
    public final void setAuthor(String Author) {
        this.mAuthor = Author;
        synchronized(this) {
            dirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(60);
        super.requestRebind();
    }
    @Override
    public final void setSubtitle(String Subtitle) {
        this.mSubtitle = Subtitle;
        synchronized(this) {
            dirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(58);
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
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        NewsDialog dialog = mDialog;
        String content = mContent;
        String title = mTitle;
        String author = mAuthor;
        String subtitle = mSubtitle;
        // The listeners are fixed objects, so they are attached only on a full rebind.
        if ((dirtyFlags & 0x20L) != 0) {
            this.detailView.setOnClickListener(detailListener);
            this.closeView.setOnClickListener(closeListener);
        }
        // Each mask is the field's own bit plus 0x20. For example, setTitle sets 0x4, and 0x4 &
        // 0x24 is non-zero while 0x4 & 0x21, 0x22, 0x30 and 0x28 are zero, so that pass refreshes
        // only the title view.
        if ((dirtyFlags & 0x21L) != 0) {
            // The dialog itself serves as the check box's change listener; a null dialog passes a
            // null listener.
            CompoundButtonBindingAdapter.setListeners(this.checkBox, dialog, null);
        }
        if ((dirtyFlags & 0x22L) != 0) {
            TextViewBindingAdapter.setText(this.contentView, content);
        }
        if ((dirtyFlags & 0x30L) != 0) {
            TextViewBindingAdapter.setText(this.subtitleView, subtitle);
        }
        if ((dirtyFlags & 0x28L) != 0) {
            TextViewBindingAdapter.setText(this.authorView, author);
        }
        if ((dirtyFlags & 0x24L) != 0) {
            TextViewBindingAdapter.setText(this.titleView, title);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId , View callbackArg_0) {
        // dialog
        NewsDialog dialog = mDialog;


        switch(sourceId) {
            case 2: {
                // dialog
                dialog = mDialog;


                // dialog != null
                boolean dialogJavaLangObjectNull = (dialog) != (null);
                if (dialogJavaLangObjectNull) {


                    dialog.dismissAndNotifyCancel();
                }
                break;
            }
            case 1: {
                // dialog
                dialog = mDialog;


                // dialog != null
                boolean dialogJavaLangObjectNull1 = (dialog) != (null);
                if (dialogJavaLangObjectNull1) {
                    // open the article detail screen, then close the dialog
                    Context context = dialog.getContext();
                    // dialog.popItem must be non-null here or the tap throws. The context comes from
                    // the dialog and is used before dismiss.
                    String articleId = dialog.popItem.articleId;
                    Intent intent = new Intent(context, NewsDetail2Activity.class);
                    intent.putExtras(NewsDetail2Activity.argsFor(articleId));
                    context.startActivity(intent);
                    dialog.dismiss();
                }
                break;
            }
        }
    }
}
