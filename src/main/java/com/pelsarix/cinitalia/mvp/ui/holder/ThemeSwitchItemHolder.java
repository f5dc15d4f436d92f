/*
 * Shows one theme option in a list: its name, its image resource, and a status label that is
 * visible only when the status value is 1.
 */
package com.pelsarix.cinitalia.mvp.ui.holder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.pelsarix.cinitalia.R;
import com.pelsarix.cinitalia.mvp.model.entity.theme.Theme;

import me.jessyan.art.base.BaseHolder;

public class ThemeSwitchItemHolder extends BaseHolder<Theme> {

    @BindView(R.id.theme_title) TextView mTitle;
    @BindView(R.id.image) ImageView mImageView;
    @BindView(R.id.status) TextView mStatus;

    public ThemeSwitchItemHolder(View itemView) {
        super(itemView);
    }

    @Override
    public void setData(Theme data, int position) {
        // A null theme returns early, so the recycled views keep whatever a previous bind put in
        // them.
        if (data == null) {
            return;
        }
        mTitle.setText(data.getName());
        mImageView.setImageResource(data.getImage());

        if (data.getStatus() == 1) {
            mStatus.setVisibility(View.VISIBLE);
        } else {
            // GONE rather than INVISIBLE, so a hidden label takes no space.
            mStatus.setVisibility(View.GONE);
        }
    }

    @Override
    protected void onRelease() {

    }
}
