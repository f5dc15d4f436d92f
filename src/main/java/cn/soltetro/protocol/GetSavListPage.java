/*
 * Requests the "getSavList" action for a set of ids and parses the reply into one GetSavListData
 * per array element. refresh(id_) hands the ids to the base refresh, and getExtParam turns a
 * parameter into "ids=" followed by its text. setData stores the parsed list in mData, and nothing
 * is cached to file.
 */
package cn.soltetro.protocol;

import android.os.Handler;

import cn.soltetro.utils.JsonUtils;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public class GetSavListPage extends BaseProtocolPage
{
	public ArrayList<GetSavListData> mData;

	private static final long serialVersionUID = 1L;
	public static final int MSG_WHAT_OK = 1660;	
	public static final int MSG_WHAT_FAIL = 1661;
	public static final int MSG_WHAT_DATA_NOT_CHANGE = 1662;//数据没变
	
	public GetSavListPage(Handler msgHandler)
	{
		super( null, null, msgHandler, null );
		if ( mData == null )
		{
			mData = new ArrayList<GetSavListData>();
		}
	}	
	
	@Override
	public boolean supportCacheFile()
	{
		return false;
	}
	
	@Override
	public int getMsgWhatOk()
	{
		return MSG_WHAT_OK;
	}

	@Override
	public int getMsgWhatDataNotChange()
	{
		return MSG_WHAT_DATA_NOT_CHANGE;
	}
	
	@Override
	public int getMsgWhatError()
	{
		return MSG_WHAT_FAIL;
	}

	@Override
	public String getActionName()
	{
		return "getSavList";
	}

	@Override
	public String getExtParam( Object obj_ )
	{
		// For example, "12,34" becomes "ids=12,34", while null sends no parameter.
		return (obj_ != null ? "ids=" + obj_ : "");
	}
	

	@Override
	public Object parserJson( byte[] datas_ )
	{
		ArrayList<GetSavListData> ret = null;
		JSONArray array = getJsonArray(datas_);
		// A missing array returns null, while an empty array gives an empty list.
		if (array == null)
			return null;
		ret = new ArrayList<GetSavListData>();
		GetSavListData data = null;
		JSONObject child = null;
		for (int index = 0; index < array.length(); index++)
		{
			data = new GetSavListData();
			child = JsonUtils.getJSONObject(array, index);
			data.parse(child);
			ret.add(data);
		}
		return ret;
	}

	@Override
	void setData( Object obj_ )
	{
		mData = (ArrayList<GetSavListData>) obj_;
	}
	
	/**
	 * Public entry point that passes the ids straight to the base refresh.
	 */
	public void refresh(String id_)
	{
		super.refresh(id_);
	}
}
