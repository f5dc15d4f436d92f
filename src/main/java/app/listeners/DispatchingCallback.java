package app.listeners;

import R.CommentListCallback;
import app.actions.CommentReplyCallback;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import androidx.camera.camera2.interop.CaptureRequestOptions;
import androidx.camera.core.CameraX;
import androidx.camera.core.impl.Config;
import androidx.camera.lifecycle.ProcessCameraProvider;
import androidx.concurrent.futures.CallbackToFutureAdapter;
import androidx.privacysandbox.ads.adservices.java.internal.CoroutineAdapterKt;

import com.airbnb.epoxy.DataBindingEpoxyModel;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.dq.base.module.base.adapter.DQBindingPagerAdapter;
import com.dq.base.utils.Callback;
import com.dq.base.utils.ViewUtils;
import com.dq.base.widget.LoopViewPager;
import com.facebook.appevents.codeless.CodelessManager;
import com.facebook.appevents.codeless.ViewIndexingTrigger;
import com.facebook.appevents.internal.FileDownloadTask;
import com.facebook.appevents.ml.Model;
import com.facebook.appevents.ml.ModelManager;
import com.facebook.internal.FetchedAppSettings;
import com.google.android.datatransport.runtime.scheduling.jobscheduling.Uploader;
import com.google.android.datatransport.runtime.synchronization.SynchronizationGuard;
import com.google.android.exoplayer2.DeviceInfo;
import com.google.android.exoplayer2.PlaybackParameters;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.Tracks;
import com.google.android.exoplayer2.analytics.AnalyticsListener;
import com.google.android.exoplayer2.analytics.DefaultAnalyticsCollector;
import com.google.android.exoplayer2.audio.AudioAttributes;
import com.google.android.exoplayer2.metadata.Metadata;
import com.google.android.exoplayer2.source.TrackGroup;
import com.google.android.exoplayer2.text.CueGroup;
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector;
import com.google.android.exoplayer2.trackselection.TrackSelectionParameters;
import com.google.android.exoplayer2.util.FlagSet;
import com.google.android.exoplayer2.util.ListenerSet;
import com.google.android.exoplayer2.video.VideoSize;
import com.zy.app.databinding.EdbNewsLoopPagerBinding;
import com.zy.app.model.response.CommentData;
import com.zy.app.model.response.RespNewsFocusRecommend;
import com.zy.app.module.home.adapter.NewsBannerAdapter;
import com.zy.app.module.home.vm.HomeNewsVM;
import com.zy.app.module.home.vm.NewsBannerVM;
import com.zy.app.module.translate.vm.TranslateVM;
import com.zy.app.widget.dialog.PicCropDialog;

import app.callbacks.MultiCallback;

import io.realm.kotlin.internal.ConfigurationImpl;
import io.realm.kotlin.internal.interop.MigrationCallback;
import io.realm.kotlin.internal.interop.NativePointer;
import io.realm.kotlin.migration.RealmMigration;

import java.io.File;
import java.util.HashMap;
import java.util.List;

import kotlinx.coroutines.Deferred;

/**
 * One class implementing many single-method callbacks. Some methods branch on kind and others
 * ignore it. target and payload are cast to whatever the called method needs, so an instance only
 * works for the interface and kind it was built for.
 */
public final class DispatchingCallback implements OnModelBoundListener, Callback, Config.OptionMatcher, CallbackToFutureAdapter.Resolver,
        ViewIndexingTrigger.OnShakeListener, SynchronizationGuard.CriticalSection, ListenerSet.Event,
        ListenerSet.IterationFinishedEvent, DefaultTrackSelector.TrackInfo.Factory, MigrationCallback,
        FileDownloadTask.Callback {

    public final Object target;
    public final Object payload;
    public final int kind;

    public DispatchingCallback(Object vmObj, Object data, int kind) {
        this.kind = kind;
        target = vmObj;
        payload = data;
    }

	@Override
    public Object attachCompleter(CallbackToFutureAdapter.Completer completer) {
        // kind 4 takes the camera provider path. Every other kind expects a Deferred as target.
        if (kind == 4) {
            return ProcessCameraProvider.c((ProcessCameraProvider) target, (CameraX) payload, completer);
        }
        return CoroutineAdapterKt.a((Deferred) target, payload, completer);
    }

	@Override
    public final void onModelBound(final EpoxyModel epoxyModel, final Object obj, int index) {
        HomeNewsVM homeVM = (HomeNewsVM) target;
        List<RespNewsFocusRecommend.Banner> data = (List) payload;
        homeVM.getClass();
        EdbNewsLoopPagerBinding binding = (EdbNewsLoopPagerBinding) ((DataBindingEpoxyModel.DataBindingHolder) obj).getDataBinding();
        // Banner images are center-cropped to fill the pager.
        DQBindingPagerAdapter<RespNewsFocusRecommend.Banner> adapter = new NewsBannerAdapter(homeVM.viewModelProvider, NewsBannerVM.class, ImageView.ScaleType.CENTER_CROP);
        adapter.setData(data);
        binding.viewPager.setAdapter(adapter);
        Context context = ((DataBindingEpoxyModel.DataBindingHolder) obj).getDataBinding().getRoot().getContext();
        LoopViewPager viewPager = binding.viewPager;
        // The scroller adjustment and the indicator binding both happen after the adapter is set
        // on the pager.
        ViewUtils.fixViewPagerScroller(context, viewPager);
        // The indicator gets the list size as its page count. For example, 5 banners give a count
        // of 5.
        binding.indicator.setViewPager(viewPager, data.size());
    }

	@Override
    public final void callback(Object bitmap) {
        // kinds 1 and 2 receive a tapped comment image as a View. Any other kind treats the
        // argument as a bitmap to crop and uses payload as the View that supplies the Context.
        switch (kind) {
            case 1:
                CommentReplyCallback callback = (CommentReplyCallback) target;
                View view = (View) bitmap;
                callback.getClass();
                CommentData child = (CommentData) payload;
                String id = child.id;
                // The comment id fills both id arguments, followed by the commenter's nickname.
                callback.viewModel.callBackImageView(id, id, child.nickname, view);
                break;
            case 2:
                CommentListCallback callBack = (CommentListCallback) target;
                View view2 = (View) bitmap;
                callBack.getClass();
                CommentData child2 = (CommentData) payload;
                String id2 = child2.id;
                callBack.viewModel.callBackImageView(id2, id2, child2.nickname, view2);
                break;
            default:
                TranslateVM translateVM = (TranslateVM) target;
                translateVM.getClass();
                new PicCropDialog(((View) payload).getContext()).showCrop(bitmap, new MultiCallback(translateVM, 11));
                break;
        }
    }

	@Override
    public boolean onOptionMatched(Config.Option option) {
        // Ignores kind; target must be the builder and payload the Config.
        return CaptureRequestOptions.Builder.a((CaptureRequestOptions.Builder) target, (Config) payload, option);
    }

	@Override
    public List create(int i, TrackGroup trackGroup, int[] iArr) {
        // kind 21 expects an int[] payload. Every other kind expects a String.
        if (kind != 21) {
            return DefaultTrackSelector.e((DefaultTrackSelector.Parameters) target, (String) payload, i, trackGroup, iArr);
        }
        return DefaultTrackSelector.b((DefaultTrackSelector.Parameters) target, (int[]) payload, i, trackGroup, iArr);
    }

	@Override
    public Object execute() {
        // kind 8 expects an Iterable payload. Every other kind expects a HashMap.
        if (kind != 8) {
            return Uploader.h((Uploader) target, (HashMap) payload);
        }
        return Uploader.e((Uploader) target, (Iterable) payload);
    }

	@Override
    public void migrate(NativePointer oldRealm, NativePointer newRealm, NativePointer schema) {
        // Ignores kind. target must be the configuration and payload the migration, and both are
        // passed with the three native pointers unchanged.
        ConfigurationImpl.c((ConfigurationImpl) target, (RealmMigration) payload, oldRealm, newRealm, schema);
    }

	@Override
    public final void invoke(Object obj) {
        // Kinds 10 to 19, except 12, each have their own payload type. Any other kind, including
        // 12, is handled as a VideoSize event.
        switch (kind) {
            case 10:
                DefaultAnalyticsCollector.z((AnalyticsListener.EventTime) target, (AudioAttributes) payload, (AnalyticsListener) obj);
                break;
            case 11:
                DefaultAnalyticsCollector.Z((AnalyticsListener.EventTime) target, (PlaybackParameters) payload, (AnalyticsListener) obj);
                break;
            case 13:
                DefaultAnalyticsCollector.c0((AnalyticsListener.EventTime) target, (CueGroup) payload, (AnalyticsListener) obj);
                break;
            case 14:
                DefaultAnalyticsCollector.D((AnalyticsListener.EventTime) target, (Player.Commands) payload, (AnalyticsListener) obj);
                break;
            case 15:
                DefaultAnalyticsCollector.n((AnalyticsListener.EventTime) target, (TrackSelectionParameters) payload, (AnalyticsListener) obj);
                break;
            case 16:
                DefaultAnalyticsCollector.g0((AnalyticsListener.EventTime) target, (List) payload, (AnalyticsListener) obj);
                break;
            case 17:
                DefaultAnalyticsCollector.T((AnalyticsListener.EventTime) target, (Tracks) payload, (AnalyticsListener) obj);
                break;
            case 18:
                DefaultAnalyticsCollector.F((AnalyticsListener.EventTime) target, (DeviceInfo) payload, (AnalyticsListener) obj);
                break;
            case 19:
                DefaultAnalyticsCollector.X((AnalyticsListener.EventTime) target, (Metadata) payload, (AnalyticsListener) obj);
                break;
            default:
                DefaultAnalyticsCollector.M((AnalyticsListener.EventTime) target, (VideoSize) payload, (AnalyticsListener) obj);
                break;
        }
    }

	@Override
    public void onComplete(File file) {
        // Ignores kind. The downloaded file is passed on together with the handler and model held
        // by this instance.
        ModelManager.TaskHandler.Companion.a((ModelManager.TaskHandler) target, (Model) payload, file);
    }

	@Override
    public void onShake() {
        CodelessManager.b((FetchedAppSettings) target, (String) payload);
    }

	@Override
    public void invoke(Object listener, FlagSet flags) {
        DefaultAnalyticsCollector.W((DefaultAnalyticsCollector) target, (Player) payload, (AnalyticsListener) listener, flags);
    }
}
