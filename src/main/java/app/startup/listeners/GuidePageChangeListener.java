/*
 * ViewPager listener that, when a page is selected, sets the guide view model's itemsData to
 * whether that page is the last one; scroll callbacks do nothing.
 */
package app.startup.listeners;

import androidx.viewpager.widget.ViewPager;

import com.zy.app.module.startup.GuideFragment;
import com.zy.app.module.startup.adapter.GuideAdapter;
import com.zy.app.module.startup.vm.GuideVM;

public final class GuidePageChangeListener implements ViewPager.OnPageChangeListener{
    public final GuideFragment fragment;
    public final GuideAdapter adapter;

    public GuidePageChangeListener(GuideFragment fragment, GuideAdapter adapter) {
        this.fragment = fragment;
        this.adapter = adapter;
    }

    @Override
    public final void onPageScrollStateChanged(int state) {
    }

    @Override
    public final void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public final void onPageSelected(int position) {
        final GuideVM vm = (GuideVM) GuideFragment.viewModelOf(fragment);
        // Positions start at zero: with 4 pages, position 3 gives 3 + 1 == 4, so true, while
        // positions 0 to 2 give false.
        vm.itemsData.setValue(position + 1 == adapter.getCount());
    }
}
