package cn.soltetro.utils;

import cn.soltetro.protocol.GeneralBaseData;
import cn.soltetro.protocol.ObjectCountPage;

/** Work done when an article is shown. */
public class ArticleUtils {

    /** Counts the article as read on the server (objectCount with rtp=article, rid = its id). */
    public static void onShowArticle(GeneralBaseData article) {
        if (article == null) {
            return;
        }
        LogUtils.info("ArticleUtils.onShowArticle " + article.id);
        StringBuffer params = new StringBuffer();
        CommUtils.appendParam(params, "rtp", "article");
        CommUtils.appendParam(params, "rid", article.id);
        new ObjectCountPage(null).refresh(params.toString());
    }
}
