package app.news.detail;

import android.content.Context;
import android.os.Bundle;
import android.view.inputmethod.InputMethodManager;

import androidx.activity.ComponentActivity;
import androidx.activity.ComponentDialog;
import androidx.camera.camera2.interop.Camera2CameraControl;
import androidx.camera.core.impl.CameraStateRegistry;
import androidx.camera.core.impl.DeferrableSurfaces;
import androidx.camera.core.impl.utils.futures.Futures;
import androidx.camera.core.processing.concurrent.DualSurfaceProcessor;
import androidx.camera.core.processing.concurrent.DualSurfaceProcessorNode;
import androidx.camera.lifecycle.ProcessCameraProvider;
import androidx.camera.video.internal.audio.AudioStream;
import androidx.camera.video.internal.audio.SilentAudioStream;
import androidx.concurrent.futures.CallbackToFutureAdapter;
import androidx.constraintlayout.helper.widget.Carousel;

import com.airbnb.epoxy.EpoxyRecyclerView;
import com.dq.base.widget.LoopViewPager;
import com.dq.base.widget.MultiLineTextView;
import com.facebook.GraphRequest;
import com.facebook.appevents.AppEventQueue;
import com.facebook.appevents.FlushReason;
import com.facebook.appevents.UserDataStore;
import com.facebook.appevents.cloudbridge.AppEventsConversionsAPITransformerWebRequests;
import com.facebook.appevents.codeless.CodelessMatcher;
import com.facebook.bolts.CancellationTokenSource;
import com.facebook.bolts.Task;
import com.facebook.bolts.TaskCompletionSource;
import com.facebook.internal.FacebookWebFallbackDialog;
import com.facebook.internal.FetchedAppGateKeepersManager;
import com.facebook.internal.FetchedAppSettingsManager;
import com.facebook.internal.FileLruCache;
import com.facebook.login.DeviceAuthDialog;
import com.facebook.login.widget.ToolTipPopup;
import com.google.android.datatransport.runtime.scheduling.jobscheduling.WorkInitializer;
import com.google.common.util.concurrent.ListenableFuture;

import java.io.File;

/**
 * Runnable that performs one deferred call chosen by kind. The target must be the type that kind
 * casts to, or run throws ClassCastException. Kinds 0 and 1 act inline, and the rest pass the
 * target to a static method of its own class.
 */
public final class CallbackRunner implements Runnable {
    public final Object target;
    public final int kind;

    public CallbackRunner(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                NewsCommentDialog dialog = (NewsCommentDialog) this.target;
                // Kind 0 is posted with a delay by NewsCommentDialog.showDialog, so the keyboard
                // is toggled after the input has requested focus.
                InputMethodManager methodManager = (InputMethodManager) dialog.context.getSystemService(Context.INPUT_METHOD_SERVICE);
                // toggleSoftInput flips the current keyboard state, so running this twice in a row
                // hides the keyboard again.
                methodManager.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
                return;
            case 1:
                ((ComponentActivity) this.target).invalidateMenu();
                return;
            case 2:
                ComponentDialog.a((ComponentDialog) this.target);
                return;
            case 3:
                Camera2CameraControl.d((Camera2CameraControl) this.target);
                return;
            case 4:
                ((CameraStateRegistry.OnOpenAvailableListener) this.target).onOpenAvailable();
                return;
            case 5:
                ((CameraStateRegistry.OnConfigureAvailableListener) this.target).onConfigureAvailable();
                return;
            case 6:
                DeferrableSurfaces.b((ListenableFuture) this.target);
                return;
            case 7:
                Futures.g((CallbackToFutureAdapter.Completer) this.target);
                return;
            case 8:
                DualSurfaceProcessor.d((DualSurfaceProcessor) this.target);
                return;
            case 9:
                DualSurfaceProcessorNode.a((DualSurfaceProcessorNode) this.target);
                return;
            case 10:
                ProcessCameraProvider.b((ProcessCameraProvider) this.target);
                return;
            case 11:
                SilentAudioStream.a((AudioStream.AudioStreamCallback) this.target);
                return;
            case 12:
                Carousel.a((Carousel) this.target);
                return;
            case 13:
                EpoxyRecyclerView.a((EpoxyRecyclerView) this.target);
                return;
            case 14:
                LoopViewPager.autoScroll((LoopViewPager) this.target);
                return;
            case 15:
                MultiLineTextView.updateLines((MultiLineTextView) this.target);
                return;
            case 16:
                AppEventQueue.b((FlushReason) this.target);
                return;
            case 17:
                UserDataStore.a((Bundle) this.target);
                return;
            case 18:
                AppEventsConversionsAPITransformerWebRequests.a((GraphRequest) this.target);
                return;
            case 19:
                CodelessMatcher.a((CodelessMatcher) this.target);
                return;
            case 20:
                CancellationTokenSource.a((CancellationTokenSource) this.target);
                return;
            case 21:
                Task.Companion.f((TaskCompletionSource) this.target);
                return;
            case 22:
                FacebookWebFallbackDialog.d((FacebookWebFallbackDialog) this.target);
                return;
            case 23:
                FetchedAppGateKeepersManager.b((FetchedAppGateKeepersManager.Callback) this.target);
                return;
            case 24:
                FetchedAppSettingsManager.b((FetchedAppSettingsManager.FetchedAppSettingsCallback) this.target);
                return;
            case 25:
                // Kind 25 takes a File array while kind 26 takes the FileLruCache itself, so these
                // two kinds must not be swapped.
                FileLruCache.a((File[]) this.target);
                return;
            case 26:
                FileLruCache.b((FileLruCache) this.target);
                return;
            case 27:
                DeviceAuthDialog.e((DeviceAuthDialog) this.target);
                return;
            case 28:
                ToolTipPopup.a((ToolTipPopup) this.target);
                return;
            // Every kind above 28 lands here, so an out-of-range kind is treated as a
            // WorkInitializer and fails on the cast otherwise.
            default:
                WorkInitializer.b((WorkInitializer) this.target);
                return;
        }
    }
}
