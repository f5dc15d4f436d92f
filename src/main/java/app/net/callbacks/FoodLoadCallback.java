/*
 * Handles one page of the food list for a FoodVM: it turns the returned rows into list models and
 * keeps the view model's paging state in step. A refresh replaces the shown list and puts a header
 * in front. Before that, it makes sure at least two programs exist, filling in defaults if not. A
 * non-refresh load appends instead. onError changes only the load-more state, and onFinish clears
 * the refresh flag.
 */
package app.net.callbacks;

import com.dq.base.api.DQResponseBody;
import com.dq.base.api.DQResponseCallBack;
import com.dq.base.utils.ListUtils;
import com.zy.app.R;
import com.zy.app.model.response.RespListData;
import com.zy.app.model.response.RespProgram;
import com.zy.app.module.food.vm.FoodVM;

import java.util.ArrayList;

import app.main.AppGlobals;

/**
 * food页面数据分发
 */
public final class FoodLoadCallback extends DQResponseCallBack {

    @Override
    public final void onError(Throwable th) {
        // On failure only the load-more state changes; hasMore, items and the shown models stay as
        // they were.
        this.vm.updateLoadMoreType(2);
    }

    @Override
    public final void onFinish() {
        this.vm.refreshLiveData.setValue(false);
    }

    @Override
    public final void onSuccess(Object data, DQResponseBody body) {
        RespListData respListData = (RespListData) data;
        // hasMore is computed from the response using 20 and the current page, before any models
        // are built.
        this.vm.hasMore = respListData.hasMoreData(20, this.vm.page);
        ArrayList models = this.vm.buildModels(null, respListData.rows, false);
        if (this.refresh) {
            // 栏目不足两个时补充默认栏目
            if (ListUtils.isEmpty(this.vm.programs) || this.vm.programs.size() < 2) {
                // A list with a single entry is discarded rather than extended, so the result is
                // exactly these two defaults. FoodRecommendClickListener reads indexes 0 and 1 of
                // it.
                this.vm.programs = new ArrayList<>();
                RespProgram thinkFoodArea = new RespProgram();
                // AppGlobals.isNonItalianLanguage() true gives 22 and false gives 39; the second
                // entry below follows the same rule with 23 and 40.
                thinkFoodArea.id = AppGlobals.isNonItalianLanguage() ? "22" : "39";
                thinkFoodArea.name = this.vm.getString(R.string.nh_food_think_food);
                thinkFoodArea.columnType = "1";
                thinkFoodArea.style = "2";
                this.vm.programs.add(thinkFoodArea);
                RespProgram bestFoodArea = new RespProgram();
                bestFoodArea.id = AppGlobals.isNonItalianLanguage() ? "23" : "40";
                bestFoodArea.name = this.vm.getString(R.string.food_best_food);
                bestFoodArea.columnType = "1";
                bestFoodArea.style = "2";
                this.vm.programs.add(bestFoodArea);
            }
            // The header goes into the same list before update, so it sits ahead of the row
            // models.
            this.vm.addHeader(models);
            this.vm.update(models);
        } else {
            this.vm.updateMore(models);
        }
        // Page 1 replaces items, and null rows become an empty list. Later pages append
        // non-null rows, relying on page 1 having left items non-null.
        if (this.vm.page == 1) {
            this.vm.items = respListData.rows;
            if (this.vm.items == null) {
                this.vm.items = new ArrayList<>();
            }
        } else if (respListData.rows != null) {
            this.vm.items.addAll(respListData.rows);
        }
    }

    public final FoodVM vm;
    public final boolean refresh;

    public FoodLoadCallback(FoodVM vm, boolean refresh) {
        this.vm = vm;
        this.refresh = refresh;
    }
}
