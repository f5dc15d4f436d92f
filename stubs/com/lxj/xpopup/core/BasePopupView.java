// Stand-in for XPopup (com.lxj:xpopup), not served by the registry:
// a popup drawn over the activity's content: a dimmed full-screen layer that holds the popup's
// content, shown by adding it to the window's content view and dismissed by removing it.
package com.lxj.xpopup.core;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

public abstract class BasePopupView extends FrameLayout {
    /** Set by XPopup.Builder. */
    public boolean dismissOnTouchOutside = true;
    private boolean initialised;

    public BasePopupView(Context context) {
        super(context);
        setBackgroundColor(0x7f000000);
        setClickable(true);
    }

    /** The view holding the popup's own content; touches outside it count as outside. */
    protected abstract View getPopupContentView();

    protected void initPopupContent() {
    }

    public BasePopupView show() {
        if (getParent() != null) {
            return this;
        }
        Activity activity = findActivity(getContext());
        if (activity == null) {
            throw new IllegalStateException("XPopup needs an Activity context");
        }
        if (!initialised) {
            initialised = true;
            initPopupContent();
        }
        ViewGroup content = activity.findViewById(android.R.id.content);
        content.addView(this, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        return this;
    }

    public void dismiss() {
        if (getParent() instanceof ViewGroup) {
            ((ViewGroup) getParent()).removeView(this);
        }
    }

    public boolean isShow() {
        return getParent() != null;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_UP && dismissOnTouchOutside) {
            View c = getPopupContentView();
            float x = event.getX();
            float y = event.getY();
            if (c == null || x < c.getLeft() || x > c.getRight() || y < c.getTop() || y > c.getBottom()) {
                dismiss();
            }
        }
        return true;
    }

    private static Activity findActivity(Context c) {
        while (c instanceof ContextWrapper) {
            if (c instanceof Activity) {
                return (Activity) c;
            }
            c = ((ContextWrapper) c).getBaseContext();
        }
        return null;
    }
}
