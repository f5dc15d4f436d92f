/*
 * Describes the "CNGetLiveList" request, with message codes 10030, 10031 and 10032, file caching
 * turned on, and an ext_param built from UpCNGetLiveListData. Responses are parsed into
 * CNGetLiveListPageData items, each parsed before it is appended, and setData stores the list in
 * datas. The constructor preloads datas with an empty list.
 */
package cn.soltetro.protocol;

import android.os.Handler;

import cn.soltetro.utils.JsonUtils;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public class CNGetLiveListPage extends BaseProtocolPage {

    private static final long serialVersionUID = 1L;
    public ArrayList<CNGetLiveListPageData> datas;

    public static final int MSG_WHAT_OK = 10030;
    public static final int MSG_WHAT_FAIL = 10031;
    public static final int MSG_WHAT_DATA_NOT_CHANGE = 10032;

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
        return "CNGetLiveList";
    }

    @Override
    public String getExtParam(Object obj) // 生成ext_param参数值
    { 
        String strRet = "";
        // With a null obj this leaves an empty string.
        strRet += (null == obj) ? "" : obj;
        if (null != obj) {
            // This overwrites the concatenated text, so for any non-null argument only
            // getUploadString counts. An argument of any other type fails at this cast.
            UpCNGetLiveListData dataUploadSrc = (UpCNGetLiveListData)obj;
            strRet = dataUploadSrc.getUploadString();
        }
        return strRet;
    }
    
    @Override
    public Object parserJson(byte[] data) {
    
        ArrayList<CNGetLiveListPageData> dataArray = null;
        // Without a JSON array in the payload, the method returns null, which setData would then
        // store in datas.
        JSONArray ja = getJsonArray(data);
        if (ja != null) {
            dataArray = new ArrayList<CNGetLiveListPageData>();
            for (int i = 0; i < ja.length(); i++) {
                
                JSONObject jo = JsonUtils.getJSONObject(ja, i);
                
                CNGetLiveListPageData item = new CNGetLiveListPageData();
                item.parse(jo);
                
                dataArray.add(item);
            }
          }
        
        return dataArray;
    }

    @Override
    void setData(Object data) {
        datas = (ArrayList<CNGetLiveListPageData>)data;
        
    }

    @Override
    public int getMsgWhatDataNotChange() {
        return MSG_WHAT_DATA_NOT_CHANGE;
    }

    public CNGetLiveListPage(Handler notifyTarget) {
            // This uses the parent's four-argument constructor with no URL, upload data or
            // context, and afterwards sets datas to an empty list if it is still null.
            super(null, null, notifyTarget, null);
            if (null == datas) {
                datas = new ArrayList<CNGetLiveListPageData>();
            }
        }

    @Override
    public boolean supportCacheFile() {
        return true;
    }


    
}
