package com.pelsarix.cinitalia.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.SeekBar;

import androidx.appcompat.widget.AppCompatSeekBar;

/** The player's seek bar: tells its listener while the user drags and when the user lets go. */
public class MusicProgressBar extends AppCompatSeekBar {
    public interface ProgressChangeListener {
        void onProgressChanged(int max, int progress);

        void onProgressReleased(int max, int progress);
    }

    private ProgressChangeListener changeListener;

    public MusicProgressBar(Context context) {
        this(context, null);
    }

    public MusicProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOnSeekBarChangeListener(new OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                if (fromUser && changeListener != null) {
                    changeListener.onProgressChanged(getMax(), progress);
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                if (changeListener != null) {
                    changeListener.onProgressReleased(getMax(), getProgress());
                }
            }
        });
    }

    public void setChangeListener(ProgressChangeListener listener) {
        changeListener = listener;
    }

    /** Shows or hides the thumb (a live stream can't be dragged everywhere). */
    public void setIsThumb(boolean thumb) {
        getThumb().mutate().setAlpha(thumb ? 255 : 0);
    }
}
