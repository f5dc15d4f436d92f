/*
 * Requests the "GetFilterKeyWords" action and maps the reply array straight to LiveRoomFilterData
 * objects through fastjson, instead of parsing each element by hand. setData stores the resulting
 * list in mData.
 */
package cn.soltetro.protocol;

import android.os.Handler;

import com.alibaba.fastjson.JSON;

import java.util.ArrayList;

import org.json.JSONArray;

public class GetFilterKeyWordsPage extends BaseProtocolPage
{
	public ArrayList<LiveRoomFilterData> mData;

	private static final long serialVersionUID = 1L;
	public static final int MSG_WHAT_OK = 6070;	
	public static final int MSG_WHAT_FAIL = 6071;
	public static final int MSG_WHAT_DATA_NOT_CHANGE = 6072;//数据没变
	
	public GetFilterKeyWordsPage(Handler msgHandler)
	{
		super( null, null, msgHandler, null, true );
		// Creates an empty list only when none is set, so mData is non-null after construction.
		if ( mData == null )
		{
			mData = new ArrayList<LiveRoomFilterData>();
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
		return "GetFilterKeyWords";
	}

	@Override
	public String getExtParam( Object obj_ )
	{
		// The parameter's own toString is sent unchanged, and null sends nothing.
		return (obj_ != null ? obj_.toString() : "");
	}

	@Override
	public Object parserJson( byte[] datas_ )
	{
		ArrayList<LiveRoomFilterData> ret = null;
		JSONArray array = getJsonArray(datas_);
		if (array == null)
			return null;
		// The array is turned back into JSON text so that fastjson can bind each element to
		// LiveRoomFilterData by property name.
		ret = (ArrayList<LiveRoomFilterData>) JSON.parseArray(array.toString(), LiveRoomFilterData.class);  
		return ret;
	}

	@Override
	void setData( Object obj_ )
	{
		mData = (ArrayList<LiveRoomFilterData>) obj_;
	}

	@Override
	public int getMsgWhatDataNotChange()
	{
		return MSG_WHAT_DATA_NOT_CHANGE;
	}
}
