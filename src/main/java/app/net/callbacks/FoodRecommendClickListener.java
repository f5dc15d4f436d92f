/*
 * Opens a NewsListFragment for one of FoodVM's first two programs, tagged with food; kind 0 picks
 * the first program and any other kind the second.
 */
package app.net.callbacks;

import android.view.View;

import com.zy.app.module.food.vm.FoodVM;
import com.zy.app.module.news.BaseNewsListFragment;
import com.zy.app.module.news.NewsListFragment;

/**
 * 食品推荐页推荐点击事件
 */
public final class FoodRecommendClickListener implements View.OnClickListener {

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0: {
                // This needs vm.programs to hold at least two entries. A refresh in
                // FoodLoadCallback fills in defaults when it holds fewer.
                this.vm.startFragment(NewsListFragment.class, BaseNewsListFragment.newArguments(this.vm.programs.get(0), "food"));
                return;
            }
            default: {
                this.vm.startFragment(NewsListFragment.class, BaseNewsListFragment.newArguments(this.vm.programs.get(1), "food"));
                return;
            }
        }
    }

    public final int kind;
    public final FoodVM vm;

    public FoodRecommendClickListener(FoodVM vm, int kind) {
        this.kind = kind;
        this.vm = vm;
    }
}
