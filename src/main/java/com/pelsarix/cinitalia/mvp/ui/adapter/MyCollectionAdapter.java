/*
 * Lists saved articles as rows, each with a title, a small cover and a delete button shown only in
 * edit mode. Each holder takes the app image loader once when created. setData fills the row and
 * wires the delete button to post a removal event on the EventBus, tagged for the collection
 * screen.
 */
package com.pelsarix.cinitalia.mvp.ui.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.pelsarix.cinitalia.R;
import com.pelsarix.cinitalia.mvp.model.entity.articlelist.ArticleInfo;
import com.pelsarix.cinitalia.mvp.model.entity.event.CollectEventData;
import com.pelsarix.cinitalia.mvp.model.entity.event.MessageWrap;
import com.pelsarix.cinitalia.mvp.ui.activity.MyCollectionActivity;

import java.util.List;

import me.jessyan.art.base.BaseHolder;
import me.jessyan.art.base.DefaultAdapter;
import me.jessyan.art.di.component.AppComponent;
import me.jessyan.art.http.imageloader.ImageLoader;
import me.jessyan.art.http.imageloader.glide.ImageConfigImpl;
import me.jessyan.art.utils.ArtUtils;

import org.simple.eventbus.EventBus;

public class MyCollectionAdapter extends DefaultAdapter<ArticleInfo> {
    /**
     * Read each time a row is bound, so a change shows only on rows bound after it; setEditMode
     * does not notify the adapter.
     */
    private boolean isEditMode = false;

    public MyCollectionAdapter(List<ArticleInfo> infos) {
        super(infos);

    }

    public void setEditMode(boolean editMode) {
        isEditMode = editMode;
    }

    @Override
    public BaseHolder<ArticleInfo> getHolder(View v, int viewType) {
        return new MyCollectionItemHolder(v);
    }

    @Override
    public int getLayoutId(int viewType) {
        return R.layout.my_collection_item;
    }

    /**
     * A non-static inner class, so setData can read the adapter's current edit flag.
     */
    class MyCollectionItemHolder extends BaseHolder<ArticleInfo> {
        @BindView(R.id.article_small_title)
        TextView titleTV;
        @BindView(R.id.article_small_image)
        ImageView image;
        @BindView(R.id.collect_del_btn)
        ImageView deleteBtn;

        private final AppComponent mAppComponent;
        private final ImageLoader mImageLoader;

        public MyCollectionItemHolder(View itemView) {
            super(itemView);
            // Fetched once per holder and reused on every bind.
            mAppComponent = ArtUtils.obtainAppComponentFromContext(itemView.getContext());
            mImageLoader = mAppComponent.imageLoader();
        }

        @Override
        public void setData(final ArticleInfo data, final int position) {
            titleTV.setText(data.getTitle());
            // With an empty cover URL no load happens, so any earlier load is cleared and the image
            // view is emptied.
            if(!TextUtils.isEmpty(data.getSmallCoverUrl())) {
                mImageLoader.loadImage(itemView.getContext(),
                        ImageConfigImpl.builder()
                                .url(data.getSmallCoverUrl())
                                .imageView(image)
                                .build());
            } else {
                mImageLoader.clear(itemView.getContext(),
                        ImageConfigImpl.builder()
                                .imageView(image)
                                .build());
                image.setImageDrawable(null);
            }
            // INVISIBLE rather than GONE keeps the button's space, so the row layout does not
            // shift between modes.
            if(isEditMode) {
                deleteBtn.setVisibility(View.VISIBLE);
            } else {
                deleteBtn.setVisibility(View.INVISIBLE);
            }

            // A new listener on every bind captures the article now shown in this row.
            deleteBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    MessageWrap<CollectEventData> message = new MessageWrap<>(MyCollectionActivity.EVENT_BUS_COLLECT);
                    CollectEventData eventData = new CollectEventData();
                    // -1 marks a removal. The position is read at tap time from
                    // getAdapterPosition, so it follows moves since the bind, and it can be -1 if
                    // the row is no longer in the adapter.
                    eventData.setCollect(-1);
                    eventData.setPosition(getAdapterPosition());
                    eventData.setSourcesId(data.getId());
                    message.setParam(eventData);
                    message.setEventTimeMillis(System.currentTimeMillis());
                    EventBus.getDefault().post(message,"my_collection_activity_event_tag");
                }
            });
        }

        /**
         * Nothing is released when the holder is recycled.
         */
        @Override
        protected void onRelease() {

        }
    }
}
