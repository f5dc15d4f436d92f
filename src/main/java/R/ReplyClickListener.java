/*
 * Click listener on a reply under a comment in NewsDetail2VM. Kind 0 opens sharing with the reply
 * id, parent comment id and reply nickname, and any other kind runs action 3 through the login
 * check.
 */
package R;

import android.view.View;

import com.zy.app.model.response.CommentData;
import com.zy.app.module.news.vm.NewsDetail2VM;

public final class ReplyClickListener implements View.OnClickListener {

    public final NewsDetail2VM vm;
    public final CommentData.Child child;
    public final CommentData data;
    public final int kind;

    public ReplyClickListener(NewsDetail2VM vm, CommentData.Child child, CommentData data, int kind) {
        this.kind = kind;
        this.vm = vm;
        this.child = child;
        this.data = data;
    }

    @Override
    public final void onClick(View v) {
        switch (kind) {
            case 0: {
                vm.onShareClick(child.id, data.id, child.nicknameAnswer, v);
            }
            break;
            default: {
                // MultiActionListener receives the reply before its parent comment here.
                vm.checkLogin(new MultiActionListener(vm, 3, child,
                        data));
            }
        }
    }
}
