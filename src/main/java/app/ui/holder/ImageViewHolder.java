/*
 * RecyclerView row holder whose constructor leaves the public image field null for callers to
 * assign.
 */
package app.ui.holder;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

public final class ImageViewHolder extends RecyclerView.ViewHolder {

    public ImageView image;

    public ImageViewHolder(View itemView) {
        super(itemView);

    }


}
