/*
 * Observes NewsDetail2Activity's live data, with kind choosing the stream. Kind 0 renders an
 * article body into the activity's web view. Kinds 1 through 4 forward a Boolean to the loading,
 * comment, like and favorite handlers, and any other kind forwards it to the full-screen handler.
 * Each instance serves one stream, so its kind must match the type of value it observes.
 */
package app.news.detail;

import android.text.TextUtils;

import androidx.lifecycle.Observer;

import com.zy.app.model.response.RespNewsDetail;
import com.zy.app.module.news.NewsDetail2Activity;

public final class NewsDetailObserver implements Observer {
    public final NewsDetail2Activity activity;
    public final int kind;

    public NewsDetailObserver(NewsDetail2Activity activity, int kind) {
        this.kind = kind;

        this.activity = activity;
    }

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object value) {
        switch (this.kind) {
            case 0:
                RespNewsDetail resp = (RespNewsDetail) value;

                // A null response and an empty content string both fall through to loading
                // about:blank, which replaces whatever page the web view was showing.
                if (resp != null) {
                    if (!TextUtils.isEmpty(resp.content)) {
                        // Wrap the article body in a minimal HTML page
                        StringBuilder sb = new StringBuilder();
                        sb.append("<!DOCTYPE html>\n<html>\n");
                        sb.append("\t<head>\n");
                        sb.append("\t\t<meta charset=\"utf-8\">\n");
                        sb.append("\t\t<title></title>\n");
                        sb.append("\t</head>\n");
                        sb.append("\t<body>");
                        sb.append(resp.content);
                        sb.append("\t</body>\n");
                        sb.append("</html>\n");
                        // The page is loaded as UTF-8 HTML with no base URL or history URL,
                        // matching the charset declared in the meta tag.
                        activity.agentWeb.getUrlLoader().loadDataWithBaseURL(null, sb.toString(), "text/html", "utf-8", null);
                        return;
                    }
                }
                activity.agentWeb.getUrlLoader().loadUrl("about:blank");
                return;
            case 1:
                NewsDetail2Activity.onLoadingChanged(activity, (Boolean) value);
                return;
            case 2:
                NewsDetail2Activity.onCommentChanged(activity, (Boolean) value);
                return;
            case 3:
                NewsDetail2Activity.onLikeChanged(activity, (Boolean) value);
                return;
            case 4:
                NewsDetail2Activity.onFavoriteChanged(activity, (Boolean) value);
                return;
            default:
                NewsDetail2Activity.onFullScreenChanged(activity, (Boolean) value);
                return;
        }
    }
}
