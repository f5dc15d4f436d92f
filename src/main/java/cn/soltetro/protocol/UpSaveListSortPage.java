package cn.soltetro.protocol;

import android.os.Handler;

import org.json.JSONArray;

import cn.soltetro.utils.CommUtils;

/** Sends the order of the favourites ("saveListSort", lst = JSON array of {rtp, rid, smk}). */
public class UpSaveListSortPage extends BaseProtocolPage {
    private static final long serialVersionUID = 1L;
    public static final int MSG_WHAT_OK = 643;
    public static final int MSG_WHAT_FAIL = 644;
    public static final int MSG_WHAT_DATA_NOT_CHANGE = 645;

    public String result = "";

    public UpSaveListSortPage(String key, Handler handler) {
        super(key, null, handler, null, false);
    }

    @Override
    public String getActionName() {
        return "saveListSort";
    }

    @Override
    public String getExtParam(Object param) {
        StringBuffer buf = new StringBuffer();
        if (param instanceof JSONArray) {
            CommUtils.appendParam(buf, "lst", param.toString());
        }
        return buf.toString();
    }

    @Override
    public Object parserJson(byte[] data) {
        return data == null ? null : new String(data);
    }

    @Override
    void setData(Object data) {
        result = (String) data;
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
}
