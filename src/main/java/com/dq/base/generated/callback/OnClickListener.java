/*
 * Click listener that forwards each click, with the view and the sourceId fixed at construction,
 * to one shared Listener. A single handler can then tell several clickable views apart.
 */
package com.dq.base.generated.callback;

import android.view.View;

public final class OnClickListener implements View.OnClickListener{
    final Listener mListener;
    final int mSourceId;
    public OnClickListener(Listener listener, int sourceId) {
      this.mListener = listener;
      this.mSourceId = sourceId;
    }
    @Override
    public void onClick(View view) {
      this.mListener._internalCallbackOnClick(this.mSourceId, view);
    }
    public interface Listener {
        void _internalCallbackOnClick(int sourceId, View view);
    }
}
