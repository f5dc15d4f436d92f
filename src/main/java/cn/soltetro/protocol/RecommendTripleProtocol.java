/*
 * Requests the "getRecommendTriple" action and turns the response into a RecommendTripleData. The
 * extra parameter is the upload string of the UpRecommendTripleData given to the constructor.
 * Results are reported to the handler with message codes 280, 281 and 282, and the base page may
 * use a cache file. parserJson parses only the first object of the response array, and setData
 * stores the parsed result in mData.
 */
package cn.soltetro.protocol;

import android.os.Handler;

import cn.soltetro.utils.JsonUtils;

import com.pelsarix.cinitalia.BaseAppCmpatActivity;

import org.json.JSONArray;
import org.json.JSONObject;

public class RecommendTripleProtocol extends BaseProtocolPage {
	
    @Override
	public boolean supportCacheFile() {
		return true;
	}
	public static final int MSG_WHAT_OK = 280;
	public static final int MSG_WHAT_FAIL = 281;
	public static final int MSG_WHAT_DATA_NOT_CHANGE = 282;
	
	public RecommendTripleData mData;
	
	private static final long serialVersionUID = 1L;
	
	public RecommendTripleProtocol(String action, UpRecommendTripleData data, 
			Handler msgHandler, BaseAppCmpatActivity activity) {
		super(action, data, msgHandler, activity, true);
		// Makes sure mData is non-null once the constructor returns.
		if (mData == null) {
			mData = new RecommendTripleData();
		}
	}
	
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
	
	@Override
	public String getActionName() {
		return "getRecommendTriple";
	}
	
	@Override
	public String getExtParam(Object data) {
		// A null argument gives an empty parameter. Anything other than UpRecommendTripleData
		// fails the cast.
		if (data != null) {
			UpRecommendTripleData upData = (UpRecommendTripleData) data;
			return upData.getUploadString();
		} else {
			return "";
		}
	}
	
	@Override
	void setData(Object data) {
		// A null result is replaced with an empty instance, so readers of mData never see null
		// after this call.
		mData = (RecommendTripleData) data;
		if (mData == null) {
			mData = new RecommendTripleData();
		}
	}
	
	@Override
	public Object parserJson(byte[] bstr) {
		// Only element 0 of the response array is parsed. A null or empty array returns null
		// instead of an empty RecommendTripleData.
		JSONArray jsonArray = getJsonArray(bstr);
		RecommendTripleData data = null;
		if (jsonArray != null
				&& jsonArray.length() > 0) {
			data = new RecommendTripleData();
			JSONObject obj = JsonUtils.getObject(jsonArray, 0);
			data.parse(obj);
		}
		return data;
	}
}
