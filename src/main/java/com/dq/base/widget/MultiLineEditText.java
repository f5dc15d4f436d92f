/*
 * Changes only how the input connection is built; the constructors pass straight through to the
 * AppCompat edit text.
 */
package com.dq.base.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputConnection;

import androidx.appcompat.widget.AppCompatEditText;

/**
 * An EditText that clears IME_FLAG_NO_ENTER_ACTION so the IME's enter action stays available.
 */
public class MultiLineEditText extends AppCompatEditText {
    public MultiLineEditText(Context context) {
        super(context);
    }

    public MultiLineEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MultiLineEditText(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    public InputConnection onCreateInputConnection(EditorInfo outAttrs) {
        final InputConnection connection = super.onCreateInputConnection(outAttrs);
        if (connection != null) {
            // TextView sets this flag for multi-line input types, which makes the IME show a
            // newline key. Clearing just this bit leaves the action id and the other flags as they
            // were.
            outAttrs.imeOptions &= ~EditorInfo.IME_FLAG_NO_ENTER_ACTION;
        }
        return connection;
    }

}
