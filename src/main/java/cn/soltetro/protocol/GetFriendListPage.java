/*
 * Requests the "getFriends" action for the given key and parameter and parses the reply into one
 * FriendsPageData per array element. The extra request parameter is always empty. setData stores
 * parserJson's list in mData, and the page reports cache support to BaseProtocolPage.
 */
package cn.soltetro.protocol;

import android.os.Handler;

import cn.soltetro.utils.JsonUtils;

import com.pelsarix.cinitalia.BaseAppCmpatActivity;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public class GetFriendListPage extends BaseProtocolPage
{
	public ArrayList<FriendsPageData> mData;

	private static final long serialVersionUID = 1L;
	public static final int MSG_WHAT_OK = 680;	
	public static final int MSG_WHAT_FAIL = 681;
	public static final int MSG_WHAT_DATA_NOT_CHANGE = 682;//数据没变
	
	public GetFriendListPage(String key, String pram_, Handler msgHandler, BaseAppCmpatActivity activity)
	{
		super( key, pram_, msgHandler, activity , true);
		if ( mData == null )
		{
			mData = new ArrayList<FriendsPageData>();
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
		return "getFriends";
	}

	@Override
	public String getExtParam( Object obj_ )
	{
		// No extra parameter is added, whatever object is passed.
		return "";
	}
	

	@Override
	public Object parserJson( byte[] datas_ )
	{
		ArrayList<FriendsPageData> ret = null;
		JSONArray array = getJsonArray(datas_);
		// A missing array returns null, while an empty array gives an empty list.
		if (array == null)
			return null;
		ret = new ArrayList<FriendsPageData>();
		JSONObject child = null;
		for (int index = 0; index < array.length(); index++)
		{
			FriendsPageData data = new FriendsPageData();
			// The entry is added before it is parsed; the list holds the same object, so parse
			// still fills it in place.
			ret.add(data);
			child = JsonUtils.getJSONObject(array, index);
			data.parse(child);
		}
		return ret;
	}

	@Override
	void setData( Object obj_ )
	{
		mData = (ArrayList<FriendsPageData>) obj_;
	}

	@Override
	public int getMsgWhatDataNotChange()
	{
		return MSG_WHAT_DATA_NOT_CHANGE;
	}
}
