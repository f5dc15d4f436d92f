/*
 * Requests the "getRecommendTripleZY" action with no extra parameter and turns each element of the
 * response array into a RecommendTripleZYData. It is built with a null action and null request
 * data, reports with message codes 286, 287 and 288, and may use a cache file. setData keeps
 * dataList non-null.
 */
package cn.soltetro.protocol;

import android.os.Handler;

import cn.soltetro.utils.JsonUtils;

import com.pelsarix.cinitalia.BaseAppCmpatActivity;

import java.util.ArrayList;

import org.json.JSONArray;

public class RecommendTripleZYProtocol extends BaseProtocolPage {
    @Override
	public boolean supportCacheFile() {
		return true;
	}
	public static final int MSG_WHAT_OK = 286;
	public static final int MSG_WHAT_FAIL = 287;
	public static final int MSG_WHAT_DATA_NOT_CHANGE = 288;
	
	public ArrayList<RecommendTripleZYData> dataList = new ArrayList<>();
	
	private static final long serialVersionUID = 1L;
	
	public RecommendTripleZYProtocol(Handler msgHandler, BaseAppCmpatActivity activity) {
		super(null, null, msgHandler, activity, true);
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
    	return "getRecommendTripleZY";
    }

    @SuppressWarnings("unchecked")
	@Override
	void setData(Object data) {
		// A null result becomes an empty list, so dataList is always safe to iterate after this
		// call.
		dataList = (ArrayList<RecommendTripleZYData>) data;
		if (dataList == null) {
			dataList = new ArrayList<>();
		}
	}

    @Override
    public String getExtParam(Object data) {
        return "";
    }

    @Override
    public Object parserJson(byte[] bstr) {
    	JSONArray jsonArray = getJsonArray(bstr);
    	// A null array gives null, while an empty array gives an empty list.
    	if (jsonArray == null) {
    		return null;
    	}
    	 ArrayList<RecommendTripleZYData> list = new ArrayList<>();
    	 for (int i = 0; i < jsonArray.length(); i++) {
    		 RecommendTripleZYData item = new RecommendTripleZYData();
    		 // The element is parsed even when getObject returns null, leaving that item at its
    		 // defaults, so the list always has as many items as the array.
    		 item.parse(JsonUtils.getObject(jsonArray, i));
    		 list.add(item);
    	 }
    	return list;
    }
}
