/*
 * Fetches the task list with the "getTaskList" action and turns the JSON array reply into TaskData
 * objects kept in mData. It never uses a cache file, sends no extra parameters, and supplies
 * message codes 680 to 682 for success, failure and unchanged data. parserJson builds a new list
 * and setData replaces mData with it, so earlier entries are never merged in.
 */
package cn.soltetro.protocol;

import android.os.Handler;

import cn.soltetro.utils.JsonUtils;

import com.pelsarix.cinitalia.BaseAppCmpatActivity;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public class GetTaskListPage extends BaseProtocolPage {
	private static final long serialVersionUID = 1L;
	public static final int MSG_WHAT_OK = 680;
    public static final int MSG_WHAT_FAIL = 681;
    public static final int MSG_WHAT_DATA_NOT_CHANGE = 682;
    
    public ArrayList<TaskData> mData;
	
	public GetTaskListPage(String type, String search, Handler mHandler, BaseAppCmpatActivity mActivity) 
	{
        super(type, search, mHandler, mActivity, true);
        // mData has no field initializer, so a list assigned during the superclass constructor
        // survives; this check only installs an empty list when nothing was set, so mData is not
        // null right after construction.
        if(mData == null)
            mData = new ArrayList<TaskData>();
	}
	
	@Override
	public boolean supportCacheFile(){
		return false;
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
		return "getTaskList";
	}

	@Override
	public String getExtParam(Object param) {
		return "";
	}

	@Override
	public Object parserJson(byte[] jsonBytes) {
		// A null array makes the method return null, not an empty list, while an empty array gives
		// an empty list. Each element becomes one TaskData in reply order, so three objects give
		// three items at indexes 0 to 2.
		JSONArray jsonArray = getJsonArray(jsonBytes);
		ArrayList<TaskData> contents = null;
		if(jsonArray != null)
		{
			contents = new ArrayList<TaskData>();
			for(int i = 0; i < jsonArray.length(); i++)
			{
				TaskData content = new TaskData();
				contents.add(content);
				JSONObject jsonObject = JsonUtils.getJSONObject(jsonArray, i);
				content.parse(jsonObject);
			}
		}
	    return contents;
	}

	@Override
    void setData(Object data) {
		mData = (ArrayList<TaskData>)data;
    }

}
