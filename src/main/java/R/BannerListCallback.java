/*
 * Handles the response to a paged banner list request for ItalyBannerMoreVM. On success it
 * advances the view model's page counter and turns each returned row into a display model. It then
 * either replaces the shown list (refresh) or appends to it, and keeps vm.banners in step with the
 * rows received so far. Errors set load-more type 2, and an empty page sets type 3. onFinish
 * clears refreshLiveData.
 */
package R;

import com.dq.base.api.DQResponseBody;
import com.dq.base.api.DQResponseCallBack;
import com.dq.base.utils.ListUtils;
import com.zy.app.model.response.RespListData;
import com.zy.app.model.response.RespNewsFocusRecommend;
import com.zy.app.module.news.vm.ItalyBannerMoreVM;

import java.util.ArrayList;

public final class BannerListCallback extends DQResponseCallBack {

    public final ItalyBannerMoreVM vm;
    /**
     * refresh decides, once models are built, whether vm.update replaces the list or vm.updateMore
     * appends to it.
     */
    public final boolean refresh;

    public BannerListCallback(ItalyBannerMoreVM vm, boolean refresh) {
        this.vm = vm;
        this.refresh = refresh;
    }

    @Override
    public final void onError(Throwable e) {
        vm.updateLoadMoreType(2);
    }

    @Override
    public final void onFinish() {
        vm.refreshLiveData.setValue(false);
    }

    @Override
    public final void onSuccess(Object data, DQResponseBody responseBody) {
        RespListData d = (RespListData) data;
        // page is raised before it is used, so the first successful load makes page 1, which the
        // page == 1 branch below treats as a fresh start.
        vm.page++;
        // hasMoreData is given a page size of 20 and the newly raised page number.
        d.hasMoreData(20, vm.page);
        final ArrayList models = new ArrayList<>();
        if (d.rows != null) {
            for (Object item : d.rows) {
                RespNewsFocusRecommend.Banner banner = (RespNewsFocusRecommend.Banner) item;
                // mediaType "2" and "3" each pick a label and the view model's matching drawable;
                // any other value, null included, gets the third label and no drawable.
                if ("2".equals(banner.mediaType)) {
                    models.add(ItalyBannerMoreVM.buildBannerModel(vm, banner, ":wz sp:", vm.spDrawable));
                } else if ("3".equals(banner.mediaType)) {
                    models.add(ItalyBannerMoreVM.buildBannerModel(vm, banner, ":wz yp:", vm.ypDrawable));
                } else {
                    models.add(ItalyBannerMoreVM.buildBannerModel(vm, banner, ":wz tp:", null));
                }
            }
        }
        if (refresh) {
            vm.update(models);
        } else {
            vm.updateMore(models);
        }
        // Type 3 is set when rows is null or empty, after the possibly empty model list has
        // already been handed on.
        if (ListUtils.isEmpty(d.rows)) {
            vm.updateLoadMoreType(3);
        }
        // On page 1 the banner cache is replaced by the rows, or by an empty list if rows is null,
        // so later pages can addAll onto it; after two pages of 20 rows each, banners holds 40.
        if (vm.page == 1) {
            vm.banners = d.rows;
            if (vm.banners == null)
                vm.banners = new ArrayList<>();
        } else {
            if (d.rows != null) {
                vm.banners.addAll(d.rows);
            }
        }
    }
}
