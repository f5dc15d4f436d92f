package click;

import android.view.View;

/**
 * 点击事件处理器接口
 */
public interface ClickHandler {
    /**
     * 点击事件回调
     * @param id 触发点击的监听器标识
     * @param view 点击的视图
     */
    void _internalCallbackOnClick(int id, View view);
}
