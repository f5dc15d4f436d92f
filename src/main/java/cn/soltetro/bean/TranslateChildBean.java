/*
 * Holds one translation entry's English and Chinese audio paths and titles, read from a JSON
 * object by parse; a null object leaves all four as empty strings.
 */
package cn.soltetro.bean;

import cn.soltetro.utils.JsonUtils;

import java.io.Serializable;

import org.json.JSONObject;

public class TranslateChildBean implements Serializable {
	private static final long serialVersionUID = 1L;
	
	public String mp3Path_y = "";			//音频路径 (英)
	public String mp3Path_z = "";			//音频路径 (中)
	public String title_y = "";				//标题 (英)
	public String title_z = "";				//标题 (中)
	
	public void parse(JSONObject jObject) {
		if (null != jObject) {
			mp3Path_y = JsonUtils.getString(jObject, "mp3Path_y");
			mp3Path_z = JsonUtils.getString(jObject, "mp3Path_z");
			title_y = JsonUtils.getString(jObject, "title_y");
			title_z = JsonUtils.getString(jObject, "title_z");
		}
	}

}
