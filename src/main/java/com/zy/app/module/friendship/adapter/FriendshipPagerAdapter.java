/*
 * Turns the top-level program list into pager pages, each a new FriendshipChildFragment given its
 * program with the "cooperate" list type plus its position as "type", and titled with the program
 * name.
 */
package com.zy.app.module.friendship.adapter;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.dq.base.widget.FragmentPagerAdapter;
import com.zy.app.model.response.RespFriendshipProgram;
import com.zy.app.module.friendship.FriendshipChildFragment;
import com.zy.app.module.news.BaseNewsListFragment;

import java.util.List;

public class FriendshipPagerAdapter extends FragmentPagerAdapter {
    public List<RespFriendshipProgram> items;

    public FriendshipPagerAdapter(FragmentManager fm) {
        super(fm);
    }

    @Override
    public final int getCount() {
        return items.size();
    }

    @Override
    public final Fragment getItem(int position) {
        Fragment fragment = new FriendshipChildFragment();
        Bundle arguments = BaseNewsListFragment.newArguments(items.get(position), "cooperate");
        // The position doubles as the layout type, so only the first page (position 0) gets the
        // embassy header and every later page uses the study-abroad header.
        arguments.putInt("type", position);
        fragment.setArguments(arguments);
        return fragment;
    }

    @Override
    public final CharSequence getPageTitle(int position) {
        return items.get(position).name;
    }
}
