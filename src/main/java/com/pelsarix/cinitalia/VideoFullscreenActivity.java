/*
 * Plays the video whose address arrives as the "url" intent extra on a full-screen screen, handing
 * the path to the LiveControlLayout, which sets it and starts playback. The activity listens to
 * that layout's control visibility and switches the system UI between full-screen states as the
 * controls show and hide. It passes each configuration change on to the layout and pauses the
 * player in onPause. On destroy it calls the player's a methods and writes the locale from
 * LocaleHelper back into the resource configuration. If the extra is missing or empty, no view or
 * player is wired up and nothing plays.
 */
package com.pelsarix.cinitalia;

import android.content.Intent;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.Window;

import com.pelsarix.cinitalia.layout.LiveControlLayout;
import com.pelsarix.cinitalia.locale.LocaleHelper;

import java.util.HashMap;

import tv.danmaku.ijk.media.IjkVideoView;

/**
 * 全屏视频播放页面
 *
 */
public class VideoFullscreenActivity extends BaseAppCmpatActivity implements
        LiveControlLayout.ControlsVisibilityListener {
    private IjkVideoView videoPlayer;
    private LiveControlLayout controlLayout;
    private View contentView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        supportRequestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.activity_fullscreen);
        Intent intent = getIntent();
        String videoUrl = intent.getStringExtra("url");
        // Every view field stays null unless this branch runs, which is why
        // onConfigurationChanged, onPause, onDestroy and playVideo check for null first.
        if (!TextUtils.isEmpty(videoUrl)) {
            contentView = findViewById(R.id.content);
            refreshStatusFull();
            videoPlayer = (IjkVideoView) findViewById(R.id.videoView);
            controlLayout = (LiveControlLayout) findViewById(R.id.layout_videoControl);
            controlLayout.setIsLive(false);
            controlLayout.setOnTopBottomLayoutIsShowListener(this);
            Configuration configuration = getResources().getConfiguration();
            // The layout gets the current orientation once here; later rotations reach it through
            // onConfigurationChanged.
            controlLayout.applyOrientation(configuration);
            HashMap<String, String> headers = new HashMap<String, String>();
            headers.put("User-Agent", "MOBILE");
            headers.put("Accept-Encoding", "gzip,deflate");
            headers.put("Accept-Language", "zh-cn");
            headers.put("Accept", "*/*");
            playVideo(videoUrl);
        }
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        if (controlLayout != null) {
            controlLayout.applyOrientation(newConfig);
        }
    }

    /**
     * 开始播放
     */
    private void playVideo(String path) {
        if (controlLayout != null) {
            // The path is set before startPlayback is called; the null check covers the case where
            // onCreate found no URL and never looked the layout up.
            controlLayout.setVideoPath(path);
            controlLayout.startPlayback();
        }
    }

    /**
     * 开始播放
     */
    private void playVideoWithHeaders(String path, HashMap<String, String> headers) {
        if (controlLayout != null) {
            controlLayout.setVideoUri(path, headers);
            controlLayout.startPlayback();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (videoPlayer != null) {
            videoPlayer.a();
            videoPlayer.a(true);
        }
        Configuration configuration = getResources().getConfiguration();
        Resources resources = getResources();
        DisplayMetrics displayMetrics = resources.getDisplayMetrics();
        // Writes the locale chosen through LocaleHelper back into the shared resource
        // configuration, so resources resolved after this screen closes use that locale.
        configuration.locale = LocaleHelper.getLocale(this);
        resources.updateConfiguration(configuration, displayMetrics);
    }

    @Override
    public void onPause() {
        super.onPause();
        if (videoPlayer != null) {
            videoPlayer.pause();
        }
    }

    @Override
    public void onShow() {
        // Controls visible: on API 16 and later, content is laid out behind the status bar while
        // the bar itself stays shown; API 14 and 15 only set STATUS_BAR_VISIBLE.
        if (Build.VERSION.SDK_INT >= 16) {
            contentView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
        } else if (Build.VERSION.SDK_INT >= 14) {
            contentView.setSystemUiVisibility(View.STATUS_BAR_VISIBLE);
        }
    }

    @Override
    public void onHide() {
        // Controls hidden: API 16 and later hide the status bar, while API 14 and 15 instead dim
        // the system bars and hide the navigation bar.
        if (Build.VERSION.SDK_INT >= 16) {
            contentView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_FULLSCREEN);
        } else if (Build.VERSION.SDK_INT >= 14) {
            contentView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LOW_PROFILE
                    | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION);
        }
    }
}
