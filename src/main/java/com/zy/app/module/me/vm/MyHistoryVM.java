/*
 * Builds a browsing-history list from local Realm records. loadHistory first prunes old history,
 * then queries days newest first and emits one date header followed by that day's article rows. It
 * then sets emptyState and hands the models to update. Choosing the clean menu item wipes the
 * history and reloads in the same call. Every load rebuilds the whole list from the realm field.
 */
package com.zy.app.module.me.vm;

import app.listeners.MultiClickListener;

import android.app.Application;
import android.view.MenuItem;

import androidx.annotation.NonNull;
import androidx.lifecycle.DQCommonViewModel;
import androidx.lifecycle.MutableLiveData;

import com.airbnb.epoxy.EpoxyModel;
import com.bumptech.glide.load.MultiTransformation;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.dq.base.utils.ListUtils;
import com.dq.base.utils.RealmUtilsKt;
import com.dq.base.utils.ScreenUtils;
import com.dq.base.widget.RoundedLineTransformation;
import com.zy.app.MyHistoryDateBindingModel_;
import com.zy.app.MyHistoryItemBindingModel_;
import com.zy.app.R;
import com.zy.app.base.vm.BaseEpoxyVM;
import com.zy.app.model.realm.RlmHistory;
import com.zy.app.model.realm.RlmMyHistory;

import io.realm.kotlin.query.Sort;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.JvmClassMappingKt;
import kotlin.reflect.KClass;

public class MyHistoryVM extends BaseEpoxyVM {

    public final MutableLiveData<Boolean> emptyState = new MutableLiveData<>();
    public final MultiTransformation      imageTransform;

    public MyHistoryVM(@NonNull Application application, DQCommonViewModel viewModel) {
        super(application, viewModel);
        imageTransform = new MultiTransformation(new CenterCrop(), new RoundedLineTransformation(ScreenUtils.dp2px(4.0F), ScreenUtils.dp2px(0.5F), 0x19000000));

        getEmptyModel().setImage(getDrawable(com.zy.app.R.drawable.ic_my_empty_history))
                .setTitle(getString(R.string.StringHistoryEmptyTip))
                .setSubTitle(getString(R.string.StringHistoryEmptySubTip));
    }

    public final void loadHistory() {
        // Pruning runs before the query, so removed records never reach the list.
        RlmMyHistory.Companion.delLongTimeHistory(realm);

        // The Realm Kotlin query API takes a KClass, so the Java class is converted first.
        KClass dateClass = JvmClassMappingKt.getKotlinClass(RlmMyHistory.class);
        // Sorted by date descending, so the newest day comes first; the raw list is cast per
        // element in the loop below.
        List rlmDateList = RealmUtilsKt.query(realm, dateClass).sort("date", Sort.DESCENDING).find();

        final List<EpoxyModel<?>>           modelList = new ArrayList<>();
        MyHistoryDateBindingModel_          dateModel;
        MyHistoryItemBindingModel_          itemModel;
        if (ListUtils.isNotEmpty(rlmDateList)) {
            for (RlmMyHistory rlmDate : (List<RlmMyHistory>) rlmDateList) {
                dateModel = new MyHistoryDateBindingModel_();
                // The header's id is the day's date; its row ids are built from that date plus the
                // article id.
                dateModel.id(rlmDate.getDate())
                        .title(rlmDate.toShowDate());
                modelList.add(dateModel);

                // A day with no articles still adds its header, so the list counts as non-empty.
                if (ListUtils.isNotEmpty(rlmDate.getList())) {
                    List rlmNewsList = rlmDate.getList();
                    for (RlmHistory rlmNews : (List<RlmHistory>) rlmNewsList) {
                        itemModel = new MyHistoryItemBindingModel_();
                        itemModel.id(rlmDate.getDate() + rlmNews.getArticleId())
                                .imageSrc(rlmNews.getCoverImage())
                                .transformation(imageTransform)
                                .text(rlmNews.getTitle())
                                .time(rlmNews.releaseDate())
                                .clickItem(new MultiClickListener(this, rlmNews, 4));
                        modelList.add(itemModel);
                    }
                }
            }
        }

        // emptyState is true only when no day records exist at all.
        if (modelList.isEmpty()) {
            emptyState.setValue(true);
        } else {
            emptyState.setValue(false);
        }

        update(modelList);
    }

    @Override
    public final void init() {
        loadHistory();
    }

    @Override
    public final boolean onClickMenuItem(@NonNull MenuItem item) {
        int id = item.getItemId();
        if (id == R.id.menuClean) {
            // Clearing is followed by an immediate reload, so the empty view shows at once.
            // Returning true consumes the click; other items go to the base handler.
            RlmMyHistory.Companion.cleanHistory(realm);
            loadHistory();
            return true;
        }
        return super.onClickMenuItem(item);
    }

    @Override
    public final boolean supportEmptyView() {
        return true;
    }

}
