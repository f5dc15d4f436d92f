package cn.soltetro.protocol;

import org.json.JSONObject;

import java.util.ArrayList;

import cn.soltetro.utils.JsonUtils;

/**
 * A push message: the push service's task and message ids (for its click feedback), the
 * server's push id and the actions a tap runs.
 */
public class PushMsgData extends GeneralBaseData {
    private static final long serialVersionUID = 1L;
    public String gt_task_id = "";
    public String gt_msg_id = "";
    /** Feedback action id reported for a click. */
    public int fb_click = 90001;
    public String pushId = "";
    public ArrayList<Action> actionList = new ArrayList<Action>();

    @Override
    public void parse(JSONObject jo) {
        if (jo != null) {
            super.parse(jo);
            gt_task_id = JsonUtils.getString(jo, "gt_task_id");
            gt_msg_id = JsonUtils.getString(jo, "gt_msg_id");
            if (jo.has("fb_click")) {
                fb_click = JsonUtils.getInt(jo, "fb_click");
            }
            pushId = JsonUtils.getString(jo, "push_id");
            JsonUtils.parseActionList(actionList, jo);
        }
    }

    @Override
    public String getKey() {
        return pushId + "_" + id;
    }
}
