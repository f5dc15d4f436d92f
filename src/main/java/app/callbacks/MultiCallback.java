package app.callbacks;

import android.os.Bundle;
import android.view.Display;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.FrameLayout;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.camera.core.impl.CameraRepository;
import androidx.camera.core.impl.LiveDataObservable;
import androidx.camera.video.internal.audio.AudioSource;
import androidx.concurrent.futures.CallbackToFutureAdapter;
import androidx.constraintlayout.core.state.Interpolator;
import androidx.constraintlayout.core.state.Transition;
import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.WindowInsetsCompat;
import androidx.core.view.inputmethod.InputConnectionCompat;
import androidx.core.view.inputmethod.InputContentInfoCompat;

import com.airbnb.epoxy.DataBindingEpoxyModel;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelCheckedChangeListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.dq.base.module.base.DQBindingFragment;
import com.dq.base.utils.Callback;
import com.dq.base.utils.share.FBTools;
import com.dq.base.widget.dialog.BaseFullDialog;
import com.facebook.FacebookCallback;
import com.facebook.GraphRequest;
import com.facebook.GraphResponse;
import com.facebook.internal.ImageRequest;
import com.facebook.internal.ImageResponse;
import com.facebook.login.LoginClient;
import com.facebook.login.LoginFragment;
import com.facebook.login.widget.ProfilePictureView;
import com.google.android.datatransport.runtime.scheduling.jobscheduling.Uploader;
import com.google.android.datatransport.runtime.scheduling.jobscheduling.WorkInitializer;
import com.google.android.datatransport.runtime.scheduling.persistence.ClientHealthMetricsStore;
import com.google.android.datatransport.runtime.scheduling.persistence.EventStore;
import com.google.android.datatransport.runtime.synchronization.SynchronizationGuard;
import com.google.android.exoplayer2.extractor.BinarySearchSeeker;
import com.google.android.exoplayer2.extractor.FlacStreamMetadata;
import com.google.android.exoplayer2.trackselection.ExoTrackSelection;
import com.google.android.exoplayer2.trackselection.RandomTrackSelection;
import com.google.android.exoplayer2.trackselection.TrackSelectionUtil;
import com.google.android.exoplayer2.video.VideoFrameReleaseHelper;
import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;
import com.google.firebase.crashlytics.internal.CrashlyticsNativeComponentDeferredProxy;
import com.google.firebase.crashlytics.internal.CrashlyticsRemoteConfigListener;
import com.google.firebase.crashlytics.internal.RemoteConfigDeferredProxy;
import com.google.firebase.crashlytics.internal.common.SessionReportingCoordinator;
import com.google.firebase.crashlytics.internal.common.Utils;
import com.google.firebase.crashlytics.internal.concurrency.CrashlyticsWorker;
import com.google.firebase.inject.Deferred;
import com.google.firebase.inject.Provider;
import com.zy.app.LoveItemBindingModel_;
import com.zy.app.NewsImgTextBigBindingModel_;
import com.zy.app.databinding.EdbNewsImgTextBigBinding;
import com.zy.app.model.response.LoveData;
import com.zy.app.module.exo.PlayerVM;
import com.zy.app.module.home.HomeFragment;
import com.zy.app.module.news.vm.BaseNewsListVM;
import com.zy.app.module.share.ShareDialog;
import com.zy.app.module.startup.StartUpActivity;
import com.zy.app.module.startup.vm.StartUpVM;
import com.zy.app.module.translate.vm.TranslateVM;

import java.io.File;
import java.util.concurrent.CountDownLatch;

import kotlin.jvm.functions.Function1;

import org.json.JSONObject;

import app.startup.callbacks.StartUpResponseCallback;

/* Shared callback; kind selects which target handles the call. */
public final class MultiCallback implements Callback, OnModelCheckedChangeListener, OnModelUnboundListener, CallbackToFutureAdapter.Resolver, Interpolator, InputConnectionCompat.OnCommitContentListener, ActivityResultCallback, GraphRequest.GraphJSONObjectCallback, OnApplyWindowInsetsListener, LoginClient.OnCompletedListener, ImageRequest.Callback, SynchronizationGuard.CriticalSection, BinarySearchSeeker.SeekTimestampConverter, TrackSelectionUtil.AdaptiveTrackSelectionFactory, VideoFrameReleaseHelper.DisplayHelper.Listener, Deferred.DeferredHandler, Continuation {
    /**
     * One class stands in for many single-method callbacks. For interfaces with several users,
     * kind picks the branch. Target is cast to whatever that branch expects.
     */
    public final int kind;
    public final Object target;

    /**
     * Each kind must be paired with a target of the type its branch casts to. A mismatch only
     * fails with ClassCastException when the callback fires.
     */
    public MultiCallback(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    @Override // com.google.android.exoplayer2.trackselection.TrackSelectionUtil.AdaptiveTrackSelectionFactory
    public final ExoTrackSelection createAdaptiveTrackSelection(ExoTrackSelection.Definition definition) {
        // Kind is ignored here. Every instance used as a track selection factory delegates to the
        // factory held in target.
        return RandomTrackSelection.Factory.a((RandomTrackSelection.Factory) this.target, definition);
    }

    @Override // com.google.firebase.inject.Deferred.DeferredHandler
    public final void handle(Provider provider) {
        int i = this.kind;
        Object obj = this.target;
        // Kind 25 treats target as the native component proxy. Every other kind expects a remote
        // config listener.
        switch (i) {
            case 25:
                CrashlyticsNativeComponentDeferredProxy.b((CrashlyticsNativeComponentDeferredProxy) obj, provider);
                return;
            default:
                RemoteConfigDeferredProxy.a((CrashlyticsRemoteConfigListener) obj, provider);
                return;
        }
    }

    @Override // androidx.concurrent.futures.CallbackToFutureAdapter.Resolver
    public final Object attachCompleter(CallbackToFutureAdapter.Completer completer) {
        int i = this.kind;
        Object obj = this.target;
        // Kinds 6 and 7 use the camera classes. Any other kind, including unlisted ones, expects
        // target to be an AudioSource.
        switch (i) {
            case 6:
                return CameraRepository.b((CameraRepository) obj, completer);
            case 7:
                return LiveDataObservable.a((LiveDataObservable) obj, completer);
            default:
                return AudioSource.a((AudioSource) obj, completer);
        }
    }

    @Override // com.google.android.datatransport.runtime.synchronization.SynchronizationGuard.CriticalSection
    public final Object execute() {
        int i = this.kind;
        Object obj = this.target;
        // Kinds 18 to 20 pick the store or uploader action. Every other kind runs the
        // WorkInitializer branch. The value returned becomes the result of the guarded section.
        switch (i) {
            case 18:
                return ((EventStore) obj).cleanUp();
            case 19:
                return ((ClientHealthMetricsStore) obj).loadClientMetrics();
            case 20:
                return Uploader.c((Uploader) obj);
            default:
                return WorkInitializer.a((WorkInitializer) obj);
        }
    }

    @Override // com.google.android.exoplayer2.video.VideoFrameReleaseHelper.DisplayHelper.Listener
    public final void onDefaultDisplayChanged(Display display) {
        VideoFrameReleaseHelper.a((VideoFrameReleaseHelper) this.target, display);
    }

    @Override // com.facebook.GraphRequest.GraphJSONObjectCallback
    public final void onCompleted(JSONObject jSONObject, GraphResponse graphResponse) {
        FacebookCallback facebookCallback = (FacebookCallback) this.target;
        FBTools.handleUserinfoResult(facebookCallback, jSONObject, graphResponse);
    }

    @Override // com.google.android.gms.tasks.Continuation
    public final Object then(Task task) {
        int i = this.kind;
        Object obj = this.target;
        // Kind 28 expects a CountDownLatch as target. Unlisted kinds expect a Runnable.
        switch (i) {
            case 27:
                return SessionReportingCoordinator.b((SessionReportingCoordinator) obj, task);
            case 28:
                return Utils.a((CountDownLatch) obj, task);
            default:
                return CrashlyticsWorker.d((Runnable) obj, task);
        }
    }

    @Override // androidx.activity.result.ActivityResultCallback
    public final void onActivityResult(Object obj) {
        int i = this.kind;
        Object obj2 = this.target;
        // Kind 12 forwards the result to a DQBindingFragment. Every other kind expects target to
        // be a Function1.
        switch (i) {
            case 12:
                DQBindingFragment.forwardActivityResult((DQBindingFragment) obj2, (ActivityResult) obj);
                return;
            default:
                LoginFragment.a((Function1) obj2, (ActivityResult) obj);
                return;
        }
    }

    @Override // com.dq.base.utils.Callback
    public final void callback(Object obj) {
        // Only kinds 0, 3, 4 and 5 have their own case. Anything else is taken as a picture
        // translation, so obj must then be a File.
        switch (this.kind) {
            case 0:
                // Expects an Integer, such as the position PopupItemClickListener sends.
                HomeFragment.scrollToPage((HomeFragment) this.target, (Integer) obj);
                return;
            case 3:
                Boolean bool = (Boolean) obj;
                ShareDialog shareDialog = (ShareDialog) this.target;
                // The Boolean picks one of two string resources for the message. The dialog is
                // dismissed only when it is true, so a false result stays on screen.
                shareDialog.showMessage(shareDialog.context.getString(bool.booleanValue() ? 2131886588 : 2131886586));
                if (bool.booleanValue()) {
                    shareDialog.dismiss();
                }
                return;
            case 4:
                StartUpActivity.onAgreementResult((StartUpActivity) this.target, (Boolean) obj);
                return;
            case 5:
                Boolean bool2 = (Boolean) obj;
                StartUpVM startUpVM = (StartUpVM) this.target;
                // Load the config only after the agreement was accepted, otherwise ask for it
                if (startUpVM.getPreferences().isAgreeAgreement()) {
                    startUpVM.executeRequest(startUpVM.getApi().getConfig(), new StartUpResponseCallback(startUpVM, 0));
                } else {
                    startUpVM.showAgreement.setValue(Boolean.TRUE);
                }
                return;
            default:
                ((TranslateVM) this.target).translatePicture((File) obj);
                return;
        }
    }

    @Override // com.google.android.exoplayer2.extractor.BinarySearchSeeker.SeekTimestampConverter
    public final long timeUsToTargetTime(long j) {
        // For this seeker the target is a sample number, not a time. Microseconds are mapped
        // through the stream metadata.
        return ((FlacStreamMetadata) this.target).getSampleNumber(j);
    }

    @Override // com.facebook.internal.ImageRequest.Callback
    public final void onCompleted(ImageResponse imageResponse) {
        ProfilePictureView.a((ProfilePictureView) this.target, imageResponse);
    }

    @Override // androidx.constraintlayout.core.state.Interpolator
    public final float getInterpolation(float f) {
        return Transition.d((String) this.target, f);
    }

    @Override // androidx.core.view.OnApplyWindowInsetsListener
    public final WindowInsetsCompat onApplyWindowInsets(View view, WindowInsetsCompat windowInsetsCompat) {
        // Insets are handed to the dialog, and the insets it returns are what the listener passes
        // back to the view.
        return ((BaseFullDialog) this.target).onApplyWindowInsets(view, windowInsetsCompat);
    }

    @Override // com.facebook.login.LoginClient.OnCompletedListener
    public final void onCompleted(LoginClient.Result result) {
        LoginFragment.b((LoginFragment) this.target, result);
    }

    @Override // androidx.core.view.inputmethod.InputConnectionCompat.OnCommitContentListener
    public final boolean onCommitContent(InputContentInfoCompat inputContentInfoCompat, int i, Bundle bundle) {
        // Target is the View the input connection belongs to. The returned boolean tells the
        // editor whether the content was taken.
        return InputConnectionCompat.a((View) this.target, inputContentInfoCompat, i, bundle);
    }

    @Override // com.airbnb.epoxy.OnModelUnboundListener
    public final void onModelUnbound(EpoxyModel epoxyModel, Object obj) {
        NewsImgTextBigBindingModel_ newsImgTextBigBindingModel_ = (NewsImgTextBigBindingModel_) epoxyModel;
        DataBindingEpoxyModel.DataBindingHolder dataBindingHolder = (DataBindingEpoxyModel.DataBindingHolder) obj;
        BaseNewsListVM baseNewsListVM = (BaseNewsListVM) this.target;
        // Only the big image-text binding can hold a video player. Other bindings need no cleanup.
        if (dataBindingHolder.getDataBinding() instanceof EdbNewsImgTextBigBinding) {
            EdbNewsImgTextBigBinding dataBinding = (EdbNewsImgTextBigBinding) dataBindingHolder.getDataBinding();
            // Release the embedded player before the item is recycled
            if (dataBinding.videoContainer.getChildAt(0) != null) {
                FrameLayout videoContainer = dataBinding.videoContainer;
                ((PlayerVM) videoContainer.getTag(2131362351)).player.release();
                videoContainer.removeAllViews();
            }
            // The binding is removed from videoBindings even when no player was attached, so the
            // list drops it once it is unbound.
            baseNewsListVM.videoBindings.remove(dataBinding);
        }
    }

    @Override // com.airbnb.epoxy.OnModelCheckedChangeListener
    public final void onChecked(EpoxyModel epoxyModel, Object obj, CompoundButton compoundButton, boolean isChecked, int position) {
        LoveItemBindingModel_ loveItemBindingModel_ = (LoveItemBindingModel_) epoxyModel;
        DataBindingEpoxyModel.DataBindingHolder dataBindingHolder = (DataBindingEpoxyModel.DataBindingHolder) obj;
        ((LoveData) this.target).isSelected = isChecked;
    }
}
