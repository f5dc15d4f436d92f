/*
 * Forwards a callback to one of three NewsDetailActivity actions chosen by type: 0 shows the
 * comment input, 1 toggles collect, and any other type toggles the like; the callback value is
 * ignored.
 */
package app.news.detail;

import com.dq.base.utils.Callback;
import com.zy.app.module.news.NewsDetailActivity;

public final class NewsDetailCallback2 implements Callback {
    public final int type;
    public final NewsDetailActivity activity;

    public NewsDetailCallback2(NewsDetailActivity activity, int type) {
        this.type = type;
        this.activity = activity;
    }

    @Override
    public void callback(Object value) {
        switch (type) {
            case 0:
                NewsDetailActivity.showCommentInput(activity);
                return;
            case 1:
                NewsDetailActivity.toggleCollect(activity);
                return;
            default:
                NewsDetailActivity.toggleGood(activity);
        }
    }
}
