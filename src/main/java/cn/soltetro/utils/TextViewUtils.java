package cn.soltetro.utils;

import android.widget.TextView;

/** Text styling helpers. */
public class TextViewUtils {

    /**
     * Styles a row title with its icon: the drawable res goes at the start of the text, with a
     * small gap. 0 leaves the title without icon.
     */
    public static void setTextStyle(TextView view, int iconRes) {
        if (view == null) {
            return;
        }
        view.setCompoundDrawablesRelativeWithIntrinsicBounds(iconRes, 0, 0, 0);
        if (iconRes != 0) {
            view.setCompoundDrawablePadding((int) (8 * view.getResources().getDisplayMetrics().density));
        }
    }
}
