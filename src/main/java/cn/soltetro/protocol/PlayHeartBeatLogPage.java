/*
 * Uploads a play heartbeat log with the "playHeartbeatLog" action, turning an
 * UpPlayHeartBeatLogPageData into the extra parameter string through getUploadString. The reply
 * contents are not read: parserJson only reports whether a JSON array came back. It allows a cache
 * file and uses codes 650 to 652.
 */
package cn.soltetro.protocol;

import android.os.Handler;

import com.pelsarix.cinitalia.BaseAppCmpatActivity;

import java.util.ArrayList;

import org.json.JSONArray;

public class PlayHeartBeatLogPage extends BaseProtocolPage {
    private static final long serialVersionUID = 1L;
    public static final int MSG_WHAT_OK = 650;
    public static final int MSG_WHAT_FAIL = 651;
    public static final int MSG_WHAT_DATA_NOT_CHANGE = 652;
    
    public ArrayList<String> mData;
    
    public PlayHeartBeatLogPage(UpPlayHeartBeatLogPageData param,Handler mHandler, BaseAppCmpatActivity mActivity) 
    {
        // The data object goes in the second constructor slot, the one GetTaskListPage fills with
        // a search string.
        super(null, param, mHandler, mActivity);
        if(mData == null)
            mData = new ArrayList<String>();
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
        return "playHeartbeatLog";
    }

    @Override
    public String getExtParam(Object param) {
        // A non-null param must be an UpPlayHeartBeatLogPageData or the cast throws
        // ClassCastException; null gives an empty string.
        return param != null ? ((UpPlayHeartBeatLogPageData)param).getUploadString() : "";
    }

    @Override
    public Object parserJson(byte[] jsonBytes) {
        JSONArray jsonArray = getJsonArray(jsonBytes);
        // Example: a reply array of any length gives an empty list, and no array gives null.
        ArrayList<String> contents = null;
        if(jsonArray != null)
        {
            contents = new ArrayList<String>();
        }
        return contents;
    }

    @Override
    void setData(Object data) {
        mData  = (ArrayList<String>)data;
    }


}
