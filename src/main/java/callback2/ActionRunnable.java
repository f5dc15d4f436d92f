/*
 * Runnable that bundles several deferred UI actions into one class, selected by the kind given at
 * construction. target and payload are untyped and cast according to kind, so a mismatched pair
 * fails with ClassCastException only when run. Kind 0 renders a PDF file into pages on a PdfVM,
 * kind 1 shows a text toast over a share dialog's activity, and kind 2 shows a loaded startup logo
 * and starts the countdown; any other kind does nothing.
 */
package callback2;

import app.startup.listeners.GlideImageListener;
import R.EventConsumer;

import android.graphics.drawable.Drawable;

import com.dq.base.utils.ToastUtils;
import com.zy.app.databinding.ActivityStartUpBinding;
import com.zy.app.module.pdf.vm.PdfVM;
import com.zy.app.module.share.ShareDialog;
import com.zy.app.module.startup.StartUpActivity;
import com.zy.app.module.startup.vm.StartUpVM;

import java.io.File;

public final class ActionRunnable implements Runnable {
    public final int kind;
    public final Object target;
    public final Object payload;

    public ActionRunnable(Object target, Object payload, int kind) {
        this.kind = kind;
        this.target = target;
        this.payload = payload;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0:

                PdfVM pdfVM = (PdfVM) target;
                File file = (File) payload;
                // Pages are rendered for the view model's own newsId, so the file must belong to
                // that article.
                pdfVM.renderPdfPages(file, pdfVM.newsId);
                // Queued only after rendering, so the EventConsumer of kind 1 runs against a view
                // model that already holds the rendered pages.
                pdfVM.postDelay(1, new EventConsumer(pdfVM, 1));
                break;
            case 1:

                ShareDialog shareDialog = (ShareDialog) target;
                ToastUtils.showToast(shareDialog.activity, (String) payload);
                break;
            case 2:

                GlideImageListener listener = (GlideImageListener) target;
                StartUpActivity startUpActivity = listener.activity;
                Drawable res = (Drawable) payload;
                // Reached through static accessors because the listener carries only the activity
                // reference.
                ActivityStartUpBinding binding = StartUpActivity.getDataBinding(startUpActivity);
                binding.logoImage.setImageDrawable(res);
                StartUpVM startUpVM = StartUpActivity.viewModelOf(startUpActivity);
                // The image flag is set before the countdown of 5 starts, so observers see the
                // logo as ready when the countdown begins.
                startUpVM.imageData.setValue(true);
                startUpVM.countdown(5);
                break;
            // Left out (obfuscated library lambdas that no present code selects): kinds 3-28 and
            // default (Threads.a, DualSurfaceProcessor.g/f, AudioSource.d/c/f/i, ViewTransition.a,
            // FontCallback.a, DispatchQueue.a, ProfileInstallerInitializer.a,
            // SplitListenerWrapper.a, WindowLayoutChangeCallbackWrapper.a, AccessTokenManager.c,
            // FacebookSdk.d, GraphRequest.Companion.a, ProgressOutputStream.a, AppEventQueue.d/a,
            // AppEventsLoggerImpl.Companion.b, CodelessLoggingEventListener.a, ViewIndexer.b/a,
            // Task.Companion.b, LoginButton.b/c, JobInfoSchedulerService.a).
        }
    }
}
