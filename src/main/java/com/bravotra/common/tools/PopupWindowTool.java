/*
 * Applies one shared elevation and background drawable to popup windows, with a separate drawable
 * for API 21 and above; init replaces the defaults for every later call.
 */
package com.bravotra.common.tools;

import android.os.Build;
import android.widget.PopupWindow;

import androidx.core.content.ContextCompat;

import com.bravotra.baidu.tts.R;

/**
 * popupWindow 工具类
 */
public class PopupWindowTool {
    private static volatile PopupWindowTool instance;
    private static final Object lock = new Object();


    /**
     * Defaults are elevation 16 and spinner_drawable for both API levels until init is called.
     */
    private int elevation = 16;
    private int background_21 = R.drawable.spinner_drawable;
    private int background = R.drawable.spinner_drawable;

    private PopupWindowTool() {}

    public static PopupWindowTool instance() {
        if (instance == null) {
            synchronized (lock) {
                if (instance == null) {
                    instance = new PopupWindowTool();
                }
            }
        }
        return instance;
    }

    public void init(int elevation, int background_21, int background) {
        this.elevation = elevation;
        this.background = background;
        this.background_21 = background_21;
    }

    /**
     * 设置背景
     *
     * @param popupWindow
     */
    public void setBackground(PopupWindow popupWindow) {
        // Elevation is set only on API 21 and above, which also use background_21; older versions
        // get background alone. The drawable is loaded from the content view's context, so the
        // content view must be set first.
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP){
            popupWindow.setElevation(elevation);
            popupWindow.setBackgroundDrawable(ContextCompat.getDrawable(popupWindow.getContentView().getContext(), background_21));
        }else {
            popupWindow.setBackgroundDrawable(ContextCompat.getDrawable(popupWindow.getContentView().getContext(), background));
        }
    }

}
