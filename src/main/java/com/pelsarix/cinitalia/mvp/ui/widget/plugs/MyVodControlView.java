package com.pelsarix.cinitalia.mvp.ui.widget.plugs;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import xyz.doikki.videocontroller.component.VodControlView;

/**
 * DKPlayer's on-demand control bar that also tells a listener when its full-screen button is
 * pressed.
 */
public class MyVodControlView extends VodControlView {

    public interface FullScreenListener {
        void onFullScreen();
    }

    private FullScreenListener mFullScreenListener;

    public MyVodControlView(Context context) {
        super(context);
    }

    public MyVodControlView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setFullScreenListener(FullScreenListener listener) {
        this.mFullScreenListener = listener;
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        if (v.getId() == xyz.doikki.videocontroller.R.id.fullscreen && mFullScreenListener != null) {
            mFullScreenListener.onFullScreen();
        }
    }
}
