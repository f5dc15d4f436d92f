/*
 * Shows a drop-down popup holding a four-column grid of channel entries, with the entry at the
 * current position drawn in red. Tapping an entry reports it through HeadTabClick and closes the
 * popup. The constructor keeps the given list and callback and builds the content view and adapter
 * at once. The adapter reads the outer list and currentPosition directly, so showPop with a
 * position updates the highlight before showing. Entry icons load asynchronously and are attached
 * to the right of the text.
 */
package com.pelsarix.cinitalia.mvp.ui.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.pelsarix.cinitalia.R;
import com.pelsarix.cinitalia.mvp.ui.widget.plugs.entity.HeaderDashboard;

import java.util.List;

import me.jessyan.art.utils.DeviceUtils;

/**
 * 频道切换弹窗
 */
public class ChannelPopup extends PopupWindow {

    View view;
    RecyclerView recyclerView;
    HeadAdapter adapter;
    List<HeaderDashboard> headTabDatas;
    /**
     * Index of the highlighted entry. It starts at 0 and changes only through showPop(View, int).
     */
    int currentPosition = 0;
    HeadTabClick headTabClick;

    public ChannelPopup(Context context, List<HeaderDashboard> headTabDatas, HeadTabClick headTabClick) {
        super(context);
        this.headTabDatas = headTabDatas;
        this.headTabClick = headTabClick;
        init(context);
    }

    private void init(Context context) {
        view = View.inflate(context, R.layout.head_tab_pop, null);
        recyclerView = view.findViewById(R.id.recyclerView);
        // 设置View
        setContentView(view);
        // 设置宽度
        setWidth(WindowManager.LayoutParams.MATCH_PARENT);
        // 设置高度
        setHeight(WindowManager.LayoutParams.WRAP_CONTENT);
        // 设置是否获得焦点
        setFocusable(true);
        // 设置背景
        setBackgroundDrawable(new ColorDrawable(0xb0000000));
        // 设置是点击外部可隐藏
        setOutsideTouchable(true);
        // The adapter takes the callback from the field, which the constructor assigns before
        // calling init.
        adapter = new HeadAdapter(context, headTabClick);
        GridLayoutManager layoutManager = new GridLayoutManager(context, 4);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);
    }

    /**
     * Shows the popup 15 dp below the anchor without changing currentPosition or refreshing the
     * grid.
     */
    public void showPop(View anchor) {
        int y = DeviceUtils.dpToPixel(anchor.getContext(), 15f);
        showAsDropDown(anchor, 0, y);
    }

    /**
     * Records the highlighted position and rebinds all items so the colour change shows, then
     * opens the popup directly under the anchor.
     */
    public void showPop(View anchor, int position) {
        this.currentPosition = position;
        adapter.notifyDataSetChanged();
        showAsDropDown(anchor, 0, 0);
    }

    class HeadAdapter extends RecyclerView.Adapter<HeadAdapter.CViewHolder> {

        private final Context context;
        private final HeadTabClick headTabClick;

        public HeadAdapter(Context context, HeadTabClick headTabClick) {
            this.context = context;
            this.headTabClick = headTabClick;
        }

        @Override
        public CViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View itemView = LayoutInflater.from(context).inflate(R.layout.item_head_tab, parent, false);
            return new CViewHolder(itemView);
        }

        @Override
        public void onBindViewHolder(CViewHolder holder, int pos) {
            final HeaderDashboard data = headTabDatas.get(pos);
            // The entry is stored as the tag so the async icon callback can tell whether this
            // holder has since been rebound to other data.
            holder.tabName.setTag(data);
            holder.tabName.setText(data.getTitle());
            if (pos == currentPosition) {
                holder.tabName.setTextColor(context.getColor(R.color.red));
            } else {
                holder.tabName.setTextColor(context.getColor(R.color.default_text_0));
            }
            // An icon is loaded only when both the title and the icon address are non-empty.
            // Otherwise any drawable left from a recycled holder is cleared.
            if (!TextUtils.isEmpty(data.getTitle()) && !TextUtils.isEmpty(data.getTypeIcon())) {
                holder.tabName.setCompoundDrawablePadding(DeviceUtils.dpToPixel(context, 2f));
                Glide.with(context)
                        .asBitmap()
                        .load(data.getTypeIcon())
                        .apply(RequestOptions.circleCropTransform())
                        .into(new SimpleTarget<Bitmap>() {
                            @Override
                            public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                                // Drops the bitmap if the holder now shows a different entry,
                                // which would otherwise get a stale icon.
                                if (holder.tabName.getTag() != data) {
                                    return;
                                }
                                Drawable drawable = new BitmapDrawable(resource);
                                // The bounds give a 12 dp square shifted 1 dp down: top 1, bottom
                                // 13, width 12.
                                drawable.setBounds(0, DeviceUtils.dpToPixel(context, 1f), DeviceUtils.dpToPixel(context, 12f), DeviceUtils.dpToPixel(context, 13f));
                                holder.tabName.setCompoundDrawables(null, null, drawable, null);
                            }
                        });
            } else {
                holder.tabName.setCompoundDrawables(null, null, null, null);
            }

            // The listener captures the entry and the position at bind time. With no callback, a
            // tap neither reports nor dismisses.
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (headTabClick != null) {
                        headTabClick.headTabClick(data, pos);
                        dismiss();
                    }
                }
            });
        }

        @Override
        public int getItemCount() {
            // A null list yields an empty grid rather than an exception.
            return headTabDatas == null ? 0 : headTabDatas.size();
        }

        class CViewHolder extends RecyclerView.ViewHolder {
            TextView tabName;

            public CViewHolder(View itemView) {
                super(itemView);
                tabName = itemView.findViewById(R.id.tab_name);
            }
        }
    }

    /**
     * Receives the tapped entry and its adapter position. The popup dismisses itself right after
     * the call.
     */
    public interface HeadTabClick {
        void headTabClick(HeaderDashboard data, int pos);
    }
}
