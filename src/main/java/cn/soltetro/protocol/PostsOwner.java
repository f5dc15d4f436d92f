package cn.soltetro.protocol;

import java.io.Serializable;

import org.json.JSONObject;

import cn.soltetro.utils.JsonUtils;

/** The user who owns a post or an album: id, nickname and photo. */
public class PostsOwner implements Serializable {
    private static final long serialVersionUID = 1L;
    public String id = "";
    public String nickname = "";
    public String user_photo = "";

    public void parse(JSONObject jsonObject) {
        if (jsonObject != null) {
            id = JsonUtils.getString(jsonObject, "id");
            nickname = JsonUtils.getString(jsonObject, "nickname");
            user_photo = JsonUtils.getString(jsonObject, "user_photo");
        }
    }
}
