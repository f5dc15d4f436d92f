/*
 * HomeNewsVM builds the Epoxy models for a program's news page. For focus programs, loadFocusData
 * requests the focus recommendation, which is stored in focusRecommend. refreshList then places
 * those focus models ahead of the regular items. Other programs fall back to the base paged load.
 * The banner and carousel choices switch on AppGlobals.isNonItalianLanguage.
 */
package com.zy.app.module.home.vm;

import app.listeners.BannerClickListener;
import app.listeners.DispatchingCallback;
import app.listeners.MultiClickListener;
import app.main.AppGlobals;
import app.net.callbacks.ViewModelResponseCallback;

import android.app.Application;
import android.graphics.drawable.Drawable;

import androidx.annotation.NonNull;
import androidx.lifecycle.DQCommonViewModel;
import androidx.lifecycle.DQViewModelProvider;
import androidx.lifecycle.MutableLiveData;

import com.airbnb.epoxy.CarouselModel_;
import com.dq.base.utils.ListUtils;
import com.zy.app.NewsCarouselItemBindingModel_;
import com.zy.app.NewsClassBindingModel_;
import com.zy.app.NewsLoopPagerBindingModel_;
import com.zy.app.NewsSmallCardBindingModel_;
import com.zy.app.R;
import com.zy.app.model.event.NewsListRefreshEvent;
import com.zy.app.model.request.ReqProgram;
import com.zy.app.model.response.ColumnData;
import com.zy.app.model.response.RespNewsFocusRecommend;
import com.zy.app.model.response.RespProgram;
import com.zy.app.module.news.vm.BaseNewsListVM;

import java.util.ArrayList;
import java.util.List;

public class HomeNewsVM extends BaseNewsListVM {

    /**
     * The fragment observes this field, and postProgramChange pushes the new program into it.
     */
    public final MutableLiveData<RespProgram> newsLiveData = new MutableLiveData<>();
    public DQViewModelProvider viewModelProvider;

    /**
     * This holds the last focus recommendation. While it is null, buildNewsModels contributes
     * nothing.
     */
    public RespNewsFocusRecommend focusRecommend;

    //constructor
    public HomeNewsVM(@NonNull Application application, DQCommonViewModel dqCommonViewModel) {
        super(application, dqCommonViewModel);
    }

    @Override
    public final void init() {
    }

    @Override
    public final void postProgramChange(RespProgram program) {
        newsLiveData.setValue(program);
    }

    @Override
    public final void bindProgram(RespProgram program, String source) {
        // super runs first so the program is bound before loadFocusData reads program.isFocus.
        super.bindProgram(program, source);
        loadFocusData();
    }

    @Override
    public final void loadData() {
        loadFocusData();
    }

    @Override
    public final void refreshList() {
        List models = buildNewsModels();
        // The focus section always comes before the regular items.
        models.addAll(buildModels(null,items,false));
        update(models);
    }

    //轮播栏目
    public final ArrayList buildCarouselModels(String titleName,String idTag,List<ColumnData> columns) {
        ArrayList models = new ArrayList();

        if(ListUtils.isNotEmpty(columns)){

            //栏目标题
            models.add(
                    new NewsClassBindingModel_()
                            .id(idTag + columns.hashCode())
                            .title(titleName)
                            .clickItem(new MultiClickListener(this,titleName, 0))
            );

            //轮播图
            List carouselModels = new ArrayList<>();
            for (int i = 0; i < columns.size(); i++) {
                ColumnData column = columns.get(i);

                //资讯类型
                Drawable mediaIcon = null;
                // articleType "2" takes precedence over mediaType. A column matching none of the
                // checks gets no icon.
                if("2".equals(column.articleType)){
                    mediaIcon = pdfDrawable;
                }
                else if("2".equals(column.mediaType)){
                    mediaIcon = spDrawable;
                }
                else if("3".equals(column.mediaType)){
                    mediaIcon = ypDrawable;
                }

                carouselModels.add(new NewsCarouselItemBindingModel_()
                        .id(idTag + column.hashCode())
                        .imageSrc(column.coverImageBig)
                        .transformation(centerCrop)
                        .text(column.title)
                        .mediaIcon(mediaIcon)
                        .contentDescription(titleName + column.title + getString(R.string.images))
                        .time(column.releaseDate())
                        .clickItem(new MultiClickListener(this,column, 1))
                );
            }

            // The "carousel : " infix keeps this id distinct from the title's id, which is built
            // from the same tag and hash.
            models.add(new CarouselModel_()
                    .id(idTag + "carousel : " + columns.hashCode())
                    .models(carouselModels));
        }
        return models;
    }

    //轮播图
    public final NewsLoopPagerBindingModel_ buildBannerModel(String idTag, List<RespNewsFocusRecommend.Banner> banners, boolean showMore) {

        // This returns null when there are no banners, so callers must check the result before
        // adding it.
        if(ListUtils.isNotEmpty(banners)){
            return new NewsLoopPagerBindingModel_()
                    .id(idTag + banners.hashCode())
                    .showMore(showMore)
                    .clickMore(new BannerClickListener(this, 1))
                    .boundListener(new DispatchingCallback(this,banners,0));
        }
        else {
            return null;
        }
    }

    @Override
    public final void onNewsListRefreshEvent(NewsListRefreshEvent event){
        // Logged-in users reload from the network. Otherwise the list is rebuilt from the data
        // already held.
        if (getUserManager().isLogin()) {
            loadFocusData();
        } else refreshList();
    }

    public final void loadFocusData() {
        // The refresh flag is raised before either branch starts loading.
        refreshLiveData.setValue(true);

        // Focus programs fetch the recommendation with callback selector 2. Other programs go
        // through loadData(true).
        if(program.isFocus()){
            ReqProgram request = new ReqProgram();
            request.programId = program.id;
            //加载关注推荐
            executeRequest(getApi().focusRecommend(request),new ViewModelResponseCallback(this, 2));
        }
        else {
            loadData(true);
        }
    }

    public final ArrayList buildNewsModels() {

        if(focusRecommend != null){
            // Models are appended in this order: module1, the single roll card, the banner pager,
            // module2, the must-read carousel, module3, and then the trailing carousel or second
            // banner.
            ArrayList newsModels = new ArrayList(buildModels("module1List:",focusRecommend.module1List,true));

            //one banner
            if(focusRecommend.roll != null){
                newsModels.add(new NewsSmallCardBindingModel_()
                        .id("one banner : " + focusRecommend.roll.url)
                        .imageSrc(focusRecommend.roll.image)
                        .transformation(imageTransform)
                        .clickItem(new BannerClickListener(this,0))
                );
            }

            //轮播图
            NewsLoopPagerBindingModel_ loopPager = buildBannerModel("bannerLists:",AppGlobals.isNonItalianLanguage() ? focusRecommend.bannerLists : focusRecommend.banner1Lists,!AppGlobals.isNonItalianLanguage());
            if(loopPager != null){
                newsModels.add(loopPager);
            }

            newsModels.addAll(buildModels("module2List:",focusRecommend.module2List,false));

            //must read (carousel)
            List<ColumnData> carouselList = AppGlobals.isNonItalianLanguage() ? focusRecommend.carousel1List : focusRecommend.carouselList;
            newsModels.addAll( buildCarouselModels(getString(R.string.previous_article),"mustRead:",carouselList));

            newsModels.addAll(buildModels("module3List:",focusRecommend.module3List,false));

            // Non-Italian languages end with the collection carousel, and the others end with the
            // second banner pager.
            if(AppGlobals.isNonItalianLanguage()){
                newsModels.addAll( buildCarouselModels(getString(R.string.collection_),"666:",focusRecommend.carousel2List));
            }
            //banner
            else {
                NewsLoopPagerBindingModel_ banner2 = buildBannerModel("banner2Lists:",focusRecommend.banner2Lists,false);
                if(banner2 != null){
                    newsModels.add(banner2);
                }
            }

            return newsModels;
        }

        return new ArrayList();
    }
}
