package app.translate.handlers;

import android.os.Bundle;

import com.iflytek.cloud.SpeechError;
import com.iflytek.cloud.SynthesizerListener;
import com.zy.app.module.translate.vm.TranslateVM;

/**
 * Speech listener for one text panel: action 0 is the source side, and any other value is the
 * result side.
 */
public final class TranslateSynthesizerListener implements SynthesizerListener {

    public final int action;
    public final TranslateVM viewModel;

    public TranslateSynthesizerListener(TranslateVM viewModel, int i) {
        this.action = i;
        this.viewModel = viewModel;
    }

    // No-op event handler
    private final void onSpeakEvent(int i, int i2, int i3, Bundle bundle) {
    }

    // No-op event handler
    public final void onSynthesizerEvent(int i, int i2, int i3, Bundle bundle) {
    }

    /**
     * Progress, pause, resume and event callbacks are left empty; only completion changes state.
     */
    @Override // com.iflytek.cloud.SynthesizerListener
    public final void onBufferProgress(int i, int i2, int i3, String str) {
    }

    @Override // com.iflytek.cloud.SynthesizerListener
    public final void onCompleted(SpeechError speechError) {
        // The matching speaking flag is cleared whatever speechError holds, so the indicator also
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

    @Override // com.iflytek.cloud.SynthesizerListener
    public void onEvent(int i, int i2, int i3, Bundle bundle) {
    }

    @Override // com.iflytek.cloud.SynthesizerListener
    public final void onSpeakBegin() {
    }

    @Override // com.iflytek.cloud.SynthesizerListener
    public final void onSpeakPaused() {
    }

    @Override // com.iflytek.cloud.SynthesizerListener
    public final void onSpeakProgress(int i, int i2, int i3) {
    }

    @Override // com.iflytek.cloud.SynthesizerListener
    public final void onSpeakResumed() {
    }
}
