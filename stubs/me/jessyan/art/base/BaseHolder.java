// Stand-in for MVPArt (me.jessyan:art:2.5.0, a modified fork), not served by the registry: a RecyclerView holder bound with ButterKnife, forwarding clicks.
package me.jessyan.art.base;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import me.jessyan.art.utils.ThirdViewUtil;

public abstract class BaseHolder<T> extends RecyclerView.ViewHolder implements View.OnClickListener {
    protected OnViewClickListener mOnViewClickListener = null;
    protected final String TAG = this.getClass().getSimpleName();

    public BaseHolder(View itemView) {
        super(itemView);
        itemView.setOnClickListener(this);
        ThirdViewUtil.bindTarget(this, itemView);
    }

    /** Shows the data of row position. */
    public abstract void setData(T data, int position);

    /** Frees what the holder holds (images, listeners) when the list is released. */
    protected void onRelease() {
    }

    @Override
    public void onClick(View view) {
        if (mOnViewClickListener != null) {
            mOnViewClickListener.onViewClick(view, this.getAdapterPosition());
        }
    }

    public interface OnViewClickListener {
        void onViewClick(View view, int position);
    }

    public void setOnItemClickListener(OnViewClickListener listener) {
        this.mOnViewClickListener = listener;
    }
}
