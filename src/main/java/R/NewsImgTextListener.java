/*
 * Listens to an Epoxy news item shown with the large image-and-text layout and ties the shown
 * binding to its ColumnData. On bind the binding is tagged with the column and added to vm.models.
 * On click it is tagged again and published through vm.errorState. Both methods ignore bindings of
 * any other layout.
 */
package R;

import android.view.View;

import com.airbnb.epoxy.DataBindingEpoxyModel;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelClickListener;
import com.zy.app.R;
import com.zy.app.databinding.EdbNewsImgTextBigBinding;
import com.zy.app.model.response.ColumnData;
import com.zy.app.module.news.vm.BaseNewsListVM;

public final class NewsImgTextListener implements OnModelClickListener, OnModelBoundListener {
    public final BaseNewsListVM vm;
    public final ColumnData column;

    public NewsImgTextListener(BaseNewsListVM vm, ColumnData column) {
        this.vm = vm;
        this.column = column;
    }

    @Override
    public void onClick(EpoxyModel model, Object parentView, View clickedView, int position) {
        // parentView is cast to DataBindingHolder, so this listener fits only data-binding Epoxy
        // models.
        DataBindingEpoxyModel.DataBindingHolder dataBindingHolder = (DataBindingEpoxyModel.DataBindingHolder) parentView;
        vm.getClass();
        if (dataBindingHolder.getDataBinding() instanceof EdbNewsImgTextBigBinding) {
            EdbNewsImgTextBigBinding edbNewsImgTextBigBinding = (EdbNewsImgTextBigBinding) dataBindingHolder.getDataBinding();
            // The tag lets code that holds only contentView find the column through
            // R.id.tag_column.
            edbNewsImgTextBigBinding.contentView.setTag(R.id.tag_column, column);
            vm.errorState.setValue(edbNewsImgTextBigBinding);
        }
    }

    @Override
    public void onModelBound(EpoxyModel model, Object boundObject, int position) {
        DataBindingEpoxyModel.DataBindingHolder dataBindingHolder = (DataBindingEpoxyModel.DataBindingHolder) boundObject;
        vm.getClass();
        if (dataBindingHolder.getDataBinding() instanceof EdbNewsImgTextBigBinding) {
            EdbNewsImgTextBigBinding edbNewsImgTextBigBinding = (EdbNewsImgTextBigBinding) dataBindingHolder.getDataBinding();
            edbNewsImgTextBigBinding.contentView.setTag(R.id.tag_column, column);
            vm.models.add(edbNewsImgTextBigBinding);
        }
    }
}
