/*
 * NewsBannerVM backs one banner page in the news carousel. update stores the banner and publishes
 * its title. clickItem opens a web page, an article or PDF, or a special-topic fragment, depending
 * on the banner's jumpType.
 */
package com.zy.app.module.home.vm;

import android.app.Application;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.lifecycle.DQCommonViewModel;
import androidx.lifecycle.MutableLiveData;

import com.zy.app.base.vm.BaseBannerVM;
import com.zy.app.model.response.RespNewsFocusRecommend;
import com.zy.app.module.news.BaseNewsListFragment;
import com.zy.app.module.news.NewsDetail2Activity;
import com.zy.app.module.pdf.PdfActivity;
import com.zy.app.module.special.SpecialFragment;
import com.zy.app.module.web.WebActivity;

public class NewsBannerVM extends BaseBannerVM<RespNewsFocusRecommend.Banner> {
    public final MutableLiveData<String> titleLiveData = new MutableLiveData<>();

    //item data model
    public RespNewsFocusRecommend.Banner banner;

    //constructor
    public NewsBannerVM(@NonNull Application application, DQCommonViewModel dqCommonViewModel) {
        super(application, dqCommonViewModel);
    }

    @Override
    public final void update(RespNewsFocusRecommend.Banner banner) {
        super.update(banner);

        // The banner is stored for clickItem, so update must run before any click.
        this.banner = banner;
        titleLiveData.setValue(banner.title);
    }

    @Override
    public final void clickItem(View view) {
        // A null jumpType throws NullPointerException in a string switch. Any value other than the
        // three cases does nothing.
        switch (banner.jumpType){
            case "1"://外链
                startActivity(WebActivity.class,WebActivity.getExtras(true,"",banner.link));
                break;
            case "2"://资讯
                // Only articleType "1" opens the article detail. Any other value, null included,
                // opens the PDF viewer.
                if("1".equals(banner.articleType)){
                    startActivity(NewsDetail2Activity.class,NewsDetail2Activity.argsFor(banner.articleId));
                }
                else {
                    PdfActivity.openPdf(view.getContext(),banner.articleId);
                }
                break;
            case "3"://专题
                // The banner is converted into a program and passed with the source "spacial".
                startFragment(SpecialFragment.class, BaseNewsListFragment.newArguments(banner.toSpecialProgram(), "spacial"));
                break;
        }
    }
}
