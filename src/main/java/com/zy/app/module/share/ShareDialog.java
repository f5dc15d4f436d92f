/*
 * Full-screen share dialog that sends shareData to the platform chosen by a type index, either as
 * a link or, in card mode, as a screenshot of its rootLayout. onCreate binds the layout, fills the
 * card with the image, title and a QR code of the link, then builds the item list. Each item's
 * click listener carries an index. Results come back through the Weibo and QQ callbacks set in the
 * constructor, per-call Twitter and Facebook callbacks, and WeChat events received over EventBus
 * between show and dismiss. Toasts go through a Handler.
 */
package com.zy.app.module.share;

import app.callbacks.MultiCallback;

import login2.ShareCallback;

import callback2.ActionRunnable;

import app.share.listeners.ShareCancelListener;
import app.share.listeners.ShareUiListener;
import app.share.listeners.ShareTwitterCallback;
import app.share.listeners.ShareFacebookCallback;
import app.share.listeners.ShareContent;
import app.share.listeners.ShareDialogClickListener;
import app.share.listeners.ShareTypeClickListener;
import app.share.listeners.ShareDialogTouchListener;
import app.share.listeners.ShareFacebookResultCallback;

import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.DataBindingUtil;

import com.airbnb.epoxy.EpoxyModel;
import com.dq.base.model.eventbus.EventWXShare;
import com.dq.base.utils.ImageUtils;
import com.dq.base.utils.QRCodeUtil;
import com.dq.base.utils.Utils;
import com.dq.base.utils.ViewUtils;
import com.dq.base.utils.share.FBTools;
import com.dq.base.utils.share.QQTools;
import com.dq.base.utils.share.TwitterTools;
import com.dq.base.utils.share.WXTools;
import com.dq.base.utils.share.WeiboTools;
import com.dq.base.widget.dialog.BaseFullDialog;
import com.zy.app.R;
import com.zy.app.ShareItemBindingModel_;
import com.zy.app.base.BaseActivity;
import com.zy.app.databinding.DialogShareBinding;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 分享
 */
public class ShareDialog extends BaseFullDialog {

    public static final int DEFAULT_CODE = 0;

    public final BaseActivity activity;
    /**
     * Set in onCreate. shareTo, captureShareImage and refreshShareItems all read it, so they need
     * onCreate to have run.
     */
    public DialogShareBinding binding;
    /**
     * Switches both the item list and shareTo between screenshot sharing and link sharing. The
     * list only reflects a change after refreshShareItems runs again.
     */
    public boolean cardMode = false;
    public final String[] shareTitles;
    /**
     * Created with no Looper argument, so it posts to the Looper of the thread that constructed
     * the dialog.
     */
    public final Handler handler = new Handler();
    /**
     * Must be set before onCreate, which reads its fields without a null check.
     */
    public ShareContent shareData;

    public ShareDialog(BaseActivity activity) {
        super(activity);
        this.activity = activity;
        // Titles are read once. Their order lines up with the share type numbering noted above
        // shareTo, since refreshShareItems passes each title's index to its click listener.
        this.shareTitles = activity.getResources().getStringArray(R.array.share_titles);
        setOnCancelListener(new ShareCancelListener(this, 0));
        // The Weibo and QQ helpers are singletons, so this dialog hands its own callbacks to the
        // shared instances.
        WeiboTools.getInstance().setShareCallback(new ShareCallback(this, activity, 1));
        QQTools.getInstance().setShareListener(new ShareUiListener(this, activity));
    }

    @Override
    public final int getLayoutId() {
        return R.layout.dialog_share;
    }

    public final String resString(int resId) {
        return getContext().getString(resId);
    }

    /**
     * Saves a screenshot of rootLayout to the album and returns its Uri. The name is "news_" plus
     * the hash code of the five concatenated share fields, so identical content gives the same
     * file name. A null field is concatenated as the text "null", and the hash can be negative,
     * e.g. news_-1234.png. The bitmap is recycled once saved.
     */
    public final Uri captureShareImage() {
        Bitmap screenshot = ViewUtils.screenshot(binding.rootLayout);
        Uri uri = ImageUtils.saveToAlbum(screenshot, getContext(), "news_" + (shareData.name + shareData.category + shareData.text
                + shareData.url + shareData.imageUrl).hashCode() + ".png", "news_share");
        screenshot.recycle();
        return uri;
    }

    // 分享类型：0-微博,1-微信好友,2-微信朋友圈,3-QQ好友,4-QQ空间,5-Twitter,6-Facebook,7-复制粘贴板
    public final void shareTo(int type) {
        // Card mode takes one screenshot up front. QQ and Twitter instead use a saved copy from
        // captureShareImage because they are passed a file path or Uri. Type 7 has no card-mode
        // case.
        if (cardMode) {
            Bitmap screenshot = ViewUtils.screenshot(binding.rootLayout);
            switch (type) {
                case 0:
                    WeiboTools.getInstance().shareImage(activity, screenshot, shareData.category);
                    break;
                case 1:
                    WXTools.getInstance().sendPic(screenshot, true);
                    break;
                case 2:
                    WXTools.getInstance().sendPic(screenshot, false);
                    break;
                case 4:
                case 3:
                    Uri uri = captureShareImage();
                    // type == 4 selects QQ zone and 3 selects QQ friends. The saved Uri is turned
                    // into a real file path for the QQ helper.
                    QQTools.getInstance().shareImageToQQ(type == 4, activity, Utils.getRealFilePathFromUri(activity, uri), resString(R.string.app_name));
                    break;
                case 5:
                    TwitterTools.getInstance().sharePic(activity, shareData.category, captureShareImage(),
                            new ShareTwitterCallback(this, 0));
                    break;
                case 6:
                    FBTools.getInstance().sharePic(activity, screenshot, new ShareFacebookCallback(this));
                    break;
            }
            // Recycled right after the chosen helper call returns, so the screenshot must not be
            // used past this point.
            screenshot.recycle();
            return;
        }
        switch (type) {
            case 0:
                WeiboTools.getInstance().shareLink(activity, shareData.category, shareData.text, shareData.url, shareData.imageUrl);
                break;
            case 1:
            case 2:
                // 1 == type passes true for WeChat friends and false for moments (type 2).
                WXTools.getInstance().sendWeb(activity, shareData.category, shareData.text, shareData.url, shareData.imageUrl,
                        1 == type, new MultiCallback(this, 3));
                break;
            case 4:
            case 3:
                QQTools.getInstance().shareLinkToQQ(type == 4, activity, shareData.category, shareData.text, shareData.url, shareData.imageUrl, resString(R.string.app_name));
                break;
            case 5:
                TwitterTools.getInstance().shareLink(activity, shareData.category, shareData.url, new ShareTwitterCallback(this, 1));
                break;
            case 6:
                String url = shareData.url;
                // Example: …/share/index.html?articleId=42 becomes
                // …/app/content/getFaceBookData?articleId=42. URLs without that fragment go to
                // Facebook unchanged.
                if (url.contains("share/index.html?articleId=")) {
                    url = url.replace("share/index.html?articleId=", "app/content/getFaceBookData?articleId=");
                }
                FBTools.getInstance().shareLink(activity, "", url, new ShareFacebookResultCallback(this));
                break;
            case 7:
                Utils.copyToClipboard(activity, shareData.url);
                showToast(activity.getString(R.string.copied_to_clipboard));
                break;
        }
    }

    /**
     * Wraps the text in an ActionRunnable posted to the handler, so callers on any thread reach
     * the handler's thread.
     */
    public final void showToast(String text) {
        handler.post(new ActionRunnable(this, text, 1));
    }

    /**
     * Rebuilds the Epoxy list: one mode-toggle item first, then one item per share title. In card
     * mode the toggle is "save card" with listener index 0 and the card view is visible. Otherwise
     * the toggle is "card share" with index 1 and the card view is gone.
     */
    public final void refreshShareItems() {
        List<EpoxyModel<?>> dataList = new ArrayList<>();
        binding.setVisibility(cardMode ? View.VISIBLE : View.GONE);
        if (cardMode) {
            ShareItemBindingModel_ model = new ShareItemBindingModel_();
            model.id("save card");
            model.icon = AppCompatResources.getDrawable(getContext(), R.drawable.ic_save_card);
            model.name = resString(R.string.save_card);
            model.clickItem = new ShareDialogClickListener(this, 0);
            dataList.add(model);
        } else {
            ShareItemBindingModel_ model = new ShareItemBindingModel_();
            model.id("card share");
            model.icon = AppCompatResources.getDrawable(getContext(), R.drawable.ic_card_mode);
            model.name = resString(R.string.card_share);
            model.clickItem = new ShareDialogClickListener(this, 1);
            dataList.add(model);
        }
        TypedArray arrayIcon = getContext().getResources().obtainTypedArray(R.array.share_icons);
        int size = shareTitles.length;
        if (cardMode) {
            // Card mode drops the last title. For example, with 8 titles only indices 0 to 6 are
            // listed, which matches shareTo's card branch having no case 7.
            size--;
        }
        for (int i = 0; i < size; i++) {
            String title = shareTitles[i];
            // 分享类型：0-微博,1-微信好友,2-微信朋友圈,3-QQ好友,4-QQ空间,5-Twitter,6-Facebook,7-复制粘贴板
            ShareItemBindingModel_ model = new ShareItemBindingModel_();
            // Titles double as Epoxy ids, so two equal titles would give two models the same id.
            model.id(title);
            int iconRes = arrayIcon.getResourceId(i, 0);
            // getResourceId returns the default 0 for a slot with no resource, which yields an
            // item with no icon.
            model.icon = iconRes == 0 ? null : AppCompatResources.getDrawable(getContext(), iconRes);
            model.name = title;
            model.clickItem = new ShareTypeClickListener(this, i);
            dataList.add(model);
        }
        // Recycled only after the loop, since every getResourceId call needs the TypedArray still
        // open.
        arrayIcon.recycle();
        binding.recyclerView.setModels(dataList);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // contentView comes from the base dialog. binding must be assigned here before the lines
        // below and the other methods use it.
        binding = DataBindingUtil.bind(contentView);
        binding.setDialog(this);
        // The card view starts hidden, and refreshShareItems shows it again if cardMode is already
        // true.
        binding.setVisibility(View.GONE);
        binding.rootLayout.setOnTouchListener(new ShareDialogTouchListener());

        binding.setImageUrl(shareData.imageUrl);
        binding.setTitle(shareData.category);
        // QR code of the share link, 400 by 400 pixels, shown on the card.
        binding.setBitmap(QRCodeUtil.createQRCodeBitmap(shareData.url, 400, 400));
        refreshShareItems();
    }

    /**
     * Delivered on the main thread. Only success dismisses the dialog; cancel and failure each
     * leave it open with their own toast.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onWxShareEvent(EventWXShare eventWXShare) {
        if (eventWXShare.isSuccess()) {
            showToast(activity.getString(R.string.share_succeeded));
            dismiss();
        } else {
            if (eventWXShare.isCancel()) {
                showToast(activity.getString(R.string.share_canceled));
            } else {
                showToast(activity.getString(R.string.share_failed));
            }
        }
    }

    /**
     * show must not be called again before dismiss, because EventBus throws when the same
     * subscriber registers twice.
     */
    @Override
    public void show() {
        super.show();
        // Subscribes to WeChat results each time the dialog is shown, until it is dismissed.
        EventBus.getDefault().register(this);
    }

    @Override
    public void dismiss() {
        super.dismiss();
        EventBus.getDefault().unregister(this);
    }
}
