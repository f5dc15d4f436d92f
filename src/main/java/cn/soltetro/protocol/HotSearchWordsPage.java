/*
 * Loads hot search words with the "getHotSearchWords" action and keeps them as plain strings in
 * searchWords. The reply is a JSON array whose first element holds a "keywords" array, and only
 * that element is read. It allows a cache file, sends no extra parameters and uses codes 230 to
 * 232.
 */
package cn.soltetro.protocol;

import android.os.Handler;

import cn.soltetro.utils.JsonUtils;

import com.pelsarix.cinitalia.BaseAppCmpatActivity;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public class HotSearchWordsPage extends BaseProtocolPage {

    private static final long serialVersionUID = 1L;
    
    public static final int MSG_WHAT_OK = 230;
    public static final int MSG_WHAT_FAIL = 231;
    public static final int MSG_WHAT_DATA_NOT_CHANGE = 232;

    public ArrayList<String> searchWords;
    
    public HotSearchWordsPage(String id, String type, Handler handler, BaseAppCmpatActivity activity) {
        super(null, null, handler, activity, true);
        // searchWords has no initializer, so a list set during the superclass constructor is kept;
        // otherwise an empty one is created.
        if(searchWords == null)
            searchWords = new ArrayList<String>();
    }
    
    @Override
    public boolean supportCacheFile() {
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
        return "getHotSearchWords";
    }

    @Override
    public String getExtParam(Object param) {
        return "";
    }

    @Override
    public Object parserJson(byte[] jsonBytes) {
        JSONArray jsonArray = getJsonArray(jsonBytes);
        ArrayList<String> contents = null;
        if(jsonArray != null) {
            contents = new ArrayList<String>();
            // Example: [{"keywords":["a","b"]},{...}] gives ["a","b"] and skips the second
            // element; [] gives an empty list; a null array gives null. The first element must
            // hold a "keywords" array.
            if(jsonArray.length() > 0){
                JSONObject jsonObject = JsonUtils.getJSONObject(jsonArray, 0);
                JSONArray words = JsonUtils.getJSONArray(jsonObject,"keywords");
                for(int i=0;i<words.length();i++){
                    contents.add(JsonUtils.getString(words, i));
                }
            }
            
        }
        return contents;
    }

    @Override
    void setData(Object data) {
        searchWords  = (ArrayList<String>)data;
    }

}
