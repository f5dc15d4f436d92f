/*
 * Holds one entry of the "getRecommendTripleZY" list. parse copies the string fields from the JSON
 * object and fills actionList through JsonUtils.fillList. A click hands that action list and the
 * view to Action.actionOnClick. With a null object, parse leaves every field at its empty default.
 */
package cn.soltetro.protocol;

import android.view.View;

import cn.soltetro.utils.JsonUtils;

import java.util.ArrayList;

import org.json.JSONObject;

public class RecommendTripleZYData extends GeneralBaseData {
	
	private static final long serialVersionUID = 1L;
	
	public String icon = "";
	public String language_id = "";
	public String marker = "";
	public String r_id = "";
	public String seq = "";
	public String status = "";
	public String title = "";
	public String type = "";
	public ArrayList<Action> actionList = new ArrayList<>();
	
	@Override
	public void parse(JSONObject jsonObj) {
		if(jsonObj != null) {
			icon = JsonUtils.getString(jsonObj, "icon");
			language_id = JsonUtils.getString(jsonObj, "language_id");
			marker = JsonUtils.getString(jsonObj, "marker");
			r_id = JsonUtils.getString(jsonObj, "r_id");
			seq = JsonUtils.getString(jsonObj, "seq");
			status = JsonUtils.getString(jsonObj, "status");
			title = JsonUtils.getString(jsonObj, "title");
			type = JsonUtils.getString(jsonObj, "type");
			JsonUtils.fillList(actionList, jsonObj);
		}
	}

	@Override
	public String getKey() {
		return null;
	}
	
	@Override
	public void onClick(View v) {
		Action.actionOnClick(actionList, v);
	}
}
