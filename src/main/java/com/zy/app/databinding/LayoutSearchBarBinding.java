/*
 * Declares the search bar layout's binding: the edit field, its container and the cancel text
 * view, plus the click listener and search text LiveData that subclasses bind through the two
 * abstract setters. The 1 passed to super reserves one LiveData slot, which is used for the search
 * text.
 */
package com.zy.app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.MutableLiveData;

import com.dq.base.widget.RoundBgEditTexView;

public abstract class LayoutSearchBarBinding extends ViewDataBinding {
    @NonNull
    public final RoundBgEditTexView searchEdit;
    @NonNull
    public final ConstraintLayout container;
    @NonNull
    public final TextView cancelView;
    /**
     * These fields hold the values last given to the setters, and executeBindings reads these
     * fields rather than the setter arguments.
     */
    public View.OnClickListener mClickListener;
    public MutableLiveData mSearchText;
    public LayoutSearchBarBinding(DataBindingComponent _bindingComponent, View _root
        , RoundBgEditTexView searchEdit
        , ConstraintLayout container
        , TextView cancelView
        ) {
        super((Object) _bindingComponent, _root, 1);
        this.searchEdit = searchEdit;
        this.container = container;
        this.cancelView = cancelView;
    }
    public abstract void setClickListener(@Nullable View.OnClickListener clickListener);
    public abstract void setSearchText(@Nullable MutableLiveData searchText);
}
