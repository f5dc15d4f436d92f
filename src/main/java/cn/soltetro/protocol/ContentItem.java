package cn.soltetro.protocol;

import android.view.View;

import cn.soltetro.utils.JsonUtils;

import java.io.Serializable;
import java.util.ArrayList;

import org.json.JSONObject;

/** A link beside a section title ("shortcut", e.g. "more"): its label and the actions a tap runs. */
public class ContentItem implements Serializable {
    private static final long serialVersionUID = 1L;
    public String text = "";
    public String pic_url = "";
    public ArrayList<Action> actionList = new ArrayList<Action>();

    public void parse(JSONObject jsonObj) {
        if (jsonObj != null) {
            text = JsonUtils.getString(jsonObj, "text");
            pic_url = JsonUtils.getString(jsonObj, "pic_url");
            JsonUtils.fillList(actionList, jsonObj);
        }
    }

    public boolean hasAction() {
        return !actionList.isEmpty();
    }

    public void OnClick(View view) {
        Action.actionOnClick(actionList, view);
    }
}
