/*
 * A generic page for a caller-supplied action and parameter, reporting with message codes 210, 211
 * and 212 and not using a cache file. The action name and extra parameter are both empty here.
 * parserJson collects the actions of every element of the response array into one list, and
 * setData stores that list in mData.
 */
package cn.soltetro.protocol;

import android.os.Handler;

import cn.soltetro.utils.JsonUtils;

import com.pelsarix.cinitalia.BaseAppCmpatActivity;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public class SchemaActionPage extends BaseProtocolPage {

    @Override
    public boolean supportCacheFile() {
        return false;
    }

    public static final int MSG_WHAT_OK = 210;
    public static final int MSG_WHAT_FAIL = 211;
    public static final int MSG_WHAT_DATA_NOT_CHANGE = 212;

    public ArrayList<Action> mData;

    private static final long serialVersionUID = 1L;

    public SchemaActionPage(String action, String param, Handler msgHandler,
                            BaseAppCmpatActivity activity) {
        super(action, param, msgHandler, activity);
        // Makes sure mData is non-null once the constructor returns.
        if (mData == null) {
            mData = new ArrayList<Action>();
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
        return "";
    }

    @Override
    public String getExtParam(Object data) {
        return "";
    }

    @Override
    public Object parserJson(byte[] bstr) {
        JSONArray jsonArray = getJsonArray(bstr);
        if (jsonArray == null) {
            return null;
        }
        ArrayList<Action> list = new ArrayList<>();
        for (int i = 0; i < jsonArray.length(); i++) {
            JSONObject obj = JsonUtils.getObject(jsonArray, i);
            // Actions from every element are appended to the same list in array order, so the
            // result is one flat list, not one list per element.
            JsonUtils.fillList(list, obj);
        }
        return list;
    }


    @SuppressWarnings("unchecked")
    @Override
    void setData(Object data) {
        // Assigns the parsed list directly, including null, with no fallback as in the
        // constructor.
        mData = (ArrayList<Action>) data;
    }
}
