/*
 * Holds one integral history record parsed from JSON: its remark, integral, update time, record
 * type and cycle, all as strings.
 */
package cn.soltetro.protocol;

import cn.soltetro.utils.JsonUtils;

import org.json.JSONObject;

public class GetMyHistoryListData extends GeneralBaseData
{
	private static final long serialVersionUID = 1L;
	public String remark;
	public String integral;
	public String update_time;
	public String record_type;
	public String cycle;

	@Override
	public String getKey() {
		return null;
	}
	
	@Override
	public void parse( JSONObject obj_ )
	{
		// The base class parses first, and a null object then leaves every field of this class
		// null.
		super.parse(obj_);
		if ( obj_ == null)
			return;
		remark = JsonUtils.getString(obj_, "remark");
		integral = JsonUtils.getString(obj_, "integral");
		update_time = JsonUtils.getString(obj_, "update_time");
		cycle = JsonUtils.getString(obj_, "cycle");
		record_type = JsonUtils.getString(obj_, "record_type");
	}
}
