/*
 * Holds one tag parsed from JSON, with its text and name strings.
 */
package cn.soltetro.protocol;

import cn.soltetro.utils.JsonUtils;

import org.json.JSONObject;

public class GetTagsData extends GeneralBaseData
{
	private static final long serialVersionUID = 1L;
	public String text;
	public String name;

	@Override
	public String getKey() {
		return null;
	}
	
	@Override
	public void parse( JSONObject obj_ )
	{
		// Returns before the base parse, so a null object leaves the whole entry untouched.
		if (obj_ == null) {
			return;
		}
		super.parse(obj_);
		text = JsonUtils.getString(obj_, "text");
		name = JsonUtils.getString(obj_, "name");
	}
}
