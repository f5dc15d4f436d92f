/*
 * Sends an "accessAd" request and reads one integer, updateFlag, from the first element of the
 * returned JSON array. The request's extra parameter is the upload string of an
 * UploadAccessAdData. Results are reported to the handler as 460 (ok), 461 (fail) or 462 (data
 * unchanged), and responses are never cached to a file.
 */
package cn.soltetro.protocol;

import android.os.Handler;

import cn.soltetro.utils.JsonUtils;
import cn.soltetro.utils.LogUtils;

import com.pelsarix.cinitalia.BaseAppCmpatActivity;

import org.json.JSONArray;
import org.json.JSONObject;

public class AccessAdProtocol extends BaseProtocolPage {
	public static final int MSG_WHAT_OK = 460;
	public static final int MSG_WHAT_FAIL = 461;
	public static final int MSG_WHAT_DATA_NOT_CHANGE = 462;

	private static final long serialVersionUID = 1L;
	/**
	 * Set only by parserJson; if the returned array is empty it keeps its previous value.
	 */
	public int updateFlag;

	@Override
	public int getMsgWhatOk() {
		return MSG_WHAT_OK;
	}

	@Override
	public int getMsgWhatError() {
		return MSG_WHAT_FAIL;
	}
	
	@Override
	public int getMsgWhatDataNotChange() {
		return MSG_WHAT_DATA_NOT_CHANGE;
	}

	public AccessAdProtocol(UploadAccessAdData downData,
			Handler msgDealHandler, BaseAppCmpatActivity downActivity) {
		super(null, downData, msgDealHandler, downActivity);
	}

	@Override
	public String getActionName() {
		return "accessAd";
	}

	@Override
	public String getExtParam(Object con) {
		// A null request object contributes an empty extra parameter rather than failing.
		UploadAccessAdData downData = (UploadAccessAdData) con;
		if (downData == null) {
			return "";
		}

		return downData.getUploadString();
	}

	@Override
	void setData(Object obj) {
	}

	@Override
	public boolean supportCacheFile() {
		return false;
	}

	@Override
	public Object parserJson(byte[] jsonString) {
		JSONArray jsonArray = this.getJsonArray(jsonString);
		if (jsonArray == null) {
			return null;
		}
		if (jsonArray.length() > 0) {
			JSONObject job = JsonUtils.getJSONObject(jsonArray, 0);
			updateFlag = JsonUtils.getInt(job, "updateFlag");
			LogUtils.log("updateFlag: " + updateFlag);
		}
		// The result is kept in updateFlag, so an empty string is returned as a non-null marker;
		// null comes back only when no array could be read.
		return "";
	}

}
