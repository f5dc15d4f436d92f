/*
 * Describes the "CNGetLanguageList" request for the base protocol page, with message codes 10010,
 * 10011 and 10012 for success, failure and unchanged data. It sends no ext_param content. It
 * parses the response array into CNGetLanguageListPageData items and stores them in datas through
 * setData. Unlike the audio ad request, it allows the response to be cached to file.
 */
package cn.soltetro.protocol;

import android.os.Handler;

import cn.soltetro.utils.JsonUtils;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public class CNGetLanguageListPage extends BaseProtocolPage {

    private static final long serialVersionUID = 1L;
    public ArrayList<CNGetLanguageListPageData> datas;

    public static final int MSG_WHAT_OK = 10010;
    public static final int MSG_WHAT_FAIL = 10011;
    public static final int MSG_WHAT_DATA_NOT_CHANGE = 10012;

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
        return "CNGetLanguageList";
    }

    @Override
    public String getExtParam(Object obj) // 生成ext_param参数值
    { 
        // Both branches return the empty string, so the argument has no effect on the request.
        String strRet = "";
        if (null == obj) {
            return strRet;
        }
        return strRet;
    }
    
    @Override
    public Object parserJson(byte[] data) {
    
        ArrayList<CNGetLanguageListPageData> dataArray = null;
        // A payload without a JSON array gives null instead of an empty list, and setData would
        // then store null in datas.
        JSONArray ja = getJsonArray(data);
        if (ja != null) {
            dataArray = new ArrayList<CNGetLanguageListPageData>();
            for (int i = 0; i < ja.length(); i++) {
                
                JSONObject jo = JsonUtils.getJSONObject(ja, i);
                
                CNGetLanguageListPageData item = new CNGetLanguageListPageData();
                item.parse(jo);
                
                dataArray.add(item);
            }
          }
        
        return dataArray;
    }

    @Override
    void setData(Object data) {
        datas = (ArrayList<CNGetLanguageListPageData>)data;
        
    }

    @Override
    public int getMsgWhatDataNotChange() {
        return MSG_WHAT_DATA_NOT_CHANGE;
    }

    public CNGetLanguageListPage(Handler notifyTarget) {
            // This calls the parent's four-argument constructor with no URL, upload data or
            // context, passing only the handler that receives the result messages.
            super(null, null, notifyTarget, null);
            if (null == datas) {
                datas = new ArrayList<CNGetLanguageListPageData>();
            }
        }

    @Override
    public boolean supportCacheFile() {
        return true;
    }


    
}
