/*
 * Feeds a five-page onboarding pager whose page data are the drawable ids given to setData in the
 * constructor, with titles and subtitles kept in parallel lists indexed by page position. For each
 * page binding, bindingViewModel creates a GuideItemVM and attaches it, and bindingData then
 * copies that page's image, title and subtitle into the view model's live data. bindingData reads
 * the view model set by bindingViewModel, so it relies on that call having come first.
 */
package com.zy.app.module.startup.adapter;

import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.ViewModelProvider;

import com.dq.base.module.base.adapter.DQBindingPagerAdapter;
import com.zy.app.R;
import com.zy.app.databinding.ItemGuideBinding;
import com.zy.app.module.startup.vm.GuideItemVM;

import java.util.ArrayList;

public class GuideAdapter extends DQBindingPagerAdapter {
    /**
     * Indexed by page position, so it must keep the same length and order as the drawable list; a
     * position beyond its end throws in bindingData.
     */
    public final ArrayList<String> titles = new ArrayList<>();
    public final ArrayList<String> subtitles;

    public GuideAdapter(ViewModelProvider provider) {
        super(provider);

        // The first two pages share the same title and subtitle, so only their images tell them
        // apart.
        titles.add("双语资讯  及时有趣");
        titles.add("双语资讯  及时有趣");
        titles.add("美食文化  秀色可餐");
        titles.add("中意双语  连接中意");
        titles.add("随身翻译  替您发声");
        subtitles = new ArrayList<>();
        subtitles.add("Notizie bilingue\ntempestive e interessanti");//Bilingual News:Spot-on & Fun
        subtitles.add("Notizie bilingue\ntempestive e interessanti");
        subtitles.add("Cultura gastronomica\nun piacere per occhi e palato");//Gourmet Culture: A Feast for the Eyes
        subtitles.add("Cinitalia bilingue\nun ponte tra Cina e ltalia");
        subtitles.add("Interprete tascabile:\ndillo in cinese… con un click");

        ArrayList<Integer> items = new ArrayList<>();
        items.add(R.drawable.ic_guide_1);
        items.add(R.drawable.ic_guide_2);
        items.add(R.drawable.ic_guide_3);
        items.add(R.drawable.ic_guide_4);
        items.add(R.drawable.ic_guide_5);

        // Each drawable id becomes one page's data object, which bindingData casts back to
        // Integer.
        setData(items);
    }

    @Override
    public final void bindingData(ViewDataBinding binding, Object data, int position) {
        Integer drawable = (Integer) data;
        if (binding instanceof ItemGuideBinding) {
            // mVm is null until bindingViewModel has run for this binding, and the calls below
            // would then fail.
            GuideItemVM itemVM = ((ItemGuideBinding)binding).mVm;
            String title = titles.get(position);
            String subtitle = subtitles.get(position);
            itemVM.imageData.setValue(itemVM.getDrawable(drawable));
            itemVM.titleData.setValue(title);
            itemVM.subtitleData.setValue(subtitle);

        }
    }

    @Override
    public final void bindingViewModel(ViewDataBinding binding, int viewType) {
        if (binding instanceof ItemGuideBinding) {
            GuideItemVM itemVM = (GuideItemVM) createViewModel(binding, GuideItemVM.class);
            ((ItemGuideBinding)binding).setVm(itemVM);
        }
    }

    /**
     * Every page uses the same layout, so the bindings handled above are the only kind this
     * adapter produces.
     */
    @Override
    public final int getItemLayoutId(int position) {
        return R.layout.item_guide;
    }
}
