/*
 * HomePagerAdapter turns the public programs list into pager pages. Video programs get a bare
 * VideoFragment. Other programs get a HomeNewsFragment carrying the program in its arguments with
 * the source "home". The page count follows the list size, and the tab title of the program with
 * id "13" ends in an icon.
 */
package com.zy.app.module.home.adapter;

import android.graphics.drawable.Drawable;
import android.text.SpannableString;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.dq.base.App;
import com.dq.base.widget.FragmentPagerAdapter;
import com.dq.base.widget.ImageSpanCentre;
import com.zy.app.R;
import com.zy.app.model.response.RespProgram;
import com.zy.app.module.home.HomeNewsFragment;
import com.zy.app.module.home.VideoFragment;
import com.zy.app.module.news.BaseNewsListFragment;

import java.util.ArrayList;
import java.util.List;

public class HomePagerAdapter extends FragmentPagerAdapter {

    /**
     * The list starts empty, so getCount returns 0 until a list is assigned from outside.
     */
    public List<RespProgram> programs = new ArrayList<>();

    public final Drawable tabIcon;

    //constructor
    public HomePagerAdapter(FragmentManager fm) {
        super(fm);

        tabIcon = App.getDrawable(R.drawable.ic_tab_streaming);
        // The icon bounds are scaled to 80 percent of the icon's minimum size and truncated to
        // int. For example, a 40x30 icon becomes 32x24.
        tabIcon.setBounds(0,0,(int)(tabIcon.getMinimumWidth() * .8f),(int)(tabIcon.getMinimumHeight() * .8f));
    }

    @Override
    public final int getCount() {
        return programs.size();
    }

    @Override
    public final Fragment getItem(int position) {
        RespProgram program = programs.get(position);
        if(program.isVideo()){
            // A VideoFragment gets no arguments.
            return new VideoFragment();
        }
        else {
            HomeNewsFragment fragment = new HomeNewsFragment();
            //传递 program 信息
            fragment.setArguments(BaseNewsListFragment.newArguments(program, "home"));
            return fragment;
        }
    }

    @Override
    public final CharSequence getPageTitle(int position) {
        if("13".equals(programs.get(position).id)){

            // Two spaces are appended and the image span covers only the last one, which leaves
            // one plain space between the name and the icon.
            SpannableString title = new SpannableString(programs.get(position).name + "  ");
            title.setSpan(new ImageSpanCentre(tabIcon),title.length() - 1,title.length(), 2);

            return title;
        }

        return programs.get(position).name;
    }
}
