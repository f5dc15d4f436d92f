/*
 * Fills one follow-list entry from a JSON object. The id, count and record fields come from
 * top-level keys, and the nested DjData is parsed twice: first from the whole object, then from
 * its "dj_info" child.
 */
package cn.soltetro.protocol;

import cn.soltetro.utils.JsonUtils;
import cn.soltetro.utils.LogUtils;

import java.io.Serializable;

import org.json.JSONObject;

/**
 * 关注列表单元实体
 */
public class FriendsPageData implements Serializable {
	private static final long serialVersionUID = 1L;
	public String id = "";
	public String count = "";
	public String rtp = "";
	public String rec_id = "";
	public DjData dj = new DjData();
	

	public void parse(JSONObject jsonObject) {
		if (jsonObject != null) {
		    dj.parse(jsonObject);
			id = JsonUtils.getString(jsonObject, "id");
			count = JsonUtils.getString(jsonObject, "cou");
			rtp = JsonUtils.getString(jsonObject, "record_type");
			rec_id = JsonUtils.getString(jsonObject, "record_id");
			dj.parse(JsonUtils.getJSONObject(jsonObject, "dj_info"));
		}
		// Logs the class name even when the object was null and nothing was read.
		printMe();
	}
	
	private void printMe(){
		LogUtils.print("printMe " + this.getClass().getName());
	}
}
