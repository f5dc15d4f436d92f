/*
 * Shows a RecyclerView list of large video articles, each row with a cover in a player prepare
 * view, a title, a like toggle and a share button. The adapter keeps the caller's list itself, so
 * addData appends to that list and getVideosList returns it. Like taps do not change the row; they
 * post a praise event on the EventBus, and the toggle is redrawn from the article's isLike value
 * on the next bind. Share taps copy the article into a HeaderDashboard and open the share screen,
 * while player-area and row taps go to the two listeners through the holder.
 */
package com.pelsarix.cinitalia.mvp.ui.adapter;

import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.pelsarix.cinitalia.R;
import com.pelsarix.cinitalia.app.utils.ActivityUtils;
import com.pelsarix.cinitalia.mvp.model.entity.articlelist.ArticleInfo;
import com.pelsarix.cinitalia.mvp.model.entity.event.MessageWrap;
import com.pelsarix.cinitalia.mvp.model.entity.event.PraiseEventData;
import com.pelsarix.cinitalia.mvp.ui.adapter.listener.OnItemChildClickListener;
import com.pelsarix.cinitalia.mvp.ui.adapter.listener.OnVideoItemClickListener;
import com.pelsarix.cinitalia.mvp.ui.fragment.VideoListFragment;
import com.pelsarix.cinitalia.mvp.ui.widget.plugs.entity.HeaderDashboard;

import java.util.List;

import me.jessyan.art.utils.DeviceUtils;

import org.simple.eventbus.EventBus;

import xyz.doikki.videocontroller.component.PrepareView;

public class LargeVideoRecyclerViewAdapter extends RecyclerView.Adapter<LargeVideoRecyclerViewAdapter.VideoHolder> {
    /**
     * Kept as the caller passed it; binding, addData and getVideosList all read this same list.
     */
    private List<ArticleInfo> videos;
    private OnItemChildClickListener mOnItemChildClickListener;
    private OnVideoItemClickListener mOnVideoItemClickListener;

    public LargeVideoRecyclerViewAdapter(List<ArticleInfo> infos) {
        videos = infos;
    }

    /**
     * Returns the live backing list, so changes made through it reach the RecyclerView only after
     * a matching notify call.
     */
    public List<ArticleInfo> getVideosList() {
        return videos;
    }

    @Override
    public VideoHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_large_video, parent, false);
        return new VideoHolder(v);
    }

    @Override
    public void onBindViewHolder(final VideoHolder holder, final int position) {
        final ArticleInfo videoBean = videos.get(position);
        Glide.with(holder.mThumb.getContext())
                .load(videoBean.getBigCoverUrl())
                .into(holder.mThumb);
        holder.mTitle.setText(videoBean.getTitle());
        // Remembered so the holder's click handler can look the article up again at tap time.
        holder.mPosition = position;
        // isLike of 1 means liked and checks the box with the checked drawable; any other value
        // unchecks it with the normal one. Both branches set state so a recycled holder never
        // keeps an earlier row's look.
        if(videoBean.getIsLike() == 1) {
            holder.mFav.setChecked(true);
            holder.mFav.setBackground(holder.itemView.getResources().getDrawable(R.mipmap.fav_checked));
        } else {
            holder.mFav.setChecked(false);
            holder.mFav.setBackground(holder.itemView.getResources().getDrawable(R.mipmap.fav_normal));
        }

        holder.praiseLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MessageWrap<PraiseEventData> message = new MessageWrap<>(VideoListFragment.EVENT_BUS_PRAISE);
                PraiseEventData eventData = new PraiseEventData();
                eventData.setContentType("article");
                eventData.setPosition(position);
                // The vote is the opposite of the current box state: unchecked sends 1, checked
                // sends -1. The position is the one captured when the row was bound.
                if(!holder.mFav.isChecked()) {
                    eventData.setPraise(1);
                } else {
                    eventData.setPraise(-1);
                }
                eventData.setSourcesId(videoBean.getId());
                message.setParam(eventData);
                message.setEventTimeMillis(System.currentTimeMillis());
                // Only subscribers registered for this tag receive the event.
                EventBus.getDefault().post(message, "video_list_fragment_event_tag");
            }
        });

        holder.shareLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The share screen gets every field it uses, including the article's intent extra
                // and activity, copied one by one.
                HeaderDashboard dashboard = new HeaderDashboard();
                dashboard.setId(videoBean.getId());
                dashboard.setTitle(videoBean.getTitle());
                dashboard.setSmallCoverUrl(videoBean.getSmallCoverUrl());
                dashboard.setBigCoverUrl(videoBean.getBigCoverUrl());
                dashboard.setSummary(videoBean.getSummary());
                dashboard.setSource(videoBean.getSource());
                dashboard.setReleaseTime(videoBean.getReleaseTime());
                dashboard.setIntentExtra(videoBean.getIntentExtra());
                dashboard.setIntentActivity(videoBean.getIntentActivity());

                ActivityUtils.showShareActivity(holder.itemView.getContext(), dashboard);
            }
        });
    }

    @Override
    public int getItemCount() {
        return videos.size();
    }

    /**
     * Appends to the shared list and reports the new rows as inserted from the old size onward.
     */
    public void addData(List<ArticleInfo> listData) {
        // The old size must be read before addAll: with 10 rows and 5 new ones, rows 10 to 14 are
        // reported as inserted.
        int prevItemCount = videos.size();
        this.videos.addAll(listData);
        notifyItemRangeInserted(prevItemCount, listData.size());
    }

    public void setOnItemChildClickListener(OnItemChildClickListener mOnItemChildClickListener) {
        this.mOnItemChildClickListener = mOnItemChildClickListener;
    }

    /**
     * Sets the listener for taps on the whole row, stored in mOnVideoItemClickListener.
     */
    public void setOnItemClickListener(OnVideoItemClickListener mOnItemClickListener) {
        this.mOnVideoItemClickListener = mOnItemClickListener;
    }

    /**
     * An inner class, so it can read the adapter's listeners and list directly.
     */
    public class VideoHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        public PrepareView mPrepareView;
        public FrameLayout mPlayerContainer;
        public ImageView mThumb;
        public TextView mTitle;
        public RelativeLayout dashboardLayout;
        public CheckBox mFav;
        public RelativeLayout praiseLayout;
        public RelativeLayout shareLayout;

        /**
         * Updated on every bind; a tap uses the position from the last bind, not any later move.
         */
        public int mPosition;

        VideoHolder(View itemView) {
            super(itemView);
            mPlayerContainer = itemView.findViewById(R.id.player_container);
            mTitle = itemView.findViewById(R.id.tv_title);

            mPrepareView = itemView.findViewById(R.id.prepare_view);

            // When the prepare view has a start_play button, it is resized to 38dp square and
            // pinned bottom-left with 15dp left and 18dp bottom margins; the cast requires its
            // parent to be a FrameLayout.
            ImageView mStartPlayButton = mPrepareView.findViewById(R.id.start_play);
            if (mStartPlayButton != null) {
                FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) mStartPlayButton.getLayoutParams();
                layoutParams.width = DeviceUtils.dpToPixel(itemView.getContext(), 38);
                layoutParams.height = DeviceUtils.dpToPixel(itemView.getContext(), 38);
                layoutParams.gravity = Gravity.BOTTOM | Gravity.LEFT;
                layoutParams.leftMargin = DeviceUtils.dpToPixel(itemView.getContext(), 15);
                layoutParams.bottomMargin = DeviceUtils.dpToPixel(itemView.getContext(), 18);
                mStartPlayButton.setBackgroundResource(R.mipmap.video_play_btn);
            }

            mThumb = mPrepareView.findViewById(R.id.thumb);
            dashboardLayout = (RelativeLayout) itemView.findViewById(R.id.dashboard_layout);
            mFav = itemView.findViewById(R.id.praise_iv);
            praiseLayout = itemView.findViewById(R.id.praise_layout);
            shareLayout = itemView.findViewById(R.id.share_layout);
            // The listeners are checked once, when the holder is created, so clicks are only
            // hooked up if a listener was already set; onClick itself reads the fields current at
            // tap time.
            if(mOnItemChildClickListener != null) {
                mPlayerContainer.setOnClickListener(this);
            }
            if(mOnVideoItemClickListener != null) {
                itemView.setOnClickListener(this);
            }
            // Stores the holder on the row view so it can be read back from the view alone.
            itemView.setTag(this);
        }

        @Override
        public void onClick(View v) {
            // A tap on the player container reports only the position to the child listener; any
            // other hooked-up view, here the row itself, reports the article and position to the
            // video listener.
            if(v.getId() == R.id.player_container) {
                if(mOnItemChildClickListener != null) {
                    mOnItemChildClickListener.onItemChildClick(mPosition);
                }
            } else {
                if(mOnVideoItemClickListener != null) {
                    mOnVideoItemClickListener.onVideoItemClick(videos.get(mPosition), mPosition);
                }
            }

        }
    }
}
