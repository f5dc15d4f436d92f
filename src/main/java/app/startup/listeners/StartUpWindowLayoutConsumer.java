/*
 * Resizes the start-up activity's window each time the window layout changes. It reads the
 * display's real size into the activity's DisplayMetrics. When the height-to-width ratio is below
 * 1.45, it narrows the window to height / 1.7777 pixels wide; otherwise the window fills the
 * screen.
 */
package app.startup.listeners;

import android.util.DisplayMetrics;
import android.view.Display;
import android.view.ViewGroup;

import androidx.core.util.Consumer;
import androidx.window.layout.WindowLayoutInfo;

import com.zy.app.module.startup.StartUpActivity;

public final class StartUpWindowLayoutConsumer implements Consumer<WindowLayoutInfo>{

    public final StartUpActivity activity;

    public StartUpWindowLayoutConsumer(StartUpActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void accept(WindowLayoutInfo newLayoutInfo) {
        Display display = activity.getWindowManager().getDefaultDisplay();
        DisplayMetrics metrics = activity.displayMetrics;
        display.getRealMetrics(metrics);
        int width = metrics.widthPixels;
        int height = metrics.heightPixels;
        //根据是否折叠设置宽度
        final float tallRatio = 1.45f;
        // Casting to float avoids integer division. For example, 1800 by 1600 gives 1.125, so the
        // width becomes (int)(1800 / 1.7777) = 1012, while 2400 by 1080 gives 2.22 and stays full
        // screen.
        if ((float) height / width < tallRatio){
            activity.getWindow().setLayout((int) (height / 1.7777), ViewGroup.LayoutParams.MATCH_PARENT);
        }else {
            activity.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        }
    }
}
