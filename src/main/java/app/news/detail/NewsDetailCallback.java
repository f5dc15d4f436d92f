/*
 * Maps a detail-screen callback onto a NewsDetail2Activity handler chosen by kind: 0 confirms a
 * result, 1 handles sharing, and any other kind handles the comment click.
 */
package app.news.detail;

import com.dq.base.utils.Callback;
import com.zy.app.module.news.NewsDetail2Activity;

public final class NewsDetailCallback implements Callback {
    public final NewsDetail2Activity activity;
    public final int kind;

    public NewsDetailCallback(NewsDetail2Activity activity, int kind) {
        this.kind = kind;

        this.activity = activity;
    }

    @Override // com.dq.base.utils.Callback
    public final void callback(Object value) {
        // The value passed in is ignored; only the kind and the activity decide what runs.
        switch (this.kind) {
            case 0:
                NewsDetail2Activity.onConfirmResult(this.activity);
                return;
            case 1:
                NewsDetail2Activity.onShareClicked(this.activity);
                return;
            default:
                NewsDetail2Activity.onCommentClicked(this.activity);
                return;
        }
    }
}
