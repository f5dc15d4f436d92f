package cn.soltetro.protocol;

import android.os.Handler;

import com.pelsarix.cinitalia.BaseAppCmpatActivity;

import org.json.JSONObject;

/** Registers an e-mail account ("userReg", UpUserRegData). */
public class UserRegPage extends BaseProtocolPage {
    private static final long serialVersionUID = 1L;
    public static final int MSG_WHAT_OK = 210310;
    public static final int MSG_WHAT_FAIL = 210311;
    public static final int MSG_WHAT_DATA_NOT_CHANGE = 210312;
    public String msg = "";

    public UserRegPage(Handler handler) {
        super(null, null, handler, null);
    }

    @Override
    public String getActionName() {
        return "userReg";
    }

    @Override
    public String getExtParam(Object param) {
        return param instanceof UpUserRegData ? ((UpUserRegData) param).getUploadString() : "";
    }

    @Override
    public Object parserJson(byte[] data) {
        try {
            JSONObject reply = new JSONObject(new String(data, "UTF-8"));
            return reply.optInt("code", -1) == 0 ? reply.optString("msg") : null;
        } catch (Exception e) {
            return null;
        }
    }

    @Override
    void setData(Object data) {
        msg = (String) data;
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
