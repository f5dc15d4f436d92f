/*
 * Shows Android toasts through one lazily created shared instance, and drops a repeat of the same
 * text that arrives less than two seconds after it was last shown. Every overload ends in one of
 * the two Context-taking methods. Those two methods share the last-text and last-time fields, so a
 * short toast and a long toast with equal text also suppress each other.
 */
package com.bravotra.common.tools;

import android.content.Context;
import android.widget.Toast;

import com.bravotra.common.Tool;

public final class ToastTool {

    private static volatile ToastTool instance;

    private ToastTool() {
    }

    private static final Object lock = new Object();

    public static ToastTool instance() {
        if (null == instance) {
            synchronized (lock) {
                if (null == instance) {
                    instance = new ToastTool();
                }
            }
        }
        return instance;
    }

    /**
     * Text and time of the last toast actually shown; a skipped call leaves both unchanged, so the
     * two-second window counts from the last shown toast.
     */
    String last = "";
    long lastTime;

    public void showToast(Context context, String content) {
        // Example: "Saved" is shown at 0 ms; asked again at 1500 ms it is dropped, and asked at
        // 2500 ms it is shown and starts a new window.
        if (Tool.string().isEquals(last, content) && (System.currentTimeMillis() - lastTime) < 2 * 1000L) {
            return;
        }
        last = content;
        lastTime = System.currentTimeMillis();
        Toast.makeText(context, content, Toast.LENGTH_SHORT).show();
    }

    public void showToast(String content) {
        showToast(Tool.app(), content);
    }

    /**
     * The resource id is resolved to its string first, so the repeat check compares the text
     * itself.
     */
    public void showToast(int contentId) {
        Context context = Tool.app().getApplicationContext();
        String content = context.getString(contentId);
        showToast(context, content);
    }

    public void showToastLong(Context context, String content) {
        if (Tool.string().isEquals(last, content) && (System.currentTimeMillis() - lastTime) < 2 * 1000L) {
            return;
        }
        last = content;
        lastTime = System.currentTimeMillis();
        Toast.makeText(context, content, Toast.LENGTH_LONG).show();
    }

    public void showToastLong(String content) {
        showToastLong(Tool.app(), content);
    }

    public void showToastLong(int contentId) {
        Context context = Tool.app().getApplicationContext();
        String content = context.getString(contentId);
        showToastLong(context, content);
    }
}
