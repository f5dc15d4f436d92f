/*
 * Binds one translation history entry to a row by writing its source text and its translated text
 * into two labels.
 */
package com.pelsarix.cinitalia.mvp.ui.holder;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.pelsarix.cinitalia.R;
import com.pelsarix.cinitalia.mvp.model.entity.translate.TranslateHistory;

import me.jessyan.art.base.BaseHolder;

public class TranslateHistoryItemHolder extends BaseHolder<TranslateHistory> {

    @BindView(R.id.from) TextView from;
    @BindView(R.id.to) TextView to;

    public TranslateHistoryItemHolder(View itemView) {
        super(itemView);
    }

    @Override
    public void setData(TranslateHistory data, int position) {
        // A null entry leaves the recycled row showing its previous texts.
        if (data == null) {
            return;
        }

        from.setText(data.getFrom());
        to.setText(data.getTo());
    }

    @Override
    protected void onRelease() {

    }
}
