/*
 * Requests the detail of one translate menu with the "getZYTranslateDetail" action and parses the
 * JSON array reply into GetZYTranslateDetailPageData entries kept in datas. It allows a cache file
 * and is built with a handler but no activity. Callers use refresh(menu), which puts the menu
 * under the "pad" parameter and hands the string to the base refresh.
 */
package cn.soltetro.protocol;

import android.os.Handler;

import cn.soltetro.utils.CommUtils;
import cn.soltetro.utils.JsonUtils;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public class GetZYTranslateDetailPage extends BaseProtocolPage {
	private static final long serialVersionUID = 1L;
	/**
	 * These three codes have the same values as those in GetZYTranslateListPage.
	 */
	public static final int MSG_WHAT_OK = 10020;
    public static final int MSG_WHAT_FAIL = 10021;
    public static final int MSG_WHAT_DATA_NOT_CHANGE = 10022;
    
    public ArrayList<GetZYTranslateDetailPageData> datas;
	
	public GetZYTranslateDetailPage(Handler handler) 
	{
        super(null, null, handler, null);
        // datas has no initializer, so a list set while the superclass constructor ran is kept;
        // otherwise an empty list is created.
        if(datas == null)
        	datas = new ArrayList<GetZYTranslateDetailPageData>();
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
		return "getZYTranslateDetail";
	}

	@Override
	public String getExtParam(Object param) {
		// String concatenation turns a null param into the text "null" rather than an empty
		// string.
		return param + "";
	}

	@Override
	public Object parserJson(byte[] jsonBytes) {
		// A null array returns null. Otherwise each element is parsed and then added, so the list
		// follows reply order and its size equals the array length.
		JSONArray jsonArray = getJsonArray(jsonBytes);
		ArrayList<GetZYTranslateDetailPageData> contents = null;
		if(jsonArray != null)
		{
			contents = new ArrayList<GetZYTranslateDetailPageData>();
			for(int i = 0; i < jsonArray.length(); i++)
			{
				JSONObject jsonObject = JsonUtils.getJSONObject(jsonArray, i);
				GetZYTranslateDetailPageData content = new GetZYTranslateDetailPageData();
				content.parse(jsonObject);
				contents.add(content);
			}
		}
	    return contents;
	}

	@Override
    void setData(Object data) {
		datas = (ArrayList<GetZYTranslateDetailPageData>)data;
    }

    public void refresh(String menu) {
    	// The buffer starts empty, so the string passed on holds only the "pad" entry appended by
    	// CommUtils.appendParam.
    	StringBuffer params = new StringBuffer();
    	CommUtils.appendParam(params, "pad", menu);
    	super.refresh(params.toString());
    }
}
