/*
 * Fetches the translate menu list with the "getZYTranslateList" action and parses the reply into
 * GetZYTranslateListPageData entries kept in datas. It allows a cache file, is built with a
 * handler but no activity, and uses the same message codes 10020 to 10022 as
 * GetZYTranslateDetailPage. refresh() adds no parameters of its own.
 */
package cn.soltetro.protocol;

import android.os.Handler;

import cn.soltetro.utils.JsonUtils;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public class GetZYTranslateListPage extends BaseProtocolPage {
	private static final long serialVersionUID = 1L;
	public static final int MSG_WHAT_OK = 10020;
    public static final int MSG_WHAT_FAIL = 10021;
    public static final int MSG_WHAT_DATA_NOT_CHANGE = 10022;
    
    public ArrayList<GetZYTranslateListPageData> datas;
	
	public GetZYTranslateListPage(Handler handler) 
	{
        super(null, null, handler, null);
        // datas has no initializer, so a list set during the superclass constructor is kept;
        // otherwise an empty list is put in place.
        if(datas == null)
        	datas = new ArrayList<GetZYTranslateListPageData>();
	}
	
	@Override
	public boolean supportCacheFile(){
		return true;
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
		return "getZYTranslateList";
	}

	@Override
	public String getExtParam(Object param) {
		// A null param becomes the text "null" through string concatenation.
		return param + "";
	}

	@Override
	public Object parserJson(byte[] jsonBytes) {
		// Example: an array of two objects gives two entries in the same order; an empty array
		// gives an empty list; a null array gives null.
		JSONArray jsonArray = getJsonArray(jsonBytes);
		ArrayList<GetZYTranslateListPageData> contents = null;
		if(jsonArray != null)
		{
			contents = new ArrayList<GetZYTranslateListPageData>();
			for(int i = 0; i < jsonArray.length(); i++)
			{
				JSONObject jsonObject = JsonUtils.getJSONObject(jsonArray, i);
				GetZYTranslateListPageData content = new GetZYTranslateListPageData();
				content.parse(jsonObject);
				contents.add(content);
			}
		}
	    return contents;
	}

	@Override
    void setData(Object data) {
		datas = (ArrayList<GetZYTranslateListPageData>)data;
    }

    public void refresh() {
    	// Nothing is appended, so the base refresh receives the empty buffer's contents.
    	StringBuffer params = new StringBuffer();
    	super.refresh(params.toString());
    }
}
