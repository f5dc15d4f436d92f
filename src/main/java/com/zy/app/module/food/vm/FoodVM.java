/*
 * Loads the food column list, then pages food articles 20 at a time and rebuilds the Epoxy list
 * with a header for the first two columns on top. loadData() and init() only fetch columns.
 * loadData(boolean) fetches article pages and tracks page and hasMore. The header reads programs,
 * so programs must hold at least two entries before refreshList runs.
 */
package com.zy.app.module.food.vm;

import app.net.callbacks.FoodLoadCallback;
import app.net.callbacks.FoodRecommendClickListener;
import app.net.callbacks.ViewModelResponseCallback;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.DQCommonViewModel;

import com.airbnb.epoxy.EpoxyModel;
import com.dq.base.module.base.viewModel.ListItemMoreViewModel;
import com.zy.app.FoodHeadBindingModel_;
import com.zy.app.model.request.ReqProgram;
import com.zy.app.model.response.RespProgram;
import com.zy.app.module.news.vm.BaseNewsListVM;

import java.util.ArrayList;
import java.util.List;

import app.main.AppGlobals;

public class FoodVM extends BaseNewsListVM {

    public List<RespProgram> programs;

    public FoodVM(@NonNull Application application, DQCommonViewModel parentVM) {
        super(application, parentVM);

        emptyThreshold = 1;
        getEmptyModel();
    }


    @Override
    public final void loadData() {
        loadPrograms();
    }

    @Override
    public final void loadData(boolean isRefresh) {
        // The current program is reset to the default food column on every refresh and every next
        // page.
        program = AppGlobals.otherProgramStyle.food;
        if (isRefresh) {
            refreshLiveData.setValue(true);
            // A refresh restarts at page 1, and the isRefresh flag is passed on to
            // FoodLoadCallback.
            page = 1;
        } else {
            if (hasMore) {
                page++;
            } else {
                // No more pages: the load-more state is set to no-more-data and no request is
                // sent, so page is not advanced.
                updateLoadMoreType(ListItemMoreViewModel.LoadingType.LOADING_NO_MORE_DATA);
                return;
            }
        }
        ReqProgram req = new ReqProgram();
        // Uses the same language rule as the default food column: "2" for non-Italian, otherwise
        // "7".
        req.programId = AppGlobals.isNonItalianLanguage() ? "2" : "7";
        executeRequest(
                getApi().foodData(
                        20,
                        page,
                        req
                ),
                new FoodLoadCallback(this, isRefresh)
        );
    }

    @Override
    public final void init() {
        loadPrograms();
    }

    @Override
    public final void refreshList() {
        // Item models are built first, and addHeader inserts the header at index 0, above every
        // row.
        ArrayList<EpoxyModel<?>> allModels = new ArrayList<>(buildModels(null, items, false));
        addHeader(allModels);
        update(allModels);
    }

    public final void addHeader(ArrayList<EpoxyModel<?>> allModels) {
        FoodHeadBindingModel_ head = new FoodHeadBindingModel_();
        head.setFoodHeadKey();
        // Fewer than two programs throws IndexOutOfBoundsException. The listener indices 0 and 1
        // match these two names.
        head.name1 = programs.get(0).name;
        head.name2 = programs.get(1).name;

        head.clickItem1 = new FoodRecommendClickListener(this, 0);
        head.clickItem2 = new FoodRecommendClickListener(this, 1);
        allModels.add(0, head);
    }

    public final void loadPrograms() {
        // Shows the refresh state before the column request; ViewModelResponseCallback with index
        // 0 handles the response.
        refreshLiveData.setValue(true);
        executeRequest(
                getApi().foodProgram(),
                new ViewModelResponseCallback(this, 0));
    }
}
