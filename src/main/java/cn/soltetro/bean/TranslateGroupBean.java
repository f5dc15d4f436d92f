/*
 * Reads a course group with its Chinese and English names and builds one TranslateChildBean for
 * each element of the "detail" array.
 */
package cn.soltetro.bean;

import cn.soltetro.utils.JsonUtils;

import java.io.Serializable;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public class TranslateGroupBean implements Serializable {
	private static final long serialVersionUID = 1L;
	
	/**
	 * parse appends without clearing, so parsing twice into one object repeats every entry.
	 */
	public ArrayList<TranslateChildBean> details = new ArrayList<TranslateChildBean>();
	public String name_z = "";				//课程 中文
	public String name_y = "";				//课程 英语
	
	public void parse(JSONObject jObject) {
		if (null != jObject) {
			name_z = JsonUtils.getString(jObject, "name_z");
			name_y = JsonUtils.getString(jObject, "name_y");
			JSONArray jArray = JsonUtils.getJSONArray(jObject, "detail");
			if (null != jArray) {
				for (int i = 0; i < jArray.length(); i++) {
					// If this lookup yields null, the child keeps empty fields but is still added.
					JSONObject tmpObj = JsonUtils.getJSONObjectAt(jArray, i);
					TranslateChildBean item = new TranslateChildBean();
					item.parse(tmpObj);
					details.add(item);
				}
			}
		}
	}

}
