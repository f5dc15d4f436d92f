/*
 * Shows one saved search hint with a delete icon. Tapping the icon posts an event with the row's
 * position to the search activity's EventBus tag.
 */
package com.pelsarix.cinitalia.mvp.ui.holder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.pelsarix.cinitalia.R;
import com.pelsarix.cinitalia.mvp.model.entity.event.MessageWrap;
import com.pelsarix.cinitalia.mvp.ui.activity.SearchActivity;

import me.jessyan.art.base.BaseHolder;

import org.simple.eventbus.EventBus;

public class SearchHitItemHolder extends BaseHolder<String> {
    @BindView(R.id.textView)
    TextView searchHitTextView;
    @BindView(R.id.iv_delete)
    ImageView searchDelete;

    public SearchHitItemHolder(View itemView) {
        super(itemView);
    }

    @Override
    public void setData(String data, final int position) {
        // A null hint leaves the row untouched, including any text or listener from an earlier
        // bind.
        if (data == null) {
            return;
        }
        searchHitTextView.setText(data);

        searchDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                MessageWrap messageWrap = new MessageWrap(SearchActivity.EVENT_BUS_SEARCH_HINT_DEL);
                // Sends the position captured at bind time, not one read when the tap happens.
                messageWrap.setParam(position);
                messageWrap.setEventTimeMillis(System.currentTimeMillis());
                EventBus.getDefault().post(messageWrap, "search_activity_event_tag");
            }
        });
    }

    @Override
    protected void onRelease() {

    }
}
