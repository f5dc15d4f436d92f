package callback2;

import app.startup.listeners.GlideImageListener;
import R.EventConsumer;

import android.app.job.JobParameters;
import android.content.Context;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;

import androidx.camera.core.SurfaceOutput;
import androidx.camera.core.SurfaceRequest;
import androidx.camera.core.impl.utils.Threads;
import androidx.camera.core.processing.concurrent.DualSurfaceProcessor;
import androidx.camera.video.internal.BufferProvider;
import androidx.camera.video.internal.audio.AudioSource;
import androidx.concurrent.futures.CallbackToFutureAdapter;
import androidx.constraintlayout.motion.widget.ViewTransition;
import androidx.core.content.res.ResourcesCompat;
import androidx.lifecycle.DispatchQueue;
import androidx.profileinstaller.ProfileInstallerInitializer;
import androidx.window.embedding.ExtensionEmbeddingBackend;
import androidx.window.layout.SidecarWindowBackend;
import androidx.window.layout.WindowLayoutInfo;

import com.dq.base.utils.ToastUtils;
import com.facebook.AccessToken;
import com.facebook.AccessTokenManager;
import com.facebook.FacebookSdk;
import com.facebook.GraphRequest;
import com.facebook.GraphRequestBatch;
import com.facebook.ProgressOutputStream;
import com.facebook.appevents.AccessTokenAppIdPair;
import com.facebook.appevents.AppEvent;
import com.facebook.appevents.AppEventQueue;
import com.facebook.appevents.AppEventsLoggerImpl;
import com.facebook.appevents.SessionEventsState;
import com.facebook.appevents.codeless.CodelessLoggingEventListener;
import com.facebook.appevents.codeless.ViewIndexer;
import com.facebook.appevents.codeless.ViewIndexer$schedule$indexingTask$1;
import com.facebook.bolts.Task;
import com.facebook.bolts.TaskCompletionSource;
import com.facebook.internal.FetchedAppSettings;
import com.facebook.login.widget.LoginButton;
import com.google.android.datatransport.runtime.scheduling.jobscheduling.JobInfoSchedulerService;
import com.zy.app.databinding.ActivityStartUpBinding;
import com.zy.app.module.pdf.vm.PdfVM;
import com.zy.app.module.share.ShareDialog;
import com.zy.app.module.startup.StartUpActivity;
import com.zy.app.module.startup.vm.StartUpVM;

import java.io.File;
import java.util.ArrayList;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ScheduledFuture;

/**
 * One Runnable serves many posting sites. The kind selects the case, and target and payload must
 * have the types that case casts them to, or run throws ClassCastException.
 */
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
                String id = pdfVM.newsId;
                File file = (File) payload;
                // Rendering returns before EventConsumer is queued through postDelay, so the
                // consumer always runs after this call.
                pdfVM.renderPdfPages(file, id);
                pdfVM.postDelay(1, new EventConsumer(pdfVM, 1));
                break;
            case 1:

                ShareDialog shareDialog = (ShareDialog) target;
                // The payload must be the message String. It is shown against the dialog's
                // activity.
                ToastUtils.showToast(shareDialog.activity, (String) payload);
                break;
            case 2:

                GlideImageListener listener = (GlideImageListener) target;
                StartUpActivity startUpActivity = listener.activity;
                Drawable res = (Drawable) payload;
                ActivityStartUpBinding binding = StartUpActivity.getDataBinding(startUpActivity);
                // The logo is set before imageData turns true and the countdown of 5 starts, so
                // observers of the flag see the image already in place.
                binding.logoImage.setImageDrawable(res);
                StartUpVM startUpVM = StartUpActivity.getViewModel2(startUpActivity);
                startUpVM.imageData.setValue(true);
                startUpVM.countdown(5);
                break;
            // From here on, each case only unpacks its pair and forwards it to a library call.
            // Watch the order: cases 24 and 25, and cases 27 and 28, swap which side holds the
            // String.
            case 3:

                CountDownLatch latch = (CountDownLatch) payload;
                Threads.a((Runnable) target, latch);
                break;
            case 4:

                DualSurfaceProcessor p = (DualSurfaceProcessor) target;
                // Several cases pass the same object twice, as receiver and as first argument.
                // Both must stay the same instance.
                p.g(p, (SurfaceRequest) payload);
                break;
            case 5:

                DualSurfaceProcessor y = (DualSurfaceProcessor) target;
                y.f(y, (SurfaceOutput) payload);
                break;
            case 6:

                AudioSource audioSource = (AudioSource) target;
                audioSource.d(audioSource, (BufferProvider) payload);
                break;
            case 7:

                AudioSource.AudioSourceCallback audioSourceCallback = (AudioSource.AudioSourceCallback) target;
                AudioSource.c(audioSourceCallback, (Throwable) payload);
                break;
            case 8:

                AudioSource a = (AudioSource) target;
                a.f(a, (CallbackToFutureAdapter.Completer) payload);
                break;
            case 9:

                AudioSource cb = (AudioSource) target;
                AudioSource.i(cb, (AudioSource.AudioSourceCallback) payload);
                break;
            case 10:

                ViewTransition v = (ViewTransition) target;
                v.a(v, (View[]) payload);
                break;
            case 11:

                ResourcesCompat.FontCallback f = (ResourcesCompat.FontCallback) target;
                f.a(f, (Typeface) payload);
                break;
            case 12:

                DispatchQueue dis = (DispatchQueue) target;
                dis.a(dis, (Runnable) payload);
                break;
            case 13:

                ProfileInstallerInitializer p2 = (ProfileInstallerInitializer) target;
                p2.a(p2, (Context) payload);
                break;
            case 14:

                ExtensionEmbeddingBackend.SplitListenerWrapper splitListenerWrapper = (ExtensionEmbeddingBackend.SplitListenerWrapper) target;
                // A raw ArrayList is passed on unchecked. Its element types are not verified here.
                ArrayList splitInfoList = (ArrayList) payload;
                splitListenerWrapper.a(splitListenerWrapper, splitInfoList);
                break;
            case 15:

                SidecarWindowBackend.WindowLayoutChangeCallbackWrapper sidecarBackend = (SidecarWindowBackend.WindowLayoutChangeCallbackWrapper) target;
                WindowLayoutInfo info = (WindowLayoutInfo) payload;
                sidecarBackend.a(sidecarBackend, info);
                break;
            case 16:

                AccessTokenManager accessTokenManager = (AccessTokenManager) target;
                accessTokenManager.c(accessTokenManager, (AccessToken.AccessTokenRefreshCallback) payload);
                break;
            case 17:

                Context context = (Context) target;
                String applicationId = (String) payload;
                FacebookSdk.d(context, applicationId);
                break;
            case 18:

                ArrayList p3 = (ArrayList) target;
                GraphRequestBatch batch = (GraphRequestBatch) payload;
                GraphRequest.Companion.a(p3, batch);
                break;
            case 19:

                GraphRequestBatch.OnProgressCallback progressCallback = (GraphRequestBatch.OnProgressCallback) target;
                ProgressOutputStream pos = (ProgressOutputStream) payload;
                ProgressOutputStream.a(progressCallback, pos);
                break;
            case 20:

                AccessTokenAppIdPair t = (AccessTokenAppIdPair) target;
                AppEvent event = (AppEvent) payload;
                AppEventQueue.d(t, event);
                break;
            case 21:

                AccessTokenAppIdPair accessTokenAppIdPair = (AccessTokenAppIdPair) target;
                SessionEventsState sessionEventsState = (SessionEventsState) payload;
                AppEventQueue.a(accessTokenAppIdPair, sessionEventsState);
                break;
            case 22:

                Context c = (Context) target;
                AppEventsLoggerImpl appEventsLogger = (AppEventsLoggerImpl) payload;
                AppEventsLoggerImpl.Companion.b(c, appEventsLogger);
                break;
            case 23:

                String bundle = (String) target;
                Bundle b = (Bundle) payload;
                CodelessLoggingEventListener.a(bundle, b);
                break;
            case 24:

                ViewIndexer indexer = (ViewIndexer) target;
                ViewIndexer$schedule$indexingTask$1 task = (ViewIndexer$schedule$indexingTask$1) payload;
                indexer.b(indexer, task);
                break;
            case 25:

                String name = (String) target;
                ViewIndexer indexer2 = (ViewIndexer) payload;
                ViewIndexer.a(name, indexer2);
                break;
            case 26:

                ScheduledFuture p4 = (ScheduledFuture) target;
                TaskCompletionSource t2 = (TaskCompletionSource) payload;
                Task.Companion.b(p4, t2);
                break;
            case 27:

                LoginButton loginButton = (LoginButton) target;
                FetchedAppSettings settings = (FetchedAppSettings) payload;
                loginButton.b(loginButton, settings);
                break;
            case 28:

                LoginButton loginButton2 = (LoginButton) payload;
                String p5 = (String) target;
                LoginButton.c(p5, loginButton2);
                break;
            // Every kind not listed, including negatives and anything above 28, lands here. A
            // wrong kind therefore fails with a ClassCastException instead of being ignored.
            default:

                JobInfoSchedulerService j = (JobInfoSchedulerService) target;
                JobParameters jobParameters = (JobParameters) payload;
                JobInfoSchedulerService.a(j, jobParameters);
                break;
        }
    }
}
