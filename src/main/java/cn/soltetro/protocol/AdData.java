/*
 * Holds one advertisement entry read from a JSON object: id, index, type, picture, link and
 * location, each read by key through JsonUtils. A null object keeps the defaults, empty strings
 * and zeros, and the values are logged either way.
 */
package cn.soltetro.protocol;

import cn.soltetro.utils.JsonUtils;
import cn.soltetro.utils.LogUtils;

import java.io.Serializable;

import org.json.JSONObject;

public class AdData implements Serializable {

	private static final long serialVersionUID = 1L;
	public String ad_id = "";
	public int ad_index = 0;
	public int ad_type = 0;
	public String ad_pic = "";
	public String ad_url = "";
	public String ad_loc = "";

	public void parse(JSONObject jobj) {
		if (jobj != null) {
			ad_id = JsonUtils.getString(jobj, "ad_id");
			ad_index = JsonUtils.getInt(jobj, "ad_index");
			ad_type = JsonUtils.getInt(jobj, "ad_type");
			ad_pic = JsonUtils.getString(jobj, "ad_pic");
			ad_url = JsonUtils.getString(jobj, "ad_url");
			ad_loc = JsonUtils.getString(jobj, "ad_loc");
			// Only the location is trimmed; every other string is stored exactly as read.
			ad_loc = ad_loc.trim();
		}
		printMe();
	}
	
	private void printMe() {

		LogUtils.log("printMe " + this.getClass().getName());
		LogUtils.log("printMe ad_id: " + ad_id);
		LogUtils.log("printMe ad_index: " + ad_index);
		LogUtils.log("printMe ad_type: " + ad_type);
		LogUtils.log("printMe ad_pic: " + ad_pic);
		LogUtils.log("printMe ad_url: " + ad_url);
		LogUtils.log("printMe ad_loc: " + ad_loc);
	}
}
