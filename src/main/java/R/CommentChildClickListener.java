/*
 * Routes a click on one of a reply comment's actions in NewsDetailVM by type. Type 0 opens sharing
 * with the reply's id, its parent comment's id and the reply's nickname. Every other type hands a
 * MultiActionListener with code 6 to checkLogin, so that action only goes through the view model's
 * login check.
 */
package R;

import android.view.View;

import com.zy.app.model.response.CommentData;
import com.zy.app.module.news.vm.NewsDetailVM;

public final class CommentChildClickListener implements View.OnClickListener {

    public final CommentData data;

    public final CommentData.Child child;

    public final int type;

    public final NewsDetailVM viewModel;

    public CommentChildClickListener(NewsDetailVM newsDetailVM, CommentData.Child child, CommentData commentData, int type) {
        this.type = type;
        this.viewModel = newsDetailVM;
        this.child = child;
        this.data = commentData;
    }

    @Override
    public final void onClick(View it) {
        switch (this.type) {
            case 0:
                this.viewModel.onShareClick(this.child.id, this.data.id, this.child.nicknameAnswer, it);
                return;
            default:
                this.viewModel.checkLogin(new MultiActionListener(this.viewModel, 6, this.child, this.data));
                return;
        }
    }
}
