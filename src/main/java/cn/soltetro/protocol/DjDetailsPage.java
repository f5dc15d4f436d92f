package cn.soltetro.protocol;

import android.os.Handler;

import cn.soltetro.utils.CommUtils;
import cn.soltetro.utils.JsonUtils;

import com.pelsarix.cinitalia.BaseAppCmpatActivity;

import java.util.ArrayList;

import org.json.JSONArray;

/**
 * A DJ's details: action getDJDetails with djd=<DJ id>. Each reply element is an entry whose dj
 * (its "dj_info") is the DJ.
 */
public class DjDetailsPage extends BaseProtocolPage {

    public static final int MSG_WHAT_OK = 240;
    public static final int MSG_WHAT_FAIL = 241;
    public static final int MSG_WHAT_DATA_NOT_CHANGE = 242;

    private static final long serialVersionUID = 1L;

    public ArrayList<FriendsPageData> mData;

    public DjDetailsPage(String key, String djId, Handler handler, BaseAppCmpatActivity activity) {
        super(key, djId, handler, activity);
        if (mData == null) {
            mData = new ArrayList<FriendsPageData>();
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
    public int getMsgWhatDataNotChange() {
        return MSG_WHAT_DATA_NOT_CHANGE;
    }

    @Override
    public String getActionName() {
        return "getDJDetails";
    }

    @Override
    public String getExtParam(Object param) {
        StringBuffer buf = new StringBuffer();
        CommUtils.appendParam(buf, "djd", param == null ? "" : param.toString());
        return buf.toString();
    }

    @Override
    public Object parserJson(byte[] response) {
        JSONArray itemArray = getJsonArray(response);
        if (itemArray == null) {
            return null;
        }
        ArrayList<FriendsPageData> list = new ArrayList<FriendsPageData>();
        for (int i = 0; i < itemArray.length(); i++) {
            FriendsPageData data = new FriendsPageData();
            data.parse(JsonUtils.getJSONObject(itemArray, i));
            list.add(data);
        }
        return list;
    }

    @Override
    void setData(Object data) {
        mData = (ArrayList<FriendsPageData>) data;
    }
}
