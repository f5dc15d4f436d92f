package cn.soltetro.protocol;

import com.zalvaza.bean.CollectionBean;

import org.json.JSONObject;

import cn.soltetro.utils.JsonUtils;

/**
 * An article's details (getArticleDetails): text/HTML content, pictures, audio and video links.
 * type is the article kind (0 text, 1 PDF, 2 audio, 3 video).
 */
public class GetArticleDetailsPageData extends GeneralBaseData {
    private static final long serialVersionUID = 1L;
    public String small_pic = "";
    public String video_url = "";
    public String author = "";

    @Override
    public void parse(JSONObject jsonObject) {
        if (jsonObject != null) {
            super.parse(jsonObject);
            String articleId = JsonUtils.getString(jsonObject, "article_id");
            if (articleId.length() > 0) {
                id = articleId;
            }
            String articleName = JsonUtils.getString(jsonObject, "article_name");
            if (articleName.length() > 0) {
                name = articleName;
            }
            if (jsonObject.has("article")) {
                type = JsonUtils.getInt(jsonObject, "article");
            }
            small_pic = JsonUtils.getString(jsonObject, "small_pic");
            video_url = JsonUtils.getString(jsonObject, "video_url");
            author = JsonUtils.getString(jsonObject, "author");
        }
    }

    /** The favourite entry of this article (rtp "article"). */
    public CollectionBean convert2CollectionBean() {
        CollectionBean bean = new CollectionBean();
        bean.ChannelID = id;
        bean.article_type = type;
        bean.newest_chap_content = content;
        bean.newest_chap_id = id;
        bean.logo = big_pic;
        bean.newest_chap_name = name;
        bean.rtp = "article";
        return bean;
    }

    /** The list item of this article (what the article screen is opened with). */
    public GetArticleListPageData convert2GetArticleListPageData() {
        GetArticleListPageData data = new GetArticleListPageData();
        data.id = id;
        data.article_id = id;
        data.article_name = name;
        data.name = name;
        data.article = type;
        data.content = content;
        data.big_pic = big_pic;
        data.small_pic = small_pic;
        data.release_time = release_time;
        return data;
    }

    @Override
    public String getKey() {
        return id + "_" + url + "_" + name;
    }
}
