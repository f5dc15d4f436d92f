/*
 * Base binding for a PDF screen's layout, holding its recycler view and the PdfVM variable that a
 * subclass binds.
 */
package com.zy.app.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.airbnb.epoxy.EpoxyRecyclerView;
import com.zy.app.module.pdf.vm.PdfVM;

public abstract class ActivityPdfBinding extends ViewDataBinding {
    public PdfVM mPdfVM;
    public final EpoxyRecyclerView pdfRecyclerView;

    public ActivityPdfBinding(DataBindingComponent bindingComponent, View root, EpoxyRecyclerView pdfRecyclerView) {
        // 3 is the number of observed local fields the base class reserves.
        super((Object) bindingComponent, root, 3);
        this.pdfRecyclerView = pdfRecyclerView;
    }
}
