package cn.soltetro.protocol;

import cn.soltetro.utils.JsonUtils;

import java.io.Serializable;

import org.json.JSONObject;

/** The title of a recommend page ("title" of the getRecommendTriple reply). */
public class RecommendPageTitle implements Serializable {
    private static final long serialVersionUID = 1L;
    public String text = "";

    public void parse(JSONObject jsonObj) {
        if (jsonObj != null) {
            text = JsonUtils.getString(jsonObj, "text");
        }
    }

    @Override
    public String toString() {
        return text;
    }
}
