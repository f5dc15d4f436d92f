/*
 * Receives the list of replies to one comment for the NewsDetail2VM screen and, when that list is
 * non-empty, opens a NewsShowCommentDialog showing the replies. buildCommentModels turns each
 * reply into a row model whose like and reply listeners point back at this callback.
 * DialogChildLikeCallBack calls buildCommentModels again to redraw the dialog rows from the same
 * list.
 */
package R;

import android.view.View;

import com.dq.base.api.DQResponseBody;
import com.dq.base.api.DQResponseCallBack;
import com.dq.base.utils.ListUtils;
import com.zy.app.NewsDetailCommentBindingModel_;
import com.zy.app.model.response.CommentData;
import com.zy.app.module.news.NewsShowCommentDialog;
import com.zy.app.module.news.vm.NewsDetail2VM;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import app.listeners.DispatchingCallback;

public final class CommentListCallBack extends DQResponseCallBack {

    public final NewsDetail2VM viewModel;

    public final View view;

    public final CommentData data;

    public CommentListCallBack(NewsDetail2VM newsDetail2VM, View view, CommentData commentData) {
        this.viewModel = newsDetail2VM;
        this.view = view;
        this.data = commentData;
    }

    /**
     * Every element of the list must be a CommentData.Child, or the cast below throws
     * ClassCastException. The list itself is handed to each like listener, so later rebuilds work
     * from the same source.
     */
    public final ArrayList buildCommentModels(NewsShowCommentDialog newsShowCommentDialog, List list) {
        ArrayList models = new ArrayList();
        Iterator it = list.iterator();
        while (it.hasNext()) {
            CommentData.Child child = (CommentData.Child) it.next();
            NewsDetailCommentBindingModel_ newsDetailCommentBindingModel_ = new NewsDetailCommentBindingModel_();
            // Model ids are keyed by reply id, so reply 42 gives "comment child:42" and keeps the
            // same row identity each time the models are rebuilt.
            newsDetailCommentBindingModel_.id("comment child:" + child.id);
            newsDetailCommentBindingModel_.headImg = child.headImgAnswer;
            newsDetailCommentBindingModel_.headTransformation = this.viewModel.circleCrop;
            newsDetailCommentBindingModel_.name = child.nicknameAnswer;
            newsDetailCommentBindingModel_.goodNum = child.likes;
            newsDetailCommentBindingModel_.text = child.content;
            newsDetailCommentBindingModel_.time = child.createTime;
            // Replies in this dialog never offer deletion.
            newsDetailCommentBindingModel_.canDel = Boolean.FALSE;
            newsDetailCommentBindingModel_.isGood = child.isMeGood();
            newsDetailCommentBindingModel_.clickGood = new CommentClickListener2(this, child, newsShowCommentDialog, list, 0);
            newsDetailCommentBindingModel_.clickComment = new CommentActionClickListener(this, child, this.data, 1);
            models.add(newsDetailCommentBindingModel_);
        }
        return models;
    }

    @Override
    public void onSuccess(Object result, DQResponseBody resp) {
        List list = (List) result;
        // An empty result opens no dialog at all.
        if (ListUtils.isNotEmpty(list)) {
            NewsShowCommentDialog newsShowCommentDialog = new NewsShowCommentDialog(this.view.getContext());
            // newsDetail must already hold a value here. Otherwise getValue() returns null and
            // isOpenComment throws NullPointerException. The flag becomes the dialog's
            // replyVisible.
            boolean isOpenComment = this.viewModel.newsDetail.getValue().isOpenComment();
            ArrayList models = buildCommentModels(newsShowCommentDialog, list);
            MultiActionListener multiActionListener = new MultiActionListener(this, 5, this.data, newsShowCommentDialog);
            DispatchingCallback dispatchingCallback = new DispatchingCallback(this, this.data, 1);
            newsShowCommentDialog.replyVisible = isOpenComment;
            newsShowCommentDialog.comment = this.data;
            newsShowCommentDialog.models = models;
            newsShowCommentDialog.likeCallback = multiActionListener;
            newsShowCommentDialog.replyCallback = dispatchingCallback;
            newsShowCommentDialog.show();
        }
    }
}
