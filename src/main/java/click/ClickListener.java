/*
 * Lets one ClickHandler serve many views: each view gets its own listener instance with a distinct
 * id, so clicks can be told apart.
 */
package click;

import android.view.View;

/**
 * 点击事件监听器，将点击连同标识转发给 ClickHandler
 */
public final class ClickListener implements android.view.View.OnClickListener {
    public final ClickHandler handler;
    public final int id;

    public ClickListener(ClickHandler handler, int id) {
        this.handler = handler;
        this.id = id;
    }

    @Override
    public final void onClick(View view) {
        this.handler._internalCallbackOnClick(this.id, view);
    }
}
