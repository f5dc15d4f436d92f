/*
 * Declares a callback that receives a clicked video item together with its list position.
 */
package com.pelsarix.cinitalia.mvp.ui.adapter.listener;

public interface OnVideoItemClickListener {
    void onVideoItemClick(Object item, int position);
}
