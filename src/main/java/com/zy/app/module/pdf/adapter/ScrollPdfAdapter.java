/*
 * Feeds rendered PDF page images into a RecyclerView, one full-width ImageView per map entry. The
 * row count is the map size, and row N loads through Glide the path stored under key N, so the map
 * must hold consecutive keys starting at 0.
 */
package com.zy.app.module.pdf.adapter;

import app.ui.holder.ImageViewHolder;

import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.load.DecodeFormat;
import com.dq.base.glide.GlideApp;
import com.zy.app.R;
import com.zy.app.module.pdf.PdfActivity;

import java.util.Map;

/** 滑动展示 pdf 的适配器 */
public class ScrollPdfAdapter extends RecyclerView.Adapter {
    @NonNull public final PdfActivity activity;
    @NonNull public final Map<Integer, String> pageUrls;
    public ScrollPdfAdapter(@NonNull PdfActivity activity, @NonNull Map<Integer, String> pageUrls) {
        this.activity = activity;
        this.pageUrls = pageUrls;
    }

    /**
     * One row per map entry; an empty map shows no rows.
     */
    @Override public final int getItemCount() { return pageUrls.size(); }

    @Override public final RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // 滚动显示的时候, 就简单地显示一下图片即可
        ImageView view = new ImageView(activity);
        // With adjustViewBounds the wrapped height follows each page image's aspect ratio.
        view.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        view.setAdjustViewBounds(true);
        ImageViewHolder holder = new ImageViewHolder(view);
        // onBindViewHolder reads holder.image, so it must be set to this same ImageView here.
        holder.image = view;
        return holder;
    }

    @Override public final void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        ImageViewHolder imageHolder = (ImageViewHolder) holder;
        // The placeholder drawable shows until the page image loads. PREFER_RGB_565 asks for 2
        // bytes per pixel instead of 4, which halves bitmap memory for large pages. dontAnimate
        // skips the fade when a recycled row gets a new page.
        GlideApp.with(imageHolder.image)
                .load(pageUrls.get(position))
                .format(DecodeFormat.PREFER_RGB_565)
                .dontAnimate()
                .placeholder(R.drawable.ic_bg_product_list_load_failed)
                .into(imageHolder.image);
    }
}
