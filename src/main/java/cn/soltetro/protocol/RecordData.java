/*
 * Holds the outcome of a record request: after the base fields are parsed, success and error are
 * copied from the JSON, and the key is always the empty string.
 */
package cn.soltetro.protocol;

import cn.soltetro.utils.JsonUtils;

import org.json.JSONObject;

public class RecordData extends GeneralBaseData {
	private static final long serialVersionUID = 1L;
	
	public String success = "recordSuccess";
	public String error = "";
	
	@Override
	public void parse(JSONObject jsonObj) {
		super.parse(jsonObj);
		success = JsonUtils.getString(jsonObj, "success");
		error = JsonUtils.getString(jsonObj, "error");
	}

    @Override
    public String getKey() {
        return "";
    }
}
