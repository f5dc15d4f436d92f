/*
 * Declares a callback that receives the position of a clicked child view.
 */
package com.pelsarix.cinitalia.mvp.ui.adapter.listener;

public interface OnItemChildClickListener {
    void onItemChildClick(int position);
}
