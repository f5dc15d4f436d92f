/*
 * Marks the chosen tab by enlarging its view to 110 percent in width and height, and shrinks a tab
 * back to normal size once it loses selection.
 */
package app.callbacks;

import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

public final class PagerTabScaleListener extends TabLayout.ViewPagerOnTabSelectedListener {
    public PagerTabScaleListener(ViewPager viewPager) {
        super(viewPager);
    }

    @Override // com.google.android.material.tabs.TabLayout.ViewPagerOnTabSelectedListener, com.google.android.material.tabs.TabLayout.BaseOnTabSelectedListener
    public final void onTabSelected(TabLayout.Tab tab) {
        // Both overrides change only the tab view's scale, without calling super.
        tab.view.setScaleX(1.1f);
        tab.view.setScaleY(1.1f);
    }

    @Override // com.google.android.material.tabs.TabLayout.ViewPagerOnTabSelectedListener, com.google.android.material.tabs.TabLayout.BaseOnTabSelectedListener
    public final void onTabUnselected(TabLayout.Tab tab) {
        tab.view.setScaleX(1.0f);
        tab.view.setScaleY(1.0f);
    }
}
