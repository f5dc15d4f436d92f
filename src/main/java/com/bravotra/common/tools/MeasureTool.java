/*
 * Measures text widths in pixels and shrinks a TextView's text size so a string fits its width
 * across its maximum lines.
 */
package com.bravotra.common.tools;

import android.text.TextPaint;
import android.util.TypedValue;
import android.view.View;
import android.widget.TextView;

public class MeasureTool {

    private static volatile MeasureTool instance;
    private static final Object lock = new Object();

    public static MeasureTool instance() {
        if (instance == null) {
            synchronized (lock) {
                if (instance == null) {
                    instance = new MeasureTool();
                }
            }
        }
        return instance;
    }

    public int width(TextView tv) {
        // UNSPECIFIED in both directions makes the view report its natural, unconstrained width.
        int widthSpec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        int heightSpec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        tv.measure(widthSpec, heightSpec);
        return tv.getMeasuredWidth();
    }

    public float width(float size, String text) {
        // A fresh TextPaint uses the default typeface, so the result can differ from a view's own
        // paint.
        TextPaint paint = new TextPaint();
        paint.setTextSize(size);
        return paint.measureText(text);
    }

    public void fit(TextView textView, String text) {
        // Available space over needed width: a 300 px view with 2 max lines and text measuring 800
        // px gives 0.75, so the size is scaled by 0.75. Before layout the width is 0, rate is 0,
        // and nothing is scaled.
        float rate = ((float) textView.getWidth() * textView.getMaxLines()) / width(textView.getTextSize(), text);
        if (rate > 0 && rate < 1) {
            // getTextSize() is in pixels, so scale in pixels too
            textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, textView.getTextSize() * rate);
        }
        textView.setText(text);
    }


}
