package app.news.detail;

import android.content.Context;
import android.view.inputmethod.InputMethodManager;

import androidx.activity.ComponentActivity;
import androidx.camera.core.impl.CameraStateRegistry;

/**
 * Runnable that performs one deferred call chosen by kind. The target must be the type that kind
 * casts to, or run throws ClassCastException. Kinds 0 and 1 act inline, and kinds 4 and 5 call
 * the target listener.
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
            case 4:
                ((CameraStateRegistry.OnOpenAvailableListener) this.target).onOpenAvailable();
                return;
            case 5:
                ((CameraStateRegistry.OnConfigureAvailableListener) this.target).onConfigureAvailable();
                return;
            // Left out (obfuscated library lambdas that no present code selects): kinds 2, 3, 6-28
            // and default (ComponentDialog.a, Camera2CameraControl.d, DeferrableSurfaces.b,
            // Futures.g, DualSurfaceProcessor.d, DualSurfaceProcessorNode.a, ProcessCameraProvider.b,
            // SilentAudioStream.a, Carousel.a, EpoxyRecyclerView.a, LoopViewPager.autoScroll,
            // MultiLineTextView.updateLines, AppEventQueue.b, UserDataStore.a,
            // AppEventsConversionsAPITransformerWebRequests.a, CodelessMatcher.a,
            // CancellationTokenSource.a, Task.Companion.f, FacebookWebFallbackDialog.d,
            // FetchedAppGateKeepersManager.b, FetchedAppSettingsManager.b, FileLruCache.a/b,
            // DeviceAuthDialog.e, ToolTipPopup.a, WorkInitializer.b).
        }
    }
}
