/*
 * Binds the news-comment dialog layout: a send button, a comment input and a text view, with the
 * handler dialog stored in mHandler. Every setter and invalidateAll update dirtyFlags under the
 * object lock and request a rebind. executeBindings then clears the flags and, on a full pass
 * only, attaches the send-button click listener and the input's after-text watcher. A click reads
 * mHandler at that moment, trims the handler's input text and passes it to the handler's callback
 * only when something remains, so changing the handler needs no view update.
 */
package com.zy.app.databinding;

import android.text.TextUtils;
import android.view.View;

import com.zy.app.R;

public class DialogNewsCommentBindingImpl extends DialogNewsCommentBinding implements click.ClickHandler {

    /**
     * Gives the comment input slot 3 in the bindings array, the index the private constructor
     * casts to RoundBgEditTexView.
     */
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.comment_input, 3);
    }
    // OnClickListener Callbacks
    public final click.ClickListener mCallback1;
    // OnTextChanged Callbacks
    public final com.zy.app.generated.callback.AfterTextChanged mCallback3;
    // dirty flag
    public long dirtyFlags = -1L;
    /* flag mapping
        flag 0 (0x1L): handler
        flag 1 (0x2L): null
    flag mapping end*/


    public DialogNewsCommentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // Four slots, 0 to 3: the root LinearLayout, the TextView, the send Button and the comment
        // input.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
    }
    private DialogNewsCommentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (android.widget.Button) bindings[2]
            , (com.dq.base.widget.RoundBgEditTexView) bindings[3]
            , (android.widget.TextView) bindings[1]
            );
        // Clears the layout tags mapBindings used to locate these views, so they are not looked up
        // again.
        this.sendButton.setTag(null);
        this.commentInput.setTag(null);
        ((android.widget.LinearLayout) bindings[0]).setTag(null);
        setRootTag(root);
        // listeners
        mCallback3 = new com.zy.app.generated.callback.AfterTextChanged(this);
        // Source id 2 is handed back to _internalCallbackOnClick, which ignores it because this is
        // the only click listener.
        mCallback1 = new click.ClickListener(this, 2);
        // base binding
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // Assigning rather than OR-ing replaces any pending property bits with the
                // full-pass bit 0x2, which executeBindings tests before wiring listeners.
                dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, including a handler change that executeBindings has
            // no view work for.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Id 24 is the handler variable; any other id returns false so the caller knows the value
        // was not taken.
        if (24 == variableId) {
            setHandler((app.news.detail.NewsCommentDialog) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public final void setHandler(app.news.detail.NewsCommentDialog Handler) {
        // Stored before the flag is set, and read back only when a click arrives.
        this.mHandler = Handler;
            synchronized(this) {
                dirtyFlags |= 0x1L;
            }
            notifyPropertyChanged(24);
            super.requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        // Copying and clearing under the lock means a setter that runs during binding sets a fresh
        // bit for the next pass instead of losing it.
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }

        // Listeners are attached only on the full pass, because both callbacks are fixed objects
        // that never change.
        if ((dirtyFlags & 0x2L) != 0) {

            this.sendButton.setOnClickListener(mCallback1);
            // Only the after-text-changed hook is installed; the before, on-change and
            // inverse-binding slots are passed as null.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.commentInput, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, mCallback3, (androidx.databinding.InverseBindingListener)null);
        }
    }


    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // handler
        app.news.detail.NewsCommentDialog handler = mHandler;
        // handler != null
        boolean handlerJavaLangObjectNull = false;



        // With no handler set, the click is dropped.
        handlerJavaLangObjectNull = (handler) != (null);
        if (handlerJavaLangObjectNull) {

            // For example, "  nice  " becomes "nice", while "   " becomes "" and is stopped by the
            // check below.
            java.lang.String text = handler.binding.commentInput.getText().toString().trim();
            // blank comments are not submitted
            if (!TextUtils.isEmpty(text)) {
                handler.callback.callback(text);
            }
        }
    }
}
