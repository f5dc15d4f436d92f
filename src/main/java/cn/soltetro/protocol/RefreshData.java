/*
 * Holds one record's playback and download details copied from a JSON object. Two instances are
 * treated as the same record when record_type, parent_id and record_id all match.
 */
package cn.soltetro.protocol;

import cn.soltetro.utils.JsonUtils;
import cn.soltetro.utils.LogUtils;

import java.io.Serializable;

import org.json.JSONObject;

public class RefreshData implements Serializable {
	private static final long serialVersionUID = 1L;

	public String record_type = "";
	public String parent_id = "";
	public String record_id = "";
	public String record_name = "";
	public String record_playurl = "";
	public String file_size = "";
	public String album_name = "";
	public String play_time = "";

	public String check_time = "";
	public String download_point = "";
	public boolean isHaveDownLoad = false;
	
	public RefreshData() {
		super();
	}

	public void parse(JSONObject jsonObj) {
		if (jsonObj != null) {
			LogUtils.i("RefreshData parse " + jsonObj);
			record_type = JsonUtils.getString(jsonObj, "record_type");
			parent_id = JsonUtils.getString(jsonObj, "parent_id");
			record_id = JsonUtils.getString(jsonObj, "record_id");
			record_name = JsonUtils.getString(jsonObj, "record_name");
			record_playurl = JsonUtils.getString(jsonObj, "record_playurl");
			file_size = JsonUtils.getString(jsonObj, "file_size");
			play_time = JsonUtils.getString(jsonObj, "play_time");

			check_time = JsonUtils.getString(jsonObj, "check_time");
			download_point = JsonUtils.getString(jsonObj, "download_point");
			album_name = JsonUtils.getString(jsonObj, "album_name");
			
			// Reset on every parse, so a downloaded flag set before a re-parse is lost.
			isHaveDownLoad = false;
		}
	}

	@Override
	public boolean equals(Object obj) {
		boolean result = false;
		if (obj instanceof RefreshData) {
			RefreshData refreshData = (RefreshData) obj;
			// Only these three fields count: two objects with the same type, parent and id but
			// different names or URLs are equal.
			if (record_type.equals(refreshData.record_type)
					&& parent_id.equals(refreshData.parent_id)
					&& record_id.equals(refreshData.record_id)) {
				result = true;
			}else{
				result = false;
			}
		}
		return result;
	}

}
