package com.zy.app.module.message.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.dq.base.App;
import com.dq.base.widget.FragmentPagerAdapter;
import com.zy.app.R;
import com.zy.app.module.message.MsgCommentFragment;
import com.zy.app.module.message.MsgGoodFragment;

/**
 * The two message pages: replies to my comments, then likes on my comments. The titles feed the
 * tab layout.
 */
public class MessagePagerAdapter extends FragmentPagerAdapter {

    public MessagePagerAdapter(FragmentManager fm) {
        super(fm);
    }

    @Override
    public final int getCount() {
        return 2;
    }

    @Override
    public final Fragment getItem(int position) {
        if (position == 0) {
            return new MsgCommentFragment();
        }
        return new MsgGoodFragment();
    }

    @Override
    public final CharSequence getPageTitle(int position) {
        return App.getString(position == 0 ? R.string.message_tab_comment : R.string.message_tab_good);
    }
}
