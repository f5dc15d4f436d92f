/*
 * Receives the replies to one comment from a network call and, when there are any, shows them in a
 * NewsShowCommentDialog. Each reply becomes a NewsDetailCommentBindingModel_ with its own like and
 * comment listeners. The dialog itself gets a like callback and a reply callback, both bound to
 * the parent comment held in data.
 */
package R;

import android.view.View;

import app.listeners.DispatchingCallback;

import com.dq.base.api.DQResponseBody;
import com.dq.base.api.DQResponseCallBack;
import com.dq.base.utils.ListUtils;
import com.zy.app.NewsDetailCommentBindingModel_;
import com.zy.app.model.response.CommentData;
import com.zy.app.module.news.NewsShowCommentDialog;
import com.zy.app.module.news.vm.NewsDetailVM;

import java.util.ArrayList;
import java.util.List;

public final class CommentListCallback extends DQResponseCallBack {
    public final NewsDetailVM vm;
    public final CommentData data;
    public final View view;
    public CommentListCallback(NewsDetailVM vm, View view, CommentData data) {
        this.vm = vm;
        this.view = view;
        this.data = data;
    }
    @Override
    public void onSuccess(Object body, DQResponseBody responseBody) {
        // The response body is cast unchecked to a list of replies; an empty list shows no dialog.
        List<CommentData.Child> list = (List<CommentData.Child>) body;
        if (ListUtils.isNotEmpty(list)) {
            NewsShowCommentDialog d = new NewsShowCommentDialog(view.getContext());
            // Replies can be answered only when the article has comments open; newsDetail must
            // already hold a value, or this line throws.
            boolean openComment = vm.newsDetail.getValue().isOpenComment();
            ArrayList models = buildCommentItems(d, list);
            // MultiActionListener type 10 gets vm=this, column=data and dialog=d. Its callback
            // takes the default branch and submits through CommentSubmitCallback type 3.
            MultiActionListener goodCallback = new MultiActionListener(this,10, data,d);
            DispatchingCallback actionCallback = new DispatchingCallback(this, data,2);
            d.replyVisible = openComment;
            d.comment = data;
            d.models = models;
            d.likeCallback = goodCallback;
            d.replyCallback = actionCallback;
            d.show();
        }
    }
    public ArrayList buildCommentItems(NewsShowCommentDialog d, List<CommentData.Child> list) {
        ArrayList models = new ArrayList();
        for (CommentData.Child child:list) {
            NewsDetailCommentBindingModel_ newsDetailCommentBindingModel_ = new NewsDetailCommentBindingModel_();
            // The id joins a fixed prefix with the reply id, so each reply keeps a stable model
            // id; two replies with the same id would share one id.
            newsDetailCommentBindingModel_.setStringId("comment child:" + child.id);
            newsDetailCommentBindingModel_.headImg = child.headImgAnswer;
            newsDetailCommentBindingModel_.headTransformation = vm.circleCrop;
            newsDetailCommentBindingModel_.name = child.nicknameAnswer;
            newsDetailCommentBindingModel_.goodNum = child.likes;
            newsDetailCommentBindingModel_.text = child.content;
            newsDetailCommentBindingModel_.time = child.createTime;
            // Replies are always built with canDel false.
            newsDetailCommentBindingModel_.canDel = Boolean.FALSE;
            newsDetailCommentBindingModel_.isGood = child.isMeGood();
            newsDetailCommentBindingModel_.clickGood = new CommentClickListener2(this, child, d, list, 1);
            newsDetailCommentBindingModel_.clickComment = new CommentActionClickListener(this, child, data, 3);
            models.add(newsDetailCommentBindingModel_);
        }
        return models;
    }
}
