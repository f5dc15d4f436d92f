/*
 * Speaks text with a cloud SpeechSynthesizer configured once in the constructor, tracking the
 * current text and listener so that a repeated request toggles playback. Calling textSpeech with
 * the text already being spoken stops it. Any other text stops the current speech and starts the
 * new one. Stopping while speaking calls the current listener's onCompleted with null, because the
 * synthesizer is halted before it finishes.
 */
package speech;

import android.app.Application;
import android.media.AudioManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.translate.handlers.TranslateSynthesizerListener;

import com.dq.base.utils.CacheUtils;
import com.iflytek.cloud.SpeechSynthesizer;

/**
 * Tts 播放器
 */
@SuppressWarnings("unused")
public final class TtsPlayer {

    public final SpeechSynthesizer synthesizer;

    public TranslateSynthesizerListener listener;

    public String currentText;

    public TtsPlayer(@NonNull Application application) {
        //创建语音合成对象
        synthesizer = SpeechSynthesizer.createSynthesizer(application, null);
        // When creation yields null, textSpeech and stop both return at once, so nothing is ever
        // spoken.
        if (synthesizer != null) {
            // 清空参数
            synthesizer.setParameter("params", null);

            // 根据合成引擎设置相应参数
            //设置使用云端引擎
            synthesizer.setParameter("engine_type", "cloud");

            synthesizer.setParameter("tts_data_notify", "1");
            // 设置在线合成发音人
            synthesizer.setParameter("voice_name", "lrina");

            // 设置合成语速
            synthesizer.setParameter("speed", "50");
            // 设置合成音调
            synthesizer.setParameter("pitch", "50");
            // 设置合成音量
            synthesizer.setParameter("volume", "50");

            // 设置播放器音频流类型, 3: 媒体音量
            synthesizer.setParameter("stream_type", AudioManager.STREAM_MUSIC + "");

            // 设置播放合成音频时不打断音乐播放
            synthesizer.setParameter("request_audio_focus", "false");

            // 设置音频保存格式
            synthesizer.setParameter("audio_format", "pcm");

            // 设置保存文件路径
            synthesizer.setParameter("tts_audio_path", CacheUtils.getCacheFilePath(application, "/tts.pcm"));
        }
    }

    /**
     * 播放文字
     *
     * @param text     目标文字
     * @param listener 播放状态回调
     */
    public final void textSpeech(@Nullable String text, TranslateSynthesizerListener listener) {

        if (synthesizer == null)
            return;

        if (text == null)
            return;

        // While "hello" is speaking, textSpeech("hello") stops it and clears the state, whereas
        // textSpeech("hi") stops "hello" and then starts "hi".
        if (synthesizer.isSpeaking() && text.equals(currentText)) {
            stop();
            currentText = null;
            this.listener = null;
        } else {

            // stop runs before the new listener is stored, so the completion call reaches the
            // previous listener rather than the new one.
            stop();

            currentText = text;
            this.listener = listener;
            synthesizer.startSpeaking(text, listener);
        }
    }

    /**
     * 停止合成
     */
    public final void stop() {

        if (synthesizer == null)
            return;

        if (synthesizer.isSpeaking()) {
            //停止合成回调
            synthesizer.stopSpeaking();
            if (listener != null) listener.onCompleted(null);
        }
    }
}
