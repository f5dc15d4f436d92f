package cn.soltetro.protocol;

import android.view.View;

import com.pelsarix.cinitalia.Navigator;

import org.json.JSONObject;

/**
 * A news item of the most read list and of the action kind news (CNMostReadPageData); a click
 * opens its article.
 */
public class CNMostReadPageData extends GeneralBaseData {
    private static final long serialVersionUID = 1L;

    @Override
    public void parse(JSONObject jsonObject) {
        if (jsonObject != null) {
            super.parse(jsonObject);
        }
    }

    @Override
    public void onClick(View view) {
        if (view != null) {
            GetArticleListPageData article = new GetArticleListPageData();
            article.article_id = id;
            article.article_name = name;
            Navigator.openArticle(view.getContext(), article, id);
        }
    }

    @Override
    public String getKey() {
        return id + "_" + url + "_" + name;
    }
}
