/*
 * Binds a list of ArticleInfo videos into RecyclerView rows built from item_video, showing the
 * cover, title, release time, a category badge and praise and share buttons. onCreateViewHolder
 * inflates a row and VideoHolder looks up its views once, restyling the player's start button.
 * onBindViewHolder then fills those views for a position and records that position on the holder.
 * Praise and share taps are handled inside the adapter, praise by posting an EventBus message and
 * share by opening a share screen, while player and row taps go to the two listeners set on the
 * adapter.
 */
package com.pelsarix.cinitalia.mvp.ui.adapter;

import android.graphics.drawable.Drawable;
import android.text.TextUtils;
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
import com.bumptech.glide.request.RequestOptions;
import com.pelsarix.cinitalia.R;
import com.pelsarix.cinitalia.app.utils.ActivityUtils;
import com.pelsarix.cinitalia.app.utils.CommonUtils;
import com.pelsarix.cinitalia.app.utils.FriendlyTimeTool;
import com.pelsarix.cinitalia.app.utils.ThemeUtil;
import com.pelsarix.cinitalia.mvp.model.entity.articlelist.ArticleInfo;
import com.pelsarix.cinitalia.mvp.model.entity.articlelist.TypeAttribute;
import com.pelsarix.cinitalia.mvp.model.entity.event.MessageWrap;
import com.pelsarix.cinitalia.mvp.model.entity.event.PraiseEventData;
import com.pelsarix.cinitalia.mvp.ui.activity.VideoListActivity;
import com.pelsarix.cinitalia.mvp.ui.adapter.listener.OnItemChildClickListener;
import com.pelsarix.cinitalia.mvp.ui.adapter.listener.OnVideoItemClickListener;
import com.pelsarix.cinitalia.mvp.ui.widget.CircleRoundDrawable;
import com.pelsarix.cinitalia.mvp.ui.widget.plugs.entity.HeaderDashboard;

import java.util.List;

import me.jessyan.art.utils.DeviceUtils;

import org.simple.eventbus.EventBus;

import xyz.doikki.videocontroller.component.PrepareView;

/**
 * ================================================
 * 播放视频列表的适配器
 * <p>
 */
public class VideoRecyclerViewAdapter extends RecyclerView.Adapter<VideoRecyclerViewAdapter.VideoHolder> {
    /**
     * Backing list held by reference, not copied; getVideosList, addData and getItemCount all work
     * on this same list.
     */
    private List<ArticleInfo> videos;
    /**
     * Receives taps on the player container, but only on holders created while this field was
     * non-null.
     */
    private OnItemChildClickListener mOnItemChildClickListener;
    /**
     * Receives taps anywhere else on a row, with the same creation-time wiring as the child
     * listener.
     */
    private OnVideoItemClickListener mOnVideoItemClickListener;

    public VideoRecyclerViewAdapter(List<ArticleInfo> videos){
        this.videos=videos;
    }


    /**
     * Returns the live backing list, so structural changes made through it need a matching notify
     * call before the RecyclerView shows them.
     */
    public List<ArticleInfo> getVideosList() {
        return videos;
    }

    /**
     * Inflates with attachToRoot false because RecyclerView attaches the row to the parent itself.
     */
    @Override
    public VideoHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        //和getView很像
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_video, parent, false);
        return new VideoHolder(view);
    }


    @Override
    public void onBindViewHolder(final VideoHolder holder, final int position) {
        final ArticleInfo videoBean = videos.get(position);
        // No cover load starts when the URL is null or empty, since TextUtils.isEmpty treats both
        // as empty.
        if (!TextUtils.isEmpty(videoBean.getBigCoverUrl())) {
            Glide.with(holder.mThumb.getContext())
                    .load(videoBean.getBigCoverUrl())
                    .into(holder.mThumb);
        }
        holder.mTitle.setText(videoBean.getTitle());
        // The mute icon is hidden on every bind, so no row shows it.
        holder.mMute.setVisibility(View.GONE);

        // Release time is shown only when present; the stored string goes to FriendlyTimeTool
        // together with the format yyyy-MM-dd HH:mm:ss.
        if (!TextUtils.isEmpty(videoBean.getReleaseTime())){
            String timeStr = FriendlyTimeTool.getTimeDisplay(holder.publishTime.getContext().getApplicationContext(),
                    videoBean.getReleaseTime(),"yyyy-MM-dd HH:mm:ss");
            holder.publishTime.setText(timeStr);
        }

        final TypeAttribute typeAttribute = videoBean.getTypeAttribute();
        // The dashboard icon, name and click handler are bound only when the item has a
        // TypeAttribute; otherwise a recycled holder's are cleared.
        if (typeAttribute!=null){
            // Rounded placeholder shown while the category logo loads; circleCrop makes the loaded
            // logo round as well.
            Drawable placeHolderDrawable = new CircleRoundDrawable(holder.dashboardIconIv.getContext(), R.mipmap.placeholder_small);
            Glide.with(holder.dashboardIconIv.getContext())
                    .load(typeAttribute.getTypeLogo())
                    .apply(RequestOptions.circleCropTransform()
                            .placeholder(placeHolderDrawable)
                            .circleCrop())
                    .into(holder.dashboardIconIv);
            holder.dashboardNameTv.setText(typeAttribute.getTypeName());
            holder.dashboardLayout.setOnClickListener(new View.OnClickListener(){
                @Override
                public void onClick(View v) {
                    CommonUtils.postIntentEvent(typeAttribute);
                }
            });
        } else {
            // Clearing cancels any logo load still pending from the item this holder showed
            // before, so it cannot land on this row.
            Glide.with(holder.dashboardIconIv.getContext()).clear(holder.dashboardIconIv);
            holder.dashboardNameTv.setText(null);
            holder.dashboardLayout.setOnClickListener(null);
        }

        // Saved so VideoHolder.onClick can pick the item and report the position of the latest
        // bind.
        holder.mPosition = position;

        ThemeUtil.setViewDrawableTintByTheme(holder.mFav);
        ThemeUtil.setViewDrawableTintByTheme(holder.mShare);

        // Only isLike == 1 counts as liked, and any other value shows the unchecked state; the
        // checked flag is set alongside the background because the praise click reads that flag.
        if (videoBean.getIsLike() == 1) {
            holder.mFav.setChecked(true);
            holder.mFav.setBackground(holder.itemView.getResources().getDrawable(R.mipmap.fav_checked));
        } else {
            holder.mFav.setChecked(false);
            holder.mFav.setBackground(holder.itemView.getResources().getDrawable(R.mipmap.fav_normal));
        }

        // The listener captures this bind's position and videoBean, and is replaced on every
        // rebind.
        holder.praiseLayout.setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View v) {
                // The praise value is 1 when the box is unchecked, a like, and -1 when it is
                // checked, an unlike; for example, tapping an item bound with isLike 1 sends -1.
                // This listener leaves mFav itself unchanged.
                MessageWrap<PraiseEventData> wrap = new MessageWrap<>(7000);
                PraiseEventData praiseEventData = new PraiseEventData();
                praiseEventData.setContentType("article");
                praiseEventData.setPosition(position);
                if (!holder.mFav.isChecked()) {
                    praiseEventData.setPraise(1);
                } else {
                    praiseEventData.setPraise(-1);
                }
                praiseEventData.setSourcesId(videoBean.getId());
                wrap.setParam(praiseEventData);
                wrap.setEventTimeMillis(System.currentTimeMillis());
                // The EventBus tag depends on the host: rows inside VideoListActivity post to the
                // activity tag, and any other context posts to the fragment tag, so only the
                // subscriber on that tag receives the event.
                if (holder.praiseLayout.getContext() instanceof VideoListActivity){
                    EventBus.getDefault().post(wrap,"video_list_activity_event_tag");
                }else {
                    EventBus.getDefault().post(wrap,"video_list_fragment_event_tag");
                }
            }
        });

        holder.shareLayout.setOnClickListener(new View.OnClickListener(){

            @Override
            public void onClick(View v) {
                // Copies the fields the share screen needs from the article into a
                // HeaderDashboard.
                HeaderDashboard shareBean = new HeaderDashboard();
                shareBean.setId(videoBean.getId());
                shareBean.setTitle(videoBean.getTitle());
                shareBean.setSmallCoverUrl(videoBean.getSmallCoverUrl());
                shareBean.setBigCoverUrl(videoBean.getBigCoverUrl());
                shareBean.setSummary(videoBean.getSummary());
                shareBean.setSource(videoBean.getSource());
                shareBean.setReleaseTime(videoBean.getReleaseTime());
                shareBean.setIntentExtra(videoBean.getIntentExtra());
                shareBean.setIntentActivity(videoBean.getIntentActivity());
                ActivityUtils.showShareActivity(holder.itemView.getContext(),shareBean);
            }
        });
    }

    @Override
    public int getItemCount() {
        return videos.size();
    }
    

    /**
     * Appends to the list and notifies only the new range: with 10 items and 5 added, it calls
     * notifyItemRangeInserted(10, 5). An empty list inserts nothing, and a null list throws from
     * addAll.
     */
    public void addData(List<ArticleInfo> list) {
        int lastSize = videos.size();
        videos.addAll(list);
        notifyItemRangeInserted(lastSize, list.size());
    }

    /**
     * Call this before rows are created, because holders check the listener only in their
     * constructor.
     */
    public void setOnItemChildClickListener(OnItemChildClickListener onItemChildClickListener) {
        this.mOnItemChildClickListener = onItemChildClickListener;
    }

    /**
     * Same timing rule as the child listener: row taps are wired only on holders built after this
     * is set.
     */
    public void setOnVideoItemClickListener(OnVideoItemClickListener onVideoItemClickListener) {
        this.mOnVideoItemClickListener = onVideoItemClickListener;
    }

    /**
     * Holds one row's views; as an inner class it reads the adapter's listeners and list directly.
     */
    public class VideoHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        public FrameLayout mPlayerContainer;
        public ImageView mThumb;
        public TextView mTitle;
        public PrepareView mPrepareView;
        /**
         * Position from the latest onBindViewHolder, read by onClick.
         */
        public int mPosition;
        public ImageView mMute;

        public TextView publishTime;

        public ImageView dashboardIconIv;
        public TextView dashboardNameTv;
        public RelativeLayout dashboardLayout;

        public CheckBox mFav;
        public ImageView mShare;

        public RelativeLayout praiseLayout;
        public RelativeLayout shareLayout;

        VideoHolder(View itemView) {
            super(itemView);
            mPlayerContainer = itemView.findViewById(R.id.player_container);
            mTitle = itemView.findViewById(R.id.tv_title);
            mPrepareView = itemView.findViewById(R.id.prepare_view);
            mMute=itemView.findViewById(R.id.mute);

            // If PrepareView has a start button, it is made 38dp square and anchored bottom-left
            // with a 15dp left and an 18dp bottom margin; the cast requires its parent to be a
            // FrameLayout.
            ImageView startPlayBtn=mPrepareView.findViewById(R.id.start_play);
            if (startPlayBtn!=null){
                FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) startPlayBtn.getLayoutParams();
                layoutParams.width = DeviceUtils.dpToPixel(itemView.getContext(), 38);
                layoutParams.height = DeviceUtils.dpToPixel(itemView.getContext(), 38);
                layoutParams.gravity = Gravity.LEFT |Gravity.BOTTOM;
                layoutParams.leftMargin = DeviceUtils.dpToPixel(itemView.getContext(), 15);
                layoutParams.bottomMargin = DeviceUtils.dpToPixel(itemView.getContext(), 18);
                startPlayBtn.setBackgroundResource(R.mipmap.video_play_btn);
            }
            // The thumbnail is looked up inside PrepareView rather than in the row root.
            mThumb =  mPrepareView.findViewById(R.id.thumb);

            publishTime = itemView.findViewById(R.id.publish_time_text);

            dashboardIconIv = itemView.findViewById(R.id.dashboard_icon_iv);
            dashboardNameTv = itemView.findViewById(R.id.dashboard_name_tv);
            dashboardLayout = itemView.findViewById(R.id.dashboard_layout);

            mFav=itemView.findViewById(R.id.praise_iv);
            mShare=itemView.findViewById(R.id.share_iv);
            praiseLayout=itemView.findViewById(R.id.praise_layout);
            shareLayout=itemView.findViewById(R.id.share_layout);

            // Player taps are wired only if a child listener already exists at this point.
            if (mOnItemChildClickListener != null) {
                mPlayerContainer.setOnClickListener(this);
            }

            if (mOnVideoItemClickListener != null) {
                itemView.setOnClickListener(this);
            }
            // Tagging the row with its holder lets code that holds only the view get back to the
            // holder.
            itemView.setTag(this);
        }

        @Override
        public void onClick(View v) {
            // A player container tap reports just the position, while any other tap reaching here,
            // on the row itself, also passes the item at mPosition.
            if (v.getId() == R.id.player_container) {
                if (mOnItemChildClickListener != null) {
                    mOnItemChildClickListener.onItemChildClick(mPosition);
                }
            } else {
                if (mOnVideoItemClickListener != null) {
                    mOnVideoItemClickListener.onVideoItemClick(videos.get(mPosition), mPosition);
                }
            }
        }
    }
}
