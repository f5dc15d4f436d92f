package app.callbacks;

import android.view.View;
import android.widget.CompoundButton;
import android.widget.FrameLayout;

import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.WindowInsetsCompat;

import com.airbnb.epoxy.DataBindingEpoxyModel;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelCheckedChangeListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.dq.base.utils.Callback;
import com.dq.base.widget.dialog.BaseFullDialog;
import com.zy.app.R;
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

import app.startup.callbacks.StartUpResponseCallback;

/* Shared callback; kind selects which target handles the call. */
public final class MultiCallback implements Callback, OnModelCheckedChangeListener, OnModelUnboundListener, OnApplyWindowInsetsListener {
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
    public MultiCallback(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    // Left out (obfuscated library lambdas that no present code selects):
    // createAdaptiveTrackSelection (RandomTrackSelection.Factory.a), handle (kind 25 and default:
    // CrashlyticsNativeComponentDeferredProxy.b, RemoteConfigDeferredProxy.a), attachCompleter
    // (kinds 6, 7 and default: CameraRepository.b, LiveDataObservable.a, AudioSource.a), execute
    // (kinds 18-20 and default: EventStore.cleanUp, ClientHealthMetricsStore.loadClientMetrics,
    // Uploader.c, WorkInitializer.a), onDefaultDisplayChanged (VideoFrameReleaseHelper.a),
    // onCompleted(JSONObject, GraphResponse) (FBTools.handleUserinfoResult), then (kinds 27, 28
    // and default: SessionReportingCoordinator.b, Utils.a, CrashlyticsWorker.d), onActivityResult
    // (kind 12 and default: DQBindingFragment.forwardActivityResult, LoginFragment.a),
    // timeUsToTargetTime (FlacStreamMetadata), onCompleted(ImageResponse) (ProfilePictureView.a),
    // getInterpolation (Transition.d), onCompleted(LoginClient.Result) (LoginFragment.b),
    // onCommitContent (InputConnectionCompat.a).

    @Override // com.dq.base.utils.Callback
    public final void callback(Object value) {
        // Only kinds 0, 3, 4 and 5 have their own case. Anything else is taken as a picture
        // translation, so value must then be a File.
        switch (this.kind) {
            case 0:
                // Expects an Integer, such as the position PopupItemClickListener sends.
                HomeFragment.scrollToPage((HomeFragment) this.target, (Integer) value);
                return;
            case 3:
                Boolean succeeded = (Boolean) value;
                ShareDialog shareDialog = (ShareDialog) this.target;
                // The Boolean picks one of two string resources for the message. The dialog is
                // dismissed only when it is true, so a false result stays on screen.
                shareDialog.showToast(shareDialog.getContext().getString(succeeded.booleanValue() ? R.string.share_succeeded : R.string.share_failed));
                if (succeeded.booleanValue()) {
                    shareDialog.dismiss();
                }
                return;
            case 4:
                StartUpActivity.onAgreementResult((StartUpActivity) this.target, (Boolean) value);
                return;
            case 5:
                StartUpVM startUpVM = (StartUpVM) this.target;
                // Load the config only after the agreement was accepted, otherwise ask for it
                if (startUpVM.getPreferences().isAgreeAgreement()) {
                    startUpVM.executeRequest(startUpVM.getApi().getConfig(), new StartUpResponseCallback(startUpVM, 0));
                } else {
                    startUpVM.showAgreement.setValue(Boolean.TRUE);
                }
                return;
            default:
                ((TranslateVM) this.target).translatePicture((File) value);
                return;
        }
    }

    @Override // androidx.core.view.OnApplyWindowInsetsListener
    public final WindowInsetsCompat onApplyWindowInsets(View v, WindowInsetsCompat insets) {
        // Insets are handed to the dialog, and the insets it returns are what the listener passes
        // back to the view.
        return ((BaseFullDialog) this.target).onApplyWindowInsets(v, insets);
    }

    @Override // com.airbnb.epoxy.OnModelUnboundListener
    public final void onModelUnbound(EpoxyModel model, Object view) {
        DataBindingEpoxyModel.DataBindingHolder dataBindingHolder = (DataBindingEpoxyModel.DataBindingHolder) view;
        BaseNewsListVM baseNewsListVM = (BaseNewsListVM) this.target;
        // Only the big image-text binding can hold a video player. Other bindings need no cleanup.
        if (dataBindingHolder.getDataBinding() instanceof EdbNewsImgTextBigBinding) {
            EdbNewsImgTextBigBinding dataBinding = (EdbNewsImgTextBigBinding) dataBindingHolder.getDataBinding();
            // Release the embedded player before the item is recycled
            if (dataBinding.contentView.getChildAt(0) != null) {
                FrameLayout videoContainer = dataBinding.contentView;
                ((PlayerVM) videoContainer.getTag(R.id.tag_player_vm)).playerHelper.player.release();
                videoContainer.removeAllViews();
            }
            // The binding is removed from models even when no player was attached, so the
            // list drops it once it is unbound.
            baseNewsListVM.models.remove(dataBinding);
        }
    }

    @Override // com.airbnb.epoxy.OnModelCheckedChangeListener
    public final void onChecked(EpoxyModel model, Object parentView, CompoundButton checkedView, boolean isChecked, int position) {
        ((LoveData) this.target).isSelected = isChecked;
    }
}
