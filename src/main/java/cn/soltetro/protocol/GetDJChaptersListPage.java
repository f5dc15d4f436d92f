/*
 * Requests the "getDJChaptersList" action with parameters taken from an UpDjChapterData and parses
 * the reply into chapter items. Any array entry whose type is "more" is kept apart in moreData.
 * Every other entry becomes a ChaptersData in the returned list, which setData then stores in
 * mData.
 */
package cn.soltetro.protocol;

import android.os.Handler;
import android.text.TextUtils;

import cn.soltetro.utils.JsonUtils;

import com.pelsarix.cinitalia.BaseAppCmpatActivity;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public class GetDJChaptersListPage extends BaseProtocolPage
{
	public ArrayList<GeneralBaseData> mData;

	private static final long serialVersionUID = 1L;
	public static final int MSG_WHAT_OK = 2630;	
	public static final int MSG_WHAT_FAIL = 2631;
	public static final int MSG_WHAT_DATA_NOT_CHANGE = 2632;//数据没变
	
	/**
	 * Paging entry from the last parse, or null when that reply had no "more" entry.
	 */
	public MoreData moreData;
	
	public GetDJChaptersListPage(String key, UpDjChapterData pram_, Handler msgHandler, BaseAppCmpatActivity activity)
	{
		super( key, pram_, msgHandler, activity );
		if ( mData == null )
		{
			mData = new ArrayList<GeneralBaseData>();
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
		return "getDJChaptersList";
	}

	@Override
	public String getExtParam( Object obj_ )
	{
		if (obj_ != null && obj_ instanceof UpDjChapterData)
		{
			UpDjChapterData temp = (UpDjChapterData) obj_;
			return temp.getUploadString();
		}
		// Any other argument is sent as its string form, so null becomes the text "null".
		return "" + obj_;
	}
	

	@Override
	public Object parserJson( byte[] datas_ )
	{
		ArrayList<GeneralBaseData> ret = null;
		JSONArray array = getJsonArray(datas_);
		if (array == null)
			return null;
		GeneralBaseData data = null;
		// Cleared first so that a reply without a "more" entry does not keep the previous one; if
		// several appear, the last one wins.
		moreData = null;
		String type = "";
		ret = new ArrayList<GeneralBaseData>();
		for (int index = 0; index < array.length(); index++)
		{
			JSONObject child = JsonUtils.getJSONObject(array, index);
			type = JsonUtils.getString(child, "type");
			if (TextUtils.equals(type, "more")) {	//more
				moreData = new MoreData();
				moreData.parse(child);
			}else {
				data = new ChaptersData();
				data.parse(child);
				ret.add(data);
			}
		}
		return ret;
	}

	@Override
	void setData( Object obj_ )
	{
		mData = (ArrayList<GeneralBaseData>) obj_;
	}

	@Override
	public int getMsgWhatDataNotChange()
	{
		return MSG_WHAT_DATA_NOT_CHANGE;
	}
}
