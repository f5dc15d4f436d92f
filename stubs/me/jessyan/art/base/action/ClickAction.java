// Stand-in for MVPArt (me.jessyan:art:2.5.0, a modified fork), not served by the registry: sets one click listener (the implementer) on many views.
package me.jessyan.art.base.action;

import android.view.View;

public interface ClickAction extends View.OnClickListener {
    default void setOnClickListener(View... views) {
        for (View view : views) {
            if (view != null) {
                view.setOnClickListener(this);
            }
        }
    }

    @Override
    default void onClick(View v) {
    }
}
