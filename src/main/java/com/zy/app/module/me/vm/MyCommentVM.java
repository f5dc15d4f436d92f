/*
 * Lists the comments the user has written. loadComments flags a refresh and requests myComment
 * through a ViewModelResponseCallback. Static buildItems reads the comments field of the given
 * view model and builds one row per comment, with the comment's text (plus any quoted reply)
 * styled as spans. Deleted articles are shown with an icon placeholder. Each row's article and
 * delete clicks are routed back to the view model through MyCommentClickListener.
 */
package com.zy.app.module.me.vm;

import app.net.callbacks.ViewModelResponseCallback;

import callback.MyCommentClickListener;

import android.app.Application;
import android.graphics.drawable.Drawable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.text.style.ImageSpan;
import android.view.Gravity;

import androidx.annotation.NonNull;
import androidx.lifecycle.DQCommonViewModel;

import com.airbnb.epoxy.EpoxyModel;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.dq.base.utils.ListUtils;
import com.zy.app.MyCommentBindingModel_;
import com.zy.app.R;
import com.zy.app.base.vm.BaseRefreshEpoxyVM;
import com.zy.app.model.response.RespComment;

import java.util.ArrayList;
import java.util.List;

public class MyCommentVM extends BaseRefreshEpoxyVM {

    public final CircleCrop avatarCrop = new CircleCrop();
    /**
     * Shared by all deleted-article rows; its bounds are set once in the constructor.
     */
    public final Drawable   deletedNewsIcon;

    public List<RespComment> comments;

    public MyCommentVM(@NonNull Application application, DQCommonViewModel viewModel) {
        super(application, viewModel);

        deletedNewsIcon = getDrawable(R.drawable.ic_deleted_news);
        // ImageSpan draws with the drawable's bounds, so without this the icon would have zero
        // size.
        deletedNewsIcon.setBounds(0, 0, deletedNewsIcon.getMinimumWidth(), deletedNewsIcon.getMinimumHeight());

        // 设置列表空样式
        getEmptyModel().setImage(
                        getDrawable(R.drawable.ic_my_empty_comment))
                .setTitle(getString(R.string.StringMyCommentEmptyTip))
                .setSubTitle(getString(R.string.StringMyCommentEmptySubTip));
    }

    /**
     * A null or empty comment list still calls update, with no models, which clears the list.
     */
    public static void buildItems(MyCommentVM vm) {
        List<EpoxyModel<?>>               itemList  = new ArrayList<>();
        MyCommentBindingModel_             itemModel = null;
        if (ListUtils.isNotEmpty(vm.comments)) {
            for (RespComment data : vm.comments) {
                itemModel = new MyCommentBindingModel_();
                itemModel.id(data.hashCode())
                        .headImg(data.headImgAnswer)
                        .headTransformation(vm.avatarCrop)
                        .time(data.createTime)
                        .name(data.nicknameAnswer);

                // contentNow must not be null, because the StringBuilder(String) constructor
                // throws on null.
                StringBuilder commentBuilder = new StringBuilder(data.contentNow);
                SpannableString comment;
                String refer = "//@" + data.nicknameReplied;
                if (!TextUtils.isEmpty(data.nicknameReplied)) {
                    // For example, contentNow "Nice", nicknameReplied "user1" and contentPre
                    // "Agreed" combine to "Nice//@user1Agreed".
                    commentBuilder.append(refer);
                    String referText;
                    if (data.isDelComment()) {
                        referText = vm.getString(R.string.StringNotExist);
                    } else {
                        referText = data.contentPre;
                    }
                    commentBuilder.append(referText);
                    comment = new SpannableString(commentBuilder);
                    // The search starts after contentNow, so a "//@name" typed inside the user's
                    // own text is not coloured. With "Nice//@user1Agreed", linkStart is 4 and
                    // linkEnd is 4 + 8 = 12.
                    int linkStart = commentBuilder.indexOf(refer, data.contentNow.length());
                    int linkEnd = linkStart + refer.length();
                    comment.setSpan(new ForegroundColorSpan(vm.getColor(R.color.blue)), linkStart, linkEnd, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    // Only when the replied comment is deleted does the placeholder text get the
                    // second colour.
                    if (data.isDelComment()) {
                        int referStart = commentBuilder.indexOf(referText);
                        int referEnd = referStart + referText.length();
                        comment.setSpan(new ForegroundColorSpan(vm.getColor(R.color.expert_bg_darkYellow)), referStart, referEnd, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    }
                } else {
                    comment = new SpannableString(commentBuilder);
                }

                SpannableString newsTitle;
                int newsGravity;
                if (data.isDelNews()) {
                    // A deleted article's placeholder is centered, while a normal title is only
                    // centered vertically.
                    newsGravity = Gravity.CENTER;
                    // The leading "@" (character 0 to 1) is the slot the icon span replaces; the
                    // two spaces keep the text apart from the icon.
                    newsTitle = new SpannableString("@  " + vm.getString(R.string.StringNewsIsDeleted));
                    ImageSpan imgSpan = new ImageSpan(vm.deletedNewsIcon, ImageSpan.ALIGN_BASELINE);
                    newsTitle.setSpan(imgSpan, 0, 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                } else {
                    newsGravity = Gravity.CENTER_VERTICAL;
                    newsTitle = new SpannableString(data.articleTitle);
                }
                itemModel.text(comment)
                        .newsGravity(newsGravity)
                        .newsTitle(newsTitle)
                        .clickNews(new MyCommentClickListener(vm, data, 0))
                        .clickDel(new MyCommentClickListener(vm, data, 1));

                itemList.add(itemModel);
            }
        }
        vm.update(itemList);
    }

    @Override
    public final boolean supportEmptyView() {
        return true;
    }

    @Override
    public final void loadData() {
        loadComments();
    }

    public final void loadComments() {
        // Both init and loadData go through here, so every load shows the refresh state first.
        refreshLiveData.setValue(true);
        executeRequest(getApi().myComment(), new ViewModelResponseCallback(this, 5));
    }

    @Override
    public final void init() {
        loadComments();
    }

}
