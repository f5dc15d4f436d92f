/*
 * Turns a list of child programs into pager pages: each position gets a new CooperateListFragment
 * whose arguments carry that program under the "cooperate" list type, and the program name serves
 * as its tab title.
 */
package com.zy.app.module.friendship.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.dq.base.widget.FragmentPagerAdapter;
import com.zy.app.model.response.RespFriendshipProgram;
import com.zy.app.module.friendship.CooperateListFragment;
import com.zy.app.module.news.BaseNewsListFragment;

import java.util.List;

public class EmbassyPagerAdapter extends FragmentPagerAdapter {
    /**
     * Must be non-null before the pager queries it, since getCount, getItem and getPageTitle all
     * read it.
     */
    public List<RespFriendshipProgram> items;

    public EmbassyPagerAdapter(FragmentManager fm) {
        super(fm);
    }

    @Override
    public final int getCount() {
        return items.size();
    }

    @Override
    public final Fragment getItem(int position) {
        Fragment fragment = new CooperateListFragment();
        fragment.setArguments(BaseNewsListFragment.newArguments(items.get(position), "cooperate"));
        return fragment;
    }

    @Override
    public final CharSequence getPageTitle(int position) {
        return items.get(position).name;
    }
}
