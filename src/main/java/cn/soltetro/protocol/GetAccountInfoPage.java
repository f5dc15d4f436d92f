/*
 * Requests the "getAccountInfo" action with no extra parameters and parses every element of the
 * reply array into a TastUserInfo. setData keeps the resulting list in mData, and replies are not
 * cached.
 */
package cn.soltetro.protocol;

import android.os.Handler;

import cn.soltetro.utils.JsonUtils;

import com.pelsarix.cinitalia.BaseAppCmpatActivity;

import java.util.ArrayList;

import org.json.JSONArray;

public class GetAccountInfoPage extends BaseProtocolPage {
    /**
     * The failure and unchanged codes are the OK code plus 1 and plus 2.
     */
    public static final int MSG_WHAT_OK = 0x1A9A;
    public static final int MSG_WHAT_FAIL = MSG_WHAT_OK + 1;
    public static final int MSG_WHAT_DATA_NOT_CHANGE = MSG_WHAT_OK + 2;

    private static final long serialVersionUID = 1L;
    
    public ArrayList<TastUserInfo> mData;
	
	public GetAccountInfoPage(String mProtocols, String tag, Handler handler, BaseAppCmpatActivity baseActivity){
		// The fifth argument fills the slot that GeneralListPage fills from its showWaitDialog
		// parameter; here it is fixed at true.
		super(mProtocols, tag, handler, baseActivity, true);
		if(mData == null){
			mData = new ArrayList<TastUserInfo>();
		}
	}

    @Override
    public boolean supportCacheFile() {
        return false;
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
	public String getActionName() {
		return "getAccountInfo";
	}

	@Override
	public String getExtParam(Object param) {
		return "";
	}

	@Override
	public Object parserJson(byte[] response) {
		Object page;
		JSONArray items = getJsonArray(response);
		if (items == null) {
			page = null;
		} else {
			ArrayList<TastUserInfo> tmpItems = new ArrayList<TastUserInfo>();
				
			for (int i = 0; i < items.length(); i++) {
			    // Each element is added before it is parsed, so the list has one entry per array
			    // element, in array order.
			    TastUserInfo data = new TastUserInfo();
                tmpItems.add(data);
				data.parse(JsonUtils.getJSONObject(items, i));
			}
			page = tmpItems;
		}
		return page;
	}

	@Override
	void setData(Object data) {
		mData = (ArrayList<TastUserInfo>) data;
	}

    @Override
    public int getMsgWhatDataNotChange() {
        return MSG_WHAT_DATA_NOT_CHANGE;
    }

}
