/*
 * Requests the "getTags" action with parameters from an UpGetTagsData and parses a reply made of a
 * single root object. The root's record_type, type_id and type_name are kept on the page. Its
 * values array becomes the list of GetTagsData that setData stores in mData.
 */
package cn.soltetro.protocol;

import android.os.Handler;
import android.text.TextUtils;

import cn.soltetro.utils.JsonUtils;

import com.pelsarix.cinitalia.BaseAppCmpatActivity;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public class GetTagsPage extends BaseProtocolPage
{
	public ArrayList<GetTagsData> mData;

	private static final long serialVersionUID = 1L;
	public static final int MSG_WHAT_OK = 1200;	
	public static final int MSG_WHAT_FAIL = 1201;
	public static final int MSG_WHAT_DATA_NOT_CHANGE = 1202;//数据没变

	/**
	 * Set from the root object on each parse; only type_name can be read from outside.
	 */
	private String record_type;
	private String type_id;
	public String type_name;
	
	public GetTagsPage(String key, UpGetTagsData pram_, Handler msgHandler, BaseAppCmpatActivity activity, boolean isRequest)
	{
		super( key, pram_, msgHandler, activity, isRequest);
		if ( mData == null )
		{
			mData = new ArrayList<GetTagsData>();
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
		return "getTags";
	}

	@Override
	public String getExtParam( Object obj_ )
	{
		if (obj_ != null && obj_ instanceof UpGetTagsData)
		{
			UpGetTagsData temp = (UpGetTagsData) obj_;
			return temp.getUploadString();
		}
		return "";
	}
	

	@Override
	public Object parserJson( byte[] datas_ )
	{
		ArrayList<GetTagsData> ret = null;
		JSONArray array = getJsonArray(datas_);
		if (array == null)
			return null;
		GetTagsData data = null;
		JSONObject child = null;
		// Only a reply with exactly one root element is parsed, so zero or several elements return
		// null.
		if (array.length() == 1) {
			JSONObject root = JsonUtils.getJSONObject(array, 0);
			record_type = JsonUtils.getString(root, "record_type");
			type_id = JsonUtils.getString(root, "type_id");
			type_name = JsonUtils.getString(root, "type_name");
			JSONArray valueArry = JsonUtils.getJSONArray(root, "values");
			// The type fields are already updated by this point, even when there is no values
			// array and null is returned.
			if (valueArry == null) {
				return null;
			}
			ret = new ArrayList<GetTagsData>();
			for (int index = 0; index < valueArry.length(); index++)
			{
				data = new GetTagsData();
				child = JsonUtils.getJSONObject(valueArry, index);
				data.parse(child);
				// Tags without a name are dropped, so three values with one unnamed entry give a
				// list of two.
				if (TextUtils.isEmpty(data.name)) {
					continue;
				}
				ret.add(data);
			}
		}
		return ret;
	}

	@Override
	void setData( Object obj_ )
	{
		mData = (ArrayList<GetTagsData>) obj_;
	}

	@Override
	public int getMsgWhatDataNotChange()
	{
		return MSG_WHAT_DATA_NOT_CHANGE;
	}
}
