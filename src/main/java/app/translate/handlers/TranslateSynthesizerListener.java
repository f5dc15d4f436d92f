/*
 * Speech-synthesis listener for TranslateVM whose action code decides which flag onCompleted
 * clears. Code 0 sets errorLive to false, and any other code sets progressLive to false. Every
 * other callback, including the two extra event methods, has an empty body. Start, progress,
 * buffering, pause, resume and SDK events therefore never reach the view model.
 */
package app.translate.handlers;

import android.os.Bundle;

import com.iflytek.cloud.SpeechError;
import com.iflytek.cloud.SynthesizerListener;
import com.zy.app.module.translate.vm.TranslateVM;

public final class TranslateSynthesizerListener implements SynthesizerListener {

    public final int action;
    public final TranslateVM viewModel;

    public TranslateSynthesizerListener(TranslateVM viewModel, int action) {
        this.action = action;
        this.viewModel = viewModel;
    }

    // No-op event handler
    private final void onSpeakEvent(int eventType, int arg1, int arg2, Bundle obj) {
    }

    // No-op event handler
    public final void onSynthesizerEvent(int eventType, int arg1, int arg2, Bundle obj) {
    }

    /**
     * Buffering progress is dropped; only completion changes view model state.
     */
    @Override // com.iflytek.cloud.SynthesizerListener
    public final void onBufferProgress(int percent, int beginPos, int endPos, String info) {
    }

    @Override // com.iflytek.cloud.SynthesizerListener
    public final void onCompleted(SpeechError error) {
        // The matching speaking flag is cleared whatever error holds, so the indicator also
        // stops after a failed synthesis.
        switch (this.action) {
            case 0:
                this.viewModel.errorLive.setValue(false);
                return;
            default:
                this.viewModel.progressLive.setValue(false);
                return;
        }
    }

    /**
     * SDK events are not forwarded, so nothing reacts to them.
     */
    @Override // com.iflytek.cloud.SynthesizerListener
    public void onEvent(int eventType, int arg1, int arg2, Bundle obj) {
    }

    @Override // com.iflytek.cloud.SynthesizerListener
    public final void onSpeakBegin() {
    }

    @Override // com.iflytek.cloud.SynthesizerListener
    public final void onSpeakPaused() {
    }

    /**
     * Playback position is ignored, so the view model cannot track how far speech has got.
     */
    @Override // com.iflytek.cloud.SynthesizerListener
    public final void onSpeakProgress(int percent, int beginPos, int endPos) {
    }

    @Override // com.iflytek.cloud.SynthesizerListener
    public final void onSpeakResumed() {
    }
}
