/*
 * After the server confirms a reply was deleted, removes it from its parent comment's child list
 * and rebuilds the NewsDetailVM items so the row disappears.
 */
package R;

import com.dq.base.api.DQResponseBody;
import com.dq.base.api.DQResponseCallBack;
import com.zy.app.model.response.CommentData;
import com.zy.app.module.news.vm.NewsDetailVM;

import java.util.List;

public final class CommentDeleteCallBack extends DQResponseCallBack {

    public final CommentData data;

    public final NewsDetailVM viewModel;

    public final CommentData.Child child;

    public CommentDeleteCallBack(NewsDetailVM newsDetailVM, CommentData commentData, CommentData.Child child) {
        this.viewModel = newsDetailVM;
        this.data = commentData;
        this.child = child;
    }

    @Override
    public void onSuccess(Object result, DQResponseBody resp) {
        List<CommentData.Child> list = this.data.child;
        // List.remove(Object) matches by equals and leaves the list unchanged if the reply is
        // already gone; buildItems still runs.
        list.remove(this.child);
        this.viewModel.buildItems();
    }
}
