package cn.soltetro.protocol;

import java.io.Serializable;

import org.json.JSONObject;

import cn.soltetro.utils.JsonUtils;

/** The head of a topic: its title and picture. */
public class SpecialTitle implements Serializable {
    private static final long serialVersionUID = 1L;
    public String text = "";
    public String pic_url = "";

    public void parse(JSONObject jsonObj) {
        if (jsonObj != null) {
            text = JsonUtils.getString(jsonObj, "text");
            pic_url = JsonUtils.getString(jsonObj, "pic_url");
        }
    }
}
