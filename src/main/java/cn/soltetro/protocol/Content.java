package cn.soltetro.protocol;

import android.view.View;

import cn.soltetro.utils.JsonUtils;

import java.io.Serializable;
import java.util.ArrayList;

import org.json.JSONObject;

/**
 * A cell of a recommend section ("content" of getRecommendTriple): its picture with the actions a
 * tap runs ("background"), its caption ("title") and its update time.
 */
public class Content extends ContentBaseData {
    private static final long serialVersionUID = 1L;
    public Background background = new Background();
    public Title title = new Title();
    public String uptime = "";

    public void parse(JSONObject jsonObj) {
        if (jsonObj != null) {
            background.parse(JsonUtils.getObject(jsonObj, "background"));
            title.parse(JsonUtils.getObject(jsonObj, "title"));
            uptime = JsonUtils.getString(jsonObj, "uptime");
        }
    }

    /** The cell's picture and what a tap on it does. */
    public static class Background implements Serializable {
        private static final long serialVersionUID = 1L;
        public String pic_url = "";
        public ArrayList<Action> actionList = new ArrayList<Action>();

        public void parse(JSONObject jsonObj) {
            if (jsonObj != null) {
                pic_url = JsonUtils.getString(jsonObj, "pic_url");
                JsonUtils.fillList(actionList, jsonObj);
            }
        }

        /** The target kind (Action.I_DO_*) of the first action, 0 without one. */
        public int getDo() {
            return actionList.isEmpty() ? 0 : actionList.get(0)._do;
        }

        public void OnClick(View view) {
            Action.actionOnClick(actionList, view);
        }
    }

    /** The cell's caption. */
    public static class Title implements Serializable {
        private static final long serialVersionUID = 1L;
        public String text = "";

        public void parse(JSONObject jsonObj) {
            if (jsonObj != null) {
                text = JsonUtils.getString(jsonObj, "text");
            }
        }
    }
}
