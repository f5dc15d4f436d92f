// Stand-in for the iFlytek MSC speech SDK (com.iflytek.cloud), not served by the registry:
// a plain engine with no voice service behind it. It keeps its parameters, and startSpeaking reports
// to the listener on the main thread: begin, buffer and speak progress over a time that grows with
// the text, then completion. stopSpeaking ends it early without a completion (as the SDK does).
package com.iflytek.cloud;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.HashMap;
import java.util.Map;

public class SpeechSynthesizer {
    private static final long MS_PER_CHAR = 80;
    private static final int STEPS = 4;

    private final Handler main = new Handler(Looper.getMainLooper());
    private final Map<String, String> params = new HashMap<>();
    private final Object token = new Object();
    private boolean speaking;

    private SpeechSynthesizer() {
    }

    public static SpeechSynthesizer createSynthesizer(Context context, InitListener listener) {
        SpeechSynthesizer s = new SpeechSynthesizer();
        if (listener != null) {
            new Handler(Looper.getMainLooper()).post(() -> listener.onInit(0));
        }
        return s;
    }

    public boolean setParameter(String key, String value) {
        if ("params".equals(key) && value == null) {
            params.clear();
        } else if (value == null) {
            params.remove(key);
        } else {
            params.put(key, value);
        }
        return true;
    }

    public String getParameter(String key) {
        return params.get(key);
    }

    public boolean isSpeaking() {
        return speaking;
    }

    public int startSpeaking(String text, SynthesizerListener listener) {
        stopSpeaking();
        if (text == null || text.isEmpty()) {
            if (listener != null) {
                main.post(() -> listener.onCompleted(new SpeechError(20009, "empty text")));
            }
            return 20009;
        }
        speaking = true;
        long step = Math.max(1, MS_PER_CHAR * text.length() / STEPS);
        int len = text.length();
        if (listener != null) {
            main.postAtTime(listener::onSpeakBegin, token, android.os.SystemClock.uptimeMillis());
        }
        for (int i = 1; i <= STEPS; i++) {
            final int percent = 100 * i / STEPS;
            final int end = len * i / STEPS;
            main.postAtTime(() -> {
                if (listener != null) {
                    listener.onBufferProgress(percent, 0, end, null);
                    listener.onSpeakProgress(percent, 0, end);
                }
                if (percent == 100) {
                    speaking = false;
                    if (listener != null) {
                        listener.onCompleted(null);
                    }
                }
            }, token, android.os.SystemClock.uptimeMillis() + step * i);
        }
        return 0;
    }

    public void stopSpeaking() {
        main.removeCallbacksAndMessages(token);
        speaking = false;
    }

    public boolean destroy() {
        stopSpeaking();
        return true;
    }
}
