/*
 * Fetches the "getConf" action with no extra parameters and turns the reply into a list of
 * GetConfData. The overridden hooks give BaseProtocolPage the action name, the three message codes
 * and cache support. parserJson builds the list, and setData stores it in datas.
 */
package cn.soltetro.protocol;

import android.os.Handler;

import cn.soltetro.utils.JsonUtils;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public class GetConfPage extends BaseProtocolPage
{
	public ArrayList<GetConfData> datas;

	private static final long serialVersionUID = 1L;
	public static final int MSG_WHAT_OK = 6630;	
	public static final int MSG_WHAT_FAIL = 6631;
	public static final int MSG_WHAT_DATA_NOT_CHANGE = 6632;//数据没变
	
	public GetConfPage(Handler msgHandler)
	{
		super( null, null, msgHandler, null );
		// Creates an empty list only when none is assigned yet, so datas is never null after
		// construction.
		if ( datas == null )
		{
			datas = new ArrayList<GetConfData>();
		}
	}	
	
	@Override
	public boolean supportCacheFile()
	{
		return true;
	}
	
	@Override
	public int getMsgWhatOk()
	{
		return MSG_WHAT_OK;
	}

	@Override
	public int getMsgWhatError()
	{
		return MSG_WHAT_FAIL;
	}

	@Override
	public String getActionName()
	{
		return "getConf";
	}

	@Override
	public String getExtParam( Object obj_ )
	{
		return "";
	}
	

	@Override
	public Object parserJson( byte[] datas_ )
	{
		ArrayList<GetConfData> ret = null;
		JSONArray array = getJsonArray(datas_);
		// A missing array returns null, while an empty array gives an empty list.
		if (array == null)
			return ret;
		ret = new ArrayList<GetConfData>();
		GetConfData data = null;
		for (int index = 0; index < array.length(); index++)
		{
			JSONObject child = JsonUtils.getJSONObject(array, index);
			data = new GetConfData();
			data.parse(child);
			ret.add(data);
		}
		return ret;
	}

	@Override
	void setData( Object obj_ )
	{
		datas = (ArrayList<GetConfData>) obj_;
	}

	@Override
	public int getMsgWhatDataNotChange()
	{
		return MSG_WHAT_DATA_NOT_CHANGE;
	}
}
