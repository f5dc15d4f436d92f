/*
 * Binds a settings row. A fixed label string goes into one TextView, a LiveData value goes into a
 * second, and the click listener goes onto the whole row container. Setters store a value, set a
 * bit and request a rebind. The LiveData is also registered in its setter, and its callbacks set
 * the same bit. executeBindings takes the bits and updates just the views they cover.
 */
package com.zy.app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.MutableLiveData;

public class LayoutSetupItemBindingImpl extends LayoutSetupItemBinding  {

    @NonNull
    public final LinearLayout mboundView0;
    @NonNull
    public final TextView mboundView1;
    @NonNull
    public final TextView mboundView2;

    public LayoutSetupItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings returns the LinearLayout container at index 0, the label at 1 and the
        // LiveData text at 2.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, null));
    }
    private LayoutSetupItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 passed on reserves the single LiveData slot used by setTextLiveData.
        super(bindingComponent, root, 1
            );
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (TextView) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        // The field initializer's all-ones value is replaced by 0x8 here, which requests the first
        // full pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 falls inside 0x9, 0xa and 0xc, so it alone rewrites all three views.
                mDirtyFlags = 0x8L;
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
        // Ids 23, 38 and 5 map to the three setters. Any other id returns false.
        if (23 == variableId) {
            setTextLiveData((MutableLiveData) variable);
        }
        else if (38 == variableId) {
            setText((String) variable);
        }
        else if (5 == variableId) {
            setClickListener((View.OnClickListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public final void setTextLiveData(@Nullable MutableLiveData TextLiveData) {
        // Slot 0 follows the new LiveData from here on, since executeBindings never registers it.
        updateLiveDataRegistration(0, TextLiveData);
        this.mTextLiveData = TextLiveData;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(23);
        super.requestRebind();
    }
    @Override
    public final void setText(@Nullable String Text) {
        this.mText = Text;
        synchronized(this) {
            // Example: setText sets 0x2, which matches 0xa but not 0x9 or 0xc, so only the label
            // is rewritten.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(38);
        super.requestRebind();
    }
    @Override
    public final void setClickListener(@Nullable View.OnClickListener ClickListener) {
        this.mClickListener = ClickListener;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the text LiveData. A fieldId-0 change sets 0x1, which matches only 0x9, so
        // just the second TextView updates.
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
        // Flags are taken and cleared under the lock, so concurrent changes are kept for the next
        // pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        MutableLiveData textLiveData = mTextLiveData;
        String text = mText;
        View.OnClickListener clickListener = mClickListener;
        String textLiveDataGetValue = null;

        if ((dirtyFlags & 0x9L) != 0) {

                if (textLiveData != null) {
                    // read textLiveData.getValue()
                    textLiveDataGetValue = (String) textLiveData.getValue();
                }
        }
        if ((dirtyFlags & 0xcL) != 0) {
            // The listener covers the whole row, and null is passed on as is when none is set.
            this.mboundView0.setOnClickListener(clickListener);
        }
        if ((dirtyFlags & 0xaL) != 0) {
            TextViewBindingAdapter.setText(this.mboundView1, text);
        }
        if ((dirtyFlags & 0x9L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView2, textLiveDataGetValue);
        }
    }
    // dirty bits: 0x1 textLiveData, 0x2 text, 0x4 clickListener, 0x8 one-time bindings
    public long mDirtyFlags = 0xffffffffffffffffL;
}
