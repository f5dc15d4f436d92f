/*
 * Loads a program's cooperation items in pages of 20 and shows them below a horizontal header
 * carousel of the program's children. The fragment must set friendshipProgram, type and the
 * drawable and color lists before loadData, because the request reads the program id and the
 * header indexes those lists. Type 0 builds embassy items inside a ScrollBarModel; any other type
 * builds study-abroad items inside an EpoxyModelGroup.
 */
package com.zy.app.module.friendship.vm;

import app.friendship.FriendshipClickListener;
import app.friendship.ScrollBarModel;
import app.friendship.FriendshipLoadCallback;

import android.app.Application;
import android.graphics.drawable.Drawable;

import androidx.annotation.NonNull;
import androidx.lifecycle.DQCommonViewModel;

import com.airbnb.epoxy.Carousel;
import com.airbnb.epoxy.CarouselModel_;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyModelGroup;
import com.dq.base.module.base.viewModel.ListItemMoreViewModel;
import com.zy.app.EmbassyItemBindingModel_;
import com.zy.app.R;
import com.zy.app.StudyAbroadItemBindingModel_;
import com.zy.app.model.request.ReqProgram;
import com.zy.app.model.response.RespFriendshipProgram;
import com.zy.app.module.news.vm.BaseNewsListVM;

import java.util.ArrayList;
import java.util.List;

public class FriendshipChildVM extends BaseNewsListVM {

    public RespFriendshipProgram friendshipProgram;

    public int type;

    public final ArrayList<Drawable> drawables = new ArrayList<>();

    public final ArrayList<Drawable> secondaryDrawables = new ArrayList<>();
    public final ArrayList<Integer> colors = new ArrayList<>();

    public FriendshipChildVM(@NonNull Application application, DQCommonViewModel viewModel) {
        super(application, viewModel);
        emptyThreshold = 1;
        getEmptyModel();
    }

    /**
     * Empty override; loading starts from the fragment's loadData(true) call, made after
     * friendshipProgram is set.
     */
    @Override
    public final void init() {

    }

    @Override
    public final void loadData(boolean refresh) {
        // A refresh resets to page 1. Otherwise the page advances only while hasMore is true; with
        // no more data the footer switches to no-more and no request is sent. For example, after
        // two pages with hasMore true, loadData(false) requests page 3.
        if (refresh) {
            refreshLiveData.setValue(true);
            this.page = 1;
        } else if (hasMore) {
            page++;
        } else {
            updateLoadMoreType(ListItemMoreViewModel.LoadingType.LOADING_NO_MORE_DATA);
            return;
        }
        ReqProgram reqProgram = new ReqProgram();
        reqProgram.programId = friendshipProgram.id;
        // 20 is the page size, and FriendshipLoadCallback gets the refresh flag to handle the
        // response.
        executeRequest(getApi().cooperateData(20, page, reqProgram), new FriendshipLoadCallback(this, refresh));
    }

    @Override
    public final void refreshList() {
        // Header models are inserted at index 0, so the carousel is the first row and is rebuilt
        // on every refresh.
        List<EpoxyModel<?>> models = new ArrayList<>(buildModels(null, this.items, false));
        models.addAll(0, buildHeaderModels());
        update(models);
    }

    public final ArrayList<EpoxyModel<?>> buildHeaderModels() {
        ArrayList<EpoxyModel<?>> groupModels = new ArrayList<>();
        List<EpoxyModel<?>> models = new ArrayList<>();
        // Both branches give the group the id "headGroup", so the header keeps the same id across
        // rebuilds.
        String headerId = "headGroup";
        if (type == 0) {
            // Child i gets icon i % drawables.size(), so the list must be non-empty or the modulo
            // throws.
            for (int i = 0; i < friendshipProgram.child.size(); i++) {
                RespFriendshipProgram program = friendshipProgram.child.get(i);
                EmbassyItemBindingModel_ itemModel = new EmbassyItemBindingModel_()
                        .id(program.id)
                        .name(program.name)
                        .icon(drawables.get(i % drawables.size()))
                        .clickItem(new FriendshipClickListener(this, program, 0));
                models.add(itemModel);
            }
            CarouselModel_ carousel = new CarouselModel_()
                    .id("carousels")
                    .numViewsToShowOnScreen(Math.min(models.size(), 3))
                    .models(models);
            ScrollBarModel scroller = new ScrollBarModel(R.layout.scroll_bar_embassy_layout,new EpoxyModel<?>[]{carousel});
            groupModels.add(scroller.id(headerId));
        } else {
            for (int i = 0; i < friendshipProgram.child.size(); i++) {
                RespFriendshipProgram program = friendshipProgram.child.get(i);
                // Each child is flagged with setIs1_1Model(true) before it is handed to its click
                // listener.
                program.setIs1_1Model(true);
                StudyAbroadItemBindingModel_ itemModel = new StudyAbroadItemBindingModel_()
                        .id(program.id)
                        .name(program.name)
                        .textColor(colors.get(i % colors.size()))
                        .icon(drawables.get(i % drawables.size()))
                        .bg(secondaryDrawables.get(i % secondaryDrawables.size()))
                        .clickItem(new FriendshipClickListener(this, program, 1));
                models.add(itemModel);
            }
            CarouselModel_ carousel = new CarouselModel_()
                    .id("carousels")
                    .numViewsToShowOnScreen(Math.min(models.size(), 3))
                    .padding(Carousel.Padding.dp(16, 0, 16, 0, 10))
                    .models(models);
            groupModels.add(new EpoxyModelGroup(R.layout.item_study_abroad_carousel, carousel).id(headerId));
        }
        return groupModels;
    }

}
