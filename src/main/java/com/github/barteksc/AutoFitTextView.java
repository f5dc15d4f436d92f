/*
 * Shrinks this view's text size on every draw until the text fits between the left and right
 * padding. Sizes are measured with a copy of the view's paint, so the live paint is not touched
 * until the final size is applied.
 */
package com.github.barteksc;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.widget.TextView;

public class AutoFitTextView extends TextView {
    private Paint mTextPaint;
    private float mTextSize;

    public AutoFitTextView(Context context) {
        super(context);
    }

    public AutoFitTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Starts from the current text size and lowers it one pixel per step. The first width comes
     * from getTextBounds and later widths from measureText, rounded up. Example: 40px text
     * measuring 220 against a 200 target steps to 39, 38 and so on until it measures 200 or less.
     */
    private void refitText(String text, int textWidth)
    {
        if (text != null && textWidth > 0) {
            mTextPaint = new Paint();
            mTextPaint.set(this.getPaint());

            int targetWidth = this.getWidth() - this.getPaddingLeft() - this.getPaddingRight();

            Rect bounds = new Rect();
            mTextPaint.getTextBounds(text, 0, text.length(), bounds);

            int textLength = bounds.width();
            mTextSize = this.getTextSize();
            // Shrinking stops once the text fits the padded width.
            while (textLength > targetWidth) {
                mTextSize -= 1;
                mTextPaint.setTextSize(mTextSize);
                textLength = (int) Math.ceil(mTextPaint.measureText(text));
            }
            // The size is applied in pixels because getTextSize and Paint sizes are pixel values;
            // the default unit would rescale them.
            this.setTextSize(TypedValue.COMPLEX_UNIT_PX, mTextSize);
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Runs after the base draw. The full view width is used only to skip work when it is not
        // positive.
        refitText(this.getText().toString(), this.getWidth());
    }
}
