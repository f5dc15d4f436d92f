/*
 * Gives TabLayout tabs a size cue: the selected tab's view is scaled to 1.1 on both axes and set
 * back to 1.0 when another tab is chosen.
 */
package app.binding;

import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

public final class TabScaleListener extends TabLayout.ViewPagerOnTabSelectedListener {
    public TabScaleListener(ViewPager viewPager) {
        super(viewPager);
    }

    @Override // com.google.android.material.tabs.TabLayout.ViewPagerOnTabSelectedListener, com.google.android.material.tabs.TabLayout.BaseOnTabSelectedListener
    public final void onTabSelected(TabLayout.Tab tab) {
        // Scales about the view's pivot; super is not called in either override.
        tab.view.setScaleX(1.1f);
        tab.view.setScaleY(1.1f);
    }

    @Override // com.google.android.material.tabs.TabLayout.ViewPagerOnTabSelectedListener, com.google.android.material.tabs.TabLayout.BaseOnTabSelectedListener
    public final void onTabUnselected(TabLayout.Tab tab) {
        tab.view.setScaleX(1.0f);
        tab.view.setScaleY(1.0f);
    }
}
