/*
 * Adapts a list of Theme entries to the MVPArt DefaultAdapter, where every row uses the
 * model_theme layout and a ThemeSwitchItemHolder, whatever the viewType.
 */
package com.pelsarix.cinitalia.mvp.ui.adapter;

import android.view.View;

import com.pelsarix.cinitalia.R;
import com.pelsarix.cinitalia.mvp.model.entity.theme.Theme;
import com.pelsarix.cinitalia.mvp.ui.holder.ThemeSwitchItemHolder;

import java.util.List;

import me.jessyan.art.base.BaseHolder;
import me.jessyan.art.base.DefaultAdapter;

public class ThemeSwitchAdapter extends DefaultAdapter<Theme> {

    /**
     * Hands the list to DefaultAdapter, which serves it as the row data.
     */
    public ThemeSwitchAdapter(List<Theme> infos) {
        super(infos);
    }

    @Override
    public BaseHolder<Theme> getHolder(View v, int viewType) {
        return new ThemeSwitchItemHolder(v);
    }

    @Override
    public int getLayoutId(int viewType) {
        return R.layout.model_theme;
    }
}
