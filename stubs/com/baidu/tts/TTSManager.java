// Stand-in for the Baidu TTS SDK wrapper (com.baidu.tts.TTSManager, Baidu speech sample code), not served by the registry:
// a plain speech engine with no audio device behind it. tryPlay "speaks" the
// text for a time that grows with its length and then emits true (false when there is nothing to
// say); a new text or release() ends the current one, which then emits false. A released engine
// starts again on the next tryPlay.
package com.baidu.tts;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import io.reactivex.Observable;
import io.reactivex.subjects.AsyncSubject;

public class TTSManager {
    private static final long MS_PER_CHAR = 80;
    private static TTSManager instance;

    private final Handler main = new Handler(Looper.getMainLooper());
    private String speaking;
    private AsyncSubject<Boolean> current;

    public static synchronized TTSManager get() {
        if (instance == null) {
            instance = new TTSManager();
        }
        return instance;
    }

    /** The plain engine needs no set-up. */
    public void init() {
    }

    public boolean isSpeaking() {
        return speaking != null;
    }

    public String getSpeakingText() {
        return speaking;
    }

    public Observable<Boolean> tryPlay(String text) {
        if (TextUtils.isEmpty(text)) {
            return Observable.just(false);
        }
        stop();
        final AsyncSubject<Boolean> done = AsyncSubject.create();
        current = done;
        speaking = text;
        main.postDelayed(() -> finish(done, true), MS_PER_CHAR * text.length());
        return done;
    }

    public void release() {
        stop();
    }

    private void stop() {
        if (current != null) {
            main.removeCallbacksAndMessages(null);
            finish(current, false);
        }
    }

    private void finish(AsyncSubject<Boolean> done, boolean completed) {
        if (current == done) {
            current = null;
            speaking = null;
        }
        done.onNext(completed);
        done.onComplete();
    }
}
