/*
 * Describes the "getAudioAd" request for the base protocol page. It supplies the action name, the
 * message codes 200, 201 and 202 for success, failure and unchanged data, and an ext_param built
 * from an UpAudioAdData. parserJson turns the response into a list of AudioAdData, and setData
 * stores that list in mData. Caching the response to file is turned off.
 */
package cn.soltetro.protocol;

import android.os.Handler;

import cn.soltetro.utils.JsonUtils;

import com.pelsarix.cinitalia.BaseAppCmpatActivity;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public class AudioAd extends BaseProtocolPage {


    private static final long serialVersionUID = 1L;

    public ArrayList<AudioAdData> mData;

    public static final int MSG_WHAT_OK = 200;
    public static final int MSG_WHAT_FAIL = 201;
    public static final int MSG_WHAT_DATA_NOT_CHANGE = 202;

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
        return "getAudioAd";
    }

    @Override
    public String getExtParam(Object obj) // 生成ext_param参数值
    { 
        String strRet = "";
        if (null == obj) {
            return strRet;
        }
        // A non-null argument must be an UpAudioAdData, or this cast throws ClassCastException.
        UpAudioAdData dataUploadSrc = (UpAudioAdData)obj;
        return dataUploadSrc.getUploadString();
    }
    
    @Override
    public boolean supportCacheFile() {
        return false;
    }

    @Override
    public Object parserJson(byte[] data) {
    
        ArrayList<AudioAdData> dataArray = null;
        // When the payload yields no JSON array, the method returns null rather than an empty
        // list.
        JSONArray ja = getJsonArray(data);
        if (ja != null) {
            dataArray = new ArrayList<AudioAdData>();
            for (int i = 0; i < ja.length(); i++) {
                
                JSONObject jo = JsonUtils.getJSONObject(ja, i);
                
                AudioAdData item = new AudioAdData();
                // Adding the item before parsing it is harmless, because the list holds the same
                // reference that parse then fills.
                dataArray.add(item);
                item.parse(jo);
                
            }
          }
        
        return dataArray;
    }

    @Override
    void setData(Object data) {
        mData = (ArrayList<AudioAdData>)data;
        
    }

    @Override
    public int getMsgWhatDataNotChange() {
        return MSG_WHAT_DATA_NOT_CHANGE;
    }

    public AudioAd(String url, UpAudioAdData upData, Handler notifyTarget,
            BaseAppCmpatActivity context, boolean bProgress) {
        super(url, upData, notifyTarget, context, bProgress);
        // If mData is still unset after the parent constructor, an empty list is put in place so
        // callers can iterate it right away.
        if (null == mData) {
            mData = new ArrayList<AudioAdData>();
        }
    }




    
}
