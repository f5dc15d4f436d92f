/*
 * Sends the "RewardDJ" request for a list of DJs and returns the matching DjData objects in
 * response order. refresh builds the parameters from the ids of the given list and keeps that
 * list. parserJson then resolves each returned id against it, so refresh must come before parsing.
 * There is no cache file.
 */
package cn.soltetro.protocol;

import android.os.Handler;
import android.text.TextUtils;

import cn.soltetro.utils.CommUtils;
import cn.soltetro.utils.JsonUtils;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public class RewardDJPage extends BaseProtocolPage {

    @Override
    public boolean supportCacheFile() {
        return false;
    }

    public static final int MSG_WHAT_OK = 37099;
    public static final int MSG_WHAT_FAIL = 37199;
    public static final int MSG_WHAT_DATA_NOT_CHANGE = 37299;

    public ArrayList<DjData> mData;

    private static final long serialVersionUID = 1L;

    /**
     * Lookup source for parserJson, set only by refresh when the list is non-empty.
     */
    private ArrayList<DjData> oldDjs;

    public RewardDJPage(Handler msgHandler) {
        super(null, null, msgHandler, null);
        if (mData == null) {
            mData = new ArrayList<DjData>();
        }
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
        return "RewardDJ";
    }

    /**
     * The parameter string comes straight from toString of whatever refresh passed to the base
     * class.
     */
    @Override
    public String getExtParam(Object data) {
        return data.toString();
    }

    @Override
    public Object parserJson(byte[] bstr) {
        JSONArray jsonArray = getJsonArray(bstr);
        if (jsonArray == null) {
            return null;
        }
        ArrayList<DjData> list = new ArrayList<>();
        for (int i = 0; i < jsonArray.length(); i++) {
            JSONObject obj = JsonUtils.getObject(jsonArray, i);
            String id = JsonUtils.getString(obj, "id");
            // Ids not found in oldDjs are dropped. The returned objects are the caller's own
            // instances, not copies.
            DjData data = getDjDataDetails(id);
            if (data != null) {
                list.add(data);
            }
        }
        return list;
    }

    /**
     * Linear search that returns the first match. TextUtils.equals also matches two null ids.
     */
    private DjData getDjDataDetails(String djId) {
        if (oldDjs != null) {
            for (DjData data : oldDjs) {
                if (TextUtils.equals(data.id, djId)) {
                    return data;
                }
            }
        }
        return null;
    }

    @SuppressWarnings("unchecked")
    @Override
    void setData(Object data) {
        mData = (ArrayList<DjData>) data;
    }

    public void refresh(ArrayList<DjData> oldDjs) {
        // A null or empty list sends no request and leaves oldDjs unchanged.
        if (oldDjs != null && oldDjs.size() > 0) {
            this.oldDjs = oldDjs;
            StringBuffer stringBuffer = new StringBuffer();
            // Joins the ids with '|': ids a, b and c give "a|b|c".
            stringBuffer.append(oldDjs.get(0).id);
            for (int i = 1; i < oldDjs.size(); i++) {
                stringBuffer.append("|" + oldDjs.get(i).id);
            }
            StringBuffer buf = new StringBuffer();
            // The joined ids go in "djd", alongside fixed "pid" and "tid" values.
            CommUtils.appendParam(buf, "djd", stringBuffer.toString());
            CommUtils.appendParam(buf, "pid", "YOUR_PRODUCT_ID");
            CommUtils.appendParam(buf, "tid", "1");
            super.refresh(buf.toString());
        }
    }
}
