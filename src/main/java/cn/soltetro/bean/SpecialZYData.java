/*
 * Reads one recommended item from JSON into public fields, fills in a missing article type from
 * its media links, and turns the item into a GetArticleListPageData for the article list. parse
 * has to run first: convert2GetArticleListPageData reads the fields it fills and maps article_type
 * to a list type code. A null object leaves all fields at their defaults, with article_type 0.
 */
package cn.soltetro.bean;

import android.text.TextUtils;

import cn.soltetro.protocol.GetArticleListPageData;
import cn.soltetro.utils.CommUtils;
import cn.soltetro.utils.JsonUtils;

import java.io.Serializable;

import org.json.JSONObject;

public class SpecialZYData implements Serializable {

    public String content = "";
    public String id = "";
    public String video_url = "";
    public String tag = "";
    public String big_pic = "";
    public String name = "";
    public String uptime = "";
    public String type = "";
    public String audio_url = "";
    public String small_pic = "";
    public String multimedia_type = "";
    public String release_time = "";
    public String style = "";
    /**
     * 0 means not given; parse may then set it to 2 or 3.
     */
    public int article_type = 0;           // 推荐类型1：文字推荐2：音频推荐3：视频推荐


    public void parse(JSONObject jObject) {
        if (null != jObject) {
            uptime = JsonUtils.getString(jObject, "uptime");
            id = JsonUtils.getString(jObject, "id");
            video_url = JsonUtils.getString(jObject, "video_url");
            content = JsonUtils.getString(jObject, "content");
            tag = JsonUtils.getString(jObject, "tag");
            big_pic = JsonUtils.getString(jObject, "big_pic");
            name = JsonUtils.getString(jObject, "name");
            type = JsonUtils.getString(jObject, "type");
            audio_url = JsonUtils.getString(jObject, "audio_url");
            small_pic = JsonUtils.getString(jObject, "small_pic");
            multimedia_type = JsonUtils.getString(jObject, "multimedia_type");
            release_time = JsonUtils.getString(jObject, "release_time");
            style = JsonUtils.getString(jObject, "style");
            /***
             * 容错处理
             */
            article_type = JsonUtils.getInt(jObject, "article_type");
            // article_type 为 0 时，按 audio_url、video_url 的优先级推断类型
            if (article_type == 0) {
                // Audio wins over video. An item with both links becomes 2, one with only a video
                // link becomes 3, and one with neither stays 0.
                if (!TextUtils.isEmpty(audio_url)) {
                    article_type = 2;
                } else if (!TextUtils.isEmpty(video_url)) {
                    article_type = 3;
                }
            }
        }
    }

    /**
     * 将 SpecialZYData 转换成 GetArticleListPageData
     */
    public GetArticleListPageData convert2GetArticleListPageData() {
        // Each call builds a new object; only id, content, pictures, name, type and time are
        // copied, not the media links, tag or style.
        GetArticleListPageData articleListPageData = new GetArticleListPageData();
        articleListPageData.article = article_type;
        articleListPageData.article_id = id;
        articleListPageData.content = content;
        articleListPageData.big_pic = big_pic;
        articleListPageData.article_name = name;
        // 58 is the fallback, kept when article is 0 or any value outside 1 to 3. For example,
        // article 2 gives type 61 and article 3 gives 62.
        articleListPageData.type = 58;
        if (articleListPageData.article == 1) {
            articleListPageData.type = 60;
        } else if (articleListPageData.article == 2) {
            articleListPageData.type = 61;
        } else if (articleListPageData.article == 3) {
            articleListPageData.type = 62;
        }
        articleListPageData.small_pic = small_pic;
        // The result of CommUtils.convertTime is turned into text by joining it with an empty
        // string.
        articleListPageData.this_time = CommUtils.convertTime(uptime) + "";
        return articleListPageData;
    }
}
