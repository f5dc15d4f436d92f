/*
 * Binds a search bar layout. The searchText LiveData fills the edit field, the click listener goes
 * on the cancel view, and the container gets a top padding equal to App.statusBarHeight. Setters
 * record the value, set a bit in mDirtyFlags and request a rebind, and executeBindings takes the
 * bits and refreshes only the matching views. The search text LiveData is registered inside its
 * setter, and the text watcher and padding are applied only in the one-time 0x4 pass.
 */
package com.zy.app.databinding;

import login.CallbackAdapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;
import androidx.lifecycle.MutableLiveData;

import com.dq.base.App;
import com.dq.base.widget.RoundBgEditTexView;

public class LayoutSearchBarBindingImpl extends LayoutSearchBarBinding  {

    // inverse-binding listener for the search text; not assigned in this class
    public CallbackAdapter mboundView0;

    /**
     * This constructor sets only the superclass fields, so the flags stay at their default of
     * zero. The bindings-array constructor calls it and then adds the tags, the adapter and the
     * first rebind.
     */
    public LayoutSearchBarBindingImpl(DataBindingComponent bindingComponent, View root, RoundBgEditTexView searchEdit,
            ConstraintLayout container, TextView cancelView) {
        super(bindingComponent, root, searchEdit, container, cancelView);
    }

    public LayoutSearchBarBindingImpl(DataBindingComponent bindingComponent, View root) {
        // mapBindings yields the container at index 0, the edit field at 1 and the cancel view at
        // 2.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, null));
    }

    private LayoutSearchBarBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        this(bindingComponent, root, (RoundBgEditTexView) bindings[1], (ConstraintLayout) bindings[0],
                (TextView) bindings[2]);
        // Created with this binding and id 1, then passed as the last argument of setTextWatcher
        // in the one-time pass, with the other three hooks null.
        this.mboundView0 = new CallbackAdapter(this, 1);
        // The field has no initializer. This -1 is overwritten straight away by invalidateAll,
        // which sets 0x4.
        mDirtyFlags = -1L;
        this.searchEdit.setTag(null);
        this.container.setTag(null);
        this.cancelView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 lies in all three masks executeBindings uses (0x4, 0x5 and 0x6), so it alone
                // forces a full pass.
                mDirtyFlags = 0x4L;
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

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 7 is the click listener and id 58 the search text. Any other id returns false.
        if (7 == variableId) {
            setClickListener((View.OnClickListener) variable);
        }
        else if (58 == variableId) {
            setSearchText((MutableLiveData) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public final void setClickListener(@Nullable View.OnClickListener ClickListener) {
        this.mClickListener = ClickListener;
        synchronized(this) {
            // Bit 0x2 matches only 0x6, so a new listener just replaces the cancel view's click
            // handler.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(7);
        super.requestRebind();
    }
    @Override
    public final void setSearchText(@Nullable MutableLiveData SearchText) {
        // Slot 0 is moved to the new LiveData here, before the field is stored, because
        // executeBindings never registers it.
        updateLiveDataRegistration(0, SearchText);
        this.mSearchText = SearchText;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(58);
        super.requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0, the search text, is the only slot. A fieldId-0 change sets 0x1, which matches
        // 0x5, so the edit field text is rewritten.
        switch (localFieldId) {
            case 0 :
                if (fieldId == 0) {
                    synchronized(this) {
                        mDirtyFlags |= 0x1L;
                    }
                    return true;
                }
                return false;
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        // Flags are swapped out under the lock, so bits raised during the pass wait for the next
        // one.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        View.OnClickListener clickListener = mClickListener;
        int containerAndroidPaddingTop = 0;
        MutableLiveData searchText = mSearchText;
        String searchTextGetValue = null;

        // The status bar height is read only in the one-time pass, so a later change to
        // App.statusBarHeight shows up only after another invalidateAll.
        if ((dirtyFlags & 0x4L) != 0) {
                // read com.dq.base.App.statusBarHeight
                containerAndroidPaddingTop = App.statusBarHeight;
        }
        if ((dirtyFlags & 0x5L) != 0) {

                if (searchText != null) {
                    // read searchText.getValue()
                    searchTextGetValue = (String) searchText.getValue();
                }
        }
        // Example: setSearchText sets 0x1. Since 0x1 & 0x5 is 1 and 0x1 & 0x4 is 0, the text is
        // written while the watcher and padding stay as they are.
        if ((dirtyFlags & 0x5L) != 0) {
            TextViewBindingAdapter.setText(this.searchEdit, searchTextGetValue);
        }
        if ((dirtyFlags & 0x4L) != 0) {
            TextViewBindingAdapter.setTextWatcher(this.searchEdit, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, mboundView0);
            ViewBindingAdapter.setPaddingTop(this.container, containerAndroidPaddingTop);
        }
        if ((dirtyFlags & 0x6L) != 0) {
            // The listener is passed on as is, including null when none has been set.
            this.cancelView.setOnClickListener(clickListener);
        }
    }
    // dirty bits: 0x1 searchText, 0x2 clickListener, 0x4 one-time bindings
    public long mDirtyFlags;
}
