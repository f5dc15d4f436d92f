/*
 * Requests the "getDjDynamics" action with parameters from an UpGetDjDynamicsPageData and parses a
 * mixed feed of chapters, replies and posts. The last array element carries paging counters rather
 * than an item. parserJson reads it to update hasNext and nextPage, then turns the remaining
 * elements into the list that setData stores in mData.
 */
package cn.soltetro.protocol;

import android.os.Handler;
import android.text.TextUtils;

import cn.soltetro.utils.JsonUtils;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public class GetDjDynamicsPage extends BaseProtocolPage
{
	public ArrayList<GeneralBaseData> mData;

	private static final long serialVersionUID = 1L;
	public static final int MSG_WHAT_OK = 12300;	
	public static final int MSG_WHAT_FAIL = 12301;
	public static final int MSG_WHAT_DATA_NOT_CHANGE = 12302;//数据没变
	/**
	 * Paging state, rewritten by parserJson from the trailing paging element.
	 */
	public boolean hasNext = true;
	public String nextPage = "1";
	
	public GetDjDynamicsPage(UpGetDjDynamicsPageData pram_, Handler msgHandler)
	{
		super( null, pram_, msgHandler, null );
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
		return "getDjDynamics";
	}

	@Override
	public String getExtParam( Object obj_ )
	{
		if (obj_ != null && obj_ instanceof UpGetDjDynamicsPageData)
		{
			UpGetDjDynamicsPageData temp = (UpGetDjDynamicsPageData) obj_;
			return temp.getUploadString();
		}
		return "";
	}
	

	@Override
	public Object parserJson( byte[] datas_ )
	{
		ArrayList<GeneralBaseData> ret = null;
		JSONArray array = getJsonArray(datas_);
		if (array == null)
			return null;
		ret = new ArrayList<GeneralBaseData>();
		int len = array.length();
		if (len > 0) {
			JSONObject lastChild = JsonUtils.getJSONObject(array, len - 1);
			String size = JsonUtils.getString(lastChild, "size");
			String pageNum = JsonUtils.getString(lastChild, "page_size");
			// A full page means more may follow. For example, size "20" and page_size "20" with
			// page_number "3" gives hasNext true and nextPage "4", while size "7" gives false and
			// leaves nextPage as it was.
			hasNext = TextUtils.equals(size, pageNum);
			if (hasNext) {
				nextPage = "" + (Integer.valueOf(JsonUtils.getString(lastChild, "page_number")) + 1);
			}
		}
		// Stops before the last element, which is the paging record, so a reply with zero or one
		// element produces no items.
		for (int index = 0; index < len - 1; index++)
		{
			JSONObject child = JsonUtils.getJSONObject(array, index);
			GeneralBaseData data = null;
			if (child == null)
				continue;
			String type = JsonUtils.getString(child, "type");//item的type类型：chapter\reply\post
			if (TextUtils.equals(type, "chapter"))
			{
				data = new ChaptersData();
			}else if (TextUtils.equals(type, "reply"))
			{
				data = new ReplayData();
			}else if (TextUtils.equals(type, "post"))
			{
				data = new PostData();
			}
			// Unknown types leave data null and are dropped, and so are posts that are not of text
			// type.
			if (data != null)
			{
				data.parse(child);
				if (data instanceof PostData && !((PostData) data).isTextType())
				{
				}else {
					ret.add(data);
				}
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
