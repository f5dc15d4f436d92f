package com.zy.app.module.main.adpater;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.dq.base.widget.FragmentPagerAdapter;
import com.zy.app.module.food.FoodFragment;
import com.zy.app.module.friendship.FriendshipFragment;
import com.zy.app.module.home.HomeFragment;
import com.zy.app.module.me.MeFragment;
import com.zy.app.module.translate.TranslateMainFragment;

/**
 * The five main tabs, in the order of the bottom navigation items: news, food, magazine (China-Italy
 * cooperation), service (translation) and mine.
 */
public class MainTabFragmentAdapter extends FragmentPagerAdapter {

    public MainTabFragmentAdapter(FragmentManager fm) {
        super(fm);
    }

    @Override
    public final int getCount() {
        return 5;
    }

    @Override
    public final Fragment getItem(int position) {
        switch (position) {
            case 0:
                return new HomeFragment();
            case 1:
                return new FoodFragment();
            case 2:
                return new FriendshipFragment();
            case 3:
                return new TranslateMainFragment();
            default:
                return new MeFragment();
        }
    }
}
