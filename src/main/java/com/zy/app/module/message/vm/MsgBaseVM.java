/*
 * Shared view model for the message lists. Each subclass supplies the request through
 * createRequest, and every load, from init or loadData, goes through refresh, which raises the
 * refresh flag and runs that request with a response callback bound to this view model.
 * buildItemModel turns one RespComment into a list row, colouring the reply part of the text and
 * swapping in a placeholder when the news item is deleted. The circle crop and deleted-news icon
 * are created once and shared by all rows.
 */
package com.zy.app.module.message.vm;

import app.listeners.MultiClickListener;

import android.app.Application;
import android.graphics.drawable.Drawable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.Gravity;

import androidx.annotation.NonNull;
import androidx.lifecycle.DQCommonViewModel;

import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.dq.base.utils.ListUtils;
import com.zy.app.MsgItemBindingModel_;
import com.zy.app.R;
import com.zy.app.base.vm.BaseRefreshEpoxyVM;
import com.zy.app.model.response.RespComment;

import app.net.callbacks.ViewModelResponseCallback;

import io.reactivex.Single;

import java.util.ArrayList;
import java.util.List;

public abstract class MsgBaseVM extends BaseRefreshEpoxyVM {
    public final CircleCrop circleCrop = new CircleCrop();
    public final Drawable deletedDrawable = getDrawable(R.drawable.ic_deleted_news);

    public MsgBaseVM(@NonNull Application application, DQCommonViewModel commonVM) {
        super(application, commonVM);
    }

    @Override
    public final void init() {
        refresh();
    }

    @Override
    public final void loadData() {
        refresh();
    }

    /**
     * Reloads from the first request each time, since no page offset is passed; refreshLiveData is
     * set before the request starts.
     */
    public final void refresh() {
        refreshLiveData.setValue(true);
        executeRequest(createRequest(), new ViewModelResponseCallback(this, 6));
    }

    public MsgItemBindingModel_ buildItemModel(RespComment comment) {
        MsgItemBindingModel_ itemModel = new MsgItemBindingModel_();
        // The Epoxy id is the comment's hashCode.
        itemModel.id(comment.hashCode());
        itemModel.headImg(comment.headImgAnswer)
                .headTransformation(circleCrop)
                .time(comment.createTime)
                .name(comment.nicknameAnswer);

        // current content, followed by "//@name" and the replied content when this is a reply
        StringBuilder builder = new StringBuilder(comment.contentNow);
        SpannableString content;
        if (!TextUtils.isEmpty(comment.nicknameReplied)) {
            String atName = "//@" + comment.nicknameReplied;
            builder.append(atName);
            // The replied comment counts as deleted only when its flag is exactly "1"; its text is
            // then replaced by a notice drawn in a second colour.
            boolean hasDeleted = "1".equals(comment.commentPreDelFlag);
            String replyContent = hasDeleted ? getString(R.string.msg_deleted_reply) : comment.contentPre;
            builder.append(replyContent);
            content = new SpannableString(builder);
            // Searching from the end of the current content skips any "//@name" typed inside it;
            // e.g. contentNow "hi", replied "Bob", reply "ok" gives "hi//@Bobok" with the name
            // coloured over 2 to 8.
            int index = builder.indexOf(atName, comment.contentNow.length());
            content.setSpan(new ForegroundColorSpan(getColor(R.color.msg_at_name)), index, index + atName.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            if (hasDeleted) {
                int replyIndex = builder.indexOf(replyContent);
                content.setSpan(new ForegroundColorSpan(getColor(R.color.msg_deleted_reply)), replyIndex, replyIndex + replyContent.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
        } else {
            content = new SpannableString(builder);
        }
        itemModel.text(content);

        // A deleted news item gets centred text, the deleted icon and the notice title; otherwise
        // the article title shows with no icon.
        itemModel.newsGravity(comment.isDelNews() ? Gravity.CENTER : Gravity.CENTER_VERTICAL)
                .newsDelIcon(comment.isDelNews() ? deletedDrawable : null)
                .newsTitle(comment.isDelNews() ? getString(R.string.msg_news_deleted) : comment.articleTitle)
                .clickNews(new MultiClickListener(this, comment, 5));
        return itemModel;
    }

    /**
     * Each subclass returns the Single that fetches its message list; refresh runs it.
     */
    public abstract Single createRequest();
}
