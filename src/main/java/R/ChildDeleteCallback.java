/*
 * Runs after a reply delete request succeeds: it drops the reply from its parent comment's child
 * list and has NewsDetail2VM rebuild its items, so the reply disappears.
 */
package R;

import com.dq.base.api.DQResponseBody;
import com.dq.base.api.DQResponseCallBack;
import com.zy.app.model.response.CommentData;
import com.zy.app.module.news.vm.NewsDetail2VM;

public final class ChildDeleteCallback extends DQResponseCallBack {

    public final NewsDetail2VM vm;
    public final CommentData data;
    public final CommentData.Child child;

    public ChildDeleteCallback(NewsDetail2VM vm, CommentData data, CommentData.Child child) {
        this.vm = vm;
        this.data = data;
        this.child = child;
    }

    @Override
    public final void onSuccess(Object data, DQResponseBody responseBody) {
        // this.data is the parent comment captured at construction, not the response parameter
        // that shadows its name.
        this.data.child.remove(child);
        vm.buildItems();
    }
}
