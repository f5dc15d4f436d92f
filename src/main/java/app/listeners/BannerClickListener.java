/*
 * Turns a tap on a home news banner into navigation through the HomeNewsVM it holds. With kind 0
 * the tapped item is the view model's current focusRecommend.roll, and its bannerType picks a web
 * page, an article detail screen or a special-topic fragment. Any other kind opens the banner list
 * fragment instead.
 */
package app.listeners;

import android.text.TextUtils;
import android.view.View;

import com.zy.app.model.response.RespNewsFocusRecommend;
import com.zy.app.module.home.vm.HomeNewsVM;
import com.zy.app.module.news.BaseNewsListFragment;
import com.zy.app.module.news.ItalyBannerMoreFragment;
import com.zy.app.module.news.NewsDetail2Activity;
import com.zy.app.module.special.SpecialFragment;
import com.zy.app.module.web.WebActivity;

public final class BannerClickListener implements View.OnClickListener {

    /**
     * 0 means the single rolling banner; every other value means the "more" entry.
     */
    public final int bannerKind;
    public final HomeNewsVM viewModel;

    public BannerClickListener(HomeNewsVM homeVM, int kind) {
        bannerKind = kind;
        viewModel = homeVM;
    }

    @Override
    public final void onClick(View v) {
        switch (bannerKind) {
            case 0:
                // The roll is read at click time, so a refreshed focusRecommend is used without
                // building a new listener. A bannerType other than "1", "2" or "3", or an empty
                // url, articleId or specialId, makes the tap do nothing.
                if ("1".equals(viewModel.focusRecommend.roll.bannerType)) {
                    if (!TextUtils.isEmpty(viewModel.focusRecommend.roll.url)) {
                        RespNewsFocusRecommend.OneBanner roll = viewModel.focusRecommend.roll;
                        viewModel.startActivity(WebActivity.class, WebActivity.getExtras(true, roll.title, roll.url));
                    }
                } else if ("2".equals(viewModel.focusRecommend.roll.bannerType)) {
                    if (!TextUtils.isEmpty(viewModel.focusRecommend.roll.articleId)) {
                        viewModel.startActivity(NewsDetail2Activity.class, NewsDetail2Activity.argsFor(viewModel.focusRecommend.roll.articleId));
                    }
                } else if ("3".equals(viewModel.focusRecommend.roll.bannerType)) {
                    if (!TextUtils.isEmpty(viewModel.focusRecommend.roll.specialId)) {
                        // Only specialId is checked, but the arguments are built from the whole
                        // roll through toSpecialProgram, with "spacial" as the second argument.
                        viewModel.startFragment(SpecialFragment.class, BaseNewsListFragment.newArguments(viewModel.focusRecommend.roll.toSpecialProgram(), "spacial"));
                    }
                }
                break;
            default:
                viewModel.startFragment(ItalyBannerMoreFragment.class);
                break;
        }
    }
}
