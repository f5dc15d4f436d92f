package cn.soltetro.protocol;

import android.view.View;

import cn.soltetro.utils.JsonUtils;

import java.util.ArrayList;

import org.json.JSONObject;

/**
 * One picture of a section's slide (banner): picture, caption and what a tap on it does; list
 * pages also show it as a cell of a row.
 */
public class RecommendSlideItem extends ContentBaseData {
    private static final long serialVersionUID = 1L;
    public String pic_url = "";
    public String hint_text = "";
    public ArrayList<Action> actionList = new ArrayList<Action>();

    public void parse(JSONObject jsonObj) {
        if (jsonObj != null) {
            pic_url = JsonUtils.getString(jsonObj, "pic_url");
            hint_text = JsonUtils.getString(jsonObj, "hint_text");
            JsonUtils.fillList(actionList, jsonObj);
        }
    }

    public void OnClick(View view) {
        Action.actionOnClick(actionList, view);
    }
}
