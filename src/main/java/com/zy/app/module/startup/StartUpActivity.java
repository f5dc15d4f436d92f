/*
 * Splash screen that reads its launch Intent, then reacts to StartUpVM's live data by opening a
 * target Uri, showing the agreement, applying gray mode or showing an open screen. Static helpers
 * that take the activity as their first argument let listener classes drive it: agreement results,
 * load steps, showing the open screen and fitting the video. A video open screen plays through a
 * MediaPlayer drawn via a Surface on the layout's videoView, and the lifecycle methods pause,
 * resume and release it. A window-layout listener is attached only between onStart and onStop.
 */
package com.zy.app.module.startup;

import app.startup.listeners.StartUpWindowLayoutConsumer;
import app.startup.listeners.VideoCompletionListener;
import app.startup.listeners.StartUpObserver;
import app.startup.listeners.VideoSizeChangeListener;
import app.startup.listeners.VideoPreparedListener;
import app.startup.listeners.VideoInfoListener;
import app.startup.listeners.VideoErrorListener;
import app.startup.listeners.GlideImageListener;

import app.startup.callbacks.StartUpResponseCallback;

import android.content.Intent;
import android.graphics.Matrix;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Surface;

import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.DQViewModel;
import androidx.window.java.layout.WindowInfoTrackerCallbackAdapter;
import androidx.window.layout.WindowInfoTracker;

import com.dq.base.glide.GlideApp;
import com.dq.base.utils.CacheUtils;
import com.dq.base.utils.DownloadUtil;
import com.zy.app.R;
import com.zy.app.base.BaseActivity;
import com.zy.app.databinding.ActivityStartUpBinding;
import com.zy.app.model.response.RespOpenScreen;
import com.zy.app.module.startup.vm.StartUpVM;

import io.reactivex.disposables.Disposable;

import java.io.File;

/**
 * 闪屏页
 */
public class StartUpActivity extends BaseActivity {

    public static final int DEFAULT_CODE = 0;

    /**
     * Created only for a video open screen. It is null otherwise, which is what the lifecycle
     * methods check before touching it.
     */
    public MediaPlayer player;
    /**
     * Read by showOpenScreen to get the screen's height-to-width ratio.
     */
    public final DisplayMetrics displayMetrics = new DisplayMetrics();
    public WindowInfoTrackerCallbackAdapter windowTracker;
    /**
     * Wraps the videoView's SurfaceTexture and is kept so onDestroy can release it.
     */
    private Surface surface;
    /**
     * The same instance is added in onStart and removed in onStop, so the removal matches the
     * registration.
     */
    public final StartUpWindowLayoutConsumer layoutListener = new StartUpWindowLayoutConsumer(this);

    @Override
    public final int getLayoutId() {
        return R.layout.activity_start_up;
    }

    @Override
    public final DQViewModel createViewModel() {
        return createViewModel(StartUpVM.class);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StartUpVM vm = (StartUpVM) viewModel;
        Intent intent = getIntent();
        if (intent != null) {
            // skipOpenScreen is set for a "restart" type extra or for any data Uri. A data Uri
            // overrides the type check and is kept in targetUri.
            vm.skipOpenScreen = "restart".equals(intent.getStringExtra("type"));
            Uri data = intent.getData();
            if (data != null) {
                vm.skipOpenScreen = true;
                vm.targetUri = data;
            }
        }

        // windowTracker must exist before onStart uses it. The StartUpObserver index picks the
        // handling: 0 opens the target Uri, 1 shows the agreement, 2 sets gray mode, 3 shows the
        // open screen.
        windowTracker = new WindowInfoTrackerCallbackAdapter(new WindowInfoTrackerCallbackAdapter(WindowInfoTracker.getOrCreate(this)));
        ((StartUpVM) viewModel).statusData.observe(this, new StartUpObserver(this, 0));
        ((StartUpVM) viewModel).showAgreement.observe(this, new StartUpObserver(this, 1));
        ((StartUpVM) viewModel).grayModelData.observe(this, new StartUpObserver(this, 2));
        ((StartUpVM) viewModel).openScreenData.observe(this, new StartUpObserver(this, 3));
    }

    /**
     * Agreeing saves the choice, then requests the config with StartUpResponseCallback index 0.
     * Refusing finishes the activity. isAgree is unboxed, so it must not be null.
     */
    public static void onAgreementResult(StartUpActivity activity, Boolean isAgree) {
        if (isAgree) {
            ((StartUpVM) activity.viewModel).getUserManager().saveIsAgreeAgreement();
            StartUpVM vm = (StartUpVM) activity.viewModel;
            vm.executeRequest(vm.getApi().getConfig(), new StartUpResponseCallback(vm, 0));
        } else {
            activity.finish();
        }
    }

    /**
     * Moves on by calling the view model's enterMain.
     */
    public static void reloadConfig(StartUpActivity activity) {
        ((StartUpVM) activity.viewModel).enterMain();
    }

    /**
     * Calls enterMain as well, the same step reloadConfig takes.
     */
    public static void retryConfig(StartUpActivity activity) {
        ((StartUpVM) activity.viewModel).enterMain();
    }

    /**
     * Only step 3 changes the screen: it shows the image area, puts the load-failure tip in the
     * countdown text and shows the button. Other steps do nothing here.
     */
    public static void onLoadStep(StartUpActivity activity, int step) {
        if (step == 3) {
            StartUpVM vm = (StartUpVM) activity.viewModel;
            vm.imageData.setValue(true);
            vm.countdownText.setValue(vm.getString(R.string.load_failed_tips));
            vm.buttonData.setValue(true);
        }
    }

    /**
     * startFormat "1" loads an image and "2" plays a cached video; any other value does nothing
     * here. Both branches first dispose the pending request held in requestDisposable and clear
     * the field.
     */
    public static void showOpenScreen(StartUpActivity activity, RespOpenScreen data) {
        if ("1".equals(data.startFormat)) {
            // 优化图片选择
            int screenWidth = activity.displayMetrics.widthPixels;
            int screenHeight = activity.displayMetrics.heightPixels;
            // Example: a 1080x2340 screen gives 2.17, which is above 2, so data.image is loaded. A
            // 1080x1920 screen gives 1.78, so data.pic is loaded.
            float scale = screenHeight / (screenWidth * 1F);
            StartUpVM vm = (StartUpVM) activity.viewModel;
            Disposable disposable = vm.requestDisposable;
            if (disposable != null) {
                disposable.dispose();
                vm.requestDisposable = null;
            }
            // submit() loads without a view target, so the result is handled by
            // GlideImageListener.
            GlideApp.with(((ActivityStartUpBinding) activity.dataBinding).logoImage)
                    .asDrawable()
                    .load(scale > 2 ? data.image : data.pic)
                    .listener(new GlideImageListener(activity))
                    .submit();
        } else if ("2".equals(data.startFormat)) {
            // 开屏视频
            StartUpVM vm = (StartUpVM) activity.viewModel;
            Disposable disposable = vm.requestDisposable;
            if (disposable != null) {
                disposable.dispose();
                vm.requestDisposable = null;
            }
            // Named after the hash code of the video URL, so the same URL maps to the same cache
            // file on every call.
            File videoFile = CacheUtils.getCacheFile(activity, data.video.hashCode() + "");
            if (!videoFile.exists()) {
                // 预加载视频
                DownloadUtil.get().download(data.video, videoFile, null);
                vm.enterMain();
                return;
            }
            try {
                activity.player = new MediaPlayer();
                activity.player.setOnVideoSizeChangedListener(new VideoSizeChangeListener(activity));
                activity.surface = new Surface(((ActivityStartUpBinding) activity.dataBinding).videoView.getSurfaceTexture());
                activity.player.setSurface(activity.surface);
                activity.player.setOnPreparedListener(new VideoPreparedListener());
                activity.player.setOnInfoListener(new VideoInfoListener(activity));
                activity.player.setOnErrorListener(new VideoErrorListener(activity));
                activity.player.setOnCompletionListener(new VideoCompletionListener(activity));
                activity.player.setDataSource(videoFile.getPath());
                activity.player.setAudioStreamType(AudioManager.STREAM_MUSIC);
                activity.player.setScreenOnWhilePlaying(true);
                // prepareAsync returns at once. The prepared, info, error and completion listeners
                // set above receive what follows, so they must be attached before this call.
                activity.player.prepareAsync();
            } catch (Exception e) {
                e.printStackTrace();
                // a player left unprepared would report an error on pause and enter main again
                activity.player.release();
                activity.player = null;
                vm.enterMain();
            }
        }
    }

    /**
     * Center-crops content of the given width and height inside videoView. For each point, the
     * matrix applies the preScale first, then the preTranslate, then the postScale. The preScale
     * turns the view-filling image back to its own size, the preTranslate centres it, and the
     * postScale enlarges it by max about the view centre until both sides cover the view.
     */
    public static void fitVideoTransform(StartUpActivity activity, int width, int height) {
        float scaleX = width * 1F;
        float viewWidth = ((ActivityStartUpBinding) activity.dataBinding).videoView.getWidth();
        float scaleY = height * 1F;
        float viewHeight = ((ActivityStartUpBinding) activity.dataBinding).videoView.getHeight();
        Matrix matrix = new Matrix();
        // Example: a 1280x720 video in a 1080x1920 view gives max(0.84, 2.67) = 2.67. The
        // translate is (-100, 600), and the video ends up about 3413x1920, filling the height and
        // cropping the sides.
        float max = Math.max(viewWidth / scaleX, viewHeight / scaleY);
        // 平移到控件中心
        matrix.preTranslate(
                (((ActivityStartUpBinding) activity.dataBinding).videoView.getWidth() - width) / 2F,
                (((ActivityStartUpBinding) activity.dataBinding).videoView.getHeight() - height) / 2F);
        // 预缩放
        matrix.preScale(scaleX / ((ActivityStartUpBinding) activity.dataBinding).videoView.getWidth(), scaleY / ((ActivityStartUpBinding) activity.dataBinding).videoView.getHeight());
        // 让视频的中心点和控件中心点重合
        matrix.postScale(max, max,
                ((ActivityStartUpBinding) activity.dataBinding).videoView.getWidth() / 2F, ((ActivityStartUpBinding) activity.dataBinding).videoView.getHeight() / 2F);
        ((ActivityStartUpBinding) activity.dataBinding).videoView.setTransform(matrix);
        ((ActivityStartUpBinding) activity.dataBinding).videoView.postInvalidate();
    }

    // 供外部监听器访问 dataBinding
    public static ActivityStartUpBinding getDataBinding(StartUpActivity activity) {
        return (ActivityStartUpBinding) activity.dataBinding;
    }

    // 供外部监听器访问 viewModel
    public static StartUpVM viewModelOf(StartUpActivity activity) {
        return (StartUpVM) activity.viewModel;
    }

    @Override
    public final void onDestroy() {
        // The player is stopped and released before its surface. Both fields are nulled, so a
        // repeated call skips them.
        super.onDestroy();
        if (player != null) {
            player.stop();
            player.release();
            player = null;
        }
        if (surface != null) {
            surface.release();
            surface = null;
        }
    }

    @Override
    public final void onPause() {
        // Pauses a video open screen while the activity is in the background. Nothing happens when
        // no video player exists.
        super.onPause();
        if (player != null) {
            player.pause();
        }
    }

    @Override
    public final void onResume() {
        // Restarts the player on return. Nothing happens when no video player exists.
        super.onResume();
        if (player != null) {
            player.start();
        }
    }

    @Override
    public final void onStart() {
        super.onStart();
        // windowTracker is created in onCreate, which runs before onStart. Runnable::run delivers
        // layout updates on whichever thread emits them.
        windowTracker.addWindowLayoutInfoListener(this, Runnable::run, layoutListener);
    }

    @Override
    public final void onStop() {
        super.onStop();
        windowTracker.removeWindowLayoutInfoListener(layoutListener);
    }
}
