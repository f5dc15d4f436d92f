/*
 * Holds one entry of the getArticleList reply and derives its list type from the article code.
 * parse fills the inherited fields first and then the article fields. The two convert methods copy
 * those fields into a CollectionBean or into a GetArticleDetailsPageData.
 */
package cn.soltetro.protocol;

import android.text.TextUtils;

import cn.soltetro.utils.JsonUtils;

import com.zalvaza.bean.CollectionBean;

import org.json.JSONObject;

/**
 * 方法功能：GetArticleList 名称：GetArticleList 协议说明:
 */
public class GetArticleListPageData extends GeneralBaseData {
    private static final long serialVersionUID = 1L;

    /**
     * RN stays -1 until parse reads it.
     */
    public int RN = -1;
    public int article = 0;
    public String article_id = "";
    public String article_name = "";
    public String big_pic = "";
    public String content = "";
    public String language_id = "";
    public String release_time = "";
    public String small_pic = "";
    public String status = "";
    public String tag_id = "";
    public String this_time = "";
    public String type_id = "";

    /**
     * There is no key; this always returns null.
     */
    @Override
    public String getKey() {
        return null;
    }

    /** The article's name; an item made from a topic's article has only its article_name. */
    @Override
    public String getTitle() {
        return TextUtils.isEmpty(name) ? article_name : name;
    }

    @Override
    public void parse(JSONObject jsonObject) {
        // The base fields are parsed first, so the inherited id is in place before the article_id
        // fallback below reads it.
        super.parse(jsonObject);
        if (jsonObject != null) {
            article = JsonUtils.getInt(jsonObject, "article");
            // Article codes 1, 2 and 3 map to types 60, 61 and 62, and any other code leaves 58:
            // article 2 gives 61, article 5 gives 58.
            type = 58;
            if (article == 1) {
                type = 60;
            } else if (article == 2) {
                type = 61;
            } else if (article == 3) {
                type = 62;
            }
            article_id = JsonUtils.getString(jsonObject, "article_id");
            // An empty or missing article_id falls back to the inherited id.
            if(TextUtils.isEmpty(article_id)){
                article_id = id;
            }
            article_name = JsonUtils.getString(jsonObject, "article_name");
            big_pic = JsonUtils.getString(jsonObject, "big_pic");
            release_time = JsonUtils.getString(jsonObject, "release_time");
            this_time = JsonUtils.getString(jsonObject, "this_time");
            this.language_id = JsonUtils.getString(jsonObject, "language_id");
            RN = JsonUtils.getInt(jsonObject, "RN");
            tag_id = JsonUtils.getString(jsonObject, "tag_id");
            type_id = JsonUtils.getString(jsonObject, "type_id");
            small_pic = JsonUtils.getString(jsonObject, "small_pic");
            content = JsonUtils.getString(jsonObject, "content");
            status = JsonUtils.getString(jsonObject, "status");
        }
    }
    
    public CollectionBean convert2CollectionBean(){
        CollectionBean cMyItemData = new CollectionBean();
        
        // article_id fills both ChannelID and newest_chap_id, and rtp is fixed to "article".
        cMyItemData.ChannelID = article_id;
        cMyItemData.article_type = article;
        cMyItemData.newest_chap_content = content;
        cMyItemData.newest_chap_id = article_id;
        cMyItemData.logo = big_pic;
        cMyItemData.newest_chap_name = article_name;
        cMyItemData.rtp = "article";
        
        return cMyItemData;
    }
    
    public GetArticleDetailsPageData convert2GetArticleDetailsPageData(){
        GetArticleDetailsPageData data = new GetArticleDetailsPageData();
        data.content = content;
        data.id = article_id;
        data.big_pic = big_pic;
        data.name = article_name;
        // Copies the raw article code, for example 2, rather than the list type 61 that parse
        // derived from it.
        data.type = article;
        data.small_pic = small_pic;
        data.release_time = release_time;
        return data;
    }
}
