/*
 * Requests the "getIntegralMyInfo" action with no extra parameters and binds each reply element to
 * GetMyIntegralInfoData through fastjson. setData stores parserJson's list in mData, and the page
 * reports cache support.
 */
package cn.soltetro.protocol;

import android.os.Handler;

import com.alibaba.fastjson.JSON;

import java.util.ArrayList;

import org.json.JSONArray;

public class GetMyIntegralInfoPage extends BaseProtocolPage
{
	private static final long serialVersionUID = 1L;
	public ArrayList<GetMyIntegralInfoData> mData;
	public static final int MSG_WHAT_OK = 39201;	
	public static final int MSG_WHAT_FAIL = 39211;
	public static final int MSG_WHAT_DATA_NOT_CHANGE = 39221;//数据没变
	
	
	public GetMyIntegralInfoPage(Handler msgHandler)
	{
		super( "", null, msgHandler, null );
		mData = new ArrayList<GetMyIntegralInfoData>();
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
		return "getIntegralMyInfo";
	}

	@Override
	public String getExtParam( Object obj_ )
	{
		return "";
	}
	

	@Override
	public Object parserJson( byte[] datas_ )
	{
		ArrayList<GetMyIntegralInfoData> ret = null;
		JSONArray array = null;
		try
		{
			array = getJsonArray(datas_);
			// A missing or empty array keeps the current mData as the result.
			if (array == null || array.length() < 1)
				ret = mData;
			else
			{
				ret = new ArrayList<GetMyIntegralInfoData>();
				GetMyIntegralInfoData data = null;
				for (int index = 0; index < array.length(); index++)
				{
					// Each element is turned back into JSON text and bound by fastjson to a
					// GetMyIntegralInfoData.
					data = JSON.parseObject(array.get(index).toString(), GetMyIntegralInfoData.class);
					ret.add(data);
				}
			}
		} catch (Exception e)
		{
			e.printStackTrace();
			// Any parse or binding error also falls back to the current mData, so the old list
			// survives a bad reply.
			ret = mData;
		}
			
		
		return ret;
	}

	@Override
	void setData( Object obj_ )
	{
		mData = (ArrayList<GetMyIntegralInfoData>) obj_;
	}

	@Override
	public int getMsgWhatDataNotChange()
	{
		return MSG_WHAT_DATA_NOT_CHANGE;
	}
}
