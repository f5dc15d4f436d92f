package cn.soltetro.protocol;

import android.os.Handler;

import com.pelsarix.cinitalia.BaseAppCmpatActivity;

import org.json.JSONArray;

import java.util.ArrayList;

import cn.soltetro.utils.JsonUtils;

/** The ad list ("getAdList"): parsed into AdData entries in mData. */
public class AdListProtocol extends BaseProtocolPage {
    private static final long serialVersionUID = 1L;
    public static final int MSG_WHAT_OK = 450;
    public static final int MSG_WHAT_FAIL = 451;
    public static final int MSG_WHAT_DATA_NOT_CHANGE = 452;

    public ArrayList<AdData> mData;

    public AdListProtocol(Object param, Handler handler, BaseAppCmpatActivity activity) {
        super(null, param, handler, activity);
        if (mData == null) {
            mData = new ArrayList<AdData>();
        }
    }

    @Override
    public String getActionName() {
        return "getAdList";
    }

    @Override
    public String getExtParam(Object param) {
        return "";
    }

    @Override
    public Object parserJson(byte[] data) {
        JSONArray array = getJsonArray(data);
        if (array == null) {
            return null;
        }
        ArrayList<AdData> list = new ArrayList<AdData>();
        for (int i = 0; i < array.length(); i++) {
            AdData ad = new AdData();
            ad.parse(JsonUtils.getJSONObject(array, i));
            list.add(ad);
        }
        return list;
    }

    @Override
    void setData(Object data) {
        mData = (ArrayList<AdData>) data;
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
}
