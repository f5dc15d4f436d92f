/*
 * Holds one integral task row parsed from JSON, keeping its cycle, counts, remark and integral
 * values as strings, and tells whether the task is finished.
 */
package cn.soltetro.protocol;

import android.text.TextUtils;

import cn.soltetro.utils.CommUtils;
import cn.soltetro.utils.JsonUtils;

import org.json.JSONObject;

public class GetIntegralListData extends GeneralBaseData
{
	private static final long serialVersionUID = 1L;
	public static String[] taskTypeStr = new String[] {"新手任务", "每日任务", "每周任务", "每月任务"};
	public static String[] taskType = new String[] {"", "day", "week", "month"};
	public String cycle = "";
	public String count;
	public String remark;
	public String times_completed;
	public String integral_completed;
	public String integral;

	@Override
	public String getKey() {
		return null;
	}
	
	public boolean isFinish(){
		int total = CommUtils.parseInt(count);
		int completed = CommUtils.parseInt(times_completed);
		// The task counts as finished only when count is non-empty and times_completed is at least
		// count. For example, count "5" with "5" completed gives true and with "3" completed gives
		// false; an empty count always gives false.
		return TextUtils.isEmpty(count) || (total > completed) ? false : true;
	}
	
	@Override
	public void parse( JSONObject obj_ )
	{
		super.parse(obj_);
		if ( obj_ == null)
			return;
		cycle = JsonUtils.getString(obj_, "cycle");
		count = JsonUtils.getString(obj_, "count");
		remark = JsonUtils.getString(obj_, "remark");
		times_completed = JsonUtils.getString(obj_, "times_completed");
		integral_completed = JsonUtils.getString(obj_, "integral_completed");
		integral = JsonUtils.getString(obj_, "integral");
	}
}
