package cn.soltetro.utils;

import android.widget.TextView;

/** Text styling helpers. */
public class TextViewUtils {

    /** Applies the text appearance style (a style resource id) to the view; 0 leaves it as is. */
    public static void setTextStyle(TextView view, int styleId) {
        if (view != null && styleId != 0) {
            view.setTextAppearance(styleId);
        }
    }
}
