/*
 * Displays ThirdPlatformUser entries through DefaultAdapter, giving each row the recycle_list
 * layout and a UserItemHolder; a single view type serves all rows.
 */
package com.pelsarix.cinitalia.mvp.ui.adapter;

import android.view.View;

import com.pelsarix.cinitalia.R;
import com.pelsarix.cinitalia.mvp.model.entity.ThirdPlatformUser;
import com.pelsarix.cinitalia.mvp.ui.holder.UserItemHolder;

import java.util.List;

import me.jessyan.art.base.BaseHolder;
import me.jessyan.art.base.DefaultAdapter;

public class UserAdapter extends DefaultAdapter<ThirdPlatformUser> {

    public UserAdapter(List<ThirdPlatformUser> infos) {
        super(infos);
    }

    @Override
    public BaseHolder<ThirdPlatformUser> getHolder(View v, int viewType) {
        return new UserItemHolder(v);
    }

    /**
     * The same layout is returned for every viewType, so rows cannot vary in structure here.
     */
    @Override
    public int getLayoutId(int viewType) {
        return R.layout.recycle_list;
    }
}
