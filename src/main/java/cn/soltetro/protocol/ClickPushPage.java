package cn.soltetro.protocol;

import android.os.Handler;

import com.pelsarix.cinitalia.BaseAppCmpatActivity;

/** Tells the server a push message was opened ("clickPush", UpClickPushData). */
public class ClickPushPage extends BaseProtocolPage {
    private static final long serialVersionUID = 1L;
    public static final int MSG_WHAT_OK = 6650;
    public static final int MSG_WHAT_FAIL = 6651;
    public static final int MSG_WHAT_DATA_NOT_CHANGE = 6652;

    public String result = "";

    public ClickPushPage(UpClickPushData data, Handler handler, BaseAppCmpatActivity activity) {
        super(null, data, handler, activity, false);
    }

    @Override
    public String getActionName() {
        return "clickPush";
    }

    @Override
    public String getExtParam(Object param) {
        if (param instanceof UpClickPushData) {
            return ((UpClickPushData) param).getUploadString();
        }
        return "";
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
