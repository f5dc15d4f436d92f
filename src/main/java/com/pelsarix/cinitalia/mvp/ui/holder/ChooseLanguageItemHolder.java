/*
 * Binds one language choice into a row. The icon view's background comes from the item's drawable
 * resource id, and a second ImageView marks the current selection by being visible only when the
 * item is chosen. Both views are injected by ButterKnife.
 */
package com.pelsarix.cinitalia.mvp.ui.holder;

import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;

import com.pelsarix.cinitalia.R;
import com.pelsarix.cinitalia.mvp.model.entity.setting.ChooseLanguageData;

import me.jessyan.art.base.BaseHolder;

public class ChooseLanguageItemHolder extends BaseHolder<ChooseLanguageData> {

    @BindView(R.id.setting_chose_chinese_icon_iv)
    ImageView mImageView;

    @BindView(R.id.setting_chose_chinese_iv)
    ImageView mIsChooseIv;

    public ChooseLanguageItemHolder(View itemView) {
        super(itemView);
    }

    @Override
    public void setData(ChooseLanguageData data, int position) {
        mImageView.setBackground(itemView.getResources().getDrawable(data.getDrawableResID()));
        // Visibility is set in both branches, so a recycled row never keeps the mark from a
        // previously chosen item.
        if (data.isChoosed()) {
            mIsChooseIv.setVisibility(View.VISIBLE);
        } else {
            mIsChooseIv.setVisibility(View.GONE);
        }
    }

    @Override
    protected void onRelease() {

    }
}
