/*
 * Requests the "getIntegralMyHistory" action one page at a time and parses the reply into
 * GetMyHistoryListData rows, keeping any "more" entry in moreData. refresh(pno) clears moreData
 * and sends the page number as the pno parameter. parserJson then builds the list that setData
 * stores in mData, and nothing is cached to file.
 */
package cn.soltetro.protocol;

import android.os.Handler;
import android.text.TextUtils;

import cn.soltetro.utils.CommUtils;
import cn.soltetro.utils.JsonUtils;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public class GetMyHistoryListPage extends BaseProtocolPage
{
	private static final long serialVersionUID = 1L;
	public ArrayList<GetMyHistoryListData> mData;
	public static final int MSG_WHAT_OK = 3923011;	
	public static final int MSG_WHAT_FAIL = 3923111;
	public static final int MSG_WHAT_DATA_NOT_CHANGE = 3923211;//数据没变
	
	public MoreData moreData;
	
	public GetMyHistoryListPage(Handler msgHandler)
	{
		super( "", null, msgHandler, null );
		mData = new ArrayList<GetMyHistoryListData>();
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
	public int getMsgWhatError()
	{
		return MSG_WHAT_FAIL;
	}

	@Override
	public String getActionName()
	{
		return "getIntegralMyHistory";
	}

	@Override
	public String getExtParam( Object obj_ )
	{
		return "" + obj_;
	}
	

	@Override
	public Object parserJson( byte[] datas_ )
	{
		ArrayList<GetMyHistoryListData> ret = null;
		JSONArray array = null;
		try
		{
			array = getJsonArray(datas_);
			// A missing or empty reply returns the current mData, so the list already shown is
			// kept.
			if (array == null || array.length() < 1)
				ret = mData;
			else
			{
				ret = new ArrayList<GetMyHistoryListData>();
				GetMyHistoryListData data = null;
				JSONObject child = null;
				
				for (int index = 0; index < array.length(); index++)
				{
					child = JsonUtils.getJSONObject(array, index);
					String type = JsonUtils.getString(child, "type");
					// A "more" entry goes to moreData instead of the list; moreData is cleared
					// only in refresh, not here.
					if (TextUtils.equals("more", type)) {
						moreData = new MoreData();
						moreData.parse(child);
					}else {
						data = new GetMyHistoryListData();
						data.parse(child);
						ret.add(data);
					}

				}
			}
		} catch (Exception e)
		{
			e.printStackTrace();
			// Any failure while parsing also falls back to the current mData.
			ret = mData;
		}
			
		
		return ret;
	}

	@Override
	void setData( Object obj_ )
	{
		mData = (ArrayList<GetMyHistoryListData>) obj_;
	}

	@Override
	public int getMsgWhatDataNotChange()
	{
		return MSG_WHAT_DATA_NOT_CHANGE;
	}
	
	public void refresh(String pno)
	{
		// Reset before the request goes out, so a reply without a "more" entry leaves it null.
		moreData = null;
		StringBuffer paramBuf = new StringBuffer();
		CommUtils.appendParam(paramBuf, "pno", pno);
		super.refresh(paramBuf.toString());
	}
}
