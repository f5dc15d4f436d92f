/*
 * Observes LiveData values for a NewsDetailActivity and forwards each change to the activity
 * handler that type selects. Most types pass a Boolean straight on; type 1 renders the article
 * body in the activity's AgentWeb view.
 */
package app.news.detail;

import android.text.TextUtils;

import androidx.lifecycle.Observer;

import com.zy.app.model.response.RespNewsDetail;
import com.zy.app.module.news.NewsDetailActivity;

public final class NewsDetailObserver2 implements Observer {
    public final int type;
    public final NewsDetailActivity activity;

    public NewsDetailObserver2(NewsDetailActivity activity, int type) {
        this.type = type;
        this.activity = activity;
    }

    @Override
    public void onChanged(Object value) {
        switch (type) {
            case 0:
                NewsDetailActivity.onLoadingChanged(activity, (Boolean) value);
                return;
            case 1:
                RespNewsDetail data = (RespNewsDetail) value;
                // Content is wrapped in a minimal HTML page with a utf-8 meta tag so the fragment
                // loads as a full document. It is loaded with a null base URL and explicit
                // text/html and utf-8 settings.
                if (data != null && !TextUtils.isEmpty(data.content)) {
                    activity.getClass();
                    String urlContent = "<!DOCTYPE html>\n" +
                            "<html>\n" +
                            "\t<head>\n" +
                            "\t\t<meta charset=\"utf-8\">\n" +
                            "\t\t<title></title>\n" +
                            "\t</head>\n" +
                            "\t<body>" + data.content +
                            "\t</body>\n" +
                            "</html>\n";
                    activity.agentWeb.getUrlLoader().loadDataWithBaseURL(null, urlContent, "text/html", "utf-8", null);
                    return;
                }
                // A null detail or empty content loads about:blank, which replaces any page shown
                // before.
                activity.agentWeb.getUrlLoader().loadUrl("about:blank");
                return;
            case 2:
                NewsDetailActivity.onCollectChanged(activity, (Boolean) value);
                return;
            case 3:
                NewsDetailActivity.onGoodChanged(activity, (Boolean) value);
                return;
            case 4:
                NewsDetailActivity.onCommentOpenChanged(activity, (Boolean) value);
                return;
            default:
                NewsDetailActivity.onShareChanged(activity, (Boolean) value);
        }
    }
}
