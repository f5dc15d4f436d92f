/*
 * Holds one activity record read from JSON: its name, a run duration in seconds and the actions
 * listed under it, filled by parse and then logged.
 */
package cn.soltetro.protocol;

import cn.soltetro.utils.JsonUtils;
import cn.soltetro.utils.LogUtils;

import java.io.Serializable;
import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

// Umeng 统计：Activity运行时长和点击事件
public class ActivityItem implements Serializable {
	private static final long serialVersionUID = 1L;
	public int showTime; // 秒
	public String activityName = "";
	public ArrayList<Action> actionList = new ArrayList<Action>();

	public void parse(JSONObject jobj) {
		if (jobj != null) {
			try {
				// Integer division turns milliseconds into whole seconds, so 2500 gives 2. If this
				// key is missing or not an integer, JSONException skips the two later reads,
				// leaving activityName and actionList unparsed.
				showTime = jobj.getInt("run_duration")/1000;
				activityName = JsonUtils.getString(jobj, "activity_name");
				JsonUtils.parseActionList(actionList, jobj);
			} catch (JSONException e) {
				LogUtils.logException(e);
			}
		}
		printMe();
	}

	private void printMe() {
		LogUtils.log("Umeng printMe " + this.getClass().getName());
		LogUtils.log("Umeng printMe showTime: " + showTime);
		LogUtils.log("Umeng printMe activityName: " + activityName);
	}
}
