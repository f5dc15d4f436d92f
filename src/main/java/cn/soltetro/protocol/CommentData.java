package cn.soltetro.protocol;

import org.json.JSONObject;

import cn.soltetro.utils.CommUtils;
import cn.soltetro.utils.JsonUtils;

/** A comment under a chapter: its text, who wrote it (nickname, photo), when, and the count of comments. */
public class CommentData extends GeneralBaseData {
    private static final long serialVersionUID = 1L;
    public String nickname = "";
    public String photo = "";
    public String create_time = "";
    public int comment_count;

    @Override
    public void parse(JSONObject jsonObject) {
        if (jsonObject != null) {
            super.parse(jsonObject);
            nickname = JsonUtils.getString(jsonObject, "nickname");
            photo = JsonUtils.getString(jsonObject, "photo");
            create_time = JsonUtils.getString(jsonObject, "create_time");
            comment_count = CommUtils.parseInt(JsonUtils.getString(jsonObject, "comment_count"));
        }
    }

    public String getContent() {
        return content;
    }

    @Override
    public String getKey() {
        return id;
    }
}
