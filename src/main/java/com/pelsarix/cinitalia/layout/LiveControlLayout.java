/*
 * Combines an IjkVideoView with its own controller UI: play/pause, seek bar, time labels, loading
 * spinner, back and full-screen buttons. Player callbacks drive the spinner and labels. For
 * non-live video, a Timer posts MSG_UPDATE_PROGRESS every second to the handler, which moves the
 * seek bar on the handler's thread. MSG_HIDE_CONTROLS messages, rescheduled on each show and at
 * the end of each seek, auto-hide the controls. Call setIsLive before startPlayback, because
 * startPlayback reads isLive to decide on the timer. The timer pauses on detach and resumes on
 * reattach.
 */
package com.pelsarix.cinitalia.layout;

import android.app.Activity;
import android.content.Context;
import android.content.res.Configuration;
import android.net.Uri;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.MediaController;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import cn.soltetro.utils.CommUtils;

import com.pelsarix.cinitalia.R;
import com.pelsarix.cinitalia.VideoFullscreenActivity;
import com.pelsarix.cinitalia.lib.SolteTroApplication;

import java.util.HashMap;
import java.util.Timer;
import java.util.TimerTask;

import tv.danmaku.ijk.media.IjkVideoView;
import tv.danmaku.ijk.media.example.widget.media.IMediaController;
import tv.danmaku.ijk.media.player.IMediaPlayer;

public class LiveControlLayout extends RelativeLayout implements IMediaController {
    public static final int MSG_UPDATE_PROGRESS = 1071;
    /**
     * The handler hides the controls on this code and then falls through to a progress update.
     */
    private static final int MSG_HIDE_CONTROLS = 0x3e9;
    /**
     * Auto-hide delay in milliseconds used by show() and after a seek.
     */
    private static final int DEFAULT_HIDE_DELAY = 3000;
    private Context context;
    private ImageView playButton;
    private View maskView;
    private ImageView fullScreenButton;
    private TextView contentView;
    private View seekBarLayout;
    private ImageButton backButton;
    private SeekBar seekBar;
    private TextView startTimeView;
    private TextView endTimeView;
    private ProgressBar progressBar;
    private String videoPath;
    /**
     * Written by applyOrientation. It picks the "2" icon set and taller bar in landscape, and the
     * "1" icon set in portrait.
     */
    public boolean isLandscape = false;
    private ControlsVisibilityListener visibilityListener;
    /**
     * Zero until the first switch to landscape records the portrait height.
     */
    private int portraitHeight;


    /**
     * Called by show() and hide(). show(int) does not call onShow.
     */
    public interface ControlsVisibilityListener {
        void onShow();

        void onHide();
    }

    private LinearLayout controlBar;
    /**
     * Arrives through setMediaPlayer. While it is null, the play button, updateProgress and the
     * play-icon part of updateOrientationUi do nothing.
     */
    private MediaController.MediaPlayerControl mediaPlayer;
    private IjkVideoView videoView;
    private int reserved1;
    // 播放进度更新，计时器
    private Timer progressTimer;
    /**
     * Runs on the Timer's thread and only posts messages, so the views are touched solely from the
     * handler.
     */
    private TimerTask progressTask;
    private int reserved2;

    public LiveControlLayout(Context context) {
        super(context);
        this.context = context;
        initView();
    }

    public LiveControlLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        initView();
    }

    private void initView() {
        LayoutInflater.from(context).inflate(R.layout.layout_live_play_bar, this, true);
        videoView = (IjkVideoView) findViewById(R.id.videoView);
        seekBarLayout = findViewById(R.id.layout_seekBar);
        backButton = (ImageButton) findViewById(R.id.ib_back);
        backButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // Back only finishes the screen when this view lives in a VideoFullscreenActivity;
                // in any other context the tap does nothing.
                if (context instanceof VideoFullscreenActivity) {
                    ((VideoFullscreenActivity) context).finish();
                }
            }
        });
        progressBar = (ProgressBar) findViewById(R.id.progressBar);
        // The spinner is visible from inflation until the player is prepared or reports that
        // buffering has ended.
        progressBar.setVisibility(View.VISIBLE);

        videoView.setMediaController(this);
        //缓存进度回调监听类
        videoView.setOnBufferingUpdateListener(new IMediaPlayer.OnBufferingUpdateListener() {

            @Override
            public void onBufferingUpdate(IMediaPlayer mp, int percent) {
                if (!isLive) {
                    // The seek bar works in milliseconds, so a buffered percentage becomes a
                    // position. For example, 40% of a 120000 ms video gives 48000. The duration is
                    // a long, so the product cannot overflow int.
                    seekBar.setSecondaryProgress((int) (percent * mp.getDuration() / 100L));
                }
            }
        });
        //视频加载回调监听类
        videoView.setOnInfoListener(new IMediaPlayer.OnInfoListener() {

            //回调，可直接通过what判断
            @Override
            public boolean onInfo(IMediaPlayer mp, int what, int extra) {
                switch (what) {
                    case 701: // buffering start
                        if (progressBar != null) {
                            progressBar.setVisibility(View.VISIBLE);
                        }
                        break;

                    case 702: // buffering end
                        if (progressBar != null) {
                            progressBar.setVisibility(View.GONE);
                        }
                        break;
                }
                return false;
            }
        });
        // 视频准备回调监听类
        videoView.setOnPreparedListener(new IMediaPlayer.OnPreparedListener() {

            @Override
            public void onPrepared(IMediaPlayer mp) {
                if (progressBar != null) {
                    progressBar.setVisibility(View.GONE);
                }
                //在此设置视频总时间
                if (!isLive) {
                    // Converts the duration from milliseconds to whole seconds for formatTime, for
                    // example 125000 ms becomes "02:05".
                    endTimeView.setText(formatTime((int) (mp.getDuration() / 1000L)));
                }
            }
        });
        videoView.setOnCompletionListener(new IMediaPlayer.OnCompletionListener() {

            @Override
            public void onCompletion(IMediaPlayer mp) {
                if (playButton != null) {
                    // Throughout this class, the ic_play icons mark "playing" and the ic_pause
                    // icons mark "stopped".
                    CommUtils.setImage(playButton, isLandscape ? R.drawable.ic_pause2 : R.drawable.ic_pause1);
                }
                // Seeking to the duration leaves the position equal to the duration, which the
                // play button's restart check relies on.
                videoView.seekTo((int) mp.getDuration());
            }
        });
        maskView = findViewById(R.id.layout_mask);
        startTimeView = (TextView) findViewById(R.id.tv_startT);
        endTimeView = (TextView) findViewById(R.id.tv_endT);
        seekBar = (SeekBar) findViewById(R.id.seekBar);
        seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                // The progress value is in milliseconds because updateProgress sets the maximum to
                // the duration.
                videoView.seekTo(seekBar.getProgress());
                videoView.start();
                CommUtils.setImage(playButton, isLandscape ? R.drawable.ic_play2 : R.drawable.ic_play1);
                resetHideTimer();
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
                // Removing the pending hide keeps the controls visible while the user drags.
                // Playback pauses until the drag ends.
                handler.removeMessages(MSG_HIDE_CONTROLS);
                videoView.pause();
            }

            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // This fires for timer-driven updates as well as drags, since fromUser is ignored,
                // so the elapsed label follows playback. Progress is in ms, formatTime takes
                // seconds.
                startTimeView.setText(formatTime(progress / 1000));
            }
        });

        contentView = (TextView) findViewById(R.id.tv_content);

        controlBar = (LinearLayout) findViewById(R.id.layout_bar);
        fullScreenButton = (ImageView) findViewById(R.id.iv_fullScreen);
        playButton = (ImageView) findViewById(R.id.iv_play);
        playButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mediaPlayer != null) {
                    // Pauses only when the player is both playing and able to pause. Otherwise the
                    // else branch starts playback.
                    if (mediaPlayer.isPlaying() && mediaPlayer.canPause()) {
                        mediaPlayer.pause();

                        CommUtils.setImage(playButton, isLandscape ? R.drawable.ic_pause2 : R.drawable.ic_pause1);
                    } else {
                        // A finished video sits exactly at its duration, because the completion
                        // handler seeks there. In that case playback restarts from 0 instead of
                        // resuming.
                        if (videoView.getCurrentPosition() == videoView.getDuration()) {
                            seekBar.setProgress(0);
                            videoView.seekTo(0);
                            videoView.start();
                        } else {
                            mediaPlayer.start();
                        }

                        CommUtils.setImage(playButton, isLandscape ? R.drawable.ic_play2 : R.drawable.ic_play1);
                    }
                }
            }
        });
        fullScreenButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ((Activity)SolteTroApplication.mContext).finish();
            }
        });
    }


    /**
     * A no-argument Handler binds to the Looper of the constructing thread. The Timer sends
     * messages here so that seek bar and visibility changes run on that thread.
     */
    private Handler handler = new Handler() {
        @Override
        public void dispatchMessage(Message msg) {
            super.dispatchMessage(msg);
            switch (msg.what) {
                case MSG_HIDE_CONTROLS:
                    hide();
                    // falls through: hiding also refreshes the progress
                case MSG_UPDATE_PROGRESS:
                    updateProgress();
                    break;
            }
        }
    };

    /**
     * The maximum is reset on every tick, so a duration that is unknown at first is picked up
     * later. Both values are ms cast to int. For example, a 90 minute video is 5400000.
     */
    private void updateProgress() {
        if (mediaPlayer != null) {
            long position = mediaPlayer.getCurrentPosition();
            long duration = mediaPlayer.getDuration();
            seekBar.setMax((int) duration);
            seekBar.setProgress((int) (position));
        }
    }

    /**
     * Takes seconds. For example, 3725 gives hour 1, minute 2, second 5, which becomes "1:02:05",
     * while 65 gives "01:05". Minutes and seconds are zero-padded to two digits, hours are not
     * padded, and the hour part is omitted when it is zero.
     */
    public String formatTime(int time) {
        int second = time % 60;
        int minute = time / 60 % 60;
        int hour = time / 3600;
        String secondText;
        if (second > 9) {
            secondText = second + "";
        } else {
            secondText = "0" + second;
        }
        String minuteText;
        if (minute > 9) {
            minuteText = minute + "";
        } else {
            minuteText = "0" + minute;
        }

        String hourText;
        if (hour > 0) {
            hourText = hour + "";
        } else {

            hourText = "";
        }
        if (!TextUtils.isEmpty(hourText)) {
            return hourText + ":" + minuteText + ":" + secondText;
        } else {
            return minuteText + ":" + secondText;
        }
    }


    /**
     * Hides the bar and the back button and notifies the listener. It does not cancel a pending
     * hide message.
     */
    @Override
    public void hide() {
        controlBar.setVisibility(View.GONE);
        backButton.setVisibility(View.GONE);
        if (visibilityListener != null) {
            visibilityListener.onHide();
        }
    }

    /**
     * Visibility is judged by the control bar alone.
     */
    @Override
    public boolean isShowing() {
        return controlBar.getVisibility() == View.VISIBLE;
    }

    @Override
    public void setAnchorView(View view) {
    }

    @Override
    public void setMediaPlayer(MediaController.MediaPlayerControl player) {
        this.mediaPlayer = player;
    }

    /**
     * Shows the controls for timeout ms. Unlike show(), it does not call the listener's onShow.
     */
    @Override
    public void show(int timeout) {
        controlBar.setVisibility(View.VISIBLE);
        backButton.setVisibility(View.VISIBLE);
        scheduleHide(timeout);
    }

    @Override
    public void show() {
        controlBar.setVisibility(View.VISIBLE);
        backButton.setVisibility(View.VISIBLE);
        if (visibilityListener != null) {
            visibilityListener.onShow();
        }
        resetHideTimer();
    }

    @Override
    public void showOnce(View view) {

    }

    private void scheduleHide(int timeout) {
        // Removing pending hide messages first keeps at most one hide queued, so the newest
        // timeout wins.
        handler.removeMessages(MSG_HIDE_CONTROLS);
        handler.sendEmptyMessageDelayed(MSG_HIDE_CONTROLS, timeout);
    }

    private void resetHideTimer() {
        handler.removeMessages(MSG_HIDE_CONTROLS);
        handler.sendEmptyMessageDelayed(MSG_HIDE_CONTROLS, DEFAULT_HIDE_DELAY);
    }

    public void applyOrientation(Configuration newConfig) {
        isLandscape = newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE;
        // The portrait height is captured only once, on the first landscape switch while still
        // unset, and later switches back to portrait reuse it.
        if (isLandscape) {
            //全屏
            if (portraitHeight <= 0) {
                portraitHeight = getHeight();//保存原视图
            }
            this.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        } else if (portraitHeight > 0) {
            //窗口 (a start in portrait has no height saved yet and keeps the layout's)
            this.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, portraitHeight));//回复原有视图大小
        }
        // Icons and bar height are refreshed after the size change, using the isLandscape value
        // just computed.
        updateOrientationUi();
    }

    /**
     * The play icon follows mediaPlayer.isPlaying(). The bar is 48 dp tall in landscape and 36 dp
     * in portrait.
     */
    private void updateOrientationUi() {
        if (isLandscape) {
            // 横屏
            CommUtils.setImage(fullScreenButton, R.drawable.ic_fullscreen2);
            if (mediaPlayer != null) {
                if (mediaPlayer.isPlaying()) {
                    // 正在播放
                    CommUtils.setImage(playButton, R.drawable.ic_play2);
                } else {
                    CommUtils.setImage(playButton, R.drawable.ic_pause2);
                }
            }
            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) controlBar
                    .getLayoutParams();
            layoutParams.height = CommUtils.dip2px(context, 48.0F);
            controlBar.setLayoutParams(layoutParams);
        } else {
            // 竖屏
            CommUtils.setImage(fullScreenButton, R.drawable.ic_fullscreen);
            if (mediaPlayer != null) {
                if (mediaPlayer.isPlaying()) {
                    // 正在播放
                    CommUtils.setImage(playButton, R.drawable.ic_play1);
                } else {
                    CommUtils.setImage(playButton, R.drawable.ic_pause1);
                }
            }
            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) controlBar
                    .getLayoutParams();
            layoutParams.height = CommUtils.dip2px(context, 36.0F);
            controlBar.setLayoutParams(layoutParams);
        }
    }

    public void setVideoPath(String path) {
        this.videoPath = path;
        // The path is passed straight to the video view and also stored in videoPath.
        videoView.setVideoPath(path);
    }

    public void setVideoUri(String uri, HashMap<String, String> headers) {
        // The string is parsed into a Uri, and the headers go with the request to the video view.
        videoView.setVideoURI(Uri.parse(uri), headers);
    }

    /**
     * Removes the cover mask and starts the video. The progress timer starts only when isLive is
     * already false, so setIsLive must come before this call.
     */
    public void startPlayback() {
        maskView.setVisibility(View.GONE);
        videoView.start();
        if (!isLive) {
            startProgressTimer();
        }
    }

    private void startProgressTimer() {
        //设置定时器，定时更新播放进度
        stopProgressTimer();
        if (progressTimer == null) {
            progressTask = new TimerTask() {
                @Override
                public void run() {
                    handler.sendEmptyMessage(MSG_UPDATE_PROGRESS);
                }
            };
            progressTimer = new Timer();
            // The first tick is immediate and later ticks follow every 1000 ms.
            progressTimer.schedule(progressTask, 0L, 1000L);
        }
    }

    /**
     * Cancels both the Timer and its task and clears the fields, so the next startProgressTimer
     * builds fresh ones.
     */
    private void stopProgressTimer() {
        if (progressTimer != null) {
            progressTimer.cancel();
            progressTimer = null;
        }
        if (progressTask != null) {
            progressTask.cancel();
            progressTask = null;
        }
    }

    /**
     * Records whether the progress timer was running when the view left the window.
     */
    private boolean resumeProgressTimer;

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (resumeProgressTimer) {
            resumeProgressTimer = false;
            startProgressTimer();
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        // The flag is captured before stopProgressTimer clears progressTimer; reversing the order
        // would always record false.
        resumeProgressTimer = progressTimer != null;
        stopProgressTimer();
        super.onDetachedFromWindow();
    }

    private boolean isLive = false;

    /**
     * Live mode shows the content text instead of the seek bar. It also suppresses
     * buffered-progress, duration and timer updates, because those code paths check isLive.
     */
    public void setIsLive(boolean isLive) {
        this.isLive = isLive;
        if (isLive) {
            seekBarLayout.setVisibility(View.GONE);
            contentView.setVisibility(View.VISIBLE);
        } else {
            seekBarLayout.setVisibility(View.VISIBLE);
            contentView.setVisibility(View.GONE);
        }
    }

    /**
     * Only one listener is kept; a new call replaces the previous one.
     */
    public void setOnTopBottomLayoutIsShowListener(ControlsVisibilityListener listener) {
        visibilityListener = listener;
    }
}
