/*
 * Requests record counts with the "objectCount" action and keeps the parsed ObjectCountData list
 * in mData. It never uses a cache file, is built with a handler but no activity, and uses codes
 * 3701, 3711 and 3721.
 */
package cn.soltetro.protocol;

import android.os.Handler;

import cn.soltetro.utils.JsonUtils;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public class ObjectCountPage extends BaseProtocolPage {
    private static final long serialVersionUID = 1L;
    public static final int MSG_WHAT_OK = 3701;
    public static final int MSG_WHAT_FAIL = 3711;
    public static final int MSG_WHAT_DATA_NOT_CHANGE = 3721;
    
    public ArrayList<ObjectCountData> mData;
    
    public ObjectCountPage(Handler handler) 
    {
        super(null, null, handler, null);
        // mData has no initializer, so a list set during the superclass constructor is kept;
        // otherwise an empty list is created.
        if(mData == null)
            mData = new ArrayList<ObjectCountData>();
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
        return "objectCount";
    }

    @Override
    public String getExtParam(Object param) {
        // The param's toString becomes the extra parameter, and null gives an empty string rather
        // than "null".
        return param != null ? param.toString() : "";
    }

    @Override
    public Object parserJson(byte[] jsonBytes) {
        // A null array returns null; otherwise one ObjectCountData per element, added before it is
        // parsed, so the list follows reply order.
        JSONArray jsonArray = getJsonArray(jsonBytes);
        ArrayList<ObjectCountData> contents = null;
        if(jsonArray != null)
        {
            contents = new ArrayList<ObjectCountData>();
            for(int i = 0; i < jsonArray.length(); i++)
            {
                ObjectCountData content = new ObjectCountData();
                contents.add(content);
                JSONObject jsonObject = JsonUtils.getJSONObject(jsonArray, i);
                content.parse(jsonObject);
            }
        }
        return contents;
    }

    @Override
    void setData(Object data) {
        mData = (ArrayList<ObjectCountData>)data;
    }

}
