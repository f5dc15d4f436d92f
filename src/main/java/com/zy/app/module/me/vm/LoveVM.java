/*
 * Shows the user's collected items as an Epoxy list with a switchable multi-select mode.
 * loadCollectList marks the list as refreshing and sends the myCollectList request, whose response
 * goes to LoveListCallback. buildItems rebuilds every row from the items field each time it runs,
 * and reads selectMode to set each row's edit state and background. toggleSelectMode flips
 * selectMode, retitles the menu item and rebuilds the rows. An empty result turns select mode off
 * and raises emptyState.
 */
package com.zy.app.module.me.vm;

import app.listeners.MultiClickListener;

import callback.LoveListCallback;

import android.app.Application;
import android.graphics.Color;
import android.view.MenuItem;

import androidx.annotation.ColorInt;
import androidx.annotation.NonNull;
import androidx.lifecycle.DQCommonViewModel;
import androidx.lifecycle.MutableLiveData;

import app.callbacks.MultiCallback;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.WrappedEpoxyModelCheckedChangeListener;
import com.bumptech.glide.load.MultiTransformation;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.dq.base.utils.ScreenUtils;
import com.dq.base.widget.RoundedLineTransformation;
import com.zy.app.LoveItemBindingModel_;
import com.zy.app.R;
import com.zy.app.base.vm.BaseRefreshEpoxyVM;
import com.zy.app.model.response.LoveData;

import java.util.ArrayList;
import java.util.List;

public class LoveVM extends BaseRefreshEpoxyVM {

    /**
     * Set to false in the constructor, so toggleSelectMode can unbox getValue() without hitting
     * null.
     */
    public final MutableLiveData<Boolean> selectMode = new MutableLiveData<>();
    /**
     * Shared by every row: center crop first, then rounded corners with an outline, with the sizes
     * converted from dp to px once at construction.
     */
    public final MultiTransformation imageTransform = new MultiTransformation(new CenterCrop(), new RoundedLineTransformation(ScreenUtils.dp2px(4.0F), ScreenUtils.dp2px(0.5F), 0x19000000));
    public final MutableLiveData<Boolean> emptyState = new MutableLiveData<>();
    public MenuItem menuItem;
    /**
     * Read by buildItems each time it runs; a null list is treated as empty.
     */
    public List<LoveData> items;

    public LoveVM(@NonNull Application application, DQCommonViewModel viewModel) {
        super(application, viewModel);

        // Required because toggleSelectMode negates getValue(), and a null value would throw while
        // unboxing.
        selectMode.setValue(false);

        getEmptyModel().setImage(getDrawable(R.drawable.ic_my_empty_love))
                .setTitle(getString(R.string.StringLoveEmptyTip))
                .setSubTitle(getString(R.string.StringLoveEmptySubTip));
    }

    public final void toggleSelectMode(MenuItem menuItem) {
        this.menuItem = menuItem;
        // For example, false becomes true, so the item is retitled to Cancel and the rows are
        // rebuilt in edit mode.
        selectMode.setValue(!selectMode.getValue());
        if (selectMode.getValue()) {
            menuItem.setTitle(R.string.StringCancel);
        } else {
            menuItem.setTitle(R.string.StringMultiSelect);
        }
        buildItems();
    }

    @Override
    public final boolean onClickMenuItem(@NonNull MenuItem item) {
        int id = item.getItemId();
        // Only the multi-select item is handled here, but every item still falls through to the
        // base handler, whose result is returned.
        if (id == R.id.menuMultiSelect) {
            toggleSelectMode(item);
        }
        return super.onClickMenuItem(item);
    }


    public final void loadCollectList() {
        // Refresh is flagged before the request starts, so the refreshing state shows for the
        // whole call.
        refreshLiveData.setValue(true);
        executeRequest(getApi().myCollectList(), new LoveListCallback(this, 0));
    }

    public final void buildItems() {
        final List<EpoxyModel<?>>                infoList       = new ArrayList<>();
        LoveItemBindingModel_                     infoItemModel;
        LoveData                                  infoItem;
        @ColorInt int                             checkedBgInt;
        for (int i = 0; items != null && i < items.size(); i++) {
            infoItem = items.get(i);
            // Boolean.TRUE.equals tolerates a null mode. A selected item gets the tinted
            // background only while select mode is on; otherwise it stays white.
            if (Boolean.TRUE.equals(selectMode.getValue()) && infoItem.isSelected) {
                checkedBgInt = 0xFFF5F6F7;
            } else {
                checkedBgInt = Color.WHITE;
            }
            infoItemModel = new LoveItemBindingModel_();
            // Row identity comes from LoveData's hashCode. The check and click listeners capture
            // this row's item, so callbacks act on it directly.
            infoItemModel.id(infoItem.hashCode())
                    .imageSrc(infoItem.coverImageBig)
                    .transformation(imageTransform)
                    .isChecked(infoItem.isSelected)
                    .text(infoItem.title)
                    .time(infoItem.releaseDate())
                    .isEdit(selectMode.getValue())
                    .itemBg(checkedBgInt)
                    .onCheckChange(new WrappedEpoxyModelCheckedChangeListener(new MultiCallback(infoItem, 1)))
                    .clickItem(new MultiClickListener(this, infoItem, 3));
            infoList.add(infoItemModel);
        }

        // When there are no rows, select mode is forced off, so a later toggle starts again from
        // normal mode.
        if (infoList.isEmpty()) {
            selectMode.setValue(false);
            emptyState.setValue(true);
        } else {
            emptyState.setValue(false);
        }
        update(infoList);
    }

    @Override
    public final void init() {
        loadCollectList();
    }

    @Override
    public final void loadData() {
        loadCollectList();
    }
}
