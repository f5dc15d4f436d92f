/*
 * One class serves as several small handlers and chooses its behaviour from the target, payload
 * and kind given at construction. As an Epoxy bind listener it wires the home banner pager, and
 * whatever kind is, target must be a HomeNewsVM and payload a list of banners. As a Callback,
 * kinds 1 and 2 forward a share action for a comment to a comment-list view model, and any other
 * kind opens a picture crop dialog for the translate screen. The casts are unchecked, so a
 * mismatched target or payload fails with ClassCastException only when the call arrives.
 */
package app.listeners;

import R.CommentListCallback;
import R.CommentListCallBack;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.airbnb.epoxy.DataBindingEpoxyModel;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.dq.base.module.base.adapter.DQBindingPagerAdapter;
import com.dq.base.utils.Callback;
import com.dq.base.utils.ViewUtils;
import com.dq.base.widget.LoopViewPager;
import com.zy.app.databinding.EdbNewsLoopPagerBinding;
import com.zy.app.model.response.CommentData;
import com.zy.app.model.response.RespNewsFocusRecommend;
import com.zy.app.module.home.adapter.NewsBannerAdapter;
import com.zy.app.module.home.vm.HomeNewsVM;
import com.zy.app.module.home.vm.NewsBannerVM;
import com.zy.app.module.translate.vm.TranslateVM;
import com.zy.app.widget.dialog.PicCropDialog;

import app.callbacks.MultiCallback;

import java.util.List;

public final class DispatchingCallback implements OnModelBoundListener, Callback {

    public final Object target;
    public final Object payload;
    /**
     * Only callback reads this; onModelBound ignores it.
     */
    public final int kind;

    public DispatchingCallback(Object target, Object payload, int kind) {
        this.kind = kind;
        this.target = target;
        this.payload = payload;
    }

	@Override
    public final void onModelBound(final EpoxyModel model, final Object boundObject, int position) {
        HomeNewsVM homeVM = (HomeNewsVM) target;
        List<RespNewsFocusRecommend.Banner> data = (List) payload;
        // Calling getClass() on a null target throws NullPointerException here, before any view is
        // touched.
        homeVM.getClass();
        EdbNewsLoopPagerBinding binding = (EdbNewsLoopPagerBinding) ((DataBindingEpoxyModel.DataBindingHolder) boundObject).getDataBinding();
        // A new adapter is built on every bind, so a recycled view gets this listener's banner
        // list instead of keeping the previous adapter.
        DQBindingPagerAdapter<RespNewsFocusRecommend.Banner> adapter = new NewsBannerAdapter(homeVM.viewModelProvider, NewsBannerVM.class, ImageView.ScaleType.CENTER_CROP);
        adapter.setData(data);
        binding.viewPager.setAdapter(adapter);
        Context context = ((DataBindingEpoxyModel.DataBindingHolder) boundObject).getDataBinding().getRoot().getContext();
        LoopViewPager viewPager = binding.viewPager;
        ViewUtils.fixViewPagerScroller(context, viewPager);
        // The indicator takes its count from the list, not from the adapter, so four banners give
        // a count of 4.
        binding.indicator.setViewPager(viewPager, data.size());
    }

	@Override
    public final void callback(Object value) {
        switch (kind) {
            case 1:
                CommentListCallBack replyListCallback = (CommentListCallBack) target;
                // Here value is the clicked view and payload the comment. The comment id fills
                // both id arguments of onShareClick, along with the commenter's nickname.
                View view = (View) value;
                replyListCallback.getClass();
                CommentData comment = (CommentData) payload;
                String id = comment.id;
                replyListCallback.viewModel.onShareClick(id, id, comment.nickname, view);
                break;
            case 2:
                // This works like kind 1, but it reaches the view model through the vm field of
                // the other comment-list callback type.
                CommentListCallback commentListCallback = (CommentListCallback) target;
                View sharedView = (View) value;
                commentListCallback.getClass();
                CommentData sharedComment = (CommentData) payload;
                String sharedId = sharedComment.id;
                commentListCallback.vm.onShareClick(sharedId, sharedId, sharedComment.nickname, sharedView);
                break;
            default:
                TranslateVM translateVM = (TranslateVM) target;
                translateVM.getClass();
                // The dialog takes the payload view's context and crops value. Its result goes to
                // a MultiCallback with kind 11 on the same TranslateVM.
                new PicCropDialog(((View) payload).getContext()).showCrop(value, new MultiCallback(translateVM, 11));
                break;
        }
    }

    // Left out (obfuscated library lambdas that no present code selects): attachCompleter
    // (ProcessCameraProvider.c / CoroutineAdapterKt.a), onOptionMatched (CaptureRequestOptions.Builder.a),
    // create (DefaultTrackSelector.e/b), execute (Uploader.h/e), migrate (ConfigurationImpl.c),
    // invoke kinds 10-19 (DefaultAnalyticsCollector.z/Z/c0/D/n/g0/T/F/X/M), onComplete
    // (ModelManager.TaskHandler.Companion.a), onShake (CodelessManager.b), invoke(listener, flags)
    // (DefaultAnalyticsCollector.W).
}
